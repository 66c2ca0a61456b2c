/*
 * Binds the add-device layout's six views, a back button, ring icon, a text view, an add-ring row,
 * a toolbar and a title, to typed final fields. inflate inflates unattached, optionally adds the
 * root to the parent, then calls bind. bind looks up each id in order and throws a
 * NullPointerException naming the first id that is missing; otherwise it casts the root to
 * LinearLayout and constructs the binding.
 */
package com.calveza.wearsense.app.databinding;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

public final class ActivityAddDeviceBinding implements ViewBinding {
  /**
   * Returned by getRoot; holds the view given to bind.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView backButton;

  @NonNull
  public final ImageView imageIconRing;

  @NonNull
  public final TextView noCalvezaDevicesYet;

  @NonNull
  public final RelativeLayout relAddRing;

  /**
   * Typed as ConstraintLayout, so the layout's rel_toolbar must be that class or the lookup fails
   * with ClassCastException.
   */
  @NonNull
  public final ConstraintLayout relToolbar;

  @NonNull
  public final TextView title;

  private ActivityAddDeviceBinding(@NonNull LinearLayout rootView, @NonNull ImageView backButton,
      @NonNull ImageView imageIconRing, @NonNull TextView noCalvezaDevicesYet,
      @NonNull RelativeLayout relAddRing, @NonNull ConstraintLayout relToolbar,
      @NonNull TextView title) {
    this.rootView = rootView;
    this.backButton = backButton;
    this.imageIconRing = imageIconRing;
    this.noCalvezaDevicesYet = noCalvezaDevicesYet;
    this.relAddRing = relAddRing;
    this.relToolbar = relToolbar;
    this.title = title;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAddDeviceBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses no parent and no attachment, so the root gets no layout params from a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAddDeviceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated with attach false so the call returns the layout root for bind; a true
    // attachToParent with a null parent fails at addView with NullPointerException.
    View root = inflater.inflate(com.calveza.wearsense.app.R.layout.activity_add_device, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAddDeviceBinding bind(@NonNull View rootView) {
    int id;
    // Each failed lookup breaks here with id left at that lookup's value; for example, a missing
    // rel_add_ring skips the rel_toolbar and title checks and reports rel_add_ring.
    missingId: {
      id = com.calveza.wearsense.app.R.id.back_button;
      ImageView backButton = ViewBindings.findChildViewById(rootView, id);
      if (backButton == null) {
        break missingId;
      }

      id = com.calveza.wearsense.app.R.id.image_icon_ring;
      ImageView imageIconRing = ViewBindings.findChildViewById(rootView, id);
      if (imageIconRing == null) {
        break missingId;
      }

      id = com.calveza.wearsense.app.R.id.no_calveza_devices_yet;
      TextView noCalvezaDevicesYet = ViewBindings.findChildViewById(rootView, id);
      if (noCalvezaDevicesYet == null) {
        break missingId;
      }

      id = com.calveza.wearsense.app.R.id.rel_add_ring;
      RelativeLayout relAddRing = ViewBindings.findChildViewById(rootView, id);
      if (relAddRing == null) {
        break missingId;
      }

      id = com.calveza.wearsense.app.R.id.rel_toolbar;
      ConstraintLayout relToolbar = ViewBindings.findChildViewById(rootView, id);
      if (relToolbar == null) {
        break missingId;
      }

      id = com.calveza.wearsense.app.R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // Reached only when all six lookups succeeded; the cast throws ClassCastException if the
      // root is not a LinearLayout.
      return new ActivityAddDeviceBinding((LinearLayout) rootView, backButton, imageIconRing,
          noCalvezaDevicesYet, relAddRing, relToolbar, title);
    }
    // getResourceName turns the int id into a name such as
    // "com.calveza.wearsense.app:id/rel_add_ring" for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
