/*
 * Wraps the vibrating dialog layout, which has no looked-up children: the LinearLayout root serves
 * as both rootView and dialogRoot.
 */
package com.calveza.wearsense.app.databinding;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.calveza.wearsense.app.R;

public final class DialogShowVibratingBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout dialogRoot;

  private DialogShowVibratingBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout dialogRoot) {
    this.rootView = rootView;
    this.dialogRoot = dialogRoot;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogShowVibratingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogShowVibratingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_show_vibrating, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogShowVibratingBinding bind(@NonNull View rootView) {
    // A cast of null succeeds, so without this check a null would flow into the constructor and
    // leave both fields null; here it fails at once with the name rootView.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Same object as rootView; the cast throws ClassCastException if the layout root is not a
    // LinearLayout.
    LinearLayout dialogRoot = (LinearLayout) rootView;

    return new DialogShowVibratingBinding((LinearLayout) rootView, dialogRoot);
  }
}
