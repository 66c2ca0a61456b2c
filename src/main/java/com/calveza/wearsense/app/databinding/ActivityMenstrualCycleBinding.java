/*
 * Binds the activity_menstrual_cycle layout. Bind pulls seven required children, among them a
 * DatePickerView from an external date-picker library, into public final fields. Both inflate
 * overloads end in bind, and bind throws on the first missing id instead of returning a partial
 * binding. Callers can therefore use any field without a null check.
 */
package com.calveza.wearsense.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.calveza.wearsense.app.AppResources;

import top.leefeng.datepicker.DatePickerView;

public final class ActivityMenstrualCycleBinding implements ViewBinding {
  private final ConstraintLayout rootView;

  public final ImageView backButton;

  public final Button btnContinue;

  public final DatePickerView datePickerView;

  /**
   * Typed RelativeLayout here, while the select-screen binding reads the same line_days id as a
   * LinearLayout; each binding's type matches only its own layout.
   */
  public final RelativeLayout lineDays;

  /**
   * A ConstraintLayout nested inside the ConstraintLayout root; if either type differs in the
   * layout, the lookup or the root cast throws ClassCastException.
   */
  public final ConstraintLayout relToolbar;

  public final TextView tvTips;

  public final TextView tvTips2;

  private ActivityMenstrualCycleBinding(ConstraintLayout rootView, ImageView backButton,
      Button btnContinue, DatePickerView datePickerView, RelativeLayout lineDays,
      ConstraintLayout relToolbar, TextView tvTips, TextView tvTips2) {
    this.rootView = rootView;
    this.backButton = backButton;
    this.btnContinue = btnContinue;
    this.datePickerView = datePickerView;
    this.lineDays = lineDays;
    this.relToolbar = relToolbar;
    this.tvTips = tvTips;
    this.tvTips2 = tvTips2;
  }

  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }

  public static ActivityMenstrualCycleBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Parent may be null only when attachToParent is false; otherwise parent.addView below is called
   * on null.
   */
  public static ActivityMenstrualCycleBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(AppResources.layout.activity_menstrual_cycle, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Checks run in this order: back_button, btn_continue, datePickerView, line_days, rel_toolbar,
   * tv_tips, tv_tips2. With datePickerView absent, id keeps AppResources.id.datePickerView and the
   * last four are never looked up.
   */
  public static ActivityMenstrualCycleBinding bind(View rootView) {
    // A missing view breaks out of the block with its id left in id.
    int id;
    missingId: {
      id = AppResources.id.back_button;
      ImageView backButton = ViewBindings.findChildViewById(rootView, id);
      if (backButton == null) {
        break missingId;
      }

      id = AppResources.id.btn_continue;
      Button btnContinue = ViewBindings.findChildViewById(rootView, id);
      if (btnContinue == null) {
        break missingId;
      }

      id = AppResources.id.datePickerView;
      DatePickerView datePickerView = ViewBindings.findChildViewById(rootView, id);
      if (datePickerView == null) {
        break missingId;
      }

      id = AppResources.id.line_days;
      RelativeLayout lineDays = ViewBindings.findChildViewById(rootView, id);
      if (lineDays == null) {
        break missingId;
      }

      id = AppResources.id.rel_toolbar;
      ConstraintLayout relToolbar = ViewBindings.findChildViewById(rootView, id);
      if (relToolbar == null) {
        break missingId;
      }

      id = AppResources.id.tv_tips;
      TextView tvTips = ViewBindings.findChildViewById(rootView, id);
      if (tvTips == null) {
        break missingId;
      }

      id = AppResources.id.tv_tips2;
      TextView tvTips2 = ViewBindings.findChildViewById(rootView, id);
      if (tvTips2 == null) {
        break missingId;
      }

      // The root cast throws ClassCastException if bind was given a view that is not a
      // ConstraintLayout, even when all seven children were found.
      return new ActivityMenstrualCycleBinding((ConstraintLayout) rootView, backButton, btnContinue,
          datePickerView, lineDays, relToolbar, tvTips, tvTips2);
    }
    // Builds the message from the resource name of the first missing id, so the exception
    // identifies the view rather than a bare number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
