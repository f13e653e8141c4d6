/*
 * Shows Google Drive sign-in and then per-category upload progress for items held in five static
 * lists, and starts FileUploadingService to do the upload. onCreate builds the views, registers
 * two broadcast receivers and picks a start state. A "disable" extra shows the upload view plus
 * the cancel dialog. A foreground upload service that is already running shows the upload view.
 * Otherwise a cached Google account leads straight to saveToCloud. saveToCloud observes the
 * GDriveManager live data and starts the service once a user id arrives. Progress broadcasts then
 * update the counters, and a success broadcast opens the closing dialog.
 */
package com.syvonia.sharenow.activity;

import android.app.ActivityManager;
import android.app.Dialog;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.database.Cursor;
import android.graphics.Color;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.os.Looper;
import android.provider.MediaStore;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.airbnb.lottie.LottieAnimationView;
import com.google.android.gms.auth.api.signin.GoogleSignInAccount;
import com.google.firebase.crashlytics.FirebaseCrashlytics;
import com.melriren.common.AnalyticsManager;
import com.melriren.common.ads.AdsManager;
import com.syvonia.share.now.R;
import com.syvonia.sharenow.activity.clone.NewContentSharingActivity;
import com.syvonia.sharenow.adapter.SendDocumentListAdapter;
import com.syvonia.sharenow.adapter.SendImageListAdapter;
import com.syvonia.sharenow.adapter.SendMusicListAdapter;
import com.syvonia.sharenow.adapter.SendVideoListAdapter;
import com.syvonia.sharenow.app.Activity;
import com.syvonia.sharenow.gdrive.DialogUtilsKt;
import com.syvonia.sharenow.gdrive.GDriveManager;
import com.syvonia.sharenow.gdrive.GDriveRepo;
import com.syvonia.sharenow.gdrive.service.FileUploadingService;
import com.syvonia.sharenow.models.ContactModel;
import com.syvonia.sharenow.util.AppUtils;

import java.io.File;
import java.util.ArrayList;

/**
 * Screen that switches between a login layout and an upload layout; only one of the two is shown
 * at a time, and the clGoogleLoginLayout visibility doubles as the "not yet uploading" flag.
 */
public class DriveSharingActivity extends Activity {

    public static final String TAG = "DriveSharingActivity";
    ConstraintLayout clGoogleLoginLayout, clUploadDataLayout;
    /**
     * Static, so the lists outlive any single instance of this screen. This class only reads their
     * sizes, once, in onCreate and initViews, so later changes are not reflected in the initial
     * counters or row visibility.
     */
    public static ArrayList<SendImageListAdapter.ImageHolder> driveImagesList = new ArrayList<>();
    public static ArrayList<SendDocumentListAdapter.FileHolder> driveFilesList = new ArrayList<>();
    public static ArrayList<SendVideoListAdapter.VideoHolder> driveVideosList = new ArrayList<>();
    public static ArrayList<SendMusicListAdapter.SongHolder> driveMusicList = new ArrayList<>();
    public static ArrayList<ContactModel> driveContactList = new ArrayList<>();
    /**
     * Read by the progress receiver: when true, the next progress broadcast clears it, shows the
     * upload layout and dismisses the shared progress dialog.
     */
    boolean isServiceRunning = false;
    ImageView ivCloseLogin, ivCloseUploading;
    TextView tvNoLoginText, cvLoginWithGoogle,
            tvFilesUploading, tvImagesUploading, tvContatactsUploading,
            tvMusicUploading, tvVideoUploading, tv_contact_counter, tv_images_counter,
            tv_music_counter, tv_video_counter, tv_file_counter;

    ConstraintLayout view_contact, view_images, view_music, view_videos, view_files;
    /**
     * Both are process-wide singletons obtained through their companions, so sign-in state and
     * live data are shared with other screens.
     */
    private final GDriveManager gDriveManager = GDriveManager.Companion.getInstance();
    private final GDriveRepo gDriveRepo = GDriveRepo.Companion.getInstance();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_drive_sharing);
        AnalyticsManager.getInstance().sendAnalytics("activity_opened", TAG);
        AdsManager.getInstance().loadNative(findViewById(R.id.ad_frame), getLayoutInflater(), R.layout.native_ad_layout);

        Log.d(TAG, "Images: " + driveImagesList.size() + " | Videos: " + driveVideosList.size() + " | Music: " + driveMusicList.size() + "| Files:" + driveFilesList.size() + "| Contacts:" + driveContactList.size());

        // initViews must run first: it assigns every view field that initListeners and the
        // branches below dereference, and it registers the receivers that onDestroy unregisters.
        initViews();
        initListeners();

        //Show the uploading views if uploading was disabled or the service is already running
        if (getIntent().hasExtra("disable")) {
            // With the "disable" extra, the sign-in check is skipped and the user is asked right
            // away whether to stop the upload.
            handleUploadingViews();
            cancelUploadingDialog();
        } else {
            // A service that is running but not in the foreground counts as not running, so the
            // cached-account path is taken and saveToCloud may start it again.
            if (isServiceRunningInForeground(this, FileUploadingService.class)) {
                handleUploadingViews();
            } else {
                uploadWithOldAccount();
            }
        }
    }


    /**
     * Without a cached account, the login layout stays visible and only the ad frame is hidden, so
     * the user must tap the login button. With one, the layouts are switched and the upload starts
     * with no dialog.
     */
    private void uploadWithOldAccount() {
        GoogleSignInAccount previousSignedAccount = gDriveManager.getLastSignInAccount(this);
        if (previousSignedAccount != null) {
            clGoogleLoginLayout.setVisibility(View.GONE);
            clUploadDataLayout.setVisibility(View.VISIBLE);
            // The native ad is loaded again after the layout switch, so the ad frame is filled for
            // the upload layout.
            AdsManager.getInstance().loadNative(findViewById(R.id.ad_frame), getLayoutInflater(), R.layout.native_ad_layout);

            saveToCloud();       //Storing during launch
        } else {
            findViewById(R.id.ad_frame).setVisibility(View.GONE);
        }
    }

    /**
     * Receivers are registered before any view lookup. On API 33 and above, RECEIVER_NOT_EXPORTED
     * limits them to broadcasts from this app; below that, no export flag is passed. Each receiver
     * is registered exactly once here, matching the two unregister calls in onDestroy.
     */
    private void initViews() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            registerReceiver(mMessageReceiver, new IntentFilter("drive_uploading_data_broadcast"), RECEIVER_NOT_EXPORTED);
            registerReceiver(mSuccessMessageReceiver, new IntentFilter("drive_uploading_success_data_broadcast"), RECEIVER_NOT_EXPORTED);
        } else {
            registerReceiver(mMessageReceiver, new IntentFilter("drive_uploading_data_broadcast"));
            registerReceiver(mSuccessMessageReceiver, new IntentFilter("drive_uploading_success_data_broadcast"));
        }
        ivCloseLogin = findViewById(R.id.ivCloseLogin);
        tvNoLoginText = findViewById(R.id.tvNoLoginText);
        cvLoginWithGoogle = findViewById(R.id.cvLoginWithGoogle);
        ivCloseUploading = findViewById(R.id.ivCloseUploading);

        tvVideoUploading = findViewById(R.id.tvVideoUploading);
        tvMusicUploading = findViewById(R.id.tvMusicUploading);
        tvContatactsUploading = findViewById(R.id.tvContactsUploading);
        tvImagesUploading = findViewById(R.id.tvImagesUploading);
        tvFilesUploading = findViewById(R.id.tvFileUploading);

        clUploadDataLayout = findViewById(R.id.clUploadDataLayout);
        clGoogleLoginLayout = findViewById(R.id.clGoogleLoginLayout);

        tv_music_counter = findViewById(R.id.tv_music_counter);
        tv_file_counter = findViewById(R.id.tv_file_counter);
        tv_video_counter = findViewById(R.id.tv_video_counter);
        tv_images_counter = findViewById(R.id.tv_images_counter);
        tv_contact_counter = findViewById(R.id.tv_contacts_counter);

        view_music = findViewById(R.id.view_music);
        view_videos = findViewById(R.id.view_videos);
        view_images = findViewById(R.id.view_images);
        view_files = findViewById(R.id.view_files);
        view_contact = findViewById(R.id.view_contacts);

        // Counters start as "0/total". For example, 12 staged images give "0/12" until the first
        // image broadcast replaces it.
        tv_contact_counter.setText("0" + "/" + driveContactList.size());
        tv_images_counter.setText("0" + "/" + driveImagesList.size());
        tv_video_counter.setText("0" + "/" + driveVideosList.size());
        tv_music_counter.setText("0" + "/" + driveMusicList.size());
        tv_file_counter.setText("0" + "/" + driveFilesList.size());

        // A category with no staged items has its whole row hidden, so its counter and status
        // never show.
        view_contact.setVisibility(driveContactList.size() == 0 ? View.GONE : View.VISIBLE);
        view_images.setVisibility(driveImagesList.size() == 0 ? View.GONE : View.VISIBLE);
        view_videos.setVisibility(driveVideosList.size() == 0 ? View.GONE : View.VISIBLE);
        view_music.setVisibility(driveMusicList.size() == 0 ? View.GONE : View.VISIBLE);
        view_files.setVisibility(driveFilesList.size() == 0 ? View.GONE : View.VISIBLE);
    }


    private void handleUploadingViews() {
        clGoogleLoginLayout.setVisibility(View.GONE);
        clUploadDataLayout.setVisibility(View.VISIBLE);
    }

    private void initListeners() {
        // With no cached account, the sign-in client is prepared and the login flow is launched;
        // the result returns through onActivityResult under getRC_SIGN_IN. With an account already
        // cached, the confirmation dialog opens directly.
        cvLoginWithGoogle.setOnClickListener(view -> {
            AnalyticsManager.getInstance().sendAnalytics("click", "btn_login_drive_sync");
            if (gDriveManager.getLastSignInAccount(this) == null) {
                gDriveManager.initGoogleSignIn(this);
                gDriveManager.googleLoginCode(null, this);
            } else {
                loginSuccessDialog();
            }
        });

        ivCloseLogin.setOnClickListener(view -> {
            AnalyticsManager.getInstance().sendAnalytics("click", "btn_close_drive_sync");
            onBackPressed();
        });

        ivCloseUploading.setOnClickListener(view -> {
            AnalyticsManager.getInstance().sendAnalytics("click", "btn_cancel_drive_sync");
            // Cancelling is offered only while the upload layout is showing; on the login layout
            // this button does nothing.
            if (clUploadDataLayout.getVisibility() == View.VISIBLE) {
                cancelUploadingDialog();
            }
        });
    }

    /**
     * Bottom-aligned, full-width, non-cancelable dialog asking whether to start uploading. Its
     * close icon finishes the whole activity, not just the dialog.
     */
    private void loginSuccessDialog() {
        AnalyticsManager.getInstance().sendAnalytics("clicked", "dialog_login_success_showing");
        Dialog dialog = new Dialog(this);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.dialog_upload_data_to_drive);
        dialog.setCancelable(false);
        dialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
        ImageView ivCloseDialog = dialog.findViewById(R.id.ivCloseDialog);
        RelativeLayout rlUploadDataBtn = dialog.findViewById(R.id.rlUploadDataBtn);

        dialog.getWindow().setGravity(Gravity.BOTTOM);
        dialog.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);

        ivCloseDialog.setOnClickListener(v -> {
            AnalyticsManager.getInstance().sendAnalytics("click", "dialog_btn_drive_sync_close");
            finish();
        });
        rlUploadDataBtn.setOnClickListener(v -> {
            AnalyticsManager.getInstance().sendAnalytics("clicked", "dialog_btn_drive_sync_start");
            // Starting only while the login layout is still visible keeps a second tap, or a
            // second dialog, from calling saveToCloud again after the layouts have switched.
            if (clGoogleLoginLayout.getVisibility() == View.VISIBLE) {
                saveToCloud();
                clGoogleLoginLayout.setVisibility(View.GONE);
                clUploadDataLayout.setVisibility(View.VISIBLE);
                dialog.dismiss();
                AdsManager.getInstance().loadNative(findViewById(R.id.ad_frame), getLayoutInflater(), R.layout.native_ad_layout);
            }
        });

        dialog.show();
    }


    /**
     * Shown once per success broadcast. Both buttons dismiss the dialog first and then request an
     * interstitial; finish runs in the ad callback, so the screen closes only after the ad flow
     * completes.
     */
    private void uploadSuccessDialog() {
        Dialog dialog = new Dialog(this);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.dialog_upload_success);
        dialog.setCancelable(false);
        dialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);

        dialog.getWindow().setGravity(Gravity.BOTTOM);
        dialog.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);

        ImageView ivCloseDialog = dialog.findViewById(R.id.ivCloseDialog);
        RelativeLayout rlDoneBtn = dialog.findViewById(R.id.rlDoneBtn);

        ivCloseDialog.setOnClickListener(v -> {
            AnalyticsManager.getInstance().sendAnalytics("clicked", "upload_success_dialog_btn_close");
            dialog.dismiss();
            AdsManager.getInstance().showInterstitial(this, ad -> finish());
        });
        rlDoneBtn.setOnClickListener(v -> {
            AnalyticsManager.getInstance().sendAnalytics("clicked", "upload_success_dialog_btn_done");
            dialog.dismiss();
            AdsManager.getInstance().showInterstitial(this, ad -> finish());
        });
        dialog.show();
    }

    /**
     * Back and outside taps cannot dismiss this dialog, so one of its two buttons must be used.
     * The cancel button just closes the dialog and leaves the upload running.
     */
    private void cancelUploadingDialog() {
        Dialog dialog = new Dialog(this);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.dialog_cancel_upload_data_to_drive);
        dialog.setCancelable(false);
        dialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
        dialog.getWindow().setGravity(Gravity.BOTTOM);
        dialog.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);

        RelativeLayout rlCancelBtn = dialog.findViewById(R.id.rlCancelBtn);
        RelativeLayout rlContinueBtn = dialog.findViewById(R.id.rlContinueBtn);

        ImageView ivError = dialog.findViewById(R.id.ivError);
        LottieAnimationView animationView = dialog.findViewById(R.id.animationView);

        rlCancelBtn.setOnClickListener(v -> {
            AnalyticsManager.getInstance().sendAnalytics("clicked", "upload_cancel_dialog_btn_close");
            dialog.dismiss();
        });
        rlContinueBtn.setOnClickListener(v -> {
            AnalyticsManager.getInstance().sendAnalytics("clicked", "upload_cancel_dialog_btn_done");
            // The stop request is fire-and-forget: nothing here waits for a reply from the
            // service.
            sendBroadcast(new Intent("stop_uploading_service"));
            // Swapping the buttons for the animation also removes any chance of sending the stop
            // broadcast twice during the wait.
            ivError.setVisibility(View.GONE);
            rlContinueBtn.setVisibility(View.GONE);
            rlCancelBtn.setVisibility(View.GONE);
            animationView.setVisibility(View.VISIBLE);

            // The delay is fixed at 6000 ms, not tied to the service stopping. After it, the next
            // screen is opened with the "upload_drive" marker extra and this one finishes.
            new Handler(Looper.getMainLooper()).postDelayed(() -> {
                dialog.dismiss();
                startActivity(new Intent(this, NewContentSharingActivity.class).putExtra("upload_drive", "upload_on_drive"));
                finish();
            }, 6000);
        });
        dialog.show();
    }

    /**
     * FLAG_ACTIVITY_NEW_TASK lets callers pass a non-Activity context such as a service or the
     * application. Any launch failure is logged and swallowed, so callers get no signal.
     */
    public static void startInstance(Context context, long groupId) {
        try {
            context.startActivity(new Intent(context, DriveSharingActivity.class)
                    .putExtra(EXTRA_GROUP_ID, groupId)
                    .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));

        } catch (Exception e) {
            Log.e(TAG, "startInstance: " + e);
        }
    }

    public static final String EXTRA_GROUP_ID = "extraGroupId";

    /**
     * Returns the MediaStore DATA column of the first row for the URI. It returns null when the
     * query yields no cursor or no rows. The finally block closes the cursor on every path,
     * including the early null return and a throw from getColumnIndexOrThrow when the column is
     * absent.
     */
    public String getRealPathFromURI(Context context, Uri contentUri) {
        Cursor cursor = null;
        try {
            String proj[] = {MediaStore.Images.Media.DATA};
            cursor = context.getContentResolver().query(contentUri, proj, null, null, null);
            if (cursor == null || !cursor.moveToFirst()) {
                return null;
            }
            int column_index = cursor
                    .getColumnIndexOrThrow(MediaStore.Images.Media.DATA);
            return cursor.getString(column_index);
        } finally {
            if (cursor != null) {
                cursor.close();
            }
        }
    }

    /**
     * Creates a "Fast Share" folder at the external storage root if it does not exist, then asks
     * GDriveManager to process the cached account. Any exception is logged and reported to
     * Crashlytics rather than thrown.
     */
    private void saveToCloud() {
        try {

            String selectedOutputPath = Environment.getExternalStorageDirectory().getAbsolutePath();
            File dir = new File(selectedOutputPath + "/Fast Share");
            if (!dir.exists()) {
                dir.mkdir();
            }
            if (gDriveManager == null)
                return;

            GoogleSignInAccount previousSignedAccount = gDriveManager.getLastSignInAccount(this);
            // The observer is added before handleSignInResult so that a value set by that call
            // reaches it. Because LiveData replays its latest value to a new active observer, a
            // user id already held from an earlier sign-in can also fire it. A null value closes
            // the screen.
            gDriveManager.getLiveData().observe(this, userId -> {
                if (userId != null) {
                    AnalyticsManager.getInstance().sendAnalytics(TAG, "Drive_FileUploadingService");

                    Intent uploadingServiceIntent = new Intent(DriveSharingActivity.this, FileUploadingService.class);
                    // The user id travels to the service as the "user_id" string extra.
                    uploadingServiceIntent.putExtra("user_id", userId);
                    AppUtils.startForegroundService(DriveSharingActivity.this, uploadingServiceIntent);
                } else {
                    finish();
                }
            });
            gDriveManager.handleSignInResult(this, previousSignedAccount);
        } catch (Exception e) {
            Log.e(TAG, "saveToCloud : " + e.getMessage());
            FirebaseCrashlytics.getInstance().recordException(new Throwable("saveToCloud > Exception = " + e));
        }
    }

    /**
     * Each progress broadcast may update one counter and any number of status labels. "type"
     * selects the counter, shown as "index/total"; for example, type "image", index "3" and
     * total_image_counter 10 give "3/10". A missing or unknown type changes no counter, and a
     * missing total shows as 0.
     */
    private BroadcastReceiver mMessageReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            if (isServiceRunning) {
                isServiceRunning = false;
                clUploadDataLayout.setVisibility(View.VISIBLE);
                DialogUtilsKt.dismissProgressDialog();
            }
            String typeName = intent.getStringExtra("type");
            String counter = intent.getStringExtra("index");

            boolean is_images_uploaded = intent.getBooleanExtra("is_images_uploaded", false);
            boolean is_videos_uploaded = intent.getBooleanExtra("is_videos_uploaded", false);
            boolean is_musics_uploaded = intent.getBooleanExtra("is_musics_uploaded", false);
            boolean is_file_uploaded = intent.getBooleanExtra("is_file_uploaded", false);
            boolean is_contact_uploaded = intent.getBooleanExtra("is_contact_uploaded", false);


            int imageCounter = intent.getIntExtra("total_image_counter", 0);
            int videoCounter = intent.getIntExtra("total_videos_counter", 0);
            int musicCounter = intent.getIntExtra("total_musics_counter", 0);
            int fileCounter = intent.getIntExtra("total_file_counter", 0);
            int contactCounter = intent.getIntExtra("total_contact_counter", 0);

            if (typeName != null) {
                switch (typeName) {
                    case "contact":
                        tv_contact_counter.setText(counter + "/" + contactCounter);
                        break;
                    case "image":
                        tv_images_counter.setText(counter + "/" + imageCounter);
                        break;
                    case "video":
                        tv_video_counter.setText(counter + "/" + videoCounter);
                        break;
                    case "music":
                        tv_music_counter.setText(counter + "/" + musicCounter);
                        break;
                    case "file":
                        tv_file_counter.setText(counter + "/" + fileCounter);
                        break;
                }
            }

            // The five completion flags are checked independently, so one broadcast can mark
            // several categories as uploaded. A label once set to "Uploaded" is never reset here.
            if (is_contact_uploaded) {
                tvContatactsUploading.setText("Uploaded");
                tvContatactsUploading.setTextColor(Color.parseColor("#15B220"));
            }
            if (is_musics_uploaded) {
                tvMusicUploading.setText("Uploaded");
                tvMusicUploading.setTextColor(Color.parseColor("#15B220"));
            }
            if (is_videos_uploaded) {
                tvVideoUploading.setText("Uploaded");
                tvVideoUploading.setTextColor(Color.parseColor("#15B220"));
            }
            if (is_images_uploaded) {
                tvImagesUploading.setText("Uploaded");
                tvImagesUploading.setTextColor(Color.parseColor("#15B220"));
            }
            if (is_file_uploaded) {
                tvFilesUploading.setText("Uploaded");
                tvFilesUploading.setTextColor(Color.parseColor("#15B220"));
            }
        }
    };


    /**
     * Each success broadcast opens a new success dialog, so repeated broadcasts stack dialogs.
     */
    private BroadcastReceiver mSuccessMessageReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            uploadSuccessDialog();
        }
    };


    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        try {
            // Only the sign-in request is handled; other request codes fall through after the
            // super call.
            if (requestCode == (gDriveManager.getRC_SIGN_IN())) {

                // A successful sign-in does not start the upload directly. It opens the
                // confirmation dialog, whose button calls saveToCloud.
                if (resultCode == RESULT_OK) {
                    //Login initialization
                    loginSuccessDialog();

                } else {
                    Toast.makeText(this, "Sign-in is not successful", Toast.LENGTH_SHORT).show();
                }
            }
        } catch (Exception e) {
            // Exceptions here are logged only, so a failure leaves the login layout showing with
            // no message.
            e.printStackTrace();
            Log.i(TAG, "Google sign in Exception   %s: " + e.getMessage());
        }
    }

    @Override
    public void onDestroy() {
        // Both receivers are unregistered before super.onDestroy, matching the unconditional
        // registration in initViews. Skipping this would leak the receivers, which hold this
        // activity through their view fields.
        unregisterReceiver(mMessageReceiver);
        unregisterReceiver(mSuccessMessageReceiver);
        super.onDestroy();
        AnalyticsManager.getInstance().sendAnalytics("close_activity", "DriveSharingActivity_close");
    }

    /**
     * Returns the foreground flag of the first running-service entry whose class name matches, and
     * false when none matches. On API 26 and above, getRunningServices lists only the caller's own
     * services, which is enough for checking this app's service.
     */
    public static boolean isServiceRunningInForeground(Context context, Class<?> serviceClass) {
        ActivityManager manager = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
        for (ActivityManager.RunningServiceInfo service : manager.getRunningServices(Integer.MAX_VALUE)) {
            if (serviceClass.getName().equals(service.service.getClassName())) {
                return service.foreground;
            }
        }
        return false;
    }
}
