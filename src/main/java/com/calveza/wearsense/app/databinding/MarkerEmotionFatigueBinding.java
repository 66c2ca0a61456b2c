/*
 * Wraps the marker_emotion_fatigue layout: inflate builds its view tree and hands the root to
 * bind, which looks up three required TextViews by their _fatigue ids and stores them, with the
 * LinearLayout root, in final fields. bind either returns a complete binding or throws, so no
 * field is ever null afterwards.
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

public final class MarkerEmotionFatigueBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView rangeNumberFatigue;

  @NonNull
  public final TextView tvTimeRangeFatigue;

  @NonNull
  public final TextView tvUnitFatigue;

  private MarkerEmotionFatigueBinding(@NonNull LinearLayout rootView,
      @NonNull TextView rangeNumberFatigue, @NonNull TextView tvTimeRangeFatigue,
      @NonNull TextView tvUnitFatigue) {
    this.rootView = rootView;
    this.rangeNumberFatigue = rangeNumberFatigue;
    this.tvTimeRangeFatigue = tvTimeRangeFatigue;
    this.tvUnitFatigue = tvUnitFatigue;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MarkerEmotionFatigueBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MarkerEmotionFatigueBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is given with attachToRoot false so the root gets layout params from the parent
    // while inflate still returns the inflated root; attaching is done by hand below.
    View root = inflater.inflate(AppResources.layout.marker_emotion_fatigue, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MarkerEmotionFatigueBinding bind(@NonNull View rootView) {
    // id holds the first view that could not be found, for the error message.
    int id;
    // A failed lookup breaks to the throw after this block, and the return inside is the only
    // normal exit. Lookups run in field order, so when both later views are absent only
    // tv_time_range_fatigue is named.
    missingId: {
      id = AppResources.id.range_number_fatigue;
      TextView rangeNumberFatigue = ViewBindings.findChildViewById(rootView, id);
      if (rangeNumberFatigue == null) {
        break missingId;
      }

      id = AppResources.id.tv_time_range_fatigue;
      TextView tvTimeRangeFatigue = ViewBindings.findChildViewById(rootView, id);
      if (tvTimeRangeFatigue == null) {
        break missingId;
      }

      id = AppResources.id.tv_unit_fatigue;
      TextView tvUnitFatigue = ViewBindings.findChildViewById(rootView, id);
      if (tvUnitFatigue == null) {
        break missingId;
      }

      // Throws ClassCastException if the root is not a LinearLayout.
      return new MarkerEmotionFatigueBinding((LinearLayout) rootView, rangeNumberFatigue,
          tvTimeRangeFatigue, tvUnitFatigue);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
