/*
 * Binds the item_daily_activity layout to a holder with its ConstraintLayout root and the views
 * inside it: text views for steps, distance and calories values and targets, a title, a
 * LinearLayout data container, a FrameLayout progress container and a MultiRingProgressView.
 * inflate builds the tree, and bind resolves ten child ids in alphabetical field order before
 * wrapping them with the root. The root is exposed twice, through getRoot and through the
 * itemDailyActivity field. A holder is created only when all lookups succeed; otherwise bind
 * throws, naming the first missing id.
 */
package com.calveza.wearsense.app.databinding;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.calveza.wearsense.app.AppResources;
import com.calveza.wearsense.app.ui.view.MultiRingProgressView;

public final class ItemDailyActivityBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView caloriesTarget;

  @NonNull
  public final TextView caloriesValue;

  @NonNull
  public final TextView dailyTitle;

  @NonNull
  public final LinearLayout dataContainer;

  @NonNull
  public final TextView distanceTarget;

  @NonNull
  public final TextView distanceValue;

  /**
   * Holds the same object as rootView, so changes made through either reference affect the one
   * root view.
   */
  @NonNull
  public final ConstraintLayout itemDailyActivity;

  /**
   * If the view found at multi_ring_progress_view is of another class, the assignment in bind
   * throws ClassCastException instead of taking the missing-view path.
   */
  @NonNull
  public final MultiRingProgressView multiRingProgressView;

  @NonNull
  public final FrameLayout progressContainer;

  @NonNull
  public final TextView stepsTarget;

  @NonNull
  public final TextView stepsValue;

  private ItemDailyActivityBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView caloriesTarget, @NonNull TextView caloriesValue,
      @NonNull TextView dailyTitle, @NonNull LinearLayout dataContainer,
      @NonNull TextView distanceTarget, @NonNull TextView distanceValue,
      @NonNull ConstraintLayout itemDailyActivity,
      @NonNull MultiRingProgressView multiRingProgressView,
      @NonNull FrameLayout progressContainer, @NonNull TextView stepsTarget,
      @NonNull TextView stepsValue) {
    this.rootView = rootView;
    this.caloriesTarget = caloriesTarget;
    this.caloriesValue = caloriesValue;
    this.dailyTitle = dailyTitle;
    this.dataContainer = dataContainer;
    this.distanceTarget = distanceTarget;
    this.distanceValue = distanceValue;
    this.itemDailyActivity = itemDailyActivity;
    this.multiRingProgressView = multiRingProgressView;
    this.progressContainer = progressContainer;
    this.stepsTarget = stepsTarget;
    this.stepsValue = stepsValue;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemDailyActivityBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the returned root is detached and must be added to a container
    // by the caller.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemDailyActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // A layout that lacks an expected child does not fail here; the failure surfaces as bind's
    // exception.
    View root = inflater.inflate(AppResources.layout.item_daily_activity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemDailyActivityBinding bind(@NonNull View rootView) {
    int id;
    // id is reassigned before each lookup, so after a break it names the view that failed. For
    // example, with calories_target present and calories_value missing, the message reports
    // calories_value and the remaining eight ids are never searched.
    missingId: {
      id = AppResources.id.calories_target;
      TextView caloriesTarget = ViewBindings.findChildViewById(rootView, id);
      if (caloriesTarget == null) {
        break missingId;
      }

      id = AppResources.id.calories_value;
      TextView caloriesValue = ViewBindings.findChildViewById(rootView, id);
      if (caloriesValue == null) {
        break missingId;
      }

      id = AppResources.id.daily_title;
      TextView dailyTitle = ViewBindings.findChildViewById(rootView, id);
      if (dailyTitle == null) {
        break missingId;
      }

      id = AppResources.id.data_container;
      LinearLayout dataContainer = ViewBindings.findChildViewById(rootView, id);
      if (dataContainer == null) {
        break missingId;
      }

      id = AppResources.id.distance_target;
      TextView distanceTarget = ViewBindings.findChildViewById(rootView, id);
      if (distanceTarget == null) {
        break missingId;
      }

      id = AppResources.id.distance_value;
      TextView distanceValue = ViewBindings.findChildViewById(rootView, id);
      if (distanceValue == null) {
        break missingId;
      }

      // The root itself is bound here by cast instead of by findChildViewById, which skips the
      // view it is called on. No missing-id check applies to this field.
      ConstraintLayout itemDailyActivity = (ConstraintLayout) rootView;

      id = AppResources.id.multi_ring_progress_view;
      MultiRingProgressView multiRingProgressView = ViewBindings.findChildViewById(rootView, id);
      if (multiRingProgressView == null) {
        break missingId;
      }

      id = AppResources.id.progress_container;
      FrameLayout progressContainer = ViewBindings.findChildViewById(rootView, id);
      if (progressContainer == null) {
        break missingId;
      }

      id = AppResources.id.steps_target;
      TextView stepsTarget = ViewBindings.findChildViewById(rootView, id);
      if (stepsTarget == null) {
        break missingId;
      }

      id = AppResources.id.steps_value;
      TextView stepsValue = ViewBindings.findChildViewById(rootView, id);
      if (stepsValue == null) {
        break missingId;
      }

      // The first argument and itemDailyActivity are casts of the same rootView, so both fields
      // end up referencing one object.
      return new ItemDailyActivityBinding((ConstraintLayout) rootView, caloriesTarget,
          caloriesValue, dailyTitle, dataContainer, distanceTarget, distanceValue, itemDailyActivity,
          multiRingProgressView, progressContainer, stepsTarget, stepsValue);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
