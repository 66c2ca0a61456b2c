// Stand-in for MPAndroidChart (com.github.mikephil.charting, not served here): IndexAxisValueFormatter.
package com.github.mikephil.charting.formatter;

import java.util.Collection;

/** Labels an axis from a list: the value, rounded, is the index of its label. */
public class IndexAxisValueFormatter extends ValueFormatter {
    private String[] mValues = new String[0];

    public IndexAxisValueFormatter(String[] values) {
        if (values != null) {
            mValues = values;
        }
    }

    public IndexAxisValueFormatter(Collection<String> values) {
        if (values != null) {
            mValues = values.toArray(new String[0]);
        }
    }

    @Override
    public String getFormattedValue(float value) {
        int index = Math.round(value);
        if (index < 0 || index >= mValues.length || index != (int) value) {
            return "";
        }
        return mValues[index];
    }
}
