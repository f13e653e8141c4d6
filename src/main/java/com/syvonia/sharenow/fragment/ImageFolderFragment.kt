/*
 * Groups a flat list of image holders by album into folder entries on a background coroutine. It
 * then shows those folders in a RecyclerView and keeps "selected / total" counters for folders and
 * bytes. setImageList must run before onViewCreated, because the load reads dataList only once.
 * Selection changes arrive through onSelectionClick and updateAdapter and are written out by
 * updateInfoText. onItemClick opens a child SendImageListFragment, and isHideDataLayout closes it
 * and recounts the selection from the holders.
 */
package com.syvonia.sharenow.fragment

import android.content.Context
import android.net.TrafficStats
import android.os.Bundle
import android.os.Handler
import android.util.Log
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
import com.syvonia.sharenow.adapter.SendImageListAdapter
import com.syvonia.sharenow.interfaces.OnRecyclerItemClick
import com.syvonia.sharenow.interfaces.TransferSelectionListener
import com.syvonia.sharenow.util.AppUtils
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class ImageFolderFragment : Fragment(), OnRecyclerItemClick {
    /**
     * Number of folders with at least one selected image; onSelectionClick changes it by deltas,
     * while updateAdapter and updateCurrentItemInfo overwrite it.
     */
    private var selectedFolder = 0
    private var selectedMediaBytes = 0L
    var transferSelectionListener: TransferSelectionListener? = null
    /**
     * Flat source list, stored by reference from setImageList; if it is null, the load builds no
     * folders and every total stays 0.
     */
    private var dataList: ArrayList<SendImageListAdapter.ImageHolder>? = ArrayList()
    /**
     * Holds only ImageDataHolder entries despite the Any type, and onItemClick, updateAdapter and
     * updateCurrentItemInfo cast each element.
     */
    var folderList: ArrayList<Any>? = ArrayList()
    private var totalMediaSize = "0 Byte(s)"
    var totalMediaBytes = 0L


    var mActivity: AppCompatActivity? = null

    lateinit var binding: FragmentImageFolderBinding
    var mAdapter: MediaFolderAdapter? = null
    private var currentPosition = 0
    private var loadJob: Job? = null

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // Throws ClassCastException if the host activity is not an AppCompatActivity.
        mActivity = requireActivity() as AppCompatActivity
    }

    fun setImageList(
        mainList: ArrayList<SendImageListAdapter.ImageHolder>?,
        transferSelectionListener: TransferSelectionListener?
    ) {
        this.dataList = mainList
        this.transferSelectionListener = transferSelectionListener

    }





    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View {
        binding = FragmentImageFolderBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Grouping and summing run on IO; the job is kept so onDestroyView can cancel it before
        // its main-thread block touches binding.
        loadJob = CoroutineScope(Dispatchers.IO).launch {
            var selectedCount = 0
            val builtFolders = ArrayList<Any>()
            // groupBy keeps first-seen album order, so items in albums A, B, A give folder A with
            // 2 images, then B with 1.
            val groupedMedia = dataList?.groupBy { it.albumName }
            // Sums every item, including those with a null albumName, which never get a folder.
            val totalBytes = dataList?.sumOf { it.size } ?: 0L
            val selectedBytes =
                dataList?.filter { it.isSelectableSelected() }?.sumOf { it.size } ?: 0L

            groupedMedia?.forEach { (key, value) ->
                val imageList = value as ArrayList<SendImageListAdapter.ImageHolder>
                // A folder counts as selected as soon as any one of its images is selected.
                val isSelected = imageList.any { it.isSelectableSelected() }
                if (key != null) {
                    if (imageList.isNotEmpty()) {
                        builtFolders.add(SendImageListAdapter.ImageDataHolder(key, isSelected, imageList))
                    }
                }
                if (key != null && isSelected) {
                    selectedCount += 1
                }
            }
            // All counters and views are written only on the main thread.
            withContext(Dispatchers.Main) {
                totalFolder = 0
                folderList?.clear()
                folderList?.addAll(builtFolders)
                totalMediaBytes = totalBytes
                totalMediaSize = AppUtils.bytesToString(totalBytes)
                selectedMediaBytes = selectedBytes
                selectedFolder = selectedCount
                folderList?.let { list ->
                    totalFolder = list.size
                    mActivity?.run {
                        // Returns from the whole withContext block, so the bandwidth estimate is
                        // skipped as well.
                        if (isFinishing) return@withContext
                        // The adapter gets the same folderList instance, so later flag changes on
                        // its holders show after a notify call.
                        mAdapter =MediaFolderAdapter(this, list, transferSelectionListener, this@ImageFolderFragment);

                        binding.recyclerView.layoutManager = LinearLayoutManager(this)
                        binding.recyclerView.adapter = mAdapter
                        updateInfoText()
                    }
                }

                // The estimate is only logged; bits per second divided by 8 gives bytes per
                // second, so 8,000,000 bits/s and 5,000,000 total bytes give 5 seconds.
                calculateBandwidth { bandwidthBitsPerSecond ->

                    val estimatedTimeSeconds = totalMediaBytes / (bandwidthBitsPerSecond / 8.0)
                    Log.d("EstimatedTimelog", "bandwidthBytesPerSecond : " +(bandwidthBitsPerSecond / 8.0).toString())
                    Log.d("EstimatedTimelog", "estimatedTimeSeconds : " + estimatedTimeSeconds.toString() )
                    // 3725 seconds splits into 1 hr, 2 min and 5 sec.
                    val hours = (estimatedTimeSeconds / 3600).toInt()
                    val minutes = ((estimatedTimeSeconds % 3600) / 60).toInt()
                    val seconds = (estimatedTimeSeconds % 60).toInt()

                    Log.d("EstimatedTimelog", "Estimated Transfer Time: $hours hr $minutes min $seconds sec")

                }


            }


        }

    }

    override fun onDestroyView() {
        loadJob?.cancel()
        loadJob = null
        super.onDestroyView()
    }

    /**
     * Samples device-wide sent and received byte counters about one second apart and reports bits
     * per second on the main thread; GlobalScope keeps it running independently of loadJob.
     */
    fun calculateBandwidth(bandwidthBpsResult: (Double) -> Unit) {

        val startTxBytes = TrafficStats.getTotalTxBytes()
        val startRxBytes = TrafficStats.getTotalRxBytes()

        // Start a coroutine on the IO dispatcher
        GlobalScope.launch(Dispatchers.IO) {
            delay(1000) // Delay for 1 second

            val endTxBytes = TrafficStats.getTotalTxBytes()
            val endRxBytes = TrafficStats.getTotalRxBytes()

            // 300,000 sent plus 700,000 received gives 1,000,000 bytes, or 8,000,000 bits per
            // second.
            val usedBytes = (endTxBytes - startTxBytes) + (endRxBytes - startRxBytes)
            val bandwidthBitsPerSecond = usedBytes * 8.0 // Calculate bandwidth in bits per second


            // Pass the result back to the main thread
            withContext(Dispatchers.Main) {
                bandwidthBpsResult(bandwidthBitsPerSecond)
            }
        }

    }

    /**
     * position must index folderList; each click builds a new child fragment that replaces the
     * previous one in fragmentContainer.
     */
    override fun onItemClick(position: Int) {
        val folderList = this.folderList ?: return
        currentPosition = position
        val sendImageListFragment = SendImageListFragment()
        val imageDataHolder = folderList[position] as SendImageListAdapter.ImageDataHolder
        AnalyticsManager.getInstance().sendAnalytics(imageDataHolder.folderName, "item_image_folder")
        val imgList = imageDataHolder.imageList
        // Loaded folders are never empty, so this guard only matters for holders added elsewhere.
        if (imgList.size > 0) {
            NewContentSharingActivity.btnSelectAll?.visibility = View.GONE
            sendImageListFragment.setImageList(imgList, transferSelectionListener)
            binding.fragmentContainer.visibility = View.VISIBLE
            childFragmentManager.beginTransaction()
                .replace(R.id.fragmentContainer, sendImageListFragment).commit();

        }


    }

    /**
     * Folder count set after loading; it is the denominator in the info text and the selected
     * count after select-all.
     */
    private var totalFolder = 0
    /**
     * Both arguments are deltas and may be negative, so selectedFolder 2 with updateCount -1
     * becomes 1.
     */
    override fun onSelectionClick(dataSize: Long, updateCount: Int) {
        selectedFolder += updateCount

        selectedMediaBytes += dataSize
        updateInfoText()
    }

    /**
     * Formats the selected size on the calling thread, then posts the text update to Main, so
     * binding must already be initialized.
     */
    fun updateInfoText() {

        val selectedMediaSize =
            AppUtils.bytesToString(selectedMediaBytes)
        CoroutineScope(Dispatchers.Main).launch {
            binding.estimateTimeTv.text = "$selectedFolder / $totalFolder"
            binding.sizeTv.text = "$selectedMediaSize / $totalMediaSize"
        }

    }

    /**
     * Does nothing before the view exists; it sets only folder flags and copies the totals into
     * the selected counters without checking images.
     */
    fun updateAdapter(isSelectAll: Boolean) {

        if (this::binding.isInitialized) {
            folderList?.forEach { (it as SendImageListAdapter.ImageDataHolder).isSelected = isSelectAll }
            selectedMediaBytes = if (isSelectAll) totalMediaBytes else 0
            selectedFolder = if (isSelectAll) totalFolder else 0
            updateInfoText()
            mAdapter?.notifyDataSetChanged()
        }
    }

    /**
     * Rebuilds both counters from the holders' current state, replacing any sum of earlier deltas.
     */
    private fun updateCurrentItemInfo() {
        selectedFolder =
            folderList?.count { (it as SendImageListAdapter.ImageDataHolder).isSelected } ?: 0
        selectedMediaBytes =
            dataList?.filter { it.isSelectableSelected() }?.sumOf { it.size } ?: 0L
        updateInfoText()

    }

    /**
     * Returns false when it closed the open child list, and true when nothing was open.
     */
    fun isHideDataLayout(): Boolean {

        return if (binding.fragmentContainer.visibility == View.VISIBLE) {
            binding.fragmentContainer.visibility = View.GONE
            mAdapter?.notifyItemChanged(currentPosition)
            // The recount runs on the main looper after 50 ms rather than immediately.
            Handler(requireActivity().mainLooper).postDelayed({
                updateCurrentItemInfo()
            }, 50)
            false
        } else {
            true

        }
    }
}
