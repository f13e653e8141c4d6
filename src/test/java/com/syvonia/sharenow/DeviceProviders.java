package com.syvonia.sharenow;

import android.content.ContentResolver;
import android.content.ContentValues;
import android.net.Uri;
import android.provider.CallLog;
import android.provider.ContactsContract;
import android.provider.ContactsContract.CommonDataKinds.Phone;
import android.provider.ContactsContract.CommonDataKinds.StructuredName;
import android.provider.MediaStore;
import android.provider.Telephony;

import com.android.providers.contacts.CallLogProvider;
import com.android.providers.contacts.ContactsProvider;
import com.android.providers.media.MediaProvider;
import com.android.providers.telephony.SmsProvider;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

/**
 * The phone's part under Robolectric: registers the stand-in system providers of stubs/com/android/providers under
 * their system authorities (MediaStore, contacts, SMS, call log). Call register() once per test (Robolectric forgets
 * providers between tests) and in the start command, before the app reads them. Media rows follow the files under
 * Environment.getExternalStorageDirectory(); the add* methods put rows into the others.
 */
public final class DeviceProviders {
    private DeviceProviders() {
    }

    public static void register() {
        Robolectric.setupContentProvider(MediaProvider.class, MediaStore.AUTHORITY);
        Robolectric.setupContentProvider(ContactsProvider.class, ContactsContract.AUTHORITY);
        Robolectric.setupContentProvider(SmsProvider.class, Telephony.Sms.CONTENT_URI.getAuthority());
        Robolectric.setupContentProvider(CallLogProvider.class, CallLog.AUTHORITY);
    }

    /** FileProvider keeps the storage roots of the first test in a static cache, while each test has its own storage. */
    public static void forgetFileProviderRoots() throws ReflectiveOperationException {
        java.lang.reflect.Field roots = androidx.core.content.FileProvider.class.getDeclaredField("sCache");
        roots.setAccessible(true);
        ((java.util.Map<?, ?>) roots.get(null)).clear();
    }

    /** A contact with a name and phone numbers (typed mobile); returns its raw contact id (= its contact id here). */
    public static long addContact(String name, String... numbers) {
        ContentResolver resolver = resolver();
        long raw = Long.parseLong(resolver.insert(ContactsContract.RawContacts.CONTENT_URI, new ContentValues()).getLastPathSegment());
        ContentValues values = new ContentValues();
        values.put(ContactsContract.Data.RAW_CONTACT_ID, raw);
        values.put(ContactsContract.Data.MIMETYPE, StructuredName.CONTENT_ITEM_TYPE);
        values.put(StructuredName.DISPLAY_NAME, name);
        resolver.insert(ContactsContract.Data.CONTENT_URI, values);
        for (String number : numbers) {
            values.put(ContactsContract.Data.MIMETYPE, Phone.CONTENT_ITEM_TYPE);
            values.put(Phone.NUMBER, number);
            values.put(Phone.TYPE, Phone.TYPE_MOBILE);
            resolver.insert(ContactsContract.Data.CONTENT_URI, values);
        }
        return raw;
    }

    /** A message; type is Telephony.Sms.MESSAGE_TYPE_INBOX (1) or MESSAGE_TYPE_SENT (2). */
    public static Uri addSms(String address, String body, int type, long date) {
        ContentValues values = new ContentValues();
        values.put(Telephony.Sms.ADDRESS, address);
        values.put(Telephony.Sms.BODY, body);
        values.put(Telephony.Sms.TYPE, type);
        values.put(Telephony.Sms.DATE, date);
        values.put(Telephony.Sms.DATE_SENT, date);
        values.put(Telephony.Sms.READ, 1);
        return resolver().insert(Telephony.Sms.CONTENT_URI, values);
    }

    /** A call; type is CallLog.Calls.INCOMING_TYPE, OUTGOING_TYPE or MISSED_TYPE, duration in seconds. */
    public static Uri addCall(String number, int type, long duration, long date) {
        ContentValues values = new ContentValues();
        values.put(CallLog.Calls.NUMBER, number);
        values.put(CallLog.Calls.TYPE, type);
        values.put(CallLog.Calls.DURATION, duration);
        values.put(CallLog.Calls.DATE, date);
        return resolver().insert(CallLog.Calls.CONTENT_URI, values);
    }

    private static ContentResolver resolver() {
        return RuntimeEnvironment.getApplication().getContentResolver();
    }
}
