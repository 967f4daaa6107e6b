/*
 * Gson deserializer for an analysis object whose keys are emotion names and whose values are
 * evaluations. It builds a map from Emotion to Evaluation and wraps it in an Analysis. Keys that
 * Emotion.fromString maps to null are skipped. So are values that deserialize to null, such as a
 * JSON null.
 */
package com.tordavik.drmood.psycoquiz.services.adapters;

import com.google.gson.JsonDeserializationContext;
import com.google.gson.JsonDeserializer;
import com.google.gson.JsonElement;
import com.google.gson.JsonParseException;
import com.tordavik.drmood.psycoquiz.models.Emotion;
import com.tordavik.drmood.psycoquiz.models.analyse.Analysis;
import com.tordavik.drmood.psycoquiz.models.analyse.Evaluation;

import java.lang.reflect.Type;
import java.util.HashMap;
import java.util.Map;

public class AnalysisTypeAdapter implements JsonDeserializer<Analysis> {

    @Override
    public Analysis deserialize(JsonElement element, Type type, JsonDeserializationContext context) throws JsonParseException {
        HashMap<Emotion, Evaluation> evaluations = new HashMap<>();

        // getAsJsonObject throws if the root element is not a JSON object.
        for (Map.Entry<String, JsonElement> json : element.getAsJsonObject().entrySet()) {

            //
            // 1) Clé
            //

            Emotion emotion = Emotion.fromString(json.getKey());
            if (emotion == null) continue;


            //
            // 2) Evaluation
            //

            Evaluation evaluation = context.deserialize(json.getValue(), Evaluation.class);
            if (evaluation == null) continue;

            // If two keys resolve to the same Emotion, the entry read later overwrites the earlier
            // one.
            evaluations.put(emotion, evaluation);
        }

        // An object with no usable entries still yields an Analysis, holding an empty map.
        return new Analysis(evaluations);
    }
}
