/*
 * Tests backing up contacts, messages and the call log on one simulated phone and restoring them
 * on another. Before each test, DeviceProviders registers the provider data, permissions are
 * granted and a messaging package is set as the default SMS app. The tests seed rows, tick items
 * on the sharing screen and wait for files to appear in the backup folder. They then call register
 * again to stand for the second phone, press the Restore button on a listed file and compare the
 * provider rows with the ones read before the backup. Waits idle the main looper in 100 ms steps,
 * because the screens do their work in the background.
 */
package com.syvonia.sharenow;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.role.RoleManager;
import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;
import android.os.Environment;
import android.os.Looper;
import android.preference.PreferenceManager;
import android.provider.CallLog;
import android.provider.ContactsContract;
import android.provider.ContactsContract.CommonDataKinds.Phone;
import android.provider.Telephony;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;


import com.melriren.common.SharedPrefHelper;
import com.syvonia.share.now.R;
import com.syvonia.sharenow.activity.clone.NewContentSharingActivity;
import com.syvonia.sharenow.activity.home.MainActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowTelephony;

import java.io.File;
import java.io.FileOutputStream;
import java.nio.file.Files;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

/** Job 10: back up contacts, messages and the call log to files and restore them into the phone. */
@RunWith(RobolectricTestRunner.class)
public class BackupRestoreTest {
    /**
     * Starts as the default SMS app; the restore is expected to save it and later hand the role
     * back to it.
     */
    private static final String MESSAGING = "com.android.messaging";
    /**
     * Backup files are expected under this folder; backup() watches it for a name prefix.
     */
    private final File backups = new File(Environment.getExternalStorageDirectory(), "Fast Share/Backup");

    @Before
    public void phone() throws Exception {
        // Each test starts from a cleared helper store and forgotten file provider roots, before
        // anything is registered.
        SharedPrefHelper.clearAll();
        DeviceProviders.forgetFileProviderRoots();
        // commit() writes synchronously, so the flag is set before any screen starts.
        PreferenceManager.getDefaultSharedPreferences(RuntimeEnvironment.getApplication()).edit().putBoolean("introduction_shown", true).commit();
        DeviceProviders.register();
        // Grants the contacts and call log read/write permissions and SMS read permission that the
        // backups and restores use.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_CONTACTS, Manifest.permission.WRITE_CONTACTS,
                Manifest.permission.READ_CALL_LOG, Manifest.permission.WRITE_CALL_LOG, Manifest.permission.READ_SMS);
        ShadowTelephony.ShadowSms.setDefaultSmsPackage(MESSAGING);
        // Cleared here as well as after each test, because the list is static.
        MainActivity.smsList.clear();
    }

    @After
    public void forgetTheBackups() {
        MainActivity.smsList.clear();    // static: the second home's list outlives the test
    }

    @Test
    public void contactsAreBackedUpForCloningAndRestoredFromTheReceivedFile() throws Exception {
        // Two numbers for one contact plus one for the other gives three phone rows, the count the
        // restore waits for.
        DeviceProviders.addContact("Ann Lee", "+15550100", "+15550109");    // every number of a contact is kept
        DeviceProviders.addContact("Bo Chen", "+15550101");
        // Keeping contact_id in the snapshot means the restored rows must match in grouping and
        // order as well as in numbers.
        List<String> before = rows(Phone.CONTENT_URI, "contact_id", Phone.NUMBER, Phone.TYPE);
        NewContentSharingActivity clone = Robolectric.buildActivity(NewContentSharingActivity.class).setup().get();
        // With a condition that is never true, this simply runs the looper for the full 2 seconds.
        idle(() -> false, 2);
        clone.findViewById(R.id.iv_contacts_check).performClick();
        File file = backup("Contact_backup");
        clone.findViewById(R.id.iv_contacts_check).performClick();    // fetched unticked: tick the row
        drain(clone);
        // The summary screen is started for a result, and the next line answers it with RESULT_OK.
        clone.findViewById(R.id.tv_ok).performClick();     // the summary screen answers "clone"
        shadowOf(clone).receiveResult(shadowOf(clone).getNextStartedActivityForResult().intent, Activity.RESULT_OK, new Intent());
        idle(() -> false, 1);
        // The history screen opened by restoreReceivedContacts lists this dated folder, which is
        // chosen by its date extra.
        File received = new File(Environment.getExternalStorageDirectory(), "Fast Share/01 Jan 2025/Contact_backup.json");
        received.getParentFile().mkdirs();
        Files.copy(file.toPath(), received.toPath());

        // The assertions below rely on the providers holding only the restored rows after this
        // call.
        DeviceProviders.register();    // the other phone
        restoreReceivedContacts();
        idle(() -> rows(Phone.CONTENT_URI, "contact_id").size() == 3, 10);
        assertEquals(before, rows(Phone.CONTENT_URI, "contact_id", Phone.NUMBER, Phone.TYPE));
        assertEquals(List.of("Ann Lee", "Bo Chen"), rows(ContactsContract.Contacts.CONTENT_URI, "display_name"));
    }

    @Test
    public void aReceivedContactWhoseEmailHasNoTypeIsRestoredWithTheOthers() throws Exception {
        File received = new File(Environment.getExternalStorageDirectory(), "Fast Share/01 Jan 2025/Contact_backup.json");
        received.getParentFile().mkdirs();
        // The first contact has an email with no type field; the restore must still bring back
        // both contacts.
        Files.write(received.toPath(), ("{\"contacts\":[{\"contactModel\":{\"displayName\":\"Ann Lee\",\"phoneNumberList\":[{\"phoneNumber\":\"+15550100\",\"phoneType\":\"Mobile\"}]},"
                + "\"emails\":[{\"email\":\"ann@example.com\"}],\"groups\":{}},"
                + "{\"contactModel\":{\"displayName\":\"Bo Chen\",\"phoneNumberList\":[{\"phoneNumber\":\"+15550101\",\"phoneType\":\"Mobile\"}]},\"groups\":{}}]}").getBytes());
        restoreReceivedContacts();
        idle(() -> rows(ContactsContract.Contacts.CONTENT_URI, "display_name").size() == 2, 10);
        assertEquals(List.of("Ann Lee", "Bo Chen"), rows(ContactsContract.Contacts.CONTENT_URI, "display_name"));
    }

    @Test
    public void messagesAreRestoredAsTheDefaultSmsAppWhichIsHandedBack() throws Exception {
        DeviceProviders.addSms("+15550100", "See you at six", Telephony.Sms.MESSAGE_TYPE_INBOX, 1700000000000L);
        DeviceProviders.addSms("+15550101", "On my way", Telephony.Sms.MESSAGE_TYPE_SENT, 1700000005000L);
        String[] columns = {"address", "body", "type", "date", "date_sent", "read"};
        List<String> before = rows(Telephony.Sms.CONTENT_URI, columns);
        // The screen is built inline and only its messages item is ticked, which should write a
        // single Sms_ backup.
        Robolectric.buildActivity(NewContentSharingActivity.class).setup().get().findViewById(R.id.view_messages).performClick();
        File file = backup("Sms_");

        DeviceProviders.register();
        MainActivity home = secondHome();
        restoreButton(home, file.getName()).performClick();
        // Tapping Restore stores the current default SMS package before asking for the role.
        assertEquals(MESSAGING, SharedPrefHelper.readString("Default Sms App"));
        Intent askRole = shadowOf(home).getNextStartedActivityForResult().intent;
        assertEquals(RoleManager.ACTION_REQUEST_ROLE, askRole.getAction());
        // The app becomes the default before the role result arrives, which is what lets it write
        // the messages.
        ShadowTelephony.ShadowSms.setDefaultSmsPackage(home.getPackageName());     // the user lets the app take the role
        shadowOf(home).receiveResult(askRole, Activity.RESULT_OK, new Intent());
        idle(() -> rows(Telephony.Sms.CONTENT_URI, "_id").size() == 2, 10);
        assertEquals(before, rows(Telephony.Sms.CONTENT_URI, columns));
        // After the restore the app is expected to ask for the default SMS role to go back to the
        // saved package.
        Intent handBack = shadowOf(home).getNextStartedActivity();
        assertEquals(Telephony.Sms.Intents.ACTION_CHANGE_DEFAULT, handBack.getAction());
        assertEquals(MESSAGING, handBack.getStringExtra(Telephony.Sms.Intents.EXTRA_PACKAGE_NAME));
    }

    @Test
    public void messagesAndCallsTickedBeforeContactsKeepTheirBackups() throws Exception {
        DeviceProviders.addContact("Ann Lee", "+15550100");
        DeviceProviders.addSms("+15550100", "See you at six", Telephony.Sms.MESSAGE_TYPE_INBOX, 1700000000000L);
        DeviceProviders.addCall("+15550100", CallLog.Calls.INCOMING_TYPE, 42, 1700000000000L);
        NewContentSharingActivity clone = Robolectric.buildActivity(NewContentSharingActivity.class).setup().get();
        clone.findViewById(R.id.view_messages).performClick();
        clone.findViewById(R.id.view_calls).performClick();
        // Both files must exist before contacts are ticked, so the check below shows that ticking
        // contacts leaves them in place.
        File sms = backup("Sms_"), calls = backup("Call_");
        clone.findViewById(R.id.iv_contacts_check).performClick();
        backup("Contact_backup");
        assertTrue(sms.isFile());
        assertTrue(calls.isFile());
    }

    @Test
    public void theCallLogIsBackedUpAndRestored() throws Exception {
        DeviceProviders.addCall("+15550100", CallLog.Calls.INCOMING_TYPE, 42, 1700000000000L);
        DeviceProviders.addCall("+15550102", CallLog.Calls.MISSED_TYPE, 0, 1700000009000L);
        String[] columns = {"number", "type", "duration", "date"};
        List<String> before = rows(CallLog.Calls.CONTENT_URI, columns);
        Robolectric.buildActivity(NewContentSharingActivity.class).setup().get().findViewById(R.id.view_calls).performClick();
        File file = backup("Call_");

        DeviceProviders.register();
        restoreButton(secondHome(), file.getName()).performClick();
        idle(() -> rows(CallLog.Calls.CONTENT_URI, "_id").size() == 2, 10);
        assertEquals(before, rows(CallLog.Calls.CONTENT_URI, columns));
    }

    @Test
    public void aBackupFileThatDoesNotParseRestoresNothing() throws Exception {
        // Writes the same truncated JSON under both prefixes, so neither file parses.
        backups.mkdirs();
        for (String name : new String[]{"Sms_broken.json", "Call_broken.json"}) {
            try (FileOutputStream out = new FileOutputStream(new File(backups, name))) {
                out.write("{\"messages\": [ {\"address\": ".getBytes());
            }
        }
        MainActivity home = secondHome();
        restoreButton(home, "Sms_broken.json").performClick();
        restoreButton(home, "Call_broken.json").performClick();
        idle(() -> false, 2);
        // A message file that cannot be parsed must not lead to a request for the SMS role.
        assertNull(shadowOf(home).getNextStartedActivityForResult());    // no role asked for
        assertTrue(rows(Telephony.Sms.CONTENT_URI, "_id").isEmpty());
        assertTrue(rows(CallLog.Calls.CONTENT_URI, "_id").isEmpty());
    }

    /** The second home with its "restore messages" card tapped: the list of backup files. */
    /** Opens the files received on 01 Jan 2025 and restores their Contact_backup.json. */
    private static void restoreReceivedContacts() throws InterruptedException {
        // The history extras make the sharing screen list received files, not the phone's own
        // data.
        NewContentSharingActivity history = Robolectric.buildActivity(NewContentSharingActivity.class,
                new Intent().putExtra("history", true).putExtra("date", "01 Jan 2025")).setup().get();
        // Gives the history screen 3 seconds to load its list before the contacts entry is tapped.
        idle(() -> false, 3);
        history.findViewById(R.id.view_contacts_history).performClick();
        idle(() -> false, 1);
        restoreButton(history, "Contact_backup.json").performClick();
    }

    private static MainActivity secondHome() throws InterruptedException {
        // Builds a fresh home screen, as on the second phone, with the default preference flag
        // already set.
        MainActivity home = Robolectric.buildActivity(MainActivity.class).setup().get();
        idle(() -> false, 2);
        View restore = home.findViewById(R.id.smsRestoreBtn);
        // isShown also requires every ancestor to be visible, so this fails if the card is hidden.
        assertTrue(restore.isShown());
        restore.performClick();
        idle(() -> false, 1);
        // Clears the screens the home started, so later checks see only what the restore itself
        // starts.
        drain(home);
        return home;
    }

    /** Forgets the screens asked for so far (the start's permission request). */
    private static void drain(Activity activity) {
        while (shadowOf(activity).getNextStartedActivity() != null || shadowOf(activity).getNextStartedActivityForResult() != null) ;
    }

    /** Waits for the backup file whose name starts with prefix. */
    private File backup(String prefix) throws InterruptedException {
        // listFiles returns null while the folder does not exist, so that case counts as not
        // written yet.
        BooleanSupplier written = () -> backups.listFiles() != null && List.of(backups.list()).stream().anyMatch(n -> n.startsWith(prefix));
        idle(written, 10);
        assertTrue(written.getAsBoolean());
        // listFiles gives no order, so if several names share the prefix, any of them may be
        // returned.
        return List.of(backups.listFiles()).stream().filter(f -> f.getName().startsWith(prefix)).findFirst().get();
    }

    /** The Restore button of the shown list row titled name. */
    private static View restoreButton(Activity activity, String name) {
        // Searches only views that are shown, so an off-screen row with the same title is not
        // matched.
        View title = find(activity.getWindow().getDecorView(), name);
        assertNotNull(name, title);
        // Assumes the title and its Restore button share the same parent view.
        return ((View) title.getParent()).findViewById(R.id.btn_restore);
    }

    private static View find(View view, String text) {
        // A hidden view ends the search of its whole subtree.
        if (!view.isShown()) return null;
        if (view instanceof TextView && text.contentEquals(((TextView) view).getText())) return view;
        // Depth-first, returning the first match in child order.
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            View found = find(((ViewGroup) view).getChildAt(i), text);
            if (found != null) return found;
        }
        return null;
    }

    /** The provider's rows, each as its values joined by "|", in the provider's order. */
    private static List<String> rows(Uri uri, String... columns) {
        List<String> rows = new ArrayList<>();
        // Null selection and sort order, so rows come back in the provider's own order.
        try (Cursor cursor = RuntimeEnvironment.getApplication().getContentResolver().query(uri, columns, null, null, null)) {
            while (cursor.moveToNext()) {
                StringBuilder row = new StringBuilder();
                // A null value appears as "null"; for example, the columns type and duration of a
                // missed call with 0 seconds give "3|0".
                for (int i = 0; i < columns.length; i++) row.append(i == 0 ? "" : "|").append(cursor.getString(i));
                rows.add(row.toString());
            }
        }
        return rows;
    }

    private static void idle(BooleanSupplier until, int seconds) throws InterruptedException {
        // Runs at most seconds × 10 rounds, stopping early once until is true, and never fails by
        // itself.
        for (int i = 0; i < seconds * 10 && !until.getAsBoolean(); i++) {
            // Advances the looper's clock by 100 ms, so delayed posts become due as well as
            // immediate ones.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            Thread.sleep(100);
        }
    }
}
