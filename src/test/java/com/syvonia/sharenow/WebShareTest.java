/*
 * A Robolectric test opens Connect to PC from home, runs the started CommunicationService by hand,
 * and fetches the address shown on the web share screen over real HTTP. It checks the folder
 * listing and a file's contents. Setup writes free loopback ports and the bind address to the
 * default preferences and grants the storage permissions before any screen or service reads them.
 */
package com.syvonia.sharenow;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Intent;
import android.os.Environment;
import android.os.Looper;
import android.widget.TextView;

import androidx.test.core.app.ApplicationProvider;

import com.melriren.common.SharedPrefHelper;
import com.syvonia.share.now.R;
import com.syvonia.sharenow.activity.WebShareActivity;
import com.syvonia.sharenow.activity.home.HomeActivity;
import com.syvonia.sharenow.service.CommunicationService;
import com.syvonia.sharenow.util.AppUtils;
import com.syvonia.sharenow.util.PermissionUtilsKt;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ServiceController;

import java.io.File;
import java.io.FileWriter;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.ServerSocket;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/** Job 8: "Connect to PC" serves the phone's files to a browser. */
@RunWith(RobolectricTestRunner.class)
public class WebShareTest {
    private final Application app = ApplicationProvider.getApplicationContext();

    @Before
    public void returningUser() throws Exception {
        SharedPrefHelper.clearAll();
        // Two free ports are picked for each test, one for the server port and one for the web
        // share port, with loopback as the bind address.
        AppUtils.getDefaultPreferences(app).edit().putBoolean("introduction_shown", true)
                .putString(CommunicationService.PREF_BIND_ADDRESS, "127.0.0.1")
                .putInt(CommunicationService.PREF_SERVER_PORT, freePort())
                .putInt(CommunicationService.PREF_WEB_SHARE_PORT, freePort()).commit();
        shadowOf(app).grantPermissions(PermissionUtilsKt.isRplusPermission());
    }

    @Test
    public void connectToPcServesThePageAndAFileToABrowser() throws Exception {
        File notes = new File(Environment.getExternalStorageDirectory(), "Documents/notes.txt");
        notes.getParentFile().mkdirs();
        try (FileWriter out = new FileWriter(notes)) {
            out.write("content of notes.txt");
        }
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        home.findViewById(R.id.clConnectToPC).performClick();
        // The screen is built from the intent home recorded, so any extras home set reach it.
        WebShareActivity screen = Robolectric.buildActivity(WebShareActivity.class, shadowOf(home).getNextStartedActivity()).setup().get();
        ServiceController<CommunicationService> service = Robolectric.buildService(CommunicationService.class).create();
        // Robolectric records startService calls without running them, so each recorded intent is
        // fed to one created service, each with startId 1.
        for (Intent intent; (intent = shadowOf(app).getNextStartedService()) != null; ) // the system runs the started service
            service.withIntent(intent).startCommand(0, 1);
        try {
            // Idling lets the posted UI updates put the served address into the screen's text.
            shadowOf(Looper.getMainLooper()).idle();
            Matcher address = Pattern.compile("http://\\S+/").matcher(((TextView) screen.findViewById(R.id.text)).getText());
            assertTrue(address.find());
            assertTrue(address.group().startsWith("http://127.0.0.1:"));
            assertTrue(get(address.group()).contains("<a href=\"/Documents\">Documents/</a>"));
            assertTrue(get(address.group() + "Documents").contains("notes.txt"));
            assertEquals("content of notes.txt", get(address.group() + "Documents/notes.txt"));
            // The service's ongoing notification is looked up by id 1.
            Notification notification = shadowOf(app.getSystemService(NotificationManager.class)).getNotification(1);
            assertEquals("WebShare - Running", notification.extras.getCharSequence(Notification.EXTRA_TITLE).toString());
        } finally {
            // Runs in finally so the service is destroyed even when an assertion fails.
            service.destroy();
        }
    }

    private static String get(String url) throws Exception {
        HttpURLConnection connection = (HttpURLConnection) new URL(url).openConnection();
        // Any status other than 200 fails before the body is read.
        assertEquals(200, connection.getResponseCode());
        try (InputStream in = connection.getInputStream()) {
            return new String(in.readAllBytes(), StandardCharsets.UTF_8);
        }
    }

    private static int freePort() throws Exception {
        // Port 0 gets a free port from the system, and the socket closes on return so the app can
        // bind that port.
        try (ServerSocket socket = new ServerSocket(0)) {
            return socket.getLocalPort();
        }
    }
}
