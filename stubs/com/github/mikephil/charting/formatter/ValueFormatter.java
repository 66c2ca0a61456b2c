// Stand-in for MPAndroidChart (com.github.mikephil.charting, not served here): ValueFormatter.
package com.github.mikephil.charting.formatter;

import com.github.mikephil.charting.components.AxisBase;
import com.github.mikephil.charting.data.BarEntry;
import com.github.mikephil.charting.data.Entry;

import java.text.DecimalFormat;

/** Turns axis values and entry values into the texts a chart draws. */
public abstract class ValueFormatter {
    /** Values of data sets with no formatter of their own: up to one decimal. */
    public static final ValueFormatter DEFAULT = new ValueFormatter() {
        private final DecimalFormat format = new DecimalFormat("#,##0.#");

        @Override
        public String getFormattedValue(float value) {
            return format.format(value);
        }
    };

    /** An axis' labels with no formatter of their own: as many decimals as its label step needs. */
    public static ValueFormatter withDecimals(AxisBase axis) {
        return new ValueFormatter() {
            @Override
            public String getFormattedValue(float value) {
                StringBuilder pattern = new StringBuilder("#,##0");
                for (int i = 0; i < axis.mDecimals; i++) {
                    pattern.append(i == 0 ? ".0" : "0");
                }
                return new DecimalFormat(pattern.toString()).format(value);
            }
        };
    }

    public String getFormattedValue(float value) {
        return String.valueOf(value);
    }

    public String getAxisLabel(float value, AxisBase axis) {
        return getFormattedValue(value);
    }

    public String getPointLabel(Entry entry) {
        return getFormattedValue(entry.getY());
    }

    public String getBarLabel(BarEntry barEntry) {
        return getFormattedValue(barEntry.getY());
    }
}
