/*
 * Shows a modal audio-player dialog backed by one ExoPlayer that lives in the companion object, so
 * the dialog, its button handlers, SeekBarUpdater and pauseAudioPlayer all read the same player
 * and view fields. showAudioPlayerDialog builds the views, creates the player and resolves the
 * path, and loadAudio queues the file to start playing and loop. While the player reports it is
 * playing, SeekBarUpdater refreshes the bar and time labels every 100 ms. Closing the dialog
 * releases the player and sets it to null, which turns every later handler, the updater and
 * pauseAudioPlayer into no-ops.
 */
package com.melriren.common.Utils

import android.content.ContentValues
import android.content.Context
import android.net.Uri
import android.util.Log
import android.view.LayoutInflater
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.SeekBar
import android.widget.TextView
import android.widget.Toast
import androidx.appcompat.app.AlertDialog
import com.google.android.exoplayer2.ExoPlayer
import com.google.android.exoplayer2.MediaItem
import com.google.android.exoplayer2.PlaybackException
import com.google.android.exoplayer2.Player
import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.melriren.common.AnalyticsManager
import com.melriren.common.FileUtils
import com.melriren.common.R
import java.io.File
import java.text.SimpleDateFormat
import java.util.TimeZone

class DialogUtil {
    companion object {
        /**
         * Null until a dialog is shown and again after close or a load failure; every reader
         * checks it before use.
         */
        private var exoPlayer: ExoPlayer? = null
        /**
         * Bound on every showAudioPlayerDialog call, so the updater and listeners act on the most
         * recently shown dialog's views.
         */
        lateinit private var seekBar : SeekBar
        private var playPauseImageView : ImageView? = null
        private lateinit var tvStart : TextView
        private lateinit var tvEnd : TextView

        private val seekBarUpdater = SeekBarUpdater()

        fun showAudioPlayerDialog(context : Context, type : String, audioPath : String, audioName : String) {
            val builder = AlertDialog.Builder(context, R.style.WideDialog)
            val inflater = LayoutInflater.from(context)
            val dialogView = inflater.inflate(R.layout.dialog_audio, null)
            builder.setView(dialogView)
            val dialog = builder.create()
            dialog.setCancelable(false)
            // A new player is created per dialog and stored in the shared field before any handler
            // that reads it is attached.
            exoPlayer = ExoPlayer.Builder(context).build()
            seekBar = dialogView.findViewById(R.id.seekBar)
            var close : ImageView = dialogView.findViewById(R.id.iv_cross)
            var playPauseLayout = dialogView.findViewById<FrameLayout>(R.id.play_pause_layout)
            var imageViewBack15Seconds = dialogView.findViewById<ImageView>(R.id.back_15_image_view)
            var imageViewForward15Seconds = dialogView.findViewById<ImageView>(R.id.forward_15_image_view)
            playPauseImageView = dialogView.findViewById<ImageView>(R.id.play_pause_image_view)
            tvStart = dialogView.findViewById<TextView>(R.id.tvStart)
            tvEnd = dialogView.findViewById<TextView>(R.id.tvEnd)
            val audioNameTextView = dialogView.findViewById<TextView>(R.id.audio_name_text_view)
            try {
                // FileUtils.getPath converts the URI string to a file path; when it yields null,
                // loadAudio is skipped and the dialog opens with an empty player.
                val filePath = FileUtils.getPath(Uri.parse(audioPath), context)
                if (filePath != null) {
                    loadAudio(filePath, audioNameTextView, context, dialog)
                }
                // loadAudio can release and null the player on failure, so the listener is only
                // attached when a player still exists.
                exoPlayer?.let {
                    exoPlayer!!.addListener(object : Player.Listener {
                        override fun onIsPlayingChanged(isPlaying: Boolean) {
                            super.onIsPlayingChanged(isPlaying)
                            // Starting playback posts the updater and stopping removes it, so the
                            // bar only refreshes while audio is actually playing.
                            if (isPlaying) {
                                playPauseImageView?.setImageResource(R.drawable.baseline_pause_24)
                                seekBar.post(seekBarUpdater)
                            } else {
                                playPauseImageView?.setImageResource(R.drawable.ic_play)
                                seekBar.removeCallbacks(seekBarUpdater)
                            }
                        }

                        override fun onPlayerError(error: PlaybackException) {
                            super.onPlayerError(error)
                            Toast.makeText(context, error.message, Toast.LENGTH_SHORT).show()
                        }
                    })
                }

                playPauseLayout.setOnClickListener {
                    try {
                        // Toggles on the player's live state rather than the icon, so the icon is
                        // only changed by the isPlaying listener.
                        if (exoPlayer != null && exoPlayer!!.isPlaying) {
                            exoPlayer!!.pause()
                        } else {
                            exoPlayer?.setPlayWhenReady(true)
                            exoPlayer?.play()
                        }
                    } catch (e: Exception) {
                        Log.d("showAudioPlayerDialog", "onClick: " + e.message)
                    }
                }

                imageViewBack15Seconds.setOnClickListener {
                    if (exoPlayer != null) {
                        var progress = exoPlayer?.currentPosition?.toInt()
                        val max = exoPlayer?.duration?.toInt()
                        // Steps back 10000 ms and floors at zero: from 4000 ms it goes to 0, from
                        // 25000 ms to 15000 ms.
                        progress = progress?.minus(10000)?.coerceAtLeast(0)
                        // Clamps to the duration so the seek and the bar position never pass the
                        // end.
                        progress = if (progress!! < max!!) progress else max
                        exoPlayer?.seekTo(progress.toLong())
                        seekBar.progress = progress
                    }
                }

                imageViewForward15Seconds.setOnClickListener {
                    if (exoPlayer != null) {
                        var progress = exoPlayer?.currentPosition?.toInt()
                        val max = exoPlayer?.duration?.toInt()
                        // Steps forward 10000 ms, then the next line caps it at the duration: at
                        // 55000 ms of a 60000 ms track it lands on 60000.
                        progress = progress?.plus(10000)
                        progress = if (progress!! < max!!) progress else max
                        exoPlayer?.seekTo(progress.toLong())
                        seekBar.progress = progress
                    }
                }

                seekBar.setOnSeekBarChangeListener(object : SeekBar.OnSeekBarChangeListener {
                    override fun onProgressChanged(seekBar: SeekBar, progress: Int, fromUser: Boolean) {
                    }

                    // Pausing while the thumb is dragged makes isPlaying go false, which removes
                    // the updater so it cannot overwrite the thumb position.
                    override fun onStartTrackingTouch(seekBar: SeekBar) {
                        if (exoPlayer != null) {
                            exoPlayer?.pause()
                            exoPlayer?.setPlayWhenReady(false)
                        }
                    }

                    override fun onStopTrackingTouch(seekBar: SeekBar) {
                        if (exoPlayer != null) {
                            // The bar's max is set to the duration in milliseconds, so its
                            // progress can be used directly as the seek position.
                            exoPlayer?.seekTo(seekBar.progress.toLong())
                            exoPlayer?.setPlayWhenReady(true)
                        }
                    }
                })
            } catch (e: Exception) {
                Log.d("showAudioPlayerDialog", "getIntentData: " + e.message)
            }

            // Sent on every open, whether or not the audio loaded.
            AnalyticsManager.getInstance().sendAnalytics("audio_player_dialog_opened", type)

            close.setOnClickListener {
                AnalyticsManager.getInstance().sendAnalytics("btn_close_audio_player_clicked", type)
                if (exoPlayer != null) {
                    if (exoPlayer?.isPlaying == true) {
                        exoPlayer?.pause()
                    }
                    // Releasing frees the player, and nulling it afterwards stops the updater from
                    // reposting and makes pauseAudioPlayer do nothing.
                    exoPlayer?.release()
                    exoPlayer = null
                }
                dialog.dismiss()
            }
            dialog.show()
        }

        /**
         * Can be called from outside the dialog; it does nothing once the player has been
         * released, and sets the play icon directly as well as pausing.
         */
        fun pauseAudioPlayer() {
            if (exoPlayer != null) {
                if (exoPlayer?.isPlaying == true) {
                    exoPlayer?.pause()
                }
                playPauseImageView?.setImageResource(R.drawable.ic_play)
            }
        }

        /**
         * Runs on the SeekBar's UI thread and keeps itself going by reposting; the chain ends when
         * the listener removes it or when the player has become null.
         */
        class SeekBarUpdater : Runnable {
            override fun run() {
                if (exoPlayer != null) {
                    val mCurrentPosition = exoPlayer?.currentPosition?.toInt()
                    val duration = exoPlayer?.duration?.toInt()!!
                    // The max is reset on every tick, so it follows the duration once the player
                    // learns it.
                    seekBar.max = exoPlayer?.duration!!.toInt()
                    seekBar.progress = mCurrentPosition!!
                    // Reposts before updating the labels, giving a refresh roughly every 100 ms
                    // while playing.
                    seekBar.postDelayed(this, 100)
                    // Positions are elapsed milliseconds, so format them without a zone offset
                    val timeFormat = SimpleDateFormat("mm:ss")
                    timeFormat.timeZone = TimeZone.getTimeZone("UTC")
                    // Formats elapsed milliseconds as minutes and seconds: 75000 ms is shown as
                    // 01:15.
                    tvStart.text = timeFormat.format(mCurrentPosition.toLong())
                    tvEnd.text = timeFormat.format(duration.toLong())
                }
            }
        }

        /**
         * The label shows the last part of the path, so "/a/b/song.mp3" becomes "song.mp3".
         */
        private fun loadAudio(filePath: String?, audioNameTextView: TextView, context : Context, dialog : AlertDialog) {
            try {
                if (filePath != null && exoPlayer != null) {
                    audioNameTextView.text = File(filePath).name
                    val userMediaItem = MediaItem.Builder()
                        .setUri(Uri.parse(filePath))
                        .build()
                    exoPlayer?.setMediaItem(userMediaItem)
                    exoPlayer?.prepare()
                    // Starts from the beginning with play-when-ready set, so playback begins once
                    // the item is prepared, and REPEAT_MODE_ALL loops the single item.
                    exoPlayer?.seekTo(0)
                    exoPlayer?.setPlayWhenReady(true)
                    exoPlayer?.setRepeatMode(Player.REPEAT_MODE_ALL)
                    Log.d(ContentValues.TAG, "loadAudio: " + filePath)
                }
            } catch (e: Exception) {
                // Any failure while loading is reported to Crashlytics, then the player is
                // released and nulled and the user is told before the dialog is dismissed.
                FirebaseCrashlytics.getInstance().recordException(e)
                exoPlayer?.release()
                exoPlayer = null
                Toast.makeText(context, R.string.problem_occurred_while_playing_audio, Toast.LENGTH_SHORT).show()
                dialog.dismiss()
            }
        }
    }
}
