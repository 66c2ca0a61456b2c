/*
 * Bottom sheet for choosing between celsius and fahrenheit, shown as two rows that each have a
 * check box. On open it reads the stored unit from preferences and checks the matching box. Row
 * clicks and box clicks go through TemperatureUnitsClickListener to the static entry points, which
 * always set the two boxes as a pair. Confirm stores the unit, notifies the optional listener and
 * closes the sheet.
 */
package com.calveza.wearsense.app.ui.fragment;

import android.content.SharedPreferences;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.RelativeLayout;

public class TemperatureUnitsFragment extends BaseBottomSheetFragment {

    /**
     * Both load and save use this file and key, so changing either hides any unit saved earlier.
     */
    private static final String PREFS_NAME = "user_profile";
    private static final String TEMPERATURE_UNIT_KEY = "user_temperature_unit";

    private CheckBox cbMetric;
    private CheckBox cbImperial;
    private Button btnConfirm;
    private RelativeLayout relMetric;
    private RelativeLayout relImperial;

    // 回调接口
    public interface OnTemperatureUnitSelectedListener {
        void onTemperatureUnitSelected(String temperatureUnit);
    }

    /**
     * Optional; while null, confirm only saves and closes.
     */
    private OnTemperatureUnitSelectedListener listener;

    @Override
    public int getContentLayoutId() {
        return com.calveza.wearsense.app.AppResources.layout.fragment_temperature_units;
    }

    @Override
    public int getDialogHeight() {
        return getResources().getDimensionPixelSize(com.calveza.wearsense.app.AppResources.dimen.dp_300);
    }

    @Override
    public void initContentView(View contentView) {
        // The order is required: listeners attach to views found by initViews, and loadSavedUnit
        // sets the boxes those views refer to.
        initViews(contentView);
        setListeners();
        loadSavedUnit();
    }

    private void initViews(View rootView) {
        cbMetric = rootView.findViewById(com.calveza.wearsense.app.AppResources.id.cb_metric);
        cbImperial = rootView.findViewById(com.calveza.wearsense.app.AppResources.id.cb_Imperial);
        btnConfirm = rootView.findViewById(com.calveza.wearsense.app.AppResources.id.btn_confirm);
        relMetric = rootView.findViewById(com.calveza.wearsense.app.AppResources.id.rel_metric);
        relImperial = rootView.findViewById(com.calveza.wearsense.app.AppResources.id.rel_Imperial);

        // 设置点击事件
        rootView.findViewById(com.calveza.wearsense.app.AppResources.id.title).setOnClickListener(new TemperatureUnitsClickListener(this, 6));
        rootView.findViewById(com.calveza.wearsense.app.AppResources.id.back_button).setOnClickListener(new TemperatureUnitsClickListener(this, 0));
    }

    private void setListeners() {
        // 公制选项点击
        relMetric.setOnClickListener(new TemperatureUnitsClickListener(this, 1));

        // 英制选项点击
        relImperial.setOnClickListener(new TemperatureUnitsClickListener(this, 2));

        // 复选框独立点击
        cbMetric.setOnClickListener(new TemperatureUnitsClickListener(this, 3));
        cbImperial.setOnClickListener(new TemperatureUnitsClickListener(this, 4));

        // 确认按钮点击
        btnConfirm.setOnClickListener(new TemperatureUnitsClickListener(this, 5));
    }

    // Entry points of TemperatureUnitsClickListener.
    static void onBackClick(TemperatureUnitsFragment f, View v) { f.dismiss(); }
    static void onCancelClick(TemperatureUnitsFragment f, View v) { f.dismiss(); }
    static void onCelsiusRowClick(TemperatureUnitsFragment f, View v) { f.selectMetric(); }
    static void onFahrenheitRowClick(TemperatureUnitsFragment f, View v) { f.selectImperial(); }

    /**
     * A tap toggles the box before this runs, so tapping a box that is already checked would clear
     * it. Calling selectMetric checks it again, so the pair never ends up with both boxes off.
     */
    static void onCelsiusCheckClick(TemperatureUnitsFragment f, View v) {
        f.selectMetric();
    }

    static void onFahrenheitCheckClick(TemperatureUnitsFragment f, View v) {
        f.selectImperial();
    }

    static void onConfirmClick(TemperatureUnitsFragment f, View v) {
        // Anything other than a checked metric box saves "fahrenheit".
        String selectedUnit = f.cbMetric.isChecked() ? "celsius" : "fahrenheit";
        f.saveUnit(selectedUnit);

        // The unit is saved before the listener runs. apply updates the in-memory preferences at
        // once, so a listener that reads the key sees the new value.
        if (f.listener != null) {
            f.listener.onTemperatureUnitSelected(selectedUnit);
        }
        f.dismiss();
    }

    private void selectMetric() {
        cbMetric.setChecked(true);
        cbImperial.setChecked(false);
    }

    private void selectImperial() {
        cbMetric.setChecked(false);
        cbImperial.setChecked(true);
    }

    private void loadSavedUnit() {
        SharedPreferences prefs = requireContext().getSharedPreferences(PREFS_NAME, requireContext().MODE_PRIVATE);
        String savedUnit = prefs.getString(TEMPERATURE_UNIT_KEY, "celsius"); // 默认 metric

        // Any stored value other than the exact string fahrenheit, including one in different
        // case, falls back to celsius.
        if ("fahrenheit".equals(savedUnit)) {
            selectImperial();
        } else {
            selectMetric();
        }
    }

    private void saveUnit(String unit) {
        SharedPreferences prefs = requireContext().getSharedPreferences(PREFS_NAME, requireContext().MODE_PRIVATE);
        SharedPreferences.Editor editor = prefs.edit();
        editor.putString(TEMPERATURE_UNIT_KEY, unit);
        // apply writes to disk in the background, so confirming does not wait on storage.
        editor.apply();
    }

    // 设置回调监听
    public void setOnTemperatureUnitSelectedListener(OnTemperatureUnitSelectedListener listener) {
        this.listener = listener;
    }
}
