/*
 * Holds typed references to the views of the menstrual calendar dialog layout: a FrameLayout root
 * with a select button, the custom calendar view, image views and layout rows. Callers either
 * inflate the layout, which then binds it, or pass an already inflated root to bind. bind looks up
 * each child once and throws a NullPointerException naming the first absent id. A constructed
 * binding therefore has all ten child fields non-null.
 */
package com.calveza.wearsense.app.databinding;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.calveza.wearsense.app.R;
import com.calveza.wearsense.app.ui.view.CustomMenstrualCalendarView;

public final class DialogMenstrualCalendarBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final Button btnPeriodSelect;

  @NonNull
  public final CustomMenstrualCalendarView calendarView;

  @NonNull
  public final FrameLayout frameBottom;

  @NonNull
  public final ImageView imageActual;

  @NonNull
  public final ImageView imageOvulation;

  @NonNull
  public final ImageView imagePredicted;

  @NonNull
  public final LinearLayout line1;

  @NonNull
  public final LinearLayout line2;

  @NonNull
  public final LinearLayout line3;

  @NonNull
  public final RelativeLayout relBottom;

  private DialogMenstrualCalendarBinding(@NonNull FrameLayout rootView,
      @NonNull Button btnPeriodSelect, @NonNull CustomMenstrualCalendarView calendarView,
      @NonNull FrameLayout frameBottom, @NonNull ImageView imageActual,
      @NonNull ImageView imageOvulation, @NonNull ImageView imagePredicted,
      @NonNull LinearLayout line1, @NonNull LinearLayout line2, @NonNull LinearLayout line3,
      @NonNull RelativeLayout relBottom) {
    this.rootView = rootView;
    this.btnPeriodSelect = btnPeriodSelect;
    this.calendarView = calendarView;
    this.frameBottom = frameBottom;
    this.imageActual = imageActual;
    this.imageOvulation = imageOvulation;
    this.imagePredicted = imagePredicted;
    this.line1 = line1;
    this.line2 = line2;
    this.line3 = line3;
    this.relBottom = relBottom;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogMenstrualCalendarBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no layout params from a parent and is not attached
    // anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogMenstrualCalendarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false lets the inflater build layout params from parent
    // without adding the view; attaching happens below. With attachToParent true, parent must be
    // non-null because addView is called on it.
    View root = inflater.inflate(R.layout.dialog_menstrual_calendar, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogMenstrualCalendarBinding bind(@NonNull View rootView) {
    // A missing child breaks out with its id for the error message.
    int id;
    missingId: {
      // Lookups run in this fixed order, which decides the reported id: if both image_actual and
      // line2 are missing, the message names image_actual, because its check breaks out first.
      id = R.id.btn_period_select;
      Button btnPeriodSelect = ViewBindings.findChildViewById(rootView, id);
      if (btnPeriodSelect == null) {
        break missingId;
      }

      id = R.id.calendarView;
      CustomMenstrualCalendarView calendarView = ViewBindings.findChildViewById(rootView, id);
      if (calendarView == null) {
        break missingId;
      }

      id = R.id.frame_bottom;
      FrameLayout frameBottom = ViewBindings.findChildViewById(rootView, id);
      if (frameBottom == null) {
        break missingId;
      }

      id = R.id.image_actual;
      ImageView imageActual = ViewBindings.findChildViewById(rootView, id);
      if (imageActual == null) {
        break missingId;
      }

      id = R.id.image_Ovulation;
      ImageView imageOvulation = ViewBindings.findChildViewById(rootView, id);
      if (imageOvulation == null) {
        break missingId;
      }

      id = R.id.image_predicted;
      ImageView imagePredicted = ViewBindings.findChildViewById(rootView, id);
      if (imagePredicted == null) {
        break missingId;
      }

      id = R.id.line1;
      LinearLayout line1 = ViewBindings.findChildViewById(rootView, id);
      if (line1 == null) {
        break missingId;
      }

      id = R.id.line2;
      LinearLayout line2 = ViewBindings.findChildViewById(rootView, id);
      if (line2 == null) {
        break missingId;
      }

      id = R.id.line3;
      LinearLayout line3 = ViewBindings.findChildViewById(rootView, id);
      if (line3 == null) {
        break missingId;
      }

      id = R.id.rel_bottom;
      RelativeLayout relBottom = ViewBindings.findChildViewById(rootView, id);
      if (relBottom == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a FrameLayout; any other root type fails here
      // with a ClassCastException instead of the missing-view error.
      return new DialogMenstrualCalendarBinding((FrameLayout) rootView, btnPeriodSelect,
          calendarView, frameBottom, imageActual, imageOvulation, imagePredicted, line1, line2,
          line3, relBottom);
    }
    // Reached only through a break, so id holds the last value assigned, the one whose lookup
    // returned null; getResourceName turns it into a package:type/name string for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
