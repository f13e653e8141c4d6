/*
 * Restores SMS messages and call logs from JSON backup files into the device's providers.
 * restoreClicked parses a messages file into backup and a call-logs file into backupCalls.
 * Depending on the flags, parsing either starts initRestoreProcess right away or, for messages,
 * first calls listener.changeApplication and leaves the restore to a later call of the public
 * initRestoreProcess. The restore runs as an AsyncTask: its background step inserts messages and
 * call logs while posting progress to the supplied Handler. Its UI step then dismisses the dialog
 * and reports the result, and if this app is the default SMS app at that point, it asks to switch
 * back to the package saved in SharedPrefHelper.
 */
package com.syvonia.sharenow.log;

import static android.Manifest.permission.WRITE_CALL_LOG;

import android.annotation.SuppressLint;
import android.app.ProgressDialog;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Environment;
import android.os.Handler;
import android.provider.Telephony;
import android.util.Log;
import android.widget.Toast;

import androidx.core.app.ActivityCompat;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.reflect.TypeToken;
import com.melriren.common.SharedPrefHelper;
import com.syvonia.sharenow.interfaces.TransferInterface;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.util.ArrayList;

public class RestoreBackup {
    private static final String TAG = "RestoreBackup";
    /**
     * Message codes sent to the handler: 1 carries a status text, 2 an int percentage and 4 the
     * final text; 3 is not sent by this class.
     */
    public static final int UPDATE_MESSAGE_OF_PROGRESS_DIALOG = 1;
    public static final int UPDATE_PROGRESS_OF_PROGRESS_DIALOG = 2;
    public static final int UPDATE_PROGRESS_DIALOG_MAX_VALUE = 3;
    public static final int UPDATE_END = 4;
    private ProgressDialog progressDialog;
    public int smsTag = 0, logsTag = 0;
    private Context context;
    private final Handler handler;
    private Backup backup, backupCalls;
    private File backupFile;
    /**
     * isProcessStart becomes true once a restore starts and is never set back to false here, so
     * readCalls starts a restore on its own at most once per instance; isMessageAppEnabled is
     * likewise only ever cleared.
     */
    private boolean isProcessStart = false,
            isMessageAppEnabled = true;
    /**
     * Reset at the start of each run and set by the background step when WRITE_CALL_LOG is denied;
     * onPostExecute uses it to pick the toast and end text.
     */
    private boolean callLogPermissionMissing = false;
    private TransferInterface listener;

    /**
     * The handler gets its messages from the AsyncTask's worker thread and handles them on its own
     * looper, while the dialog is shown and dismissed on the UI thread.
     */
    public RestoreBackup(Context context, ProgressDialog progressDialog, Handler handler, TransferInterface listener) {
        this.context = context;
        this.progressDialog = progressDialog;
        this.listener = listener;
        this.handler = handler;
    }

    /**
     * The order matters. isMessageAppEnabled is cleared first, and call logs are loaded before
     * messages are read. So when both files are given, readCalls never starts the restore itself
     * and only loads backupCalls, which is then in place before readMessages can start the
     * restore. A null file leaves its tag at 0, so doInBackground skips that part even if its
     * data was loaded earlier.
     */
    public void restoreClicked(File messages, File callLogs) {
        if(messages != null) {
            smsTag = 1;
            isMessageAppEnabled = false;
        }
        if(callLogs != null) {
            logsTag = 1;
            readCalls(callLogs);
        }
        if(messages != null)
            readMessages(messages);
    }

    /**
     * Reads the whole file with one read sized by available(), decodes it as UTF-8 and parses it
     * into the shared backup field. Through restoreClicked smsTag is already 1 here, so a file
     * with messages calls listener.changeApplication and restores nothing yet, while a file with
     * none starts the restore now, which also covers call logs readCalls has loaded. Parse errors,
     * including a null message or dictionary list, are only logged.
     */
    private void readMessages(File file) {
        try {
            FileInputStream fis = new FileInputStream(file);
            byte[] buffer = new byte[fis.available()];
            fis.read(buffer);
            fis.close();

            // Convert JSON string to Backup object
            String json = new String(buffer, "UTF-8");
            Gson gson = new GsonBuilder().setPrettyPrinting().create();
            try {
                backup = gson.fromJson(json, new TypeToken<Backup>(){}.getType());
                if (backup != null) {
                    String restoreMessage = "Restore_";
                    restoreMessage += backup.getMessages().size() != 0 ? "SMS" : "";
                    restoreMessage += backup.getDictionary().size() != 0 ? "_Dictionary" : "";
                    if (backup.getMessages().size() > 0 && smsTag != 0) {
                        listener.changeApplication();
                    } else {
                        initRestoreProcess();
                    }
                }

            } catch (Exception e) {

                Log.e(TAG, e.getMessage());
            }
        } catch (FileNotFoundException e) {
            Log.e("Contacts Restore", "File not found: " + e.getMessage());
        } catch (IOException e) {
            Log.e("Contacts Restore", "Error accessing file: " + e.getMessage());
        }
    }

    /**
     * Loads a call-logs file into backupCalls the same way. It starts the restore itself only when
     * no restore has yet started in this instance and restoreClicked has never been given a
     * messages file; otherwise it only loads the data for a restore started elsewhere.
     */
    private void readCalls(File file) {
        try {
            FileInputStream fis = new FileInputStream(file);
            byte[] buffer = new byte[fis.available()];
            fis.read(buffer);
            fis.close();
            // Convert JSON string to Backup object
            String json = new String(buffer, "UTF-8");
            Gson gson = new GsonBuilder().setPrettyPrinting().create();
            try {
                backupCalls = gson.fromJson(json, new TypeToken<Backup>(){}.getType());
                if (backupCalls != null) {
                    String restoreMessage = "Restore_";
                    restoreMessage += backupCalls.getCallLogs().size() != 0 ? "_Calls" : "";
                    restoreMessage += backupCalls.getDictionary().size() != 0 ? "_Dictionary" : "";
                    if (!isProcessStart)
                        if(isMessageAppEnabled) {
                            initRestoreProcess();
                        }

                }

            } catch (Exception e) {
                Log.e(TAG, e.getMessage());
            }
        } catch (FileNotFoundException e) {
            Log.e("Contacts Restore", "File not found: " + e.getMessage());
        } catch (IOException e) {
            Log.e("Contacts Restore", "Error accessing file: " + e.getMessage());
        }
    }

    /**
     * Parses the file at the given path into backup, replacing any messages loaded before, but
     * starts nothing. Its call logs are not restored later, because doInBackground reads call logs
     * only from backupCalls.
     */
    @SuppressLint("SdCardPath")
    public void extractContentFromBackupFileToRestore(String fileName) {

        String extr = Environment.getExternalStorageDirectory().getAbsolutePath();

        FileInputStream fis;
        try {
            // Read the JSON file
            File jsonFile = new File(fileName);
            fis = new FileInputStream(jsonFile);
            byte[] buffer = new byte[fis.available()];
            fis.read(buffer);
            fis.close();
            // Convert JSON string to Backup object
            String json = new String(buffer, "UTF-8");
            Gson gson = new GsonBuilder().setPrettyPrinting().create();
            try {
                backup = gson.fromJson(json, new TypeToken<Backup>(){}.getType());
                if (backup != null) {
                    String restoreMessage = "Restore_";
                    restoreMessage += backup.getMessages().size() != 0 ? "SMS" : "";
                    restoreMessage += backup.getCallLogs().size() != 0 ? "_Calls" : "";
                    restoreMessage += backup.getDictionary().size() != 0 ? "_Dictionary" : "";
                }

            } catch (Exception e) {
                Log.e(TAG, e.getMessage());
            }
        } catch (FileNotFoundException e) {
            Log.e("Contacts Restore", "File not found: " + e.getMessage());
        } catch (IOException e) {
            Log.e("Contacts Restore", "Error accessing file: " + e.getMessage());
        }

    }

    /**
     * Each call creates and runs a new AsyncTask; under execute(), a call made while another task
     * is still running waits behind it on AsyncTask's default serial executor.
     */
    public void initRestoreProcess() {
        @SuppressLint("StaticFieldLeak")
        AsyncTask<Void, Void, Void> asyncTask = new AsyncTask<Void, Void, Void>() {
            @Override
            protected void onPreExecute() {
                super.onPreExecute();
                // Set before the dialog shows, so readCalls will not start a second run on its
                // own.
                isProcessStart = true;
                callLogPermissionMissing = false;
                progressDialog.show();
            }

            @Override
            protected Void doInBackground(Void... voids) {
                // Messages go first, then call logs; each part needs its tag set and a non-empty
                // list, so a part with no entries is skipped without any progress text.
                if (backup != null && backup.getMessages().size() > 0) {
                    if(smsTag != 0) {
                        restoreMessages();
                    }
                }
                if (backupCalls != null && backupCalls.getCallLogs().size() > 0) {
                    if(logsTag != 0) {
                        restoreCallLogs();
                    }
                }
                return null;
            }

            @Override
            protected void onPostExecute(Void aVoid) {
                super.onPostExecute(aVoid);

                if (progressDialog.isShowing())
                    progressDialog.dismiss();

                @SuppressLint("SdCardPath") String extr = Environment.getExternalStorageDirectory().getAbsolutePath();
                File mFolder = new File(extr + "/" + "Fast Share");
                if (!mFolder.exists())
                    mFolder.mkdir();

                // The toast and the end text depend only on the call-log permission result, so a
                // run that restored nothing still reports success.
                Toast.makeText(context, callLogPermissionMissing ? "Call logs could not be restored" : "Data successfully Restored", Toast.LENGTH_SHORT).show();

                handler.obtainMessage(UPDATE_END, callLogPermissionMissing ? "Call logs could not be restored" : "Operation Successful").sendToTarget();
                // If this app is the default SMS app when the run ends, it asks the system to make
                // the package saved under "Default Sms App" the default again; any failure to open
                // that screen is ignored.
                if (context.getPackageName().equals(Telephony.Sms.getDefaultSmsPackage(context))) {
                    Intent i = new Intent(Telephony.Sms.Intents.ACTION_CHANGE_DEFAULT);
                    i.putExtra(Telephony.Sms.Intents.EXTRA_PACKAGE_NAME, SharedPrefHelper.readString("Default Sms App"));
                    try {
                        context.startActivity(i);
                    } catch (Exception ignored) {
                    }
                }
            }
        };
        asyncTask.execute();
    }

    /**
     * Posts the status text first, then returns without inserting anything when WRITE_CALL_LOG is
     * not granted; the flag makes onPostExecute report that call logs were not restored.
     */
    private void restoreCallLogs() {

        if (context != null) {
            handler.obtainMessage(UPDATE_MESSAGE_OF_PROGRESS_DIALOG, "Restoring Call Logs. It may take some time. To restore the backup properly don\\'t press home button or close the application.").sendToTarget();

            if (ActivityCompat.checkSelfPermission(context, WRITE_CALL_LOG) != PackageManager.PERMISSION_GRANTED) {
                callLogPermissionMissing = true;
                return;
            }

            for (int i = 0; i < backupCalls.getCallLogs().size(); i++) {
                // Progress is i out of the list size, truncated to a whole percent and sent before
                // the row is written, so it never reaches 100 here: 4 logs give 0, 25, 50 and 75.
                double currentProgress = ((double) i / backupCalls.getCallLogs().size()) * 100;
                int progressInPercentage = (int) currentProgress;
                handler.obtainMessage(UPDATE_PROGRESS_OF_PROGRESS_DIALOG, progressInPercentage).sendToTarget();
                ContentValues values = new ContentValues();
                values.put(android.provider.CallLog.Calls.TYPE, backupCalls.getCallLogs().get(i).getCallType());
                // The backup holds the date as text, which is parsed to the long millisecond value
                // that CallLog.Calls.DATE stores.
                values.put(android.provider.CallLog.Calls.DATE, Long.parseLong(backupCalls.getCallLogs().get(i).getDate()));
                values.put(android.provider.CallLog.Calls.DURATION, backupCalls.getCallLogs().get(i).getDuration());
                values.put(android.provider.CallLog.Calls.NUMBER, backupCalls.getCallLogs().get(i).getNumber());
                context.getContentResolver().insert(android.provider.CallLog.Calls.CONTENT_URI, values);
            }
        }
    }

    private void restoreMessages() {
        if (context != null) {
            handler.obtainMessage(UPDATE_MESSAGE_OF_PROGRESS_DIALOG, "Restoring SMS. It may take some time. \\n\\n" +
                    "To restore the backup properly don\\'t press home button or close the application.").sendToTarget();
            ArrayList<ContentValues> messageInbox = new ArrayList<>();
            ArrayList<ContentValues> messageSent = new ArrayList<>();
            String[] cols = new String[]{
                    Telephony.TextBasedSmsColumns.ADDRESS,
                    Telephony.TextBasedSmsColumns.DATE,
                    Telephony.TextBasedSmsColumns.DATE_SENT,
                    Telephony.TextBasedSmsColumns.TYPE,
                    Telephony.TextBasedSmsColumns.BODY,
                    Telephony.TextBasedSmsColumns.READ,
                    Telephony.TextBasedSmsColumns.SERVICE_CENTER,
            };
            int count = 0;
            for (int i = 0; i < backup.getMessages().size(); i++) {
                ContentValues cv = new ContentValues();
                cv.put(cols[0], backup.getMessages().get(i).getAddress());
                cv.put(cols[1], backup.getMessages().get(i).getDate());
                cv.put(cols[2], backup.getMessages().get(i).getDateSend());
                cv.put(cols[3], backup.getMessages().get(i).getType());
                cv.put(cols[4], backup.getMessages().get(i).getBody());
                cv.put(cols[5], backup.getMessages().get(i).getRead());
                cv.put(cols[6], backup.getMessages().get(i).getService_center());
                count++;
                double currentProgress = ((double) i / backup.getMessages().size()) * 100;
                int progressInPercentage = (int) currentProgress;
                handler.obtainMessage(UPDATE_PROGRESS_OF_PROGRESS_DIALOG, progressInPercentage).sendToTarget();
                if (backup.getMessages().get(i).getType().equals("1"))
                    messageInbox.add(cv);
                else
                    messageSent.add(cv);
                // count tracks messages since the last flush, so rows are written in batches of
                // 2500 split across the two lists; 6000 messages flush after the 2500th and
                // 5000th, and the last 1000 go in the final inserts below.
                if (count == 2500) {
                    context.getContentResolver().bulkInsert(Uri.parse("content://sms/inbox"), messageInbox.toArray(new ContentValues[messageInbox.size()]));
                    context.getContentResolver().bulkInsert(Uri.parse("content://sms/sent"), messageSent.toArray(new ContentValues[messageSent.size()]));
                    messageInbox.clear();
                    messageSent.clear();
                    count = 0;
                }
            }
            // Writes what is left after the last full batch, which may be an empty array for
            // either list.
            context.getContentResolver().bulkInsert(Uri.parse("content://sms/inbox"), messageInbox.toArray(new ContentValues[messageInbox.size()]));
            context.getContentResolver().bulkInsert(Uri.parse("content://sms/sent"), messageSent.toArray(new ContentValues[messageSent.size()]));
            messageInbox.clear();
            messageSent.clear();
        }
    }
}
