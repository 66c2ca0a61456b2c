/*
 * Wraps an inflated card_body_index_off layout in one object whose final fields point at its child
 * views, so callers do not repeat findViewById calls. inflate builds the view tree with a
 * LayoutInflater, may attach it to a parent, and passes the root to bind. bind looks up 49 child
 * ids in a fixed order. It either returns a fully populated binding or throws an exception that
 * names the first id it could not find. The root is cast to ConstraintLayout and stored twice, as
 * rootView and as cardBodyIndexOff. All fields are final, so an instance needs no further setup
 * after bind returns.
 */
package com.calveza.wearsense.app.databinding;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.github.mikephil.charting.charts.BarChart;
import com.github.mikephil.charting.charts.LineChart;
import com.calveza.wearsense.app.AppResources;

/**
 * Holds a typed reference to each view with an id in the card_body_index_off layout, plus the
 * root. Instances come only from inflate or bind, since the constructor is private. Every public
 * field is non-null once an instance exists. getRoot comes from ViewBinding.
 */
public final class CardBodyIndexOffBinding implements ViewBinding {
    /**
     * Root of the bound tree, returned by getRoot. bind passes the same object here and to
     * cardBodyIndexOff, so both fields always refer to one ConstraintLayout instance.
     */
    private final ConstraintLayout rootView;

    /**
     * First id that bind looks up. If this LinearLayout is absent, no later lookup runs and the
     * error message names body_index_values, even when other ids are also missing.
     */
    public final LinearLayout bodyIndexValues;

    /**
     * Not found by id. bind fills it by casting the root view it was given, so it is the object
     * getRoot returns, not a child of it.
     */
    public final ConstraintLayout cardBodyIndexOff;

    /**
     * One of five LineChart fields. The view with this id must really be a LineChart: the generic
     * lookup in bind casts on assignment, so a view of another class throws ClassCastException
     * instead of yielding null.
     */
    public final LineChart heartLineChart;

    /**
     * The other 48 public fields form six sets of eight that share a name stem: a CardView, a
     * chart, an ImageView and its Background ImageView, a LinearLayout, and three TextViews (one
     * bare, one ending in Number, one ending in Unit).
     */
    public final CardView heartRateCard;

    /**
     * Fields are declared in the same order bind looks them up. That order decides which id the
     * exception names when several ids are missing from the layout.
     */
    public final CardView hrvCard;

    /**
     * The hrv set's chart; like the other LineChart fields, it must match its id's view class
     * exactly or bind fails with ClassCastException.
     */
    public final LineChart hrvLineChart;

    /**
     * Each image field is followed by a Background twin. bind requires all twelve ImageViews, and
     * none of them is optional.
     */
    public final ImageView imageHeartRate;

    /**
     * Looked up immediately after imageHeartRate. If only this view is missing, the message names
     * image_heart_rate_background rather than a later id.
     */
    public final ImageView imageHeartRateBackground;

    public final ImageView imageHrv;

    public final ImageView imageHrvBackground;

    public final ImageView imageSpo2;

    public final ImageView imageSpo2Background;

    /**
     * The stress set's image. bind checks it after all spo2 images, so a missing spo2 image is
     * reported in preference to a missing stress image.
     */
    public final ImageView imageStress;

    public final ImageView imageStressBackground;

    /**
     * The temperature set's image; this set uses the stem temperature for its card and images but
     * temp for its chart, row and text fields.
     */
    public final ImageView imageTemperature;

    public final ImageView imageTemperatureBackground;

    public final ImageView imageWeight;

    public final ImageView imageWeightBackground;

    /**
     * One of six LinearLayouts named line...Text, one per set. bind checks all six after every
     * image, so a missing image is reported before a missing row.
     */
    public final LinearLayout lineHeartText;

    public final LinearLayout lineHrvText;

    public final LinearLayout lineSpo2Text;

    public final LinearLayout lineStressText;

    public final LinearLayout lineTempText;

    /**
     * Last of the six rows; its lookup comes right before the chart and card lookups that start
     * with spo2_bar_chart.
     */
    public final LinearLayout lineWeightText;

    /**
     * The only BarChart field; the other five sets use LineChart. Code that treats the charts
     * uniformly must handle this one by its own type.
     */
    public final BarChart spo2BarChart;

    /**
     * The spo2 set's CardView, looked up directly after spo2BarChart and before stressCard.
     */
    public final CardView spo2Card;

    public final CardView stressCard;

    public final LineChart stressLineChart;

    /**
     * Belongs to the same set as temperatureCard despite the shorter stem. tempLineChart is
     * ordered before temperatureCard because uppercase L sorts before lowercase e.
     */
    public final LineChart tempLineChart;

    /**
     * Last of the six CardView fields; bind checks it immediately before the eighteen TextView
     * lookups begin.
     */
    public final CardView temperatureCard;

    /**
     * The heart set's three TextViews use the ids tv_heart_rate, tv_heart_rate_number and
     * tv_heart_unit, so the unit field is tvHeartUnit, not tvHeartRateUnit.
     */
    public final TextView tvHeartRate;

    /**
     * First of six Number TextViews, one per set; each sits between its set's bare TextView and
     * its Unit TextView in lookup order.
     */
    public final TextView tvHeartRateNumber;

    public final TextView tvHeartUnit;

    public final TextView tvHrv;

    public final TextView tvHrvNumber;

    public final TextView tvHrvUnit;

    public final TextView tvSpo2;

    public final TextView tvSpo2Number;

    public final TextView tvSpo2Unit;

    /**
     * The stress set's bare TextView; the stress trio is checked after the spo2 trio and before
     * the temp trio.
     */
    public final TextView tvStress;

    public final TextView tvStressNumber;

    public final TextView tvStressUnit;

    /**
     * The temp trio uses the stem temp throughout, matching tempLineChart and lineTempText rather
     * than temperatureCard.
     */
    public final TextView tvTemp;

    public final TextView tvTempNumber;

    public final TextView tvTempUnit;

    /**
     * The weight trio is the last group of TextViews that bind checks, before weightCard and
     * weightLineChart.
     */
    public final TextView tvWeight;

    public final TextView tvWeightNumber;

    public final TextView tvWeightUnit;

    /**
     * Second-to-last lookup in bind; a layout missing only this card fails after 47 successful
     * lookups.
     */
    public final CardView weightCard;

    /**
     * Final lookup in bind. Once it returns non-null, bind constructs the binding with all 50
     * public fields filled.
     */
    public final LineChart weightLineChart;

    /**
     * Called only from bind, after every lookup has returned non-null, so this constructor checks
     * nothing itself. All arguments are positional and many share a type. Two swapped arguments in
     * the bind call would still compile and silently bind the wrong view. Adding a view means
     * adding a field, a parameter here, an assignment and a lookup in bind, all in matching
     * positions.
     */
    private CardBodyIndexOffBinding(ConstraintLayout rootView, LinearLayout bodyIndexValues,
                                    ConstraintLayout cardBodyIndexOff, LineChart heartLineChart, CardView heartRateCard,
                                    CardView hrvCard, LineChart hrvLineChart, ImageView imageHeartRate,
                                    ImageView imageHeartRateBackground, ImageView imageHrv, ImageView imageHrvBackground,
                                    ImageView imageSpo2, ImageView imageSpo2Background, ImageView imageStress,
                                    ImageView imageStressBackground, ImageView imageTemperature,
                                    ImageView imageTemperatureBackground, ImageView imageWeight,
                                    ImageView imageWeightBackground, LinearLayout lineHeartText,
                                    LinearLayout lineHrvText, LinearLayout lineSpo2Text, LinearLayout lineStressText,
                                    LinearLayout lineTempText, LinearLayout lineWeightText, BarChart spo2BarChart,
                                    CardView spo2Card, CardView stressCard, LineChart stressLineChart,
                                    LineChart tempLineChart, CardView temperatureCard, TextView tvHeartRate,
                                    TextView tvHeartRateNumber, TextView tvHeartUnit, TextView tvHrv,
                                    TextView tvHrvNumber, TextView tvHrvUnit, TextView tvSpo2, TextView tvSpo2Number,
                                    TextView tvSpo2Unit, TextView tvStress, TextView tvStressNumber,
                                    TextView tvStressUnit, TextView tvTemp, TextView tvTempNumber, TextView tvTempUnit,
                                    TextView tvWeight, TextView tvWeightNumber, TextView tvWeightUnit,
                                    CardView weightCard, LineChart weightLineChart) {
        // bind passes the same object for rootView and cardBodyIndexOff, so the private and public
        // root fields always agree.
        this.rootView = rootView;
        this.bodyIndexValues = bodyIndexValues;
        this.cardBodyIndexOff = cardBodyIndexOff;
        this.heartLineChart = heartLineChart;
        this.heartRateCard = heartRateCard;
        this.hrvCard = hrvCard;
        this.hrvLineChart = hrvLineChart;
        this.imageHeartRate = imageHeartRate;
        this.imageHeartRateBackground = imageHeartRateBackground;
        this.imageHrv = imageHrv;
        this.imageHrvBackground = imageHrvBackground;
        this.imageSpo2 = imageSpo2;
        this.imageSpo2Background = imageSpo2Background;
        this.imageStress = imageStress;
        this.imageStressBackground = imageStressBackground;
        this.imageTemperature = imageTemperature;
        this.imageTemperatureBackground = imageTemperatureBackground;
        this.imageWeight = imageWeight;
        this.imageWeightBackground = imageWeightBackground;
        this.lineHeartText = lineHeartText;
        this.lineHrvText = lineHrvText;
        this.lineSpo2Text = lineSpo2Text;
        this.lineStressText = lineStressText;
        this.lineTempText = lineTempText;
        this.lineWeightText = lineWeightText;
        // The one BarChart parameter. It sits among CardView and LineChart parameters, so the
        // compiler would catch it if it were moved to one of their slots.
        this.spo2BarChart = spo2BarChart;
        this.spo2Card = spo2Card;
        this.stressCard = stressCard;
        this.stressLineChart = stressLineChart;
        this.tempLineChart = tempLineChart;
        this.temperatureCard = temperatureCard;
        this.tvHeartRate = tvHeartRate;
        this.tvHeartRateNumber = tvHeartRateNumber;
        this.tvHeartUnit = tvHeartUnit;
        this.tvHrv = tvHrv;
        this.tvHrvNumber = tvHrvNumber;
        this.tvHrvUnit = tvHrvUnit;
        this.tvSpo2 = tvSpo2;
        this.tvSpo2Number = tvSpo2Number;
        this.tvSpo2Unit = tvSpo2Unit;
        this.tvStress = tvStress;
        this.tvStressNumber = tvStressNumber;
        this.tvStressUnit = tvStressUnit;
        this.tvTemp = tvTemp;
        this.tvTempNumber = tvTempNumber;
        this.tvTempUnit = tvTempUnit;
        this.tvWeight = tvWeight;
        this.tvWeightNumber = tvWeightNumber;
        this.tvWeightUnit = tvWeightUnit;
        this.weightCard = weightCard;
        // Last assignment. From here on no field changes, though the views themselves can still be
        // modified through these references.
        this.weightLineChart = weightLineChart;
    }

    /**
     * Narrows ViewBinding's View return type to ConstraintLayout, so callers can use
     * ConstraintLayout methods on the root without casting.
     */
    @Override
    public ConstraintLayout getRoot() {
        // Same object as cardBodyIndexOff, which bind produced by casting the view it was given.
        return rootView;
    }

    /**
     * Inflates with no parent and does not attach. With a null parent, the inflater cannot turn
     * the root's layout_ attributes into LayoutParams, so whoever adds the root to a container
     * supplies them then.
     */
    public static CardBodyIndexOffBinding inflate(LayoutInflater inflater) {
        // Delegates with null and false. The null parent is never dereferenced, because addView
        // runs only when attachToParent is true.
        return inflate(inflater, null, false);
    }

    /**
     * Inflates, optionally attaches, then binds. It throws the same exceptions as bind when a
     * required id or type is wrong. parent must be non-null whenever attachToParent is true, since
     * addView is called on it directly.
     */
    public static CardBodyIndexOffBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Passes parent but with attach set to false. The parent supplies LayoutParams for the
        // root, yet the call still returns the inflated root. With true, LayoutInflater would
        // return the parent, and bind would then receive the wrong view.
        View root = inflater.inflate(AppResources.layout.card_body_index_off, parent, false);
        // Attachment is done by hand so that root always names the inflated view, whichever way
        // this flag is set.
        if (attachToParent) {
            // Appends root as the last child of parent, using the LayoutParams that parent
            // generated during inflation.
            parent.addView(root);
        }
        // Binding runs after any attachment. If bind throws, the inflated root has already been
        // added to parent and stays there.
        return bind(root);
    }

    /**
     * Accepts a ConstraintLayout whose descendants carry the 49 required ids with matching view
     * classes. Each call builds a new binding, so binding one root twice gives two objects over
     * the same views. It throws NullPointerException naming the first missing id, or
     * ClassCastException when a view's class does not match.
     */
    public static CardBodyIndexOffBinding bind(View rootView) {
        // Holds the id of the current lookup. When a null check fails, control drops out of every
        // nested block with viewId still set to that id, which the final lines turn into a
        // resource name.
        int viewId;
        viewId = AppResources.id.body_index_values;
        // findChildViewById searches rootView's descendants, not rootView itself, and returns null
        // when none has the id. If rootView is not a ViewGroup, it returns null at once, so this
        // first check fails and the error names body_index_values.
        LinearLayout bodyIndexValues = ViewBindings.findChildViewById(rootView, viewId);
        if (bodyIndexValues != null) {
            // The root is taken by cast, not by lookup, since findChildViewById never matches the
            // root itself. A root of another class throws ClassCastException here, after
            // bodyIndexValues has already been found.
            ConstraintLayout cardBodyIndexOff = (ConstraintLayout) rootView;

            viewId = AppResources.id.heart_line_chart;
            LineChart heartLineChart = ViewBindings.findChildViewById(rootView, viewId);
            // Every later step has the same shape: set viewId, look the view up, then nest the
            // rest inside a null check. A null at any depth skips all deeper blocks and falls
            // through to the throw at the end.
            if (heartLineChart != null) {
                viewId = AppResources.id.heart_rate_card;
                CardView heartRateCard = ViewBindings.findChildViewById(rootView, viewId);
                if (heartRateCard != null) {
                    viewId = AppResources.id.hrv_card;
                    CardView hrvCard = ViewBindings.findChildViewById(rootView, viewId);
                    // A layout missing several ids fails here only if heart_line_chart and
                    // heart_rate_card were both found. Only the earliest missing id in this order
                    // is ever reported.
                    if (hrvCard != null) {
                        viewId = AppResources.id.hrv_line_chart;
                        LineChart hrvLineChart = ViewBindings.findChildViewById(rootView, viewId);
                        if (hrvLineChart != null) {
                            viewId = AppResources.id.image_heart_rate;
                            ImageView imageHeartRate = ViewBindings.findChildViewById(rootView, viewId);
                            if (imageHeartRate != null) {
                                viewId = AppResources.id.image_heart_rate_background;
                                ImageView imageHeartRateBackground = ViewBindings.findChildViewById(rootView, viewId);
                                // Example: if image_heart_rate_background is absent, the first six
                                // lookups succeed, this check fails with viewId equal to
                                // AppResources.id.image_heart_rate_background, and bind throws
                                // naming that id. The remaining 42 lookups never run.
                                if (imageHeartRateBackground != null) {
                                    viewId = AppResources.id.image_hrv;
                                    ImageView imageHrv = ViewBindings.findChildViewById(rootView, viewId);
                                    if (imageHrv != null) {
                                        viewId = AppResources.id.image_hrv_background;
                                        ImageView imageHrvBackground = ViewBindings.findChildViewById(rootView, viewId);
                                        if (imageHrvBackground != null) {
                                            viewId = AppResources.id.image_spo2;
                                            ImageView imageSpo2 = ViewBindings.findChildViewById(rootView, viewId);
                                            // Halfway through the twelve image lookups. Each image
                                            // id is checked just before its background id, in
                                            // field order.
                                            if (imageSpo2 != null) {
                                                viewId = AppResources.id.image_spo2_background;
                                                ImageView imageSpo2Background = ViewBindings.findChildViewById(rootView, viewId);
                                                if (imageSpo2Background != null) {
                                                    viewId = AppResources.id.image_stress;
                                                    ImageView imageStress = ViewBindings.findChildViewById(rootView, viewId);
                                                    if (imageStress != null) {
                                                        viewId = AppResources.id.image_stress_background;
                                                        ImageView imageStressBackground = ViewBindings.findChildViewById(rootView, viewId);
                                                        if (imageStressBackground != null) {
                                                            viewId = AppResources.id.image_temperature;
                                                            ImageView imageTemperature = ViewBindings.findChildViewById(rootView, viewId);
                                                            if (imageTemperature != null) {
                                                                viewId = AppResources.id.image_temperature_background;
                                                                ImageView imageTemperatureBackground = ViewBindings.findChildViewById(rootView, viewId);
                                                                if (imageTemperatureBackground != null) {
                                                                    viewId = AppResources.id.image_weight;
                                                                    ImageView imageWeight = ViewBindings.findChildViewById(rootView, viewId);
                                                                    if (imageWeight != null) {
                                                                        viewId = AppResources.id.image_weight_background;
                                                                        ImageView imageWeightBackground = ViewBindings.findChildViewById(rootView, viewId);
                                                                        // Last of the twelve image checks. Passing it means
                                                                        // every image and background id is present and
                                                                        // really is an ImageView.
                                                                        if (imageWeightBackground != null) {
                                                                            viewId = AppResources.id.line_heart_text;
                                                                            LinearLayout lineHeartText = ViewBindings.findChildViewById(rootView, viewId);
                                                                            // The six row lookups follow. Each must resolve to a
                                                                            // LinearLayout, or the assignment throws
                                                                            // ClassCastException before the null check is
                                                                            // reached.
                                                                            if (lineHeartText != null) {
                                                                                viewId = AppResources.id.line_hrv_text;
                                                                                LinearLayout lineHrvText = ViewBindings.findChildViewById(rootView, viewId);
                                                                                if (lineHrvText != null) {
                                                                                    viewId = AppResources.id.line_spo2_text;
                                                                                    LinearLayout lineSpo2Text = ViewBindings.findChildViewById(rootView, viewId);
                                                                                    if (lineSpo2Text != null) {
                                                                                        viewId = AppResources.id.line_stress_text;
                                                                                        LinearLayout lineStressText = ViewBindings.findChildViewById(rootView, viewId);
                                                                                        if (lineStressText != null) {
                                                                                            viewId = AppResources.id.line_temp_text;
                                                                                            LinearLayout lineTempText = ViewBindings.findChildViewById(rootView, viewId);
                                                                                            if (lineTempText != null) {
                                                                                                viewId = AppResources.id.line_weight_text;
                                                                                                LinearLayout lineWeightText = ViewBindings.findChildViewById(rootView, viewId);
                                                                                                // All six rows found; next come the charts and
                                                                                                // cards, interleaved in field order rather than
                                                                                                // grouped by set.
                                                                                                if (lineWeightText != null) {
                                                                                                    viewId = AppResources.id.spo2_bar_chart;
                                                                                                    BarChart spo2BarChart = ViewBindings.findChildViewById(rootView, viewId);
                                                                                                    // spo2_bar_chart must be a BarChart. Because the
                                                                                                    // cast comes from the generic return type, a
                                                                                                    // LineChart with this id would throw
                                                                                                    // ClassCastException at the assignment instead of
                                                                                                    // reaching this null check.
                                                                                                    if (spo2BarChart != null) {
                                                                                                        viewId = AppResources.id.spo2_card;
                                                                                                        CardView spo2Card = ViewBindings.findChildViewById(rootView, viewId);
                                                                                                        if (spo2Card != null) {
                                                                                                            viewId = AppResources.id.stress_card;
                                                                                                            CardView stressCard = ViewBindings.findChildViewById(rootView, viewId);
                                                                                                            if (stressCard != null) {
                                                                                                                viewId = AppResources.id.stress_line_chart;
                                                                                                                LineChart stressLineChart = ViewBindings.findChildViewById(rootView, viewId);
                                                                                                                if (stressLineChart != null) {
                                                                                                                    viewId = AppResources.id.temp_line_chart;
                                                                                                                    LineChart tempLineChart = ViewBindings.findChildViewById(rootView, viewId);
                                                                                                                    // tempLineChart is checked before temperatureCard
                                                                                                                    // because the lookups follow field order, where
                                                                                                                    // tempL sorts before tempe.
                                                                                                                    if (tempLineChart != null) {
                                                                                                                        viewId = AppResources.id.temperature_card;
                                                                                                                        CardView temperatureCard = ViewBindings.findChildViewById(rootView, viewId);
                                                                                                                        // Last card check. The eighteen TextView lookups
                                                                                                                        // follow, three per set, with the bare, Number and
                                                                                                                        // Unit TextView checked in that order.
                                                                                                                        if (temperatureCard != null) {
                                                                                                                            viewId = AppResources.id.tv_heart_rate;
                                                                                                                            TextView tvHeartRate = ViewBindings.findChildViewById(rootView, viewId);
                                                                                                                            if (tvHeartRate != null) {
                                                                                                                                viewId = AppResources.id.tv_heart_rate_number;
                                                                                                                                TextView tvHeartRateNumber = ViewBindings.findChildViewById(rootView, viewId);
                                                                                                                                if (tvHeartRateNumber != null) {
                                                                                                                                    viewId = AppResources.id.tv_heart_unit;
                                                                                                                                    TextView tvHeartUnit = ViewBindings.findChildViewById(rootView, viewId);
                                                                                                                                    // First trio complete. Note that the heart set's
                                                                                                                                    // third id is tv_heart_unit, so a layout that
                                                                                                                                    // renames it to match the other heart ids fails
                                                                                                                                    // here.
                                                                                                                                    if (tvHeartUnit != null) {
                                                                                                                                        viewId = AppResources.id.tv_hrv;
                                                                                                                                        TextView tvHrv = ViewBindings.findChildViewById(rootView, viewId);
                                                                                                                                        if (tvHrv != null) {
                                                                                                                                            viewId = AppResources.id.tv_hrv_number;
                                                                                                                                            TextView tvHrvNumber = ViewBindings.findChildViewById(rootView, viewId);
                                                                                                                                            if (tvHrvNumber != null) {
                                                                                                                                                viewId = AppResources.id.tv_hrv_unit;
                                                                                                                                                TextView tvHrvUnit = ViewBindings.findChildViewById(rootView, viewId);
                                                                                                                                                // A missing tv_hrv_unit fails here, after 36
                                                                                                                                                // successful lookups, and the message names
                                                                                                                                                // tv_hrv_unit.
                                                                                                                                                if (tvHrvUnit != null) {
                                                                                                                                                    viewId = AppResources.id.tv_spo2;
                                                                                                                                                    TextView tvSpo2 = ViewBindings.findChildViewById(rootView, viewId);
                                                                                                                                                    if (tvSpo2 != null) {
                                                                                                                                                        viewId = AppResources.id.tv_spo2_number;
                                                                                                                                                        TextView tvSpo2Number = ViewBindings.findChildViewById(rootView, viewId);
                                                                                                                                                        if (tvSpo2Number != null) {
                                                                                                                                                            viewId = AppResources.id.tv_spo2_unit;
                                                                                                                                                            TextView tvSpo2Unit = ViewBindings.findChildViewById(rootView, viewId);
                                                                                                                                                            // Spo2 trio complete; the stress, temp and weight
                                                                                                                                                            // trios remain, each checked the same way.
                                                                                                                                                            if (tvSpo2Unit != null) {
                                                                                                                                                                viewId = AppResources.id.tv_stress;
                                                                                                                                                                TextView tvStress = ViewBindings.findChildViewById(rootView, viewId);
                                                                                                                                                                if (tvStress != null) {
                                                                                                                                                                    viewId = AppResources.id.tv_stress_number;
                                                                                                                                                                    TextView tvStressNumber = ViewBindings.findChildViewById(rootView, viewId);
                                                                                                                                                                    if (tvStressNumber != null) {
                                                                                                                                                                        viewId = AppResources.id.tv_stress_unit;
                                                                                                                                                                        TextView tvStressUnit = ViewBindings.findChildViewById(rootView, viewId);
                                                                                                                                                                        if (tvStressUnit != null) {
                                                                                                                                                                            viewId = AppResources.id.tv_temp;
                                                                                                                                                                            TextView tvTemp = ViewBindings.findChildViewById(rootView, viewId);
                                                                                                                                                                            if (tvTemp != null) {
                                                                                                                                                                                viewId = AppResources.id.tv_temp_number;
                                                                                                                                                                                TextView tvTempNumber = ViewBindings.findChildViewById(rootView, viewId);
                                                                                                                                                                                if (tvTempNumber != null) {
                                                                                                                                                                                    viewId = AppResources.id.tv_temp_unit;
                                                                                                                                                                                    TextView tvTempUnit = ViewBindings.findChildViewById(rootView, viewId);
                                                                                                                                                                                    // The temp trio ends here; all three temp TextView
                                                                                                                                                                                    // ids carry the short stem, unlike temperature_card.
                                                                                                                                                                                    if (tvTempUnit != null) {
                                                                                                                                                                                        viewId = AppResources.id.tv_weight;
                                                                                                                                                                                        TextView tvWeight = ViewBindings.findChildViewById(rootView, viewId);
                                                                                                                                                                                        if (tvWeight != null) {
                                                                                                                                                                                            viewId = AppResources.id.tv_weight_number;
                                                                                                                                                                                            TextView tvWeightNumber = ViewBindings.findChildViewById(rootView, viewId);
                                                                                                                                                                                            if (tvWeightNumber != null) {
                                                                                                                                                                                                viewId = AppResources.id.tv_weight_unit;
                                                                                                                                                                                                TextView tvWeightUnit = ViewBindings.findChildViewById(rootView, viewId);
                                                                                                                                                                                                // Last TextView check. Only weight_card and
                                                                                                                                                                                                // weight_line_chart remain before construction.
                                                                                                                                                                                                if (tvWeightUnit != null) {
                                                                                                                                                                                                    viewId = AppResources.id.weight_card;
                                                                                                                                                                                                    CardView weightCard = ViewBindings.findChildViewById(rootView, viewId);
                                                                                                                                                                                                    if (weightCard != null) {
                                                                                                                                                                                                        viewId = AppResources.id.weight_line_chart;
                                                                                                                                                                                                        LineChart weightLineChart = ViewBindings.findChildViewById(rootView, viewId);
                                                                                                                                                                                                        // The only path to the constructor. Reaching it
                                                                                                                                                                                                        // means all 49 lookups returned non-null and every
                                                                                                                                                                                                        // cast succeeded.
                                                                                                                                                                                                        if (weightLineChart != null) {
                                                                                                                                                                                                            // Casts rootView a second time, for the private root
                                                                                                                                                                                                            // field. The same cast already succeeded for
                                                                                                                                                                                                            // cardBodyIndexOff, so it cannot fail here.
                                                                                                                                                                                                            // Arguments follow the constructor's parameter order
                                                                                                                                                                                                            // exactly.
                                                                                                                                                                                                            return new CardBodyIndexOffBinding((ConstraintLayout) rootView, bodyIndexValues,
                                                                                                                                                                                                                    cardBodyIndexOff, heartLineChart, heartRateCard, hrvCard, hrvLineChart,
                                                                                                                                                                                                                    imageHeartRate, imageHeartRateBackground, imageHrv, imageHrvBackground,
                                                                                                                                                                                                                    imageSpo2, imageSpo2Background, imageStress, imageStressBackground,
                                                                                                                                                                                                                    imageTemperature, imageTemperatureBackground, imageWeight, imageWeightBackground,
                                                                                                                                                                                                                    lineHeartText, lineHrvText, lineSpo2Text, lineStressText, lineTempText,
                                                                                                                                                                                                                    lineWeightText, spo2BarChart, spo2Card, stressCard, stressLineChart,
                                                                                                                                                                                                                    tempLineChart, temperatureCard, tvHeartRate, tvHeartRateNumber,
                                                                                                                                                                                                                    tvHeartUnit, tvHrv, tvHrvNumber, tvHrvUnit, tvSpo2, tvSpo2Number,
                                                                                                                                                                                                                    tvSpo2Unit, tvStress, tvStressNumber, tvStressUnit, tvTemp, tvTempNumber,
                                                                                                                                                                                                                    tvTempUnit, tvWeight, tvWeightNumber, tvWeightUnit, weightCard,
                                                                                                                                                                                                                    weightLineChart);
                                                                                                                                                                                                        }
                                                                                                                                                                                                    }
                                                                                                                                                                                                }
                                                                                                                                                                                            }
                                                                                                                                                                                        }
                                                                                                                                                                                    }
                                                                                                                                                                                }
                                                                                                                                                                            }
                                                                                                                                                                        }
                                                                                                                                                                    }
                                                                                                                                                                }
                                                                                                                                                            }
                                                                                                                                                        }
                                                                                                                                                    }
                                                                                                                                                }
                                                                                                                                            }
                                                                                                                                        }
                                                                                                                                    }
                                                                                                                                }
                                                                                                                            }
                                                                                                                        }
                                                                                                                    }
                                                                                                                }
                                                                                                            }
                                                                                                        }
                                                                                                    }
                                                                                                }
                                                                                            }
                                                                                        }
                                                                                    }
                                                                                }
                                                                            }
                                                                        }
                                                                    }
                                                                }
                                                            }
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached only after a null check failed, with viewId still holding the failed id.
        // getResourceName returns the package:type/entry form, so a missing weight_card gives
        // "Missing required view with ID: <package>:id/weight_card".
        String missingId = rootView.getResources().getResourceName(viewId);
        // bind throws rather than returning null, so callers never receive a partly bound object;
        // inflate passes this exception through unchanged.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
