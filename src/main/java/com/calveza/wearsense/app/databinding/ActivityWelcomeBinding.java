/*
 * Wraps the activity_welcome layout. inflate creates its view tree, and bind finds two ImageViews
 * under the ConstraintLayout root and stores them in final fields. A missing image stops binding
 * with a NullPointerException naming its ID.
 */
package com.calveza.wearsense.app.databinding;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.calveza.wearsense.app.AppResources;

public final class ActivityWelcomeBinding implements ViewBinding {
  private final ConstraintLayout rootView;

  public final ImageView imagePowerBy;

  public final ImageView welcomeLogo;

  private ActivityWelcomeBinding(ConstraintLayout rootView,
      ImageView imagePowerBy, ImageView welcomeLogo) {
    this.rootView = rootView;
    this.imagePowerBy = imagePowerBy;
    this.welcomeLogo = welcomeLogo;
  }

  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }

  public static ActivityWelcomeBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static ActivityWelcomeBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // The layout is always inflated unattached, so the returned view is the layout root. With
    // attachToParent true, parent must be non-null.
    View root = inflater.inflate(AppResources.layout.activity_welcome, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static ActivityWelcomeBinding bind(View rootView) {
    int id;
    // A failed lookup breaks out with id holding the searched ID. image_power_by is checked first,
    // so if both images are missing only it is reported.
    missingId: {
      id = AppResources.id.image_power_by;
      ImageView imagePowerBy = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (imagePowerBy == null) {
        break missingId;
      }

      id = AppResources.id.welcome_logo;
      ImageView welcomeLogo = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (welcomeLogo == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root is not a ConstraintLayout.
      return new ActivityWelcomeBinding((ConstraintLayout) rootView, imagePowerBy, welcomeLogo);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
