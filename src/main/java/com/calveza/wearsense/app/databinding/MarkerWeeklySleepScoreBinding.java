/*
 * Binds the marker_weekly_sleep_score layout to three TextView fields and exposes its LinearLayout
 * root through getRoot. The inflate overloads create the views and then delegate to bind. bind
 * checks each child in a fixed order and either returns a complete binding or throws with the name
 * of the first child it could not find. A binding stays tied to the single view tree it was built
 * from.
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

public final class MarkerWeeklySleepScoreBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvScoreTime;

  @NonNull
  public final TextView tvSleepScoreNum;

  @NonNull
  public final TextView tvSleepType;

  /**
   * Reached only from bind, after all three lookups have succeeded, so none of the stored
   * references can be null.
   */
  private MarkerWeeklySleepScoreBinding(@NonNull LinearLayout rootView,
      @NonNull TextView tvScoreTime, @NonNull TextView tvSleepScoreNum,
      @NonNull TextView tvSleepType) {
    this.rootView = rootView;
    this.tvScoreTime = tvScoreTime;
    this.tvSleepScoreNum = tvSleepScoreNum;
    this.tvSleepType = tvSleepType;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MarkerWeeklySleepScoreBinding inflate(@NonNull LayoutInflater inflater) {
    // Shorthand for inflating with no parent and no attachment, so the caller decides later where
    // the root goes.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MarkerWeeklySleepScoreBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The third argument is always false here: the parent supplies layout parameters only, and the
    // addView below attaches the root, so attachToParent requires a non-null parent.
    View root = inflater.inflate(AppResources.layout.marker_weekly_sleep_score, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MarkerWeeklySleepScoreBinding bind(@NonNull View rootView) {
    // Each lookup records its ID so that a missing view can be reported by name.
    int id;
    // Each lookup writes its ID into id before searching. After a break, id therefore identifies
    // exactly the view that was missing. For example, a tree with tv_score_time but no
    // tv_sleep_score_num stops at the second check, never looks up tv_sleep_type, and reports
    // tv_sleep_score_num.
    missingId: {
      id = AppResources.id.tv_score_time;
      TextView tvScoreTime = ViewBindings.findChildViewById(rootView, id);
      if (tvScoreTime == null) {
        break missingId;
      }

      id = AppResources.id.tv_sleep_score_num;
      TextView tvSleepScoreNum = ViewBindings.findChildViewById(rootView, id);
      if (tvSleepScoreNum == null) {
        break missingId;
      }

      id = AppResources.id.tv_sleep_type;
      TextView tvSleepType = ViewBindings.findChildViewById(rootView, id);
      if (tvSleepType == null) {
        break missingId;
      }

      // Casting rootView to LinearLayout requires the layout's root to be that class, or a
      // ClassCastException is thrown here.
      return new MarkerWeeklySleepScoreBinding((LinearLayout) rootView, tvScoreTime,
          tvSleepScoreNum, tvSleepType);
    }
    // Reached only through a break; the resource name makes the failure readable in a stack trace.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
