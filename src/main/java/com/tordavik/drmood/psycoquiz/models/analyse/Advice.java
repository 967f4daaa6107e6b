package com.tordavik.drmood.psycoquiz.models.analyse;

import android.os.Parcel;

/**
 * Parcels like Analyse: only its text. Its own CREATOR rebuilds an Advice, not the inherited
 * Analyse.
 */
public class Advice extends Analyse {

    public static final Creator<Advice> CREATOR = new Creator<Advice>() {
        public Advice createFromParcel(Parcel in) {
            return new Advice(in);
        }

        public Advice[] newArray(int size) {
            return new Advice[size];
        }
    };

    public Advice(){

    }
    public Advice(Parcel in) {
        super(in);
    }
}
