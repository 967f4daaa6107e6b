/*
 * Sends an Examination, an Advices and its AdvicesSelection, all parsed with the app's Gson,
 * through an Android Parcel using their CREATORs. It checks that the fields a rebuilt page reads
 * come back, and that each reader consumes exactly the bytes its writer produced.
 */
package com.tordavik.drmood.psycoquiz.models;

import android.os.Parcel;
import android.os.Parcelable;

import com.tordavik.drmood.psycoquiz.TestApp;
import com.tordavik.drmood.psycoquiz.models.analyse.Advices;
import com.tordavik.drmood.psycoquiz.models.quiz.Examination;
import com.tordavik.drmood.psycoquiz.models.response.ResponseQuote;
import com.tordavik.drmood.psycoquiz.models.response.ResponseText;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.Arrays;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

/**
 * What a question page and an advice page get back of their arguments when Android rebuilds them
 * from a parcel (a screen recreated).
 */
@RunWith(RobolectricTestRunner.class)
public class ParcelsTest {

    private static <T extends Parcelable> T throughParcel(T value, Parcelable.Creator<T> creator) {
        // Parcels come from a pool; recycle below returns this one.
        Parcel parcel = Parcel.obtain();
        value.writeToParcel(parcel, 0);
        // The position is left at the end after writing and must be rewound before reading.
        parcel.setDataPosition(0);
        T read = creator.createFromParcel(parcel);
        // A creator that read fewer or more bytes than were written would leave the position off
        // the data size.
        assertEquals(parcel.dataSize(), parcel.dataPosition());
        parcel.recycle();
        return read;
    }

    @Test
    public void anExaminationKeepsItsEmotionsAndResponses() {
        Examination examination = throughParcel(TestApp.component().gson().fromJson("{\"id\":\"q\",\"emotions\":[\"JO\",\"TR\"],"
                + "\"question\":{\"type\":\"QUOTES\",\"text\":{\"default\":\"Q ?\"}},\"responses\":["
                + "{\"type\":\"TEXT\",\"text\":{\"default\":\"Oui\"},\"effects\":[{\"emotion\":\"JO\",\"points\":3}]},"
                + "{\"type\":\"QUOTE\",\"quote\":{\"content\":{\"default\":\"Carpe diem\"}}}]}", Examination.class), Examination.CREATOR);

        assertEquals("q", examination.getId());
        // The codes "JO" and "TR" come back as JOY and SADNESS, in their order.
        assertEquals(Arrays.asList(Emotion.JOY, Emotion.SADNESS), Arrays.asList(examination.getEmotions()));
        // The text response's default text, "Oui", survives.
        assertEquals("Oui", ((ResponseText) examination.getResponses()[0]).getText());
        assertEquals(Emotion.JOY, examination.getResponses()[0].getEmotionEffect().get(0).getEmotion());
        // The second response keeps its subtype through the parcel.
        assertTrue(examination.getResponses()[1] instanceof ResponseQuote);
        assertEquals(Examination.ExaminationType.QUOTES, examination.getExaminationType());
    }

    @Test
    public void advicesAndTheirSelectionKeepTheirAdvices() {
        Advices advices = throughParcel(TestApp.component().gson().fromJson(
                "{\"psycho\":[{\"text\":{\"default\":\"Respirez\"}}],\"book\":[]}", Advices.class), Advices.CREATOR);
        // The selection drawn from the advices is itself sent through a parcel.
        Advices.AdvicesSelection selection = throughParcel(advices.getAdvicesSelection(), Advices.AdvicesSelection.CREATOR);

        assertEquals("Respirez", selection.getPsycho().getText().getLocaleText());
        // An empty book list and an absent music list both give no selection.
        assertNull(selection.getBook());
        assertNull(selection.getMusic());
    }
}
