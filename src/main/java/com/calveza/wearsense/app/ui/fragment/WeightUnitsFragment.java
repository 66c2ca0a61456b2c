/*
 * A bottom sheet lets the user choose metric or imperial weight units with two mutually exclusive
 * check boxes, each also selectable by tapping its row. On creation it finds the views, attaches
 * WeightUnitsClickListener instances that call back into the static methods below, then ticks the
 * box for the stored unit. Confirming writes the choice under user_weight_unit in the user_profile
 * preferences, the same file and key WeightBottomSheetFragment reads for its starting unit. It
 * then notifies the listener and closes.
 */
package com.calveza.wearsense.app.ui.fragment;

import android.content.Context;
import android.content.SharedPreferences;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.RelativeLayout;

import com.calveza.wearsense.app.AppResources;

public class WeightUnitsFragment extends BaseBottomSheetFragment {

    private static final String PREFS_NAME = "user_profile";
    private static final String WEIGHT_UNIT_KEY = "user_weight_unit";

    private RelativeLayout relMetric, relImperial;
    private CheckBox cbMetric, cbImperial;
    private Button btnConfirm;

    private OnWeightUnitSelectedListener listener;

    /**
     * Receives the literal "metric" or "imperial" on confirm. onBackClick and onCancelClick
     * dismiss without calling it.
     */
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
        // Order matters: setListeners and loadSavedUnit use the fields initViews fills, and would
        // hit null references if run first.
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

        // Which static method each selector number reaches is decided inside
        // WeightUnitsClickListener, not here.
        view.findViewById(AppResources.id.title).setOnClickListener(new WeightUnitsClickListener(this, 6));
        view.findViewById(AppResources.id.back_button).setOnClickListener(new WeightUnitsClickListener(this, 0));
    }

    private void setListeners() {
        // Row click listeners - clicking on rows selects them
        relMetric.setOnClickListener(new WeightUnitsClickListener(this, 1));
        relImperial.setOnClickListener(new WeightUnitsClickListener(this, 2));

        // Checkbox click listeners - clicking on checkboxes selects them
        cbMetric.setOnClickListener(new WeightUnitsClickListener(this, 3));
        cbImperial.setOnClickListener(new WeightUnitsClickListener(this, 4));

        // Confirm button
        btnConfirm.setOnClickListener(new WeightUnitsClickListener(this, 5));
    }

    // Entry points of WeightUnitsClickListener.
    static void onBackClick(WeightUnitsFragment f, View v) { f.dismiss(); }
    static void onCancelClick(WeightUnitsFragment f, View v) { f.dismiss(); }
    static void onKilogramRowClick(WeightUnitsFragment f, View v) { f.selectMetric(); }
    static void onPoundRowClick(WeightUnitsFragment f, View v) { f.selectImperial(); }

    static void onKilogramCheckClick(WeightUnitsFragment f, View v) {
        f.selectMetric();
    }

    static void onPoundCheckClick(WeightUnitsFragment f, View v) {
        f.selectImperial();
    }

    static void onConfirmClick(WeightUnitsFragment f, View v) {
        // Anything other than a checked metric box counts as imperial.
        String selectedUnit = f.cbMetric.isChecked() ? "metric" : "imperial";
        // The unit is saved before the listener is notified, so a listener that rereads the
        // preference sees the new value. apply updates the in-memory SharedPreferences at once and
        // writes to disk in the background.
        f.saveUnit(selectedUnit);

        if (f.listener != null) {
            f.listener.onWeightUnitSelected(selectedUnit);
        }
        f.dismiss();
    }

    /**
     * Both boxes are set every time so exactly one stays ticked. This also restores the tick after
     * a click on an already ticked box, which a CheckBox clears by itself before its click
     * listener runs.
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
        editor.apply();
    }
    
    /**
     * Runs after the listeners are attached. setChecked does not fire click listeners, so
     * restoring the state here triggers no save.
     */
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
