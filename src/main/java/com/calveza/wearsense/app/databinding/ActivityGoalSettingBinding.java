/*
 * Binds the goal setting screen's LinearLayout-rooted layout to typed fields for its toolbar and
 * its three goal rows: steps, distance and calories. Each row has a RelativeLayout, a LinearLayout
 * and a TextView. The inflate methods produce the hierarchy and delegate to bind. bind checks each
 * required child by id in order and returns only a complete binding, or throws with the first
 * missing id.
 */
package com.calveza.wearsense.app.databinding;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.calveza.wearsense.app.AppResources;

/**
 * Holds fixed references to one inflated goal settings hierarchy. Screen code reads and writes
 * these views directly, and the binding stores nothing else.
 */
public final class ActivityGoalSettingBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView backButton;

  /**
   * The line, rel and tv fields come as parallel sets for calories, distance and steps. Code that
   * handles all three rows must touch each set by name, since no collection groups them.
   */
  @NonNull
  public final LinearLayout lineCaloriesGoal;

  @NonNull
  public final LinearLayout lineDistanceGoal;

  @NonNull
  public final LinearLayout lineStepsGoal;

  @NonNull
  public final RelativeLayout relCaloriesGoal;

  @NonNull
  public final RelativeLayout relDistanceGoal;

  @NonNull
  public final RelativeLayout relStepsGoal;

  @NonNull
  public final ConstraintLayout relToolbar;

  @NonNull
  public final TextView title;

  @NonNull
  public final TextView tvCaloriesGoal;

  @NonNull
  public final TextView tvDistanceGoal;

  @NonNull
  public final TextView tvStepsGoal;

  /**
   * The constructor is private and called only from bind, after every view has been found, so no
   * field can be null.
   */
  private ActivityGoalSettingBinding(@NonNull LinearLayout rootView, @NonNull ImageView backButton,
      @NonNull LinearLayout lineCaloriesGoal, @NonNull LinearLayout lineDistanceGoal,
      @NonNull LinearLayout lineStepsGoal, @NonNull RelativeLayout relCaloriesGoal,
      @NonNull RelativeLayout relDistanceGoal, @NonNull RelativeLayout relStepsGoal,
      @NonNull ConstraintLayout relToolbar, @NonNull TextView title,
      @NonNull TextView tvCaloriesGoal, @NonNull TextView tvDistanceGoal,
      @NonNull TextView tvStepsGoal) {
    this.rootView = rootView;
    this.backButton = backButton;
    this.lineCaloriesGoal = lineCaloriesGoal;
    this.lineDistanceGoal = lineDistanceGoal;
    this.lineStepsGoal = lineStepsGoal;
    this.relCaloriesGoal = relCaloriesGoal;
    this.relDistanceGoal = relDistanceGoal;
    this.relStepsGoal = relStepsGoal;
    this.relToolbar = relToolbar;
    this.title = title;
    this.tvCaloriesGoal = tvCaloriesGoal;
    this.tvDistanceGoal = tvDistanceGoal;
    this.tvStepsGoal = tvStepsGoal;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityGoalSettingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * attachToParent set to true with a null parent makes parent.addView throw, so the parent is
   * required in that case.
   */
  @NonNull
  public static ActivityGoalSettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only for layout parameters. Attaching happens separately so that bind
    // always receives the inflated layout's own root.
    View root = inflater.inflate(AppResources.layout.activity_goal_setting, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityGoalSettingBinding bind(@NonNull View rootView) {
    // Looks up each required view in turn; leaves the block with the id of the first one missing.
    int id;
    // Any null lookup breaks out of this block with id still holding the id that failed. Reaching
    // the end of the block returns a full binding.
    missingId: {
      id = AppResources.id.back_button;
      ImageView backButton = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (backButton == null) {
        break missingId;
      }

      id = AppResources.id.line_calories_goal;
      LinearLayout lineCaloriesGoal = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (lineCaloriesGoal == null) {
        break missingId;
      }

      // The resource ids line_Distance_goal and rel_Distance_goal use a capital D, while
      // tv_distance_goal does not. Renaming them in the layout means updating these lookups to the
      // exact new names.
      id = AppResources.id.line_Distance_goal;
      LinearLayout lineDistanceGoal = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (lineDistanceGoal == null) {
        break missingId;
      }

      id = AppResources.id.line_steps_goal;
      LinearLayout lineStepsGoal = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (lineStepsGoal == null) {
        break missingId;
      }

      id = AppResources.id.rel_calories_goal;
      RelativeLayout relCaloriesGoal = (RelativeLayout) ViewBindings.findChildViewById(rootView, id);
      if (relCaloriesGoal == null) {
        break missingId;
      }

      id = AppResources.id.rel_Distance_goal;
      RelativeLayout relDistanceGoal = (RelativeLayout) ViewBindings.findChildViewById(rootView, id);
      if (relDistanceGoal == null) {
        break missingId;
      }

      id = AppResources.id.rel_steps_goal;
      RelativeLayout relStepsGoal = (RelativeLayout) ViewBindings.findChildViewById(rootView, id);
      if (relStepsGoal == null) {
        break missingId;
      }

      id = AppResources.id.rel_toolbar;
      ConstraintLayout relToolbar = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
      if (relToolbar == null) {
        break missingId;
      }

      id = AppResources.id.title;
      TextView title = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = AppResources.id.tv_calories_goal;
      TextView tvCaloriesGoal = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvCaloriesGoal == null) {
        break missingId;
      }

      id = AppResources.id.tv_distance_goal;
      TextView tvDistanceGoal = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvDistanceGoal == null) {
        break missingId;
      }

      id = AppResources.id.tv_steps_goal;
      TextView tvStepsGoal = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvStepsGoal == null) {
        break missingId;
      }

      // The root cast requires the layout's top-level view to be a LinearLayout. Every child
      // passed here has already passed its null check.
      return new ActivityGoalSettingBinding((LinearLayout) rootView, backButton, lineCaloriesGoal,
          lineDistanceGoal, lineStepsGoal, relCaloriesGoal, relDistanceGoal, relStepsGoal, relToolbar,
          title, tvCaloriesGoal, tvDistanceGoal, tvStepsGoal);
    }
    // The failing id is looked up by name so that the exception message points at the specific
    // missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
