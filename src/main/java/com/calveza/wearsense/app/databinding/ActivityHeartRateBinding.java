package com.calveza.wearsense.app.databinding;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.github.mikephil.charting.charts.LineChart;
import com.calveza.wearsense.app.R;

/**
 * View holder for R.layout.activity_heart_rate. fixedMarker is a nested MarkerHeartRateBinding
 * rather than a view; the other nineteen fields are views. bind returns only when all are found.
 */
public final class ActivityHeartRateBinding implements ViewBinding {
    private final RelativeLayout rootView;

    public final ImageView backgroundImage;

    public final Button btnMeasure;

    public final FrameLayout containerChart;

    public final MarkerHeartRateBinding fixedMarker;

    public final RelativeLayout fragmentHeartRate;

    public final RelativeLayout frameButton;

    public final FrameLayout frameMarker;

    public final ImageView imageAverage;

    public final ImageView imageEnterRate;

    public final ImageView imageRage;

    public final ImageView imageResting;

    public final LineChart lineChart;

    /**
     * Despite the name, lineChart2 is a LinearLayout; only lineChart is a LineChart.
     */
    public final LinearLayout lineChart2;

    public final RelativeLayout lineRange;

    public final RelativeLayout relUnderstand;

    public final TextView tvAverage;

    public final TextView tvNoData;

    public final TextView tvRange;

    public final TextView tvResting;

    public final TextView tvUnderstand;

    private ActivityHeartRateBinding(RelativeLayout rootView, ImageView backgroundImage, Button btnMeasure,
            FrameLayout containerChart, MarkerHeartRateBinding fixedMarker, RelativeLayout fragmentHeartRate,
            RelativeLayout frameButton, FrameLayout frameMarker, ImageView imageAverage,
            ImageView imageEnterRate, ImageView imageRage, ImageView imageResting, LineChart lineChart,
            LinearLayout lineChart2, RelativeLayout lineRange, RelativeLayout relUnderstand,
            TextView tvAverage, TextView tvNoData, TextView tvRange, TextView tvResting,
            TextView tvUnderstand) {
        this.rootView = rootView;
        this.backgroundImage = backgroundImage;
        this.btnMeasure = btnMeasure;
        this.containerChart = containerChart;
        this.fixedMarker = fixedMarker;
        this.fragmentHeartRate = fragmentHeartRate;
        this.frameButton = frameButton;
        this.frameMarker = frameMarker;
        this.imageAverage = imageAverage;
        this.imageEnterRate = imageEnterRate;
        this.imageRage = imageRage;
        this.imageResting = imageResting;
        this.lineChart = lineChart;
        this.lineChart2 = lineChart2;
        this.lineRange = lineRange;
        this.relUnderstand = relUnderstand;
        this.tvAverage = tvAverage;
        this.tvNoData = tvNoData;
        this.tvRange = tvRange;
        this.tvResting = tvResting;
        this.tvUnderstand = tvUnderstand;
    }

    @Override
    public RelativeLayout getRoot() {
        return rootView;
    }

    public static ActivityHeartRateBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * The root is inflated detached and added to parent afterwards when attachToParent is true.
     * parent must then be non-null.
     */
    public static ActivityHeartRateBinding inflate(LayoutInflater inflater, ViewGroup parent,
            boolean attachToParent) {
        View root = inflater.inflate(R.layout.activity_heart_rate, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Lookups stop at the first null and report that id only. A view of the wrong type under a
     * present id throws ClassCastException, not the missing-view message.
     */
    public static ActivityHeartRateBinding bind(View rootView) {
        // Breaks out with the id of the first missing view.
        int id;
        missingId: {
            // Ids here mix naming styles, as in backgroundImage, lineChart and line_Chart2. The
            // R.id names must match the layout exactly, including case.
            id = R.id.backgroundImage;
            ImageView backgroundImage = (ImageView) ViewBindings.findChildViewById(rootView, id);
            if (backgroundImage == null) {
                break missingId;
            }

            id = R.id.btn_measure;
            Button btnMeasure = (Button) ViewBindings.findChildViewById(rootView, id);
            if (btnMeasure == null) {
                break missingId;
            }

            id = R.id.container_chart;
            FrameLayout containerChart = (FrameLayout) ViewBindings.findChildViewById(rootView, id);
            if (containerChart == null) {
                break missingId;
            }

            id = R.id.fixed_marker;
            // Fetched as a plain View because its typed children are resolved by
            // MarkerHeartRateBinding.bind, not here.
            View fixedMarkerView = ViewBindings.findChildViewById(rootView, id);
            if (fixedMarkerView == null) {
                break missingId;
            }
            // Any exception from MarkerHeartRateBinding.bind leaves this method directly. It skips
            // the message below, and the lookups after fixed_marker never run.
            MarkerHeartRateBinding fixedMarker = MarkerHeartRateBinding.bind(fixedMarkerView);

            id = R.id.fragment_heart_rate;
            RelativeLayout fragmentHeartRate = (RelativeLayout) ViewBindings.findChildViewById(rootView, id);
            if (fragmentHeartRate == null) {
                break missingId;
            }

            id = R.id.frame_button;
            RelativeLayout frameButton = (RelativeLayout) ViewBindings.findChildViewById(rootView, id);
            if (frameButton == null) {
                break missingId;
            }

            id = R.id.frame_marker;
            FrameLayout frameMarker = (FrameLayout) ViewBindings.findChildViewById(rootView, id);
            if (frameMarker == null) {
                break missingId;
            }

            id = R.id.image_average;
            ImageView imageAverage = (ImageView) ViewBindings.findChildViewById(rootView, id);
            if (imageAverage == null) {
                break missingId;
            }

            id = R.id.image_enter_rate;
            ImageView imageEnterRate = (ImageView) ViewBindings.findChildViewById(rootView, id);
            if (imageEnterRate == null) {
                break missingId;
            }

            id = R.id.image_rage;
            ImageView imageRage = (ImageView) ViewBindings.findChildViewById(rootView, id);
            if (imageRage == null) {
                break missingId;
            }

            id = R.id.image_resting;
            ImageView imageResting = (ImageView) ViewBindings.findChildViewById(rootView, id);
            if (imageResting == null) {
                break missingId;
            }

            // The cast is to the chart library's LineChart. A layout that declares another view
            // type under lineChart fails here.
            id = R.id.lineChart;
            LineChart lineChart = (LineChart) ViewBindings.findChildViewById(rootView, id);
            if (lineChart == null) {
                break missingId;
            }

            id = R.id.line_Chart2;
            LinearLayout lineChart2 = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
            if (lineChart2 == null) {
                break missingId;
            }

            id = R.id.line_range;
            RelativeLayout lineRange = (RelativeLayout) ViewBindings.findChildViewById(rootView, id);
            if (lineRange == null) {
                break missingId;
            }

            id = R.id.rel_understand;
            RelativeLayout relUnderstand = (RelativeLayout) ViewBindings.findChildViewById(rootView, id);
            if (relUnderstand == null) {
                break missingId;
            }

            id = R.id.tv_average;
            TextView tvAverage = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (tvAverage == null) {
                break missingId;
            }

            id = R.id.tv_no_data;
            TextView tvNoData = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (tvNoData == null) {
                break missingId;
            }

            id = R.id.tv_range;
            TextView tvRange = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (tvRange == null) {
                break missingId;
            }

            id = R.id.tv_resting;
            TextView tvResting = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (tvResting == null) {
                break missingId;
            }

            id = R.id.tv_understand;
            TextView tvUnderstand = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (tvUnderstand == null) {
                break missingId;
            }

            // Arguments are positional, with many of the same type: five TextViews, four
            // ImageViews and four RelativeLayouts. A swapped pair compiles and binds the wrong
            // views.
            return new ActivityHeartRateBinding((RelativeLayout) rootView, backgroundImage, btnMeasure,
                    containerChart, fixedMarker, fragmentHeartRate, frameButton, frameMarker,
                    imageAverage, imageEnterRate, imageRage, imageResting, lineChart, lineChart2,
                    lineRange, relUnderstand, tvAverage, tvNoData, tvRange, tvResting, tvUnderstand);
        }
        // Reached only through a break, so id names the view that was not found. Exceptions thrown
        // by the nested marker bind never arrive here.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
