// Stand-in for the MPAndroidChart class com.github.mikephil.charting.components.Legend, written
// for this project because the library is not available here. The stand-in chart never draws a
// legend, so this only accepts the call the app makes.
package com.github.mikephil.charting.components;

public class Legend {

    /** Accepted for compatibility; there is no legend to show or hide. */
    public void setEnabled(boolean enabled) {
    }
}
