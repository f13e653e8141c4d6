/*
 * Runs the home screen. On creation it copies the launch intent's action and source into the
 * shared `Constants`. It then either hands off to the start flow or builds the screen and replays
 * that action by opening the send, receive or PC-connect screen. Building the screen wires each
 * home button and drawer row to another screen, logging one analytics event per tap. It also fills
 * the drawer header from the local device, prepares an exit sheet and a back handler, and fills in
 * storage usage from a background coroutine. Each resume registers a receiver, asks the
 * communication service for its status, and scans the app folder on external storage to decide
 * whether the history button is shown.
 */
package com.syvonia.sharenow.activity.home

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.os.Build
import android.os.Bundle
import android.os.Environment
import android.os.Handler
import android.os.Looper
import android.os.StatFs
import android.util.Log
import android.view.MenuItem
import android.view.View
import android.widget.Toast

import androidx.activity.OnBackPressedCallback
import androidx.core.view.GravityCompat

import com.ralrivex.sharenow.databinding.ActivityHomeBinding
import com.ralrivex.sharenow.databinding.DialogHomeExitBinding
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.navigation.NavigationView
import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.google.firebase.database.FirebaseDatabase
import com.dranevia.duplicateremover.presentation.duplicate.scanning.DuplicateScanningActivity
import com.melriren.common.AnalyticsManager
import com.melriren.common.Constants
import com.melriren.common.SharedPrefHelper
import com.melriren.common.Utils.extensions.setDarkStatusBars
import com.melriren.common.Utils.ioCoroutine
import com.melriren.common.Utils.mainCoroutine
import com.melriren.common.ads.AdsManager
import com.melriren.common.ads.openad.OpenAdsManager
import com.syvonia.share.now.R
import com.syvonia.sharenow.activity.ConnectionManagerActivity
import com.syvonia.sharenow.activity.PremiumActivity
import com.syvonia.sharenow.activity.RestoreDriveDataActivity
import com.syvonia.sharenow.activity.clone.NewContentSharingActivity
import com.syvonia.sharenow.activity.explorer.ContentSharingActivity1
import com.syvonia.sharenow.activity.share.ContentSharingActivity
import com.syvonia.sharenow.activity.start.LanguageActivity
import com.syvonia.sharenow.activity.start.StartActivity
import com.syvonia.sharenow.app.Activity
import com.syvonia.sharenow.fragment.NetworkDeviceListFragment
import com.syvonia.sharenow.history.HistoryActivity
import com.syvonia.sharenow.history.ReceiveDownloadHistoryActivity
import com.syvonia.sharenow.service.CommunicationService
import com.syvonia.sharenow.util.AppUtils
import com.syvonia.sharenow.util.notification.CustomNotification
import com.syvonia.sharenow.util.notification.showCustomNotification

import java.io.BufferedReader
import java.io.File
import java.io.FileReader
import java.io.IOException

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * Serves as the home screen and as the drawer's item listener. Its launch routing depends on
 * `Constants.currentAction` and `Constants.isStartFlowCompleted`, which are static state, not
 * per-instance fields.
 */
class HomeActivity : Activity(), NavigationView.OnNavigationItemSelectedListener {
    private val mTAG: String = "HomeActivity"
    /**
     * Built once by `prepareExitDialog`. It stays null until `initialize` has run, so
     * `showExitDialog` does nothing before then.
     */
    private var exitBottomSheet: BottomSheetDialog? = null
    /**
     * Inflated on first access, which happens in `onCreate` through `setContentView`. Every later
     * access reuses the same view tree.
     */
    private val binding by lazy { ActivityHomeBinding.inflate(layoutInflater) }

    /**
     * Non-null only between `onResume` and `onPause`. The null check in `onPause` keeps it from
     * unregistering a receiver that was never registered.
     */
    private var mReceiver: BroadcastReceiver? = null
    /**
     * Its action is added in `initialize`. If `onCreate` redirected to the start flow instead, the
     * filter that `onResume` registers has no actions.
     */
    private val mFilter: IntentFilter = IntentFilter()

    /**
     * Handles a new intent sent to an already running instance. Unlike `onCreate`, it stores the
     * action even when it is null, and it replays it at once without checking
     * `isStartFlowCompleted`.
     */
    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
        // Replaces the stored intent, so later reads of `intent` see this one rather than the
        // launch intent.
        setIntent(intent)

        Constants.currentAction = intent.action
        // The source comes from the `source` query parameter of the data URI. If there is no data
        // or no such parameter, it falls back to "notification", which then prefixes the analytics
        // event name in `performActionClick`.
        val source = intent.data?.getQueryParameter("source")
        Constants.actionSource = source ?: "notification"

        performActionClick()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setDarkStatusBars()
        setContentView(binding.root)

        // `currentAction` is overwritten only when the intent carries an action. With no action, a
        // value stored earlier stays in place and is acted on below.
        intent?.let { i ->
            i.action?.let { action ->
                Constants.currentAction = action
                val source = i.data?.getQueryParameter("source")
                Constants.actionSource = source ?: "notification"
            }
        }

        // Any non-blank action takes this branch, including `ACTION_MAIN` from the launcher.
        // Example: `isStartFlowCompleted` is false, as it is after `onDestroy`, so even a plain
        // launcher start goes to `StartActivity`. The action stays stored, ready to be replayed
        // once this screen is reached again.
        if (!Constants.currentAction.isNullOrBlank()) {
            if (Constants.isStartFlowCompleted) {
                initialize()
                performActionClick()
            } else {
                openStartActivityAndFinish()
            }
        } else {
            initialize()
        }

        // Set even after the redirect above, and reset in `onDestroy`. A later `onCreate` in the
        // same process therefore skips the start flow only while an instance has been created and
        // not yet destroyed.
        Constants.isStartFlowCompleted = true
    }

    /**
     * Maps the stored action to a screen, logs `<source>_<event>_clicked`, then clears
     * `currentAction` so it is not replayed on a later call. Example: a receive action with no
     * source logs "notification_receive_clicked". An unrecognised action opens nothing, still logs
     * with "unknown" and is still cleared.
     */
    private fun performActionClick() {
        val action = Constants.currentAction
        // Blank and `ACTION_MAIN` return before the clear, so an `ACTION_MAIN` value stays in
        // `currentAction`.
        if (action.isNullOrBlank() || action == Intent.ACTION_MAIN) return

        val eventName = when (action) {
            "android.intent.action.ACTION_SEND" -> {
                openSendActivity()
                "send"
            }

            "android.intent.action.ACTION_RECEIVE" -> {
                openReceiverActivity()
                "receive"
            }

            "android.intent.action.ACTION_CONNECT_PC" -> {
                openConnectToPcActivity()
                "connect_pc"
            }

            else -> "unknown"
        }

        AnalyticsManager.getInstance()
            .sendAnalytics("clicked", "${Constants.actionSource}_${eventName}_clicked")

        Constants.currentAction = null
    }

    /**
     * NEW_TASK with CLEAR_TASK replaces the whole task with `StartActivity`, and `finish` ends
     * this instance. Back from the start flow therefore cannot return here.
     */
    private fun openStartActivityAndFinish() {
        val intent = Intent(this, StartActivity::class.java).apply {
            flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK
        }
        startActivity(intent)
        finish()
    }

    /**
     * Records the "To" direction both in memory (`AppUtils.action`) and in preferences
     * (`last_action`) before opening the sharing screen. The clone card calls this same method.
     */
    private fun openSendActivity() {
        AppUtils.action = "To"
        SharedPrefHelper.writeString("last_action", "To")
        startActivity(Intent(this@HomeActivity, NewContentSharingActivity::class.java))
    }

    /**
     * Records the "From" direction the same way. Any exception while building or starting the
     * intent is swallowed, so a failure leaves the direction set but opens nothing.
     */
    private fun openReceiverActivity() {
        AppUtils.action = "From"
        SharedPrefHelper.writeString("last_action", "From")
        try {
            val intent = Intent(this@HomeActivity, ConnectionManagerActivity::class.java).apply {
                putExtra("extraActivitySubtitle", getString(R.string.text_receive))
                // The request type is passed as the enum constant's name, not as the enum itself.
                putExtra("extraRequestType", ConnectionManagerActivity.RequestType.MAKE_ACQUAINTANCE.toString())
            }
            startActivity(intent)
        } catch (e: Exception) {
        }
    }

    private fun openConnectToPcActivity() {
        AppUtils.startWebShareActivity(this, false, false)
    }

    /**
     * Runs once per created instance, and only on the paths in `onCreate` that stay on this
     * screen. The listeners, header, exit sheet and back handler it sets up are what later taps
     * and `onBackEvent` rely on.
     */
    private fun initialize() {
        AnalyticsManager.getInstance().sendAnalytics("activity_opened", mTAG)
        mFilter.apply {
            addAction("com.ralrivex.TrebleShot.transaction.action.TRUSTZONE_STATUS")
        }
        initListener()
        setHeaderView()
        prepareExitDialog()
        updateStorageView()
        initOnBackDispatcher()
        showCustomNotification()
        CustomNotification.showMainNotification(this)
        // The fetch of the next notification text is skipped when no network is available. The
        // stored index is then left unchanged until a later launch.
        if (AdsManager.isNetworkAvailable(this)) {
            getNextRetentionNotificationFromFirebase()
        }

        AdsManager.getInstance().loadNative(
            binding.adFrame,
            layoutInflater,
            R.layout.native_ad_layout_new
        )
    }

    /**
     * When `IS_NO_ADS_ENABLED` is true, both the pro button and the drawer's premium row are
     * hidden; otherwise both are shown. Every handler below logs an analytics event before acting.
     * Drawer handlers also call `closeDrawer`, which acts 300 ms later.
     */
    private fun initListener() {
        val isAdDisabled = SharedPrefHelper.readBoolean("IS_NO_ADS_ENABLED")
        binding.mainContent.btnPro.visibility = if (isAdDisabled) View.GONE else View.VISIBLE
        binding.layoutNavigationView.clPremium.visibility =
            if (isAdDisabled) View.GONE else View.VISIBLE

        binding.mainContent.apply {
            btnDeviceList.setOnClickListener {
                AnalyticsManager.getInstance().sendAnalytics("clicked", "btn_device_list_home")
                showLastConnectedDevice()
            }

            btnDrawer.setOnClickListener {
                AnalyticsManager.getInstance().sendAnalytics("clicked", "btn_drawer_open")
                binding.drawerLayout.openDrawer(GravityCompat.START)
            }

            btnPro.setOnClickListener {
                AnalyticsManager.getInstance().sendAnalytics("clicked", "btn_drawer_pro")
                goToPremiumActivity()
                closeDrawer()
            }

            btnHistory.setOnClickListener {
                AnalyticsManager.getInstance().sendAnalytics("clicked", "btn_home_history")
                startActivity(Intent(this@HomeActivity, HistoryActivity::class.java))
            }

            btnExplorer.setOnClickListener {
                AnalyticsManager.getInstance().sendAnalytics("clicked", "btn_home_explorer")
                startActivity(Intent(this@HomeActivity, ContentSharingActivity1::class.java))
            }

            // The five category buttons pass an int `intent_type` to the same sharing screen:
            // images 0, videos 1, music 2, apps 3, files 4.
            btnImages.setOnClickListener {
                AnalyticsManager.getInstance().sendAnalytics("clicked", "btn_image_home")
                goToContentActivity(0)
            }

            btnVideos.setOnClickListener {
                AnalyticsManager.getInstance().sendAnalytics("clicked", "btn_video_home")
                goToContentActivity(1)
            }

            btnMusics.setOnClickListener {
                AnalyticsManager.getInstance().sendAnalytics("clicked", "btn_music_home")
                goToContentActivity(2)
            }

            btnApps.setOnClickListener {
                AnalyticsManager.getInstance().sendAnalytics("clicked", "btn_app_home")
                goToContentActivity(3)
            }

            btnFiles.setOnClickListener {
                AnalyticsManager.getInstance().sendAnalytics("clicked", "btn_file_home")
                goToContentActivity(4)
            }

            cardCloneData.setOnClickListener {
                AnalyticsManager.getInstance().sendAnalytics("clicked", "btn_clone_home")
                openSendActivity()
            }

            cardReceiveData.setOnClickListener {
                AnalyticsManager.getInstance().sendAnalytics("clicked", "btn_home_receive")
                openReceiverActivity()
            }

            // Backup opens the same screen as send, but with the `upload_drive` extra. Unlike
            // `openSendActivity`, it does not set `AppUtils.action` or `last_action`.
            cardBackupData.setOnClickListener {
                AnalyticsManager.getInstance().sendAnalytics("clicked", "btn_backup_drive_home")
                startActivity(
                    Intent(this@HomeActivity, NewContentSharingActivity::class.java).putExtra(
                        "upload_drive",
                        "upload_on_drive"
                    )
                )
            }

            cardRestoreData.setOnClickListener {
                AnalyticsManager.getInstance().sendAnalytics("clicked", "btn_restore_drive_home")
                startActivity(
                    Intent(this@HomeActivity, RestoreDriveDataActivity::class.java),

                    )
            }
        }

        binding.layoutNavigationView.apply {
            clPremium.setOnClickListener {
                AnalyticsManager.getInstance().sendAnalytics("clicked", "btn_drawer_pro")
                goToPremiumActivity()
                closeDrawer()
            }

            clShareFile.setOnClickListener {
                AnalyticsManager.getInstance().sendAnalytics("clicked", "btn_share_file")
                startActivity(Intent(this@HomeActivity, ContentSharingActivity::class.java))
                closeDrawer()
            }

            clFileExplorer.setOnClickListener {
                AnalyticsManager.getInstance().sendAnalytics("clicked", "btn_drawer_file_explorer")
                startActivity(Intent(this@HomeActivity, ContentSharingActivity1::class.java))
                closeDrawer()
            }

            clDeviceList.setOnClickListener {
                AnalyticsManager.getInstance().sendAnalytics("clicked", "btn_drawer_device_list")
                showLastConnectedDevice()
                closeDrawer()
            }

            clUploadToDrive.setOnClickListener {
                AnalyticsManager.getInstance().sendAnalytics("clicked", "btn_drawer_backup_drive")
                startActivity(
                    Intent(this@HomeActivity, NewContentSharingActivity::class.java).putExtra(
                        "upload_drive",
                        "upload_on_drive"
                    )
                )
                closeDrawer()
            }

            clDownloadFromDrive.setOnClickListener {
                AnalyticsManager.getInstance().sendAnalytics("clicked", "btn_drawer_restore_drive")
                startActivity(Intent(this@HomeActivity, RestoreDriveDataActivity::class.java))
                closeDrawer()
            }

            // Closes the drawer first, resets the language-ad flag so the language screen starts
            // from that state, and tags the launch with `intent_type` "Home".
            btnChangeLanguage.setOnClickListener {
                AnalyticsManager.getInstance()
                    .sendAnalytics("clicked", "btn_drawer_change_language")
                closeDrawer()
                Constants.isLanguageAdLoaded = false
                startActivity(Intent(this@HomeActivity, LanguageActivity::class.java).putExtra("intent_type","Home"))
            }

            clRemover.setOnClickListener {
                AnalyticsManager.getInstance()
                    .sendAnalytics("clicked", "btn_drawer_duplicate_remover")
                startActivity(Intent(this@HomeActivity, DuplicateScanningActivity::class.java))
                closeDrawer()
            }

            clConnectToPC.setOnClickListener {
                AnalyticsManager.getInstance().sendAnalytics("clicked", "btn_drawer_connect_to_pc")
                openConnectToPcActivity()
                closeDrawer()
            }

            // The `history` extra set to true is the only thing that separates this launch of the
            // history screen from any other.
            clDriveRestoreHistory.setOnClickListener {
                AnalyticsManager.getInstance()
                    .sendAnalytics("clicked", "btn_drawer_restored_history")
                startActivity(
                    Intent(
                        this@HomeActivity, ReceiveDownloadHistoryActivity::class.java
                    ).putExtra(
                        "history",
                        true
                    )
                )
                closeDrawer()
            }

            clRate.setOnClickListener {
                AppUtils.rateUs(this@HomeActivity)
                AnalyticsManager.getInstance().sendAnalytics("clicked", "btn_rate_us")
                closeDrawer()
            }

            clMore.setOnClickListener {
                AppUtils.moreApps(this@HomeActivity)
                AnalyticsManager.getInstance().sendAnalytics("clicked", "btn_more_apps")
                closeDrawer()
            }

            clPrivacy.setOnClickListener {
                AppUtils.privacy(this@HomeActivity)
                AnalyticsManager.getInstance().sendAnalytics("clicked", "btn_privacy_policy")
                closeDrawer()
            }

            clShare.setOnClickListener {
                AppUtils.shareApp(this@HomeActivity)
                AnalyticsManager.getInstance().sendAnalytics("clicked", "btn_share_app")
                closeDrawer()
            }
        }

        // The back button inside the device-list overlay only hides that overlay; it does not
        // leave the activity.
        binding.lastDeviceLayout.btnBack.setOnClickListener {
            AnalyticsManager.getInstance().sendAnalytics("clicked", "btn_last_connected_device")
            hideLastConnectedDevice()
        }
    }

    /**
     * Swaps the main layout for the overlay, loads an ad into the overlay's frame, and commits a
     * new device-list fragment into `deviceListFrame` on every call. `onBackEvent` checks the
     * overlay's visibility to decide whether back should hide it.
     */
    private fun showLastConnectedDevice() {
        binding.mainLayout.visibility = View.GONE
        binding.lastDeviceLayout.root.visibility = View.VISIBLE
        AdsManager.getInstance()
            .loadNative(
                binding.lastDeviceLayout.adFrame,
                layoutInflater,
                R.layout.native_ad_layout_new
            )
        supportFragmentManager.beginTransaction()
            .replace(R.id.deviceListFrame, NetworkDeviceListFragment()).commit()

    }

    /**
     * Only visibility changes here; the fragment committed by `showLastConnectedDevice` stays
     * attached until the next replace.
     */
    private fun hideLastConnectedDevice() {
        binding.mainLayout.visibility = View.VISIBLE
        binding.lastDeviceLayout.root.visibility = View.GONE

    }

    /**
     * Returns true only when the Backup folder exists and `getHistoryList` finds a non-empty log
     * among its subfolders. In `onResume` its result is only logged.
     */
    private fun haveDownloadHistory(): Boolean {
        val path = Environment.getExternalStorageDirectory().absolutePath
        val appFolder = File("$path/Fast Share")
        val backupFolder = File("${appFolder.absolutePath}/Backup")

        if (backupFolder.exists()) {
            val backUpPath = backupFolder.absolutePath
            val hasHistory = getHistoryList(backUpPath)
            if (hasHistory) {
                return true
            }
        }
        return false
    }

    private fun goToContentActivity(position: Int) {
        startActivity(
            Intent(
                this@HomeActivity, ContentSharingActivity::class.java
            ).putExtra("intent_type", position)
        )
    }

    /**
     * Shows the start interstitial only when all of these hold: the intent came tagged
     * "PermissionActivity", no-ads is off, an open-ad manager exists and is not showing, and the
     * user is not new. Afterwards it removes the tag so a repeat call does not show the ad again,
     * and it resets `isShowingAd`.
     */
    private fun showPremiumActivity() {
        val intentType = intent.getStringExtra("intent_type")

        val isAdEnabled = !AdsManager.getInstance().isEnabledNoAds
        val isNewUser = SharedPrefHelper.readBoolean("is_new_user", true)
        val openAdManager = OpenAdsManager.getInstance(application)

        if (intentType == "PermissionActivity" && isAdEnabled && openAdManager != null && !openAdManager.isShowingAd && !isNewUser) {
            AdsManager.getInstance().showStartInterstitial(this) { }
        }

        intent.removeExtra("intent_type")
        openAdManager?.isShowingAd = false
    }

    /**
     * Reads the node at the stored index under the notifications reference. If the node has both
     * `text` and `type`, it stores them and advances the index by one. A missing node, a missing
     * `type` or a failed read resets the index to 0, so the sequence wraps around. Example: index
     * 2 with both fields present stores them and saves 3; node 3 is missing, so the next launch
     * saves 0.
     */
    private fun getNextRetentionNotificationFromFirebase() {
        val database = FirebaseDatabase.getInstance()
        val myRef = database.getReference("share_now_notifications")
        var index = SharedPrefHelper.readInteger("notification_index")

        val nodeQuery = myRef.child(index.toString())
        nodeQuery.get().addOnSuccessListener { nodeSnapshot ->
            if (nodeSnapshot.hasChild("text")) {
                val text = nodeSnapshot.child("text").getValue(String::class.java)
                val type = nodeSnapshot.child("type").getValue(String::class.java)
                if (text != null && type != null) {
                    SharedPrefHelper.writeString("notification_text", text)
                    SharedPrefHelper.writeString("notification_type", type)
                    // The pre-increment stores the advanced value, and only on a complete node.
                    SharedPrefHelper.writeInteger("notification_index", ++index)
                } else {
                    SharedPrefHelper.writeInteger("notification_index", 0)
                }
            } else {
                SharedPrefHelper.writeInteger("notification_index", 0)
            }
        }.addOnFailureListener {
            SharedPrefHelper.writeInteger("notification_index", 0)
        }
    }

    /**
     * Every menu item only closes the drawer. Returning true marks the selection as handled.
     */
    override fun onNavigationItemSelected(menuItem: MenuItem): Boolean {
        closeDrawer()
        return true
    }

    private fun goToPremiumActivity() {
        startActivity(Intent(this, PremiumActivity::class.java))
    }

    /**
     * The drawer header shows the local device's nickname and version name. The nickname is also
     * what the profile picture is loaded from.
     */
    private fun setHeaderView() {
        val application = applicationContext

        val localDevice = AppUtils.getLocalDevice(application)

        binding.layoutNavigationView.apply {
            loadProfilePictureInto(localDevice.nickname, layoutProfilePictureImageDefault)

            headerDefaultDeviceNameText.text = localDevice.nickname
            headerDefaultDeviceVersionText.text = localDevice.versionName

            actionImage.setOnClickListener {
                AnalyticsManager.getInstance().sendAnalytics("clicked", "btn_close_drawer")
                closeDrawer()
            }
            layoutProfilePictureImagePreferred.setOnClickListener {
                AnalyticsManager.getInstance().sendAnalytics("clicked", "btn_drawer_edit_profile")
                startProfileEditor()
            }
        }
    }

    /**
     * Posts to the main looper with a 300 ms delay and checks the drawer state only when that
     * delay ends. If the drawer is already closed by then, nothing happens.
     */
    private fun closeDrawer() {
        Handler(Looper.getMainLooper()).postDelayed({
            if (binding.drawerLayout.isDrawerOpen(GravityCompat.START)) {
                binding.drawerLayout.closeDrawers()
            }
        }, 300)

    }

    /**
     * Loads the banner into the sheet's frame when the sheet is built, before it is ever shown.
     * Later `show` calls reuse this one sheet and its listeners.
     */
    private fun prepareExitDialog() {
        val exitDialogView = DialogHomeExitBinding.inflate(layoutInflater)
        AdsManager.getInstance().loadMediumRectangleBanner(this, exitDialogView.frameAdView)

        exitBottomSheet =
            BottomSheetDialog(this, R.style.CustomBottomSheetDialogTheme).apply {
                setContentView(exitDialogView.root)
            }

        exitDialogView.apply {
            btnDuplicateRemove.setOnClickListener {
                AnalyticsManager.getInstance()
                    .sendAnalytics("clicked", "btn_exit_remove_duplicate")
                startActivity(Intent(this@HomeActivity, DuplicateScanningActivity::class.java))
                exitBottomSheet?.dismiss()
            }
            tvOk.setOnClickListener {
                AnalyticsManager.getInstance().sendAnalytics("clicked", "btn_exit_app_yes")
                // Only the OK button installs this dismiss listener, so `finishAffinity` runs
                // after the sheet has closed. Cancel and the duplicate-remover button dismiss
                // without ending the task, unless OK was pressed earlier.
                exitBottomSheet?.setOnDismissListener {
                    finishAffinity()
                }
                exitBottomSheet?.dismiss()
            }
            tvCancel.setOnClickListener {
                AnalyticsManager.getInstance().sendAnalytics("clicked", "btn_exit_app_no")
                exitBottomSheet?.dismiss()
            }
        }
    }

    private fun showExitDialog() {
        exitBottomSheet?.show()
    }

    /**
     * Each resume registers a fresh receiver and starts two external-storage scans on the IO
     * coroutine. The first scan's result is only logged.
     */
    override fun onResume() {
        super.onResume()
        ioCoroutine {
            val haveHistory = haveDownloadHistory()
            Log.d(mTAG, "haveDownloadHistory = $haveHistory")
        }
        mReceiver = ActivityReceiver()
        // From API 33 the receiver is registered as not exported, so it receives only broadcasts
        // from this app. Older versions use the two-argument overload.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            registerReceiver(mReceiver, mFilter, RECEIVER_NOT_EXPORTED)
        } else {
            registerReceiver(mReceiver, mFilter)
        }
        requestTrustZoneStatus()

        // `haveHistory` runs off the main thread, and the history button's visibility is set on
        // the main thread. The `isFinishing` check skips the update when the activity is closing.
        ioCoroutine {
            val haveHistory = haveHistory()
            mainCoroutine {
                if (!isFinishing) {
                    binding.mainContent.btnHistory.visibility =
                        if (haveHistory) View.VISIBLE else View.GONE
                }
            }
        }
    }

    /**
     * Unregisters the receiver registered in `onResume` and clears the field, so each resume/pause
     * pair registers and unregisters exactly once.
     */
    override fun onPause() {
        super.onPause()
        if (mReceiver != null) {
            unregisterReceiver(mReceiver)
        }
        mReceiver = null
    }

    private class ActivityReceiver : BroadcastReceiver() {
        override fun onReceive(context: Context, intent: Intent) {

        }
    }

    /**
     * Starts the communication service in the foreground with a status-request action. Any
     * exception is recorded to Crashlytics as a new `Throwable` carrying the message, and is not
     * rethrown.
     */
    private fun requestTrustZoneStatus() {
        try {
            // Request the current TrustZone status
            AppUtils.startForegroundService(
                this, Intent(this, CommunicationService::class.java)
                    .setAction("com.ralrivex.TrebleShot.transaction.action.REQUEST_TRUSTZONE_STATUS")
            )
        } catch (err: Exception) {
            FirebaseCrashlytics.getInstance()
                .recordException(Throwable("DuplicateMainActivity : requestTrustZoneStatus = $err"))
        }
    }

    /**
     * Same scan as `haveDownloadHistory`, but over the app folder itself. Each of its direct
     * subfolders except Backup is a candidate.
     */
    private fun haveHistory(): Boolean {
        val path = Environment.getExternalStorageDirectory().absolutePath
        val appFolder = File("$path/Fast Share")
        if (appFolder.exists()) {
            val backUpPath = appFolder.absolutePath
            val hasHistory = getHistoryList(backUpPath)
            if (hasHistory) {
                return true
            }
        }
        return false
    }

    /**
     * Iterates over a copy because `initHistory` removes entries from `listData` while the loop
     * runs. Returns true at the first folder whose log is non-empty. Example: folders [a, b],
     * where a's log is empty (so a is removed) and b's log has text, gives true.
     */
    private fun getHistoryList(mainPath: String): Boolean {
        val listData = getFoldersFromPath(mainPath)
        val listCopy: ArrayList<String> = ArrayList<String>(listData)

        for (data in listCopy) {
            val flagEmpty = initHistory(data, listData)
            if (flagEmpty) {
                return true
            }
        }
        return false
    }

    /**
     * Lists only direct subfolder names, not nested ones, and skips any named "Backup". A missing
     * path, a path that is not a directory, or a null `listFiles` result all give an empty list.
     */
    private fun getFoldersFromPath(path: String): ArrayList<String> {
        val file = File(path)
        val folderList: ArrayList<String> = ArrayList<String>()

        if (file.exists() && file.isDirectory) {
            val files = file.listFiles()
            if (files != null) {
                for (f in files) {
                    if (f.isDirectory && f.name != "Backup") {
                        folderList.add(f.name)
                    }
                }
            }
        }

        return folderList
    }

    /**
     * Any exception from reading leaves the text empty. A log that is empty after trimming removes
     * `mainPath` from `listData`. The result is false only when the untrimmed text is empty.
     */
    private fun initHistory(mainPath: String, listData: ArrayList<String>): Boolean {
        val flag: Boolean = true
        var messageLogs = ""
        try {
            messageLogs = readHistoryFile("smart_share_text.txt", mainPath)
        } catch (ex: Exception) {
        }
        // The predicate strips every character at or below the space character, which covers
        // spaces, tabs and line breaks.
        val filterHistory = messageLogs.trim { it <= ' ' }
        if (filterHistory.length == 0) listData.remove(
            mainPath
        )
        return if (messageLogs.length <= 0) false else flag
    }

    /**
     * Resolves the receive and send roots under the app folder's `mainPath` subfolder, and returns
     * "" when neither exists. When both exist, the receive root wins because it is assigned last.
     * Each line read gets a newline appended, so a file holding "a" and "b" returns "a\nb\n". An
     * IOException returns "".
     */
    private fun readHistoryFile(fileName: String, mainPath: String): String {
        val path = Environment.getExternalStorageDirectory().absolutePath
        val appFolder = File(path, "/Fast Share")

        val rootReceive = File(appFolder, "/$mainPath/smart_share_root_receive")
        val rootSend = File(appFolder, "/$mainPath/smart_share_root_send")

        if (!rootReceive.exists() && !rootSend.exists()) return ""

        var file: File? = null

        if (rootSend.exists()) {
            file = File(rootSend, fileName)
        }

        if (rootReceive.exists()) {
            file = File(rootReceive, fileName)
        }

        val logs = StringBuilder()

        try {
            val br = BufferedReader(FileReader(file))
            var line: String?

            while ((br.readLine().also { line = it }) != null) {
                logs.append(line)
                logs.append('\n')
            }

            br.close()

            return logs.toString()
        } catch (ex: IOException) {
            return ""
        }
    }

    /**
     * `backPress` holds the time of the first back press in the two-press exit. `toast` is kept so
     * it can be cancelled when the second press exits.
     */
    private var backPress: Long = 0
    private var toast: Toast? = null

    /**
     * The callback is created enabled, so every back press goes to `onBackEvent` instead of the
     * default finish.
     */
    private fun initOnBackDispatcher() {
        onBackPressedDispatcher.addCallback(
            object : OnBackPressedCallback(true) {
                override fun handleOnBackPressed() {
                    onBackEvent()
                }
            }
        )
    }

    /**
     * Back is handled in priority order: close the open drawer, then hide the device overlay, then
     * exit. With no-ads off, exiting means showing the exit sheet. With no-ads on, it takes two
     * presses within 2000 ms. Example: a press at 10000 ms stores 10000; a second press at 11500
     * ms finishes; a press at 12500 ms instead shows the toast again and stores 12500.
     */
    private fun onBackEvent() {
        when {
            binding.drawerLayout.isDrawerOpen(GravityCompat.START) -> closeDrawer()

            binding.lastDeviceLayout.root.visibility == View.VISIBLE -> hideLastConnectedDevice()

            else -> {
                val areAdsDisabled =
                    SharedPrefHelper.readBoolean("IS_NO_ADS_ENABLED")

                if (!areAdsDisabled) {
                    showExitDialog()
                } else {
                    if (backPress + 2000 > System.currentTimeMillis()) {
                        toast?.cancel()
                        finish()
                    } else {
                        toast = Toast.makeText(
                            baseContext,
                            "Press again to exit the app.",
                            Toast.LENGTH_SHORT
                        )
                        toast?.show()
                        backPress = System.currentTimeMillis()
                    }
                }
            }
        }
    }

    /**
     * Total bytes of the data partition: block count times block size, using the `Long` getters so
     * large volumes do not overflow `Int`.
     */
    private fun getTotalStorage(): Long {
        val path = Environment.getDataDirectory()
        val stat = StatFs(path.path)
        return stat.blockCountLong * stat.blockSizeLong
    }

    /**
     * Counts only the blocks available to the app, so used storage below includes reserved blocks.
     */
    private fun getAvailableStorage(): Long {
        val path = Environment.getDataDirectory()
        val stat = StatFs(path.path)
        return stat.availableBlocksLong * stat.blockSizeLong
    }

    /**
     * Computes used space as total minus available, as a whole percent. Example: 64 GB total with
     * 16 GB available gives 48 GB used and 75%. A zero total gives 0% instead of dividing by zero.
     */
    private fun updateStorageView() {
        ioCoroutine {
            val totalStorage = getTotalStorage()
            val availableStorage = getAvailableStorage()
            val usedStorage = totalStorage - availableStorage
            val progress = if (totalStorage > 0) ((usedStorage.toFloat() / totalStorage) * 100).toInt() else 0

            withContext(Dispatchers.Main) {
                binding.mainContent.apply {
                    progressBar.progress = progress
                    tvProgress.text = "$progress%"
                    // " GB" is stripped from the used size only, so it shows a bare number when
                    // formatted in GB. The total keeps its unit after a separator.
                    tvUsedSize.text = AppUtils.bytesToString(usedStorage).replace(" GB", "")
                    tvTotalSize.text = "  |  ${AppUtils.bytesToString(totalStorage)}"
                }
            }
        }
    }

    /**
     * Clearing the flag means the next instance created with any action, `ACTION_MAIN` included,
     * is routed through `StartActivity` first.
     */
    override fun onDestroy() {
        super.onDestroy()
        Constants.isStartFlowCompleted = false
    }
}
