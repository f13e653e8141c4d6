package com.syvonia.sharenow;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.melriren.common.SharedPrefHelper;
import com.syvonia.sharenow.activity.start.LanguageActivity;
import com.syvonia.sharenow.activity.start.StartActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.time.Duration;

/** Job 1: the launcher's start flow. */
@RunWith(RobolectricTestRunner.class)
public class StartFlowTest {
    @Before
    public void freshInstall() {
        SharedPrefHelper.clearAll();
    }

    @Test
    public void freshInstallShowsTheSplashThenTheLanguageScreen() {
        StartActivity splash = Robolectric.buildActivity(StartActivity.class).setup().get();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
        assertEquals(LanguageActivity.class.getName(), shadowOf(splash).getNextStartedActivity().getComponent().getClassName());
        assertTrue(splash.isFinishing());
    }
}
