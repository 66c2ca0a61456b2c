/*
 * Wraps the root of the fragment_select_page_turn layout, which exposes no child views, so bind
 * only checks and casts that root. The inflate overloads follow the same path as the other
 * bindings.
 */
package com.calveza.wearsense.app.databinding;

import androidx.viewbinding.ViewBinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.calveza.wearsense.app.AppResources;

public final class FragmentSelectPageTurnBinding implements ViewBinding {
  private final ConstraintLayout rootView;

  private FragmentSelectPageTurnBinding(ConstraintLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }

  public static FragmentSelectPageTurnBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static FragmentSelectPageTurnBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(AppResources.layout.fragment_select_page_turn, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * No child lookups run here, so this explicit check is what stops a null root. Without it the
   * cast would accept null and getRoot would return null.
   */
  public static FragmentSelectPageTurnBinding bind(View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // A root of any other type fails this cast with ClassCastException.
    return new FragmentSelectPageTurnBinding((ConstraintLayout) rootView);
  }
}
