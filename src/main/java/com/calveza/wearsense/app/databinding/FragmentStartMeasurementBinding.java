/*
 * Ties the fragment_start_measurement layout to typed references for its root LinearLayout and
 * fourteen descendants: three buttons, two image views, four LinearLayouts, a RelativeLayout and
 * four TextViews. inflate builds the tree and then calls bind; bind can also be called on a tree
 * built elsewhere. bind resolves every child by id in a fixed order and returns a binding only
 * when all fourteen exist, throwing with the first absent id's name otherwise. Every field is
 * final and set once, so the binding keeps referring to the tree it was built from.
 */
package com.calveza.wearsense.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.calveza.wearsense.app.R;

public final class FragmentStartMeasurementBinding implements ViewBinding {
  /**
   * Private and surfaced by getRoot, whose narrowed return type lets callers use it as a
   * LinearLayout without casting.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnComplete;

  @NonNull
  public final Button btnRetry;

  @NonNull
  public final Button btnStartMeasurement;

  @NonNull
  public final ImageView imageClose;

  @NonNull
  public final ImageView ivMeasurementResult;

  /**
   * The four LinearLayout fields and relMeasurementProgress are all required by bind; any one
   * missing from the tree makes bind throw, even when every other view is present.
   */
  @NonNull
  public final LinearLayout llMeasurementFailed;

  @NonNull
  public final LinearLayout llMeasurementResult;

  @NonNull
  public final LinearLayout llMeasuringProgress;

  @NonNull
  public final LinearLayout llStartMeasurement;

  @NonNull
  public final RelativeLayout relMeasurementProgress;

  @NonNull
  public final TextView tvNumber;

  @NonNull
  public final TextView tvStartTime;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView tvUnit;

  private FragmentStartMeasurementBinding(@NonNull LinearLayout rootView,
      @NonNull Button btnComplete, @NonNull Button btnRetry, @NonNull Button btnStartMeasurement,
      @NonNull ImageView imageClose, @NonNull ImageView ivMeasurementResult,
      @NonNull LinearLayout llMeasurementFailed, @NonNull LinearLayout llMeasurementResult,
      @NonNull LinearLayout llMeasuringProgress, @NonNull LinearLayout llStartMeasurement,
      @NonNull RelativeLayout relMeasurementProgress, @NonNull TextView tvNumber,
      @NonNull TextView tvStartTime, @NonNull TextView tvTitle, @NonNull TextView tvUnit) {
    this.rootView = rootView;
    this.btnComplete = btnComplete;
    this.btnRetry = btnRetry;
    this.btnStartMeasurement = btnStartMeasurement;
    this.imageClose = imageClose;
    this.ivMeasurementResult = ivMeasurementResult;
    this.llMeasurementFailed = llMeasurementFailed;
    this.llMeasurementResult = llMeasurementResult;
    this.llMeasuringProgress = llMeasuringProgress;
    this.llStartMeasurement = llStartMeasurement;
    this.relMeasurementProgress = relMeasurementProgress;
    this.tvNumber = tvNumber;
    this.tvStartTime = tvStartTime;
    this.tvTitle = tvTitle;
    this.tvUnit = tvUnit;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentStartMeasurementBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent leaves the root unattached and without container-specific layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentStartMeasurementBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent lets the inflater build layout params suited to it, while attachToRoot
    // stays false so the view is not added twice.
    View root = inflater.inflate(R.layout.fragment_start_measurement, parent, false);
    if (attachToParent) {
      // With attachToParent true and a null parent this throws NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentStartMeasurementBinding bind(@NonNull View rootView) {
    // Look up each required child; the first missing one is reported by its resource name.
    int id;
    // Fourteen lookups share this labeled block; a break skips the return and reaches the throw
    // with id still holding the failing constant.
    missingId: {
      // btn_Complete and btn_Retry keep their mixed case; R.id field names follow the id strings
      // exactly, so changing one side without the other stops this line from compiling.
      id = R.id.btn_Complete;
      Button btnComplete = ViewBindings.findChildViewById(rootView, id);
      if (btnComplete == null) {
        break missingId;
      }

      id = R.id.btn_Retry;
      Button btnRetry = ViewBindings.findChildViewById(rootView, id);
      if (btnRetry == null) {
        break missingId;
      }

      id = R.id.btn_start_measurement;
      Button btnStartMeasurement = ViewBindings.findChildViewById(rootView, id);
      if (btnStartMeasurement == null) {
        break missingId;
      }

      id = R.id.image_close;
      ImageView imageClose = ViewBindings.findChildViewById(rootView, id);
      if (imageClose == null) {
        break missingId;
      }

      id = R.id.iv_measurement_result;
      ImageView ivMeasurementResult = ViewBindings.findChildViewById(rootView, id);
      if (ivMeasurementResult == null) {
        break missingId;
      }

      id = R.id.ll_measurement_failed;
      LinearLayout llMeasurementFailed = ViewBindings.findChildViewById(rootView, id);
      if (llMeasurementFailed == null) {
        break missingId;
      }

      id = R.id.ll_measurement_result;
      LinearLayout llMeasurementResult = ViewBindings.findChildViewById(rootView, id);
      if (llMeasurementResult == null) {
        break missingId;
      }

      id = R.id.ll_measuring_progress;
      LinearLayout llMeasuringProgress = ViewBindings.findChildViewById(rootView, id);
      if (llMeasuringProgress == null) {
        break missingId;
      }

      id = R.id.ll_start_measurement;
      LinearLayout llStartMeasurement = ViewBindings.findChildViewById(rootView, id);
      if (llStartMeasurement == null) {
        break missingId;
      }

      id = R.id.rel_measurement_progress;
      RelativeLayout relMeasurementProgress = ViewBindings.findChildViewById(rootView, id);
      if (relMeasurementProgress == null) {
        break missingId;
      }

      id = R.id.tv_number;
      TextView tvNumber = ViewBindings.findChildViewById(rootView, id);
      if (tvNumber == null) {
        break missingId;
      }

      id = R.id.tv_start_time;
      TextView tvStartTime = ViewBindings.findChildViewById(rootView, id);
      if (tvStartTime == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.tv_unit;
      TextView tvUnit = ViewBindings.findChildViewById(rootView, id);
      if (tvUnit == null) {
        break missingId;
      }

      // The root is cast only after every lookup succeeds, so a root that is not a LinearLayout
      // yields ClassCastException here rather than the missing-view error.
      return new FragmentStartMeasurementBinding((LinearLayout) rootView, btnComplete, btnRetry,
          btnStartMeasurement, imageClose, ivMeasurementResult, llMeasurementFailed,
          llMeasurementResult, llMeasuringProgress, llStartMeasurement, relMeasurementProgress,
          tvNumber, tvStartTime, tvTitle, tvUnit);
    }
    // For example, if only tv_unit is absent, thirteen checks pass, id is R.id.tv_unit, and
    // getResourceName supplies its full name in the form package:id/tv_unit for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
