/*
 * Holds typed references to the LinearLayout root of the item_health_card layout and to its
 * checkbox, two image views and title text. An instance comes only from bind, called either
 * directly or at the end of inflate. bind refuses to build one unless every child id resolves
 * under the root. Once built, the references do not change.
 */
package com.calveza.wearsense.app.databinding;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.calveza.wearsense.app.AppResources;

public final class ItemHealthCardBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CheckBox checkbox;

  @NonNull
  public final ImageView ivIcon;

  @NonNull
  public final ImageView ivMoveHandle;

  @NonNull
  public final TextView tvTitle;

  private ItemHealthCardBinding(@NonNull LinearLayout rootView, @NonNull CheckBox checkbox,
      @NonNull ImageView ivIcon, @NonNull ImageView ivMoveHandle, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.checkbox = checkbox;
    this.ivIcon = ivIcon;
    this.ivMoveHandle = ivMoveHandle;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemHealthCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent argument only informs layout params here. The root is added to parent on the next
    // line when asked, which requires parent to be non-null.
    View root = inflater.inflate(AppResources.layout.item_health_card, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemHealthCardBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemHealthCardBinding bind(@NonNull View rootView) {
    // Each lookup keeps its id so the first missing view can be named in the exception.
    int id;
    missingId: {
      id = AppResources.id.checkbox;
      // A view with this id that is not a CheckBox makes this assignment throw ClassCastException
      // rather than break out of the block.
      CheckBox checkbox = ViewBindings.findChildViewById(rootView, id);
      if (checkbox == null) {
        break missingId;
      }

      id = AppResources.id.iv_icon;
      ImageView ivIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivIcon == null) {
        break missingId;
      }

      id = AppResources.id.iv_move_handle;
      ImageView ivMoveHandle = ViewBindings.findChildViewById(rootView, id);
      if (ivMoveHandle == null) {
        break missingId;
      }

      id = AppResources.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // Casting the root last means a root that is not a LinearLayout fails with
      // ClassCastException only after all four children were found.
      return new ItemHealthCardBinding((LinearLayout) rootView, checkbox, ivIcon, ivMoveHandle,
          tvTitle);
    }
    // id still holds the value set just before the failed lookup; if iv_icon and tv_title are both
    // missing, iv_icon is reported because it is looked up first.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
