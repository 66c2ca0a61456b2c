/*
 * Binds the fragment_height_bottom_sheet layout to an object with typed, non-null references to
 * its views. These include three WheelView pickers from the gzuliyujiang wheelview library, a
 * button, three TextViews and their containers. Both inflate overloads create the view tree and
 * pass it to bind, which resolves all eleven child views by id and calls the private constructor.
 * The root must be a LinearLayout and is reachable only through getRoot. Any missing view makes
 * bind throw, so a returned binding never holds a null field.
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
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.github.gzuliyujiang.wheelview.widget.WheelView;
import com.calveza.wearsense.app.AppResources;

public final class FragmentHeightBottomSheetBinding implements ViewBinding {
  /**
   * The inflated root, narrowed to LinearLayout; no public field refers to it.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnConfirm;

  @NonNull
  public final LinearLayout heightPickerImperialContainer;

  /**
   * One of three WheelView fields, so the layout's views with these ids must be WheelView or a
   * subclass of it.
   */
  @NonNull
  public final WheelView heightPickerImperialFt;

  @NonNull
  public final WheelView heightPickerImperialIn;

  @NonNull
  public final WheelView heightPickerMetric;

  @NonNull
  public final LinearLayout lineImperial;

  @NonNull
  public final LinearLayout lineMetric;

  @NonNull
  public final RelativeLayout relToolbar;

  @NonNull
  public final TextView title;

  @NonNull
  public final TextView tvImperial;

  @NonNull
  public final TextView tvMetric;

  /**
   * Private, so instances come only from bind once every argument is known to be non-null.
   */
  private FragmentHeightBottomSheetBinding(@NonNull LinearLayout rootView,
      @NonNull Button btnConfirm, @NonNull LinearLayout heightPickerImperialContainer,
      @NonNull WheelView heightPickerImperialFt, @NonNull WheelView heightPickerImperialIn,
      @NonNull WheelView heightPickerMetric, @NonNull LinearLayout lineImperial,
      @NonNull LinearLayout lineMetric, @NonNull RelativeLayout relToolbar,
      @NonNull TextView title, @NonNull TextView tvImperial, @NonNull TextView tvMetric) {
    this.rootView = rootView;
    this.btnConfirm = btnConfirm;
    this.heightPickerImperialContainer = heightPickerImperialContainer;
    this.heightPickerImperialFt = heightPickerImperialFt;
    this.heightPickerImperialIn = heightPickerImperialIn;
    this.heightPickerMetric = heightPickerMetric;
    this.lineImperial = lineImperial;
    this.lineMetric = lineMetric;
    this.relToolbar = relToolbar;
    this.title = title;
    this.tvImperial = tvImperial;
    this.tvMetric = tvMetric;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentHeightBottomSheetBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent, so the root gets no container layout params and is left unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentHeightBottomSheetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so parent only provides layout params; addView attaches the root,
    // which needs a non-null parent whenever attachToParent is true.
    View root = inflater.inflate(AppResources.layout.fragment_height_bottom_sheet, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Resolves the eleven child views in field order and stops at the first one absent. If
   * height_picker_metric were missing, the four lookups before it succeed, the remaining six are
   * skipped, and the message names height_picker_metric.
   */
  @NonNull
  public static FragmentHeightBottomSheetBinding bind(@NonNull View rootView) {
    // Each lookup records its id first, so a missing view can be named in the exception.
    int id;
    // A break here skips the return and continues at the throw, with id left at the failed lookup.
    missingId: {
      id = AppResources.id.btn_confirm;
      Button btnConfirm = ViewBindings.findChildViewById(rootView, id);
      if (btnConfirm == null) {
        break missingId;
      }

      id = AppResources.id.height_picker_imperial_container;
      LinearLayout heightPickerImperialContainer = ViewBindings.findChildViewById(rootView, id);
      if (heightPickerImperialContainer == null) {
        break missingId;
      }

      id = AppResources.id.height_picker_imperial_ft;
      // The generic lookup means a view of another class with this id throws ClassCastException on
      // assignment rather than being reported as missing.
      WheelView heightPickerImperialFt = ViewBindings.findChildViewById(rootView, id);
      if (heightPickerImperialFt == null) {
        break missingId;
      }

      id = AppResources.id.height_picker_imperial_in;
      WheelView heightPickerImperialIn = ViewBindings.findChildViewById(rootView, id);
      if (heightPickerImperialIn == null) {
        break missingId;
      }

      id = AppResources.id.height_picker_metric;
      WheelView heightPickerMetric = ViewBindings.findChildViewById(rootView, id);
      if (heightPickerMetric == null) {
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

      id = AppResources.id.tv_imperial;
      TextView tvImperial = ViewBindings.findChildViewById(rootView, id);
      if (tvImperial == null) {
        break missingId;
      }

      id = AppResources.id.tv_metric;
      TextView tvMetric = ViewBindings.findChildViewById(rootView, id);
      if (tvMetric == null) {
        break missingId;
      }

      // A root that is not a LinearLayout throws ClassCastException at this cast, after all
      // lookups have succeeded.
      return new FragmentHeightBottomSheetBinding((LinearLayout) rootView, btnConfirm,
          heightPickerImperialContainer, heightPickerImperialFt, heightPickerImperialIn,
          heightPickerMetric, lineImperial, lineMetric, relToolbar, title, tvImperial, tvMetric);
    }
    // Looks up the resource name, in package:id/entry form, for the failed id so the exception
    // message is readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
