/*
 * Binds the device disconnect dialog layout, a RelativeLayout root, to its button, image and two
 * text views. Both inflate overloads end in bind, which fetches the children in a fixed order and
 * throws with the resource name of the first one absent. The root is exposed twice, through
 * getRoot and as dialogLoading.
 */
package com.calveza.wearsense.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.calveza.wearsense.app.AppResources;

public final class DialogDeviceDisconnectBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final Button btnGotIt;

  /**
   * Holds the root itself, not a child; bind fills it by casting rootView.
   */
  @NonNull
  public final RelativeLayout dialogLoading;

  @NonNull
  public final ImageView ivDeviceDisconnect;

  @NonNull
  public final TextView tvDeviceDisconnect;

  @NonNull
  public final TextView tvTipsNoBluetoothConnection;

  private DialogDeviceDisconnectBinding(@NonNull RelativeLayout rootView, @NonNull Button btnGotIt,
      @NonNull RelativeLayout dialogLoading, @NonNull ImageView ivDeviceDisconnect,
      @NonNull TextView tvDeviceDisconnect, @NonNull TextView tvTipsNoBluetoothConnection) {
    this.rootView = rootView;
    this.btnGotIt = btnGotIt;
    this.dialogLoading = dialogLoading;
    this.ivDeviceDisconnect = ivDeviceDisconnect;
    this.tvDeviceDisconnect = tvDeviceDisconnect;
    this.tvTipsNoBluetoothConnection = tvTipsNoBluetoothConnection;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogDeviceDisconnectBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogDeviceDisconnectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater does not attach; a passed parent only shapes layout params, and attaching by
    // hand needs that parent to be non-null.
    View root = inflater.inflate(AppResources.layout.dialog_device_disconnect, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogDeviceDisconnectBinding bind(@NonNull View rootView) {
    // Each lookup stores its id first, so a missing view can be reported by name.
    int id;
    // Every null result breaks to the throw below with id naming the view not found; the return
    // runs only when all four children exist.
    missingId: {
      id = AppResources.id.btn_got_it;
      Button btnGotIt = ViewBindings.findChildViewById(rootView, id);
      if (btnGotIt == null) {
        break missingId;
      }

      // findChildViewById looks only under the root, so the root's id is bound by cast. A root of
      // another type throws ClassCastException here, after btn_got_it was found.
      RelativeLayout dialogLoading = (RelativeLayout) rootView;

      id = AppResources.id.iv_device_disconnect;
      ImageView ivDeviceDisconnect = ViewBindings.findChildViewById(rootView, id);
      if (ivDeviceDisconnect == null) {
        break missingId;
      }

      id = AppResources.id.tv_device_disconnect;
      TextView tvDeviceDisconnect = ViewBindings.findChildViewById(rootView, id);
      if (tvDeviceDisconnect == null) {
        break missingId;
      }

      id = AppResources.id.tv_tips_no_bluetooth_connection;
      TextView tvTipsNoBluetoothConnection = ViewBindings.findChildViewById(rootView, id);
      if (tvTipsNoBluetoothConnection == null) {
        break missingId;
      }

      return new DialogDeviceDisconnectBinding((RelativeLayout) rootView, btnGotIt, dialogLoading,
          ivDeviceDisconnect, tvDeviceDisconnect, tvTipsNoBluetoothConnection);
    }
    // For example, with tv_tips_no_bluetooth_connection absent, id holds that entry and
    // getResourceName supplies its package:type/name text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
