/*
 * Shows the music list grouped into folders, with counters for how many folders and how many bytes
 * are selected. onViewCreated groups the songs by folder on an IO coroutine. It then switches to
 * Main to replace folderList and the counters and to install MediaFolderAdapter, which reports
 * back through onItemClick and onSelectionClick. Selection changes adjust the counters by deltas
 * or by select-all, while closing a folder's song list through isHideDataLayout recounts them from
 * the songs. setMusicList has to run before the view is created, because the grouping reads
 * dataList only at that point.
 */
package com.syvonia.sharenow.fragment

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
import com.syvonia.sharenow.adapter.SendMusicListAdapter.SongDataHolder
import com.syvonia.sharenow.adapter.SendMusicListAdapter.SongHolder
import com.syvonia.sharenow.interfaces.OnRecyclerItemClick
import com.syvonia.sharenow.interfaces.TransferSelectionListener
import com.syvonia.sharenow.util.AppUtils
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class MusicFolderFragment : Fragment(), OnRecyclerItemClick {
    private var dataList: ArrayList<SongHolder>? = arrayListOf()
    lateinit var binding: FragmentImageFolderBinding
    var folderList: ArrayList<Any>? = ArrayList()
    var mAdapter: MediaFolderAdapter? = null
    var mActivity: AppCompatActivity? = null
    var totalFolder = 0
    private var totalMediaSize: String = "0 Byte(s)"
    private var totalMediaBytes: Long = 0
    private var selectedFolder = 0
    private var selectedMediaBytes: Long = 0
    var transferSelectionListener: TransferSelectionListener? = null
    private var currentPosition = 0
    private var loadJob: Job? = null

    override fun onAttach(context: Context) {
        super.onAttach(context)
        mActivity = requireActivity() as AppCompatActivity
    }

    /**
     * Keeps the caller's list reference, so later recounts see selection changes made to these
     * same SongHolder objects.
     */
    fun setMusicList(mainList: ArrayList<SongHolder>?, transferSelectionListener: TransferSelectionListener?) {
        dataList = mainList
        this.transferSelectionListener = transferSelectionListener
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = FragmentImageFolderBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        loadJob = CoroutineScope(Dispatchers.IO).launch {
            // Results are built locally and replace the counters and folderList on Main, because
            // the view, and this rebuild, can run more than once per fragment.
            val folders = ArrayList<Any>()
            var selectedFolders = 0
            val folderMap = LinkedHashMap<String?, ArrayList<SongHolder>>()

            // Group music files by folder name
            for (songHolder in dataList.orEmpty()) {
                // LinkedHashMap with getOrPut keeps folders in the order their first song appears,
                // and songs whose folder is null share one null-keyed group.
                folderMap.getOrPut(songHolder.folder) { ArrayList() }.add(songHolder)
            }

            // Calculate total and selected media sizes
            val mediaBytes = dataList?.sumOf { it.size } ?: 0L
            // Both totals span every song in dataList, including songs in the null-folder group
            // that the loop below leaves out of folders.
            val selectedBytes = dataList?.filter { it.isSelectableSelected() }?.sumOf { it.size } ?: 0L

            folderMap.forEach { (album, musicList) ->
                val folderSelected = musicList.any { it.isSelectableSelected() }
                // The null-folder group adds no entry to folders and never counts toward
                // selectedFolders.
                album?.let {
                    if (musicList.isNotEmpty()) folders.add(SongDataHolder(it, folderSelected, musicList))
                    // A folder counts as selected if any one of its songs is selected, so three
                    // folders with selected songs only in the first give "1 / 3".
                    if (folderSelected) selectedFolders++
                }
            }

            withContext(Dispatchers.Main) {
                totalMediaBytes = mediaBytes
                totalMediaSize = AppUtils.bytesToString(mediaBytes)
                selectedMediaBytes = selectedBytes
                selectedFolder = selectedFolders
                folderList?.clear()
                folderList?.addAll(folders)
                val list = folderList ?: return@withContext
                totalFolder = list.size
                // Ensure mActivity is still valid before proceeding
                if (mActivity == null || mActivity!!.isFinishing) return@withContext

                // The adapter gets this fragment as its click listener, which routes folder taps
                // to onItemClick and selection toggles to onSelectionClick.
                mAdapter = MediaFolderAdapter(mActivity!!, list, transferSelectionListener, this@MusicFolderFragment)
                binding.recyclerView.layoutManager = LinearLayoutManager(mActivity!!)
                binding.recyclerView.adapter = mAdapter

                updateInfoText()
            }
        }
    }

    override fun onDestroyView() {
        // Cancelling the load keeps a grouping that is still running from going on to build the
        // adapter on a view that has been destroyed.
        loadJob?.cancel()
        loadJob = null
        super.onDestroyView()
    }

    override fun onItemClick(position: Int) {
        val folderList = folderList ?: return
        // Remembered so that isHideDataLayout can refresh this folder's row when its song list is
        // closed.
        currentPosition = position
        val musicFragment = SendMusicListFragment()
        // The cast relies on the loading step putting only SongDataHolder entries into folderList.
        val songDataHolder = folderList[position] as SongDataHolder
        val musicList = songDataHolder.musicList
        AnalyticsManager.getInstance().sendAnalytics(songDataHolder.folderName, "item_music_folder")

        if (musicList.size > 0) {
            val btnSelectAll = NewContentSharingActivity.btnSelectAll
            // Hides the activity's select-all button and shows the child container that hosts the
            // chosen folder's song list; isHideDataLayout hides this container again.
            btnSelectAll?.visibility = View.GONE
            musicFragment.setMusicList(musicList, transferSelectionListener)
            binding.fragmentContainer.visibility = View.VISIBLE
            childFragmentManager.beginTransaction()
                .replace(R.id.fragmentContainer, musicFragment)
                .commit()
        }
    }

    /**
     * Both arguments are deltas and may be negative; for example, selectedFolder 2 with
     * updateCount -1 becomes 1.
     */
    override fun onSelectionClick(dataSize: Long, updateCount: Int) {
        selectedFolder += updateCount
        selectedMediaBytes += dataSize
        updateInfoText()
    }

    fun updateInfoText() {
        val mediaSize = AppUtils.bytesToString(selectedMediaBytes)
        // The size string is computed on the calling thread, and only the view writes are posted
        // to Main.
        CoroutineScope(Dispatchers.Main).launch {
            binding.estimateTimeTv.text = "$selectedFolder / $totalFolder"
            binding.sizeTv.text = "$mediaSize / $totalMediaSize"
        }
    }

    fun updateAdapter(isSelectAll: Boolean) {
        // Returns early when the view has not been inflated yet, because updateInfoText would
        // otherwise read an uninitialized binding.
        if (!::binding.isInitialized) return // Ensure binding is initialized
        for (obj in folderList.orEmpty()) {
            (obj as SongDataHolder).isSelected = isSelectAll
        }
        // Select-all sets the counters straight to the totals found while loading instead of
        // summing the folders.
        selectedMediaBytes = if (isSelectAll) totalMediaBytes else 0
        selectedFolder = if (isSelectAll) totalFolder else 0
        updateInfoText()
        mAdapter?.notifyDataSetChanged()
    }

    /**
     * Rebuilds both counters from the current selection flags, which removes any drift left by the
     * delta updates in onSelectionClick.
     */
    private fun updateCurrentItemInfo() {
        // Recount selected folders and selected bytes from the current selection state
        selectedFolder = folderList?.count { (it as SongDataHolder).isSelected } ?: 0
        selectedMediaBytes = dataList?.filter { it.isSelectableSelected() }?.sumOf { it.size } ?: 0
        updateInfoText()
    }

    val isHideDataLayout: Boolean
        get() {
            // This getter has side effects: when a song list is open, it closes the list and
            // returns false; otherwise it returns true and changes nothing.
            if (View.VISIBLE == binding.fragmentContainer.visibility) {
                binding.fragmentContainer.visibility = View.GONE
                mAdapter?.notifyItemChanged(currentPosition)
                // Recount the selection shortly after the song list is closed
                Handler(requireActivity().mainLooper).postDelayed({
                    updateCurrentItemInfo()
                }, 50)
                return false
            }
            return true
        }
}
