/*
 * Turns the activity_hrv layout into a holder of typed views. Inflate builds the view tree from
 * that layout, and bind walks it once, looking up each required child by id and storing it in a
 * public final field. Both inflate overloads end in bind, so lookup and failure follow one rule
 * whichever way a caller enters. An absent child stops construction with a NullPointerException
 * naming the first missing id, so every view a returned binding looked up is non-null. The
 * fixed_marker child is stored not as a raw view but as the result of MarkerHeartRateBinding.bind.
 */
package com.calveza.wearsense.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.github.mikephil.charting.charts.LineChart;
import com.calveza.wearsense.app.AppResources;

public final class ActivityHrvBinding implements ViewBinding {
  /**
   * The very view passed to bind, cast to RelativeLayout there, rather than one of its children.
   */
  private final RelativeLayout rootView;

  public final ImageView backgroundImage;

  public final View barLeft;

  public final View barRight;

  public final FrameLayout containerChart;

  /**
   * Holds what MarkerHeartRateBinding.bind returned for the view found under fixed_marker, not
   * that view itself.
   */
  public final MarkerHeartRateBinding fixedMarker;

  public final RelativeLayout fragmentHeartRate;

  public final FrameLayout frameMarker;

  public final ImageView imageAverage;

  public final ImageView imageEnterRate;

  public final ImageView imageRage;

  public final FrameLayout indicatorContainer;

  public final LinearLayout indicatorContent;

  public final ImageView ivArrow;

  public final LineChart lineChart;

  public final LinearLayout lineChart2;

  public final RelativeLayout lineChart3;

  public final RelativeLayout lineRange;

  public final LinearLayout llBar;

  public final LinearLayout llIndicator;

  public final RelativeLayout relUnderstand;

  public final TextView tvAverage;

  public final TextView tvBottomTips;

  public final TextView tvHrvSleepTips;

  public final TextView tvNoData;

  public final TextView tvRange;

  public final TextView tvStatus;

  public final TextView tvUnderstand;

  /**
   * Private, so bind is the only way to get an instance; this only stores references and checks
   * nothing, relying on bind to have rejected every null lookup first.
   */
  private ActivityHrvBinding(RelativeLayout rootView, ImageView backgroundImage, View barLeft,
      View barRight, FrameLayout containerChart, MarkerHeartRateBinding fixedMarker,
      RelativeLayout fragmentHeartRate, FrameLayout frameMarker, ImageView imageAverage,
      ImageView imageEnterRate, ImageView imageRage, FrameLayout indicatorContainer,
      LinearLayout indicatorContent, ImageView ivArrow, LineChart lineChart,
      LinearLayout lineChart2, RelativeLayout lineChart3, RelativeLayout lineRange,
      LinearLayout llBar, LinearLayout llIndicator, RelativeLayout relUnderstand,
      TextView tvAverage, TextView tvBottomTips, TextView tvHrvSleepTips, TextView tvNoData,
      TextView tvRange, TextView tvStatus, TextView tvUnderstand) {
    this.rootView = rootView;
    this.backgroundImage = backgroundImage;
    this.barLeft = barLeft;
    this.barRight = barRight;
    this.containerChart = containerChart;
    this.fixedMarker = fixedMarker;
    this.fragmentHeartRate = fragmentHeartRate;
    this.frameMarker = frameMarker;
    this.imageAverage = imageAverage;
    this.imageEnterRate = imageEnterRate;
    this.imageRage = imageRage;
    this.indicatorContainer = indicatorContainer;
    this.indicatorContent = indicatorContent;
    this.ivArrow = ivArrow;
    this.lineChart = lineChart;
    this.lineChart2 = lineChart2;
    this.lineChart3 = lineChart3;
    this.lineRange = lineRange;
    this.llBar = llBar;
    this.llIndicator = llIndicator;
    this.relUnderstand = relUnderstand;
    this.tvAverage = tvAverage;
    this.tvBottomTips = tvBottomTips;
    this.tvHrvSleepTips = tvHrvSleepTips;
    this.tvNoData = tvNoData;
    this.tvRange = tvRange;
    this.tvStatus = tvStatus;
    this.tvUnderstand = tvUnderstand;
  }

  @Override
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * With a null parent the inflater has no container to take layout params from, and the root is
   * attached nowhere.
   */
  public static ActivityHrvBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Parent must be non-null when attachToParent is true, because parent.addView is then called on
   * it; with false, parent may be null and is only handed to the inflater.
   */
  public static ActivityHrvBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    // Passing false makes the inflater return the layout's own root rather than the parent, so
    // bind always receives this layout; any attachment happens just below instead.
    View root = inflater.inflate(AppResources.layout.activity_hrv, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * The ids are checked in field order, and only the first one not found is reported. For example,
   * if tv_no_data is absent but every earlier id is present, id holds AppResources.id.tv_no_data
   * when the block is left, and tv_range, tv_status and tv_understand are never looked up.
   */
  public static ActivityHrvBinding bind(View rootView) {
    // A missing view breaks out of the block with its id left in id.
    int id;
    missingId: {
      id = AppResources.id.backgroundImage;
      ImageView backgroundImage = ViewBindings.findChildViewById(rootView, id);
      if (backgroundImage == null) {
        break missingId;
      }

      id = AppResources.id.bar_left;
      View barLeft = ViewBindings.findChildViewById(rootView, id);
      if (barLeft == null) {
        break missingId;
      }

      id = AppResources.id.bar_right;
      View barRight = ViewBindings.findChildViewById(rootView, id);
      if (barRight == null) {
        break missingId;
      }

      id = AppResources.id.container_chart;
      FrameLayout containerChart = ViewBindings.findChildViewById(rootView, id);
      if (containerChart == null) {
        break missingId;
      }

      id = AppResources.id.fixed_marker;
      View fixedMarker = ViewBindings.findChildViewById(rootView, id);
      if (fixedMarker == null) {
        break missingId;
      }
      // Fixed_marker is null-checked as a plain View like the others, and only then passed on; a
      // null from the lookup never reaches MarkerHeartRateBinding.bind.
      MarkerHeartRateBinding binding_fixedMarker = MarkerHeartRateBinding.bind(fixedMarker);

      id = AppResources.id.fragment_heart_rate;
      RelativeLayout fragmentHeartRate = ViewBindings.findChildViewById(rootView, id);
      if (fragmentHeartRate == null) {
        break missingId;
      }

      id = AppResources.id.frame_marker;
      FrameLayout frameMarker = ViewBindings.findChildViewById(rootView, id);
      if (frameMarker == null) {
        break missingId;
      }

      id = AppResources.id.image_average;
      ImageView imageAverage = ViewBindings.findChildViewById(rootView, id);
      if (imageAverage == null) {
        break missingId;
      }

      id = AppResources.id.image_enter_rate;
      ImageView imageEnterRate = ViewBindings.findChildViewById(rootView, id);
      if (imageEnterRate == null) {
        break missingId;
      }

      id = AppResources.id.image_rage;
      ImageView imageRage = ViewBindings.findChildViewById(rootView, id);
      if (imageRage == null) {
        break missingId;
      }

      id = AppResources.id.indicator_container;
      FrameLayout indicatorContainer = ViewBindings.findChildViewById(rootView, id);
      if (indicatorContainer == null) {
        break missingId;
      }

      id = AppResources.id.indicator_content;
      LinearLayout indicatorContent = ViewBindings.findChildViewById(rootView, id);
      if (indicatorContent == null) {
        break missingId;
      }

      id = AppResources.id.iv_arrow;
      ImageView ivArrow = ViewBindings.findChildViewById(rootView, id);
      if (ivArrow == null) {
        break missingId;
      }

      id = AppResources.id.lineChart;
      // If the view under this id is not a LineChart, the assignment fails with a
      // ClassCastException rather than the missing-view exception below.
      LineChart lineChart = ViewBindings.findChildViewById(rootView, id);
      if (lineChart == null) {
        break missingId;
      }

      id = AppResources.id.line_Chart2;
      LinearLayout lineChart2 = ViewBindings.findChildViewById(rootView, id);
      if (lineChart2 == null) {
        break missingId;
      }

      id = AppResources.id.line_Chart3;
      RelativeLayout lineChart3 = ViewBindings.findChildViewById(rootView, id);
      if (lineChart3 == null) {
        break missingId;
      }

      id = AppResources.id.line_range;
      RelativeLayout lineRange = ViewBindings.findChildViewById(rootView, id);
      if (lineRange == null) {
        break missingId;
      }

      id = AppResources.id.ll_bar;
      LinearLayout llBar = ViewBindings.findChildViewById(rootView, id);
      if (llBar == null) {
        break missingId;
      }

      id = AppResources.id.ll_indicator;
      LinearLayout llIndicator = ViewBindings.findChildViewById(rootView, id);
      if (llIndicator == null) {
        break missingId;
      }

      id = AppResources.id.rel_understand;
      RelativeLayout relUnderstand = ViewBindings.findChildViewById(rootView, id);
      if (relUnderstand == null) {
        break missingId;
      }

      id = AppResources.id.tv_average;
      TextView tvAverage = ViewBindings.findChildViewById(rootView, id);
      if (tvAverage == null) {
        break missingId;
      }

      id = AppResources.id.tv_bottom_tips;
      TextView tvBottomTips = ViewBindings.findChildViewById(rootView, id);
      if (tvBottomTips == null) {
        break missingId;
      }

      id = AppResources.id.tv_hrv_sleep_tips;
      TextView tvHrvSleepTips = ViewBindings.findChildViewById(rootView, id);
      if (tvHrvSleepTips == null) {
        break missingId;
      }

      id = AppResources.id.tv_no_data;
      TextView tvNoData = ViewBindings.findChildViewById(rootView, id);
      if (tvNoData == null) {
        break missingId;
      }

      id = AppResources.id.tv_range;
      TextView tvRange = ViewBindings.findChildViewById(rootView, id);
      if (tvRange == null) {
        break missingId;
      }

      id = AppResources.id.tv_status;
      TextView tvStatus = ViewBindings.findChildViewById(rootView, id);
      if (tvStatus == null) {
        break missingId;
      }

      id = AppResources.id.tv_understand;
      TextView tvUnderstand = ViewBindings.findChildViewById(rootView, id);
      if (tvUnderstand == null) {
        break missingId;
      }

      // Reached only when every lookup returned non-null; the cast throws ClassCastException if
      // the root given to bind is not a RelativeLayout.
      return new ActivityHrvBinding((RelativeLayout) rootView, backgroundImage, barLeft, barRight,
          containerChart, binding_fixedMarker, fragmentHeartRate, frameMarker, imageAverage,
          imageEnterRate, imageRage, indicatorContainer, indicatorContent, ivArrow, lineChart,
          lineChart2, lineChart3, lineRange, llBar, llIndicator, relUnderstand, tvAverage,
          tvBottomTips, tvHrvSleepTips, tvNoData, tvRange, tvStatus, tvUnderstand);
    }
    // getResourceName turns the numeric id into its package:type/entry name, so the message names
    // the absent view instead of showing a bare number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
