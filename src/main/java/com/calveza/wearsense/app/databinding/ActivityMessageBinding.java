/*
 * Binds the activity_message layout, whose root is a ScrollView, to eight typed fields. inflate
 * builds the view tree and passes it to bind. bind searches for each child by ID in field order
 * and passes them to the private constructor only when all eight are present. Otherwise it throws,
 * naming the first absent view, so callers get either a complete binding or an exception.
 */
package com.calveza.wearsense.app.databinding;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.calveza.wearsense.app.AppResources;

public final class ActivityMessageBinding implements ViewBinding {
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final ImageView backButton;

  @NonNull
  public final ImageView ivEnter;

  @NonNull
  public final ImageView ivFirmware;

  @NonNull
  public final RelativeLayout relHealthWarningRecord;

  @NonNull
  public final ConstraintLayout relToolbar;

  @NonNull
  public final TextView title;

  @NonNull
  public final TextView tvName;

  /**
   * Declared as plain View, so bind accepts whatever class the view_status element inflates to;
   * the other fields' types must match their elements exactly.
   */
  @NonNull
  public final View viewStatus;

  private ActivityMessageBinding(@NonNull ScrollView rootView, @NonNull ImageView backButton,
      @NonNull ImageView ivEnter, @NonNull ImageView ivFirmware,
      @NonNull RelativeLayout relHealthWarningRecord, @NonNull ConstraintLayout relToolbar,
      @NonNull TextView title, @NonNull TextView tvName, @NonNull View viewStatus) {
    this.rootView = rootView;
    this.backButton = backButton;
    this.ivEnter = ivEnter;
    this.ivFirmware = ivFirmware;
    this.relHealthWarningRecord = relHealthWarningRecord;
    this.relToolbar = relToolbar;
    this.title = title;
    this.tvName = tvName;
    this.viewStatus = viewStatus;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMessageBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as the three-argument form with no parent, so the root gets no parent layout parameters
    // and stays detached for the caller to place.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMessageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false makes the inflater return the inflated root itself; with true it would return
    // the parent instead, and bind would search and cast the wrong view.
    View root = inflater.inflate(AppResources.layout.activity_message, parent, false);
    // A null parent with attachToParent true reaches addView on null, so callers pass true only
    // together with a parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMessageBinding bind(@NonNull View rootView) {
    // When a lookup fails, id still holds the ID of the missing view for the error message.
    int id;
    missingId: {
      id = AppResources.id.back_button;
      // findChildViewById is generic, so the expected type comes from this local. A view with the
      // right ID but another class fails with ClassCastException rather than taking the break.
      ImageView backButton = ViewBindings.findChildViewById(rootView, id);
      if (backButton == null) {
        break missingId;
      }

      id = AppResources.id.iv_enter;
      ImageView ivEnter = ViewBindings.findChildViewById(rootView, id);
      if (ivEnter == null) {
        break missingId;
      }

      id = AppResources.id.iv_firmware;
      ImageView ivFirmware = ViewBindings.findChildViewById(rootView, id);
      if (ivFirmware == null) {
        break missingId;
      }

      id = AppResources.id.rel_health_warning_record;
      RelativeLayout relHealthWarningRecord = ViewBindings.findChildViewById(rootView, id);
      if (relHealthWarningRecord == null) {
        break missingId;
      }

      id = AppResources.id.rel_toolbar;
      ConstraintLayout relToolbar = ViewBindings.findChildViewById(rootView, id);
      if (relToolbar == null) {
        break missingId;
      }

      id = AppResources.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = AppResources.id.tv_name;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = AppResources.id.view_status;
      View viewStatus = ViewBindings.findChildViewById(rootView, id);
      if (viewStatus == null) {
        break missingId;
      }

      // The ScrollView cast applies to the root passed into bind, so binding a view with a
      // differently typed root fails here even after every child was found.
      return new ActivityMessageBinding((ScrollView) rootView, backButton, ivEnter, ivFirmware,
          relHealthWarningRecord, relToolbar, title, tvName, viewStatus);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
