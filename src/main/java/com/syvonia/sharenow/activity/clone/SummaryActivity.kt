/*
 * Shows a summary screen with item counts and byte sizes per category, read from a SummaryModel
 * passed as the "summary_model" extra. onCreate first inflates the binding, logs the screen, loads
 * a banner and requests an interstitial, then initData fills the views before the two buttons are
 * wired. The SummaryModel's backup flag switches the title and button text and hides the
 * application row and another layout. Only the clone button sets RESULT_OK before finishing. The
 * close button finishes without a result, so the caller gets the activity default result.
 */
package com.syvonia.sharenow.activity.clone

import android.content.Intent
import android.os.Bundle
import android.view.View
import com.ralrivex.sharenow.databinding.ActivitySummaryBinding
import com.melriren.common.AnalyticsManager
import com.melriren.common.ads.AdsManager
import com.syvonia.share.now.R
import com.syvonia.sharenow.app.Activity
import com.syvonia.sharenow.models.SummaryModel
import com.syvonia.sharenow.util.AppUtils

class SummaryActivity : Activity() {
    /**
     * Assigned in onCreate before initData runs, because initData writes every view through it.
     */
    private lateinit var binding: ActivitySummaryBinding

    companion object {
        const val TAG = "SummaryActivity"
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivitySummaryBinding.inflate(layoutInflater)
        setContentView(binding.root)
        AnalyticsManager.getInstance().sendAnalytics("activity_opened", TAG)

        AdsManager.getInstance().loadAdaptiveBanner(this, binding.adFrame)
        AdsManager.getInstance().showInterstitial(this) {}
        initData()

        binding.btnClone.setOnClickListener {
            AnalyticsManager.getInstance().sendAnalytics("clicked", "btn_summery_clone")
            // The empty Intent carries no data, so the caller can only tell this path from close
            // by the result code.
            setResult(RESULT_OK, Intent())
            finish()
        }

        binding.ivClose.setOnClickListener {
            AnalyticsManager.getInstance().sendAnalytics("clicked", "btn_back_summery")
            finish()
        }
    }

    private fun initData() {
        if (intent != null) {
            // If the extra is missing or cannot be read, summary is null and every view keeps its
            // layout default.
            val summary = intent.getParcelableExtra<SummaryModel>("summary_model")

            summary?.let {
                if (it.isBackupType) {
                    binding.tvTitle.text = getString(R.string.backup_items)
                    binding.btnClone.text = getString(R.string.backup_data)
                    // INVISIBLE keeps the application row's space in the layout, while hideLayout
                    // is removed entirely with GONE.
                    binding.applicationItem.visibility = View.INVISIBLE
                    binding.hideLayout.visibility = View.GONE
                }
                // Sums the six category counts, e.g. 3 music plus 2 images with the other counts 0
                // gives 5.
                val totalItem =
                    it.musicCount + it.imageCount + it.videoCount + it.fileCount + it.appCount + it.contactCount

                binding.apply {
                    tvMusicCount.text = summary.musicCount.toString()
                    tvImageCount.text = summary.imageCount.toString()
                    tvVideoCount.text = summary.videoCount.toString()
                    tvDocCount.text = summary.fileCount.toString()
                    tvApplicationCount.text = summary.appCount.toString()
                    tvContactCount.text = summary.contactCount.toString()

                    tvTotalItems.text = "${totalItem}"

                    // in sizes
                    val totalSize = it.musicSize + it.imageSize + it.videoSize + it.fileSize + it.appSize + it.contactSize
                    // totalSize is the sum of the six category byte sizes, and each size is
                    // formatted with AppUtils.bytesToString.
                    binding.tvMusicSize.text = AppUtils.bytesToString(summary.musicSize)
                    binding.tvImageSize.text = AppUtils.bytesToString(summary.imageSize)
                    binding.tvVideoSize.text = AppUtils.bytesToString(summary.videoSize)
                    binding.tvDocSize.text = AppUtils.bytesToString(summary.fileSize)
                    binding.tvApplicationSize.text = AppUtils.bytesToString(summary.appSize)
                    binding.tvContactSize.text = AppUtils.bytesToString(summary.contactSize)
                    binding.tvTotalSize.text = AppUtils.bytesToString(totalSize)
                    // The estimate comes precomputed in the model and is shown as given.
                    binding.tvTimeEsti.text = it.estimateTime
                }
            }
        }
    }

    /**
     * Builds the count, a space, the localized "items" word, a space and newline, then the
     * formatted size, so a count of 4 starts with "4 " before that word.
     */
    private fun formatItemSize(count: Int, size: Long): String {
        return "$count ${getString(R.string.items)} \n${AppUtils.bytesToString(size)}"
    }
}
