/*
 * Bottom sheet for picking a height, either in centimetres on one wheel (100 to 300) or in feet
 * and inches on two wheels (2 to 8 ft and 0 to 11 in), with two tabs to switch units. currentUnit
 * decides which wheels are visible and how the confirmed text is built. initContentView fills the
 * wheels and sets default positions based on gender. loadSavedHeight then runs last and may
 * override both the unit and the positions from stored preferences, so that order matters. On
 * confirm the listener receives the height text and the unit key, and the sheet closes; nothing is
 * written to preferences here.
 */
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

/** Height bottom sheet fragment */
public class HeightBottomSheetFragment extends BaseBottomSheetFragment {

    private static final String PREFS_NAME = "user_profile";
    private static final String HEIGHT_KEY = "user_height";
    private static final String HEIGHT_UNIT_KEY = "user_height_unit";
    private static final String GENDER_KEY = "user_gender";

    private static final String UNIT_METRIC = "metric";
    private static final String UNIT_IMPERIAL = "imperial";

    private static final String TAG = "HeightBottomSheetFragment";

    /**
     * All ranges are inclusive. Wheel position 0 is the minimum, so value = position + MIN and
     * position = value - MIN throughout.
     */
    private static final int METRIC_MIN = 100;
    private static final int METRIC_MAX = 300;
    private static final int IMPERIAL_FT_MIN = 2;
    private static final int IMPERIAL_FT_MAX = 8;
    private static final int IMPERIAL_IN_MIN = 0;
    private static final int IMPERIAL_IN_MAX = 11;

    private WheelView heightPickerMetric;
    private WheelView heightPickerImperialFt;
    private WheelView heightPickerImperialIn;
    private LinearLayout heightPickerImperialContainer;
    private LinearLayout lineMetric;
    private LinearLayout lineImperial;
    private TextView tv_metric;
    private TextView tv_imperial;
    private Button btnConfirm;

    private OnHeightSelectedListener listener;
    /**
     * Holds either UNIT_METRIC or UNIT_IMPERIAL, and only switchToMetric and switchToImperial
     * assign it.
     */
    private String currentUnit = UNIT_METRIC;

    public interface OnHeightSelectedListener {
        void onHeightSelected(String height, String unit);
    }

    // Entry points of HeightClickListener.
    static void onMetricUnitClicked(HeightBottomSheetFragment f, View v) { f.handleMetricUnitClick(v); }
    static void onImperialUnitClicked(HeightBottomSheetFragment f, View v) { f.handleImperialUnitClick(v); }
    static void onConfirmClicked(HeightBottomSheetFragment f, View v) { f.handleConfirmClick(v); }

    @Override
    public int getContentLayoutId() {
        return AppResources.layout.fragment_height_bottom_sheet;
    }

    @Override
    public int getDialogHeight() {
        return getResources().getDimensionPixelSize(AppResources.dimen.dp_518);
    }

    @Override
    public void initContentView(View view) {
        lineMetric = view.findViewById(AppResources.id.line_metric);
        lineImperial = view.findViewById(AppResources.id.line_imperial);
        heightPickerMetric = view.findViewById(AppResources.id.height_picker_metric);
        heightPickerImperialContainer = view.findViewById(AppResources.id.height_picker_imperial_container);
        heightPickerImperialFt = view.findViewById(AppResources.id.height_picker_imperial_ft);
        heightPickerImperialIn = view.findViewById(AppResources.id.height_picker_imperial_in);
        btnConfirm = view.findViewById(AppResources.id.btn_confirm);
        tv_metric = view.findViewById(AppResources.id.tv_metric);
        tv_imperial = view.findViewById(AppResources.id.tv_imperial);

        initUnitSelection();
        initMetricPicker();
        initImperialPicker();
        setupWheelViewCurtain();
        loadSavedHeight();

        btnConfirm.setOnClickListener(new HeightClickListener(this, 2));
    }

    private void initUnitSelection() {
        lineMetric.setOnClickListener(new HeightClickListener(this, 0));
        lineImperial.setOnClickListener(new HeightClickListener(this, 1));

        // The starting unit is read straight from the user_profile preferences file. Any value
        // other than imperial, including a missing one, gives metric.
        SharedPreferences prefs = requireContext()
                .getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE);
        String savedUnit = prefs.getString(HEIGHT_UNIT_KEY, UNIT_METRIC);

        if (savedUnit.equals(UNIT_IMPERIAL)) {
            switchToImperial();
        } else {
            switchToMetric();
        }
    }

    /**
     * Restyles both tabs and swaps which picker is visible. The first child of each tab layout
     * must be a TextView, or the casts below throw ClassCastException. Hidden wheels are only set
     * to GONE, so they keep their positions.
     */
    private void switchToMetric() {
        currentUnit = UNIT_METRIC;
        lineMetric.setBackgroundResource(AppResources.drawable.select_background);
        lineImperial.setBackgroundResource(AppResources.drawable.select_no_background);
        tv_metric.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
        tv_imperial.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));

        TextView metricTitle = (TextView) lineMetric.getChildAt(0);
        TextView imperialTitle = (TextView) lineImperial.getChildAt(0);

        metricTitle.setTextColor(getResources().getColor(AppResources.color.select_color));
        imperialTitle.setTextColor(getResources().getColor(AppResources.color.text_note));

        heightPickerMetric.setVisibility(View.VISIBLE);
        heightPickerImperialContainer.setVisibility(View.GONE);
    }

    /**
     * Mirror of switchToMetric, with the same TextView-child requirement on both tabs.
     */
    private void switchToImperial() {
        currentUnit = UNIT_IMPERIAL;
        lineMetric.setBackgroundResource(AppResources.drawable.select_no_background);
        lineImperial.setBackgroundResource(AppResources.drawable.select_background);
        tv_imperial.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
        tv_metric.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));

        TextView metricTitle = (TextView) lineMetric.getChildAt(0);
        TextView imperialTitle = (TextView) lineImperial.getChildAt(0);

        metricTitle.setTextColor(getResources().getColor(AppResources.color.text_note));
        imperialTitle.setTextColor(getResources().getColor(AppResources.color.select_color));

        heightPickerMetric.setVisibility(View.GONE);
        heightPickerImperialContainer.setVisibility(View.VISIBLE);
    }

    private void initMetricPicker() {
        String unitCm = requireContext().getString(AppResources.string.unit_cm);
        ArrayList<String> cmList = new ArrayList<>();
        // 201 entries, 100 through 300, each one the number followed by the unit_cm string.
        for (int i = METRIC_MIN; i <= METRIC_MAX; i++) {
            cmList.add(i + unitCm);
        }
        heightPickerMetric.setData(cmList);

        String gender = SharedPreferencesUtil.getString(requireContext(), GENDER_KEY, "Male");
        Log.d(TAG, "initMetricPicker: gender = " + gender);
        int defaultPosition;

        // Index 70 is 170 and index 65 is 165. An unrecognised value falls back to the Male
        // default.
        switch (gender) {
            case "Male":
                defaultPosition = 70;
                break;
            case "Female":
            case "Other":
                defaultPosition = 65;
                break;
            default:
                defaultPosition = 70;
                break;
        }

        heightPickerMetric.setDefaultPosition(defaultPosition);
    }

    private void initImperialPicker() {
        String unitFt = requireContext().getString(AppResources.string.unit_ft);
        ArrayList<String> ftList = new ArrayList<>();
        // Seven feet entries (2 to 8) and twelve inch entries (0 to 11), each one the number
        // followed by its unit string.
        for (int i = IMPERIAL_FT_MIN; i <= IMPERIAL_FT_MAX; i++) {
            ftList.add(i + unitFt);
        }

        String unitIn = requireContext().getString(AppResources.string.unit_inch);
        ArrayList<String> inList = new ArrayList<>();
        for (int i = IMPERIAL_IN_MIN; i <= IMPERIAL_IN_MAX; i++) {
            inList.add(i + unitIn);
        }

        heightPickerImperialFt.setData(ftList);
        heightPickerImperialIn.setData(inList);

        String gender = SharedPreferencesUtil.getString(requireContext(), GENDER_KEY, "Male");
        // Feet index 3 is 5 ft, so the defaults are 5 ft 7 in for Male and 5 ft 5 in for Female
        // and Other.
        int defaultFtPosition = 3;
        int defaultInPosition;

        switch (gender) {
            case "Male":
                defaultInPosition = 7;
                break;
            case "Female":
            case "Other":
                defaultInPosition = 5;
                break;
            default:
                defaultInPosition = 7;
                break;
        }

        heightPickerImperialFt.setDefaultPosition(defaultFtPosition);
        heightPickerImperialIn.setDefaultPosition(defaultInPosition);
    }

    /**
     * A click on the tab that is already active does nothing, so the styling is not reapplied.
     */
    private void handleMetricUnitClick(View view) {
        if (!currentUnit.equals(UNIT_METRIC)) {
            switchToMetric();
        }
    }

    private void handleImperialUnitClick(View view) {
        if (!currentUnit.equals(UNIT_IMPERIAL)) {
            switchToImperial();
        }
    }

    private void handleConfirmClick(View view) {
        // The height is computed only when a listener is set. The sheet dismisses either way.
        if (listener != null) {
            String selectedHeight = getSelectedHeight();
            Log.d(TAG, "Confirming height: " + selectedHeight + " (" + currentUnit + ")");
            listener.onHeightSelected(selectedHeight, currentUnit);
        }
        dismiss();
    }

    /**
     * Rebuilds the value from wheel positions rather than from item text. For example, metric
     * position 70 gives 170 plus the cm unit, and imperial positions 3 and 7 give 5 plus the ft
     * unit, a space, then 7 plus the inch unit.
     */
    private String getSelectedHeight() {
        String unitCm = requireContext().getString(AppResources.string.unit_cm);
        String unitFt = requireContext().getString(AppResources.string.unit_ft);
        String unitIn = requireContext().getString(AppResources.string.unit_inch);

        if (currentUnit.equals(UNIT_METRIC)) {
            int position = heightPickerMetric.getCurrentPosition();
            return (position + METRIC_MIN) + unitCm;
        } else {
            int ft = heightPickerImperialFt.getCurrentPosition() + IMPERIAL_FT_MIN;
            int in = heightPickerImperialIn.getCurrentPosition() + IMPERIAL_IN_MIN;
            return ft + unitFt + " " + in + unitIn;
        }
    }

    /**
     * Reads the unit again, then reads metric heights from user_height and imperial heights from
     * user_height_imperial. A missing or empty value leaves the unit from initUnitSelection and
     * the gender-based defaults in place.
     */
    private void loadSavedHeight() {
        SharedPreferences prefs = requireContext()
                .getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE);
        String savedUnit = prefs.getString(HEIGHT_UNIT_KEY, UNIT_METRIC);
        String savedHeight = savedUnit.equals(UNIT_METRIC)
                ? prefs.getString(HEIGHT_KEY, "")
                : prefs.getString(HEIGHT_KEY + "_imperial", "");

        if (!savedHeight.isEmpty()) {
            if (savedUnit.equals(UNIT_IMPERIAL)) {
                switchToImperial();
                setImperialHeight(savedHeight);
            } else {
                switchToMetric();
                setMetricHeight(savedHeight);
            }
        }
    }

    /**
     * Expects the shape that getSelectedHeight produces: a feet token and an inch token separated
     * by one space, each with its unit string stripped before parsing. Fewer than two tokens or
     * out-of-range numbers change nothing, and a NumberFormatException is logged rather than
     * rethrown.
     */
    private void setImperialHeight(String height) {
        try {
            String unitFt = requireContext().getString(AppResources.string.unit_ft);
            String unitIn = requireContext().getString(AppResources.string.unit_inch);

            String[] parts = height.split(" ");
            if (parts.length >= 2) {
                int ft = Integer.parseInt(parts[0].replace(unitFt, "").trim());
                int in = Integer.parseInt(parts[1].replace(unitIn, "").trim());

                if (ft >= IMPERIAL_FT_MIN && ft <= IMPERIAL_FT_MAX &&
                        in >= IMPERIAL_IN_MIN && in <= IMPERIAL_IN_MAX) {
                    heightPickerImperialFt.setDefaultPosition(ft - IMPERIAL_FT_MIN);
                    heightPickerImperialIn.setDefaultPosition(in - IMPERIAL_IN_MIN);
                }
            }
        } catch (NumberFormatException e) {
            Log.e(TAG, "Error parsing imperial height: " + height, e);
        }
    }

    /**
     * Strips the literal text cm and parses the rest. Values outside 100 to 300, or text that does
     * not parse, keep the current default position.
     */
    private void setMetricHeight(String height) {
        try {
            int cm = Integer.parseInt(height.replace("cm", "").trim());
            if (cm >= METRIC_MIN && cm <= METRIC_MAX) {
                heightPickerMetric.setDefaultPosition(cm - METRIC_MIN);
            }
        } catch (NumberFormatException e) {
            Log.e(TAG, "Error parsing metric height: " + height, e);
        }
    }

    private void setupWheelViewCurtain() {
        // 8 dp converted to pixels with the display density, and shared by all three wheels.
        float radius = 8 * getResources().getDisplayMetrics().density;

        heightPickerMetric.setCurtainEnabled(true);
        heightPickerMetric.setCurtainCorner(1);
        heightPickerMetric.setCurtainRadius(radius);
        heightPickerMetric.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
        heightPickerMetric.setTextAlign(0);

        heightPickerImperialFt.setCurtainEnabled(true);
        heightPickerImperialFt.setCurtainCorner(4);
        heightPickerImperialFt.setCurtainRadius(radius);
        heightPickerImperialFt.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
        heightPickerImperialFt.setTextAlign(4);

        heightPickerImperialIn.setCurtainEnabled(true);
        heightPickerImperialIn.setCurtainCorner(5);
        heightPickerImperialIn.setCurtainRadius(radius);
        heightPickerImperialIn.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
        heightPickerImperialIn.setTextAlign(3);
    }

    /**
     * The listener is kept only in this field. With none set, confirm still closes the sheet but
     * reports nothing.
     */
    public void setOnHeightSelectedListener(OnHeightSelectedListener listener) {
        this.listener = listener;
    }
}
