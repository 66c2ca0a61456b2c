/*
 * Holds typed references to the views of the activity_data_activity layout. One child,
 * activity_marker_view, is not kept as a plain view but wrapped in its own
 * DailyActivityDataBinding, so its inner views are reached through that nested binding. inflate
 * builds the tree and passes it to bind, which resolves the three children in field order and
 * throws naming the first missing id. getRoot returns the RelativeLayout root.
 */
package com.calveza.wearsense.app.databinding;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.calveza.wearsense.app.AppResources;

public final class ActivityDataActivityBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * A nested binding rather than a View, built by DailyActivityDataBinding.bind from the child
   * found under activity_marker_view.
   */
  @NonNull
  public final DailyActivityDataBinding activityMarkerView;

  @NonNull
  public final ImageView backgroundImage;

  @NonNull
  public final FrameLayout containerChart;

  private ActivityDataActivityBinding(@NonNull RelativeLayout rootView,
      @NonNull DailyActivityDataBinding activityMarkerView, @NonNull ImageView backgroundImage,
      @NonNull FrameLayout containerChart) {
    this.rootView = rootView;
    this.activityMarkerView = activityMarkerView;
    this.backgroundImage = backgroundImage;
    this.containerChart = containerChart;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityDataActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityDataActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params. Attaching happens in the addView below, so passing
    // true requires a non-null parent.
    View root = inflater.inflate(AppResources.layout.activity_data_activity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityDataActivityBinding bind(@NonNull View rootView) {
    // Leaves the block at the first missing view; its id names the error below.
    int id;
    missingId: {
      id = AppResources.id.activity_marker_view;
      // Looked up as a plain View, because only DailyActivityDataBinding.bind below turns it into
      // the typed nested binding.
      View activityMarkerView = ViewBindings.findChildViewById(rootView, id);
      if (activityMarkerView == null) {
        break missingId;
      }
      // The nested bind runs before the remaining lookups, so any error it raises comes before
      // backgroundImage and container_chart are ever checked.
      DailyActivityDataBinding binding_activityMarkerView = DailyActivityDataBinding.bind(activityMarkerView);

      id = AppResources.id.backgroundImage;
      ImageView backgroundImage = ViewBindings.findChildViewById(rootView, id);
      if (backgroundImage == null) {
        break missingId;
      }

      // If this lookup fails, id holds the container_chart id and the message names it, even
      // though the earlier views were found.
      id = AppResources.id.container_chart;
      FrameLayout containerChart = ViewBindings.findChildViewById(rootView, id);
      if (containerChart == null) {
        break missingId;
      }

      // The cast requires the layout root to be a RelativeLayout. Otherwise ClassCastException is
      // thrown after all lookups have succeeded.
      return new ActivityDataActivityBinding((RelativeLayout) rootView, binding_activityMarkerView,
          backgroundImage, containerChart);
    }
    // id names the lookup that returned null, and getResourceName gives its package:type/entry
    // form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
