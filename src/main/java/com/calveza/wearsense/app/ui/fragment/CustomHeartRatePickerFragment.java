/*
 * Shows a half-screen bottom sheet with a wheel of whole-number BPM values for either a high or a
 * low heart rate alert. The mode and starting value are stored by newInstance and read back in
 * onCreate. initContentView builds the value list, preselects the starting value and keeps a
 * header line in step with the wheel. On confirm, the chosen value goes to the registered
 * listener, then to the hosting activity if it implements the activity interface, and is also
 * written to shared preferences before the sheet is dismissed. A separate dismiss callback, when
 * set, runs on each dismissal.
 */
package com.calveza.wearsense.app.ui.fragment;

import android.content.DialogInterface;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.blankj.utilcode.util.ScreenUtils;
import com.github.gzuliyujiang.wheelview.contract.OnWheelChangedListener;
import com.github.gzuliyujiang.wheelview.contract.WheelFormatter;
import com.github.gzuliyujiang.wheelview.widget.WheelView;

import java.util.ArrayList;
import java.util.List;

public class CustomHeartRatePickerFragment extends BaseBottomSheetFragment {
    
    private static final String ARG_IS_HIGH_HEART_RATE = "is_high_heart_rate";
    private static final String ARG_CURRENT_VALUE = "current_value";
    
    private boolean isHighHeartRate;
    private int currentValue;
    private WheelView wheelView;
    private OnCustomValueSelectedListener listener;
    private Runnable onDismissListener;
    
    /**
     * Stores the mode and starting value in the arguments Bundle rather than in fields, so
     * onCreate can read them back even when the framework recreates the fragment.
     */
    public static CustomHeartRatePickerFragment newInstance(boolean isHighHeartRate, int currentValue) {
        CustomHeartRatePickerFragment fragment = new CustomHeartRatePickerFragment();
        Bundle args = new Bundle();
        args.putBoolean(ARG_IS_HIGH_HEART_RATE, isHighHeartRate);
        args.putInt(ARG_CURRENT_VALUE, currentValue);
        fragment.setArguments(args);
        return fragment;
    }
    
    @Override
    public int getContentLayoutId() {
        return com.calveza.wearsense.app.AppResources.layout.fragment_custom_heart_rate_picker;
    }
    
    @Override
    public int getDialogHeight() {
        // Set dialog height to screen height / 2
        return ScreenUtils.getScreenHeight() / 2;
    }
    
    @Override
    public void initContentView(View view) {
        TextView tvTitle = view.findViewById(com.calveza.wearsense.app.AppResources.id.tv_title);
        TextView tvSelectedValue = view.findViewById(com.calveza.wearsense.app.AppResources.id.tv_selected_value);
        wheelView = view.findViewById(com.calveza.wearsense.app.AppResources.id.custom_picker);
        Button btnConfirm = view.findViewById(com.calveza.wearsense.app.AppResources.id.btn_confirm);
        
        // Set title and initial value
        tvTitle.setText(com.calveza.wearsense.app.AppResources.string.Customize);
        String alertType = isHighHeartRate ? getString(com.calveza.wearsense.app.AppResources.string.High_heart_rate_alert) : getString(com.calveza.wearsense.app.AppResources.string.Low_heart_rate_alert);
        tvSelectedValue.setText(String.format(java.util.Locale.getDefault(), "%s: %d %s", alertType, currentValue, getString(com.calveza.wearsense.app.AppResources.string.bpm)));
        
        // Generate BPM values list
        List<String> bpmValues = new ArrayList<>();
        // The high range runs from 100 to 220, giving 121 entries, and the low range from 40 to
        // 60, giving 21 entries; both bounds are inclusive.
        int minValue, maxValue;
        if (isHighHeartRate) {
            minValue = 100;
            maxValue = 220;
        } else {
            minValue = 40;
            maxValue = 60;
        }
        
        for (int i = minValue; i <= maxValue; i++) {
            bpmValues.add(String.valueOf(i));
        }
        
        // Configure wheel view
        wheelView.setData(bpmValues);
        // The index is the offset from the start of the range, with one entry per BPM: for a high
        // alert with currentValue 120, the wheel opens at index 20, which is the entry "120".
        int defaultPosition = currentValue - minValue;
        wheelView.setDefaultPosition(defaultPosition);
        wheelView.setCurtainEnabled(true);
        wheelView.setCurtainCorner(1);
        float cornerRadius = 8f * getResources().getDisplayMetrics().density; // 8dp converted to pixels
        wheelView.setCurtainRadius(cornerRadius);

        
        String bpmUnit = getString(com.calveza.wearsense.app.AppResources.string.bpm);
        // The wheel's data stays as bare numbers, and the formatter only adds a space and the unit
        // to the displayed text, so "120" is shown as "120 <unit>".
        wheelView.setFormatter(new WheelFormatter() {
            @Override
            public String formatItem(Object item) {
                return item.toString() + " " + bpmUnit;
            }
        });
        
        // Add scroll listener for dynamic value display
        wheelView.setOnWheelChangedListener(new OnWheelChangedListener() {
            @Override
            public void onWheelScrolled(com.github.gzuliyujiang.wheelview.widget.WheelView view, int scrollOffsetY) {
                // Not needed for this functionality
            }
            
            @Override
            public void onWheelSelected(com.github.gzuliyujiang.wheelview.widget.WheelView view, int position) {
                // Removing a space plus the unit handles items with or without the suffix, so both
                // "120" and "120 <unit>" parse to 120; if parsing fails, the header stays
                // unchanged.
                String selectedItem = (String) view.getCurrentItem();
                if (selectedItem != null) {
                    String value = selectedItem.replace(" " + bpmUnit, "");
                    try {
                        int bpmValue = Integer.parseInt(value);
                        String alertType = isHighHeartRate ? getString(com.calveza.wearsense.app.AppResources.string.High_heart_rate_alert) : getString(com.calveza.wearsense.app.AppResources.string.Low_heart_rate_alert);
                        // Uses the same label format as the initial header, so the line reads
                        // "<alert label>: 120 <unit>" once the wheel selects 120.
                        tvSelectedValue.setText(String.format(java.util.Locale.getDefault(), "%s: %d %s", alertType, bpmValue, getString(com.calveza.wearsense.app.AppResources.string.bpm)));
                    } catch (NumberFormatException e) {
                    }
                }
            }
            
            @Override
            public void onWheelScrollStateChanged(com.github.gzuliyujiang.wheelview.widget.WheelView view, int state) {
                // Not needed for this functionality
            }
            
            @Override
            public void onWheelLoopFinished(com.github.gzuliyujiang.wheelview.widget.WheelView view) {
                // Not needed for this functionality
            }
        });
        
        // Confirm button click listener
        btnConfirm.setOnClickListener(new FragmentClickListener2(this, bpmUnit, 1));
    }

    /**
     * A static package-level entry point that forwards to the private onConfirmClick, so other
     * classes in this package can start the confirm path.
     */
    static void handleConfirmClick(CustomHeartRatePickerFragment fragment, String bpmUnit, View v) {
        fragment.onConfirmClick(bpmUnit, v);
    }

    /**
     * Nothing is reported unless a listener is registered and an item is selected, and the
     * activity notice and preference write depend on the same check. dismiss() runs in every case,
     * including a parse failure.
     */
    private void onConfirmClick(String bpmUnit, View v) {
        String selectedItem = (String) wheelView.getCurrentItem();
        if (selectedItem != null && listener != null) {
            // Extract value from "xx bpm" format
            String value = selectedItem.replace(" " + bpmUnit, "");
            try {
                int bpmValue = Integer.parseInt(value);
                listener.onCustomValueSelected(bpmValue);

                // Also notify the activity through its interface if implemented
                if (getActivity() instanceof OnCustomValueSelectedForActivityListener) {
                    ((OnCustomValueSelectedForActivityListener) getActivity()).onCustomHeartRateValueSelected(bpmValue, isHighHeartRate);
                }

                // Store the selected value in SharedPreferences
                if (isAdded()) {
                    // Separate keys keep the high and low choices apart, and each confirm
                    // overwrites the earlier value for its own mode.
                    String preferenceKey = isHighHeartRate ? "temp_custom_bpm_high" : "temp_custom_bpm_low";
                    com.calveza.wearsense.app.utils.SharedPreferencesUtil.putInt(requireContext(), preferenceKey, bpmValue);
                }
            } catch (NumberFormatException e) {
            }
        }
        dismiss();
    }
    
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            isHighHeartRate = getArguments().getBoolean(ARG_IS_HIGH_HEART_RATE);
            currentValue = getArguments().getInt(ARG_CURRENT_VALUE);
            
            // Debug: print parameters
            android.util.Log.d("CustomHeartRatePicker", "isHighHeartRate: " + isHighHeartRate);
            android.util.Log.d("CustomHeartRatePicker", "currentValue: " + currentValue);
        }
    }
    
    @Override
    public void onDismiss(DialogInterface dialog) {
        // Runs the dismiss callback after the superclass handling. Because onConfirmClick ends in
        // dismiss(), the callback also fires after a confirm, not only when the sheet is closed
        // without one.
        super.onDismiss(dialog);
        android.util.Log.d("CustomHeartRatePicker", "onDismiss called");
        if (onDismissListener != null) {
            android.util.Log.d("CustomHeartRatePicker", "Calling onDismissListener");
            onDismissListener.run();
        }
    }
    
    public interface OnCustomValueSelectedListener {
        void onCustomValueSelected(int value);
    }
    
    /**
     * An optional interface for the hosting activity; unlike the fragment listener, it also
     * receives which alert mode the value belongs to.
     */
    public interface OnCustomValueSelectedForActivityListener {
        void onCustomHeartRateValueSelected(int value, boolean isHighHeartRate);
    }
    
    public void setOnCustomValueSelectedListener(OnCustomValueSelectedListener listener) {
        this.listener = listener;
    }
    
    public void setOnDismissListener(Runnable listener) {
        this.onDismissListener = listener;
    }
}
