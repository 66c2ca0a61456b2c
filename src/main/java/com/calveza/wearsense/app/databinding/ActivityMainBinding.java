/*
 * Resolves the activity_main layout into typed fields. Inflate builds the tree, attaches it to a
 * parent only on request, and hands the root to bind. Bind finds each required child by id and
 * fails on the first one that is absent. The fields are public and final and are set only through
 * the private constructor, so a binding's fields can't be pointed at other views once bind
 * returns.
 */
package com.calveza.wearsense.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.calveza.wearsense.app.AppResources;

public final class ActivityMainBinding implements ViewBinding {
  /**
   * The same object as the view given to bind, cast to ConstraintLayout there; getRoot returns it
   * without a further cast.
   */
  private final ConstraintLayout rootView;

  public final BottomNavigationView bottomNavigation;

  public final Button btnBottomAdd;

  public final FrameLayout container;

  public final ImageView ivCloseAddDevice;

  public final RelativeLayout roundedLayout;

  public final TextView tvAddDevice;

  public final View vLine;

  private ActivityMainBinding(ConstraintLayout rootView, BottomNavigationView bottomNavigation,
      Button btnBottomAdd, FrameLayout container, ImageView ivCloseAddDevice,
      RelativeLayout roundedLayout, TextView tvAddDevice, View vLine) {
    this.rootView = rootView;
    this.bottomNavigation = bottomNavigation;
    this.btnBottomAdd = btnBottomAdd;
    this.container = container;
    this.ivCloseAddDevice = ivCloseAddDevice;
    this.roundedLayout = roundedLayout;
    this.tvAddDevice = tvAddDevice;
    this.vLine = vLine;
  }

  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }

  public static ActivityMainBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static ActivityMainBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    // The inflater always gets false here, so it returns the layout's own root even when parent is
    // non-null; a true flag with a null parent fails at addView below.
    View root = inflater.inflate(AppResources.layout.activity_main, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Checks run from bottom_navigation through v_line. If only btn_bottom_add and v_line were
   * absent, the exception would name btn_bottom_add, because the block is left at the first miss.
   */
  public static ActivityMainBinding bind(View rootView) {
    // A missing view breaks out of the block with its id left in id.
    int id;
    missingId: {
      id = AppResources.id.bottom_navigation;
      BottomNavigationView bottomNavigation = ViewBindings.findChildViewById(rootView, id);
      if (bottomNavigation == null) {
        break missingId;
      }

      id = AppResources.id.btn_bottom_add;
      Button btnBottomAdd = ViewBindings.findChildViewById(rootView, id);
      if (btnBottomAdd == null) {
        break missingId;
      }

      id = AppResources.id.container;
      FrameLayout container = ViewBindings.findChildViewById(rootView, id);
      if (container == null) {
        break missingId;
      }

      id = AppResources.id.iv_close_add_device;
      ImageView ivCloseAddDevice = ViewBindings.findChildViewById(rootView, id);
      if (ivCloseAddDevice == null) {
        break missingId;
      }

      id = AppResources.id.rounded_layout;
      RelativeLayout roundedLayout = ViewBindings.findChildViewById(rootView, id);
      if (roundedLayout == null) {
        break missingId;
      }

      id = AppResources.id.tv_add_device;
      TextView tvAddDevice = ViewBindings.findChildViewById(rootView, id);
      if (tvAddDevice == null) {
        break missingId;
      }

      id = AppResources.id.v_line;
      View vLine = ViewBindings.findChildViewById(rootView, id);
      if (vLine == null) {
        break missingId;
      }

      // Only reached once all seven lookups have returned non-null, so every field of the new
      // binding refers to a view found in the tree.
      return new ActivityMainBinding((ConstraintLayout) rootView, bottomNavigation, btnBottomAdd,
          container, ivCloseAddDevice, roundedLayout, tvAddDevice, vLine);
    }
    // Id still holds the value assigned just before the failed lookup, which is why each step sets
    // id before calling findChildViewById.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
