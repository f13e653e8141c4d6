/*
 * Robolectric tests drive the launcher's first-run screens, the home drawer's language switch and
 * the premium screen. Each test builds an activity, clicks its views and then checks which intent
 * the activity starts next. The settings store is shared state, and freshInstall clears it before
 * every test, so each test begins as a new install and sets only the flags it needs. The helpers
 * next and open follow the app's real routing: next takes the next started intent and skips
 * permission requests, and open builds the screen that intent names. The main looper is idled
 * wherever posted work must run before an assertion.
 */
package com.syvonia.sharenow;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AppOpsManager;
import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Looper;
import android.os.Process;
import android.preference.PreferenceManager;
import android.provider.Settings;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatDelegate;
import androidx.test.core.app.ApplicationProvider;

import com.google.firebase.remoteconfig.FirebaseRemoteConfig;
import com.melriren.common.Constants;
import com.melriren.common.SharedPrefHelper;
import com.melriren.common.ads.AdsManager;
import com.syvonia.share.now.R;
import com.syvonia.sharenow.activity.PremiumActivity;
import com.syvonia.sharenow.activity.home.HomeActivity;
import com.syvonia.sharenow.activity.start.ConsentActivity;
import com.syvonia.sharenow.activity.start.LanguageActivity;
import com.syvonia.sharenow.activity.start.OnboardingActivity;
import com.syvonia.sharenow.activity.start.PermissionActivity;
import com.syvonia.sharenow.activity.start.StartActivity;
import com.syvonia.sharenow.util.PermissionUtilsKt;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.util.Arrays;
import java.util.Collections;

/** Jobs 1-3: the launcher's first-run flow, the language change from home, and the premium screen. */
@RunWith(RobolectricTestRunner.class)
public class StartFlowTest {
    /**
     * Robolectric's application for this test; its shadow records started activities and granted
     * permissions, which grantAll and next read or change through this same context.
     */
    private final Application app = ApplicationProvider.getApplicationContext();

    @Before
    public void freshInstall() {
        // Clearing the store drops the language, onboarding, consent and new-user flags, so the
        // splash routes as on a first launch.
        SharedPrefHelper.clearAll();
    }

    @Test
    public void freshInstallShowsTheSplashThenTheLanguageScreen() {
        StartActivity splash = Robolectric.buildActivity(StartActivity.class).setup().get();
        // Advancing the main looper's clock by three seconds runs any work the splash posted with
        // a delay up to that long, which is where its next screen is started.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
        assertEquals(LanguageActivity.class.getName(), shadowOf(splash).getNextStartedActivity().getComponent().getClassName());
        assertTrue(splash.isFinishing());
    }

    @Test
    public void firstRunGoesFromLanguageThroughOnboardingConsentAndPermissionsToHomeOnce() {
        LanguageActivity language = Robolectric.buildActivity(LanguageActivity.class).setup().get();
        // Continue with no language picked must show a message and start nothing; idle lets the
        // message's view be attached before shows searches the window for it.
        language.findViewById(R.id.btnSelection).performClick();
        idle();
        assertTrue(shows(language.getWindow().getDecorView(), language.getString(R.string.please_select_a_language_first)));
        assertNull(next());
        language.findViewById(R.id.radioBtnSpanish).performClick();
        language.findViewById(R.id.btnSelection).performClick();
        // Picking Spanish stores "es" in the settings store and also in AppCompat's per-app locale
        // list, and both are checked.
        assertEquals("es", SharedPrefHelper.readString(Constants.SELECTED_LANGUAGE));
        assertEquals("es", AppCompatDelegate.getApplicationLocales().toLanguageTags());

        // The onboarding button is checked for Spanish text, so the locale must be in force before
        // open builds that screen.
        Launch.applyAppLocales();    // the system gives the app's resources its language
        OnboardingActivity onboarding = (OnboardingActivity) open().get();
        assertEquals("Siguiente", ((TextView) onboarding.findViewById(R.id.btnContinue)).getText().toString());
        // Three clicks on continue page through onboarding, and the last click starts the consent
        // screen; idle lets each page change settle.
        for (int page = 0; page < 3; page++) {
            onboarding.findViewById(R.id.btnContinue).performClick();
            idle();
        }
        ConsentActivity consent = (ConsentActivity) open().get();
        consent.findViewById(R.id.tv_allow_consent).performClick();
        // The controller is kept so the permission screen can be paused, stopped, restarted and
        // resumed around the trip to system settings.
        ActivityController<? extends Activity> controller = open();
        PermissionActivity permission = (PermissionActivity) controller.get();
        assertNull(next());

        // Allow: the runtime permissions are granted, then the all-files screen is granted and the user comes back.
        allFilesAccess(AppOpsManager.MODE_DEFAULT);
        // With all-files access left at MODE_DEFAULT it is not granted, so after the runtime grant
        // the screen must send the user to the system's all-files page.
        permission.findViewById(R.id.btn_allow).performClick();
        // Robolectric records the requestPermissions call instead of showing a dialog; its code
        // and names are needed to answer it.
        ShadowActivity.PermissionsRequest asked = shadowOf(permission).getLastRequestedPermission();
        assertTrue(Arrays.asList(asked.requestedPermissions).contains(android.Manifest.permission.READ_CONTACTS));
        shadowOf(app).grantPermissions(asked.requestedPermissions);
        // A new int array is all zeros, which is PERMISSION_GRANTED, so every requested permission
        // is reported as granted.
        permission.onRequestPermissionsResult(asked.requestCode, asked.requestedPermissions, new int[asked.requestedPermissions.length]);
        Intent allFiles = next();
        assertEquals(Settings.ACTION_MANAGE_APP_ALL_FILES_ACCESS_PERMISSION, allFiles.getAction());
        // Pausing and stopping mirror leaving for the settings page, and access is switched to
        // allowed while the screen is away, as the user would grant it there.
        controller.pause().stop();
        allFilesAccess(AppOpsManager.MODE_ALLOWED);
        controller.restart();
        // The settings result is delivered and the screen is then resumed, so it can re-check
        // access in either callback before moving on.
        shadowOf(permission).receiveResult(allFiles, Activity.RESULT_OK, null);
        controller.resume();
        idle();

        // The remote welcome value is the app's default, 1: the interstitial (none to show), then home, only once.
        assertEquals(HomeActivity.class.getName(), next().getComponent().getClassName());
        // A second null from next proves home was started only once.
        assertNull(next());
        // With a default of true, this reads false only if the flow stored false for the new-user
        // flag.
        assertFalse(SharedPrefHelper.readBoolean(Constants.IS_NEW_USER, true));
    }

    @Test
    public void theSplashRoutesByTheStoredFlagsAndAReturningUserGoesStraightHome() {
        // Each flag written moves the splash one step on: with a language only it targets
        // onboarding, and once onboarding is visited it targets consent.
        SharedPrefHelper.writeString(Constants.SELECTED_LANGUAGE, "en");
        assertEquals(OnboardingActivity.class.getName(), splashTarget().getComponent().getClassName());
        SharedPrefHelper.writeBoolean(Constants.IS_ONBOARDING_VISITED, true);
        assertEquals(ConsentActivity.class.getName(), splashTarget().getComponent().getClassName());
        SharedPrefHelper.writeBoolean(Constants.IS_CONSENT_AGREE, true);
        SharedPrefHelper.writeBoolean(Constants.IS_NEW_USER, false);
        grantAll();
        // The permission screen is built with the intent the splash produced, so this checks that
        // the splash's route with all permissions granted leads on to home without a click.
        Robolectric.buildActivity(PermissionActivity.class, splashTarget()).setup();
        Intent home = next();
        assertEquals(HomeActivity.class.getName(), home.getComponent().getClassName());
        // Home receives the string "PermissionActivity" under INTENT_TYPE from the permission
        // screen.
        assertEquals("PermissionActivity", home.getStringExtra(Constants.INTENT_TYPE));
    }

    @Test
    public void aNewUserGoesHomeOrToPremiumByTheRemoteWelcomeValue() {
        grantAll();
        // Indexed by value minus one: welcome values 1 and 4 lead home, 2 and 3 lead to premium.
        String[] expected = {HomeActivity.class.getName(), PremiumActivity.class.getName(), PremiumActivity.class.getName(),
                HomeActivity.class.getName()};
        for (int value = 1; value <= 4; value++) {
            // Cleared each round so the user counts as new again; otherwise the earlier round's
            // stored flags would change the route.
            SharedPrefHelper.clearAll();
            // The welcome value is set as a remote-config default under this key, so the
            // permission screen reads 1 to 4 in turn.
            FirebaseRemoteConfig.getInstance().setDefaultsAsync(Collections.singletonMap("MelriRen_welcome_ad_value", value));
            // With all permissions already granted, the permission screen moves on as soon as it
            // is set up, with no click.
            Robolectric.buildActivity(PermissionActivity.class).setup();
            idle();
            assertEquals("welcome value " + value, expected[value - 1], next().getComponent().getClassName());
        }
    }

    @Test
    public void aRefusedPermissionLeadsToTheSettingsPrompt() {
        // All-files access is already allowed, so only the runtime request decides where the
        // screen goes.
        allFilesAccess(AppOpsManager.MODE_ALLOWED);
        PermissionActivity permission = Robolectric.buildActivity(PermissionActivity.class).setup().get();
        permission.findViewById(R.id.btn_allow).performClick();
        ShadowActivity.PermissionsRequest asked = shadowOf(permission).getLastRequestedPermission();
        int[] results = new int[asked.requestedPermissions.length];
        // Denying just the first requested permission is enough to send the user to the app's
        // settings page.
        results[0] = PackageManager.PERMISSION_DENIED;
        permission.onRequestPermissionsResult(asked.requestCode, asked.requestedPermissions, results);
        Intent settings = next();
        assertEquals(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, settings.getAction());
        // The data URI has the form "package:" plus this app's package, which names the page that
        // settings action opens.
        assertEquals("package:" + app.getPackageName(), settings.getDataString());
        assertFalse(permission.isFinishing());
    }

    @Test
    public void backOnEachStepOpensItsExitDialog() {
        // The four first-run screens share one rule: back opens an exit dialog instead of closing
        // the screen.
        for (Class<? extends Activity> step : Arrays.asList(LanguageActivity.class, OnboardingActivity.class,
                ConsentActivity.class, PermissionActivity.class)) {
            Activity activity = Robolectric.buildActivity(step).setup().get();
            activity.onBackPressed();
            Dialog dialog = ShadowDialog.getLatestDialog();
            assertTrue(step.getSimpleName(), dialog != null && dialog.isShowing() && !activity.isFinishing());
            // In this dialog tv_ok keeps the screen open, and on the second pass tv_cancel
            // finishes it.
            dialog.findViewById(R.id.tv_ok).performClick();
            assertFalse(activity.isFinishing());
            activity.onBackPressed();
            ShadowDialog.getLatestDialog().findViewById(R.id.tv_cancel).performClick();
            assertTrue(activity.isFinishing());
        }
    }

    @Test
    public void theHomeDrawerChangesTheLanguageAndTheScreenCloses() {
        // The introduction_shown flag is written to the default preferences, a store separate from
        // SharedPrefHelper's, as a returning user's would be.
        PreferenceManager.getDefaultSharedPreferences(app).edit().putBoolean("introduction_shown", true).commit();
        SharedPrefHelper.writeString(Constants.SELECTED_LANGUAGE, "en");
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        home.findViewById(R.id.btnChangeLanguage).performClick();
        LanguageActivity language = (LanguageActivity) open().get();
        language.findViewById(R.id.radioBtnFrench).performClick();
        language.findViewById(R.id.btnSelection).performClick();
        assertEquals("fr", AppCompatDelegate.getApplicationLocales().toLanguageTags());
        assertEquals("fr", SharedPrefHelper.readString(Constants.SELECTED_LANGUAGE));
        // The language screen finishes and starts nothing, so the user lands back on the home
        // screen beneath it.
        assertTrue(language.isFinishing());
        assertNull(next());
    }

    @Test
    public void premiumShowsTheStoreOffersAnUnpaidPurchaseLeavesAdsOnAndClosingGoesHome() {
        // INTENT_TYPE is set to "PermissionActivity" as the permission screen sends it, and
        // closing then leads home.
        PremiumActivity premium = Robolectric.buildActivity(PremiumActivity.class,
                new Intent(app, PremiumActivity.class).putExtra(Constants.INTENT_TYPE, "PermissionActivity")).setup().get();
        idle();
        assertEquals(3, ((androidx.viewpager.widget.ViewPager) premium.findViewById(R.id.sViewPager)).getAdapter().getCount());
        TextView weekly = premium.findViewById(R.id.btn_subscribe_weekly);
        // Play billing is not available in the test, so no price loads and the weekly label is
        // formatted with "Price unavailable".
        assertEquals(premium.getString(R.string.premium_weekly, "Price unavailable"), weekly.getText().toString());
        weekly.performClick();
        idle();
        // The failed purchase only shows a toast: the pro flag and no-ads stay off and the screen
        // stays open.
        assertEquals("Google Play billing is not available on this device", ShadowToast.getTextOfLatestToast());
        assertFalse(SharedPrefHelper.readBoolean(Constants.IS_PRO_USER));
        assertFalse(AdsManager.getInstance().isEnabledNoAds);
        assertFalse(premium.isFinishing());
        premium.findViewById(R.id.btnClose).performClick();
        assertTrue(premium.isFinishing());
        assertEquals(HomeActivity.class.getName(), next().getComponent().getClassName());
    }

    /**
     * Runs only the work that is already due; unlike idleFor it does not move the looper's clock.
     */
    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** The next screen started, past the system's permission dialogs. */
    private static Intent next() {
        Intent intent;
        // Loops until the intent is not a permission request, or until the queue is empty and the
        // result is null.
        do {
            intent = shadowOf((Application) ApplicationProvider.getApplicationContext()).getNextStartedActivity();
        } while (intent != null && PackageManager.ACTION_REQUEST_PERMISSIONS.equals(intent.getAction()));
        return intent;
    }

    /** Builds and starts the next screen started. */
    private static ActivityController<? extends Activity> open() {
        Intent intent = next();
        try {
            // The class named in the intent's component is built with the same intent so its
            // extras reach it; setup runs create, start and resume.
            return Robolectric.buildActivity(Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class), intent).setup();
        } catch (ClassNotFoundException e) {
            // A class that cannot be found fails the test as an assertion.
            throw new AssertionError(e);
        }
    }

    private static Intent splashTarget() {
        // A new splash is built on each call, so it reads the flags as they stand at that moment.
        Robolectric.buildActivity(StartActivity.class).setup();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
        return next();
    }

    private void grantAll() {
        // isRplusPermission supplies the array of runtime permissions that is granted here.
        shadowOf(app).grantPermissions(PermissionUtilsKt.isRplusPermission());
        allFilesAccess(AppOpsManager.MODE_ALLOWED);
    }

    private void allFilesAccess(int mode) {
        // Robolectric's app-ops shadow stores this mode for the all-files op under this app's uid
        // and package; DEFAULT leaves access ungranted and ALLOWED grants it.
        shadowOf(app.getSystemService(AppOpsManager.class))
                .setMode(AppOpsManager.OPSTR_MANAGE_EXTERNAL_STORAGE, Process.myUid(), app.getPackageName(), mode);
    }

    private static boolean shows(View view, String text) {
        // contentEquals compares characters, so styled or spanned text matches as well as a plain
        // String.
        if (view instanceof TextView && text.contentEquals(((TextView) view).getText())) return true;
        // Depth-first search: views that are not groups have no children to visit, so the loop
        // condition stops at them.
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            if (shows(((ViewGroup) view).getChildAt(i), text)) return true;
        }
        return false;
    }
}
