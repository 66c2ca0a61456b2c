package com.calveza.wearsense.app.ui.fragment;

import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Typeface;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.github.gzuliyujiang.wheelview.widget.WheelView;
import com.calveza.wearsense.app.AppResources;
import com.calveza.wearsense.app.utils.SharedPreferencesUtil;

import java.util.ArrayList;

/**
 * Bottom sheet with two wheel pickers, kilograms and whole pounds, and only one is visible at a
 * time. It only reads the user_profile preferences; the chosen value goes out through the listener
 * as text such as "70kg" or "154lbs", together with the unit name.
 */
public class WeightBottomSheetFragment extends BaseBottomSheetFragment {
    
    private static final String TAG = "WeightBottomSheetFragment";
    
    // Unit types
    private static final String UNIT_METRIC = "metric";
    /**
     * These unit strings are also what is stored under WEIGHT_UNIT_KEY. Only an exact "imperial"
     * selects pounds; any other stored value falls back to metric.
     */
    private static final String UNIT_IMPERIAL = "imperial";
    
    // Weight ranges (integer indices)
    private static final int METRIC_MIN = 30;     // 30kg
    /**
     * Both ranges are inclusive, and a wheel position is the value minus the minimum. That gives
     * 271 kg entries (positions 0..270) and 597 lbs entries (positions 0..596).
     */
    private static final int METRIC_MAX = 300;    // 300kg
    private static final int IMPERIAL_MIN = 66;   // 66lbs (30kg converted to lbs: 30 * 2.20462 = 66.14lbs)
    private static final int IMPERIAL_MAX = 662;  // 662lbs (300kg converted to lbs: 300 * 2.20462 = 661.39lbs)
    
    // SharedPreferences keys
    private static final String PREFS_NAME = "user_profile";
    private static final String WEIGHT_KEY = "user_weight";
    /**
     * Metric weight is stored under WEIGHT_KEY and imperial weight under WEIGHT_KEY + "_imperial",
     * so each unit keeps its own value.
     */
    private static final String WEIGHT_UNIT_KEY = "user_weight_unit";
    /**
     * Read only to choose a default wheel position. A missing entry counts as "Male".
     */
    private static final String GENDER_KEY = "user_gender";
    
    private String currentUnit = UNIT_METRIC;
    private LinearLayout lineMetric, lineImperial;
    private WheelView weightPickerMetric;      // Used for metric
    private LinearLayout weightPickerImperialContainer; // Container for imperial WheelView
    private WheelView weightPickerImperialLbs; // Used for imperial (lbs)
    private TextView tv_metric, tv_imperial; // Text views for unit selection
    private Button btnConfirm;
    
    private OnWeightSelectedListener listener;
    
    public interface OnWeightSelectedListener {
        void onWeightSelected(String weight, String unit);
    }
    
    @Override
    public int getContentLayoutId() {
            return AppResources.layout.fragment_weight_bottom_sheet;
    }
    
    /**
     * Order matters here. The unit is applied first, then the wheels get their gender defaults.
     * loadSavedWeight runs last so that a stored weight replaces those defaults.
     */
    @Override
    public void initContentView(View view) {
        // Initialize views - use actual IDs from the layout XML
        lineMetric = view.findViewById(AppResources.id.line_metric);
        lineImperial = view.findViewById(AppResources.id.line_imperial);
        weightPickerMetric = view.findViewById(AppResources.id.weight_picker_metric);
        weightPickerImperialContainer = view.findViewById(AppResources.id.weight_picker_imperial_container);
        weightPickerImperialLbs = view.findViewById(AppResources.id.weight_picker_imperial_lbs);
        
        // Find TextViews within LinearLayouts with null checking
        if (lineMetric != null && lineMetric.getChildCount() > 0) {
            // The first child of each unit row must be a TextView, or this cast throws.
            tv_metric = (TextView) lineMetric.getChildAt(0);
        }
        if (lineImperial != null && lineImperial.getChildCount() > 0) {
            tv_imperial = (TextView) lineImperial.getChildAt(0);
        }
        
        btnConfirm = view.findViewById(AppResources.id.btn_confirm);
        
        // Initialize unit selection and pickers
        initUnitSelection();
        initMetricPicker();
        initImperialPicker();
        
        // Ensure curtain is properly configured for both pickers
        setupWheelViewCurtain();

        // Load saved weight if available
        loadSavedWeight();
        
        // Setup confirm button
        btnConfirm.setOnClickListener(v -> {
            // The sheet closes on confirm whether or not a listener is set; without one, the
            // selection is dropped.
            if (listener != null) {
                String selectedWeight = getSelectedWeight();
                Log.d(TAG, "Confirming weight: " + selectedWeight + " (" + currentUnit + ")");
                listener.onWeightSelected(selectedWeight, currentUnit);
            }
            dismiss();
        });
    }
    
    private void initUnitSelection() {
        // Setup metric/imperial selection with null checking
        if (lineMetric != null) {
            lineMetric.setOnClickListener(v -> {
                if (!currentUnit.equals(UNIT_METRIC)) {
                    switchToMetric();
                }
            });
        }
        
        if (lineImperial != null) {
            lineImperial.setOnClickListener(v -> {
                if (!currentUnit.equals(UNIT_IMPERIAL)) {
                    switchToImperial();
                }
            });
        }
        
        // Apply the saved unit, metric by default
        SharedPreferences prefs = getActivity().getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE);
        // No stored unit means metric. This runs before the wheels have data, which is fine
        // because switching only changes styling and which wheel is visible.
        String savedUnit = prefs.getString(WEIGHT_UNIT_KEY, UNIT_METRIC);
        if (savedUnit.equals(UNIT_IMPERIAL)) {
            switchToImperial();
        } else {
            switchToMetric();
        }
    }
    
    private void initMetricPicker() {
        ArrayList<String> metricWeights = new ArrayList<>();
        for (int i = METRIC_MIN; i <= METRIC_MAX; i++) {
            metricWeights.add(String.valueOf(i) + "kg");
        }
        weightPickerMetric.setData(metricWeights);
        
        // Get default weight based on gender
        String gender = SharedPreferencesUtil.getString(requireContext(), GENDER_KEY, "Male");

        // Any gender value other than exactly "Male", including a different letter case, gets the
        // lighter default.
        boolean isMale = "Male".equals(gender);
        // Set default position for both genders
        int defaultPosition = isMale ? 40 : 25;
        
        // Position 40 is 70kg and position 25 is 55kg (position + METRIC_MIN).
        weightPickerMetric.setDefaultPosition(defaultPosition);
    }
    
    private void initImperialPicker() {
        ArrayList<String> imperialWeights = new ArrayList<>();
        for (int i = IMPERIAL_MIN; i <= IMPERIAL_MAX; i++) {
            imperialWeights.add(String.valueOf(i) + "lbs");
        }
        weightPickerImperialLbs.setData(imperialWeights);
        
        // Get default weight based on gender
        String gender = SharedPreferencesUtil.getString(requireContext(), GENDER_KEY, "Male");
        boolean isMale = "Male".equals(gender);
        // Set default position for both genders
        int defaultPosition = isMale ? 88 : 55;
        
        // Position 88 is 154lbs and position 55 is 121lbs (position + IMPERIAL_MIN).
        weightPickerImperialLbs.setDefaultPosition(defaultPosition);
    }
    
    /**
     * Sets the unit that getSelectedWeight and the confirm callback use, highlights the metric row
     * and shows only the metric wheel. Any of these views may be null, so each one is checked
     * before use.
     */
    private void switchToMetric() {
        currentUnit = UNIT_METRIC;
        
        // Update UI - Metric LinearLayout is selected (check for null)
        if (lineMetric != null) {
            lineMetric.setBackgroundResource(AppResources.drawable.select_background);
        }
        if (lineImperial != null) {
            lineImperial.setBackgroundResource(AppResources.drawable.select_no_background);
        }
        
        // Update text colors within LinearLayout (check for null)
        if (tv_metric != null) {
            tv_metric.setTypeface(android.graphics.Typeface.defaultFromStyle(Typeface.BOLD));
            tv_metric.setTextColor(getResources().getColor(AppResources.color.select_color));
        } else if (lineMetric != null && lineMetric.getChildCount() > 0) {
            // Fallback: try to find TextView in LinearLayout
            TextView textView = (TextView) lineMetric.getChildAt(0);
            if (textView != null) {
                textView.setTypeface(android.graphics.Typeface.defaultFromStyle(Typeface.BOLD));
                textView.setTextColor(getResources().getColor(AppResources.color.select_color));
            }
        }
        
        if (tv_imperial != null) {
            tv_imperial.setTypeface(android.graphics.Typeface.defaultFromStyle(Typeface.NORMAL));
            tv_imperial.setTextColor(getResources().getColor(AppResources.color.text_note));
        } else if (lineImperial != null && lineImperial.getChildCount() > 0) {
            // Fallback: try to find TextView in LinearLayout
            TextView textView = (TextView) lineImperial.getChildAt(0);
            if (textView != null) {
                textView.setTypeface(android.graphics.Typeface.defaultFromStyle(Typeface.NORMAL));
                textView.setTextColor(getResources().getColor(AppResources.color.text_note));
            }
        }
        
        // Show metric picker (check for null)
        if (weightPickerMetric != null) {
            weightPickerMetric.setVisibility(View.VISIBLE);
        }
        if (weightPickerImperialContainer != null) {
            weightPickerImperialContainer.setVisibility(View.GONE);
        }
    }
    
    /**
     * Mirror of switchToMetric: highlights the imperial row and shows the imperial container in
     * place of the metric wheel.
     */
    private void switchToImperial() {
        currentUnit = UNIT_IMPERIAL;
        
        // Update UI - Imperial LinearLayout is selected (check for null)
        if (lineMetric != null) {
            lineMetric.setBackgroundResource(AppResources.drawable.select_no_background);
        }
        if (lineImperial != null) {
            lineImperial.setBackgroundResource(AppResources.drawable.select_background);
        }
        
        // Update text colors within LinearLayout (check for null)
        if (tv_metric != null) {
            tv_metric.setTypeface(android.graphics.Typeface.defaultFromStyle(Typeface.NORMAL));
            tv_metric.setTextColor(getResources().getColor(AppResources.color.text_note));
        } else if (lineMetric != null && lineMetric.getChildCount() > 0) {
            // Fallback: try to find TextView in LinearLayout
            TextView textView = (TextView) lineMetric.getChildAt(0);
            if (textView != null) {
                textView.setTypeface(android.graphics.Typeface.defaultFromStyle(Typeface.NORMAL));
                textView.setTextColor(getResources().getColor(AppResources.color.text_note));
            }
        }
        
        if (tv_imperial != null) {
            tv_imperial.setTypeface(android.graphics.Typeface.defaultFromStyle(Typeface.BOLD));
            tv_imperial.setTextColor(getResources().getColor(AppResources.color.select_color));
        } else if (lineImperial != null && lineImperial.getChildCount() > 0) {
            // Fallback: try to find TextView in LinearLayout
            TextView textView = (TextView) lineImperial.getChildAt(0);
            if (textView != null) {
                textView.setTypeface(android.graphics.Typeface.defaultFromStyle(Typeface.BOLD));
                textView.setTextColor(getResources().getColor(AppResources.color.select_color));
            }
        }
        
        // Show imperial picker (check for null)
        if (weightPickerMetric != null) {
            weightPickerMetric.setVisibility(View.GONE);
        }
        if (weightPickerImperialContainer != null) {
            weightPickerImperialContainer.setVisibility(View.VISIBLE);
        }
    }
    

    
    /**
     * Get the currently selected weight value
     */
    private String getSelectedWeight() {
        // Only the visible wheel decides the value, while the hidden wheel keeps its own position.
        // For example, metric position 40 gives "70kg".
        if (currentUnit.equals(UNIT_METRIC)) {
            // Get the current position from the metric WheelView
            int position = weightPickerMetric.getCurrentPosition();
            // Convert position to actual weight value (position + 30 = weight in kg)
            int selectedWeight = position + METRIC_MIN;
            return selectedWeight + "kg";
        } else {
            // Get the current position from the imperial WheelView
            int position = weightPickerImperialLbs.getCurrentPosition();

            // Convert position back to lbs (position + 66 = lbs)
            int selectedWeight = position + IMPERIAL_MIN;
            return selectedWeight + "lbs";
        }
    }
    
    /**
     * Setup WheelView curtain properties with basic settings
     */
    private void setupWheelViewCurtain() {
        // Get display density for proper pixel conversion
        float density = getResources().getDisplayMetrics().density;
        // At a density of 3.0 this is 24px.
        float curtainRadius = 8 * density; // 8dp converted to pixels
        
        // Basic curtain setup for metric picker
        weightPickerMetric.setCurtainEnabled(true);
        weightPickerMetric.setCurtainCorner(1);
        weightPickerMetric.setCurtainRadius(curtainRadius);
        weightPickerMetric.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
        weightPickerMetric.setTextAlign(0);
        
        // Basic curtain setup for imperial picker
        weightPickerImperialLbs.setCurtainEnabled(true);
        weightPickerImperialLbs.setCurtainCorner(1);
        weightPickerImperialLbs.setCurtainRadius(curtainRadius);
        weightPickerImperialLbs.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
        weightPickerImperialLbs.setTextAlign(0);
    }
    
    /**
     * Load saved weight from SharedPreferences and set it to the picker
     */
    private void loadSavedWeight() {
        SharedPreferences prefs = getActivity().getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE);
        // The weight is read from the key that belongs to the stored unit. An empty value leaves
        // the gender default in place.
        String savedUnit = prefs.getString(WEIGHT_UNIT_KEY, UNIT_METRIC);
        String savedWeight;
        if(savedUnit.equals(UNIT_METRIC)){
             savedWeight = prefs.getString(WEIGHT_KEY, ""); // Default to empty string
        }else {
             savedWeight = prefs.getString(WEIGHT_KEY+"_imperial", ""); // Default to empty string
        }
        if (!savedWeight.isEmpty()) {
            if (savedUnit.equals(UNIT_IMPERIAL)) {
                // User had imperial selected, switch to imperial and set weight
                switchToImperial();
                setImperialWeight(savedWeight);
            } else {
                // User had metric selected (default), set metric weight
                switchToMetric();
                setMetricWeight(savedWeight);
            }
            
        }
    }
    
    /**
     * Set imperial weight in the picker by integer value
     */
    private void setImperialWeight(String weight) {
        // Accepts text like "150lbs" or "150". Only whole numbers in 66..662 move the wheel, e.g.
        // 150 gives position 84. Anything else keeps the current position, and parse failures are
        // only logged.
        try {
            // Handle integer-only weight format (e.g., "150lbs")
            String weightValue = weight.replace("lbs", "").trim();
            int targetWeight = Integer.parseInt(weightValue);
            
            // Calculate position: if targetWeight is 66, position should be 0
            int targetPosition = targetWeight - IMPERIAL_MIN;
            
            // Ensure target position is within range
            if (targetPosition >= 0 && targetPosition <= (IMPERIAL_MAX - IMPERIAL_MIN)) {
                weightPickerImperialLbs.setDefaultPosition(targetPosition);
            }
        } catch (NumberFormatException e) {
            Log.e(TAG, "Error parsing imperial weight: " + weight, e);
        }
    }
    
    /**
     * Set metric weight in the picker by integer value
     */
    private void setMetricWeight(String weight) {
        // The 30 and 300 below mirror METRIC_MIN and METRIC_MAX and must change with them. "70kg"
        // gives position 40; values outside 30..300 are ignored, and parse failures are only
        // logged.
        try {
            // Handle integer-only weight format (e.g., "70kg")
            String weightValue = weight.replace("kg", "").trim();
            int targetWeight = Integer.parseInt(weightValue);
            
            // Calculate position: if targetWeight is 70, position should be 40
            int targetPosition = targetWeight - 30;
            
            // Ensure target position is within range
            if (targetPosition >= 0 && targetPosition <= (300 - 30)) {
                weightPickerMetric.setDefaultPosition(targetPosition);
            }
        } catch (NumberFormatException e) {
            Log.e(TAG, "Error parsing metric weight: " + weight, e);
        }
    }
    
    /**
     * Fixed height in pixels, taken from the dp_518 dimension resource.
     */
    @Override
    public int getDialogHeight() {
        // Return height in pixels: 518dp converted to pixels
        return getResources().getDimensionPixelSize(AppResources.dimen.dp_518);
    }
    
    /**
     * Must be set before the user confirms. Only the last listener set is kept.
     */
    public void setOnWeightSelectedListener(OnWeightSelectedListener listener) {
        this.listener = listener;
    }
}
