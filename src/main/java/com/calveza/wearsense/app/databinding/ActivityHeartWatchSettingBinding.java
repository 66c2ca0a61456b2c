/*
 * Binds the heart watch settings screen's layout, rooted in a NestedScrollView, to fifteen typed
 * view references. The inflate methods build the view tree and pass it to bind. bind finds each
 * child by id in a fixed order and builds an instance only when all fifteen are present; otherwise
 * it throws a NullPointerException naming the first absent id.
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
import androidx.core.widget.NestedScrollView;

import com.calveza.wearsense.app.AppResources;
import com.calveza.wearsense.app.ui.view.CustomSwitch;

public final class ActivityHeartWatchSettingBinding implements ViewBinding {
  /**
   * Declared as NestedScrollView because bind casts the given root to that type, and getRoot
   * returns it with that type.
   */
  @NonNull
  private final NestedScrollView rootView;

  /**
   * The capitalised name stands as it is; this is the view found under Continuous_custom_switch,
   * and it must be a CustomSwitch for bind's cast to succeed.
   */
  @NonNull
  public final CustomSwitch ContinuousCustomSwitch;

  @NonNull
  public final ImageView backButton;

  @NonNull
  public final CustomSwitch highCustomSwitch;

  @NonNull
  public final RelativeLayout lineAllow;

  @NonNull
  public final RelativeLayout lineHigh;

  @NonNull
  public final RelativeLayout lineLow;

  @NonNull
  public final LinearLayout lineNotification;

  @NonNull
  public final LinearLayout lineReminder;

  @NonNull
  public final LinearLayout lineReminder2;

  @NonNull
  public final CustomSwitch lowCustomSwitch;

  @NonNull
  public final RelativeLayout relContinuous;

  @NonNull
  public final ConstraintLayout relToolbar;

  @NonNull
  public final TextView settings;

  @NonNull
  public final TextView title;

  @NonNull
  public final TextView tvContinuous;

  /**
   * Private, with bind as its only caller; three CustomSwitch, four RelativeLayout, three
   * LinearLayout and three TextView arguments share types, so a swapped argument order would
   * compile but wire the wrong view.
   */
  private ActivityHeartWatchSettingBinding(@NonNull NestedScrollView rootView,
      @NonNull CustomSwitch ContinuousCustomSwitch, @NonNull ImageView backButton,
      @NonNull CustomSwitch highCustomSwitch, @NonNull RelativeLayout lineAllow,
      @NonNull RelativeLayout lineHigh, @NonNull RelativeLayout lineLow,
      @NonNull LinearLayout lineNotification, @NonNull LinearLayout lineReminder,
      @NonNull LinearLayout lineReminder2, @NonNull CustomSwitch lowCustomSwitch,
      @NonNull RelativeLayout relContinuous, @NonNull ConstraintLayout relToolbar,
      @NonNull TextView settings, @NonNull TextView title, @NonNull TextView tvContinuous) {
    this.rootView = rootView;
    this.ContinuousCustomSwitch = ContinuousCustomSwitch;
    this.backButton = backButton;
    this.highCustomSwitch = highCustomSwitch;
    this.lineAllow = lineAllow;
    this.lineHigh = lineHigh;
    this.lineLow = lineLow;
    this.lineNotification = lineNotification;
    this.lineReminder = lineReminder;
    this.lineReminder2 = lineReminder2;
    this.lowCustomSwitch = lowCustomSwitch;
    this.relContinuous = relContinuous;
    this.relToolbar = relToolbar;
    this.settings = settings;
    this.title = title;
    this.tvContinuous = tvContinuous;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityHeartWatchSettingBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent, so the root's layout_ attributes have no parent to resolve against.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityHeartWatchSettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates detached; a given parent only supplies layout params, and attaching happens in the
    // next step.
    View root = inflater.inflate(AppResources.layout.activity_heart_watch_setting, parent, false);
    if (attachToParent) {
      // parent must be non-null when attachToParent is true, or this call throws
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityHeartWatchSettingBinding bind(@NonNull View rootView) {
    // Looks up every required child; the first missing one is reported by its resource name.
    int id;
    // Each failed lookup breaks out of this block with id left at the id just tried, skipping the
    // return and reaching the throw.
    missingId: {
      // First in the lookup order, so when this view and others are absent, the error names
      // Continuous_custom_switch.
      id = AppResources.id.Continuous_custom_switch;
      CustomSwitch ContinuousCustomSwitch = (CustomSwitch) ViewBindings.findChildViewById(rootView, id);
      if (ContinuousCustomSwitch == null) {
        break missingId;
      }

      id = AppResources.id.back_button;
      ImageView backButton = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (backButton == null) {
        break missingId;
      }

      id = AppResources.id.high_custom_switch;
      CustomSwitch highCustomSwitch = (CustomSwitch) ViewBindings.findChildViewById(rootView, id);
      if (highCustomSwitch == null) {
        break missingId;
      }

      id = AppResources.id.line_Allow;
      RelativeLayout lineAllow = (RelativeLayout) ViewBindings.findChildViewById(rootView, id);
      if (lineAllow == null) {
        break missingId;
      }

      id = AppResources.id.line_High;
      RelativeLayout lineHigh = (RelativeLayout) ViewBindings.findChildViewById(rootView, id);
      if (lineHigh == null) {
        break missingId;
      }

      id = AppResources.id.line_Low;
      RelativeLayout lineLow = (RelativeLayout) ViewBindings.findChildViewById(rootView, id);
      if (lineLow == null) {
        break missingId;
      }

      id = AppResources.id.line_notification;
      LinearLayout lineNotification = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (lineNotification == null) {
        break missingId;
      }

      id = AppResources.id.line_reminder;
      LinearLayout lineReminder = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (lineReminder == null) {
        break missingId;
      }

      id = AppResources.id.line_reminder2;
      LinearLayout lineReminder2 = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (lineReminder2 == null) {
        break missingId;
      }

      id = AppResources.id.low_custom_switch;
      CustomSwitch lowCustomSwitch = (CustomSwitch) ViewBindings.findChildViewById(rootView, id);
      if (lowCustomSwitch == null) {
        break missingId;
      }

      id = AppResources.id.rel_Continuous;
      RelativeLayout relContinuous = (RelativeLayout) ViewBindings.findChildViewById(rootView, id);
      if (relContinuous == null) {
        break missingId;
      }

      id = AppResources.id.rel_toolbar;
      ConstraintLayout relToolbar = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
      if (relToolbar == null) {
        break missingId;
      }

      id = AppResources.id.settings;
      TextView settings = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (settings == null) {
        break missingId;
      }

      id = AppResources.id.title;
      TextView title = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // Last lookup; getting past it means all fifteen views exist.
      id = AppResources.id.tv_Continuous;
      TextView tvContinuous = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvContinuous == null) {
        break missingId;
      }

      // rootView is cast only after all children were found; a root that is not a NestedScrollView
      // throws ClassCastException here rather than the missing-view exception.
      return new ActivityHeartWatchSettingBinding((NestedScrollView) rootView,
          ContinuousCustomSwitch, backButton, highCustomSwitch, lineAllow, lineHigh, lineLow,
          lineNotification, lineReminder, lineReminder2, lowCustomSwitch, relContinuous, relToolbar,
          settings, title, tvContinuous);
    }
    // getResourceName turns the int id into its full resource name, for example one ending in
    // ":id/tv_Continuous" when that is the only missing view.
    String missingId = rootView.getResources().getResourceName(id);
    // Only the first absent view is reported; views later in the order are not checked once one is
    // missing.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
