/*
 * Holds typed references into the item_history_data layout: a RelativeLayout root that also serves
 * as rlTrend, a CheckBox and two text views. Views come from inflate, or an existing tree is
 * passed to bind. bind looks up the three children in order and throws on the first absent one.
 */
package com.calveza.wearsense.app.databinding;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.calveza.wearsense.app.AppResources;

public final class ItemHistoryDataBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final CheckBox cbTrend;

  /**
   * Always the same object as rootView, since bind fills it by casting the root instead of looking
   * it up.
   */
  @NonNull
  public final RelativeLayout rlTrend;

  @NonNull
  public final TextView tvData;

  @NonNull
  public final TextView tvTime;

  private ItemHistoryDataBinding(@NonNull RelativeLayout rootView, @NonNull CheckBox cbTrend,
      @NonNull RelativeLayout rlTrend, @NonNull TextView tvData, @NonNull TextView tvTime) {
    this.rootView = rootView;
    this.cbTrend = cbTrend;
    this.rlTrend = rlTrend;
    this.tvData = tvData;
    this.tvTime = tvTime;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemHistoryDataBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(AppResources.layout.item_history_data, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemHistoryDataBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemHistoryDataBinding bind(@NonNull View rootView) {
    // Each lookup keeps its id so the first missing view can be named in the exception.
    int id;
    missingId: {
      id = AppResources.id.cb_trend;
      CheckBox cbTrend = ViewBindings.findChildViewById(rootView, id);
      if (cbTrend == null) {
        break missingId;
      }

      // No lookup happens here, so this step cannot trigger the missing-id path, and id keeps
      // cb_trend's value until tv_data is assigned. A root that is not a RelativeLayout throws
      // ClassCastException here.
      RelativeLayout rlTrend = (RelativeLayout) rootView;

      id = AppResources.id.tv_data;
      TextView tvData = ViewBindings.findChildViewById(rootView, id);
      if (tvData == null) {
        break missingId;
      }

      id = AppResources.id.tv_time;
      TextView tvTime = ViewBindings.findChildViewById(rootView, id);
      if (tvTime == null) {
        break missingId;
      }

      return new ItemHistoryDataBinding((RelativeLayout) rootView, cbTrend, rlTrend, tvData, tvTime);
    }
    // Possible names are cb_trend, tv_data and tv_time, tested in that order; with tv_data and
    // tv_time both missing, tv_data is named.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
