/*
 * Runs a one-shot SMS backup: it counts the messages in the sent box and inbox, builds a
 * time-stamped file name, then reads both boxes into a Backup object and writes it as
 * pretty-printed JSON under "Fast Share/Backup" on external storage. The steps are chained through
 * a small state field: startBackupProcess moves from Start to SMS and reads messages, and the next
 * call moves back to Start and writes the file. Message rows are read on an AsyncTask worker
 * thread, and the file is written from its completion callback on the main thread. Progress is
 * reported through a LiveData string, so UI code can observe it.
 */
package com.syvonia.sharenow.log;

import android.content.ContentResolver;
import android.content.Context;
import android.database.Cursor;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Environment;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.util.Log;

import androidx.lifecycle.MutableLiveData;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

public class SmsLogs {

    private Context context;

    private static final String TAG = "SmsLogs";

    /**
     * Current step of the backup chain; startBackupProcess reads and advances it, and it is reset
     * to Start before each run.
     */
    private BackupProcess backupProcess;

    // Will indicate how many sms are available to be backed up
    public int smsCount;

    private Handler handler;

    private Backup backup;

    /**
     * Set by inputBackupFileName and reused by finalizeBackupProcess as the base of the ".json"
     * file name.
     */
    public String backupFileName;

    /**
     * Points at "Fast Share/<name>" with no Backup folder and no ".json" extension, so it is not
     * the same path as backupFile.
     */
    public String smsBackupFilePath;

    /**
     * Set by finalizeBackupProcess to the JSON file it writes, "Fast Share/Backup/<name>.json".
     */
    public File backupFile;

    /**
     * Steps of the backup chain; startBackupProcess only moves between Start and SMS.
     */
    private enum BackupProcess {
        Start,
        SMS,
        CALL_LOGS,
        USER_DICTIONARY
    }

    /**
     * Holds the latest status string: "start", "count", "success" or "error".
     */
    private MutableLiveData<String> status = new MutableLiveData<>();

    public SmsLogs(Context context){
        this.context = context;
        // postValue can be called from any thread and delivers the value to observers later on the
        // main thread.
        status.postValue("start");

        this.handler = new Handler(Looper.getMainLooper()) {
            @Override
            public void handleMessage(Message message) {
            }
        };

    }

    public MutableLiveData<String> getBackupStatus(){
        return status;
    }

    public void onCreateBackupClicked() {
        initBackupProcess();
    }

    private void initBackupProcess() {

        ContentResolver cr = this.context.getContentResolver();

        String smsUri = "content://sms/sent";
        Cursor sentSmsCursor = cr.query(Uri.parse(smsUri), null, null, null, null);

        smsUri = "content://sms/inbox";
        Cursor inboxSmsCursor = cr.query(Uri.parse(smsUri), null, null, null, null);

        // Close Cursor if needed.
        try {
            // ContentResolver.query may return null, so each cursor is checked before closing.
            if (sentSmsCursor != null && !sentSmsCursor.isClosed())
                sentSmsCursor.close();

            if (inboxSmsCursor != null && !inboxSmsCursor.isClosed())
                inboxSmsCursor.close();
        }
        catch (Exception ex)
        {
            Log.e(TAG, "initBackupProcess closing cursors " + ex.getLocalizedMessage());
        }

        // The chain continues only when at least one box has messages; otherwise it stops after
        // posting "count" with smsCount at 0.
        if (checkIfThereIsContentInDevice())
            inputBackupFileName();

    }

    private void inputBackupFileName() {

        // The name follows the pattern "Sms_yyyy-MM-dd HH-mm-ss". Colons are swapped for dashes so
        // the name can be used as a file name on external storage.
        backupFileName = "Sms_" + getCurrentDatetime();
        // A time of 09:05:30 gives "Sms_<date> 09-05-30", because every colon from the time format
        // becomes a dash.
        backupFileName = backupFileName.replace(":", "-");

        if (backupFileName.trim().length() > 0) {
            // mkdir creates one level only, so "Fast Share" is created directly under the storage
            // root.
            String path = Environment.getExternalStorageDirectory().getAbsolutePath();

            File externalDir = new File(path + "/Fast Share");
            if (!externalDir.exists())
                externalDir.mkdir();

            this.smsBackupFilePath = externalDir.getAbsolutePath() + "/" + backupFileName;

            initializePreRequisiteAndStartBackupProcess();
        }
    }

    /**
     * Must run before the first startBackupProcess call: it resets the state to Start and gives
     * this run a fresh Backup, so a second click starts over instead of resuming.
     */
    private void initializePreRequisiteAndStartBackupProcess()
    {

        // Set the starting backup process
        backupProcess = BackupProcess.Start;

        // Initialise backup object
        backup = new Backup();

        // Start the backup process
        startBackupProcess();
    }

    /**
     * Reads the inbox and then the sent box into one list on a worker thread, stores it in backup
     * and re-enters startBackupProcess, with the state already at SMS.
     */
    private void backupMessages() {
        String sentUri = "content://sms/sent";
        String inboxUri = "content://sms/inbox";

        ContentResolver cr = this.context.getContentResolver();
        Cursor sentCursor = cr.query(Uri.parse(sentUri), null, null, null, null);
        Cursor inboxCursor = this.context.getContentResolver().query(Uri.parse(inboxUri), null, null, null, null);

        // With both boxes empty, an empty list is stored and startBackupProcess (state SMS) goes
        // straight to finalizeBackupProcess, so a JSON file with no messages is still written.
        if ((sentCursor.getCount() == 0) &&(inboxCursor.getCount() == 0))
        {
            backup.setMessages(new ArrayList<Sms>());
            startBackupProcess();

            return;
        }

        // doInBackground runs on a worker thread, while onPreExecute and onPostExecute run on the
        // main thread, so the file writing that follows happens on the main thread.
        new AsyncTask<Void, Void, Void>() {
            @Override
            protected void onPreExecute() {
                super.onPreExecute();
                Log.d(TAG, "onPreExecute");
            }

            @Override
            protected Void doInBackground(Void... voids) {
                Log.d(TAG, "doInBackground");
                ArrayList<Sms> messages = new ArrayList<Sms>();

                int phoneColumn, dateColumn, dateSendColumn, typeColumn, textColumn, read, serviceCenter;
                // Column names of the SMS content provider; each index in this array matches one
                // Sms setter below.
                String[] columnValues = new String[]{"address", "date", "date_sent", "type", "body", "read", "service_center"};

                Sms sms;

                // Process Inbox sms
                if (inboxCursor.moveToFirst()) {
                    // Column indexes are looked up again for every row; getString returns numeric
                    // columns such as date and read as text.
                    do {
                        sms = new Sms();
                        phoneColumn = inboxCursor.getColumnIndex(columnValues[0]);
                        dateColumn = inboxCursor.getColumnIndex(columnValues[1]);
                        dateSendColumn = inboxCursor.getColumnIndex(columnValues[2]);
                        typeColumn = inboxCursor.getColumnIndex(columnValues[3]);
                        textColumn = inboxCursor.getColumnIndex(columnValues[4]);
                        read = inboxCursor.getColumnIndex(columnValues[5]);
                        serviceCenter = inboxCursor.getColumnIndex(columnValues[6]);

                        sms.setAddress(inboxCursor.getString(phoneColumn));
                        sms.setDate(inboxCursor.getString(dateColumn));
                        sms.setDateSend(inboxCursor.getString(dateSendColumn));
                        sms.setType(inboxCursor.getString(typeColumn));
                        sms.setBody(inboxCursor.getString(textColumn));
                        sms.setRead(inboxCursor.getString(read));
                        sms.setService_center(inboxCursor.getString(serviceCenter));

                        // Inbox messages go first in the list and sent messages follow, because
                        // the inbox loop runs first.
                        messages.add(sms);

                        inboxCursor.getPosition();
                        inboxCursor.getCount();

                    } while (inboxCursor.moveToNext());

                }
                // Closed once all rows have been read, or straight away when it has none.
                inboxCursor.close();

                // Process sent sms
                if (sentCursor.moveToFirst())
                {
                    do {
                        sms = new Sms();
                        phoneColumn = sentCursor.getColumnIndex(columnValues[0]);
                        dateColumn = sentCursor.getColumnIndex(columnValues[1]);
                        dateSendColumn = sentCursor.getColumnIndex(columnValues[2]);
                        typeColumn = sentCursor.getColumnIndex(columnValues[3]);
                        textColumn = sentCursor.getColumnIndex(columnValues[4]);
                        read = sentCursor.getColumnIndex(columnValues[5]);
                        serviceCenter = sentCursor.getColumnIndex(columnValues[6]);

                        sms.setAddress(sentCursor.getString(phoneColumn));
                        sms.setDate(sentCursor.getString(dateColumn));
                        sms.setDateSend(sentCursor.getString(dateSendColumn));
                        sms.setType(sentCursor.getString(typeColumn));
                        sms.setBody(sentCursor.getString(textColumn));
                        sms.setRead(sentCursor.getString(read));
                        sms.setService_center(sentCursor.getString(serviceCenter));

                        messages.add(sms);

                        sentCursor.getPosition();
                        sentCursor.getCount();

                    } while (sentCursor.moveToNext());
                }
                // The cursor is closed whether or not it had rows, as with the inbox above.
                sentCursor.close();

                // The list is handed to backup only once both boxes have been read, so
                // finalizeBackupProcess sees the complete set.
                backup.setMessages(messages);

                return null;
            }

            @Override
            protected void onPostExecute(Void aVoid) {
                super.onPostExecute(aVoid);
                // "success" is posted before the file is written; a write failure in
                // finalizeBackupProcess posts "error" after it.
                status.postValue("success");
                Log.d(TAG, "onPostExecute");
                // The state is SMS at this point, so this call writes the JSON file.
                startBackupProcess();
            }
        }.execute();
    }

    /**
     * Trace: setup leaves the state at Start; the first call sets it to SMS and reads the
     * messages; the second call, from onPostExecute or from the empty-box branch, sets it back to
     * Start and writes the file.
     */
    private void startBackupProcess(){
        if (backupProcess == BackupProcess.Start){
            backupProcess = BackupProcess.SMS;
            backupMessages();
        }else if (backupProcess == BackupProcess.SMS){
            // Back at Start, a new run can begin the chain again.
            backupProcess = BackupProcess.Start;
            finalizeBackupProcess();
        }
    }

    private void finalizeBackupProcess()
    {

        // The whole Backup object, including the message list, is turned into indented JSON.
        Gson gson = new GsonBuilder().setPrettyPrinting().create();
        String jsonStr = gson.toJson(backup);

        // Create file
        String path = Environment.getExternalStorageDirectory().getAbsolutePath();

        File externalDir = new File(path + "/Fast Share");
        if (!externalDir.exists()) externalDir.mkdir();

        // The Backup folder is nested in "Fast Share", so both levels are checked and created one
        // at a time.
        File backupDir = new File(externalDir.getAbsolutePath() + "/Backup/");
        if (!backupDir.exists()) backupDir.mkdir();

        backupFile = new File(backupDir, backupFileName + ".json");

        FileOutputStream backupFileStream = null;
        try {

            // Write contents to the file
            backupFileStream = new FileOutputStream(backupFile);
            // getBytes uses the platform default charset, which is UTF-8 on Android.
            backupFileStream.write(jsonStr.getBytes());

            // Close stream
            backupFileStream.close();

        }
        catch (FileNotFoundException e) {
            // Creating the stream fails here when the folder could not be made or the storage
            // cannot be written.
            status.postValue("error");
            Log.e("createBackup()", "File not found: " + e.getMessage());
        } catch (IOException e) {
            status.postValue("error");
            Log.e("createBackup()", "Error accessing file: " + e.getMessage());
        } finally {
            // This close covers the case where write threw before the close in the try block;
            // closing an already closed FileOutputStream has no effect.
            if (backupFileStream != null) {
                try {
                    backupFileStream.close();
                } catch (IOException e) {
                    Log.e("createBackup()", "Error closing file: " + e.getMessage());
                }
            }
        }


    }

    /**
     * Posts "count" and sets smsCount to the total number of rows in the sent box and inbox, then
     * reports whether there is anything to back up.
     */
    private boolean checkIfThereIsContentInDevice()
    {
        // Check if we have data to backup in the sent box and the inbox.

        ContentResolver cr = this.context.getContentResolver();
        Cursor sentCursor = cr.query(Uri.parse("content://sms/sent"), null, null, null, null);
        Cursor inboxCursor = cr.query(Uri.parse("content://sms/inbox"), null, null, null, null);

        // check if sent box and inbox are both empty
        if ((sentCursor != null) && (sentCursor.getCount() == 0)) {
            if ((inboxCursor != null) && (inboxCursor.getCount() == 0)) {
                status.postValue("count");
                smsCount = 0;
                sentCursor.close();
                inboxCursor.close();
                return false;
            }
        }

        status.postValue("count");
        // For example, 3 sent and 5 received messages give smsCount 8 and a return of true.
        smsCount = sentCursor.getCount() + inboxCursor.getCount();
        sentCursor.close();
        inboxCursor.close();
        return true;
    }

    private String getCurrentDatetime()
    {
        Date date = Calendar.getInstance().getTime();

        // Get the current date and time.
        SimpleDateFormat df = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.US);
        return df.format(date);
    }

}
