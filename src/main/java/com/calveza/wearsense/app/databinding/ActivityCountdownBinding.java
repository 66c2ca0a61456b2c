/*
 * Holds a typed reference to the single text view of the activity_countdown layout, whose root is
 * a FrameLayout. inflate creates the tree and hands it to bind, which finds the text view beneath
 * the root or throws naming its id.
 */
package com.calveza.wearsense.app.databinding;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.calveza.wearsense.app.AppResources;

public final class ActivityCountdownBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final TextView tvCountdown;

  /**
   * Private, so instances come only from bind after tv_countdown was found.
   */
  private ActivityCountdownBinding(@NonNull FrameLayout rootView, @NonNull TextView tvCountdown) {
    this.rootView = rootView;
    this.tvCountdown = tvCountdown;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityCountdownBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCountdownBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching to parent is done by the addView below, so a true flag needs a non-null parent.
    View root = inflater.inflate(AppResources.layout.activity_countdown, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCountdownBinding bind(@NonNull View rootView) {
    // Leaves the block at the first missing view; its id names the error below.
    int id;
    // With only one lookup, a failure here always reports tv_countdown.
    missingId: {
      id = AppResources.id.tv_countdown;
      TextView tvCountdown = ViewBindings.findChildViewById(rootView, id);
      if (tvCountdown == null) {
        break missingId;
      }

      // The root must be a FrameLayout, or the cast throws ClassCastException.
      return new ActivityCountdownBinding((FrameLayout) rootView, tvCountdown);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
