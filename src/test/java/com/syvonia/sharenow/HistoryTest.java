/*
 * Tests the transfer history screens under Robolectric. Each test builds dated folders under Fast
 * Share, each holding a log and a direction under a send or receive root folder. It then opens
 * HistoryActivity, whose tab fragments hold the sent and received dates, or
 * ReceiveDownloadHistoryActivity for Drive-restore dates, or MainActivity's history card. The
 * screens load on their own threads, so until() alternates main-looper time with real sleeps and
 * fails if the condition never holds. Before each test, preferences and FileProvider's cached
 * roots are cleared, the introduction is marked shown, and permissions are granted.
 */
package com.syvonia.sharenow;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.os.Environment;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;
import androidx.test.core.app.ApplicationProvider;

import com.melriren.common.SharedPrefHelper;
import com.syvonia.share.now.R;
import com.syvonia.sharenow.activity.clone.NewContentSharingActivity;
import com.syvonia.sharenow.activity.home.MainActivity;
import com.syvonia.sharenow.history.HistoryActivity;
import com.syvonia.sharenow.history.ReceiveDownloadHistoryActivity;
import com.syvonia.sharenow.util.AppUtils;
import com.syvonia.sharenow.util.PermissionUtilsKt;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.io.FileWriter;
import java.time.Duration;
import java.util.function.BooleanSupplier;

/** Job 9: sent and received transfers by date, the received items by type, deleting history, Drive-restore history. */
@RunWith(RobolectricTestRunner.class)
public class HistoryTest {
    private final Application app = ApplicationProvider.getApplicationContext();
    /**
     * The Fast Share folder under this test's external storage, set before each test; dated()
     * builds below it.
     */
    private File share;

    @Before
    public void returningUser() throws Exception {
        SharedPrefHelper.clearAll();
        // FileProvider's static root cache would otherwise point at the first test's storage.
        DeviceProviders.forgetFileProviderRoots();
        share = new File(Environment.getExternalStorageDirectory(), "Fast Share");
        // Marks the introduction as already shown, as for a returning user, so the tests don't
        // pass through it first.
        AppUtils.getDefaultPreferences(app).edit().putBoolean("introduction_shown", true).commit();
        shadowOf(app).grantPermissions(PermissionUtilsKt.isRplusPermission());
    }

    @Test
    public void historyListsTheDatesWithALogOnEachTab() throws Exception {
        // A blank log (2024-05-03) and a folder under Backup/ are both left out, so the sent tab
        // lists only 2024-05-01 and the received tab only 2024-05-02.
        dated("2024-05-01", "smart_share_root_send", "To", "Images:2");
        dated("2024-05-02", "smart_share_root_receive", "From", "Files:1");
        dated("2024-05-03", "smart_share_root_receive", "From", " \n");
        dated("Backup/2024-05-04", "smart_share_root_receive", "From", "Files:1");
        HistoryActivity history = Robolectric.buildActivity(HistoryActivity.class).setup().get();
        assertEquals("[2024-05-01]", dates(list(history, 0)));
        // Switching tabs creates the received fragment, which list(history, 1) then waits for.
        history.findViewById(R.id.btnFragmentReceive).performClick();
        assertEquals("[2024-05-02]", dates(list(history, 1)));
    }

    @Test
    public void aReceivedDateOpensItsItemsByType() throws Exception {
        // The log counts one item per type; a file of each type follows, plus a contact backup and
        // a dated SMS backup.
        File date = dated("2024-05-02", "smart_share_root_receive", "From", "Apps:1,Files:1,Music:1,Images:1,Videos:1");
        for (String name : new String[]{"app.apk", "notes.pdf", "song.mp3", "beach.jpg", "trip.mp4", "Contact_backup.json", "Sms_2024-05-02.json"})
            write(new File(date, name), "{}");
        HistoryActivity history = Robolectric.buildActivity(HistoryActivity.class, new Intent().putExtra("from", "receive")).setup().get();
        // The date card's detail starts the items screen with the date and type "transfer".
        list(history, 1).findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.card_view_detail).performClick();
        Intent detail = shadowOf(history).getNextStartedActivity();
        assertEquals("2024-05-02 transfer", detail.getStringExtra("date") + " " + detail.getStringExtra("type"));
        NewContentSharingActivity items = Robolectric.buildActivity(NewContentSharingActivity.class, detail).setup().get();
        // The contact and message descriptions fill in from background loading, so both are waited
        // for before any list is opened.
        until(() -> !((TextView) items.findViewById(R.id.tv_contact_desc_history)).getText().toString().isEmpty()
                && !((TextView) items.findViewById(R.id.tv_sms_desc_history)).getText().toString().isEmpty());

        // The APK opens with the package-archive MIME type, a document with ACTION_VIEW, and
        // images and videos in the app's own viewers.
        assertEquals("application/vnd.android.package-archive", open(items, R.id.view_applications_history, R.id.rv_apks).getType());
        assertEquals(Intent.ACTION_VIEW, open(items, R.id.view_files_history, R.id.rv_videos).getAction());
        assertEquals(".activity.viewrs.ImageViewerActivity", target(open(items, R.id.view_photos_history, R.id.rv_videos)));
        assertEquals(".activity.viewrs.VideoViewerActivity", target(open(items, R.id.view_videos_history, R.id.rv_videos)));
        open(items, R.id.view_music_history, R.id.rv_videos);
        // The song starts no screen; it opens the audio player dialog instead.
        assertTrue(ShadowDialog.getLatestDialog().isShowing()); // the audio player
        assertEquals("[Contact_backup.json]", names(items, R.id.view_contacts_history, R.id.rv_sms));
        assertTrue(names(items, R.id.view_sms_history, R.id.rv_sms).contains("Sms_2024-05-02.json"));
    }

    @Test
    public void homeHistoryCardOpensTodaysReceivedItems() throws Exception {
        // Dated today so that MainActivity's history card has a transfer to show.
        File today = dated(AppUtils.currentDate(), "smart_share_root_receive", "From", "device:Pixel,action:From,Images:1");
        write(new File(today, "beach.jpg"), "jpg");
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // Gives the home screen 1.5 s of looper time to load the card.
        idle(1500);
        assertEquals(View.VISIBLE, main.findViewById(R.id.history_layout).getVisibility());
        main.findViewById(R.id.tv_view_detail).performClick();
        NewContentSharingActivity items = Robolectric.buildActivity(NewContentSharingActivity.class,
                shadowOf(main).getNextStartedActivity()).setup().get();
        TextView images = items.findViewById(R.id.tv_photos_desc_history);
        until(() -> images.getText().length() > 0);
        // One image from the log's "Images:1" reads as "1 " followed by the images string.
        assertEquals("1 " + items.getString(R.string.images), images.getText().toString());
    }

    @Test
    public void driveRestoreHistoryListsTheBackupDates() throws Exception {
        // Only the Backup/ date counts as a Drive restore; its card opens the items screen with
        // type "backup".
        dated("Backup/2024-05-04", "smart_share_root_receive", "From", "Files:1");
        dated("2024-05-02", "smart_share_root_receive", "From", "Files:1");
        ReceiveDownloadHistoryActivity history = Robolectric.buildActivity(ReceiveDownloadHistoryActivity.class).setup().get();
        RecyclerView list = history.findViewById(R.id.recyclerView);
        until(() -> list.getAdapter().getItemCount() > 0);
        assertEquals("[2024-05-04]", dates(list));
        list.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.card_view_detail).performClick();
        assertEquals("backup", shadowOf(history).getNextStartedActivity().getStringExtra("type"));
    }

    @Test
    public void withNoHistoryEachListSaysSo() {
        HistoryActivity history = Robolectric.buildActivity(HistoryActivity.class).setup().get();
        // With no dated folders, both the sent tab and the Drive-restore screen show their
        // no-history label after 500 ms.
        idle(500);
        assertEquals(View.VISIBLE, fragment(history, 0).requireView().findViewById(R.id.tvNoHistory).getVisibility());
        ReceiveDownloadHistoryActivity drive = Robolectric.buildActivity(ReceiveDownloadHistoryActivity.class).setup().get();
        idle(500);
        assertEquals(View.VISIBLE, drive.findViewById(R.id.tvNoHistory).getVisibility());
    }

    @Test
    public void deletingReceiveHistoryKeepsTheFilesUnlessAsked() throws Exception {
        // kept is deleted without its files and gone with them, so the two outcomes can be checked
        // separately.
        File kept = dated("2024-05-02", "smart_share_root_receive", "From", "Files:1");
        File gone = dated("2024-05-03", "smart_share_root_receive", "From", "Files:1");
        write(new File(kept, "notes.pdf"), "pdf");
        write(new File(gone, "notes.pdf"), "pdf");
        HistoryActivity history = Robolectric.buildActivity(HistoryActivity.class, new Intent().putExtra("from", "receive")).setup().get();
        delete(list(history, 1), "2024-05-02", false);
        until(() -> !new File(kept, "smart_share_root_receive").exists());    // deleted on a background coroutine
        // Deleting without the files removes only the root folder holding the log, so the received
        // file stays.
        assertTrue(new File(kept, "notes.pdf").isFile());
        assertFalse(new File(kept, "smart_share_root_receive").exists());
        // With "delete the files too" the whole date folder goes; the list is then empty and shows
        // its no-history label.
        delete(list(history, 1), "2024-05-03", true);
        assertFalse(gone.exists());
        View none = fragment(history, 1).requireView().findViewById(R.id.tvNoHistory);
        until(() -> none.getVisibility() == View.VISIBLE);
    }

    @Test
    public void tickingASentDateShowsTheDeleteBarAboveTheList() throws Exception {
        File gone = dated("2024-05-01", "smart_share_root_send", "To", "Images:2");
        dated("2024-05-02", "smart_share_root_send", "To", "Files:1");
        HistoryActivity history = Robolectric.buildActivity(HistoryActivity.class).setup().get();
        RecyclerView list = list(history, 0);
        tick(list, "2024-05-01");
        // Lets layout run after the tick so that the delete bar has a height.
        idle(100);
        View bar = ((View) list.getParent()).findViewById(R.id.llivDelete);
        // Both the bar and the list must have a height, so the bar sits beside the list instead of
        // pushing it out of view.
        assertTrue(bar.getHeight() > 0 && list.getHeight() > 0);
        bar.performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_ok).performClick();
        until(() -> !gone.exists() && dates(list).equals("[2024-05-02]"));
    }

    private static void tick(RecyclerView list, String date) {
        // Only laid-out cards are checked, so the date must be on screen; every card whose date
        // text contains it is ticked.
        for (int i = 0; i < list.getChildCount(); i++) {
            View card = list.getChildAt(i);
            if (((TextView) card.findViewById(R.id.tv_date)).getText().toString().contains(date))
                card.findViewById(R.id.iv_delete_check).performClick();
        }
    }

    /** Ticks the card of the date, presses delete and answers the dialog, with or without "delete the files too". */
    private static void delete(RecyclerView list, String date, boolean files) {
        tick(list, date);
        ((View) list.getParent()).findViewById(R.id.llivDelete).performClick();
        // The dialog's checkbox decides whether the date's files are deleted along with its
        // history.
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        ((android.widget.CheckBox) dialog.findViewById(R.id.checkBoxDeleteFile)).setChecked(files);
        dialog.findViewById(R.id.tv_ok).performClick();
        // Waits until the list is empty or no longer shows the date.
        until(() -> dates(list).equals("[]") || !dates(list).contains(date));
    }

    /** Opens the type's list in the history screen and taps its first item; the screen it hands on to. */
    private static Intent open(NewContentSharingActivity items, int row, int list) {
        // Taps the first item and idles; the result is null when no screen starts, as for music.
        show(items, row, list).getChildAt(0).performClick();
        idle(100);
        return shadowOf(items).getNextStartedActivity();
    }

    /** The names that the type's restore list offers. */
    private static String names(NewContentSharingActivity items, int row, int list) {
        RecyclerView rv = show(items, row, list);
        java.util.List<String> names = new java.util.ArrayList<>();
        for (int i = 0; i < rv.getChildCount(); i++)
            names.add(((TextView) rv.getChildAt(i).findViewById(R.id.text)).getText().toString());
        return names.toString();
    }

    private static RecyclerView show(NewContentSharingActivity items, int row, int list) {
        items.findViewById(row).performClick();
        idle(300);
        // The type's list is shown in the history frame; the assertion makes sure it has at least
        // one row.
        RecyclerView rv = items.findViewById(R.id.frame_fragment_history).findViewById(list);
        assertTrue(rv.getChildCount() > 0);
        return rv;
    }

    private static String target(Intent intent) {
        // For example, com.syvonia.sharenow.activity.viewrs.ImageViewerActivity becomes
        // .activity.viewrs.ImageViewerActivity.
        return intent.getComponent().getClassName().replace("com.syvonia.sharenow", "");
    }

    private static Fragment fragment(FragmentActivity activity, int page) {
        // Finds the tab's fragment by the tag "f" plus page; the tests use 0 for sent and 1 for
        // received.
        return activity.getSupportFragmentManager().findFragmentByTag("f" + page);
    }

    private static RecyclerView list(FragmentActivity activity, int page) {
        // Waits first for the fragment and its view, then for adapter items and laid-out rows,
        // since rows are read by child index.
        until(() -> fragment(activity, page) != null && fragment(activity, page).getView() != null);
        RecyclerView list = fragment(activity, page).requireView().findViewById(R.id.recyclerView);
        until(() -> list.getAdapter().getItemCount() > 0 && list.getChildCount() > 0);
        return list;
    }

    private static String dates(RecyclerView list) {
        java.util.List<String> dates = new java.util.ArrayList<>();
        // A hidden list counts as empty and gives "[]".
        for (int i = 0; list.getVisibility() == View.VISIBLE && i < list.getChildCount(); i++)
            dates.add(((TextView) list.getChildAt(i).findViewById(R.id.tv_date)).getText().toString());
        return dates.toString();
    }

    /** A dated folder as CommunicationService leaves it: the log and the direction under the root folder. */
    private File dated(String date, String root, String action, String log) throws Exception {
        // For example, dated("2024-05-02", "smart_share_root_receive", ...) writes both files
        // under Fast Share/2024-05-02/smart_share_root_receive and returns the 2024-05-02 folder.
        File folder = new File(share, date + "/" + root);
        folder.mkdirs();
        write(new File(folder, "smart_share_text.txt"), log);
        write(new File(folder, "info.txt"), action);
        return folder.getParentFile();
    }

    private static void write(File file, String text) throws Exception {
        try (FileWriter out = new FileWriter(file)) {
            out.write(text);
        }
    }

    private static void idle(long ms) {
        // Advances the main looper's clock by ms and runs the tasks that come due.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ms));
    }

    /** Runs the main looper while the screens' own threads work, until done holds (at most 10 s). */
    private static void until(BooleanSupplier done) {
        // Background threads need real time and their posted results need the main looper, so each
        // round gives both 50 ms.
        for (int i = 0; i < 200 && !done.getAsBoolean(); i++) {
            idle(50);
            try {
                Thread.sleep(50);
            } catch (InterruptedException e) {
                // BooleanSupplier-based callers declare no checked exceptions, so an interrupt is
                // rethrown unchecked.
                throw new RuntimeException(e);
            }
        }
        assertTrue(done.getAsBoolean());
    }
}
