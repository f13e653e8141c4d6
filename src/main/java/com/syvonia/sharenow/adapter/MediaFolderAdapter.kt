/*
 * Shows media folders (image, video or music) as RecyclerView rows, each with a label, a "selected
 * / total" count and a tick button that selects or clears every item in the folder.
 * onBindViewHolder reads the item flags to draw the row. A tick click first redraws the row
 * through updateSelectionViews, then rewrites the item flags and reports the change to both
 * listeners. The selected count and all-selected state that a click uses are local variables
 * captured at bind time, so they last until the row is bound again.
 */
package com.syvonia.sharenow.adapter

import android.app.Activity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.ralrivex.sharenow.databinding.ItemFolderViewBinding
import com.syvonia.share.now.R
import com.syvonia.sharenow.interfaces.OnRecyclerItemClick
import com.syvonia.sharenow.interfaces.TransferSelectionListener
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * folderList may hold entries of any type, but only the image, video and song holder types are
 * bound; other entries get no binding.
 */
class MediaFolderAdapter(
    private val context: Activity,
    private val folderList: ArrayList<Any>,
    val transferSelectionListener: TransferSelectionListener?,
    val listener: OnRecyclerItemClick
) :
    RecyclerView.Adapter<MediaFolderAdapter.FolderViewHolder>() {

    class FolderViewHolder(val bind: ItemFolderViewBinding) : RecyclerView.ViewHolder(bind.root)


    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): FolderViewHolder {
        /**
         * attachToParent is false because RecyclerView adds the row view itself.
         */
        val binding = ItemFolderViewBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return FolderViewHolder(binding)
    }

    /**
     * With all selected, both sides show the total; otherwise the left side shows the selected
     * count. Example: 10 items with 3 selected gives "3 / 10" plus the label and the checked icon.
     * 0 selected gives "0 / 10" and the unchecked icon.
     */
    private fun updateSelectionViews(
        stringId: Int,
        allSelected: Boolean,
        totalCount: Long,
        selectedCount: Long,
        binding: ItemFolderViewBinding
    ) {
        val shownCount: Long = if (allSelected) totalCount else selectedCount
        val tickIcon: Int = if (allSelected) R.drawable.ic_check_tick
        else {
            // A partial selection shows the same tick as a full one, so only the count text tells
            // them apart.
            if (selectedCount > 0) R.drawable.ic_check_tick else R.drawable.ic_uncheck_tick
        }
        binding.tvPhotosCount.text = "$shownCount / $totalCount ${context.resources.getString(stringId)}"
        binding.btnSelection.setImageResource(tickIcon)
    }

    override fun getItemCount(): Int {
        return folderList.size
    }

    /**
     * An empty folder counts as all selected, because 0 selected equals size 0, so it shows "0 /
     * 0" with the tick.
     */
    override fun onBindViewHolder(holder: FolderViewHolder, position: Int) {
        val bind = holder.bind
        val data = folderList[position]
        if (data is SendImageListAdapter.ImageDataHolder) {
            val size = data.imageList.size
            // var because the tick handler updates it after each toggle, and the next click reads
            // it to work out the folder delta.
            var selectedCount = data.imageList.count { it.isSelectableSelected }
            var allSelected = selectedCount == size
            updateSelectionViews(R.string._image, allSelected, size.toLong(), selectedCount.toLong(), bind)
            // Sets the folder flag from its items on every bind, so a partly selected folder
            // counts as selected.
            data.isSelected = selectedCount > 0
            bind.tvImageLabel.text = data.folderName
            bind.musicImg.visibility = View.GONE
            bind.videoImg.visibility = View.GONE
            bind.photoImg.visibility = View.VISIBLE
            // Uses the first image as the thumbnail and skips the load for an empty folder, where
            // index 0 would throw.
            if (size > 0)
                Glide.with(context).load(data.imageList[0].uri).override(100).centerCrop()
                    .into(bind.photoThumb)
            bind.root.setOnClickListener {
                // position is captured at bind time, so the click reports the index the row had
                // when it was last bound.
                listener.onItemClick(position)
            }
            bind.btnSelection.setOnClickListener {
                // From a partial selection, allSelected was false, so the first click selects the
                // whole folder.
                allSelected = !allSelected
                // Folder count changes by one only when the folder goes from none to all selected or back
                var i = 0
                // Example with 10 items: 0 selected then select gives 1, 10 selected then clear
                // gives -1, and 3 selected then select gives 0.
                i = if (selectedCount == size || selectedCount == 0) if (!allSelected) -1 else 1 else 0
                // Shows the new state at once, before the item flags change below.
                // Passing 0 shows "0 / total" with the unchecked icon when deselecting.
                updateSelectionViews(R.string._image, allSelected, size.toLong(), 0, bind)
                // When the click arrives on the main thread, this block starts right away, so the
                // flags below are rewritten during the click.
                CoroutineScope(Dispatchers.Main.immediate).launch {
                    withContext(Dispatchers.Main.immediate) {
                        val mediaItemsSize: Int
                        if (allSelected) {
                            selectedCount = size
                            data.isSelected = true
                            // Counts only the items not yet selected, before the loop flips them,
                            // so the listener gets the number newly added; clearing reports the
                            // whole folder as negative, e.g. -10.
                            mediaItemsSize = data.imageList.count { !it.isSelectableSelected }
                        } else {
                            selectedCount = 0
                            data.isSelected = false
                            mediaItemsSize = -size
                        }
                        // sizeCalculationHelper sums the sizes of items that were unselected
                        // before this click; totalSize sums every item.
                        var sizeCalculationHelper: Long = 0
                        var totalSize: Long = 0
                        for (mediaItem in data.imageList) {
                            // This check must come before the flag is set on the next line;
                            // otherwise no item would still read as unselected and the sum would
                            // be 0.
                            if (!mediaItem.isSelectableSelected) sizeCalculationHelper += mediaItem.size
                            totalSize += mediaItem.size
                            mediaItem.isSelectableSelected = allSelected
                        }
                        withContext(Dispatchers.Main) {
                            // On select it sends only the bytes just added: items of 5, 7 and 8
                            // with only the 8 selected send 12. On clear it sends minus the whole
                            // folder, -20, along with the folder delta i.
                            listener.onSelectionClick(if (allSelected) sizeCalculationHelper else -totalSize, i)
                            transferSelectionListener?.onItemSelection(
                                mediaItemsSize,
                                allSelected
                            )
                        }
                    }
                }
            }

        } else if (data is SendVideoListAdapter.VideoDataHolder) {
            // Same steps as the image branch, run over videoList with the video label, and the
            // thumbnail goes into videoThumb.
            val size = data.videoList.size
            var selectedCount = data.videoList.count { it.isSelectableSelected }
            var allSelected = selectedCount == size
            updateSelectionViews(R.string._video, allSelected, size.toLong(), selectedCount.toLong(), bind)
            data.isSelected = selectedCount > 0
            bind.tvImageLabel.text = data.folderName
            bind.videoImg.visibility = View.VISIBLE
            bind.photoImg.visibility = View.GONE
            bind.musicImg.visibility = View.GONE
            if (size > 0)
                Glide.with(context).load(data.videoList[0].uri).override(100).centerCrop()
                    .into(bind.videoThumb)
            bind.root.setOnClickListener {
                listener.onItemClick(position)
            }
            bind.btnSelection.setOnClickListener {
                // Flips the state captured at bind; the values set inside the coroutine below are
                // what the next click on this row reads.
                allSelected = !allSelected
                var i = 0
                i = if (selectedCount == size || selectedCount == 0) if (!allSelected) -1 else 1 else 0
                // Passing 0 shows "0 / total" with the unchecked icon when clearing; when
                // selecting, allSelected makes the total show instead.
                updateSelectionViews(R.string._video, allSelected, size.toLong(), 0, bind)
                CoroutineScope(Dispatchers.Main.immediate).launch {
                    withContext(Dispatchers.Main.immediate) {
                        val mediaItemsSize: Int
                        if (allSelected) {
                            selectedCount = size
                            data.isSelected = true
                            mediaItemsSize = data.videoList.count { !it.isSelectableSelected }
                        } else {
                            selectedCount = 0
                            data.isSelected = false
                            mediaItemsSize = -size
                        }
                        var sizeCalculationHelper: Long = 0
                        var totalSize: Long = 0
                        for (mediaItem in data.videoList) {
                            // Sums before the flag is overwritten, as in the image branch, so only
                            // the newly added video bytes are counted.
                            if (!mediaItem.isSelectableSelected) sizeCalculationHelper += mediaItem.size
                            totalSize += mediaItem.size
                            mediaItem.isSelectableSelected = allSelected
                        }
                        withContext(Dispatchers.Main) {
                            // The byte delta goes to listener first, then the item count delta to
                            // transferSelectionListener when it is set.
                            listener.onSelectionClick(if (allSelected) sizeCalculationHelper else -totalSize, i)
                            transferSelectionListener?.onItemSelection(
                                mediaItemsSize,
                                allSelected
                            )
                        }
                    }
                }
            }
        } else if (data is SendMusicListAdapter.SongDataHolder) {
            // Same steps again over musicList, but no thumbnail is loaded; the music icon is the
            // only picture.
            val size = data.musicList.size
            var selectedCount = data.musicList.count { it.isSelectableSelected }
            var allSelected = selectedCount == size
            updateSelectionViews(R.string._music, allSelected, size.toLong(), selectedCount.toLong(), bind)
            data.isSelected = selectedCount > 0
            bind.tvImageLabel.text = data.folderName
            bind.musicImg.visibility = View.VISIBLE
            bind.videoImg.visibility = View.GONE
            bind.photoImg.visibility = View.GONE
            bind.root.setOnClickListener {
                listener.onItemClick(position)
            }
            bind.btnSelection.setOnClickListener {
                allSelected = !allSelected
                var i = 0
                // Gives +1 or -1 only when the music folder moves between none and all selected; a
                // partial start gives 0.
                i = if (selectedCount == size || selectedCount == 0) if (!allSelected) -1 else 1 else 0
                updateSelectionViews(R.string._music, allSelected, size.toLong(), 0, bind)
                CoroutineScope(Dispatchers.Main.immediate).launch {
                    withContext(Dispatchers.Main.immediate) {
                        val mediaItemsSize: Int
                        if (allSelected) {
                            selectedCount = size
                            data.isSelected = true
                            // Counts unselected songs before the loop below marks every song
                            // selected.
                            mediaItemsSize = data.musicList.count { !it.isSelectableSelected }
                        } else {
                            selectedCount = 0
                            data.isSelected = false
                            mediaItemsSize = -size
                        }
                        var sizeCalculationHelper: Long = 0
                        var totalSize: Long = 0
                        for (mediaItem in data.musicList) {
                            // Skips songs already selected, so their bytes are not reported twice
                            // when the folder is completed.
                            if (!mediaItem.isSelectableSelected) sizeCalculationHelper += mediaItem.size
                            totalSize += mediaItem.size
                            mediaItem.isSelectableSelected = allSelected
                        }
                        withContext(Dispatchers.Main) {
                            // Sends minus the size of every song on clear, because every song was
                            // selected before the click.
                            listener.onSelectionClick(if (allSelected) sizeCalculationHelper else -totalSize, i)
                            transferSelectionListener?.onItemSelection(
                                mediaItemsSize,
                                allSelected
                            )
                        }
                    }
                }
            }
        }
    }
}
