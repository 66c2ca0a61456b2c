/*
 * Binds the views of the actvitiy_exercise_details layout to typed public fields, so callers reach
 * its button, text views, images and rows without repeated id lookups. Both inflate overloads end
 * in bind, which finds every child by id and hands them to the private constructor, so bind is the
 * single place where an instance is built. The view passed to bind must be a RelativeLayout
 * because bind casts it. All fields are final and set once, so an instance reflects the view tree
 * only as it was when bound.
 */
package com.calveza.wearsense.app.databinding;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.calveza.wearsense.app.R;

/**
 * Each public field holds a child found under the root by bind, and getRoot returns that root, as
 * the ViewBinding interface requires.
 */
public final class ActvitiyExerciseDetailsBinding implements ViewBinding {
  /**
   * Root of the layout, kept from the view given to bind and returned by getRoot.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final Button btnComplete;

  @NonNull
  public final TextView exerciseStartTime;

  @NonNull
  public final ImageView imageType;

  @NonNull
  public final ImageView imageUnit;

  @NonNull
  public final LinearLayout lineActivityData;

  @NonNull
  public final LinearLayout lineAveragePace;

  @NonNull
  public final LinearLayout lineRealKcal;

  @NonNull
  public final TextView tvActivityName;

  @NonNull
  public final TextView tvActivityNumbers;

  @NonNull
  public final TextView tvAveragePace;

  @NonNull
  public final TextView tvCalories;

  @NonNull
  public final TextView tvDeviceName;

  @NonNull
  public final TextView tvDuration;

  @NonNull
  public final TextView tvHeartRate;

  @NonNull
  public final TextView tvTypes;

  /**
   * Private, so only bind creates instances, and it does so only after every lookup succeeded,
   * which is why every field can be marked non-null.
   */
  private ActvitiyExerciseDetailsBinding(@NonNull RelativeLayout rootView,
      @NonNull Button btnComplete, @NonNull TextView exerciseStartTime,
      @NonNull ImageView imageType, @NonNull ImageView imageUnit,
      @NonNull LinearLayout lineActivityData, @NonNull LinearLayout lineAveragePace,
      @NonNull LinearLayout lineRealKcal, @NonNull TextView tvActivityName,
      @NonNull TextView tvActivityNumbers, @NonNull TextView tvAveragePace,
      @NonNull TextView tvCalories, @NonNull TextView tvDeviceName, @NonNull TextView tvDuration,
      @NonNull TextView tvHeartRate, @NonNull TextView tvTypes) {
    this.rootView = rootView;
    this.btnComplete = btnComplete;
    this.exerciseStartTime = exerciseStartTime;
    this.imageType = imageType;
    this.imageUnit = imageUnit;
    this.lineActivityData = lineActivityData;
    this.lineAveragePace = lineAveragePace;
    this.lineRealKcal = lineRealKcal;
    this.tvActivityName = tvActivityName;
    this.tvActivityNumbers = tvActivityNumbers;
    this.tvAveragePace = tvAveragePace;
    this.tvCalories = tvCalories;
    this.tvDeviceName = tvDeviceName;
    this.tvDuration = tvDuration;
    this.tvHeartRate = tvHeartRate;
    this.tvTypes = tvTypes;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Passes no parent and false, so the root comes back detached and the caller decides where to
   * add it.
   */
  @NonNull
  public static ActvitiyExerciseDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActvitiyExerciseDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToRoot false even when attaching, so the parent is used only for layout
    // parameters. The view is then added explicitly below. With attachToParent true and a null
    // parent, the addView call throws NullPointerException.
    View root = inflater.inflate(R.layout.actvitiy_exercise_details, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Works on any already inflated view tree, not only one made by inflate. The order of the
   * lookups below decides which id is reported when several views are missing.
   */
  @NonNull
  public static ActvitiyExerciseDetailsBinding bind(@NonNull View rootView) {
    // Looks up each required child in turn; the first missing one leaves the block with its id.
    int id;
    // The labeled block lets each failed lookup jump straight to the error code with id still set,
    // instead of repeating the throw after every check.
    missingId: {
      // For example, if btn_Complete and the next ten views are found but tv_device_name is
      // absent, id holds R.id.tv_device_name at the break, and only that name is reported.
      id = R.id.btn_Complete;
      Button btnComplete = ViewBindings.findChildViewById(rootView, id);
      if (btnComplete == null) {
        break missingId;
      }

      id = R.id.exercise_start_time;
      TextView exerciseStartTime = ViewBindings.findChildViewById(rootView, id);
      if (exerciseStartTime == null) {
        break missingId;
      }

      id = R.id.image_type;
      ImageView imageType = ViewBindings.findChildViewById(rootView, id);
      if (imageType == null) {
        break missingId;
      }

      id = R.id.image_unit;
      ImageView imageUnit = ViewBindings.findChildViewById(rootView, id);
      if (imageUnit == null) {
        break missingId;
      }

      id = R.id.line_activity_Data;
      LinearLayout lineActivityData = ViewBindings.findChildViewById(rootView, id);
      if (lineActivityData == null) {
        break missingId;
      }

      id = R.id.line_average_pace;
      LinearLayout lineAveragePace = ViewBindings.findChildViewById(rootView, id);
      if (lineAveragePace == null) {
        break missingId;
      }

      id = R.id.line_real_kcal;
      LinearLayout lineRealKcal = ViewBindings.findChildViewById(rootView, id);
      if (lineRealKcal == null) {
        break missingId;
      }

      id = R.id.tv_activity_name;
      TextView tvActivityName = ViewBindings.findChildViewById(rootView, id);
      if (tvActivityName == null) {
        break missingId;
      }

      id = R.id.tv_Activity_numbers;
      TextView tvActivityNumbers = ViewBindings.findChildViewById(rootView, id);
      if (tvActivityNumbers == null) {
        break missingId;
      }

      id = R.id.tv_average_pace;
      TextView tvAveragePace = ViewBindings.findChildViewById(rootView, id);
      if (tvAveragePace == null) {
        break missingId;
      }

      id = R.id.tv_calories;
      TextView tvCalories = ViewBindings.findChildViewById(rootView, id);
      if (tvCalories == null) {
        break missingId;
      }

      id = R.id.tv_device_name;
      TextView tvDeviceName = ViewBindings.findChildViewById(rootView, id);
      if (tvDeviceName == null) {
        break missingId;
      }

      id = R.id.tv_duration;
      TextView tvDuration = ViewBindings.findChildViewById(rootView, id);
      if (tvDuration == null) {
        break missingId;
      }

      id = R.id.tv_heart_rate;
      TextView tvHeartRate = ViewBindings.findChildViewById(rootView, id);
      if (tvHeartRate == null) {
        break missingId;
      }

      id = R.id.tv_types;
      TextView tvTypes = ViewBindings.findChildViewById(rootView, id);
      if (tvTypes == null) {
        break missingId;
      }

      // The cast throws ClassCastException if a caller binds a root that is not a RelativeLayout,
      // even when every child was found.
      return new ActvitiyExerciseDetailsBinding((RelativeLayout) rootView, btnComplete,
          exerciseStartTime, imageType, imageUnit, lineActivityData, lineAveragePace, lineRealKcal,
          tvActivityName, tvActivityNumbers, tvAveragePace, tvCalories, tvDeviceName, tvDuration,
          tvHeartRate, tvTypes);
    }
    // Converts the numeric id into its readable resource name in package:type/entry form, so the
    // exception names the missing view rather than a bare number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
