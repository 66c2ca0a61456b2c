/*
 * Binds the activity_menstrual_cycle_select layout. The root must be a ConstraintLayout, and bind
 * collects ten required children, five of them LinearLayout rows, into public final fields.
 * Inflate creates the tree without attaching it, attaches it by hand when asked, and then calls
 * bind, so both entry points share one lookup and one failure rule. A missing child ends bind with
 * a NullPointerException naming the first absent id in field order.
 */
package com.calveza.wearsense.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.calveza.wearsense.app.AppResources;

public final class ActivityMenstrualCycleSelectBinding implements ViewBinding {
  private final ConstraintLayout rootView;

  public final ImageView backButton;

  public final Button btnSubmit;

  /**
   * LineAlways, lineDays, lineIrregular, lineRegular and lineRelativelyRegular are all required;
   * removing any of these rows from the layout makes bind throw rather than leave the field null.
   */
  public final LinearLayout lineAlways;

  /**
   * Found by the same line_days id the cycle screen uses, but read as a LinearLayout here; a view
   * of another type under this id in this layout fails with a ClassCastException.
   */
  public final LinearLayout lineDays;

  public final LinearLayout lineIrregular;

  public final LinearLayout lineRegular;

  public final LinearLayout lineRelativelyRegular;

  public final ConstraintLayout relToolbar;

  public final TextView tvTips;

  public final TextView tvTips2;

  /**
   * Only bind calls this, and only after every lookup succeeded; it copies references and checks
   * nothing itself.
   */
  private ActivityMenstrualCycleSelectBinding(ConstraintLayout rootView, ImageView backButton,
      Button btnSubmit, LinearLayout lineAlways, LinearLayout lineDays, LinearLayout lineIrregular,
      LinearLayout lineRegular, LinearLayout lineRelativelyRegular, ConstraintLayout relToolbar,
      TextView tvTips, TextView tvTips2) {
    this.rootView = rootView;
    this.backButton = backButton;
    this.btnSubmit = btnSubmit;
    this.lineAlways = lineAlways;
    this.lineDays = lineDays;
    this.lineIrregular = lineIrregular;
    this.lineRegular = lineRegular;
    this.lineRelativelyRegular = lineRelativelyRegular;
    this.relToolbar = relToolbar;
    this.tvTips = tvTips;
    this.tvTips2 = tvTips2;
  }

  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }

  public static ActivityMenstrualCycleSelectBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static ActivityMenstrualCycleSelectBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // AttachToParent is not forwarded, so the inflater always returns this layout's own top view
    // even when a parent is given; the addView below is the only place it gets attached.
    View root = inflater.inflate(AppResources.layout.activity_menstrual_cycle_select, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Ids are tried from back_button through tv_tips2. If line_irregular is the first one absent, id
   * still holds AppResources.id.line_irregular when the block is left, the message names it, and
   * line_regular and the later ids are not checked.
   */
  public static ActivityMenstrualCycleSelectBinding bind(View rootView) {
    // A missing view breaks out of the block with its id left in id.
    int id;
    missingId: {
      id = AppResources.id.back_button;
      ImageView backButton = ViewBindings.findChildViewById(rootView, id);
      if (backButton == null) {
        break missingId;
      }

      // The id is btn_Submit with a capital S; resource ids are case-sensitive, so the layout must
      // use exactly this spelling for the button to be found.
      id = AppResources.id.btn_Submit;
      Button btnSubmit = ViewBindings.findChildViewById(rootView, id);
      if (btnSubmit == null) {
        break missingId;
      }

      id = AppResources.id.line_always;
      LinearLayout lineAlways = ViewBindings.findChildViewById(rootView, id);
      if (lineAlways == null) {
        break missingId;
      }

      id = AppResources.id.line_days;
      LinearLayout lineDays = ViewBindings.findChildViewById(rootView, id);
      if (lineDays == null) {
        break missingId;
      }

      id = AppResources.id.line_irregular;
      LinearLayout lineIrregular = ViewBindings.findChildViewById(rootView, id);
      if (lineIrregular == null) {
        break missingId;
      }

      id = AppResources.id.line_regular;
      LinearLayout lineRegular = ViewBindings.findChildViewById(rootView, id);
      if (lineRegular == null) {
        break missingId;
      }

      id = AppResources.id.line_relatively_regular;
      LinearLayout lineRelativelyRegular = ViewBindings.findChildViewById(rootView, id);
      if (lineRelativelyRegular == null) {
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

      // The cast to ConstraintLayout throws ClassCastException if the root handed to bind is of
      // another type, which is a separate failure from a missing child.
      return new ActivityMenstrualCycleSelectBinding((ConstraintLayout) rootView, backButton,
          btnSubmit, lineAlways, lineDays, lineIrregular, lineRegular, lineRelativelyRegular,
          relToolbar, tvTips, tvTips2);
    }
    // Runs only after a break, never on success, since the labeled block otherwise returns; it
    // turns id into its full resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
