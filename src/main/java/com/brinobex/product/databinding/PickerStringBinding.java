/*
 * Wraps the picker_string layout, whose root is a single TextView that serves both as getRoot and
 * as pickerStringText.
 */
package com.brinobex.product.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.brinobex.product.R;

public final class PickerStringBinding implements ViewBinding {
  @NonNull
  private final TextView rootView;

  @NonNull
  public final TextView pickerStringText;

  private PickerStringBinding(@NonNull TextView rootView, @NonNull TextView pickerStringText) {
    this.rootView = rootView;
    this.pickerStringText = pickerStringText;
  }

  @Override
  @NonNull
  public TextView getRoot() {
    return rootView;
  }

  @NonNull
  public static PickerStringBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PickerStringBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching happens only in the branch below, so attachToParent true with a null parent throws
    // on addView.
    View root = inflater.inflate(R.layout.picker_string, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PickerStringBinding bind(@NonNull View rootView) {
    // The explicit check is needed because casting null would succeed and leave both fields null.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // No child lookup happens: the field is the root itself, so a root that is not a TextView
    // throws ClassCastException here.
    TextView pickerStringText = (TextView) rootView;

    return new PickerStringBinding((TextView) rootView, pickerStringText);
  }
}
