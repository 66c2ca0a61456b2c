/*
 * Gives typed access to the manual screen's back button and zoomable image after checking that
 * both exist. Either inflate builds the layout unattached, adds it to the parent only when asked,
 * and passes the root to bind; bind looks up each view by id in turn and throws as soon as one is
 * missing.
 */
package com.calveza.wearsense.app.databinding;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.calveza.wearsense.app.AppResources;
import com.calveza.wearsense.app.ui.view.ZoomImageView;

/**
 * Holds the views of the activity_product_manual layout: the back button and the zoomable manual
 * image. The root is a LinearLayout.
 */
public final class ActivityProductManualBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView backButton;

  @NonNull
  public final ZoomImageView zoomImage;

  private ActivityProductManualBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView backButton, @NonNull ZoomImageView zoomImage) {
    this.rootView = rootView;
    this.backButton = backButton;
    this.zoomImage = zoomImage;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityProductManualBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityProductManualBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach false returns the layout's own root, which bind needs, rather than the
    // parent.
    View root = inflater.inflate(AppResources.layout.activity_product_manual, parent, false);
    if (attachToParent) {
      // attachToParent true requires a non-null parent; the one-argument overload always passes
      // false.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityProductManualBinding bind(@NonNull View rootView) {
    int id;
    // The label gives every failed lookup one exit, with id still naming the view that was not
    // found.
    missingId: {
      id = AppResources.id.back_button;
      ImageView backButton = ViewBindings.findChildViewById(rootView, id);
      if (backButton == null) {
        break missingId;
      }

      id = AppResources.id.zoomImage;
      ZoomImageView zoomImage = ViewBindings.findChildViewById(rootView, id);
      if (zoomImage == null) {
        break missingId;
      }

      // The cast assumes the root stays a LinearLayout.
      return new ActivityProductManualBinding((LinearLayout) rootView, backButton, zoomImage);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
