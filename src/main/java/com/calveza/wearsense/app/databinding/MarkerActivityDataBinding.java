/*
 * Binds the marker_activity_data layout: a LinearLayout root with three TextViews, range_unit,
 * tv_real_number and tv_time_range. inflate builds the tree and passes it to bind. bind checks the
 * IDs in that order and returns a holder only when all three resolve. Otherwise it throws a
 * NullPointerException whose message names the first ID that could not be found. The fields are
 * final and public, so callers write to these views directly through the holder.
 */
package com.calveza.wearsense.app.databinding;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.calveza.wearsense.app.AppResources;

public final class MarkerActivityDataBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView rangeUnit;

  @NonNull
  public final TextView tvRealNumber;

  @NonNull
  public final TextView tvTimeRange;

  /**
   * Only bind calls this, after every lookup has returned a non-null view, which is what makes the
   * non-null field annotations hold.
   */
  private MarkerActivityDataBinding(@NonNull LinearLayout rootView, @NonNull TextView rangeUnit,
      @NonNull TextView tvRealNumber, @NonNull TextView tvTimeRange) {
    this.rootView = rootView;
    this.rangeUnit = rangeUnit;
    this.tvRealNumber = tvRealNumber;
    this.tvTimeRange = tvTimeRange;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MarkerActivityDataBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MarkerActivityDataBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only contributes layout params during inflation. Attaching happens afterwards
    // through addView, so attachToParent true requires a non-null parent.
    View root = inflater.inflate(AppResources.layout.marker_activity_data, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MarkerActivityDataBinding bind(@NonNull View rootView) {
    // Each failed lookup breaks out to report the first missing view.
    int id;
    // Lookups run range_unit, then tv_real_number, then tv_time_range. The first absent one is the
    // only one reported.
    missingId: {
      id = AppResources.id.range_unit;
      TextView rangeUnit = ViewBindings.findChildViewById(rootView, id);
      if (rangeUnit == null) {
        break missingId;
      }

      id = AppResources.id.tv_real_number;
      TextView tvRealNumber = ViewBindings.findChildViewById(rootView, id);
      if (tvRealNumber == null) {
        break missingId;
      }

      id = AppResources.id.tv_time_range;
      TextView tvTimeRange = ViewBindings.findChildViewById(rootView, id);
      if (tvTimeRange == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the view passed to bind is not a LinearLayout, and
      // it runs only once all lookups have passed.
      return new MarkerActivityDataBinding((LinearLayout) rootView, rangeUnit, tvRealNumber,
          tvTimeRange);
    }
    // Example: if range_unit is found but tv_real_number is not, id is tv_real_number, and its
    // full resource name is appended to the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
