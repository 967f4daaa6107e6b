// Stand-in for the MPAndroidChart class com.github.mikephil.charting.data.PieDataSet, written for
// this project because the library is not available here. Holds the entries, the slice colours
// (used in order, cycling if there are fewer colours than entries) and the gap between slices.
// The label (for a legend) and the selection shift (for highlighting) are accepted but unused,
// since the stand-in chart draws neither.
package com.github.mikephil.charting.data;

import android.graphics.Color;

import java.util.Collections;
import java.util.List;

public class PieDataSet {

    private final List<Entry> entries;
    private List<Integer> colors = Collections.singletonList(Color.GRAY);
    private float sliceSpace;

    public PieDataSet(List<Entry> entries, String label) {
        this.entries = entries;
    }

    public List<Entry> getEntries() {
        return entries;
    }

    /** Gap between two slices, in degrees. */
    public void setSliceSpace(float sliceSpace) {
        this.sliceSpace = sliceSpace;
    }

    public float getSliceSpace() {
        return sliceSpace;
    }

    /** Accepted for compatibility; the stand-in chart has no highlighting. */
    public void setSelectionShift(float shift) {
    }

    public void setColors(List<Integer> colors) {
        this.colors = colors;
    }

    public List<Integer> getColors() {
        return colors;
    }
}
