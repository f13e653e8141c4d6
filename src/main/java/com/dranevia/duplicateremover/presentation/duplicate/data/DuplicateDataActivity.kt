/*
 * Shows the duplicate groups for one file type. The user can check files and delete them after a
 * confirm dialog, or open a file in PreviewActivity. onCreate reads the "type" extra, sets the
 * title, wires the list, ads, clicks and observers. It asks the view model to load only when
 * duplicateData has no value yet, so a recreated activity reuses the loaded groups. The adapter
 * tracks which files are checked, and the view model holds the groups and the deleting flag. A
 * file deleted inside the preview is dropped from the list through removeFile.
 */
package com.dranevia.duplicateremover.presentation.duplicate.data

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.widget.Toast
import androidx.activity.result.contract.ActivityResultContracts
import androidx.activity.viewModels
import androidx.appcompat.app.AlertDialog
import androidx.core.view.isVisible
import androidx.recyclerview.widget.LinearLayoutManager
import com.dranevia.duplicateremover.R
import com.dranevia.duplicateremover.data.models.FileModel
import com.dranevia.duplicateremover.databinding.ActivityDuplicateDataBinding
import com.dranevia.duplicateremover.databinding.DialogDeleteBinding
import com.dranevia.duplicateremover.extensions.getSerializableExtraProvider
import com.dranevia.duplicateremover.presentation.preview.PreviewActivity
import com.melriren.common.AnalyticsManager
import com.melriren.common.ads.AdsManager
import dagger.hilt.android.AndroidEntryPoint
import java.io.Serializable

/**
 * Lists the duplicate groups of the "type" extra (images, videos, audios, documents or others),
 * deletes the checked files after a confirm dialog, and opens a file in PreviewActivity.
 */
@AndroidEntryPoint
class DuplicateDataActivity : Hilt_DuplicateDataActivity() {

    private lateinit var binding: ActivityDuplicateDataBinding
    private val TAG = "DuplicateDataActivity"
    /**
     * lazy fetches the AnalyticsManager instance on first use, not while the activity is being
     * constructed.
     */
    private val analyticsManager by lazy { AnalyticsManager.getInstance() }
    private val viewModel: DuplicateDataViewModel by viewModels()
    /**
     * The click lambda runs only on later item clicks, so openPreview is called after onCreate has
     * set up previewLauncher's owner.
     */
    private val adapter = DuplicateDataAdapter { openPreview(it) }
    /**
     * The type is kept for the activity's life because the delete in deleteDialog passes it again.
     */
    private var type = ""

    // PreviewActivity hands back the file it deleted, which then leaves the list.
    private val previewLauncher =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
            val data = result.data
            // Both conditions are needed: a cancelled result or a missing "deleted" flag leaves
            // the list alone, and a missing file or null path removes nothing.
            if (result.resultCode == Activity.RESULT_OK && data?.getBooleanExtra("deleted", false) == true) {
                data.getSerializableExtraProvider<FileModel>("file")?.path?.let { viewModel.removeFile(it) }
            }
        }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityDuplicateDataBinding.inflate(layoutInflater)
        setContentView(binding.root)
        analyticsManager.sendAnalytics("opened", TAG)
        // A missing extra falls back to "images"; the when below also gives the images title to
        // any type it does not know.
        type = intent.getStringExtra("type") ?: "images"
        binding.toolbar.tvTitle.text = getString(
            when (type) {
                "videos" -> R.string.videos
                "audios" -> R.string.text_music
                "documents" -> R.string.text_documents
                "others" -> R.string.duplicate_others
                else -> R.string.images
            }
        )
        binding.btnDelete.setText(R.string.duplicate_delete)
        binding.rvDuplicateData.layoutManager = LinearLayoutManager(this)
        binding.rvDuplicateData.adapter = adapter
        setupAds()
        initClickListeners()
        initObservers()
        binding.llNoData.root.isVisible = false
        // The view model outlives a rotation, so after the first load duplicateData already has a
        // value and no second load starts.
        if (viewModel.duplicateData.value == null) viewModel.getDuplicateData(type)
    }

    private fun setupAds() {
        AdsManager.getInstance().loadAdaptiveBanner(
            this, binding.adLayout.adFrame, binding.adLayout.adShimmer, binding.adLayout.root
        )
    }

    private fun initClickListeners() {
        binding.toolbar.btnBack.setOnClickListener {
            analyticsManager.sendAnalytics("clicked", "btn_back_$TAG")
            finish()
        }
        binding.btnDelete.setOnClickListener {
            analyticsManager.sendAnalytics("clicked", "btn_delete_$TAG")
            val files = adapter.getSelectedFiles()
            // With nothing checked, a toast is shown and no dialog opens.
            if (files.isEmpty()) {
                Toast.makeText(this, R.string.please_select_at_least_one_item, Toast.LENGTH_SHORT).show()
            } else {
                deleteDialog(files)
            }
        }
    }

    private fun initObservers() {
        viewModel.duplicateData.observe(this) { groups ->
            adapter.submitList(groups)
            // Example: groups of 3 and 2 files give 2 groups and a count of 5 for the title
            // format.
            val count = groups.sumOf { it.files.size }
            binding.tvTitle.text = getString(R.string.duplicate_groups_, groups.size, count)
            // An empty result shows the no-data view and hides the delete button, and a non-empty
            // one does the reverse.
            binding.llNoData.root.isVisible = groups.isEmpty()
            binding.btnDelete.isVisible = groups.isNotEmpty()
        }
        // Each value goes into the layout's isDeletingFile binding variable.
        viewModel.isDeletingFile.observe(this) { binding.isDeletingFile = it }
    }

    private fun openPreview(file: FileModel) {
        analyticsManager.sendAnalytics("clicked", "item_file_$TAG")
        // "duplicates" makes the preview's delete update the duplicate groups; the preview itself
        // follows the file's viewType.
        previewLauncher.launch(
            Intent(this, PreviewActivity::class.java)
                .putExtra("type", "duplicates")
                .putExtra("data", file as Serializable)
        )
    }

    private fun deleteDialog(files: List<FileModel>) {
        val dialogBinding = DialogDeleteBinding.inflate(layoutInflater)
        val dialog = AlertDialog.Builder(this).setView(dialogBinding.root).create()
        // Clears the dialog window's default background, leaving only what the inflated layout
        // draws.
        dialog.window?.setBackgroundDrawableResource(android.R.color.transparent)
        dialogBinding.btnCancel.setOnClickListener {
            analyticsManager.sendAnalytics("clicked", "dialog_delete_btn_cancel_$TAG")
            dialog.dismiss()
        }
        dialogBinding.btnYes.setOnClickListener {
            analyticsManager.sendAnalytics("clicked", "dialog_delete_btn_yes_$TAG")
            dialog.dismiss()
            // The files deleted here are the ones that were checked when the delete button was
            // pressed, and the type is the one used to load the list.
            viewModel.deleteDuplicateData(type, files)
        }
        dialog.show()
    }
}
