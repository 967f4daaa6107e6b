/*
 * Turns an HTTP error body into a message. It reads the body as UTF-8 JSON and keeps its "errors"
 * value. It falls back to a fixed French message when the body is null, unreadable, not JSON or
 * has no "errors".
 */
package com.tordavik.drmood.psycoquiz.moodwalkconnect.models;

import com.google.gson.annotations.SerializedName;

import java.io.IOException;

import okhttp3.ResponseBody;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Modèle Erreur
 */
public class MoodwalkError {

    @SerializedName("errors")
    String error;


    public MoodwalkError(ResponseBody errorBody) {
        // Pas de corps d'erreur : message par défaut
        if (errorBody == null) return;

        try {
            // bytes() reads the whole body and consumes it, so it can be read only once.
            String jsonString = new String(errorBody.bytes(), "UTF-8");

            JSONObject json = new JSONObject(jsonString);
            // getString throws when the key is absent; the catch below then leaves error null, so
            // the default message is used.
            this.error = json.getString("errors");
        } catch (JSONException | IOException e) {
        }
    }


    /* Accessors */
    public String getError() {
        if (this.error != null) return this.error;
        else                    return "Une erreur technique empêche de poursuivre votre action";
    }
}
