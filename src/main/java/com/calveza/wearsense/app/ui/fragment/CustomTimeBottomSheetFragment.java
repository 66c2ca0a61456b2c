/*
 * Shows a bottom sheet three fifths of the screen high, with linked hour and minute wheels, and
 * returns the chosen time to a registered listener as a zero-padded "hh:mm" string. The starting
 * time comes from setInitialTime, which may be called before or after the view exists. It stores
 * the values and applies them at once if the wheels are present, and applyInitialTimeIfNeeded
 * applies them again in initContentView and onResume. Without a starting time, the wheels open at
 * the current time.
 */
package com.calveza.wearsense.app.ui.fragment;

import android.util.Log;
import android.view.View;

import com.blankj.utilcode.util.ScreenUtils;
import com.github.gzuliyujiang.wheelpicker.entity.TimeEntity;
import com.github.gzuliyujiang.wheelpicker.widget.TimeWheelLayout;
import com.github.gzuliyujiang.wheelview.widget.WheelView;
import com.calveza.wearsense.app.databinding.FragmentCustomTimeBottomSheetBinding;

import java.util.Locale;

public class CustomTimeBottomSheetFragment extends BaseBottomSheetFragment {
    
    private static final String TAG = "CustomTimeBottomSheet";
    
    /**
     * binding and wheelLayout are set in initContentView. Until then wheelLayout is null, and the
     * methods that apply a time leave the wheels alone.
     */
    private FragmentCustomTimeBottomSheetBinding binding;
    private TimeWheelLayout wheelLayout;
    private OnTimeSelectedListener listener;
    /**
     * -1 marks that no starting time has been set; a time is applied only when both fields are 0
     * or more.
     */
    private int initialHour = -1;
    private int initialMinute = -1;
    
    public interface OnTimeSelectedListener {
        void onTimeSelected(String time);
    }
    
    @Override
    public int getContentLayoutId() {
        return com.calveza.wearsense.app.AppResources.layout.fragment_custom_time_bottom_sheet;
    }
    
    @Override
    public int getDialogHeight() {
        // Return 3/5 of screen height
        return ScreenUtils.getScreenHeight() * 3 / 5;
    }
    
    @Override
    public void initContentView(View view) {
        Log.d(TAG, "initContentView: starting");
        
        binding = FragmentCustomTimeBottomSheetBinding.bind(view);
        wheelLayout = binding.timePickerContainer;
        
        // Initialize time picker - show hour and minute only
        wheelLayout.setTimeMode(0);
        
        // Setup wheel views for hour and minute - move curtains to left and right
        WheelView hourWheel = wheelLayout.getHourWheelView();
        WheelView minuteWheel = wheelLayout.getMinuteWheelView();
        
        // Convert dp to pixels for corner radius
        float cornerRadius = 8f * getResources().getDisplayMetrics().density; // 8dp converted to pixels
        
        // Configure hour wheel - curtain on left
        hourWheel.setCurtainEnabled(true);
        hourWheel.setCurtainCorner(4); // Left corners
        hourWheel.setCurtainRadius(cornerRadius);
        hourWheel.setTypeface(android.graphics.Typeface.defaultFromStyle(android.graphics.Typeface.NORMAL));
        hourWheel.setTextAlign(4);
        
        // Configure minute wheel - curtain on right
        minuteWheel.setCurtainEnabled(true);
        minuteWheel.setCurtainCorner(5); // Right corners
        minuteWheel.setCurtainRadius(cornerRadius);
        minuteWheel.setTypeface(android.graphics.Typeface.defaultFromStyle(android.graphics.Typeface.NORMAL));
        minuteWheel.setTextAlign(3);
        
        // Prevent resetting to default position when hour wheel changes
        wheelLayout.setResetWhenLinkage(false);
        
        // Apply initial time immediately if available
        applyInitialTimeIfNeeded();
        
        // Setup confirm button
        binding.btnConfirm.setOnClickListener(new FragmentClickListener(this, 4));
        
        Log.d(TAG, "initContentView: completed");
    }
    
    @Override
    public void onResume() {
        super.onResume();
        // Apply initial time again when the view is ready
        applyInitialTimeIfNeeded();
    }
    
    /**
     * Stores the time first so that a later initContentView or onResume can apply it. When the
     * wheels already exist, it sets them directly using the same full-day range.
     */
    public void setInitialTime(int hour, int minute) {
        Log.d(TAG, "setInitialTime: " + hour + ":" + minute);
        this.initialHour = hour;
        this.initialMinute = minute;
        
        // If we have a wheelLayout, apply the time immediately
        if (wheelLayout != null) {
            // The range covers a whole day, from 00:00:00 to 23:59:59, and the third argument is
            // the time to preselect, with seconds fixed at 0.
            wheelLayout.setRange(
                TimeEntity.target(0, 0, 0),
                TimeEntity.target(23, 59, 59),
                TimeEntity.target(hour, minute, 0)
            );
            Log.d(TAG, "Time set immediately through setInitialTime");
        }
    }
    
    /**
     * Does nothing before the view is built. Otherwise it resets the full-day range and preselects
     * either the stored time or, when either field is still negative, the current time.
     */
    private void applyInitialTimeIfNeeded() {
        if (wheelLayout == null) {
            Log.d(TAG, "applyInitialTimeIfNeeded: wheelLayout is null");
            return;
        }
        
        // Set the time range and initial value
        if (initialHour >= 0 && initialMinute >= 0) {
            Log.d(TAG, "applyInitialTimeIfNeeded: applying initial time: " + initialHour + ":" + initialMinute);
            wheelLayout.setRange(
                TimeEntity.target(0, 0, 0),
                TimeEntity.target(23, 59, 59),
                TimeEntity.target(initialHour, initialMinute, 0)
            );
            Log.d(TAG, "Time initialization completed");
        } else {
            Log.d(TAG, "applyInitialTimeIfNeeded: using current time as default");
            wheelLayout.setRange(
                TimeEntity.target(0, 0, 0),
                TimeEntity.target(23, 59, 59),
                TimeEntity.now()
            );
        }
    }
    
    /**
     * A static package-level entry point that forwards to the private handleConfirmClick.
     */
    static void handleClick(CustomTimeBottomSheetFragment fragment, View view) {
        fragment.handleConfirmClick();
    }

    /**
     * Reads the wheels only when a listener is registered, and the result is zero-padded, so hour
     * 7 and minute 5 give "07:05". dismiss() runs either way.
     */
    private void handleConfirmClick() {
        if (listener != null) {
            int hour = wheelLayout.getSelectedHour();
            int minute = wheelLayout.getSelectedMinute();
            String selectedTime = String.format(Locale.getDefault(), 
                    "%02d:%02d", hour, minute);
            Log.d(TAG, "Confirming time: " + selectedTime);
            listener.onTimeSelected(selectedTime);
        }
        dismiss();
    }
    
    public void setOnTimeSelectedListener(OnTimeSelectedListener listener) {
        this.listener = listener;
    }
}
