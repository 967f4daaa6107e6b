/*
 * Exercises two list adapters inside a bare Robolectric activity, with responses and sessions
 * parsed from JSON by a plain Gson. ResponseAdapter is placed in a ListView to check that it gives
 * one Button per response and the label each one shows. A single SessionAdapter view holder is
 * then rebound to three sessions in turn, checking that each bind sets the recycled card's date,
 * percent and emotion labels afresh.
 */
package com.tordavik.drmood.psycoquiz.adapters;

import android.app.Activity;
import android.os.Looper;
import android.support.v7.widget.CardView;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.ListView;
import android.widget.TextView;

import com.google.gson.Gson;
import com.tordavik.drmood.psycoquiz.R;
import com.tordavik.drmood.psycoquiz.models.quiz.Session;
import com.tordavik.drmood.psycoquiz.models.response.Response;
import com.tordavik.drmood.psycoquiz.models.response.ResponseImage;
import com.tordavik.drmood.psycoquiz.models.response.ResponseText;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.Arrays;
import java.util.Calendar;
import java.util.GregorianCalendar;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class AdaptersTest {
    /**
     * JUnit builds a new instance for each test, so every test gets its own activity.
     */
    private final Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
    /**
     * A plain Gson is enough here because every call names the concrete class to build.
     */
    private final Gson gson = new Gson();

    @Test
    public void responseAdapterGivesOneButtonPerResponse() {
        // The first text has an en entry, the second only a default, and the image response has no
        // text at all, giving the three labels asserted below.
        Response[] responses = {
                gson.fromJson("{\"type\":\"TEXT\",\"text\":{\"default\":\"Oui\",\"fr\":\"Oui\",\"en\":\"Yes\"}}", ResponseText.class),
                gson.fromJson("{\"type\":\"TEXT\",\"text\":{\"default\":\"Non\"}}", ResponseText.class),
                gson.fromJson("{\"type\":\"IMAGE\",\"image\":\"a.png\"}", ResponseImage.class)};
        ListView list = new ListView(activity);
        list.setAdapter(new ResponseAdapter(activity, responses));
        activity.setContentView(list);
        // Idling the main looper runs the pending layout pass; without it the ListView would have
        // created no children.
        shadowOf(Looper.getMainLooper()).idle();

        assertEquals(3, list.getChildCount());
        assertEquals("Yes", ((Button) list.getChildAt(0)).getText().toString());
        assertEquals("Non", ((Button) list.getChildAt(1)).getText().toString());
        assertEquals("", ((Button) list.getChildAt(2)).getText().toString());
    }

    @Test
    public void sessionAdapterBindsDatePercentAndEmotionOnARecycledCard() {
        // March 5 at noon; the expected label shows it as 03/05/2018, month before day.
        long march5 = new GregorianCalendar(2018, Calendar.MARCH, 5, 12, 0).getTimeInMillis();
        // The second session has no emotion and the third a percent of 0, the two empty cases
        // checked below.
        SessionAdapter adapter = new SessionAdapter(Arrays.asList(
                gson.fromJson("{\"emotion\":\"JOY\",\"percent\":42,\"timestamp\":" + march5 + "}", Session.class),
                gson.fromJson("{\"percent\":10,\"timestamp\":" + march5 + "}", Session.class),
                gson.fromJson("{\"emotion\":\"DOUBT\",\"percent\":0,\"timestamp\":" + march5 + "}", Session.class)));
        RecyclerView parent = new RecyclerView(activity);
        parent.setLayoutManager(new LinearLayoutManager(activity));
        assertEquals(3, adapter.getItemCount());

        // One card bound to each session in turn: a session without emotion shows none.
        SessionAdapter.SessionViewHolder holder = adapter.onCreateViewHolder(parent, 0);
        // A percent of 0 gives an empty label, as does a missing emotion; JOY shows as "Joie" and
        // DOUBT as "Doute".
        String[][] expected = {{"42%", "Joie"}, {"10%", ""}, {"", "Doute"}};
        for (int i = 0; i < 3; i++) {
            // The same holder is rebound each time, so a bind that left a label untouched would
            // show "Joie" again on the second row and fail.
            adapter.onBindViewHolder(holder, i);
            View card = holder.itemView;
            assertTrue(card instanceof CardView);
            assertEquals("Séance du 03/05/2018", text(card, R.id.session_date));
            assertEquals(expected[i][0], text(card, R.id.session_percent));
            assertEquals(expected[i][1], text(card, R.id.session_emotion));
        }
    }

    /**
     * Casts the view found by id to TextView; an id missing from the card ends in an exception
     * rather than an empty string.
     */
    private static String text(View card, int id) {
        return ((TextView) card.findViewById(id)).getText().toString();
    }
}
