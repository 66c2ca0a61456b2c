/*
 * Ties the fragment_select_read_bottom_sheet layout to typed references for its root LinearLayout
 * and nine descendant views. Callers use either inflate overload to build the view tree, which
 * then goes through bind, or they call bind directly on a tree they already hold. bind looks up
 * every child by id and either returns a binding holding all of them or throws. Each reference is
 * final and set once in the private constructor, so one binding always refers to the views of the
 * single tree it was bound to.
 */
package com.calveza.wearsense.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.calveza.wearsense.app.R;
import com.calveza.wearsense.app.ui.view.OneWayCheckBox;

public final class FragmentSelectReadBottomSheetBinding implements ViewBinding {
  /**
   * Kept private and exposed through getRoot, whose return type narrows ViewBinding's View to
   * LinearLayout, so callers get the concrete root without a cast.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnConfirm;

  /**
   * Both checkbox fields are typed as OneWayCheckBox, so the layout must declare these ids with
   * that class or a subclass; a plain CheckBox under the same id passes the null test but fails
   * the implicit cast at the assignment in bind with ClassCastException.
   */
  @NonNull
  public final OneWayCheckBox checkboxLeftPageTurning;

  @NonNull
  public final OneWayCheckBox checkboxUpdownPageTurning;

  @NonNull
  public final LinearLayout layoutLeftPageTurning;

  @NonNull
  public final LinearLayout layoutUpDownPageTurning;

  @NonNull
  public final RelativeLayout relLeftRightPageTurn;

  @NonNull
  public final RelativeLayout relUpDownPageTurn;

  @NonNull
  public final TextView textLeftPageTurning;

  @NonNull
  public final TextView textRightPageTurning;

  private FragmentSelectReadBottomSheetBinding(@NonNull LinearLayout rootView,
      @NonNull Button btnConfirm, @NonNull OneWayCheckBox checkboxLeftPageTurning,
      @NonNull OneWayCheckBox checkboxUpdownPageTurning,
      @NonNull LinearLayout layoutLeftPageTurning,
      @NonNull LinearLayout layoutUpDownPageTurning,
      @NonNull RelativeLayout relLeftRightPageTurn, @NonNull RelativeLayout relUpDownPageTurn,
      @NonNull TextView textLeftPageTurning, @NonNull TextView textRightPageTurning) {
    this.rootView = rootView;
    this.btnConfirm = btnConfirm;
    this.checkboxLeftPageTurning = checkboxLeftPageTurning;
    this.checkboxUpdownPageTurning = checkboxUpdownPageTurning;
    this.layoutLeftPageTurning = layoutLeftPageTurning;
    this.layoutUpDownPageTurning = layoutUpDownPageTurning;
    this.relLeftRightPageTurn = relLeftRightPageTurn;
    this.relUpDownPageTurn = relUpDownPageTurn;
    this.textLeftPageTurning = textLeftPageTurning;
    this.textRightPageTurning = textRightPageTurning;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSelectReadBottomSheetBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent, so the root gets no layout params from a container and comes back
    // unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSelectReadBottomSheetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is handed to the inflater only so the root's layout params are built for that
    // container; attachToRoot is false here and attaching is done by hand below, so the root is
    // added to the parent at most once.
    View root = inflater.inflate(R.layout.fragment_select_read_bottom_sheet, parent, false);
    if (attachToParent) {
      // Reached only when attachToParent is true; with a null parent this throws
      // NullPointerException before any binding exists.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSelectReadBottomSheetBinding bind(@NonNull View rootView) {
    // Look up each required child; the first missing one is reported by its resource name.
    int id;
    // Any failed lookup breaks out of this labeled block, skipping the return, with id still
    // holding the identifier that failed. For example, if btn_confirm is found but
    // checkbox_left_page_turning is not, id ends as R.id.checkbox_left_page_turning, and that id
    // is what goes into the message.
    missingId: {
      id = R.id.btn_confirm;
      Button btnConfirm = ViewBindings.findChildViewById(rootView, id);
      if (btnConfirm == null) {
        break missingId;
      }

      id = R.id.checkbox_left_page_turning;
      OneWayCheckBox checkboxLeftPageTurning = ViewBindings.findChildViewById(rootView, id);
      if (checkboxLeftPageTurning == null) {
        break missingId;
      }

      id = R.id.checkbox_updown_page_turning;
      OneWayCheckBox checkboxUpdownPageTurning = ViewBindings.findChildViewById(rootView, id);
      if (checkboxUpdownPageTurning == null) {
        break missingId;
      }

      id = R.id.layout_left_page_turning;
      LinearLayout layoutLeftPageTurning = ViewBindings.findChildViewById(rootView, id);
      if (layoutLeftPageTurning == null) {
        break missingId;
      }

      id = R.id.layout_up_down_page_turning;
      LinearLayout layoutUpDownPageTurning = ViewBindings.findChildViewById(rootView, id);
      if (layoutUpDownPageTurning == null) {
        break missingId;
      }

      id = R.id.rel_left_right_page_turn;
      RelativeLayout relLeftRightPageTurn = ViewBindings.findChildViewById(rootView, id);
      if (relLeftRightPageTurn == null) {
        break missingId;
      }

      id = R.id.rel_up_down_page_turn;
      RelativeLayout relUpDownPageTurn = ViewBindings.findChildViewById(rootView, id);
      if (relUpDownPageTurn == null) {
        break missingId;
      }

      id = R.id.text_left_page_turning;
      TextView textLeftPageTurning = ViewBindings.findChildViewById(rootView, id);
      if (textLeftPageTurning == null) {
        break missingId;
      }

      id = R.id.text_right_page_turning;
      TextView textRightPageTurning = ViewBindings.findChildViewById(rootView, id);
      if (textRightPageTurning == null) {
        break missingId;
      }

      // The root is cast rather than looked up, so a layout whose top view is not a LinearLayout
      // fails here with ClassCastException, and only after all nine lookups have succeeded.
      return new FragmentSelectReadBottomSheetBinding((LinearLayout) rootView, btnConfirm,
          checkboxLeftPageTurning, checkboxUpdownPageTurning, layoutLeftPageTurning,
          layoutUpDownPageTurning, relLeftRightPageTurn, relUpDownPageTurn, textLeftPageTurning,
          textRightPageTurning);
    }
    // getResourceName gives the qualified form package:id/entry, so the message carries the full
    // name of the absent id rather than its integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
