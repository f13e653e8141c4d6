/*
 * Turns duplicate groups into one row per file, and each row keeps a reference to its group so
 * that only the group's first file shows the header. The adapter keeps no selection state of its
 * own. The check box writes straight into the FileModel's isSelected, and getSelectedFiles reads
 * those flags back from the same rows. Whatever isSelected the FileModels passed to submitList
 * carry is what their boxes show.
 */
package com.dranevia.duplicateremover.presentation.duplicate.data

import android.annotation.SuppressLint
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.CheckBox
import android.widget.ImageView
import android.widget.TextView
import androidx.core.view.isVisible
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.dranevia.duplicateremover.R
import com.dranevia.duplicateremover.data.models.FileModel
import com.dranevia.duplicateremover.data.models.FolderModel
import com.dranevia.duplicateremover.extensions.readableDate
import com.dranevia.duplicateremover.extensions.readableSize

/**
 * Lists every file of every duplicate group, the group's header above its first file. A file's
 * check box selects it for deletion; a tap on the row opens it.
 */
class DuplicateDataAdapter(private val onItemClick: (FileModel) -> Unit) :
    RecyclerView.Adapter<DuplicateDataAdapter.ViewHolder>() {

    /**
     * A group of three files gives three rows that share the same FolderModel instance.
     */
    private var rows: List<Pair<FolderModel, FileModel>> = emptyList()

    @SuppressLint("NotifyDataSetChanged")
    fun submitList(groups: List<FolderModel>) {
        // Rows follow group order, then file order within a group. A group with an empty file list
        // adds no rows, so onBindViewHolder never sees an empty group.
        rows = groups.flatMap { group -> group.files.map { group to it } }
        // There is no diffing, so every visible row is bound again after each submit.
        notifyDataSetChanged()
    }

    /**
     * Scans every row, not only the bound ones, and returns files in row order. The list is empty
     * when no box is checked.
     */
    fun getSelectedFiles(): List<FileModel> = rows.map { it.second }.filter { it.isSelected }

    class ViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        val tvGroupTitle: TextView = view.findViewById(R.id.tvGroupTitle)
        val fileRow: View = view.findViewById(R.id.fileRow)
        val ivThumbnail: ImageView = view.findViewById(R.id.ivThumbnail)
        val tvFileName: TextView = view.findViewById(R.id.tvFileName)
        val tvFileDetails: TextView = view.findViewById(R.id.tvFileDetails)
        val cbSelect: CheckBox = view.findViewById(R.id.cbSelect)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) = ViewHolder(
        LayoutInflater.from(parent.context).inflate(R.layout.item_duplicate_file, parent, false)
    )

    override fun getItemCount() = rows.size

    override fun onBindViewHolder(holder: ViewHolder, position: Int) = with(holder) {
        val (group, file) = rows[position]
        // Uses identity (===), not equality. A row gets the header only when it holds the very
        // object that is first in its group's list.
        tvGroupTitle.isVisible = group.files.first() === file
        // The text is set on every row even when hidden. On the header row the size is the first
        // file's own size; a null size shows as "0 B".
        tvGroupTitle.text = itemView.context.getString(
            R.string.duplicate_group_, group.files.size, file.size?.readableSize() ?: "0 B"
        )
        tvFileName.text = file.name
        // A missing date leaves the first line blank; the path is always on the second line.
        tvFileDetails.text = "${file.date?.readableDate() ?: ""}\n${file.path}"
        // Only the "file" view type gets a fixed icon; "video" and "photo" files load a
        // centre-cropped preview from their path.
        if (file.viewType == "file") {
            // Clearing Glide first stops a load that a recycled holder started for an earlier row
            // from replacing the icon when it finishes.
            Glide.with(ivThumbnail).clear(ivThumbnail)
            ivThumbnail.setImageResource(android.R.drawable.ic_menu_agenda)
        } else {
            Glide.with(ivThumbnail).load(file.path).centerCrop()
                .placeholder(android.R.drawable.ic_menu_gallery).into(ivThumbnail)
        }
        // The old listener is removed before isChecked is set. Otherwise, binding a recycled
        // holder would fire the previous row's listener and write this file's state into that
        // earlier file.
        cbSelect.setOnCheckedChangeListener(null)
        cbSelect.isChecked = file.isSelected
        cbSelect.setOnCheckedChangeListener { _, isChecked -> file.isSelected = isChecked }
        // Only the file row opens the file; the check box handles its own taps.
        fileRow.setOnClickListener { onItemClick(file) }
    }
}
