/*
 * Ties the fragment_select_video_bottom_sheet layout to typed references for its root
 * RelativeLayout and ten descendant views. Views come either from inflate, which builds the tree
 * and passes it to bind, or from bind called on an existing tree. bind resolves each child by id
 * in a fixed order and constructs the binding only when every lookup succeeds; otherwise it
 * throws, naming the first id it could not find. The fields are final and assigned once, so the
 * binding's references stay tied to the tree passed to bind.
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

public final class FragmentSelectVideoBottomSheetBinding implements ViewBinding {
  /**
   * Private and returned by getRoot, which narrows the return type to RelativeLayout so no cast is
   * needed at the call site.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final Button btnConfirm;

  /**
   * checkbox_left_page_turning, checkbox_updown_page_turning, layout_up_down_page_turning,
   * text_right_page_turning and btn_confirm are the same R.id constants the read binding in this
   * package uses. The lookups do not clash because each search runs only beneath the root given to
   * bind.
   */
  @NonNull
  public final OneWayCheckBox checkboxLeftPageTurning;

  @NonNull
  public final OneWayCheckBox checkboxUpdownPageTurning;

  @NonNull
  public final LinearLayout layoutQuickSwipe;

  @NonNull
  public final LinearLayout layoutUpDownPageTurning;

  @NonNull
  public final RelativeLayout relQuickSwipe;

  @NonNull
  public final RelativeLayout relSlowSwipe;

  @NonNull
  public final TextView textQuickSwipe;

  @NonNull
  public final TextView textRightPageTurning;

  @NonNull
  public final TextView textSelectVideoTitle;

  private FragmentSelectVideoBottomSheetBinding(@NonNull RelativeLayout rootView,
      @NonNull Button btnConfirm, @NonNull OneWayCheckBox checkboxLeftPageTurning,
      @NonNull OneWayCheckBox checkboxUpdownPageTurning,
      @NonNull LinearLayout layoutQuickSwipe, @NonNull LinearLayout layoutUpDownPageTurning,
      @NonNull RelativeLayout relQuickSwipe, @NonNull RelativeLayout relSlowSwipe,
      @NonNull TextView textQuickSwipe, @NonNull TextView textRightPageTurning,
      @NonNull TextView textSelectVideoTitle) {
    this.rootView = rootView;
    this.btnConfirm = btnConfirm;
    this.checkboxLeftPageTurning = checkboxLeftPageTurning;
    this.checkboxUpdownPageTurning = checkboxUpdownPageTurning;
    this.layoutQuickSwipe = layoutQuickSwipe;
    this.layoutUpDownPageTurning = layoutUpDownPageTurning;
    this.relQuickSwipe = relQuickSwipe;
    this.relSlowSwipe = relSlowSwipe;
    this.textQuickSwipe = textQuickSwipe;
    this.textRightPageTurning = textRightPageTurning;
    this.textSelectVideoTitle = textSelectVideoTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSelectVideoBottomSheetBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent means the root's layout params are not built for any container, and the root
    // is returned unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSelectVideoBottomSheetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is passed as false so that adding the view is done once, below, and only on
    // request; the parent still shapes the root's layout params.
    View root = inflater.inflate(R.layout.fragment_select_video_bottom_sheet, parent, false);
    if (attachToParent) {
      // Throws NullPointerException when attachToParent is true but parent is null, since nothing
      // checks parent first.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSelectVideoBottomSheetBinding bind(@NonNull View rootView) {
    // Look up each required child; the first missing one is reported by its resource name.
    int id;
    // The labeled block gives every lookup one shared exit. A break skips the return and lands on
    // the error code with id set to the last constant tried; for example, a tree missing only
    // text_select_video_title passes nine checks and reaches the throw with id equal to
    // R.id.text_select_video_title.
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

      id = R.id.layout_quick_swipe;
      LinearLayout layoutQuickSwipe = ViewBindings.findChildViewById(rootView, id);
      if (layoutQuickSwipe == null) {
        break missingId;
      }

      id = R.id.layout_up_down_page_turning;
      LinearLayout layoutUpDownPageTurning = ViewBindings.findChildViewById(rootView, id);
      if (layoutUpDownPageTurning == null) {
        break missingId;
      }

      id = R.id.rel_quick_swipe;
      RelativeLayout relQuickSwipe = ViewBindings.findChildViewById(rootView, id);
      if (relQuickSwipe == null) {
        break missingId;
      }

      id = R.id.rel_slow_swipe;
      RelativeLayout relSlowSwipe = ViewBindings.findChildViewById(rootView, id);
      if (relSlowSwipe == null) {
        break missingId;
      }

      id = R.id.text_quick_swipe;
      TextView textQuickSwipe = ViewBindings.findChildViewById(rootView, id);
      if (textQuickSwipe == null) {
        break missingId;
      }

      id = R.id.text_right_page_turning;
      TextView textRightPageTurning = ViewBindings.findChildViewById(rootView, id);
      if (textRightPageTurning == null) {
        break missingId;
      }

      id = R.id.text_select_video_title;
      TextView textSelectVideoTitle = ViewBindings.findChildViewById(rootView, id);
      if (textSelectVideoTitle == null) {
        break missingId;
      }

      // The root cast happens after all ten lookups, so a tree whose top view is not a
      // RelativeLayout throws ClassCastException here instead of the missing-view error.
      return new FragmentSelectVideoBottomSheetBinding((RelativeLayout) rootView, btnConfirm,
          checkboxLeftPageTurning, checkboxUpdownPageTurning, layoutQuickSwipe,
          layoutUpDownPageTurning, relQuickSwipe, relSlowSwipe, textQuickSwipe, textRightPageTurning,
          textSelectVideoTitle);
    }
    // Produces a name of the form package:id/entry, so the exception message shows the full name
    // of the missing id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
