/*
 * Runs as a foreground service with one CommunicationServer. Its onConnected takes each peer
 * connection, records the device, checks it with checkAllowed, then hands a transfer to receive or
 * answers acquaintance and clipboard requests itself. Outgoing work arrives as ACTION_SEND
 * intents, which startSending runs on a new thread through send. Notification buttons come back
 * through onStartCommand, which passes the user's answer to the blocked connection thread through
 * the one-slot queues in mDeviceAnswers and mTransferAnswers. Each running transfer is a
 * ProcessHolder in mActiveProcessList from startProcess to endProcess; that is how cancelJob and
 * onDestroy reach its CoolTransfer to interrupt it.
 */
package com.syvonia.sharenow.service;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.os.Environment;
import android.os.IBinder;
import android.util.Log;

import com.iamhco.android.framework.io.DocumentFile;
import com.ralrivex.CoolSocket.CoolSocket;
import com.ralrivex.CoolSocket.CoolTransfer;
import com.syvonia.sharenow.app.Service;
import com.syvonia.sharenow.object.NetworkDevice;
import com.syvonia.sharenow.object.TextStreamObject;
import com.syvonia.sharenow.object.TransferGroup;
import com.syvonia.sharenow.object.TransferInstance;
import com.syvonia.sharenow.object.TransferObject;
import com.syvonia.sharenow.util.AppUtils;
import com.syvonia.sharenow.util.DynamicNotification;
import com.syvonia.sharenow.util.notification.CommunicationNotificationHelper;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.NetworkInterface;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.concurrent.ArrayBlockingQueue;
import java.util.concurrent.BlockingQueue;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.TimeUnit;

/**
 * The transfer engine. It listens on the port named by the settings for peers (CoolSocket, one
 * JSON message per step), asks the user to accept new devices and incoming transfers, receives
 * files into "Fast Share/&lt;date&gt;/", sends the groups that ShareActivity prepares, keeps the
 * notifications and the transfer listener up to date, writes the history logs and runs the web
 * share.
 *
 * Wire protocol (each line one message): the client opens with {"request": "acquaintance" |
 * "transfer" | "clipboard", "device": {...}, "pin": n}. A device that is not yet allowed (and brings
 * no valid PIN) is shown to the user, and the answer is {"result": false, "error": "notAllowed"} when
 * refused. A transfer also carries "groupId" and "files" [{"requestId", "name", "size", "mime"}];
 * once the user accepts, the sender writes for each file {"requestId", "size"} and the raw bytes,
 * then {"done": true}, and the receiver closes with {"result": true}.
 */
public class CommunicationService extends Service
{
    public static final String TAG = CommunicationService.class.getSimpleName();

    /**
     * Intent actions handled in onStartCommand; ACTION_TRUSTZONE_STATUS is the one the service
     * sends out, as the reply to ACTION_REQUEST_TRUSTZONE_STATUS.
     */
    public static final String ACTION_END_SESSION = "com.ralrivex.TrebleShot.action.END_SESSION";
    public static final String ACTION_IP = "com.ralrivex.TrebleShot.action.IP";
    public static final String ACTION_FILE_TRANSFER = "com.ralrivex.TrebleShot.action.FILE_TRANSFER";
    public static final String ACTION_CLIPBOARD = "com.ralrivex.TrebleShot.action.CLIPBOARD";
    public static final String ACTION_CANCEL_INDEXING = "com.ralrivex.TrebleShot.action.CANCEL_INDEXING";
    public static final String ACTION_WEB_SHARE = "com.ralrivex.TrebleShot.action.WEB_SHARE";
    public static final String ACTION_REVOKE_ACCESS_PIN = "com.ralrivex.TrebleShot.transaction.action.REVOKE_ACCESS_PIN";
    public static final String ACTION_CANCEL_JOB = "com.ralrivex.TrebleShot.transaction.action.CANCEL_JOB";
    public static final String ACTION_SEND = "com.ralrivex.TrebleShot.transaction.action.SEND";
    public static final String ACTION_REQUEST_TRUSTZONE_STATUS = "com.ralrivex.TrebleShot.transaction.action.REQUEST_TRUSTZONE_STATUS";
    public static final String ACTION_TRUSTZONE_STATUS = "com.ralrivex.TrebleShot.transaction.action.TRUSTZONE_STATUS";

    /**
     * Extras read by onStartCommand. A missing group id or notification id reads as -1, and -1
     * means there is no notification to cancel. A missing EXTRA_ACCEPTED reads as false, so an
     * answer without it counts as a refusal.
     */
    public static final String EXTRA_DEVICE_ID = "extraDeviceId";
    public static final String EXTRA_GROUP_ID = "extraGroupId";
    public static final String EXTRA_REQUEST_ID = "extraRequestId";
    public static final String EXTRA_ACCEPTED = "extraAccepted";
    public static final String EXTRA_TEXT_ID = "extraTextId";
    public static final String EXTRA_CLIPBOARD_ACCEPTED = "extraClipboardAccepted";
    public static final String EXTRA_NOTIFICATION_ID = "notificationId";
    public static final String EXTRA_ENABLED = "extraEnabled";
    public static final String EXTRA_STATUS_STARTED = "extraStatusStarted";

    /** Settings (default preferences): the port both sides use, the local address to bind and
     * connect from (empty: any), the receiver's address offered when typing one, the web share port
     * and the PIN that the shown QR code carries (0: none). */
    public static final String PREF_SERVER_PORT = "server_port";
    public static final String PREF_BIND_ADDRESS = "bind_address";
    public static final String PREF_PEER_ADDRESS = "peer_address";
    public static final String PREF_WEB_SHARE_PORT = "web_share_port";
    public static final String PREF_ACCESS_PIN = "access_pin";
    /**
     * Used when the setting is absent; readInt also falls back to these for a missing text
     * setting.
     */
    public static final int DEFAULT_SERVER_PORT = 1128;
    public static final int DEFAULT_WEB_SHARE_PORT = 58732;

    /**
     * Names of the per-direction history folders that writeHistory creates under the day's folder.
     */
    public static final String HISTORY_SEND = "smart_share_root_send";
    public static final String HISTORY_RECEIVE = "smart_share_root_receive";

    /**
     * TIMEOUT_SOCKET (30 s) bounds connecting and each network read. TIMEOUT_ANSWER (5 min, 300000
     * ms) is how long a notification question waits for the user before it counts as a refusal.
     */
    private static final int TIMEOUT_SOCKET = 30000;
    private static final long TIMEOUT_ANSWER = 5 * 60 * 1000;

    /**
     * Static, so a screen can register before the service exists; publishProgress copies it to a
     * local first, so a listener cleared meanwhile is never called through null.
     */
    private static TransferListener mTransferListener;

    /**
     * Guarded by synchronizing on the list itself. Connection threads add and remove entries,
     * while the main thread searches the list in cancelJob and walks it in onDestroy.
     */
    private final List<ProcessHolder> mActiveProcessList = new ArrayList<>();
    /**
     * Keyed by device id: the queue a connection thread blocks on while the user decides whether
     * that device may connect. An entry exists only during that wait.
     */
    private final Map<String, BlockingQueue<Boolean>> mDeviceAnswers = new ConcurrentHashMap<>();
    /**
     * The same for transfer questions, keyed by group id; an entry lives from the start of receive
     * until the offer is decided.
     */
    private final Map<Long, BlockingQueue<Boolean>> mTransferAnswers = new ConcurrentHashMap<>();
    /**
     * Group ids whose indexing the user cancelled; receive checks this for each offered file and
     * removes the entry once the offer is decided.
     */
    private final Map<Long, Boolean> mIndexingCancelled = new ConcurrentHashMap<>();
    private CommunicationNotificationHelper mNotificationHelper;
    private CommunicationServer mCommunicationServer;
    private WebShareServer mWebShareServer;

    /**
     * Receives the progress of the transfers: info is "DONE" when one ends; title is "Data Sending"
     * or "Data Receiving"; groupId is the transfer group's.
     */
    public interface TransferListener
    {
        void onTransferProgress(String info, String title, int percent, String eta, long groupId);
    }

    public static void setTransferListener(TransferListener listener)
    {
        mTransferListener = listener;
    }

    /**
     * One running transfer of a group with one device, in either direction.
     */
    public static class ProcessHolder
    {
        public DynamicNotification notification;
        public String deviceId;
        public long groupId;
        public TransferObject transferObject;
        public TransferObject.Type type;
        /**
         * Streams the bytes and tracks progress; cancelJob and onDestroy stop a job by
         * interrupting it.
         */
        public CoolTransfer<ProcessHolder> builder;
        public DocumentFile currentFile;
        /**
         * Sum of the offered file sizes of the whole group, used as the base of the percent.
         */
        public long totalBytes;
        /**
         * Starts at -1 so the first reading, even 0 %, differs and gets published.
         */
        public int lastPercent = -1;
    }

    @Override
    public void onCreate()
    {
        super.onCreate();
        mNotificationHelper = new CommunicationNotificationHelper(getNotificationUtils());
        // The service notification shows whether a PIN is currently set; passing false to
        // getAccessPin never creates one.
        startForeground(CommunicationNotificationHelper.SERVICE_COMMUNICATION_FOREGROUND_NOTIFICATION_ID,
                mNotificationHelper.getCommunicationServiceNotification(getAccessPin(this, false) != 0, false).build());

        // Binds to the configured local address (null means any) and port. Both are read only
        // here, so a changed setting takes effect only when the service is created again.
        mCommunicationServer = new CommunicationServer(new InetSocketAddress(getBindAddress(this), getPort(this)));
        try {
            // A start failure, such as a port already in use, is only logged; the service keeps
            // running without a listening server.
            mCommunicationServer.start();
        } catch (IOException e) {
            Log.e(TAG, "The server could not start", e);
        }
    }

    @Override
    public IBinder onBind(Intent intent)
    {
        // Binding is not supported; everything arrives as intents to onStartCommand.
        return null;
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId)
    {
        super.onStartCommand(intent, flags, startId);
        // After the system restarts a START_STICKY service, the intent can be null. Such an
        // intent, like one without an action, only keeps the service alive.
        String action = intent == null ? null : intent.getAction();
        if (action == null)
            return START_STICKY;

        int notificationId = intent.getIntExtra(EXTRA_NOTIFICATION_ID, -1);
        String deviceId = intent.getStringExtra(EXTRA_DEVICE_ID);
        long groupId = intent.getLongExtra(EXTRA_GROUP_ID, -1);
        boolean accepted = intent.getBooleanExtra(EXTRA_ACCEPTED, false);

        // The notification that carried the button is removed. ACTION_CANCEL_JOB is the exception:
        // there cancelJob either replaces the notification with a stopping notice or removes it
        // itself.
        if (notificationId != -1 && !ACTION_CANCEL_JOB.equals(action))
            getNotificationUtils().cancel(notificationId);

        switch (action) {
            case ACTION_IP: {
                // While a connection thread waits, the answer goes to its queue and checkAllowed
                // stores it. After the wait has timed out the queue is gone, so a late tap is
                // written straight to the device row.
                BlockingQueue<Boolean> answer = deviceId == null ? null : mDeviceAnswers.get(deviceId);
                if (answer != null)
                    answer.offer(accepted);
                else if (deviceId != null)
                    setDeviceAllowed(deviceId, accepted);
                break;
            }
            case ACTION_FILE_TRANSFER: {
                BlockingQueue<Boolean> answer = mTransferAnswers.get(groupId);
                // offer never blocks; because the queue holds one slot, a second answer to the
                // same question is dropped.
                if (answer != null)
                    answer.offer(accepted);
                break;
            }
            case ACTION_CANCEL_INDEXING:
                // The flag stops the indexing loop in receive, and offering false also ends a
                // user-answer wait that is already under way.
                mIndexingCancelled.put(groupId, true);
                BlockingQueue<Boolean> answer = mTransferAnswers.get(groupId);
                if (answer != null)
                    answer.offer(false);
                break;
            case ACTION_CLIPBOARD:
                copyText(intent.getLongExtra(EXTRA_TEXT_ID, -1), intent.getBooleanExtra(EXTRA_CLIPBOARD_ACCEPTED, false));
                break;
            case ACTION_CANCEL_JOB:
                cancelJob(groupId, deviceId, notificationId);
                break;
            case ACTION_REVOKE_ACCESS_PIN:
                // 0 means no PIN, so devices that held the old PIN are asked about again.
                getDefaultPreferences().edit().putInt(PREF_ACCESS_PIN, 0).apply();
                updateServiceNotification();
                break;
            case ACTION_SEND:
                startSending(groupId, deviceId);
                break;
            case ACTION_WEB_SHARE:
                setWebShareEnabled(intent.getBooleanExtra(EXTRA_ENABLED, true));
                break;
            case ACTION_REQUEST_TRUSTZONE_STATUS:
                // The reply is a broadcast limited to this package.
                sendBroadcast(new Intent(ACTION_TRUSTZONE_STATUS).setPackage(getPackageName())
                        .putExtra(EXTRA_STATUS_STARTED, mCommunicationServer.isServerAlive()));
                break;
            case ACTION_END_SESSION:
                // stopSelf leads to onDestroy, which stops the servers and interrupts every active
                // transfer.
                stopSelf();
                break;
        }

        return START_STICKY;
    }

    @Override
    public void onDestroy()
    {
        super.onDestroy();
        // The listening server goes first, so no new peer session starts during shutdown.
        mCommunicationServer.stop();
        setWebShareEnabled(false);
        synchronized (mActiveProcessList) {
            // Interrupting each builder makes the threads in send and receive stop streaming and
            // take their own end-of-transfer path.
            for (ProcessHolder holder : mActiveProcessList)
                holder.builder.interrupt();
        }
        stopForeground(true);
    }

    public static int getPort(Context context)
    {
        return readInt(AppUtils.getDefaultPreferences(context), PREF_SERVER_PORT, DEFAULT_SERVER_PORT);
    }

    public static int getWebSharePort(Context context)
    {
        return readInt(AppUtils.getDefaultPreferences(context), PREF_WEB_SHARE_PORT, DEFAULT_WEB_SHARE_PORT);
    }

    /**
     * The local address the servers bind to and the connections leave from; null means any.
     */
    public static InetAddress getBindAddress(Context context)
    {
        // An empty setting means any address; a name that cannot be resolved also falls back to
        // any instead of failing the start.
        String address = AppUtils.getDefaultPreferences(context).getString(PREF_BIND_ADDRESS, "");
        try {
            return address == null || address.isEmpty() ? null : InetAddress.getByName(address);
        } catch (IOException e) {
            return null;
        }
    }

    /**
     * The PIN that lets a device holding it (from the QR code) in without asking; made on first
     * need when create is true.
     */
    public static int getAccessPin(Context context, boolean create)
    {
        SharedPreferences preferences = AppUtils.getDefaultPreferences(context);
        int pin = preferences.getInt(PREF_ACCESS_PIN, 0);
        if (pin == 0 && create) {
            // Four digits, 1000 to 9999, so the PIN never equals 0, the value that means no PIN.
            pin = 1000 + new java.util.Random().nextInt(9000);
            preferences.edit().putInt(PREF_ACCESS_PIN, pin).apply();
        }
        return pin;
    }

    /** Preferences written from a settings screen hold text, from code an int; both are read. */
    private static int readInt(SharedPreferences preferences, String key, int defaultValue)
    {
        try {
            // When a settings screen stores the value as text, getInt throws ClassCastException
            // and the text is parsed instead: "1128" gives 1128. Text that is not a number still
            // throws NumberFormatException.
            return preferences.getInt(key, defaultValue);
        } catch (ClassCastException e) {
            return Integer.parseInt(preferences.getString(key, String.valueOf(defaultValue)));
        }
    }

    public static JSONObject deviceToJson(NetworkDevice device) throws JSONException
    {
        // The device block of every request and of the acquaintance reply; saveDevice reads the
        // same keys on the other side.
        return new JSONObject()
                .put("deviceId", device.deviceId)
                .put("nickname", device.nickname)
                .put("versionName", device.versionName)
                .put("versionCode", device.versionCode)
                .put("brand", device.brand)
                .put("model", device.model);
    }

    /**
     * Records the peer that introduced itself, keeping what is known of it (whether it is allowed),
     * with the address it came from and the local network adapter that reaches it.
     */
    public static NetworkDevice saveDevice(Context context, JSONObject json, CoolSocket.ActiveConnection from)
            throws JSONException
    {
        var database = AppUtils.getDatabase(context);
        NetworkDevice device = new NetworkDevice(json.getString("deviceId"));
        try {
            // A device not yet in the table makes reconstruct throw, so it is new and starts
            // restricted. A known device keeps its stored isRestricted and isTrusted.
            database.reconstruct(device);
        } catch (Exception e) {
            device.isRestricted = true;
        }
        // A missing nickname falls back to the id. Other missing text fields become empty strings
        // and versionCode becomes 0, through optString and optInt.
        device.nickname = json.optString("nickname", device.deviceId);
        device.versionName = json.optString("versionName");
        device.versionCode = json.optInt("versionCode");
        device.brand = json.optString("brand");
        device.model = json.optString("model");
        device.lastUsageTime = System.currentTimeMillis();
        database.publish(device);

        // Keyed by device and local adapter, so a peer seen over two interfaces keeps two rows,
        // each holding the last address it came from.
        NetworkDevice.Connection connection = new NetworkDevice.Connection(device.deviceId, getAdapterName(from));
        connection.ipAddress = from.getAddress().getHostAddress();
        connection.lastCheckedDate = System.currentTimeMillis();
        database.publish(connection);
        return device;
    }

    /**
     * The sender's side of an acquaintance: introduces this device to the one at the address and
     * records it as known and allowed. Blocks until the peer's user answers; throws when the peer
     * refuses or cannot be reached.
     */
    public static NetworkDevice requestAcquaintance(Context context, String address, int pin) throws Exception
    {
        try (CoolSocket.ActiveConnection connection = connect(context, address)) {
            connection.reply(new JSONObject()
                    .put("request", "acquaintance")
                    .put("device", deviceToJson(AppUtils.getLocalDevice(context)))
                    .put("pin", pin)
                    .toString());

            // The peer may hold its reply while its user decides, for up to TIMEOUT_ANSWER, so
            // this read waits 300000 + 30000 = 330000 ms.
            connection.setTimeout((int) TIMEOUT_ANSWER + TIMEOUT_SOCKET);
            JSONObject response = new JSONObject(connection.receive());
            // A refusal surfaces as a SecurityException carrying the peer's error text.
            if (!response.getBoolean("result"))
                throw new SecurityException(response.optString("error", "notAllowed"));

            // The reply's device is saved with this connection, so the address and adapter used
            // become that peer's connection row.
            NetworkDevice device = saveDevice(context, response.getJSONObject("device"), connection);
            // Having been let in, this side allows the peer too, so the peer's later requests here
            // pass checkAllowed without a question.
            setDeviceAllowed(context, device, true);
            return device;
        }
    }

    /**
     * The name of the local interface a connection runs through (e.g. wlan0, lo).
     */
    public static String getAdapterName(CoolSocket.ActiveConnection connection)
    {
        try {
            // Looks up the interface that owns the socket's local address; when none owns it, the
            // name falls back to "unknown".
            NetworkInterface networkInterface = NetworkInterface.getByInetAddress(connection.getSocket().getLocalAddress());
            if (networkInterface != null)
                return networkInterface.getName();
        } catch (IOException ignored) {
        }
        return "unknown";
    }

    private static CoolSocket.ActiveConnection connect(Context context, String address) throws IOException
    {
        // Always dials the server port from this phone's own settings, so both phones must use the
        // same port; the connection leaves from the bind address when one is set.
        return CoolSocket.ActiveConnection.connect(new InetSocketAddress(address, getPort(context)),
                getBindAddress(context), TIMEOUT_SOCKET);
    }

    private static void setDeviceAllowed(Context context, NetworkDevice device, boolean allowed)
    {
        // isRestricted is stored as the inverse of allowed, and the whole device row is written
        // back.
        device.isRestricted = !allowed;
        AppUtils.getDatabase(context).publish(device);
    }

    private void setDeviceAllowed(String deviceId, boolean allowed)
    {
        NetworkDevice device = new NetworkDevice(deviceId);
        // An id that is not in the table is ignored: reconstruct throws and nothing is written.
        try {
            AppUtils.getDatabase(this).reconstruct(device);
            setDeviceAllowed(this, device, allowed);
        } catch (Exception ignored) {
        }
    }

    private void updateServiceNotification()
    {
        mNotificationHelper.getCommunicationServiceNotification(getAccessPin(this, false) != 0,
                mWebShareServer != null && mWebShareServer.isRunning());
    }

    private void setWebShareEnabled(boolean enabled)
    {
        // Starts only when no server is already running, so a repeated enable keeps the running
        // one. It serves the external storage root on the configured web share port.
        if (enabled && (mWebShareServer == null || !mWebShareServer.isRunning())) {
            mWebShareServer = new WebShareServer(Environment.getExternalStorageDirectory(),
                    new InetSocketAddress(getBindAddress(this), getWebSharePort(this)));
            try {
                mWebShareServer.start();
            } catch (IOException e) {
                Log.e(TAG, "The web share could not start", e);
            }
        } else if (!enabled && mWebShareServer != null)
            mWebShareServer.stop();

        if (mNotificationHelper != null)
            updateServiceNotification();
    }

    public boolean isWebShareRunning()
    {
        return mWebShareServer != null && mWebShareServer.isRunning();
    }

    private void copyText(long textId, boolean accepted)
    {
        // An unknown id makes reconstruct throw and nothing happens. A declined text is left in
        // the table.
        TextStreamObject object = new TextStreamObject(textId);
        try {
            AppUtils.getDatabase(this).reconstruct(object);
            if (accepted)
                ((ClipboardManager) getSystemService(CLIPBOARD_SERVICE))
                        .setPrimaryClip(ClipData.newPlainText("receivedText", object.text));
        } catch (Exception ignored) {
        }
    }

    private ProcessHolder findProcess(long groupId, String deviceId)
    {
        synchronized (mActiveProcessList) {
            // The first match wins; a null device id matches any device of the group.
            for (ProcessHolder holder : mActiveProcessList)
                if (holder.groupId == groupId && (deviceId == null || deviceId.equals(holder.deviceId)))
                    return holder;
        }
        return null;
    }

    /**
     * Stops a running transfer: its connection closes at once, so the peer learns it too. A stopping
     * notification shows until the job's thread has ended.
     */
    private void cancelJob(long groupId, String deviceId, int notificationId)
    {
        // When no job is running (it has already ended), only the notification the button came
        // from is removed.
        ProcessHolder holder = findProcess(groupId, deviceId);
        if (holder != null) {
            holder.builder.interrupt();
            // The stopping notice is stored in the holder, so endProcess cancels it once the job's
            // thread finishes.
            holder.notification = mNotificationHelper.notifyStuckThread(holder);
        } else if (notificationId != -1)
            getNotificationUtils().cancel(notificationId);
    }

    private void publishProgress(ProcessHolder holder, boolean done)
    {
        TransferListener listener = mTransferListener;
        String title = TransferObject.Type.INCOMING.equals(holder.type) ? "Data Receiving" : "Data Sending";
        // The end is always reported with 100 % and an empty ETA, whether the transfer finished or
        // failed.
        if (done) {
            if (listener != null)
                listener.onTransferProgress("DONE", title, 100, "", holder.groupId);
            return;
        }

        CoolTransfer.TransferProgress<ProcessHolder> progress = holder.builder.getTransferProgress();
        long bytes = progress.getTransferredByte();
        // Percent of the whole group's bytes: 500 of 2000 gives 25. A total of 0 or less gives 0
        // instead of dividing by zero.
        int percent = holder.totalBytes <= 0 ? 0 : (int) (bytes * 100 / holder.totalBytes);
        // An unchanged percent is skipped, so the notification and listener update at most once
        // per percent step.
        if (percent == holder.lastPercent)
            return;

        holder.lastPercent = percent;
        long elapsed = progress.getTimeElapsed();
        // Remaining bytes times elapsed time per byte: 1500 bytes left after 500 bytes in 4000
        // elapsed gives 1500*4000/500/1000 = 12, read as seconds when elapsed is in milliseconds,
        // then passed to convertSecondsToHMS. The ETA stays 0 until both bytes and time are
        // positive.
        long eta = bytes <= 0 || elapsed <= 0 ? 0 : (holder.totalBytes - bytes) * elapsed / bytes / 1000;

        // A notification failure is only logged, so it never stops the transfer.
        try {
            mNotificationHelper.notifyFileTransaction(holder);
            holder.notification.updateProgress(percent);
        } catch (Exception e) {
            Log.e(TAG, "Progress notification failed", e);
        }

        if (listener != null)
            listener.onTransferProgress("Running", title, percent, AppUtils.convertSecondsToHMS(eta), holder.groupId);
    }

    private ProcessHolder startProcess(long groupId, String deviceId, TransferObject.Type type, long totalBytes)
    {
        ProcessHolder holder = new ProcessHolder();
        holder.groupId = groupId;
        holder.deviceId = deviceId;
        holder.type = type;
        holder.totalBytes = totalBytes;
        // The builder calls back on each progress step, and getExtra hands this holder back.
        holder.builder = new CoolTransfer<>(holder, (transfer, percent) -> publishProgress(transfer.getExtra(), false));
        synchronized (mActiveProcessList) {
            // Registered before any byte moves, so cancelJob and onDestroy can reach the job from
            // the start.
            mActiveProcessList.add(holder);
        }
        return holder;
    }

    private void endProcess(ProcessHolder holder)
    {
        synchronized (mActiveProcessList) {
            // Removed first, so a late cancel no longer finds the finished job.
            mActiveProcessList.remove(holder);
        }
        if (holder.notification != null)
            holder.notification.cancel();
        // The listener hears DONE whether the transfer succeeded or failed.
        publishProgress(holder, true);
    }

    private void startSending(long groupId, String deviceId)
    {
        // Runs on its own thread, because sending connects, can wait up to about 10 minutes for
        // the peer's answers and then streams the files.
        new Thread(() -> {
            try {
                // Loading the group, assignee, device and connection can throw a not-found
                // exception; then nothing is sent and only a log line remains.
                send(new TransferInstance(AppUtils.getDatabase(this), groupId, deviceId));
            } catch (Exception e) {
                Log.e(TAG, "The transfer could not start", e);
            }
        }, "Send " + groupId).start();
    }

    /**
     * The sender's side of a transfer: offers the group's files, then streams them once the peer
     * accepts.
     */
    private void send(TransferInstance instance) throws JSONException
    {
        var database = AppUtils.getDatabase(this);
        NetworkDevice device = instance.getDevice();
        List<TransferObject> objects = new ArrayList<>();
        // Only OUTGOING rows of the group are offered.
        for (TransferObject object : database.getTransfers(instance.getGroup().groupId))
            if (TransferObject.Type.OUTGOING.equals(object.type))
                objects.add(object);
        JSONArray files = new JSONArray();
        long totalBytes = 0;
        for (TransferObject object : objects) {
            files.put(new JSONObject().put("requestId", object.requestId).put("name", object.friendlyName)
                    .put("size", object.fileSize).put("mime", object.fileMimeType));
            // The sum becomes the base of the progress percent.
            totalBytes += object.fileSize;
        }

        // Registered before connecting, so the job can be cancelled while it waits for the peer.
        ProcessHolder holder = startProcess(instance.getGroup().groupId, device.deviceId,
                TransferObject.Type.OUTGOING, totalBytes);
        List<TransferObject> sent = new ArrayList<>();
        String error = null;

        try (CoolSocket.ActiveConnection connection = connect(this, instance.getConnection().ipAddress)) {
            connection.reply(new JSONObject()
                    .put("request", "transfer")
                    .put("device", deviceToJson(AppUtils.getLocalDevice(this)))
                    .put("groupId", holder.groupId)
                    .put("files", files)
                    .toString());

            // The peer may ask its user twice, first whether this device may connect and then
            // whether to accept the files, each for up to TIMEOUT_ANSWER. The read therefore waits
            // 2 x 300000 + 30000 = 630000 ms.
            connection.setTimeout((int) (2 * TIMEOUT_ANSWER) + TIMEOUT_SOCKET);
            JSONObject response = new JSONObject(connection.receive());
            // Back to 30 s per read for the streaming phase.
            connection.setTimeout(TIMEOUT_SOCKET);

            // A refusal is remembered and reported after cleanup; no file is sent.
            if (!response.getBoolean("result"))
                error = response.optString("error", "notAllowed");
            else {
                for (TransferObject object : objects) {
                    holder.transferObject = object;
                    // Each file is marked RUNNING before its header goes out, so a break leaves it
                    // recorded as unfinished until the cleanup below.
                    object.flag = TransferObject.Flag.RUNNING;
                    database.publish(object);
                    mNotificationHelper.notifyFileTransaction(holder);
                    // The header comes first, then exactly size bytes; the receiver matches the
                    // header's requestId against the offer.
                    connection.reply(new JSONObject().put("requestId", object.requestId)
                            .put("size", object.fileSize).toString());

                    try (InputStream input = getContentResolver().openInputStream(Uri.parse(object.file))) {
                        // A missing source (a null stream) or an incomplete send stops the whole
                        // group at this file.
                        if (input == null || !holder.builder.send(connection, input, object.fileSize))
                            break;
                    }
                    object.flag = TransferObject.Flag.DONE;
                    database.publish(object);
                    sent.add(object);
                }

                // done is sent only after every file has gone out. The receiver's reply is then
                // read, without checking its content, before the connection closes.
                if (sent.size() == objects.size()) {
                    connection.reply(new JSONObject().put("done", true).toString());
                    connection.receive();
                }
            }
        } catch (Exception e) {
            Log.e(TAG, "Sending stopped", e);
        }

        // Every file not fully sent ends INTERRUPTED, including the one in progress and those
        // after a break.
        for (TransferObject object : objects)
            if (!sent.contains(object)) {
                object.flag = TransferObject.Flag.INTERRUPTED;
                database.publish(object);
            }

        endProcess(holder);

        // An error is shown for a refusal, or when files were offered, none went out and the user
        // did not cancel. A partial send gets no error notice here.
        if (error != null || (sent.isEmpty() && !objects.isEmpty() && !holder.builder.isInterrupted()))
            mNotificationHelper.notifyConnectionError(instance, TransferObject.Type.OUTGOING, error);

        // The history counts only the files that went out.
        if (!sent.isEmpty())
            writeHistory(false, device, sent);
    }

    /**
     * Waits for the user's answer to a notification, false when none comes in time.
     */
    private static boolean awaitAnswer(Map<?, BlockingQueue<Boolean>> answers, Object key, BlockingQueue<Boolean> queue)
    {
        try {
            // A timeout gives null, which counts as false.
            Boolean answer = queue.poll(TIMEOUT_ANSWER, TimeUnit.MILLISECONDS);
            return answer != null && answer;
        } catch (InterruptedException e) {
            return false;
        } finally {
            // The entry is always removed, so a tap arriving later finds no queue and
            // onStartCommand takes its fallback path.
            answers.remove(key);
        }
    }

    /**
     * Whether the device may connect: allowed before, holding the current PIN, or accepted by the
     * user now.
     */
    private boolean checkAllowed(NetworkDevice device, JSONObject request)
    {
        int pin = getAccessPin(this, false);
        // optInt gives 0 when no pin was sent, and a stored 0 means no PIN, so 0 never matches.
        if (!device.isRestricted || (pin != 0 && request.optInt("pin") == pin)) {
            // A correct PIN allows the device permanently, so its later requests skip this check.
            if (device.isRestricted)
                setDeviceAllowed(this, device, true);
            return true;
        }

        // The queue is registered before the notification, so an answer tapped right away is not
        // lost.
        BlockingQueue<Boolean> queue = new ArrayBlockingQueue<>(1);
        mDeviceAnswers.put(device.deviceId, queue);
        mNotificationHelper.notifyConnectionRequest(device);
        boolean allowed = awaitAnswer(mDeviceAnswers, device.deviceId, queue);
        // A refusal or a timeout stores the device as restricted; an acceptance allows it from now
        // on.
        setDeviceAllowed(this, device, allowed);
        return allowed;
    }

    private class CommunicationServer extends CoolSocket
    {
        CommunicationServer(InetSocketAddress address)
        {
            super(address);
            // The 30 s timeout applies to incoming connections until a handler raises it.
            setSocketTimeout(TIMEOUT_SOCKET);
        }

        @Override
        protected void onConnected(ActiveConnection connection)
        {
            try {
                // Exactly one request per connection; its first message names the device and the
                // kind of request.
                JSONObject request = new JSONObject(connection.receive());
                // The device is recorded, with its address, before any check, so even a refused
                // device appears in the table, as restricted.
                NetworkDevice device = saveDevice(CommunicationService.this, request.getJSONObject("device"), connection);

                // Covers the user's answer in checkAllowed and, for a transfer, the first wait
                // inside receive.
                connection.setTimeout((int) TIMEOUT_ANSWER + TIMEOUT_SOCKET);
                // A refused device gets notAllowed, and the connection ends.
                if (!checkAllowed(device, request)) {
                    connection.reply(new JSONObject().put("result", false).put("error", "notAllowed").toString());
                    return;
                }

                switch (request.getString("request")) {
                    case "acquaintance":
                        connection.reply(new JSONObject().put("result", true)
                                .put("device", deviceToJson(AppUtils.getLocalDevice(CommunicationService.this)))
                                .toString());
                        break;
                    case "transfer":
                        // receive takes over the connection for the rest of the session.
                        receive(connection, device, request);
                        break;
                    case "clipboard":
                        // The text is stored under a fresh id and acknowledged at once; the user's
                        // decision to copy it comes later through ACTION_CLIPBOARD.
                        TextStreamObject text = new TextStreamObject(AppUtils.getUniqueNumber(), request.getString("text"));
                        AppUtils.getDatabase(CommunicationService.this).publish(text);
                        mNotificationHelper.notifyClipboardRequest(device, text);
                        connection.reply(new JSONObject().put("result", true).toString());
                        break;
                    default:
                        // Unknown request kinds are refused with notFound.
                        connection.reply(new JSONObject().put("result", false).put("error", "notFound").toString());
                }
            } catch (Exception e) {
                // Any failure, including a dropped connection, ends only this connection; the
                // server keeps listening.
                Log.e(TAG, "A peer's request failed", e);
            }
        }
    }

    /**
     * The receiver's side of a transfer: records the offered files, asks the user and, once
     * accepted, takes the files into today's folder.
     */
    private void receive(CoolSocket.ActiveConnection connection, NetworkDevice device, JSONObject request)
            throws Exception
    {
        var database = AppUtils.getDatabase(this);
        // The group keeps the sender's id, so both phones refer to the session by the same number.
        TransferGroup group = new TransferGroup(request.getLong("groupId"));
        group.dateCreated = System.currentTimeMillis();
        DynamicNotification preparing = mNotificationHelper.notifyPrepareFiles(group, device);
        // Files go to Fast Share/<current date> under the external storage root, a folder shared
        // by all transfers of that day.
        File folder = new File(Environment.getExternalStorageDirectory(), "Fast Share/" + AppUtils.currentDate());
        group.savePath = folder.getAbsolutePath();
        BlockingQueue<Boolean> queue = new ArrayBlockingQueue<>(1);
        // Registered before indexing, so a cancel tapped on the preparing notification already
        // reaches this queue.
        mTransferAnswers.put(group.groupId, queue);
        database.publish(group);
        // The assignee records this phone's adapter, which later lets TransferInstance find the
        // connection to this peer.
        database.publish(new TransferGroup.Assignee(group.groupId, device.deviceId, getAdapterName(connection)));

        JSONArray files = request.getJSONArray("files");
        List<TransferObject> objects = new ArrayList<>();
        long totalBytes = 0;
        // Stops early when the user cancels indexing; the files recorded so far are then refused
        // below.
        for (int i = 0; i < files.length() && !mIndexingCancelled.containsKey(group.groupId); i++) {
            JSONObject file = files.getJSONObject(i);
            TransferObject object = new TransferObject(file.getLong("requestId"), device.deviceId,
                    TransferObject.Type.INCOMING);
            object.groupId = group.groupId;
            // Only the last path element is kept: "dir/photo.jpg" becomes "photo.jpg", so every
            // file lands directly in the day's folder.
            object.friendlyName = new File(file.getString("name")).getName();
            object.fileSize = file.getLong("size");
            object.fileMimeType = file.optString("mime", "application/octet-stream");
            object.flag = TransferObject.Flag.PENDING;
            database.publish(object);
            objects.add(object);
            totalBytes += object.fileSize;
        }
        preparing.cancel();

        boolean accepted = false;
        // remove both tests the cancel flag and clears it; a cancelled or empty offer is never
        // accepted.
        if (mIndexingCancelled.remove(group.groupId) == null && !objects.isEmpty()) {
            // A trusted device is accepted without a question.
            if (device.isTrusted)
                accepted = true;
            else {
                DynamicNotification question = mNotificationHelper.notifyTransferRequest(objects.get(0), device,
                        objects.size());
                accepted = awaitAnswer(mTransferAnswers, group.groupId, queue);
                question.cancel();
            }
        }
        // The queue is removed in every case, including when no question was asked.
        mTransferAnswers.remove(group.groupId);

        if (!accepted) {
            // Refused files stay in the table, marked REMOVED.
            for (TransferObject object : objects) {
                object.flag = TransferObject.Flag.REMOVED;
                database.publish(object);
            }
            connection.reply(new JSONObject().put("result", false).put("error", "notAllowed").toString());
            return;
        }

        connection.reply(new JSONObject().put("result", true).toString());
        // Back to 30 s per read for streaming.
        connection.setTimeout(TIMEOUT_SOCKET);

        ProcessHolder holder = startProcess(group.groupId, device.deviceId, TransferObject.Type.INCOMING, totalBytes);
        List<TransferObject> received = new ArrayList<>();

        try {
            while (true) {
                // Each header names the next file, or ends the session with done.
                JSONObject header = new JSONObject(connection.receive());
                if (header.optBoolean("done"))
                    break;

                TransferObject object = null;
                // Matched by requestId among the offered files; a file that was not offered ends
                // the session.
                for (TransferObject candidate : objects)
                    if (candidate.requestId == header.getLong("requestId"))
                        object = candidate;
                if (object == null)
                    throw new IOException("Unknown file " + header);

                holder.transferObject = object;
                mNotificationHelper.notifyFileTransaction(holder);
                // Picks a free name: when "photo.jpg" already exists, the file becomes "photo
                // (1).jpg".
                File file = uniqueFile(folder, object.friendlyName);
                holder.currentFile = DocumentFile.fromFile(file);
                object.file = file.getAbsolutePath();
                object.flag = TransferObject.Flag.RUNNING;
                database.publish(object);

                boolean complete;
                try (OutputStream output = new FileOutputStream(file)) {
                    // Reads exactly the header's size; the result is false when the transfer was
                    // interrupted.
                    complete = holder.builder.receive(connection, output, header.getLong("size"));
                } catch (IOException e) {
                    // A failed write or read leaves no partial file, and the error is rethrown to
                    // the outer catch.
                    file.delete();
                    mNotificationHelper.notifyReceiveError(object);
                    throw e;
                }

                object.flag = complete ? TransferObject.Flag.DONE : TransferObject.Flag.INTERRUPTED;
                database.publish(object);
                if (!complete) {
                    // An interrupted file is deleted, and the session ends.
                    file.delete();
                    break;
                }
                received.add(object);
            }

            // Confirms only a complete session; the sender waits for this reply after done.
            if (received.size() == objects.size())
                connection.reply(new JSONObject().put("result", true).toString());
        } catch (Exception e) {
            Log.e(TAG, "Receiving stopped", e);
        }

        for (TransferObject object : objects)
            if (!received.contains(object) && object.flag != TransferObject.Flag.DONE) {
                object.flag = TransferObject.Flag.INTERRUPTED;
                database.publish(object);
            }

        // Read before endProcess; it tells a user's cancel apart from a failure.
        boolean cancelled = holder.builder.isInterrupted();
        endProcess(holder);

        if (!received.isEmpty()) {
            writeHistory(true, device, received);
            // The received notice appears only when every offered file has arrived.
            if (received.size() == objects.size())
                mNotificationHelper.notifyFileReceived(holder, device, DocumentFile.fromFile(folder));
        }

        // The error notice is for a shortfall that the user did not cause by cancelling.
        if (received.size() < objects.size() && !cancelled)
            mNotificationHelper.notifyReceiveError(holder);
    }

    private static File uniqueFile(File folder, String name) throws IOException
    {
        // The day's folder is created on first need.
        if (!folder.isDirectory() && !folder.mkdirs())
            throw new IOException("Cannot make " + folder);

        int dot = name.lastIndexOf('.');
        // dot > 0 keeps a name that starts with a dot whole: ".nomedia" becomes ".nomedia (1)".
        String base = dot > 0 ? name.substring(0, dot) : name;
        String extension = dot > 0 ? name.substring(dot) : "";
        File file = new File(folder, name);
        // Counts up from 1 until a name is free.
        for (int i = 1; file.exists(); i++)
            file = new File(folder, base + " (" + i + ")" + extension);
        return file;
    }

    /**
     * Writes today's history log of one direction: smart_share_text.txt holds comma-separated
     * key:value pairs (Date, Time, device, action and the count of each kind), info.txt the
     * direction, "To" for sending and "From" for receiving. The latest transfer of the day wins.
     */
    private void writeHistory(boolean received, NetworkDevice device, List<TransferObject> objects)
    {
        int images = 0, videos = 0, music = 0, apps = 0, files = 0;
        // An Sms_backup file is named in the log rather than counted; when there are several, the
        // last one's name stays. Received files use the stored name, which uniqueFile may have
        // numbered.
        String smsFile = null;
        // Checked in order, so a mime type wins over the name: an .apk sent as video/mp4 counts as
        // a video.
        for (TransferObject object : objects) {
            String mime = object.fileMimeType == null ? "" : object.fileMimeType;
            String name = object.friendlyName == null ? "" : object.friendlyName;
            if (mime.startsWith("image/"))
                images++;
            else if (mime.startsWith("video/"))
                videos++;
            else if (mime.startsWith("audio/"))
                music++;
            else if (name.endsWith(".apk") || mime.equals("application/vnd.android.package-archive"))
                apps++;
            else if (name.startsWith("Sms_backup"))
                smsFile = received ? new File(object.file).getName() : name;
            else
                files++;
        }

        String action = received ? "From" : "To";
        Date now = new Date();
        // Commas and colons in the nickname become spaces, so the comma-separated key:value pairs
        // still split cleanly.
        String log = "Date:" + new SimpleDateFormat("dd MMM yyyy", Locale.US).format(now)
                + ",Time:" + new SimpleDateFormat("hh:mm a", Locale.US).format(now)
                + ",device:" + device.nickname.replace(",", " ").replace(":", " ")
                + ",action:" + action
                + ",Images:" + images + ",Videos:" + videos + ",Music:" + music + ",Apps:" + apps + ",Files:" + files
                + (smsFile == null ? "" : ",SmsFile:" + smsFile);

        // The folder sits under the same day folder as the received files, with one sub-folder per
        // direction.
        File folder = new File(Environment.getExternalStorageDirectory(), "Fast Share/" + AppUtils.currentDate()
                + "/" + (received ? HISTORY_RECEIVE : HISTORY_SEND));
        try {
            if (!folder.isDirectory() && !folder.mkdirs())
                throw new IOException("Cannot make " + folder);
            try (FileOutputStream output = new FileOutputStream(new File(folder, "smart_share_text.txt"))) {
                output.write(log.getBytes());
            }
            try (FileOutputStream output = new FileOutputStream(new File(folder, "info.txt"))) {
                output.write(action.getBytes());
            }
        } catch (IOException e) {
            // Only logged; a failed history write never affects the transfer.
            Log.e(TAG, "The history log could not be written", e);
        }
    }
}
