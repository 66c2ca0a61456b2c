/*
 * Binds the bpm item layout: a FrameLayout root holding a CheckBox, a RelativeLayout and a
 * TextView. inflate produces the tree and bind resolves cb_bpm, rel_item_bpm and tv_bpm_number in
 * that order, throwing a NullPointerException naming the first absent id; otherwise the private
 * constructor stores all four references.
 */
package com.calveza.wearsense.app.databinding;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.calveza.wearsense.app.AppResources;

public final class ItemBpmBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  /**
   * Exposed as the CheckBox itself; the binding holds no checked state of its own, so reads and
   * writes go straight to the widget.
   */
  @NonNull
  public final CheckBox cbBpm;

  @NonNull
  public final RelativeLayout relItemBpm;

  @NonNull
  public final TextView tvBpmNumber;

  private ItemBpmBinding(@NonNull FrameLayout rootView, @NonNull CheckBox cbBpm,
      @NonNull RelativeLayout relItemBpm, @NonNull TextView tvBpmNumber) {
    this.rootView = rootView;
    this.cbBpm = cbBpm;
    this.relItemBpm = relItemBpm;
    this.tvBpmNumber = tvBpmNumber;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemBpmBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemBpmBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // parent is used only for layout params here; adding to it happens below and needs a non-null
    // parent when attachToParent is true.
    View root = inflater.inflate(AppResources.layout.item_bpm, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemBpmBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so the first missing one is reported.
    int id;
    missingId: {
      id = AppResources.id.cb_bpm;
      CheckBox cbBpm = (CheckBox) ViewBindings.findChildViewById(rootView, id);
      if (cbBpm == null) {
        break missingId;
      }

      // Example: with cb_bpm present but no rel_item_bpm, id is left at rel_item_bpm,
      // tv_bpm_number is never searched, and the message names rel_item_bpm.
      id = AppResources.id.rel_item_bpm;
      RelativeLayout relItemBpm = (RelativeLayout) ViewBindings.findChildViewById(rootView, id);
      if (relItemBpm == null) {
        break missingId;
      }

      id = AppResources.id.tv_bpm_number;
      TextView tvBpmNumber = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvBpmNumber == null) {
        break missingId;
      }

      // The root is cast to FrameLayout only here, so a tree with all three children but a
      // different root class throws ClassCastException.
      return new ItemBpmBinding((FrameLayout) rootView, cbBpm, relItemBpm, tvBpmNumber);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
