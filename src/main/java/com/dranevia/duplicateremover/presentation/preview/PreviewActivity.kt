/*
 * Shows one file passed in the launching intent, either as an image or as a playable video, along
 * with its name, path, size and date, and lets the user delete it. onCreate reads the extras
 * first, then loads the banner and wires the listeners. The "type" extra is kept only to be handed
 * to PreviewViewModel.deleteFiles, which picks the deletion path from it. After a confirmed
 * delete, the activity returns RESULT_OK with "deleted" and the FileModel under "file", then
 * finishes.
 */
package com.dranevia.duplicateremover.presentation.preview

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.View
import androidx.activity.OnBackPressedCallback
import androidx.activity.viewModels
import androidx.appcompat.app.AlertDialog
import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.dranevia.duplicateremover.R
import com.dranevia.duplicateremover.data.models.FileModel
import com.dranevia.duplicateremover.databinding.ActivityPreviewBinding
import com.dranevia.duplicateremover.databinding.DialogDeleteBinding
import com.dranevia.duplicateremover.extensions.readableDate
import com.dranevia.duplicateremover.extensions.readableSize
import com.melriren.common.AnalyticsManager
import com.melriren.common.ads.AdsManager
import dagger.hilt.android.AndroidEntryPoint
import java.io.Serializable

@AndroidEntryPoint
class PreviewActivity : Hilt_PreviewActivity() {
    private val TAG = "PreviewActivity"
    private val analyticsManager by lazy { AnalyticsManager.getInstance() }
    private val binding: ActivityPreviewBinding by lazy {
        ActivityPreviewBinding.inflate(layoutInflater)
    }
    private val viewModel: PreviewViewModel by viewModels()
    private var fileModel: FileModel? = null
    /**
     * Holds the "type" extra as text; the string template turns a missing extra into the literal
     * "null", which the view model's when sends to its default branch.
     */
    private var type = ""
    /**
     * Tracks only what toggleVideoPlayback last did; it is not read back from the VideoView.
     */
    private var isPlaying = false

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The content view must be set before initArgs, because the preview and detail methods
        // write into views of this same lazily inflated binding.
        setContentView(binding.root)
        analyticsManager.sendAnalytics("opened", TAG)
        initArgs()
        setupAds()
        initClickListeners()
    }

    private fun setupAds() {
        AdsManager.getInstance().loadAdaptiveBanner(
            this,
            binding.adLayout.adFrame,
            binding.adLayout.adShimmer,
            binding.adLayout.root
        )
    }

    override fun onDestroy() {
        super.onDestroy()
        // Playback is stopped only when the view still reports playing at destruction.
        if (binding.videoPreview.isPlaying)
            binding.videoPreview.stopPlayback()
    }

    private fun initClickListeners() {
        // Back gestures and the toolbar back button both go through onBack, so the video is paused
        // before finish either way.
        onBackPressedDispatcher.addCallback(this, object : OnBackPressedCallback(true) {
            override fun handleOnBackPressed() {
                onBack()
            }
        })

        binding.toolbar.btnBack.setOnClickListener {
            analyticsManager.sendAnalytics("clicked", "btn_back_$TAG")
            onBack()
        }

        binding.btnDelete.setOnClickListener {
            analyticsManager.sendAnalytics("clicked", "btn_delete_$TAG")
            deleteDialog()
        }
    }

    private fun initArgs() {
        type = "${intent.getStringExtra("type")}"
        // The safe cast yields null for a missing or differently typed extra, and the non-null
        // assertion on the next line then throws, so a FileModel under "data" is a precondition.
        fileModel = intent.getSerializableExtra("data") as? FileModel
        initDetails(fileModel!!)
        // Only the "photo" and "video" view types get a preview; any other type shows the details
        // alone.
        when (fileModel?.viewType) {
            "photo" -> {
                previewPhoto()
            }

            "video" -> {
                previewVideo()
            }

            else -> {}
        }
    }

    private fun previewVideo() = with(binding) {
        videoPreview.setVideoPath(fileModel?.path)
        rlVideoPreview.visibility = View.VISIBLE

        playPauseButton.setOnClickListener {
            toggleVideoPlayback()
        }

        // Touching the video only reveals the play/pause button; returning true consumes the
        // touch.
        videoPreview.setOnTouchListener { _, _ ->
            playPauseButton.visibility = View.VISIBLE
            true
        }
    }

    /**
     * Chooses start or pause from isPlaying, swaps the icon to show the next action, flips the
     * flag, and schedules the button to hide.
     */
    private fun toggleVideoPlayback(): Unit = with(binding) {
        if (isPlaying) {
            analyticsManager.sendAnalytics("clicked", "btn_pause_video_$TAG")
            videoPreview.pause()
            playPauseButton.setImageResource(R.drawable.ic_play)
            isPlaying = false
        } else {
            analyticsManager.sendAnalytics("clicked", "btn_play_video_$TAG")
            videoPreview.start()
            playPauseButton.setImageResource(R.drawable.baseline_pause_24)
            isPlaying = true
        }

        // Hide the button after 2 seconds
        Handler(Looper.getMainLooper()).postDelayed({
            if (!isFinishing) { // Ensure the activity is not finishing before hiding the button
                playPauseButton.visibility = View.GONE
            }
        }, 2000) // 2 seconds delay
    }

    private fun previewPhoto() {
        binding.ivPreview.visibility = View.VISIBLE
        Glide.with(this)
            .load(fileModel?.path)
            .centerCrop()
            .placeholder(android.R.drawable.ic_menu_gallery)
            .diskCacheStrategy(DiskCacheStrategy.AUTOMATIC)
            .into(binding.ivPreview)
    }

    private fun initDetails(photo: FileModel): Unit = with(binding) {
        // The title reads the fileModel field while the rest reads the parameter; initArgs passes
        // that same field, so they match.
        binding.toolbar.tvTitle.text = fileModel?.name
        tvFileName.text = photo.name
        tvFilePath.text = photo.path
        // A null size falls back to "0 MB".
        tvFileSize.text = photo.size?.readableSize() ?: "0 MB"
        tvFileDate.text = photo.date?.readableDate()
    }

    private fun onBack() {
        binding.videoPreview.pause()
        finish()
    }

    private fun deleteDialog() {
        val dialogBinding = DialogDeleteBinding.inflate(layoutInflater)
        val dialog = AlertDialog.Builder(this)
            .setView(dialogBinding.root)
            .create()
        // Clears the window background so only the dialog layout's own background is drawn.
        dialog.window?.setBackgroundDrawableResource(android.R.color.transparent)
        dialogBinding.btnCancel.setOnClickListener {
            analyticsManager.sendAnalytics("clicked", "dialog_delete_btn_cancel_$TAG")
            dialog.dismiss()
        }
        dialogBinding.btnYes.setOnClickListener {
            analyticsManager.sendAnalytics("clicked", "dialog_delete_btn_yes_$TAG")
            dialog.dismiss()
            binding.videoPreview.pause()
            // Deletion is launched in the view model without waiting for it; the result intent is
            // set and the activity finishes right after.
            fileModel?.let {
                viewModel.deleteFiles(it, type)
                val resultIntent = Intent()
                resultIntent.putExtra("deleted", true)
                // The receiver of the result gets the deleted FileModel under "file" next to the
                // "deleted" flag.
                resultIntent.putExtra("file", it as Serializable)
                setResult(Activity.RESULT_OK, resultIntent)
                finish()
            }
        }
        dialog.show()
    }
}
