/*
 * Shows a list of video folders, built by grouping the videos by album name, and keeps "selected /
 * total" counts for folders and bytes. setVideoList hands in the videos and listener, and
 * onViewCreated reads them once. It groups them on an IO coroutine, then on Main replaces the
 * counters and folderList and attaches a MediaFolderAdapter. Clicking a folder opens a
 * SendVideoListFragment in fragmentContainer, and isHideDataLayout closes it and recounts. The
 * selection counters change in three ways: deltas from onSelectionClick, a bulk set in
 * updateAdapter, and a full recount in updateCurrentItemInfo.
 */
package com.syvonia.sharenow.fragment

import android.annotation.SuppressLint
import android.content.Context
import android.os.Bundle
import android.os.Handler
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearLayoutManager
import com.ralrivex.sharenow.databinding.FragmentImageFolderBinding
import com.melriren.common.AnalyticsManager
import com.syvonia.share.now.R
import com.syvonia.sharenow.activity.clone.NewContentSharingActivity
import com.syvonia.sharenow.adapter.MediaFolderAdapter
import com.syvonia.sharenow.adapter.SendVideoListAdapter.VideoDataHolder
import com.syvonia.sharenow.adapter.SendVideoListAdapter.VideoHolder
import com.syvonia.sharenow.interfaces.OnRecyclerItemClick
import com.syvonia.sharenow.interfaces.TransferSelectionListener
import com.syvonia.sharenow.util.AppUtils
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class VideoFolderFragment : Fragment(), OnRecyclerItemClick {

    internal lateinit var binding: FragmentImageFolderBinding
    private var totalMediaBytes: Long = 0
    private var totalMediaSize: String = "0 Byte(s)"
    /**
     * Nullable; every reader goes through orEmpty, so null gives no folders and zero bytes.
     */
    private var dataList: ArrayList<VideoHolder>? = ArrayList()
    internal var transferSelectionListener: TransferSelectionListener? = null
    internal var mAdapter: MediaFolderAdapter? = null
    /**
     * Holds only VideoDataHolder entries, and the casts in onItemClick, updateAdapter and
     * updateCurrentItemInfo depend on that.
     */
    internal var folderList: ArrayList<Any>? = arrayListOf()
    private var selectedMediaBytes: Long = 0
    private var selectedFolder: Int = 0
    internal var totalFolder: Int = 0
    internal var mActivity: AppCompatActivity? = null
    private var currentPosition: Int = 0
    private var loadJob: Job? = null

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // Throws ClassCastException if the host activity is not an AppCompatActivity.
        mActivity = requireActivity() as AppCompatActivity
    }

    /**
     * Must run before onViewCreated, since the load coroutine reads dataList only once.
     */
    fun setVideoList(
        mainList: ArrayList<VideoHolder>?,
        transferSelectionListener: TransferSelectionListener?
    ) {
        this.dataList = mainList
        this.transferSelectionListener = transferSelectionListener
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = FragmentImageFolderBinding.inflate(inflater, container, false)
        return binding.root
    }

    @SuppressLint("NotifyDataSetChanged")
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // This scope is not tied to the fragment's lifecycle, so the job is kept here for
        // onDestroyView to cancel.
        loadJob = CoroutineScope(Dispatchers.IO).launch {
            // Results are built locally and replace the counters and the folder list on Main, so
            // that a second onViewCreated does not add onto earlier results.
            val folders = ArrayList<Any>()
            var selectedFolders = 0
            // Group videos by album name, keeping first-seen order
            val imageListsByAlbumName: MutableMap<String?, ArrayList<VideoHolder>?> = LinkedHashMap()
            for (holder in dataList.orEmpty()) {
                val albumName = holder.albumName
                if (imageListsByAlbumName.containsKey(albumName).not()) {
                    imageListsByAlbumName[albumName] = ArrayList()
                }
                val imageList = imageListsByAlbumName[albumName]
                imageList?.add(holder)
            }
            // Example: videos of 10, 20 and 30 bytes with only the 20-byte one selected give
            // mediaBytes 60 and selectedBytes 20.
            val mediaBytes = dataList.orEmpty().sumOf { it.size }
            val selectedBytes = dataList.orEmpty()
                .filter {
                    it.isSelectableSelected()
                }
                .sumOf {
                    it.size
                }
            for ((key, albumList) in imageListsByAlbumName) {
                val isSelected: Boolean = albumList?.any { it.isSelectableSelected() } ?: false
                // Videos with a null album name get no folder but still count in mediaBytes and
                // selectedBytes.
                if (key != null && albumList?.isNotEmpty() == true) {
                    folders.add(
                        VideoDataHolder(
                            key,
                            isSelected,
                            albumList
                        )
                    )
                    // A folder counts as selected when any one of its videos is selected.
                    if (isSelected) {
                        selectedFolders += 1
                    }
                }
            }
            withContext(Dispatchers.Main) {
                totalMediaBytes = mediaBytes
                totalMediaSize = AppUtils.bytesToString(mediaBytes)
                selectedMediaBytes = selectedBytes
                selectedFolder = selectedFolders
                totalFolder = 0
                folderList?.clear()
                folderList?.addAll(folders)
                folderList?.let { list ->
                    totalFolder = list.size
                    mActivity?.apply {
                        // This return leaves the whole withContext block, so the counters are
                        // already set but no adapter is attached.
                        if (isFinishing) return@withContext
                        mAdapter = MediaFolderAdapter(
                            this,
                            list,
                            transferSelectionListener,
                            this@VideoFolderFragment
                        )
                        binding.recyclerView.layoutManager = LinearLayoutManager(this)
                        binding.recyclerView.adapter = mAdapter
                        updateInfoText()
                    }
                }
            }
        }
    }

    override fun onDestroyView() {
        loadJob?.cancel()
        loadJob = null
        super.onDestroyView()
    }

    override fun onItemClick(position: Int) {
        // A null folder list makes the click do nothing.
        val dataHolderList = folderList ?: return
        currentPosition = position
        val mFragment = SendVideoListFragment()
        // The position must index folderList, or this throws IndexOutOfBoundsException.
        val holder = (dataHolderList[position] as VideoDataHolder)
        AnalyticsManager.getInstance().sendAnalytics(holder.folderName, "item_video_folder")
        val itemList = holder.videoList
        if (itemList.size > 0) {
            // Hides the activity's static select-all button while the child video list is shown.
            NewContentSharingActivity.btnSelectAll?.visibility = View.GONE
            mFragment.setVideoList(
                itemList,
                transferSelectionListener
            )
            binding.fragmentContainer.visibility = View.VISIBLE
            childFragmentManager.beginTransaction()
                .replace(R.id.fragmentContainer, mFragment).commit()
        }
    }

    @SuppressLint("SetTextI18n")
    override fun onSelectionClick(dataSize: Long, updateCount: Int) {
        // Both arguments are deltas from the adapter, so they may be negative. Example: with 2 of
        // 5 folders selected, updateCount 1 gives 3 / 5.
        selectedFolder += updateCount
        selectedMediaBytes += dataSize
        updateInfoText()
    }

    @SuppressLint("SetTextI18n")
    internal fun updateInfoText() {
        val selectedSize: String = AppUtils.bytesToString(selectedMediaBytes)
        // The text is set on Main, so this can be called from any thread. selectedFolder and
        // totalFolder are read when the coroutine runs, but selectedSize is computed before it is
        // launched.
        CoroutineScope(Dispatchers.Main).launch {
            binding.estimateTimeTv.text = "$selectedFolder / $totalFolder"
            binding.sizeTv.text =
                "$selectedSize / $totalMediaSize"
        }
    }

    @SuppressLint("NotifyDataSetChanged")
    fun updateAdapter(isSelectAll: Boolean) {
        // Called before the view exists, this does nothing, so the counters keep their old values.
        if (::binding.isInitialized) {
            for (obj in folderList.orEmpty()) (obj as VideoDataHolder).isSelected = isSelectAll
            // Select-all sets the full byte total, which includes videos with no folder.
            selectedMediaBytes = if (isSelectAll) totalMediaBytes else 0L
            selectedFolder = if (isSelectAll) totalFolder else 0
            updateInfoText()
            mAdapter?.notifyDataSetChanged()
        }
    }


    @SuppressLint("SetTextI18n")
    private fun updateCurrentItemInfo() {
        // Recounts from the data instead of applying deltas, because the child list may have
        // changed the selection of single videos.
        selectedFolder = folderList.orEmpty().filter {
            (it as VideoDataHolder).isSelected
        }.size
        selectedMediaBytes = dataList.orEmpty()
            .filter {
                it.isSelectableSelected()
            }
            .sumOf {
                it.size
            }
        updateInfoText()
    }

    /**
     * Returns false when it closed the child list, and true when no child list was open.
     */
    fun isHideDataLayout(): Boolean {
        if (binding.fragmentContainer.visibility == View.VISIBLE) {
            binding.fragmentContainer.visibility = View.GONE
            mAdapter?.notifyItemChanged(currentPosition)
            // The recount runs 50 ms later on the activity's main looper, after notifyItemChanged
            // has been issued.
            Handler(requireActivity().mainLooper)
                .postDelayed({
                    updateCurrentItemInfo()
                }, 50)
            return false
        } else {
            return true
        }
    }

}
