/*
 * Holds direct references into the marker_weight layout: a LinearLayout root and the TextViews
 * rangeNumber, tvTimeRange and tvUnit. Inflation and binding are split so the same checks run
 * whether the views are created here or supplied by the caller. bind finds the children in
 * declaration order and hands them to the private constructor, or it stops at the first absent
 * child and throws.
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

public final class MarkerWeightBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView rangeNumber;

  @NonNull
  public final TextView tvTimeRange;

  @NonNull
  public final TextView tvUnit;

  /**
   * Only bind calls this, and only once all three TextViews have been found, so the references the
   * fields store are non-null.
   */
  private MarkerWeightBinding(@NonNull LinearLayout rootView, @NonNull TextView rangeNumber,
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
  public static MarkerWeightBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MarkerWeightBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates against the parent so that its layout parameters apply, but attaches only when
    // asked; asking with a null parent throws NullPointerException at addView.
    View root = inflater.inflate(AppResources.layout.marker_weight, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MarkerWeightBinding bind(@NonNull View rootView) {
    // Each lookup records its ID so that a missing view can be reported by name.
    int id;
    // The order of these lookups decides which ID gets reported: if both range_number and tv_unit
    // are missing, the break happens at range_number and tv_unit is never checked.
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

      // Returned only when every lookup has passed; the root must be a LinearLayout for the cast
      // to succeed.
      return new MarkerWeightBinding((LinearLayout) rootView, rangeNumber, tvTimeRange, tvUnit);
    }
    // id holds the ID of the view whose lookup returned null, and getResourceName converts it to
    // its package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
