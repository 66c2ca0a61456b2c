/*
 * Binds the views of the activity_appearance layout, whose root is a LinearLayout, into typed
 * fields. Both inflate overloads end in bind, which looks up ten children by id in a fixed order
 * and casts each one. It constructs the binding only if all ten are present. Otherwise it throws a
 * NullPointerException naming the first missing id.
 */
package com.calveza.wearsense.app.databinding;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.calveza.wearsense.app.AppResources;

/**
 * The three CheckBox fields and the three ll rows are independent views here. This class sets no
 * listeners, checked state or visibility on any of them, so any link between them is made by the
 * caller.
 */
public final class ActivityAppearanceBinding implements ViewBinding {
  /**
   * Typed as LinearLayout because bind casts the root to that class, and getRoot returns it with
   * the same type.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView backButton;

  @NonNull
  public final CheckBox checkboxDarkMode;

  @NonNull
  public final CheckBox checkboxFollowMode;

  @NonNull
  public final CheckBox checkboxLightMode;

  @NonNull
  public final LinearLayout llDarkMode;

  @NonNull
  public final LinearLayout llFollowMode;

  @NonNull
  public final LinearLayout llLightMode;

  @NonNull
  public final ConstraintLayout relToolbar;

  @NonNull
  public final TextView title;

  @NonNull
  public final TextView tvFollowModeTips;

  /**
   * Private, so only bind creates instances, and only after every lookup succeeded. Parameters map
   * one-to-one onto fields of the same name, so the order in bind's call must match.
   */
  private ActivityAppearanceBinding(@NonNull LinearLayout rootView, @NonNull ImageView backButton,
      @NonNull CheckBox checkboxDarkMode, @NonNull CheckBox checkboxFollowMode,
      @NonNull CheckBox checkboxLightMode, @NonNull LinearLayout llDarkMode,
      @NonNull LinearLayout llFollowMode, @NonNull LinearLayout llLightMode,
      @NonNull ConstraintLayout relToolbar, @NonNull TextView title,
      @NonNull TextView tvFollowModeTips) {
    this.rootView = rootView;
    this.backButton = backButton;
    this.checkboxDarkMode = checkboxDarkMode;
    this.checkboxFollowMode = checkboxFollowMode;
    this.checkboxLightMode = checkboxLightMode;
    this.llDarkMode = llDarkMode;
    this.llFollowMode = llFollowMode;
    this.llLightMode = llLightMode;
    this.relToolbar = relToolbar;
    this.title = title;
    this.tvFollowModeTips = tvFollowModeTips;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAppearanceBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent and no attachment, so the root gets no container layout parameters
    // until the caller places it.
    return inflate(inflater, null, false);
  }

  /**
   * The parent only shapes the root's layout parameters during inflation. Attachment happens
   * through addView when attachToParent is true, which needs a non-null parent.
   */
  @NonNull
  public static ActivityAppearanceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(AppResources.layout.activity_appearance, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Lookups stop at the first null. For example, if ll_follow_mode is absent, back_button, the
   * three checkboxes and ll_dark_mode are found, id is left at ll_follow_mode, and ll_light_mode
   * through tv_follow_mode_tips are never looked up.
   */
  @NonNull
  public static ActivityAppearanceBinding bind(@NonNull View rootView) {
    // The id of the view being looked up is kept so a missing view can be reported by name.
    int id;
    missingId: {
      id = AppResources.id.back_button;
      ImageView backButton = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (backButton == null) {
        break missingId;
      }

      id = AppResources.id.checkbox_dark_mode;
      // The cast requires the view with this id to be a CheckBox or subclass. Another class under
      // the id throws ClassCastException instead of the missing-view error.
      CheckBox checkboxDarkMode = (CheckBox) ViewBindings.findChildViewById(rootView, id);
      if (checkboxDarkMode == null) {
        break missingId;
      }

      id = AppResources.id.checkbox_follow_mode;
      CheckBox checkboxFollowMode = (CheckBox) ViewBindings.findChildViewById(rootView, id);
      if (checkboxFollowMode == null) {
        break missingId;
      }

      id = AppResources.id.checkbox_light_mode;
      CheckBox checkboxLightMode = (CheckBox) ViewBindings.findChildViewById(rootView, id);
      if (checkboxLightMode == null) {
        break missingId;
      }

      id = AppResources.id.ll_dark_mode;
      LinearLayout llDarkMode = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (llDarkMode == null) {
        break missingId;
      }

      id = AppResources.id.ll_follow_mode;
      LinearLayout llFollowMode = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (llFollowMode == null) {
        break missingId;
      }

      id = AppResources.id.ll_light_mode;
      LinearLayout llLightMode = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (llLightMode == null) {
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

      id = AppResources.id.tv_follow_mode_tips;
      TextView tvFollowModeTips = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvFollowModeTips == null) {
        break missingId;
      }

      // The root is cast only after all ten children are found, so a non-LinearLayout root is
      // reported only when nothing is missing.
      return new ActivityAppearanceBinding((LinearLayout) rootView, backButton, checkboxDarkMode,
          checkboxFollowMode, checkboxLightMode, llDarkMode, llFollowMode, llLightMode, relToolbar,
          title, tvFollowModeTips);
    }
    // Reached only by a break, with id holding the failed lookup. getResourceName turns it into a
    // readable resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
