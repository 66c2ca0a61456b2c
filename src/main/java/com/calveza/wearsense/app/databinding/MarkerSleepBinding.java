/*
 * Binds the marker_sleep layout to its LinearLayout root and three TextViews with ids
 * range_number, tv_time_range and tv_unit. inflate creates the tree, attaching it only on request,
 * and passes it to bind, which returns a binding only when every view is found and otherwise
 * throws.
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

public final class MarkerSleepBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView rangeNumber;

  @NonNull
  public final TextView tvTimeRange;

  @NonNull
  public final TextView tvUnit;

  /**
   * Only bind calls this, after checking that none of the arguments is null.
   */
  private MarkerSleepBinding(@NonNull LinearLayout rootView, @NonNull TextView rangeNumber,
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
  public static MarkerSleepBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MarkerSleepBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent while leaving attachToRoot false yields parent-based layout params and a
    // return value that is the inflated root, not the parent.
    View root = inflater.inflate(AppResources.layout.marker_sleep, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MarkerSleepBinding bind(@NonNull View rootView) {
    // id holds the first view that could not be found, for the error message.
    int id;
    missingId: {
      // First lookup; if range_number is missing, neither later id is searched.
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

      return new MarkerSleepBinding((LinearLayout) rootView, rangeNumber, tvTimeRange, tvUnit);
    }
    // Runs only after a break; the message names the view that stopped binding.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
