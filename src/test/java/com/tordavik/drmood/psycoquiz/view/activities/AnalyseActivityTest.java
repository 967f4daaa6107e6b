/*
 * Builds result screens from a quiz session whose only answer carries one emotion's points, then
 * checks the diagnostic pager's pages, the share button, the advice buttons and the final
 * note-saving step. Each case generates pleasant steps through the app component's QuizManager and
 * adds a single ResponseText to its responses manager. Only then does it start AnalyseActivity, so
 * the screen sees that state. The helpers page and titles move the ViewPager and read each page's
 * title, and a page with no title stands for the notebook.
 */
package com.tordavik.drmood.psycoquiz.view.activities;

import android.app.Application;
import android.os.Looper;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.facebook.share.widget.ShareButton;
import com.tordavik.drmood.psycoquiz.R;
import com.tordavik.drmood.psycoquiz.TestApp;
import com.tordavik.drmood.psycoquiz.managers.QuizManager;
import com.tordavik.drmood.psycoquiz.models.Emotion;
import com.tordavik.drmood.psycoquiz.models.quiz.Session;
import com.tordavik.drmood.psycoquiz.models.response.EmotionEffect;
import com.tordavik.drmood.psycoquiz.models.response.ResponseText;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TestRule;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class AnalyseActivityTest {
    /**
     * The Robolectric application, used to resolve expected strings.
     */
    private final Application app = RuntimeEnvironment.getApplication();

    @Rule
    public final TestRule servers = TestApp.servers();

    @Before
    public void awaitQuizData() throws Exception {
        // Runs before every test, so resultsOf never generates steps before TestApp reports the
        // quiz data ready.
        TestApp.awaitQuizData();
    }

    /** The results of a pleasant session where one answer gave these points. */
    private AnalyseActivity resultsOf(Emotion emotion, int points) {
        QuizManager quiz = TestApp.component().quizManager();
        // The session kind is fixed here; only the answer's emotion and points vary between
        // callers.
        quiz.generateSteps(app, Emotion.Qualifier.PLEASENT);
        ResponseText answer = new ResponseText();
        answer.setEmotionEffect(Arrays.asList(new EmotionEffect(emotion, points)));
        // Recorded before the activity is built, so the screen it returns reflects this answer.
        quiz.getResponsesManager().addResponse(answer);
        return Robolectric.buildActivity(AnalyseActivity.class).setup().get();
    }

    private static View page(AnalyseActivity results, int index) {
        ViewPager pager = results.findViewById(R.id.activity_result_diagnostic_view_pager);
        // Passing false skips the smooth scroll, so the page becomes current at once. Idling then
        // runs the pending fragment work before the page's view is read.
        pager.setCurrentItem(index, false);
        shadowOf(Looper.getMainLooper()).idle();
        return ((FragmentPagerAdapter) pager.getAdapter()).getItem(index).getView();
    }

    /** Each page's title, "book" for the notebook's. */
    private List<String> titles(AnalyseActivity results) {
        List<String> titles = new ArrayList<>();
        ViewPager pager = results.findViewById(R.id.activity_result_diagnostic_view_pager);
        // Visits every page in turn, so each fragment's view exists before its title is read.
        for (int i = 0; i < pager.getAdapter().getCount(); i++) {
            TextView title = page(results, i).findViewById(R.id.diagnostic_title);
            titles.add(title == null ? "book" : title.getText().toString());
        }
        return titles;
    }

    private List<String> strings(int... ids) {
        List<String> strings = new ArrayList<>();
        for (int id : ids) strings.add(app.getString(id));
        // Always ends with "book", so every expected list puts the notebook as the last page.
        strings.add("book");
        return strings;
    }

    @Test
    public void aFinishedSessionGoesToTheSavedNoteAndHome() {
        // With 7 JOY points the saved session reports 70 percent, as asserted below.
        AnalyseActivity results = resultsOf(Emotion.JOY, 7);
        View validate = results.findViewById(R.id.validate_advice_note);
        // The validate button stays hidden until page 3, the notebook here after diagnostic,
        // analysis and advice, is shown.
        assertEquals(View.GONE, validate.getVisibility());
        View book = page(results, 3);
        assertEquals(View.VISIBLE, validate.getVisibility());

        ((EditText) book.findViewById(R.id.result_book_edit_text)).setText("Une bonne journée");
        validate.performClick();
        shadowOf(Looper.getMainLooper()).idle(); // ButterKnife's buttons take taps again once it ran
        // Validating starts MainActivity and stores the session with the typed note.
        assertEquals(MainActivity.class.getName(), shadowOf(results).getNextStartedActivity().getComponent().getClassName());
        // Index 0 is read as the session this validation stored.
        Session last = TestApp.component().user().getSessions().get(0);
        assertEquals(Emotion.JOY, last.getEmotion());
        assertEquals(70, last.getPercent());
        assertEquals("Une bonne journée", last.getNotes());
    }

    @Test
    public void thePagesFollowTheEvaluation() {
        // With 12 JOY points the pages are diagnostic, analysis and advice, then the notebook.
        AnalyseActivity joy = resultsOf(Emotion.JOY, 12);
        assertEquals(strings(R.string.diagnostic, R.string.analysis, R.string.advice_title), titles(joy));
        ShareButton share = page(joy, 0).findViewById(R.id.share_btn);
        assertEquals(View.VISIBLE, share.getVisibility());
        // The shared content's title is the emotion's own share string.
        assertEquals(app.getString(R.string.share_joy), share.getShareContent().getContentTitle());
        // Joy has psychology, music, movie and activity advices, no science, book or food.
        View advices = page(joy, 2);
        int[] buttons = {R.id.advice_psy_button, R.id.advice_science_button, R.id.advice_music_button,
                R.id.advice_movie_button, R.id.advice_book_button, R.id.advice_game_button, R.id.advice_food_button};
        // Parallel to buttons: active[i] says whether buttons[i] is enabled. A disabled button is
        // not clickable and is dimmed to 0.3 alpha.
        boolean[] active = {true, false, true, true, false, true, false};
        for (int i = 0; i < buttons.length; i++) {
            assertEquals(active[i], advices.findViewById(buttons[i]).isClickable());
            // The .01 tolerance absorbs float rounding in the alpha.
            assertEquals(active[i] ? 1f : .3f, advices.findViewById(buttons[i]).getAlpha(), .01f);
        }
        advices.findViewById(R.id.advice_music_button).performClick();
        // follow idles the looper and builds the activity from the intent the music button
        // started.
        AdviceActivity advice = QuizSessionTest.follow(joy, AdviceActivity.class);
        assertEquals(app.getString(R.string.advice_music), ((TextView) advice.findViewById(R.id.advice_title)).getText().toString());
        // The pictogram travels as an int extra; 0 is the fallback if the extra is absent.
        assertEquals(R.drawable.advice_music, advice.getIntent().getIntExtra(AdviceActivity.EXTRA_PICTO_RESOURCE, 0));

        // SERENITY with 4 points gives advantage and disadvantage pages in place of the analysis
        // page.
        assertEquals(strings(R.string.diagnostic, R.string.advantage, R.string.disadvantage, R.string.advice_title),
                titles(resultsOf(Emotion.SERENITY, 4)));

        // Only unpleasant points in a pleasant session: NONE's diagnostic without sharing, and the notebook.
        AnalyseActivity none = resultsOf(Emotion.SADNESS, 12);
        assertEquals(strings(R.string.diagnostic), titles(none));
        assertEquals(View.GONE, page(none, 0).findViewById(R.id.share_btn).getVisibility());
        // Back from these results starts MainActivity.
        none.onBackPressed();
        assertEquals(MainActivity.class.getName(), shadowOf(none).getNextStartedActivity().getComponent().getClassName());
    }
}
