/*
 * Wraps the layout that holds the week calendar list, exposing its FrameLayout root and the
 * RecyclerView inside it. Both inflate overloads end in bind, and a caller with an already
 * inflated view can call bind directly. bind looks up the list and throws if it is absent.
 */
package com.calveza.wearsense.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.calveza.wearsense.app.AppResources;

public final class ViewHorizontalWeekCalendarBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final RecyclerView recyclerWeekCalendar;

  private ViewHorizontalWeekCalendarBinding(@NonNull FrameLayout rootView,
      @NonNull RecyclerView recyclerWeekCalendar) {
    this.rootView = rootView;
    this.recyclerWeekCalendar = recyclerWeekCalendar;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewHorizontalWeekCalendarBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewHorizontalWeekCalendarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach, so parent only supplies layout params for the
    // root. Attaching happens on the next line, which needs a non-null parent when attachToParent
    // is true.
    View root = inflater.inflate(AppResources.layout.view_horizontal_week_calendar, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewHorizontalWeekCalendarBinding bind(@NonNull View rootView) {
    int id;
    // Breaking out of this block skips the return and lands on the throw below, with id still
    // holding the ID that was not found.
    missingId: {
      id = AppResources.id.recycler_week_calendar;
      RecyclerView recyclerWeekCalendar = ViewBindings.findChildViewById(rootView, id);
      if (recyclerWeekCalendar == null) {
        break missingId;
      }

      // The cast requires the inflated root to be a FrameLayout; any other root type fails here
      // with a ClassCastException.
      return new ViewHorizontalWeekCalendarBinding((FrameLayout) rootView, recyclerWeekCalendar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
