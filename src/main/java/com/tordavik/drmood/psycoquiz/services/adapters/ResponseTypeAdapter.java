/*
 * Polymorphic Gson deserializer for Response. It reads the "type" field, maps it to a
 * Response.Type and deserializes the same element as the matching subclass. A missing, unknown or
 * unhandled type yields null rather than an exception, so the target field or list slot receives
 * null.
 */
package com.tordavik.drmood.psycoquiz.services.adapters;

import com.google.gson.JsonDeserializationContext;
import com.google.gson.JsonDeserializer;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParseException;
import com.tordavik.drmood.psycoquiz.models.response.Response;
import com.tordavik.drmood.psycoquiz.models.response.ResponseCloud;
import com.tordavik.drmood.psycoquiz.models.response.ResponseImage;
import com.tordavik.drmood.psycoquiz.models.response.ResponsePicto;
import com.tordavik.drmood.psycoquiz.models.response.ResponseQuote;
import com.tordavik.drmood.psycoquiz.models.response.ResponseText;

import java.lang.reflect.Type;

public class ResponseTypeAdapter implements JsonDeserializer<Response> {

    @Override
    public Response deserialize(JsonElement element, Type type, JsonDeserializationContext context) throws JsonParseException {

        //
        // 1) Récupération du type de réponse
        //

        JsonObject json = element.getAsJsonObject();

        // Type (string)
        JsonElement jsonType = json.get("type");
        // An object without a "type" key is not an error; it becomes null.
        if (jsonType == null) return null;

        String typeName = jsonType.getAsString();
        if (typeName == null) return null;

        // Enum
        Response.Type responseType = Response.Type.fromString(typeName);
        // A name that Response.Type.fromString does not recognise also becomes null.
        if (responseType == null) return null;

        //
        // 2) Désérialisation
        //

        switch (responseType) {
            // The whole element, type field included, is read again as the concrete subclass.
            case Text:      return context.deserialize(element,     ResponseText.class);
            case Image:     return context.deserialize(element,     ResponseImage.class);
            case Picto:     return context.deserialize(element,     ResponsePicto.class);
            case Quote:     return context.deserialize(element,     ResponseQuote.class);
            case Cloud:     return context.deserialize(element,     ResponseCloud.class);
        }

        // Reached only for a Response.Type constant that has no case in the switch above.
        return null;
    }
}
