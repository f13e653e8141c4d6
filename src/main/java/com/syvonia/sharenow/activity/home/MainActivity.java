/*
 * Runs the home screen, which has a three-page pager driven by a bottom navigation bar, a
 * navigation drawer of shortcuts, an optional feature-picker layout, and the ad, premium and exit
 * flows. onCreate wires the views, picks the start page from remote config, builds the drawer
 * listeners and exit dialog, runs the welcome or start ad logic, and loads saved .json files into
 * the static smsList that setSmsFragment later hands to an SmsFragment. onResume registers a
 * broadcast receiver, asks the communication service for its status, and checks on a worker thread
 * whether any received-history text exists, to show or hide the history view. onPause unregisters
 * the receiver.
 */
package com.syvonia.sharenow.activity.home;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.appcompat.app.ActionBarDrawerToggle;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.FileProvider;
import androidx.databinding.DataBindingUtil;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.fragment.app.FragmentTransaction;
import androidx.viewpager2.widget.ViewPager2;

import com.ralrivex.sharenow.databinding.ActivityMainBinding;
import com.ralrivex.sharenow.databinding.MainContentBinding;
import com.google.android.gms.tasks.OnSuccessListener;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.google.android.material.navigation.NavigationView;
import com.google.firebase.crashlytics.FirebaseCrashlytics;
import com.google.firebase.database.DataSnapshot;
import com.google.firebase.database.DatabaseReference;
import com.google.firebase.database.FirebaseDatabase;
import com.melriren.common.AnalyticsManager;
import com.melriren.common.SharedPrefHelper;
import com.melriren.common.Utils.RemoteConfigUtils;
import com.melriren.common.ads.AdsManager;
import com.melriren.common.ads.openad.OpenAdsManager;
import com.syvonia.share.now.R;
import com.syvonia.sharenow.activity.PremiumActivity;
import com.syvonia.sharenow.activity.RestoreDriveDataActivity;
import com.syvonia.sharenow.activity.clone.NewContentSharingActivity;
import com.syvonia.sharenow.activity.explorer.ContentSharingActivity1;
import com.syvonia.sharenow.activity.share.ContentSharingActivity;
import com.syvonia.sharenow.activity.start.LanguageActivity;
import com.syvonia.sharenow.adapter.MyPagerAdapter;
import com.syvonia.sharenow.app.Activity;
import com.syvonia.sharenow.fragment.NetworkDeviceListFragment;
import com.syvonia.sharenow.fragment.ShareFragment;
import com.syvonia.sharenow.fragment.SmsFragment;
import com.syvonia.sharenow.history.HistoryActivity;
import com.syvonia.sharenow.history.ReceiveDownloadHistoryActivity;
import com.syvonia.sharenow.models.Application;
import com.syvonia.sharenow.object.NetworkDevice;
import com.syvonia.sharenow.service.CommunicationService;
import com.syvonia.sharenow.util.AppUtils;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileReader;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.Date;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public class MainActivity extends Activity implements NavigationView.OnNavigationItemSelectedListener {
    public static final int REQUEST_PERMISSION_ALL = 1;
    /**
     * Holds the id of the last drawer item picked in onNavigationItemSelected; zero means nothing
     * is waiting, and applyAwaitingDrawerAction clears it when the drawer closes.
     */
    private int mChosenMenuItemId;
    /**
     * Gets its single action in onCreate and is reused for every registration in onResume.
     */
    private IntentFilter mFilter = new IntentFilter();
    /**
     * Non-null only between onResume and onPause, so onPause can tell whether there is a receiver
     * to unregister.
     */
    private BroadcastReceiver mReceiver = null;
    private ConstraintLayout lastDeviceLayout;
    private ViewPager2 viewPager;
    private static final String TAG = "MainActivity";
    /**
     * Static so the static setSmsFragment can toggle it; each onCreate overwrites it, so it always
     * points at the most recently created instance's view.
     */
    public static View mainView;
    public static FrameLayout frameLayout;
    private Toast toast;
    private DatabaseReference rootDBRef;
    private FirebaseDatabase database;
    /**
     * Static list shared by every instance and kept for the life of the process; getHistorySms
     * only appends to it, deduplicating by file name.
     */
    public static ArrayList<Application> smsList = new ArrayList<Application>();
    /**
     * Loaded from preferences before the remote fetch and advanced by one after a complete
     * notification is stored.
     */
    private int CURRENT_NOTIFICATION_INDEX;
    FrameLayout adFrame;


    private ActivityMainBinding binding;
    private MainContentBinding bindingContent;

    private BottomSheetDialog exitBottomSheetDialog;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_main_);
        bindingContent=binding.mainLayout;

        AnalyticsManager.getInstance().sendAnalytics("activity_opened",TAG);

        setSupportActionBar((Toolbar) findViewById(R.id.toolbar));

        mainView = findViewById(R.id.mainLayout);
        lastDeviceLayout = findViewById(R.id.lastDeviceLayout);
        frameLayout = findViewById(R.id.mainFrame);
        viewPager = findViewById(R.id.homeViewPager);
        adFrame = findViewById(R.id.deviceAdFrame);

        // The pager pages are indexed 0, 1 and 2, matching navHome, navShare and navExplore in the
        // listener below.
        final MyPagerAdapter myPagerAdapter = new MyPagerAdapter(this);
        // Swiping is off, so the page changes only through the bottom navigation listener.
        viewPager.setUserInputEnabled(false);
        viewPager.setAdapter(myPagerAdapter);

        bindingContent.bottomNavigation.setOnItemSelectedListener(item -> {
            switch (item.getItemId()) {
                case R.id.navHome:
                    viewPager.setCurrentItem(0, true);
                    bindingContent.tvTitle.setText(getString(R.string.text_appName));
                    return true;

                case R.id.navShare:
                    viewPager.setCurrentItem(1, true);
                    bindingContent.tvTitle.setText(getString(R.string.butn_share));
                    return true;

                case R.id.navExplore:
                    viewPager.setCurrentItem(2, true);
                    bindingContent.tvTitle.setText(getString(R.string.back_up));
                    return true;

                default:
                    return false;
            }
        });


        // A remote value of 1 opens Share, 2 opens Backup, and any other value falls back to Home;
        // setSelectedItemId fires the listener above, so the page and title change too.
        int defaultFragment = RemoteConfigUtils.INSTANCE.getDefaultFragment();
        if (defaultFragment==1) {
            bindingContent.bottomNavigation.setSelectedItemId(R.id.navShare);
        } else if (defaultFragment==2) {
            bindingContent.bottomNavigation.setSelectedItemId(R.id.navExplore);
        } else {
            bindingContent.bottomNavigation.setSelectedItemId(R.id.navHome);
        }

        ActionBarDrawerToggle mDrawerToggle = new ActionBarDrawerToggle(this, binding.drawerLayout, findViewById(R.id.toolbar), R.string.text_navigationDrawerOpen, R.string.text_navigationDrawerClose);
        binding.drawerLayout.addDrawerListener(mDrawerToggle);
        mDrawerToggle.syncState();

        // The receiver registered in onResume listens only for this action.
        mFilter.addAction("com.ralrivex.TrebleShot.transaction.action.TRUSTZONE_STATUS");

        binding.drawerLayout.addDrawerListener(new DrawerLayout.SimpleDrawerListener() {
            @Override
            public void onDrawerClosed(@NonNull View drawerView) {
                applyAwaitingDrawerAction();
            }
        });

        setListeners();
        prepareExitDialog();
        showPremiumActivity();

        handelFeatureLayout();
        getHistorySms();

        // The retention notification is fetched only when a network is available; otherwise the
        // stored index and text stay as they are.
        if (AdsManager.isNetworkAvailable(this)) {
            getNextRetentionNotificationFromFirebase();
        }
    }

    private void handelFeatureLayout() {
        // When the feature layout is on, it replaces the main layout until the user picks one of
        // its three cards; each card maps to a bottom navigation item.
        if (RemoteConfigUtils.INSTANCE.isFeatureLayoutEnable()) {
            bindingContent.layoutFeature.getRoot().setVisibility(View.VISIBLE);
            bindingContent.layoutMain.setVisibility(View.GONE);
            bindingContent.tvTitle.setText(getString(R.string.text_appName));
            AdsManager.getInstance().loadNative(bindingContent.layoutFeature.adFrameFeature, getLayoutInflater(),
                    R.layout.native_ad_layout_new);

            bindingContent.layoutFeature.cvCloneData.setOnClickListener(view -> {
                AnalyticsManager.getInstance().sendAnalytics("clicked","btn_clone_feature");
                updateFeatureLayout(R.id.navHome);
            });

            bindingContent.layoutFeature.cvShareData.setOnClickListener(view -> {
                AnalyticsManager.getInstance().sendAnalytics("clicked","btn_share_feature");
                updateFeatureLayout(R.id.navShare);
            });

            bindingContent.layoutFeature.cvBackupData.setOnClickListener(view -> {
                AnalyticsManager.getInstance().sendAnalytics("clicked","btn_backup_feature");
                updateFeatureLayout(R.id.navExplore);
            });
        }
    }

    /**
     * Records that the feature screen was visited, swaps back to the main layout, then selects the
     * chosen tab.
     */
    private void updateFeatureLayout(int selectedItemID) {
        SharedPrefHelper.writeBoolean("is_feature_visited",true);
        bindingContent.layoutFeature.getRoot().setVisibility(View.GONE);
        bindingContent.layoutMain.setVisibility(View.VISIBLE);
        // The Handler uses the current (main) looper, so the selection runs after this click
        // callback returns rather than inside it.
        new Handler().post(() -> bindingContent.bottomNavigation.setSelectedItemId(selectedItemID));
    }

    private void showPremiumActivity() {
        // Ads are allowed only when no-ads is off and an open ad is not already on screen; a
        // missing OpenAdsManager also disallows them.
        String intent_type = getIntent().getStringExtra("intent_type");

        boolean isShowInterstitial = !AdsManager.getInstance().isEnabledNoAds;
        OpenAdsManager openAdsManager = OpenAdsManager.getInstance(getApplication());
        boolean isShowOpenAd = openAdsManager != null && !openAdsManager.isShowingAd;
        boolean isShowAd = isShowInterstitial && isShowOpenAd;

        boolean isFirstTime = SharedPrefHelper.readBoolean("is_new_user", true);
        // A new user (preference missing or true) gets the welcome ad flow once, and the flag is
        // then stored as false. Later launches show the start interstitial only when the launching
        // intent came from the permission screen.
        if (isFirstTime) {
            setupAdFlowAfterWelcome();
            SharedPrefHelper.writeBoolean("is_new_user",false);
        } else if (intent_type != null && intent_type.equals("PermissionActivity") && isShowAd) {
            AdsManager.getInstance().showStartInterstitial(this, isLoaded -> {

            });
        }
        // Clears the extra from this activity's intent and resets the open-ad flag after the
        // decision is made.
        getIntent().removeExtra("intent_type");
        openAdsManager.isShowingAd = false;
    }

    private void setupAdFlowAfterWelcome() {
        // Tag 1 shows an interstitial only, 2 opens the premium screen only, 3 opens the premium
        // screen from the interstitial callback, and any other value shows nothing. The
        // interstitial counter is reset in every case.
        int welcomeAdTag = RemoteConfigUtils.INSTANCE.getWelcomeAdTag();
        if (welcomeAdTag == 1) {
            AdsManager.getInstance().showInterstitialWithoutConfig(this, isLoaded -> {

            });
        } else if (welcomeAdTag == 2) {
            goToPremiumActivity();
        } else if (welcomeAdTag == 3) {
            AdsManager.getInstance().showInterstitialWithoutConfig(this, isLoaded -> goToPremiumActivity());
        }
        AppUtils.resetInterstitialCounter();
    }

    private void goToPremiumActivity() {
        Intent intent = new Intent(this, PremiumActivity.class);
        startActivity(intent);
    }

    /**
     * Needs mainView and frameLayout set by onCreate first. It hides the home content, shows the
     * frame and fills it with an SmsFragment built on the shared smsList.
     */
    public static void setSmsFragment(FragmentTransaction fragmentTransaction) {
        mainView.setVisibility(View.GONE);
        frameLayout.setVisibility(View.VISIBLE);
        SmsFragment smsFragment = new SmsFragment();
        smsFragment.setAdapter(smsList);
        fragmentTransaction.replace(R.id.mainFrame, smsFragment).commit();
    }

    /**
     * Scans the app's external folder and its direct subfolders (one level only), creating the
     * folder if it is missing. Every file whose name contains ".json" becomes an Application entry
     * with a FileProvider URI.
     */
    void getHistorySms() {
        String root = Environment.getExternalStorageDirectory().getAbsolutePath() + "";
        File myDir = new File(root + "/Fast Share");
        if (!myDir.exists())
            myDir.mkdir();

        File[] rootFiles = myDir.listFiles();
        // listFiles returns null when the folder cannot be read, so nothing is added in that case.
        if (rootFiles == null) return;
        ArrayList<File> files = new ArrayList<>(Arrays.asList(rootFiles));
        for (File folder : rootFiles) if (folder.isDirectory()) {
            File[] subFiles = folder.listFiles();
            if (subFiles != null) files.addAll(Arrays.asList(subFiles));
        }
        for (File file : files) {
            if (file.getName().contains(".json")){
                Uri uri = FileProvider.getUriForFile(this, getPackageName() + ".fileprovider", file);
                Application app = new Application(file.getName(), file.getAbsolutePath(), file.lastModified(), uri);
                // Duplicates are judged by name alone: if both "a.json" at the root and "x/a.json"
                // exist, only the first one met is kept.
                if (!isFileAlreadyExist(app)){
                    smsList.add(app);
                }
            }
        }

    }

    /**
     * Linear scan of smsList that compares file names only, so a file with the same name in
     * another folder counts as already present.
     */
    boolean isFileAlreadyExist(Application apk) {
        boolean flag = false;
        for (Application app : smsList) {
            if (app.getFileName().equals(apk.getFileName())) {
                flag = true;
                break;
            }
        }
        return flag;
    }

    /**
     * Reads the notification node at the stored index. When the node has both text and type, they
     * are saved for later use and the index moves on; a missing node, a missing field or a failed
     * read resets the index to 0, so the sequence starts over.
     */
    private void getNextRetentionNotificationFromFirebase() {
        database = FirebaseDatabase.getInstance();
        rootDBRef = database.getReference("share_now_notifications");
        Log.d("ssssss", "doWork: rootDBRef not null");

        CURRENT_NOTIFICATION_INDEX = SharedPrefHelper.readInteger("notification_index");
        rootDBRef.child(String.valueOf(CURRENT_NOTIFICATION_INDEX)).get().addOnSuccessListener(new OnSuccessListener<DataSnapshot>() {
                    @Override
                    public void onSuccess(DataSnapshot dataSnapshot) {
                        Log.d("ssssss", "doWork: rootDBRef not null");
                        if (dataSnapshot.hasChild("text")) {
                            String notificationText = dataSnapshot.child("text").getValue(String.class);
                            String screenToOpen = dataSnapshot.child("type").getValue(String.class);
                            Log.d("ssssss", "text:"+notificationText);
                            Log.d("ssssss", "type:"+screenToOpen);
                            if (notificationText == null || screenToOpen == null) {
                                SharedPrefHelper.writeInteger("notification_index",0);
                            } else {
                                SharedPrefHelper.writeString("notification_text",notificationText);
                                SharedPrefHelper.writeString("notification_type",screenToOpen);
                                // Example: at index 3 with both fields present, the text and type
                                // are stored and index 4 is saved for the next launch.
                                CURRENT_NOTIFICATION_INDEX += 1;
                                SharedPrefHelper.writeInteger("notification_index",CURRENT_NOTIFICATION_INDEX);
                            }
                        } else {
                            SharedPrefHelper.writeInteger("notification_index",0);
                        }
                    }
                }).addOnFailureListener(e -> SharedPrefHelper.writeInteger("notification_index",0));
    }

    /**
     * Fills the drawer header, closes the drawer after a second (plus closeDrawer's own 300 ms
     * delay), shows the premium entry only while no-ads is off, and attaches click handlers. Most
     * handlers log an analytics event, open a screen and then close the drawer.
     */
    private void setListeners() {
        View navigationView = findViewById(R.id.navigation_view);
        View clPremium = navigationView.findViewById(R.id.clPremium);

        createHeaderView(navigationView);


        new Handler().postDelayed(() -> {
            closeDrawer();
        }, 1000);

        if (!SharedPrefHelper.readBoolean("IS_NO_ADS_ENABLED")) {
            clPremium.setVisibility(View.VISIBLE);
        } else {
            clPremium.setVisibility(View.GONE);
        }

        // Closing the device-list overlay brings the home content back; the add-person button does
        // the reverse and puts a NetworkDeviceListFragment into mainFrame.
        findViewById(R.id.iv_close_frame).setOnClickListener(v -> {
            AnalyticsManager.getInstance().sendAnalytics("clicked","btn_close_last_device_fragment");
            mainView.setVisibility(View.VISIBLE);
            lastDeviceLayout.setVisibility(View.GONE);
        });
        findViewById(R.id.iv_add_person).setOnClickListener(v -> {
            AnalyticsManager.getInstance().sendAnalytics("clicked","btn_home_device");
            mainView.setVisibility(View.GONE);
            lastDeviceLayout.setVisibility(View.VISIBLE);
            getSupportFragmentManager().beginTransaction().replace(R.id.mainFrame, new NetworkDeviceListFragment()).commit();
        });
        findViewById(R.id.iv_history).setOnClickListener(v -> {
            AnalyticsManager.getInstance().sendAnalytics("clicked","btn_home_history");
            startActivity(new Intent(this, HistoryActivity.class));
        });
        clPremium.setOnClickListener(v -> {
            AnalyticsManager.getInstance().sendAnalytics("clicked","btn_drawer_pro");
            goToPremiumActivity();
            closeDrawer();
        });
        findViewById(R.id.clShareFile).setOnClickListener(v -> {
            AnalyticsManager.getInstance().sendAnalytics("clicked","btn_share_file");
            startActivity(new Intent(this, ContentSharingActivity.class));
            closeDrawer();
        });
        findViewById(R.id.clFileExplorer).setOnClickListener(v -> {
            AnalyticsManager.getInstance().sendAnalytics("clicked","btn_file_explorer");
            startActivity(new Intent(this, ContentSharingActivity1.class));
            closeDrawer();
        });
        findViewById(R.id.clDeviceList).setOnClickListener(v -> {
            AnalyticsManager.getInstance().sendAnalytics("clicked","btn_drawer_device_list");
            startActivity(new Intent(this, DeviceListActivity.class));
            closeDrawer();
        });
        findViewById(R.id.clUploadToDrive).setOnClickListener(v -> {
            AnalyticsManager.getInstance().sendAnalytics("clicked","btn_file_upload_to_drive");
            startActivity(new Intent(this, NewContentSharingActivity.class).putExtra("upload_drive", "upload_on_drive"));
            closeDrawer();
        });
        findViewById(R.id.clDownloadFromDrive).setOnClickListener(v -> {
            AnalyticsManager.getInstance().sendAnalytics("clicked","btn_restore_from_drive");
            startActivity(new Intent(this, RestoreDriveDataActivity.class));
            closeDrawer();
        });
        findViewById(R.id.btnChangeLanguage).setOnClickListener(v -> {
            AnalyticsManager.getInstance().sendAnalytics("clicked","btn_change_language");
            binding.drawerLayout.closeDrawers();
            startActivity(new Intent(this, LanguageActivity.class).putExtra("intent_type", "Home"));
        });

        findViewById(R.id.clRemover).setOnClickListener(view1 -> {
            AnalyticsManager.getInstance().sendAnalytics("clicked","btn_duplicate_remover");
            startActivity(new Intent(this, com.dranevia.duplicateremover.presentation.duplicate.scanning.DuplicateScanningActivity.class));
            closeDrawer();
        });
        findViewById(R.id.clConnectToPC).setOnClickListener(view1 -> {
            AnalyticsManager.getInstance().sendAnalytics("clicked","btn_connect_to_pc");
            AppUtils.startWebShareActivity(this, false, true);
            closeDrawer();
        });
        findViewById(R.id.clDriveRestoreHistory).setOnClickListener(view1 -> {
            AnalyticsManager.getInstance().sendAnalytics("clicked","btn_drawer_restored_history");
            startActivity(new Intent(this, ReceiveDownloadHistoryActivity.class).putExtra("history", true));
            closeDrawer();
        });
        findViewById(R.id.clRate).setOnClickListener(view1 -> {
            rateUs();
            AnalyticsManager.getInstance().sendAnalytics("clicked","btn_rate_us");
            closeDrawer();
        });
        findViewById(R.id.clMore).setOnClickListener(view1 -> {
            moreApps();
            AnalyticsManager.getInstance().sendAnalytics("clicked","btn_more_apps");
            closeDrawer();
        });
        findViewById(R.id.clPrivacy).setOnClickListener(view1 -> {
            privacy();
            AnalyticsManager.getInstance().sendAnalytics("clicked","btn_privacy_policy");
            closeDrawer();
        });
        findViewById(R.id.clShare).setOnClickListener(view1 -> {
            shareApp();
            AnalyticsManager.getInstance().sendAnalytics("clicked","btn_share_app");
            closeDrawer();
        });
        findViewById(R.id.iv_drawer).setOnClickListener(v -> {
            AnalyticsManager.getInstance().sendAnalytics("clicked","btn_drawer_open");
            binding.drawerLayout.openDrawer(Gravity.START);
        });
    }

    /**
     * The close runs after 300 ms and checks the drawer state at that moment, so calling it when
     * the drawer is already shut does nothing.
     */
    private void closeDrawer() {
        new Handler().postDelayed(() -> {
            if (binding.drawerLayout.isDrawerOpen(Gravity.START))
                binding.drawerLayout.closeDrawers();
        }, 300);

    }

    /**
     * Sends a plain-text chooser with the store link built from this package name. The new-task
     * flag lets the chooser start as its own task.
     */
    public void shareApp() {
        Intent sendIntent = new Intent("android.intent.action.SEND");
        sendIntent.putExtra("android.intent.extra.TEXT", "Share\nApp Link\nhttps://play.google.com/store/apps/details?id=" + getPackageName());
        sendIntent.putExtra("android.intent.extra.SUBJECT", getString(R.string.text_appName));
        sendIntent.putExtra("android.intent.extra.TITLE", getString(R.string.text_appName));
        sendIntent.setType("text/plain");
        sendIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        startActivity(Intent.createChooser(sendIntent, "Share"));
    }

    /**
     * Each of these three link openers swallows any exception, such as no app being able to handle
     * VIEW, so the tap then does nothing.
     */
    public void privacy() {
        try {
            Intent sendIntent = new Intent("android.intent.action.VIEW", Uri.parse("https://policy.example/privacy-policy/"));
            sendIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_DOCUMENT | Intent.FLAG_ACTIVITY_NEW_TASK);
            startActivity(sendIntent);
        } catch (Exception ignore) {
        }
    }

    public void rateUs() {
        try {
            Intent sendIntent = new Intent("android.intent.action.VIEW");
            sendIntent.setData(Uri.parse("https://play.google.com/store/apps/details?id=" + getPackageName()));
            startActivity(sendIntent);
        } catch (Exception ignore) {
        }
    }

    public void moreApps() {
        try {
            Intent sendIntent = new Intent("android.intent.action.VIEW", Uri.parse("https://play.google.com/store/apps/developer?id=Example+Developer"));
            sendIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_DOCUMENT | Intent.FLAG_ACTIVITY_NEW_TASK);
            startActivity(sendIntent);
        } catch (Exception ignore) {
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // The flag-taking registerReceiver overload exists from API 33, and NOT_EXPORTED keeps the
        // receiver to in-app broadcasts; older versions use the plain overload.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            mReceiver = new ActivityReceiver();
            registerReceiver(mReceiver, mFilter, Context.RECEIVER_NOT_EXPORTED);
        } else {
            mReceiver = new ActivityReceiver();
            registerReceiver(mReceiver, mFilter);
        }
        // The receiver is registered before the request goes out, so a reply broadcast finds a
        // registered receiver.
        requestTrustZoneStatus();

        // A fresh single-thread executor is made on each resume. shutdown only stops new tasks, so
        // the queued disk check still runs and then posts its result to the UI thread.
        ExecutorService historyExecutor = Executors.newSingleThreadExecutor();
        historyExecutor.execute(() -> {
            boolean haveHistory = haveHistory();
            runOnUiThread(() -> {
                if (haveHistory) {
                    findViewById(R.id.historyView).setVisibility(View.VISIBLE);
                } else {
                    findViewById(R.id.historyView).setVisibility(View.GONE);
                }
            });
        });
        historyExecutor.shutdown();
    }

    @Override
    protected void onPause() {
        super.onPause();

        // Pairs with the registration in onResume; clearing the field prevents a second
        // unregister.
        if (mReceiver != null)
            unregisterReceiver(mReceiver);
        mReceiver = null;
    }

    @Override
    public void onUserProfileUpdated() {

    }

    @Override
    public boolean onNavigationItemSelected(MenuItem item) {
        mChosenMenuItemId = item.getItemId();
        closeDrawer();
        return true;
    }

    @Override
    public void onBackPressed() {
        // Back presses are handled in order: close the device overlay, reset the Share page (with
        // an interstitial), close the drawer, show the exit sheet while ads are on, and otherwise
        // require a second press to exit.
        if (lastDeviceLayout.getVisibility() == (View.VISIBLE)) {
            mainView.setVisibility(View.VISIBLE);
            lastDeviceLayout.setVisibility(View.GONE);
            return;
        }

        int item = bindingContent.bottomNavigation.getSelectedItemId();
        if (item == R.id.navShare
                && ShareFragment.layoutSelection != null && ShareFragment.layoutContent.getVisibility() == View.VISIBLE) {
            AdsManager.getInstance().showInterstitial(this, isLoaded -> {

            });
            ShareFragment.resetFragment();
            return;
        }
        if (binding.drawerLayout.isDrawerOpen(Gravity.START)) {
            closeDrawer();
        } else if (!SharedPrefHelper.readBoolean("IS_NO_ADS_ENABLED")) {
            showExitDialog();
        } else {
            // Example: a press at t=10000 ms shows the toast and stores 10000; a press at 11500
            // exits because 12000 > 11500, while one at 12500 shows the toast again.
            if (backPress + 2000 > System.currentTimeMillis()) {
                toast.cancel();
                super.onBackPressed();
            } else {
                toast = Toast.makeText(this.getBaseContext(), "Press again to exit the app.", Toast.LENGTH_SHORT);
                toast.show();
                backPress = System.currentTimeMillis();
            }

        }
    }

    /**
     * Starts at 0, so the first back press on the double-press path always shows the toast.
     */
    private long backPress;

    private void applyAwaitingDrawerAction() {
        // Please keep the 'mChosenMenuItemId'. It checks whether there is an awaiting action.
        if (mChosenMenuItemId != 0) {
            mChosenMenuItemId = 0;
        }
    }

    /**
     * Fills the drawer header with the local device's nickname and version, loads the profile
     * picture from the nickname, and wires the edit-profile and close taps; a null view is
     * skipped.
     */
    private void createHeaderView(View headerView) {
        if (headerView != null) {
            NetworkDevice localDevice = AppUtils.getLocalDevice(getApplicationContext());

            ImageView actionImage = headerView.findViewById(R.id.actionImage);
            ImageView layoutProfilePictureImagePreferred
                    = headerView.findViewById(R.id.layout_profile_picture_image_preferred);
            TextView headerDefaultDeviceNameText = headerView.findViewById(R.id.header_default_device_name_text);
            TextView headerDefaultDeviceVersionText = headerView.findViewById(R.id.header_default_device_version_text);
            ImageView layoutProfilePictureImageDefault
                    = headerView.findViewById(R.id.layout_profile_picture_image_default);

            headerDefaultDeviceNameText.setText(localDevice.nickname);
            headerDefaultDeviceVersionText.setText(localDevice.versionName);

            loadProfilePictureInto(localDevice.nickname, layoutProfilePictureImageDefault);

            layoutProfilePictureImagePreferred.setOnClickListener(view -> {
                AnalyticsManager.getInstance().sendAnalytics("clicked","btn_edit_profile");
                startProfileEditor();
            });
            actionImage.setOnClickListener(view -> {
                closeDrawer();
            });

        }
    }

    /**
     * Starts the communication service in the foreground with the status-request action; any
     * failure is reported to Crashlytics instead of crashing the screen.
     */
    public void requestTrustZoneStatus() {
        try {
            Intent intent = new Intent(MainActivity.this, CommunicationService.class)
                    .setAction("com.ralrivex.TrebleShot.transaction.action.REQUEST_TRUSTZONE_STATUS");

            AppUtils.startForegroundService(this, intent);
        } catch (Exception e) {
            FirebaseCrashlytics.getInstance().recordException(new Throwable("MainActivity : requestTrustZoneStatus = " + e));
        }
    }

    /**
     * Registered for the status action in onResume; onReceive takes no action on the broadcast.
     */
    private class ActivityReceiver extends BroadcastReceiver {

        @Override
        public void onReceive(Context context, Intent intent) {
        }
    }

    /**
     * The sheet is built once in onCreate and reused by showExitDialog. The banner inside it is
     * loaded 2 seconds later.
     */
    private void prepareExitDialog() {
        View view = LayoutInflater.from(this).inflate(R.layout.dialog_exit, null);

        FrameLayout bankNativeFrame = view.findViewById(R.id.frame_ad_view);
        if (bankNativeFrame != null) {
            new Handler().postDelayed(() -> {
                AdsManager.getInstance().loadMediumRectangleBanner(this, bankNativeFrame);
            }, 2000);
        }
        exitBottomSheetDialog = new BottomSheetDialog(this, R.style.CustomBottomSheetDialogTheme);
        exitBottomSheetDialog.setContentView(view);


        TextView tv_yes = view.findViewById(R.id.tv_ok);
        TextView tv_no = view.findViewById(R.id.tv_cancel);

        tv_yes.setOnClickListener(v -> {
            AnalyticsManager.getInstance().sendAnalytics("clicked","btn_exit_app_yes");
            // The dismiss listener is set before dismissing, so finishAffinity runs only after the
            // sheet has closed; the cancel button dismisses without it.
            exitBottomSheetDialog.setOnDismissListener(dialog -> finishAffinity());
            exitBottomSheetDialog.dismiss();
        });
        tv_no.setOnClickListener(v -> {
            AnalyticsManager.getInstance().sendAnalytics("clicked","btn_exit_app_no");
            exitBottomSheetDialog.dismiss();
        });
    }

    /**
     * Guards against the sheet not having been built yet.
     */
    private void showExitDialog() {
        if (exitBottomSheetDialog != null){
            exitBottomSheetDialog.show();
        }
    }

    /**
     * An empty stored time counts as the same day. Otherwise the stored millisecond value is
     * parsed (a non-numeric value throws NumberFormatException) and compared with now by calendar
     * day.
     */
    private boolean checkPremiumScreenDay() {
        String date1 = SharedPrefHelper.readString("premiumTime");
        if (!date1.equalsIgnoreCase("")) {
            long oldTime = Long.parseLong(SharedPrefHelper.readString("premiumTime"));
            long currentTime = System.currentTimeMillis();
            Date old = new Date();
            old.setTime(oldTime);
            Date current = new Date();
            current.setTime(currentTime);
            return isSameDay(old, current);
        } else {
            return true;
        }
    }

    /**
     * Compares year, month and day of month in the default time zone, so 23:59 and 00:01 on the
     * next day give false even though they are two minutes apart.
     */
    private boolean isSameDay(Date date1, Date date2) {
        Calendar calendar1 = Calendar.getInstance();
        calendar1.setTime(date1);

        Calendar calendar2 = Calendar.getInstance();
        calendar2.setTime(date2);

        return calendar1.get(Calendar.YEAR) == calendar2.get(Calendar.YEAR) &&
                calendar1.get(Calendar.MONTH) == calendar2.get(Calendar.MONTH) &&
                calendar1.get(Calendar.DAY_OF_MONTH) == calendar2.get(Calendar.DAY_OF_MONTH);
    }

    /**
     * Tries each subfolder name under the given path and returns true at the first one whose
     * history text is not empty. The loop walks a copy because initHistory removes empty folders
     * from allFile.
     */
    private boolean getHistoryList(String uri) {
        ArrayList<String> allFile = getFoldersFromPath(uri);
        // Example: with folders [A, B], A has no text and is removed from allFile, then B has
        // text, so the result is true.
        ArrayList<String> allFolderName = new ArrayList<>(allFile);
        for (int i = 0; i < allFolderName.size(); i++) {
            String filePath = allFolderName.get(i);
            if (initHistory(filePath, allFile))
                return true;
        }
        return false;
    }

    /**
     * filePath is a folder name relative to the app folder, not a full path. Any read error leaves
     * history empty.
     */
    private boolean initHistory(String filePath, ArrayList<String> allFile) {
        String history = "";
        try {
            history = readHistoryFile("smart_share_text.txt", filePath);
        } catch (Exception ex) {
        }
        Log.d("generateNoteOnSD", "Home : history = " + history);
        if (history.trim().isEmpty()) {
            allFile.remove(filePath);
        }
        return !history.isEmpty();
    }

    /**
     * Looks for the file in the folder's receive or send subfolder; when neither exists, it
     * returns an empty string.
     */
    private String readHistoryFile(String filename, String mainRootPath) {
        String result = "";
        String path = Environment.getExternalStorageDirectory().getAbsolutePath();
        File appFolder = new File(path + "/Fast Share");
        File rootReceive = new File(appFolder, mainRootPath + "/smart_share_root_receive");
        File rootSend = new File(appFolder, mainRootPath + "/smart_share_root_send");
        if (!rootReceive.exists()) {
            if (!rootSend.exists()) {
                return result;
            }
        }
        // The receive folder takes precedence over the send folder when both exist
        File myTextFile = null;
        if (rootSend.exists())
            myTextFile = new File(rootSend, filename);
        if (rootReceive.exists())
            myTextFile = new File(rootReceive, filename);

        // Each line gets a trailing newline, so a one-line file "a" yields "a\n". A missing file
        // throws FileNotFoundException, an IOException, which leaves the result empty.
        StringBuilder text = new StringBuilder();
        BufferedReader br;
        String st;
        try {
            br = new BufferedReader(new FileReader(myTextFile));
            while ((st = br.readLine()) != null) {
                text.append(st).append('\n');
            }
            br.close();
            result = text.toString();
        } catch (IOException ignore) {
        }
        return result;
    }

    /**
     * Returns bare folder names, not paths, and skips any folder named "Backup"; a missing path, a
     * plain file or an unreadable folder gives an empty list.
     */
    private ArrayList<String> getFoldersFromPath(String uri) {
        File rootFile = new File(uri);
        ArrayList<String> allFile = new ArrayList<>();
        if (rootFile.exists() && rootFile.isDirectory()) {
            File[] listFile = rootFile.listFiles();
            if (listFile != null) {
                for (File file : listFile) {
                    if (file.isDirectory() && !file.getName().equals("Backup")) {
                        allFile.add(file.getName());
                    }
                }
            }
        }
        return allFile;
    }

    /**
     * Runs on the worker thread from onResume. It is true only when the app folder exists and at
     * least one of its subfolders has non-empty history text.
     */
    private boolean haveHistory() {
        String path = Environment.getExternalStorageDirectory().getAbsolutePath();
        File fastShareFile = new File(path + "/Fast Share");
        return fastShareFile.exists() && getHistoryList(fastShareFile.getAbsolutePath());
    }
}
