// Stand-in for MPAndroidChart (com.github.mikephil.charting, not served here): Utils.
package com.github.mikephil.charting.utils;

import android.content.res.Resources;
import android.graphics.Paint;
import android.graphics.Rect;

/** Unit and text measuring helpers of the chart library. */
public abstract class Utils {
    /** dp to pixels at the screen's density. */
    public static float convertDpToPixel(float dp) {
        // Reads system resources here; MPAndroidChart needs Utils.init, else returns dp unchanged.
        return dp * Resources.getSystem().getDisplayMetrics().density;
    }

    public static float calcTextWidth(Paint paint, String text) {
        return paint.measureText(text);
    }

    public static float calcTextHeight(Paint paint, String text) {
        Rect r = new Rect();
        paint.getTextBounds(text, 0, text.length(), r);
        return r.height();
    }
}
