/*
 * Drives StatsActivity under Robolectric. Each test first writes sessions into the "user" shared
 * preferences, then builds the activity and reads what it shows. figures() lets the main looper
 * run for three seconds so that the pie and the two progress bars hold their final values.
 * choosePeriod() picks an entry in the period dialog, after which the figures are expected to be
 * recomputed over the sessions in that period. A second test starts with no sessions and checks
 * the empty state, and checks that the snackbar action leads to the quiz.
 */
package com.tordavik.drmood.psycoquiz.view.activities;

import android.content.Context;
import android.os.Looper;
import android.support.v7.app.AlertDialog;
import android.view.View;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.github.mikephil.charting.charts.PieChart;
import com.github.mikephil.charting.data.Entry;
import com.tordavik.drmood.psycoquiz.R;
import com.tordavik.drmood.psycoquiz.TestApp;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TestRule;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class StatsActivityTest {
    /**
     * Milliseconds in a day, 86,400,000. It is a long so that 40 * DAY, which is 3,456,000,000,
     * does not overflow int.
     */
    private static final long DAY = 24L * 3600 * 1000;
    private StatsActivity activity;

    @Rule
    public final TestRule servers = TestApp.servers();

    private String session(String emotion, int percent, long age) {
        // The timestamp is the current time less the age. Each session therefore keeps the same
        // distance from now whenever the test runs, and only its age decides which periods it
        // falls in.
        return "{\"emotion\":\"" + emotion + "\",\"percent\":" + percent + ",\"timestamp\":" + (System.currentTimeMillis() - age) + "}";
    }

    private String text(int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    private int progress(int id) {
        return ((ProgressBar) activity.findViewById(id)).getProgress();
    }

    /** Pie slices (pleasant, unpleasant, others), then each bar's emotion and value, after the animations. */
    private String figures() {
        // Advances the paused main looper's clock by three seconds and runs the delayed frames, so
        // the chart and the bars are read at their final values.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
        StringBuilder figures = new StringBuilder();
        List<Entry> slices = ((PieChart) activity.findViewById(R.id.stats_chart_pie)).getData().getDataSet().getEntries();
        // The int cast truncates each slice value: anger over the week, 40 / 3 = 13.33, is read as
        // 13.
        for (Entry slice : slices) figures.append((int) slice.getVal()).append(' ');
        return figures + text(R.id.stats_progress_first_emotion) + " " + progress(R.id.stats_progress_first)
                + " " + text(R.id.stats_progress_second_emotion) + " " + progress(R.id.stats_progress_second);
    }

    private void choosePeriod(int index) {
        activity.findViewById(R.id.stats_timelapse).performClick();
        // Lets the dialog opened by the click show before ShadowDialog.getLatestDialog() is asked
        // for it.
        shadowOf(Looper.getMainLooper()).idle();
        ListView items = ((AlertDialog) ShadowDialog.getLatestDialog()).getListView();
        // Clicks the row at this index, using the view the adapter builds for it and the index as
        // both position and id.
        items.performItemClick(items.getAdapter().getView(index, null, items), index, index);
    }

    @Test
    public void figuresOfKnownSessionsFollowTheChosenPeriod() {
        // commit() writes synchronously, so the sessions are stored before the activity below is
        // created.
        RuntimeEnvironment.getApplication().getSharedPreferences("user", Context.MODE_PRIVATE).edit()
                .putString("user_data", "{\"sessions\":[" + session("FEAR", 20, 40 * DAY) + ","
                        + session("JOY", 80, 10 * DAY) + "," + session("NONE", 0, 5 * DAY) + ","
                        + session("ANGER", 40, 2 * DAY) + "," + session("JOY", 30, 3600 * 1000) + "]}")
                .commit();
        activity = Robolectric.buildActivity(StatsActivity.class).setup().get();
        String[] periods = activity.getResources().getStringArray(R.array.stats_choice_period_text);

        // Over every session (5): pleasant 110 / 5, unpleasant 60 / 5, the rest; joy 110 / 5 (a sum past 100), anger 40 / 5.
        assertEquals("22 12 66 Joie 22 Colère 8", figures());
        // The summary text ends with the label of the chosen period, which at start is the first
        // entry of stats_choice_period_text.
        assertTrue(text(R.id.stats_progress_text).endsWith(periods[0]));

        // The last week holds 3 sessions: anger 40 / 3 leads joy 30 / 3.
        choosePeriod(1);
        // The 10-day joy and the 40-day fear fall outside the week. The third slice, 77, makes 100
        // together with 10 and 13.
        assertEquals("10 13 77 Colère 13 Joie 10", figures());
        assertTrue(text(R.id.stats_progress_text).endsWith(periods[1]));

        // Back to every session: the same figures as at first.
        choosePeriod(0);
        assertEquals("22 12 66 Joie 22 Colère 8", figures());
    }

    @Test
    public void noSessionShowsTheEmptySnackbarWhoseActionOpensTheQuiz() {
        // No preferences are written in this test, so the activity starts without any session.
        activity = Robolectric.buildActivity(StatsActivity.class).setup().get();
        // Runs what setup posted to the main looper, so that the snackbar views can be found.
        shadowOf(Looper.getMainLooper()).idle();

        assertEquals(View.GONE, activity.findViewById(R.id.stats_chart_pie).getVisibility());
        assertEquals(View.GONE, activity.findViewById(R.id.stats_progress_first).getVisibility());
        assertEquals(View.GONE, activity.findViewById(R.id.stats_progress_second).getVisibility());
        assertEquals(activity.getString(R.string.empty_stats), text(android.support.design.R.id.snackbar_text));
        // The snackbar action starts SessionQuizActivity, which the shadow records instead of
        // launching.
        activity.findViewById(android.support.design.R.id.snackbar_action).performClick();
        assertEquals(SessionQuizActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
    }
}
