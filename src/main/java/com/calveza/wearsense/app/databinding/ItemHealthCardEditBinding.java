/*
 * Gives typed access to the item_health_card_edit layout: a LinearLayout root, a OneWayCheckBox,
 * two image views and a title, plus rootItem, which is the root under a second name. inflate
 * builds the tree and delegates to bind. bind either returns a complete binding or throws, naming
 * the first absent child. Four children are looked up, and the root itself is never searched for.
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
import com.calveza.wearsense.app.ui.view.OneWayCheckBox;

public final class ItemHealthCardEditBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final OneWayCheckBox checkboxUpdownPageTurning;

  @NonNull
  public final ImageView ivMoveHandle;

  @NonNull
  public final ImageView ivSportIcon;

  /**
   * Refers to the same LinearLayout as rootView, so changes made through rootItem and through
   * getRoot affect one view.
   */
  @NonNull
  public final LinearLayout rootItem;

  @NonNull
  public final TextView tvTitle;

  private ItemHealthCardEditBinding(@NonNull LinearLayout rootView,
      @NonNull OneWayCheckBox checkboxUpdownPageTurning, @NonNull ImageView ivMoveHandle,
      @NonNull ImageView ivSportIcon, @NonNull LinearLayout rootItem, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.checkboxUpdownPageTurning = checkboxUpdownPageTurning;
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
  public static ItemHealthCardEditBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // inflate never lets the inflater attach. parent must be non-null whenever attachToParent is
    // true, since addView is called on it directly.
    View root = inflater.inflate(AppResources.layout.item_health_card_edit, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemHealthCardEditBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemHealthCardEditBinding bind(@NonNull View rootView) {
    // Each lookup keeps its id so the first missing view can be named in the exception.
    int id;
    missingId: {
      id = AppResources.id.checkbox_updown_page_turning;
      OneWayCheckBox checkboxUpdownPageTurning = ViewBindings.findChildViewById(rootView, id);
      if (checkboxUpdownPageTurning == null) {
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

      // Taken from the root rather than by a lookup, so it cannot fail as a missing view and id is
      // left unchanged. A root that is not a LinearLayout throws ClassCastException at this cast,
      // before tv_title is checked.
      LinearLayout rootItem = (LinearLayout) rootView;

      id = AppResources.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      return new ItemHealthCardEditBinding((LinearLayout) rootView, checkboxUpdownPageTurning,
          ivMoveHandle, ivSportIcon, rootItem, tvTitle);
    }
    // Because rootItem needs no lookup, only checkbox_updown_page_turning, iv_move_handle,
    // iv_sport_icon or tv_title can be the reported name, whichever comes first in that order.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
