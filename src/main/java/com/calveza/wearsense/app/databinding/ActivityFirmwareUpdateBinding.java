/*
 * Binds the firmware update screen's layout, whose root is a ScrollView, to typed fields for its
 * child views. These include a progress bar, a custom circular progress view and several text
 * labels. The inflate methods create the hierarchy and pass it to bind. bind resolves each
 * required child by id in a fixed order and either returns a complete binding or throws, naming
 * the first view it could not find.
 */
package com.calveza.wearsense.app.databinding;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.calveza.wearsense.app.AppResources;
import com.calveza.wearsense.app.ui.view.OtaCircularProgressView;

/**
 * Holds direct references into one inflated firmware update hierarchy. Code that changes the
 * screen's state, such as progress or labels, works through these fields, and the binding keeps no
 * other state.
 */
public final class ActivityFirmwareUpdateBinding implements ViewBinding {
  /**
   * This is the view given to bind, cast to ScrollView there. A layout whose root is another type
   * fails in bind with a ClassCastException.
   */
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final ImageView backButton;

  @NonNull
  public final Button btnGetStarted;

  @NonNull
  public final FrameLayout flDeviceIcon;

  @NonNull
  public final FrameLayout flUpdateTip;

  @NonNull
  public final ImageView ivDeviceIcon;

  /**
   * This field is typed with the app's own progress view class. The layout must use exactly that
   * class, or a subclass, at ota_progress_view for the cast in bind to succeed.
   */
  @NonNull
  public final OtaCircularProgressView otaProgressView;

  @NonNull
  public final ProgressBar pbLoading;

  @NonNull
  public final RelativeLayout relGetStarted;

  @NonNull
  public final ConstraintLayout relToolbar;

  @NonNull
  public final TextView title;

  @NonNull
  public final TextView tvChecking;

  @NonNull
  public final TextView tvDeviceName;

  @NonNull
  public final TextView tvLatestVersion;

  @NonNull
  public final TextView tvPercent;

  @NonNull
  public final TextView tvProgressPercent;

  @NonNull
  public final TextView tvUpdateTip;

  /**
   * The constructor is reachable only from bind, which has checked every argument for null, so
   * each field is non-null for the binding's whole life.
   */
  private ActivityFirmwareUpdateBinding(@NonNull ScrollView rootView,
      @NonNull ImageView backButton, @NonNull Button btnGetStarted,
      @NonNull FrameLayout flDeviceIcon, @NonNull FrameLayout flUpdateTip,
      @NonNull ImageView ivDeviceIcon, @NonNull OtaCircularProgressView otaProgressView,
      @NonNull ProgressBar pbLoading, @NonNull RelativeLayout relGetStarted,
      @NonNull ConstraintLayout relToolbar, @NonNull TextView title, @NonNull TextView tvChecking,
      @NonNull TextView tvDeviceName, @NonNull TextView tvLatestVersion,
      @NonNull TextView tvPercent, @NonNull TextView tvProgressPercent,
      @NonNull TextView tvUpdateTip) {
    this.rootView = rootView;
    this.backButton = backButton;
    this.btnGetStarted = btnGetStarted;
    this.flDeviceIcon = flDeviceIcon;
    this.flUpdateTip = flUpdateTip;
    this.ivDeviceIcon = ivDeviceIcon;
    this.otaProgressView = otaProgressView;
    this.pbLoading = pbLoading;
    this.relGetStarted = relGetStarted;
    this.relToolbar = relToolbar;
    this.title = title;
    this.tvChecking = tvChecking;
    this.tvDeviceName = tvDeviceName;
    this.tvLatestVersion = tvLatestVersion;
    this.tvPercent = tvPercent;
    this.tvProgressPercent = tvProgressPercent;
    this.tvUpdateTip = tvUpdateTip;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityFirmwareUpdateBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * When attachToParent is true, parent must be non-null, because it is used directly for addView.
   */
  @NonNull
  public static ActivityFirmwareUpdateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with the parent but without attaching gives correct layout parameters while still
    // returning the layout's own root. The layout's root is then attached by hand just below.
    View root = inflater.inflate(AppResources.layout.activity_firmware_update, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityFirmwareUpdateBinding bind(@NonNull View rootView) {
    // Looks up each required view in turn; leaves the block with the id of the first one missing.
    int id;
    // Leaving this block early means a lookup returned null. At that point id holds the id that
    // was just searched, which the error path turns into a name.
    missingId: {
      id = AppResources.id.back_button;
      ImageView backButton = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (backButton == null) {
        break missingId;
      }

      id = AppResources.id.btn_get_started;
      Button btnGetStarted = (Button) ViewBindings.findChildViewById(rootView, id);
      if (btnGetStarted == null) {
        break missingId;
      }

      id = AppResources.id.fl_device_icon;
      FrameLayout flDeviceIcon = (FrameLayout) ViewBindings.findChildViewById(rootView, id);
      if (flDeviceIcon == null) {
        break missingId;
      }

      id = AppResources.id.fl_update_tip;
      FrameLayout flUpdateTip = (FrameLayout) ViewBindings.findChildViewById(rootView, id);
      if (flUpdateTip == null) {
        break missingId;
      }

      id = AppResources.id.iv_device_icon;
      ImageView ivDeviceIcon = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivDeviceIcon == null) {
        break missingId;
      }

      // The class check is strict. A plain ProgressBar or other view placed at this id would pass
      // the null check but throw ClassCastException on this cast.
      id = AppResources.id.ota_progress_view;
      OtaCircularProgressView otaProgressView = (OtaCircularProgressView) ViewBindings.findChildViewById(rootView, id);
      if (otaProgressView == null) {
        break missingId;
      }

      id = AppResources.id.pb_loading;
      ProgressBar pbLoading = (ProgressBar) ViewBindings.findChildViewById(rootView, id);
      if (pbLoading == null) {
        break missingId;
      }

      id = AppResources.id.rel_get_started;
      RelativeLayout relGetStarted = (RelativeLayout) ViewBindings.findChildViewById(rootView, id);
      if (relGetStarted == null) {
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

      id = AppResources.id.tv_checking;
      TextView tvChecking = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvChecking == null) {
        break missingId;
      }

      id = AppResources.id.tv_device_name;
      TextView tvDeviceName = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvDeviceName == null) {
        break missingId;
      }

      id = AppResources.id.tv_latest_version;
      TextView tvLatestVersion = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvLatestVersion == null) {
        break missingId;
      }

      id = AppResources.id.tv_percent;
      TextView tvPercent = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvPercent == null) {
        break missingId;
      }

      id = AppResources.id.tv_progress_percent;
      TextView tvProgressPercent = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvProgressPercent == null) {
        break missingId;
      }

      id = AppResources.id.tv_update_tip;
      TextView tvUpdateTip = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvUpdateTip == null) {
        break missingId;
      }

      // This is reached only after all sixteen lookups succeed. Nothing is built if any of them
      // fails.
      return new ActivityFirmwareUpdateBinding((ScrollView) rootView, backButton, btnGetStarted,
          flDeviceIcon, flUpdateTip, ivDeviceIcon, otaProgressView, pbLoading, relGetStarted,
          relToolbar, title, tvChecking, tvDeviceName, tvLatestVersion, tvPercent, tvProgressPercent,
          tvUpdateTip);
    }
    // The id is converted back to its resource name so that the exception reports which required
    // view was missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
