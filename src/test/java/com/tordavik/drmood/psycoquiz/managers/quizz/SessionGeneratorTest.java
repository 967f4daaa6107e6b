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
        for (String effect : effects) json.add(effect.replaceAll("(\\w+):(\\d+)", "{\"emotion\":\"$1\",\"points\":$2}"));
        String text = "{\"default\":\"" + id + "\"" + (en ? ",\"en\":\"" + id + "\"" : "") + "}";
        return "{\"id\":\"" + id + "\",\"question\":{\"type\":\"TEXT\",\"text\":" + text + "},\"responses\":["
                + "{\"type\":\"TEXT\",\"text\":" + text + ",\"effects\":[" + String.join(",", json) + "]},"
                + "{\"type\":\"TEXT\",\"text\":" + text + ",\"effects\":[]}]}";
    }

    private static Examinations examinations(String... exams) {
        return TestApp.component().gson().fromJson("[" + String.join(",", exams) + "]", Examinations.class);
    }

    private static String ids(Examinations session, boolean sorted) {
        Stream<String> ids = session.stream().map(Examination::getId);
        return (sorted ? ids.sorted() : ids).collect(Collectors.joining(","));
    }

    @Test
    public void keepsOnlyTranslatedExaminationsWithAnEffectOfTheQualifier() {
        Examinations all = examinations(exam("joy", true, "JO:3", "TR:2"), exam("sadness", true, "TR:3"),
                exam("fear", true, "PE:4"), exam("untranslated", false, "JO:5"), exam("hope", true, "ES:2"));
        SessionGenerator generator = new SessionGenerator();

        assertEquals("hope,joy", ids(generator.getSession(all, Emotion.Qualifier.PLEASENT), true));
        assertEquals("fear,joy,sadness", ids(generator.getSession(all, Emotion.Qualifier.UNPLEASENT), true));
        assertEquals(5, all.size()); // the examinations handed in stay as they are
    }

    @Test
    public void takesNeutralExaminationsOnlyAfterAFirstPick() {
        SessionGenerator generator = new SessionGenerator();
        assertTrue(generator.getSession(examinations(exam("neutral", true), exam("sadness", true, "TR:3")),
                Emotion.Qualifier.PLEASENT).isEmpty());

        Examinations mixed = examinations(exam("neutral", true), exam("joy", true, "JO:3"));
        boolean neutralSeen = false, neutralLeftOut = false;
        for (int i = 0; i < 60; i++) {
            String session = ids(generator.getSession(mixed, Emotion.Qualifier.PLEASENT), false);
            neutralSeen |= session.equals("joy,neutral");
            neutralLeftOut |= session.equals("joy");
            assertTrue(session, session.startsWith("joy"));
        }
        // In random order the neutral one comes first about half the time, and is then left out.
        assertTrue(neutralSeen);
        assertTrue(neutralLeftOut);
    }
}
