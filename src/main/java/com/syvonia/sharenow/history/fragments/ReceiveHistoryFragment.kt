/*
 * Lists the received-transfer history kept as subfolders of a "Fast Share" folder on external
 * storage, and deletes the entries the user selects. onViewCreated builds the adapter and starts
 * getHistoryData, which scans the folders on a background thread, drops those whose text history
 * file is blank or unreadable, and hands a sorted list to the adapter on the UI thread. Adapter
 * callbacks collect the selection in deleteList and totalCount. The delete dialog sets
 * isDeleteFile, then deleteHistories removes the folders in a coroutine, clears the selection and
 * rescans. applicationArrayList is reassigned on the worker thread and read on the UI thread.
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
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.ralrivex.sharenow.databinding.FragmentReceiveHistoryBinding
import com.melriren.common.AnalyticsManager
import com.melriren.common.ads.AdsManager
import com.syvonia.share.now.R
import com.syvonia.sharenow.history.adaptor.HistoryDateAdapter
import com.syvonia.sharenow.history.model.HistoryModel
import java.io.BufferedReader
import java.io.File
import java.io.FileReader
import java.io.IOException
import java.util.ArrayList
import java.util.Random
import java.util.concurrent.Executors
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class ReceiveHistoryFragment : Fragment(), HistoryDateAdapter.OnItemClickListener {
    lateinit var binding: FragmentReceiveHistoryBinding
    private lateinit var adapter: HistoryDateAdapter
    lateinit var appFolder: File
    val TAG = "ReceiveHistoryFragment"
    var flagInitiated = false

    /**
     * Replaced with a new list on every scan rather than changed in place; the adapter receives a
     * sorted copy through setData.
     */
    var applicationArrayList: ArrayList<HistoryModel> = ArrayList<HistoryModel>()

    /**
     * Entries checked in the adapter. Unchecking removes one matching entry by equals, and the
     * list is cleared after a deletion finishes.
     */
    var deleteList = ArrayList<HistoryModel>()
    /**
     * Every id handed out by generateRandomId in this fragment. It is never cleared, so ids stay
     * distinct across rescans too.
     */
    private val idSet = mutableSetOf<Int>()
    /**
     * Copied from the dialog checkbox just before deleteHistories: true deletes whole folders,
     * false deletes only their smart_share_root_receive subfolder.
     */
    var isDeleteFile = false
    /**
     * Sum of the count values of the checked entries, shown in the dialog checkbox label and reset
     * to 0 after a deletion.
     */
    private var totalCount: Int = 0


    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {

        binding = FragmentReceiveHistoryBinding.inflate(layoutInflater, container, false)

        return binding.root

    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // The adapter must exist before getHistoryData, because the background scan calls
        // adapter.setData when it finishes.
        adapter = HistoryDateAdapter(applicationArrayList, requireActivity(), this)

        binding.recyclerView.layoutManager = LinearLayoutManager(requireActivity(),RecyclerView.VERTICAL,false)
        AnalyticsManager.getInstance()
            .sendAnalytics("fragment_opened", TAG)
        binding.recyclerView.adapter = adapter
        getHistoryData()
        binding.llivDelete.setOnClickListener {
            showDeleteDialog()
        }

    }
    override fun onAttach(context: Context) {
        super.onAttach(context)
        flagInitiated = true

    }

    fun getHistoryData() {
        val rootPath = Environment.getExternalStorageDirectory().absolutePath
        // If this folder is missing no scan runs, and the views keep their layout defaults.
        appFolder = File("$rootPath/Fast Share")
        if (appFolder.exists()) {
            getHistoryList(appFolder.absolutePath)
        }
    }

    fun getHistoryList(appFolder: String) {

        // Each call makes its own executor; shutdown below still lets the queued task run, then
        // the thread ends.
        val executor = Executors.newSingleThreadExecutor()
        executor.execute {
            applicationArrayList = getFoldersFromPath(appFolder)

            // initHistory removes items from applicationArrayList, so the loop walks this copy to
            // avoid changing the list it iterates.
            val arrayList = ArrayList<HistoryModel>()
            arrayList.addAll(applicationArrayList)

            for (index in arrayList.indices) {
                initHistory(
                    arrayList[index].name,
                    applicationArrayList
                )
            }

            activity?.runOnUiThread {
                // The scan can finish after the fragment is detached; returning here keeps binding
                // and layoutInflater from being touched then.
                if (!isAdded) return@runOnUiThread

                if (applicationArrayList.isNotEmpty()) {
                    binding.tvNoHistory.visibility = View.GONE
                    binding.recyclerView.visibility = View.VISIBLE

                    // Names are compared as strings, so a folder "2" is listed before a folder
                    // "10".
                    val sortedList = applicationArrayList.sortedByDescending { it.name }

                    binding.adFrame.visibility = View.VISIBLE
                    AdsManager.getInstance()
                        .loadNative(
                            binding.adFrame,
                            layoutInflater,
                            R.layout.native_ad_layout
                        )

                    adapter.setData(
                        sortedList,
                        "smart_share_root_receive",
                        "transfer"
                    )

                } else {
                    binding.tvNoHistory.visibility = View.VISIBLE
                    binding.adFrame.visibility = View.GONE
                    binding.recyclerView.visibility = View.GONE

                }

            }
        }
        executor.shutdown()
    }

    private fun getFoldersFromPath(path: String): ArrayList<HistoryModel> {
        val directory = File(path)
        val folders = ArrayList<HistoryModel>()

        if (directory.exists() && directory.isDirectory) {
            // Only subdirectories are kept, except one named exactly "Backup"; listFiles may
            // return null, which yields an empty list.
            val listFiles = directory.listFiles { file ->
                file.isDirectory && file.name != "Backup"
            }

            val random = Random(System.currentTimeMillis())

            listFiles?.forEach { folder ->
                val zipFile = HistoryModel().apply {
                    setId(generateRandomId(random))
                    this.name = folder.name
                    setChecked(false)
                }
                folders.add(zipFile)
            }
        }

        return folders
    }

    /**
     * Draws until it finds an Int not yet in idSet, records it and widens it to Long.
     */
    private fun generateRandomId(random: Random): Long {
        var newId: Int
        do {
            newId = random.nextInt()
        } while (idSet.contains(newId))

        idSet.add(newId)
        return newId.toLong()
    }


    /**
     * Example: checking entries with counts 3 and 5 makes totalCount 8, and unchecking the first
     * leaves 5.
     */
    override fun onItemClick(
        position: Int,
        ischecked: Boolean,
        count: Int,
        date: HistoryModel
    ) {

        if (ischecked) {
            totalCount += count
            deleteList.add(date)

        } else {
            deleteList.remove(date)
            totalCount -= count
        }
        // The top bar and delete button stay visible while at least one entry is selected.
        if (deleteList.size > 0) {
            binding.topView.visibility = View.VISIBLE
            binding.llivDelete.visibility = View.VISIBLE
        } else {
            binding.llivDelete.visibility = View.GONE
            binding.topView.visibility = View.GONE
        }
    }

    private fun deleteHistories() {
        val folderPaths = ArrayList<String>()
        // A path is collected only when the base folder exists, so with no folder nothing is
        // deleted and the progress bar never appears.
        for (index in deleteList.indices) {
            val rootPath = Environment.getExternalStorageDirectory().absolutePath
            val appFolder = File("$rootPath/Fast Share")
            if (appFolder.exists()) {

                val folderToDelete =
                    File(appFolder.absolutePath + "/" + deleteList[index].name)
                binding.progressBar.visibility = View.VISIBLE
                // Paths are collected here; one coroutine deletes them all and reloads the list
                // once when it finishes.
                folderPaths.add(folderToDelete.absolutePath)

            }

        }
        if (folderPaths.isNotEmpty()) {
            // Folders are deleted one after another, each on the IO dispatcher; the Main block
            // runs only after every path has been handled.
            GlobalScope.launch {
                for (path in folderPaths) {
                    deleteFolderWithCoroutines(path)
                }
                withContext(Dispatchers.Main) {
                    binding.progressBar.visibility = View.GONE
                    binding.topView.visibility = View.GONE
                    binding.llivDelete.visibility = View.GONE
                    deleteList.clear()
                    totalCount = 0
                    applicationArrayList =  ArrayList()
                    // Rescans through the appFolder field that getHistoryData set, so entries now
                    // without a text history drop out of the list.
                    getHistoryList(appFolder.absolutePath)

                }
            }
        }


    }

    private suspend fun deleteFolderWithCoroutines(folderPath: String) {
        withContext(Dispatchers.IO) {
            val folder = File(folderPath)
            // The child path starts with a slash, but File still resolves it under folderPath.
            val file = File(folderPath, "/smart_share_root_receive")
            // Either the whole date folder including received files, or only its history data
            if (isDeleteFile) {
                if (folder.exists()) {
                    folder.deleteRecursively()
                }
            } else {
                if (file.exists()) {
                    file.deleteRecursively()
                }
            }
        }
    }

    private fun showDeleteDialog() {

        val alertDialogBuilder =
            androidx.appcompat.app.AlertDialog.Builder(requireActivity(), R.style.WideDialog)
        val inflater = LayoutInflater.from(requireActivity())
        val dialogView: View = inflater.inflate(R.layout.dialog_exit, null)
        alertDialogBuilder.setView(dialogView)
        val alertDialog = alertDialogBuilder.create()
        val tvTitle = dialogView.findViewById<TextView>(R.id.title_tv)
        val tvDesc = dialogView.findViewById<TextView>(R.id.desc)
        val ok = dialogView.findViewById<TextView>(R.id.tv_ok)
        val no = dialogView.findViewById<TextView>(R.id.tv_cancel)
        val checkBoxDeleteFile = dialogView.findViewById<android.widget.CheckBox>(
            R.id.checkBoxDeleteFile
        )
        checkBoxDeleteFile.visibility = View.VISIBLE

        // Example: with two entries of counts 3 and 5 checked, the label ends with "(8)".
        checkBoxDeleteFile.text = "${context?.resources?.getText(R.string.delete_file_also)} ($totalCount)"

        AnalyticsManager.getInstance()
            .sendAnalytics(TAG, "delete_history_dialog_opened")
        // Fills the placeholder in the description string with "s" when more than one entry is
        // selected.
        val pluralSuffix = if (deleteList.size > 1) "s" else ""
        tvTitle.text = getString(R.string.delete_history)
        tvDesc.text =
            getString(R.string.arre_you_sure_you_want_to_delete_the_item_s, pluralSuffix)
        ok.text = getString(R.string.yes)
        no.text = getString(R.string.no)


        ok.setOnClickListener {
            // Read before deleteHistories so the deletion mode matches the dialog at the moment of
            // confirming.
            isDeleteFile = checkBoxDeleteFile.isChecked
            alertDialog.dismiss()
            AnalyticsManager.getInstance().sendAnalytics(
                "clicked",
                "btn_ok_delete_history_clicked"
            )
            deleteHistories()
        }
        no.setOnClickListener {
            AnalyticsManager.getInstance().sendAnalytics(
                "clicked",
                "btn_canceled_delete_history_clicked"
            )
            alertDialog.dismiss()
        }
        alertDialog.show()
    }


    /**
     * Any exception leaves receivedText empty, so an entry whose file is missing or unreadable is
     * removed like one with blank text; removeIf drops every entry with that name.
     */
    private fun initHistory(date: String, list: ArrayList<HistoryModel>) {
        lateinit var receivedText: String
        receivedText = ""
        try {

            receivedText = readHistoryFile(
                "smart_share_text.txt",
                date
            )

        } catch (_: Exception) {
        }
        Log.d("generateNoteOnSD", "Home : history = $receivedText")
        if (receivedText.isBlank()) {
            list.removeIf { it -> it.name == date }
        }
    }

    /**
     * Returns the file's lines with a newline after each, so a file holding "a" and "b" on two
     * lines gives "a\nb\n". It returns "" when the folder is missing or reading throws an
     * IOException, which includes a missing file.
     */
    private fun readHistoryFile(fileName: String, date: String): String {
        val rootPath = Environment.getExternalStorageDirectory().absolutePath
        val appFolder = File("$rootPath/Fast Share")
        val folder = File(appFolder, "$date/smart_share_root_receive")

        if (!folder.exists()) return ""
        val receiveFile = File(folder, fileName)

        val text = StringBuilder()

        try {
            val br = BufferedReader(FileReader(receiveFile))
            br.use {
                var line: String?
                while (br.readLine().also { line = it } != null) {
                    text.append(line)
                    text.append('\n')
                }
            }
            return text.toString()
        } catch (_: IOException) {
        }
        return ""
    }
}
