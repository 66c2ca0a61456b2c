/*
 * Drives a bottom sheet through four panels: start, progress, result and failure. showPanel keeps
 * exactly one of them visible. A start or retry tap stamps the start time, shows the progress
 * panel and asks the ring SDK to begin, with this sheet as the callback. measureResult hops to the
 * main thread, and showResult checks the measuring flag, attachment and type before filling in the
 * number and unit. setMeasurementType has to be called before a measurement starts, because the
 * same value chooses the request and filters the answer.
 */
package com.calveza.wearsense.app.ui.fragment;

import android.os.Handler;
import android.os.Looper;
import android.view.View;

import com.calveza.wearsense.app.MeasurementType;
import com.calveza.wearsense.app.R;
import com.calveza.wearsense.app.databinding.FragmentStartMeasurementBinding;
import com.obdevex.ringsdk.ServiceSdkCommandV2;
import com.obdevex.ringsdk.measure.MeasureResult;
import com.obdevex.ringsdk.measure.MeasureResultCallback;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * Runs one instant measurement on the ring for the MeasurementType value set by the caller (1
 * heart rate, 2 SpO2, 6 temperature): start, progress, then the result or a failure with retry.
 */
public class MeasurementBottomSheetFragment extends BaseBottomSheetFragment implements MeasureResultCallback {
    // Operations of ServiceSdkCommandV2.instantMeasurement.
    private static final int OPERATION_START = 0;
    private static final int OPERATION_STOP = 1;

    private FragmentStartMeasurementBinding binding;
    /**
     * Used both to start the request and to filter answers, so changing it during a measurement
     * would make showResult discard the answer for the type that was started.
     */
    private int measurementType = MeasurementType.HEART_RATE.getValue();
    /**
     * Set and cleared only in click handlers and in showResult, which runs through the main
     * looper, so it is read and written on the main thread alone.
     */
    private boolean measuring = false;

    public void setMeasurementType(int measurementType) {
        this.measurementType = measurementType;
    }

    @Override
    public int getContentLayoutId() {
        return R.layout.fragment_start_measurement;
    }

    @Override
    public int getDialogHeight() {
        // WRAP_CONTENT
        return -2;
    }

    @Override
    public void initContentView(View contentView) {
        binding = FragmentStartMeasurementBinding.bind(contentView);
        binding.btnStartMeasurement.setOnClickListener(new MeasurementClickListener(this, 0));
        binding.btnRetry.setOnClickListener(new MeasurementClickListener(this, 1));
        binding.btnComplete.setOnClickListener(new MeasurementClickListener(this, 2));
        binding.imageClose.setOnClickListener(new MeasurementClickListener(this, 3));
        showPanel(binding.llStartMeasurement);
    }

    static void onFirstButtonClick(MeasurementBottomSheetFragment fragment, View view) {
        fragment.startMeasurement();
    }

    /**
     * Same as the first button: a retry is a fresh start and stamps a new start time.
     */
    static void onSecondButtonClick(MeasurementBottomSheetFragment fragment, View view) {
        fragment.startMeasurement();
    }

    static void onThirdButtonClick(MeasurementBottomSheetFragment fragment, View view) {
        fragment.dismiss();
    }

    /**
     * Closing while the ring measures stops the measurement; its callback replaces this sheet's, so
     * a late result goes nowhere.
     */
    static void onFourthButtonClick(MeasurementBottomSheetFragment fragment, View view) {
        if (fragment.measuring) {
            fragment.measuring = false;
            ServiceSdkCommandV2.INSTANCE.instantMeasurement(fragment.measurementType, OPERATION_STOP, result -> { });
        }
        fragment.dismiss();
    }

    private void startMeasurement() {
        measuring = true;
        // Wall-clock start time in 24-hour form, e.g. 09:05 at five past nine.
        binding.tvStartTime.setText(new SimpleDateFormat("HH:mm", Locale.getDefault()).format(new Date()));
        showPanel(binding.llMeasuringProgress);
        ServiceSdkCommandV2.INSTANCE.instantMeasurement(measurementType, OPERATION_START, this);
    }

    /**
     * A refused request answers on the main thread, the ring's result on a worker thread.
     */
    @Override
    public void measureResult(MeasureResult result) {
        // Posting, even from the main thread, defers showResult to a later loop pass, so views are
        // only touched on the main thread.
        new Handler(Looper.getMainLooper()).post(() -> showResult(result));
    }

    private void showResult(MeasureResult result) {
        // Pushes of other measurement types share the SDK's callback; a refused request has type -1.
        if (!measuring || !isAdded() || (result.getType() != measurementType && result.getType() != -1)) {
            return;
        }
        measuring = false;
        if (!result.getResult()) {
            showPanel(binding.llMeasurementFailed);
            return;
        }
        if (measurementType == MeasurementType.SPO2.getValue()) {
            binding.tvNumber.setText(String.valueOf(result.getBloodoxygen()));
            binding.tvUnit.setText("%");
        } else if (measurementType == MeasurementType.TEMPERATURE.getValue()) {
            // One decimal in the default locale, e.g. 36.54 gives 36.5, or 36,5 where a comma is
            // the decimal separator.
            binding.tvNumber.setText(String.format(Locale.getDefault(), "%.1f", result.getBodytemp()));
            binding.tvUnit.setText("°C");
        } else {
            // Any type other than SpO2 and temperature falls through to heart rate in bpm.
            binding.tvNumber.setText(String.valueOf(result.getHeartrate()));
            binding.tvUnit.setText("bpm");
        }
        showPanel(binding.llMeasurementResult);
    }

    private void showPanel(View panel) {
        View[] panels = {binding.llStartMeasurement, binding.llMeasuringProgress, binding.llMeasurementResult, binding.llMeasurementFailed};
        for (View view : panels) {
            view.setVisibility(view == panel ? View.VISIBLE : View.GONE);
        }
    }
}
