package com.calveza.wearsense.app.ui.fragment;

import android.content.Context;
import android.content.SharedPreferences;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.RelativeLayout;

import com.calveza.wearsense.app.AppResources;

/**
 * Bottom sheet with metric and imperial rows. Confirm stores the choice under user_weight_unit in
 * user_profile, the same file and key that WeightBottomSheetFragment reads, so the stored strings
 * must stay "metric" and "imperial".
 */
public class WeightUnitsFragment extends BaseBottomSheetFragment {

    private static final String PREFS_NAME = "user_profile";
    private static final String WEIGHT_UNIT_KEY = "user_weight_unit";

    private RelativeLayout relMetric, relImperial;
    private CheckBox cbMetric, cbImperial;
    private Button btnConfirm;

    private OnWeightUnitSelectedListener listener;

    public interface OnWeightUnitSelectedListener {
        void onWeightUnitSelected(String unit);
    }

    @Override
    public int getContentLayoutId() {
        return AppResources.layout.fragment_weight_units;
    }

    @Override
    public int getDialogHeight() {
        return getResources().getDimensionPixelSize(AppResources.dimen.dp_300);
    }

    @Override
    public void initContentView(View view) {
        initViews(view);
        setListeners();
        loadSavedUnit();
    }

    private void initViews(View view) {
        relMetric = view.findViewById(AppResources.id.rel_metric);
        relImperial = view.findViewById(AppResources.id.rel_Imperial);
        cbMetric = view.findViewById(AppResources.id.cb_metric);
        cbImperial = view.findViewById(AppResources.id.cb_Imperial);
        btnConfirm = view.findViewById(AppResources.id.btn_confirm);

        // Tapping the title or the back button closes the sheet without saving.
        view.findViewById(AppResources.id.title).setOnClickListener(v -> dismiss());
        view.findViewById(AppResources.id.back_button).setOnClickListener(v -> dismiss());
    }

    private void setListeners() {
        // Row click listeners - clicking on rows selects them
        relMetric.setOnClickListener(v -> selectMetric());
        relImperial.setOnClickListener(v -> selectImperial());

        // Checkbox click listeners - clicking on checkboxes selects them
        cbMetric.setOnClickListener(v -> {
            if (cbMetric.isChecked()) {
                selectMetric();
            }
        });

        cbImperial.setOnClickListener(v -> {
            if (cbImperial.isChecked()) {
                selectImperial();
            }
        });

        // Confirm button
        btnConfirm.setOnClickListener(v -> {
            // Anything other than a checked metric box counts as imperial, including both boxes
            // being unchecked.
            String selectedUnit = cbMetric.isChecked() ? "metric" : "imperial";
            saveUnit(selectedUnit);
            
            if (listener != null) {
                listener.onWeightUnitSelected(selectedUnit);
            }
            dismiss();
        });
    }

    /**
     * Keeps exactly one box checked. setChecked does not fire the click listeners, so these calls
     * cannot loop.
     */
    private void selectMetric() {
        cbMetric.setChecked(true);
        cbImperial.setChecked(false);
    }

    private void selectImperial() {
        cbImperial.setChecked(true);
        cbMetric.setChecked(false);
    }

    private void saveUnit(String unit) {
        SharedPreferences sharedPreferences = requireContext().getSharedPreferences(
            PREFS_NAME, Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = sharedPreferences.edit();
        editor.putString(WEIGHT_UNIT_KEY, unit);
        // apply() updates the in-memory preferences at once and writes to disk in the background,
        // so the listener below already sees the new unit.
        editor.apply();
    }
    
    private void loadSavedUnit() {
        SharedPreferences sharedPreferences = requireContext().getSharedPreferences(
            PREFS_NAME, Context.MODE_PRIVATE);
        
        // Load saved unit preference, default to "metric"
        String savedUnit = sharedPreferences.getString(WEIGHT_UNIT_KEY, "metric");
        
        // Set UI state based on saved preference
        if (savedUnit.equals("imperial")) {
            selectImperial();
        } else {
            // Default to metric for both metric and any other value
            selectMetric();
        }
    }

    public void setOnWeightUnitSelectedListener(OnWeightUnitSelectedListener listener) {
        this.listener = listener;
    }
}
