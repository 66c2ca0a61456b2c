/*
 * Binds the BMI screen's layout to typed view references. inflate builds the view tree from the
 * layout resource and hands it to bind. bind looks up each of twelve required children by ID and
 * passes them with the root to the private constructor, or throws naming the first ID it could not
 * find. Once built, the object only holds final references, so callers read its public fields and
 * getRoot without any further lookups.
 */
package com.calveza.wearsense.app.databinding;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.calveza.wearsense.app.AppResources;

public final class FragmentBmiBinding implements ViewBinding {
  /**
   * The inflated root is kept private and returned by getRoot with its LinearLayout type rather
   * than as a plain View.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * The four bar views are declared as plain View, so whatever widget class carries these IDs
   * binds without a type check beyond View.
   */
  @NonNull
  public final View barLeft;

  @NonNull
  public final View barMiddle1;

  @NonNull
  public final View barMiddle2;

  @NonNull
  public final View barRight;

  @NonNull
  public final ImageView imageClose;

  @NonNull
  public final LinearLayout indicatorContent;

  @NonNull
  public final ImageView ivArrow;

  @NonNull
  public final RelativeLayout lineBmi;

  @NonNull
  public final LinearLayout llBar;

  @NonNull
  public final LinearLayout llBmi;

  @NonNull
  public final TextView tvBmiNumber;

  @NonNull
  public final TextView tvDate;

  /**
   * Only bind calls this, and only after every lookup has returned a view, so each field is set
   * once and is never null.
   */
  private FragmentBmiBinding(@NonNull LinearLayout rootView, @NonNull View barLeft,
      @NonNull View barMiddle1, @NonNull View barMiddle2, @NonNull View barRight,
      @NonNull ImageView imageClose, @NonNull LinearLayout indicatorContent,
      @NonNull ImageView ivArrow, @NonNull RelativeLayout lineBmi, @NonNull LinearLayout llBar,
      @NonNull LinearLayout llBmi, @NonNull TextView tvBmiNumber, @NonNull TextView tvDate) {
    this.rootView = rootView;
    this.barLeft = barLeft;
    this.barMiddle1 = barMiddle1;
    this.barMiddle2 = barMiddle2;
    this.barRight = barRight;
    this.imageClose = imageClose;
    this.indicatorContent = indicatorContent;
    this.ivArrow = ivArrow;
    this.lineBmi = lineBmi;
    this.llBar = llBar;
    this.llBmi = llBmi;
    this.tvBmiNumber = tvBmiNumber;
    this.tvDate = tvDate;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentBmiBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the layout's root gets no layout params from a container; use the
    // three-argument form when the destination container is known.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentBmiBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToParent forced to false lets the parent supply layout params without
    // adding the view. The inflater therefore returns the layout's own root and not the parent,
    // which is what bind needs. The view is added by hand only when asked, and a true
    // attachToParent needs a non-null parent because addView is called on it directly.
    View root = inflater.inflate(AppResources.layout.fragment_bmi, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentBmiBinding bind(@NonNull View rootView) {
    // Breaks out with the ID of the first required child view that is missing.
    int id;
    // Each step stores the ID before its lookup, so a break leaves id naming the view that was not
    // found. If bar_middle2 is absent, id still holds bar_middle2, the message names it, and the
    // nine later lookups are skipped.
    missingId: {
      id = AppResources.id.bar_left;
      // findChildViewById searches the views below rootView, so each required view must sit inside
      // the root rather than be the root itself.
      View barLeft = ViewBindings.findChildViewById(rootView, id);
      if (barLeft == null) {
        break missingId;
      }

      id = AppResources.id.bar_middle1;
      View barMiddle1 = ViewBindings.findChildViewById(rootView, id);
      if (barMiddle1 == null) {
        break missingId;
      }

      id = AppResources.id.bar_middle2;
      View barMiddle2 = ViewBindings.findChildViewById(rootView, id);
      if (barMiddle2 == null) {
        break missingId;
      }

      id = AppResources.id.bar_right;
      View barRight = ViewBindings.findChildViewById(rootView, id);
      if (barRight == null) {
        break missingId;
      }

      id = AppResources.id.image_close;
      // The result is cast to the declared type at this assignment, so a view with this ID but of
      // another class fails with ClassCastException instead of being reported as missing.
      ImageView imageClose = ViewBindings.findChildViewById(rootView, id);
      if (imageClose == null) {
        break missingId;
      }

      id = AppResources.id.indicator_content;
      LinearLayout indicatorContent = ViewBindings.findChildViewById(rootView, id);
      if (indicatorContent == null) {
        break missingId;
      }

      id = AppResources.id.iv_arrow;
      ImageView ivArrow = ViewBindings.findChildViewById(rootView, id);
      if (ivArrow == null) {
        break missingId;
      }

      id = AppResources.id.line_bmi;
      RelativeLayout lineBmi = ViewBindings.findChildViewById(rootView, id);
      if (lineBmi == null) {
        break missingId;
      }

      id = AppResources.id.ll_bar;
      LinearLayout llBar = ViewBindings.findChildViewById(rootView, id);
      if (llBar == null) {
        break missingId;
      }

      id = AppResources.id.ll_bmi;
      LinearLayout llBmi = ViewBindings.findChildViewById(rootView, id);
      if (llBmi == null) {
        break missingId;
      }

      id = AppResources.id.tv_bmi_number;
      TextView tvBmiNumber = ViewBindings.findChildViewById(rootView, id);
      if (tvBmiNumber == null) {
        break missingId;
      }

      id = AppResources.id.tv_date;
      TextView tvDate = ViewBindings.findChildViewById(rootView, id);
      if (tvDate == null) {
        break missingId;
      }

      // The root is cast only after all twelve lookups have passed; a root that is not a
      // LinearLayout throws ClassCastException here.
      return new FragmentBmiBinding((LinearLayout) rootView, barLeft, barMiddle1, barMiddle2,
          barRight, imageClose, indicatorContent, ivArrow, lineBmi, llBar, llBmi, tvBmiNumber,
          tvDate);
    }
    // getResourceName returns the full package:type/entry name, so the message identifies exactly
    // which ID was absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
