/*
 * Holds one piece of text in several languages, filled from JSON through the Gson field names, and
 * picks the variant that matches the device language. getLocaleText prefers a non-empty French or
 * English text for the current locale. Otherwise it falls back to getDefaultText, which uses the
 * French text when no default is set.
 */
package com.tordavik.drmood.psycoquiz.models;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

import java.util.Locale;

//{"text":{"default":"Un des partenaires fait parfois des crises de colère","fr":"Un des partenaires fait parfois des crises de colère","en":"One of the partners has occasional fits of anger"}}
public class InternationalText implements Parcelable {

    @SerializedName("default") private String defaultText;
    @SerializedName("fr") private String frText;
    @SerializedName("fr_fem") private String frfemaleText;
    @SerializedName("en") private String enText;

    private int stringResource;

    /**
     * Reads three strings in the same order writeToParcel writes them; only default, French and
     * English text are carried, not the female French variant or the string resource.
     */
    private InternationalText(Parcel in) {
        defaultText = in.readString();
        frText = in.readString();
        enText = in.readString();
    }

    public String getDefaultText() {
        return defaultText!=null?defaultText:frText;
    }

    public String getFrText() {
        return frText;
    }

    public String getEnText() {
        return enText;
    }

    private String getDefaultLanguage(){
         return Locale.getDefault().getLanguage();
    }
    public String getLocaleText() {
        String locale = getDefaultLanguage();
        // For example, with locale en and an empty English text, neither branch matches and the
        // default text is returned.
        if("fr".equals(locale) && getFrText()!= null && getFrText().length() > 0)
            return getFrText();
        if("en".equals(locale) && getEnText() != null && getEnText().length() > 0 )
            return getEnText();
        return getDefaultText();
    }

    /**
     * False only when the device language is English and no non-empty English text exists.
     */
    public boolean isTranslated() {
        return !"en".equals(getDefaultLanguage()) || (getEnText() != null && getEnText().length() > 0);
    }

    public static final Parcelable.Creator<InternationalText> CREATOR
            = new Parcelable.Creator<InternationalText>() {
        public InternationalText createFromParcel(Parcel in) {
            return new InternationalText(in);
        }

        public InternationalText[] newArray(int size) {
            return new InternationalText[size];
        }
    };

    @Override
    public void writeToParcel(Parcel out, int flag) {
        out.writeString(defaultText);
        out.writeString(frText);
        out.writeString(enText);
    }

    @Override
    public int describeContents() {
        return 0;
    }
}
