/*
 * Builds the screen where the user picks what to send or back up: music, images, videos,
 * documents, apps, contacts, call log and messages. The device is scanned through MediaStore and
 * PackageManager. Each category's items and byte sizes are held in activity fields, and every item
 * starts selected. Ticks, counts, the select-all check box and the size and estimated-time labels
 * are kept in step through shared flags, counters and size fields, which worker threads write and
 * UI callbacks read. Tapping the main button opens SummaryActivity. Its OK result hands the
 * selected lists either to SharingActionModeCallback or to DriveSharingActivity's static lists.
 * With the history extra set to true, the screen instead lists files already received in a dated
 * folder.
 */
package com.syvonia.sharenow.activity.clone;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.activity.OnBackPressedCallback;
import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.collection.ArrayMap;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.core.content.FileProvider;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;
import androidx.loader.app.LoaderManager;
import androidx.loader.content.CursorLoader;
import androidx.loader.content.Loader;

import com.ralrivex.sharenow.databinding.ActivityContentSharingNewBinding;
import com.ralrivex.sharenow.databinding.DialogCancelTransactionBinding;
import com.ralrivex.sharenow.databinding.DialogExitBinding;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.melriren.common.AnalyticsManager;
import com.melriren.common.SharedPrefHelper;
import com.melriren.common.Utils.DialogUtil;
import com.melriren.common.Utils.RemoteConfigUtils;
import com.melriren.common.ads.AdsManager;
import com.syvonia.share.now.R;
import com.syvonia.sharenow.activity.DriveSharingActivity;
import com.syvonia.sharenow.adapter.ApplicationListAdapter;
import com.syvonia.sharenow.adapter.SendContactsListAdapter;
import com.syvonia.sharenow.adapter.SendDocumentListAdapter;
import com.syvonia.sharenow.adapter.SendImageListAdapter;
import com.syvonia.sharenow.adapter.SendMusicListAdapter;
import com.syvonia.sharenow.adapter.SendVideoListAdapter;
import com.syvonia.sharenow.app.Activity;
import com.syvonia.sharenow.callback.OnSelectionAllListener;
import com.syvonia.sharenow.fragment.ApkFragment;
import com.syvonia.sharenow.fragment.ApplicationListFragment;
import com.syvonia.sharenow.fragment.ContactFragment;
import com.syvonia.sharenow.fragment.DocumentsFragment;
import com.syvonia.sharenow.fragment.ImageFolderFragment;
import com.syvonia.sharenow.fragment.ImagesFragment;
import com.syvonia.sharenow.fragment.MusicFolderFragment;
import com.syvonia.sharenow.fragment.MusicFragment;
import com.syvonia.sharenow.fragment.SendContactsListFragment;
import com.syvonia.sharenow.fragment.SendDocumentListFragment;
import com.syvonia.sharenow.fragment.SendImageListFragment;
import com.syvonia.sharenow.fragment.SendMusicListFragment;
import com.syvonia.sharenow.fragment.SmsFragment;
import com.syvonia.sharenow.fragment.VideoFolderFragment;
import com.syvonia.sharenow.fragment.VideoFragment;
import com.syvonia.sharenow.interfaces.ContentShareInterface;
import com.syvonia.sharenow.log.CallLogs;
import com.syvonia.sharenow.log.Contact;
import com.syvonia.sharenow.log.ContactLogs;
import com.syvonia.sharenow.log.SmsLogs;
import com.syvonia.sharenow.models.Application;
import com.syvonia.sharenow.models.CallModel;
import com.syvonia.sharenow.models.ContactModel;
import com.syvonia.sharenow.models.SmsModel;
import com.syvonia.sharenow.models.SummaryModel;
import com.syvonia.sharenow.object.Editable;
import com.syvonia.sharenow.ui.callback.SharingActionModeCallback;
import com.syvonia.sharenow.util.AppUtils;
import com.syvonia.sharenow.util.PermissionUtilsKt;
import com.syvonia.sharenow.util.TimeUtils;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.Set;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.stream.Collectors;

/**
 * Acts as the select-all listener for the list fragments and as the loader callback for the
 * call-log query that initLogBackup starts.
 */
public class NewContentSharingActivity extends Activity implements OnSelectionAllListener, LoaderManager.LoaderCallbacks<Cursor> {
    public static final String TAG = "NewContentSharingActivity";
    /**
     * Each fragment field is created once in initView and reused every time its row is opened. The
     * folder and Send* fragments show the live device lists. The plain-named ones (MusicFragment,
     * ImagesFragment, ApkFragment and the rest) show history-mode files.
     */
    private SendMusicListFragment musicListFragment;
    private SendImageListFragment imageListFragment;
    private SendDocumentListFragment documentListFragment;
    private SmsFragment smsFragment;
    private ContactFragment contactFragment;
    private SendContactsListFragment sendContactsListFragment;
    private ApplicationListFragment applicationListFragment;
    private MusicFolderFragment musicFolderFragment;
    private MusicFragment musicFragment;
    private VideoFragment videoFragment;
    private ImagesFragment imagesFragment;
    private DocumentsFragment documentsFragment;
    private ApkFragment apkFragment;
    private ImageFolderFragment imageFolderFragment;
    private VideoFolderFragment videoFolderFragment;
    /**
     * Receives every selected list once the summary screen returns OK. It is replaced with a fresh
     * instance when the contacts backup cannot be written, so nothing added before the failure is
     * carried into a later attempt.
     */
    private SharingActionModeCallback mSelectionCallback;
    /**
     * History-mode lists, each filled by one getHistory* method from the folder getFolder returns,
     * and passed to the matching history fragment when its row is tapped.
     */
    private ArrayList<Application> apkList = new ArrayList<>();
    private ArrayList<Application> mList = new ArrayList<>();
    private ArrayList<Application> vList = new ArrayList<>();
    private ArrayList<Application> fList = new ArrayList<>();
    private ArrayList<Application> imgList = new ArrayList<>();
    private ArrayList<Application> smsList = new ArrayList<>();
    private ArrayList<Application> contactList = new ArrayList<>();
    /**
     * A category's tick on the main list. noAnyItemSelected reads all eight of these to decide
     * whether the main button may proceed.
     */
    private boolean isMusicChecked;
    private boolean isVideosChecked;
    private boolean isImagesChecked;
    private boolean isFilesChecked;
    private boolean isAppChecked;
    private boolean isCallsChecked;
    private boolean isSmsChecked;
    private boolean isContactsChecked;
    /**
     * When true, getSelectedByteSize uses the category's total size instead of its running
     * selected size. The toggles and fragment callbacks keep these in step with the counts.
     */
    private boolean allMusicSelected;
    private boolean allVideosSelected;
    private boolean allImagesSelected;
    private boolean allFilesSelected;
    private boolean allAppsSelected;
    private boolean allContactsSelected;
    /**
     * Set in handleDataCount, or at the end of initLogs for contacts. The four media flags gate
     * size recomputation in checkSelectedItems. The app and contact flags decide whether a tap on
     * their tick fetches the data or toggles it.
     */
    private boolean isMusicFetched;
    private boolean isVideosFetched;
    private boolean isImagesFetched;
    private boolean isFilesFetched;
    private boolean isAppFetched;
    private boolean isContactFetched;
    /**
     * Last value computed by getEstimatedTime. It is copied into the SummaryModel when the main
     * button is tapped.
     */
    private String estimatedTime = "0 Sec";
    private View viewMusicHistory, viewVideoHistory, viewImagesHistory, viewAppsHistory, viewSmsHistory;
    private ImageView ivSelectAll;
    /**
     * Static handle to the same check box as cbSelection, assigned in initView.
     */
    public static View btnSelectAll;
    private boolean isUploadToDrive = false;
    public static final String UPLOAD_DRIVE = "upload_drive";
    /**
     * True only when the launching intent carries history=true. It switches the layout to the
     * history view and makes back finish at once.
     */
    private boolean isHistory = false;
    /**
     * Read from remote config in initView. When false, each category is toggled off right after
     * loading (handleDataCount, initLogs), so the screen starts with nothing ticked.
     */
    private boolean defaultSelectionON = false;
    /**
     * Both come from the intent in countHistoryData. getFolder uses them to pick the history
     * folder; type "backup" selects the Backup subfolder.
     */
    private String date, type;
    /**
     * Used both as the call-log loader id and as the request code for the call-log or SMS
     * permission request.
     */
    private static final int ALL_CALL_LOGS_QUERY_ID = 2;
    private CallLogs callLogs;
    private ContactLogs contactLogs;
    public static final String LOG_TAG = "NewContentSharingLog";
    public static final String SMS_JSON_FLAG = "flag_sms_json";
    /**
     * When set from the intent, clearLogsDir keeps existing backup files instead of deleting them.
     */
    private boolean flagSmsJson = false;
    /**
     * Makes clearLogsDir delete old backup files at most once per activity instance, so the
     * contact, call and message backups written here are not wiped by each other.
     */
    private boolean logsDirCleared = false;
    /**
     * Count of loads still pending before the progress dialog is dismissed. handleDataCount
     * decrements it once per call, and initLogs decrements it on contact error and on contact
     * success.
     */
    private int dataCount = 6;
    /**
     * totalMediaSize sums every loaded item across categories, through addToTotalMediaSize. Each
     * *TotalSize sums one category. callTotalSize holds contact sizes.
     */
    private long totalMediaSize = 0, musicTotalSize = 0, videoTotalSize = 0, imageTotalSize = 0, fileTotalSize = 0,
            appTotalSize = 0, callTotalSize = 0;
    /**
     * Per-category bytes currently selected. callSelectedSize holds contact bytes, not call-log
     * bytes. getSelectedByteSize overrides each one with its total while that category's
     * all-selected flag is set.
     */
    private long musicSelectedSize = 0, imageSelectedSize = 0, videoSelectedSize = 0, fileSelectedSize = 0, appSelectedSize = 0, callSelectedSize = 0;
    private AppCompatCheckBox cbSelection;
    private View layoutSelectionItems;
    /**
     * Chooses which list selection() updates and which all-selected flag the check box reflects.
     * Each toggle and each detail-row tap sets it.
     */
    private CurrentMedia currentFragmentShown = CurrentMedia.IMAGES;
    private ContactModel contactModel;
    private CallModel callModel;
    private SmsModel smsModel;
    private ActivityContentSharingNewBinding binding;
    /**
     * Full lists as loaded. The orignal* variants hold only entries whose representativeText is
     * null; their sizes are used for the "n / total" labels.
     */
    public ArrayList<SendMusicListAdapter.SongHolder> musicList;
    public ArrayList<SendMusicListAdapter.SongHolder> orignalmusicList;
    private ArrayList<SendDocumentListAdapter.FileHolder> fileList;
    private ArrayList<SendDocumentListAdapter.FileHolder> orignalFileList;
    private ArrayList<SendImageListAdapter.ImageHolder> imagesList;
    private ArrayList<SendImageListAdapter.ImageHolder> orignalimagesList;
    private ArrayList<SendVideoListAdapter.VideoHolder> videosList;
    private ArrayList<SendVideoListAdapter.VideoHolder> orignalvideosList;
    private ArrayList<SendContactsListAdapter.ContactHolder> contactHolderArrayList;
    private ArrayList<ApplicationListAdapter.PackageHolder> applicationsList;
    /**
     * Registered in initView. Its result re-runs initLogs when any requested permission was
     * granted.
     */
    private ActivityResultLauncher<String[]> permissionLauncher;
    private ProgressDialog progressDialog;
    private ActivityResultLauncher<Intent> activityResultLauncher;
    /**
     * Selected-item counts shown in the row labels and added up in getEstimatedTime. The folder
     * fragments change them by deltas, the list fragments by one per item, and selection() resets
     * them.
     */
    private int musicCount = 0;
    private int imageCount = 0;
    private int videoCount = 0;
    private int fileCount = 0;
    private int appCount = 0;
    private int contactCount = 0;

    /**
     * Sets up the views, the back handling, the progress dialog and the listeners, then starts
     * either the history scan or the device scan. Finally it registers the summary-screen launcher
     * whose OK result dispatches the selection.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityContentSharingNewBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        AnalyticsManager.getInstance().sendAnalytics("activity_opened", TAG);
        // Must run before setListeners, because the listeners use cbSelection, the history row
        // views and the fragment fields that initView assigns.
        initView();
        onBackDispatcher();
        initProgressDialog();
        setListeners();
        // Any non-null value of the extra turns on backup mode; its content is never read.
        this.isUploadToDrive = getIntent().getStringExtra(UPLOAD_DRIVE) != null;
        // The apps card is hidden in backup mode, so applications can only be chosen when cloning.
        binding.appCardView.setVisibility(isUploadToDrive ? View.GONE : View.VISIBLE);

        binding.tvOk.setText(getString(isUploadToDrive ? R.string.backup : R.string.clone));
        // Fresh callback for this screen. The result handler below adds the selected lists to it.
        mSelectionCallback = new SharingActionModeCallback(null);

        // The title changes whenever the extra is present. Only a true value switches to the
        // history layout; false falls back to the normal scan.
        if (getIntent().hasExtra("history")) {
            binding.tvTitle.setText(getString(R.string.receive_file));
            isHistory = getIntent().getBooleanExtra("history", false);
            if (isHistory) {
                findViewById(R.id.layout_history).setVisibility(View.VISIBLE);
                findViewById(R.id.layout_data).setVisibility(View.GONE);
                binding.tvOk.setVisibility(View.GONE);
                // History mode scans only the dated folder; countData is not run, so no device
                // media is loaded.
                countHistoryData();
            } else {
                findViewById(R.id.layout_history).setVisibility(View.GONE);
                findViewById(R.id.layout_data).setVisibility(View.VISIBLE);
                // Starts the four media scans on a thread pool. Apps and contacts load later, on
                // the first tap of their tick.
                countData();
            }
        } else {
            findViewById(R.id.layout_data).setVisibility(View.VISIBLE);
            countData();
        }

        // Must be registered while the activity is being created: AndroidX rejects
        // registerForActivityResult once the activity is started. A non-OK result, such as backing
        // out of the summary, leaves the screen as it was.
        this.activityResultLauncher = registerForActivityResult(
                new ActivityResultContracts.StartActivityForResult(), result -> {
                    if (result.getResultCode() == RESULT_OK) {
                        // Stays up while the contact backup is rewritten. It is dismissed before
                        // finish, or early when that write fails.
                        showProgressDialog();
                        // Result from the summary screen
                        if (isUploadToDrive) {
                            // These static lists outlive this activity, so they are emptied before
                            // this run's selection is copied into them.
                            DriveSharingActivity.driveVideosList.clear();
                            DriveSharingActivity.driveMusicList.clear();
                            DriveSharingActivity.driveImagesList.clear();
                            DriveSharingActivity.driveFilesList.clear();
                            DriveSharingActivity.driveContactList.clear();
                        }

                        // The whole application list is handed over; each holder's own selected
                        // flag records what was picked. Apps are not copied to a drive list
                        // because the apps card is hidden in backup mode.
                        if (isAppChecked) mSelectionCallback.addSelectable(applicationsList);
                        if (isVideosChecked) {
                            mSelectionCallback.addSelectable(videosList);
                            if (isUploadToDrive) {
                                // Copies only the selected videos into the drive list. The same
                                // pattern follows for music, images and files.
                                for (int position = 0; position < videosList.size(); position++) {
                                    if (videosList.get(position).isSelectableSelected()) {
                                        DriveSharingActivity.driveVideosList.add(videosList.get(position));
                                    }
                                }
                            }
                        }

                        if (isMusicChecked) {
                            mSelectionCallback.addSelectable(musicList);
                            if (isUploadToDrive) {
                                for (int position = 0; position < musicList.size(); position++) {
                                    if (musicList.get(position).isSelectableSelected()) {
                                        DriveSharingActivity.driveMusicList.add(musicList.get(position));
                                    }
                                }
                            }
                        }

                        if (isImagesChecked) {
                            mSelectionCallback.addSelectable(imagesList);
                            if (isUploadToDrive) {
                                for (int position = 0; position < imagesList.size(); position++) {
                                    if (imagesList.get(position).isSelectableSelected()) {
                                        DriveSharingActivity.driveImagesList.add(imagesList.get(position));
                                    }
                                }
                            }
                        }

                        if (isFilesChecked) {
                            mSelectionCallback.addSelectable(fileList);
                            if (isUploadToDrive) {
                                for (int position = 0; position < fileList.size(); position++) {
                                    if (fileList.get(position).isSelectableSelected()) {
                                        DriveSharingActivity.driveFilesList.add(fileList.get(position));
                                    }
                                }
                            }
                        }

                        // Contacts
                        if (isContactsChecked) {
                            // Create a set to store selected IDs
                            Set<Object> selectedIds = new HashSet<>();

                            // Collect selected IDs
                            ArrayList<SendContactsListAdapter.ContactHolder> selectedContactHolders = contactHolderArrayList;
                            if (selectedContactHolders != null) {
                                for (SendContactsListAdapter.ContactHolder contactHolder : selectedContactHolders) {
                                    if (contactHolder != null && contactHolder.isSelectableSelected()) {
                                        // The Set holds Objects, so an id matches only when both
                                        // sides box to the same type and value through equals.
                                        selectedIds.add(contactHolder.id);
                                    }
                                }
                            }

                            // Retain only selected contacts in contactArrayList
                            Iterator<Contact> iterator = contactLogs.contactArrayList.iterator();
                            // Filters contactLogs.contactArrayList in place. With contacts A, B
                            // and C and only B ticked, only B is left, and later reads of that
                            // list see just B.
                            while (iterator.hasNext()) {
                                Contact contact = iterator.next();
                                if (!selectedIds.contains(contact.id)) {
                                    iterator.remove();  // Remove unselected contacts
                                }
                            }

                            // Set filtered contacts to backup object
                            contactLogs.backup.setContacts(contactLogs.contactArrayList);
                            // The contact backup carries only contacts. Call log and messages
                            // travel as their own models, added further down.
                            contactLogs.backup.setCallLogs(new ArrayList<>());
                            contactLogs.backup.setMessages(new ArrayList<>());

                            // Update the contact count
                            contactCount = contactLogs.contactArrayList.size();

                            // Regenerate file
                            Gson gson = new GsonBuilder().setPrettyPrinting().create();
                            // Serialises the filtered backup object. This overwrites the file
                            // initLogs produced, so the sent file matches the ticks.
                            String json_final = gson.toJson(contactLogs.backup);

                            String root = Environment.getExternalStorageDirectory().getAbsolutePath();
                            File myDir = new File(root + "/Fast Share");
                            // mkdir creates a single level, so the parent folder is made first and
                            // the Backup subfolder second.
                            if (!myDir.exists()) {
                                myDir.mkdir();
                            }
                            File backupDirectory = new File(myDir.getAbsolutePath() + "/Backup");
                            if (!backupDirectory.exists()) {
                                backupDirectory.mkdir();
                            }
                            // Same base name as the earlier backup, so the new JSON replaces that
                            // file rather than adding a second one.
                            contactLogs.mFile = new File(backupDirectory, contactLogs.backupFileName + ".json");

                            // A failed write is logged and stops the dispatch, so no model is
                            // built from an outdated or missing file.
                            boolean backupWritten = false;
                            try (FileOutputStream outputStream = new FileOutputStream(contactLogs.mFile)) {
                                // getBytes uses the platform default charset, which is UTF-8 on
                                // Android.
                                outputStream.write(json_final.getBytes());
                                backupWritten = true;
                            } catch (FileNotFoundException e) {
                                Log.e("createBackup()", "File not found: " + e.getMessage());
                            } catch (Exception e) {
                                Log.e("createBackup()", "Error accessing file: " + e.getMessage());
                            }
                            if (!backupWritten) {
                                if (progressDialog != null) progressDialog.dismiss();
                                Toast.makeText(this, "Couldn't save contacts backup.", Toast.LENGTH_SHORT).show();
                                // The lists already added above are dropped by starting over with
                                // an empty callback, and the screen stays open for another try.
                                mSelectionCallback = new SharingActionModeCallback(null);
                                return;
                            }

                            // The authority must match a FileProvider declared in the manifest,
                            // and the file must sit under one of its configured paths, or
                            // getUriForFile throws.
                            Uri uri = FileProvider.getUriForFile(this, "com.syvonia.share.now.fileprovider", contactLogs.mFile);
                            // Create ContactModel
                            contactModel = new ContactModel(0, contactLogs.backupFileName + ".json",
                                    contactLogs.backupFileName + ".json", "json", 0,
                                    contactLogs.mFile.length(), uri, contactLogs.backupFileName, uri, contactLogs.mFile);

                            // Initialize ArrayList and add contactModel
                            ArrayList list = new ArrayList<>();
                            // The callback receives a one-item list holding the backup file's
                            // model, marked selected.
                            contactModel.setSelectableSelected(true);
                            list.add(contactModel);
                            // driveContactList receives the model in both modes; it is cleared
                            // above only in backup mode.
                            DriveSharingActivity.driveContactList.addAll(list);

                            // Update selection callback
                            mSelectionCallback.addSelectable(list);

                            dismissProgressDialog();
                        }

                        // Calls and messages are added only once initLogBackup's observer has
                        // built their model. If their backup has not reported success yet, nothing
                        // is sent for that row.
                        if (isCallsChecked && callModel != null) {
                            ArrayList<Object> list = new ArrayList<>();
                            callModel.setSelectableSelected(true);
                            list.add(callModel);
                            mSelectionCallback.addSelectable(list);
                        }
                        if (isSmsChecked && smsModel != null) {
                            ArrayList<Object> list = new ArrayList<>();
                            smsModel.setSelectableSelected(true);
                            list.add(smsModel);
                            mSelectionCallback.addSelectable(list);
                        }

                        // Cloning hands everything to the callback's sendData. Backup opens
                        // DriveSharingActivity, which reads the static drive lists filled above.
                        // The screen finishes either way.
                        if (!isUploadToDrive) {
                            AnalyticsManager.getInstance().sendAnalytics("clicked", "btn_clone");
                            mSelectionCallback.sendData(NewContentSharingActivity.this);
                        } else {
                            AnalyticsManager.getInstance().sendAnalytics("clicked", "btn_backup_" + TAG);
                            startActivity(new Intent(NewContentSharingActivity.this, DriveSharingActivity.class));
                        }
                        if (progressDialog != null) progressDialog.dismiss();
                        finish();
                    }
                }
        );
    }

    /**
     * Clears every list fragment's selection and resets the select-all icon. It needs initView to
     * have created the fragments and found ivSelectAll.
     */
    public void unSelectAll() {
        ivSelectAll.setImageDrawable(ContextCompat.getDrawable(this, R.drawable.ic_unselected_tick));
        applicationListFragment.setAllSelected(false);
        musicListFragment.setAllSelected(false);
        imageListFragment.setAllSelected(false);
        documentListFragment.setAllSelected(false);
        sendContactsListFragment.setAllSelected(false);
    }

    /**
     * Wires every click on the screen. History row taps load a history fragment into the history
     * frame. Tick taps toggle a whole category, and row taps open its detail fragment. The main
     * button either closes an open detail view or opens the summary.
     */
    private void setListeners() {
        binding.infoImage.setOnClickListener(v -> showInfoSheet());

        binding.ivClose.setOnClickListener(v -> {
            AnalyticsManager.getInstance().sendAnalytics("clicked", "btn_close_clone");
            getOnBackPressedDispatcher().onBackPressed();
        });

        // The SMS history row leaves currentFragmentShown unchanged, unlike the other history
        // rows.
        viewSmsHistory.setOnClickListener(v -> {
            AnalyticsManager.getInstance().sendAnalytics("clicked", "btn_layout_sms_clone");
            smsFragment.setAdapter(smsList);
            // The history frame stays visible until isDetailScreenVisible hides it on back or on
            // the main button.
            findViewById(R.id.frame_fragment_history).setVisibility(View.VISIBLE);
            getSupportFragmentManager().beginTransaction().replace(R.id.frame_fragment_history, smsFragment).commit();
        });

        binding.viewContactsHistory.setOnClickListener(v -> {
            AnalyticsManager.getInstance().sendAnalytics("clicked", "btn_contact_history");
            currentFragmentShown = CurrentMedia.CONTACTS;
            contactFragment.setAdapter(contactList);
            findViewById(R.id.frame_fragment_history).setVisibility(View.VISIBLE);
            getSupportFragmentManager().beginTransaction().replace(R.id.frame_fragment_history, contactFragment).commit();
        });

        viewMusicHistory.setOnClickListener(v -> {
            AnalyticsManager.getInstance().sendAnalytics("clicked", "btn_music_history");
            currentFragmentShown = CurrentMedia.MUSIC;
            musicFragment.setAdapter(mList);
            findViewById(R.id.frame_fragment_history).setVisibility(View.VISIBLE);
            getSupportFragmentManager().beginTransaction().replace(R.id.frame_fragment_history, musicFragment).commit();
        });

        viewVideoHistory.setOnClickListener(v -> {
            AnalyticsManager.getInstance().sendAnalytics("clicked", "btn_video_history");
            currentFragmentShown = CurrentMedia.VIDEOS;
            videoFragment.setAdapter(vList);
            findViewById(R.id.frame_fragment_history).setVisibility(View.VISIBLE);
            getSupportFragmentManager().beginTransaction().replace(R.id.frame_fragment_history, videoFragment).commit();
        });

        viewImagesHistory.setOnClickListener(v -> {
            AnalyticsManager.getInstance().sendAnalytics("clicked", "btn_image_history");
            currentFragmentShown = CurrentMedia.IMAGES;
            imagesFragment.setAdapter(imgList);
            findViewById(R.id.frame_fragment_history).setVisibility(View.VISIBLE);
            getSupportFragmentManager().beginTransaction().replace(R.id.frame_fragment_history, imagesFragment).commit();
        });

        binding.viewFilesHistory.setOnClickListener(v -> {
            AnalyticsManager.getInstance().sendAnalytics("clicked", "btn_file_history");
            currentFragmentShown = CurrentMedia.FILES;
            documentsFragment.setAdapter(fList);
            findViewById(R.id.frame_fragment_history).setVisibility(View.VISIBLE);
            getSupportFragmentManager().beginTransaction().replace(R.id.frame_fragment_history, documentsFragment).commit();
        });

        viewAppsHistory.setOnClickListener(v -> {
            AnalyticsManager.getInstance().sendAnalytics("clicked", "btn_app_history");
            currentFragmentShown = CurrentMedia.APPS;
            apkFragment.setAdapter(apkList);
            findViewById(R.id.frame_fragment_history).setVisibility(View.VISIBLE);
            getSupportFragmentManager().beginTransaction().replace(R.id.frame_fragment_history, apkFragment).commit();
        });

        binding.ivMusicCheck.setOnClickListener(v -> {
            AnalyticsManager.getInstance().sendAnalytics("clicked", "btn_check_music");
            updateMusicCheck();
        });
        binding.ivPhotoCheck.setOnClickListener(v -> {
            AnalyticsManager.getInstance().sendAnalytics("clicked", "btn_check_photos");
            updateImageCheck();
        });
        binding.ivVideoCheck.setOnClickListener(v -> {
            AnalyticsManager.getInstance().sendAnalytics("clicked", "btn_check_videos");
            updateVideoCheck();
        });
        binding.ivFilesCheck.setOnClickListener(v -> {
            AnalyticsManager.getInstance().sendAnalytics("clicked", "btn_check_files");
            updateFileCheck();
        });
        binding.ivAppCheck.setOnClickListener(v -> {
            // Applications load lazily. The first tap on their tick starts fetchApplications, and
            // later taps toggle the category.
            if (isAppFetched) {
                AnalyticsManager.getInstance().sendAnalytics("clicked", "btn_check_applications");
                updateAppCheck();
            } else {
                AnalyticsManager.getInstance().sendAnalytics("clicked", "btn_fetch_apps");
                fetchApplications();
            }
        });
        binding.ivContactsCheck.setOnClickListener(v -> {
            // Contacts load the same way: the first tap runs initLogs, which may ask for
            // permission, and later taps toggle.
            if (isContactFetched) {
                AnalyticsManager.getInstance().sendAnalytics("clicked", "btn_check_contacts");
                updateContactCheck();
            } else {
                AnalyticsManager.getInstance().sendAnalytics("clicked", "btn_fetch_contacts");
                initLogs();
            }
        });
        binding.viewCalls.setOnClickListener(v -> {
            AnalyticsManager.getInstance().sendAnalytics("clicked", "btn_layout_call");
            isCallsChecked = !isCallsChecked;
            // The first tick starts the call-log backup. initLogBackup returns false while the
            // permission is being requested, which puts the tick back to off.
            if (isCallsChecked && callLogs == null) isCallsChecked = initLogBackup(true);
            updateMediaSize();
            checkSelectedItems("");
            setDrawable(binding.ivCallCheck, isCallsChecked);
        });

        binding.viewMessages.setOnClickListener(v -> {
            AnalyticsManager.getInstance().sendAnalytics("clicked", "btn_layout_sms");
            isSmsChecked = !isSmsChecked;
            // Messages start their backup on the first tick; a false return while the permission
            // is asked leaves the row unticked.
            if (isSmsChecked && smsModel == null) isSmsChecked = initLogBackup(false);
            checkSelectedItems("");
            setDrawable(binding.ivMsgCheck, isSmsChecked);
        });

        // Each category row opens its detail fragment. The set*Fragment methods return early when
        // that category has no loaded items.
        binding.viewMusic.setOnClickListener(v -> {
            AnalyticsManager.getInstance().sendAnalytics("clicked", "btn_layout_music");
            setMusicFolderFragment();
        });

        binding.viewPhotos.setOnClickListener(v -> {
            AnalyticsManager.getInstance().sendAnalytics("clicked", "btn_layout_photos");
            setImageFolderFragment();
        });

        binding.viewVideos.setOnClickListener(v -> {
            AnalyticsManager.getInstance().sendAnalytics("clicked", "btn_layout_videos");
            setVideoFolderFragment();
        });

        binding.viewFiles.setOnClickListener(v -> {
            AnalyticsManager.getInstance().sendAnalytics("clicked", "btn_layout_files");
            setDocumentFragment();
        });

        binding.viewApplications.setOnClickListener(v -> {
            AnalyticsManager.getInstance().sendAnalytics("clicked", "btn_layout_apps");
            setApplicationFragment();
        });

        binding.viewContacts.setOnClickListener(v -> {
            AnalyticsManager.getInstance().sendAnalytics("clicked", "btn_layout_contact");
            setContactFragment();
        });

        // Select-all applies to whichever list currentFragmentShown names, through the background
        // step in selection().
        cbSelection.setOnClickListener(v -> {
            AnalyticsManager.getInstance().sendAnalytics("clicked", "btn_select_all_check_in_clone");
            selection("click");
        });

        binding.tvOk.setOnClickListener(v -> {
            // At least one of the eight category flags must be on; otherwise only a snackbar is
            // shown.
            if (noAnyItemSelected()) {
                AppUtils.showSnackBarWithGravity(binding.viewMusic, getString(R.string.please_select_at_least_one_item));
            } else {
                // isDetailScreenVisible closes any open detail or history view and returns true. A
                // tap while a detail view is open therefore returns to the main list, and only a
                // tap on the main list opens the summary.
                if (!isDetailScreenVisible()) {
                    // Called for its side effect: it refreshes the *SelectedSize fields just
                    // before the SummaryModel copies them.
                    getSelectedByteSize();
                    SummaryModel summaryModel = new SummaryModel(isUploadToDrive,
                            musicCount, imageCount, videoCount, fileCount, appCount, contactCount,
                            musicSelectedSize, imageSelectedSize, videoSelectedSize, fileSelectedSize, appSelectedSize, callSelectedSize, estimatedTime);

                    String button = isUploadToDrive ? "btn_backup_" : "btn_clone_";
                    AnalyticsManager.getInstance().sendAnalytics("clicked", button + TAG);


                    Intent intent = new Intent(NewContentSharingActivity.this, SummaryActivity.class);
                    intent.putExtra("summary_model", summaryModel);
                    // The summary's result comes back to the launcher registered in onCreate.
                    activityResultLauncher.launch(intent);
                } else {
                    AnalyticsManager.getInstance().sendAnalytics("clicked", "btn_next_media");
                }
            }
        });
    }

    /**
     * Toggles the whole music category. selection() posts its result step to the main thread, so
     * that step runs after this method returns and sees the check box value set by updateCheckBox
     * first (its worker step reads the box too, possibly before this method returns).
     */
    private void updateMusicCheck() {
        // Flipping the flag and setting allMusicSelected to match means that, once selection()
        // finishes, every song carries the new state and the size sum uses either the music total
        // or zero.
        currentFragmentShown = CurrentMedia.MUSIC;
        isMusicChecked = !isMusicChecked;
        allMusicSelected = isMusicChecked;
        if (!isMusicChecked) musicSelectedSize = 0;
        updateCheckBox(isMusicChecked);
        selection("main");
        setDrawable(binding.ivMusicCheck, isMusicChecked);
    }

    /**
     * Whole-category toggle for images; same sequence as updateMusicCheck, acting on imagesList.
     */
    private void updateImageCheck() {
        currentFragmentShown = CurrentMedia.IMAGES;
        isImagesChecked = !isImagesChecked;
        allImagesSelected = isImagesChecked;
        if (!isImagesChecked) imageSelectedSize = 0;
        updateCheckBox(isImagesChecked);
        selection("main");
        setDrawable(binding.ivPhotoCheck, isImagesChecked);
    }

    /**
     * Whole-category toggle for videos, acting on videosList through selection().
     */
    private void updateVideoCheck() {
        currentFragmentShown = CurrentMedia.VIDEOS;
        isVideosChecked = !isVideosChecked;
        allVideosSelected = isVideosChecked;
        if (!isVideosChecked) videoSelectedSize = 0;
        updateCheckBox(isVideosChecked);
        selection("main");
        setDrawable(binding.ivVideoCheck, isVideosChecked);
    }

    /**
     * Whole-category toggle for documents. On unticking, fileSelectedSize is zeroed so the size
     * label drops the files at once.
     */
    private void updateFileCheck() {
        currentFragmentShown = CurrentMedia.FILES;
        isFilesChecked = !isFilesChecked;
        allFilesSelected = isFilesChecked;
        if (!isFilesChecked) fileSelectedSize = 0;
        updateCheckBox(isFilesChecked);
        selection("main");
        setDrawable(binding.ivFilesCheck, isFilesChecked);
    }

    /**
     * Whole-category toggle for applications. selection() updates every holder in
     * applicationsList.
     */
    private void updateAppCheck() {
        currentFragmentShown = CurrentMedia.APPS;
        isAppChecked = !isAppChecked;
        allAppsSelected = isAppChecked;
        if (!isAppChecked) appSelectedSize = 0;
        updateCheckBox(isAppChecked);
        selection("main");
        setDrawable(binding.ivAppCheck, isAppChecked);
    }

    /**
     * Whole-category toggle for contacts. Contact bytes live in callSelectedSize, so that is the
     * field cleared on unticking.
     */
    private void updateContactCheck() {
        currentFragmentShown = CurrentMedia.CONTACTS;
        isContactsChecked = !isContactsChecked;
        allContactsSelected = isContactsChecked;
        if (!isContactsChecked) callSelectedSize = 0;
        updateCheckBox(isContactsChecked);
        selection("main");
        setDrawable(binding.ivContactsCheck, isContactsChecked);
    }

    private void setMusicFolderFragment() {
        // Opens nothing until music has loaded at least one song and the folder fragment exists.
        if (musicList == null || orignalmusicList.isEmpty() || musicFolderFragment == null || musicList.isEmpty())
            return;
        currentFragmentShown = CurrentMedia.MUSIC;
        updateDetailToolbar();
        // The check box first shows the category's stored all-selected state, so select-all starts
        // from the right value.
        updateCheckBox(allMusicSelected);
        musicFolderFragment.setMusicList(musicList, (selectedItems, folderItemChecked) -> {
            // The fragment's value is added as-is, so it must be a signed change. With 10 of 10
            // songs selected, a report of -3 leaves musicCount at 7, clears the tick-all state and
            // shows "7 / 10".
            musicCount += selectedItems;
            isMusicChecked = musicCount > 0;
            setDrawable(binding.ivMusicCheck, isMusicChecked);

            // All-selected is true only when the count reaches the full list length. The label's
            // total uses orignalmusicList instead.
            allMusicSelected = musicCount == musicList.size();
            updateCheckBox(allMusicSelected);
            binding.tvMusicCount.setText(musicCount + " / " + orignalmusicList.size() + getString(R.string.music_selected));
        });

        // Replacing the container content keeps one detail fragment on screen at a time.
        // isDetailScreenVisible finds it there by id.
        getSupportFragmentManager().beginTransaction().replace(R.id.fragment_container, musicFolderFragment).commit();
    }

    private void setImageFolderFragment() {
        // Opens only when images have loaded and the folder fragment exists.
        if (imagesList == null || orignalimagesList.isEmpty() || imageFolderFragment == null || imagesList.isEmpty())
            return;
        currentFragmentShown = CurrentMedia.IMAGES;
        updateDetailToolbar();
        updateCheckBox(allImagesSelected);
        imageFolderFragment.setImageList(imagesList, (selectedItems, folderItemChecked) -> {
            // Signed delta from the fragment, applied the same way as for music; the tick stays on
            // while any image is counted.
            imageCount += selectedItems;
            isImagesChecked = imageCount > 0;
            setDrawable(binding.ivPhotoCheck, isImagesChecked);

            allImagesSelected = imageCount == imagesList.size();
            updateCheckBox(allImagesSelected);
            binding.tvPhotosCount.setText(imageCount + " / " + orignalimagesList.size() + getString(R.string.image_selected));
        });

        getSupportFragmentManager().beginTransaction().replace(R.id.fragment_container, imageFolderFragment).commit();
    }

    private void setVideoFolderFragment() {
        // Opens only when videos have loaded and the folder fragment exists.
        if (videosList == null || orignalvideosList.isEmpty() || videoFolderFragment == null || videosList.isEmpty())
            return;
        currentFragmentShown = CurrentMedia.VIDEOS;
        updateDetailToolbar();
        updateCheckBox(allVideosSelected);
        videoFolderFragment.setVideoList(videosList, (selectedItems, folderItemChecked) -> {
            // Signed delta from the fragment; the tick stays on while videoCount is above zero.
            videoCount += selectedItems;
            isVideosChecked = videoCount > 0;
            setDrawable(binding.ivVideoCheck, isVideosChecked);

            allVideosSelected = videoCount == videosList.size();
            updateCheckBox(allVideosSelected);
            binding.tvVideosCount.setText(videoCount + " / " + orignalvideosList.size() + getString(R.string.video_selected));
        });

        getSupportFragmentManager().beginTransaction().replace(R.id.fragment_container, videoFolderFragment).commit();
    }

    private void setDocumentFragment() {
        // Documents use a flat list fragment that reports single positions, not folder deltas.
        if (fileList == null || documentListFragment == null || fileList.isEmpty()) return;
        currentFragmentShown = CurrentMedia.FILES;
        updateDetailToolbar();
        updateCheckBox(allFilesSelected);
        documentListFragment.setDocumentList(fileList, (position, isChecked) -> {
            if (isChecked) {
                // Only entries whose representativeText is null change fileCount. Other entries
                // toggle without touching the count.
                if (fileList.get(position).representativeText == null) {
                    fileCount++;
                    AnalyticsManager.getInstance().sendAnalytics("clicked", "clone_file_single_selection_checked_clicked");
                }
            } else {
                if (fileList.get(position).representativeText == null) {
                    fileCount--;
                    allFilesSelected = false;
                    AnalyticsManager.getInstance().sendAnalytics("clicked", "clone_file_single_selection_unchecked_clicked");
                    updateCheckBox(allFilesSelected);
                }
            }

            // The category tick follows the count. Unchecking the last counted file turns it off.
            isFilesChecked = fileCount > 0;
            setDrawable(binding.ivFilesCheck, isFilesChecked);

            allFilesSelected = fileCount == fileList.size();
            updateCheckBox(allFilesSelected);
            binding.tvFileCount.setText(fileCount + " / " + orignalFileList.size() + getString(R.string.file_selected));
        });

        getSupportFragmentManager().beginTransaction().replace(R.id.fragment_container, documentListFragment).commit();
    }

    private void setApplicationFragment() {
        // Opens only once fetchApplications has filled applicationsList.
        if (applicationsList == null || applicationListFragment == null || applicationsList.isEmpty())
            return;
        currentFragmentShown = CurrentMedia.APPS;
        updateDetailToolbar();
        updateCheckBox(allAppsSelected);
        applicationListFragment.setApplicationList(applicationsList, (position, isChecked) -> {
            if (isChecked) {
                // Every application entry counts; this list has no representativeText check.
                appCount++;
                AnalyticsManager.getInstance().sendAnalytics("clicked", "clone_application_single_selection_checked_clicked");
            } else {
                appCount--;
                allAppsSelected = false;
                AnalyticsManager.getInstance().sendAnalytics("clicked", "clone_application_single_selection_unchecked_clicked");
                updateCheckBox(allAppsSelected);
            }

            isAppChecked = appCount > 0;
            setDrawable(binding.ivAppCheck, isAppChecked);

            // Example: with 20 apps, unchecking one gives appCount 19, so allAppsSelected is false
            // and the label reads "19 / 20".
            allAppsSelected = appCount == applicationsList.size();
            updateCheckBox(allAppsSelected);
            binding.tvAppCount.setText(appCount + " / " + applicationsList.size() + getString(R.string.application_selected));
        });

        getSupportFragmentManager().beginTransaction().replace(R.id.fragment_container, applicationListFragment).commit();
    }

    private void setContactFragment() {
        // Opens only after initLogs has copied the contact holders in on success.
        if (contactHolderArrayList == null || sendContactsListFragment == null || contactHolderArrayList.isEmpty())
            return;
        currentFragmentShown = CurrentMedia.CONTACTS;
        updateDetailToolbar();
        updateCheckBox(allContactsSelected);
        sendContactsListFragment.setContactList(contactHolderArrayList, (position, isChecked) -> {
            if (isChecked) {
                // As with documents, only entries whose representativeText is null change
                // contactCount.
                if (contactHolderArrayList.get(position).representativeText == null) {
                    contactCount++;
                    AnalyticsManager.getInstance().sendAnalytics("clicked", "clone_contact_single_selection_checked_clicked");
                }
            } else {
                if (contactHolderArrayList.get(position).representativeText == null) {
                    contactCount--;
                    allContactsSelected = false;
                    AnalyticsManager.getInstance().sendAnalytics("clicked", "clone_contact_single_selection_unchecked_clicked");
                    updateCheckBox(allContactsSelected);
                }
            }
            isContactsChecked = contactCount > 0;
            setDrawable(binding.ivContactsCheck, isContactsChecked);

            allContactsSelected = contactCount == contactHolderArrayList.size();
            updateCheckBox(allContactsSelected);
            binding.tvContactsCount.setText(contactCount + " / " + contactHolderArrayList.size() + getString(R.string.contact_selected));
        });

        getSupportFragmentManager().beginTransaction().replace(R.id.fragment_container, sendContactsListFragment).commit();
    }

    /**
     * Chooses between the ticked and unticked drawables; it touches no selection state.
     */
    private void setDrawable(ImageView imageView, boolean flag) {
        imageView.setImageDrawable(ContextCompat.getDrawable(this, flag ? R.drawable.ic_check_tick : R.drawable.ic_uncheck_tick));
    }

    /**
     * A programmatic setChecked does not fire the check box's OnClickListener, so selection() is
     * not re-entered from here.
     */
    private void updateCheckBox(boolean flag) {
        cbSelection.setChecked(flag);
    }

    /**
     * Switches the header into detail mode: select-all box and selection bar shown, title hidden,
     * and the main button reads Next at full opacity.
     */
    private void updateDetailToolbar() {
        hideClickAnim();
        cbSelection.setVisibility(View.VISIBLE);
        binding.tvTitle.setVisibility(View.GONE);
        layoutSelectionItems.setVisibility(View.VISIBLE);
        binding.adFrame1.setVisibility(View.VISIBLE);
        binding.tvOk.setText(getString(R.string.next));
        binding.tvOk.setAlpha(1.0f);
    }

    /**
     * Handles one step of back navigation and reports whether it consumed it. An open folder
     * sub-view returns true with nothing closed. An open history frame or detail view is closed,
     * the header reset, and true returned. False means the main list was already showing, so the
     * caller may show the summary or the exit dialog.
     */
    private boolean isDetailScreenVisible() {
        Fragment fragment = getSupportFragmentManager().findFragmentById(R.id.fragment_container);
        // Shown first so the box stays visible while a folder fragment is in its inner view; it is
        // hidden again below when that is not the case.
        showView(binding.cbSelection);
        if (fragment instanceof ImageFolderFragment) {
            if (!((ImageFolderFragment) fragment).isHideDataLayout()) return true;
        } else if (fragment instanceof VideoFolderFragment) {
            if (!((VideoFolderFragment) fragment).isHideDataLayout()) return true;
        } else if (fragment instanceof MusicFolderFragment) {
            if (!((MusicFolderFragment) fragment).isHideDataLayout()) return true;
        }
        hideView(cbSelection);

        if (binding.frameFragmentHistory.getVisibility() == View.VISIBLE) {
            binding.frameFragmentHistory.setVisibility(View.GONE);
            resetFlags();
            return true;
        } else if (layoutSelectionItems.getVisibility() == View.VISIBLE) {
            layoutSelectionItems.setVisibility(View.GONE);
            binding.adFrame1.setVisibility(View.GONE);
            // The detail fragment is removed, then selected sizes are recomputed in the
            // background, since items may have changed in the detail view.
            removeFragment(fragment);
            updateItemCount();
            resetFlags();
            return true;
        }
        return false;
    }

    /**
     * Restores the main header and re-evaluates the main button's opacity for the current ticks.
     */
    private void resetFlags() {
        binding.tvTitle.setVisibility(View.VISIBLE);
        cbSelection.setVisibility(View.GONE);
        binding.tvOk.setText(getString(isUploadToDrive ? R.string.backup : R.string.clone));
        checkSelectedItems("");
    }

    /**
     * Removal is skipped for a null fragment or one not attached, since removing an unadded
     * fragment has no effect.
     */
    private void removeFragment(Fragment fragment) {
        if (fragment != null && fragment.isAdded()) {
            FragmentTransaction ft = getSupportFragmentManager().beginTransaction();
            ft.remove(fragment);
            ft.commit();
        }
    }

    /**
     * Dims the main button to 0.3 when nothing is ticked, but not while it reads Next. Sizes are
     * recomputed only for the "main" type and only after all four media scans have set their
     * fetched flags.
     */
    void checkSelectedItems(String type) {
        if (!binding.tvOk.getText().equals(getString(R.string.next)))
            binding.tvOk.setAlpha(noAnyItemSelected() ? 0.3f : 1f);

        if (isMusicFetched && isImagesFetched && isVideosFetched && isFilesFetched && type.equals("main")) {
            updateMediaSize();
        }
    }

    /**
     * True only when all eight category flags are off. Example: a lone ticked message row makes it
     * false.
     */
    private boolean noAnyItemSelected() {
        return !isCallsChecked && !isSmsChecked && !isMusicChecked && !isImagesChecked && !isVideosChecked && !isAppChecked && !isContactsChecked && !isFilesChecked;
    }

    /**
     * Creates the fragments and looks up the views that setListeners and the loaders rely on. It
     * also applies the remote-config default selection and registers the permission launcher while
     * registration is still allowed.
     */
    private void initView() {
        this.flagSmsJson = getIntent().getBooleanExtra(SMS_JSON_FLAG, false);
        defaultSelectionON = RemoteConfigUtils.INSTANCE.getDefaultMediaSelection();
        // Sets every all-selected flag and the four media ticks to the remote default before any
        // data arrives.
        updateAllMediaSelection(defaultSelectionON);

        btnSelectAll = binding.cbSelection;
        cbSelection = binding.cbSelection;
        layoutSelectionItems = findViewById(R.id.layout_selection_items);

        applicationListFragment = new ApplicationListFragment();
        musicListFragment = new SendMusicListFragment();
        imageListFragment = new SendImageListFragment();
        musicFolderFragment = new MusicFolderFragment();
        imageFolderFragment = new ImageFolderFragment();
        videoFolderFragment = new VideoFolderFragment();
        documentListFragment = new SendDocumentListFragment();
        sendContactsListFragment = new SendContactsListFragment();

        apkFragment = new ApkFragment();
        musicFragment = new MusicFragment();
        videoFragment = new VideoFragment();
        imagesFragment = new ImagesFragment();
        smsFragment = new SmsFragment();
        contactFragment = new ContactFragment();
        documentsFragment = new DocumentsFragment();

        ivSelectAll = findViewById(R.id.iv_select_all);
        viewMusicHistory = findViewById(R.id.view_music_history);
        viewVideoHistory = findViewById(R.id.view_videos_history);
        viewImagesHistory = findViewById(R.id.view_photos_history);
        viewAppsHistory = findViewById(R.id.view_applications_history);
        viewSmsHistory = findViewById(R.id.view_sms_history);

        contactHolderArrayList = new ArrayList<>();

        // Any granted permission in the result re-runs initLogs. If none were granted, app
        // settings are opened.
        permissionLauncher = registerForActivityResult(new ActivityResultContracts.RequestMultiplePermissions(), permissions -> {
            if (permissions.containsValue(true)) {
                initLogs();
            } else {
                Toast.makeText(this, "Don't have Contacts permission.", Toast.LENGTH_SHORT).show();
                PermissionUtilsKt.openAppSettings(this);
            }
        });
        // Loads the banner into the frame that the detail header shows and hides.
        AdsManager.getInstance().loadAdaptiveBanner(NewContentSharingActivity.this, binding.adFrame1);
        if (RemoteConfigUtils.INSTANCE.getNativeAdValue() == 1) {
            AdsManager.getInstance().loadMediaNative(binding.adFrame, getLayoutInflater(), R.layout.native_ad_layout_new);
        } else {
            AdsManager.getInstance().loadMediaNative(binding.adFrame, getLayoutInflater(), R.layout.native_ad_layout);
        }
    }

    /**
     * The toolbar home button finishes directly, without the confirmation dialog used for back.
     */
    @Override
    public boolean onOptionsItemSelected(@NonNull MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            finish();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    private void onBackDispatcher() {
        // Back in history mode finishes at once. Otherwise it first closes any open detail or
        // history view, and only on the plain main list asks for confirmation.
        getOnBackPressedDispatcher().addCallback(new OnBackPressedCallback(true) {
            @Override
            public void handleOnBackPressed() {
                if (isHistory) {
                    finish();
                } else if (!isDetailScreenVisible()) {
                    showCancelDialog();
                }
            }
        });
    }

    /**
     * Recomputes every selected-size field on a one-off background thread by summing the sizes of
     * items whose selected flag is set. updateMediaSize then posts the new labels. Sizes for any
     * category whose all-selected flag is set are replaced by that category's total in
     * getSelectedByteSize.
     */
    private void updateItemCount() {
        ExecutorService executorService = Executors.newSingleThreadExecutor();
        executorService.execute(() -> {
            // Zeroed first so each pass is a fresh sum rather than adding to the last one.
            musicSelectedSize = 0;
            imageSelectedSize = 0;
            videoSelectedSize = 0;
            fileSelectedSize = 0;
            appSelectedSize = 0;
            callSelectedSize = 0;

            // Calculate music size
            if (orignalmusicList != null) {
                for (SendMusicListAdapter.SongHolder songHolder : orignalmusicList) {
                    if (songHolder != null && songHolder.isSelectableSelected()) {
                        musicSelectedSize += songHolder.size;
                    }
                }
            }

            // Calculate image size
            if (orignalimagesList != null) {
                for (SendImageListAdapter.ImageHolder imageHolder : orignalimagesList) {
                    if (imageHolder != null && imageHolder.isSelectableSelected()) {
                        imageSelectedSize += imageHolder.size;
                    }
                }
            }

            // Calculate video size
            if (orignalvideosList != null) {
                for (SendVideoListAdapter.VideoHolder videoHolder : orignalvideosList) {
                    if (videoHolder != null && videoHolder.isSelectableSelected()) {
                        videoSelectedSize += videoHolder.size;
                    }
                }
            }

            // Calculate file size
            if (orignalFileList != null) {
                for (SendDocumentListAdapter.FileHolder fileHolder : orignalFileList) {
                    if (fileHolder != null && fileHolder.isSelectableSelected()) {
                        fileSelectedSize += fileHolder.size;
                    }
                }
            }

            // Calculate app size
            if (applicationsList != null) {
                for (ApplicationListAdapter.PackageHolder appHolder : applicationsList) {
                    if (appHolder != null && appHolder.isSelectableSelected()) {
                        appSelectedSize += appHolder.size;
                    }
                }
            }

            // Calculate contact size
            if (contactHolderArrayList != null) {
                for (SendContactsListAdapter.ContactHolder contactHolder : contactHolderArrayList) {
                    if (contactHolder != null && contactHolder.isSelectableSelected()) {
                        callSelectedSize += contactHolder.size;
                    }
                }
            }
            updateMediaSize();
        });
        // shutdown lets the submitted task finish and then ends the thread.
        executorService.shutdown();
    }

    /**
     * Reuses the cancel-transaction layout as a one-button info sheet about the time estimate; the
     * no button and title are hidden.
     */
    private void showInfoSheet() {
        AnalyticsManager.getInstance().sendAnalytics("clicked", "show_time_est_sheet");
        DialogCancelTransactionBinding binding = DialogCancelTransactionBinding.inflate(LayoutInflater.from(this));

        BottomSheetDialog dialogSheet = new BottomSheetDialog(this);
        dialogSheet.setContentView(binding.getRoot());
        binding.btnNo.setVisibility(View.GONE);
        binding.title.setVisibility(View.GONE);
        binding.image.setImageResource(R.drawable.time_transfer_illustration);
        binding.btnYes.setText(getString(R.string.got_it));
        binding.description.setText(getString(R.string.time_estimation_description));

        binding.btnClose.setOnClickListener(v -> {
            AnalyticsManager.getInstance().sendAnalytics("clicked", "sheet_btn_close_time_est");
            dialogSheet.dismiss();
        });
        binding.btnYes.setOnClickListener(v -> {
            AnalyticsManager.getInstance().sendAnalytics("clicked", "sheet_btn_ok_time_est");
            dialogSheet.dismiss();
        });
        dialogSheet.show();
    }

    /**
     * Confirms leaving the screen, with wording for backup or clone mode. Yes shows an
     * interstitial and finishes once that ad is closed.
     */
    private void showCancelDialog() {
        AnalyticsManager.getInstance().sendAnalytics("clicked", "back_clone_confirmation_dialog");
        AlertDialog.Builder builder = new AlertDialog.Builder(this, R.style.WideDialog);
        DialogExitBinding exitBinding = DialogExitBinding.inflate(LayoutInflater.from(this));
        builder.setView(exitBinding.getRoot());

        final AlertDialog alertDialog = builder.create();
        if (isUploadToDrive) {
            exitBinding.titleTv.setText(getString(R.string.cancel_backup));
            exitBinding.desc.setText(getString(R.string.cancel_backup_des));
        } else {
            exitBinding.titleTv.setText(getString(R.string.cancel_cloning));
            exitBinding.desc.setText(getString(R.string.cancel_clone_des));
        }
        exitBinding.tvCancel.setText(getString(R.string.no));
        exitBinding.tvOk.setText(getString(R.string.yes));
        exitBinding.tvCancel.setOnClickListener(v -> {
            alertDialog.dismiss();
            AnalyticsManager.getInstance().sendAnalytics("clicked", "btn_back_clone_dismiss");
        });

        exitBinding.tvOk.setOnClickListener(v -> {
            alertDialog.dismiss();
            AnalyticsManager.getInstance().sendAnalytics("clicked", "btn_back_clone_yes");
            // finish runs from the ad callback, so the activity stays open until that callback
            // fires.
            AdsManager.getInstance().showInterstitial(this, isAdClosed -> finish());
        });
        alertDialog.show();
    }

    private void initLogs() {
        // Old backup files are cleared before this screen's first backup is written, unless the SMS
        // JSON flag is set.
        clearLogsDir();
        // Each call starts over with a new ContactLogs and an empty holder list, so a repeated
        // fetch does not append to earlier results.
        contactLogs = new ContactLogs(this);
        contactHolderArrayList = new ArrayList<>();
        // The permission launcher is passed in so ContactLogs can ask for contact access. A grant
        // brings control back here through the launcher.
        contactLogs.onCreateBackupClicked(NewContentSharingActivity.this, permissionLauncher);

        if (PermissionUtilsKt.checkContactPermissions(NewContentSharingActivity.this)) {
            // The spinner shows only when permission is already held, because otherwise the backup
            // waits for the permission result.
            showProgressBar(true, binding.ivContactsCheck, binding.btnContactNext, binding.contactProgress);
        }
        if (contactLogs != null && contactLogs.getBackupStatus() != null) {
            // The observer is tied to this activity's lifecycle and reacts to status strings:
            // permission opens settings, error disables the tick, count builds an early model, and
            // success copies the contacts in.
            contactLogs.getBackupStatus().observe(this, status -> {
                if ("permission".equalsIgnoreCase(status)) {
                    PermissionUtilsKt.openAppSettings(this);
                }
                if ("error".equalsIgnoreCase(status)) {
                    setDrawable(binding.ivContactsCheck, false);
                    binding.ivContactsCheck.setEnabled(false);
                    // An error still counts as one finished load, so the progress dialog can
                    // close.
                    if (--dataCount < 1) dismissProgressDialog();
                }
                if ("count".equalsIgnoreCase(status)) {
                    // Builds a model for the file already written, so a model exists even before
                    // success arrives.
                    if (contactLogs.contactCount > 0) {
                        Uri uri = FileProvider.getUriForFile(NewContentSharingActivity.this, "com.syvonia.share.now.fileprovider", contactLogs.mFile);
                        contactModel = new ContactModel(0, contactLogs.backupFileName + ".json",
                                contactLogs.backupFileName + ".json", "json", 0,
                                contactLogs.mFile.length(), uri, contactLogs.backupFileName, uri, contactLogs.mFile);

                    } else {
                        setDrawable(binding.ivContactsCheck, false);
                        isContactsChecked = false;
                        binding.tvContactsCount.setText(R.string.o_contacts_in_phone);
                    }
                }

                if ("success".equalsIgnoreCase(status)) {
                    try {
                        if (contactLogs.contactCount > 0) {
                            Uri uri = FileProvider.getUriForFile(NewContentSharingActivity.this, "com.syvonia.share.now.fileprovider", contactLogs.mFile);
                            // Takes ContactLogs' list as the screen's contact list. Later
                            // selection changes act on those same holders.
                            contactHolderArrayList = contactLogs.contactHolderArrayList;
                            if (!contactHolderArrayList.isEmpty()) isContactsChecked = true;
                            contactCount = contactHolderArrayList.size();
                            if (contactCount > 0) {
                                binding.tvContactsCount.setText(contactCount + " / " + contactCount + getString(R.string.contact_selected));

                                ExecutorService executorService = Executors.newSingleThreadExecutor();
                                // Sizes are summed off the main thread. addToTotalMediaSize is
                                // synchronized because the media scans may still be adding at the
                                // same time.
                                executorService.execute(() -> {
                                    if (contactHolderArrayList != null) {
                                        for (SendContactsListAdapter.ContactHolder contactHolder : contactHolderArrayList) {
                                            if (contactHolder != null) {
                                                addToTotalMediaSize(contactHolder.size);
                                                callTotalSize += contactHolder.size;
                                            }
                                        }
                                        // With the default selection off, updateContactCheck below
                                        // clears the selection, so the size label is refreshed
                                        // here only in that case.
                                        if (!defaultSelectionON) {
                                            updateMediaSize();
                                        }
                                    }
                                });
                                executorService.shutdown();

                            } else {
                                binding.tvContactsCount.setText(getString(R.string.no_record_found));
                                hideView(binding.contactProgress);
                            }
                            contactModel = new ContactModel(0, contactLogs.backupFileName + ".json",
                                    contactLogs.backupFileName + ".json", "json", 0,
                                    contactLogs.mFile.length(), uri, contactLogs.backupFileName, uri, contactLogs.mFile);
                        } else {
                            isContactsChecked = false;
                        }
                        showProgressBar(false, binding.ivContactsCheck, binding.btnContactNext, binding.contactProgress);
                        setDrawable(binding.ivContactsCheck, isContactsChecked);
                        // Contacts were just ticked above, so this toggle turns them off again.
                        // Example with 50 contacts: the tick is cleared and selection() later sets
                        // the label to "0 / 50".
                        if (!defaultSelectionON) updateContactCheck();
                        --dataCount;
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    // Set even when the success handling throws, so the next tap toggles instead
                    // of fetching again.
                    isContactFetched = true;
                }
            });
        }
    }

    /**
     * Ensures Fast Share/Backup exists under external storage, then deletes every entry directly
     * inside it, once per screen, so its contact, message and call backups stand side by side.
     * With the SMS JSON flag set, the folders are still created but existing files are kept.
     */
    private void clearLogsDir() {
        // Creates the folders on every call, because the backups written after this need them.
        String root = android.os.Environment.getExternalStorageDirectory().getAbsolutePath();
        File myDir = new File(root + "/Fast Share");
        if (!myDir.exists()) {
            myDir.mkdir();
        }
        File myDirs = new File(myDir.getAbsolutePath() + "/Backup/");
        if (!myDirs.exists()) {
            myDirs.mkdir();
        }
        // Listed before the early return, so the folders are still created when nothing is
        // deleted.
        File[] files = myDirs.listFiles();
        if (flagSmsJson || logsDirCleared) return;
        logsDirCleared = true;
        if (files != null && files.length > 0) {
            for (int i = 0; i < files.length; i++) {
                deleteMedia(this, files[i].getAbsolutePath());
            }
        }
    }

    /**
     * Applies the check box state to every item of the current category on a background task, then
     * updates the fragment, count, tick and label on the main thread. A "main" call also rechecks
     * the button and sizes. The check box is read again in the post step, so that step sees any
     * setChecked made after this call returned.
     */
    private void selection(String type) {
        hideClickAnim();
        if (currentFragmentShown == CurrentMedia.IMAGES) {
            // Disabled while the background loop runs, so a second tap cannot start another pass
            // over the same list.
            cbSelection.setEnabled(false);
            new AsyncTask<Void, Void, Void>() {
                @Override
                protected Void doInBackground(Void... params) {
                    setSelectableSelected(imagesList, cbSelection.isChecked());
                    return null;
                }

                @Override
                protected void onPostExecute(Void result) {
                    super.onPostExecute(result);
                    // The activity may have been closed while the loop ran; the view updates are
                    // skipped in that case.
                    if (isDestroyed() || isFinishing()) {
                        return;
                    }
                    imageFolderFragment.updateAdapter(cbSelection.isChecked());
                    cbSelection.setEnabled(true);
                    if (cbSelection.isChecked() == false) {
                        // Example: 40 images and the box cleared gives "0 / 40". With no images at
                        // all, the no-record text is shown instead.
                        if (orignalimagesList.size() > 0) {
                            binding.tvPhotosCount.setText("0 / " + orignalimagesList.size() + getString(R.string.image_selected));
                        } else {
                            binding.tvPhotosCount.setText(getString(R.string.no_record_found));
                        }
                        imageCount = 0;
                        isImagesChecked = false;
                        setDrawable(binding.ivPhotoCheck, isImagesChecked);
                        AnalyticsManager.getInstance().sendAnalytics("clicked", "clone_image_selectAll_unchecked_clicked");
                    } else {
                        // Select-all counts only entries whose representativeText is null.
                        // Example: 40 such images give "40 / 40".
                        imageCount = orignalimagesList.size();
                        AnalyticsManager.getInstance().sendAnalytics("clicked", "clone_image_selectAll_checked_clicked");
                        isImagesChecked = imageCount > 0;
                        setDrawable(binding.ivPhotoCheck, isImagesChecked);
                        if (isImagesChecked) {
                            binding.tvPhotosCount.setText(imageCount + " / " + imageCount + getString(R.string.image_selected));
                        } else {
                            binding.tvPhotosCount.setText(getString(R.string.no_record_found));
                        }
                    }
                    // Recomputes the all-selected state from the count so the check box matches,
                    // for instance false when imageCount is 0 and the list is not empty.
                    allImagesSelected = imageCount == orignalimagesList.size();
                    updateCheckBox(allImagesSelected);
                    if (type == "main") {
                        checkSelectedItems(type);
                    }
                }

                // Sets every holder's flag; a null list is skipped.
                private void setSelectableSelected(List<SendImageListAdapter.ImageHolder> list, boolean isChecked) {
                    if (list != null) {
                        for (SendImageListAdapter.ImageHolder imageHolder : list) {
                            imageHolder.setSelectableSelected(isChecked);
                        }
                    }
                }
            }.execute();
        } else if (currentFragmentShown == CurrentMedia.VIDEOS) {
            // Videos follow the same background-then-post pattern as images.
            cbSelection.setEnabled(false);
            new AsyncTask<Void, Void, Void>() {
                @Override
                protected Void doInBackground(Void... params) {
                    setSelectableSelected(videosList, cbSelection.isChecked());
                    return null;
                }

                @Override
                protected void onPostExecute(Void result) {
                    super.onPostExecute(result);
                    videoFolderFragment.updateAdapter(cbSelection.isChecked());
                    cbSelection.setEnabled(true);
                    if (cbSelection.isChecked() == false) {
                        videoCount = 0;
                        isVideosChecked = false;
                        if (orignalvideosList.size() > 0) {
                            binding.tvVideosCount.setText("0 / " + orignalvideosList.size() + getString(R.string.video_selected));
                        } else {
                            binding.tvVideosCount.setText(getString(R.string.no_record_found));
                        }
                        setDrawable(binding.ivVideoCheck, isVideosChecked);
                        AnalyticsManager.getInstance().sendAnalytics("clicked", "clone_video_selectAll_unchecked_clicked");
                    } else {
                        // Example: 15 videos in orignalvideosList give videoCount 15 and the label
                        // "15 / 15".
                        videoCount = orignalvideosList.size();
                        AnalyticsManager.getInstance().sendAnalytics("clicked", "clone_video_selectAll_checked_clicked");
                        isVideosChecked = videoCount > 0;
                        setDrawable(binding.ivVideoCheck, isVideosChecked);
                        if (isVideosChecked) {
                            binding.tvVideosCount.setText(orignalvideosList.size() + " / " + orignalvideosList.size() + getString(R.string.video_selected));
                        } else {
                            binding.tvVideosCount.setText(getString(R.string.no_record_found));
                        }
                    }
                    allVideosSelected = videoCount == orignalvideosList.size();
                    updateCheckBox(allVideosSelected);
                    if (type == "main") {
                        checkSelectedItems(type);
                    }
                }

                private void setSelectableSelected(List<SendVideoListAdapter.VideoHolder> list, boolean isChecked) {
                    if (list != null) {
                        for (SendVideoListAdapter.VideoHolder videoHolder : list) {
                            videoHolder.setSelectableSelected(isChecked);
                        }
                    }
                }
            }.execute();
        } else if (currentFragmentShown == CurrentMedia.MUSIC) {
            // Music follows the same pattern, acting on musicList.
            cbSelection.setEnabled(false);
            new AsyncTask<Void, Void, Void>() {
                @Override
                protected Void doInBackground(Void... params) {
                    setSelectableSelected(musicList, cbSelection.isChecked());
                    return null;
                }

                @Override
                protected void onPostExecute(Void result) {
                    super.onPostExecute(result);
                    musicFolderFragment.updateAdapter(cbSelection.isChecked());
                    cbSelection.setEnabled(true);
                    if (cbSelection.isChecked() == false) {
                        musicCount = 0;
                        isMusicChecked = false;
                        if (orignalmusicList.isEmpty() == false) {
                            binding.tvMusicCount.setText("0 / " + orignalmusicList.size() + getString(R.string.music_selected));
                        } else {
                            binding.tvMusicCount.setText(getString(R.string.no_record_found));
                        }
                        setDrawable(binding.ivMusicCheck, isMusicChecked);
                        AnalyticsManager.getInstance().sendAnalytics("clicked", "clone_music_selectAll_unchecked_clicked");
                    } else {
                        // All songs in orignalmusicList are counted when the box is checked.
                        // Example: 12 songs give "12 / 12".
                        musicCount = orignalmusicList.size();
                        AnalyticsManager.getInstance().sendAnalytics("clicked", "clone_music_selectAll_checked_clicked");
                        isMusicChecked = musicCount > 0;
                        setDrawable(binding.ivMusicCheck, isMusicChecked);
                        if (musicCount > 0) {
                            binding.tvMusicCount.setText(orignalmusicList.size() + " / " + orignalmusicList.size() + getString(R.string.music_selected));
                        } else {
                            binding.tvMusicCount.setText(getString(R.string.no_record_found));
                        }
                    }
                    allMusicSelected = musicCount == orignalmusicList.size();
                    updateCheckBox(allMusicSelected);
                    if (type == "main") {
                        checkSelectedItems(type);
                    }
                }

                private void setSelectableSelected(List<SendMusicListAdapter.SongHolder> list, boolean isChecked) {
                    if (list != null) {
                        for (SendMusicListAdapter.SongHolder songHolder : list) {
                            songHolder.setSelectableSelected(isChecked);
                        }
                    }
                }
            }.execute();
        } else if (currentFragmentShown == CurrentMedia.FILES) {
            // Documents reset the count and both flags when unchecked. When checked, they count
            // orignalFileList.
            cbSelection.setEnabled(false);
            new AsyncTask<Void, Void, Void>() {
                @Override
                protected Void doInBackground(Void... params) {
                    setSelectableSelected(fileList, cbSelection.isChecked());
                    return null;
                }

                @Override
                protected void onPostExecute(Void result) {
                    super.onPostExecute(result);
                    documentListFragment.updateAdapter();
                    cbSelection.setEnabled(true);
                    if (cbSelection.isChecked() == false) {
                        // allFilesSelected is cleared together with the count, so
                        // getSelectedByteSize keeps fileSelectedSize rather than taking the total.
                        fileCount = 0;
                        isFilesChecked = false;
                        allFilesSelected = false;
                        if (orignalFileList.size() > 0) {
                            binding.tvFileCount.setText("0 / " + orignalFileList.size() + getString(R.string.file_selected));
                        } else {
                            binding.tvFileCount.setText(getString(R.string.no_record_found));
                        }
                        setDrawable(binding.ivFilesCheck, isFilesChecked);
                        AnalyticsManager.getInstance().sendAnalytics("clicked", "clone_file_selectAll_unchecked_clicked");
                    } else {
                        if (orignalFileList != null) {
                            fileCount = orignalFileList.size();
                            AnalyticsManager.getInstance().sendAnalytics("clicked", "clone_file_selectAll_checked_clicked");
                            isFilesChecked = fileCount > 0;
                            setDrawable(binding.ivFilesCheck, isFilesChecked);
                            if (isFilesChecked) {
                                binding.tvFileCount.setText(orignalFileList.size() + " / " + orignalFileList.size() + getString(R.string.file_selected));
                            } else {
                                binding.tvFileCount.setText(getString(R.string.no_record_found));
                            }
                        }
                    }
                    if (type == "main") {
                        checkSelectedItems(type);
                    }
                }

                private void setSelectableSelected(List<SendDocumentListAdapter.FileHolder> list, boolean isChecked) {
                    if (list != null) {
                        for (SendDocumentListAdapter.FileHolder fileHolder : list) {
                            fileHolder.setSelectableSelected(isChecked);
                        }
                    }
                }
            }.execute();
        } else if (currentFragmentShown == CurrentMedia.APPS) {
            // Applications use the same post step. Every holder counts, so appCount becomes the
            // full list size when checked.
            new AsyncTask<Void, Void, Void>() {
                @Override
                protected Void doInBackground(Void... params) {
                    setSelectableSelected(applicationsList, cbSelection.isChecked());
                    return null;
                }

                @Override
                protected void onPostExecute(Void result) {
                    super.onPostExecute(result);
                    applicationListFragment.updateAdapter();
                    cbSelection.setEnabled(true);
                    if (cbSelection.isChecked() == false) {
                        appCount = 0;
                        isAppChecked = false;
                        allAppsSelected = false;
                        setDrawable(binding.ivAppCheck, isAppChecked);
                        AnalyticsManager.getInstance().sendAnalytics("clicked", "clone_application_selectAll_unchecked_clicked");
                        binding.tvAppCount.setText(appCount + " / " + applicationsList.size() + getString(R.string.application_selected));
                    } else {
                        if (applicationsList != null) {
                            // Example: 20 holders in applicationsList give appCount 20 and "20 /
                            // 20".
                            appCount = applicationsList.size();
                            AnalyticsManager.getInstance().sendAnalytics("clicked", "clone_application_selectAll_checked_clicked");
                            isAppChecked = appCount > 0;
                            setDrawable(binding.ivAppCheck, isAppChecked);
                            binding.tvAppCount.setText(appCount + " / " + applicationsList.size() + getString(R.string.application_selected));
                        }
                    }
                    if (type == "main") {
                        checkSelectedItems(type);
                    }
                }

                private void setSelectableSelected(List<ApplicationListAdapter.PackageHolder> list, boolean isChecked) {
                    if (list != null) {
                        for (ApplicationListAdapter.PackageHolder packageHolder : list) {
                            packageHolder.setSelectableSelected(isChecked);
                        }
                    }
                }
            }.execute();
        } else if (currentFragmentShown == CurrentMedia.CONTACTS) {
            // Contacts follow the same pattern. Null holders are skipped in the loop.
            new AsyncTask<Void, Void, Void>() {
                @Override
                protected Void doInBackground(Void... params) {
                    setSelectableSelected(contactHolderArrayList, cbSelection.isChecked());
                    return null;
                }

                @Override
                protected void onPostExecute(Void result) {
                    super.onPostExecute(result);
                    sendContactsListFragment.updateAdapter();
                    cbSelection.setEnabled(true);
                    if (cbSelection.isChecked() == false) {
                        contactCount = 0;
                        isContactsChecked = false;
                        allContactsSelected = false;
                        AnalyticsManager.getInstance().sendAnalytics("clicked", "clone_contact_selectAll_unchecked_clicked");
                        binding.tvContactsCount.setText(contactCount + " / " + contactHolderArrayList.size() + getString(R.string.contact_selected));
                        setDrawable(binding.ivContactsCheck, isContactsChecked);
                    } else {
                        if (contactHolderArrayList != null) {
                            // Every holder counts here, including any with representativeText set;
                            // the single-item callback skips those.
                            contactCount = contactHolderArrayList.size();
                            AnalyticsManager.getInstance().sendAnalytics("clicked", "clone_contact_selectAll_checked_clicked");
                            isContactsChecked = contactCount > 0;
                            setDrawable(binding.ivContactsCheck, isContactsChecked);
                            binding.tvContactsCount.setText(contactCount + " / " + contactHolderArrayList.size() + getString(R.string.contact_selected));
                        }
                    }
                    if (type == "main") {
                        checkSelectedItems(type);
                    }
                }

                private void setSelectableSelected(List<SendContactsListAdapter.ContactHolder> list, boolean isChecked) {
                    if (list != null) {
                        for (SendContactsListAdapter.ContactHolder contactHolder : list) {
                            if (contactHolder != null) {
                                contactHolder.setSelectableSelected(isChecked);
                            }
                        }
                    }
                }
            }.execute();
        }
    }

    /**
     * Deletes through the canonical path. If the file is still there afterwards,
     * Context.deleteFile is tried with the bare name, which targets a file of that name in the
     * app's private files directory.
     */
    public void deleteMedia(Context context, String filePath) {
        File file = new File(filePath);

        if (file.exists()) {
            try {
                file.getCanonicalFile().delete();
            } catch (IOException e) {
                e.printStackTrace();
            }
            if (file.exists()) {
                context.getApplicationContext().deleteFile(file.getName());
            }
        }
    }

    /**
     * Shows the selected drawable on the select-all icon without changing any selection.
     */
    public void setSelectionImage() {
        ivSelectAll.setImageDrawable(ContextCompat.getDrawable(this, R.drawable.ic_selected_tick));
    }

    /**
     * Select-all callback from the list fragments; it only swaps the icon.
     */
    @Override
    public void selectAll(boolean selected) {
        int drawableRes = selected ? R.drawable.ic_selected_tick : R.drawable.ic_unselected_tick;
        ivSelectAll.setImageDrawable(ContextCompat.getDrawable(this, drawableRes));
    }

    /**
     * Runs the four media scans in parallel on a four-thread pool. Each task shows its spinner,
     * fills its lists and size fields, then calls handleDataCount, which finishes the UI on the
     * main thread.
     */
    private void countData() {
        ExecutorService executorService = Executors.newFixedThreadPool(4);

        executorService.submit(() -> {
            showProgressBar(true, binding.musicAfterLayout, binding.musicProgress);
            getMusic(null);
            try {
                handleDataCount("music");
            } catch (IOException e) {
                e.printStackTrace();
            }
        });

        executorService.submit(() -> {
            showProgressBar(true, binding.videoAfterLayout, binding.videoProgress);
            getVideos(null);
            try {
                handleDataCount("video");
            } catch (IOException e) {
                e.printStackTrace();
            }
        });

        executorService.submit(() -> {
            showProgressBar(true, binding.imageAfterLayout, binding.photoProgress);
            getImages(null);
            try {
                handleDataCount("image");
            } catch (IOException e) {
                e.printStackTrace();
            }
        });

        executorService.submit(() -> {
            showProgressBar(true, binding.fileAfterLayout, binding.fileProgress);
            fileListDocx();
            try {
                handleDataCount("file");
            } catch (IOException e) {
                e.printStackTrace();
            }
        });
        // No new tasks are accepted after this. The four already submitted run to completion.
        executorService.shutdown();
    }

    /**
     * Shows the click hint once per install. The shared-preference flag is written as soon as it
     * appears.
     */
    private void showClickAnim() {
        if (!SharedPrefHelper.readBoolean("is_visit_selection")) {
            binding.clickAnim.setVisibility(View.VISIBLE);
            SharedPrefHelper.writeBoolean("is_visit_selection", true);
        }
    }

    /**
     * Hides the hint on the first selection action, so it does not cover the detail view.
     */
    private void hideClickAnim() {
        if (binding.clickAnim.getVisibility() == View.VISIBLE) {
            binding.clickAnim.setVisibility(View.GONE);
        }
    }

    /**
     * Loads installed applications on one background thread, then reports through handleDataCount
     * like the media scans.
     */
    private void fetchApplications() {
        ExecutorService executorService = Executors.newSingleThreadExecutor();
        executorService.submit(() -> {
            showProgressBar(true, binding.ivAppCheck, binding.btnAppNext, binding.appProgress);
            getApplications(null);
            try {
                handleDataCount("application");
            } catch (IOException e) {
                e.printStackTrace();
            }
        });
        executorService.shutdown();
    }

    /**
     * Synchronized so the pool threads decrement dataCount one at a time. The rest is posted to
     * the main thread, where dataCount is read again, possibly after further decrements.
     */
    private synchronized void handleDataCount(String type) throws IOException {
        --dataCount;
        runOnUiThread(() -> {
            // The dialog closes once every expected load has reported.
            if (dataCount <= 0) {
                dismissProgressDialog();
            }

            switch (type) {
                case "music":
                    isMusicFetched = true;
                    // The row starts ticked when any song loaded. Default selection off then flips
                    // it, because updateMusicCheck toggles. Example: 12 songs and default off give
                    // the tick cleared and "0 / 12" once selection() finishes.
                    isMusicChecked = !musicList.isEmpty();
                    musicCount = orignalmusicList.size();
                    if (musicCount > 0) {
                        if (defaultSelectionON) {
                            final String count = musicCount + " / " + musicCount + getString(R.string.music_selected);
                            binding.tvMusicCount.setText(count);
                        } else {
                            updateMusicCheck(); // update check sign
                        }
                        showProgressBar(false, binding.musicAfterLayout, binding.musicProgress);
                    } else {
                        binding.tvMusicCount.setText(getString(R.string.no_record_found));
                        hideView(binding.musicProgress);
                    }
                    // Only the music case triggers the one-time click hint.
                    showClickAnim();
                    break;

                case "video":
                    isVideosFetched = true;
                    isVideosChecked = videosList != null && !videosList.isEmpty();
                    videoCount = orignalvideosList.size();
                    // Refreshes the button opacity now that videos may be ticked.
                    checkSelectedItems("");
                    if (videoCount > 0) {
                        if (defaultSelectionON) {
                            binding.tvVideosCount.setText(videoCount + " / " + orignalvideosList.size() + getString(R.string.video_selected));
                        } else {
                            updateVideoCheck(); // update check sign
                        }
                        showProgressBar(false, binding.videoAfterLayout, binding.videoProgress);
                    } else {
                        binding.tvVideosCount.setText(getString(R.string.no_record_found));
                        hideView(binding.videoProgress);
                    }
                    break;

                case "image":
                    isImagesFetched = true;
                    // Same start-ticked-then-maybe-toggle sequence as music, for images.
                    isImagesChecked = imagesList != null && !imagesList.isEmpty();
                    imageCount = orignalimagesList.size();
                    if (imageCount > 0) {
                        if (defaultSelectionON) {
                            binding.tvPhotosCount.setText(imageCount + " / " + imageCount + getString(R.string.image_selected));
                        } else {
                            updateImageCheck(); // update check sign
                        }
                        showProgressBar(false, binding.imageAfterLayout, binding.photoProgress);
                    } else {
                        binding.tvPhotosCount.setText(getString(R.string.no_record_found));
                        hideView(binding.photoProgress);
                    }
                    break;

                case "file":
                    isFilesFetched = true;
                    // Same sequence for documents. This case also refreshes the size label, since
                    // files can finish after the other scans.
                    isFilesChecked = !fileList.isEmpty();
                    fileCount = orignalFileList.size();
                    if (fileCount > 0) {
                        if (defaultSelectionON) {
                            binding.tvFileCount.setText(fileCount + " / " + fileCount + getString(R.string.file_selected));
                        } else {
                            updateFileCheck(); // update check sign
                        }
                        showProgressBar(false, binding.fileAfterLayout, binding.fileProgress);
                    } else {
                        binding.tvFileCount.setText(getString(R.string.no_record_found));
                        hideView(binding.fileProgress);
                    }
                    updateMediaSize();
                    break;

                case "application":
                    isAppFetched = true;
                    // Apps are ticked on load only in clone mode; in backup mode the tick starts
                    // off.
                    if (!isUploadToDrive && !applicationsList.isEmpty()) {
                        isAppChecked = true;
                        checkSelectedItems("");
                    }
                    // updateAppCheck below flips the flag set above, so with default off the apps
                    // end up unticked, as the other categories do.
                    appCount = applicationsList.size();
                    if (appCount > 0) {
                        if (defaultSelectionON) {
                            binding.tvAppCount.setText(appCount + " / " + applicationsList.size() + getString(R.string.application_selected));
                        } else {
                            updateAppCheck(); // update check sign
                        }
                        showProgressBar(false, binding.ivAppCheck, binding.btnAppNext, binding.appProgress);
                        updateMediaSize();
                    } else {
                        binding.tvAppCount.setText(getString(R.string.no_record_found));
                        hideView(binding.appProgress);
                    }
                    break;

                case "sms":
                    if (!smsList.isEmpty()) {
                        isSmsChecked = true;
                        setDrawable(binding.ivMsgCheck, true);
                    }
                    break;
            }
        });
    }

    /**
     * Applies the remote default to every all-selected flag and to the four media ticks. Apps and
     * contacts get their ticks when they load.
     */
    private void updateAllMediaSelection(boolean isSelected) {
        allMusicSelected = isSelected;
        allImagesSelected = isSelected;
        allVideosSelected = isSelected;
        allFilesSelected = isSelected;
        allAppsSelected = isSelected;
        allContactsSelected = isSelected;
        binding.tvOk.setAlpha(isSelected ? 1.0f : 0.3f);
        setDrawable(binding.ivMusicCheck, isSelected);
        setDrawable(binding.ivPhotoCheck, isSelected);
        setDrawable(binding.ivVideoCheck, isSelected);
        setDrawable(binding.ivFilesCheck, isSelected);
    }

    /**
     * Posts the change, so worker threads can call it. On the main thread runOnUiThread runs it at
     * once.
     */
    private void hideView(View view) {
        runOnUiThread(() -> view.setVisibility(View.GONE));
    }

    private void showView(View view) {
        runOnUiThread(() -> view.setVisibility(View.VISIBLE));
    }

    /**
     * Swaps a row's spinner and its content view from any thread.
     */
    private void showProgressBar(boolean isVisible, View after, View progress) {
        runOnUiThread(() -> {
            if (isVisible) {
                progress.setVisibility(View.VISIBLE);
                after.setVisibility(View.GONE);
            } else {
                progress.setVisibility(View.GONE);
                after.setVisibility(View.VISIBLE);
            }
        });
    }

    /**
     * Variant for rows with a tick image. Hiding the spinner also restores the tick and shows it
     * as checked.
     */
    private void showProgressBar(boolean isVisible, ImageView iv, View after, View progress) {
        runOnUiThread(() -> {
            if (isVisible) {
                after.setVisibility(View.GONE);
                iv.setVisibility(View.GONE);
                progress.setVisibility(View.VISIBLE);
            } else {
                after.setVisibility(View.VISIBLE);
                iv.setVisibility(View.VISIBLE);
                progress.setVisibility(View.GONE);
                setDrawable(iv, true);
            }
        });
    }

    /**
     * May run on a worker thread. The strings are built here and only the view updates are posted.
     * Example: 50 MB selected of 200 MB loaded shows the two converted sizes as "selected /
     * total".
     */
    private void updateMediaSize() {
        long allDataSize = getSelectedByteSize();
        final String mediaSizeString = AppUtils.bytesToString(totalMediaSize);
        final String selectedByte = AppUtils.bytesToString(allDataSize);
        String result = getEstimatedTime(allDataSize);
        runOnUiThread(() -> {
            binding.sizeTv.setText(selectedByte + " / " + mediaSizeString);
            binding.estimateTimeTv.setText("" + result);
        });
    }

    /**
     * Each category takes its total while its all-selected flag is set, and otherwise keeps the
     * running selected size. Example: images all selected with imageTotalSize 3,000,000, and music
     * not all selected with musicSelectedSize 0, contribute 3,000,000 and 0. The updated fields
     * are also what the SummaryModel copies.
     */
    private long getSelectedByteSize() {
        musicSelectedSize = allMusicSelected ? musicTotalSize : musicSelectedSize;
        imageSelectedSize = allImagesSelected ? imageTotalSize : imageSelectedSize;
        videoSelectedSize = allVideosSelected ? videoTotalSize : videoSelectedSize;
        fileSelectedSize = allFilesSelected ? fileTotalSize : fileSelectedSize;
        appSelectedSize = allAppsSelected ? appTotalSize : appSelectedSize;
        callSelectedSize = allContactsSelected ? callTotalSize : callSelectedSize;
        return musicSelectedSize + imageSelectedSize + videoSelectedSize + fileSelectedSize + appSelectedSize + callSelectedSize;
    }

    /**
     * Estimates transfer time from bytes and item count. Example: 104,857,600 bytes gives 102,400
     * KB, divided by 4 gives 25,600, divided by 1000 gives 25 seconds. Forty selected items add 40
     * / 2 = 20 seconds, for 45 seconds in all, which convertSecondsToHMS formats.
     */
    private String getEstimatedTime(long allDataSize) {
        // Set allDataSize to 0 if it is less than 0
        allDataSize = (allDataSize < 0) ? 0 : allDataSize;
        // Nothing selected short-circuits to the same text the field starts with.
        if (allDataSize == 0) return "0 Sec";
        int allMediaSize = musicCount + imageCount + videoCount + fileCount + appCount + contactCount;
        long mediaSizeKB = allDataSize / 1024;
        long transferSpeedInMB = 4;
        // Integer division truncates at each step, so selections under about 4,096,000 KB give 0
        // seconds from size alone.
        long timeTakenInSeconds = mediaSizeKB / transferSpeedInMB / 1000;
        long totalTimeTakenInSeconds = timeTakenInSeconds + (allMediaSize / 2);
        estimatedTime = AppUtils.convertSecondsToHMS(totalTimeTakenInSeconds);
        return estimatedTime;
    }

    /**
     * Created once and reused by every show and dismiss. It cannot be cancelled, so only code
     * dismisses it.
     */
    private void initProgressDialog() {
        progressDialog = new ProgressDialog(this);
        progressDialog.setTitle("Wait !");
        progressDialog.setMessage("Getting data from device");
        progressDialog.setCancelable(false);
    }

    /**
     * Skipped while finishing or when already showing, so repeated calls do not stack dialogs.
     */
    private void showProgressDialog() {
        if (!isFinishing() && progressDialog != null && !progressDialog.isShowing()) {
            progressDialog.show();
        }
    }

    /**
     * Dismisses only while the activity's window is on screen. This avoids dismissing a dialog
     * whose window has already gone.
     */
    private void dismissProgressDialog() {
        if (getWindow().getDecorView().getRootView().isShown() && progressDialog != null && progressDialog.isShowing()) {
            progressDialog.dismiss();
        }
    }

    /**
     * Scans the history folder one category at a time. Each task's post step fills its label,
     * hides an empty row and starts the next task, giving the order music, images, videos,
     * applications, files, contacts, SMS. The progress dialog closes after applications.
     */
    private void countHistoryData() {
        showProgressDialog();
        date = getIntent().getStringExtra("date");
        type = getIntent().getStringExtra("type");
        AsyncTask<Void, Void, Void> smsAsyncTask = new AsyncTask<Void, Void, Void>() {
            @Override
            protected Void doInBackground(Void... params) {
                getHistorySms();
                return null;
            }

            @Override
            protected void onPostExecute(Void result) {
                super.onPostExecute(result);
                TextView textView = findViewById(R.id.tv_sms_desc_history);
                textView.setText(smsList.size() + " sms");
            }
        };

        AsyncTask<Void, Void, Void> contactsTaske = new AsyncTask<Void, Void, Void>() {
            @Override
            protected Void doInBackground(Void... params) {
                getHistoryContacts();
                return null;
            }

            @Override
            protected void onPostExecute(Void result) {
                super.onPostExecute(result);
                binding.tvContactDescHistory.setText(contactList.size() + " contacts");
                // An empty contact list hides its history row. The SMS row is never hidden this
                // way.
                if (contactList.size() == 0) {
                    binding.viewContactsHistory.setVisibility(View.GONE);
                }
                AdsManager.getInstance().loadNative(findViewById(R.id.ad_frame_history), getLayoutInflater(), R.layout.native_ad_layout);
                smsAsyncTask.execute();
            }
        };

        AsyncTask<Void, Void, Void> filesTaske = new AsyncTask<Void, Void, Void>() {
            @Override
            protected Void doInBackground(Void... params) {
                getHistoryFiles();
                return null;
            }

            @Override
            protected void onPostExecute(Void result) {
                super.onPostExecute(result);
                binding.tvFileDescHistory.setText(fList.size() + " files");
                if (fList.size() == 0) binding.viewFilesHistory.setVisibility(View.GONE);
                contactsTaske.execute();
            }
        };

        AsyncTask<Void, Void, Void> applicationsTaske = new AsyncTask<Void, Void, Void>() {
            @Override
            protected Void doInBackground(Void... params) {
                getHistoryApplications();
                return null;
            }

            @Override
            protected void onPostExecute(Void result) {
                super.onPostExecute(result);
                TextView textView = findViewById(R.id.tv_applications_desc_history);
                textView.setText(apkList.size() + " " + getString(R.string.applications));
                // The dialog closes here, so files, contacts and SMS keep loading after it is
                // gone.
                dismissProgressDialog();
                if (apkList.size() == 0) {
                    viewAppsHistory.setVisibility(View.GONE);
                }
                filesTaske.execute();
            }
        };

        AsyncTask<Void, Void, Void> videosTaske = new AsyncTask<Void, Void, Void>() {
            @Override
            protected Void doInBackground(Void... params) {
                getHistoryVideos();
                return null;
            }

            @Override
            protected void onPostExecute(Void result) {
                super.onPostExecute(result);
                TextView textView = findViewById(R.id.tv_video_desc_history);
                textView.setText(vList.size() + " " + getString(R.string.videos));
                if (vList.size() == 0) {
                    viewVideoHistory.setVisibility(View.GONE);
                }
                applicationsTaske.execute();
            }
        };

        AsyncTask<Void, Void, Void> imagesTaske = new AsyncTask<Void, Void, Void>() {
            @Override
            protected Void doInBackground(Void... params) {
                getHistoryImages();
                return null;
            }

            @Override
            protected void onPostExecute(Void result) {
                super.onPostExecute(result);
                TextView textView = findViewById(R.id.tv_photos_desc_history);
                textView.setText(imgList.size() + " " + getString(R.string.images));
                if (imgList.size() == 0) {
                    viewImagesHistory.setVisibility(View.GONE);
                }
                videosTaske.execute();
            }
        };

        AsyncTask<Void, Void, Void> musicAsyncTask = new AsyncTask<Void, Void, Void>() {
            @Override
            protected Void doInBackground(Void... params) {
                getHistoryMusic();
                return null;
            }

            @Override
            protected void onPostExecute(Void result) {
                super.onPostExecute(result);
                TextView textView = findViewById(R.id.tv_music_desc_history);
                textView.setText(mList.size() + " " + getString(R.string.text_music));
                if (mList.size() == 0) {
                    viewMusicHistory.setVisibility(View.GONE);
                }
                imagesTaske.execute();
            }
        };
        musicAsyncTask.execute();
    }

    /**
     * Returns the parent folder name of a path. Example: "/storage/emulated/0/Music/a.mp3" splits
     * into "", "storage", "emulated", "0", "Music" and "a.mp3", and the second-to-last part,
     * "Music", is returned. A string without a separator is returned unchanged.
     */
    public String extractFolderName(String dataPath) {
        String folderName = dataPath;
        if (dataPath.contains(File.separator)) {
            String[] parts = dataPath.split(File.separator);
            if (parts.length >= 2) {
                folderName = parts[parts.length - 2];
            }
        }
        return folderName;
    }

    /**
     * Lists every file whose name contains ".json" as an SMS history item, skipping names already
     * in smsList. Such files also match the .json rule in getHistoryFiles.
     */
    void getHistorySms() {
        final File folder = getFolder();
        if (!folder.exists()) return;

        if (folder.listFiles() != null)
            for (File singleFile : folder.listFiles()) {
                if (singleFile.getName().contains(".json")) {
                    Uri uri = FileProvider.getUriForFile(this, getPackageName() + ".fileprovider", singleFile);
                    Application application = new Application(singleFile.getName(),
                            singleFile.getAbsolutePath(), singleFile.lastModified(), uri);
                    if (!isFileAlreadyExist(application)) smsList.add(application);
                }
            }
    }

    /**
     * Matches by substring, so any name containing "Contact_backup" qualifies, whatever its
     * extension.
     */
    void getHistoryContacts() {
        final File folder = getFolder();
        if (!folder.exists()) return;

        if (folder.listFiles() != null)
            for (File singleFile : folder.listFiles()) {
                if (singleFile.getName().contains("Contact_backup")) {
                    Uri uri = FileProvider.getUriForFile(this, getPackageName() + ".fileprovider", singleFile);
                    Application application = new Application(singleFile.getName(),
                            singleFile.getAbsolutePath(), singleFile.lastModified(), uri);
                    if (!isFileAlreadyExist(application)) contactList.add(application);
                }
            }
    }

    /**
     * Any name containing ".apk" qualifies, not only names ending in it.
     */
    void getHistoryApplications() {
        final File folder = getFolder();
        if (!folder.exists()) return;

        if (folder.listFiles() != null)
            for (File singleFile : folder.listFiles()) {
                if (singleFile.getName().contains(".apk")) {
                    Uri uri = FileProvider.getUriForFile(this, getPackageName() + ".fileprovider", singleFile);
                    Application application = new Application(singleFile.getName(),
                            singleFile.getAbsolutePath(), singleFile.lastModified(), uri);
                    apkList.add(application);
                }
            }
    }

    /**
     * Extension checks are case-sensitive, so a name ending in ".MP4" is not listed.
     */
    void getHistoryVideos() {
        final File folder = getFolder();
        if (!folder.exists()) return;

        if (folder.listFiles() != null)
            for (File singleFile : folder.listFiles()) {
                if (singleFile.getName().endsWith(".mp4") ||
                        singleFile.getName().endsWith(".flv") ||
                        singleFile.getName().endsWith(".3gp") ||
                        singleFile.getName().endsWith(".mkv") ||
                        singleFile.getName().endsWith(".webm")) {
                    Uri uri = FileProvider.getUriForFile(this, getPackageName() + ".fileprovider", singleFile);
                    Application application = new Application(singleFile.getName(),
                            singleFile.getAbsolutePath(), singleFile.lastModified(), uri);
                    vList.add(application);
                }
            }
    }

    /**
     * A fixed set of document and archive extensions, checked case-sensitively.
     */
    void getHistoryFiles() {
        final File folder = getFolder();
        if (!folder.exists()) return;

        if (folder.listFiles() != null)
            for (File singleFile : folder.listFiles()) {
                if (singleFile.getName().endsWith(".pdf") ||
                        singleFile.getName().endsWith(".html") ||
                        singleFile.getName().endsWith(".csv") ||
                        singleFile.getName().endsWith(".xml") ||
                        singleFile.getName().endsWith(".docx") ||
                        singleFile.getName().endsWith(".txt") ||
                        singleFile.getName().endsWith(".ppt") ||
                        singleFile.getName().endsWith(".pptx") ||
                        singleFile.getName().endsWith(".doc") ||
                        singleFile.getName().endsWith(".rar") ||
                        singleFile.getName().endsWith(".zip") ||
                        singleFile.getName().endsWith(".xls") ||
                        singleFile.getName().endsWith(".xlsx") ||
                        singleFile.getName().endsWith(".json")) {
                    Uri uri = FileProvider.getUriForFile(this, getPackageName() + ".fileprovider", singleFile);
                    Application application = new Application(singleFile.getName(),
                            singleFile.getAbsolutePath(), singleFile.lastModified(), uri);
                    fList.add(application);
                }
            }
    }

    /**
     * Audio extensions, checked case-sensitively.
     */
    void getHistoryMusic() {
        final File folder = getFolder();
        if (!folder.exists()) return;

        if (folder.listFiles() != null)
            for (File singleFile : folder.listFiles()) {
                if (singleFile.getName().endsWith(".mp3") ||
                        singleFile.getName().endsWith(".ogg") ||
                        singleFile.getName().endsWith(".m4a") ||
                        singleFile.getName().endsWith(".wav") ||
                        singleFile.getName().endsWith(".aac") ||
                        singleFile.getName().endsWith(".amr") ||
                        singleFile.getName().endsWith(".flac")) {
                    Uri uri = FileProvider.getUriForFile(this, getPackageName() + ".fileprovider", singleFile);
                    Application application = new Application(singleFile.getName(),
                            singleFile.getAbsolutePath(), singleFile.lastModified(), uri);
                    mList.add(application);
                }
            }
    }

    /**
     * Each image file gets its own try, so a file whose URI cannot be built is skipped and the
     * rest are still listed.
     */
    void getHistoryImages() {
        final File folder = getFolder();
        if (!folder.exists()) return;

        if (folder.listFiles() != null)
            for (File singleFile : folder.listFiles()) {
                if (singleFile.getName().endsWith(".jpg") ||
                        singleFile.getName().endsWith(".jpeg") ||
                        singleFile.getName().endsWith(".png") ||
                        singleFile.getName().endsWith(".gif") ||
                        singleFile.getName().endsWith(".bmp")) {
                    try {
                        Uri uri = FileProvider.getUriForFile(this, getPackageName() + ".fileprovider", singleFile);
                        Application application = new Application(singleFile.getName(),
                                singleFile.getAbsolutePath(), singleFile.lastModified(), uri);
                        imgList.add(application);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            }
    }

    /**
     * Linear scan of smsList by file name. Example: two files both named a.json give one entry.
     */
    boolean isFileAlreadyExist(Application application) {
        boolean isExist = false;
        for (Application smsEntry : smsList) {
            if (smsEntry.getFileName().equals(application.getFileName())) {
                isExist = true;
                break;
            }
        }
        return isExist;
    }

    /**
     * Builds musicList album by album, newest song first. Songs are looked up by album id, so
     * only songs whose album appears in the albums table are listed. Every song starts
     * selected and adds its size to both the overall and music totals.
     */
    private void getMusic(ContentShareInterface contentShareInterface) {
        // Runs on a pool thread from countData, so the fields written here are read on the main
        // thread only after handleDataCount posts.
        AnalyticsManager.getInstance().sendAnalytics(TAG, "get_music_Clone");

        musicList = new ArrayList<>();
        orignalmusicList = new ArrayList<>();
        Map<Long, SendMusicListAdapter.AlbumHolder> albumMap = new ArrayMap<>();
        // Android 10 and later take the albums URI for the external volume name; earlier versions
        // use the fixed external content URI.
        Uri albumsUri = Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q ?
                MediaStore.Audio.Albums.getContentUri(MediaStore.VOLUME_EXTERNAL) :
                MediaStore.Audio.Albums.EXTERNAL_CONTENT_URI;

        Cursor albumCursor = getContentResolver().query(albumsUri, null, null, null, null);
        if (albumCursor != null) {
            try {
                // Collects every album into albumMap keyed by id. The songs are then queried one
                // album at a time.
                if (albumCursor.moveToFirst()) {
                    int albumIdColumn = albumCursor.getColumnIndex(MediaStore.Audio.Albums._ID);
                    int albumArtColumn = albumCursor.getColumnIndex(MediaStore.Audio.Albums.ALBUM_ART);
                    int albumNameColumn = albumCursor.getColumnIndex(MediaStore.Audio.Albums.ALBUM);

                    do {
                        SendMusicListAdapter.AlbumHolder albumHolder = new SendMusicListAdapter.AlbumHolder(
                                albumCursor.getInt(albumIdColumn),
                                albumCursor.getString(albumNameColumn),
                                albumCursor.getString(albumArtColumn)
                        );
                        albumMap.put(albumCursor.getLong(albumIdColumn), albumHolder);
                    } while (albumCursor.getCount() > 0 && albumCursor.moveToNext());
                }
                albumCursor.close();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        try {
            if (!albumMap.isEmpty()) {
                for (Map.Entry<Long, SendMusicListAdapter.AlbumHolder> entry : albumMap.entrySet()) {
                    // The album id is passed as a bound argument, so albums sharing a title
                    // are kept apart.
                    String selection = MediaStore.Audio.Media.ALBUM_ID + "=?";
                    String[] selectionArgs = {String.valueOf(entry.getKey())};
                    // Sorted newest first within each album. Albums come in albumMap's iteration
                    // order.
                    Cursor musicCursor = getContentResolver().query(MediaStore.Audio.Media.EXTERNAL_CONTENT_URI, null, selection, selectionArgs, MediaStore.Audio.Media.DATE_ADDED + " DESC");
                    if (musicCursor != null && musicCursor.moveToFirst()) {
                        int idColumn = musicCursor.getColumnIndex(MediaStore.Audio.Media._ID);
                        int artistColumn = musicCursor.getColumnIndex(MediaStore.Audio.Media.ARTIST);
                        int titleColumn = musicCursor.getColumnIndex(MediaStore.Audio.Media.TITLE);
                        int dataColumn = musicCursor.getColumnIndex(MediaStore.Audio.Media.DATA);
                        int albumIdColumn = musicCursor.getColumnIndex(MediaStore.Audio.Media.ALBUM_ID);
                        int displayNameColumn = musicCursor.getColumnIndex(MediaStore.Audio.Media.DISPLAY_NAME);
                        int dateTakenColumn = musicCursor.getColumnIndex(MediaStore.Audio.Media.DATE_MODIFIED);
                        int sizeColumn = musicCursor.getColumnIndex(MediaStore.Audio.Media.SIZE);
                        int mimeTypeColumn = musicCursor.getColumnIndex(MediaStore.Audio.Media.MIME_TYPE);
                        int durationColumn = musicCursor.getColumnIndex(MediaStore.Audio.Media.DURATION);
                        do {
                            // The item URI is the audio content URI with the song id appended.
                            Uri uri = Uri.parse(MediaStore.Audio.Media.EXTERNAL_CONTENT_URI + "/" + musicCursor.getInt(idColumn));
                            SendMusicListAdapter.SongHolder songHolder = new SendMusicListAdapter.SongHolder(musicCursor.getLong(idColumn), musicCursor.getString(displayNameColumn),
                                    musicCursor.getString(artistColumn), musicCursor.getString(titleColumn), extractFolderName(musicCursor.getString(dataColumn)),
                                    musicCursor.getString(mimeTypeColumn), musicCursor.getInt(albumIdColumn), entry.getValue(), musicCursor.getLong(dateTakenColumn) * 1000, musicCursor.getLong(sizeColumn), TimeUtils.getDuration(musicCursor.getLong(durationColumn)), uri);
                            songHolder.setSelectableSelected(true);
                            addToTotalMediaSize(songHolder.size);
                            musicTotalSize += songHolder.size;
                            musicList.add(songHolder);
                        } while (musicCursor.moveToNext());
                    }
                    if (musicCursor != null) {
                        Log.d(LOG_TAG, "Music: " + musicCursor.getCount());
                        musicCursor.close();
                    }
                }
                // Keeps only entries whose representativeText is null; the select-all counts and
                // labels use this list.
                orignalmusicList = (ArrayList<SendMusicListAdapter.SongHolder>) musicList.stream()
                        .filter(musicHolder -> musicHolder.representativeText == null)
                        .collect(Collectors.toList());
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        // Every caller in this class passes null, so the item-count callback is skipped.
        if (contentShareInterface != null) {
            contentShareInterface.itemCount(musicList.size());
        }
    }

    /**
     * Builds imagesList folder by folder: one query per bucket name, newest first within a folder.
     * Every image starts selected and adds its size to both totals.
     */
    private void getImages(ContentShareInterface contentShareInterface) {
        AnalyticsManager.getInstance().sendAnalytics(TAG, "get_images_Clone");

        imagesList = new ArrayList<>();
        orignalimagesList = new ArrayList<>();

        try {
            // Folder names come back in first-seen order, which sets the order of folders in the
            // list.
            ArrayList<String> folderList = getFolderList(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, MediaStore.Images.Media.BUCKET_DISPLAY_NAME, "image");
            for (int i = 0; i < folderList.size(); i++) {
                String folderName = folderList.get(i);
                // Null bucket names are skipped, because the =? selection needs a non-null
                // argument.
                if (folderName != null) {
                    String selection = MediaStore.Images.Media.BUCKET_DISPLAY_NAME + "=?";
                    String[] selectionArgs = {folderName};
                    Cursor cursor = getContentResolver().query(
                            MediaStore.Images.Media.EXTERNAL_CONTENT_URI,
                            null,
                            selection,
                            selectionArgs,
                            MediaStore.Images.Media.DATE_ADDED + " DESC");
                    if (cursor != null && cursor.moveToFirst()) {
                        int idColumn = cursor.getColumnIndex(MediaStore.Images.Media._ID);
                        int displayNameColumn = cursor.getColumnIndex(MediaStore.Images.Media.TITLE);
                        int DISPLAY_NAME = cursor.getColumnIndex(MediaStore.Images.Media.DISPLAY_NAME);
                        int folderNameColumn = cursor.getColumnIndex(MediaStore.Images.Media.BUCKET_DISPLAY_NAME);
                        int DateTakenColumn = cursor.getColumnIndex(MediaStore.Images.Media.DATE_ADDED);
                        int sizeColumn = cursor.getColumnIndex(MediaStore.Images.Media.SIZE);
                        int mimeTypeColumn = cursor.getColumnIndex(MediaStore.Images.Media.MIME_TYPE);
                        do {
                            SendImageListAdapter.ImageHolder imageHolder = new SendImageListAdapter.ImageHolder(
                                    cursor.getLong(idColumn),
                                    cursor.getString(displayNameColumn),
                                    cursor.getString(DISPLAY_NAME),
                                    cursor.getString(folderNameColumn),
                                    cursor.getString(mimeTypeColumn),
                                    cursor.getLong(DateTakenColumn) * 1000,
                                    cursor.getLong(sizeColumn),
                                    Uri.parse(MediaStore.Images.Media.EXTERNAL_CONTENT_URI + "/" + cursor.getInt(idColumn)));
                            imageHolder.dateTakenString = String.valueOf(TimeUtils.formatDateTime(NewContentSharingActivity.this, imageHolder.date));

                            imageHolder.setSelectableSelected(true);
                            addToTotalMediaSize(imageHolder.size);
                            imageTotalSize += imageHolder.size;
                            imagesList.add(imageHolder);
                        } while (cursor.moveToNext());
                    }
                    if (cursor != null) {
                        Log.d(LOG_TAG, "Images: " + cursor.getCount());
                        cursor.close();
                    }
                }
            }
            // Keeps only entries whose representativeText is null; the counts and labels use this
            // list.
            orignalimagesList = (ArrayList<SendImageListAdapter.ImageHolder>) imagesList.stream()
                    .filter(NewContentSharingActivity::isImageHolderOriginal)
                    .collect(Collectors.toList());
        } catch (Exception e) {
            e.printStackTrace();
        }
        if (contentShareInterface != null) {
            contentShareInterface.itemCount(imagesList.size());
        }
    }

    /**
     * Synchronized because the parallel scans and the contact-size task all add to this one long.
     */
    private synchronized void addToTotalMediaSize(long size) {
        totalMediaSize += size;
    }

    /**
     * Method-reference form of the representativeText null test used to build orignalimagesList.
     */
    private static boolean isImageHolderOriginal(SendImageListAdapter.ImageHolder imageHolder) {
        return imageHolder.representativeText == null;
    }

    /**
     * Queries MediaStore's files table for eight document MIME types under the external storage
     * root, excluding the two backup file names, newest first. Every file starts selected and adds
     * its size to both totals.
     */
    public void fileListDocx() {
        AnalyticsManager.getInstance().sendAnalytics(TAG, "get_file_Clone");

        fileList = new ArrayList<>();
        orignalFileList = new ArrayList<>();
        final String mimeTypeDoc = "application/msword";
        final String mimeTypeDocx = "application/vnd.openxmlformats-officedocument.wordprocessingml.document";
        final String mimeTypeJson = "application/json";
        final String mimeTypeHtml = "text/html";
        final String mimeTypeCsv = "text/csv";
        final String mimeTypePdf = "application/pdf";
        final String mimeTypeXml = "text/xml";
        final String mimeTypeXlx = "application/vnd.ms-excel";
        String contactBackupName = "Contact_backup.json";
        String smsBackupName = "Sms_backup.json";
        Uri fileUri = MediaStore.Files.getContentUri(MediaStore.VOLUME_EXTERNAL);

        try {
            String root = Environment.getExternalStorageDirectory().getPath();

            // Eight MIME placeholders, one LIKE and two names give 11 arguments, matching
            // selectionArgs in order.
            final String selection = MediaStore.Files.FileColumns.MIME_TYPE + " IN (?, ?, ?, ?, ?, ?, ?, ?)" +
                    " AND " + MediaStore.Files.FileColumns.DATA + " like ?" +
                    " AND " + MediaStore.Files.FileColumns.DISPLAY_NAME + " NOT IN (?, ?)";

            final String[] selectionArgs = new String[]{
                    mimeTypePdf,
                    mimeTypeDoc,
                    mimeTypeXlx,
                    mimeTypeDocx,
                    mimeTypeJson,
                    mimeTypeHtml,
                    mimeTypeCsv,
                    mimeTypeXml,
                    "%" + root + "%",
                    contactBackupName,
                    smsBackupName
            };

            String sortOrder = MediaStore.Files.FileColumns.DATE_MODIFIED + " DESC";
            Cursor cursor = getContentResolver().query(fileUri, null, selection, selectionArgs, sortOrder);
            if (cursor != null) {
                if (cursor.moveToFirst()) {
                    int idColumn = cursor.getColumnIndex(MediaStore.Files.FileColumns._ID);
                    int displayNameColumn = cursor.getColumnIndex(MediaStore.Files.FileColumns.TITLE);
                    int DISPLAY_NAME = cursor.getColumnIndex(MediaStore.Files.FileColumns.DISPLAY_NAME);
                    int folderNameColumn = cursor.getColumnIndex(MediaStore.Files.FileColumns.BUCKET_DISPLAY_NAME);
                    int DateTakenColumn = cursor.getColumnIndex(MediaStore.Files.FileColumns.DATE_ADDED);
                    int sizeColumn = cursor.getColumnIndex(MediaStore.Files.FileColumns.SIZE);
                    int mimeTypeColumn = cursor.getColumnIndex(MediaStore.Files.FileColumns.MIME_TYPE);
                    int dataColumn = cursor.getColumnIndex(MediaStore.Files.FileColumns.DATA);

                    do {
                        String fileName = cursor.getString(dataColumn);
                        File file = new File(fileName);
                        Uri uri = null;
                        try {
                            // A path outside the FileProvider's configured roots makes
                            // getUriForFile throw. The holder is then built with a null URI and
                            // still listed.
                            uri = FileProvider.getUriForFile(this, "com.syvonia.share.now.fileprovider", file);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                        SendDocumentListAdapter.FileHolder fileHolder = new SendDocumentListAdapter.FileHolder(
                                cursor.getLong(idColumn),
                                cursor.getString(displayNameColumn),
                                cursor.getString(DISPLAY_NAME),
                                cursor.getString(folderNameColumn),
                                cursor.getString(mimeTypeColumn),
                                cursor.getLong(DateTakenColumn) * 1000,
                                cursor.getLong(sizeColumn),
                                uri);
                        fileHolder.dateTakenString = String.valueOf(TimeUtils.formatDateTime(NewContentSharingActivity.this, fileHolder.date));
                        fileHolder.setSelectableSelected(true);
                        addToTotalMediaSize(fileHolder.size);
                        fileTotalSize += fileHolder.size;
                        fileList.add(fileHolder);
                    } while (cursor.moveToNext());
                }
                if (cursor != null) {
                    Log.d(LOG_TAG, "Files: " + cursor.getCount());
                    cursor.close();
                }
            }
            // Keeps entries whose representativeText is null, for the file count and label.
            orignalFileList = (ArrayList<SendDocumentListAdapter.FileHolder>) fileList.stream()
                    .filter(NewContentSharingActivity::isFileHolderOriginal)
                    .collect(Collectors.toList());
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private static boolean isFileHolderOriginal(SendDocumentListAdapter.FileHolder fileHolder) {
        return fileHolder.representativeText == null;
    }

    /**
     * Returns each distinct value of one column in first-seen order. Example: rows "Camera",
     * "Camera", "Screenshots" give ["Camera", "Screenshots"]. Only that column is fetched.
     */
    public ArrayList<String> getFolderList(Uri contentUri, String columnName, String type) {
        ArrayList<String> folderList = new ArrayList<>();
        String[] projection = new String[]{columnName};
        String sortOrder;
        if (type.equalsIgnoreCase("image") || type.equalsIgnoreCase("video") || type.equalsIgnoreCase("file")) {
            sortOrder = MediaStore.Images.Media.DATE_MODIFIED + " DESC";
        } else {
            sortOrder = "image";
        }
        Cursor cursor = getContentResolver().query(contentUri, projection, null, null, sortOrder);
        if (cursor != null && cursor.moveToFirst()) {
            int columnIndex = cursor.getColumnIndex(columnName);
            do {
                String folderName = cursor.getString(columnIndex);
                // The contains check is a linear scan, so many rows with many distinct folders
                // cost quadratic time.
                if (!folderList.contains(folderName)) folderList.add(folderName);
            } while (cursor.moveToNext());
        }
        if (cursor != null) cursor.close();
        return folderList;
    }

    /**
     * Builds videosList folder by folder like getImages. The date comes from DATE_MODIFIED in
     * seconds, converted to milliseconds.
     */
    private void getVideos(ContentShareInterface contentShareInterface) {
        AnalyticsManager.getInstance().sendAnalytics(TAG, "get_videos_clone");

        videosList = new ArrayList<>();
        orignalvideosList = new ArrayList<>();
        try {
            ArrayList<String> folderList = getFolderList(MediaStore.Video.Media.EXTERNAL_CONTENT_URI, MediaStore.Video.Media.BUCKET_DISPLAY_NAME, "video");
            for (int i = 0; i < folderList.size(); i++) {
                String folderName = folderList.get(i);
                // Null folder names are skipped before querying.
                if (folderName == null) continue;
                String selection = MediaStore.Video.Media.BUCKET_DISPLAY_NAME + "=?";
                String[] selectionArgs = {folderName};
                Cursor cursor = getContentResolver().query(MediaStore.Video.Media.EXTERNAL_CONTENT_URI, null, selection, selectionArgs, MediaStore.Video.Media.DATE_ADDED + " DESC");
                if (cursor != null && cursor.moveToFirst()) {
                    int idColumn = cursor.getColumnIndex(MediaStore.Video.Media._ID);
                    int displayNameColumn = cursor.getColumnIndex(MediaStore.Video.Media.TITLE);
                    int DISPLAY_NAME = cursor.getColumnIndex(MediaStore.Video.Media.DISPLAY_NAME);
                    int folderNameColumn = cursor.getColumnIndex(MediaStore.Video.Media.BUCKET_DISPLAY_NAME);
                    int DurationColumn = cursor.getColumnIndex(MediaStore.Video.Media.DURATION);
                    int DateTakenColumn = cursor.getColumnIndex(MediaStore.Video.Media.DATE_MODIFIED);
                    int sizeColumn = cursor.getColumnIndex(MediaStore.Video.Media.SIZE);
                    int mimeTypeColumn = cursor.getColumnIndex(MediaStore.Video.Media.MIME_TYPE);
                    do {
                        Uri uri = Uri.parse(MediaStore.Video.Media.EXTERNAL_CONTENT_URI + "/" + cursor.getInt(idColumn));
                        SendVideoListAdapter.VideoHolder videoHolder = new SendVideoListAdapter.VideoHolder(cursor.getInt(idColumn), cursor.getString(displayNameColumn),
                                cursor.getString(DISPLAY_NAME), cursor.getString(folderNameColumn), cursor.getString(mimeTypeColumn),
                                cursor.getLong(DurationColumn), cursor.getLong(DateTakenColumn) * 1000, cursor.getLong(sizeColumn), uri);
                        videoHolder.setSelectableSelected(true);
                        addToTotalMediaSize(videoHolder.size);
                        videoTotalSize += videoHolder.size;
                        videosList.add(videoHolder);
                    } while (cursor.moveToNext());
                }
                if (cursor != null) {
                    Log.d(LOG_TAG, "Videos: " + cursor.getCount());
                    cursor.close();
                }
            }
            // Keeps entries whose representativeText is null, for the video counts and labels.
            orignalvideosList = (ArrayList<SendVideoListAdapter.VideoHolder>) videosList.stream()
                    .filter(NewContentSharingActivity::isVideoHolderOriginal)
                    .collect(Collectors.toList());
        } catch (Exception e) {
            e.printStackTrace();
        }
        if (contentShareInterface != null) {
            contentShareInterface.itemCount(videosList.size());
        }
    }

    private static boolean isVideoHolderOriginal(SendVideoListAdapter.VideoHolder videoHolder) {
        return videoHolder.representativeText == null;
    }

    /**
     * Lists installed packages, dropping those the app-list fragment's filter keywords reject.
     * Each kept package is selected and added to both size totals.
     */
    private void getApplications(ContentShareInterface contentShareInterface) {
        AnalyticsManager.getInstance().sendAnalytics(TAG, "get_applications_clone");

        applicationsList = new ArrayList<ApplicationListAdapter.PackageHolder>();
        // When the "show_system_apps" preference is not set, it defaults to false.
        boolean showSystemApps = AppUtils.getDefaultPreferences(this).getBoolean("show_system_apps", false);
        for (PackageInfo info : getPackageManager().getInstalledPackages(128)) {
            ApplicationInfo appInfo = info.applicationInfo;
            if ((appInfo.flags & ApplicationInfo.FLAG_SYSTEM) == 1 && !showSystemApps)
                continue;
            // The holder points at the package's installed APK file through sourceDir.
            ApplicationListAdapter.PackageHolder holder = new ApplicationListAdapter.PackageHolder(String.valueOf(appInfo.loadLabel(getPackageManager())), appInfo, info.versionName, info.packageName, new File(appInfo.sourceDir));
            if (filterItem(holder)) {
                holder.setSelectableSelected(true);
                addToTotalMediaSize(holder.size);
                appTotalSize += holder.size;
                applicationsList.add(holder);
            }
        }
        Log.d(LOG_TAG, "Applications: " + applicationsList.size());
        if (contentShareInterface != null) {
            contentShareInterface.itemCount(applicationsList.size());
        }
    }

    /**
     * Asks the application fragment's filtering delegate for keywords. With none, every item
     * passes; otherwise the item's own applyFilter decides.
     */
    public boolean filterItem(Editable item) {
        boolean searchFor = true;
        String[] keywords = applicationListFragment.getFilteringDelegate().
                getFilteringKeyword(applicationListFragment);
        if (keywords != null && keywords.length > 0) searchFor = item.applyFilter(keywords);
        return searchFor;
    }

    /**
     * Only the call-log loader is handled. An empty result still starts a backup with a count of
     * 0, and any other result is written out through CallLogs from the cursor.
     */
    @Override
    public void onLoadFinished(@NonNull Loader<Cursor> loader, Cursor cursor) {
        // Back up call logs once the call-log query has finished
        if (loader.getId() == ALL_CALL_LOGS_QUERY_ID && cursor != null) {
            // The cursor is closed here only in the empty case. In the other case it is handed to
            // backupCallLogs open.
            if (!cursor.isClosed() && cursor.getCount() == 0) {
                cursor.close();
                callLogs.setEnum();
                callLogs.setCount(0);
                callLogs.startBackupProcess();
            } else {
                callLogs.makeFile();
                callLogs.setCount(cursor.getCount());
                callLogs.backupCallLogs(cursor);
            }
        }
    }

    /**
     * Builds the call-log loader for every id: all columns of CallLog.Calls, no filter and the
     * provider's default order.
     */
    @NonNull
    @Override
    public Loader<Cursor> onCreateLoader(int id, @Nullable Bundle args) {
        return new CursorLoader(this, android.provider.CallLog.Calls.CONTENT_URI, null, null, null, null);
    }

    /**
     * Backs up the call log (through the call-log loader) or the messages into Fast Share/Backup,
     * and makes the file the row's model once the backup succeeds. Returns false, leaving the row
     * unticked, while the permission is asked for.
     */
    private boolean initLogBackup(boolean calls) {
        // Call log needs READ_CALL_LOG and messages need READ_SMS. The request reuses the loader
        // id as its request code.
        String permission = calls ? android.Manifest.permission.READ_CALL_LOG : android.Manifest.permission.READ_SMS;
        if (ContextCompat.checkSelfPermission(this, permission) != PackageManager.PERMISSION_GRANTED) {
            ActivityCompat.requestPermissions(this, new String[]{permission}, ALL_CALL_LOGS_QUERY_ID);
            return false;
        }
        // Old backups are cleared at most once per screen, before this backup writes its file.
        clearLogsDir();
        CallLogs logs = calls ? new CallLogs(this) : null;
        SmsLogs smsLogs = calls ? null : new SmsLogs(this);
        (calls ? logs.getBackupStatus() : smsLogs.getBackupStatus()).observe(this, status -> {
            // Exactly one of logs and smsLogs is non-null, matching calls. The ternary reads the
            // file from that one.
            File file = calls ? logs.backupFile : smsLogs.backupFile;
            // Statuses other than success are ignored, as is a success without a file, so the
            // model stays null and the row sends nothing.
            if (!"success".equalsIgnoreCase(status) || file == null) return;
            Uri uri = FileProvider.getUriForFile(this, "com.syvonia.share.now.fileprovider", file);
            if (calls) callModel = new CallModel(0, file.getName(), file.getName(), "json", 0, file.length(), uri, file.getName(), uri);
            else smsModel = new SmsModel(0, file.getName(), file.getName(), "json", 0, file.length(), uri, file.getName(), uri);
        });
        if (calls) {
            // Assigned before initLoader, because LoaderManager can call onLoadFinished straight
            // away when the loader already has data, and that method uses callLogs.
            callLogs = logs;
            LoaderManager.getInstance(this).initLoader(ALL_CALL_LOGS_QUERY_ID, null, this);
        } else smsLogs.onCreateBackupClicked();
        return true;
    }

    /**
     * No cursor is kept after onLoadFinished, so a reset needs no cleanup.
     */
    @Override
    public void onLoaderReset(@NonNull Loader<Cursor> loader) {
    }

    /**
     * Resolves the history folder from the intent's date string. Type "backup" selects the Backup
     * subfolder of the app folder on external storage; any other type, or none, uses the app
     * folder itself.
     */
    private File getFolder() {
        final String root = Environment.getExternalStorageDirectory().getAbsolutePath();
        final File myDir = new File(root + "/Fast Share");
        final File mBackupDir = new File(myDir.getAbsolutePath() + "/Backup");
        return Objects.equals(type, "backup") ? new File(mBackupDir, date) : new File(myDir, date);
    }

    /**
     * Appends to the existing orignalmusicList without clearing it, so calling it twice on the
     * same list adds its entries twice.
     */
    public ArrayList<SendMusicListAdapter.SongHolder> filterList(ArrayList<SendMusicListAdapter.SongHolder> mList) {
        for (SendMusicListAdapter.SongHolder musicHolder : mList) {
            if (musicHolder.representativeText == null) orignalmusicList.add(musicHolder);
        }
        return orignalmusicList;
    }

    /**
     * Returns a new list with the items that pass the condition, in their original order. The
     * input list is not changed.
     */
    public <T> ArrayList<T> filter(ArrayList<T> list, FilterCondition<T> condition) {
        ArrayList<T> filteredList = new ArrayList<>();
        for (T item : list) {
            if (condition.test(item)) {
                filteredList.add(item);
            }
        }
        return filteredList;
    }

    /**
     * Single-method predicate used by filter.
     */
    interface FilterCondition<T> {
        boolean test(T item);
    }

    /**
     * Pauses the audio player from DialogUtil whenever the screen leaves the foreground.
     */
    @Override
    protected void onPause() {
        super.onPause();
        DialogUtil.Companion.pauseAudioPlayer();
    }

    /**
     * Closes any progress dialog still showing when the screen returns to the foreground.
     */
    @Override
    protected void onResume() {
        super.onResume();
        dismissProgressDialog();
    }
}
