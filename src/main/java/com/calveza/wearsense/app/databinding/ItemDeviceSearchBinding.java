/*
 * Binds the item_device_search layout to a holder with its RelativeLayout root, two image views
 * and two text views. inflate creates the tree, and bind resolves the four children before
 * returning the holder. The root is reachable both through getRoot and through itemRoot.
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

public final class ItemDeviceSearchBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * The same object as rootView, taken by cast in bind instead of by lookup.
   */
  @NonNull
  public final RelativeLayout itemRoot;

  @NonNull
  public final ImageView ivEnter;

  @NonNull
  public final ImageView ivIcon;

  @NonNull
  public final TextView tvMac;

  @NonNull
  public final TextView tvName;

  private ItemDeviceSearchBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout itemRoot, @NonNull ImageView ivEnter, @NonNull ImageView ivIcon,
      @NonNull TextView tvMac, @NonNull TextView tvName) {
    this.rootView = rootView;
    this.itemRoot = itemRoot;
    this.ivEnter = ivEnter;
    this.ivIcon = ivIcon;
    this.tvMac = tvMac;
    this.tvName = tvName;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemDeviceSearchBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemDeviceSearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is used only to build the root's layout params. Passing false keeps inflate from
    // adding the root, leaving attachment to the branch below.
    View root = inflater.inflate(AppResources.layout.item_device_search, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemDeviceSearchBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Taking the root first by cast means a non-RelativeLayout root throws ClassCastException
      // before any child lookup runs.
      RelativeLayout itemRoot = (RelativeLayout) rootView;

      id = AppResources.id.iv_enter;
      ImageView ivEnter = ViewBindings.findChildViewById(rootView, id);
      if (ivEnter == null) {
        break missingId;
      }

      id = AppResources.id.iv_icon;
      ImageView ivIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivIcon == null) {
        break missingId;
      }

      id = AppResources.id.tv_mac;
      TextView tvMac = ViewBindings.findChildViewById(rootView, id);
      if (tvMac == null) {
        break missingId;
      }

      id = AppResources.id.tv_name;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      return new ItemDeviceSearchBinding((RelativeLayout) rootView, itemRoot, ivEnter, ivIcon, tvMac,
          tvName);
    }
    // id holds whichever lookup broke out. For example, with iv_enter and iv_icon found but tv_mac
    // missing, the message names tv_mac and tv_name is never searched.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
