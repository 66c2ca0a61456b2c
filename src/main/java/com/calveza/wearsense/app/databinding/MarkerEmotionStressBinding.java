/*
 * Binds the marker_emotion_stress layout, whose LinearLayout root must hold TextViews with ids
 * range_number, tv_time_range and tv_unit. Both inflate overloads end in bind, which resolves the
 * three views in that order and either builds the binding or throws naming the first id it could
 * not find.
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

public final class MarkerEmotionStressBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView rangeNumber;

  @NonNull
  public final TextView tvTimeRange;

  @NonNull
  public final TextView tvUnit;

  private MarkerEmotionStressBinding(@NonNull LinearLayout rootView,
      @NonNull TextView rangeNumber, @NonNull TextView tvTimeRange, @NonNull TextView tvUnit) {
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
  public static MarkerEmotionStressBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent the root is inflated without parent layout params and is left detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MarkerEmotionStressBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so inflate returns the new root rather than the parent; the parent
    // still supplies layout params, and addView below attaches only on request.
    View root = inflater.inflate(AppResources.layout.marker_emotion_stress, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MarkerEmotionStressBinding bind(@NonNull View rootView) {
    // id holds the first view that could not be found, for the error message.
    int id;
    // Breaking out of this labeled block skips the return and lands on the error path, with id
    // left at the failed lookup, e.g. tv_unit when the first two views were found.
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

      return new MarkerEmotionStressBinding((LinearLayout) rootView, rangeNumber, tvTimeRange,
          tvUnit);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
