/*
 * Checks that each of the About screen's two buttons starts an ACTION_VIEW intent whose data is
 * the URL string paired with that button, with TestApp's servers rule in place.
 */
package com.tordavik.drmood.psycoquiz.view.activities;

import android.content.Intent;
import android.os.Looper;

import com.tordavik.drmood.psycoquiz.R;
import com.tordavik.drmood.psycoquiz.TestApp;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TestRule;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class AboutActivityTest {

    @Rule
    public final TestRule servers = TestApp.servers();

    @Test
    public void eachButtonOpensItsAuthorsPage() {
        AboutActivity about = Robolectric.buildActivity(AboutActivity.class).setup().get();
        // Pairs of a button id and the string resource expected as that button's link.
        int[][] buttons = {{R.id.about_first_button, R.string.about_haag_url},
                {R.id.about_second_button, R.string.about_mikolajczak_url}};
        for (int[] button : buttons) {
            about.findViewById(button[0]).performClick();
            // Idling runs the work posted by the click before the started intent is read.
            // getNextStartedActivity removes the intent it returns, so each pass sees only its own
            // button's intent.
            shadowOf(Looper.getMainLooper()).idle();
            Intent page = shadowOf(about).getNextStartedActivity();
            assertEquals(Intent.ACTION_VIEW, page.getAction());
            assertEquals(about.getString(button[1]), page.getDataString());
        }
    }
}
