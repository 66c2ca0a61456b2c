/*
 * Adds nothing to NumberPicker. Only the attribute-set constructor exists, so it can only be
 * inflated from layout XML.
 */
package com.calveza.wearsense.app.ui.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.NumberPicker;

/**
 * The number wheel of the low-SpO2 threshold sheet (fragment_spo2_warning_alert); it is used as a
 * plain NumberPicker.
 */
public class CustomNumberPicker extends NumberPicker {

    public CustomNumberPicker(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
