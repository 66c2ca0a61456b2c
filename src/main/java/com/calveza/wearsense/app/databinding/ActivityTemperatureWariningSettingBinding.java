/*
 * Connects the views of the activity_temperature_warining_setting layout to typed fields. Both
 * inflate overloads build the view tree and pass its root to bind. bind looks up each required
 * child by id in a fixed order. It then either builds an instance holding all of them or throws,
 * naming the first id it could not find. getRoot hands back the LinearLayout that the fields were
 * found under.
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
import com.calveza.wearsense.app.ui.view.CustomSwitch;

/**
 * Every field is final and set once by the private constructor, so an instance exists only when
 * all thirteen required views were found under one root.
 */
public final class ActivityTemperatureWariningSettingBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView backButton;

  @NonNull
  public final CustomSwitch highCustomSwitch;

  @NonNull
  public final ImageView imageEnterRate;

  @NonNull
  public final RelativeLayout lineLow;

  @NonNull
  public final LinearLayout lineReminder2;

  @NonNull
  public final RelativeLayout relLimitHighValue;

  @NonNull
  public final ConstraintLayout relToolbar;

  @NonNull
  public final RelativeLayout relWarningRecord;

  @NonNull
  public final TextView settings;

  @NonNull
  public final TextView textLimitHigh;

  @NonNull
  public final TextView textLimitHighValue;

  @NonNull
  public final TextView textWarningRecord;

  @NonNull
  public final TextView title;

  /**
   * Private, so only bind can create an instance, after every lookup has returned a view; the
   * arguments are stored as given.
   */
  private ActivityTemperatureWariningSettingBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView backButton, @NonNull CustomSwitch highCustomSwitch,
      @NonNull ImageView imageEnterRate, @NonNull RelativeLayout lineLow,
      @NonNull LinearLayout lineReminder2, @NonNull RelativeLayout relLimitHighValue,
      @NonNull ConstraintLayout relToolbar, @NonNull RelativeLayout relWarningRecord,
      @NonNull TextView settings, @NonNull TextView textLimitHigh,
      @NonNull TextView textLimitHighValue, @NonNull TextView textWarningRecord,
      @NonNull TextView title) {
    this.rootView = rootView;
    this.backButton = backButton;
    this.highCustomSwitch = highCustomSwitch;
    this.imageEnterRate = imageEnterRate;
    this.lineLow = lineLow;
    this.lineReminder2 = lineReminder2;
    this.relLimitHighValue = relLimitHighValue;
    this.relToolbar = relToolbar;
    this.relWarningRecord = relWarningRecord;
    this.settings = settings;
    this.textLimitHigh = textLimitHigh;
    this.textLimitHighValue = textLimitHighValue;
    this.textWarningRecord = textWarningRecord;
    this.title = title;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityTemperatureWariningSettingBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent, so the inflated root gets no layout params from a container and is
    // attached to nothing.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityTemperatureWariningSettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent with false lets the inflater derive layout params from it without
    // attaching. Attaching is done separately below so that the value handed to bind is always the
    // layout's own root, not the parent.
    View root = inflater.inflate(AppResources.layout.activity_temperature_warining_setting, parent, false);
    // With attachToParent true the parent must be non-null, because addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityTemperatureWariningSettingBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id kept for the error message.
    int id;
    // The labelled block lets any failed lookup jump straight to the throw after it; falling
    // through to the return inside means every view was found.
    missingId: {
      // Lookups run in this order and stop at the first miss. For example, if back_button is found
      // but high_custom_switch is not, the exception names high_custom_switch and no later id is
      // checked.
      id = AppResources.id.back_button;
      ImageView backButton = ViewBindings.findChildViewById(rootView, id);
      if (backButton == null) {
        break missingId;
      }

      id = AppResources.id.high_custom_switch;
      CustomSwitch highCustomSwitch = ViewBindings.findChildViewById(rootView, id);
      if (highCustomSwitch == null) {
        break missingId;
      }

      id = AppResources.id.image_enter_rate;
      ImageView imageEnterRate = ViewBindings.findChildViewById(rootView, id);
      if (imageEnterRate == null) {
        break missingId;
      }

      // The resource is named line_Low with a capital L, while the field is lineLow.
      id = AppResources.id.line_Low;
      RelativeLayout lineLow = ViewBindings.findChildViewById(rootView, id);
      if (lineLow == null) {
        break missingId;
      }

      id = AppResources.id.line_reminder2;
      LinearLayout lineReminder2 = ViewBindings.findChildViewById(rootView, id);
      if (lineReminder2 == null) {
        break missingId;
      }

      id = AppResources.id.rel_limit_high_value;
      RelativeLayout relLimitHighValue = ViewBindings.findChildViewById(rootView, id);
      if (relLimitHighValue == null) {
        break missingId;
      }

      id = AppResources.id.rel_toolbar;
      ConstraintLayout relToolbar = ViewBindings.findChildViewById(rootView, id);
      if (relToolbar == null) {
        break missingId;
      }

      id = AppResources.id.rel_warning_record;
      RelativeLayout relWarningRecord = ViewBindings.findChildViewById(rootView, id);
      if (relWarningRecord == null) {
        break missingId;
      }

      id = AppResources.id.settings;
      TextView settings = ViewBindings.findChildViewById(rootView, id);
      if (settings == null) {
        break missingId;
      }

      id = AppResources.id.text_limit_high;
      TextView textLimitHigh = ViewBindings.findChildViewById(rootView, id);
      if (textLimitHigh == null) {
        break missingId;
      }

      id = AppResources.id.text_limit_high_value;
      TextView textLimitHighValue = ViewBindings.findChildViewById(rootView, id);
      if (textLimitHighValue == null) {
        break missingId;
      }

      id = AppResources.id.text_warning_record;
      TextView textWarningRecord = ViewBindings.findChildViewById(rootView, id);
      if (textWarningRecord == null) {
        break missingId;
      }

      id = AppResources.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // Reached only when all thirteen lookups succeeded. The cast requires the root passed to
      // bind to be a LinearLayout.
      return new ActivityTemperatureWariningSettingBinding((LinearLayout) rootView, backButton,
          highCustomSwitch, imageEnterRate, lineLow, lineReminder2, relLimitHighValue, relToolbar,
          relWarningRecord, settings, textLimitHigh, textLimitHighValue, textWarningRecord, title);
    }
    // id still holds the value of the lookup that failed. getResourceName turns it into a
    // package:type/name string for the message.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing rather than returning null keeps bind's non-null result guaranteed for every
    // caller.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
