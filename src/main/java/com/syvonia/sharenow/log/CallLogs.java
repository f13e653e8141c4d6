/*
 * Exports the device call log to a pretty-printed JSON file in a "Fast Share/Backup" folder on
 * external storage, and reports progress as strings on a LiveData. onCreateBackupClicked checks
 * permissions, then initBackupProcess counts rows through checkIfThereIsContentInDevice, and
 * inputBackupFileName picks a timestamp name. initializePreRequisiteAndStartBackupProcess then
 * hands a fresh cursor to backupCallLogs, whose worker copies each row into the shared Backup
 * object. Its completion drives startBackupProcess through the backupProcess enum into
 * finalizeBackupProcess, which writes the file. The status values posted are "start", "count",
 * "success" and "error".
 */
package com.syvonia.sharenow.log;

import static android.Manifest.permission.READ_CALL_LOG;
import static android.Manifest.permission.WRITE_CALL_LOG;
import static android.Manifest.permission.WRITE_EXTERNAL_STORAGE;

import android.Manifest;
import android.annotation.SuppressLint;
import android.app.ProgressDialog;
import android.content.ContentResolver;
import android.content.Context;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.os.AsyncTask;
import android.os.Environment;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.util.Log;
import android.widget.Toast;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.lifecycle.MutableLiveData;

import com.google.gson.GsonBuilder;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Locale;

public class CallLogs {
    private static final String TAG = "CallLogs";
    /**
     * Path of the backup name directly inside Fast Share, not its Backup subfolder; set by
     * makeFile and inputBackupFileName.
     */
    public String callBackupFilePath;
    /**
     * Base name of the JSON file, to which finalizeBackupProcess appends .json; the button flow
     * sets it to the bare timestamp, replacing any Call_ name from makeFile.
     */
    public String backupFileName;
    /**
     * Number of call-log rows, set by checkIfThereIsContentInDevice or by setCount; 0 when the log
     * is empty.
     */
    public  int callCount;
    /**
     * Filled by the AsyncTask worker thread, then serialized by finalizeBackupProcess once
     * onPostExecute has run on the main thread.
     */
    private Backup backup;
    /**
     * Drives startBackupProcess; Start or CALL_LOGS both lead to a write in one call, after which
     * it is back at Start.
     */
    private BackupProcess backupProcess;
    private ProgressDialog progressDialog;
    public File backupFile;
    private Context context = null;
    /**
     * postValue lets any thread update it, but LiveData coalesces posts made before the main
     * thread runs, so observers see only the latest of them.
     */
    private MutableLiveData<String> status = new MutableLiveData<>();


    /**
     * context must be non-null, since every permission check, query and toast goes through it.
     */
    public CallLogs(Context context){
        this.context = context;
        status.postValue("start");
        backupProcess = BackupProcess.Start;
        backup = new Backup();

    }

    /**
     * Setting CALL_LOGS makes the next startBackupProcess call finalize immediately.
     */
    public void setEnum(){
        backupProcess = BackupProcess.CALL_LOGS;
    }

    public void setCount(int count){
        this.callCount = count;
        status.postValue("count");
    }

    /**
     * Names the file Call_ plus the getCurrentDateTime stamp and creates both folders if missing.
     */
    public void makeFile(){
        backupFileName = "Call_"+getCurrentDateTime();
        String baseDir = Environment.getExternalStorageDirectory().getAbsolutePath();
        File fastShareDir = new File(baseDir + "/Fast Share");
        // mkdir creates one level only, so Fast Share must exist before Backup can be made inside
        // it.
        if (!fastShareDir.exists()) {
            fastShareDir.mkdir();
        }
        File backupFolder =
                new File(fastShareDir.getAbsolutePath() + "/Backup/");
        if (!backupFolder.exists()) {
            backupFolder.mkdir();
        }
        // Built from fastShareDir, so this names a file beside the Backup folder rather than
        // inside it.
        callBackupFilePath = fastShareDir.getAbsolutePath() + '/' + backupFileName;

    }

    // Create a Handler instance on the main thread
    private Handler handler = new Handler(Looper.getMainLooper()) {
        @Override
        public void handleMessage(Message msg) {
        }
    };

    public MutableLiveData<String> getBackupStatus() {
        return status;
    }

    /**
     * startBackupProcess acts only on Start and CALL_LOGS; any other value leaves it unchanged and
     * writes nothing.
     */
    public enum BackupProcess {
        Start,
        SMS,
        CALL_LOGS,
        USER_DICTIONARY
    }
    /**
     * All three permissions must already be granted; otherwise only a toast is shown and nothing
     * is read or written.
     */
    public void onCreateBackupClicked() {
        if (ActivityCompat.checkSelfPermission(context, READ_CALL_LOG) == PackageManager.PERMISSION_GRANTED &&
                ActivityCompat.checkSelfPermission(context, WRITE_CALL_LOG) == PackageManager.PERMISSION_GRANTED &&
                ActivityCompat.checkSelfPermission(context, WRITE_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED
        ) {
            // Permissions are granted
            initBackupProcess();
        } else {
            // Permissions are not granted
            Toast.makeText(context, "Dont have permission", Toast.LENGTH_SHORT).show();
        }
    }


    private void initBackupProcess() {
        ContentResolver contentResolver = context.getContentResolver();
        if (ContextCompat.checkSelfPermission(context, Manifest.permission.READ_CALL_LOG)
                != PackageManager.PERMISSION_GRANTED) {
            return;
        }
        Cursor cursor = contentResolver.query(android.provider.CallLog.Calls.CONTENT_URI, null, null, null, null);
        String[] strarray = {"word", "shortcut", "frequency"};
        if (cursor != null) {
            try {
                if (!cursor.isClosed()) {
                    cursor.close();
                }
            } catch (Exception e) {
                Log.e(TAG, "initBackupProcess closing cursors " + e.getLocalizedMessage());
            }
        }
        // An empty log stops here after posting "count" with callCount 0, so no file is written.
        if (checkIfThereIsContentInDevice()) {
            inputBackupFileName();
        }
    }

    /**
     * The stamp from getCurrentDateTime is never blank, so the length test passes and the backup
     * proceeds.
     */
    private void inputBackupFileName() {
        backupFileName = getCurrentDateTime();
        if ((backupFileName.trim().length() > 0)) {
            String baseDir = Environment.getExternalStorageDirectory().getAbsolutePath();
            File fastShareDir = new File(baseDir + "/Fast Share");
            if (!fastShareDir.exists()) {
                fastShareDir.mkdir();
            }
            callBackupFilePath = fastShareDir.getAbsolutePath() + '/' + backupFileName;
            initializePreRequisiteAndStartBackupProcess();
        }
    }

    /**
     * Resets the state and the Backup object so an earlier run cannot leak into the JSON; the new
     * cursor passes to backupCallLogs, which closes it.
     */
    private void initializePreRequisiteAndStartBackupProcess() {
        backupProcess = BackupProcess.Start;
        backup = new Backup();
        Cursor cursor = context.getContentResolver().query(android.provider.CallLog.Calls.CONTENT_URI,
                null, null, null, null);
        if (cursor != null) {
            backupCallLogs(cursor);
        } else {
            // A null cursor skips the scan, so the freshly reset, empty Backup is written at once.
            startBackupProcess();
        }
    }

    /**
     * Both steps run in one call: from Start the state becomes CALL_LOGS, is reset to Start and
     * the file is written, so each call writes once and leaves Start.
     */
    public void startBackupProcess() {
        if (backupProcess == BackupProcess.Start) {
            backupProcess = BackupProcess.CALL_LOGS;
        }

        if (backupProcess == BackupProcess.CALL_LOGS) {
            backupProcess = BackupProcess.Start;
            finalizeBackupProcess();
        }

    }
    private void finalizeBackupProcess() {
        // The JSON reflects whatever backup holds at this moment, which is the call logs collected
        // by backupCallLogs when reached through initializePreRequisiteAndStartBackupProcess.
        String s = new GsonBuilder().setPrettyPrinting().create().toJson(backup);
        String baseDir = Environment.getExternalStorageDirectory().getAbsolutePath();
        File fastShareDir = new File(baseDir + "/Fast Share");
        // Folders are recreated here in case they were removed after makeFile or
        // inputBackupFileName ran.
        if (!fastShareDir.exists()) {
            fastShareDir.mkdir();
        }
        File backupFolder =
                new File(fastShareDir.getAbsolutePath() + "/Backup/");
        if (!backupFolder.exists()) {
            backupFolder.mkdir();
        }
        backupFile = new File(backupFolder, backupFileName + ".json");
        try {
            FileOutputStream fos = null;
            fos = new FileOutputStream(backupFile);
            try {
                // getBytes uses the platform default charset, which on Android is UTF-8.
                fos.write(s.getBytes());
            } finally {
                // The finally closes the stream even when write fails; that IOException then
                // reaches the outer handler.
                fos.close();
            }

        }
        catch (FileNotFoundException e) {
            // Failures post "error"; this method never posts "success".
            status.postValue("error");
            Log.e("createBackup()", "File not found: " + e.getMessage());
        } catch (IOException e) {
            status.postValue("error");
            Log.e("createBackup()", "Error accessing file: " + e.getMessage());
        }

    }

    /**
     * Without read permission it returns false and posts nothing; otherwise it posts "count",
     * stores the row count and returns true only for at least one row.
     */
    @SuppressLint("RestrictedApi") private boolean checkIfThereIsContentInDevice() {
        ContentResolver contentResolver = context.getContentResolver();
        if (ActivityCompat.checkSelfPermission(context, READ_CALL_LOG) != PackageManager.PERMISSION_GRANTED) {
            return false;
        }
        Cursor cursor = contentResolver.query(android.provider.CallLog.Calls.CONTENT_URI,
                null,
                null,
                null,
                null);

        if (cursor != null && cursor.getCount() == 0) {
            status.postValue("count");
            callCount = 0;
            cursor.close();
            return false;
        }
        status.postValue("count");
        callCount = cursor.getCount();
        cursor.close();
        return true;
    }

    /**
     * Local time, formatted with the US locale so digits stay ASCII whatever the device language;
     * 9:05:03 PM gives a time part of 21:05:03.
     */
    public static String getCurrentDateTime() {
        Calendar calendar = Calendar.getInstance();
        // HH is the 24-hour field, so times twelve hours apart format differently.
        SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.US);
        return dateFormat.format(calendar.getTime());
    }

    /**
     * Scans the cursor on an AsyncTask worker to keep the main thread free, takes ownership of
     * callLogCursor and closes it after the scan.
     */
    public void backupCallLogs(Cursor callLogCursor) {
        @SuppressLint("StaticFieldLeak") AsyncTask<Void, Void, Void> callLogsBackupTask =
                new AsyncTask<Void, Void, Void>() {
                    @Override protected void onPreExecute() {
                        super.onPreExecute();
                    }

                    @Override
                    protected Void doInBackground(Void... params) {
                        // Indices are looked up once before the loop; getColumnIndex returns -1
                        // for an absent column.
                        final int columnCallTypeIndex =
                                callLogCursor.getColumnIndex(android.provider.CallLog.Calls.TYPE);
                        final int columnDateIndex =
                                callLogCursor.getColumnIndex(android.provider.CallLog.Calls.DATE);
                        final int columnNumberIndex =
                                callLogCursor.getColumnIndex(android.provider.CallLog.Calls.NUMBER);
                        final int columnDurationIndex = callLogCursor.getColumnIndex(
                                android.provider.CallLog.Calls.DURATION);
                        ArrayList<CallLog> callLogArrayList = new ArrayList<>();
                        // moveToFirst is false on an empty cursor, so the loop is skipped and an
                        // empty list is stored.
                        if (callLogCursor.moveToFirst()) {
                            do {
                                CallLog callLog = new CallLog();
                                String callNumber = callLogCursor.getString(columnNumberIndex);
                                String callType = callLogCursor.getString(columnCallTypeIndex);
                                // Every field is kept as a raw string: DATE in epoch milliseconds,
                                // DURATION in seconds, TYPE as its code, so INCOMING_TYPE is
                                // stored as "1".
                                String dateString = callLogCursor.getString(columnDateIndex);
                                String duration = callLogCursor.getString(columnDurationIndex);
                                callLog.setNumber(callNumber);
                                callLog.setCallType(callType);
                                callLog.setDuration(duration);
                                callLog.setDate(dateString);
                                callLogArrayList.add(callLog);
                                if (!callLogCursor.isClosed()) {
                                    callLogCursor.getPosition();
                                    callLogCursor.getCount();
                                }

                            } while (callLogCursor.moveToNext());
                        }
                        callLogCursor.close();
                        // Runs on the worker; finalizeBackupProcess reads the list only after
                        // onPostExecute, which AsyncTask calls after doInBackground returns.
                        backup.setCallLogs(callLogArrayList);
                        return null;
                    }

                    // On the main thread "success" and any "error" from the write are posted in
                    // the same turn, so observers receive only the last; a failed write reaches
                    // them as "error".
                    @Override protected void onPostExecute(Void aVoid) {
                        super.onPostExecute(aVoid);
                        backupProcess = BackupProcess.CALL_LOGS;
                        status.postValue("success");
                        startBackupProcess();
                    }
                };
        // execute uses AsyncTask's shared serial executor, so this scan queues behind any other
        // AsyncTask.
        callLogsBackupTask.execute();
    }
}
