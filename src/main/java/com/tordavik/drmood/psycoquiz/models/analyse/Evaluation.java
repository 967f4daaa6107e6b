/*
 * Gathers what is shown for one emotion's result: points, diagnostic, analysis text, advice lists,
 * advantages and disadvantages. Most fields are public and set from outside. The getters add
 * defaults, such as zero points when unset and a freshly drawn advice selection on each getAdvices
 * call.
 */
package com.tordavik.drmood.psycoquiz.models.analyse;

import android.os.Parcel;
import android.os.Parcelable;

import com.tordavik.drmood.psycoquiz.models.Emotion;

public class Evaluation implements Parcelable{
    /**
     * Boxed so that an unset value stays null, which getPoints turns into 0.
     */
    private Integer points;
    public Diagnostic diagnostic;
    public Analyse analyse;
    public Advices advices;
    public Analyse advantage;
    public Analyse disadvantage;
    public Emotion emotion;

    public Evaluation(){

    }

    /**
     * Reads the five parcelable parts in the order writeToParcel writes them; changing one side
     * needs the same change on the other.
     */
    public Evaluation(Parcel in){
        diagnostic = in.readParcelable(Diagnostic.class.getClassLoader());
        analyse = in.readParcelable(Analyse.class.getClassLoader());

        advices = in.readParcelable(Advice.class.getClassLoader());
        advantage = in.readParcelable(Analyse.class.getClassLoader());
        disadvantage = in.readParcelable(Analyse.class.getClassLoader());
    }

    public void setPoints(Integer points) {
        this.points = points;
    }

    public Analyse getAnalyse() {
        return analyse;
    }

    public Analyse getAdvantage() {
        return advantage;
    }

    public Analyse getDisadvantage() {
        return disadvantage;
    }

    /**
     * Returns null when no advices are set; otherwise each call draws a new random selection, so
     * keep the result if it must stay stable.
     */
    public Advices.AdvicesSelection getAdvices() {
        return advices!= null ?advices.getAdvicesSelection():null;
    }

    public Diagnostic getDiagnostic() {
        return diagnostic;
    }

    public int getPoints() {
        return points ==null?0:points;
    }

    public Emotion getEmotion() {
        return emotion;
    }

    public void setEmotion(Emotion emotion) {
        this.emotion = emotion;
    }

    @Override
    public void writeToParcel(Parcel out, int flag) {
        out.writeParcelable(diagnostic, flag);
        out.writeParcelable(analyse, flag);
        out.writeParcelable(advices, flag);
        out.writeParcelable(advantage, flag);
        out.writeParcelable(disadvantage, flag);

    }

    @Override
    public int describeContents() {
        return 0;
    }


    public static final Parcelable.Creator<Evaluation> CREATOR
            = new Parcelable.Creator<Evaluation>() {
        public Evaluation createFromParcel(Parcel in) {
            return new Evaluation(in);
        }

        public Evaluation[] newArray(int size) {
            return new Evaluation[size];
        }
    };
}
