/*
 * Shows how many duplicate files were found in each of five categories and lets the user open a
 * category's list. Each time the screen resumes, it asks the view model for fresh counts and
 * observes the resulting map to fill the count labels. Tapping a card logs an analytics click and
 * starts DuplicateDataActivity with the category key as the "type" extra.
 */
package com.dranevia.duplicateremover.presentation.duplicate.result

import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.activity.OnBackPressedCallback
import androidx.activity.viewModels
import androidx.appcompat.app.AppCompatActivity
import com.dranevia.duplicateremover.R
import com.dranevia.duplicateremover.databinding.ActivityDuplicateResultBinding
import com.dranevia.duplicateremover.presentation.duplicate.data.DuplicateDataActivity
import com.melriren.common.AnalyticsManager
import com.melriren.common.ads.AdsManager
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class DuplicateResultActivity : Hilt_DuplicateResultActivity() {

    private lateinit var binding: ActivityDuplicateResultBinding
    /**
     * Sent as the screen name with the "opened" analytics event.
     */
    private val TAG = "DuplicateResultActivity"

    private val analyticsManager by lazy {
        AnalyticsManager.getInstance()
    }

    private val viewModel: DuplicateResultViewModel by viewModels()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityDuplicateResultBinding.inflate(layoutInflater)
        setContentView(binding.root)

        analyticsManager.sendAnalytics("opened", TAG)
        setupAds()
        initClickListeners()
    }

    private fun setupAds() {
        AdsManager.getInstance().loadNative(
            binding.adLayout.adFrame, binding.adLayout.adShimmer, binding.adLayout.root,
            layoutInflater, R.layout.native_ad_layout_language
        )
    }

    private fun initClickListeners() {
        // These keys also label the analytics event and are the same strings updateDuplicateCounts
        // reads from the counts map, so a card and its count must use matching keys.
        setClickListener(binding.imageLayout, "images")
        setClickListener(binding.videoLayout, "videos")
        setClickListener(binding.musicLayout, "audios")
        setClickListener(binding.docxLayout, "documents")
        setClickListener(binding.otherLayout, "others")

        // The toolbar button goes through the dispatcher, so it ends in the same callback as the
        // system back gesture, which just finishes this screen.
        binding.toolbar.btnBack.setOnClickListener { onBackPressedDispatcher.onBackPressed() }

        onBackPressedDispatcher.addCallback(this, object : OnBackPressedCallback(true) {
            override fun handleOnBackPressed() {
                finish()

            }

        })


    }

    private fun setClickListener(layout: View, type: String) {
        layout.setOnClickListener {
            analyticsManager.sendAnalytics("clicked", "layout_dup_card_${type}")
            navigateToDuplicateDataActivity(type)
        }
    }

    private fun navigateToDuplicateDataActivity(type: String) {
        val intent = Intent(this, DuplicateDataActivity::class.java).also {
            it.putExtra("type", type)
        }

        startActivity(intent)
    }

    private fun initObservers() {
        viewModel.getDuplicatesSize()
        // onResume runs on every return to the screen, so the old observer is removed first;
        // otherwise observers would pile up and each update would run once per resume.
        viewModel.duplicateSize.removeObservers(this)
        viewModel.duplicateSize.observe(this) { map ->
            updateDuplicateCounts(map)
        }
    }

    private fun updateDuplicateCounts(counts: Map<String, Int>) {
        // A missing key shows 0, so a map of only images=3 gives 3 for images and 0 for the other
        // four.
        binding.imgCountTv.text = getString(R.string.files_, counts["images"] ?: 0)
        binding.videoCountTv.text = getString(R.string.files_, counts["videos"] ?: 0)
        binding.musicCountTv.text = getString(R.string.files_, counts["audios"] ?: 0)
        binding.docCountTv.text = getString(R.string.files_, counts["documents"] ?: 0)
        binding.otherCountTv.text = getString(R.string.files_, counts["others"] ?: 0)
    }

    override fun onResume() {
        super.onResume()
        initObservers()
    }
}
