/*
 * Binds the item_dropdown_menu_option layout, a RelativeLayout root with a check image and an
 * option text view, to a typed holder. inflate builds the tree and passes it to bind, which finds
 * both children before constructing the holder and throws if either is missing.
 */
package com.calveza.wearsense.app.databinding;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.calveza.wearsense.app.AppResources;

public final class ItemDropdownMenuOptionBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView ivCheck;

  @NonNull
  public final TextView tvOption;

  private ItemDropdownMenuOptionBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView ivCheck, @NonNull TextView tvOption) {
    this.rootView = rootView;
    this.ivCheck = ivCheck;
    this.tvOption = tvOption;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemDropdownMenuOptionBinding inflate(@NonNull LayoutInflater inflater) {
    // Parent-less overload: the root comes back detached, for callers that attach it themselves.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemDropdownMenuOptionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(AppResources.layout.item_dropdown_menu_option, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemDropdownMenuOptionBinding bind(@NonNull View rootView) {
    int id;
    // Both lookups share id so the failure path knows which one failed. iv_check is tried first,
    // so if both views are absent only iv_check is reported.
    missingId: {
      id = AppResources.id.iv_check;
      ImageView ivCheck = ViewBindings.findChildViewById(rootView, id);
      if (ivCheck == null) {
        break missingId;
      }

      id = AppResources.id.tv_option;
      TextView tvOption = ViewBindings.findChildViewById(rootView, id);
      if (tvOption == null) {
        break missingId;
      }

      // The root cast runs only after both lookups pass, so a wrong root type still reports a
      // missing child first if one is absent.
      return new ItemDropdownMenuOptionBinding((RelativeLayout) rootView, ivCheck, tvOption);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
