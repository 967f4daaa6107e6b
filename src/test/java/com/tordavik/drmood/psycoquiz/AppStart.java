/*
 * Starts the quiz data and account servers on the ports of the URLs the app is built to call, then
 * launches the activity named by the package's launch intent. It polls the application component's
 * quiz manager until its data has loaded. It then lets the main looper run three seconds of
 * scheduled work, forces the decor view's drawing time to now, renders the view into a bitmap and
 * saves it as a PNG. Finally it prints the launcher, the load state, whether a dialog is showing
 * and every visible text. The servers are stopped in a finally block, so a failed run doesn't
 * leave their ports bound.
 */
package com.tordavik.drmood.psycoquiz;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.os.SystemClock;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.tordavik.drmood.stubs.AccountServer;
import com.tordavik.drmood.stubs.QuizDataServer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.io.FileOutputStream;
import java.lang.reflect.Field;
import java.net.URI;
import java.time.Duration;

import static org.robolectric.Shadows.shadowOf;

/**
 * The start (README): runs the app in its host, Robolectric, as Android would. Starts the stand-in
 * servers of stubs/server, launches the launcher activity the manifest names, waits for the quiz
 * data, writes target/start-home.png and prints what the home screen shows.
 * Run it with: mvn -B test -Dtest=AppStart
 */
@RunWith(RobolectricTestRunner.class)
public class AppStart {

    @Test
    public void start() throws Exception {
        // Each port is read from the app's own setting, so the app's requests reach these local
        // servers without any change to the app.
        QuizDataServer quizData = new QuizDataServer(URI.create(BuildConfig.MOOD_SERVICE_URL).getPort());
        AccountServer accounts = new AccountServer(URI.create(BuildConfig.MOODWALK_CONNECT_URL).getPort());
        quizData.start();
        accounts.start();
        try {
            Context context = RuntimeEnvironment.getApplication();
            // The launch intent names the manifest's MAIN/LAUNCHER activity, so the test follows
            // whatever activity the manifest declares; asSubclass throws if that class is not an
            // Activity.
            Intent launch = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
            Class<? extends Activity> launcher = Class.forName(launch.getComponent().getClassName()).asSubclass(Activity.class);
            // setup() drives the activity through create, start, resume and making it visible, as
            // a real launch would.
            Activity activity = Robolectric.buildActivity(launcher, launch).setup().get();

            boolean loaded = false;
            // Up to 500 checks 20 ms apart, about ten seconds. The loop only sleeps and never runs
            // the main looper, so it sees progress made on other threads only; if loading never
            // finishes, the run goes on and prints false instead of failing.
            for (int i = 0; i < 500 && !loaded; i++) {
                loaded = ((MoodApp) activity.getApplication()).getApplicationComponent().quizManager().isInitialized();
                if (!loaded) Thread.sleep(20);
            }
            // The home animations last three seconds. Robolectric draws no frames, so the picture is
            // drawn as a frame at the current time would be, once they have run.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
            // Hidden framework fields are reached by reflection: the view's attach info carries
            // the drawing time that animations read while the view is drawn.
            View root = activity.getWindow().getDecorView();
            Field attachInfo = View.class.getDeclaredField("mAttachInfo");
            attachInfo.setAccessible(true);
            Object info = attachInfo.get(root);
            Field drawingTime = info.getClass().getDeclaredField("mDrawingTime");
            drawingTime.setAccessible(true);
            // Setting it to the current uptime, after the three idle seconds, makes animated views
            // draw in their end state instead of their start.
            drawingTime.setLong(info, SystemClock.uptimeMillis());
            // The bitmap takes the laid-out size of the decor view; a zero width or height would
            // make createBitmap throw.
            Bitmap bitmap = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
            root.draw(new Canvas(bitmap));
            // The path is relative to the working directory, which under Maven is the module root
            // holding target.
            File png = new File("target/start-home.png");
            try (FileOutputStream out = new FileOutputStream(png)) {
                // PNG is lossless, so the quality argument has no effect.
                bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
            }

            System.out.println("Started " + launcher.getSimpleName() + " of " + context.getPackageName());
            System.out.println("Quiz data loaded: " + loaded);
            // getLatestDialog is null when no dialog was ever shown, hence the check before
            // isShowing.
            System.out.println("Terms dialog shown: " + (ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing()));
            System.out.println("Home screen texts:");
            printTexts(root);
            System.out.println("Screenshot: " + png.getAbsolutePath());
        } finally {
            // Stopped in the reverse order of starting, even when the run above threw.
            accounts.stop();
            quizData.stop();
        }
    }

    /**
     * Walks the view tree depth first and prints each visible TextView with non-empty text,
     * Buttons included since they extend TextView.
     */
    private static void printTexts(View view) {
        if (view instanceof TextView && view.isShown() && ((TextView) view).getText().length() > 0) {
            // Views without an id are shown as "-"; any other id is looked up as a resource entry
            // name, so it must be a resource id.
            String id = view.getId() != View.NO_ID ? view.getResources().getResourceEntryName(view.getId()) : "-";
            System.out.println("  [" + id + "] " + ((TextView) view).getText());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                printTexts(((ViewGroup) view).getChildAt(i));
            }
        }
    }
}
