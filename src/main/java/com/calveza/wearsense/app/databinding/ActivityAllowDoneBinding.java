/*
 * Binds the views of the activity_allow_done layout into typed fields. inflate builds the tree and
 * passes it to bind, or a caller passes an existing tree to bind directly. bind looks up five
 * children by id in order and throws a NullPointerException naming the first id it cannot find.
 * The root itself fills two fields, rootView and activityAllowDone.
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

import com.calveza.wearsense.app.AppResources;

public final class ActivityAllowDoneBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Holds the same object as rootView, because bind fills it by casting the root rather than by a
   * lookup, so it can never be the missing view.
   */
  @NonNull
  public final RelativeLayout activityAllowDone;

  @NonNull
  public final TextView allowDoneTips;

  @NonNull
  public final Button btnGetStarted;

  @NonNull
  public final RelativeLayout flowerBackgroundView;

  @NonNull
  public final ImageView imageDevice;

  @NonNull
  public final TextView title;

  private ActivityAllowDoneBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout activityAllowDone, @NonNull TextView allowDoneTips,
      @NonNull Button btnGetStarted, @NonNull RelativeLayout flowerBackgroundView,
      @NonNull ImageView imageDevice, @NonNull TextView title) {
    this.rootView = rootView;
    this.activityAllowDone = activityAllowDone;
    this.allowDoneTips = allowDoneTips;
    this.btnGetStarted = btnGetStarted;
    this.flowerBackgroundView = flowerBackgroundView;
    this.imageDevice = imageDevice;
    this.title = title;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAllowDoneBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates with attach false and adds the root to parent afterwards only when attachToParent is
   * true. That case requires a non-null parent.
   */
  @NonNull
  public static ActivityAllowDoneBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(AppResources.layout.activity_allow_done, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAllowDoneBinding bind(@NonNull View rootView) {
    // The id of the view being looked up is kept so a missing view can be reported by name.
    int id;
    missingId: {
      // This cast runs before any lookup, so a root that is not a RelativeLayout fails here with
      // ClassCastException before any child is checked.
      RelativeLayout activityAllowDone = (RelativeLayout) rootView;

      id = AppResources.id.allow_done_tips;
      TextView allowDoneTips = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (allowDoneTips == null) {
        break missingId;
      }

      id = AppResources.id.btn_get_started;
      Button btnGetStarted = (Button) ViewBindings.findChildViewById(rootView, id);
      if (btnGetStarted == null) {
        break missingId;
      }

      id = AppResources.id.flower_background_view;
      RelativeLayout flowerBackgroundView = (RelativeLayout) ViewBindings.findChildViewById(rootView, id);
      if (flowerBackgroundView == null) {
        break missingId;
      }

      id = AppResources.id.image_device;
      ImageView imageDevice = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (imageDevice == null) {
        break missingId;
      }

      id = AppResources.id.title;
      TextView title = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      return new ActivityAllowDoneBinding((RelativeLayout) rootView, activityAllowDone,
          allowDoneTips, btnGetStarted, flowerBackgroundView, imageDevice, title);
    }
    // id still holds the first failed lookup. For example, if only image_device is absent, the
    // message names image_device and the title lookup never ran.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
