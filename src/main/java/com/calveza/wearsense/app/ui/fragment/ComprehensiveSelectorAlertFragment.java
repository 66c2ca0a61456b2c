/*
 * Bottom sheet that lets the user pick a high or low heart-rate alert threshold, or a high
 * body-temperature warning threshold, from preset rows plus one custom row. onCreate rebuilds its
 * settings from the arguments and picks the preset list for the type. initContentView then fills
 * the rows from SharedPreferences through setHeartRate or setTemperatureWarning. Clicking a preset
 * row changes only the in-memory selection; the confirm button writes it to temporary preference
 * keys, reports the value to the listener and dismisses. Clicking the custom row opens a picker
 * sheet and dismisses this one, and applyCustomBpm or applyCustomTemp store a picked value using
 * the application context kept in appContext.
 */
package com.calveza.wearsense.app.ui.fragment;

import android.annotation.SuppressLint;
import android.content.Context;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.LayoutRes;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;

import com.blankj.utilcode.util.ScreenUtils;
import com.calveza.wearsense.app.R;
import com.calveza.wearsense.app.utils.SharedPreferencesUtil;

/**
 * The layouts must keep a fixed row order: the heart-rate container holds preset rows at children
 * 0 to 5 and the custom row at child 6, and the temperature container holds presets at 0 to 3 and
 * the custom row at 4.
 */
public class ComprehensiveSelectorAlertFragment extends BaseBottomSheetFragment {

    /**
     * Set in onCreate from the arguments and compared with equals in every branch, so it must be
     * non-null from then on.
     */
    private FragmentType type;

    /**
     * Each value picks a preset list in onCreate, a sheet height, and which of setHeartRate or
     * setTemperatureWarning builds the rows.
     */
    public enum FragmentType {
        HIGH_HEART_RATE,
        LOW_HEART_RATE,
        HIGH_TEMP_WARNING
    }

    private boolean isHighHeartRate; // true = high heart rate, false = low heart rate
    private OnBpmSelectedListener onBpmSelectedListener;

    /**
     * onCreate fills only one of the two arrays: bpmValues for the heart-rate types, tempValues
     * for the temperature type; the other stays null.
     */
    private int[] bpmValues;
    private float[] tempValues;

    /**
     * Parent of the heart-rate rows: children 0 to 5 are preset rows, child 6 is the custom row.
     */
    private LinearLayout llBpmContainer;
    private OnPercentSelectedListener onPercentSelectedListener;
    /**
     * Parent of the temperature rows: children 0 to 3 are presets, child 4 is the custom row.
     */
    private LinearLayout llPercentContainer;

    /**
     * Holds a preset bpm, CUSTOM_BPM_INDEX when the custom row is chosen, or -1 before
     * setHeartRate has loaded it.
     */
    private int selectedBpm = -1;
    /**
     * -1 means no custom value is known.
     */
    private int customBpm = -1; // 存储自定义值
    /**
     * 0 means no value was pushed in through setCustomTempValue or the arguments; -1 means none
     * was found in storage.
     */
    private float customTemp = 0F;  // 存储自定义值

    /**
     * Holds a preset temperature, CUSTOM_Percent_INDEX for the custom row, or -1 while nothing was
     * found.
     */
    private float selectPercent = 0F;
    private Context appContext; // kept when a picker opens, used after this sheet is dismissed
    /**
     * Stored in the selected keys as the marker for the custom row; -2 cannot clash with -1, which
     * every lookup uses for a missing value.
     */
    private static final int CUSTOM_BPM_INDEX = -2; // 自定义数值的索引

    /**
     * Float counterpart of CUSTOM_BPM_INDEX, used in the temperature keys and in selectPercent.
     */
    private static final float CUSTOM_Percent_INDEX = -2f; // 自定义数值的索引

    /**
     * The layout, the flag, the type and a value pushed in through setCustomTempValue are kept in
     * the arguments, so a sheet the system recreates shows them again.
     */
    private static final String ARG_LAYOUT_RES_ID = "layout_res_id";
    private static final String ARG_IS_HIGH_HEART_RATE = "is_high_heart_rate";
    private static final String ARG_TYPE = "type";
    private static final String ARG_CUSTOM_TEMP = "custom_temp";

    /** The system recreates the sheet through this constructor, after a rotation or a process restore. */
    public ComprehensiveSelectorAlertFragment() {
    }

    /**
     * Stores the three settings in the arguments rather than in fields, so onCreate reads them
     * back the same way whether the sheet was built here or recreated by the system.
     */
    public ComprehensiveSelectorAlertFragment(@LayoutRes int layoutResId, boolean isHighHeartRate, FragmentType type) {
        super();
        Bundle args = new Bundle();
        args.putInt(ARG_LAYOUT_RES_ID, layoutResId);
        args.putBoolean(ARG_IS_HIGH_HEART_RATE, isHighHeartRate);
        args.putSerializable(ARG_TYPE, type);
        setArguments(args);
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // requireArguments throws if the sheet has no arguments.
        Bundle args = requireArguments();
        layoutResId = args.getInt(ARG_LAYOUT_RES_ID);
        isHighHeartRate = args.getBoolean(ARG_IS_HIGH_HEART_RATE);
        type = (FragmentType) args.getSerializable(ARG_TYPE);
        // The field's own value, 0, is the default, so a missing key leaves the sheet in its
        // no-pushed-value state.
        customTemp = args.getFloat(ARG_CUSTOM_TEMP, customTemp);
        // A recreated sheet has lost the listener its screen set; it then reports to the screen
        // through the interface the screen implements for the custom pickers.
        if (onBpmSelectedListener == null && getActivity() instanceof CustomHeartRatePickerFragment.OnCustomValueSelectedForActivityListener) {
            onBpmSelectedListener = bpm -> ((CustomHeartRatePickerFragment.OnCustomValueSelectedForActivityListener) requireActivity()).onCustomHeartRateValueSelected(bpm, isHighHeartRate);
        }
        if (onPercentSelectedListener == null && getActivity() instanceof CustomTempPickerFragment.OnCustomValueSelectedForActivityListener) {
            onPercentSelectedListener = percent -> ((CustomTempPickerFragment.OnCustomValueSelectedForActivityListener) requireActivity()).onCustomTempValueSelected(percent);
        }
        // Each preset list must not be longer than the rows in its layout: six bpm rows, four
        // temperature rows.
        if (type.equals(FragmentType.HIGH_HEART_RATE)) {
            // 高心率选项: 100, 110, 120, 130, 140, 150, +
            bpmValues = new int[]{100, 110, 120, 130, 140, 150};
        } else if (type.equals(FragmentType.LOW_HEART_RATE)) {
            // 低心率选项: 50, 45, 40, +
            bpmValues = new int[]{50, 45, 40};

        } else if (type.equals(FragmentType.HIGH_TEMP_WARNING)) {
            // 高体温选项: 37.5, 38.0, 38.5, 39.0, +
            tempValues = new float[]{37.5f, 38.0f, 38.5f, 39.0f};

        }
    }

    @Override
    public int getDialogHeight() {
        // Integer arithmetic on the screen height: on a 2400-pixel screen the high heart-rate
        // sheet is 1800 pixels tall, and the low heart-rate and temperature sheets are 1440.
        if (type.equals(FragmentType.HIGH_HEART_RATE)) {
            return ScreenUtils.getScreenHeight() * 3 / 4; // 75% 高度

        } else if (type.equals(FragmentType.LOW_HEART_RATE) || type.equals(FragmentType.HIGH_TEMP_WARNING)) {
            return ScreenUtils.getScreenHeight() * 3 / 5; // 60% 高度
        }
        // Reached only by a type that none of the branches above names.
        return ScreenUtils.getScreenHeight() * 7 / 8; // 87.5% 高度
    }


    @Override
    public int getContentLayoutId() {
        // Returns the id that onCreate read from the arguments.
        return layoutResId;
    }

    @Override
    public void initContentView(View view) {
        // 设置标题
        TextView tvTitle = view.findViewById(R.id.tv_title);
        // The temperature type leaves the layout's own title text in place.
        if (tvTitle != null) {
            if (type.equals(FragmentType.HIGH_HEART_RATE)) {
                tvTitle.setText(R.string.High_heart_rate_alert);
            } else if (type.equals(FragmentType.LOW_HEART_RATE)) {
                tvTitle.setText(R.string.Low_heart_rate_alert);
            }
        }

        // 确保understand_line显示
        View lineUnderstand = view.findViewById(R.id.line_understand);
        if (lineUnderstand != null) {
            // Forces the line to wrap its content, whatever height the layout file gives it.
            ViewGroup.LayoutParams params = lineUnderstand.getLayoutParams();
            params.height = ViewGroup.LayoutParams.WRAP_CONTENT;
            lineUnderstand.setLayoutParams(params);
        }
        // Exactly one builder runs, chosen by type.
        if (type.equals(FragmentType.HIGH_HEART_RATE) || type.equals(FragmentType.LOW_HEART_RATE)) {
            setHeartRate(view);
        }
        if (type.equals(FragmentType.HIGH_TEMP_WARNING)) {
            setTemperatureWarning(view);
        }
    }

    /**
     * Keys for the selection saved by the confirm button; applyCustomBpm also writes the custom
     * marker here, so the next setHeartRate opens on the custom row.
     */
    private static final String TEMP_HEART_RATE_LOW = "TEMP_heart_rate_low_threshold";
    private static final String TEMP_HEART_RATE_HIGH = "TEMP_heart_rate_high_threshold";

    /**
     * Keys for the custom bpm value; the confirm button also stores a chosen preset here, so the
     * custom picker next opens at the last confirmed value.
     */
    private static final String TEMP_CUSTOM_BPM_HIGH = "temp_custom_bpm_high";
    private static final String TEMP_CUSTOM_BPM_LOW = "temp_custom_bpm_low";

    private static final String TEMP_SELECTED_BPM_HIGH = "temp_selected_bpm_high";
    private static final String TEMP_SELECTED_BPM_LOW = "temp_selected_bpm_low";

    /**
     * Set in onCreate from the arguments; 0 until then.
     */
    private int layoutResId;

    /**
     * Loads the saved selection, decides whether it is a preset or custom, fills the seven rows
     * and wires the confirm button, whose lambda captures the two keys chosen at the start.
     */
    @SuppressLint("SetTextI18n")
    private void setHeartRate(View view) {
        // 获取bpm容器（LinearLayout）
        llBpmContainer = view.findViewById(R.id.ll_bpm_container);

        // 恢复保存的选择
        String tempSelectedKey = isHighHeartRate ?
                TEMP_HEART_RATE_HIGH : TEMP_HEART_RATE_LOW;

        String tempCustomKey = isHighHeartRate ?
                TEMP_CUSTOM_BPM_HIGH : TEMP_CUSTOM_BPM_LOW;

        int buttonDefaultValue = isHighHeartRate ? 120 : 50;

        // Lookup order is the temporary key written by the confirm button, then the saved
        // threshold, then 120 (high) or 50 (low). Both defaults are presets. updateCustomBpmDisplay
        // uses the TEMP_SELECTED_BPM_* keys instead of this one; applyCustomBpm writes both.
        selectedBpm = SharedPreferencesUtil.getInt(view.getContext(), tempSelectedKey, -1);
        Log.d("selectedBpm", String.valueOf(selectedBpm));

        // 临时存储中没有时，使用已保存的阈值
        if (selectedBpm == -1) {
            String heartRateKey = isHighHeartRate ? "heart_rate_high_threshold" : "heart_rate_low_threshold";
            selectedBpm = SharedPreferencesUtil.getInt(view.getContext(), heartRateKey, buttonDefaultValue);
            Log.d("selectedBpm2", String.valueOf(selectedBpm));
        }
        // The custom value has its own chain: the temporary custom key, then the saved threshold,
        // then the same default, so customBpm ends as a stored number or the default.
        customBpm = SharedPreferencesUtil.getInt(view.getContext(), tempCustomKey, -1);
        Log.d("selectedBpm3", String.valueOf(selectedBpm));


        // 临时存储中没有自定义值时，使用已保存的阈值
        if (customBpm == -1) {

            String tempCustomKey2 = isHighHeartRate ?
                    "heart_rate_high_threshold" : "heart_rate_low_threshold";
            customBpm = SharedPreferencesUtil.getInt(view.getContext(), tempCustomKey2, buttonDefaultValue);
            Log.d("selectedBpm4", String.valueOf(selectedBpm));

        }


        // 检查selectBpm是否是预设值，如果不是则标记为自定义
        boolean isPresetValue = false;
        // A value outside the presets moves to the custom row. Example, high type with a saved
        // threshold of 115: no preset matches, so customBpm becomes 115, selectedBpm becomes -2,
        // and the custom row shows 115 checked.
        for (int presetValue : bpmValues) {
            if (selectedBpm == presetValue) {
                isPresetValue = true;
                break;
            }
        }
        Log.d("isPresetValue", String.valueOf(isPresetValue));

        // The -2 check keeps a stored custom marker from being copied into customBpm as if it were
        // a bpm.
        if (!isPresetValue && selectedBpm != CUSTOM_BPM_INDEX) {
            customBpm = selectedBpm;
            selectedBpm = CUSTOM_BPM_INDEX;
        }

        // 设置预设选项
        for (int i = 0; i < 6; i++) {
            View itemView = llBpmContainer.getChildAt(i);
            if (itemView != null) {
                if (i < bpmValues.length) {
                    // 显示预设选项
                    itemView.setVisibility(View.VISIBLE);
                    int bpm = bpmValues[i];

                    TextView tvBpm = itemView.findViewById(R.id.tv_bpm_number);
                    CheckBox cbBpm = itemView.findViewById(R.id.cb_bpm);

                    tvBpm.setText(bpm + " bpm");
                    cbBpm.setChecked(selectedBpm == bpm && selectedBpm != CUSTOM_BPM_INDEX);
                    cbBpm.setClickable(false);
                    // The bpm is captured per row, so each row's listener selects its own value.
                    itemView.findViewById(R.id.rel_item_bpm).setOnClickListener(new ComprehensiveCheckBoxClickListener(bpm, cbBpm, this));
                } else {
                    // 隐藏多余的预设选项
                    itemView.setVisibility(View.GONE);
                }
            }
        }

        // 设置自定义选项
        View customItem = llBpmContainer.getChildAt(6);
        if (customItem != null) {
            customItem.setVisibility(View.VISIBLE);
            TextView tvCustomBpm = customItem.findViewById(R.id.tv_bpm_number);
            CheckBox cbCustom = customItem.findViewById(R.id.cb_bpm);

            cbCustom.setClickable(false);
            // 显示自定义值或"Customization"
            if (selectedBpm == CUSTOM_BPM_INDEX && customBpm != -1) {
                tvCustomBpm.setText(String.format(getString(R.string.Customization_value), customBpm));
            } else {
                tvCustomBpm.setText(getString(R.string.Customization));
            }

            cbCustom.setChecked(selectedBpm == CUSTOM_BPM_INDEX);

            // findViewById同样适用于LinearLayout
            customItem.findViewById(R.id.rel_item_bpm).setOnClickListener(new ComprehensiveCheckBoxListener(0, cbCustom, this));
        }

        // 设置确认按钮
        Button btnConfirm = view.findViewById(R.id.btn_confirm);
        // Runs at click time, so it uses selectedBpm and customBpm as row clicks have left them.
        btnConfirm.setOnClickListener(BtnView -> {
            // 保存到临时存储（包括自定义值）

            SharedPreferencesUtil.putInt(view.getContext(), tempSelectedKey, selectedBpm);
            // A preset also goes to the custom key. Example: confirming 130 on the high sheet
            // stores 130 in both keys, so the custom picker next opens at 130.
            if (selectedBpm == CUSTOM_BPM_INDEX && customBpm != -1) {
                // 如果选择了自定义并且有自定义值，保存自定义值
                SharedPreferencesUtil.putInt(view.getContext(), tempCustomKey, customBpm);
            } else if (selectedBpm != CUSTOM_BPM_INDEX && selectedBpm != -1) {
                // 如果选择了预设值，保存选中的值
                SharedPreferencesUtil.putInt(view.getContext(), tempCustomKey, selectedBpm);
            }

            // 通知监听器并关闭对话框
            if (onBpmSelectedListener != null) {
                // The listener receives the custom number when the custom row is chosen and the
                // preset otherwise, never the -2 marker itself.
                int valueToNotify = (selectedBpm == CUSTOM_BPM_INDEX) ? customBpm : selectedBpm;
                onBpmSelectedListener.onBpmSelected(valueToNotify);
            }
            // The sheet closes even when no listener is set.
            dismiss();
        });
    }

    /**
     * A single pair of temperature keys, for the high warning only; there is no low variant as
     * with the heart-rate keys.
     */
    private static final String TEMP_CUSTOM_Percent_HIGH = "temp_custom_percent_high";
    private static final String TEMP_SELECTED_Percent_HIGH = "temp_selected_percent_high";


    /**
     * Builds the temperature rows the way setHeartRate builds the bpm rows, except that a value
     * pushed in through setCustomTempValue takes precedence over stored ones.
     */
    @SuppressLint("SetTextI18n")
    private void setTemperatureWarning(View view) {
        // 获取温度容器（LinearLayout）
        llPercentContainer = view.findViewById(R.id.ll_temp_percent);

        // 恢复保存的选择
        String tempSelectedKey = TEMP_SELECTED_Percent_HIGH;

        String tempCustomKey = TEMP_CUSTOM_Percent_HIGH;

        // A nonzero customTemp means a value was pushed in; the stored selection and custom value
        // are then not read.
        boolean isCumValue = customTemp != 0;

        if (!isCumValue) {
            // Lookup order is the temporary selected key, then the temporary threshold key, else
            // -1.
            selectPercent = SharedPreferencesUtil.getFloat(view.getContext(), tempSelectedKey, -1f);
            if (selectPercent == -1) {
                String tempSelectedKey2 = "TEMP_Temperature_high_threshold";
                selectPercent = SharedPreferencesUtil.getFloat(view.getContext(), tempSelectedKey2, -1f);
            }
        }


        if (!isCumValue) {
            // Same chain for the custom value; both chains fall back to the same key, so on a
            // first opening both can get the same number.
            customTemp = SharedPreferencesUtil.getFloat(view.getContext(), tempCustomKey, -1f);
            if (customTemp == -1) {
                String tempCustomKey2 = "TEMP_Temperature_high_threshold";
                customTemp = SharedPreferencesUtil.getFloat(view.getContext(), tempCustomKey2, -1f);
            }
        }


        // A pushed value is matched against the presets by exact float equality. Example: 38.5
        // checks the 38.5 row, while 38.2 matches none, so the custom row is chosen and shows
        // 38.2.
        if (isCumValue && customTemp != -1) {
            boolean isPresetValue = false;
            for (float presetValue : tempValues) {
                if (customTemp == presetValue) {
                    selectPercent = presetValue;
                    isPresetValue = true;
                    break;
                }
            }
            if (!isPresetValue) {
                selectPercent = CUSTOM_Percent_INDEX;
            }
        }


        // If nothing was found, the selection defaults to the first preset, 37.5.
        if (selectPercent == -1 && tempValues.length > 0) {
            selectPercent = tempValues[0];
        }


        // 设置预设选项
        for (int i = 0; i < 4; i++) {
            View itemView = llPercentContainer.getChildAt(i);
            if (itemView != null) {
                if (i < tempValues.length) {
                    // 显示预设选项
                    itemView.setVisibility(View.VISIBLE);
                    float percent = tempValues[i];

                    TextView tvBpm = itemView.findViewById(R.id.tv_temp_number);
                    CheckBox cbBpm = itemView.findViewById(R.id.cb_temp);

                    // Float concatenation prints at least one decimal: 38.0f gives "38.0" followed
                    // by the unit string.
                    tvBpm.setText(percent + ContextCompat.getString(view.getContext(), R.string.temp));
                    cbBpm.setChecked(selectPercent == percent);
                    cbBpm.setClickable(false);
                    // Each row captures its own temperature for selectTempOption.
                    itemView.findViewById(R.id.rel_item_temp).setOnClickListener(clickView -> selectTempOption(percent, cbBpm, clickView));
                } else {
                    // 隐藏多余的预设选项
                    itemView.setVisibility(View.GONE);
                }
            }
        }

        // 设置自定义选项
        View customItem = llPercentContainer.getChildAt(4);
        if (customItem != null) {
            customItem.setVisibility(View.VISIBLE);
            TextView tvCustomBpm = customItem.findViewById(R.id.tv_bpm_number);
            CheckBox cbCustom = customItem.findViewById(R.id.cb_bpm);
            cbCustom.setClickable(false);

            // 显示自定义值或"Customization"
            if (selectPercent == CUSTOM_Percent_INDEX && customTemp != -1) {
                tvCustomBpm.setText(String.format(getString(R.string.Customization_value2), customTemp));
            } else {
                tvCustomBpm.setText(getString(R.string.Customization));
            }

            cbCustom.setChecked(selectPercent == CUSTOM_Percent_INDEX);

            // findViewById同样适用于LinearLayout
            customItem.findViewById(R.id.rel_item_bpm).setOnClickListener(new ComprehensiveCheckBoxListener(1, cbCustom, this));
        }

        // 设置确认按钮
        Button btnConfirm = view.findViewById(R.id.btn_confirm);
        btnConfirm.setOnClickListener(new FragmentClickListener2(this, view, 0));
    }

    /**
     * Forwards to confirmTemperature with the view it is given; btnView is not used.
     */
    static void handleOptionSelected(ComprehensiveSelectorAlertFragment fragment, View view, View btnView) {
        fragment.confirmTemperature(view);
    }

    /**
     * Stores the selection, reports it and dismisses; a custom value is stored only for the custom
     * row, so confirming a preset leaves the stored custom value as it was.
     */
    private void confirmTemperature(View view) {
        String tempSelectedKey = TEMP_SELECTED_Percent_HIGH;
        String tempCustomKey = TEMP_CUSTOM_Percent_HIGH;
        // 保存到临时存储（包括自定义值）

        SharedPreferencesUtil.putFloat(view.getContext(), tempSelectedKey, selectPercent);
        if (selectPercent == CUSTOM_Percent_INDEX && customTemp != -1) {
            // 如果选择了自定义并且有自定义值，保存自定义值
            SharedPreferencesUtil.putFloat(view.getContext(), tempCustomKey, customTemp);
        }

        // 通知监听器并关闭对话框
        if (onPercentSelectedListener != null) {
            float valueToNotify = (selectPercent == CUSTOM_Percent_INDEX) ? customTemp : selectPercent;
            // -1 means nothing was found, so no value is reported, but the sheet still closes.
            if (valueToNotify != -1) {
                onPercentSelectedListener.OnPercentSelected(valueToNotify);
            }
        }
        dismiss();
    }


    /**
     * Static entry points that forward to the private selection handlers; clickView is passed
     * through but none of the handlers reads it.
     */
    static void onIndexedCheckBoxClick(ComprehensiveSelectorAlertFragment fragment, int bpm, CheckBox checkBox, View clickView) {
        fragment.selectBpmOption(bpm, checkBox, clickView);
    }

    static void onCheckBoxClick(ComprehensiveSelectorAlertFragment fragment, CheckBox checkBox, View clickView) {
        fragment.selectCustomBpm(checkBox, clickView);
    }

    static void toggleCheckBox(ComprehensiveSelectorAlertFragment fragment, CheckBox checkBox, View clickView) {
        fragment.selectCustomTemp(checkBox, clickView);
    }

    /**
     * Clears all seven rows, then checks the clicked one; nothing is stored until the confirm
     * button.
     */
    private void selectBpmOption(int bpm, CheckBox checkBox, View clickView) {
        resetAllSelections();
        selectedBpm = bpm;
        checkBox.setChecked(true);

    }

    /**
     * Unchecks the four preset rows by cb_temp and the custom row by cb_bpm; the null checks skip
     * any row without that box.
     */
    private void resetAllTempSelections() {
        // 先重置所有选项
        for (int i = 0; i < 4; i++) {
            View itemView = llPercentContainer.getChildAt(i);
            if (itemView != null) {
                CheckBox cb = itemView.findViewById(R.id.cb_temp);
                if (cb != null) {
                    cb.setChecked(false);
                }
            }
        }

        View customItem = llPercentContainer.getChildAt(4);
        if (customItem != null) {
            CheckBox cbCustom = customItem.findViewById(R.id.cb_bpm);
            if (cbCustom != null) {
                cbCustom.setChecked(false);
            }
        }
    }

    /**
     * Clears all five rows, then checks the clicked one; nothing is stored until
     * confirmTemperature runs.
     */
    private void selectTempOption(float percent, CheckBox checkBox, View clickView) {
        resetAllTempSelections();
        selectPercent = percent;
        checkBox.setChecked(true);

    }

    /**
     * The picker dismisses this sheet, so this sheet's confirm button never stores this choice;
     * applyCustomTemp stores a picked value.
     */
    private void selectCustomTemp(CheckBox checkBox, View clickView) {
        resetAllTempSelections();
        selectPercent = CUSTOM_Percent_INDEX;
        checkBox.setChecked(true);
        openCustomTempPicker();
    }

    /**
     * As with selectCustomTemp, this sheet closes once the picker opens, so applyCustomBpm stores
     * a picked value instead of the confirm button.
     */
    private void selectCustomBpm(CheckBox checkBox, View clickView) {
        resetAllSelections();
        selectedBpm = CUSTOM_BPM_INDEX;
        checkBox.setChecked(true);
        openCustomHeartRatePicker();

    }


    /**
     * Unchecks the six preset rows, hidden ones included, and the custom row at child 6.
     */
    private void resetAllSelections() {
        // 先重置所有选项
        for (int i = 0; i < 6; i++) {
            View itemView = llBpmContainer.getChildAt(i);
            if (itemView != null) {
                CheckBox cb = (CheckBox) itemView.findViewById(R.id.cb_bpm);
                if (cb != null) {
                    cb.setChecked(false);
                }
            }
        }

        View customItem = llBpmContainer.getChildAt(6);
        if (customItem != null) {
            CheckBox cbCustom = customItem.findViewById(R.id.cb_bpm);
            if (cbCustom != null) {
                cbCustom.setChecked(false);
            }
        }
    }

    /**
     * Initial picker value, highest priority first: the stored custom temperature, then
     * customTemp, then the last preset, 39.0. Example: nothing stored and customTemp at -1 gives
     * 39.0.
     */
    private void openCustomTempPicker() {
        // 使用自定义值或默认值
        float custom = customTemp;
        if (custom == -1) {
            if (tempValues.length > 0) {
                custom = tempValues[tempValues.length - 1];
            } else {
                custom = 38.0f;
            }
        }
        // 获取自定义值的保存key
        String tempCustomKey = TEMP_CUSTOM_Percent_HIGH;

        float initialValue = SharedPreferencesUtil.getFloat(requireContext(), tempCustomKey, -1f);
        // Kept before dismiss so applyCustomTemp can still write preferences after this sheet is
        // detached, when requireContext would throw.
        appContext = requireContext().getApplicationContext();
        if (initialValue == -1) {
            if (selectPercent == CUSTOM_Percent_INDEX) {
                if (customTemp != -1) {
                    custom = customTemp;
                }
            }
        } else {
            custom = initialValue;
        }

        // 创建自定义快捷按钮数据的Fragment
        CustomTempPickerFragment customFragment = CustomTempPickerFragment.newInstance(custom);
        customFragment.setOnCustomValueSelectedListener(new CustomValueListener(this));
        customFragment.setOnDismissListener(new ComprehensiveAlertRunnable(this, 1));

        // 显示自定义快捷按钮数据的Fragment
        customFragment.show(getParentFragmentManager(), "custom_Temp_picker");

        // 关闭当前Fragment
        dismiss();
    }

    /**
     * Same priority as openCustomTempPicker: the stored custom bpm, then customBpm, then 160 for
     * high or 35 for low. Unlike the temperature picker, no dismiss listener is set.
     */
    private void openCustomHeartRatePicker() {
        // 使用自定义值或默认值
        int custom = customBpm;
        if (custom == -1) {
            if (isHighHeartRate) {
                custom = 160;
            } else {
                custom = 35;
            }
        }
        // 获取自定义值的保存key
        String tempCustomKey = isHighHeartRate ?
                TEMP_CUSTOM_BPM_HIGH : TEMP_CUSTOM_BPM_LOW;

        // Example: on the high sheet, with temp_custom_bpm_high holding 130 and customBpm at 115,
        // the picker opens at 130.
        int initialValue = SharedPreferencesUtil.getInt(requireContext(), tempCustomKey, -1);
        appContext = requireContext().getApplicationContext();
        if (initialValue == -1) {
            if (selectedBpm == CUSTOM_BPM_INDEX) {
                if (customBpm != -1) {
                    custom = customBpm;
                }
            }
        } else {
            custom = initialValue;
        }

        // 创建自定义快捷按钮数据的Fragment
        CustomHeartRatePickerFragment customFragment = CustomHeartRatePickerFragment.newInstance(isHighHeartRate, custom);
        customFragment.setOnCustomValueSelectedListener(new CustomValueListener(this));


        // 显示自定义快捷按钮数据的Fragment
        customFragment.show(getParentFragmentManager(), "custom_heart_rate_picker");

        // 关闭当前Fragment
        dismiss();
    }

    /**
     * Static forwarders for values picked in the custom pickers.
     */
    static void onCustomTempPicked(ComprehensiveSelectorAlertFragment fragment, float percent) {
        fragment.applyCustomTemp(percent);
    }

    static void onCustomBpmPicked(ComprehensiveSelectorAlertFragment fragment, int bpm) {
        fragment.applyCustomBpm(bpm);
    }

    /**
     * Example: picking 38.2 stores 38.2 in the custom key and -2 in the selected key, so the next
     * setTemperatureWarning without a pushed value opens with the custom row checked and showing
     * 38.2.
     */
    private void applyCustomTemp(float percent) {
        // Uses the application context kept when the picker opened, because this sheet is
        // already dismissed by then.
        Context context = isAdded() ? requireContext() : appContext;
        // Detached with no kept context, as when no picker was opened: nothing is stored.
        if (context == null) {
            return;
        }

        // 保存自定义值和选择状态
        String tempCustomKey = TEMP_CUSTOM_Percent_HIGH;
        String tempSelectedKey = TEMP_SELECTED_Percent_HIGH;


        SharedPreferencesUtil.putFloat(context, tempCustomKey, percent);

        // 临时存储选中状态为自定义
        SharedPreferencesUtil.putFloat(context, tempSelectedKey, CUSTOM_Percent_INDEX);


        // The fields are updated as well, so a later confirmTemperature on an instance still shown
        // reports the picked value.
        this.customTemp = percent;
        this.selectPercent = CUSTOM_Percent_INDEX;
    }

    /**
     * Same as applyCustomTemp, but the selection goes to the TEMP_SELECTED_BPM_* key and to the
     * key setHeartRate reads.
     */
    private void applyCustomBpm(int bpm) {
        Context context = isAdded() ? requireContext() : appContext;
        if (context == null) {
            return;
        }

        // 保存自定义值和选择状态
        String tempCustomKey = isHighHeartRate ?
                TEMP_CUSTOM_BPM_HIGH : TEMP_CUSTOM_BPM_LOW;
        String tempSelectedKey = isHighHeartRate ?
                TEMP_SELECTED_BPM_HIGH : TEMP_SELECTED_BPM_LOW;


        SharedPreferencesUtil.putInt(context, tempCustomKey, bpm);

        // 临时存储选中状态为自定义
        SharedPreferencesUtil.putInt(context, tempSelectedKey, CUSTOM_BPM_INDEX);
        // This write makes the custom row reopen checked: setHeartRate reads this key first, and
        // its -2 check keeps the marker out of customBpm.
        SharedPreferencesUtil.putInt(context, isHighHeartRate ? TEMP_HEART_RATE_HIGH : TEMP_HEART_RATE_LOW, CUSTOM_BPM_INDEX);


        this.customBpm = bpm;
        this.selectedBpm = CUSTOM_BPM_INDEX;
    }


    /**
     * 0 counts as no value, because setTemperatureWarning compares customTemp with 0. The value
     * also goes into the arguments, so a recreated sheet starts from it, and requireArguments
     * throws on a sheet without arguments.
     */
    public void setCustomTempValue(float customTemp) {
        this.customTemp = customTemp;
        requireArguments().putFloat(ARG_CUSTOM_TEMP, customTemp);
    }

    public void setCustomBpmValue(int customBpm) {
        // Kept only in the field, not in the arguments, so a recreated sheet does not get it back.
        this.customBpm = customBpm;
    }


    /**
     * Static forwarders for refreshing the custom temperature row.
     */
    static void runCustomTempRefresh(ComprehensiveSelectorAlertFragment fragment) {
        fragment.refreshCustomTemp();
    }

    static void refreshCustomTempDisplay(ComprehensiveSelectorAlertFragment fragment) {
        fragment.updatecustomTempDisplay();
    }

    private void refreshCustomTemp() {
        // Posts to the UI thread; does nothing while the sheet has no activity.
        if (getActivity() != null) {
            getActivity().runOnUiThread(new ComprehensiveAlertRunnable(this, 0));
        }
    }

    /**
     * Re-reads the stored custom temperature and rewrites the custom row label; requireContext
     * throws if the sheet is detached.
     */
    private void updatecustomTempDisplay() {
        // 重新读取保存的自定义值
        String tempCustomKey = TEMP_CUSTOM_Percent_HIGH;
        float saveCustom = SharedPreferencesUtil.getFloat(requireContext(), tempCustomKey, -1f);

        // 更新customTemp变量
        if (saveCustom != -1) {
            customTemp = saveCustom;
        }
        // The null and child-count checks guard the child-4 lookup, for example before
        // setTemperatureWarning has built the rows.
        if (llPercentContainer != null && llPercentContainer.getChildCount() > 4) {
            View customItem = llPercentContainer.getChildAt(4);
            if (customItem != null) {
                TextView tvCustomBpm = customItem.findViewById(R.id.tv_bpm_number);
                CheckBox cbCustom = customItem.findViewById(R.id.cb_bpm);
                if (tvCustomBpm != null) {
                    // The number is shown only while the custom box is checked, the same rule
                    // setTemperatureWarning applies to selectPercent.
                    if (cbCustom != null && cbCustom.isChecked() && customTemp != -1) {
                        tvCustomBpm.setText(String.format(getString(R.string.Customization_value2), customTemp));
                    } else {
                        tvCustomBpm.setText(getString(R.string.Customization));
                    }
                }
            }
        }

    }


    private void updateCustomBpmDisplay() {
        // 重新读取保存的自定义值
        String tempCustomKey = isHighHeartRate ?
                TEMP_CUSTOM_BPM_HIGH : TEMP_CUSTOM_BPM_LOW;
        String tempSelectedKey = isHighHeartRate ?
                TEMP_SELECTED_BPM_HIGH : TEMP_SELECTED_BPM_LOW;
        int selectedTemp = SharedPreferencesUtil.getInt(requireContext(), tempSelectedKey, -1);
        if (selectedTemp == -1) {
            String heartRateKey = isHighHeartRate ? "heart_rate_high_threshold" : "heart_rate_low_threshold";
            selectedTemp = SharedPreferencesUtil.getInt(requireContext(), heartRateKey, -1);
        }
        int saveCustom = SharedPreferencesUtil.getInt(requireContext(), tempCustomKey, -1);

        if (saveCustom == -1) {

            String tempCustomKey2 = isHighHeartRate ?
                    "heart_rate_high_threshold" : "heart_rate_low_threshold";
            saveCustom = SharedPreferencesUtil.getInt(requireContext(), tempCustomKey2, -1);
        }

        // 更新customBpm变量
        if (saveCustom != -1) {
            customBpm = saveCustom;
        }

        if (selectedTemp == CUSTOM_BPM_INDEX) {
            selectedBpm = CUSTOM_BPM_INDEX;
        } else if (selectedTemp != -1) {
            selectedBpm = selectedTemp;
        }

        // 更新预设选项的选中状态
        if (llBpmContainer != null && llBpmContainer.getChildCount() > 6) {
            for (int i = 0; i < 6 && i < bpmValues.length; i++) {
                View itemView = llBpmContainer.getChildAt(i);
                if (itemView != null) {
                    CheckBox cbBpm = itemView.findViewById(R.id.cb_bpm);
                    if (cbBpm != null) {
                        cbBpm.setChecked(selectedBpm == bpmValues[i] && selectedBpm != CUSTOM_BPM_INDEX);
                    }
                }
            }

            // 更新自定义选项的显示
            View customItem = llBpmContainer.getChildAt(6);
            if (customItem != null) {
                TextView tvCustomBpm = customItem.findViewById(R.id.tv_bpm_number);
                CheckBox cbCustom = customItem.findViewById(R.id.cb_bpm);

                if (tvCustomBpm != null && cbCustom != null) {
                    cbCustom.setChecked(selectedBpm == CUSTOM_BPM_INDEX);
                    if (selectedBpm == CUSTOM_BPM_INDEX && customBpm != -1) {
                        tvCustomBpm.setText(String.format(getString(R.string.Customization_value), customBpm));
                    } else if (selectedBpm != -1 && selectedBpm != CUSTOM_BPM_INDEX) {
                        // 检查当前值是否在预设值中
                        boolean isPreset = false;
                        for (int presetValue : bpmValues) {
                            if (selectedBpm == presetValue) {
                                isPreset = true;
                                break;
                            }
                        }

                        if (!isPreset) {
                            tvCustomBpm.setText(String.format(getString(R.string.Customization_value), selectedBpm));
                        } else {
                            tvCustomBpm.setText(getString(R.string.Customization));
                        }
                    } else {
                        tvCustomBpm.setText(getString(R.string.Customization));
                    }
                }
            }
        }


    }


    public void setOnBpmSelectedListener(OnPercentSelectedListener listener) {
    }

    public void setOnBpmSelectedListener(OnBpmSelectedListener listener) {
        // A listener set here before onCreate runs takes precedence over the activity fallback,
        // because onCreate fills only a null field.
        this.onBpmSelectedListener = listener;
    }

    public void setOnPercentSelectedListener(OnPercentSelectedListener listener) {
        // As with the bpm listener, a listener set before onCreate keeps onCreate from installing
        // the activity fallback.
        this.onPercentSelectedListener = listener;
    }

    // 回调接口
    public interface OnBpmSelectedListener {
        /**
         * Called by the confirm button with the resolved bpm.
         */
        void onBpmSelected(int bpm);
    }

    // 回调接口
    public interface OnPercentSelectedListener {
        /**
         * Called by confirmTemperature with the resolved temperature unless that is -1; the value
         * is a temperature despite the parameter name.
         */
        void OnPercentSelected(float bpm);
    }
}
