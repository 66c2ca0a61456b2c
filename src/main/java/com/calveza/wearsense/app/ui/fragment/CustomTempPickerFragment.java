/*
 * Shows a half-screen bottom sheet for a high body temperature alert, with a wheel of temperatures
 * starting at 37.3 and rising in 0.1 steps, and it reuses the heart rate picker layout.
 * initContentView builds the list, maps the starting value to the nearest entry with clamping, and
 * keeps a header line in step with the wheel. Confirming parses the chosen entry, sends it to the
 * registered listener and then to the hosting activity if it implements the activity interface,
 * and then dismisses the sheet.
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

import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.util.ArrayList;
import java.util.List;

public class CustomTempPickerFragment extends BaseBottomSheetFragment {
    
    private static final String ARG_CURRENT_VALUE = "current_value";
    
    /**
     * A float, so values such as 38.2 survive the round trip through the arguments; it is 0 when
     * no arguments are set.
     */
    private float currentValue;
    private WheelView wheelView;
    private OnCustomValueSelectedListener listener;
    private Runnable onDismissListener;
    
    private TextView tvSelectedValue;
    
    public static CustomTempPickerFragment newInstance(float currentValue) {
        CustomTempPickerFragment fragment = new CustomTempPickerFragment();
        Bundle args = new Bundle();
        args.putFloat(ARG_CURRENT_VALUE, currentValue);
        fragment.setArguments(args);
        return fragment;
    }
    
    @Override
    public int getContentLayoutId() {
        // The layout shared with the heart rate picker supplies the tv_selected_value,
        // custom_picker and btn_confirm views that are looked up below.
        return com.calveza.wearsense.app.AppResources.layout.fragment_custom_heart_rate_picker;
    }
    
    @Override
    public int getDialogHeight() {
        // Set dialog height to screen height / 2
        return ScreenUtils.getScreenHeight() / 2;
    }
    
    @Override
    public void initContentView(View view) {
        wheelView = view.findViewById(com.calveza.wearsense.app.AppResources.id.custom_picker);
        tvSelectedValue = view.findViewById(com.calveza.wearsense.app.AppResources.id.tv_selected_value);
        Button btnConfirm = view.findViewById(com.calveza.wearsense.app.AppResources.id.btn_confirm);
        
        // Set title and initial value
        String alertType = getString(com.calveza.wearsense.app.AppResources.string.High_body_temperature_alert);
        String tempUnit = getString(com.calveza.wearsense.app.AppResources.string.temp);
        
        // %.1f shows one decimal place, so a currentValue of 38 shows as "38.0". The header uses
        // the device locale, so its decimal separator may differ from the one in the list entries.
        tvSelectedValue.setText(String.format(java.util.Locale.getDefault(), "%s: %.1f %s", alertType, currentValue, tempUnit));
        
        // Generate temperature values list (from 37.3 to 40.0, step 0.1)
        List<String> tempValues = new ArrayList<>();
        // The "0.0" pattern rounds each accumulated float to one decimal, so a sum slightly off
        // 37.4 is still listed as "37.4". US symbols keep "." as the decimal separator whatever
        // the device locale, which Float.parseFloat needs when it reads an entry back.
        DecimalFormat df = new DecimalFormat("0.0", DecimalFormatSymbols.getInstance(java.util.Locale.US));
        
        for (float i = 37.3f; i <= 40.0f; i += 0.1f) {
            tempValues.add(df.format(i));
        }
        
        // Configure wheel view
        wheelView.setData(tempValues);
        
        // Calculate default position based on current value
        float minValue = 37.3f;
        float step = 0.1f;
        // Rounds to the nearest step: a currentValue of 38.0 gives (38.0 - 37.3) / 0.1, which is
        // about 7, so the wheel opens at index 7, the entry "38.0". Rounding absorbs float error
        // such as 6.9999.
        int defaultPosition = Math.round((currentValue - minValue) / step);
        
        // Ensure position is within bounds
        if (defaultPosition < 0) defaultPosition = 0;
        if (defaultPosition >= tempValues.size()) defaultPosition = tempValues.size() - 1;
        
        wheelView.setDefaultPosition(defaultPosition);
        wheelView.setCurtainEnabled(true);
        wheelView.setCurtainCorner(1);
        float cornerRadius = 8f * getResources().getDisplayMetrics().density; // 8dp converted to pixels
        wheelView.setCurtainRadius(cornerRadius);

        
        final String tempUnitFinal = tempUnit;
        wheelView.setFormatter(new WheelFormatter() {
            @Override
            public String formatItem(Object item) {
                return item.toString() + " " + tempUnitFinal;
            }
        });
        
        // Add scroll listener for dynamic temperature display
        final String alertTypeFinal = alertType;
        final String tempUnitForListener = tempUnit;
        wheelView.setOnWheelChangedListener(new OnWheelChangedListener() {
            @Override
            public void onWheelScrolled(com.github.gzuliyujiang.wheelview.widget.WheelView view, int scrollOffsetY) {
                // Not needed for this functionality
            }
            
            @Override
            public void onWheelSelected(com.github.gzuliyujiang.wheelview.widget.WheelView view, int position) {
                String selectedItem = (String) view.getCurrentItem();
                if (selectedItem != null) {
                    // Strips the unit suffix if it is present, so both "38.0" and "38.0 <unit>"
                    // parse to 38.0; if parsing fails, the header stays as it was.
                    String value = selectedItem.replace(" " + tempUnitForListener, "");
                    try {
                        float tempValue = Float.parseFloat(value);
                        tvSelectedValue.setText(String.format(java.util.Locale.getDefault(), "%s: %.1f %s", alertTypeFinal, tempValue, tempUnitForListener));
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
        btnConfirm.setOnClickListener(new FragmentClickListener2(this, tempUnit, 2));
    }

    /**
     * A static package-level entry point that forwards to the private onConfirmClick.
     */
    static void handleConfirmClick(CustomTempPickerFragment fragment, String tempUnit, View v) {
        fragment.onConfirmClick(tempUnit, v);
    }

    /**
     * Both notifications need a registered listener and a selected item, and the activity is told
     * only after the listener. dismiss() runs in every case, including a parse failure. Unlike the
     * heart rate picker, nothing is written to preferences.
     */
    private void onConfirmClick(String tempUnit, View v) {
        String selectedItem = (String) wheelView.getCurrentItem();
        if (selectedItem != null && listener != null) {
            // Extract value from "x.x <unit>" format
            String value = selectedItem.replace(" " + tempUnit, "");
            try {
                float tempValue = Float.parseFloat(value);
                listener.onCustomValueSelected(tempValue);

                // Also notify the activity through its interface if implemented
                if (getActivity() instanceof OnCustomValueSelectedForActivityListener) {
                    ((OnCustomValueSelectedForActivityListener) getActivity()).onCustomTempValueSelected(tempValue);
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
            currentValue = getArguments().getFloat(ARG_CURRENT_VALUE);
            
            // Debug: print parameters
            android.util.Log.d("CustomTempPicker", "currentValue: " + currentValue);
        }
    }
    
    @Override
    public void onDismiss(DialogInterface dialog) {
        // Runs the dismiss callback after the superclass handling. Because onConfirmClick ends in
        // dismiss(), the callback fires after a confirm as well.
        super.onDismiss(dialog);
        android.util.Log.d("CustomTempPicker", "onDismiss called");
        if (onDismissListener != null) {
            android.util.Log.d("CustomTempPicker", "Calling onDismissListener");
            onDismissListener.run();
        }
    }
    
    public interface OnCustomValueSelectedListener {
        void onCustomValueSelected(float value);
    }
    
    /**
     * An optional interface for the hosting activity, called with the same value that the fragment
     * listener receives.
     */
    public interface OnCustomValueSelectedForActivityListener {
        void onCustomTempValueSelected(float value);
    }
    
    public void setOnCustomValueSelectedListener(OnCustomValueSelectedListener listener) {
        this.listener = listener;
    }
    
    public void setOnDismissListener(Runnable listener) {
        this.onDismissListener = listener;
    }
}
