package com.syvonia.sharenow;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.Notification;
import android.app.NotificationManager;
import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Environment;
import android.os.Looper;
import android.service.notification.StatusBarNotification;

import androidx.appcompat.app.AlertDialog;
import androidx.test.core.app.ApplicationProvider;

import com.syvonia.share.now.R;
import com.syvonia.sharenow.activity.ConnectionManagerActivity;
import com.syvonia.sharenow.activity.ShareActivity;
import com.syvonia.sharenow.activity.ViewTransferActivity;
import com.syvonia.sharenow.activity.home.HomeActivity;
import com.syvonia.sharenow.object.TransferGroup;
import com.syvonia.sharenow.object.TransferObject;
import com.syvonia.sharenow.service.CommunicationService;
import com.syvonia.sharenow.util.AppUtils;

import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowEnvironment;

import java.io.BufferedReader;
import java.io.File;
import java.io.InputStreamReader;
import java.nio.file.Paths;
import java.time.Duration;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.BlockingQueue;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.function.BooleanSupplier;

/**
 * An app instance run as a phone in real time under Robolectric, for the start command's two phones and TransferTest:
 * its settings (storage root, identity, addresses, port), Android's part for started services (one instance of each
 * service class gets every start command), the clock, and the user at the notifications: tap(label) presses, in turn,
 * the first notification button with that label once one shows. Each new notification text is printed.
 */
public final class Phone {
    private static final Map<Class<?>, Service> services = new HashMap<>();
    private static final BlockingQueue<String> taps = new LinkedBlockingQueue<>();
    private static final Map<Integer, String> shown = new HashMap<>();

    private Phone() {
    }

    /**
     * The start command as one of two phones (README, "A second phone"), with the launch options storage, device,
     * bind, peer and port (settings, see setUp) and receive=true or send=file,... (paths under the storage root, which
     * holds the start command's sample content). The receiver opens home's receive card and runs until its input
     * ends, each input line pressing that notification button; the sender shares the files with the peer and shows
     * the transfer's list at the end. open=id opens that home item instead of the receive card, e.g. clConnectToPC
     * (the web share) or btnHistory. False when no mode is asked for.
     */
    static boolean start() throws Exception {
        String send = System.getProperty("send");
        String open = System.getProperty("open", System.getProperty("receive") == null ? null : "cardReceiveData");
        if (open == null && send == null)
            return false;
        setUp(System.getProperty("storage"), System.getProperty("device"), System.getProperty("bind"),
                System.getProperty("peer"), System.getProperty("port"));
        Launch.phoneContent();
        if (send == null) {
            Activity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
            home.findViewById(home.getResources().getIdentifier(open, "id", home.getPackageName())).performClick();
            Intent next = shadowOf(home).getNextStartedActivity();
            Activity screen = Robolectric.buildActivity(Class.forName(next.getComponent().getClassName()).asSubclass(Activity.class), next).setup().get();
            run(1000, () -> false);
            show(screen);
            Thread input = new Thread(() -> new BufferedReader(new InputStreamReader(System.in)).lines().forEach(Phone::tap));
            input.start();
            run(3000, () -> false);
            System.out.println("Receiving. Type a notification button's label (Accept, Reject, Receive, Cancel receiving)"
                    + " to press it.");
            run(Long.MAX_VALUE, () -> !input.isAlive() && tapsDone());
        } else {
            List<Uri> uris = new ArrayList<>();
            for (String name : send.split(","))
                uris.add(Uri.fromFile(new File(Environment.getExternalStorageDirectory(), name)));
            show(send(uris));
            if (run(600000, Phone::transfersEnded))
                show(Robolectric.buildActivity(ViewTransferActivity.class).setup().get());
        }
        tearDown();
        return true;
    }

    private static void show(Activity activity) {
        shadowOf(Looper.getMainLooper()).idle();
        System.out.println("== Screen: " + activity.getClass().getName());
        Launch.print(activity.getWindow().getDecorView());
    }

    /** Settings; null leaves one as it is. The phone counts as set up: profile saved, the app's permissions granted. */
    public static void setUp(String storage, String device, String bind, String peer, String port) throws Exception {
        services.clear();
        taps.clear();
        shown.clear();
        if (storage != null) {
            new File(storage).mkdirs();
            ShadowEnvironment.setExternalStorageDirectory(Paths.get(storage).toAbsolutePath());
        }
        var preferences = AppUtils.getDefaultPreferences(context()).edit()
                .putBoolean(com.syvonia.sharenow.app.Activity.PREF_INTRODUCTION_SHOWN, true);
        if (device != null)
            preferences.putString(AppUtils.PREF_DEVICE_SERIAL, device).putString(AppUtils.PREF_DEVICE_NAME, device);
        if (bind != null)
            preferences.putString(CommunicationService.PREF_BIND_ADDRESS, bind);
        if (peer != null)
            preferences.putString(CommunicationService.PREF_PEER_ADDRESS, peer);
        if (port != null)
            preferences.putInt(CommunicationService.PREF_SERVER_PORT, Integer.parseInt(port));
        preferences.commit();
        shadowOf(context()).grantPermissions(context().getPackageManager().getPackageInfo(context().getPackageName(),
                PackageManager.GET_PERMISSIONS).requestedPermissions);
    }

    /** Stops the running services, as the system does when the phone goes away. */
    public static void tearDown() {
        services.values().forEach(Service::onDestroy);
        services.clear();
    }

    public static void tap(String label) {
        taps.add(label);
    }

    public static boolean tapsDone() {
        return taps.isEmpty();
    }

    /** Runs the phone until done holds (true) or millis of real time pass (false). */
    public static boolean run(long millis, BooleanSupplier done) throws Exception {
        long start = System.currentTimeMillis();
        while (!done.getAsBoolean()) {
            if (System.currentTimeMillis() - start > millis)
                return false;
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
            for (Intent intent; (intent = shadowOf(context()).getNextStartedService()) != null; ) {
                Class<? extends Service> type = Class.forName(intent.getComponent().getClassName()).asSubclass(Service.class);
                Intent first = intent;
                services.computeIfAbsent(type, t -> Robolectric.buildService(type, first).create().get())
                        .onStartCommand(intent, 0, 0);
            }
            notifications();
            Thread.sleep(20);
        }
        return true;
    }

    private static void notifications() throws Exception {
        StatusBarNotification[] active;
        try {
            active = context().getSystemService(NotificationManager.class).getActiveNotifications();
        } catch (RuntimeException e) { // posted from the service's threads meanwhile
            return;
        }
        String label = taps.peek();
        Map<Integer, String> gone = new HashMap<>(shown);
        for (StatusBarNotification item : active) {
            gone.remove(item.getId());
            Notification notification = item.getNotification();
            List<String> buttons = new ArrayList<>();
            for (Notification.Action action : notification.actions == null ? new Notification.Action[0] : notification.actions) {
                buttons.add(action.title.toString());
                if (action.title.toString().equals(label)) {
                    taps.remove();
                    label = null;
                    action.actionIntent.send();
                }
            }
            String text = notification.extras.getCharSequence(Notification.EXTRA_TITLE) + " - "
                    + notification.extras.getCharSequence(Notification.EXTRA_TEXT) + " " + buttons;
            if (!text.equals(shown.put(item.getId(), text)))
                System.out.println("   notification: " + text);
        }
        for (Map.Entry<Integer, String> item : gone.entrySet()) {
            shown.remove(item.getKey());
            System.out.println("   notification gone: " + item.getValue());
        }
    }

    /**
     * The user shares the files (as the pick screens hand them on: ACTION_SEND_MULTIPLE), chooses "type an address"
     * on the connection screen and presses Connect (the field holds the peer_address setting). When the receiver lets
     * this phone in, the share screen gets the device and the sending starts. Returns the connection screen once it
     * has finished or shown why not.
     */
    public static ConnectionManagerActivity send(List<Uri> uris) throws Exception {
        ShareActivity share = Robolectric.buildActivity(ShareActivity.class, new Intent(Intent.ACTION_SEND_MULTIPLE)
                .setType("*/*").putParcelableArrayListExtra(Intent.EXTRA_STREAM, new ArrayList<>(uris))).setup().get();
        ShadowActivity shadow = shadowOf(share);
        run(30000, () -> shadow.peekNextStartedActivityForResult() != null);
        Intent pick = shadow.getNextStartedActivityForResult().intent;
        ConnectionManagerActivity connection = Robolectric.buildActivity(ConnectionManagerActivity.class, pick).setup().get();
        connection.findViewById(R.id.connection_option_network).performClick();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        run(60000, () -> connection.isFinishing() || connection.findViewById(R.id.progressBar).getVisibility() != 0);
        if (connection.isFinishing())
            shadow.receiveResult(pick, shadowOf(connection).getResultCode(), shadowOf(connection).getResultIntent());
        return connection;
    }

    /** Whether the newest transfer group has ended: none of its files waits or runs. */
    public static boolean transfersEnded() {
        List<TransferGroup> groups = AppUtils.getDatabase(context()).getGroups();
        if (groups.isEmpty())
            return false;
        for (TransferObject object : AppUtils.getDatabase(context()).getTransfers(groups.get(0).groupId))
            if (object.flag == TransferObject.Flag.PENDING || object.flag == TransferObject.Flag.RUNNING)
                return false;
        return true;
    }

    private static Application context() {
        return ApplicationProvider.getApplicationContext();
    }
}
