/*
 * Binds the help screen's layout, rooted in a LinearLayout, to its back button, toolbar and title.
 * bind builds an instance only when it finds all three by id; otherwise it throws a
 * NullPointerException naming the first one that is absent.
 */
package com.calveza.wearsense.app.databinding;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.calveza.wearsense.app.AppResources;

public final class ActivityHelpBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView backButton;

  @NonNull
  public final ConstraintLayout relToolbar;

  @NonNull
  public final TextView title;

  /**
   * Private; reached only through bind, after all three lookups returned non-null views.
   */
  private ActivityHelpBinding(@NonNull LinearLayout rootView, @NonNull ImageView backButton,
      @NonNull ConstraintLayout relToolbar, @NonNull TextView title) {
    this.rootView = rootView;
    this.backButton = backButton;
    this.relToolbar = relToolbar;
    this.title = title;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityHelpBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityHelpBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates detached so that attaching is an explicit step; a given parent still sets the
    // root's layout params.
    View root = inflater.inflate(AppResources.layout.activity_help, parent, false);
    if (attachToParent) {
      // Requires a non-null parent when attachToParent is true, or this call throws.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityHelpBinding bind(@NonNull View rootView) {
    // Looks up every required child; the first missing one is reported by its resource name.
    int id;
    // A failed lookup breaks out with id left at that view's id, skipping the return below.
    missingId: {
      id = AppResources.id.back_button;
      ImageView backButton = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (backButton == null) {
        break missingId;
      }

      id = AppResources.id.rel_toolbar;
      ConstraintLayout relToolbar = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
      if (relToolbar == null) {
        break missingId;
      }

      id = AppResources.id.title;
      TextView title = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // The LinearLayout cast runs last, so a root of the wrong type throws ClassCastException,
      // not the missing-view error.
      return new ActivityHelpBinding((LinearLayout) rootView, backButton, relToolbar, title);
    }
    // Turns the failing id into its full resource name, for example one ending in
    // ":id/rel_toolbar" when back_button was found but rel_toolbar was not.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
