/*
 * Tests send real files over loopback sockets from this Robolectric app to a second app running in
 * a child JVM. The child is started once for the whole class and stopped after all tests. Static
 * fields hold the child process, its storage directory, the port picked for it and a queue of its
 * output lines, filled by a daemon reader thread. Each test queues the receiver's answers with
 * receiverTaps, acts on the sender through Phone and waits with Phone.run. It then checks the
 * sender's database and notifications and the receiver's files and output. receiverSays consumes
 * lines from the queue, so checks must follow the order in which the receiver prints.
 */
package com.syvonia.sharenow;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.app.Notification;
import android.app.NotificationManager;
import android.content.ContentUris;
import android.database.Cursor;
import android.net.Uri;
import android.os.Environment;
import android.provider.MediaStore;

import androidx.test.core.app.ApplicationProvider;

import com.melriren.common.SharedPrefHelper;
import com.syvonia.share.now.R;
import com.syvonia.sharenow.activity.ConnectionManagerActivity;
import com.syvonia.sharenow.object.TransferObject;
import com.syvonia.sharenow.service.CommunicationService;
import com.syvonia.sharenow.util.AppUtils;

import org.junit.After;
import org.junit.AfterClass;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.io.BufferedReader;
import java.io.File;
import java.io.InputStreamReader;
import java.lang.management.ManagementFactory;
import java.net.InetAddress;
import java.net.ServerSocket;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;
import java.util.Random;
import java.util.concurrent.BlockingQueue;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicBoolean;
import java.util.stream.Stream;

/**
 * Job 7: this phone (127.0.0.2) sends files to a second one (127.0.0.3). The receiver is the start command's
 * receiving phone (Launch, receive=true) in a JVM of its own, since one Robolectric process holds one app: one
 * settings store, database, storage root and identity. Its user's taps are lines written to its input; what its
 * notifications say comes back on its output. Each test here is a new sender device to it.
 */
@RunWith(RobolectricTestRunner.class)
public class TransferTest {
    /**
     * Unbounded queue: the reader thread adds every output line, and receiverSays polls them off.
     */
    private static final BlockingQueue<String> receiverSaid = new LinkedBlockingQueue<>();
    private static Process receiver;
    private static File receiverStorage;
    private static String port;

    @BeforeClass
    public static void startReceiver() throws Exception {
        receiverStorage = Files.createTempDirectory("receiver").toFile();
        try (ServerSocket probe = new ServerSocket(0, 1, InetAddress.getByName("127.0.0.3"))) {
            port = String.valueOf(probe.getLocalPort());
        }
        // The child runs with the same java binary, JVM arguments and class path, so it gets the
        // same Robolectric setup as this JVM.
        List<String> command = new ArrayList<>(List.of(System.getProperty("java.home") + "/bin/java"));
        command.addAll(ManagementFactory.getRuntimeMXBean().getInputArguments());
        // Settings for the child are passed in one system property as semicolon-separated
        // key=value pairs.
        command.addAll(List.of("-Dlaunch=receive=true;device=Receiver;bind=127.0.0.3;port=" + port + ";storage=" + receiverStorage,
                "-cp", System.getProperty("java.class.path"), Launch.class.getName()));
        // Standard error is merged into output, so one reader drains both and the child cannot
        // stall on a full pipe.
        receiver = new ProcessBuilder(command).redirectErrorStream(true).start();
        Thread output = new Thread(() -> new BufferedReader(new InputStreamReader(receiver.getInputStream())).lines()
                .forEach(line -> {
                    System.out.println("[receiver] " + line);
                    receiverSaid.add(line);
                }));
        // As a daemon, this thread, still blocked reading, does not keep the test JVM alive.
        output.setDaemon(true);
        output.start();
        // Blocks until the child prints that it is receiving, so no test sends before it is ready.
        receiverSays("Receiving.");
    }

    @AfterClass
    public static void stopReceiver() throws Exception {
        // Closing the child's input ends its stream of taps; it gets 20 seconds to exit before it
        // is destroyed.
        receiver.getOutputStream().close();
        if (!receiver.waitFor(20, TimeUnit.SECONDS))
            receiver.destroy();
        try (Stream<Path> paths = Files.walk(receiverStorage.toPath())) {
            // Reverse order deletes each directory's contents before the directory, since
            // File.delete does nothing to a non-empty one.
            paths.sorted(Comparator.reverseOrder()).forEach(path -> path.toFile().delete());
        }
    }

    @Before
    public void setUp() throws Exception {
        SharedPrefHelper.clearAll();
        DeviceProviders.register();
        // The addresses and port are the ones handed to the child process.
        Phone.setUp(null, null, "127.0.0.2", "127.0.0.3", port);
        // Output left from an earlier test is dropped so it cannot satisfy this test's
        // receiverSays.
        receiverSaid.clear();
    }

    @After
    public void tearDown() {
        // The listener is static, so it is reset here to keep one test's hook out of the next.
        CommunicationService.setTransferListener(null);
        Phone.tearDown();
    }

    @Test
    public void aPickedFileSetArrivesIntact() throws Exception {
        File photo = file("DCIM/Camera/photo.jpg", 300_000);
        // The set has a 1000-byte text, a 300,000-byte photo and an empty mp3, so a zero-length
        // file is covered too.
        File[] files = {file("Documents/notes.txt", 1000), photo, file("Music/silence.mp3", 0)};
        List<Uri> uris = uris(files[0], files[2]);
        // The photo goes as its MediaStore content URI and the others as file URIs, so both kinds
        // of URI are sent together.
        uris.add(mediaUri(photo));
        // Two answers are queued before sending, one per line: accept the device, then receive the
        // transfer.
        receiverTaps("Accept\nReceive");
        assertTrue(Phone.send(uris).isFinishing());
        assertTrue(Phone.run(60000, Phone::transfersEnded));
        receiverSays("3 files received");

        // Received files land in a folder named by the current date under the receiver's storage.
        File folder = new File(receiverStorage, "Fast Share/" + AppUtils.currentDate());
        for (File file : files)
            assertArrayEquals(file.getName(), Files.readAllBytes(file.toPath()), Files.readAllBytes(new File(folder, file.getName()).toPath()));
        String log = new String(Files.readAllBytes(new File(folder, "smart_share_root_receive/smart_share_text.txt").toPath()));
        // The receiver's log must record an incoming action with one image, one music file and one
        // other file.
        assertTrue(log, log.contains("action:From") && log.contains("Images:1,Videos:0,Music:1,Apps:0,Files:1"));
    }

    @Test
    public void aRejectedDeviceCannotChooseTheReceiver() throws Exception {
        receiverTaps("Reject");
        ConnectionManagerActivity connection = Phone.send(uris(file("Documents/rejected-device.txt", 10)));
        assertFalse(connection.isFinishing());
        assertEquals(connection.getString(R.string.mesg_notAllowed), ShadowToast.getTextOfLatestToast());
        // Rejection at the device step leaves no transfer group in the sender's database.
        assertTrue(AppUtils.getDatabase(connection).getGroups().isEmpty());
    }

    @Test
    public void aRejectedTransferSendsNothing() throws Exception {
        receiverTaps("Accept\nReject");
        Phone.send(uris(file("Documents/rejected-transfer.txt", 10)));
        assertTrue(Phone.run(60000, Phone::transfersEnded));
        assertEquals(TransferObject.Flag.INTERRUPTED, onlyTransfer().flag);
        assertTrue(Phone.run(10000, () -> notificationSays(context().getString(R.string.mesg_notAllowed))));
        assertFalse(new File(receiverStorage, "Fast Share/" + AppUtils.currentDate() + "/rejected-transfer.txt").exists());
    }

    @Test
    public void cancellingMidTransferStopsBothSides() throws Exception {
        AtomicBoolean midway = new AtomicBoolean();
        CountDownLatch cancelled = new CountDownLatch(1);
        // The listener blocks the sending thread at the first progress above zero; getAndSet makes
        // only that first call wait.
        CommunicationService.setTransferListener((info, title, percent, eta, groupId) -> {
            if (percent > 0 && !midway.getAndSet(true)) {
                try { // the sending holds here, part of the file sent, until the user has cancelled
                    cancelled.await(30, TimeUnit.SECONDS);
                } catch (InterruptedException ignored) {
                }
            }
        });
        receiverTaps("Accept\nReceive");
        // 16 << 20 is 16 MiB, large enough that the transfer is still running when cancel is
        // tapped.
        Phone.send(uris(file("Movies/long.mp4", 16 << 20)));
        assertTrue(Phone.run(60000, midway::get));
        Phone.tap(context().getString(R.string.butn_cancelSending));
        // Waits until the cancel tap is done and no service start is left pending; the outcome is
        // not asserted, only waited for.
        Phone.run(10000, () -> Phone.tapsDone() && shadowOf(context()).peekNextStartedService() == null);
        // Releasing the latch lets the blocked send continue and meet the cancellation.
        cancelled.countDown();

        assertTrue(Phone.run(60000, Phone::transfersEnded));
        assertEquals(TransferObject.Flag.INTERRUPTED, onlyTransfer().flag);
        receiverSays(context().getString(R.string.mesg_fileReceiveFilesLeftError));
        assertFalse(new File(receiverStorage, "Fast Share/" + AppUtils.currentDate() + "/long.mp4").exists());
    }

    private static void receiverTaps(String labels) throws Exception {
        // Each line written is one tap on the receiver, so several labels are joined by newlines.
        receiver.getOutputStream().write((labels + "\n").getBytes());
        receiver.getOutputStream().flush();
    }

    private static void receiverSays(String text) throws Exception {
        // Waits up to 180 seconds for each line; lines that do not match are dropped, and a
        // timeout returns null and fails the test.
        for (String line; (line = receiverSaid.poll(180, TimeUnit.SECONDS)) != null; )
            if (line.contains(text))
                return;
        fail("The receiver did not say: " + text);
    }

    private static File file(String name, int size) throws Exception {
        File file = new File(Environment.getExternalStorageDirectory(), name);
        file.getParentFile().mkdirs();
        byte[] bytes = new byte[size];
        // Random content means a mixed-up or truncated copy fails the byte comparison.
        new Random().nextBytes(bytes);
        Files.write(file.toPath(), bytes);
        return file;
    }

    private static List<Uri> uris(File... files) {
        List<Uri> uris = new ArrayList<>();
        for (File file : files)
            uris.add(Uri.fromFile(file));
        return uris;
    }

    /** The image as the image picker hands it on: its MediaStore item. */
    private static Uri mediaUri(File image) {
        try (Cursor cursor = context().getContentResolver().query(MediaStore.Images.Media.EXTERNAL_CONTENT_URI,
                new String[]{MediaStore.Images.Media._ID}, MediaStore.Images.Media.DATA + "=?", new String[]{image.getPath()}, null)) {
            // The media store must hold a row for this path; an empty cursor fails the test.
            assertTrue(cursor.moveToFirst());
            return ContentUris.withAppendedId(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, cursor.getLong(0));
        }
    }

    private static TransferObject onlyTransfer() {
        // Reads the first transfer group and requires exactly one transfer in it.
        List<TransferObject> transfers = AppUtils.getDatabase(context()).getTransfers(AppUtils.getDatabase(context()).getGroups().get(0).groupId);
        assertEquals(1, transfers.size());
        return transfers.get(0);
    }

    private static boolean notificationSays(String text) {
        for (Notification notification : shadowOf(context().getSystemService(NotificationManager.class)).getAllNotifications())
            if (text.contentEquals(notification.extras.getCharSequence(Notification.EXTRA_TEXT)))
                return true;
        return false;
    }

    private static android.app.Application context() {
        return ApplicationProvider.getApplicationContext();
    }
}
