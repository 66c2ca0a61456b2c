/*
 * Gives typed access to the six buttons of the debugging layout, whose root is a NestedScrollView.
 * Both inflate overloads end in bind, and bind can also take a root inflated elsewhere. bind finds
 * each button under the root in a fixed order and throws at the first one absent, so every field
 * of a returned binding is set.
 */
package com.calveza.wearsense.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.calveza.wearsense.app.AppResources;

public final class DebuggingBinding implements ViewBinding {
  @NonNull
  private final NestedScrollView rootView;

  @NonNull
  public final Button btnChongqi;

  @NonNull
  public final Button btnConnectTest;

  @NonNull
  public final Button btnDuankai;

  @NonNull
  public final Button btnHuifu;

  @NonNull
  public final Button btnShujubao;

  @NonNull
  public final Button btnToggleTheme;

  private DebuggingBinding(@NonNull NestedScrollView rootView, @NonNull Button btnChongqi,
      @NonNull Button btnConnectTest, @NonNull Button btnDuankai, @NonNull Button btnHuifu,
      @NonNull Button btnShujubao, @NonNull Button btnToggleTheme) {
    this.rootView = rootView;
    this.btnChongqi = btnChongqi;
    this.btnConnectTest = btnConnectTest;
    this.btnDuankai = btnDuankai;
    this.btnHuifu = btnHuifu;
    this.btnShujubao = btnShujubao;
    this.btnToggleTheme = btnToggleTheme;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static DebuggingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DebuggingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches, so a given parent only supplies layout params and attaching is
    // done by hand. Passing attachToParent true with a null parent throws at addView.
    View root = inflater.inflate(AppResources.layout.debugging, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DebuggingBinding bind(@NonNull View rootView) {
    // Each lookup stores its id first, so a missing view can be reported by name.
    int id;
    // Any failed lookup breaks to the throw below; the return is reached only when all six buttons
    // are found.
    missingId: {
      id = AppResources.id.btn_chongqi;
      Button btnChongqi = ViewBindings.findChildViewById(rootView, id);
      if (btnChongqi == null) {
        break missingId;
      }

      id = AppResources.id.btn_connect_test;
      Button btnConnectTest = ViewBindings.findChildViewById(rootView, id);
      if (btnConnectTest == null) {
        break missingId;
      }

      id = AppResources.id.btn_duankai;
      Button btnDuankai = ViewBindings.findChildViewById(rootView, id);
      if (btnDuankai == null) {
        break missingId;
      }

      id = AppResources.id.btn_huifu;
      Button btnHuifu = ViewBindings.findChildViewById(rootView, id);
      if (btnHuifu == null) {
        break missingId;
      }

      id = AppResources.id.btn_shujubao;
      Button btnShujubao = ViewBindings.findChildViewById(rootView, id);
      if (btnShujubao == null) {
        break missingId;
      }

      id = AppResources.id.btn_toggle_theme;
      Button btnToggleTheme = ViewBindings.findChildViewById(rootView, id);
      if (btnToggleTheme == null) {
        break missingId;
      }

      // The root is cast, not looked up, so a root of another type fails with a ClassCastException
      // rather than the missing-view message.
      return new DebuggingBinding((NestedScrollView) rootView, btnChongqi, btnConnectTest,
          btnDuankai, btnHuifu, btnShujubao, btnToggleTheme);
    }
    // For example, if btn_huifu is absent, id still holds that id here, and getResourceName turns
    // it into the package:type/name text for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
