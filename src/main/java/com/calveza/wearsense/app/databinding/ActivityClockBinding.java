/*
 * Holds typed references to the views of the activity_clock layout, so callers can use fields
 * instead of repeated id lookups. Either inflate overload builds the view tree and hands its root
 * to bind. bind looks up every required view beneath that root in field order, then either builds
 * the binding or throws with the name of the first id it could not find. All references are final,
 * so an instance does not change once built, and getRoot returns the same RelativeLayout that bind
 * received.
 */
package com.calveza.wearsense.app.databinding;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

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
import androidx.constraintlayout.widget.ConstraintLayout;

import com.calveza.wearsense.app.AppResources;
import com.calveza.wearsense.app.ui.view.CustomSwitch;

public final class ActivityClockBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView backButton;

  @NonNull
  public final Button btnAddClock;

  @NonNull
  public final ImageView imageNoClock;

  @NonNull
  public final LinearLayout linearLayout;

  @NonNull
  public final RelativeLayout relClock;

  @NonNull
  public final ConstraintLayout relToolbar;

  @NonNull
  public final CustomSwitch switchClock;

  @NonNull
  public final TextView textNoClock;

  @NonNull
  public final TextView textNoClockTips;

  @NonNull
  public final TextView textTime;

  @NonNull
  public final TextView title;

  /**
   * The constructor is private, so every instance comes from bind, which has already checked each
   * reference for null.
   */
  private ActivityClockBinding(@NonNull RelativeLayout rootView, @NonNull ImageView backButton,
      @NonNull Button btnAddClock, @NonNull ImageView imageNoClock,
      @NonNull LinearLayout linearLayout, @NonNull RelativeLayout relClock,
      @NonNull ConstraintLayout relToolbar, @NonNull CustomSwitch switchClock,
      @NonNull TextView textNoClock, @NonNull TextView textNoClockTips, @NonNull TextView textTime,
      @NonNull TextView title) {
    this.rootView = rootView;
    this.backButton = backButton;
    this.btnAddClock = btnAddClock;
    this.imageNoClock = imageNoClock;
    this.linearLayout = linearLayout;
    this.relClock = relClock;
    this.relToolbar = relToolbar;
    this.switchClock = switchClock;
    this.textNoClock = textNoClock;
    this.textNoClockTips = textNoClockTips;
    this.textTime = textTime;
    this.title = title;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and without attaching, so the root gets no layout params from a
   * container. The caller must then place getRoot() in a hierarchy, for example as activity
   * content.
   */
  @NonNull
  public static ActivityClockBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityClockBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with a false flag lets the inflater build layout params from the parent
    // without attaching the view. Attaching happens afterwards through addView, so callers passing
    // attachToParent as true must supply a non-null parent.
    View root = inflater.inflate(AppResources.layout.activity_clock, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Each lookup goes through ViewBindings.findChildViewById, which searches beneath rootView. Its
   * result goes into a typed local, so a view with the right id but a different class throws
   * ClassCastException instead of yielding null.
   */
  @NonNull
  public static ActivityClockBinding bind(@NonNull View rootView) {
    // Leaves the block at the first missing view; its id names the error below.
    int id;
    missingId: {
      // Lookups run in field order. If both btn_add_clock and title were absent, only
      // btn_add_clock would be reported, because the first break skips every later check.
      id = AppResources.id.back_button;
      ImageView backButton = ViewBindings.findChildViewById(rootView, id);
      if (backButton == null) {
        break missingId;
      }

      id = AppResources.id.btn_add_clock;
      Button btnAddClock = ViewBindings.findChildViewById(rootView, id);
      if (btnAddClock == null) {
        break missingId;
      }

      id = AppResources.id.image_no_clock;
      ImageView imageNoClock = ViewBindings.findChildViewById(rootView, id);
      if (imageNoClock == null) {
        break missingId;
      }

      id = AppResources.id.linearLayout;
      LinearLayout linearLayout = ViewBindings.findChildViewById(rootView, id);
      if (linearLayout == null) {
        break missingId;
      }

      id = AppResources.id.rel_clock;
      RelativeLayout relClock = ViewBindings.findChildViewById(rootView, id);
      if (relClock == null) {
        break missingId;
      }

      id = AppResources.id.rel_toolbar;
      ConstraintLayout relToolbar = ViewBindings.findChildViewById(rootView, id);
      if (relToolbar == null) {
        break missingId;
      }

      id = AppResources.id.switch_clock;
      CustomSwitch switchClock = ViewBindings.findChildViewById(rootView, id);
      if (switchClock == null) {
        break missingId;
      }

      id = AppResources.id.text_no_clock;
      TextView textNoClock = ViewBindings.findChildViewById(rootView, id);
      if (textNoClock == null) {
        break missingId;
      }

      id = AppResources.id.text_no_clock_tips;
      TextView textNoClockTips = ViewBindings.findChildViewById(rootView, id);
      if (textNoClockTips == null) {
        break missingId;
      }

      id = AppResources.id.text_time;
      TextView textTime = ViewBindings.findChildViewById(rootView, id);
      if (textTime == null) {
        break missingId;
      }

      id = AppResources.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // The cast assumes the layout root is a RelativeLayout. Any other root type throws
      // ClassCastException here, after every child lookup has succeeded.
      return new ActivityClockBinding((RelativeLayout) rootView, backButton, btnAddClock,
          imageNoClock, linearLayout, relClock, relToolbar, switchClock, textNoClock,
          textNoClockTips, textTime, title);
    }
    // id still holds the last value assigned, which is the id whose lookup returned null.
    // getResourceName turns it into the package:type/entry form, so a missing title view gives a
    // name ending in id/title.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
