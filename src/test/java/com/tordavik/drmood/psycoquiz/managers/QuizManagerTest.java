/*
 * Tests emotion scoring in ResponsesManager and the evaluation and offline restart of QuizManager.
 * The first test uses a ResponsesManager on its own. The other two start the servers, wait until
 * the quiz data has loaded, and drive the QuizManager of the app component. The last one stops the
 * servers and builds a fresh Dagger component, to check that the quiz data kept from the earlier
 * load is used without the service.
 */
package com.tordavik.drmood.psycoquiz.managers;

import android.app.Application;
import android.support.v4.app.Fragment;

import com.tordavik.drmood.psycoquiz.TestApp;
import com.tordavik.drmood.psycoquiz.injections.components.DaggerApplicationComponent;
import com.tordavik.drmood.psycoquiz.injections.modules.ApplicationModule;
import com.tordavik.drmood.psycoquiz.models.Emotion;
import com.tordavik.drmood.psycoquiz.models.analyse.Evaluation;
import com.tordavik.drmood.psycoquiz.models.quiz.Examination;
import com.tordavik.drmood.psycoquiz.models.response.EmotionEffect;
import com.tordavik.drmood.psycoquiz.models.response.Response;
import com.tordavik.drmood.psycoquiz.models.response.ResponseText;
import com.tordavik.drmood.psycoquiz.view.fragment.session.question.SimpleQuizFragment;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.Arrays;
import java.util.EnumSet;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class QuizManagerTest {
    /**
     * Robolectric's application, used as the context for generating steps and for building the
     * fresh module below.
     */
    private final Application app = RuntimeEnvironment.getApplication();

    @After
    public void stopServers() {
        // TestApp.stopServers skips servers that were never started, so it also runs after the
        // first test, which starts none.
        TestApp.stopServers();
    }

    /**
     * Builds a text response whose only content is its emotion effects; its text stays unset.
     */
    private static Response response(EmotionEffect... effects) {
        ResponseText response = new ResponseText();
        response.setEmotionEffect(Arrays.asList(effects));
        return response;
    }

    @Test
    public void responsesSumScaledPointsAndEndAtTenOfTheQualifiersLeadingEmotion() {
        // A manager scored for the pleasant qualifier.
        ResponsesManager responses = new ResponsesManager(Emotion.Qualifier.PLEASENT);
        responses.addResponse(response(new EmotionEffect(Emotion.JOY, 4), new EmotionEffect(Emotion.SADNESS, 12)));
        responses.addResponse(response(new EmotionEffect(Emotion.JOY, 4)));
        assertFalse(responses.hasEnoughEmotion()); // twelve points of sadness don't end a pleasant session
        responses.addResponse(response(new EmotionEffect(Emotion.JOY, 6)), .25f);
        // Joy sums 4 + 4 + 6 × 0.25 = 9.5, the factor scaling each point of that response.
        assertEquals(9.5f, responses.getPoints(Emotion.JOY), 1e-6f);
        assertFalse(responses.hasEnoughEmotion());
        responses.addResponse(response(new EmotionEffect(Emotion.JOY, 1)), .5f);
        // 9.5 + 1 × 0.5 = 10 points of joy, which is enough where 9.5 was not.
        assertTrue(responses.hasEnoughEmotion());
    }

    @Test
    public void evaluationIsTheQualifiersLeadingEmotionsWithItsRoundedPoints() throws Exception {
        TestApp.startServers();
        TestApp.awaitQuizData();
        QuizManager quiz = TestApp.component().quizManager();
        // Responses added after generateSteps are scored against the unpleasant qualifier passed
        // here.
        quiz.generateSteps(app, Emotion.Qualifier.UNPLEASENT);
        quiz.getResponsesManager().addResponse(response(new EmotionEffect(Emotion.JOY, 9)));
        // At a factor of 0.5 this adds 1.5 points of fear and 1 of anger.
        quiz.getResponsesManager().addResponse(response(new EmotionEffect(Emotion.FEAR, 3), new EmotionEffect(Emotion.ANGER, 2)), .5f);
        quiz.getResponsesManager().addResponse(response(new EmotionEffect(Emotion.FEAR, 3)));
        // Fear ends at 4.5, ahead of anger at 1; joy's 9 is higher but is left out.
        Evaluation fear = quiz.getEvaluation();
        assertEquals(Emotion.FEAR, fear.getEmotion()); // joy, of the other qualifier, doesn't count
        assertEquals(5, fear.getPoints()); // 1.5 + 3, rounded
        // The diagnostic's text in the test locale names the leading emotion.
        assertTrue(fear.getDiagnostic().getText().getLocaleText().contains("fear"));
    }

    @Test
    public void aRestartWithoutTheServiceUsesTheKeptData() throws Exception {
        TestApp.startServers();
        TestApp.awaitQuizData();
        Map<String, String> online = describe(TestApp.component().quizManager().generateSteps(app, Emotion.Qualifier.ALL));
        // Stopping the servers before the fresh component is built means it cannot fetch anything.
        TestApp.stopServers();

        // A new ApplicationModule over the same app yields a new QuizManager; being initialized at
        // once shows the data kept by the earlier load.
        QuizManager restarted = DaggerApplicationComponent.builder().applicationModule(new ApplicationModule(app)).build().quizManager();
        assertTrue(restarted.isInitialized());
        // An ALL session holds every examination with an effect (every type); neutral ones come at random.
        EnumSet<Examination.ExaminationType> types = EnumSet.noneOf(Examination.ExaminationType.class);
        for (Map.Entry<String, String> page : describe(restarted.generateSteps(app, Emotion.Qualifier.ALL)).entrySet()) {
            // Only pages present in both sessions are compared, since the neutral pages differ
            // from one session to the next.
            if (online.containsKey(page.getKey())) assertEquals(online.get(page.getKey()), page.getValue());
            // The first word of each description is the examination type's name, which valueOf
            // turns back into the enum.
            types.add(Examination.ExaminationType.valueOf(page.getValue().split(" ")[0]));
        }
        // EnumSet.range takes every constant from TEXT_TEXT to WORD_CLOUD in declaration order, so
        // each type in between must appear.
        assertEquals(EnumSet.range(Examination.ExaminationType.TEXT_TEXT, Examination.ExaminationType.WORD_CLOUD), types);
        restarted.getResponsesManager().addResponse(response(new EmotionEffect(Emotion.SERENITY, 4)));
        // With four points of serenity the evaluation offers an advantage whose text is not empty.
        assertTrue(restarted.getEvaluation().getAdvantage().getText().getLocaleText().length() > 0);
    }

    /** Each page's examination id, with its type, page kind, question, answer count and scan position. */
    private static Map<String, String> describe(List<Fragment> pages) {
        // Keyed by examination id, so a page listed twice keeps only its last description.
        Map<String, String> described = new HashMap<>();
        for (Fragment page : pages) {
            Examination e = page.getArguments().getParcelable(SimpleQuizFragment.TAG_EXAMINATION);
            // The type comes first and is followed by a space for the split above; the question
            // text, answer count and scan x position are joined with no separator.
            described.put(e.getId(), e.getExaminationType() + " " + page.getClass().getSimpleName() + " "
                    + e.getQuestion().getText().getLocaleText() + e.getResponses().length
                    + (e.getQuestion().getArea() == null ? "" : e.getQuestion().getArea().getPosition().getX()));
        }
        return described;
    }
}
