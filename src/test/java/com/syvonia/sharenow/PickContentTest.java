/*
 * Robolectric tests that drive the app's content-picking screens on a simulated phone. phone()
 * seeds external storage with seven small files and installs one extra package, so every category
 * starts with a known count and size. Each test builds an activity from an intent, taps views and
 * checks the selection counters through see. It then checks the ACTION_SEND_MULTIPLE intent (or
 * the drive screen) that the screen starts. The helpers page, folderList, row, rowWithText and at
 * locate list rows. settle runs after nearly every step because the screens' loaders work on their
 * own threads and post results back to the main looper.
 */
package com.syvonia.sharenow;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.net.Uri;
import android.os.Environment;
import android.os.Looper;
import android.provider.CallLog;
import android.provider.Telephony;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.FragmentPagerAdapter;
import androidx.recyclerview.widget.RecyclerView;
import androidx.test.core.app.ApplicationProvider;
import androidx.viewpager.widget.ViewPager;

import com.melriren.common.SharedPrefHelper;
import com.syvonia.share.now.R;
import com.syvonia.sharenow.activity.clone.NewContentSharingActivity;
import com.syvonia.sharenow.activity.clone.SummaryActivity;
import com.syvonia.sharenow.activity.explorer.ContentSharingActivity1;
import com.syvonia.sharenow.activity.share.ContentSharingActivity;
import com.syvonia.sharenow.activity.viewrs.ImageViewerActivity;
import com.syvonia.sharenow.activity.viewrs.VideoViewerActivity;
import com.syvonia.sharenow.activity.DriveSharingActivity;
import com.syvonia.sharenow.util.AppUtils;
import com.syvonia.sharenow.widget.GroupEditableListAdapter;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.io.FileOutputStream;
import java.time.Duration;
import java.util.List;

/** Job 6: pick content to send, through the category tabs, the file explorer and the phone clone screen. */
@RunWith(RobolectricTestRunner.class)
public class PickContentTest {
    /**
     * Application context shared by setup and tests for preferences, permission grants and the
     * package manager.
     */
    private final Application app = ApplicationProvider.getApplicationContext();

    @Before
    public void phone() throws Exception {
        // Empties SharedPrefHelper's storage and marks the introduction as shown before any screen
        // is built, so each test starts from the same preferences.
        SharedPrefHelper.clearAll();
        AppUtils.getDefaultPreferences(app).edit().putBoolean("introduction_shown", true).apply();
        DeviceProviders.register();
        DeviceProviders.forgetFileProviderRoots();
        // Grants contacts, SMS, phone state, call log, all-files storage and notification
        // permissions up front, so the tests run the paths taken when access is allowed.
        shadowOf(app).grantPermissions(Manifest.permission.READ_CONTACTS, Manifest.permission.WRITE_CONTACTS, Manifest.permission.READ_SMS,
                Manifest.permission.READ_PHONE_STATE, Manifest.permission.READ_CALL_LOG, Manifest.permission.WRITE_CALL_LOG,
                Manifest.permission.MANAGE_EXTERNAL_STORAGE, Manifest.permission.POST_NOTIFICATIONS);
        // Two files per media category and one document; the counts the tests expect (two each,
        // one file) come from this list. Each file holds "content of " plus its path, so its size
        // is 11 + path length, e.g. Documents/notes.pdf gives 30 B.
        for (String name : new String[]{"DCIM/Camera/a.jpg", "DCIM/Camera/b.jpg", "Movies/trip.mp4", "Movies/clip.mp4", "Music/song.mp3", "Music/tune.mp3", "Documents/notes.pdf"})
            write(name);
        // A second installed package whose apk lies under storage, so the apps category lists two
        // entries: this app and com.example.notes.
        PackageInfo notes = new PackageInfo();
        notes.packageName = "com.example.notes";
        notes.versionName = "1.0";
        notes.applicationInfo = new ApplicationInfo();
        notes.applicationInfo.packageName = notes.packageName;
        notes.applicationInfo.sourceDir = write("apps/notes.apk").getPath();
        shadowOf(app.getPackageManager()).installPackage(notes);
    }

    /** Each category tab: a tap selects, select-all takes the visible list, the counter follows, Send hands the Uris on. */
    @Test
    public void categoryTabsSelectAndSend() {
        // Types 0 to 3 select the tab through intent_type. App rows are tapped as a whole row (id
        // 0), other types on their R.id.selector tick.
        for (int type = 0; type < 4; type++) { // images, videos, music, apps (this app and the notes app): two each
            ContentSharingActivity activity = open(ContentSharingActivity.class, new Intent().putExtra("intent_type", type));
            RecyclerView list = page(activity);
            tap(row(list, 0), type == 3 ? 0 : R.id.selector);
            see(activity, R.id.tvSelectedItems, "1 items selected");
            // Select-all after one tap takes the other item too: 1 becomes 2.
            activity.findViewById(R.id.iv_select_all).performClick();
            settle();
            see(activity, R.id.tvSelectedItems, "2 items selected");
            activity.findViewById(R.id.btnSendData).performClick();
            // The Send button's started intent is read back from the shadow and must carry both
            // selected Uris.
            Intent send = shadowOf(activity).getNextStartedActivity();
            assertEquals(Intent.ACTION_SEND_MULTIPLE, send.getAction());
            assertEquals(2, send.getParcelableArrayListExtra(Intent.EXTRA_STREAM).size());
        }
    }

    /** A real tap on a tick of a list longer than its view selects the item: nothing beside the list takes the touch. */
    @Test
    public void touchOnATickOfALongList() throws Exception {
        // Forty extra images make the list taller than its view, so the first tick sits at a real
        // on-screen position among many rows.
        for (int i = 0; i < 40; i++) write("DCIM/Camera/more" + i + ".jpg");
        ContentSharingActivity activity = open(ContentSharingActivity.class, new Intent());
        View tick = row(page(activity), 0).findViewById(R.id.selector);
        // The touch goes through the decor view's hit-testing rather than performClick, so any
        // view lying over the tick would take it and the counter would stay at 0.
        int[] at = new int[2];
        tick.getLocationInWindow(at);
        // DOWN then UP at the tick's centre, in window coordinates, forms one click.
        for (int action : new int[]{MotionEvent.ACTION_DOWN, MotionEvent.ACTION_UP})
            activity.getWindow().getDecorView().dispatchTouchEvent(MotionEvent.obtain(0, 0, action,
                    at[0] + tick.getWidth() / 2f, at[1] + tick.getHeight() / 2f, 0));
        see(activity, R.id.tvSelectedItems, "1 items selected");
    }

    /** Select-all on then off, a deselect lowers the count, an empty category lists nothing, Files hides select-all. */
    @Test
    public void tabSelectAllOffDeselectAndEmptyCategory() {
        // Emptying Movies leaves the videos tab (page 1) with no items for the empty-category
        // checks below.
        for (File video : new File(Environment.getExternalStorageDirectory(), "Movies").listFiles()) video.delete();
        ContentSharingActivity activity = open(ContentSharingActivity.class, new Intent());
        View selectAll = activity.findViewById(R.id.iv_select_all);
        // Select-all toggles: the first press selects both images, the row tap then drops one (1),
        // the second press selects both again (2), the third clears all (0).
        selectAll.performClick();
        settle();
        tap(row(page(activity), 0), R.id.selector);
        see(activity, R.id.tvSelectedItems, "1 items selected");
        selectAll.performClick();
        settle();
        see(activity, R.id.tvSelectedItems, "2 items selected");
        selectAll.performClick();
        settle();
        see(activity, R.id.tvSelectedItems, "0 items selected");

        ((ViewPager) activity.findViewById(R.id.activity_content_sharing_view_pager)).setCurrentItem(1);
        settle();
        assertEquals(0, page(activity).getAdapter().getItemCount());
        selectAll.performClick();
        settle();
        see(activity, R.id.tvSelectedItems, "0 items selected");
        // With nothing selected, Send starts no activity, so the shadow's next started activity is
        // null.
        activity.findViewById(R.id.btnSendData).performClick();
        assertNull(shadowOf(activity).getNextStartedActivity());

        ((ViewPager) activity.findViewById(R.id.activity_content_sharing_view_pager)).setCurrentItem(4);
        settle();
        assertEquals(View.GONE, selectAll.getVisibility());
    }

    /** A tap on an image, a video or a song opens it: the image viewer, the video viewer, the audio player dialog. */
    @Test
    public void openingAnItem() {
        ContentSharingActivity activity = open(ContentSharingActivity.class, new Intent());
        // A tap on the row itself, not its tick, opens the item instead of selecting it.
        row(page(activity), 0).performClick();
        Intent image = shadowOf(activity).getNextStartedActivity();
        assertEquals(ImageViewerActivity.class.getName(), image.getComponent().getClassName());
        ImageViewerActivity viewer = open(ImageViewerActivity.class, image);
        assertTrue(((TextView) viewer.findViewById(R.id.tvTitle)).getText().toString().endsWith(".jpg"));

        activity = open(ContentSharingActivity.class, new Intent().putExtra("intent_type", 1));
        row(page(activity), 0).performClick();
        Intent video = shadowOf(activity).getNextStartedActivity();
        assertEquals(VideoViewerActivity.class.getName(), video.getComponent().getClassName());
        assertEquals("trip.mp4", open(VideoViewerActivity.class, video).getTitle().toString());

        activity = open(ContentSharingActivity.class, new Intent().putExtra("intent_type", 2));
        row(page(activity), 0).performClick();
        // Songs open a dialog rather than an activity, so after settling the latest dialog is
        // searched for the song's name.
        settle();
        TextView name = ShadowDialog.getLatestDialog().findViewById(R.id.audio_name_text_view);
        assertEquals("song.mp3", name.getText().toString());
    }

    /** The file explorer: into a folder, select a file, back up a folder (the file stays selected), send it. */
    @Test
    public void fileExplorerBrowseSelectSend() {
        // The explorer's root lists folders; tapping Documents enters it, then notes.pdf is
        // selected.
        ContentSharingActivity1 activity = open(ContentSharingActivity1.class, new Intent());
        tap(rowWithText(page(activity), "Documents"), 0);
        tap(rowWithText(page(activity), "notes.pdf"), 0);
        see(activity, R.id.tvSelectedItems, "1 items selected");
        // Back goes up to the root (the Music folder shows again) while the selection made inside
        // Documents is kept and sent.
        activity.onBackPressed();
        settle();
        assertNotNull(rowWithText(page(activity), "Music"));
        activity.findViewById(R.id.btnSendData).performClick();
        List<Uri> uris = shadowOf(activity).getNextStartedActivity().getParcelableArrayListExtra(Intent.EXTRA_STREAM);
        assertEquals("notes.pdf", uris.get(0).getLastPathSegment());
    }

    /** Phone clone: counts and sizes per category; in each, a folder and its list or the list itself, one item selected; OK, the summary, Clone hands them on. */
    @Test
    public void cloneCategoriesSummaryAndClone() {
        NewContentSharingActivity clone = open(NewContentSharingActivity.class, new Intent());
        see(clone, R.id.tv_photos_count, "0 / 2 images selected");
        see(clone, R.id.tv_videos_count, "0 / 2 videos selected");
        see(clone, R.id.tv_music_count, "0 / 2 songs selected");
        see(clone, R.id.tv_file_count, "0 / 1 files selected");
        // The seven seeded files sum to 28+28+26+26+25+25+30 = 188 B; the apk is not part of this
        // total.
        see(clone, R.id.sizeTv, "0 B / 188 B");
        // The apps counter only reads 0 / 2 after this first tap has loaded the apps.
        tap(clone.findViewById(R.id.iv_app_check), 0); // the first tap loads the apps
        see(clone, R.id.tv_app_count, "0 / 2 apps selected");

        // Per category: the view that opens it, its counter, and the view inside a row that
        // toggles selection. Files and apps rows use view_selected instead of the media tick.
        int[][] categories = {{R.id.view_photos, R.id.tv_photos_count, R.id.selector}, {R.id.view_videos, R.id.tv_videos_count, R.id.selector},
                {R.id.view_music, R.id.tv_music_count, R.id.selector}, {R.id.view_files, R.id.tv_file_count, R.id.view_selected},
                {R.id.view_applications, R.id.tv_app_count, R.id.view_selected}};
        String[] selected = {"1 / 2 images selected", "1 / 2 videos selected", "1 / 2 songs selected", "1 / 1 files selected", "1 / 2 apps selected"};
        for (int i = 0; i < categories.length; i++) {
            tap(clone.findViewById(categories[i][0]), 0);
            // Indexes 0 to 2 are photos, videos and music, which first show folders, so they need
            // one extra tap and, below, one extra back press.
            if (i < 3) tap(row(folderList(clone), 0), 0); // media go by folder
            tap(row(folderList(clone), 0), categories[i][2]);
            see(clone, categories[i][1], selected[i]);
            clone.onBackPressed();
            if (i < 3) clone.onBackPressed();
        }

        // ok returns the intent that started the summary; it is kept so the summary's result can
        // be delivered back under it.
        Intent summaryIntent = ok(clone);
        SummaryActivity summary = open(SummaryActivity.class, summaryIntent);
        see(summary, R.id.tvTotalItems, "5");
        see(summary, R.id.tvImageCount, "1");
        summary.findViewById(R.id.btnClone).performClick();
        // Robolectric does not route a finished activity's result by itself; receiveResult hands
        // the summary's code and data to the clone screen, which then starts the send.
        shadowOf(clone).receiveResult(summaryIntent, shadowOf(summary).getResultCode(), shadowOf(summary).getResultIntent());
        settle();
        Intent send = shadowOf(clone).getNextStartedActivity();
        assertEquals(Intent.ACTION_SEND_MULTIPLE, send.getAction());
        List<Uri> uris = send.getParcelableArrayListExtra(Intent.EXTRA_STREAM);
        // Five Uris: one selected item from each of the five categories.
        assertEquals(5, uris.size());
        assertTrue(uris.toString().contains("content://media/external/images/media/"));
        assertTrue(clone.isFinishing());
    }

    /** Clone branches: an empty category opens nothing; select-all on and off; a deselect; contacts, calls and messages go along. */
    @Test
    public void cloneSelectAllDeselectEmptyCategoryAndLogs() {
        // With Movies emptied, the videos counter reads "No record found" and tapping the category
        // opens no selection list.
        for (File video : new File(Environment.getExternalStorageDirectory(), "Movies").listFiles()) video.delete();
        // One contact, one incoming call and one SMS, so the contacts counter reads 0 / 1 and the
        // calls and messages categories have something to export.
        DeviceProviders.addContact("Ann Lee", "+15550100");
        DeviceProviders.addCall("+15550100", CallLog.Calls.INCOMING_TYPE, 42, System.currentTimeMillis());
        DeviceProviders.addSms("+15550100", "See you at six", Telephony.Sms.MESSAGE_TYPE_INBOX, System.currentTimeMillis());
        NewContentSharingActivity clone = open(NewContentSharingActivity.class, new Intent());
        see(clone, R.id.tv_videos_count, "No record found");
        see(clone, R.id.tv_photos_count, "0 / 2 images selected");
        tap(clone.findViewById(R.id.view_videos), 0);
        assertEquals(View.GONE, clone.findViewById(R.id.layout_selection_items).getVisibility());

        tap(clone.findViewById(R.id.view_photos), 0);
        View selectAll = clone.findViewById(R.id.cb_selection);
        // Select-all inside the photos list: on gives 2 / 2, off gives 0 / 2. It is then turned on
        // again, and unticking the first image of the first folder leaves 1 / 2.
        tap(selectAll, 0);
        see(clone, R.id.tv_photos_count, "2 / 2 images selected");
        tap(selectAll, 0);
        see(clone, R.id.tv_photos_count, "0 / 2 images selected");
        tap(selectAll, 0);
        tap(row(folderList(clone), 0), 0);
        tap(row(folderList(clone), 0), R.id.selector);
        see(clone, R.id.tv_photos_count, "1 / 2 images selected");
        clone.onBackPressed(); // closes the folder's list, then the category
        clone.onBackPressed();

        // The contacts check first loads the contacts (0 / 1); the contact row's view_selected
        // then selects it.
        tap(clone.findViewById(R.id.iv_contacts_check), 0);
        see(clone, R.id.tv_contacts_count, "0 / 1 contacts selected");
        tap(clone.findViewById(R.id.view_contacts), 0);
        tap(row(folderList(clone), 0), R.id.view_selected);
        see(clone, R.id.tv_contacts_count, "1 / 1 contacts selected");
        tap(clone.findViewById(R.id.view_calls), 0);
        tap(clone.findViewById(R.id.view_messages), 0);

        Intent summaryIntent = ok(clone);
        SummaryActivity summary = open(SummaryActivity.class, summaryIntent);
        see(summary, R.id.tvContactCount, "1");
        summary.findViewById(R.id.btnClone).performClick();
        shadowOf(clone).receiveResult(summaryIntent, Activity.RESULT_OK, shadowOf(summary).getResultIntent());
        settle();
        List<Uri> uris = shadowOf(clone).getNextStartedActivity().getParcelableArrayListExtra(Intent.EXTRA_STREAM);
        // Four Uris in order: the image, Contact_backup.json, then the call-log and SMS exports
        // named Call_ and Sms_.
        assertEquals(4, uris.size());
        assertTrue(uris.get(1).getPath().endsWith("/Contact_backup.json"));
        assertTrue(uris.get(2).getLastPathSegment().startsWith("Call_"));
        assertTrue(uris.get(3).getLastPathSegment().startsWith("Sms_"));
    }

    /** Unticking select-all inside the files list takes the files out of the size line. */
    @Test
    public void selectAllUntickedInTheFilesListEmptiesTheSize() {
        NewContentSharingActivity clone = open(NewContentSharingActivity.class, new Intent());
        see(clone, R.id.sizeTv, "0 B / 188 B");
        // Ticking the files check selects notes.pdf, whose 30 B enter the size line; unticking
        // select-all in the files list brings it back to 0 B.
        tap(clone.findViewById(R.id.iv_files_check), 0);
        see(clone, R.id.sizeTv, "30 B / 188 B");
        tap(clone.findViewById(R.id.view_files), 0);
        tap(clone.findViewById(R.id.cb_selection), 0);
        clone.onBackPressed();
        see(clone, R.id.sizeTv, "0 B / 188 B");
    }

    /** With upload_drive the same screen fills DriveSharingActivity's lists and opens it. */
    @Test
    public void driveBackupFillsTheDriveLists() {
        // upload_drive switches the same screen to backup: the summary's title becomes
        // backup_items and Clone opens DriveSharingActivity.
        NewContentSharingActivity backup = open(NewContentSharingActivity.class, new Intent().putExtra("upload_drive", "1"));
        see(backup, R.id.tv_photos_count, "0 / 2 images selected");
        tap(backup.findViewById(R.id.iv_photo_check), 0);
        see(backup, R.id.tv_photos_count, "2 / 2 images selected");
        Intent summaryIntent = ok(backup);
        SummaryActivity summary = open(SummaryActivity.class, summaryIntent);
        see(summary, R.id.tvTitle, app.getString(R.string.backup_items));
        summary.findViewById(R.id.btnClone).performClick();
        shadowOf(backup).receiveResult(summaryIntent, Activity.RESULT_OK, shadowOf(summary).getResultIntent());
        settle();
        assertEquals(DriveSharingActivity.class.getName(), shadowOf(backup).getNextStartedActivity().getComponent().getClassName());
        // The drive lists are static fields on DriveSharingActivity and are read directly: two
        // images, no videos.
        assertEquals(2, DriveSharingActivity.driveImagesList.size());
        assertEquals(0, DriveSharingActivity.driveVideosList.size());
    }

    /** The clone screen's open list: a folder's items when one is open, else the category's folders. */
    private static RecyclerView folderList(Activity clone) {
        // When fragmentContainer is visible a folder's list is open and is searched; otherwise the
        // category's own container holds the folder list.
        View inner = clone.findViewById(R.id.fragmentContainer);
        View list = inner != null && inner.getVisibility() == View.VISIBLE ? inner : clone.findViewById(R.id.fragment_container);
        return find(list, RecyclerView.class, null);
    }

    /** Presses OK until the summary opens (each press first closes an open list); returns the summary's intent. */
    private static Intent ok(Activity clone) {
        // Up to three presses, since each press may first close an open list before the summary
        // starts; each is followed by a settle.
        for (int i = 0; i < 3; i++) {
            clone.findViewById(R.id.tv_ok).performClick();
            settle();
            Intent next = shadowOf(clone).getNextStartedActivity();
            if (next != null) return next;
        }
        // Reached only when three presses started nothing.
        throw new AssertionError("no summary");
    }

    private static RecyclerView page(Activity activity) {
        ViewPager pager = activity.findViewById(R.id.activity_content_sharing_view_pager);
        // Searches the view of the fragment the adapter gives for the current page; that fragment
        // must already have a view.
        View page = ((FragmentPagerAdapter) pager.getAdapter()).getItem(pager.getCurrentItem()).getView();
        return find(page.findViewById(R.id.abstract_layout_fast_scroll_recyclerview_container), RecyclerView.class, null);
    }

    /** The row of the n-th item (title rows skipped). */
    private static View row(RecyclerView list, int n) {
        settle();
        // n counts down only on non-header rows, e.g. with a title row at position 0, row(list, 0)
        // returns position 1. The loop has no upper bound of its own.
        for (int i = 0; ; i++)
            if (list.getAdapter().getItemViewType(i) != GroupEditableListAdapter.VIEW_TYPE_REPRESENTATIVE && n-- == 0)
                return at(list, i);
    }

    private static View rowWithText(RecyclerView list, String text) {
        settle();
        for (int i = 0; i < list.getAdapter().getItemCount(); i++)
            if (find(at(list, i), TextView.class, text) != null) return at(list, i);
        return null;
    }

    private static View at(RecyclerView list, int position) {
        // Scrolling first lets the list bind the position, since findViewHolderForAdapterPosition
        // only returns holders that are laid out.
        list.scrollToPosition(position);
        settle();
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    private static void tap(View row, int id) {
        (id == 0 ? row : row.findViewById(id)).performClick();
        settle();
    }

    /** Asserts the view's text once the screen's threads have had up to 5 s to settle on it. */
    private static void see(Activity activity, int id, String expected) {
        // Retries up to 20 settles while the text differs; the final assert then shows the text
        // actually reached.
        for (int i = 0; i < 20 && !expected.equals(text(activity, id)); i++) settle();
        assertEquals(expected, text(activity, id));
    }

    private static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    private static <V extends View> V find(View view, Class<V> type, String text) {
        // With a non-null text, type must be TextView or a subclass, because the match casts to
        // TextView.
        if (type.isInstance(view) && (text == null || text.equals(((TextView) view).getText().toString())))
            return type.cast(view);
        // Depth-first in child order; the first match wins.
        if (view instanceof ViewGroup)
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                V found = find(((ViewGroup) view).getChildAt(i), type, text);
                if (found != null) return found;
            }
        return null;
    }

    private static <A extends Activity> A open(Class<A> type, Intent intent) {
        // setup runs the activity through create, start and resume and makes it visible; the
        // settle after it lets its loaders fill the screen.
        A activity = Robolectric.buildActivity(type, intent).setup().get();
        settle();
        return activity;
    }

    /** Lets the main looper and the loaders' threads run. */
    private static void settle() {
        // Each of the 15 rounds advances the main looper by 250 ms and sleeps 20 ms of real time.
        // That adds up to 3.75 s of looper time and 300 ms of wall time for loader threads to post
        // their results.
        for (int i = 0; i < 15; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(250));
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
    }

    /**
     * Writes "content of " plus the path under external storage and returns the file; callers use
     * the path (the apk's sourceDir) or rely on the size, 11 + path length.
     */
    private static File write(String name) throws Exception {
        File file = new File(Environment.getExternalStorageDirectory(), name);
        // Creates missing folders such as DCIM/Camera before the stream opens.
        file.getParentFile().mkdirs();
        try (FileOutputStream out = new FileOutputStream(file)) {
            out.write(("content of " + name).getBytes());
        }
        return file;
    }
}
