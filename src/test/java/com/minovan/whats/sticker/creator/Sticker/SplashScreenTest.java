/*
 * Checks the splash timer on Robolectric's paused main looper. Nothing starts in the first 1900
 * ms, and nothing starts while paused, even after another 2200 ms. After resuming, Db starts
 * within 2100 ms and the splash finishes. A pause is thus expected to drop the pending navigation,
 * and a resume to schedule it again.
 */
package com.minovan.whats.sticker.creator.Sticker;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.time.Duration;

@RunWith(RobolectricTestRunner.class)
public class SplashScreenTest {
    @Test
    public void splashLeadsToDashboardOnceAndNotAfterPause() {
        var splash = Robolectric.buildActivity(SplashScreen.class).setup();
        shadowOf(getMainLooper()).idleFor(Duration.ofMillis(1900));
        assertNull(shadowOf(splash.get()).getNextStartedActivity());
        splash.pause();
        shadowOf(getMainLooper()).idleFor(Duration.ofMillis(2200));
        assertNull(shadowOf(splash.get()).getNextStartedActivity());
        splash.resume();
        shadowOf(getMainLooper()).idleFor(Duration.ofMillis(2100));
        assertEquals(Db.class.getName(), shadowOf(splash.get()).getNextStartedActivity().getComponent().getClassName());
        assertTrue(splash.get().isFinishing());
    }
}
