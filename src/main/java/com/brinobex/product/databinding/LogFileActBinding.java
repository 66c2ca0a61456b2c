/*
 * Inflates or wraps the log_file_act layout and exposes its ConstraintLayout root together with an
 * AppTitleView header and a ViewPager2. Both inflate overloads delegate to bind, which looks up
 * the two children in order and rejects a layout missing either one.
 */
package com.brinobex.product.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.brinobex.product.R;
import com.brinobex.product.view.AppTitleView;

public final class LogFileActBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppTitleView appTitle;

  @NonNull
  public final ViewPager2 viewPager;

  private LogFileActBinding(@NonNull ConstraintLayout rootView, @NonNull AppTitleView appTitle,
      @NonNull ViewPager2 viewPager) {
    this.rootView = rootView;
    this.appTitle = appTitle;
    this.viewPager = viewPager;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LogFileActBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LogFileActBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches here; attachToParent true with a null parent throws on addView.
    View root = inflater.inflate(R.layout.log_file_act, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LogFileActBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run app_title, then view_pager. The first one not found leaves its id in id, and
    // leaving the block reports that resource name; for example, a missing view_pager yields
    // "Missing required view with ID: " followed by that view's full resource name.
    missingId: {
      id = R.id.app_title;
      AppTitleView appTitle = (AppTitleView) rootView.findViewById(id);
      if (appTitle == null) {
        break missingId;
      }

      id = R.id.view_pager;
      ViewPager2 viewPager = (ViewPager2) rootView.findViewById(id);
      if (viewPager == null) {
        break missingId;
      }

      return new LogFileActBinding((ConstraintLayout) rootView, appTitle, viewPager);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
