/*
 * Binds the calorie goal layout, a LinearLayout root holding a confirm button and a
 * SimplePickerView, to typed fields. inflate builds the tree and bind resolves both children by
 * ID, or throws with the resource name of the first missing one.
 */
package com.calveza.wearsense.app.databinding;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.calveza.wearsense.app.AppResources;

import top.leefeng.datepicker.SimplePickerView;

public final class FragmentCalorieGoalBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnConfirm;

  @NonNull
  public final SimplePickerView stepPickerView;

  /**
   * Reached only from bind, once both lookups have returned non-null views.
   */
  private FragmentCalorieGoalBinding(@NonNull LinearLayout rootView, @NonNull Button btnConfirm,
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
  public static FragmentCalorieGoalBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentCalorieGoalBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The false flag makes the inflater return the layout root rather than the parent. A true
    // attachToParent requires a non-null parent for the addView call.
    View root = inflater.inflate(AppResources.layout.fragment_calorie_goal, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentCalorieGoalBinding bind(@NonNull View rootView) {
    // Breaks out with the ID of the first required child view that is missing.
    int id;
    // id is set before each lookup. If btn_confirm is found but stepPickerView is not, the break
    // leaves id at stepPickerView and the message reports that one.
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

      // A root that is not a LinearLayout fails this cast with ClassCastException.
      return new FragmentCalorieGoalBinding((LinearLayout) rootView, btnConfirm, stepPickerView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
