/*
 * Holds the views of the marker_heart_rate layout: a LinearLayout root plus three TextViews for
 * range_number, tv_time_range and tv_unit. Callers get an instance from inflate, which creates the
 * tree, optionally adds it to a parent and then delegates to bind, or from bind directly on an
 * existing root. Each field is set once in the private constructor and never changes.
 */
package com.calveza.wearsense.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.calveza.wearsense.app.AppResources;

public final class MarkerHeartRateBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView rangeNumber;

  @NonNull
  public final TextView tvTimeRange;

  @NonNull
  public final TextView tvUnit;

  /**
   * Private, so instances only come from bind after every lookup succeeded.
   */
  private MarkerHeartRateBinding(@NonNull LinearLayout rootView, @NonNull TextView rangeNumber,
      @NonNull TextView tvTimeRange, @NonNull TextView tvUnit) {
    this.rootView = rootView;
    this.rangeNumber = rangeNumber;
    this.tvTimeRange = tvTimeRange;
    this.tvUnit = tvUnit;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MarkerHeartRateBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MarkerHeartRateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against the parent without attaching gives the root layout params from that parent
    // and returns the root itself.
    View root = inflater.inflate(AppResources.layout.marker_heart_rate, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MarkerHeartRateBinding bind(@NonNull View rootView) {
    // id holds the first view that could not be found, for the error message.
    int id;
    // Views are checked in a fixed order and the first miss ends the search; later ids are never
    // looked up.
    missingId: {
      id = AppResources.id.range_number;
      TextView rangeNumber = ViewBindings.findChildViewById(rootView, id);
      if (rangeNumber == null) {
        break missingId;
      }

      id = AppResources.id.tv_time_range;
      TextView tvTimeRange = ViewBindings.findChildViewById(rootView, id);
      if (tvTimeRange == null) {
        break missingId;
      }

      id = AppResources.id.tv_unit;
      TextView tvUnit = ViewBindings.findChildViewById(rootView, id);
      if (tvUnit == null) {
        break missingId;
      }

      return new MarkerHeartRateBinding((LinearLayout) rootView, rangeNumber, tvTimeRange, tvUnit);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
