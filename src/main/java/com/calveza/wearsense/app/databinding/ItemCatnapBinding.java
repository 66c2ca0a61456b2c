/*
 * Binds the item_catnap layout's LinearLayout root to typed references for a clock image and two
 * text views. inflate produces the tree and delegates to bind, which must find all three children
 * by id before a holder exists. A partly bound holder is never returned: bind either succeeds
 * fully or throws.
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

import com.calveza.wearsense.app.AppResources;

public final class ItemCatnapBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView imageClock;

  @NonNull
  public final TextView tvBetween;

  @NonNull
  public final TextView tvTimesNumber2;

  private ItemCatnapBinding(@NonNull LinearLayout rootView, @NonNull ImageView imageClock,
      @NonNull TextView tvBetween, @NonNull TextView tvTimesNumber2) {
    this.rootView = rootView;
    this.imageClock = imageClock;
    this.tvBetween = tvBetween;
    this.tvTimesNumber2 = tvTimesNumber2;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemCatnapBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent, the root's XML layout attributes are not turned into LayoutParams, and the
    // returned view is detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemCatnapBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(AppResources.layout.item_catnap, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCatnapBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in field order and stop at the first miss. For example, if image_clock is found
    // but tv_between is not, id holds tv_between, tv_times_number2 is never searched, and the
    // exception names tv_between.
    missingId: {
      id = AppResources.id.image_clock;
      ImageView imageClock = ViewBindings.findChildViewById(rootView, id);
      if (imageClock == null) {
        break missingId;
      }

      id = AppResources.id.tv_between;
      TextView tvBetween = ViewBindings.findChildViewById(rootView, id);
      if (tvBetween == null) {
        break missingId;
      }

      id = AppResources.id.tv_times_number2;
      TextView tvTimesNumber2 = ViewBindings.findChildViewById(rootView, id);
      if (tvTimesNumber2 == null) {
        break missingId;
      }

      return new ItemCatnapBinding((LinearLayout) rootView, imageClock, tvBetween, tvTimesNumber2);
    }
    // getResourceName turns the numeric id into its full resource name, so the message identifies
    // the view by name rather than by number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
