/*
 * Feeds SessionGenerator small examination lists, parsed from JSON through the app's Gson, and
 * checks which examinations it picks for a qualifier. Only translated examinations with an effect
 * of that qualifier are picked, neutral ones only after a first pick, and a session ends once
 * every emotion is present. The generator's order varies from run to run, so ids are compared
 * sorted, by prefix or suffix, or over repeated runs.
 */
package com.tordavik.drmood.psycoquiz.managers.quizz;

import com.tordavik.drmood.psycoquiz.TestApp;
import com.tordavik.drmood.psycoquiz.models.Emotion;
import com.tordavik.drmood.psycoquiz.models.quiz.Examination;
import com.tordavik.drmood.psycoquiz.models.quiz.Examinations;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;
import java.util.stream.Collectors;
import java.util.stream.Stream;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class SessionGeneratorTest {

    /** A text examination whose first answer has these effects ("JO:3"); en=false leaves it untranslated. */
    private static String exam(String id, boolean en, String... effects) {
        List<String> json = new ArrayList<>();
        // Each "CODE:points" becomes an effect object; "JO:3" turns into emotion "JO" with 3
        // points, and "NONE:10" into emotion "NONE".
        for (String effect : effects) json.add(effect.replaceAll("(\\w+):(\\d+)", "{\"emotion\":\"$1\",\"points\":$2}"));
        // Without en the text has only its default entry.
        String text = "{\"default\":\"" + id + "\"" + (en ? ",\"en\":\"" + id + "\"" : "") + "}";
        // The question and both answers are text; only the first answer carries the effects, and
        // the second has none.
        return "{\"id\":\"" + id + "\",\"question\":{\"type\":\"TEXT\",\"text\":" + text + "},\"responses\":["
                + "{\"type\":\"TEXT\",\"text\":" + text + ",\"effects\":[" + String.join(",", json) + "]},"
                + "{\"type\":\"TEXT\",\"text\":" + text + ",\"effects\":[]}]}";
    }

    private static Examinations examinations(String... exams) {
        // The app's own Gson is used because its adapters read the short emotion codes into the
        // Emotion enum.
        return TestApp.component().gson().fromJson("[" + String.join(",", exams) + "]", Examinations.class);
    }

    private static String ids(Examinations session, boolean sorted) {
        // Sorted ids compare the set of picks; unsorted ids keep the order of the session.
        Stream<String> ids = session.stream().map(Examination::getId);
        return (sorted ? ids.sorted() : ids).collect(Collectors.joining(","));
    }

    @Test
    public void keepsOnlyTranslatedExaminationsWithAnEffectOfTheQualifier() {
        Examinations all = examinations(exam("joy", true, "JO:3", "TR:2"), exam("sadness", true, "TR:3"),
                exam("fear", true, "PE:4"), exam("untranslated", false, "JO:5"), exam("hope", true, "ES:2"));
        SessionGenerator generator = new SessionGenerator();

        // "untranslated" carries the same JO effect as "joy" but has no en text, so it is dropped.
        assertEquals("hope,joy", ids(generator.getSession(all, Emotion.Qualifier.PLEASENT), true));
        // "joy" appears for both qualifiers because its answer carries both JO and TR.
        assertEquals("fear,joy,sadness", ids(generator.getSession(all, Emotion.Qualifier.UNPLEASENT), true));
        assertEquals(5, all.size()); // the examinations handed in stay as they are
    }

    @Test
    public void takesNeutralExaminationsOnlyAfterAFirstPick() {
        SessionGenerator generator = new SessionGenerator();
        // The only examination with an effect is not of the pleasant qualifier, and the neutral
        // one is never the first pick, so the session is empty.
        assertTrue(generator.getSession(examinations(exam("neutral", true), exam("sadness", true, "TR:3")),
                Emotion.Qualifier.PLEASENT).isEmpty());

        Examinations mixed = examinations(exam("neutral", true), exam("joy", true, "JO:3"));
        boolean neutralSeen = false, neutralLeftOut = false;
        // Sixty runs make it very unlikely that either order goes unseen when each comes about
        // half the time.
        for (int i = 0; i < 60; i++) {
            String session = ids(generator.getSession(mixed, Emotion.Qualifier.PLEASENT), false);
            neutralSeen |= session.equals("joy,neutral");
            neutralLeftOut |= session.equals("joy");
            // Whatever the order, the session starts with joy; the neutral examination can only
            // follow it.
            assertTrue(session, session.startsWith("joy"));
        }
        // In random order the neutral one comes first about half the time, and is then left out.
        assertTrue(neutralSeen);
        assertTrue(neutralLeftOut);
    }

    @Test
    public void stopsOnceEveryEmotionIsPresentWhateverTheNoneEffects() {
        // Eight codes, each followed by a space, so the two strings join into one list when split
        // on spaces.
        String pleasant = "JO:10 FI:10 AM:10 ENT:10 EM:10 ES:10 GR:10 SE:10 ";
        String others = "EV:10 RE:10 HO:10 EN:10 DE:10 PE:10 CO:10 TR:10 AN:10 DO:10 JA:10 NONE:10";
        SessionGenerator generator = new SessionGenerator();
        // Every emotion but joy, and NONE: joy is missing, so the session goes on through every examination.
        Examinations noJoy = examinations(exam("a", true, "SE:3"), exam("noJoy", true, (pleasant.substring(6) + others).split(" ")));
        assertEquals("a,noJoy", ids(generator.getSession(noJoy, Emotion.Qualifier.PLEASENT), true));

        // Every emotion and NONE: the session ends with this examination, whatever came before it.
        Examinations all = examinations(exam("a", true, "JO:3"), exam("b", true, "SE:3"), exam("c", true, "ES:3"),
                exam("d", true, "AM:3"), exam("every", true, (pleasant + others).split(" ")));
        // Twenty runs cover varied orders, and each one must end with "every".
        for (int i = 0; i < 20; i++) {
            assertTrue(ids(generator.getSession(all, Emotion.Qualifier.PLEASENT), false).endsWith("every"));
        }
    }
}
