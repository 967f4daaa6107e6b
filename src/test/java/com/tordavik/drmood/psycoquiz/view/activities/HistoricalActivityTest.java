/*
 * Seeds the user preferences with three saved sessions on different days, opens
 * HistoricalActivity, and checks the calendar's colour for each day. It also checks the detail
 * panel opened by selecting a day, the arrows that walk between sessions in date order, the round
 * button, and back. Every date is an offset from one captured now, so the same expressions locate
 * calendar days and the detail's date. The calendar and detail panel alternate visibility, and
 * click advances the main looper a full second before the caller asserts.
 */
package com.tordavik.drmood.psycoquiz.view.activities;

import android.content.Context;
import android.graphics.drawable.GradientDrawable;
import android.os.Looper;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.roomorama.caldroid.CaldroidFragment;
import com.tordavik.drmood.psycoquiz.R;
import com.tordavik.drmood.psycoquiz.TestApp;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TestRule;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.text.SimpleDateFormat;
import java.time.Duration;
import java.util.Calendar;
import java.util.Date;

import hirondelle.date4j.DateTime;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class HistoricalActivityTest {
    /**
     * Milliseconds in a day: 24 × 3600 × 1000 = 86,400,000. It is declared long so multiples of it
     * and sums with the current time stay in long arithmetic.
     */
    private static final long DAY = 24L * 3600 * 1000;
    /**
     * Captured once per test instance, so setUp's timestamps and the test's lookups refer to the
     * same instants.
     */
    private final long now = System.currentTimeMillis();
    private HistoricalActivity activity;

    @Rule
    public final TestRule servers = TestApp.servers();

    @Before
    public void setUp() throws Exception {
        // A user saved before the start, with sessions on three days (stored out of order).
        RuntimeEnvironment.getApplication().getSharedPreferences("user", Context.MODE_PRIVATE).edit()
                .putString("user_data", "{\"sessions\":["
                        + "{\"emotion\":\"ANGER\",\"percent\":60,\"timestamp\":" + (now - 5 * DAY) + ",\"notes\":\"dispute\"},"
                        + "{\"emotion\":\"JOY\",\"percent\":80,\"timestamp\":" + (now - 10 * DAY) + ",\"notes\":\"calme\"},"
                        + "{\"emotion\":\"NONE\",\"percent\":0,\"timestamp\":" + (now - 2 * DAY) + "}]}")
                .commit();
        // Built only after the commit, so the seeded sessions, ANGER 5 days back, JOY 10 and NONE
        // 2, exist when the screen starts.
        activity = Robolectric.buildActivity(HistoricalActivity.class).setup().get();
    }

    private void click(int id) {
        activity.findViewById(id).performClick();
        // A full simulated second lets work posted by the click complete before the caller
        // asserts.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
    }

    private int dayColor(CaldroidFragment calendar, long time) {
        Calendar c = Calendar.getInstance();
        c.setTimeInMillis(time);
        // Maps the timestamp to caldroid's DateTime for its local calendar day. Calendar months
        // are 0-based and DateTime's are 1-based, hence the +1, and the time fields are zero so
        // the value can equal a day key.
        DateTime day = new DateTime(c.get(Calendar.YEAR), c.get(Calendar.MONTH) + 1, c.get(Calendar.DAY_OF_MONTH), 0, 0, 0, 0);
        // The day's background must be a GradientDrawable; its colour is read from its
        // ColorStateList's default.
        return ((GradientDrawable) calendar.getBackgroundForDateTimeMap().get(day)).getColor().getDefaultColor();
    }

    private void assertDetail(long time, String emotion, int percent, String note, boolean left, boolean right) {
        assertEquals(View.VISIBLE, activity.findViewById(R.id.historical_detail).getVisibility());
        assertEquals(View.INVISIBLE, activity.findViewById(R.id.historical_calendar).getVisibility());
        // The date is formatted as d MMM yyyy in the default locale, matching the detail header.
        assertEquals(new SimpleDateFormat("d MMM yyyy").format(new Date(time)),
                ((TextView) activity.findViewById(R.id.calendar_detail_month_year_textview)).getText().toString());
        assertEquals(emotion, ((TextView) activity.findViewById(R.id.calendar_detail_emotion_title)).getText().toString());
        assertEquals(percent, ((ProgressBar) activity.findViewById(R.id.historical_detail_progress)).getProgress());
        assertEquals(note, ((TextView) activity.findViewById(R.id.historical_detail_note)).getText().toString());
        assertEquals(left, activity.findViewById(R.id.calendar_detail_left_arrow).getVisibility() == View.VISIBLE);
        assertEquals(right, activity.findViewById(R.id.calendar_detail_right_arrow).getVisibility() == View.VISIBLE);
    }

    @Test
    public void dayTapShowsDetailArrowsWalkSessionsButtonAndBackReturnToCalendar() {
        CaldroidFragment calendar = (CaldroidFragment) activity.getSupportFragmentManager().findFragmentById(R.id.historical_calendar);
        Context context = RuntimeEnvironment.getApplication();
        // The JOY day is pleasant, the ANGER day unpleasant and the NONE day neutral.
        assertEquals(context.getColor(R.color.pleasant), dayColor(calendar, now - 10 * DAY));
        assertEquals(context.getColor(R.color.unpleasant), dayColor(calendar, now - 5 * DAY));
        assertEquals(context.getColor(R.color.neutral), dayColor(calendar, now - 2 * DAY));

        // A tap on a day arrives through the calendar's listener; a day without session does nothing.
        calendar.getCaldroidListener().onSelectDate(new Date(now - 7 * DAY), null);
        assertEquals(View.INVISIBLE, activity.findViewById(R.id.historical_detail).getVisibility());
        // ANGER lies between the other two sessions by date, so both arrows show.
        calendar.getCaldroidListener().onSelectDate(new Date(now - 5 * DAY), null);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertDetail(now - 5 * DAY, "Colère", 60, "dispute", true, true);

        // Left goes to the older JOY session, the earliest one, so only the right arrow remains.
        click(R.id.calendar_detail_left_arrow);
        assertDetail(now - 10 * DAY, "Joie", 80, "calme", false, true);
        // Two moves to the right go JOY → ANGER → NONE, the newest session, where only the left
        // arrow remains. NONE has no notes in the seeded JSON, so its note is empty.
        click(R.id.calendar_detail_right_arrow);
        click(R.id.calendar_detail_right_arrow);
        assertDetail(now - 2 * DAY, "Aucune émotion", 0, "", true, false);

        // The round button returns to the calendar, then opens the statistics.
        click(R.id.historical_stats_button);
        assertEquals(View.VISIBLE, activity.findViewById(R.id.historical_calendar).getVisibility());
        assertEquals(View.INVISIBLE, activity.findViewById(R.id.historical_detail).getVisibility());
        // A null here shows the first press started no activity.
        assertEquals(null, shadowOf(activity).getNextStartedActivity());
        click(R.id.historical_stats_button);
        assertEquals(StatsActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());

        // Back leaves the detail first, then the screen.
        calendar.getCaldroidListener().onSelectDate(new Date(now - 2 * DAY), null);
        activity.onBackPressed();
        assertEquals(View.VISIBLE, activity.findViewById(R.id.historical_calendar).getVisibility());
        assertFalse(activity.isFinishing());
        activity.onBackPressed();
        assertTrue(activity.isFinishing());
    }
}
