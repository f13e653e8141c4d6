/*
 * Lets a signed-in Google user pick one of their Drive backups listed in Firebase Realtime
 * Database and restore it by starting DownloadFileService in the foreground. onCreate either jumps
 * straight to the progress screen (when launched with "disable", or when that service is already
 * running in the foreground) or tries the last signed-in account; otherwise the login button
 * starts sign-in, and onActivityResult joins the same path. When GDriveManager's LiveData delivers
 * a user id, loadBackupData fills the backup list; choosing a row runs getFolders and then
 * getFiles, which fill the static counters and filesList before startDownloadingFiles passes the
 * backup id to the service. A broadcast from the download side, caught by a receiver registered in
 * init and unregistered in onDestroy, opens the success dialog.
 */
package com.syvonia.sharenow.activity;

import static android.view.ViewGroup.LayoutParams.MATCH_PARENT;
import static android.view.ViewGroup.LayoutParams.WRAP_CONTENT;

import android.app.Dialog;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.airbnb.lottie.LottieAnimationView;
import com.google.android.gms.auth.api.signin.GoogleSignInAccount;
import com.google.firebase.crashlytics.FirebaseCrashlytics;
import com.google.firebase.database.DataSnapshot;
import com.google.firebase.database.DatabaseError;
import com.google.firebase.database.DatabaseReference;
import com.google.firebase.database.FirebaseDatabase;
import com.google.firebase.database.ValueEventListener;
import com.melriren.common.AnalyticsManager;
import com.melriren.common.ads.AdsManager;
import com.syvonia.share.now.R;
import com.syvonia.sharenow.activity.clone.NewContentSharingActivity;
import com.syvonia.sharenow.adapter.RestoreDataAdapter;
import com.syvonia.sharenow.gdrive.DialogUtilsKt;
import com.syvonia.sharenow.gdrive.GDriveManager;
import com.syvonia.sharenow.gdrive.model.GoogleDriveFileHolder;
import com.syvonia.sharenow.gdrive.model.RestoreBackupModel;
import com.syvonia.sharenow.gdrive.service.DownloadFileService;
import com.syvonia.sharenow.util.AppUtils;
import com.syvonia.sharenow.util.FileUtils;
import com.syvonia.sharenow.util.ToastUtils;

import java.util.ArrayList;

public class RestoreDriveDataActivity extends AppCompatActivity {
    private static final String TAG = "RestoreDriveDataActivity";
    private final GDriveManager gDriveManager = GDriveManager.Companion.getInstance();
    /**
     * Per-category item counts for the backup chosen most recently. getFiles resets and refills
     * them and the counter texts are built from them. Being public static, they outlive this
     * instance and other classes can read them.
     */
    public static int audioItems;
    public static int videoItems;
    public static int imageItems;
    public static int contactItems;
    public static int filesItem;
    private DatabaseReference firebaseRef;
    /**
     * Empty until GDriveManager's LiveData posts an id. getFolders and getFiles build every
     * Firebase path from it.
     */
    private String user_id = "";
    private ArrayList<RestoreBackupModel> backupList;
    /**
     * Holds every file entry of the chosen backup across all its folders. init creates a fresh
     * list on each onCreate, and getFiles clears it before refilling.
     */
    public static ArrayList<GoogleDriveFileHolder> filesList;
    private FirebaseDatabase firebaseDatabase;
    private RestoreDataAdapter adapter;
    private GoogleSignInAccount googleSignInAccount;
    ImageView ivCloseLogin, ivCloseBackup, ivCloseUploading;
    ConstraintLayout clUploadDataLayout, clGoogleLoginLayout, clSelectBackupLayout,
            videoLayout, imageLayout, musicLayout, fileLayout, contactLayout;
    TextView cvLoginWithGoogle, tvNoBackupFound, tv_music_counter, tv_contact_counter, tv_images_counter, tv_file_counter, tv_video_counter, tvMusicUploading, tvImagesUploading, tvVideoUploading;
    RecyclerView rvSelectBackup;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_restore_drive_data);
        AnalyticsManager.getInstance().sendAnalytics("activity_open", TAG);
        init();
        initViews();
        iniListeners();
        initAdapter();
        // The "disable" extra skips the account lookup: the progress screen and the cancel dialog
        // appear at once.
        if (getIntent().hasExtra("disable")) {
            handleUploadingViews();
            cancelUploadingDialog();
        } else {
            // If the download service is already in the foreground, this shows its progress screen
            // instead of letting the user start a second restore.
            if (DriveSharingActivity.isServiceRunningInForeground(this, DownloadFileService.class)) {
                handleUploadingViews();
            } else {
                downloadWithOldAccount();
            }
        }
    }

    private void init() {
        // From API 33 a runtime-registered receiver must declare an export flag, so that branch
        // uses the three-argument overload; older versions use the two-argument form.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            registerReceiver(mSuccessMessageReceiver, new IntentFilter("drive_downloading_success_data_broadcast"), Context.RECEIVER_EXPORTED);
        } else {
            registerReceiver(mSuccessMessageReceiver, new IntentFilter("drive_downloading_success_data_broadcast"));
        }
        backupList = new ArrayList<>();
        filesList = new ArrayList<>();
        firebaseDatabase = FirebaseDatabase.getInstance();
        firebaseRef = firebaseDatabase.getReference().child("smart_share").child("users");
    }

    private void initViews() {
        clGoogleLoginLayout = findViewById(R.id.clGoogleLoginLayout);
        clSelectBackupLayout = findViewById(R.id.clSelectBackupLayout);
        clUploadDataLayout = findViewById(R.id.clUploadDataLayout);
        cvLoginWithGoogle = findViewById(R.id.cvLoginWithGoogle);
        videoLayout = findViewById(R.id.view_videos);
        imageLayout = findViewById(R.id.view_images);
        musicLayout = findViewById(R.id.view_music);
        fileLayout = findViewById(R.id.view_files);
        contactLayout = findViewById(R.id.view_contacts);
        ivCloseLogin = findViewById(R.id.ivCloseLogin);
        ivCloseBackup = findViewById(R.id.ivCloseBackup);
        rvSelectBackup = findViewById(R.id.rvSelectBackup);
        tvNoBackupFound = findViewById(R.id.tvNoBackupFound);
        ivCloseUploading = findViewById(R.id.ivCloseUploading);
        tv_music_counter = findViewById(R.id.tv_music_counter);
        tv_file_counter = findViewById(R.id.tv_file_counter);
        tv_contact_counter = findViewById(R.id.tv_contacts_counter);
        tv_video_counter = findViewById(R.id.tv_video_counter);
        tv_images_counter = findViewById(R.id.tv_images_counter);
        tvMusicUploading = findViewById(R.id.tvMusicUploading);
        tvVideoUploading = findViewById(R.id.tvVideoUploading);
        tvImagesUploading = findViewById(R.id.tvImagesUploading);
    }

    /**
     * With no previous account it does nothing, so the login layout stays on screen for the user
     * to sign in.
     */
    private void downloadWithOldAccount() {
        googleSignInAccount = gDriveManager.getLastSignInAccount(this);
        if (googleSignInAccount != null) {
            DialogUtilsKt.showProgressDialog(this);
            clGoogleLoginLayout.setVisibility(View.GONE);
            clSelectBackupLayout.setVisibility(View.VISIBLE);
            // The observer is attached before handleSignInResult so the user id it publishes
            // reaches this callback. A null id means no user could be resolved, and the activity
            // closes.
            gDriveManager.getLiveData().observe(this, user_id -> {
                DialogUtilsKt.dismissProgressDialog();
                if (user_id != null) {
                    this.user_id = user_id;
                    loadBackupData(user_id);
                } else {
                    finish();
                }
            });
            gDriveManager.handleSignInResult(this, googleSignInAccount);
        }
    }

    private void handleUploadingViews() {
        clGoogleLoginLayout.setVisibility(View.GONE);
        clUploadDataLayout.setVisibility(View.VISIBLE);
    }


    private void initAdapter() {
        // Tapping a backup row passes that backup's Firebase key, stored as its id by
        // loadBackupData, to getFolders.
        adapter = new RestoreDataAdapter(this, backupList, model -> getFolders(model.getId()));
        rvSelectBackup.setAdapter(adapter);
    }

    private void iniListeners() {
        ivCloseLogin.setOnClickListener(view -> {
            AnalyticsManager.getInstance().sendAnalytics("clicked", "btn_close_login_restore_drive");
            finish();
        });
        ivCloseBackup.setOnClickListener(view -> {
            AnalyticsManager.getInstance().sendAnalytics("clicked", "btn_back_restore_drive");
            // Routed through onBackPressed so the interstitial rule there also applies to this
            // close button.
            onBackPressed();
        });
        ivCloseUploading.setOnClickListener(view -> {
            AnalyticsManager.getInstance().sendAnalytics("clicked", "btn_show_cancel_dialog_restore_drive");
            cancelUploadingDialog();
        });
        cvLoginWithGoogle.setOnClickListener(view -> {
            AnalyticsManager.getInstance().sendAnalytics("clicked", "btn_login_restore_drive");
            // The progress dialog shown here is dismissed at the start of onActivityResult.
            DialogUtilsKt.showProgressDialog(this);
            gDriveManager.initGoogleSignIn(this);
            gDriveManager.googleLoginCode(null, this);
        });
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The dialog is dismissed before the request code is checked, so it closes whatever result
        // arrives.
        DialogUtilsKt.dismissProgressDialog();

        try {
            if (requestCode == gDriveManager.getRC_SIGN_IN()) {
                if (resultCode == RESULT_OK) {
                    googleSignInAccount = gDriveManager.getLastSignInAccount(this);
                    // Mirrors downloadWithOldAccount: it waits for the user id, loads that user's
                    // backups and also shows a success snackbar. A null id finishes the activity.
                    gDriveManager.getLiveData().observe(this, user_id -> {
                        if (user_id != null) {
                            this.user_id = user_id;
                            loadBackupData(user_id);
                            ToastUtils.showTopSnackbar(this, findViewById(android.R.id.content), "Login Successfully", Gravity.TOP);
                        } else {
                            finish();
                        }
                    });
                    gDriveManager.handleSignInResult(this, googleSignInAccount);
                } else {
                    ToastUtils.showTopSnackbar(this, findViewById(android.R.id.content), "Sign-in is not successful", Gravity.TOP);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
            Log.i("Google sign in Exception   %s", e.getMessage());
        }
    }

    /**
     * Reads users/<user_id> once. Parsing runs on an AsyncTask background thread; the results go
     * into backupList and the views are updated back on the UI thread. The parsed backups are
     * appended to backupList, not swapped in.
     */
    public void loadBackupData(String user_id) {
        DialogUtilsKt.showProgressDialog(this);
        firebaseRef.child(user_id).addListenerForSingleValueEvent(new ValueEventListener() {
            @Override
            public void onDataChange(@NonNull DataSnapshot snapshot) {
                DialogUtilsKt.dismissProgressDialog();
                AsyncTask.execute(() -> {
                    ArrayList<RestoreBackupModel> parsedList = new ArrayList<>();
                    for (DataSnapshot child : snapshot.getChildren()) {
                        RestoreBackupModel bModel = child.getValue(RestoreBackupModel.class);
                        // The snapshot key is the backup id. getFolders later uses it as the next
                        // path segment, so it is copied onto the model.
                        bModel.setId(child.getKey());
                        parsedList.add(bModel);
                    }
                    runOnUiThread(() -> {
                        backupList.addAll(parsedList);
                        Log.d("JaneRoe", "checking the user id:  " + backupList);
                        adapter.notifyDataSetChanged();
                        populateBackups(backupList);
                    });
                });
            }

            @Override
            public void onCancelled(@NonNull DatabaseError error) {
                DialogUtilsKt.dismissProgressDialog();
                ToastUtils.showTopSnackbar(RestoreDriveDataActivity.this, RestoreDriveDataActivity.this.findViewById(android.R.id.content), "Error in getting backup files please try again later!", Gravity.TOP);
            }
        });
    }

    private void populateBackups(ArrayList<RestoreBackupModel> backupList) {
        // The adapter gets the same list reference the activity fills. The native ad is loaded
        // only when at least one backup exists.
        adapter.list = backupList;
        clGoogleLoginLayout.setVisibility(View.GONE);
        clSelectBackupLayout.setVisibility(View.VISIBLE);
        if (!backupList.isEmpty()) {
            tvNoBackupFound.setVisibility(View.GONE);
            rvSelectBackup.setVisibility(View.VISIBLE);
            AdsManager.getInstance().loadNative(findViewById(R.id.ad_frame), getLayoutInflater(), R.layout.native_ad_layout);
        } else {
            tvNoBackupFound.setVisibility(View.VISIBLE);
            rvSelectBackup.setVisibility(View.GONE);
        }
    }

    /**
     * Reads users/<user_id>/<BackupId> once. Each child is a folder whose key decides its category
     * in getFiles. The folder list is built in the callback and handed on.
     */
    private void getFolders(String BackupId) {
        DialogUtilsKt.showProgressDialog(this);
        firebaseRef.child(user_id).child(BackupId).addListenerForSingleValueEvent(new ValueEventListener() {
            @Override
            public void onDataChange(@NonNull DataSnapshot snapshot) {
                ArrayList<RestoreBackupModel> folderList = new ArrayList<>();
                for (DataSnapshot child : snapshot.getChildren()) {
                    RestoreBackupModel bModel = child.getValue(RestoreBackupModel.class);
                    bModel.setId(child.getKey());
                    folderList.add(bModel);
                }
                DialogUtilsKt.dismissProgressDialog();
                getFiles(folderList, BackupId);
            }

            @Override
            public void onCancelled(@NonNull DatabaseError error) {
                DialogUtilsKt.dismissProgressDialog();
                ToastUtils.showTopSnackbar(RestoreDriveDataActivity.this, RestoreDriveDataActivity.this.findViewById(android.R.id.content), "Error in getting backup files please try again later!", Gravity.TOP);
            }
        });
    }

    /**
     * Resets the list and all five counters, then issues one single-value read per folder. For
     * folders [contact, image, video], the reads for indices 0, 1 and 2 each append their
     * children. The callback whose finalI equals 2 writes the counter texts and starts the
     * download. If folderList is empty the loop never runs, and no download is started.
     */
    private void getFiles(ArrayList<RestoreBackupModel> folderList, String BackupId) {
        filesList.clear();
        contactItems = 0;
        audioItems = 0;

        imageItems = 0;
        videoItems = 0;
        filesItem = 0;
        for (int i = 0; i < folderList.size(); i++) {
            RestoreBackupModel item = folderList.get(i);
            int finalI = i;
            firebaseRef.child(user_id).child(BackupId).child(item.getId()).addListenerForSingleValueEvent(new ValueEventListener() {
                @Override
                public void onDataChange(@NonNull DataSnapshot snapshot) {
                    for (DataSnapshot child : snapshot.getChildren()) {
                        GoogleDriveFileHolder fileHolder = child.getValue(GoogleDriveFileHolder.class);
                        // Every child is added to filesList whatever its folder, so the list mixes
                        // all categories.
                        filesList.add(fileHolder);

                        // The category comes from the folder key, not from the file. For example,
                        // a folder keyed "audio" with 12 children adds 12 to audioItems, and any
                        // key other than the four named ones counts toward filesItem.
                        if (item.getId().equals("contact")) {
                            contactItems++;
                        } else if (item.getId().equals("audio")) {
                            audioItems++;
                        } else if (item.getId().equals("image")) {
                            imageItems++;
                        } else if (item.getId().equals("video")) {
                            videoItems++;
                        } else {
                            filesItem++;
                        }
                    }
                    // The final step is tied to the callback for the folder at the last index of
                    // folderList.
                    if (finalI == folderList.size() - 1) {
                        tv_contact_counter.setText(contactItems + " Contacts");
                        tv_images_counter.setText(imageItems + " Image's");
                        tv_video_counter.setText(videoItems + " Video's");
                        tv_music_counter.setText(audioItems + " Music's");
                        tv_file_counter.setText(filesItem + " Files's");
                        updateDownloadView();
                        // Stamps the receive time before the service starts. The success dialog
                        // later passes this value as "date" to the history screen and then clears
                        // it.
                        FileUtils.currentDateTimeReceive = AppUtils.currentDate();
                        startDownloadingFiles(BackupId);
                        Log.d("JaneRoe", "checking the files list size: " + filesList);
                    }
                }

                @Override
                public void onCancelled(@NonNull DatabaseError error) {
                    ToastUtils.showTopSnackbar(RestoreDriveDataActivity.this, RestoreDriveDataActivity.this.findViewById(android.R.id.content), "Error in getting backup files please try again later!", Gravity.TOP);
                }
            });
        }
    }

    private void updateDownloadView() {
        // Each category row is shown only when its count is above zero. For example, imageItems 0
        // hides the image row and videoItems 3 shows the video row.
        contactLayout.setVisibility(contactItems > 0 ? View.VISIBLE : View.GONE);
        imageLayout.setVisibility(imageItems > 0 ? View.VISIBLE : View.GONE);
        videoLayout.setVisibility(videoItems > 0 ? View.VISIBLE : View.GONE);
        musicLayout.setVisibility(audioItems > 0 ? View.VISIBLE : View.GONE);
        fileLayout.setVisibility(filesItem > 0 ? View.VISIBLE : View.GONE);
    }

    /**
     * Switches from the backup list to the progress layout before the service is started. The
     * service learns which backup to fetch only from the "backup_id" extra.
     */
    private void startDownloadingFiles(String BackupId) {
        clSelectBackupLayout.setVisibility(View.GONE);
        clUploadDataLayout.setVisibility(View.VISIBLE);
        try {
            AnalyticsManager.getInstance().sendAnalytics("starting_DownloadFileService", RestoreDriveDataActivity.TAG);
            Intent serviceIntent = new Intent(this, DownloadFileService.class);
            serviceIntent.putExtra("backup_id", BackupId);
            AppUtils.startForegroundService(this, serviceIntent);
        } catch (Exception e) {
            // A failure to start the service is reported to Crashlytics instead of being rethrown.
            // The progress layout stays visible.
            FirebaseCrashlytics.getInstance().recordException(new Throwable("RestoreDriveDataActivity : Exception = " + e));
        }
    }

    @Override
    public void onBackPressed() {
        // When an account is present, an interstitial is shown first and the default back handling
        // runs from its callback; otherwise back proceeds at once.
        if (googleSignInAccount != null) {
            AdsManager.getInstance().showInterstitial(this, b -> super.onBackPressed());
        } else {
            super.onBackPressed();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Pairs with the registration in init, which runs on every onCreate.
        unregisterReceiver(mSuccessMessageReceiver);
    }

    /**
     * A bottom-aligned, full-width dialog that can't be dismissed with back or an outside tap.
     * Close simply finishes. "VIEW" opens NewContentSharingActivity in history mode with the
     * stored receive date and type "backup", then clears the date and finishes.
     */
    private void downloadSuccessDialog() {
        AnalyticsManager.getInstance().sendAnalytics("clicked", "showing_download_success_dialog");
        Dialog dialog = new Dialog(this);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.dialog_upload_success);
        dialog.setCancelable(false);
        dialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
        dialog.getWindow().setGravity(Gravity.BOTTOM);
        dialog.getWindow().setLayout(MATCH_PARENT, WRAP_CONTENT);

        ImageView ivCloseDialog = dialog.findViewById(R.id.ivCloseDialog);
        RelativeLayout rlDoneBtn = dialog.findViewById(R.id.rlDoneBtn);
        TextView tvSuccessLogin = dialog.findViewById(R.id.tvSuccessLogin);
        TextView tvDone = dialog.findViewById(R.id.tvDone);
        tvDone.setText("VIEW");
        tvSuccessLogin.setText(R.string.downloading_successful);
        ivCloseDialog.setOnClickListener(v -> {
            AnalyticsManager.getInstance().sendAnalytics("clicked", "download_success_dialog_btn_close");
            dialog.dismiss();
            finish();
        });
        rlDoneBtn.setOnClickListener(v -> {
            AnalyticsManager.getInstance().sendAnalytics("clicked", "download_success_dialog_btn_done");
            dialog.dismiss();
            startActivity(new Intent(this, NewContentSharingActivity.class).putExtra("history", true).putExtra("date", FileUtils.currentDateTimeReceive).putExtra("type", "backup"));
            FileUtils.currentDateTimeReceive = "";
            finish();
        });
        dialog.show();
    }

    /**
     * Reuses the cancel-upload layout with download text. rlCancelBtn only dismisses the dialog,
     * so the restore keeps running. rlContinueBtn is the one that stops it.
     */
    private void cancelUploadingDialog() {
        AnalyticsManager.getInstance().sendAnalytics("clicked", "dialog_cancel_download_drive");
        Dialog dialog = new Dialog(this);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.dialog_cancel_upload_data_to_drive);
        dialog.setCancelable(false);
        dialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
        dialog.getWindow().setGravity(Gravity.BOTTOM);
        dialog.getWindow().setLayout(MATCH_PARENT, WRAP_CONTENT);
        TextView tvSuccessLogin = dialog.findViewById(R.id.tvSuccessLogin);
        RelativeLayout rlCancelBtn = dialog.findViewById(R.id.rlCancelBtn);
        RelativeLayout rlContinueBtn = dialog.findViewById(R.id.rlContinueBtn);
        ImageView ivError = dialog.findViewById(R.id.ivError);
        LottieAnimationView animationView = dialog.findViewById(R.id.animationView);

        tvSuccessLogin.setText(R.string.cancel_downloading);
        rlCancelBtn.setOnClickListener(v -> {
            AnalyticsManager.getInstance().sendAnalytics("clicked", "download_cancel_dialog_btn_close");
            dialog.dismiss();
        });
        rlContinueBtn.setOnClickListener(v -> {
            AnalyticsManager.getInstance().sendAnalytics("clicked", "download_cancel_dialog_btn_done");
            // Asks the download side to stop through a broadcast with the
            // "stop_downloading_service" action. It hides the buttons and error icon and shows the
            // animation while waiting.
            sendBroadcast(new Intent("stop_downloading_service"));
            ivError.setVisibility(View.GONE);
            rlContinueBtn.setVisibility(View.GONE);
            rlCancelBtn.setVisibility(View.GONE);
            animationView.setVisibility(View.VISIBLE);
            // The click runs on the main thread, so myLooper gives the main looper and the delayed
            // close runs on the UI thread. The dialog closes and the activity finishes 6000 ms
            // later.
            new Handler(Looper.myLooper()).postDelayed(() -> {
                dialog.dismiss();
                finish();
            }, 6000);
        });
        dialog.show();
    }

    /**
     * Any broadcast carrying the success action opens the success dialog. The intent's contents
     * are not read.
     */
    private BroadcastReceiver mSuccessMessageReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            downloadSuccessDialog();
        }
    };
}
