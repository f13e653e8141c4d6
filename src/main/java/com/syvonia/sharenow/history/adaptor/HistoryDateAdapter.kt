package com.syvonia.sharenow.history.adaptor

import android.app.Activity
import android.content.Intent
import android.os.Environment
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.ralrivex.sharenow.databinding.ListHistoryDateBinding
import com.syvonia.share.now.R
import com.syvonia.sharenow.activity.clone.NewContentSharingActivity
import com.syvonia.sharenow.history.model.HistoryModel
import java.io.File

/**
 * One card per dated history folder. The card is filled from the folder's log,
 * <rootFolder>/smart_share_text.txt (comma-separated "key:value" pairs: Date, Time, device, action,
 * Images, Videos, Music, Apps, Files), and <rootFolder>/info.txt ("To" or "From"). The tick selects
 * the date for deletion; "view detail" opens its received items in NewContentSharingActivity.
 */
class HistoryDateAdapter(
    private var list: ArrayList<HistoryModel>,
    private val activity: Activity,
    private val listener: OnItemClickListener
) : RecyclerView.Adapter<HistoryDateAdapter.ViewHolder>() {

    private var rootFolder = ""

    /** "backup" reads the dates under Fast Share/Backup, anything else those under Fast Share. */
    private var type = ""

    interface OnItemClickListener {
        /** count is the number of items the date's log lists. */
        fun onItemClick(position: Int, ischecked: Boolean, count: Int, date: HistoryModel)
    }

    fun setData(data: List<HistoryModel>, rootFolder: String, type: String) {
        list = ArrayList(data)
        this.rootFolder = rootFolder
        this.type = type
        notifyDataSetChanged()
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder =
        ViewHolder(ListHistoryDateBinding.inflate(LayoutInflater.from(parent.context), parent, false))

    override fun getItemCount(): Int = list.size

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val model = list[position]
        val binding = holder.binding
        val logFolder = File(dateFolder(model.name), rootFolder)
        val action = readFile(File(logFolder, "info.txt")).trim()
        var count = 0

        binding.tvDate.text = model.name
        binding.tvTime.text = ""
        binding.tvDeviceName.text = ""
        binding.tvTo.text = "$action :"
        binding.tvHistory.text = activity.getString(if (action.equals("to", true)) R.string.send else R.string.text_receive)
        for (card in listOf(binding.cardPhotos, binding.cardVideos, binding.cardMusic, binding.cardApplications, binding.cardFiles)) {
            card.visibility = View.GONE
        }
        for (entry in readFile(File(logFolder, "smart_share_text.txt")).replace("\n", "").split(",")) {
            val value = entry.substringAfter(":", "")
            when (entry.substringBefore(":")) {
                "Date" -> binding.tvDate.text = activity.getString(R.string.text_sortByDate) + ":" + value
                "Time" -> binding.tvTime.text = activity.getString(R.string.time) + value
                "device" -> binding.tvDeviceName.text = value
                "Images" -> count += showCard(binding.cardPhotos, binding.tvPhotosTitle, binding.tvPhotosDesc, value, R.string.images, R.string._image)
                "Videos" -> count += showCard(binding.cardVideos, binding.tvVideoTitle, binding.tvVideoDesc, value, R.string.videos, R.string._video)
                "Music" -> count += showCard(binding.cardMusic, binding.tvMusicTitle, binding.tvMusicDesc, value, R.string.text_music, R.string._music)
                "Apps" -> count += showCard(binding.cardApplications, binding.tvApplicationsTitle, binding.tvApplicationsDesc, value, R.string.applications, R.string.apps)
                "Files" -> count += showCard(binding.cardFiles, binding.tvFilesTitle, binding.tvFilesDesc, value, R.string.text_files, R.string.files)
            }
        }
        binding.tvCount.text = "$count ${activity.getString(R.string.items)}"

        // Sent items are not kept on this phone, so only a receive log has details to open.
        binding.cardViewDetail.visibility = if (action.equals("to", true)) View.GONE else View.VISIBLE
        binding.tvViewDetail.setText(R.string.view_detail)
        binding.cardViewDetail.setOnClickListener {
            activity.startActivity(
                Intent(activity, NewContentSharingActivity::class.java)
                    .putExtra("history", true)
                    .putExtra("date", model.name)
                    .putExtra("type", type)
            )
        }

        binding.ivDeleteCheck.setImageResource(if (model.checked) R.drawable.ic_check_tick else R.drawable.ic_uncheck_tick)
        binding.ivDeleteCheck.setOnClickListener {
            model.checked = !model.checked
            binding.ivDeleteCheck.setImageResource(if (model.checked) R.drawable.ic_check_tick else R.drawable.ic_uncheck_tick)
            listener.onItemClick(holder.bindingAdapterPosition, model.checked, count, model)
        }
    }

    /** Shows the card when the log's count is a positive number, and returns that count. */
    private fun showCard(card: View, title: TextView, desc: TextView, value: String, titleRes: Int, descRes: Int): Int {
        val number = value.trim().toIntOrNull() ?: 0
        if (number > 0) {
            card.visibility = View.VISIBLE
            title.setText(titleRes)
            desc.text = number.toString() + activity.getString(descRes)
        }
        return number
    }

    private fun dateFolder(date: String): File {
        val appFolder = File(Environment.getExternalStorageDirectory(), "Fast Share")
        return if (type == "backup") File(appFolder, "Backup/$date") else File(appFolder, date)
    }

    /** The file's text, or "" when it is missing or unreadable. */
    private fun readFile(file: File): String = try {
        if (file.isFile) file.readText() else ""
    } catch (e: Exception) {
        ""
    }

    class ViewHolder(val binding: ListHistoryDateBinding) : RecyclerView.ViewHolder(binding.root)
}
