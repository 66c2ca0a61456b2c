/*
 * Holds typed references to the views of the activity_connect_to_ring layout. inflate builds the
 * tree and passes it to bind, which resolves each child by id, reuses the root itself for the
 * relConnectToRing field, and either returns a binding or throws naming the first missing id. The
 * binding is fixed once built, and getRoot returns the RelativeLayout given to bind.
 */
package com.calveza.wearsense.app.databinding;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.calveza.wearsense.app.AppResources;

public final class ActivityConnectToRingBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView backButton;

  @NonNull
  public final RelativeLayout backgroundView;

  @NonNull
  public final Button btnAdd;

  @NonNull
  public final TextView description;

  @NonNull
  public final RelativeLayout relConnectToRing;

  @NonNull
  public final ConstraintLayout relToolbar;

  @NonNull
  public final TextView title;

  /**
   * The constructor is private, so instances are only made by bind after all required views were
   * found.
   */
  private ActivityConnectToRingBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView backButton, @NonNull RelativeLayout backgroundView,
      @NonNull Button btnAdd, @NonNull TextView description,
      @NonNull RelativeLayout relConnectToRing, @NonNull ConstraintLayout relToolbar,
      @NonNull TextView title) {
    this.rootView = rootView;
    this.backButton = backButton;
    this.backgroundView = backgroundView;
    this.btnAdd = btnAdd;
    this.description = description;
    this.relConnectToRing = relConnectToRing;
    this.relToolbar = relToolbar;
    this.title = title;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityConnectToRingBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent and no attaching, the caller is responsible for putting getRoot() into a view
    // hierarchy.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityConnectToRingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here. Attaching is a separate addView step, so a true
    // flag with a null parent cannot work.
    View root = inflater.inflate(AppResources.layout.activity_connect_to_ring, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityConnectToRingBinding bind(@NonNull View rootView) {
    // Leaves the block at the first missing view; its id names the error below.
    int id;
    missingId: {
      // The first null lookup breaks out of the block, and later ids are never checked.
      id = AppResources.id.back_button;
      ImageView backButton = ViewBindings.findChildViewById(rootView, id);
      if (backButton == null) {
        break missingId;
      }

      id = AppResources.id.background_view;
      RelativeLayout backgroundView = ViewBindings.findChildViewById(rootView, id);
      if (backgroundView == null) {
        break missingId;
      }

      id = AppResources.id.btn_add;
      Button btnAdd = ViewBindings.findChildViewById(rootView, id);
      if (btnAdd == null) {
        break missingId;
      }

      id = AppResources.id.description;
      TextView description = ViewBindings.findChildViewById(rootView, id);
      if (description == null) {
        break missingId;
      }

      // The root is reused rather than looked up, because the child search only looks beneath
      // rootView and would not match rootView's own id. No null check is needed since rootView
      // itself is non-null.
      RelativeLayout relConnectToRing = (RelativeLayout) rootView;

      id = AppResources.id.rel_toolbar;
      ConstraintLayout relToolbar = ViewBindings.findChildViewById(rootView, id);
      if (relToolbar == null) {
        break missingId;
      }

      id = AppResources.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // The same cast object backs both getRoot and relConnectToRing, so both fields refer to one
      // view.
      return new ActivityConnectToRingBinding((RelativeLayout) rootView, backButton,
          backgroundView, btnAdd, description, relConnectToRing, relToolbar, title);
    }
    // id holds the value from the failed lookup, for example the description id if that view was
    // absent. Its resource name forms the end of the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
