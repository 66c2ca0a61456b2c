/*
 * Binds the item_health_warning_records layout, exposing its LinearLayout root, a warning image
 * and two text views. The static inflate methods create the tree from the layout resource and hand
 * the root to bind. bind resolves the three children by id one after another and either builds the
 * holder or throws a NullPointerException naming the missing id. The references are final and
 * fixed at construction.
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

public final class ItemHealthWarningRecordsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivImageWarning;

  @NonNull
  public final TextView tvTextWarning;

  @NonNull
  public final TextView tvTextWarningContent;

  private ItemHealthWarningRecordsBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView ivImageWarning, @NonNull TextView tvTextWarning,
      @NonNull TextView tvTextWarningContent) {
    this.rootView = rootView;
    this.ivImageWarning = ivImageWarning;
    this.tvTextWarning = tvTextWarning;
    this.tvTextWarningContent = tvTextWarningContent;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemHealthWarningRecordsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is handled by hand rather than by the inflater, so with true the view is
    // appended as parent's last child through addView.
    View root = inflater.inflate(AppResources.layout.item_health_warning_records, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemHealthWarningRecordsBinding inflate(@NonNull LayoutInflater inflater) {
    // Equivalent to passing a null parent and false, so no layout params are taken from any
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemHealthWarningRecordsBinding bind(@NonNull View rootView) {
    // Each lookup keeps its id so the first missing view can be named in the exception.
    int id;
    missingId: {
      id = AppResources.id.iv_image_warning;
      ImageView ivImageWarning = ViewBindings.findChildViewById(rootView, id);
      if (ivImageWarning == null) {
        break missingId;
      }

      id = AppResources.id.tv_text_warning;
      TextView tvTextWarning = ViewBindings.findChildViewById(rootView, id);
      if (tvTextWarning == null) {
        break missingId;
      }

      id = AppResources.id.tv_text_warning_content;
      TextView tvTextWarningContent = ViewBindings.findChildViewById(rootView, id);
      if (tvTextWarningContent == null) {
        break missingId;
      }

      // This cast is the only check on the root's own type; a root that is not a LinearLayout
      // throws ClassCastException here.
      return new ItemHealthWarningRecordsBinding((LinearLayout) rootView, ivImageWarning,
          tvTextWarning, tvTextWarningContent);
    }
    // Only the first missing child is reported; with tv_text_warning and tv_text_warning_content
    // both absent, the message names tv_text_warning.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
