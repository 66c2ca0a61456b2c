/*
 * Binds the marker_emotion_valence layout to a class holding its LinearLayout root and three
 * TextViews, found by the ids range_number, tv_time_range and tv_unit. inflate creates the views
 * and, when asked, adds the root to a parent before passing it to bind; bind can also be called
 * alone on a view already inflated from this layout.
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

public final class MarkerEmotionValenceBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView rangeNumber;

  @NonNull
  public final TextView tvTimeRange;

  @NonNull
  public final TextView tvUnit;

  private MarkerEmotionValenceBinding(@NonNull LinearLayout rootView,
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
  public static MarkerEmotionValenceBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MarkerEmotionValenceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(AppResources.layout.marker_emotion_valence, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Lookups search below rootView for each id; all three must exist, and the root must be a
   * LinearLayout for the cast at the end.
   */
  @NonNull
  public static MarkerEmotionValenceBinding bind(@NonNull View rootView) {
    // id holds the first view that could not be found, for the error message.
    int id;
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

      // Reached only after all three lookups returned non-null views.
      return new MarkerEmotionValenceBinding((LinearLayout) rootView, rangeNumber, tvTimeRange,
          tvUnit);
    }
    // Turns the failed id into its resource name for the NullPointerException message; this runs
    // only after a break out of the block above.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
