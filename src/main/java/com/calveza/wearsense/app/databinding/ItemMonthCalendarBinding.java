/*
 * Gives typed access to the item_month_calendar layout: a LinearLayout root, a GridLayout and a
 * year title. Both inflate overloads end in bind. bind requires both children to be present under
 * the root before it constructs the binding, and otherwise throws with the first missing id. The
 * GridLayout is returned as found, and nothing here adds cells to it.
 */
package com.calveza.wearsense.app.databinding;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.calveza.wearsense.app.AppResources;

public final class ItemMonthCalendarBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final GridLayout gridLayout;

  @NonNull
  public final TextView yearTitle;

  private ItemMonthCalendarBinding(@NonNull LinearLayout rootView,
      @NonNull GridLayout gridLayout, @NonNull TextView yearTitle) {
    this.rootView = rootView;
    this.gridLayout = gridLayout;
    this.yearTitle = yearTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemMonthCalendarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the inflater from attaching. attachToParent true triggers addView on
    // parent below, so a null parent is only valid with false.
    View root = inflater.inflate(AppResources.layout.item_month_calendar, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemMonthCalendarBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemMonthCalendarBinding bind(@NonNull View rootView) {
    // Each lookup keeps its id so the first missing view can be named in the exception.
    int id;
    missingId: {
      id = AppResources.id.gridLayout;
      GridLayout gridLayout = ViewBindings.findChildViewById(rootView, id);
      if (gridLayout == null) {
        break missingId;
      }

      id = AppResources.id.yearTitle;
      TextView yearTitle = ViewBindings.findChildViewById(rootView, id);
      if (yearTitle == null) {
        break missingId;
      }

      // The cast makes a LinearLayout root a precondition of bind; any other root type fails with
      // ClassCastException.
      return new ItemMonthCalendarBinding((LinearLayout) rootView, gridLayout, yearTitle);
    }
    // With both gridLayout and yearTitle missing, gridLayout is named, as it is looked up first.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
