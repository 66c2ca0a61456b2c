/*
 * Binds the fragment_weight_bottom_sheet layout, whose root is a LinearLayout, to typed fields: a
 * confirm button, a toolbar with its title, imperial and metric LinearLayouts, and two WheelView
 * pickers, one beside an imperial container. bind looks up every child in a fixed order and only
 * then builds the instance through the private constructor, so each public field is non-null once
 * construction succeeds. The inflate overloads reach bind after inflating. The root has no field
 * of its own and is reached through getRoot.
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

import com.github.gzuliyujiang.wheelview.widget.WheelView;
import com.calveza.wearsense.app.AppResources;

public final class FragmentWeightBottomSheetBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnConfirm;

  @NonNull
  public final LinearLayout lineImperial;

  @NonNull
  public final LinearLayout lineMetric;

  @NonNull
  public final RelativeLayout relToolbar;

  @NonNull
  public final TextView title;

  @NonNull
  public final LinearLayout weightPickerImperialContainer;

  @NonNull
  public final WheelView weightPickerImperialLbs;

  @NonNull
  public final WheelView weightPickerMetric;

  private FragmentWeightBottomSheetBinding(@NonNull LinearLayout rootView,
      @NonNull Button btnConfirm, @NonNull LinearLayout lineImperial,
      @NonNull LinearLayout lineMetric, @NonNull RelativeLayout relToolbar, @NonNull TextView title,
      @NonNull LinearLayout weightPickerImperialContainer,
      @NonNull WheelView weightPickerImperialLbs, @NonNull WheelView weightPickerMetric) {
    this.rootView = rootView;
    this.btnConfirm = btnConfirm;
    this.lineImperial = lineImperial;
    this.lineMetric = lineMetric;
    this.relToolbar = relToolbar;
    this.title = title;
    this.weightPickerImperialContainer = weightPickerImperialContainer;
    this.weightPickerImperialLbs = weightPickerImperialLbs;
    this.weightPickerMetric = weightPickerMetric;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentWeightBottomSheetBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the root is left unattached and its layout_ attributes are not
    // resolved against any container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentWeightBottomSheetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps inflate returning this layout's root instead of the parent, which is what bind
    // must receive; attaching, when asked for, is done by addView and requires parent to be
    // non-null.
    View root = inflater.inflate(AppResources.layout.fragment_weight_bottom_sheet, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentWeightBottomSheetBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; a missing one breaks out to the error below.
    int id;
    missingId: {
      // Order matters for reporting: the first child found missing is the one named in the
      // exception.
      id = AppResources.id.btn_confirm;
      Button btnConfirm = ViewBindings.findChildViewById(rootView, id);
      if (btnConfirm == null) {
        break missingId;
      }

      id = AppResources.id.line_imperial;
      LinearLayout lineImperial = ViewBindings.findChildViewById(rootView, id);
      if (lineImperial == null) {
        break missingId;
      }

      id = AppResources.id.line_metric;
      LinearLayout lineMetric = ViewBindings.findChildViewById(rootView, id);
      if (lineMetric == null) {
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

      id = AppResources.id.weight_picker_imperial_container;
      LinearLayout weightPickerImperialContainer = ViewBindings.findChildViewById(rootView, id);
      if (weightPickerImperialContainer == null) {
        break missingId;
      }

      id = AppResources.id.weight_picker_imperial_lbs;
      WheelView weightPickerImperialLbs = ViewBindings.findChildViewById(rootView, id);
      if (weightPickerImperialLbs == null) {
        break missingId;
      }

      id = AppResources.id.weight_picker_metric;
      WheelView weightPickerMetric = ViewBindings.findChildViewById(rootView, id);
      if (weightPickerMetric == null) {
        break missingId;
      }

      // The root is cast only after all eight lookups succeed, so a root that holds every child
      // but is not a LinearLayout throws ClassCastException here rather than the missing-view
      // error.
      return new FragmentWeightBottomSheetBinding((LinearLayout) rootView, btnConfirm, lineImperial,
          lineMetric, relToolbar, title, weightPickerImperialContainer, weightPickerImperialLbs,
          weightPickerMetric);
    }
    // id is the one whose lookup failed; getResourceName turns it into the package:type/name form
    // used in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
