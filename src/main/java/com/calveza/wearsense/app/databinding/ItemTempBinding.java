/*
 * Holds typed references to the item_temp layout: a FrameLayout root containing a CheckBox, a
 * RelativeLayout and a TextView. inflate builds the tree and hands it to bind. bind checks the
 * three IDs in a fixed order and either returns a holder with every field set or throws a
 * NullPointerException naming the first ID it could not find. Callers that already have an
 * inflated view can call bind directly.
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

public final class ItemTempBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final CheckBox cbTemp;

  @NonNull
  public final RelativeLayout relItemTemp;

  @NonNull
  public final TextView tvTempNumber;

  /**
   * Every parameter is non-null, because the only caller is bind, and bind returns nothing until
   * each lookup has succeeded.
   */
  private ItemTempBinding(@NonNull FrameLayout rootView, @NonNull CheckBox cbTemp,
      @NonNull RelativeLayout relItemTemp, @NonNull TextView tvTempNumber) {
    this.rootView = rootView;
    this.cbTemp = cbTemp;
    this.relItemTemp = relItemTemp;
    this.tvTempNumber = tvTempNumber;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemTempBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemTempBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToParent false and adding the root afterwards means parent must be
    // non-null whenever attachToParent is true.
    View root = inflater.inflate(AppResources.layout.item_temp, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemTempBinding bind(@NonNull View rootView) {
    // Each failed lookup breaks out to report the first missing view.
    int id;
    missingId: {
      // Order matters for error reporting: cb_temp is checked first, then rel_item_temp, then
      // tv_temp_number.
      id = AppResources.id.cb_temp;
      CheckBox cbTemp = ViewBindings.findChildViewById(rootView, id);
      if (cbTemp == null) {
        break missingId;
      }

      id = AppResources.id.rel_item_temp;
      RelativeLayout relItemTemp = ViewBindings.findChildViewById(rootView, id);
      if (relItemTemp == null) {
        break missingId;
      }

      id = AppResources.id.tv_temp_number;
      TextView tvTempNumber = ViewBindings.findChildViewById(rootView, id);
      if (tvTempNumber == null) {
        break missingId;
      }

      // Casting the root to FrameLayout throws ClassCastException if bind was given a view of
      // another type.
      return new ItemTempBinding((FrameLayout) rootView, cbTemp, relItemTemp, tvTempNumber);
    }
    // Only one ID is reported: if rel_item_temp and tv_temp_number are both missing, the search
    // stops at rel_item_temp and the message names only that one.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
