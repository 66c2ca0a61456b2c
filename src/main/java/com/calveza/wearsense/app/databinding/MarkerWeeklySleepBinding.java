/*
 * Wraps the marker_weekly_sleep layout, whose root is a LinearLayout, so that callers reach its
 * three TextViews through final fields instead of repeated ID lookups. Both inflate overloads
 * create the view tree and then call bind, and bind can also be used alone on a tree that is
 * already inflated. Either way, the object is built only after every child has been found, and a
 * missing child ends in an exception that names its ID.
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

public final class MarkerWeeklySleepBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvTimeRange;

  @NonNull
  public final TextView tvTimeRange2;

  @NonNull
  public final TextView tvUnit;

  /**
   * Private, so bind is the only way to build an instance, which is what lets every field be
   * marked non-null.
   */
  private MarkerWeeklySleepBinding(@NonNull LinearLayout rootView, @NonNull TextView tvTimeRange,
      @NonNull TextView tvTimeRange2, @NonNull TextView tvUnit) {
    this.rootView = rootView;
    this.tvTimeRange = tvTimeRange;
    this.tvTimeRange2 = tvTimeRange2;
    this.tvUnit = tvUnit;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MarkerWeeklySleepBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent and no attachment, so the layout's root attributes are resolved without
    // parent layout parameters.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MarkerWeeklySleepBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent goes to the inflater only so it can supply layout parameters; attaching is done
    // separately below, which means attachToParent set to true with a null parent fails at
    // addView.
    View root = inflater.inflate(AppResources.layout.marker_weekly_sleep, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MarkerWeeklySleepBinding bind(@NonNull View rootView) {
    // Each lookup records its ID so that a missing view can be reported by name.
    int id;
    // A break from this labeled block skips the constructor and leaves id on the last ID tried, so
    // with tv_time_range present but tv_time_range2 absent, tv_unit is never looked up and the
    // message names tv_time_range2.
    missingId: {
      id = AppResources.id.tv_time_range;
      TextView tvTimeRange = ViewBindings.findChildViewById(rootView, id);
      if (tvTimeRange == null) {
        break missingId;
      }

      id = AppResources.id.tv_time_range2;
      TextView tvTimeRange2 = ViewBindings.findChildViewById(rootView, id);
      if (tvTimeRange2 == null) {
        break missingId;
      }

      id = AppResources.id.tv_unit;
      TextView tvUnit = ViewBindings.findChildViewById(rootView, id);
      if (tvUnit == null) {
        break missingId;
      }

      // The cast assumes the layout root is a LinearLayout, and it throws ClassCastException for
      // any other root.
      return new MarkerWeeklySleepBinding((LinearLayout) rootView, tvTimeRange, tvTimeRange2,
          tvUnit);
    }
    // getResourceName turns the integer ID into its package:type/entry name, so the message reads
    // like id/tv_unit and not like a raw number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
