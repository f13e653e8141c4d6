/*
 * Lists the send history by scanning the subfolders of "Fast Share" on external storage, and lets
 * the user tick entries and delete their folders. A folder is kept only if its
 * smart_share_root_send folder holds a non-blank smart_share_text.txt. Loading runs on a
 * background executor, and the result is posted to the UI thread, sorted and handed to the
 * adapter. Adapter checkbox callbacks fill deleteList, which controls whether the delete bar
 * shows. Confirming the dialog deletes each selected folder in a coroutine, and each completion
 * clears the selection and reloads. getHistoryData sets appFolder, so it must run before any
 * delete.
 */
package com.syvonia.sharenow.history.fragments

import android.content.Context
import android.os.Bundle
import android.os.Environment
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearLayoutManager
import com.ralrivex.sharenow.databinding.FragmentSendHistoryBinding
import com.melriren.common.AnalyticsManager
import com.melriren.common.ads.AdsManager
import com.syvonia.share.now.R
import com.syvonia.sharenow.history.adaptor.HistoryDateAdapter
import com.syvonia.sharenow.history.model.HistoryModel
import java.io.BufferedReader
import java.io.File
import java.io.FileReader
import java.io.IOException
import java.util.Random
import java.util.concurrent.Executors
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class SendHistoryFragment : Fragment(), HistoryDateAdapter.OnItemClickListener {

    lateinit var binding: FragmentSendHistoryBinding
    val TAG = "SendHistoryFragment"
    /**
     * Replaced by a new list on each load. The adapter keeps the list it was built with and
     * receives later data only through setData.
     */
    var applicationArrayList = java.util.ArrayList<HistoryModel>()
    /**
     * Holds the entries currently ticked in the adapter. It is emptied when a folder deletion
     * finishes.
     */
    var deleteList = java.util.ArrayList<HistoryModel>()
    lateinit var appFolder: File
    private lateinit var adapter: HistoryDateAdapter
    /**
     * Collects every id handed out by this fragment instance, so ids stay unique across reloads.
     * It is never cleared, and generateRandomId guards it with synchronized because that method
     * runs on the executor thread.
     */
    private val idSet = LinkedHashSet<Int>()

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = FragmentSendHistoryBinding.inflate(layoutInflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        adapter = HistoryDateAdapter(
            applicationArrayList,
            requireActivity(),
            this
        )
        binding.recyclerView.layoutManager = LinearLayoutManager(
            requireActivity(),
            LinearLayoutManager.VERTICAL,
            false
        )
        AnalyticsManager.getInstance().sendAnalytics("fragment_opened", TAG)
        binding.recyclerView.adapter = adapter
        // Runs after the adapter is attached, so the later setData call updates the visible list.
        getHistoryData()
        binding.llivDelete.setOnClickListener { showDeleteDialog() }
    }

    private fun getHistoryData() {
        val rootPath = Environment.getExternalStorageDirectory().absolutePath
        val filePath = "$rootPath/Fast Share"
        appFolder = File(filePath)
        // If the folder is missing, nothing is loaded and the views keep the visibility set by the
        // layout.
        if (appFolder.exists()) {
            getHistoryList(appFolder.absolutePath)
        }
    }

    fun getHistoryList(path: String) {
        // Each call creates its own single-thread executor. The shutdown below lets the queued
        // task finish and then releases the thread.
        val executor = Executors.newSingleThreadExecutor()
        executor.execute {
            val historyList = getFoldersFromPath(path)
            val removeList = ArrayList<HistoryModel>()
            // initHistory removes entries from historyList, so the names are walked over
            // a separate copy; removing from the list being indexed would shift later entries and
            // skip them.
            removeList.addAll(historyList)
            val size = removeList.size
            for (i in 0..<size) {
                initHistory(removeList[i].name, historyList)
            }
            activity?.runOnUiThread {
                // The fragment may have been detached while the scan ran. In that case the view
                // must not be touched.
                if (!isAdded) return@runOnUiThread
                applicationArrayList = historyList
                if (applicationArrayList.isNotEmpty()) {
                    binding.tvNoHistory.visibility = View.GONE
                    binding.recyclerView.visibility = View.VISIBLE
                    // Sorting compares names as strings. For example, "9", "10" and "2" sort as
                    // "9", "2", "10".
                    val sortedList = applicationArrayList.sortedByDescending { it.name }
                    binding.adFrame.visibility = View.VISIBLE
                    AdsManager.getInstance().apply {
                        loadNative(
                            binding.adFrame,
                            layoutInflater,
                            R.layout.native_ad_layout
                        )
                    }
                    adapter.setData(
                        sortedList, "smart_share_root_send",
                        "transfer"
                    )
                } else {
                    // An empty result hides both the ad and the list and shows the no-history text
                    // instead.
                    binding.adFrame.visibility = View.GONE
                    binding.tvNoHistory.visibility = View.VISIBLE
                    binding.recyclerView.visibility = View.GONE
                }
            }
        }
        executor.shutdown()
    }

    private fun getFoldersFromPath(path: String): ArrayList<HistoryModel> {
        val folder = File(path)
        if (folder.exists() && folder.isDirectory) {
            val now = System.currentTimeMillis()
            // Seeded from the current time. Collisions with earlier ids are handled by the retry
            // loop in generateRandomId.
            val random = Random(now)
            // Only directories qualify, and the one named "Backup" is skipped.
            val subdirectories = folder.listFiles { file ->
                file.isDirectory && file.name != "Backup"
            }
            val subdirectoryNames = ArrayList<HistoryModel>()
            // listFiles gives null on an I/O error, which leaves the result empty.
            if (subdirectories != null) {
                for (directory in subdirectories) {
                    val data = HistoryModel()
                    data.id = generateRandomId(random)
                    data.name = directory.name
                    data.checked = false
                    subdirectoryNames.add(data)
                }
            }
            return subdirectoryNames
        }
        // A missing path, or one that is not a directory, yields an empty list.
        return ArrayList()
    }

    /**
     * Draws again until the int is not yet in idSet, records it and widens it to Long. Uniqueness
     * holds only within this fragment instance.
     */
    private fun generateRandomId(random: Random): Long {
        synchronized(idSet) {
            var id: Int
            do {
                id = random.nextInt()
            } while (idSet.contains(id))
            idSet.add(id)
            return id.toLong()
        }
    }

    /**
     * Below method will determine how to deal with the click actions of each of the items populated in this fragment.
     *
     * @param position The actual position of selected item
     * @param ischecked Means item getting checked from list
     */
    override fun onItemClick(
        position: Int,
        ischecked: Boolean,
        count: Int,
        date: HistoryModel
    ) {
        if (ischecked) {
            deleteList.add(date)
        } else {
            deleteList.remove(date)
        }
        // The delete bar stays visible while at least one entry is ticked.
        if (deleteList.size > 0) {
            binding.topView.visibility = View.VISIBLE
            binding.llivDelete.visibility = View.VISIBLE
        } else {
            binding.llivDelete.visibility = View.GONE
            binding.topView.visibility = View.GONE
        }
    }

    private fun deleteHistories() {
        val deleteListSize = deleteList.size

        // Launches one coroutine per selected folder. The reads of deleteList all finish here on
        // the main thread before any completion can run its main-thread block and clear the list.
        for (i in 0..<deleteListSize) {
            Environment.getExternalStorageDirectory().absolutePath
            if (appFolder.exists()) {
                val folderPath = appFolder.absolutePath + "/" + deleteList[i].name
                val directory = File(folderPath)
                // Shown once per folder. The first completion to reach the main thread hides it.
                binding.progressBar.visibility = View.VISIBLE
                CoroutineScope(Dispatchers.IO).launch {
                    deleteFolderWithCoroutines(directory.absolutePath)
                }
            }
        }
    }

    /**
     * Deletes on IO, then switches to Main for the UI reset and reload. With three folders
     * selected, the list is therefore reset and reloaded three times.
     */
    private suspend fun deleteFolderWithCoroutines(folderPath: String) {
        withContext(Dispatchers.IO) {
            val folder = File(folderPath)
            if (folder.exists()) {
                // The Boolean result is ignored. A partial failure shows up only as a folder that
                // remains after the reload.
                folder.deleteRecursively()
            }

            withContext(Dispatchers.Main) {
                binding.progressBar.visibility = View.GONE
                binding.topView.visibility = View.GONE
                binding.llivDelete.visibility = View.GONE
                deleteList.clear()
                applicationArrayList = java.util.ArrayList()
                getHistoryList(appFolder.absolutePath) // get actual data list from the file directory
            }
        }
    }

    private fun showDeleteDialog() {
        val dialogBuilder =
            AlertDialog.Builder(requireActivity(), R.style.WideDialog)
        val dialogView: View = LayoutInflater.from(requireActivity())
            .inflate(R.layout.dialog_exit, null)
        dialogBuilder.setView(dialogView)
        val dialog = dialogBuilder.create()

        val title_tv = dialogView.findViewById<TextView>(R.id.title_tv)
        val text_view = dialogView.findViewById<TextView>(R.id.desc)
        val tvOK = dialogView.findViewById<TextView>(R.id.tv_ok)
        val tvCancel = dialogView.findViewById<TextView>(R.id.tv_cancel)
        val deleteListSize = deleteList.size
        AnalyticsManager.getInstance().sendAnalytics(
            "dialog_opened",
            "delete_history_dialog_opened_" + TAG
        )
        // Passed as the format argument for the plural. One item gives "", and two or more give
        // "s".
        val itemText: String = (if (deleteListSize > 1) "s" else "")
        title_tv.text = getString(R.string.delete_history)
        text_view.text = getString(R.string.arre_you_sure_you_want_to_delete_the_item_s, itemText)
        tvOK.text = getString(R.string.yes)
        tvCancel.text = getString(R.string.no)

        tvOK.setOnClickListener {
            // Dismisses the dialog before deletion starts, so the progress bar is not hidden
            // behind it.
            dialog.dismiss()
            AnalyticsManager.getInstance().sendAnalytics(
                "clicked",
                "btn_ok_delete_history_clicked_" + TAG
            )
            deleteHistories()
        }
        tvCancel.setOnClickListener {
            AnalyticsManager.getInstance().sendAnalytics(
                "clicked",
                "btn_canceled_delete_history_clicked_" + TAG
            )
            dialog.dismiss()
        }
        dialog.show()
    }

    /**
     * When the folder's text file is blank or unreadable, this removes every entry in dataList
     * whose name equals title. An exception is only logged, and the entry is kept.
     */
    private fun initHistory(title: String, dataList: ArrayList<HistoryModel>) {
        try {
            var history = readHistoryFile("smart_share_text.txt", title)
            if (history == null) history = ""
            Log.d(TAG, "generateNoteOnSD : history = $history")
            // Whitespace counts as blank, so a file holding only newlines also removes the entry.
            if (history.isBlank()) {
                dataList.removeIf {
                    it.name == title
                }
            }
        } catch (e: Exception) {
            Log.d(TAG, "Exception : initHistory = $e")
        }
    }

    /**
     * Reads smart_share_root_send/fileName inside the folder named by date, returning each line
     * followed by '\n'. It returns "" when that folder is absent. A missing file raises
     * FileNotFoundException, an IOException, so that case also gives "". On a read error midway,
     * the lines read so far are returned.
     */
    private fun readHistoryFile(fileName: String, date: String): String {
        val dir = "${Environment.getExternalStorageDirectory().absolutePath}/Fast Share"
        val fastShareFolder = File(dir)
        val rootSend = File(fastShareFolder, "$date/smart_share_root_send")
        return if (rootSend.exists()) {
            val file = File(rootSend, fileName)
            val text = StringBuilder()
            try {
                val br = BufferedReader(FileReader(file))
                br.use {
                    var line: String?
                    while (br.readLine().also { line = it } != null) {
                        text.append(line)
                        text.append('\n')
                    }
                }
            } catch (e: IOException) {
            }
            text.toString()
        } else {
            ""
        }
    }
}
