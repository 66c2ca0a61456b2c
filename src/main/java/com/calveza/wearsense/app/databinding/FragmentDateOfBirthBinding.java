/*
 * Binds the date-of-birth layout, a LinearLayout root, to typed fields for a DateWheelLayout, a
 * confirm button, a toolbar and a title. inflate builds the tree and passes it to bind. bind looks
 * up the four children in a fixed order and either builds the binding or throws with the resource
 * name of the first ID it could not find.
 */
package com.calveza.wearsense.app.databinding;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.github.gzuliyujiang.wheelpicker.widget.DateWheelLayout;
import com.calveza.wearsense.app.AppResources;

public final class FragmentDateOfBirthBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * The date wheel is looked up first in bind, so if it is absent the error names it even when
   * other views are missing too.
   */
  @NonNull
  public final DateWheelLayout brithPickerView;

  @NonNull
  public final Button btnConfirm;

  @NonNull
  public final RelativeLayout relToolbar;

  @NonNull
  public final TextView title;

  /**
   * Called only from bind, after all four lookups return views.
   */
  private FragmentDateOfBirthBinding(@NonNull LinearLayout rootView,
      @NonNull DateWheelLayout brithPickerView, @NonNull Button btnConfirm,
      @NonNull RelativeLayout relToolbar, @NonNull TextView title) {
    this.rootView = rootView;
    this.brithPickerView = brithPickerView;
    this.btnConfirm = btnConfirm;
    this.relToolbar = relToolbar;
    this.title = title;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentDateOfBirthBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentDateOfBirthBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The false flag keeps the layout root as the returned view. Attaching with a true flag
    // requires a non-null parent for addView.
    View root = inflater.inflate(AppResources.layout.fragment_date_of_birth, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentDateOfBirthBinding bind(@NonNull View rootView) {
    // Breaks out with the ID of the first required child view that is missing.
    int id;
    // Every ID is stored before its lookup. For example, if btn_confirm is absent, id keeps
    // btn_confirm, rel_toolbar and title are never searched for, and the message names
    // btn_confirm.
    missingId: {
      id = AppResources.id.brithPickerView;
      DateWheelLayout brithPickerView = ViewBindings.findChildViewById(rootView, id);
      if (brithPickerView == null) {
        break missingId;
      }

      id = AppResources.id.btn_confirm;
      Button btnConfirm = ViewBindings.findChildViewById(rootView, id);
      if (btnConfirm == null) {
        break missingId;
      }

      id = AppResources.id.rel_toolbar;
      RelativeLayout relToolbar = ViewBindings.findChildViewById(rootView, id);
      if (relToolbar == null) {
        break missingId;
      }

      id = AppResources.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // A root that is not a LinearLayout throws ClassCastException at this cast, which runs only
      // after every lookup succeeds.
      return new FragmentDateOfBirthBinding((LinearLayout) rootView, brithPickerView, btnConfirm,
          relToolbar, title);
    }
    // getResourceName gives the full package:type/entry name of the missing ID for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
