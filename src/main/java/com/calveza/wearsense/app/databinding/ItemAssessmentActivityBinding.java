/*
 * Binds the assessment activity item: under a LinearLayout root it holds twenty-two child views,
 * namely twelve TextViews, four ProgressBars, four LinearLayouts, one RelativeLayout and one
 * ImageView. inflate builds the tree from item_assessment_activity and passes it to bind, which
 * resolves the ids one by one in field order and throws a NullPointerException naming the first
 * absent one. Only when all twenty-two are found does the private constructor run, so every public
 * field of a returned binding is non-null and fixed for its lifetime.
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

/**
 * Most fields fall into four sets sharing a name part, ActivityHours, BeneficialActivities,
 * ExerciseFrequency and ExerciseVolume, each with a LinearLayout, a ProgressBar and a TextView;
 * the remaining ten views stand alone.
 */
public final class ItemAssessmentActivityBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView exerciseTitle;

  @NonNull
  public final ImageView ivTips;

  @NonNull
  public final LinearLayout lineActivityHoursProgress;

  @NonNull
  public final LinearLayout lineBeneficialActivities;

  @NonNull
  public final LinearLayout lineExerciseFrequency;

  @NonNull
  public final LinearLayout lineExerciseVolume;

  /**
   * Typed RelativeLayout though its name starts with line like the four LinearLayout fields; bind
   * casts to RelativeLayout, so changing the view class under line_optimal means changing this
   * type too.
   */
  @NonNull
  public final RelativeLayout lineOptimal;

  /**
   * The four ProgressBar fields are exposed as the views themselves; the binding keeps no progress
   * value, so any max or progress set on them lives only in the widget.
   */
  @NonNull
  public final ProgressBar progressActivityHours;

  @NonNull
  public final ProgressBar progressBeneficialActivities;

  @NonNull
  public final ProgressBar progressExerciseFrequency;

  @NonNull
  public final ProgressBar progressExerciseVolume;

  @NonNull
  public final TextView tvActivityHours;

  @NonNull
  public final TextView tvBeneficialActivities;

  @NonNull
  public final TextView tvExerciseFrequency;

  @NonNull
  public final TextView tvExerciseVolume;

  @NonNull
  public final TextView tvFitnessScoreTips;

  @NonNull
  public final TextView tvOptimal;

  @NonNull
  public final TextView tvOptimalNumber;

  /**
   * tvTips and the numbered tvTips1 to tvTips3 are four separate TextViews looked up by four ids,
   * tv_tips then tv_tips1, tv_tips2 and tv_tips3.
   */
  @NonNull
  public final TextView tvTips;

  @NonNull
  public final TextView tvTips1;

  @NonNull
  public final TextView tvTips2;

  @NonNull
  public final TextView tvTips3;

  /**
   * Takes the root plus all twenty-two children in field order; it is private and called only from
   * bind after every lookup has succeeded.
   */
  private ItemAssessmentActivityBinding(@NonNull LinearLayout rootView,
      @NonNull TextView exerciseTitle, @NonNull ImageView ivTips,
      @NonNull LinearLayout lineActivityHoursProgress,
      @NonNull LinearLayout lineBeneficialActivities,
      @NonNull LinearLayout lineExerciseFrequency, @NonNull LinearLayout lineExerciseVolume,
      @NonNull RelativeLayout lineOptimal, @NonNull ProgressBar progressActivityHours,
      @NonNull ProgressBar progressBeneficialActivities,
      @NonNull ProgressBar progressExerciseFrequency,
      @NonNull ProgressBar progressExerciseVolume, @NonNull TextView tvActivityHours,
      @NonNull TextView tvBeneficialActivities, @NonNull TextView tvExerciseFrequency,
      @NonNull TextView tvExerciseVolume, @NonNull TextView tvFitnessScoreTips,
      @NonNull TextView tvOptimal, @NonNull TextView tvOptimalNumber, @NonNull TextView tvTips,
      @NonNull TextView tvTips1, @NonNull TextView tvTips2, @NonNull TextView tvTips3) {
    this.rootView = rootView;
    this.exerciseTitle = exerciseTitle;
    this.ivTips = ivTips;
    this.lineActivityHoursProgress = lineActivityHoursProgress;
    this.lineBeneficialActivities = lineBeneficialActivities;
    this.lineExerciseFrequency = lineExerciseFrequency;
    this.lineExerciseVolume = lineExerciseVolume;
    this.lineOptimal = lineOptimal;
    this.progressActivityHours = progressActivityHours;
    this.progressBeneficialActivities = progressBeneficialActivities;
    this.progressExerciseFrequency = progressExerciseFrequency;
    this.progressExerciseVolume = progressExerciseVolume;
    this.tvActivityHours = tvActivityHours;
    this.tvBeneficialActivities = tvBeneficialActivities;
    this.tvExerciseFrequency = tvExerciseFrequency;
    this.tvExerciseVolume = tvExerciseVolume;
    this.tvFitnessScoreTips = tvFitnessScoreTips;
    this.tvOptimal = tvOptimal;
    this.tvOptimalNumber = tvOptimalNumber;
    this.tvTips = tvTips;
    this.tvTips1 = tvTips1;
    this.tvTips2 = tvTips2;
    this.tvTips3 = tvTips3;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemAssessmentActivityBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent, so the root comes back detached and without parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemAssessmentActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToRoot false in every case so the returned view is this layout's root,
    // not the parent; parent is passed only for its layout params.
    View root = inflater.inflate(AppResources.layout.item_assessment_activity, parent, false);
    if (attachToParent) {
      // Reached only when attachToParent is true, which requires a non-null parent.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemAssessmentActivityBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so the first missing one is reported.
    int id;
    // With twenty-two lookups, a layout missing several views is reported one id per failure:
    // removing exerciseTitle and tv_tips3 reports exerciseTitle, and only once that is restored
    // does tv_tips3 appear.
    missingId: {
      id = AppResources.id.exerciseTitle;
      TextView exerciseTitle = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (exerciseTitle == null) {
        break missingId;
      }

      id = AppResources.id.iv_tips;
      ImageView ivTips = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivTips == null) {
        break missingId;
      }

      id = AppResources.id.line_Activity_Hours_progress;
      LinearLayout lineActivityHoursProgress = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (lineActivityHoursProgress == null) {
        break missingId;
      }

      id = AppResources.id.line_Beneficial_Activities;
      LinearLayout lineBeneficialActivities = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (lineBeneficialActivities == null) {
        break missingId;
      }

      id = AppResources.id.line_Exercise_Frequency;
      LinearLayout lineExerciseFrequency = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (lineExerciseFrequency == null) {
        break missingId;
      }

      id = AppResources.id.line_Exercise_Volume;
      LinearLayout lineExerciseVolume = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (lineExerciseVolume == null) {
        break missingId;
      }

      // line_optimal is cast to RelativeLayout while the four line_ ids before it are cast to
      // LinearLayout, so each cast must match the view class in the layout or bind throws
      // ClassCastException.
      id = AppResources.id.line_optimal;
      RelativeLayout lineOptimal = (RelativeLayout) ViewBindings.findChildViewById(rootView, id);
      if (lineOptimal == null) {
        break missingId;
      }

      // The ProgressBar lookups come after all the row layouts, so a tree missing a row layout and
      // a bar reports the row layout.
      id = AppResources.id.progress_Activity_Hours;
      ProgressBar progressActivityHours = (ProgressBar) ViewBindings.findChildViewById(rootView, id);
      if (progressActivityHours == null) {
        break missingId;
      }

      id = AppResources.id.progress_Beneficial_Activities;
      ProgressBar progressBeneficialActivities = (ProgressBar) ViewBindings.findChildViewById(rootView, id);
      if (progressBeneficialActivities == null) {
        break missingId;
      }

      id = AppResources.id.progress_Exercise_Frequency;
      ProgressBar progressExerciseFrequency = (ProgressBar) ViewBindings.findChildViewById(rootView, id);
      if (progressExerciseFrequency == null) {
        break missingId;
      }

      id = AppResources.id.progress_Exercise_Volume;
      ProgressBar progressExerciseVolume = (ProgressBar) ViewBindings.findChildViewById(rootView, id);
      if (progressExerciseVolume == null) {
        break missingId;
      }

      id = AppResources.id.tv_Activity_Hours;
      TextView tvActivityHours = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvActivityHours == null) {
        break missingId;
      }

      id = AppResources.id.tv_Beneficial_Activities;
      TextView tvBeneficialActivities = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvBeneficialActivities == null) {
        break missingId;
      }

      id = AppResources.id.tv_Exercise_Frequency;
      TextView tvExerciseFrequency = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvExerciseFrequency == null) {
        break missingId;
      }

      id = AppResources.id.tv_Exercise_Volume;
      TextView tvExerciseVolume = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvExerciseVolume == null) {
        break missingId;
      }

      id = AppResources.id.tv_fitness_score_tips;
      TextView tvFitnessScoreTips = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvFitnessScoreTips == null) {
        break missingId;
      }

      id = AppResources.id.tv_Optimal;
      TextView tvOptimal = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvOptimal == null) {
        break missingId;
      }

      id = AppResources.id.tv_Optimal_number;
      TextView tvOptimalNumber = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvOptimalNumber == null) {
        break missingId;
      }

      // The four tips ids come last, so a tree missing only tv_tips3 passes twenty-one lookups
      // before failing.
      id = AppResources.id.tv_tips;
      TextView tvTips = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvTips == null) {
        break missingId;
      }

      id = AppResources.id.tv_tips1;
      TextView tvTips1 = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvTips1 == null) {
        break missingId;
      }

      id = AppResources.id.tv_tips2;
      TextView tvTips2 = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvTips2 == null) {
        break missingId;
      }

      id = AppResources.id.tv_tips3;
      TextView tvTips3 = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvTips3 == null) {
        break missingId;
      }

      // The LinearLayout cast of the root runs only here, after all children are found, so a root
      // of another class throws ClassCastException at this point rather than a missing-view error.
      return new ItemAssessmentActivityBinding((LinearLayout) rootView, exerciseTitle, ivTips,
          lineActivityHoursProgress, lineBeneficialActivities, lineExerciseFrequency,
          lineExerciseVolume, lineOptimal, progressActivityHours, progressBeneficialActivities,
          progressExerciseFrequency, progressExerciseVolume, tvActivityHours, tvBeneficialActivities,
          tvExerciseFrequency, tvExerciseVolume, tvFitnessScoreTips, tvOptimal, tvOptimalNumber,
          tvTips, tvTips1, tvTips2, tvTips3);
    }
    // getResourceName turns the stored id into its resource name, so the message names the view,
    // not the integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
