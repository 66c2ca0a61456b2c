/*
 * Shows the chosen length, weight and temperature units and opens a picker fragment for each row,
 * updating the row's label when the picker reports a choice. Initial labels come from the
 * user_profile SharedPreferences, which this class reads but never writes. Clicks and posted
 * status-bar work go through UnitSettingClickListener and UnitSettingRunnable, which call the
 * static entry points below.
 */
package com.calveza.wearsense.app.ui.activity;

import android.content.SharedPreferences;
import android.os.Build;
import android.os.Bundle;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;

import com.calveza.wearsense.app.R;
import com.calveza.wearsense.app.databinding.ActivityUnitSettingBinding;
import com.calveza.wearsense.app.ui.fragment.LengthUnitsFragment;
import com.calveza.wearsense.app.ui.fragment.TemperatureUnitsFragment;
import com.calveza.wearsense.app.ui.fragment.WeightUnitsFragment;
import statusbar.StatusBarHelper;

public class UnitSettingActivity extends AppCompatActivity implements
        LengthUnitsFragment.OnLengthUnitSelectedListener,
        WeightUnitsFragment.OnWeightUnitSelectedListener ,
        TemperatureUnitsFragment.OnTemperatureUnitSelectedListener
{

    /**
     * Preference file and keys read by loadAndDisplayUnits; only "metric" and "celsius" are
     * matched explicitly, and any other stored value maps to the imperial or Fahrenheit label.
     */
    private static final String PREFS_NAME = "user_profile";
    private static final String HEIGHT_UNIT_KEY = "user_height_unit";
    private static final String WEIGHT_UNIT_KEY = "user_weight_unit";
    private static final String TEMPERATURE_UNIT_KEY = "user_temperature_unit";

    private ActivityUnitSettingBinding binding;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityUnitSettingBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        // The binding must be assigned before these calls, since both setListeners and
        // loadAndDisplayUnits reach views through it.
        setupStatusBar();
        setListeners();
        loadAndDisplayUnits();
    }

    /**
     * Same split as the other screens: StatusBarHelper on Android 11 and later, layout flags
     * before that. A posted runnable then sets the transparent colour after onCreate returns.
     */
    private void setupStatusBar() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            StatusBarHelper.setupWindow(getWindow());
            getWindow().getDecorView().post(new UnitSettingRunnable(this,0));
        } else {
            getWindow().getDecorView().setSystemUiVisibility(
                    View.SYSTEM_UI_FLAG_LAYOUT_STABLE |
                            View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
            );
            getWindow().getDecorView().post(new UnitSettingRunnable(this,1));
        }
    }

    private void resetStatusBarColorOnDecor() {
        getWindow().setStatusBarColor(android.graphics.Color.TRANSPARENT);
    }

    private void resetStatusBarColorAfterLayout() {
        // 再次确保状态栏颜色
        getWindow().setStatusBarColor(android.graphics.Color.TRANSPARENT);
    }

    /**
     * Missing keys default to metric and celsius. Any other stored string shows Imperial or
     * Fahrenheit, so a stored "imperial" weight shows Imperial, and so would any unexpected value.
     */
    private void loadAndDisplayUnits() {
        SharedPreferences prefs = getSharedPreferences(PREFS_NAME, MODE_PRIVATE);

        // 加载身高单位
        String lengthUnit = prefs.getString(HEIGHT_UNIT_KEY, "metric");
        binding.tvLengthUnits.setText(getString(lengthUnit.equals("metric") ? R.string.Metric : R.string.Imperial));

        // 加载体重单位
        String weightUnit = prefs.getString(WEIGHT_UNIT_KEY, "metric");
        binding.tvWeightUnits.setText(getString(weightUnit.equals("metric") ? R.string.Metric : R.string.Imperial));

        // 加载体温单位
        String temperatureUnit = prefs.getString(TEMPERATURE_UNIT_KEY, "celsius");
        binding.tvTemperatureUnits.setText(getString(temperatureUnit.equals("celsius") ? R.string.Celsius2 : R.string.Fahrenheit2));
    }

    /**
     * Type codes 0 to 3 give the back button and the three unit rows separate actions within
     * UnitSettingClickListener.
     */
    private void setListeners() {
        binding.backButton.setOnClickListener(new UnitSettingClickListener(this,0));
        binding.relLengthUnits.setOnClickListener(new UnitSettingClickListener(this,1));
        binding.relWeightUnits.setOnClickListener(new UnitSettingClickListener(this,2));
        binding.relTemperatureUnits.setOnClickListener(new UnitSettingClickListener(this,3));
    }

    private void onBackButtonClick(View view) {
        finish();
    }

    /**
     * A new picker is created on every tap, and this activity registers as its listener so that
     * onLengthUnitSelected receives the choice.
     */
    private void onLengthUnitClick(View view) {
        LengthUnitsFragment lengthUnitsFragment = new LengthUnitsFragment();
        lengthUnitsFragment.setOnLengthUnitSelectedListener(this);
        lengthUnitsFragment.show(getSupportFragmentManager(), "LengthUnitsFragment");
    }

    private void onWeightUnitClick(View view) {
        WeightUnitsFragment weightUnitsFragment = new WeightUnitsFragment();
        weightUnitsFragment.setOnWeightUnitSelectedListener(this);
        weightUnitsFragment.show(getSupportFragmentManager(), "WeightUnitsFragment");
    }

    private void onTemperatureUnitClick(View view) {
        TemperatureUnitsFragment temperatureUnitsFragment = new TemperatureUnitsFragment();
        temperatureUnitsFragment.setOnTemperatureUnitSelectedListener(this);
        temperatureUnitsFragment.show(getSupportFragmentManager(), "TemperatureUnitsFragment");
    }

    // 供监听器类调用的入口
    public static void performBackButtonClick(UnitSettingActivity activity, View view) {
        activity.onBackButtonClick(view);
    }

    /**
     * Static bridges let UnitSettingClickListener and UnitSettingRunnable reach private instance
     * methods; each one only forwards to the instance.
     */
    public static void performWeightUnitClick(UnitSettingActivity activity, View view) {
        activity.onWeightUnitClick(view);
    }

    public static void clearStatusBarColor(UnitSettingActivity activity) {
        activity.resetStatusBarColorOnDecor();
    }

    public static void clearStatusBarColorDelayed(UnitSettingActivity activity) {
        activity.resetStatusBarColorAfterLayout();
    }

    public static void performTemperatureUnitClick(UnitSettingActivity activity, View view) {
        activity.onTemperatureUnitClick(view);
    }

    public static void performLengthUnitClick(UnitSettingActivity activity, View view) {
        activity.onLengthUnitClick(view);
    }

    @Override
    public void onLengthUnitSelected(String unit) {
        binding.tvLengthUnits.setText(getString(unit.equals("metric") ? R.string.Metric : R.string.Imperial));
    }

    @Override
    public void onWeightUnitSelected(String unit) {
        binding.tvWeightUnits.setText(getString(unit.equals("metric") ? R.string.Metric : R.string.Imperial));
    }

    /**
     * 更新体温单位显示
     * @param unit 选择的单位
     */
    @Override
    public void onTemperatureUnitSelected(String unit) {
        // Any value other than "celsius" shows Fahrenheit2.
        binding.tvTemperatureUnits.setText(getString(unit.equals("celsius") ? R.string.Celsius2 : R.string.Fahrenheit2));
    }
}
