/*
 * Binds the daily activity summary layout to typed fields. inflate builds the view tree and passes
 * it to bind, which finds thirteen child views by id and stores them, with the LinearLayout root,
 * in one object whose fields cannot be reassigned. Callers reach the step, distance and calorie
 * progress bars, their number and target text views, the image and the two relative-layout rows
 * through public fields instead of repeated searches. bind fails as a whole if any one view is
 * absent, so a binding is never built half-filled.
 */
package com.calveza.wearsense.app.databinding;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.calveza.wearsense.app.AppResources;

public final class DailyActivityDataBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView imageEnterRate;

  @NonNull
  public final ProgressBar progressActivityCalorie;

  @NonNull
  public final ProgressBar progressActivityDistance;

  @NonNull
  public final ProgressBar progressActivitySteps;

  @NonNull
  public final RelativeLayout relSetting;

  @NonNull
  public final RelativeLayout relUnderstand;

  @NonNull
  public final TextView tvCalorieNumber;

  @NonNull
  public final TextView tvCalorieTarget;

  @NonNull
  public final TextView tvDistanceNumber;

  @NonNull
  public final TextView tvDistanceTarget;

  @NonNull
  public final TextView tvStepNumber;

  @NonNull
  public final TextView tvStepsTarget;

  @NonNull
  public final TextView tvUnderstand;

  /**
   * Private so that instances come only from bind, after every view has been found; each argument
   * is stored as given.
   */
  private DailyActivityDataBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView imageEnterRate, @NonNull ProgressBar progressActivityCalorie,
      @NonNull ProgressBar progressActivityDistance, @NonNull ProgressBar progressActivitySteps,
      @NonNull RelativeLayout relSetting, @NonNull RelativeLayout relUnderstand,
      @NonNull TextView tvCalorieNumber, @NonNull TextView tvCalorieTarget,
      @NonNull TextView tvDistanceNumber, @NonNull TextView tvDistanceTarget,
      @NonNull TextView tvStepNumber, @NonNull TextView tvStepsTarget,
      @NonNull TextView tvUnderstand) {
    this.rootView = rootView;
    this.imageEnterRate = imageEnterRate;
    this.progressActivityCalorie = progressActivityCalorie;
    this.progressActivityDistance = progressActivityDistance;
    this.progressActivitySteps = progressActivitySteps;
    this.relSetting = relSetting;
    this.relUnderstand = relUnderstand;
    this.tvCalorieNumber = tvCalorieNumber;
    this.tvCalorieTarget = tvCalorieTarget;
    this.tvDistanceNumber = tvDistanceNumber;
    this.tvDistanceTarget = tvDistanceTarget;
    this.tvStepNumber = tvStepNumber;
    this.tvStepsTarget = tvStepsTarget;
    this.tvUnderstand = tvUnderstand;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DailyActivityDataBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DailyActivityDataBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false lets the inflater derive layout parameters from parent without attaching the
    // view, so attachment happens once, just below, and only on request.
    View root = inflater.inflate(AppResources.layout.daily_activity_data, parent, false);
    // parent must be non-null whenever attachToParent is true, since it is used here without a
    // check.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DailyActivityDataBinding bind(@NonNull View rootView) {
    // The id of the view being looked up is kept so a missing view can be reported by name.
    int id;
    // Each lookup writes its id before searching, and a null result breaks out of this block. The
    // code after the block therefore sees the id of the first missing view in the order listed,
    // and views later in the list are not searched.
    missingId: {
      id = AppResources.id.image_enter_rate;
      ImageView imageEnterRate = ViewBindings.findChildViewById(rootView, id);
      if (imageEnterRate == null) {
        break missingId;
      }

      // Example: if image_enter_rate is found but progress_Activity_calorie is not, id holds the
      // calorie bar's id when the break runs, and the exception names that entry.
      id = AppResources.id.progress_Activity_calorie;
      ProgressBar progressActivityCalorie = ViewBindings.findChildViewById(rootView, id);
      if (progressActivityCalorie == null) {
        break missingId;
      }

      id = AppResources.id.progress_Activity_distance;
      ProgressBar progressActivityDistance = ViewBindings.findChildViewById(rootView, id);
      if (progressActivityDistance == null) {
        break missingId;
      }

      id = AppResources.id.progress_Activity_steps;
      ProgressBar progressActivitySteps = ViewBindings.findChildViewById(rootView, id);
      if (progressActivitySteps == null) {
        break missingId;
      }

      id = AppResources.id.rel_setting;
      RelativeLayout relSetting = ViewBindings.findChildViewById(rootView, id);
      if (relSetting == null) {
        break missingId;
      }

      id = AppResources.id.rel_understand;
      RelativeLayout relUnderstand = ViewBindings.findChildViewById(rootView, id);
      if (relUnderstand == null) {
        break missingId;
      }

      id = AppResources.id.tv_calorie_number;
      TextView tvCalorieNumber = ViewBindings.findChildViewById(rootView, id);
      if (tvCalorieNumber == null) {
        break missingId;
      }

      id = AppResources.id.tv_calorie_target;
      TextView tvCalorieTarget = ViewBindings.findChildViewById(rootView, id);
      if (tvCalorieTarget == null) {
        break missingId;
      }

      id = AppResources.id.tv_Distance_number;
      TextView tvDistanceNumber = ViewBindings.findChildViewById(rootView, id);
      if (tvDistanceNumber == null) {
        break missingId;
      }

      id = AppResources.id.tv_distance_target;
      TextView tvDistanceTarget = ViewBindings.findChildViewById(rootView, id);
      if (tvDistanceTarget == null) {
        break missingId;
      }

      id = AppResources.id.tv_step_number;
      TextView tvStepNumber = ViewBindings.findChildViewById(rootView, id);
      if (tvStepNumber == null) {
        break missingId;
      }

      id = AppResources.id.tv_steps_target;
      TextView tvStepsTarget = ViewBindings.findChildViewById(rootView, id);
      if (tvStepsTarget == null) {
        break missingId;
      }

      id = AppResources.id.tv_understand;
      TextView tvUnderstand = ViewBindings.findChildViewById(rootView, id);
      if (tvUnderstand == null) {
        break missingId;
      }

      // The cast assumes the root of this layout is a LinearLayout; a root of another type fails
      // here with a ClassCastException rather than with the missing-view message.
      return new DailyActivityDataBinding((LinearLayout) rootView, imageEnterRate,
          progressActivityCalorie, progressActivityDistance, progressActivitySteps, relSetting,
          relUnderstand, tvCalorieNumber, tvCalorieTarget, tvDistanceNumber, tvDistanceTarget,
          tvStepNumber, tvStepsTarget, tvUnderstand);
    }
    // getResourceName turns the numeric id into its package:type/entry name for the message. An
    // exception is thrown rather than null returned because every field of the binding is declared
    // non-null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
