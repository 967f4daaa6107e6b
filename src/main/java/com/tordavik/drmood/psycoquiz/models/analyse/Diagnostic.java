/*
 * Diagnostic text of an evaluation, parceled the same way Analyse parcels its text.
 */
package com.tordavik.drmood.psycoquiz.models.analyse;

import android.os.Parcel;

public class Diagnostic extends Analyse {

    public Diagnostic(){

    }
    public Diagnostic(Parcel in) {
        super(in);
    }
}
