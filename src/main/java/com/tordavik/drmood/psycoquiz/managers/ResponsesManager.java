package com.tordavik.drmood.psycoquiz.managers;

import com.tordavik.drmood.psycoquiz.models.Emotion;
import com.tordavik.drmood.psycoquiz.models.response.EmotionEffect;
import com.tordavik.drmood.psycoquiz.models.response.Response;

import java.util.EnumMap;

/**
 * Sums the emotion points of the responses given during one session of a qualifier.
 */
public class ResponsesManager {
    /**
     * Points that give a full score: AnalyseActivity shows min(points, 10) * 10 %.
     */
    public static final int FULL_SCORE_POINTS = 10;

    private final Emotion.Qualifier qualifier;
    private final EnumMap<Emotion, Float> points = new EnumMap<>(Emotion.class);

    public ResponsesManager(Emotion.Qualifier qualifier) {
        this.qualifier = qualifier;
    }

    public void addResponse(Response response) {
        addResponse(response, 1f);
    }

    /**
     * Adds each effect's points scaled by the score, from 0 to 1, that the body scan gives.
     */
    public void addResponse(Response response, float score) {
        for (EmotionEffect effect : response.getEmotionEffect()) {
            if (effect.getEmotion() == null) continue;
            points.put(effect.getEmotion(), getPoints(effect.getEmotion()) + effect.getPoints() * score);
        }
    }

    public float getPoints(Emotion emotion) {
        Float value = points.get(emotion);
        return value == null ? 0 : value;
    }

    /**
     * The emotion of the session's qualifier with the most points, or null when none scored.
     */
    public Emotion getLeadingEmotion() {
        Emotion leading = null;
        for (Emotion emotion : points.keySet()) {
            if (emotion.isNeutral() || !emotion.isSameQualifier(qualifier) || getPoints(emotion) <= 0) continue;
            if (leading == null || getPoints(emotion) > getPoints(leading)) leading = emotion;
        }
        return leading;
    }

    public boolean hasEnoughEmotion() {
        Emotion leading = getLeadingEmotion();
        return leading != null && getPoints(leading) >= FULL_SCORE_POINTS;
    }
}
