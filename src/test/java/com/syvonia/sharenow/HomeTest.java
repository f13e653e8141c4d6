/*
 * Robolectric tests that drive the app's two home screens, the welcome gate, the start-flow bounce
 * for shortcuts, the back-press path and the notifications. Before each test, returningUser puts
 * the app in a known state. Each test then builds activities and advances the paused main looper
 * with idle. The shadow's queue of started activities shows where each tap leads. Files written
 * under external storage, in the dated "Fast Share" folders, make the home show or hide its
 * history card. Remote values are seeded through Firebase, and storage sizes through ShadowStatFs.
 */
package com.syvonia.sharenow;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.NotificationManager;
import android.app.AppOpsManager;
import android.content.Intent;
import android.net.Uri;
import android.os.Environment;
import android.os.Looper;
import android.os.Process;
import android.service.notification.StatusBarNotification;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.test.core.app.ApplicationProvider;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.core.view.GravityCompat;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.google.firebase.database.FirebaseDatabase;
import com.google.firebase.remoteconfig.FirebaseRemoteConfig;
import com.melriren.common.Constants;
import com.melriren.common.SharedPrefHelper;
import com.syvonia.share.now.R;
import com.syvonia.sharenow.activity.home.DeviceListActivity;
import com.syvonia.sharenow.activity.home.HomeActivity;
import com.syvonia.sharenow.activity.home.MainActivity;
import com.syvonia.sharenow.activity.start.PermissionActivity;
import com.syvonia.sharenow.activity.start.StartActivity;
import com.syvonia.sharenow.activity.start.WelcomeActivity;
import com.syvonia.sharenow.util.AppUtils;
import com.syvonia.sharenow.util.PermissionUtilsKt;
import com.syvonia.sharenow.util.notification.CustomNotification;
import com.syvonia.sharenow.util.notification.CustomNotificationKtKt;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowStatFs;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileWriter;
import java.time.Duration;
import java.util.HashMap;
import java.util.Map;

/** Jobs 4-5: the two homes, their drawer and shortcuts, the profile set-up, the back path and the notifications. */
@RunWith(RobolectricTestRunner.class)
public class HomeTest {
    /**
     * The application context shared by every test. Its shadow also records activities started
     * from notification taps, which have no activity of their own.
     */
    private final Application app = ApplicationProvider.getApplicationContext();

    /**
     * Runs before each test. It clears stored preferences and resets the static Constants flags,
     * so every test starts before the start flow with no pending shortcut action.
     */
    @Before
    public void returningUser() {
        SharedPrefHelper.clearAll();
        Constants.isStartFlowCompleted = false;
        Constants.INSTANCE.setCurrentAction(null);
        // Marks the introduction as shown so the welcome gate lets the home open. The two welcome
        // tests clear this again to take the other branch.
        AppUtils.getDefaultPreferences(app).edit().putBoolean("introduction_shown", true).commit();
        // Grants the permissions the app checks on this API level. The all-files-access app op
        // below is set to allowed as well, so storage reads are not gated in the tests.
        shadowOf(app).grantPermissions(PermissionUtilsKt.isRplusPermission());
        shadowOf(app.getSystemService(AppOpsManager.class)).setMode(AppOpsManager.OPSTR_MANAGE_EXTERNAL_STORAGE,
                Process.myUid(), app.getPackageName(), AppOpsManager.MODE_ALLOWED);
    }

    /**
     * Moves the main looper's clock forward by ms and runs every task that falls due in that span.
     * Posted and delayed work in the paused looper runs only through calls like this.
     */
    private static void idle(long ms) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ms));
    }

    /** Robolectric draws no frames, so the drawer's slide is stepped here as drawing would. */
    private static void frames(DrawerLayout drawer) {
        // Forty 20 ms steps give 800 ms of looper time. Each step calls computeScroll, which moves
        // the drawer's scroller forward, so the open or close has settled before isDrawerOpen is
        // read.
        for (int i = 0; i < 40; i++) {
            idle(20);
            drawer.computeScroll();
        }
    }

    /**
     * Taps the view and waits 400 ms of looper time so delayed launches can run. It then takes the
     * next started intent from the shadow's queue, or null if nothing started. Each call consumes
     * at most one entry.
     */
    private static Intent click(android.app.Activity activity, View view) {
        view.performClick();
        idle(400);
        return shadowOf(activity).getNextStartedActivity();
    }

    /**
     * For an explicit intent, returns the class name with the app's package removed, so
     * "com.syvonia.sharenow.history.HistoryActivity" becomes ".history.HistoryActivity". Classes
     * from other packages keep their full name. An implicit intent gives its action and data, for
     * example "android.intent.action.CHOOSER null" when the intent has no data.
     */
    private static String target(Intent intent) {
        return intent.getComponent() != null ? intent.getComponent().getClassName().replace("com.syvonia.sharenow", "") : intent.getAction() + " " + intent.getDataString();
    }

    @Test
    public void aLogWithNothingCountedLeavesTheSecondHomeCardsShown() throws Exception {
        // Today's receive folder holds info.txt and a counts line in which every count is zero.
        // With nothing counted, the history card must stay GONE.
        File today = new File(Environment.getExternalStorageDirectory(), "Fast Share/" + AppUtils.currentDate() + "/smart_share_root_receive");
        today.mkdirs();
        write(new File(today, "info.txt"), "From");
        write(new File(today, "smart_share_text.txt"), "device:Pixel,Images:0,Files:0");
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        idle(1500);
        assertEquals(View.GONE, main.findViewById(R.id.history_layout).getVisibility());
    }

    @Test
    public void homeCardsAndDrawerItemsReachTheirScreens() throws Exception {
        // A send log in a dated folder with two images counted is enough to make the history
        // button appear.
        File log = new File(Environment.getExternalStorageDirectory(), "Fast Share/2024-05-01/smart_share_root_send");
        log.mkdirs();
        write(new File(log, "smart_share_text.txt"), "Images:2");
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        View history = home.findViewById(R.id.btnHistory);
        // Polls in 100 ms steps, up to 5 s of looper time, instead of using one fixed wait.
        for (int i = 0; i < 50 && history.getVisibility() != View.VISIBLE; i++) idle(100);
        assertEquals(View.VISIBLE, history.getVisibility());
        // Each row holds a view id, the expected target() string, and an optional extra key with
        // its expected value. A null key skips the extra check. All rows run on one activity, so
        // every tap must start exactly one activity, or target() fails on null.
        Object[][] table = {
                {R.id.btnPro, ".activity.PremiumActivity", null, null},
                {R.id.btnHistory, ".history.HistoryActivity", null, null},
                {R.id.btnExplorer, ".activity.explorer.ContentSharingActivity1", null, null},
                {R.id.btnImages, ".activity.share.ContentSharingActivity", "intent_type", 0},
                {R.id.btnVideos, ".activity.share.ContentSharingActivity", "intent_type", 1},
                {R.id.btnMusics, ".activity.share.ContentSharingActivity", "intent_type", 2},
                {R.id.btnApps, ".activity.share.ContentSharingActivity", "intent_type", 3},
                {R.id.btnFiles, ".activity.share.ContentSharingActivity", "intent_type", 4},
                {R.id.cardCloneData, ".activity.clone.NewContentSharingActivity", null, null},
                {R.id.cardReceiveData, ".activity.ConnectionManagerActivity", "extraRequestType", "MAKE_ACQUAINTANCE"},
                {R.id.cardBackupData, ".activity.clone.NewContentSharingActivity", "upload_drive", "upload_on_drive"},
                {R.id.cardRestoreData, ".activity.RestoreDriveDataActivity", null, null},
                {R.id.clPremium, ".activity.PremiumActivity", null, null},
                {R.id.clShareFile, ".activity.share.ContentSharingActivity", null, null},
                {R.id.clFileExplorer, ".activity.explorer.ContentSharingActivity1", null, null},
                {R.id.clUploadToDrive, ".activity.clone.NewContentSharingActivity", "upload_drive", "upload_on_drive"},
                {R.id.clDownloadFromDrive, ".activity.RestoreDriveDataActivity", null, null},
                {R.id.btnChangeLanguage, ".activity.start.LanguageActivity", "intent_type", "Home"},
                {R.id.clRemover, "com.dranevia.duplicateremover.presentation.duplicate.scanning.DuplicateScanningActivity", null, null},
                {R.id.clConnectToPC, ".activity.WebShareActivity", "extraFromDrawer", false},
                {R.id.clDriveRestoreHistory, ".history.ReceiveDownloadHistoryActivity", "history", true},
                {R.id.clRate, "android.intent.action.VIEW https://play.google.com/store/apps/details?id=com.syvonia.share.now", null, null},
                {R.id.clMore, "android.intent.action.VIEW https://play.google.com/store/apps/developer?id=Example+Developer", null, null},
                {R.id.clPrivacy, "android.intent.action.VIEW https://policy.example/privacy-policy/", null, null},
                {R.id.clShare, "android.intent.action.CHOOSER null", null, null},
        };
        for (Object[] row : table) {
            Intent intent = click(home, home.findViewById((int) row[0]));
            // The resource entry name is the assertion message, so a failure names the tapped
            // view.
            String name = home.getResources().getResourceEntryName((int) row[0]);
            assertEquals(name, row[1], target(intent));
            // Extras are compared as boxed objects, so Integer 0 only matches an int extra and
            // Boolean false only matches a boolean extra.
            if (row[2] != null) assertEquals(name, row[3], intent.getExtras().get((String) row[2]));
        }
    }

    @Test
    public void backClosesTheDrawerThenTheDeviceListThenOffersTheExitSheet() {
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        DrawerLayout drawer = home.findViewById(R.id.drawerLayout);
        // The drawer opens through its button, not directly. The frames are stepped before the
        // check, because the drawer only reports open once its slide has settled.
        home.findViewById(R.id.btnDrawer).performClick();
        frames(drawer);
        assertTrue(drawer.isDrawerOpen(GravityCompat.START));
        home.getOnBackPressedDispatcher().onBackPressed();
        frames(drawer);
        assertFalse(drawer.isDrawerOpen(GravityCompat.START));

        // The device list opens as an overlay inside the home: lastDeviceLayout becomes visible
        // and deviceListFrame gets its content.
        home.findViewById(R.id.btnDeviceList).performClick();
        idle(500);
        View overlay = home.findViewById(R.id.lastDeviceLayout);
        assertEquals(View.VISIBLE, overlay.getVisibility());
        assertTrue(((FrameLayout) home.findViewById(R.id.deviceListFrame)).getChildCount() > 0);
        // The second back press hides the overlay without leaving the home.
        home.getOnBackPressedDispatcher().onBackPressed();
        assertEquals(View.GONE, overlay.getVisibility());

        // With no drawer or overlay open, the third back press shows the exit sheet.
        home.getOnBackPressedDispatcher().onBackPressed();
        android.app.Dialog sheet = ShadowDialog.getLatestDialog();
        assertTrue(sheet.isShowing());
        // The sheet's duplicate-remover button opens that scanning screen, and the sheet is
        // dismissed afterwards.
        assertEquals("com.dranevia.duplicateremover.presentation.duplicate.scanning.DuplicateScanningActivity",
                target(click(home, sheet.findViewById(R.id.btnDuplicateRemove))));
        assertFalse(sheet.isShowing());
        // Another back press shows the same sheet instance again, which is why the old reference
        // still works. Its OK button then finishes the home.
        home.getOnBackPressedDispatcher().onBackPressed();
        sheet.findViewById(R.id.tv_ok).performClick();
        idle(500);
        assertTrue(home.isFinishing());
    }

    @Test
    public void withNoAdsASecondBackWithinTwoSecondsExits() throws InterruptedException {
        // With no-ads enabled, the pro button is hidden and back uses the press-twice-to-exit path
        // instead of the sheet.
        SharedPrefHelper.writeBoolean("IS_NO_ADS_ENABLED", true);
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        assertEquals(View.GONE, home.findViewById(R.id.btnPro).getVisibility());
        home.getOnBackPressedDispatcher().onBackPressed();
        assertEquals("Press again to exit the app.", ShadowToast.getTextOfLatestToast());
        Thread.sleep(2100); // the home times the presses by the wall clock
        // This press comes 2.1 s after the first, outside the two-second window. It counts as a
        // new first press and does not finish. The press right after it falls inside the window
        // and finishes the home.
        home.getOnBackPressedDispatcher().onBackPressed();
        assertFalse(home.isFinishing());
        home.getOnBackPressedDispatcher().onBackPressed();
        assertTrue(home.isFinishing());
    }

    @Test
    public void aShortcutBeforeTheStartFlowGoesThroughTheSplashThenOpensItsScreen() {
        // These stored flags mark the earlier start steps as done, so the splash can pass straight
        // on to the permission screen.
        SharedPrefHelper.writeString(Constants.SELECTED_LANGUAGE, "en");
        SharedPrefHelper.writeBoolean(Constants.IS_ONBOARDING_VISITED, true);
        SharedPrefHelper.writeBoolean(Constants.IS_CONSENT_AGREE, true);
        SharedPrefHelper.writeBoolean(Constants.IS_NEW_USER, false);
        // Only create() is called, because the home bounces during onCreate: it finishes and
        // starts StartActivity while the start flow is unfinished.
        ActivityController<HomeActivity> bounced = Robolectric.buildActivity(HomeActivity.class,
                new Intent(app, HomeActivity.class).setAction(Constants.ACTION_RECEIVE)).create();
        assertTrue(bounced.get().isFinishing());
        Intent next = shadowOf(bounced.get()).getNextStartedActivity();
        assertEquals(StartActivity.class.getName(), next.getComponent().getClassName());
        bounced.destroy();

        // Each hop builds the next screen from the intent the previous screen started, so the
        // shortcut action is carried from splash to permission to home. The 3000 ms lets the
        // splash's delay pass.
        StartActivity splash = Robolectric.buildActivity(StartActivity.class, next).setup().get();
        idle(3000);
        next = shadowOf(splash).getNextStartedActivity();
        PermissionActivity permission = Robolectric.buildActivity(PermissionActivity.class, next).setup().get();
        idle(500);
        next = shadowOf(permission).getNextStartedActivity();
        // The home reached at the end of the flow opens the receive screen in the acquaintance
        // mode and stays open underneath it.
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class, next).setup().get();
        next = shadowOf(home).getNextStartedActivity();
        assertEquals("MAKE_ACQUAINTANCE", next.getStringExtra("extraRequestType"));
        assertFalse(home.isFinishing());
    }

    @Test
    public void aShortcutAfterTheStartFlowOpensItsScreenAtOnce() {
        ActivityController<HomeActivity> controller = Robolectric.buildActivity(HomeActivity.class).setup();
        // A plain launch after the start flow starts nothing by itself.
        assertNull(shadowOf(controller.get()).getNextStartedActivity());
        // A shortcut arriving through onNewIntent opens the clone screen at once, stores "To" as
        // the last action and clears the pending action.
        controller.newIntent(new Intent(Constants.ACTION_SEND).setData(Uri.parse("sharenow://shortcut?source=widget")));
        Intent next = shadowOf(controller.get()).getNextStartedActivity();
        assertEquals(".activity.clone.NewContentSharingActivity", target(next));
        assertEquals("To", SharedPrefHelper.readString("last_action"));
        assertNull(Constants.INSTANCE.getCurrentAction());
    }

    @Test
    public void theNotificationsCarryTheShortcutsAndTheStoredRetentionText() {
        Map<String, Object> node = new HashMap<>();
        node.put("text", "Move everything to your new phone");
        node.put("type", Constants.TYPE_CLONE);
        // Node 0 of the notifications list carries a detail text and the clone type.
        FirebaseDatabase.getInstance().getReference("share_now_notifications/0").setValue(node);
        Robolectric.buildActivity(HomeActivity.class).setup(); // stores node 0 for the next launch
        idle(500);
        // The index moves from 0 to 1 once node 0 has been stored.
        assertEquals(1, SharedPrefHelper.readInteger("notification_index"));
        Robolectric.buildActivity(HomeActivity.class).setup(); // shows it, and finds no node 1
        idle(500);
        assertEquals(0, SharedPrefHelper.readInteger("notification_index"));

        // The retention notification shows the stored text, and its button is labelled "Clone" for
        // the clone type. Tapping it starts the splash through the application context.
        View retention = shown(CustomNotification.RECORDING_NOTIFICATION_ID);
        assertEquals("Move everything to your new phone", ((TextView) retention.findViewById(R.id.tv_notification_detail)).getText());
        assertEquals("Clone", ((TextView) retention.findViewById(R.id.bt_notification)).getText());
        retention.findViewById(R.id.bt_notification).performClick();
        assertEquals(StartActivity.class.getName(), shadowOf(app).getNextStartedActivity().getComponent().getClassName());
        // The shortcut notification's three buttons are matched by index with the three actions.
        // Each must start HomeActivity with its action.
        int[] buttons = {R.id.btnSender, R.id.btnReceiver, R.id.btnConnectPC};
        String[] actions = {Constants.ACTION_SEND, Constants.ACTION_RECEIVE, Constants.ACTION_CONNECT_PC};
        for (int i = 0; i < buttons.length; i++) {
            shown(CustomNotificationKtKt.NOTIFICATION_ID).findViewById(buttons[i]).performClick();
            Intent intent = shadowOf(app).getNextStartedActivity();
            assertEquals(HomeActivity.class.getName(), intent.getComponent().getClassName());
            assertEquals(actions[i], intent.getAction());
        }
    }

    /** The notification's custom view as the shade would show it. */
    private View shown(int id) {
        // Applies the notification's RemoteViews into a throwaway FrameLayout parent. This gives a
        // real view tree whose buttons can be tapped and whose texts can be read.
        for (StatusBarNotification n : app.getSystemService(NotificationManager.class).getActiveNotifications())
            if (n.getId() == id) return n.getNotification().contentView.apply(app, new FrameLayout(app));
        // Fails the test if no active notification has the given id.
        throw new AssertionError("notification " + id + " not shown");
    }

    @Test
    public void theStorageBarShowsTheDataPartition() {
        // The arguments are block count, free blocks and available blocks, in blocks of 4096
        // bytes. That gives 16 Mi × 4 KiB = 64 GiB in total and 16 GiB free. So 48 GiB is used,
        // which is 75%, matching the three asserted texts.
        ShadowStatFs.registerStats(Environment.getDataDirectory(), 16 * 1024 * 1024, 4 * 1024 * 1024, 4 * 1024 * 1024);
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        TextView used = home.findViewById(R.id.tvUsedSize);
        // Polls until the used size is filled in, at most 5 s of looper time.
        for (int i = 0; i < 50 && used.getText().length() == 0; i++) idle(100);
        assertEquals("48.00", used.getText().toString());
        assertEquals("  |  64.00 GB", ((TextView) home.findViewById(R.id.tvTotalSize)).getText().toString());
        assertEquals("75%", ((TextView) home.findViewById(R.id.tvProgress)).getText().toString());
    }

    @Test
    public void theWelcomeGateSendsAFirstUserToTheProfileSetUp() {
        // Clearing the default preferences removes introduction_shown. The home then sends the
        // user to WelcomeActivity and finishes.
        AppUtils.getDefaultPreferences(app).edit().clear().commit();
        ActivityController<HomeActivity> home = Robolectric.buildActivity(HomeActivity.class).setup();
        assertEquals(WelcomeActivity.class.getName(), shadowOf(home.get()).getNextStartedActivity().getComponent().getClassName());
        assertTrue(home.get().isFinishing());
        assertFalse(Robolectric.buildActivity(WelcomeActivity.class).setup().get().isFinishing());
    }

    @Test
    public void welcomeSavesTheProfileThenMainOpensItsCardsTabsAndDrawer() throws Exception {
        AppUtils.getDefaultPreferences(app).edit().clear().commit();
        WelcomeActivity welcome = Robolectric.buildActivity(WelcomeActivity.class).setup().get();
        // Choosing this avatar makes Glide write the picture to the private file profilePicture.
        welcome.findViewById(R.id.pMale3).performClick();
        File picture = welcome.getFileStreamPath("profilePicture");
        // Loops up to 100 times, each time 20 ms of real time for Glide's threads plus 10 ms of
        // looper time for its main-thread callback.
        for (int i = 0; i < 100 && !picture.isFile(); i++) {
            Thread.sleep(20); // Glide decodes the avatar on its own threads
            idle(10);
        }
        assertTrue(picture.isFile());
        // Saving sets introduction_shown and opens MainActivity with the intent that is passed on
        // below.
        Intent next = click(welcome, welcome.findViewById(R.id.btnSave));
        assertTrue(AppUtils.getDefaultPreferences(app).getBoolean("introduction_shown", false));
        assertEquals(".activity.home.MainActivity", target(next));

        // A message backup waiting in "Fast Share" and a receive logged today.
        File fastShare = new File(Environment.getExternalStorageDirectory(), "Fast Share");
        File today = new File(fastShare, AppUtils.currentDate() + "/smart_share_root_receive");
        today.mkdirs();
        write(new File(fastShare, "Sms_backup.json"), "{}");
        write(new File(today, "info.txt"), "From");
        write(new File(today, "smart_share_text.txt"), "device:Pixel,Images:4");
        Map<String, Object> remote = new HashMap<>();
        // Sets the feature layout value to 1 as a remote default, so MainActivity shows the
        // feature cards.
        remote.put("FastShare_home_feature_layout", 1);
        FirebaseRemoteConfig.getInstance().setDefaultsAsync(remote);

        MainActivity main = Robolectric.buildActivity(MainActivity.class, next).setup().get();
        assertEquals(View.VISIBLE, main.findViewById(R.id.layoutFeature).getVisibility());
        // The share card records that the features were visited and moves the pager to page 1,
        // titled with the share string.
        main.findViewById(R.id.cvShareData).performClick();
        idle(1500);
        assertTrue(SharedPrefHelper.readBoolean(Constants.IS_FEATURE_VISITED));
        ViewPager2 pager = main.findViewById(R.id.homeViewPager);
        TextView title = main.findViewById(R.id.tvTitle);
        assertEquals(1, pager.getCurrentItem());
        assertEquals(main.getString(R.string.butn_share), title.getText().toString());
        BottomNavigationView nav = main.findViewById(R.id.bottomNavigation);
        // The explore tab sets the backup title. The home tab then returns the pager to page 0.
        nav.setSelectedItemId(R.id.navExplore);
        idle(500);
        assertEquals(main.getString(R.string.back_up), title.getText().toString());
        nav.setSelectedItemId(R.id.navHome);
        idle(1500);
        assertEquals(0, pager.getCurrentItem());
        // ViewPager2's FragmentStateAdapter tags each fragment "f" plus its item id, which by
        // default is its position. So tags f0 to f2 name the three pages in order.
        String[] pages = {"HomeFragment", "ShareFragment", "BackupFragment"};
        for (int i = 0; i < pages.length; i++)
            assertEquals(pages[i], main.getSupportFragmentManager().findFragmentByTag("f" + i).getClass().getSimpleName());
        // The single Sms_backup.json in the "Fast Share" root is counted as one message file.
        assertTrue(((TextView) main.findViewById(R.id.tvRestoreSmsFile)).getText().toString().startsWith("You have received 1 message file."));
        // Today's receive log, which counts four images, makes the history card visible.
        assertEquals(View.VISIBLE, main.findViewById(R.id.history_layout).getVisibility());

        next = click(main, main.findViewById(R.id.clDriveRestoreHistory));
        assertEquals(".history.ReceiveDownloadHistoryActivity", target(next));
        assertTrue(next.getBooleanExtra("history", false));
        // In MainActivity the device list is a separate activity, not an overlay. Its back button
        // finishes it.
        next = click(main, main.findViewById(R.id.clDeviceList));
        assertEquals(".activity.home.DeviceListActivity", target(next));
        android.app.Activity devices = Robolectric.buildActivity(DeviceListActivity.class, next).setup().get();
        assertTrue(((FrameLayout) devices.findViewById(R.id.deviceListFrame)).getChildCount() > 0);
        devices.findViewById(R.id.btnBack).performClick();
        assertTrue(devices.isFinishing());
    }

    /**
     * Writes the text with FileWriter's default charset. Try-with-resources closes the file before
     * any reader opens it.
     */
    private static void write(File file, String text) throws Exception {
        try (FileWriter out = new FileWriter(file)) {
            out.write(text);
        }
    }
}
