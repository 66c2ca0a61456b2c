/*
 * Binds the item_no_more_records layout, whose LinearLayout root holds a single required TextView.
 * inflate builds the tree and passes it to bind, which looks that one view up and throws if it is
 * absent.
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

public final class ItemNoMoreRecordsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvNoMoreRecords;

  private ItemNoMoreRecordsBinding(@NonNull LinearLayout rootView,
      @NonNull TextView tvNoMoreRecords) {
    this.rootView = rootView;
    this.tvNoMoreRecords = tvNoMoreRecords;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemNoMoreRecordsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only supplies layout params here; attaching is done by the addView call, which needs
    // a non-null parent.
    View root = inflater.inflate(AppResources.layout.item_no_more_records, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemNoMoreRecordsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemNoMoreRecordsBinding bind(@NonNull View rootView) {
    // With a single child there is no labeled block: the one id is checked and, if its view is
    // missing, reported straight away.
    int id = AppResources.id.tv_no_more_records;
    TextView tvNoMoreRecords = ViewBindings.findChildViewById(rootView, id);
    if (tvNoMoreRecords == null) {
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
    // A root that is not a LinearLayout throws ClassCastException at this cast even though the
    // child was found.
    return new ItemNoMoreRecordsBinding((LinearLayout) rootView, tvNoMoreRecords);
  }
}
