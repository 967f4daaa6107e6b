/*
 * Fills the profile form and picks a birthday through its date picker. It then re-runs the
 * application's onCreate and builds a fresh InformationsActivity to check that each field is read
 * back. Finally it checks that the home greeting uses the first name.
 */
package com.tordavik.drmood.psycoquiz.view.activities;

import android.app.DatePickerDialog;
import android.content.DialogInterface;
import android.os.Looper;
import android.widget.TextView;

import com.tordavik.drmood.psycoquiz.MoodApp;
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

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class InformationsActivityTest {

    @Rule
    public final TestRule servers = TestApp.servers();

    private static String text(android.app.Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    @Test
    public void profileIsKeptAcrossARestartAndGreetsByFirstName() {
        InformationsActivity profile = Robolectric.buildActivity(InformationsActivity.class).setup().get();
        ((TextView) profile.findViewById(R.id.infos_lastname)).setText("Durand");
        ((TextView) profile.findViewById(R.id.infos_firstname)).setText("Claire");
        ((TextView) profile.findViewById(R.id.infos_email)).setText("claire@example.org");
        profile.findViewById(R.id.infos_birthday_layout).performClick();
        // Idling lets the click's dialog show before it is fetched as the latest dialog.
        shadowOf(Looper.getMainLooper()).idle();
        DatePickerDialog picker = (DatePickerDialog) ShadowDialog.getLatestDialog();
        // Months are 0-based, so 2 is March. 5 March 1990 therefore displays as 5/3/1990, day
        // first with no zero padding.
        picker.updateDate(1990, 2, 5);
        picker.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("5/3/1990", text(profile, R.id.infos_birthday));

        // Restart: a new application component, so a new User read from the saved preferences.
        ((MoodApp) RuntimeEnvironment.getApplication()).onCreate();
        profile = Robolectric.buildActivity(InformationsActivity.class).setup().get();
        assertEquals("Durand", text(profile, R.id.infos_lastname));
        assertEquals("Claire", text(profile, R.id.infos_firstname));
        assertEquals("claire@example.org", text(profile, R.id.infos_email));
        assertEquals("5/3/1990", text(profile, R.id.infos_birthday));

        MainActivity home = Robolectric.buildActivity(MainActivity.class).setup().get();
        // The expected greeting is hello_guy formatted with the first name.
        assertEquals(home.getString(R.string.hello_guy, "Claire"), text(home, R.id.main_whoami));
    }
}
