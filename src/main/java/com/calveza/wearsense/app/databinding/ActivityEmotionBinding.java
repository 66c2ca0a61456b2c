/*
 * Binds the emotion screen layout, including an embedded layout wrapped by DailyEmotionBinding,
 * into one holder. bind finds three plain views and the embedded layout's root by id, binds that
 * root through DailyEmotionBinding.bind, and stores all four results. A missing one throws a
 * NullPointerException naming its id.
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

public final class ActivityEmotionBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView backgroundImage;

  @NonNull
  public final FrameLayout containerChart;

  /**
   * Holds the nested binding for the embedded layout, not the embedded view itself.
   */
  @NonNull
  public final DailyEmotionBinding emotionMarkerView;

  @NonNull
  public final RelativeLayout fragmentHeartRate;

  private ActivityEmotionBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView backgroundImage, @NonNull FrameLayout containerChart,
      @NonNull DailyEmotionBinding emotionMarkerView,
      @NonNull RelativeLayout fragmentHeartRate) {
    this.rootView = rootView;
    this.backgroundImage = backgroundImage;
    this.containerChart = containerChart;
    this.emotionMarkerView = emotionMarkerView;
    this.fragmentHeartRate = fragmentHeartRate;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityEmotionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityEmotionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(AppResources.layout.activity_emotion, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityEmotionBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      id = AppResources.id.backgroundImage;
      ImageView backgroundImage = ViewBindings.findChildViewById(rootView, id);
      if (backgroundImage == null) {
        break missingId;
      }

      id = AppResources.id.container_chart;
      FrameLayout containerChart = ViewBindings.findChildViewById(rootView, id);
      if (containerChart == null) {
        break missingId;
      }

      // Looked up as a plain View and null-checked before nesting, so a missing embedded layout is
      // reported with emotion_marker_view's id.
      id = AppResources.id.emotion_marker_view;
      View emotionMarkerView = ViewBindings.findChildViewById(rootView, id);
      if (emotionMarkerView == null) {
        break missingId;
      }
      // The nested bind runs before fragment_heart_rate is looked up; anything it throws leaves
      // this method directly and skips the message built below.
      DailyEmotionBinding binding_emotionMarkerView = DailyEmotionBinding.bind(emotionMarkerView);

      id = AppResources.id.fragment_heart_rate;
      RelativeLayout fragmentHeartRate = ViewBindings.findChildViewById(rootView, id);
      if (fragmentHeartRate == null) {
        break missingId;
      }

      // Reached only when all four lookups succeeded; the root passed to bind must be a
      // RelativeLayout for the cast.
      return new ActivityEmotionBinding((RelativeLayout) rootView, backgroundImage, containerChart,
          binding_emotionMarkerView, fragmentHeartRate);
    }
    // Runs only after a break, with id set to the first missing view's id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
