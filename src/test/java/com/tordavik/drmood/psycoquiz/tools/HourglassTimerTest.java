/*
 * Drives a 1000 ms HourglassTimer on Robolectric's paused main looper, recording each tick's
 * remaining time and counting finish calls. It then advances the looper clock in steps to check
 * the tick sequence, that finish is reported once, and that nothing fires afterwards.
 */
package com.tordavik.drmood.psycoquiz.tools;

import android.os.Looper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class HourglassTimerTest {
    @Test
    public void ticksThenReportsTheEndOnce() {
        final List<Integer> ticks = new ArrayList<>();
        // A one-element array lets the anonymous listener increment a counter captured from the
        // enclosing method.
        final int[] finished = {0};
        HourglassTimer timer = new HourglassTimer(1000);
        timer.setHourglassTimerListener(new HourglassTimer.HourglassTimerListener() {
            @Override public void onHourglassTick(int millisUntilFinished) { ticks.add(millisUntilFinished); }
            @Override public void onHourglassFinished() { finished[0]++; }
        });

        timer.start();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
        // After 500 ms of simulated time three ticks have run, reporting 1000, 800 and 600. So
        // ticks come every 200 ms and the first one reports the full duration.
        assertEquals(Arrays.asList(1000, 800, 600), ticks);
        assertEquals(0, finished[0]);

        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(600));
        assertEquals(1, finished[0]);
        // By 1100 ms the last tick reports zero or a negative remainder.
        assertTrue(ticks.get(ticks.size() - 1) <= 0);
        int count = ticks.size();
        // Two more seconds must add neither ticks nor a second finish.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        assertEquals(count, ticks.size());
        assertEquals(1, finished[0]);
    }
}
