/*
 * Runs quiz sessions end to end and in parts. One test goes from home through the setup questions
 * and every quiz page to the results, checking on each page that every answer is tall enough and
 * can be brought on screen. Others build single question fragments from JSON, and destroy a quiz
 * screen before its steps arrive. Helpers follow the started intent into the next activity, fetch
 * the current page's view once the pager has an adapter, and pick an answer to tap. Servers are
 * stopped after every test, though only the end-to-end test starts them.
 */
package com.tordavik.drmood.psycoquiz.view.activities;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Rect;
import android.os.Bundle;
import android.os.Looper;
import android.preference.PreferenceManager;
import android.support.v4.app.FragmentActivity;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.SeekBar;
import android.widget.TextView;

import com.tordavik.drmood.psycoquiz.R;
import com.tordavik.drmood.psycoquiz.TestApp;
import com.tordavik.drmood.psycoquiz.adapters.QuizPagerAdapter;
import com.tordavik.drmood.psycoquiz.models.profile.User;
import com.tordavik.drmood.psycoquiz.models.quiz.Examination;
import com.tordavik.drmood.psycoquiz.models.quiz.Session;
import com.tordavik.drmood.psycoquiz.view.fragment.session.question.QuotesQuizFragment;
import com.tordavik.drmood.psycoquiz.view.fragment.session.question.SimpleQuizFragment;
import com.tordavik.drmood.psycoquiz.view.fragment.session.question.TextQuizFragment;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.util.ArrayList;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class QuizSessionTest {

    @After
    public void stopServers() {
        // Runs after each test, including those that never started the servers.
        TestApp.stopServers();
    }

    /** The screen just started, once the main looper ran (ButterKnife's buttons take taps again only then). */
    static <T extends Activity> T follow(Activity from, Class<T> screen) {
        shadowOf(Looper.getMainLooper()).idle();
        Intent next = shadowOf(from).getNextStartedActivity();
        // Fails if a different screen was started.
        assertEquals(screen.getName(), next.getComponent().getClassName());
        // The started intent is replayed into a fresh activity, so its extras reach the new
        // screen.
        return Robolectric.buildActivity(screen, next).setup().get();
    }

    private static View question(Activity quiz) throws Exception {
        ViewPager pager = quiz.findViewById(R.id.quiz_viewpager);
        // Waits through TestApp until the adapter exists, then returns the view of the fragment at
        // the current item.
        TestApp.waitFor(() -> pager.getAdapter() != null);
        return ((QuizPagerAdapter) pager.getAdapter()).getItem(pager.getCurrentItem()).getView();
    }

    /** The first text, image, quote or word cloud answer, or the scan's next at full scale. */
    private static View firstAnswer(View question) {
        // Tries the text, image and quote answer ids in that order and returns the first view
        // found.
        for (int id : new int[]{R.id.fragment_text_response_1, R.id.fragment_quiz_images_1, R.id.fragment_quiz_quote_1}) {
            if (question.findViewById(id) != null) return question.findViewById(id);
        }
        SeekBar scan = question.findViewById(R.id.fragment_scan_seekbar);
        // With no scan seekbar, the first child of the responses layout is taken.
        if (scan == null) return ((ViewGroup) question.findViewById(R.id.fragment_text_quiz_view_responses_layout)).getChildAt(0);
        // 100 sets the scan to full scale before its next button is returned for tapping.
        scan.setProgress(100);
        return question.findViewById(R.id.fragment_scan_next_button);
    }

    /** The views a user taps or slides on a page, leaving out those its code hides. */
    private static void collectAnswers(View view, List<View> answers) {
        // Views that are not VISIBLE are skipped along with all their descendants.
        if (view.getVisibility() != View.VISIBLE) return;
        // A clickable view or a seekbar is collected whole and its children are not searched, so a
        // clickable container counts once.
        if (view.isClickable() || view instanceof SeekBar) answers.add(view);
        else if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) collectAnswers(((ViewGroup) view).getChildAt(i), answers);
        }
    }

    /**
     * Swipes through every page, last to first: each answer is more than 0 px high and no lower than its
     * minimum height, and once scrolled to, as a user would, its centre is on screen to be tapped.
     */
    private static void assertEveryAnswerCanBeReached(Activity quiz) throws Exception {
        ViewPager pager = quiz.findViewById(R.id.quiz_viewpager);
        question(quiz); // waits for the session's pages
        for (int page = pager.getAdapter().getCount() - 1; page >= 0; page--) {
            // Set without smooth scrolling, then idled, so the page's fragment view is laid out
            // before it is measured.
            pager.setCurrentItem(page, false);
            shadowOf(Looper.getMainLooper()).idle();
            List<View> answers = new ArrayList<>();
            collectAnswers(question(quiz), answers);
            // Each page must offer at least two answers.
            assertTrue("page " + page, answers.size() > 1);
            for (View answer : answers) {
                String name = "page " + page + ": " + (answer instanceof TextView ? ((TextView) answer).getText() : answer);
                assertTrue(name, answer.getHeight() > 0 && answer.getHeight() >= answer.getMinimumHeight());
                // Passing true scrolls any scrolling parent at once, with no animation, so
                // positions can be read straight after.
                answer.requestRectangleOnScreen(new Rect(0, 0, answer.getWidth(), answer.getHeight()), true);
                Rect shown = new Rect();
                int[] at = new int[2];
                answer.getLocationInWindow(at);
                // getLocationInWindow gives the top-left corner, and adding half the width and
                // height gives the centre. That centre must fall inside the visible rectangle.
                assertTrue(name, answer.getGlobalVisibleRect(shown)
                        && shown.contains(at[0] + answer.getWidth() / 2, at[1] + answer.getHeight() / 2));
            }
        }
    }

    @Test
    public void aWholeSessionFromHomeThroughTheQuestionsToTheResults() throws Exception {
        TestApp.startServers();
        Context app = RuntimeEnvironment.getApplication();
        // The terms are accepted beforehand, so no terms dialog opens over home.
        PreferenceManager.getDefaultSharedPreferences(app).edit().putBoolean("cgu:v1", true).commit();
        Activity home = Robolectric.buildActivity(MainActivity.class).setup().get();
        // The session button only starts the quiz once the data has loaded, so the test waits
        // first.
        TestApp.awaitQuizData();
        home.findViewById(R.id.main_session_button).performClick();
        Activity start = follow(home, SessionQuizActivity.class);
        assertEveryAnswerCanBeReached(start);

        // The first setup page asks for the gender. The choice is saved at once, as a new User
        // read from the same preferences shows.
        question(start).findViewById(R.id.gender_element_male_button).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(User.GENDER.MALE, new User(app.getSharedPreferences("user", Context.MODE_PRIVATE)).getGender());
        question(start).findViewById(R.id.qualification_element_unpleasant_button).performClick();
        // Choosing unpleasant starts another SessionQuizActivity, which holds the questions
        // themselves.
        Activity quiz = follow(start, SessionQuizActivity.class);
        assertEveryAnswerCanBeReached(quiz);

        boolean noneTapped = false; // once, on the first question that offers "none"
        // At most 30 answers are given, stopping as soon as any screen has been started. peek
        // leaves that intent in place for follow.
        for (int i = 0; i < 30 && shadowOf(quiz).peekNextStartedActivity() == null; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            View none = question(quiz).findViewById(R.id.none_response);
            // Taps "none" the first time it is offered, and otherwise the first answer.
            // performClick returns true only if a click listener ran.
            assertTrue((noneTapped || none == null ? firstAnswer(question(quiz)) : none).performClick());
            // The flag stays set once "none" has been seen, so later questions take their first
            // answer even where "none" exists.
            noneTapped |= none != null;
        }
        Activity results = follow(quiz, AnalyseActivity.class);

        // The body scans at full scale always score an unpleasant emotion: the results show it.
        Session session = TestApp.component().user().getSessions().get(0);
        assertTrue(session.getEmotion().isUnplaisant());
        String diagnostic = ((TextView) results.findViewById(R.id.result_text)).getText().toString();
        // The diagnostic must contain the stored percent followed by %, for example 60%.
        assertTrue(diagnostic, diagnostic.contains(session.getPercent() + "%"));
    }

    @Test
    public void textAndQuoteQuestionsWithAnAnswerCountNoLayoutHoldsShowTheQuestionAndNone() {
        // A bare quiz screen hosts each fragment; no servers run in this test.
        FragmentActivity quiz = Robolectric.buildActivity(SessionQuizActivity.class).setup().get();
        String text = "{\"type\":\"TEXT\",\"text\":{\"default\":\"Oui\"}}";
        String quote = "{\"type\":\"QUOTE\",\"quote\":{\"content\":{\"default\":\"Carpe diem\"}}}";
        // A TEXT question gets one answer, and a QUOTES question gets five identical quotes.
        String[][] questions = {{"TEXT", text}, {"QUOTES", String.join(",", quote, quote, quote, quote, quote)}};
        for (String[] question : questions) {
            // Parsed with the component's Gson; the question type comes from the pair and the
            // question text is always Q ?.
            Examination examination = TestApp.component().gson().fromJson("{\"id\":\"q\",\"question\":{\"type\":\""
                    + question[0] + "\",\"text\":{\"default\":\"Q ?\"}},\"responses\":[" + question[1] + "]}", Examination.class);
            SimpleQuizFragment page = question[0].equals("TEXT") ? new TextQuizFragment() : new QuotesQuizFragment();
            Bundle arguments = new Bundle();
            // The parsed Examination is passed as a parcelable under the fragment's argument key.
            arguments.putParcelable(SimpleQuizFragment.TAG_EXAMINATION, examination);
            page.setArguments(arguments);
            // commitNow adds the page synchronously, so its view exists on the next line.
            quiz.getSupportFragmentManager().beginTransaction().add(android.R.id.content, page).commitNow();

            // The number view shows the question text.
            assertEquals("Q ?", ((TextView) page.getView().findViewById(R.id.fragment_text_quiz_view_number)).getText().toString());
            // isShown is true only if the view and all its ancestors are visible.
            assertTrue(page.getView().findViewById(R.id.none_response).isShown());
        }
    }

    @Test
    public void stepsThatArriveOnceTheQuizScreenIsLeftAreDropped() throws Exception {
        // Only create runs before destroy, so any steps can only arrive after the screen is gone.
        ActivityController<SessionQuizActivity> controller = Robolectric.buildActivity(SessionQuizActivity.class).create();
        ViewPager pager = controller.get().findViewById(R.id.quiz_viewpager);
        controller.destroy();
        // About 500 ms of real time passes, with the main looper idled every 10 ms, so late
        // results get posted and run.
        for (int i = 0; i < 50; i++) {
            Thread.sleep(10);
            shadowOf(Looper.getMainLooper()).idle();
        }
        // The pager, kept from before destroy, never received an adapter.
        assertNull(pager.getAdapter());
    }
}
