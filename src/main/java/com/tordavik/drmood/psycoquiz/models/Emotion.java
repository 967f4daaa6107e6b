/*
 * Defines the fixed set of emotions used for scoring, each with a short code and a share string
 * resource, plus a nested Qualifier that groups them as pleasant, unpleasant or all. isPlaisant
 * lists the pleasant emotions, isUnplaisant takes every other constant except NONE, and
 * isSameQualifier checks a constant against a Qualifier using both. Parceling writes only the
 * short code, and the creator maps it back through fromString.
 */
package com.tordavik.drmood.psycoquiz.models;

import android.os.Parcel;
import android.os.Parcelable;
import android.support.annotation.StringRes;

import com.tordavik.drmood.psycoquiz.R;

public enum Emotion implements Parcelable {
    /**
     * NONE is the neutral entry: its share resource is 0, it is neither pleasant nor unpleasant,
     * and it matches only the ALL qualifier.
     */
    NONE("NONE",0),
    ENVY("EV",R.string.share_envy),
    REJECT("RE",R.string.share_reject),
    SHAME("HO",R.string.share_shame),
    BOREDOM("EN",R.string.share_boredom),
    DISGUST("DE",R.string.share_disgust),
    FEAR("PE",R.string.share_fear),
    JOY("JO",R.string.share_joy),
    ANGER("CO",R.string.share_anger),
    SADNESS("TR",R.string.share_sadness),
    ANXIETY("AN",R.string.share_anxiety),
    PRIDE("FI",R.string.share_pride),
    LOVE("AM",R.string.share_love),
    ENTHUSIASM("ENT",R.string.share_enthusiasm),
    WONDER("EM",R.string.share_wonder),
    HOPE("ES",R.string.share_hope),
    GRATITUDE("GR",R.string.share_gratitude),
    SERENITY("SE",R.string.share_serenity),
    DOUBT("DO",R.string.share_doubt),
    JEALOUSY("JA",R.string.share_jealousy);


    private final String name;
    private final int shareResource;

    Emotion(String s, @StringRes int shareResource){
        name = s;
        this.shareResource = shareResource;
    }

    /**
     * Returns the short code, such as JO for JOY, not the constant's own name.
     */
    public String toValue(){
        return name;
    }

    public int getShareResource() {
        return shareResource;
    }

    /**
     * The values 0, 1 and 2 are what getValue returns and what fromValue accepts.
     */
    public enum Qualifier {PLEASENT(0),UNPLEASENT(1),ALL(2);

        int value;

        Qualifier(int value) {
            this.value = value;
        }

        public int getValue() {
            return value;
        }

        /**
         * Any value other than 0, 1 or 2 falls back to ALL instead of failing.
         */
        public static Qualifier fromValue(int value) {
            for (Qualifier qualifier : Qualifier.values()) {
                if(qualifier.value  == value){
                    return qualifier;
                }
            }
            return ALL;
        }
    }

    /**
     * ALL matches every constant, NONE included; for example JOY matches PLEASENT but not
     * UNPLEASENT, while NONE matches neither of those two.
     */
    public boolean isSameQualifier(Qualifier qualifier){
        if(qualifier== Qualifier.ALL) return  true;
        boolean correct
                = qualifier==Qualifier.PLEASENT && isPlaisant() ||
                qualifier==Qualifier.UNPLEASENT && isUnplaisant();
        return  correct;
    }

    /**
     * Eleven constants qualify: every one except the eight pleasant ones and NONE.
     */
    public boolean isUnplaisant(){
        return !isPlaisant() && !isNeutral();
    }

    public boolean isPlaisant(){
        switch(this){
            case JOY:
            case PRIDE:
            case LOVE:
            case ENTHUSIASM:
            case WONDER:
            case HOPE:
            case GRATITUDE:
            case SERENITY:
                return true;
            default:
                return false;
        }
    }

    public boolean isNeutral(){
        return this == NONE;
    }

    /**
     * Gives French display labels; every constant has a case, so the final null return is reached
     * only if a constant is added without one.
     */
    @Override
    public String toString() {
        switch (this){
            case JOY : return "Joie";
            case PRIDE :return "Fiérté";
            case LOVE : return "Amour";
            case ENTHUSIASM : return "Enthousiasme";
            case WONDER : return "Emerveillement";
            case HOPE : return "Espoir";
            case GRATITUDE : return "Gratitude";
            case SERENITY :return "Sérénité";
            case NONE: return "Aucune émotion";
            case ENVY: return "Envie";
            case REJECT : return "Rejet";
            case SHAME: return "Honte";
            case BOREDOM: return "Ennui";
            case DISGUST: return "Dégout";
            case FEAR: return "Peur";
            case ANGER: return "Colère";
            case SADNESS: return "Tristesse";
            case ANXIETY: return "Anxiété";
            case DOUBT: return "Doute";
            case JEALOUSY: return "Jalousie";
        }
        return null;
    }

    /**
     * Compares against the short codes ignoring case, so jo gives JOY; a null or unmatched text
     * gives null.
     */
    public static Emotion fromString(String text) {
        if (text != null) {
            for (Emotion b : Emotion.values()) {
                if (text.equalsIgnoreCase(b.name)) {
                    return b;
                }
            }
        }
        return null;
    }

    public static final Parcelable.Creator<Emotion> CREATOR
            = new Parcelable.Creator<Emotion>() {
        public Emotion createFromParcel(Parcel in) {
            return Emotion.fromString(in.readString());
        }

        public Emotion[] newArray(int size) {
            return new Emotion[size];
        }
    };

    @Override
    public void writeToParcel(Parcel out, int flag) {
        out.writeString(name);
    }

    @Override
    public int describeContents() {
        return 0;
    }
}
