/*
 * Parses the examinations that the quiz data server ships as the resource bins/1fwtku.json, which
 * sits beside QuizDataServer, using the app's Gson. It asserts that every effect's emotion is
 * resolved and that one example of each examination type gives the expected type and first
 * response class. It also spot-checks an emotion, a scan position and a word count.
 */
package com.tordavik.drmood.psycoquiz.services.adapters;

import com.tordavik.drmood.psycoquiz.TestApp;
import com.tordavik.drmood.psycoquiz.models.Emotion;
import com.tordavik.drmood.psycoquiz.models.quiz.Examination;
import com.tordavik.drmood.psycoquiz.models.quiz.Examinations;
import com.tordavik.drmood.psycoquiz.models.response.EmotionEffect;
import com.tordavik.drmood.psycoquiz.models.response.Response;
import com.tordavik.drmood.psycoquiz.models.response.ResponseCloud;
import com.tordavik.drmood.stubs.QuizDataServer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.Map;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

/** The app's Gson (ServicesModule, with these adapters) on the examinations the quiz data stand-in serves. */
@RunWith(RobolectricTestRunner.class)
public class StandInDocumentsTest {

    @Test
    public void everyExaminationTypeComesOutWithItsResponses() {
        Map<String, Examination> byId = new HashMap<>();
        // The resource path is relative to QuizDataServer's package, and the reader decodes it as
        // UTF-8.
        for (Examination examination : TestApp.component().gson().fromJson(new InputStreamReader(
                QuizDataServer.class.getResourceAsStream("bins/1fwtku.json"), StandardCharsets.UTF_8), Examinations.class)) {
            for (Response response : examination.getResponses())
                for (EmotionEffect effect : response.getEmotionEffect()) assertNotNull(examination.getId(), effect.getEmotion());
            // A repeated id replaces the earlier examination with the same id.
            byId.put(examination.getId(), examination);
        }
        // Each row holds an examination id, its expected type name and the simple class name of
        // its first response.
        String[][] expected = {{"text_evening", "TEXT_TEXT", "ResponseText"}, {"mixed_weather", "TEXT_MIXED", "ResponseImage"},
                {"images_week", "IMAGES", "ResponseImage"}, {"image_face", "IMAGE", "ResponseText"},
                {"quotes_storm", "QUOTES", "ResponseQuote"}, {"scan_heart", "SCAN_PHYSIOGNOMY", "ResponsePicto"},
                {"cloud_words", "WORD_CLOUD", "ResponseText"}};
        for (String[] e : expected) {
            // The id is the failure message, so a mismatch names the examination.
            assertEquals(e[0], e[1], byId.get(e[0]).getExaminationType().name());
            assertEquals(e[0], e[2], byId.get(e[0]).getResponses()[0].getClass().getSimpleName());
        }
        assertEquals(Emotion.FEAR, byId.get("quotes_storm").getResponses()[0].getEmotionEffect().get(0).getEmotion());
        // The scan question's area sits at a y position of 60.
        assertEquals(60, byId.get("scan_heart").getQuestion().getArea().getPosition().getY());
        Response[] cloud = byId.get("cloud_words").getResponses();
        // The last response of the word cloud is a ResponseCloud holding six words.
        assertEquals(6, ((ResponseCloud) cloud[cloud.length - 1]).getWords().length);
    }
}
