/*
 * Binds the item_exercise_edit layout to a holder with its LinearLayout root, three image views
 * and a title text view. inflate creates the tree, and bind looks up four children by id and also
 * exposes the root as rootItem. bind throws, naming the first id it cannot find.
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

public final class ItemExerciseEditBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivActionButton;

  @NonNull
  public final ImageView ivMoveHandle;

  @NonNull
  public final ImageView ivSportIcon;

  /**
   * Refers to the same LinearLayout as rootView.
   */
  @NonNull
  public final LinearLayout rootItem;

  @NonNull
  public final TextView tvTitle;

  private ItemExerciseEditBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView ivActionButton, @NonNull ImageView ivMoveHandle,
      @NonNull ImageView ivSportIcon, @NonNull LinearLayout rootItem, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.ivActionButton = ivActionButton;
    this.ivMoveHandle = ivMoveHandle;
    this.ivSportIcon = ivSportIcon;
    this.rootItem = rootItem;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemExerciseEditBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemExerciseEditBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(AppResources.layout.item_exercise_edit, parent, false);
    if (attachToParent) {
      // A true attachToParent requires a non-null parent. addView places the root after parent's
      // existing children.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemExerciseEditBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Lookups follow field order: iv_action_button, iv_move_handle, iv_sport_icon, then
      // tv_title. The first null stops the sequence.
      id = AppResources.id.iv_action_button;
      ImageView ivActionButton = ViewBindings.findChildViewById(rootView, id);
      if (ivActionButton == null) {
        break missingId;
      }

      id = AppResources.id.iv_move_handle;
      ImageView ivMoveHandle = ViewBindings.findChildViewById(rootView, id);
      if (ivMoveHandle == null) {
        break missingId;
      }

      id = AppResources.id.iv_sport_icon;
      ImageView ivSportIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivSportIcon == null) {
        break missingId;
      }

      // The root is assigned by cast between lookups and needs no null check. A non-LinearLayout
      // root throws ClassCastException here, but only after the three image lookups succeed.
      LinearLayout rootItem = (LinearLayout) rootView;

      id = AppResources.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      return new ItemExerciseEditBinding((LinearLayout) rootView, ivActionButton, ivMoveHandle,
          ivSportIcon, rootItem, tvTitle);
    }
    // Example: with all three images found and tv_title absent, id was last set to tv_title, so
    // the message ends with that name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
