/*
 * Binds the no-device-added dialog layout, whose LinearLayout root holds an add-device button and
 * a cancel text view. inflate builds the layout and hands it to bind, which looks up both children
 * and also exposes the root as dialogLoading.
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
import android.widget.LinearLayout;
import android.widget.TextView;

import com.calveza.wearsense.app.R;

public final class DialogNoDeviceAddedBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnAddDevice;

  @NonNull
  public final LinearLayout dialogLoading;

  @NonNull
  public final TextView tvCancel;

  private DialogNoDeviceAddedBinding(@NonNull LinearLayout rootView, @NonNull Button btnAddDevice,
      @NonNull LinearLayout dialogLoading, @NonNull TextView tvCancel) {
    this.rootView = rootView;
    this.btnAddDevice = btnAddDevice;
    this.dialogLoading = dialogLoading;
    this.tvCancel = tvCancel;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogNoDeviceAddedBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogNoDeviceAddedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToParent true, parent must be non-null, since the attach step calls addView on
    // it.
    View root = inflater.inflate(R.layout.dialog_no_device_added, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogNoDeviceAddedBinding bind(@NonNull View rootView) {
    // A missing child breaks out with its id for the error message.
    int id;
    missingId: {
      id = R.id.btn_add_device;
      Button btnAddDevice = ViewBindings.findChildViewById(rootView, id);
      if (btnAddDevice == null) {
        break missingId;
      }

      // The root itself fills this field, so no lookup or id assignment is needed. dialogLoading
      // and rootView are the same object, and the cast fails if the root is not a LinearLayout.
      LinearLayout dialogLoading = (LinearLayout) rootView;

      id = R.id.tv_cancel;
      TextView tvCancel = ViewBindings.findChildViewById(rootView, id);
      if (tvCancel == null) {
        break missingId;
      }

      return new DialogNoDeviceAddedBinding((LinearLayout) rootView, btnAddDevice, dialogLoading,
          tvCancel);
    }
    // id here is btn_add_device or tv_cancel, whichever lookup failed first; if both are missing
    // it is btn_add_device.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
