/*
 * Turns an inflated view tree into one object holding typed references to its root LinearLayout, a
 * close ImageView and a toolbar RelativeLayout. Both inflate overloads end in bind, which looks
 * each child up by id, stops at the first absent one and throws a NullPointerException naming it;
 * otherwise the private constructor stores the three views, and getRoot hands back the root.
 */
package com.calveza.wearsense.app.databinding;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.calveza.wearsense.app.AppResources;

public final class FramentSlidesUsageGuideBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView imageClose;

  @NonNull
  public final RelativeLayout relToolbar;

  private FramentSlidesUsageGuideBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView imageClose, @NonNull RelativeLayout relToolbar) {
    this.rootView = rootView;
    this.imageClose = imageClose;
    this.relToolbar = relToolbar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FramentSlidesUsageGuideBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FramentSlidesUsageGuideBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, so the call returns this layout's own root; parent still
    // goes to the inflater so its layout params are applied.
    View root = inflater.inflate(AppResources.layout.frament_slides_usage_guide, parent, false);
    // With attachToParent true, parent must be non-null, as addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FramentSlidesUsageGuideBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so the first missing one is reported.
    int id;
    missingId: {
      id = AppResources.id.image_close;
      ImageView imageClose = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (imageClose == null) {
        break missingId;
      }

      id = AppResources.id.rel_toolbar;
      RelativeLayout relToolbar = (RelativeLayout) ViewBindings.findChildViewById(rootView, id);
      if (relToolbar == null) {
        break missingId;
      }

      return new FramentSlidesUsageGuideBinding((LinearLayout) rootView, imageClose, relToolbar);
    }
    // Only reached through a break; getResourceName turns the integer id into its resource name
    // for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
