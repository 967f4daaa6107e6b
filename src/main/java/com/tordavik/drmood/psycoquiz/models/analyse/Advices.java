/*
 * Holds advice lists for seven categories and draws one random advice per category into an
 * AdvicesSelection. Both classes parcel their seven fields in a fixed order, and their Parcel
 * constructors must read them back in that same order. Adding or reordering a category therefore
 * means changing both sides. Advices parcels whole typed arrays through Advice's creator, while
 * AdvicesSelection parcels single advices together with their class name.
 */
package com.tordavik.drmood.psycoquiz.models.analyse;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.Random;

public class Advices implements Parcelable{
    /**
     * Each category array may be null or empty, and such a category yields no pick in a selection.
     */
    private Advice[] psycho;
    private Advice[] nutriton;
    private Advice[] practice;
    private Advice[] science;
    private Advice[] movie;
    private Advice[] music;
    private Advice[] book;

    public Advices() {

    }
    public Advices (Parcel parcel) {
        // Each array is rebuilt through Advice.CREATOR, so every element comes back as an Advice.
        psycho = parcel.createTypedArray(Advice.CREATOR);
        nutriton = parcel.createTypedArray(Advice.CREATOR);
        practice = parcel.createTypedArray(Advice.CREATOR);
        science = parcel.createTypedArray(Advice.CREATOR);
        movie = parcel.createTypedArray(Advice.CREATOR);
        music = parcel.createTypedArray(Advice.CREATOR);
        book = parcel.createTypedArray(Advice.CREATOR);
    }

    /**
     * Draws a fresh random selection on every call, so two calls can return different advices.
     */
    public AdvicesSelection getAdvicesSelection(){
        return new AdvicesSelection(this);
    }

    @Override
    public void writeToParcel(Parcel parcel, int i) {
        // Field order here must stay identical to the order the Parcel constructor reads.
        parcel.writeTypedArray(psycho,i);
        parcel.writeTypedArray(nutriton,i);
        parcel.writeTypedArray(practice,i);
        parcel.writeTypedArray(science,i);
        parcel.writeTypedArray(movie,i);
        parcel.writeTypedArray(music,i);
        parcel.writeTypedArray(book,i);

    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Parcelable.Creator<Advices> CREATOR
            = new Parcelable.Creator<Advices>() {
        public Advices createFromParcel(Parcel in) {
            return new Advices(in);
        }

        public Advices[] newArray(int size) {
            return new Advices[size];
        }
    };

    /**
     * Holds one advice per category, or null where the source category had none.
     */
    public static class AdvicesSelection implements Parcelable {

        private Advice psycho;
        private Advice nutriton;
        private Advice practice;
        private Advice science;
        private Advice movie;
        private Advice music;
        private Advice book;

        public AdvicesSelection() {

        }
        /**
         * Reads with Advice's class loader because writeParcelable stores each value's class name,
         * which must resolve here.
         */
        public AdvicesSelection(Parcel in) {
            psycho = in.readParcelable(Advice.class.getClassLoader());
            nutriton = in.readParcelable(Advice.class.getClassLoader());
            practice = in.readParcelable(Advice.class.getClassLoader());
            science = in.readParcelable(Advice.class.getClassLoader());
            movie = in.readParcelable(Advice.class.getClassLoader());
            music = in.readParcelable(Advice.class.getClassLoader());
            book = in.readParcelable(Advice.class.getClassLoader());
        }

        /**
         * Uses a new Random per selection; nextInt(length) yields an index from 0 to length minus
         * 1, so an array of three gives index 0, 1 or 2.
         */
        public AdvicesSelection(Advices advices) {
            Random generator = new Random();
            if(advices.psycho!=null && advices.psycho.length > 0)
                psycho =advices.psycho[generator.nextInt(advices.psycho.length)];
            if(advices.nutriton!=null && advices.nutriton.length > 0)
                nutriton = advices.nutriton[generator.nextInt(advices.nutriton.length)];
            if(advices.practice!=null && advices.practice.length > 0)
                practice = advices.practice[generator.nextInt(advices.practice.length)];
            if(advices.science!=null && advices.science.length > 0)
                 science = advices.science[generator.nextInt(advices.science.length)];
            if(advices.movie!=null && advices.movie.length > 0)
                movie = advices.movie[generator.nextInt(advices.movie.length)];
            if(advices.music!=null && advices.music.length > 0)
                music = advices.music[generator.nextInt(advices.music.length)];
            if(advices.book!=null && advices.book.length > 0)
                book = advices.book[generator.nextInt(advices.book.length)];
        }

        /**
         * True if at least one category received a pick, and false when every source array was
         * null or empty.
         */
        public Boolean hasAdvices(){
            return psycho != null || nutriton != null || practice != null || science != null || movie != null || music != null || book != null;
        }
        public Advice getPsycho() {
            return psycho;
        }

        public Advice getNutriton() {
            return nutriton;
        }

        public Advice getPractice() {
            return practice;
        }

        public Advice getScience() {
            return science;
        }

        public Advice getMovie() {
            return movie;
        }

        public Advice getMusic() {
            return music;
        }

        public Advice getBook() {
            return book;
        }

        @Override
        public void writeToParcel(Parcel parcel, int i) {
            // Uses the same order as the Parcel constructor; a null advice is written as null and
            // read back as null.
            parcel.writeParcelable(psycho,i);
            parcel.writeParcelable(nutriton,i);
            parcel.writeParcelable(practice,i);
            parcel.writeParcelable(science,i);
            parcel.writeParcelable(movie,i);
            parcel.writeParcelable(music,i);
            parcel.writeParcelable(book,i);

        }

        @Override
        public int describeContents() {
            return 0;
        }

        /**
         * Lets Parcel readers rebuild a selection through the Parcel constructor.
         */
        public static final Parcelable.Creator<AdvicesSelection> CREATOR
                = new Parcelable.Creator<AdvicesSelection>() {
            public AdvicesSelection createFromParcel(Parcel in) {
                return new AdvicesSelection(in);
            }

            public AdvicesSelection[] newArray(int size) {
                return new AdvicesSelection[size];
            }
        };
    }


}
