/*
 * Request and reply model for Moodwalk accounts: a wrapper around a nested User whose fields Gson
 * maps to snake_case JSON keys. Three constructors match sign-up, email sign-in and token sign-in.
 * Each one leaves the fields it does not set as null, and default Gson omits null fields from the
 * request body. As a MoodwalkResponse subclass, an Account returned by the server also carries the
 * errors field that isSuccess reads.
 */
package com.tordavik.drmood.psycoquiz.moodwalkconnect.models;

import com.google.gson.annotations.SerializedName;

/**
 * Modèle MoodWalk Account
 */
public class Account extends MoodwalkResponse {

    /* Account Provider
    ---------------------------------------------------------------------------- */
    public enum ACCOUNT_PROVIDER {
        FACEBOOK, EMAIL;

        /**
         * Gives the lowercase value sent as "provider", for example EMAIL becomes "email".
         */
        @Override
        public String toString() {
            String str = "";

            switch (this) {
                case FACEBOOK:  str = "facebook";   break;
                case EMAIL:     str = "email";      break;
            }

            return str;
        }
    }


    /* User Class
    ---------------------------------------------------------------------------- */
    public class User {

        @SerializedName("first_name")  String   firstName;
        @SerializedName("last_name")   String   lastName;
        @SerializedName("gender")      String   gender;

        @SerializedName("access_token") String accessToken;

        @SerializedName("email")       String   email;
        @SerializedName("password")    String   password;

        @SerializedName("provider")    String provider;


        /** Inscription */
        public User(String firstName, String lastName, String email, String password, String gender, ACCOUNT_PROVIDER provider) {
            this.firstName      = firstName;
            this.lastName       = lastName;
            this.email          = email;
            this.gender         = gender;

            // For Facebook sign-up the password argument carries the Facebook access token and
            // goes to access_token; password stays null.
            if (provider == ACCOUNT_PROVIDER.FACEBOOK)  this.accessToken = password;
            else                                        this.password    = password;

            // provider must not be null here, since toString is called on it.
            this.provider       = provider.toString();
        }

        /** Authentification par email et mot de passe */
        public User(String email, String password, String provider) {
            // Email sign-in sends only email, password and provider; names, gender and token stay
            // null.
            this.email       = email;
            this.password    = password;
            this.provider    = provider;


        }

        /** Authentification par access_token */
        public User(String accessToken, String provider) {
            this.accessToken = accessToken;
            this.provider    = provider;


        }
    }


    /* Private Attributs
    ---------------------------------------------------------------------------- */

    User user;


    /* Constructors
    ---------------------------------------------------------------------------- */
    public Account(String firstName, String lastName, String email, String password, com.tordavik.drmood.psycoquiz.models.profile.User.GENDER gender, ACCOUNT_PROVIDER provider) { user = new User(firstName, lastName, email, password, gender.toString(), provider); }
    /**
     * Provider is fixed to "email".
     */
    public Account(String email, String password)                                                                                   { user = new User(email, password, ACCOUNT_PROVIDER.EMAIL.toString()); }
    /**
     * The single string is treated as a Facebook access token, with provider "facebook".
     */
    public Account(String access_token)                                                                                             { user = new User(access_token, ACCOUNT_PROVIDER.FACEBOOK.toString()); }


    /* Accessors */
    public String getAccessToken() { return user.accessToken;}

    /**
     * Returns null without a user. With a user whose names are unset, string concatenation yields
     * "null null".
     */
    public String getCompleteName() {
        if (user != null)   return user.firstName + " " + user.lastName;
        else                return null;
    }
}
