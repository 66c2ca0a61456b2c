/*
 * Binds the custom loading dialog layout, a LinearLayout root holding a ProgressBar, to typed
 * fields. bind exposes the root twice, as getRoot and as dialogLoading, and throws with the
 * resource name if pb_loading is not found under it.
 */
package com.calveza.wearsense.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.calveza.wearsense.app.AppResources;

public final class DialogCustomLoadingBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout dialogLoading;

  @NonNull
  public final ProgressBar pbLoading;

  private DialogCustomLoadingBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout dialogLoading, @NonNull ProgressBar pbLoading) {
    this.rootView = rootView;
    this.dialogLoading = dialogLoading;
    this.pbLoading = pbLoading;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogCustomLoadingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogCustomLoadingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches; a given parent only sets layout params, and attaching by hand
    // requires it to be non-null.
    View root = inflater.inflate(AppResources.layout.dialog_custom_loading, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogCustomLoadingBinding bind(@NonNull View rootView) {
    // findChildViewById searches only children and cannot find the root's own id, so the root is
    // cast. Unlike the other lookups this runs before the block, so a root that is not a
    // LinearLayout throws ClassCastException before pb_loading is checked.
    LinearLayout dialogLoading = (LinearLayout) rootView;

    int id;
    missingId: {
      id = AppResources.id.pb_loading;
      ProgressBar pbLoading = ViewBindings.findChildViewById(rootView, id);
      if (pbLoading == null) {
        break missingId;
      }

      return new DialogCustomLoadingBinding((LinearLayout) rootView, dialogLoading, pbLoading);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
