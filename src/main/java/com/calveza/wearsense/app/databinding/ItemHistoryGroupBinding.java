/*
 * Wraps the item_history_group layout's LinearLayout root together with a RecyclerView and a time
 * label. inflate turns the layout resource into a view tree and hands its root to bind. bind
 * resolves both children by id and only then builds the immutable holder. A root lacking either
 * child makes bind throw instead of returning a partial binding.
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
import androidx.recyclerview.widget.RecyclerView;

import com.calveza.wearsense.app.AppResources;

public final class ItemHistoryGroupBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView lineTrend;

  @NonNull
  public final TextView tvHistoryTime;

  private ItemHistoryGroupBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView lineTrend, @NonNull TextView tvHistoryTime) {
    this.rootView = rootView;
    this.lineTrend = lineTrend;
    this.tvHistoryTime = tvHistoryTime;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemHistoryGroupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches; when attachToParent is true the root is added here with
    // addView, so parent must not be null in that case.
    View root = inflater.inflate(AppResources.layout.item_history_group, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemHistoryGroupBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemHistoryGroupBinding bind(@NonNull View rootView) {
    // Each lookup keeps its id so the first missing view can be named in the exception.
    int id;
    missingId: {
      id = AppResources.id.line_trend;
      // The RecyclerView is only found, not set up; no adapter or layout manager is assigned
      // anywhere in this class.
      RecyclerView lineTrend = ViewBindings.findChildViewById(rootView, id);
      if (lineTrend == null) {
        break missingId;
      }

      id = AppResources.id.tv_history_time;
      TextView tvHistoryTime = ViewBindings.findChildViewById(rootView, id);
      if (tvHistoryTime == null) {
        break missingId;
      }

      return new ItemHistoryGroupBinding((LinearLayout) rootView, lineTrend, tvHistoryTime);
    }
    // If both children are absent, line_trend is named, since it is checked first.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
