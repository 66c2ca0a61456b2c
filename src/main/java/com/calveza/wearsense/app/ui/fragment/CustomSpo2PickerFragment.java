/*
 * Shows a half-screen bottom sheet with a wheel of whole-number SpO2 percentages from 75 to 90.
 * The wheel is preselected from the value passed to newInstance and read back in onCreate.
 * Confirming parses the selected entry, passes it to the registered listener and then dismisses
 * the sheet. A separate callback, when set, runs on each dismissal.
 */
package com.calveza.wearsense.app.ui.fragment;

import android.content.DialogInterface;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;

import com.blankj.utilcode.util.ScreenUtils;
import com.github.gzuliyujiang.wheelview.contract.WheelFormatter;
import com.github.gzuliyujiang.wheelview.widget.WheelView;

import java.util.ArrayList;
import java.util.List;

public class CustomSpo2PickerFragment extends BaseBottomSheetFragment {
    
    private static final String ARG_CURRENT_VALUE = "current_value";
    
    private int currentValue;
    private WheelView wheelView;
    private OnCustomValueSelectedListener listener;
    private Runnable onDismissListener;
    
    public static CustomSpo2PickerFragment newInstance(int currentValue) {
        CustomSpo2PickerFragment fragment = new CustomSpo2PickerFragment();
        Bundle args = new Bundle();
        args.putInt(ARG_CURRENT_VALUE, currentValue);
        fragment.setArguments(args);
        return fragment;
    }
    
    @Override
    public int getContentLayoutId() {
        return com.calveza.wearsense.app.AppResources.layout.fragment_custom_spo2_picker;
    }
    
    @Override
    public int getDialogHeight() {
        // Set dialog height to screen height / 2
        return ScreenUtils.getScreenHeight() / 2;
    }
    
    @Override
    public void initContentView(View view) {
        wheelView = view.findViewById(com.calveza.wearsense.app.AppResources.id.custom_picker);
        Button btnConfirm = view.findViewById(com.calveza.wearsense.app.AppResources.id.btn_confirm);
        
        // Generate SPO2 values list
        List<String> spo2Values = new ArrayList<>();
        // The inclusive bounds give 16 entries, "75" through "90".
        int minValue = 75;
        int maxValue = 90;
        
        for (int i = minValue; i <= maxValue; i++) {
            spo2Values.add(String.valueOf(i));
        }
        
        // Configure wheel view
        wheelView.setData(spo2Values);
        // The start index is found by matching the value's text in the list, so a currentValue of
        // 80 opens at index 5, which is the entry "80".
        wheelView.setDefaultPosition(spo2Values.indexOf(String.valueOf(currentValue)));
        wheelView.setCurtainEnabled(true);
        wheelView.setCurtainCorner(1);
        float cornerRadius = 8f * getResources().getDisplayMetrics().density; // 8dp converted to pixels
        wheelView.setCurtainRadius(cornerRadius);
        
        // The data stays as bare numbers; only the displayed text gains a "%" suffix, for example
        // "80%".
        wheelView.setFormatter(new WheelFormatter() {
            @Override
            public String formatItem(Object item) {
                return item.toString() + "%";
            }
        });
        
        // Confirm button click listener
        btnConfirm.setOnClickListener(new FragmentClickListener(this, 3));
    }

    /**
     * A static package-level entry point that forwards to the private onConfirmClick.
     */
    static void handleClick(CustomSpo2PickerFragment fragment, View v) {
        fragment.onConfirmClick(v);
    }

    /**
     * Strips any "%" so that both "80" and "80%" parse to 80. The listener is only called when one
     * is registered and an item is selected, but dismiss() always runs.
     */
    private void onConfirmClick(View v) {
        String selectedItem = (String) wheelView.getCurrentItem();
        if (listener != null && selectedItem != null) {
            String value = selectedItem.replace("%", "");
            listener.onCustomValueSelected(Integer.parseInt(value));
        }
        dismiss();
    }
    
    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Reads the starting value from the arguments; if no arguments are set, currentValue stays
        // 0.
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            currentValue = getArguments().getInt(ARG_CURRENT_VALUE);
            
            // Debug: print parameters
            android.util.Log.d("CustomSpo2Picker", "currentValue: " + currentValue);
        }
    }
    
    @Override
    public void onDismiss(DialogInterface dialog) {
        // Runs the dismiss callback after the superclass handling. Because onConfirmClick ends in
        // dismiss(), the callback fires after a confirm as well.
        super.onDismiss(dialog);
        android.util.Log.d("CustomSpo2Picker", "onDismiss called");
        if (onDismissListener != null) {
            android.util.Log.d("CustomSpo2Picker", "Calling onDismissListener");
            onDismissListener.run();
        }
    }
    
    public interface OnCustomValueSelectedListener {
        void onCustomValueSelected(int value);
    }
    
    public void setOnCustomValueSelectedListener(OnCustomValueSelectedListener listener) {
        this.listener = listener;
    }
    
    public void setOnDismissListener(Runnable listener) {
        this.onDismissListener = listener;
    }
}
