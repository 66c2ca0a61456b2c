/*
 * Binds the custom heart-rate picker layout, rooted in a FrameLayout, to typed fields. These cover
 * a confirm button, a WheelView picker, a container, a selected-value label, a title and the root.
 * inflate creates the tree and passes it to bind, which resolves each child by ID in order. bind
 * then either builds the binding or throws with the resource name of the first ID it could not
 * find.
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

public final class FragmentCustomHeartRatePickerBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final Button btnConfirm;

  @NonNull
  public final WheelView customPicker;

  /**
   * Set from the root view rather than from a lookup, so it can never be missing and is always the
   * same object as rootView.
   */
  @NonNull
  public final FrameLayout fragmentCustomHeartRatePicker;

  @NonNull
  public final LinearLayout lineCustomPicker;

  @NonNull
  public final TextView tvSelectedValue;

  @NonNull
  public final TextView tvTitle;

  /**
   * Reached only through bind, so every field it receives is non-null.
   */
  private FragmentCustomHeartRatePickerBinding(@NonNull FrameLayout rootView,
      @NonNull Button btnConfirm, @NonNull WheelView customPicker,
      @NonNull FrameLayout fragmentCustomHeartRatePicker, @NonNull LinearLayout lineCustomPicker,
      @NonNull TextView tvSelectedValue, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.btnConfirm = btnConfirm;
    this.customPicker = customPicker;
    this.fragmentCustomHeartRatePicker = fragmentCustomHeartRatePicker;
    this.lineCustomPicker = lineCustomPicker;
    this.tvSelectedValue = tvSelectedValue;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentCustomHeartRatePickerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentCustomHeartRatePickerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater returns the layout root because attachToParent is passed as false. Attaching
    // afterwards with a true flag requires a non-null parent.
    View root = inflater.inflate(AppResources.layout.fragment_custom_heart_rate_picker, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentCustomHeartRatePickerBinding bind(@NonNull View rootView) {
    // Breaks out with the ID of the first required child view that is missing.
    int id;
    // id is assigned before each lookup so the break carries the failing ID. A null from
    // custom_picker leaves id at custom_picker, and no later lookup runs.
    missingId: {
      id = AppResources.id.btn_confirm;
      Button btnConfirm = ViewBindings.findChildViewById(rootView, id);
      if (btnConfirm == null) {
        break missingId;
      }

      id = AppResources.id.custom_picker;
      // The WheelView type is checked at this assignment. A view of another class with this ID
      // raises ClassCastException rather than being reported as missing.
      WheelView customPicker = ViewBindings.findChildViewById(rootView, id);
      if (customPicker == null) {
        break missingId;
      }

      // This cast happens before line_custom_picker is looked up, so a root that is not a
      // FrameLayout throws ClassCastException at this point.
      FrameLayout fragmentCustomHeartRatePicker = (FrameLayout) rootView;

      id = AppResources.id.line_custom_picker;
      LinearLayout lineCustomPicker = ViewBindings.findChildViewById(rootView, id);
      if (lineCustomPicker == null) {
        break missingId;
      }

      id = AppResources.id.tv_selected_value;
      TextView tvSelectedValue = ViewBindings.findChildViewById(rootView, id);
      if (tvSelectedValue == null) {
        break missingId;
      }

      id = AppResources.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      return new FragmentCustomHeartRatePickerBinding((FrameLayout) rootView, btnConfirm,
          customPicker, fragmentCustomHeartRatePicker, lineCustomPicker, tvSelectedValue, tvTitle);
    }
    // The message names the ID where the search stopped, in package:type/entry form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
