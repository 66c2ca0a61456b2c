/*
 * Binds the custom SpO2 picker layout, rooted in a FrameLayout, to typed fields for a confirm
 * button, a WheelView picker, a container, a title and the root. inflate produces the tree, and
 * bind resolves the children by ID. bind returns the binding or throws with the first missing ID's
 * resource name. The field fragmentCustomHeartRatePicker holds the root itself, the same object
 * that getRoot returns.
 */
package com.calveza.wearsense.app.databinding;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.github.gzuliyujiang.wheelview.widget.WheelView;
import com.calveza.wearsense.app.AppResources;

public final class FragmentCustomSpo2PickerBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final Button btnConfirm;

  @NonNull
  public final WheelView customPicker;

  /**
   * Holds the root cast to FrameLayout, not a looked-up child, so bind never reports it as
   * missing.
   */
  @NonNull
  public final FrameLayout fragmentCustomHeartRatePicker;

  @NonNull
  public final LinearLayout lineCustomPicker;

  @NonNull
  public final TextView tvTitle;

  /**
   * Only bind calls this, after the three child lookups succeed.
   */
  private FragmentCustomSpo2PickerBinding(@NonNull FrameLayout rootView,
      @NonNull Button btnConfirm, @NonNull WheelView customPicker,
      @NonNull FrameLayout fragmentCustomHeartRatePicker, @NonNull LinearLayout lineCustomPicker,
      @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.btnConfirm = btnConfirm;
    this.customPicker = customPicker;
    this.fragmentCustomHeartRatePicker = fragmentCustomHeartRatePicker;
    this.lineCustomPicker = lineCustomPicker;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentCustomSpo2PickerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentCustomSpo2PickerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is forced to false here so that bind receives the layout root. When the flag
    // is true, parent must be non-null for addView.
    View root = inflater.inflate(AppResources.layout.fragment_custom_spo2_picker, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentCustomSpo2PickerBinding bind(@NonNull View rootView) {
    // Breaks out with the ID of the first required child view that is missing.
    int id;
    // Each ID is stored before its lookup, so a break leaves id on the first view that came back
    // null. For example, a missing line_custom_picker stops the search before tv_title.
    missingId: {
      id = AppResources.id.btn_confirm;
      Button btnConfirm = ViewBindings.findChildViewById(rootView, id);
      if (btnConfirm == null) {
        break missingId;
      }

      id = AppResources.id.custom_picker;
      WheelView customPicker = ViewBindings.findChildViewById(rootView, id);
      if (customPicker == null) {
        break missingId;
      }

      // The root is cast before the later lookups, so a root that is not a FrameLayout fails here
      // with ClassCastException.
      FrameLayout fragmentCustomHeartRatePicker = (FrameLayout) rootView;

      id = AppResources.id.line_custom_picker;
      LinearLayout lineCustomPicker = ViewBindings.findChildViewById(rootView, id);
      if (lineCustomPicker == null) {
        break missingId;
      }

      id = AppResources.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // Both FrameLayout arguments are the same root object.
      return new FragmentCustomSpo2PickerBinding((FrameLayout) rootView, btnConfirm, customPicker,
          fragmentCustomHeartRatePicker, lineCustomPicker, tvTitle);
    }
    // getResourceName turns the stored ID into its full resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
