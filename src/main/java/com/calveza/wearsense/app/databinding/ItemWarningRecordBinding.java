/*
 * Binds the item_warning_record layout, whose LinearLayout root must contain one LinearLayout with
 * ID container_data. inflate builds the tree and calls bind. bind looks up that single child and
 * either returns the holder or throws a NullPointerException naming the ID.
 */
package com.calveza.wearsense.app.databinding;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.calveza.wearsense.app.AppResources;

public final class ItemWarningRecordBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout containerData;

  private ItemWarningRecordBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout containerData) {
    this.rootView = rootView;
    this.containerData = containerData;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemWarningRecordBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemWarningRecordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToParent true, parent must be non-null, since the root is added to it through
    // addView.
    View root = inflater.inflate(AppResources.layout.item_warning_record, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemWarningRecordBinding bind(@NonNull View rootView) {
    // With only one required child, no labeled block is needed: a missing container_data throws
    // straight away.
    int id = AppResources.id.container_data;
    LinearLayout containerData = ViewBindings.findChildViewById(rootView, id);
    if (containerData == null) {
      final String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    // The cast comes after the lookup, so a missing child is reported before any
    // ClassCastException for a root that is not a LinearLayout.
    LinearLayout rootView1 = (LinearLayout) rootView;

    return new ItemWarningRecordBinding(rootView1, containerData);
  }
}
