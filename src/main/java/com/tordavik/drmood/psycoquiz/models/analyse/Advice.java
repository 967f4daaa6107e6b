package com.tordavik.drmood.psycoquiz.models.analyse;

import android.os.Parcel;

/**
 * Parcels like Analyse: only its text.
 */
public class Advice extends Analyse {


    public Advice(){

    }
    public Advice(Parcel in) {
        super(in);
    }
}
