/*
 * Tests Google Drive backup and restore under Robolectric against a LocalDriveServer whose files
 * sit in a JUnit temporary folder, with the phone, account and providers set up by GoogleDrive,
 * DeviceAccount and DeviceProviders. Before each test, preferences are cleared, the user is signed
 * out, a fresh phone and Drive are made, and DriveSharingActivity's static upload lists are
 * emptied. Each test fills those lists or signs in, then builds DriveSharingActivity,
 * FileUploadingService or RestoreDriveDataActivity and drives them with Phone.run, which waits
 * while background work finishes. After each test the phone is torn down and the server stopped.
 */
package com.syvonia.sharenow;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.NotificationManager;
import android.app.Service;
import android.content.Intent;
import android.net.Uri;
import android.os.Environment;
import android.os.Looper;
import android.widget.TextView;

import androidx.test.core.app.ApplicationProvider;

import com.google.android.gms.auth.api.signin.GoogleSignIn;
import com.googleapis.drive.LocalDriveServer;
import com.melriren.common.SharedPrefHelper;
import com.syvonia.share.now.R;
import com.syvonia.sharenow.activity.DriveSharingActivity;
import com.syvonia.sharenow.activity.RestoreDriveDataActivity;
import com.syvonia.sharenow.adapter.SendDocumentListAdapter.FileHolder;
import com.syvonia.sharenow.adapter.SendImageListAdapter.ImageHolder;
import com.syvonia.sharenow.adapter.SendMusicListAdapter.SongHolder;
import com.syvonia.sharenow.gdrive.GDriveManager;
import com.syvonia.sharenow.gdrive.service.FileUploadingService;
import com.syvonia.sharenow.models.ContactModel;

import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.nio.file.Files;

/**
 * Job 11: Google Drive backup and restore, against the local Drive server, with the sign-in, auth and database
 * stand-ins. The upload starts where the clone screen hands over in upload mode: DriveSharingActivity's lists.
 */
@RunWith(RobolectricTestRunner.class)
public class DriveTest {
    /**
     * The Drive server keeps uploaded bytes in this folder, so the cancel test counts its entries
     * to see how many files reached the Drive.
     */
    @Rule
    public TemporaryFolder driveFolder = new TemporaryFolder();
    private final Application app = ApplicationProvider.getApplicationContext();
    private LocalDriveServer drive;

    @Before
    public void signedOutWithADrive() throws Exception {
        // Prefs are cleared before GoogleDrive.setUp, which writes drive_root_url; clearing them
        // afterwards would lose the local server's address.
        SharedPrefHelper.clearAll();
        DeviceProviders.register();
        // Signs out first, so each test starts with no account and signs in itself or, in the
        // refused sign-in test, with an account that has no ID token.
        GDriveManager.Companion.getInstance().signOut(app);
        drive = GoogleDrive.setUp(driveFolder.getRoot());
        // These lists are static and outlive each test, so without clearing them one test's items
        // would be uploaded again in the next.
        DriveSharingActivity.driveImagesList.clear();
        DriveSharingActivity.driveMusicList.clear();
        DriveSharingActivity.driveFilesList.clear();
        DriveSharingActivity.driveContactList.clear();
    }

    @After
    public void stop() {
        Phone.tearDown();
        drive.stop();
    }

    @Test
    public void backupUploadsEachItemAndRestoreDownloadsTheSameBytes() throws Exception {
        // Each file written by file() holds "bytes of " plus its path, so every original differs;
        // plan.pdf is the PDF that GoogleDrive.setUp already wrote.
        File image = file("DCIM/Camera/beach.jpg"), song = file("Music/song.mp3"), notes = file("Documents/notes.csv"),
                plan = new File(Environment.getExternalStorageDirectory(), "Documents/plan.pdf"), contacts = file("Fast Share/Backup/Contact_backup.json");
        // As the clone screen hands them over: media by file, documents and the contact backup by FileProvider uri.
        DriveSharingActivity.driveImagesList.add(new ImageHolder(1, "beach.jpg", "beach.jpg", "Camera", "image/jpeg", 0, image.length(), Uri.fromFile(image)));
        DriveSharingActivity.driveMusicList.add(new SongHolder(2, "song.mp3", "Band", "Song", "Music", "audio/mpeg", 0, null, 0, song.length(), "0", Uri.fromFile(song)));
        DriveSharingActivity.driveFilesList.add(new FileHolder(3, "notes.csv", "notes.csv", "Documents", "text/csv", 0, notes.length(), shared(notes)));
        DriveSharingActivity.driveFilesList.add(new FileHolder(4, "plan.pdf", "plan.pdf", "Documents", "application/pdf", 0, plan.length(), shared(plan)));
        // The contact backup goes in as a ContactModel carrying both the FileProvider uri and the
        // File itself.
        DriveSharingActivity.driveContactList.add(new ContactModel(0, "Contact_backup.json", "Contact_backup.json", "json", 0, contacts.length(), shared(contacts), "Contact_backup", shared(contacts), contacts));

        // Taps sign-in, picks the account, confirms the upload and waits up to 60 s for the done
        // button before returning the screen.
        Activity upload = GoogleDrive.upload(Robolectric.buildActivity(DriveSharingActivity.class).setup().get(), "ann@example.com");
        // Counters read done/total: one song and two documents, so "1/1" and "2/2" show that every
        // item went up.
        assertEquals("1/1", text(upload, R.id.tv_music_counter));
        assertEquals("2/2", text(upload, R.id.tv_file_counter));
        // Restores the first backup listed and returns the history screen, whose intent carries
        // the backup's date.
        Activity history = GoogleDrive.restore();
        File restored = new File(Environment.getExternalStorageDirectory(), "Fast Share/Backup/" + history.getIntent().getStringExtra("date"));
        for (File original : new File[]{image, song, notes, plan, contacts}) {
            // Compares each original byte for byte with its restored copy and uses the file name
            // as the failure message.
            assertArrayEquals(original.getName(), Files.readAllBytes(original.toPath()), Files.readAllBytes(new File(restored, original.getName()).toPath()));
        }
    }

    @Test
    public void cancelFromTheNotificationStopsTheUploadAfterTheCurrentItem() throws Exception {
        // Three images, so stopping after the first leaves the counter at "1/3".
        for (int i = 1; i <= 3; i++) {
            File image = file("DCIM/Camera/photo" + i + ".jpg");
            DriveSharingActivity.driveImagesList.add(new ImageHolder(i, image.getName(), image.getName(), "Camera", "image/jpeg", 0, image.length(), Uri.fromFile(image)));
        }
        // Signed in beforehand, so building the activity leads straight to starting the upload
        // service, with no sign-in screen to answer.
        DeviceAccount.signIn("bob@example.com");
        Robolectric.buildActivity(DriveSharingActivity.class).setup();
        // Runs the work the activity queued on the main looper, which starts the service checked
        // next.
        shadowOf(Looper.getMainLooper()).idle();
        // Robolectric does not run started services by itself, so the service is built from the
        // intent the activity started and given onStartCommand with start id 1.
        Service service = Robolectric.buildService(FileUploadingService.class, shadowOf(app).getNextStartedService()).create().startCommand(0, 1).get();
        // The foreground notification's first action is cancel; its saved intent reopens
        // DriveSharingActivity, which asks for confirmation in a dialog.
        Intent cancel = shadowOf(shadowOf(service).getLastForegroundNotification().actions[0].actionIntent).getSavedIntent();
        Activity confirm = Robolectric.buildActivity(DriveSharingActivity.class, cancel).setup().get();
        // Waits until the image folder exists, so the cancel arrives while the first item is
        // uploading.
        Phone.run(5000, ((FileUploadingService) service)::isImageFolderCreated);    // the first item's upload is under way
        ShadowDialog.getLatestDialog().findViewById(R.id.rlContinueBtn).performClick();
        Phone.run(5000, () -> text(confirm, R.id.tv_images_counter).equals("1/3"));
        // Runs 500 ms more so that a counter still moving after the cancel would be caught.
        Phone.run(500, () -> false);
        assertEquals("1/3", text(confirm, R.id.tv_images_counter));
        assertTrue(shadowOf(service).isStoppedBySelf());
        assertEquals(1, driveFolder.getRoot().list().length);    // the Drive holds one file's bytes
    }

    @Test
    public void theUploadServiceMakesItsChannelWithNotificationsTurnedOff() {
        NotificationManager notifications = app.getSystemService(NotificationManager.class);
        // Notifications are turned off so the test shows the channel is still made on create.
        shadowOf(notifications).setNotificationsEnabled(false);
        Robolectric.buildService(FileUploadingService.class).create();
        assertNotNull(notifications.getNotificationChannel("channel_id_upload"));    // startForeground needs it
    }

    @Test
    public void aSignInThatFirebaseRefusesSignsOutAndClosesTheRestore() throws Exception {
        // Sign-in without an ID token, which the restore screen's Firebase step refuses.
        DeviceAccount.signInWithoutIdToken("carl@example.com");
        Activity restore = Robolectric.buildActivity(RestoreDriveDataActivity.class).setup().get();
        // Polls for up to 5 s until the screen finishes.
        Phone.run(5000, restore::isFinishing);
        assertTrue(restore.isFinishing());
        // No last signed-in account left means the refusal also signed the user out.
        assertNull(GoogleSignIn.getLastSignedInAccount(app));
    }

    /**
     * Writes "bytes of " plus the relative path (for example "bytes of Music/song.mp3") under
     * external storage, making parent folders first.
     */
    private static File file(String name) throws Exception {
        File file = new File(Environment.getExternalStorageDirectory(), name);
        file.getParentFile().mkdirs();
        Files.write(file.toPath(), ("bytes of " + name).getBytes());
        return file;
    }

    /** The file's uri as the app's FileProvider gives it (FileProvider itself keeps the first test's storage root). */
    private static Uri shared(File file) {
        // Cuts the storage root off the path and appends the rest after the app's FileProvider
        // authority and "/external"; for example, Documents/notes.csv ends the uri with
        // "/external/Documents/notes.csv".
        return Uri.parse("content://com.syvonia.share.now.fileprovider/external" + file.getPath().substring(Environment.getExternalStorageDirectory().getPath().length()));
    }

    private static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }
}
