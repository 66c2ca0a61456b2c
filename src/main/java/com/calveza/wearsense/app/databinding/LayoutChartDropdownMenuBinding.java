/*
 * Binds the layout_chart_dropdown_menu layout: a FrameLayout root that must contain a LinearLayout
 * with ID dropdown_menu. inflate produces the tree and calls bind, which checks for that one child
 * and throws a NullPointerException naming the ID if it is absent. The holder exposes the root
 * twice, once through getRoot and once as dropdownMenuRoot.
 */
package com.calveza.wearsense.app.databinding;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.calveza.wearsense.app.AppResources;

public final class LayoutChartDropdownMenuBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final LinearLayout dropdownMenu;

  /**
   * dropdownMenuRoot refers to the same FrameLayout object that getRoot returns, so changes
   * through either reference act on one view.
   */
  @NonNull
  public final FrameLayout dropdownMenuRoot;

  private LayoutChartDropdownMenuBinding(@NonNull FrameLayout rootView,
      @NonNull LinearLayout dropdownMenu, @NonNull FrameLayout dropdownMenuRoot) {
    this.rootView = rootView;
    this.dropdownMenu = dropdownMenu;
    this.dropdownMenuRoot = dropdownMenuRoot;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutChartDropdownMenuBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutChartDropdownMenuBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // When attachToParent is true, parent must be non-null, because the root is added to it with
    // addView rather than by the inflater.
    View root = inflater.inflate(AppResources.layout.layout_chart_dropdown_menu, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutChartDropdownMenuBinding bind(@NonNull View rootView) {
    // A single required child needs no labeled block: a missing dropdown_menu throws before any
    // cast of the root.
    int id = AppResources.id.dropdown_menu;
    LinearLayout dropdownMenu = ViewBindings.findChildViewById(rootView, id);
    if (dropdownMenu == null) {
      final String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    // The root is cast here and again in the constructor call. Both casts yield the same object,
    // and both throw ClassCastException if the root is not a FrameLayout.
    FrameLayout dropdownMenuRoot = (FrameLayout) rootView;

    return new LayoutChartDropdownMenuBinding((FrameLayout) rootView, dropdownMenu,
        dropdownMenuRoot);
  }
}
