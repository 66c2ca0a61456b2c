/*
 * Gives typed access to the single LineChart inside the view_health_score_chart layout, whose root
 * is a FrameLayout. inflate passes the built tree to bind. bind returns a binding only if the
 * chart is found, and otherwise throws a NullPointerException naming the line_chart id.
 */
package com.calveza.wearsense.app.databinding;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.github.mikephil.charting.charts.LineChart;
import com.calveza.wearsense.app.AppResources;

public final class ViewHealthScoreChartBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final LineChart lineChart;

  private ViewHealthScoreChartBinding(@NonNull FrameLayout rootView, @NonNull LineChart lineChart) {
    this.rootView = rootView;
    this.lineChart = lineChart;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewHealthScoreChartBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewHealthScoreChartBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(AppResources.layout.view_health_score_chart, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewHealthScoreChartBinding bind(@NonNull View rootView) {
    // With only one required child there is no labeled block. The missing case throws directly,
    // naming the id in the package:type/entry form.
    int id = AppResources.id.line_chart;
    LineChart lineChart = ViewBindings.findChildViewById(rootView, id);
    if (lineChart == null) {
      throw new NullPointerException("Missing required view with ID: ".concat(
          rootView.getResources().getResourceName(id)));
    }

    // The passed root must be a FrameLayout, or this cast throws ClassCastException after the
    // chart has been found.
    return new ViewHealthScoreChartBinding((FrameLayout) rootView, lineChart);
  }
}
