/*
 * Runs one duplicate scan and reports its progress. onCreate clears the shared scan state in
 * JunkDataSource, then asks the view model to start the scan and to relay its status and step
 * messages. When the scan completes, the observers stop the animation, show the view button and
 * request the per-type counts; the sum of those counts then replaces the heading. Both the back
 * button and the view button finish this screen, so it is not returned to.
 */
package com.dranevia.duplicateremover.presentation.duplicate.scanning

import android.content.Intent
import android.os.Bundle
import androidx.activity.viewModels
import androidx.core.view.isVisible
import com.dranevia.duplicateremover.R
import com.dranevia.duplicateremover.data.repositories.duplicate.JunkDataSource
import com.dranevia.duplicateremover.databinding.ActivityDuplicateScanningBinding
import com.dranevia.duplicateremover.presentation.duplicate.result.DuplicateResultActivity
import com.melriren.common.AnalyticsManager
import com.melriren.common.ads.AdsManager
import dagger.hilt.android.AndroidEntryPoint

/**
 * Scans the storage for duplicates, showing each step's message, then offers the per-type
 * results in DuplicateResultActivity.
 */
@AndroidEntryPoint
class DuplicateScanningActivity : Hilt_DuplicateScanningActivity() {

    private lateinit var binding: ActivityDuplicateScanningBinding
    /**
     * Sent as the screen name with "opened" and used as the suffix of every click event name here.
     */
    private val TAG = "DuplicateScanningActivity"
    private val analyticsManager by lazy { AnalyticsManager.getInstance() }
    private val viewModel: DuplicateScanningViewModel by viewModels()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityDuplicateScanningBinding.inflate(layoutInflater)
        setContentView(binding.root)
        analyticsManager.sendAnalytics("opened", TAG)
        binding.toolbar.tvTitle.setText(R.string.duplicate_remover)
        binding.tvScanning.setText(R.string.duplicate_scanning)
        binding.btnViewDuplicates.setText(R.string.duplicate_view)
        setupAds()
        initClickListeners()
        // Observers are attached on every creation, including after a configuration change, so a
        // recreated screen picks up the view model's retained values without starting a new scan.
        initObservers()
        // A non-null bundle means the screen was recreated. The scan the view model already holds
        // is reused instead of being reset and started again.
        if (savedInstanceState == null) {
            // An earlier scan leaves the status at Success; clear it so that this screen waits
            // for its own scan instead of reading the old one as finished.
            JunkDataSource.resetValues()
            viewModel.scanJunks()
            viewModel.getJunkScanStatus()
            viewModel.getScanMessage()
        }
    }

    private fun setupAds() {
        AdsManager.getInstance().loadNative(
            binding.adLayout.adFrame, binding.adLayout.adShimmer, binding.adLayout.root,
            layoutInflater, R.layout.native_ad_layout_language
        )
    }

    private fun initClickListeners() {
        binding.toolbar.btnBack.setOnClickListener {
            analyticsManager.sendAnalytics("clicked", "btn_back_$TAG")
            finish()
        }
        binding.btnViewDuplicates.setOnClickListener {
            analyticsManager.sendAnalytics("clicked", "btn_view_duplicates_$TAG")
            startActivity(Intent(this, DuplicateResultActivity::class.java))
            // Finishing here means back from the results screen skips the scanning screen.
            finish()
        }
    }

    private fun initObservers() {
        viewModel.scanMessage.observe(this) { binding.tvProgressMessage.text = it }
        // A false value keeps the button hidden while the scan is still running.
        viewModel.scanCompleteStatus.observe(this) { complete ->
            binding.btnViewDuplicates.isVisible = complete
            if (complete) {
                binding.animScanning.pauseAnimation()
                // LiveData delivers its last value to a new observer, so a recreated screen seeing
                // a completed scan requests the counts again.
                viewModel.getDuplicatesSize()
            }
        }
        // Totals all types, e.g. {images=2, videos=1} shows 3.
        viewModel.duplicateFileCount.observe(this) { counts ->
            binding.tvScanning.text = getString(R.string.duplicate_found_, counts.values.sum())
        }
    }
}
