/*
 * Binds the custom time bottom sheet layout, whose root is a ConstraintLayout, to typed fields for
 * its confirm button, toolbar, title and a TimeWheelLayout. inflate builds the tree from the
 * layout resource and hands it to bind. bind finds the four children in order and builds the
 * binding, or throws naming the first ID that was not found.
 */
package com.calveza.wearsense.app.databinding;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.github.gzuliyujiang.wheelpicker.widget.TimeWheelLayout;
import com.calveza.wearsense.app.AppResources;

public final class FragmentCustomTimeBottomSheetBinding implements ViewBinding {
  /**
   * Returned by getRoot with its ConstraintLayout type, so callers need no cast.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button btnConfirm;

  @NonNull
  public final RelativeLayout relToolbar;

  @NonNull
  public final TimeWheelLayout timePickerContainer;

  @NonNull
  public final TextView title;

  /**
   * Reached only from bind, once all four children are found, so no field is null.
   */
  private FragmentCustomTimeBottomSheetBinding(@NonNull ConstraintLayout rootView,
      @NonNull Button btnConfirm, @NonNull RelativeLayout relToolbar,
      @NonNull TimeWheelLayout timePickerContainer, @NonNull TextView title) {
    this.rootView = rootView;
    this.btnConfirm = btnConfirm;
    this.relToolbar = relToolbar;
    this.timePickerContainer = timePickerContainer;
    this.title = title;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentCustomTimeBottomSheetBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentCustomTimeBottomSheetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with false returns the layout root for bind. A true attachToParent then adds it to
    // parent, which must be non-null.
    View root = inflater.inflate(AppResources.layout.fragment_custom_time_bottom_sheet, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentCustomTimeBottomSheetBinding bind(@NonNull View rootView) {
    // Breaks out with the ID of the first required child view that is missing.
    int id;
    // id always holds the ID being searched for. When a lookup returns null, the break skips the
    // remaining lookups and the throw below reports that ID.
    missingId: {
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

      id = AppResources.id.time_picker_container;
      // The TimeWheelLayout type is checked on assignment. A view with this ID of another class
      // throws ClassCastException instead of the missing-view error.
      TimeWheelLayout timePickerContainer = ViewBindings.findChildViewById(rootView, id);
      if (timePickerContainer == null) {
        break missingId;
      }

      id = AppResources.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // The root is cast only after every lookup passes; a root that is not a ConstraintLayout
      // throws ClassCastException here.
      return new FragmentCustomTimeBottomSheetBinding((ConstraintLayout) rootView, btnConfirm,
          relToolbar, timePickerContainer, title);
    }
    // The message uses the full resource name of the ID where the search stopped.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
