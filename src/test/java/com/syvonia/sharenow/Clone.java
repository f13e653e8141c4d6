package com.syvonia.sharenow;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.role.RoleManager;
import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;
import android.os.Environment;
import android.provider.CallLog;
import android.provider.ContactsContract;
import android.provider.Telephony;
import android.view.View;

import com.syvonia.share.now.R;
import com.syvonia.sharenow.activity.clone.NewContentSharingActivity;
import com.syvonia.sharenow.activity.home.HomeActivity;
import com.syvonia.sharenow.activity.home.MainActivity;
import com.syvonia.sharenow.util.AppUtils;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowTelephony;

import java.io.File;
import java.nio.file.Files;
import java.util.Map;

/**
 * The start command's backup mode (README, "Contacts, messages and calls"): clone=messages,calls,contacts ticks the
 * phone-clone screen's rows in that order on a set-up phone holding three contacts (one with two numbers), three
 * messages and three calls, and prints the backups written. The new phone then gets them as a transfer leaves them
 * (in Fast Share/<today>), with empty contacts, messages and call log, and restores them as its user would: the
 * contacts from the received files' screen, the messages and calls from the second home's restore card. With
 * allow=true the user agrees on the role screen that asks for the default SMS app and on the one that hands it back.
 */
public final class Clone {
    private static final String MESSAGING = "com.android.messaging";

    private Clone() {
    }

    static boolean start() throws Exception {
        String order = System.getProperty("clone");
        if (order == null)
            return false;
        Phone.setUp(null, null, null, null, null);
        ShadowTelephony.ShadowSms.setDefaultSmsPackage(MESSAGING);
        DeviceProviders.addContact("Ann Lee", "+15550100", "+15550109");
        DeviceProviders.addContact("Bo Chen", "+15550101");
        DeviceProviders.addContact("Cy Diaz", "+15550102");
        for (int i = 0; i < 3; i++) {
            DeviceProviders.addSms("+1555010" + i, "Message " + (i + 1), Telephony.Sms.MESSAGE_TYPE_INBOX, 1700000000000L + i * 60000);
            DeviceProviders.addCall("+1555010" + i, CallLog.Calls.INCOMING_TYPE, 30 + i, 1700000000000L + i * 60000);
        }
        printPhone();

        Activity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        home.findViewById(R.id.cardCloneData).performClick();
        Activity clone = Robolectric.buildActivity(NewContentSharingActivity.class, shadowOf(home).getNextStartedActivity()).setup().get();
        Phone.run(2000, () -> false);
        Map<String, Integer> rows = Map.of("messages", R.id.view_messages, "calls", R.id.view_calls, "contacts", R.id.iv_contacts_check);
        for (String row : order.split(",")) {
            System.out.println("-- tick " + row);
            for (int tap = row.equals("contacts") ? 2 : 1; tap > 0; tap--) { // the contacts row's first tap fetches them
                clone.findViewById(rows.get(row)).performClick();
                Phone.run(3000, () -> false);
            }
        }
        System.out.println("== Screen: " + clone.getClass().getName());
        Launch.print(clone.getWindow().getDecorView());
        File backups = new File(Environment.getExternalStorageDirectory(), "Fast Share/Backup");
        File received = new File(Environment.getExternalStorageDirectory(), "Fast Share/" + AppUtils.currentDate());
        received.mkdirs();
        for (File file : backups.listFiles()) {
            System.out.println("-- backup " + file.getName() + ": " + new String(Files.readAllBytes(file.toPath())).replaceAll("\\s+", " "));
            Files.move(file.toPath(), new File(received, file.getName()).toPath());
        }

        System.out.println("-- the new phone: empty contacts, messages and call log, the backups received");
        DeviceProviders.register();
        Activity files = Robolectric.buildActivity(NewContentSharingActivity.class,
                new Intent().putExtra("history", true).putExtra("date", AppUtils.currentDate())).setup().get();
        Phone.run(3000, () -> false);
        files.findViewById(R.id.view_contacts_history).performClick();
        Phone.run(1000, () -> false);
        restore(files, "Contact_backup.json");

        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        Phone.run(2000, () -> false);
        main.findViewById(R.id.smsRestoreBtn).performClick();
        Phone.run(1000, () -> false);
        for (String name : received.list())
            if (!name.startsWith("Contact_"))
                restore(main, name);
        printPhone();
        Phone.tearDown();
        return true;
    }

    /** Taps Restore on the shown row titled name, answers the role screens as the user agreeing (allow=true). */
    private static void restore(Activity activity, String name) throws Exception {
        System.out.println("-- restore " + name);
        ((View) Launch.find(activity.getWindow().getDecorView(), name).getParent()).findViewById(R.id.btn_restore).performClick();
        for (long end = System.currentTimeMillis() + 10000; System.currentTimeMillis() < end; Phone.run(200, () -> false)) {
            Intent intent = shadowOf(activity).getNextStartedActivity();
            if (intent == null || !Boolean.getBoolean("allow"))
                continue;
            if (RoleManager.ACTION_REQUEST_ROLE.equals(intent.getAction())) {
                ShadowTelephony.ShadowSms.setDefaultSmsPackage(activity.getPackageName());
                shadowOf(activity).receiveResult(intent, Activity.RESULT_OK, new Intent());
            } else if (Telephony.Sms.Intents.ACTION_CHANGE_DEFAULT.equals(intent.getAction())) {
                ShadowTelephony.ShadowSms.setDefaultSmsPackage(intent.getStringExtra(Telephony.Sms.Intents.EXTRA_PACKAGE_NAME));
            }
            System.out.println("-- " + intent.getAction() + ": the default SMS app is " + Telephony.Sms.getDefaultSmsPackage(activity));
        }
    }

    private static void printPhone() {
        print("contacts", ContactsContract.Contacts.CONTENT_URI, ContactsContract.Contacts._ID, ContactsContract.Contacts.DISPLAY_NAME);
        print("phone numbers", ContactsContract.CommonDataKinds.Phone.CONTENT_URI, ContactsContract.CommonDataKinds.Phone.CONTACT_ID,
                ContactsContract.CommonDataKinds.Phone.NUMBER);
        print("messages", Telephony.Sms.CONTENT_URI, Telephony.Sms.ADDRESS, Telephony.Sms.BODY);
        print("calls", CallLog.Calls.CONTENT_URI, CallLog.Calls.NUMBER, CallLog.Calls.DURATION);
    }

    private static void print(String what, Uri uri, String... columns) {
        System.out.println("-- " + what + " on the phone:");
        try (Cursor cursor = RuntimeEnvironment.getApplication().getContentResolver().query(uri, columns, null, null, null)) {
            while (cursor.moveToNext())
                System.out.println("   " + cursor.getString(0) + " | " + cursor.getString(1));
        }
    }
}
