/*
 * Gives typed access to the reminder menu's back button and its four row containers, checked once
 * when bound. inflate creates the layout without attaching it, adds it to parent only when
 * attachToParent is true, and hands the root to bind, which looks up the five views in a fixed
 * order and stops at the first missing one.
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

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.calveza.wearsense.app.AppResources;

/**
 * Holds the views of the activity_smart_remind layout: the back button and the four menu rows
 * (clock, call reminder, app notifications, health warning). The root is a LinearLayout.
 */
public final class ActivitySmartRemindBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView backButton;

  @NonNull
  public final RelativeLayout relClock;

  @NonNull
  public final RelativeLayout relNotification;

  @NonNull
  public final RelativeLayout relPhone;

  @NonNull
  public final RelativeLayout relWarning;

  private ActivitySmartRemindBinding(@NonNull LinearLayout rootView, @NonNull ImageView backButton,
      @NonNull RelativeLayout relClock, @NonNull RelativeLayout relNotification,
      @NonNull RelativeLayout relPhone, @NonNull RelativeLayout relWarning) {
    this.rootView = rootView;
    this.backButton = backButton;
    this.relClock = relClock;
    this.relNotification = relNotification;
    this.relPhone = relPhone;
    this.relWarning = relWarning;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySmartRemindBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySmartRemindBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the returned view as the layout root, so bind searches the right tree
    // and the root cast holds.
    View root = inflater.inflate(AppResources.layout.activity_smart_remind, parent, false);
    if (attachToParent) {
      // parent may be null only when attachToParent is false.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySmartRemindBinding bind(@NonNull View rootView) {
    int id;
    // Each check sets id before its lookup, so a break leaves id on the first view that was
    // absent; the views after it are not searched.
    missingId: {
      id = AppResources.id.back_button;
      ImageView backButton = ViewBindings.findChildViewById(rootView, id);
      if (backButton == null) {
        break missingId;
      }

      id = AppResources.id.rel_clock;
      RelativeLayout relClock = ViewBindings.findChildViewById(rootView, id);
      if (relClock == null) {
        break missingId;
      }

      id = AppResources.id.rel_notification;
      RelativeLayout relNotification = ViewBindings.findChildViewById(rootView, id);
      if (relNotification == null) {
        break missingId;
      }

      id = AppResources.id.rel_phone;
      RelativeLayout relPhone = ViewBindings.findChildViewById(rootView, id);
      if (relPhone == null) {
        break missingId;
      }

      id = AppResources.id.rel_warning;
      RelativeLayout relWarning = ViewBindings.findChildViewById(rootView, id);
      if (relWarning == null) {
        break missingId;
      }

      // Reached only when all five lookups succeeded; the root must be a LinearLayout for the
      // cast.
      return new ActivitySmartRemindBinding((LinearLayout) rootView, backButton, relClock,
          relNotification, relPhone, relWarning);
    }
    // getResourceName turns the numeric id back into its resource name for the exception message,
    // naming the layout entry to check.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
