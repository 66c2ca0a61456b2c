/*
 * Wraps the activity_warning_records layout in typed view references. inflate builds the view tree
 * from that layout resource and passes its root to bind. bind looks up each required child by ID
 * and hands them all to a private constructor, which stores them in final fields. Callers then
 * read views from the binding instead of searching the tree again. Binding stops with a
 * NullPointerException naming the first required view that cannot be found.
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

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.calveza.wearsense.app.AppResources;

public final class ActivityWarningRecordsBinding implements ViewBinding {
  private final LinearLayout rootView;

  public final ImageView backButton;

  public final LinearLayout containerLayout;

  public final LinearLayout lineNoData;

  public final RecyclerView recyclerView;

  public final ConstraintLayout relToolbar;

  public final TextView title;

  public final TextView tvWarningType;

  private ActivityWarningRecordsBinding(LinearLayout rootView,
      ImageView backButton, LinearLayout containerLayout,
      LinearLayout lineNoData, RecyclerView recyclerView,
      ConstraintLayout relToolbar, TextView title,
      TextView tvWarningType) {
    this.rootView = rootView;
    this.backButton = backButton;
    this.containerLayout = containerLayout;
    this.lineNoData = lineNoData;
    this.recyclerView = recyclerView;
    this.relToolbar = relToolbar;
    this.title = title;
    this.tvWarningType = tvWarningType;
  }

  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  public static ActivityWarningRecordsBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static ActivityWarningRecordsBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can build layout params from it. Attachment is
    // always false here and is done by hand below, so the returned view is the layout root itself,
    // which bind expects.
    View root = inflater.inflate(AppResources.layout.activity_warning_records, parent, false);
    // When attachToParent is true, parent must be non-null, or addView is called on null.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static ActivityWarningRecordsBinding bind(View rootView) {
    int id;
    // Each lookup stores its ID in id before searching, so when a lookup returns null and breaks
    // out of this block, id still holds the missing view's ID. The order of lookups decides which
    // ID is reported when several are absent.
    missingId: {
      id = AppResources.id.back_button;
      ImageView backButton = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (backButton == null) {
        break missingId;
      }

      id = AppResources.id.container_layout;
      LinearLayout containerLayout = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (containerLayout == null) {
        break missingId;
      }

      id = AppResources.id.line_no_data;
      LinearLayout lineNoData = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (lineNoData == null) {
        break missingId;
      }

      id = AppResources.id.recycler_view;
      RecyclerView recyclerView = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = AppResources.id.rel_toolbar;
      ConstraintLayout relToolbar = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
      if (relToolbar == null) {
        break missingId;
      }

      id = AppResources.id.title;
      TextView title = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = AppResources.id.tv_warning_type;
      TextView tvWarningType = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvWarningType == null) {
        break missingId;
      }

      return new ActivityWarningRecordsBinding((LinearLayout) rootView, backButton, containerLayout,
          lineNoData, recyclerView, relToolbar, title, tvWarningType);
    }
    // This line is reached only through a break. The resource name of the missing ID goes into the
    // message; for example, a layout lacking tv_warning_type reports that ID's full resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
