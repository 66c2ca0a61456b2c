/*
 * Binds the item_warning_data layout, a LinearLayout root with two TextViews, text_time and
 * text_value. inflate produces the tree, and bind resolves the two children by ID and returns a
 * holder only when both are present. A missing child ends in a NullPointerException naming its
 * resource.
 */
package com.calveza.wearsense.app.databinding;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.calveza.wearsense.app.AppResources;

public final class ItemWarningDataBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView textTime;

  @NonNull
  public final TextView textValue;

  /**
   * Reached only from bind, after both lookups have returned non-null views.
   */
  private ItemWarningDataBinding(@NonNull LinearLayout rootView, @NonNull TextView textTime,
      @NonNull TextView textValue) {
    this.rootView = rootView;
    this.textTime = textTime;
    this.textValue = textValue;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemWarningDataBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemWarningDataBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only for layout params here, and the root is added separately when
    // attachToParent is true, so that case needs a non-null parent.
    View root = inflater.inflate(AppResources.layout.item_warning_data, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemWarningDataBinding bind(@NonNull View rootView) {
    // Each failed lookup breaks out to report the first missing view.
    int id;
    missingId: {
      // text_time is checked before text_value, so when both are absent the error names text_time.
      id = AppResources.id.text_time;
      TextView textTime = ViewBindings.findChildViewById(rootView, id);
      if (textTime == null) {
        break missingId;
      }

      id = AppResources.id.text_value;
      TextView textValue = ViewBindings.findChildViewById(rootView, id);
      if (textValue == null) {
        break missingId;
      }

      // This throws ClassCastException if the bound root is not a LinearLayout.
      return new ItemWarningDataBinding((LinearLayout) rootView, textTime, textValue);
    }
    // id is left at the ID of the failed lookup, and that ID becomes the resource name in the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
