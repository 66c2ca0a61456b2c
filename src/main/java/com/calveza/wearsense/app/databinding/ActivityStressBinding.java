/*
 * Gives typed, final references to the stress screen's views that it names, so an activity reads
 * them as fields instead of looking each one up by id. The inflate overloads build the tree from
 * R.layout.activity_stress and hand its root to bind. bind finds each required child in a fixed
 * order and wraps the included marker in its own MarkerStressBinding. Only then does it call the
 * private constructor. If any lookup comes back null, bind stops at that id and throws, so a
 * binding object exists only when every field it holds is non-null.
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

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.github.mikephil.charting.charts.LineChart;
import com.calveza.wearsense.app.R;
import com.calveza.wearsense.app.ui.view.StressPieChart;

public final class ActivityStressBinding implements ViewBinding {
  /**
   * Root of the inflated tree. bind casts the view it is given to RelativeLayout, so a layout
   * whose root is another type fails with ClassCastException, and only after every child lookup
   * has already succeeded.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView backgroundImage;

  @NonNull
  public final FrameLayout containerChart;

  @NonNull
  public final FrameLayout containerStressData;

  /**
   * Holds the binding of the included marker layout, not a raw View. Its inner views are reached
   * through this object rather than through separate fields here.
   */
  @NonNull
  public final MarkerStressBinding fixedMarker;

  @NonNull
  public final RelativeLayout fragmentHeartRate;

  @NonNull
  public final FrameLayout frameMarker;

  @NonNull
  public final ImageView imageEnterRate;

  @NonNull
  public final ImageView imageNoDataStress;

  @NonNull
  public final ImageView imageRage;

  /**
   * MPAndroidChart chart found by R.id.lineChart. The similarly named lineChart2 below is a
   * RelativeLayout, not a chart.
   */
  @NonNull
  public final LineChart lineChart;

  @NonNull
  public final RelativeLayout lineChart2;

  @NonNull
  public final RelativeLayout lineRange;

  @NonNull
  public final LinearLayout lineTypes;

  @NonNull
  public final RelativeLayout relUnderstand;

  @NonNull
  public final StressPieChart stressPieChart;

  @NonNull
  public final TextView tvHigherPercent;

  @NonNull
  public final TextView tvMediumPercent;

  @NonNull
  public final TextView tvNoData;

  @NonNull
  public final TextView tvNormalPercent;

  @NonNull
  public final TextView tvRelaxPercent;

  @NonNull
  public final TextView tvStressTips;

  @NonNull
  public final TextView tvUnderstand;

  @NonNull
  public final View view1;

  @NonNull
  public final View view2;

  @NonNull
  public final View view3;

  @NonNull
  public final View view4;

  /**
   * Private, so instances come only from bind, after each argument has been found non-null. It
   * only stores the references and checks nothing itself.
   */
  private ActivityStressBinding(@NonNull RelativeLayout rootView, @NonNull ImageView backgroundImage,
      @NonNull FrameLayout containerChart, @NonNull FrameLayout containerStressData,
      @NonNull MarkerStressBinding fixedMarker, @NonNull RelativeLayout fragmentHeartRate,
      @NonNull FrameLayout frameMarker, @NonNull ImageView imageEnterRate,
      @NonNull ImageView imageNoDataStress, @NonNull ImageView imageRage,
      @NonNull LineChart lineChart, @NonNull RelativeLayout lineChart2,
      @NonNull RelativeLayout lineRange, @NonNull LinearLayout lineTypes,
      @NonNull RelativeLayout relUnderstand, @NonNull StressPieChart stressPieChart,
      @NonNull TextView tvHigherPercent, @NonNull TextView tvMediumPercent,
      @NonNull TextView tvNoData, @NonNull TextView tvNormalPercent,
      @NonNull TextView tvRelaxPercent, @NonNull TextView tvStressTips,
      @NonNull TextView tvUnderstand, @NonNull View view1, @NonNull View view2,
      @NonNull View view3, @NonNull View view4) {
    this.rootView = rootView;
    this.backgroundImage = backgroundImage;
    this.containerChart = containerChart;
    this.containerStressData = containerStressData;
    this.fixedMarker = fixedMarker;
    this.fragmentHeartRate = fragmentHeartRate;
    this.frameMarker = frameMarker;
    this.imageEnterRate = imageEnterRate;
    this.imageNoDataStress = imageNoDataStress;
    this.imageRage = imageRage;
    this.lineChart = lineChart;
    this.lineChart2 = lineChart2;
    this.lineRange = lineRange;
    this.lineTypes = lineTypes;
    this.relUnderstand = relUnderstand;
    this.stressPieChart = stressPieChart;
    this.tvHigherPercent = tvHigherPercent;
    this.tvMediumPercent = tvMediumPercent;
    this.tvNoData = tvNoData;
    this.tvNormalPercent = tvNormalPercent;
    this.tvRelaxPercent = tvRelaxPercent;
    this.tvStressTips = tvStressTips;
    this.tvUnderstand = tvUnderstand;
    this.view1 = view1;
    this.view2 = view2;
    this.view3 = view3;
    this.view4 = view4;
  }

  /**
   * Returns the same view that was passed to bind, which is the one to put on screen, for example
   * with setContentView.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * No parent and no attaching, so the root gets no layout params from a parent at inflation time.
   */
  @NonNull
  public static ActivityStressBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * A caller passing attachToParent as true must also pass a non-null parent, because that parent
   * receives the addView call.
   */
  @NonNull
  public static ActivityStressBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent while giving false for attaching lets the parent shape the root's layout
    // params. The attaching is left to the explicit addView below, so the root is added at most
    // once.
    View root = inflater.inflate(R.layout.activity_stress, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after any attaching, so if an id is missing the exception is thrown with the root
    // already inside the parent.
    return bind(root);
  }

  /**
   * Accepts any view already inflated from this layout. The lookups search beneath rootView, not
   * rootView itself.
   */
  @NonNull
  public static ActivityStressBinding bind(@NonNull View rootView) {
    // Holds the id currently being looked up. After a break it is the first id that was not found,
    // and the error message below is built from it.
    int id;
    // Labelled block: each null check breaks out to the throw after it, and reaching the return
    // inside means every lookup succeeded. Because the lookups run in a fixed order, when several
    // views are missing only the first one in this order is reported.
    missingId: {
      id = R.id.backgroundImage;
      ImageView backgroundImage = ViewBindings.findChildViewById(rootView, id);
      if (backgroundImage == null) {
        break missingId;
      }

      id = R.id.container_chart;
      FrameLayout containerChart = ViewBindings.findChildViewById(rootView, id);
      if (containerChart == null) {
        break missingId;
      }

      id = R.id.container_stress_data;
      FrameLayout containerStressData = ViewBindings.findChildViewById(rootView, id);
      if (containerStressData == null) {
        break missingId;
      }

      id = R.id.fixed_marker;
      View fixedMarker = ViewBindings.findChildViewById(rootView, id);
      if (fixedMarker == null) {
        break missingId;
      }
      // The include is wrapped as soon as it is found. The constructor takes this
      // MarkerStressBinding rather than the fixedMarker view.
      MarkerStressBinding binding_fixedMarker = MarkerStressBinding.bind(fixedMarker);

      id = R.id.fragment_heart_rate;
      RelativeLayout fragmentHeartRate = ViewBindings.findChildViewById(rootView, id);
      if (fragmentHeartRate == null) {
        break missingId;
      }

      id = R.id.frame_marker;
      FrameLayout frameMarker = ViewBindings.findChildViewById(rootView, id);
      if (frameMarker == null) {
        break missingId;
      }

      id = R.id.image_enter_rate;
      ImageView imageEnterRate = ViewBindings.findChildViewById(rootView, id);
      if (imageEnterRate == null) {
        break missingId;
      }

      id = R.id.image_no_data_stress;
      ImageView imageNoDataStress = ViewBindings.findChildViewById(rootView, id);
      if (imageNoDataStress == null) {
        break missingId;
      }

      id = R.id.image_rage;
      ImageView imageRage = ViewBindings.findChildViewById(rootView, id);
      if (imageRage == null) {
        break missingId;
      }

      id = R.id.lineChart;
      LineChart lineChart = ViewBindings.findChildViewById(rootView, id);
      if (lineChart == null) {
        break missingId;
      }

      id = R.id.line_Chart2;
      RelativeLayout lineChart2 = ViewBindings.findChildViewById(rootView, id);
      if (lineChart2 == null) {
        break missingId;
      }

      id = R.id.line_range;
      RelativeLayout lineRange = ViewBindings.findChildViewById(rootView, id);
      if (lineRange == null) {
        break missingId;
      }

      id = R.id.line_types;
      LinearLayout lineTypes = ViewBindings.findChildViewById(rootView, id);
      if (lineTypes == null) {
        break missingId;
      }

      id = R.id.rel_understand;
      RelativeLayout relUnderstand = ViewBindings.findChildViewById(rootView, id);
      if (relUnderstand == null) {
        break missingId;
      }

      id = R.id.stress_pie_chart;
      StressPieChart stressPieChart = ViewBindings.findChildViewById(rootView, id);
      if (stressPieChart == null) {
        break missingId;
      }

      id = R.id.tv_higher_percent;
      TextView tvHigherPercent = ViewBindings.findChildViewById(rootView, id);
      if (tvHigherPercent == null) {
        break missingId;
      }

      id = R.id.tv_medium_percent;
      TextView tvMediumPercent = ViewBindings.findChildViewById(rootView, id);
      if (tvMediumPercent == null) {
        break missingId;
      }

      id = R.id.tv_no_data;
      TextView tvNoData = ViewBindings.findChildViewById(rootView, id);
      if (tvNoData == null) {
        break missingId;
      }

      id = R.id.tv_normal_percent;
      TextView tvNormalPercent = ViewBindings.findChildViewById(rootView, id);
      if (tvNormalPercent == null) {
        break missingId;
      }

      id = R.id.tv_relax_percent;
      TextView tvRelaxPercent = ViewBindings.findChildViewById(rootView, id);
      if (tvRelaxPercent == null) {
        break missingId;
      }

      id = R.id.tv_stress_tips;
      TextView tvStressTips = ViewBindings.findChildViewById(rootView, id);
      if (tvStressTips == null) {
        break missingId;
      }

      id = R.id.tv_understand;
      TextView tvUnderstand = ViewBindings.findChildViewById(rootView, id);
      if (tvUnderstand == null) {
        break missingId;
      }

      id = R.id.view_1;
      View view1 = ViewBindings.findChildViewById(rootView, id);
      if (view1 == null) {
        break missingId;
      }

      id = R.id.view_2;
      View view2 = ViewBindings.findChildViewById(rootView, id);
      if (view2 == null) {
        break missingId;
      }

      id = R.id.view_3;
      View view3 = ViewBindings.findChildViewById(rootView, id);
      if (view3 == null) {
        break missingId;
      }

      id = R.id.view_4;
      View view4 = ViewBindings.findChildViewById(rootView, id);
      if (view4 == null) {
        break missingId;
      }

      // The cast matches the RelativeLayout type of the root field and assumes the layout's root
      // really is one.
      return new ActivityStressBinding((RelativeLayout) rootView, backgroundImage, containerChart,
          containerStressData, binding_fixedMarker, fragmentHeartRate, frameMarker, imageEnterRate,
          imageNoDataStress, imageRage, lineChart, lineChart2, lineRange, lineTypes, relUnderstand,
          stressPieChart, tvHigherPercent, tvMediumPercent, tvNoData, tvNormalPercent,
          tvRelaxPercent, tvStressTips, tvUnderstand, view1, view2, view3, view4);
    }
    // The resource name comes back in package:type/entry form. For example, a missing tv_no_data
    // yields a message ending in com.calveza.wearsense.app:id/tv_no_data.
    String missingId = rootView.getResources().getResourceName(id);
    // Throws instead of returning null, so callers never receive a partly filled binding.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
