/*
 * Reads every device contact that has at least one phone number and builds two objects for each: a
 * Contact for the backup and a SendContactsListAdapter.ContactHolder for the send list. It then
 * writes the collected contacts as pretty-printed JSON to a file under external storage. The flow
 * starts at onCreateBackupClicked, which only asks for the contact permissions when they are
 * missing. Otherwise a background thread scans the contacts provider and passes a copy of the
 * results to the UI thread, which fills the shared Backup object and writes the file. Progress
 * reaches observers through the status LiveData as "start", then "count", then "success" or
 * "error".
 */
package com.syvonia.sharenow.log;

import static android.Manifest.permission.READ_CONTACTS;
import static android.Manifest.permission.WRITE_CONTACTS;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.ContentResolver;
import android.content.Context;
import android.database.Cursor;
import android.net.Uri;
import android.os.Environment;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.provider.ContactsContract;
import android.util.Log;

import androidx.activity.result.ActivityResultLauncher;
import androidx.lifecycle.MutableLiveData;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.syvonia.sharenow.adapter.SendContactsListAdapter;
import com.syvonia.sharenow.util.PermissionUtilsKt;
import com.syvonia.sharenow.util.TimeUtils;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Locale;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * One instance keeps the latest scan results: both contact lists are emptied and refilled on each
 * backup run, and the same Backup object is reused, with its lists replaced each run.
 */
public class ContactLogs {
    private static final String TAG = "ContactLogs";
    /**
     * finalizeBackupProcess serializes this object whole; initBackupProcess sets its contacts and
     * gives it empty call-log and message lists, so a run started from this class writes empty
     * lists for those parts.
     */
    public Backup backup;
    private Context context;



    /**
     * This string variable contains the absolute file path
     * of the backup file to where the backup file should be generated
     */
    public String backupFileName, contactBackupFilePath;
    /**
     * This variable contains the number of the contacts that are to be transfered
     */
    public int contactCount;
    /**
     * This arrayList contains the list of the contacts that
     * are in the users device all the contacts are added on this variable
     */
    public ArrayList<Contact> contactArrayList;
    /**
     * Filled together with contactArrayList: each contact adds one holder and one Contact at the
     * same step, so after a scan both lists have the same size and matching order.
     */
    public ArrayList<SendContactsListAdapter.ContactHolder> contactHolderArrayList;

    private BackupProcess backupProcess;

    /**
     * Set by finalizeBackupProcess to the file it writes, Fast Share/Backup/<backupFileName>.json
     * under external storage, and null before the first write.
     */
    public File mFile;

    /**
     * Values are posted from the constructor, the worker thread and the UI thread; postValue
     * delivers on the main thread, so observers may see only the latest of several values posted
     * close together.
     */
    private MutableLiveData<String> status = new MutableLiveData<>();

    private Handler handler = new Handler(Looper.getMainLooper()) {
        @Override
        public void handleMessage(Message message) {
        }
    };


    /**
     * Posts "start" and builds contactBackupFilePath at once, which also creates the Fast Share
     * folder if it is missing; no contacts are read until onCreateBackupClicked runs.
     */
    public ContactLogs(Context context) {
        this.context = context;
        status.postValue("start");
        contactArrayList = new ArrayList<>();
        contactHolderArrayList = new ArrayList<>();
        backup = new Backup();
        inputBackupFileName();
    }

    public MutableLiveData<String> getBackupStatus(){
        return status;
    }

    /**
     * When either contact permission is missing, it only launches the request and nothing here
     * starts the backup after the grant, so the caller has to call this method again.
     */
    public void onCreateBackupClicked(Activity activity, ActivityResultLauncher<String[]> requestPermissionsLauncher) {
        if(!PermissionUtilsKt.checkContactPermissions(activity)){
            String[] PERMISSIONS = new String[]{
                    READ_CONTACTS,
                    WRITE_CONTACTS
            };
            requestPermissionsLauncher.launch(PERMISSIONS);
        } else initBackupProcess(activity);
    }

    /**
     * Each call makes a new single-thread executor for the scan; shutdown lets the queued task
     * finish and then ends the thread.
     */
    private void initBackupProcess(Activity activity) {
        ExecutorService executor = Executors.newSingleThreadExecutor();
        executor.execute(() -> {
            final ArrayList<Contact> contacts;
            // Locking on this stops two overlapping runs from clearing and filling the shared
            // lists at the same time; the copy taken inside the lock is what the UI thread uses,
            // so a later run that clears contactArrayList cannot change it.
            synchronized (this) {
                contactArrayList.clear();
                contactHolderArrayList.clear();
                startBackupProcess();
                contacts = new ArrayList<>(contactArrayList);
            }
            // The Backup fields, contactCount and the file write all happen on the UI thread after
            // the scan, and contactCount is already set when "count" is posted.
            activity.runOnUiThread(() -> {
                backup.setContacts(contacts);
                backup.setCallLogs(new ArrayList<>());
                backup.setMessages(new ArrayList<>());
                contactCount = contacts.size();
                status.postValue("count");
                initializePreRequisiteAndStartBackupProcess();
            });
        });
        executor.shutdown();
    }

    /**
     * Walks ContactsContract.Contacts and, for each contact whose HAS_PHONE_NUMBER is above zero,
     * queries its phone rows by CONTACT_ID. Any exception ends the whole scan and is only printed;
     * contacts added before it stay in the lists, and the finally block closes whichever cursor is
     * still open.
     */
    private void startBackupProcess() {
        Contact contactModel = null;
        ContactModel contact;
        ArrayList<PhoneNumberModel> phoneNumberModelArrayList;
        PhoneNumberModel number;
        HashSet<String> nameSet = new HashSet<>();

        SendContactsListAdapter.ContactHolder contactHolder = null;
        Cursor cursor = null, phoneCursor = null;
        try {
            String phoneNumber, displayName, id, mimetype;
            long contactsLastUpdatedTimestamp;
            Uri uriContact = null;
            ContentResolver contentResolver = context.getContentResolver();
            cursor = contentResolver.query(ContactsContract.Contacts.CONTENT_URI, null, null, null, null);
            // A null or empty cursor skips the scan entirely and leaves both lists empty.
            if ((cursor != null ? cursor.getCount() : 0) > 0) {
                while (cursor.moveToNext()) {
                    id = cursor.getString(cursor.getColumnIndex(ContactsContract.Contacts._ID));
                    displayName = cursor.getString(cursor.getColumnIndex(ContactsContract.Contacts.DISPLAY_NAME));
                    if (cursor.getInt(cursor.getColumnIndex(ContactsContract.Contacts.HAS_PHONE_NUMBER)) > 0) {
                        phoneCursor = contentResolver.query(
                                ContactsContract.CommonDataKinds.Phone.CONTENT_URI, null,
                                ContactsContract.CommonDataKinds.Phone.CONTACT_ID + " = ?",
                                new String[]{id}, null);
                        if (phoneCursor != null) {
                            // One list per contact, so its every phone row is kept.
                            phoneNumberModelArrayList = new ArrayList<PhoneNumberModel>();
                            contactModel = null;
                            contactHolder = null;
                            // Each phone row builds a new Contact, ContactModel and holder, but
                            // all rows of one contact share phoneNumberModelArrayList. Only the
                            // last row's objects are kept, and they carry every number of the
                            // contact: rows A then B give one Contact whose number list is [A, B].
                            while (phoneCursor.moveToNext()) {
                                phoneNumber = phoneCursor.getString(phoneCursor.getColumnIndex(ContactsContract.CommonDataKinds.Phone.NUMBER));
                                contactsLastUpdatedTimestamp = phoneCursor
                                        .getLong(phoneCursor
                                                .getColumnIndex(ContactsContract.CommonDataKinds.Phone.CONTACT_LAST_UPDATED_TIMESTAMP));
                                uriContact = ContactsContract.CommonDataKinds.Phone.CONTENT_URI;
                                mimetype = phoneCursor.getString(phoneCursor.getColumnIndex(ContactsContract.CommonDataKinds.Phone.MIMETYPE));
                                Log.i(TAG, "Name: " + displayName);

                                contactModel = new Contact();
                                contact = new ContactModel();
                                contact.setDisplayName(displayName);
                                // A contact id that Integer.parseInt cannot read throws into the
                                // outer catch and stops the scan at that contact.
                                contact.setId(Integer.parseInt(id));
                                contact.setDate(contactsLastUpdatedTimestamp);
                                contact.setMimtype(mimetype);

                                number = new PhoneNumberModel();
                                number.setPhoneLabel(displayName);
                                number.setPhoneNumber(phoneNumber);
                                number.setPhoneType(String.valueOf(ContactsContract.CommonDataKinds.Phone.getTypeLabel(context.getResources(),
                                        phoneCursor.getInt(phoneCursor.getColumnIndex(ContactsContract.CommonDataKinds.Phone.TYPE)),
                                        phoneCursor.getString(phoneCursor.getColumnIndex(ContactsContract.CommonDataKinds.Phone.LABEL)))));
                                phoneNumberModelArrayList.add(number);
                                contact.setPhoneNumberList(phoneNumberModelArrayList);

                                contactModel.setNickname(displayName);
                                contactModel.setId(Integer.parseInt(id));
                                contactModel.setAccountName("");
                                contactModel.setAccountType("");
                                contactModel.setAddresses(new ArrayList<>());
                                contactModel.setEmails(new ArrayList<>());
                                contactModel.setEvents(new ArrayList<>());
                                contactModel.setGroups(new HashMap<>());
                                contactModel.setIms(new ArrayList<>());
                                contactModel.setNote("");
                                contactModel.setOrganization(new Organization());
                                contactModel.setPhoneticName("");
                                contactModel.setRelationships(new ArrayList<>());
                                contactModel.setWebsites(new ArrayList<>());

                                contactModel.setContactModel(contact);
                                // The holder always shows the first number in the list, not the
                                // current row's, and is given that number's character count; for
                                // numbers [A, B] it gets A.
                                contactHolder = new SendContactsListAdapter.ContactHolder(
                                        contact.getId(),
                                        contact.getDisplayName(),
                                        contact.getDisplayName(),
                                        contact.getPhoneNumberList().get(0).getPhoneNumber(),
                                        contact.getMimtype(),
                                        contact.getDate(),
                                        contact.getPhoneNumberList().get(0).getPhoneNumber().length(),
                                        uriContact
                                );
                                // dateTakenString is the contact's last-updated timestamp
                                // formatted by TimeUtils, and every holder starts out selected.
                                contactHolder.dateTakenString = String.valueOf(TimeUtils.formatDateTime(context, contactHolder.date));
                                contactHolder.setSelectableSelected(true);
                                Log.i(TAG, "Phone Number: " + phoneNumber);
                            }
                            phoneCursor.close();
                            // Runs once per contact, after its phone rows, so each contact with a
                            // phone row adds one holder and one Contact.
                            if (contactModel != null) {
                                contactHolderArrayList.add(contactHolder);
                                contactArrayList.add(contactModel);
                            }
                        }
                    }
                }
                // Closed here on the normal path; the finally block checks isClosed, so it does
                // not close the cursor a second time.
                cursor.close();
            }
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            if (phoneCursor != null && !phoneCursor.isClosed()) phoneCursor.close();
            if (cursor != null && !cursor.isClosed()) cursor.close();
        }
    }

    @SuppressLint("SdCardPath")
    private void inputBackupFileName() {
        // The name is fixed, so the length check below always passes and contactBackupFilePath is
        // always set.
        backupFileName = "Contact_backup";

        if (backupFileName.trim().length() > 0) {
            String extr = Environment.getExternalStorageDirectory().getAbsolutePath();
            File mFolder = new File(extr + "/" + "Fast Share");
            // mkdir creates only one level and its result is ignored; if the folder cannot be
            // made, the write in finalizeBackupProcess fails with FileNotFoundException.
            if (!mFolder.exists()) mFolder.mkdir();
            // This path has neither the Backup subfolder nor the .json suffix used for the file
            // that finalizeBackupProcess actually writes into mFile.
            contactBackupFilePath = mFolder.getAbsolutePath() + "/" + backupFileName;
        }
    }

    /**
     * Marks the stage as Start and writes the backup at once; called directly, it writes whatever
     * backup holds, even with no scan done.
     */
    public void initializePreRequisiteAndStartBackupProcess() {
        backupProcess = BackupProcess.Start;
        finalizeBackupProcess();
    }

    private String getCurrentDateTime() {
        Calendar calendar = Calendar.getInstance();
        // Formats the current local time as year-month-day with a 12-hour hour field, using US
        // locale formatting.
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd hh:mm:ss", Locale.US);
        return sdf.format(calendar.getTime());
    }

    /**
     * Serializes the whole backup object, so the JSON shows whatever lists it holds at call time.
     * Fast Share and then Fast Share/Backup are created one level at a time, and an existing file
     * of the same name is overwritten.
     */
    @SuppressLint("SdCardPath")
    private void finalizeBackupProcess()
    {
        Gson gson;
        final String databaseString;
        gson = new GsonBuilder().setPrettyPrinting().create();
        databaseString = gson.toJson(backup);
        File mFolder;
        String extr = Environment.getExternalStorageDirectory().getAbsolutePath();
        mFolder = new File(extr + "/" + "Fast Share");

        if (!mFolder.exists())
            mFolder.mkdir();

        File dbFolder = new File(mFolder.getAbsolutePath() + "/" + "Backup");
        if (!dbFolder.exists())
            dbFolder.mkdir();

        mFile = new File(dbFolder, backupFileName + ".json");

        FileOutputStream fos = null;
        try {
            fos = new FileOutputStream(mFile);
            // getBytes uses the platform default charset, and "success" is posted only after both
            // write and close return.
            fos.write(databaseString.getBytes());
            fos.close();
            status.postValue("success");
        } catch (FileNotFoundException e) {
            status.postValue("error");
            Log.e("createBackup()", "File not found: " + e.getMessage());

        } catch (IOException e) {
            status.postValue("error");
            Log.e("createBackup()", "Error accessing file: " + e.getMessage());
        } finally {
            // On success fos was already closed in the try block; this second close catches the
            // paths where write threw before reaching it.
            if (fos != null) {
                try {
                    fos.close();
                } catch (IOException ignored) {
                }
            }
        }
    }

    private enum BackupProcess {
        Start, SMS, CALL_LOGS, CONTACTS
    }



}
