/*
 * Binds the fragment_weight_units layout, rooted in a ScrollView, to typed fields: a back image, a
 * confirm button, imperial and metric CheckBoxes with their RelativeLayouts, a LinearLayout, a
 * ConstraintLayout toolbar and a title. Instances come from the inflate overloads or from bind on
 * an existing root. bind resolves each required child first and constructs only when all are
 * present; otherwise it throws a NullPointerException naming the missing resource. scrollContainer
 * and rootView are the same ScrollView.
 */
package com.calveza.wearsense.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.calveza.wearsense.app.AppResources;

/**
 * 选择体重单位
 */
public final class FragmentWeightUnitsBinding implements ViewBinding {
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final ImageView backButton;

  @NonNull
  public final Button btnConfirm;

  @NonNull
  public final CheckBox cbImperial;

  @NonNull
  public final CheckBox cbMetric;

  @NonNull
  public final LinearLayout lineChangeNickname;

  @NonNull
  public final RelativeLayout relImperial;

  @NonNull
  public final RelativeLayout relMetric;

  /**
   * The toolbar here is a ConstraintLayout, whereas relToolbar in FragmentWeightBottomSheetBinding
   * is a RelativeLayout, so code shared between the two must not assume one type.
   */
  @NonNull
  public final ConstraintLayout relToolbar;

  @NonNull
  public final ScrollView scrollContainer;

  @NonNull
  public final TextView title;

  private FragmentWeightUnitsBinding(@NonNull ScrollView rootView, @NonNull ImageView backButton,
      @NonNull Button btnConfirm, @NonNull CheckBox cbImperial, @NonNull CheckBox cbMetric,
      @NonNull LinearLayout lineChangeNickname, @NonNull RelativeLayout relImperial,
      @NonNull RelativeLayout relMetric, @NonNull ConstraintLayout relToolbar,
      @NonNull ScrollView scrollContainer, @NonNull TextView title) {
    this.rootView = rootView;
    this.backButton = backButton;
    this.btnConfirm = btnConfirm;
    this.cbImperial = cbImperial;
    this.cbMetric = cbMetric;
    this.lineChangeNickname = lineChangeNickname;
    this.relImperial = relImperial;
    this.relMetric = relMetric;
    this.relToolbar = relToolbar;
    this.scrollContainer = scrollContainer;
    this.title = title;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentWeightUnitsBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root stays unattached and its layout_ attributes go unresolved.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentWeightUnitsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach set to false returns the ScrollView root itself, which bind must
    // receive; a true attachToParent needs a non-null parent for addView.
    View root = inflater.inflate(AppResources.layout.fragment_weight_units, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentWeightUnitsBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; a missing one breaks out to the error below.
    int id;
    missingId: {
      id = AppResources.id.back_button;
      ImageView backButton = ViewBindings.findChildViewById(rootView, id);
      if (backButton == null) {
        break missingId;
      }

      id = AppResources.id.btn_confirm;
      Button btnConfirm = ViewBindings.findChildViewById(rootView, id);
      if (btnConfirm == null) {
        break missingId;
      }

      // Lookups run in field order; if both cb_Imperial and rel_metric are absent, the exception
      // names cb_Imperial because it is tried first.
      id = AppResources.id.cb_Imperial;
      CheckBox cbImperial = ViewBindings.findChildViewById(rootView, id);
      if (cbImperial == null) {
        break missingId;
      }

      id = AppResources.id.cb_metric;
      CheckBox cbMetric = ViewBindings.findChildViewById(rootView, id);
      if (cbMetric == null) {
        break missingId;
      }

      id = AppResources.id.line_change_nickname;
      LinearLayout lineChangeNickname = ViewBindings.findChildViewById(rootView, id);
      if (lineChangeNickname == null) {
        break missingId;
      }

      id = AppResources.id.rel_Imperial;
      RelativeLayout relImperial = ViewBindings.findChildViewById(rootView, id);
      if (relImperial == null) {
        break missingId;
      }

      id = AppResources.id.rel_metric;
      RelativeLayout relMetric = ViewBindings.findChildViewById(rootView, id);
      if (relMetric == null) {
        break missingId;
      }

      id = AppResources.id.rel_toolbar;
      ConstraintLayout relToolbar = ViewBindings.findChildViewById(rootView, id);
      if (relToolbar == null) {
        break missingId;
      }

      // The ScrollView is the root itself, which findChildViewById does not search, so it is cast
      // rather than looked up; a root that holds the first eight children but is not a ScrollView
      // throws ClassCastException here.
      ScrollView scrollContainer = (ScrollView) rootView;

      id = AppResources.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      return new FragmentWeightUnitsBinding((ScrollView) rootView, backButton, btnConfirm,
          cbImperial, cbMetric, lineChangeNickname, relImperial, relMetric, relToolbar,
          scrollContainer, title);
    }
    // id still holds the lookup that failed; the cast above never changes it, so a missing title
    // is reported as title.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
