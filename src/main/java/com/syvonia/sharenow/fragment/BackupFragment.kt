/*
 * Builds a screen whose data-bound layout is inflated in onCreateView and then used by
 * onViewCreated to load a native ad and attach four button handlers, each of which logs an
 * analytics event and opens another screen. On every resume, a background thread walks onResume →
 * haveHistory → getHistoryList → initHistory → readHistoryFile over the subfolders of "Fast
 * Share/Backup" in external storage. It shows the history button only if some subfolder holds a
 * non-empty text file, and otherwise hides it. Analytics events mark both opening and destruction.
 */
package com.syvonia.sharenow.fragment

import android.content.Intent
import android.os.Bundle
import android.os.Environment
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import com.ralrivex.sharenow.databinding.FragmentBackupBinding
import com.melriren.common.AnalyticsManager
import com.melriren.common.Utils.RemoteConfigUtils
import com.melriren.common.ads.AdsManager
import com.syvonia.share.now.R
import com.syvonia.sharenow.activity.RestoreDriveDataActivity
import com.syvonia.sharenow.activity.clone.NewContentSharingActivity
import com.syvonia.sharenow.history.ReceiveDownloadHistoryActivity
import com.syvonia.sharenow.util.AppUtils
import java.io.BufferedReader
import java.io.File
import java.io.FileReader
import java.io.IOException
import java.util.concurrent.ExecutorService
import java.util.concurrent.Executors

class BackupFragment : Fragment() {

    private val TAG = BackupFragment::class.simpleName
    /**
     * Set in onCreateView; every later access uses safe calls, so a null binding silently skips
     * the work instead of crashing.
     */
    private var binding: FragmentBackupBinding? = null


    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_backup, container, false)
        return binding!!.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        AnalyticsManager.getInstance().sendAnalytics("fragment_open", TAG)

        // A remote value of exactly 1 selects the newer loader and layout; any other value,
        // including 0, falls back to the older pair.
        if (RemoteConfigUtils.nativeAdValue == 1) {
            AdsManager.getInstance().loadNativeNew(
                binding?.adFrame,
                layoutInflater,
                R.layout.native_ad_layout_new
            )
        } else {
            AdsManager.getInstance().loadNative(
                binding?.adFrame,
                layoutInflater,
                R.layout.native_ad_layout
            )
        }

        // Runs after onCreateView has assigned binding, so the buttons exist when listeners are
        // attached.
        clickListener()
    }

    private fun clickListener() {
        binding?.btnPCConnection?.setOnClickListener {
            AnalyticsManager.getInstance().sendAnalytics("clicked", "btn_connect_to_pc_$TAG")
            AppUtils.startWebShareActivity(requireActivity(), false, false)
        }

        binding?.btnUploadToGoogle?.setOnClickListener {
            AnalyticsManager.getInstance().sendAnalytics("clicked", "btn_file_upload_to_drive_$TAG")
            startActivity(
                Intent(requireActivity(), NewContentSharingActivity::class.java)
                    .putExtra("upload_drive", "upload_on_drive")
            )
        }

        binding?.btnDownloadFromGoogle?.setOnClickListener {
            AnalyticsManager.getInstance().sendAnalytics("clicked", "btn_restore_from_drive_$TAG")
            startActivity(Intent(requireActivity(), RestoreDriveDataActivity::class.java))
        }

        binding?.btnContentHistory?.setOnClickListener {
            AnalyticsManager.getInstance().sendAnalytics("clicked", "btn_history_$TAG")
            startActivity(
                Intent(requireActivity(), ReceiveDownloadHistoryActivity::class.java)
                    .putExtra("history", true)
            )
        }
    }

    override fun onResume() {
        super.onResume()

        // The scan does file I/O, so it runs off the main thread; calling shutdown right after
        // submitting still lets the queued task finish before the thread ends.
        val executorService: ExecutorService = Executors.newSingleThreadExecutor()
        executorService.execute {
            val haveHistory = haveHistory()
            // If the fragment has been detached, activity is null and the visibility update is
            // skipped.
            activity?.runOnUiThread {
                // Check if the binding is initialized before accessing its properties
                binding?.btnContentHistory?.visibility = if (haveHistory) View.VISIBLE else View.GONE
            }
        }
        executorService.shutdown()
    }

    /**
     * Returns true at the first folder whose history file has content. It iterates over a copy
     * because initHistory removes entries from folders, and removing from the list being looped
     * over would throw ConcurrentModificationException.
     */
    private fun getHistoryList(appFolder: String): Boolean {
        val folders = getFoldersFromPath(appFolder)
        val folderList = ArrayList<String>()
        folderList.addAll(folders)
        for (folder in folderList) {
            if (initHistory(folder, folders)) {
                return true
            }
        }
        return false
    }

    /**
     * Any exception from reading leaves history as "", so that folder counts as having no history;
     * the return value is true whenever at least one character was read.
     */
    private fun initHistory(date: String, folders: ArrayList<String>): Boolean {
        var history: CharSequence = ""
        try {
            history = readHistoryFile("smart_share_text.txt", date)
        } catch (e: Exception) {
        }
        Log.d("generateNoteOnSD", "Home : history = $history")
        if (history.isBlank()) {
            folders.remove(date)
        }
        return history.isNotEmpty()
    }

    /**
     * Reads <external storage>/Fast Share/Backup/<date>/smart_share_root_receive/<fileName>. It
     * returns "" when that directory is missing or on any IOException, such as a missing file.
     * Each line gets a trailing newline, so a file with lines "a" and "b" yields "a\nb\n".
     */
    private fun readHistoryFile(fileName: String, date: String): String {
        val absolutePath = Environment.getExternalStorageDirectory().absolutePath
        val directory = File("$absolutePath/Fast Share")

        val historyDirectory = File("${directory.absolutePath}/Backup")
        val myDir = File(historyDirectory, "$date/smart_share_root_receive")
        if (!myDir.exists()) return ""
        val file = File(myDir, fileName)
        val text = StringBuilder()
        try {
            val br = BufferedReader(FileReader(file))
            var line: String?
            while (br.readLine().also { line = it } != null) {
                text.append(line)
                text.append('\n')
            }
            br.close()
            return text.toString()
        } catch (e: IOException) {
        }
        return ""

    }
    /**
     * Lists only the direct subdirectories, skipping any named "Backup". An empty list comes back
     * when the path is not a directory or when listFiles returns null.
     */
    private fun getFoldersFromPath(path: String): ArrayList<String> {
        val directory = File(path)

        // Check if the directory exists and is a directory
        if (directory.exists() && directory.isDirectory) {
            // Get the list of files and directories in the directory
            val folders = directory.listFiles { file -> file.isDirectory && file.name!="Backup" }

            // Extract the names of the directories from the File array
            val names = ArrayList<String>()
            folders?.mapTo(names) { it.name }

            return names
        }

        return ArrayList()
    }

    /**
     * The Backup folder's subfolder names become the date argument that readHistoryFile appends
     * under the same Backup folder; if the folder is absent, the result is false without any scan.
     */
    private fun haveHistory(): Boolean {
        val absolutePath = Environment.getExternalStorageDirectory().absolutePath
        val directory = File("$absolutePath/Fast Share")

        val historyFolder = File("${directory.absolutePath}/Backup")
        if (historyFolder.exists()) {
            if (getHistoryList(historyFolder.absolutePath)){
                return true
            }
        }
        return false
    }

    override fun onDestroy() {
        // Logged before super.onDestroy so the event is sent while the fragment is still being
        // torn down.
        AnalyticsManager.getInstance().sendAnalytics("fragment_closed", TAG)
        super.onDestroy()
    }
}
