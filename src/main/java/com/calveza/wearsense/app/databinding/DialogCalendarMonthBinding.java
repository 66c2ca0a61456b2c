/*
 * Binds the calendar month dialog layout, a FrameLayout root, to a RecyclerView of months and two
 * text views. Both inflate overloads end in bind, which finds the three children in a fixed order
 * and throws with the resource name of the first one absent. A returned binding always has all
 * three set.
 */
package com.calveza.wearsense.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.calveza.wearsense.app.AppResources;

public final class DialogCalendarMonthBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final RecyclerView recyclerViewMonths;

  @NonNull
  public final TextView tvBackCurrentMonth;

  @NonNull
  public final TextView tvHistoricalData;

  private DialogCalendarMonthBinding(@NonNull FrameLayout rootView,
      @NonNull RecyclerView recyclerViewMonths, @NonNull TextView tvBackCurrentMonth,
      @NonNull TextView tvHistoricalData) {
    this.rootView = rootView;
    this.recyclerViewMonths = recyclerViewMonths;
    this.tvBackCurrentMonth = tvBackCurrentMonth;
    this.tvHistoricalData = tvHistoricalData;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogCalendarMonthBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogCalendarMonthBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches, so a given parent only supplies layout params. With
    // attachToParent true, parent must not be null or addView throws.
    View root = inflater.inflate(AppResources.layout.dialog_calendar_month, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogCalendarMonthBinding bind(@NonNull View rootView) {
    // Each lookup stores its id first, so a missing view can be reported by name.
    int id;
    // The search order decides what is reported: if both text views are absent, only
    // tv_back_current_month is named, since the block exits at the first null.
    missingId: {
      id = AppResources.id.recyclerViewMonths;
      RecyclerView recyclerViewMonths = ViewBindings.findChildViewById(rootView, id);
      if (recyclerViewMonths == null) {
        break missingId;
      }

      id = AppResources.id.tv_back_current_month;
      TextView tvBackCurrentMonth = ViewBindings.findChildViewById(rootView, id);
      if (tvBackCurrentMonth == null) {
        break missingId;
      }

      id = AppResources.id.tv_historical_data;
      TextView tvHistoricalData = ViewBindings.findChildViewById(rootView, id);
      if (tvHistoricalData == null) {
        break missingId;
      }

      // The root is cast, not looked up, and a root that is not a FrameLayout throws
      // ClassCastException here.
      return new DialogCalendarMonthBinding((FrameLayout) rootView, recyclerViewMonths,
          tvBackCurrentMonth, tvHistoricalData);
    }
    // id still holds the failed lookup's id, which getResourceName converts to its
    // package:type/name form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
