package com.syvonia.sharenow;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatDelegate;
import androidx.test.core.app.ApplicationProvider;

import org.junit.Test;
import org.junit.runner.JUnitCore;
import org.junit.runner.Result;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowStatFs;

import java.io.File;
import java.io.FileOutputStream;
import java.time.Duration;
import java.util.List;

/**
 * The program's start: launches the manifest's launcher activity under Robolectric, lets it run for a few
 * seconds, follows the screens it opens, prints the texts each one shows and saves each as a PNG under
 * target/screens/. Run by `mvn -q test-compile exec:exec@launch` (see README.md); -Dlaunch="key=value;..." sets
 * options: click=a,b,... taps, in turn, the view whose text or id name matches on the screen then shown;
 * screens=N (12) and seconds=N (5) bound the run; receive=true or send=files (with storage, device, bind, peer, port)
 * run it as one of two phones instead (Phone.start); drive=backup,restore (with account, drive_folder) walks through
 * the Google Drive backup and restore instead (GoogleDrive.start); clone=messages,calls,contacts backs those up on
 * the phone-clone screen and restores them into an empty phone instead (Clone.start).
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class Launch {
    public static void main(String[] args) {
        for (String option : System.getProperty("launch", "").split(";")) {
            if (option.contains("=")) {
                System.setProperty(option.substring(0, option.indexOf('=')).trim(), option.substring(option.indexOf('=') + 1));
            }
        }
        Result result = new JUnitCore().run(Launch.class);
        result.getFailures().forEach(f -> System.out.println(f.getTrace()));
        System.exit(result.wasSuccessful() ? 0 : 1);
    }

    @Test
    public void start() throws Exception {
        android.content.Context context = ApplicationProvider.getApplicationContext();
        DeviceProviders.register();
        if (Phone.start()) { // one of two phones (README, "A second phone")
            return;
        }
        if (GoogleDrive.start()) { // README, "Google Drive"
            return;
        }
        if (Clone.start()) { // README, "Contacts, messages and calls"
            return;
        }
        phoneContent();
        if (Boolean.getBoolean("allow")) { // the user allows each permission the app asks for
            shadowOf((android.app.Application) context).grantPermissions(context.getPackageManager()
                    .getPackageInfo(context.getPackageName(), android.content.pm.PackageManager.GET_PERMISSIONS).requestedPermissions);
        }
        Intent intent = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER).setPackage(context.getPackageName());
        List<ResolveInfo> launchers = context.getPackageManager().queryIntentActivities(intent, 0);
        intent.setClassName(context, launchers.get(0).activityInfo.name);
        File dir = new File("target/screens");
        dir.mkdirs();
        List<String> clicks = new java.util.ArrayList<>(java.util.Arrays.asList(System.getProperty("click", "").split(",")));
        clicks.removeIf(String::isEmpty);
        Activity activity = null;
        for (int screen = 1; screen <= Integer.getInteger("screens", 12); screen++) {
            if (intent != null) {
                applyAppLocales();
                Class<? extends Activity> type = Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
                activity = Robolectric.buildActivity(type, intent).setup().get();
            } else if (activity != null && !clicks.isEmpty()) {
                View target = find(activity.getWindow().getDecorView(), clicks.remove(0));
                System.out.println("-- tap " + (target == null ? "(nothing matches)" : idName(target)));
                if (target != null) {
                    target.performClick();
                }
            } else {
                break;
            }
            // The step's seconds pass on the phone's clock and in real time alike, so that work a tap or a screen
            // starts on another thread ends before the next step, as on a phone.
            long start = System.currentTimeMillis();
            for (long ms = 50; ms <= 1000 * Long.getLong("seconds", 5); ms += 50) {
                shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
                Thread.sleep(Math.max(0, start + ms - System.currentTimeMillis()));
            }
            System.out.println("== Screen " + screen + ": " + activity.getClass().getName());
            View root = activity.getWindow().getDecorView();
            print(root);
            if (root.getWidth() > 0 && root.getHeight() > 0) {
                Bitmap bitmap = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
                root.draw(new Canvas(bitmap));
                File png = new File(dir, screen + "-" + activity.getClass().getSimpleName() + ".png");
                try (FileOutputStream out = new FileOutputStream(png)) {
                    bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
                }
                System.out.println("   saved " + png.getPath());
            }
            intent = shadowOf(activity).getNextStartedActivity();
        }
    }

    /** As the phone's system does, gives the app's resources the app's own language (AppCompatDelegate.setApplicationLocales). */
    static void applyAppLocales() {
        if (!AppCompatDelegate.getApplicationLocales().isEmpty())
            RuntimeEnvironment.setQualifiers("+" + AppCompatDelegate.getApplicationLocales().get(0).getLanguage());
    }

    private static String idName(View view) {
        try {
            return view.getResources().getResourceEntryName(view.getId());
        } catch (android.content.res.Resources.NotFoundException e) {
            return "";
        }
    }

    /** The shown view whose text or id name is the given one, the first in the tree. */
    static View find(View view, String name) {
        if (view.getVisibility() != View.VISIBLE) {
            return null;
        }
        if ((view instanceof TextView && name.contentEquals(((TextView) view).getText()))
                || name.equals(idName(view))) {
            return view;
        }
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            View found = find(((ViewGroup) view).getChildAt(i), name);
            if (found != null) {
                return found;
            }
        }
        return null;
    }

    /** The phone's own content: a few files in its storage, a contact, a message and a call. */
    static void phoneContent() throws Exception {
        File storage = android.os.Environment.getExternalStorageDirectory();
        String[] files = {"DCIM/Camera/beach.jpg", "DCIM/Camera/beach-copy/beach.jpg", "Movies/trip.mp4", "Music/song.mp3", "Documents/notes.txt"};
        for (String name : files) {
            File file = new File(storage, name);
            file.getParentFile().mkdirs();
            try (FileOutputStream out = new FileOutputStream(file)) {
                out.write(("content of " + file.getName()).getBytes());
            }
        }
        // The storage figures that the phone's system gives, those of the disk that holds its storage root, for the
        // root and for the data partition, which the same phone's storage shares.
        for (File root : new File[] {storage, android.os.Environment.getDataDirectory()}) {
            ShadowStatFs.registerStats(root, (int) (storage.getTotalSpace() / ShadowStatFs.BLOCK_SIZE),
                    (int) (storage.getFreeSpace() / ShadowStatFs.BLOCK_SIZE), (int) (storage.getUsableSpace() / ShadowStatFs.BLOCK_SIZE));
        }
        DeviceProviders.addContact("Ann Lee", "+15550100");
        DeviceProviders.addSms("+15550100", "See you at six", android.provider.Telephony.Sms.MESSAGE_TYPE_INBOX, System.currentTimeMillis());
        DeviceProviders.addCall("+15550100", android.provider.CallLog.Calls.INCOMING_TYPE, 42, System.currentTimeMillis());
    }

    static void print(View view) {
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            System.out.println("   " + ((TextView) view).getText());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                print(((ViewGroup) view).getChildAt(i));
            }
        }
    }
}
