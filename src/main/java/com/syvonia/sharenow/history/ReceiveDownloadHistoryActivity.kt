/*
 * Lists the received-transfer history folders found under a Backup directory on external storage
 * and lets the user select and delete them. onCreate wires the adapter, and if Backup exists,
 * getHistoryList scans its subfolders on a worker thread. It drops entries whose text file is
 * blank or unreadable, then on the UI thread shows the rest sorted by name or shows the empty
 * state. Adapter callbacks to onItemClick build deleteList and totalCount, and the delete dialog
 * launches one coroutine per selected folder. The shared pendingDeletes counter lets the last
 * deletion to finish reset the selection and rescan.
 */
package com.syvonia.sharenow.history

import android.os.Bundle
import android.os.Environment
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.CheckBox
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.ralrivex.sharenow.databinding.ActivityDownloadReceiveHistoryBinding
import com.melriren.common.AnalyticsManager
import com.melriren.common.ads.AdsManager
import com.syvonia.share.now.R
import com.syvonia.sharenow.app.Activity
import com.syvonia.sharenow.history.adaptor.HistoryDateAdapter
import com.syvonia.sharenow.history.model.HistoryModel
import java.io.BufferedReader
import java.io.File
import java.io.FileReader
import java.io.IOException
import java.util.Random
import java.util.concurrent.Executors
import kotlin.io.deleteRecursively
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.cancel
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class ReceiveDownloadHistoryActivity : Activity(),HistoryDateAdapter.OnItemClickListener {
    lateinit var binding : ActivityDownloadReceiveHistoryBinding
    val TAG = "ReceiveDownloadHistoryActivity"
    /**
     * The adapter is built with the initial empty instance. Later scans reassign this field and
     * pass the adapter a sorted copy through setData instead.
     */
    var applicationArrayList: ArrayList<HistoryModel> = ArrayList()
    private lateinit var adapter :HistoryDateAdapter
    private lateinit var appFolder: File
    /**
     * Uses remove(Object) on uncheck, so removal depends on how HistoryModel compares instances.
     */
    var deleteList = ArrayList<HistoryModel>()
    /**
     * Running sum of the counts the adapter reports for checked items. It is shown in the dialog's
     * checkbox label and reset to 0 after a delete batch.
     */
    private var totalCount : Int = 0
    /**
     * Set from the dialog checkbox before deletion. True removes each whole entry folder; false
     * removes only its smart_share_root_receive subfolder.
     */
    var isDeleteFile = false
    lateinit var backupFolder: File
    /**
     * Holds every id handed out during this activity's life and is never cleared, so ids stay
     * unique across rescans.
     */
    private val idSet = mutableSetOf<Int>()
    /**
     * Main dispatcher, so code after withContext resumes on the UI thread. Cancelled in onDestroy
     * so finished deletions no longer touch views.
     */
    private val scope = CoroutineScope(SupervisorJob() + Dispatchers.Main)
    /**
     * Incremented in deleteHistories and decremented in the main-thread block of
     * deleteFolderWithCoroutines. Both run on the main thread, so no locking is used.
     */
    private var pendingDeletes = 0

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding =
            DataBindingUtil.setContentView(this, R.layout.activity_download_receive_history)
        AnalyticsManager.getInstance().sendAnalytics("activity_opened",TAG)
        adapter = HistoryDateAdapter(
            applicationArrayList,
            this@ReceiveDownloadHistoryActivity,
            this
        )
        binding.recyclerView.layoutManager = LinearLayoutManager(
            this@ReceiveDownloadHistoryActivity,
            RecyclerView.VERTICAL, false
        )


        binding.ivClose.setOnClickListener {
            onBackPressedDispatcher.onBackPressed()
        }
        binding.recyclerView.adapter = adapter


        // The Backup folder under this root holds one subfolder per history entry.
        appFolder = File(Environment.getExternalStorageDirectory().absolutePath + "/Fast Share")

        backupFolder = File(appFolder.absolutePath + "/Backup")


        // When Backup is missing nothing is loaded, and the views keep the visibility the layout
        // gives them.
        if (backupFolder.exists()) {
            getHistoryList(backupFolder.absolutePath)
        }
        binding.llivDelete.setOnClickListener {
            showDeleteDialog()
        }

    }



    override fun onDestroy() {
        scope.cancel()
        super.onDestroy()
    }

    fun getHistoryList(appFolder:String){
        // A new executor is created per call. The shutdown below still lets the queued task run,
        // then frees the thread.
        val executor = Executors.newSingleThreadExecutor()
        executor.execute {
            applicationArrayList = getFoldersFromPath(appFolder)
            // Iterates a copy because initHistory removes entries from applicationArrayList.
            // Removing while iterating that same list would throw ConcurrentModificationException.
            val tempList: ArrayList<HistoryModel> = ArrayList()
            tempList.addAll(applicationArrayList)
            tempList.forEachIndexed { _, historyModel ->
                initHistory(historyModel.name,applicationArrayList)
            }
            runOnUiThread {
                if (applicationArrayList.isNotEmpty()) {
                    binding.tvNoHistory.visibility = View.GONE
                    binding.recyclerView.visibility = View.VISIBLE
                    // Descending by folder name: folders "a", "c", "b" display as c, b, a.
                    val modifyList =
                        applicationArrayList.sortedByDescending { file -> file.name }
                    binding.adFrame.visibility = View.VISIBLE
                    adapter.setData(modifyList,"smart_share_root_receive",
                        "backup"
                    )
                    AdsManager.getInstance().loadNative(
                        binding.adFrame,
                        layoutInflater,
                        R.layout.native_ad_layout
                    )
                } else {

                    binding.adFrame.visibility = View.GONE
                    binding.tvNoHistory.visibility = View.VISIBLE
                    binding.recyclerView.visibility = View.GONE

                }
            }
        }
        executor.shutdown()


    }

    /**
     * Only direct subdirectories not named "Backup" become entries; plain files are ignored. A
     * null from listFiles gives an empty list.
     */
    private fun getFoldersFromPath(path: String): ArrayList<HistoryModel> {
        val directory = File(path)

        return if (directory.exists() && directory.isDirectory) {
            // Uniqueness comes from idSet, not from this seed.
            val random = Random(System.currentTimeMillis()) // Local Random instance
            val folders = directory.listFiles { file ->
                file.isDirectory && file.name != "Backup"
            }
            (folders?.map { folder ->
                HistoryModel().apply {
                    id = generateRandomId(random) // Use local random
                    name = folder.name
                    checked = false
                }
            } ?: ArrayList()) as ArrayList<HistoryModel>
        } else {
            ArrayList()
        }
    }

    /**
     * Draws ints until one is not in idSet, records it, then widens it to Long.
     */
    private fun generateRandomId(random: Random): Long {
        var id: Int
        do {
            id = random.nextInt()
        } while (idSet.contains(id)) // Ensure uniqueness
        idSet.add(id)
        return id.toLong()
    }

    /**
     * Called by the adapter on each checkbox toggle; count is added or subtracted so totalCount
     * matches the selection. Delete controls show only while deleteList is non-empty.
     */
    override fun onItemClick(position: Int, ischecked: Boolean, count: Int, date: HistoryModel) {
        if (ischecked){
            totalCount += count
            deleteList.add(date)
        }else{
            totalCount -= count
            deleteList.remove(date)
        }
        if (deleteList.size>0){
            binding.topView.visibility = View.VISIBLE
            binding.llivDelete.visibility = View.VISIBLE
        }else{
            binding.llivDelete.visibility = View.GONE
            binding.topView.visibility = View.GONE
        }
    }
    /**
     * Schedules deletions only when Backup exists. Otherwise nothing launches, the progress bar
     * stays hidden and pendingDeletes stays 0.
     */
    private fun deleteHistories() {
        for (i in deleteList.indices){
            val appFolder: File = File(Environment.getExternalStorageDirectory().absolutePath + "/Fast Share")
            val backupFolder: File = File(appFolder.absolutePath + "/Backup")
            if (backupFolder.exists()) {
                val folder = File(backupFolder.absolutePath + "/" + deleteList[i].name)
                binding.progressBar.visibility = View.VISIBLE
                // Each selected folder is deleted in its own coroutine. The last one to finish
                // clears deleteList and reloads the list.
                pendingDeletes++
                scope.launch {
                    // launch on Dispatchers.Main is dispatched later, so this loop finishes every
                    // increment before any coroutine's completion block runs. This stops the
                    // counter from reaching 0 early.
                    deleteFolderWithCoroutines(folder.absolutePath)
                }
            }
        }

    }


    private suspend fun deleteFolderWithCoroutines(folderPath: String) {
        withContext(Dispatchers.IO) {
            val mainFolder = File(folderPath)
            // The leading slash still resolves as a child: ".../Backup/X" becomes
            // ".../Backup/X/smart_share_root_receive".
            val file = File(folderPath, "/smart_share_root_receive")
            if (isDeleteFile){
                if (mainFolder.exists()) {
                    mainFolder.deleteRecursively()
                }
            }else{
                // Once this subfolder is gone, readHistoryFile returns "" for the entry, so the
                // rescan drops it even though the entry folder remains.
                if (file.exists()) {
                    file.deleteRecursively()
                }
            }

            // Switch to the main thread to update the UI
            withContext(Dispatchers.Main) {
                // With three folders selected the counter starts at 3. The first two finishers
                // bring it to 2 and 1 and return; the third reaches 0 and runs the reset.
                if (--pendingDeletes > 0) return@withContext
                AdsManager.getInstance().showInterstitial(this@ReceiveDownloadHistoryActivity) { }
                    binding.progressBar.visibility = View.GONE
                    binding.topView.visibility = View.GONE
                    binding.llivDelete.visibility = View.GONE
                    deleteList.clear()
                    totalCount = 0
                    // Starts from a fresh list and rescans Backup to rebuild the display from what
                    // is left on disk.
                    applicationArrayList = ArrayList()
                    getHistoryList(backupFolder.absolutePath)

            }
        }
    }


    private fun   showDeleteDialog(){
        val builder = AlertDialog.Builder(this,R.style.WideDialog)
        val inflater = LayoutInflater.from(this)
        val dailogView = inflater.inflate(R.layout.dialog_exit, null)
        builder.setView(dailogView)
        val dialog = builder.create()
        // Non-cancellable, so only Yes or No closes the dialog.
        dialog.setCancelable(false)
        val title = dailogView.findViewById<TextView>(R.id.title_tv)
        val desc = dailogView.findViewById<TextView>(R.id.desc)
        val ok = dailogView.findViewById<TextView>(R.id.tv_ok)
        val cancel = dailogView.findViewById<TextView>(R.id.tv_cancel)
        val checkBox = dailogView.findViewById<CheckBox>(R.id.checkBoxDeleteFile)
        checkBox.visibility = View.VISIBLE
        // The label ends with the selected total, e.g. "(5)" when checked items report 5 in all.
        checkBox.text = "${resources?.getText(R.string.delete_file_also)} (${totalCount})"
        // "item" for one selected entry, "items" for two or more.
        val is_ = if (deleteList.size>1) "s" else ""
        title.text = "Delete History"
        desc.text = "Are you sure you want to delete the item$is_?"
        ok.text = "Yes"
        cancel.text = "No"
        ok.setOnClickListener {
            // Captured before deleteHistories, whose coroutines read isDeleteFile to choose what
            // to remove.
            isDeleteFile = checkBox.isChecked
            dialog.dismiss()
            AnalyticsManager.getInstance().sendAnalytics("clicked","btn_ok_delete_history")
            deleteHistories()
        }
        cancel.setOnClickListener {
            AnalyticsManager.getInstance().sendAnalytics("clicked","btn_canceled_delete_history")
            dialog.dismiss()
        }

        val window = dialog.window
        window?.setLayout(ViewGroup.LayoutParams.MATCH_PARENT,ViewGroup.LayoutParams.MATCH_PARENT)
        dialog.show()
    }
    /**
     * Removes every model with this name when the history text is blank, missing, or reading it
     * threw.
     */
    private fun initHistory(date:String, list: ArrayList<HistoryModel>) {
        var history = ""
        history = try {
            readHistoryFile("smart_share_text.txt",date)
        } catch (e: Exception) {
            ""
        }
        Log.d("generateNoteOnSD", "Home : history = $history")
        if (history.isBlank()){
            list.removeIf { it.name == date }
        }
    }




    /**
     * Rebuilds the file line by line, adding '\n' after each, so lines "a" and "b" give "a\nb\n".
     * Returns "" when the folder is missing or an IOException occurs, which covers a missing file.
     */
    private fun readHistoryFile(fileName: String,date: String): String {
        val appFolder: File = File(Environment.getExternalStorageDirectory().absolutePath + "/Fast Share")
        val backupFolder: File = File(appFolder.absolutePath+"/Backup")
        val folder = File(backupFolder, "$date/smart_share_root_receive")
        if (!folder.exists()) return ""
        val file = File(folder, fileName)
        val stringBuilder = StringBuilder()
        try {
            val br = BufferedReader(FileReader(file))
            br.use {
                var line: String?=null
                while ((br.readLine().also { line = it }) != null) {
                    stringBuilder.append(line).append('\n')
                }
            }
            return stringBuilder.toString()
        } catch (e: IOException) {
        }
        return ""
    }
}
