/*
 * Base for analysis texts: wraps one InternationalText and parcels only that, while subclasses
 * reuse the Parcel constructor to restore it.
 */
package com.tordavik.drmood.psycoquiz.models.analyse;

import android.os.Parcel;
import android.os.Parcelable;

import com.tordavik.drmood.psycoquiz.models.InternationalText;

public class Analyse implements Parcelable {

    protected InternationalText text;

    public Analyse(){ }

    public Analyse(Parcel in){
        // The class loader lets the stored class name resolve to InternationalText; a null text
        // written by writeToParcel reads back as null.
        text = in.readParcelable(InternationalText.class.getClassLoader());
    }

    public static final Parcelable.Creator<Analyse> CREATOR
            = new Parcelable.Creator<Analyse>() {
        public Analyse createFromParcel(Parcel in) {
            return new Analyse(in);
        }

        public Analyse[] newArray(int size) {
            return new Analyse[size];
        }
    };

    public InternationalText getText() {
        return text;
    }

    @Override
    public void writeToParcel(Parcel out, int flag) {
        out.writeParcelable(text, flag);
    }

    @Override
    public int describeContents() {
        return 0;
    }
}
