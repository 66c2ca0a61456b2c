/*
 * Gives typed, non-null access to the views of the activity_menstrual_welcome layout. Both inflate
 * overloads end in bind, which looks up five child views by ID in a fixed order. bind calls the
 * private constructor only when every lookup succeeds, so a built instance never holds a null
 * field. The first missing view aborts binding with a NullPointerException naming its resource.
 */
package com.calveza.wearsense.app.databinding;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;

import com.calveza.wearsense.app.AppResources;

public final class ActivityMenstrualWelcomeBinding implements ViewBinding {
  /**
   * Kept private and returned by getRoot, whose ConstraintLayout return type narrows the one
   * declared by ViewBinding.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView backButton;

  @NonNull
  public final Button btnAgree;

  @NonNull
  public final ConstraintLayout relToolbar;

  @NonNull
  public final NestedScrollView scrollContent;

  @NonNull
  public final TextView tvExit;

  private ActivityMenstrualWelcomeBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView backButton, @NonNull Button btnAgree,
      @NonNull ConstraintLayout relToolbar, @NonNull NestedScrollView scrollContent,
      @NonNull TextView tvExit) {
    this.rootView = rootView;
    this.backButton = backButton;
    this.btnAgree = btnAgree;
    this.relToolbar = relToolbar;
    this.scrollContent = scrollContent;
    this.tvExit = tvExit;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMenstrualWelcomeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMenstrualWelcomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is told not to attach, so it returns the layout root rather than the parent. A
    // parent, when given, still supplies layout parameters, and attaching is done by hand below.
    View root = inflater.inflate(AppResources.layout.activity_menstrual_welcome, parent, false);
    // Precondition: attachToParent may be true only with a non-null parent, otherwise addView is
    // called on null.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMenstrualWelcomeBinding bind(@NonNull View rootView) {
    // When a lookup fails, id still holds the ID of the missing view for the error message.
    int id;
    // Lookups run in this order, so if both btn_agree and tv_exit were absent the message would
    // name btn_agree.
    missingId: {
      id = AppResources.id.back_button;
      ImageView backButton = ViewBindings.findChildViewById(rootView, id);
      if (backButton == null) {
        break missingId;
      }

      id = AppResources.id.btn_agree;
      Button btnAgree = ViewBindings.findChildViewById(rootView, id);
      if (btnAgree == null) {
        break missingId;
      }

      id = AppResources.id.rel_toolbar;
      ConstraintLayout relToolbar = ViewBindings.findChildViewById(rootView, id);
      if (relToolbar == null) {
        break missingId;
      }

      id = AppResources.id.scroll_content;
      NestedScrollView scrollContent = ViewBindings.findChildViewById(rootView, id);
      if (scrollContent == null) {
        break missingId;
      }

      id = AppResources.id.tv_exit;
      TextView tvExit = ViewBindings.findChildViewById(rootView, id);
      if (tvExit == null) {
        break missingId;
      }

      // The cast requires the given view itself to be a ConstraintLayout; any other root type
      // throws ClassCastException here, after all children were already found.
      return new ActivityMenstrualWelcomeBinding((ConstraintLayout) rootView, backButton, btnAgree,
          relToolbar, scrollContent, tvExit);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
