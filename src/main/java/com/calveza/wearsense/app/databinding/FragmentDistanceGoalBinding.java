/*
 * Binds the fragment_distance_goal layout: a LinearLayout root holding a Button and a
 * SimplePickerView from an external date-picker library. inflate feeds bind, which checks both ids
 * in turn and builds the binding or throws with the resource name of the missing view.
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
import android.widget.LinearLayout;

import com.calveza.wearsense.app.AppResources;

import top.leefeng.datepicker.SimplePickerView;

public final class FragmentDistanceGoalBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnConfirm;

  @NonNull
  public final SimplePickerView stepPickerView;

  private FragmentDistanceGoalBinding(@NonNull LinearLayout rootView, @NonNull Button btnConfirm,
      @NonNull SimplePickerView stepPickerView) {
    this.rootView = rootView;
    this.btnConfirm = btnConfirm;
    this.stepPickerView = stepPickerView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentDistanceGoalBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentDistanceGoalBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach stays false so bind works on a detached root; the addView below does the attaching
    // and then needs a non-null parent.
    View root = inflater.inflate(AppResources.layout.fragment_distance_goal, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentDistanceGoalBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a failure can name the missing view.
    int id;
    // If btn_confirm is missing, the picker is never looked up and the message names btn_confirm.
    missingId: {
      id = AppResources.id.btn_confirm;
      Button btnConfirm = ViewBindings.findChildViewById(rootView, id);
      if (btnConfirm == null) {
        break missingId;
      }

      id = AppResources.id.stepPickerView;
      SimplePickerView stepPickerView = ViewBindings.findChildViewById(rootView, id);
      if (stepPickerView == null) {
        break missingId;
      }

      // The cast requires a LinearLayout at the top of the layout; otherwise it throws
      // ClassCastException.
      return new FragmentDistanceGoalBinding((LinearLayout) rootView, btnConfirm, stepPickerView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
