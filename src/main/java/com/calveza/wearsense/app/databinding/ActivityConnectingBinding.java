/*
 * Holds typed references to the views of the activity_connecting layout: a device name, three
 * separate status text views, a device image, a failure container and a toolbar. inflate creates
 * the tree and passes it to bind, which looks up each view beneath the root in field order. bind
 * returns a binding only when all nine lookups succeed, and otherwise throws with the resource
 * name of the first absent id. All fields are final, and getRoot returns the RelativeLayout root.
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

public final class ActivityConnectingBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView backButton;

  @NonNull
  public final TextView deviceName;

  @NonNull
  public final TextView deviceStatus;

  @NonNull
  public final TextView deviceStatus2;

  @NonNull
  public final TextView deviceStatus3;

  @NonNull
  public final ImageView imageDevice;

  @NonNull
  public final LinearLayout lineFail;

  @NonNull
  public final ConstraintLayout relToolbar;

  @NonNull
  public final TextView title;

  /**
   * Private, so every instance has passed bind's null checks for all nine child views.
   */
  private ActivityConnectingBinding(@NonNull RelativeLayout rootView, @NonNull ImageView backButton,
      @NonNull TextView deviceName, @NonNull TextView deviceStatus,
      @NonNull TextView deviceStatus2, @NonNull TextView deviceStatus3,
      @NonNull ImageView imageDevice, @NonNull LinearLayout lineFail,
      @NonNull ConstraintLayout relToolbar, @NonNull TextView title) {
    this.rootView = rootView;
    this.backButton = backButton;
    this.deviceName = deviceName;
    this.deviceStatus = deviceStatus;
    this.deviceStatus2 = deviceStatus2;
    this.deviceStatus3 = deviceStatus3;
    this.imageDevice = imageDevice;
    this.lineFail = lineFail;
    this.relToolbar = relToolbar;
    this.title = title;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityConnectingBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and false, so the root is returned detached and without
    // parent-derived layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityConnectingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is applied by addView after inflation rather than by the inflater, so a true
    // flag requires a non-null parent.
    View root = inflater.inflate(AppResources.layout.activity_connecting, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityConnectingBinding bind(@NonNull View rootView) {
    // Leaves the block at the first missing view; its id names the error below.
    int id;
    missingId: {
      id = AppResources.id.back_button;
      ImageView backButton = ViewBindings.findChildViewById(rootView, id);
      if (backButton == null) {
        break missingId;
      }

      id = AppResources.id.device_name;
      TextView deviceName = ViewBindings.findChildViewById(rootView, id);
      if (deviceName == null) {
        break missingId;
      }

      // device_status, device_status_2 and device_status_3 are three distinct ids, each checked on
      // its own. If only device_status_3 were missing, the first two lookups would pass and the
      // error would name device_status_3.
      id = AppResources.id.device_status;
      TextView deviceStatus = ViewBindings.findChildViewById(rootView, id);
      if (deviceStatus == null) {
        break missingId;
      }

      id = AppResources.id.device_status_2;
      TextView deviceStatus2 = ViewBindings.findChildViewById(rootView, id);
      if (deviceStatus2 == null) {
        break missingId;
      }

      id = AppResources.id.device_status_3;
      TextView deviceStatus3 = ViewBindings.findChildViewById(rootView, id);
      if (deviceStatus3 == null) {
        break missingId;
      }

      id = AppResources.id.image_device;
      ImageView imageDevice = ViewBindings.findChildViewById(rootView, id);
      if (imageDevice == null) {
        break missingId;
      }

      // lineFail is looked up like any other view, so it must be present in the layout even when
      // nothing is shown in it.
      id = AppResources.id.line_fail;
      LinearLayout lineFail = ViewBindings.findChildViewById(rootView, id);
      if (lineFail == null) {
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

      // The cast requires the layout root to be a RelativeLayout. A different root type throws
      // ClassCastException at this point.
      return new ActivityConnectingBinding((RelativeLayout) rootView, backButton, deviceName,
          deviceStatus, deviceStatus2, deviceStatus3, imageDevice, lineFail, relToolbar, title);
    }
    // id still holds the id whose lookup returned null, and getResourceName converts it to its
    // package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
