/*
 * Binds the views of the fragment_repeat_bottom_sheet layout to typed fields. Its instances are
 * created the same way as in the record-mood binding, through inflate or bind. bind looks up the
 * confirm button, a CheckBox and a RelativeLayout row for each of the seven weekdays, the toolbar
 * row and the title, and it fails on the first missing view. The stored references are final and
 * never change after bind returns.
 */
package com.calveza.wearsense.app.databinding;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.calveza.wearsense.app.AppResources;

/**
 * Instances exist only after bind has found every child, because the constructor is private.
 */
public final class FragmentRepeatBottomSheetBinding implements ViewBinding {
  private final LinearLayout rootView;

  public final Button btnConfirm;

  /**
   * The seven cb* fields are declared and looked up alphabetically, from Friday to Wednesday, not
   * in weekday order. Code that walks them as a week must map names to days itself.
   */
  public final CheckBox cbFriday;

  public final CheckBox cbMonday;

  public final CheckBox cbSaturday;

  public final CheckBox cbSunday;

  public final CheckBox cbThursday;

  public final CheckBox cbTuesday;

  public final CheckBox cbWednesday;

  /**
   * Each weekday has a rel* row alongside its cb* box. The row ids are spelled rel_Friday and so
   * on, with a capital letter, unlike the cb_* ids, and each lookup uses the name exactly as
   * spelled.
   */
  public final RelativeLayout relFriday;

  public final RelativeLayout relMonday;

  public final RelativeLayout relSaturday;

  public final RelativeLayout relSunday;

  public final RelativeLayout relThursday;

  public final RelativeLayout relToolbar;

  public final RelativeLayout relTuesday;

  public final RelativeLayout relWednesday;

  public final TextView title;

  /**
   * All arguments are assigned by position, and runs of CheckBox and RelativeLayout arguments can
   * be swapped without any compile error. The order here must match the call in bind.
   */
  private FragmentRepeatBottomSheetBinding(LinearLayout rootView, Button btnConfirm,
      CheckBox cbFriday, CheckBox cbMonday, CheckBox cbSaturday, CheckBox cbSunday,
      CheckBox cbThursday, CheckBox cbTuesday, CheckBox cbWednesday, RelativeLayout relFriday,
      RelativeLayout relMonday, RelativeLayout relSaturday, RelativeLayout relSunday,
      RelativeLayout relThursday, RelativeLayout relToolbar, RelativeLayout relTuesday,
      RelativeLayout relWednesday, TextView title) {
    this.rootView = rootView;
    this.btnConfirm = btnConfirm;
    this.cbFriday = cbFriday;
    this.cbMonday = cbMonday;
    this.cbSaturday = cbSaturday;
    this.cbSunday = cbSunday;
    this.cbThursday = cbThursday;
    this.cbTuesday = cbTuesday;
    this.cbWednesday = cbWednesday;
    this.relFriday = relFriday;
    this.relMonday = relMonday;
    this.relSaturday = relSaturday;
    this.relSunday = relSunday;
    this.relThursday = relThursday;
    this.relToolbar = relToolbar;
    this.relTuesday = relTuesday;
    this.relWednesday = relWednesday;
    this.title = title;
  }

  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  public static FragmentRepeatBottomSheetBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The root is inflated unattached so that bind receives the layout's root rather than the
   * parent. The view is added only when attachToParent is true, and in that case parent must not
   * be null.
   */
  public static FragmentRepeatBottomSheetBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(AppResources.layout.fragment_repeat_bottom_sheet, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static FragmentRepeatBottomSheetBinding bind(View rootView) {
    // Each lookup records its id first so a missing view can be reported by name.
    int id;
    // A break jumps past the return to the throw, and id keeps the value of the failed lookup. For
    // example, a missing cb_monday is reported even if rel_Wednesday is also absent, because the
    // lookups stop at the first failure.
    missingId: {
      id = AppResources.id.btn_confirm;
      Button btnConfirm = ViewBindings.findChildViewById(rootView, id);
      if (btnConfirm == null) {
        break missingId;
      }

      id = AppResources.id.cb_friday;
      CheckBox cbFriday = ViewBindings.findChildViewById(rootView, id);
      if (cbFriday == null) {
        break missingId;
      }

      id = AppResources.id.cb_monday;
      CheckBox cbMonday = ViewBindings.findChildViewById(rootView, id);
      if (cbMonday == null) {
        break missingId;
      }

      id = AppResources.id.cb_saturday;
      CheckBox cbSaturday = ViewBindings.findChildViewById(rootView, id);
      if (cbSaturday == null) {
        break missingId;
      }

      id = AppResources.id.cb_sunday;
      CheckBox cbSunday = ViewBindings.findChildViewById(rootView, id);
      if (cbSunday == null) {
        break missingId;
      }

      id = AppResources.id.cb_thursday;
      CheckBox cbThursday = ViewBindings.findChildViewById(rootView, id);
      if (cbThursday == null) {
        break missingId;
      }

      id = AppResources.id.cb_tuesday;
      CheckBox cbTuesday = ViewBindings.findChildViewById(rootView, id);
      if (cbTuesday == null) {
        break missingId;
      }

      id = AppResources.id.cb_wednesday;
      CheckBox cbWednesday = ViewBindings.findChildViewById(rootView, id);
      if (cbWednesday == null) {
        break missingId;
      }

      id = AppResources.id.rel_Friday;
      RelativeLayout relFriday = ViewBindings.findChildViewById(rootView, id);
      if (relFriday == null) {
        break missingId;
      }

      id = AppResources.id.rel_Monday;
      RelativeLayout relMonday = ViewBindings.findChildViewById(rootView, id);
      if (relMonday == null) {
        break missingId;
      }

      id = AppResources.id.rel_Saturday;
      RelativeLayout relSaturday = ViewBindings.findChildViewById(rootView, id);
      if (relSaturday == null) {
        break missingId;
      }

      id = AppResources.id.rel_Sunday;
      RelativeLayout relSunday = ViewBindings.findChildViewById(rootView, id);
      if (relSunday == null) {
        break missingId;
      }

      id = AppResources.id.rel_Thursday;
      RelativeLayout relThursday = ViewBindings.findChildViewById(rootView, id);
      if (relThursday == null) {
        break missingId;
      }

      // The toolbar row is looked up between Thursday and Tuesday because the list is alphabetical
      // by field name.
      id = AppResources.id.rel_toolbar;
      RelativeLayout relToolbar = ViewBindings.findChildViewById(rootView, id);
      if (relToolbar == null) {
        break missingId;
      }

      id = AppResources.id.rel_Tuesday;
      RelativeLayout relTuesday = ViewBindings.findChildViewById(rootView, id);
      if (relTuesday == null) {
        break missingId;
      }

      id = AppResources.id.rel_Wednesday;
      RelativeLayout relWednesday = ViewBindings.findChildViewById(rootView, id);
      if (relWednesday == null) {
        break missingId;
      }

      id = AppResources.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // The root must be a LinearLayout, and it is cast only after every child has been found.
      return new FragmentRepeatBottomSheetBinding((LinearLayout) rootView, btnConfirm, cbFriday,
          cbMonday, cbSaturday, cbSunday, cbThursday, cbTuesday, cbWednesday, relFriday, relMonday,
          relSaturday, relSunday, relThursday, relToolbar, relTuesday, relWednesday, title);
    }
    // getResourceName gives the id's full resource name, so the exception names the view the
    // layout lacks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
