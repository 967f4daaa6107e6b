/*
 * Starts the app the way the launcher would, by resolving the package's launch intent to its
 * activity class, then checks the home screen. It covers the greeting, the terms dialog until it
 * is accepted, the buttons and drawer entries that open other screens, the quiz button's
 * dependence on loaded data, and a toolbar's up arrow. Started screens are read from Robolectric's
 * record of started intents after the main looper is idled. User data set through TestApp's
 * component shows up on the next launch.
 */
package com.tordavik.drmood.psycoquiz.view.activities;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.preference.PreferenceManager;
import android.support.design.widget.NavigationView;
import android.support.v4.view.GravityCompat;
import android.support.v4.widget.DrawerLayout;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.ImageButton;
import android.widget.TextView;

import com.tordavik.drmood.psycoquiz.R;
import com.tordavik.drmood.psycoquiz.TestApp;
import com.tordavik.drmood.psycoquiz.view.activities.account.LoginActivity;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TestRule;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class HomeTest {

    @Rule
    public final TestRule servers = TestApp.servers();

    private Activity launch() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        Intent launch = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
        // Class.forName loads the manifest's launcher component, and asSubclass throws at once if
        // that class is not an Activity.
        Class<? extends Activity> launcher = Class.forName(launch.getComponent().getClassName()).asSubclass(Activity.class);
        // The launch intent is passed on, so the activity receives the same intent a real launch
        // would give it.
        return Robolectric.buildActivity(launcher, launch).setup().get();
    }

    @Test
    public void startShowsHomeAndAsksTermsUntilAccepted() throws Exception {
        Activity home = launch();
        assertTrue(home instanceof MainActivity);
        // With no first name stored, the greeting has no name in it.
        assertEquals("Bonjour !", ((TextView) home.findViewById(R.id.main_whoami)).getText().toString());
        Dialog terms = ShadowDialog.getLatestDialog();
        assertTrue(terms.isShowing());

        ((AlertDialog) terms).getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // Accepting stores the cgu:v1 flag as true in the default preferences.
        assertTrue(PreferenceManager.getDefaultSharedPreferences(home).getBoolean("cgu:v1", false));

        // Clears Robolectric's dialog record, so a null afterwards proves no new dialog opened.
        ShadowDialog.reset();
        TestApp.component().user().setFirstName("Alice");
        Activity again = launch();
        // Once the terms are accepted, no dialog appears, and the first name set on the
        // component's user enters the greeting.
        assertNull(ShadowDialog.getLatestDialog());
        assertEquals("Bonjour Alice !", ((TextView) again.findViewById(R.id.main_whoami)).getText().toString());
    }

    @Test
    public void homeButtonsOpenTheirScreensAndTheQuizOnceLoaded() throws Exception {
        Activity home = launch();
        assertOpens(home, R.id.tracking_layout, HistoricalActivity.class);
        assertOpens(home, R.id.main_about_button, AboutActivity.class);
        assertOpens(home, R.id.main_informations_button, InformationsActivity.class);

        // The quiz data is awaited before the session button is tapped, unlike the three buttons
        // above.
        TestApp.awaitQuizData();
        assertOpens(home, R.id.main_session_button, SessionQuizActivity.class);
    }

    @Test
    public void quizButtonDoesNothingBeforeTheDataIsThere() throws Exception {
        // The servers are stopped before launch. The 300 ms pause gives any loading time to run
        // before the tap.
        TestApp.stopServers();
        Activity home = launch();
        Thread.sleep(300);
        home.findViewById(R.id.main_session_button).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // The tap started no activity.
        assertNull(shadowOf(home).getNextStartedActivity());
    }

    /**
     * Taps a view, then asserts that the next started intent targets screen. Reading the intent
     * consumes it, so successive calls each check their own.
     */
    private static void assertOpens(Activity from, int viewId, Class<?> screen) {
        from.findViewById(viewId).performClick();
        shadowOf(Looper.getMainLooper()).idle(); // the buttons take a tap again once the frame ran
        assertEquals(screen.getName(), shadowOf(from).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void drawerReachesEveryScreenAndBackToolbarReturns() throws Exception {
        Activity home = launch();
        DrawerLayout drawer = home.findViewById(R.id.drawer_layout);
        navigationButton(home).performClick(); // the burger
        // The drawer opens with an animation. Each pass calls computeScroll to advance it and
        // idles 16 ms, about one frame, for at most 50 frames, roughly 800 ms.
        for (int i = 0; i < 50 && !drawer.isDrawerOpen(GravityCompat.START); i++) {
            drawer.computeScroll();
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(16));
        }
        assertTrue(drawer.isDrawerOpen(GravityCompat.START));

        NavigationView nav = home.findViewById(R.id.nav_view);
        // Parallel arrays: items[i] must start screens[i], and nav_home starts MainActivity
        // itself.
        int[] items = {R.id.nav_home, R.id.nav_historical, R.id.nav_stats, R.id.nav_informations,
                R.id.nav_who, R.id.nav_cgu, R.id.nav_about, R.id.nav_login};
        Class<?>[] screens = {MainActivity.class, HistoricalActivity.class, StatsActivity.class, InformationsActivity.class,
                WhoAreWeActivity.class, CGUActivity.class, AboutActivity.class, LoginActivity.class};
        for (int i = 0; i < items.length; i++) {
            // Fires the menu item's action directly, with flags 0.
            nav.getMenu().performIdentifierAction(items[i], 0);
            assertEquals(screens[i].getName(), shadowOf(home).getNextStartedActivity().getComponent().getClassName());
        }

        // The CGU screen is built on its own to check that its toolbar's up arrow finishes it.
        Activity terms = Robolectric.buildActivity(CGUActivity.class).setup().get();
        assertFalse(terms.isFinishing());
        navigationButton(terms).performClick(); // the up arrow
        assertTrue(terms.isFinishing());
    }

    private static View navigationButton(Activity activity) {
        Toolbar toolbar = activity.findViewById(R.id.toolbar);
        // Scans the toolbar's children in order and returns the first ImageButton, which the
        // callers treat as the navigation button.
        for (int i = 0; ; i++) {
            if (toolbar.getChildAt(i) instanceof ImageButton) return toolbar.getChildAt(i);
        }
    }
}
