/*
 * Connects the views of the activity_unit_setting layout to typed fields. Both inflate overloads
 * inflate the layout without attaching it and then call bind. bind looks up nineteen required
 * children by id in a fixed order. It returns an instance only when all of them are present;
 * otherwise it throws with the name of the first missing id. getRoot returns the LinearLayout
 * those children were found under.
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
 * Fields are final and filled once by the private constructor, so a live instance always has all
 * nineteen views set.
 */
public final class ActivityUnitSettingBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView backButton;

  /**
   * The length, temperature and weight rows each have a rel_ row, an image_enter_ ImageView and a
   * tv_ TextView, held as three separate fields. The binding keeps no link between them, so a
   * caller updating one unit row must use the matching trio.
   */
  @NonNull
  public final ImageView imageEnterLengthUnits;

  @NonNull
  public final ImageView imageEnterTemperatureUnits;

  @NonNull
  public final ImageView imageEnterWeightUnits;

  @NonNull
  public final LinearLayout lineSettingsRelated;

  @NonNull
  public final RelativeLayout relLengthUnits;

  /**
   * The Monday, Saturday and Sunday start rows are three independent fields. The binding stores no
   * choice among them, and nothing here keeps only one selected.
   */
  @NonNull
  public final RelativeLayout relMondayStart;

  @NonNull
  public final RelativeLayout relSaturdayStart;

  @NonNull
  public final RelativeLayout relSundayStart;

  @NonNull
  public final RelativeLayout relTemperatureUnits;

  /**
   * Likewise, the three time format rows (Follow_System, Tf_hour, Tw_hour) are separate fields
   * with no shared state in the binding.
   */
  @NonNull
  public final RelativeLayout relTimeFormatFollowSystem;

  @NonNull
  public final RelativeLayout relTimeFormatTfHour;

  @NonNull
  public final RelativeLayout relTimeFormatTwHour;

  @NonNull
  public final ConstraintLayout relToolbar;

  @NonNull
  public final RelativeLayout relWeightUnits;

  @NonNull
  public final TextView title;

  @NonNull
  public final TextView tvLengthUnits;

  @NonNull
  public final TextView tvTemperatureUnits;

  @NonNull
  public final TextView tvWeightUnits;

  /**
   * Private, so instances come only from bind, after every lookup has returned a non-null view;
   * arguments are stored unchanged.
   */
  private ActivityUnitSettingBinding(@NonNull LinearLayout rootView, @NonNull ImageView backButton,
      @NonNull ImageView imageEnterLengthUnits, @NonNull ImageView imageEnterTemperatureUnits,
      @NonNull ImageView imageEnterWeightUnits, @NonNull LinearLayout lineSettingsRelated,
      @NonNull RelativeLayout relLengthUnits, @NonNull RelativeLayout relMondayStart,
      @NonNull RelativeLayout relSaturdayStart, @NonNull RelativeLayout relSundayStart,
      @NonNull RelativeLayout relTemperatureUnits,
      @NonNull RelativeLayout relTimeFormatFollowSystem,
      @NonNull RelativeLayout relTimeFormatTfHour, @NonNull RelativeLayout relTimeFormatTwHour,
      @NonNull ConstraintLayout relToolbar, @NonNull RelativeLayout relWeightUnits,
      @NonNull TextView title, @NonNull TextView tvLengthUnits,
      @NonNull TextView tvTemperatureUnits, @NonNull TextView tvWeightUnits) {
    this.rootView = rootView;
    this.backButton = backButton;
    this.imageEnterLengthUnits = imageEnterLengthUnits;
    this.imageEnterTemperatureUnits = imageEnterTemperatureUnits;
    this.imageEnterWeightUnits = imageEnterWeightUnits;
    this.lineSettingsRelated = lineSettingsRelated;
    this.relLengthUnits = relLengthUnits;
    this.relMondayStart = relMondayStart;
    this.relSaturdayStart = relSaturdayStart;
    this.relSundayStart = relSundayStart;
    this.relTemperatureUnits = relTemperatureUnits;
    this.relTimeFormatFollowSystem = relTimeFormatFollowSystem;
    this.relTimeFormatTfHour = relTimeFormatTfHour;
    this.relTimeFormatTwHour = relTimeFormatTwHour;
    this.relToolbar = relToolbar;
    this.relWeightUnits = relWeightUnits;
    this.title = title;
    this.tvLengthUnits = tvLengthUnits;
    this.tvTemperatureUnits = tvTemperatureUnits;
    this.tvWeightUnits = tvWeightUnits;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityUnitSettingBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attaching, so the root receives no layout params from a
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityUnitSettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with the parent but false gives the root the parent's layout params while keeping
    // the returned view as the layout's own root. bind needs that root, because it searches
    // beneath it and casts it to LinearLayout.
    View root = inflater.inflate(AppResources.layout.activity_unit_setting, parent, false);
    // attachToParent true requires a non-null parent, since addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityUnitSettingBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id kept for the error message.
    int id;
    // Each lookup that returns null breaks out here and skips the constructor call at the end of
    // the block.
    missingId: {
      // Order matters only for the error. For example, with back_button present and
      // image_enter_Length_Units absent, the message names image_enter_Length_Units even if later
      // ids are missing too.
      id = AppResources.id.back_button;
      ImageView backButton = ViewBindings.findChildViewById(rootView, id);
      if (backButton == null) {
        break missingId;
      }

      // The resource names keep mixed case, such as image_enter_Length_Units and
      // rel_Time_format_Tf_hour; the fields are their camel-cased forms without underscores.
      id = AppResources.id.image_enter_Length_Units;
      ImageView imageEnterLengthUnits = ViewBindings.findChildViewById(rootView, id);
      if (imageEnterLengthUnits == null) {
        break missingId;
      }

      id = AppResources.id.image_enter_Temperature_Units;
      ImageView imageEnterTemperatureUnits = ViewBindings.findChildViewById(rootView, id);
      if (imageEnterTemperatureUnits == null) {
        break missingId;
      }

      id = AppResources.id.image_enter_Weight_Units;
      ImageView imageEnterWeightUnits = ViewBindings.findChildViewById(rootView, id);
      if (imageEnterWeightUnits == null) {
        break missingId;
      }

      id = AppResources.id.line_settings_related;
      LinearLayout lineSettingsRelated = ViewBindings.findChildViewById(rootView, id);
      if (lineSettingsRelated == null) {
        break missingId;
      }

      id = AppResources.id.rel_Length_Units;
      RelativeLayout relLengthUnits = ViewBindings.findChildViewById(rootView, id);
      if (relLengthUnits == null) {
        break missingId;
      }

      id = AppResources.id.rel_Monday_Start;
      RelativeLayout relMondayStart = ViewBindings.findChildViewById(rootView, id);
      if (relMondayStart == null) {
        break missingId;
      }

      id = AppResources.id.rel_Saturday_Start;
      RelativeLayout relSaturdayStart = ViewBindings.findChildViewById(rootView, id);
      if (relSaturdayStart == null) {
        break missingId;
      }

      id = AppResources.id.rel_Sunday_Start;
      RelativeLayout relSundayStart = ViewBindings.findChildViewById(rootView, id);
      if (relSundayStart == null) {
        break missingId;
      }

      id = AppResources.id.rel_Temperature_Units;
      RelativeLayout relTemperatureUnits = ViewBindings.findChildViewById(rootView, id);
      if (relTemperatureUnits == null) {
        break missingId;
      }

      id = AppResources.id.rel_Time_format_Follow_System;
      RelativeLayout relTimeFormatFollowSystem = ViewBindings.findChildViewById(rootView, id);
      if (relTimeFormatFollowSystem == null) {
        break missingId;
      }

      id = AppResources.id.rel_Time_format_Tf_hour;
      RelativeLayout relTimeFormatTfHour = ViewBindings.findChildViewById(rootView, id);
      if (relTimeFormatTfHour == null) {
        break missingId;
      }

      id = AppResources.id.rel_Time_format_Tw_hour;
      RelativeLayout relTimeFormatTwHour = ViewBindings.findChildViewById(rootView, id);
      if (relTimeFormatTwHour == null) {
        break missingId;
      }

      // rel_toolbar is the only ConstraintLayout here. If the view under that id is another type,
      // assigning it to this typed local throws ClassCastException.
      id = AppResources.id.rel_toolbar;
      ConstraintLayout relToolbar = ViewBindings.findChildViewById(rootView, id);
      if (relToolbar == null) {
        break missingId;
      }

      id = AppResources.id.rel_Weight_Units;
      RelativeLayout relWeightUnits = ViewBindings.findChildViewById(rootView, id);
      if (relWeightUnits == null) {
        break missingId;
      }

      id = AppResources.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = AppResources.id.tv_Length_Units;
      TextView tvLengthUnits = ViewBindings.findChildViewById(rootView, id);
      if (tvLengthUnits == null) {
        break missingId;
      }

      id = AppResources.id.tv_Temperature_Units;
      TextView tvTemperatureUnits = ViewBindings.findChildViewById(rootView, id);
      if (tvTemperatureUnits == null) {
        break missingId;
      }

      id = AppResources.id.tv_Weight_Units;
      TextView tvWeightUnits = ViewBindings.findChildViewById(rootView, id);
      if (tvWeightUnits == null) {
        break missingId;
      }

      // Reached only after all nineteen lookups succeed. The cast requires the bound root to be a
      // LinearLayout.
      return new ActivityUnitSettingBinding((LinearLayout) rootView, backButton,
          imageEnterLengthUnits, imageEnterTemperatureUnits, imageEnterWeightUnits,
          lineSettingsRelated, relLengthUnits, relMondayStart, relSaturdayStart, relSundayStart,
          relTemperatureUnits, relTimeFormatFollowSystem, relTimeFormatTfHour, relTimeFormatTwHour,
          relToolbar, relWeightUnits, title, tvLengthUnits, tvTemperatureUnits, tvWeightUnits);
    }
    // id holds the id of the lookup that failed. getResourceName gives its package:type/name form
    // for the message.
    String missingId = rootView.getResources().getResourceName(id);
    // A NullPointerException is thrown instead of returning null, so bind's non-null result always
    // holds.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
