/*
 * Binds the marker_monthly_sleep layout, which unlike MarkerSleepBinding has no range_number view:
 * its LinearLayout root must hold TextViews tv_time_range, tv_time_range2 and tv_unit. inflate
 * produces the tree and bind looks the three up in that order, building the binding only when all
 * are found and otherwise throwing with the missing id's name.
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

public final class MarkerMonthlySleepBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvTimeRange;

  /**
   * Found under the id tv_time_range2, a separate view from tvTimeRange; both must be present.
   */
  @NonNull
  public final TextView tvTimeRange2;

  @NonNull
  public final TextView tvUnit;

  private MarkerMonthlySleepBinding(@NonNull LinearLayout rootView,
      @NonNull TextView tvTimeRange, @NonNull TextView tvTimeRange2, @NonNull TextView tvUnit) {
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
  public static MarkerMonthlySleepBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MarkerMonthlySleepBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(AppResources.layout.marker_monthly_sleep, parent, false);
    // Attaching happens here, after inflation, only when attachToParent is true; otherwise the
    // root is returned detached.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MarkerMonthlySleepBinding bind(@NonNull View rootView) {
    // id holds the first view that could not be found, for the error message.
    int id;
    // Each null lookup leaves the block through break, skipping the return; e.g. a layout without
    // tv_time_range2 reports that id even if tv_unit is also absent.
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

      return new MarkerMonthlySleepBinding((LinearLayout) rootView, tvTimeRange, tvTimeRange2,
          tvUnit);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
