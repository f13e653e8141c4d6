package com.syvonia.sharenow;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.ContextWrapper;
import android.content.Intent;
import android.os.Environment;

import androidx.recyclerview.widget.RecyclerView;

import com.googleapis.drive.LocalDriveServer;
import com.melriren.common.SharedPrefHelper;
import com.syvonia.share.now.R;
import com.syvonia.sharenow.activity.home.HomeActivity;

import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.io.FileOutputStream;
import java.nio.file.Files;

/**
 * The start command's Google Drive mode (README, "Google Drive"): drive=backup, drive=restore or drive=backup,restore
 * walks the phone's user through home's backup card (the clone screen in upload mode, every category ticked, the
 * summary, Drive sign-in with the account option's address, the upload) and home's restore card (sign-in, the list
 * of backups, the download, "view"), printing each screen. The Drive is a LocalDriveServer keeping its files in the
 * drive_folder option's folder (a new temporary one by default); the phone is Phone's, set up, with the start
 * command's sample content and a PDF. DriveTest walks the same way.
 */
public final class GoogleDrive {
    private GoogleDrive() {
    }

    static boolean start() throws Exception {
        String steps = System.getProperty("drive");
        if (steps == null)
            return false;
        String folder = System.getProperty("drive_folder");
        LocalDriveServer server = setUp(folder != null ? new File(folder) : Files.createTempDirectory("drive").toFile());
        Launch.phoneContent();
        for (String step : steps.split(","))
            if (step.equals("backup"))
                backUp(System.getProperty("account", "me@example.com"));
            else if (step.equals("restore"))
                restore();
        Phone.tearDown();
        server.stop();
        return true;
    }

    /** A set-up phone with a PDF among its files, whose Drive (the setting drive_root_url) is a new local one. */
    public static LocalDriveServer setUp(File driveFolder) throws Exception {
        Phone.setUp(null, null, null, null, null);
        File pdf = new File(Environment.getExternalStorageDirectory(), "Documents/plan.pdf");
        pdf.getParentFile().mkdirs();
        try (FileOutputStream out = new FileOutputStream(pdf)) {
            out.write("%PDF-1.4 plan".getBytes());
        }
        LocalDriveServer server = new LocalDriveServer(driveFolder);
        SharedPrefHelper.writeString("drive_root_url", server.rootUrl());
        return server;
    }

    /** Backs up every category from home's backup card; returns the upload screen, showing the success dialog. */
    public static Activity backUp(String account) throws Exception {
        Activity pick = tap(show(Robolectric.buildActivity(HomeActivity.class).setup().get()), R.id.cardBackupData);
        Phone.run(3000, () -> false);
        // Contacts: the first tap makes the contact backup file, the second ticks it.
        for (int id : new int[]{R.id.iv_photo_check, R.id.iv_video_check, R.id.iv_music_check, R.id.iv_files_check, R.id.iv_contacts_check, R.id.iv_contacts_check}) {
            pick.findViewById(id).performClick();
            Phone.run(2000, () -> false);
        }
        show(pick).findViewById(R.id.tv_ok).performClick();
        Intent summarize = shadowOf(pick).peekNextStartedActivity();
        Activity summary = open(shadowOf(pick).getNextStartedActivity());
        summary.findViewById(R.id.btnClone).performClick();
        shadowOf(pick).receiveResult(summarize, shadowOf(summary).getResultCode(), shadowOf(summary).getResultIntent());
        Phone.run(5000, () -> shadowOf(pick).peekNextStartedActivity() != null);
        return upload(open(shadowOf(pick).getNextStartedActivity()), account);
    }

    /** On the upload screen (DriveSharingActivity), signs in with the account and uploads; returns it once done. */
    public static Activity upload(Activity upload, String account) throws Exception {
        upload.findViewById(R.id.cvLoginWithGoogle).performClick();
        DeviceAccount.answer(upload, shadowOf(upload).getNextStartedActivity(), account);
        ShadowDialog.getLatestDialog().findViewById(R.id.rlUploadDataBtn).performClick();
        Phone.run(60000, () -> ShadowDialog.getLatestDialog().findViewById(R.id.rlDoneBtn) != null);
        return show(upload);
    }

    /** Restores the first backup listed from home's restore card; returns the history screen of the restored files. */
    public static Activity restore() throws Exception {
        Activity restore = tap(show(Robolectric.buildActivity(HomeActivity.class).setup().get()), R.id.cardRestoreData);
        RecyclerView backups = restore.findViewById(R.id.rvSelectBackup);
        Phone.run(10000, () -> backups.getChildCount() > 0);
        show(restore);
        if (backups.getChildCount() == 0)
            return restore;
        backups.getChildAt(0).findViewById(R.id.llRestoreBtn).performClick();
        Phone.run(60000, () -> ShadowDialog.getLatestDialog().findViewById(R.id.tvDone) != null);
        show(restore);
        ShadowDialog.getLatestDialog().findViewById(R.id.rlDoneBtn).performClick();
        return open(shadowOf(restore).getNextStartedActivity());
    }

    private static Activity tap(Activity activity, int id) throws Exception {
        activity.findViewById(id).performClick();
        Phone.run(1000, () -> shadowOf(activity).peekNextStartedActivity() != null);
        return open(shadowOf(activity).getNextStartedActivity());
    }

    private static Activity open(Intent intent) throws Exception {
        Activity activity = Robolectric.buildActivity(Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class), intent).setup().get();
        Phone.run(1000, () -> false);
        return show(activity);
    }

    /** Prints the screen's texts and those of the dialog it shows. */
    private static Activity show(Activity activity) {
        System.out.println("== Screen: " + activity.getClass().getName());
        Launch.print(activity.getWindow().getDecorView());
        Dialog dialog = ShadowDialog.getLatestDialog();
        if (dialog != null && dialog.isShowing() && ((ContextWrapper) dialog.getContext()).getBaseContext() == activity) {
            System.out.println("   -- dialog:");
            Launch.print(dialog.getWindow().getDecorView());
        }
        return activity;
    }
}
