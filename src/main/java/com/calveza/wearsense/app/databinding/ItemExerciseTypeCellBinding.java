/*
 * Binds the item_exercise_type_cell layout, a FrameLayout root with a background image, an icon
 * image and a title text view, to a typed holder. inflate builds the tree and hands it to bind,
 * which checks the three ids in order and only then builds the holder.
 */
package com.calveza.wearsense.app.databinding;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.calveza.wearsense.app.AppResources;

public final class ItemExerciseTypeCellBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView bgImage;

  @NonNull
  public final ImageView icon;

  @NonNull
  public final TextView title;

  /**
   * Private, so holders come only from bind with all three views resolved.
   */
  private ItemExerciseTypeCellBinding(@NonNull FrameLayout rootView, @NonNull ImageView bgImage,
      @NonNull ImageView icon, @NonNull TextView title) {
    this.rootView = rootView;
    this.bgImage = bgImage;
    this.icon = icon;
    this.title = title;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemExerciseTypeCellBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemExerciseTypeCellBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // A non-null parent gives the root layout params of the parent's type without adding it yet.
    View root = inflater.inflate(AppResources.layout.item_exercise_type_cell, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemExerciseTypeCellBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The generic result of findChildViewById is cast to the variable's type. A view of another
      // class at bg_image therefore throws ClassCastException rather than breaking out.
      id = AppResources.id.bg_image;
      ImageView bgImage = ViewBindings.findChildViewById(rootView, id);
      if (bgImage == null) {
        break missingId;
      }

      id = AppResources.id.icon;
      ImageView icon = ViewBindings.findChildViewById(rootView, id);
      if (icon == null) {
        break missingId;
      }

      id = AppResources.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      return new ItemExerciseTypeCellBinding((FrameLayout) rootView, bgImage, icon, title);
    }
    // Reached only through a break, so id names the failed lookup, for example title when bg_image
    // and icon were found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
