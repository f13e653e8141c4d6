package com.syvonia.sharenow.util;

import android.app.Activity;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.os.Build;
import android.preference.PreferenceManager;
import android.view.View;

import androidx.core.content.ContextCompat;

import com.google.android.material.snackbar.Snackbar;
import com.melriren.common.ads.AdsManager;
import com.ralrivex.sharenow.BuildConfig;
import com.syvonia.share.now.R;
import com.syvonia.sharenow.activity.WebShareActivity;
import com.syvonia.sharenow.database.AccessDatabase;
import com.syvonia.sharenow.object.NetworkDevice;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;
import java.util.UUID;
import java.util.concurrent.atomic.AtomicInteger;

import static com.syvonia.sharenow.util.PermissionUtilsKt.isAllPermissionGranted;

/**
 * App-wide helpers: this phone's identity, preferences, the database, notification ids and
 * flags, size and time texts, and the store and share links.
 */
public class AppUtils {
    public static final String PREF_DEVICE_SERIAL = "device_serial";
    public static final String PREF_DEVICE_NAME = "device_name";

    /**
     * The direction of the latest send or receive: "To" (sending) or "From" (receiving).
     */
    public static String action = "";

    private static final AtomicInteger sUniqueNumber = new AtomicInteger((int) (System.currentTimeMillis() / 1000 % 1000000000));

    public static SharedPreferences getDefaultPreferences(Context context) {
        return PreferenceManager.getDefaultSharedPreferences(context);
    }

    public static AccessDatabase getDatabase(Context context) {
        return AccessDatabase.getInstance(context);
    }

    /**
     * This install's id, kept in the settings: made once at random unless the setting was given.
     */
    public static synchronized String getDeviceSerial(Context context) {
        SharedPreferences preferences = getDefaultPreferences(context);
        String serial = preferences.getString(PREF_DEVICE_SERIAL, null);
        if (serial == null) {
            serial = UUID.randomUUID().toString();
            preferences.edit().putString(PREF_DEVICE_SERIAL, serial).apply();
        }
        return serial;
    }

    /**
     * This phone as other phones see it; the nickname is the one set in the profile.
     */
    public static NetworkDevice getLocalDevice(Context context) {
        NetworkDevice device = new NetworkDevice(getDeviceSerial(context));
        device.nickname = getDefaultPreferences(context).getString(PREF_DEVICE_NAME, Build.MODEL);
        device.brand = Build.BRAND;
        device.model = Build.MODEL;
        device.versionName = BuildConfig.VERSION_NAME;
        device.versionCode = BuildConfig.VERSION_CODE;
        device.lastUsageTime = System.currentTimeMillis();
        return device;
    }

    /**
     * Flags for the app's PendingIntents: the extras are refreshed and fixed.
     */
    public static int getPendingIntent() {
        return PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE;
    }

    /**
     * A new number on each call, for notification ids and request codes.
     */
    public static int getUniqueNumber() {
        return sUniqueNumber.incrementAndGet();
    }

    public static int getValidNotificationIcon() {
        return R.drawable.ic_notification;
    }

    public static void startForegroundService(Context context, Intent intent) {
        ContextCompat.startForegroundService(context, intent);
    }

    /**
     * Opens the "connect to PC" screen.
     */
    public static void startWebShareActivity(Activity activity, boolean startNow, boolean fromDrawer) {
        activity.startActivity(new Intent(activity, WebShareActivity.class)
                .putExtra("extraStartNow", startNow)
                .putExtra("extraFromDrawer", fromDrawer));
    }

    /**
     * True when every permission that the app needs to run is held.
     */
    public static boolean checkRunningConditions(Activity activity) {
        return isAllPermissionGranted(activity);
    }

    /**
     * 1024-based, two decimals above a kilobyte, e.g. "1.50 GB".
     */
    public static String bytesToString(long bytes) {
        if (bytes < 1024)
            return bytes + " B";
        String[] units = {"KB", "MB", "GB", "TB"};
        double value = bytes;
        int unit = -1;
        while (value >= 1024 && unit < units.length - 1) {
            value /= 1024;
            unit++;
        }
        return String.format(Locale.US, "%.2f %s", value, units[unit]);
    }

    /**
     * E.g. 3725 gives "1 Hr 2 Min 5 Sec"; zero parts before the first non-zero one are left out.
     */
    public static String convertSecondsToHMS(long seconds) {
        long hours = seconds / 3600, minutes = seconds % 3600 / 60;
        StringBuilder builder = new StringBuilder();
        if (hours > 0)
            builder.append(hours).append(" Hr ");
        if (hours > 0 || minutes > 0)
            builder.append(minutes).append(" Min ");
        return builder.append(seconds % 60).append(" Sec").toString();
    }

    /**
     * The name of today's folder under "Fast Share"; it sorts by date.
     */
    public static String currentDate() {
        return new SimpleDateFormat("yyyy-MM-dd", Locale.US).format(new Date());
    }

    public static void showSnackBarWithGravity(View view, String message) {
        Snackbar.make(view, message, Snackbar.LENGTH_SHORT).setAnchorView(view).show();
    }

    public static <T> T quickAction(T holder, QuickActions<T> quickActions) {
        quickActions.onQuickActions(holder);
        return holder;
    }

    public static void resetInterstitialCounter() {
        AdsManager.getInstance().countIntersitial = 0;
    }

    public static void rateUs(Activity activity) {
        view(activity, "https://play.google.com/store/apps/details?id=" + activity.getPackageName());
    }

    public static void moreApps(Activity activity) {
        view(activity, "https://play.google.com/store/apps/developer?id=Example+Developer");
    }

    public static void privacy(Activity activity) {
        view(activity, "https://policy.example/privacy-policy/");
    }

    public static void shareApp(Activity activity) {
        Intent sendIntent = new Intent(Intent.ACTION_SEND)
                .putExtra(Intent.EXTRA_TEXT, "Share\nApp Link\nhttps://play.google.com/store/apps/details?id="
                        + activity.getPackageName())
                .putExtra(Intent.EXTRA_SUBJECT, activity.getString(R.string.text_appName))
                .setType("text/plain");
        activity.startActivity(Intent.createChooser(sendIntent, "Share"));
    }

    /**
     * No app to open the link is not an error.
     */
    private static void view(Activity activity, String url) {
        try {
            activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url))
                    .addFlags(Intent.FLAG_ACTIVITY_NEW_DOCUMENT | Intent.FLAG_ACTIVITY_NEW_TASK));
        } catch (Exception ignored) {
        }
    }

    public interface QuickActions<T> {
        void onQuickActions(T holder);
    }
}
