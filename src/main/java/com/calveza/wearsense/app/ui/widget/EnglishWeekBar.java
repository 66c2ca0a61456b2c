/*
 * Inflates the day-name layout through EnglishWeekBarBinding straight into this WeekBar in its
 * only constructor, so the bar has its labels as soon as the calendar creates it.
 */
package com.calveza.wearsense.app.ui.widget;

import android.content.Context;
import android.view.LayoutInflater;

import com.calveza.wearsense.app.databinding.EnglishWeekBarBinding;
import com.haibin.calendarview.WeekBar;

/**
 * The week bar of the period-start calendar: the English day names, Sunday first, from
 * english_week_bar. The calendar creates it through its Context constructor (setWeekBar).
 */
public class EnglishWeekBar extends WeekBar {
    public EnglishWeekBar(Context context) {
        super(context);
        EnglishWeekBarBinding.inflate(LayoutInflater.from(context), this);
    }
}
