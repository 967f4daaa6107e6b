// Stand-in for the MPAndroidChart class com.github.mikephil.charting.formatter.PercentFormatter,
// written for this project because the library is not available here. Formats a value with one
// decimal followed by " %" (decimal separator of the default locale).
package com.github.mikephil.charting.formatter;

import java.text.DecimalFormat;

public class PercentFormatter {

    private final DecimalFormat format = new DecimalFormat("###,###,##0.0");

    public String getFormattedValue(float value) {
        return format.format(value) + " %";
    }
}
