/*
 * Binds the marker_spo2 layout: bind finds TextViews range_number, tv_time_range and tv_unit under
 * a LinearLayout root and stores them in final fields, while the two inflate overloads create that
 * tree first and then delegate to bind. Missing views end in a NullPointerException instead of a
 * partly filled binding.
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

public final class MarkerSpo2Binding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView rangeNumber;

  @NonNull
  public final TextView tvTimeRange;

  @NonNull
  public final TextView tvUnit;

  private MarkerSpo2Binding(@NonNull LinearLayout rootView, @NonNull TextView rangeNumber,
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
  public static MarkerSpo2Binding inflate(@NonNull LayoutInflater inflater) {
    // Same as the three-argument form with no parent and attachToParent false.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MarkerSpo2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(AppResources.layout.marker_spo2, parent, false);
    // Only now is the root added to the parent, so the view passed to bind is the inflated root
    // either way.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MarkerSpo2Binding bind(@NonNull View rootView) {
    // id holds the first view that could not be found, for the error message.
    int id;
    // The order of these checks decides which id the error reports when more than one view is
    // absent.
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

      // The cast requires a LinearLayout root; any other view type fails here.
      return new MarkerSpo2Binding((LinearLayout) rootView, rangeNumber, tvTimeRange, tvUnit);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
