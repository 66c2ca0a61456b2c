/*
 * Ties the fragment_step_goal layout to typed references for its root LinearLayout, a confirm
 * button and a SimplePickerView. inflate builds the tree and passes it to bind, which resolves
 * both children by id and throws, naming the id, if either is absent.
 */
package com.calveza.wearsense.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.calveza.wearsense.app.R;

import top.leefeng.datepicker.SimplePickerView;

public final class FragmentStepGoalBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnConfirm;

  /**
   * Typed as SimplePickerView, so the layout must declare this id with that class or a subclass,
   * or the implicit cast in bind throws ClassCastException.
   */
  @NonNull
  public final SimplePickerView stepPickerView;

  private FragmentStepGoalBinding(@NonNull LinearLayout rootView, @NonNull Button btnConfirm,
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
  public static FragmentStepGoalBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent, so the returned root is unattached and has no container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentStepGoalBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only shapes layout params; attaching is done once below when requested, and a
    // null parent with attachToParent true throws NullPointerException there.
    View root = inflater.inflate(R.layout.fragment_step_goal, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentStepGoalBinding bind(@NonNull View rootView) {
    // Look up each required child; the first missing one is reported by its resource name.
    int id;
    missingId: {
      id = R.id.btn_confirm;
      Button btnConfirm = ViewBindings.findChildViewById(rootView, id);
      if (btnConfirm == null) {
        break missingId;
      }

      // The constant is named stepPickerView in camel case, unlike the snake-case btn_confirm, and
      // must match the layout's id string exactly as written.
      id = R.id.stepPickerView;
      SimplePickerView stepPickerView = ViewBindings.findChildViewById(rootView, id);
      if (stepPickerView == null) {
        break missingId;
      }

      return new FragmentStepGoalBinding((LinearLayout) rootView, btnConfirm, stepPickerView);
    }
    // Reached by a break with id holding the failing constant; getResourceName gives
    // package:id/entry for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
