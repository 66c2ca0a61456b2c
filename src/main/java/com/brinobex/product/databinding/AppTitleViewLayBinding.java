/*
 * Inflates or wraps the app_title_view_lay layout and keeps typed references to its FrameLayout
 * root and three child views. Both inflate overloads end in bind, the one place where the children
 * are looked up and checked, so a layout missing any of them fails at binding rather than at first
 * use.
 */
package com.brinobex.product.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.brinobex.product.R;

public final class AppTitleViewLayBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView arrowLeft;

  @NonNull
  public final AppCompatTextView centerText;

  @NonNull
  public final ConstraintLayout parentView;

  private AppTitleViewLayBinding(@NonNull FrameLayout rootView, @NonNull ImageView arrowLeft,
      @NonNull AppCompatTextView centerText, @NonNull ConstraintLayout parentView) {
    this.rootView = rootView;
    this.arrowLeft = arrowLeft;
    this.centerText = centerText;
    this.parentView = parentView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AppTitleViewLayBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AppTitleViewLayBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach, and attaching is done by hand below, so
    // attachToParent true with a null parent throws on addView.
    View root = inflater.inflate(R.layout.app_title_view_lay, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AppTitleViewLayBinding bind(@NonNull View rootView) {
    int id;
    // The labeled block lets each failed lookup jump to one shared error path while id still holds
    // the id that was not found; for example, if arrow_left is found but center_text is not, the
    // message names center_text and parent_view is never searched.
    missingId: {
      id = R.id.arrow_left;
      ImageView arrowLeft = (ImageView) rootView.findViewById(id);
      if (arrowLeft == null) {
        break missingId;
      }

      id = R.id.center_text;
      AppCompatTextView centerText = (AppCompatTextView) rootView.findViewById(id);
      if (centerText == null) {
        break missingId;
      }

      id = R.id.parent_view;
      ConstraintLayout parentView = (ConstraintLayout) rootView.findViewById(id);
      if (parentView == null) {
        break missingId;
      }

      // The root must itself be a FrameLayout; any other root type throws ClassCastException here.
      return new AppTitleViewLayBinding((FrameLayout) rootView, arrowLeft, centerText, parentView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
