/*
 * Binds the item_date layout's LinearLayout root to its single date text view. inflate creates the
 * tree, and bind finds the child, throwing if it is absent.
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

public final class ItemDateBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView textViewDate;

  private ItemDateBinding(@NonNull LinearLayout rootView, @NonNull TextView textViewDate) {
    this.rootView = rootView;
    this.textViewDate = textViewDate;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemDateBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemDateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(AppResources.layout.item_date, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemDateBinding bind(@NonNull View rootView) {
    // With only one child to find, no labeled block is needed; a miss is handled right after the
    // lookup.
    int id = AppResources.id.textViewDate;
    TextView textViewDate = ViewBindings.findChildViewById(rootView, id);
    if (textViewDate == null) {
      // Converts the numeric id to its resource name so the message identifies the missing view by
      // name.
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    // The cast throws ClassCastException if the supplied root is not a LinearLayout, even when
    // textViewDate exists.
    return new ItemDateBinding((LinearLayout) rootView, textViewDate);
  }
}
