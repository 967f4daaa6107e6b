/*
 * Gson deserializer that maps a JSON value to an Emotion through Emotion.fromString. Whatever that
 * method returns for an unknown name, including null, becomes the deserialized value.
 */
package com.tordavik.drmood.psycoquiz.services.adapters;

import com.google.gson.JsonDeserializationContext;
import com.google.gson.JsonDeserializer;
import com.google.gson.JsonElement;
import com.google.gson.JsonParseException;
import com.tordavik.drmood.psycoquiz.models.Emotion;

import java.lang.reflect.Type;

public class EmotionTypeAdapter implements JsonDeserializer<Emotion> {

    @Override
    public Emotion deserialize(JsonElement element, Type type, JsonDeserializationContext context) throws JsonParseException {
        // getAsString throws for a JSON object, so emotions must arrive as plain strings.
        return Emotion.fromString(element.getAsString());
    }
}
