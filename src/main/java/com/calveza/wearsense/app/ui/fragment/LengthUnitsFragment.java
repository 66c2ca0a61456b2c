/*
 * Bottom sheet for choosing metric or imperial length units, using two rows and two check boxes
 * that are kept mutually exclusive. On open it checks the box that matches the unit saved in
 * SharedPreferences. Confirm stores the checked choice under the same key, tells the listener and
 * closes; the title and back views close without saving. Clicks reach the private handlers through
 * LengthUnitsClickListener, whose kind number picks the handler.
 */
package com.calveza.wearsense.app.ui.fragment;

import android.content.Context;
import android.content.SharedPreferences;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.RelativeLayout;

import com.calveza.wearsense.app.R;

public class LengthUnitsFragment extends BaseBottomSheetFragment {

    // SharedPreferences keys
    private static final String PREFS_NAME = "user_profile";
    private static final String HEIGHT_UNIT_KEY = "user_height_unit";

    public interface OnLengthUnitSelectedListener {
        void onLengthUnitSelected(String lengthUnits);
    }

    /**
     * Optional; when it is null the unit is still saved on confirm.
     */
    private OnLengthUnitSelectedListener listener;

    private CheckBox cbMetric;
    private CheckBox cbImperial;
    private Button btnConfirm;
    private RelativeLayout relMetric;
    private RelativeLayout relImperial;

    // Entry points of LengthUnitsClickListener.
    static void onMetricRowClick(LengthUnitsFragment f, View v) { f.onMetricRowClick(v); }
    static void onImperialRowClick(LengthUnitsFragment f, View v) { f.onImperialRowClick(v); }
    static void onMetricCheckBoxClick(LengthUnitsFragment f, View v) { f.onMetricCheckClick(v); }
    static void onImperialCheckBoxClick(LengthUnitsFragment f, View v) { f.onImperialCheckClick(v); }
    static void onConfirmClick(LengthUnitsFragment f, View v) { f.onConfirmClick(v); }
    static void onTitleClick(LengthUnitsFragment f, View v) { f.onTitleClick(v); }
    static void onBackClick(LengthUnitsFragment f, View v) { f.onBackClick(v); }

    public void setOnLengthUnitSelectedListener(OnLengthUnitSelectedListener listener) {
        this.listener = listener;
    }

    @Override
    public int getContentLayoutId() {
        return R.layout.fragment_length_units;
    }

    @Override
    public int getDialogHeight() {
        // Fixed height taken from the dp_300 dimension resource and converted to whole pixels.
        return this.getResources().getDimensionPixelSize(R.dimen.dp_300);
    }

    @Override
    public void initContentView(View view) {
        // initViews must run first, because setListeners and loadSavedUnit use the view fields it
        // fills in.
        initViews(view);
        setListeners();
        loadSavedUnit();
    }

    private void initViews(View view) {
        cbMetric = view.findViewById(R.id.cb_metric);
        cbImperial = view.findViewById(R.id.cb_Imperial);
        btnConfirm = view.findViewById(R.id.btn_confirm);
        relMetric = view.findViewById(R.id.rel_metric);
        relImperial = view.findViewById(R.id.rel_Imperial);

        view.findViewById(R.id.title).setOnClickListener(new LengthUnitsClickListener(this, 5));
        view.findViewById(R.id.back_button).setOnClickListener(new LengthUnitsClickListener(this, 6));
    }

    private void onTitleClick(View v) {
        dismiss();
    }

    private void onBackClick(View v) {
        dismiss();
    }

    private void setListeners() {
        relMetric.setOnClickListener(new LengthUnitsClickListener(this, 0));
        relImperial.setOnClickListener(new LengthUnitsClickListener(this, 1));
        cbMetric.setOnClickListener(new LengthUnitsClickListener(this, 2));
        cbImperial.setOnClickListener(new LengthUnitsClickListener(this, 3));
        btnConfirm.setOnClickListener(new LengthUnitsClickListener(this, 4));
    }

    private void onMetricRowClick(View v) {
        selectMetric();
    }

    private void onImperialRowClick(View v) {
        selectImperial();
    }

    /**
     * A CheckBox toggles before its click listener runs. A click that leaves this box unchecked
     * checks it again, and the other box is left as it was.
     */
    private void onMetricCheckClick(View v) {
        if (cbMetric.isChecked()) {
            selectMetric();
        } else {
            cbMetric.setChecked(true);
        }
    }

    private void onImperialCheckClick(View v) {
        if (cbImperial.isChecked()) {
            selectImperial();
        } else {
            cbImperial.setChecked(true);
        }
    }

    /**
     * selectMetric and selectImperial always set both boxes, and this is what keeps exactly one
     * box checked after any row or box click.
     */
    private void selectMetric() {
        cbMetric.setChecked(true);
        cbImperial.setChecked(false);
    }

    private void selectImperial() {
        cbMetric.setChecked(false);
        cbImperial.setChecked(true);
    }

    private void onConfirmClick(View v) {
        String selectedUnit;
        // Anything other than metric being checked is saved as "imperial".
        if (cbMetric.isChecked()) {
            selectedUnit = "metric";
        } else {
            selectedUnit = "imperial";
        }

        // Save unit to SharedPreferences
        saveUnit(selectedUnit);

        if (listener != null) {
            listener.onLengthUnitSelected(selectedUnit);
        }
        dismiss();
    }

    /**
     * Save height unit to SharedPreferences
     */
    private void saveUnit(String unit) {
        // apply updates the in-memory preferences at once and writes to disk in the background, so
        // a later loadSavedUnit already sees the new value.
        SharedPreferences prefs = getActivity().getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = prefs.edit();
        editor.putString(HEIGHT_UNIT_KEY, unit);
        editor.apply();
    }

    /**
     * Load saved unit from SharedPreferences
     */
    private void loadSavedUnit() {
        SharedPreferences prefs = getActivity().getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE);
        String savedUnit = prefs.getString(HEIGHT_UNIT_KEY, "metric"); // default to metric

        if (savedUnit.equals("imperial")) {
            selectImperial();
        } else {
            selectMetric();
        }
    }
}
