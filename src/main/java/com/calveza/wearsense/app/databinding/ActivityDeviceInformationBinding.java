/*
 * Builds a typed holder for the device information screen: inflate creates the layout's view tree,
 * bind looks up each of 26 required child views by id, and the private constructor stores them in
 * final fields. Callers either inflate a new tree or bind one already inflated, then reach the
 * widgets through the fields and the ScrollView root through getRoot. A missing view stops binding
 * with a NullPointerException naming its resource, so a built instance never holds a null widget.
 */
package com.calveza.wearsense.app.databinding;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.calveza.wearsense.app.AppResources;

public final class ActivityDeviceInformationBinding implements ViewBinding {
  /**
   * Root of the bound tree, kept private and handed out through getRoot; bind casts the view it
   * receives to ScrollView, so binding a tree whose root is of another class throws
   * ClassCastException there.
   */
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final ImageView backButton;

  @NonNull
  public final FrameLayout fraRestartDevice;

  @NonNull
  public final FrameLayout fraRestoreFactorySettings;

  @NonNull
  public final FrameLayout fraUnbindDevice;

  @NonNull
  public final ImageView imgConnectedDevice;

  @NonNull
  public final ImageView ivBluetoothOff;

  @NonNull
  public final ImageView ivCharging;

  @NonNull
  public final ImageView ivEnter;

  @NonNull
  public final ProgressBar pbLoading;

  @NonNull
  public final RelativeLayout relConnectedCard;

  /**
   * Held as a LinearLayout; the lookup in bind is generic, so a view of another class under this
   * id fails with ClassCastException at the assignment in bind rather than with the missing-view
   * error.
   */
  @NonNull
  public final LinearLayout relDeviceParameters;

  @NonNull
  public final RelativeLayout relDeviceStatus;

  @NonNull
  public final LinearLayout relDeviceTools;

  @NonNull
  public final RelativeLayout relFirmwareUpdate;

  @NonNull
  public final ConstraintLayout relToolbar;

  @NonNull
  public final TextView title;

  @NonNull
  public final TextView tvConnectedDeviceName;

  @NonNull
  public final TextView tvConnectedStatus;

  @NonNull
  public final TextView tvDeviceModel;

  @NonNull
  public final TextView tvDeviceName;

  @NonNull
  public final TextView tvDeviceParameters;

  @NonNull
  public final TextView tvDeviceTools;

  @NonNull
  public final TextView tvFirmwareVersion;

  @NonNull
  public final TextView tvMacAddress;

  @NonNull
  public final TextView tvName;

  /**
   * Typed as plain View, so any widget class under view_status binds; only its absence makes bind
   * fail.
   */
  @NonNull
  public final View viewStatus;

  /**
   * Private, so bind is the only way to build an instance, and bind calls it only after every
   * lookup returned non-null. Most parameters share a type, so the argument order in the call at
   * the end of bind must match this list; a swap would still compile and put the wrong widget in a
   * field.
   */
  private ActivityDeviceInformationBinding(@NonNull ScrollView rootView,
      @NonNull ImageView backButton, @NonNull FrameLayout fraRestartDevice,
      @NonNull FrameLayout fraRestoreFactorySettings, @NonNull FrameLayout fraUnbindDevice,
      @NonNull ImageView imgConnectedDevice, @NonNull ImageView ivBluetoothOff,
      @NonNull ImageView ivCharging, @NonNull ImageView ivEnter, @NonNull ProgressBar pbLoading,
      @NonNull RelativeLayout relConnectedCard, @NonNull LinearLayout relDeviceParameters,
      @NonNull RelativeLayout relDeviceStatus, @NonNull LinearLayout relDeviceTools,
      @NonNull RelativeLayout relFirmwareUpdate, @NonNull ConstraintLayout relToolbar,
      @NonNull TextView title, @NonNull TextView tvConnectedDeviceName,
      @NonNull TextView tvConnectedStatus, @NonNull TextView tvDeviceModel,
      @NonNull TextView tvDeviceName, @NonNull TextView tvDeviceParameters,
      @NonNull TextView tvDeviceTools, @NonNull TextView tvFirmwareVersion,
      @NonNull TextView tvMacAddress, @NonNull TextView tvName, @NonNull View viewStatus) {
    this.rootView = rootView;
    this.backButton = backButton;
    this.fraRestartDevice = fraRestartDevice;
    this.fraRestoreFactorySettings = fraRestoreFactorySettings;
    this.fraUnbindDevice = fraUnbindDevice;
    this.imgConnectedDevice = imgConnectedDevice;
    this.ivBluetoothOff = ivBluetoothOff;
    this.ivCharging = ivCharging;
    this.ivEnter = ivEnter;
    this.pbLoading = pbLoading;
    this.relConnectedCard = relConnectedCard;
    this.relDeviceParameters = relDeviceParameters;
    this.relDeviceStatus = relDeviceStatus;
    this.relDeviceTools = relDeviceTools;
    this.relFirmwareUpdate = relFirmwareUpdate;
    this.relToolbar = relToolbar;
    this.title = title;
    this.tvConnectedDeviceName = tvConnectedDeviceName;
    this.tvConnectedStatus = tvConnectedStatus;
    this.tvDeviceModel = tvDeviceModel;
    this.tvDeviceName = tvDeviceName;
    this.tvDeviceParameters = tvDeviceParameters;
    this.tvDeviceTools = tvDeviceTools;
    this.tvFirmwareVersion = tvFirmwareVersion;
    this.tvMacAddress = tvMacAddress;
    this.tvName = tvName;
    this.viewStatus = viewStatus;
  }

  /**
   * Returns the same ScrollView bind received, narrowed from the View that ViewBinding declares.
   */
  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityDeviceInformationBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and does not attach, so the returned root stands alone until the
    // caller places it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityDeviceInformationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent while always giving false lets the inflater build the root's layout params
    // from parent yet return the inflated root itself instead of parent; attaching is then done by
    // hand below.
    View root = inflater.inflate(AppResources.layout.activity_device_information, parent, false);
    // A true attachToParent needs a non-null parent, since addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    // Both inflate paths end here, so an inflated layout that lacks a required view fails the same
    // way as a directly bound one.
    return bind(root);
  }

  @NonNull
  public static ActivityDeviceInformationBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    // Lookups run in the same order as the fields, and the first null found decides which id the
    // error names, even if later views are missing too. Example: with pb_loading absent, the eight
    // lookups before it succeed, id becomes pb_loading, the break skips the remaining lookups and
    // the throw below reports that id.
    missingId: {
      id = AppResources.id.back_button;
      ImageView backButton = ViewBindings.findChildViewById(rootView, id);
      if (backButton == null) {
        break missingId;
      }

      id = AppResources.id.fra_restart_device;
      FrameLayout fraRestartDevice = ViewBindings.findChildViewById(rootView, id);
      if (fraRestartDevice == null) {
        break missingId;
      }

      id = AppResources.id.fra_restore_factory_settings;
      FrameLayout fraRestoreFactorySettings = ViewBindings.findChildViewById(rootView, id);
      if (fraRestoreFactorySettings == null) {
        break missingId;
      }

      id = AppResources.id.fra_unbind_device;
      FrameLayout fraUnbindDevice = ViewBindings.findChildViewById(rootView, id);
      if (fraUnbindDevice == null) {
        break missingId;
      }

      id = AppResources.id.img_connected_device;
      ImageView imgConnectedDevice = ViewBindings.findChildViewById(rootView, id);
      if (imgConnectedDevice == null) {
        break missingId;
      }

      id = AppResources.id.iv_bluetooth_off;
      ImageView ivBluetoothOff = ViewBindings.findChildViewById(rootView, id);
      if (ivBluetoothOff == null) {
        break missingId;
      }

      id = AppResources.id.iv_charging;
      ImageView ivCharging = ViewBindings.findChildViewById(rootView, id);
      if (ivCharging == null) {
        break missingId;
      }

      id = AppResources.id.iv_enter;
      ImageView ivEnter = ViewBindings.findChildViewById(rootView, id);
      if (ivEnter == null) {
        break missingId;
      }

      id = AppResources.id.pb_loading;
      ProgressBar pbLoading = ViewBindings.findChildViewById(rootView, id);
      if (pbLoading == null) {
        break missingId;
      }

      id = AppResources.id.rel_connected_card;
      RelativeLayout relConnectedCard = ViewBindings.findChildViewById(rootView, id);
      if (relConnectedCard == null) {
        break missingId;
      }

      id = AppResources.id.rel_device_parameters;
      LinearLayout relDeviceParameters = ViewBindings.findChildViewById(rootView, id);
      if (relDeviceParameters == null) {
        break missingId;
      }

      id = AppResources.id.rel_device_status;
      RelativeLayout relDeviceStatus = ViewBindings.findChildViewById(rootView, id);
      if (relDeviceStatus == null) {
        break missingId;
      }

      id = AppResources.id.rel_device_tools;
      LinearLayout relDeviceTools = ViewBindings.findChildViewById(rootView, id);
      if (relDeviceTools == null) {
        break missingId;
      }

      id = AppResources.id.rel_firmware_update;
      RelativeLayout relFirmwareUpdate = ViewBindings.findChildViewById(rootView, id);
      if (relFirmwareUpdate == null) {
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

      id = AppResources.id.tv_connected_device_name;
      TextView tvConnectedDeviceName = ViewBindings.findChildViewById(rootView, id);
      if (tvConnectedDeviceName == null) {
        break missingId;
      }

      id = AppResources.id.tv_connected_status;
      TextView tvConnectedStatus = ViewBindings.findChildViewById(rootView, id);
      if (tvConnectedStatus == null) {
        break missingId;
      }

      id = AppResources.id.tv_device_model;
      TextView tvDeviceModel = ViewBindings.findChildViewById(rootView, id);
      if (tvDeviceModel == null) {
        break missingId;
      }

      id = AppResources.id.tv_device_name;
      TextView tvDeviceName = ViewBindings.findChildViewById(rootView, id);
      if (tvDeviceName == null) {
        break missingId;
      }

      id = AppResources.id.tv_device_parameters;
      TextView tvDeviceParameters = ViewBindings.findChildViewById(rootView, id);
      if (tvDeviceParameters == null) {
        break missingId;
      }

      id = AppResources.id.tv_device_tools;
      TextView tvDeviceTools = ViewBindings.findChildViewById(rootView, id);
      if (tvDeviceTools == null) {
        break missingId;
      }

      id = AppResources.id.tv_firmware_version;
      TextView tvFirmwareVersion = ViewBindings.findChildViewById(rootView, id);
      if (tvFirmwareVersion == null) {
        break missingId;
      }

      id = AppResources.id.tv_mac_address;
      TextView tvMacAddress = ViewBindings.findChildViewById(rootView, id);
      if (tvMacAddress == null) {
        break missingId;
      }

      id = AppResources.id.tv_name;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      // view_status is looked up last, so it is reported only when all 25 earlier views are
      // present.
      id = AppResources.id.view_status;
      View viewStatus = ViewBindings.findChildViewById(rootView, id);
      if (viewStatus == null) {
        break missingId;
      }

      // Reached only when every lookup succeeded; returning from inside the labeled block is what
      // skips the throw that follows it. The cast requires the view passed to bind to be a
      // ScrollView.
      return new ActivityDeviceInformationBinding((ScrollView) rootView, backButton,
          fraRestartDevice, fraRestoreFactorySettings, fraUnbindDevice, imgConnectedDevice,
          ivBluetoothOff, ivCharging, ivEnter, pbLoading, relConnectedCard, relDeviceParameters,
          relDeviceStatus, relDeviceTools, relFirmwareUpdate, relToolbar, title,
          tvConnectedDeviceName, tvConnectedStatus, tvDeviceModel, tvDeviceName, tvDeviceParameters,
          tvDeviceTools, tvFirmwareVersion, tvMacAddress, tvName, viewStatus);
    }
    // Runs only after a break, with id holding the missing view's id; getResourceName turns it
    // into a name of the form package:type/entry, such as one ending in id/pb_loading, for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    // The exception escapes bind and both inflate overloads, so no partly filled binding is ever
    // returned.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
