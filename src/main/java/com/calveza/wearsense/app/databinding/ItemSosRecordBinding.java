/*
 * Wraps the item_sos_record layout: it inflates or accepts a view tree whose root is a
 * LinearLayout and keeps typed references to one CheckBox and two TextViews inside it. Both
 * inflate overloads end in bind, which looks up each child by ID beneath the root and builds the
 * holder only when all three exist. If one is absent, it throws a NullPointerException naming the
 * first missing ID. The references are final, so a holder stays tied to the tree it was bound to.
 */
package com.calveza.wearsense.app.databinding;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.calveza.wearsense.app.AppResources;

public final class ItemSosRecordBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CheckBox cbSelectRecord;

  @NonNull
  public final TextView tvDate;

  @NonNull
  public final TextView tvTime;

  /**
   * Private, so the only way to get an instance is through bind, which has already checked every
   * argument for null.
   */
  private ItemSosRecordBinding(@NonNull LinearLayout rootView,
      @NonNull CheckBox cbSelectRecord, @NonNull TextView tvDate, @NonNull TextView tvTime) {
    this.rootView = rootView;
    this.cbSelectRecord = cbSelectRecord;
    this.tvDate = tvDate;
    this.tvTime = tvTime;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSosRecordBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the inflater has no container from which to build the root's layout
    // params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSosRecordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent here only supplies layout params, because attaching is done by addView below.
    // Passing attachToParent true with a null parent therefore fails at that addView call.
    View root = inflater.inflate(AppResources.layout.item_sos_record, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSosRecordBinding bind(@NonNull View rootView) {
    // Each failed lookup breaks out to report the first missing view.
    int id;
    missingId: {
      id = AppResources.id.cb_select_record;
      CheckBox cbSelectRecord = ViewBindings.findChildViewById(rootView, id);
      if (cbSelectRecord == null) {
        break missingId;
      }

      id = AppResources.id.tv_date;
      TextView tvDate = ViewBindings.findChildViewById(rootView, id);
      if (tvDate == null) {
        break missingId;
      }

      id = AppResources.id.tv_time;
      TextView tvTime = ViewBindings.findChildViewById(rootView, id);
      if (tvTime == null) {
        break missingId;
      }

      // The cast runs only after all three lookups succeed, and it throws ClassCastException if
      // the view given to bind is not a LinearLayout.
      return new ItemSosRecordBinding((LinearLayout) rootView, cbSelectRecord, tvDate, tvTime);
    }
    // id still holds the ID whose lookup failed. For example, if cb_select_record is found but
    // tv_date is not, id is tv_date, and getResourceName turns it into its full
    // "package:type/entry" name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
