/*
 * Binds the item_customization layout, rooted in a FrameLayout, to typed references for a check
 * box, a RelativeLayout container and a text view. Both inflate paths end in bind, which checks
 * the three ids in turn and throws if any is absent. As a result, every public field of a returned
 * holder is non-null.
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

public final class ItemCustomizationBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final CheckBox cbBpm;

  @NonNull
  public final RelativeLayout relItemBpm;

  @NonNull
  public final TextView tvBpmNumber;

  /**
   * Private, so instances come only from bind after every lookup has succeeded.
   */
  private ItemCustomizationBinding(@NonNull FrameLayout rootView, @NonNull CheckBox cbBpm,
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
  public static ItemCustomizationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemCustomizationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with false still sizes the root for that parent but leaves adding it to the
    // check below. A true attachToParent with a null parent fails at addView.
    View root = inflater.inflate(AppResources.layout.item_customization, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCustomizationBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = AppResources.id.cb_bpm;
      CheckBox cbBpm = ViewBindings.findChildViewById(rootView, id);
      if (cbBpm == null) {
        break missingId;
      }

      id = AppResources.id.rel_item_bpm;
      RelativeLayout relItemBpm = ViewBindings.findChildViewById(rootView, id);
      if (relItemBpm == null) {
        break missingId;
      }

      id = AppResources.id.tv_bpm_number;
      TextView tvBpmNumber = ViewBindings.findChildViewById(rootView, id);
      if (tvBpmNumber == null) {
        break missingId;
      }

      // rootView is cast rather than looked up. If a child is missing, the missing-view exception
      // comes first; otherwise a root of another type throws ClassCastException here.
      return new ItemCustomizationBinding((FrameLayout) rootView, cbBpm, relItemBpm, tvBpmNumber);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
