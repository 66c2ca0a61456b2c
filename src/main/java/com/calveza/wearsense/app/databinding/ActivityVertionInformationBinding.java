/*
 * Connects the six required views of the activity_vertion_information layout to typed fields.
 * inflate builds the tree and calls bind. bind finds each child by id in a fixed order and returns
 * an instance only when all are present; otherwise it throws naming the first missing one. getRoot
 * returns the RelativeLayout root.
 */
package com.calveza.wearsense.app.databinding;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.calveza.wearsense.app.AppResources;

/**
 * All fields are final and set once, so a binding never exists with a missing view.
 */
public final class ActivityVertionInformationBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView backButton;

  /**
   * The only Button among these layouts' fields. The lookup for btn_update_now is assigned to
   * Button, so a view of another class under that id throws ClassCastException.
   */
  @NonNull
  public final Button btnUpdateNow;

  @NonNull
  public final ConstraintLayout relToolbar;

  @NonNull
  public final TextView title;

  /**
   * tvFirmwareVersion and tvLatestVersion are bound as two separate TextViews. This class sets no
   * text on either, and nothing here compares the two.
   */
  @NonNull
  public final TextView tvFirmwareVersion;

  @NonNull
  public final TextView tvLatestVersion;

  /**
   * Private, reached only from bind after all six lookups succeed.
   */
  private ActivityVertionInformationBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView backButton, @NonNull Button btnUpdateNow,
      @NonNull ConstraintLayout relToolbar, @NonNull TextView title,
      @NonNull TextView tvFirmwareVersion, @NonNull TextView tvLatestVersion) {
    this.rootView = rootView;
    this.backButton = backButton;
    this.btnUpdateNow = btnUpdateNow;
    this.relToolbar = relToolbar;
    this.title = title;
    this.tvFirmwareVersion = tvFirmwareVersion;
    this.tvLatestVersion = tvLatestVersion;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityVertionInformationBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent and no attaching, so the root gets no container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityVertionInformationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with the parent but false yields the layout's own root, which bind needs for its
    // search and cast.
    View root = inflater.inflate(AppResources.layout.activity_vertion_information, parent, false);
    // With attachToParent true the parent must be non-null, since addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityVertionInformationBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id kept for the error message.
    int id;
    // Each null lookup breaks out to the throw, skipping the constructor call.
    missingId: {
      // Order decides the error. With back_button found and btn_update_now missing, the message
      // names btn_update_now.
      id = AppResources.id.back_button;
      ImageView backButton = ViewBindings.findChildViewById(rootView, id);
      if (backButton == null) {
        break missingId;
      }

      id = AppResources.id.btn_update_now;
      Button btnUpdateNow = ViewBindings.findChildViewById(rootView, id);
      if (btnUpdateNow == null) {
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

      id = AppResources.id.tv_firmware_version;
      TextView tvFirmwareVersion = ViewBindings.findChildViewById(rootView, id);
      if (tvFirmwareVersion == null) {
        break missingId;
      }

      id = AppResources.id.tv_latest_version;
      TextView tvLatestVersion = ViewBindings.findChildViewById(rootView, id);
      if (tvLatestVersion == null) {
        break missingId;
      }

      // Reached only when all six views were found. The cast requires a RelativeLayout root.
      return new ActivityVertionInformationBinding((RelativeLayout) rootView, backButton,
          btnUpdateNow, relToolbar, title, tvFirmwareVersion, tvLatestVersion);
    }
    // Converts the failing id into package:type/name form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing keeps bind's non-null return guaranteed.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
