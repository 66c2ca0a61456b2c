/*
 * Binds the fragmnet_edit_weight layout, rooted in a LinearLayout, to typed fields. These are a
 * save button and a cancel text, and two DatePickerView widgets held as datePickerView and
 * timePickerView. There are also date and time texts with their images, a weight image, an
 * EditText and three RelativeLayouts. bind walks the required ids in a fixed order and calls the
 * private constructor only after every one resolves, so all public fields are non-null in a built
 * instance; the first absent id becomes a NullPointerException with its resource name.
 */
package com.calveza.wearsense.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.calveza.wearsense.app.AppResources;

import top.leefeng.datepicker.DatePickerView;

public final class FragmnetEditWeightBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnSave;

  /**
   * Same widget class as timePickerView; the two are told apart only by their ids.
   */
  @NonNull
  public final DatePickerView datePickerView;

  @NonNull
  public final ImageView imageEnterDate;

  @NonNull
  public final ImageView imageEnterTime;

  @NonNull
  public final ImageView imageEnterWeight;

  /**
   * Not looked up: bind assigns the root view itself, so it equals what getRoot returns.
   */
  @NonNull
  public final LinearLayout lineWeightFragment;

  @NonNull
  public final RelativeLayout relDate;

  @NonNull
  public final RelativeLayout relTIME;

  @NonNull
  public final RelativeLayout relWeight;

  @NonNull
  public final TextView textEnterDate;

  @NonNull
  public final TextView textEnterTime;

  @NonNull
  public final DatePickerView timePickerView;

  @NonNull
  public final TextView tvCancel;

  /**
   * An editable EditText, unlike the TextView fields textEnterDate and textEnterTime.
   */
  @NonNull
  public final EditText tvWeightNumber;

  private FragmnetEditWeightBinding(@NonNull LinearLayout rootView, @NonNull Button btnSave,
      @NonNull DatePickerView datePickerView, @NonNull ImageView imageEnterDate,
      @NonNull ImageView imageEnterTime, @NonNull ImageView imageEnterWeight,
      @NonNull LinearLayout lineWeightFragment, @NonNull RelativeLayout relDate,
      @NonNull RelativeLayout relTIME, @NonNull RelativeLayout relWeight,
      @NonNull TextView textEnterDate, @NonNull TextView textEnterTime,
      @NonNull DatePickerView timePickerView, @NonNull TextView tvCancel,
      @NonNull EditText tvWeightNumber) {
    this.rootView = rootView;
    this.btnSave = btnSave;
    this.datePickerView = datePickerView;
    this.imageEnterDate = imageEnterDate;
    this.imageEnterTime = imageEnterTime;
    this.imageEnterWeight = imageEnterWeight;
    this.lineWeightFragment = lineWeightFragment;
    this.relDate = relDate;
    this.relTIME = relTIME;
    this.relWeight = relWeight;
    this.textEnterDate = textEnterDate;
    this.textEnterTime = textEnterTime;
    this.timePickerView = timePickerView;
    this.tvCancel = tvCancel;
    this.tvWeightNumber = tvWeightNumber;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmnetEditWeightBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent, nothing is attached and the root's layout_ attributes are not resolved
    // against a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmnetEditWeightBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the call returns this layout's root, the view bind needs, rather
    // than parent; when attachToParent is true, parent must be non-null for addView.
    View root = inflater.inflate(AppResources.layout.fragmnet_edit_weight, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmnetEditWeightBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; a missing one breaks out to the error below.
    int id;
    missingId: {
      // Lookup order decides what the exception names: if btn_save and tv_cancel are both missing,
      // btn_save is reported, since it is checked first.
      id = AppResources.id.btn_save;
      Button btnSave = ViewBindings.findChildViewById(rootView, id);
      if (btnSave == null) {
        break missingId;
      }

      id = AppResources.id.datePickerView;
      DatePickerView datePickerView = ViewBindings.findChildViewById(rootView, id);
      if (datePickerView == null) {
        break missingId;
      }

      id = AppResources.id.image_enter_date;
      ImageView imageEnterDate = ViewBindings.findChildViewById(rootView, id);
      if (imageEnterDate == null) {
        break missingId;
      }

      id = AppResources.id.image_enter_time;
      ImageView imageEnterTime = ViewBindings.findChildViewById(rootView, id);
      if (imageEnterTime == null) {
        break missingId;
      }

      id = AppResources.id.image_enter_weight;
      ImageView imageEnterWeight = ViewBindings.findChildViewById(rootView, id);
      if (imageEnterWeight == null) {
        break missingId;
      }

      // findChildViewById only searches below the root, so the root is cast instead; a root that
      // passed the earlier lookups but is not a LinearLayout throws ClassCastException here.
      LinearLayout lineWeightFragment = (LinearLayout) rootView;

      id = AppResources.id.rel_Date;
      RelativeLayout relDate = ViewBindings.findChildViewById(rootView, id);
      if (relDate == null) {
        break missingId;
      }

      id = AppResources.id.rel_TIME;
      RelativeLayout relTIME = ViewBindings.findChildViewById(rootView, id);
      if (relTIME == null) {
        break missingId;
      }

      id = AppResources.id.rel_weight;
      RelativeLayout relWeight = ViewBindings.findChildViewById(rootView, id);
      if (relWeight == null) {
        break missingId;
      }

      id = AppResources.id.text_enter_date;
      TextView textEnterDate = ViewBindings.findChildViewById(rootView, id);
      if (textEnterDate == null) {
        break missingId;
      }

      id = AppResources.id.text_enter_time;
      TextView textEnterTime = ViewBindings.findChildViewById(rootView, id);
      if (textEnterTime == null) {
        break missingId;
      }

      id = AppResources.id.timePickerView;
      DatePickerView timePickerView = ViewBindings.findChildViewById(rootView, id);
      if (timePickerView == null) {
        break missingId;
      }

      id = AppResources.id.tv_cancel;
      TextView tvCancel = ViewBindings.findChildViewById(rootView, id);
      if (tvCancel == null) {
        break missingId;
      }

      id = AppResources.id.tv_weight_number;
      EditText tvWeightNumber = ViewBindings.findChildViewById(rootView, id);
      if (tvWeightNumber == null) {
        break missingId;
      }

      // Argument order must match the private constructor's parameters. Several share a type
      // (three RelativeLayouts, two DatePickerViews, several TextViews and ImageViews), so a swap
      // compiles but binds the wrong view.
      return new FragmnetEditWeightBinding((LinearLayout) rootView, btnSave, datePickerView,
          imageEnterDate, imageEnterTime, imageEnterWeight, lineWeightFragment, relDate, relTIME,
          relWeight, textEnterDate, textEnterTime, timePickerView, tvCancel, tvWeightNumber);
    }
    // Resolves the failing id to its resource name; for example, a layout without
    // tv_weight_number, the last lookup, reaches here with id still set to tv_weight_number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
