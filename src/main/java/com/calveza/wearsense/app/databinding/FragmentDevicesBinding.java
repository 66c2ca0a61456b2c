/*
 * Gives typed access to the fragment_devices layout: a RelativeLayout root and twenty-eight child
 * views of several widget types. inflate creates the view tree and hands it to bind. bind resolves
 * each child id in a fixed order and passes all of them to the private constructor. If any id is
 * absent, bind throws instead, so every public field of a returned binding is non-null and final.
 */
package com.calveza.wearsense.app.databinding;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.calveza.wearsense.app.AppResources;

public final class FragmentDevicesBinding implements ViewBinding {
  /**
   * Private; getRoot returns it as a RelativeLayout, so callers can use RelativeLayout methods
   * without casting.
   */
  @NonNull
  private final RelativeLayout rootView;

  /**
   * The public fields are declared in the same order as bind looks them up and as the constructor
   * takes them, so adding a view means keeping all three in step.
   */
  @NonNull
  public final ImageView backgroundImage;

  @NonNull
  public final Button btnAdd;

  @NonNull
  public final ImageView imageCare;

  @NonNull
  public final ImageView imageIconReminder;

  @NonNull
  public final ImageView imageIconRing;

  @NonNull
  public final ImageView imageIconSos;

  @NonNull
  public final ImageView imageIconTouch;

  @NonNull
  public final ImageView imageView;

  @NonNull
  public final ImageView imgAddDevice;

  @NonNull
  public final ImageView imgConnectedDevice;

  @NonNull
  public final ImageView ivBluetoothOff;

  @NonNull
  public final ImageView ivCharging;

  @NonNull
  public final LinearLayout lineAddDevice;

  @NonNull
  public final LinearLayout lineUseTools;

  @NonNull
  public final ProgressBar pbLoading;

  @NonNull
  public final RelativeLayout relConnectedCard;

  @NonNull
  public final RelativeLayout relDeviceStatus;

  @NonNull
  public final RelativeLayout relFaqMessage;

  @NonNull
  public final RelativeLayout relSmartRemind;

  @NonNull
  public final RelativeLayout relSmartTouch;

  @NonNull
  public final RelativeLayout relSos;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final RelativeLayout toolbarContainer;

  @NonNull
  public final TextView tvConnectedDeviceName;

  @NonNull
  public final TextView tvConnectedStatus;

  @NonNull
  public final TextView tvTipsRing;

  @NonNull
  public final TextView tvUsageGuide;

  /**
   * Typed as plain View, so any view class carrying this id satisfies the lookup. The other fields
   * also fix a concrete widget class.
   */
  @NonNull
  public final View viewStatus;

  /**
   * Arguments are positional and many share a type: fifteen are ImageView or RelativeLayout.
   * Swapping two of the same type still compiles and silently binds the wrong views, so the order
   * must match the call in bind.
   */
  private FragmentDevicesBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView backgroundImage, @NonNull Button btnAdd, @NonNull ImageView imageCare,
      @NonNull ImageView imageIconReminder, @NonNull ImageView imageIconRing,
      @NonNull ImageView imageIconSos, @NonNull ImageView imageIconTouch,
      @NonNull ImageView imageView, @NonNull ImageView imgAddDevice,
      @NonNull ImageView imgConnectedDevice, @NonNull ImageView ivBluetoothOff,
      @NonNull ImageView ivCharging, @NonNull LinearLayout lineAddDevice,
      @NonNull LinearLayout lineUseTools, @NonNull ProgressBar pbLoading,
      @NonNull RelativeLayout relConnectedCard, @NonNull RelativeLayout relDeviceStatus,
      @NonNull RelativeLayout relFaqMessage, @NonNull RelativeLayout relSmartRemind,
      @NonNull RelativeLayout relSmartTouch, @NonNull RelativeLayout relSos,
      @NonNull TextView titleText, @NonNull RelativeLayout toolbarContainer,
      @NonNull TextView tvConnectedDeviceName, @NonNull TextView tvConnectedStatus,
      @NonNull TextView tvTipsRing, @NonNull TextView tvUsageGuide, @NonNull View viewStatus) {
    this.rootView = rootView;
    this.backgroundImage = backgroundImage;
    this.btnAdd = btnAdd;
    this.imageCare = imageCare;
    this.imageIconReminder = imageIconReminder;
    this.imageIconRing = imageIconRing;
    this.imageIconSos = imageIconSos;
    this.imageIconTouch = imageIconTouch;
    this.imageView = imageView;
    this.imgAddDevice = imgAddDevice;
    this.imgConnectedDevice = imgConnectedDevice;
    this.ivBluetoothOff = ivBluetoothOff;
    this.ivCharging = ivCharging;
    this.lineAddDevice = lineAddDevice;
    this.lineUseTools = lineUseTools;
    this.pbLoading = pbLoading;
    this.relConnectedCard = relConnectedCard;
    this.relDeviceStatus = relDeviceStatus;
    this.relFaqMessage = relFaqMessage;
    this.relSmartRemind = relSmartRemind;
    this.relSmartTouch = relSmartTouch;
    this.relSos = relSos;
    this.titleText = titleText;
    this.toolbarContainer = toolbarContainer;
    this.tvConnectedDeviceName = tvConnectedDeviceName;
    this.tvConnectedStatus = tvConnectedStatus;
    this.tvTipsRing = tvTipsRing;
    this.tvUsageGuide = tvUsageGuide;
    this.viewStatus = viewStatus;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentDevicesBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent and no attach, the root's layout parameters from the XML are not resolved
    // against any container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentDevicesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is always false here so that bind runs on the detached root either way. The
    // optional addView above then performs the attach, and it needs a non-null parent.
    View root = inflater.inflate(AppResources.layout.fragment_devices, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentDevicesBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a failure can name the missing view.
    int id;
    // The block has one exit for all twenty-eight checks. A break jumps to the throw after the
    // block, where id is the only record of which lookup failed.
    missingId: {
      // This id constant is camel case while most are lower snake case; each constant has to match
      // the id written in the layout.
      id = AppResources.id.backgroundImage;
      ImageView backgroundImage = ViewBindings.findChildViewById(rootView, id);
      if (backgroundImage == null) {
        break missingId;
      }

      id = AppResources.id.btn_add;
      Button btnAdd = ViewBindings.findChildViewById(rootView, id);
      if (btnAdd == null) {
        break missingId;
      }

      id = AppResources.id.image_care;
      ImageView imageCare = ViewBindings.findChildViewById(rootView, id);
      if (imageCare == null) {
        break missingId;
      }

      id = AppResources.id.image_icon_reminder;
      ImageView imageIconReminder = ViewBindings.findChildViewById(rootView, id);
      if (imageIconReminder == null) {
        break missingId;
      }

      id = AppResources.id.image_icon_ring;
      ImageView imageIconRing = ViewBindings.findChildViewById(rootView, id);
      if (imageIconRing == null) {
        break missingId;
      }

      id = AppResources.id.image_icon_sos;
      ImageView imageIconSos = ViewBindings.findChildViewById(rootView, id);
      if (imageIconSos == null) {
        break missingId;
      }

      id = AppResources.id.image_icon_touch;
      ImageView imageIconTouch = ViewBindings.findChildViewById(rootView, id);
      if (imageIconTouch == null) {
        break missingId;
      }

      id = AppResources.id.imageView;
      ImageView imageView = ViewBindings.findChildViewById(rootView, id);
      if (imageView == null) {
        break missingId;
      }

      id = AppResources.id.img_add_device;
      ImageView imgAddDevice = ViewBindings.findChildViewById(rootView, id);
      if (imgAddDevice == null) {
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

      id = AppResources.id.line_add_device;
      // The target type is inferred from the assignment. A view with this id that is not a
      // LinearLayout throws ClassCastException here, not through the missing-view path.
      LinearLayout lineAddDevice = ViewBindings.findChildViewById(rootView, id);
      if (lineAddDevice == null) {
        break missingId;
      }

      id = AppResources.id.line_use_tools;
      LinearLayout lineUseTools = ViewBindings.findChildViewById(rootView, id);
      if (lineUseTools == null) {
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

      id = AppResources.id.rel_device_status;
      RelativeLayout relDeviceStatus = ViewBindings.findChildViewById(rootView, id);
      if (relDeviceStatus == null) {
        break missingId;
      }

      id = AppResources.id.rel_faq_message;
      RelativeLayout relFaqMessage = ViewBindings.findChildViewById(rootView, id);
      if (relFaqMessage == null) {
        break missingId;
      }

      id = AppResources.id.rel_smart_remind;
      RelativeLayout relSmartRemind = ViewBindings.findChildViewById(rootView, id);
      if (relSmartRemind == null) {
        break missingId;
      }

      id = AppResources.id.rel_smart_touch;
      RelativeLayout relSmartTouch = ViewBindings.findChildViewById(rootView, id);
      if (relSmartTouch == null) {
        break missingId;
      }

      id = AppResources.id.rel_sos;
      RelativeLayout relSos = ViewBindings.findChildViewById(rootView, id);
      if (relSos == null) {
        break missingId;
      }

      id = AppResources.id.title_text;
      TextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      id = AppResources.id.toolbar_container;
      // toolbar_container is also bound in the fitness binding, but there it must be a
      // ConstraintLayout; here it must be a RelativeLayout.
      RelativeLayout toolbarContainer = ViewBindings.findChildViewById(rootView, id);
      if (toolbarContainer == null) {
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

      id = AppResources.id.tv_tips_ring;
      TextView tvTipsRing = ViewBindings.findChildViewById(rootView, id);
      if (tvTipsRing == null) {
        break missingId;
      }

      id = AppResources.id.tv_usage_guide;
      TextView tvUsageGuide = ViewBindings.findChildViewById(rootView, id);
      if (tvUsageGuide == null) {
        break missingId;
      }

      id = AppResources.id.view_status;
      // Last check; only when all twenty-eight ids resolve does control reach the constructor
      // call.
      View viewStatus = ViewBindings.findChildViewById(rootView, id);
      if (viewStatus == null) {
        break missingId;
      }

      // The cast requires the layout's top element to be a RelativeLayout. The argument order
      // mirrors the constructor's parameters.
      return new FragmentDevicesBinding((RelativeLayout) rootView, backgroundImage, btnAdd,
          imageCare, imageIconReminder, imageIconRing, imageIconSos, imageIconTouch, imageView,
          imgAddDevice, imgConnectedDevice, ivBluetoothOff, ivCharging, lineAddDevice, lineUseTools,
          pbLoading, relConnectedCard, relDeviceStatus, relFaqMessage, relSmartRemind, relSmartTouch,
          relSos, titleText, toolbarContainer, tvConnectedDeviceName, tvConnectedStatus, tvTipsRing,
          tvUsageGuide, viewStatus);
    }
    // Only the first failure is reported. If rel_sos and tv_tips_ring are both absent, the lookups
    // run through rel_smart_touch and break at rel_sos, so the message names rel_sos alone.
    // tv_tips_ring would be reported only after rel_sos is restored.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
