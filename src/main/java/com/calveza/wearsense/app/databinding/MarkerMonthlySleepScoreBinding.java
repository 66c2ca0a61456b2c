/*
 * Binds the marker_monthly_sleep_score layout: a LinearLayout root with three required TextViews,
 * tv_score_time, tv_sleep_score_num and tv_sleep_type. inflate builds and optionally attaches the
 * tree, then calls bind, which searches for the views in that order. The first absent view aborts
 * binding with a NullPointerException naming its resource.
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

public final class MarkerMonthlySleepScoreBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvScoreTime;

  @NonNull
  public final TextView tvSleepScoreNum;

  @NonNull
  public final TextView tvSleepType;

  private MarkerMonthlySleepScoreBinding(@NonNull LinearLayout rootView,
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
    // Returns the LinearLayout passed to bind, the same object whose children the public fields
    // point to.
    return rootView;
  }

  @NonNull
  public static MarkerMonthlySleepScoreBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attaching, so the root carries no parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MarkerMonthlySleepScoreBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(AppResources.layout.marker_monthly_sleep_score, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MarkerMonthlySleepScoreBinding bind(@NonNull View rootView) {
    // id holds the first view that could not be found, for the error message.
    int id;
    // The labeled block turns the three null checks into one shared exit to the error path below.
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

      return new MarkerMonthlySleepScoreBinding((LinearLayout) rootView, tvScoreTime,
          tvSleepScoreNum, tvSleepType);
    }
    // getResourceName resolves the id stored at the failed step, e.g. tv_sleep_type if the first
    // two views were found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
