/*
 * Binds the marker_view layout, whose root is a FrameLayout holding a child with id marker of any
 * View type. bind needs only that one lookup and throws a NullPointerException naming the id when
 * it is absent; inflate creates the tree and optionally attaches it first.
 */
package com.calveza.wearsense.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.calveza.wearsense.app.AppResources;

public final class MarkerViewBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final FrameLayout container;

  @NonNull
  public final View marker;

  private MarkerViewBinding(@NonNull FrameLayout rootView, @NonNull FrameLayout container,
      @NonNull View marker) {
    this.rootView = rootView;
    this.container = container;
    this.marker = marker;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MarkerViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MarkerViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated against the parent without attaching, so the root is returned and added below only
    // on request.
    View root = inflater.inflate(AppResources.layout.marker_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MarkerViewBinding bind(@NonNull View rootView) {
    // container is the root itself, cast to FrameLayout, so rootView and container refer to the
    // same object.
    FrameLayout container = (FrameLayout) rootView;

    int id = AppResources.id.marker;
    // Typed as View, so the child may be any view class.
    View marker = ViewBindings.findChildViewById(rootView, id);
    if (marker == null) {
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    return new MarkerViewBinding((FrameLayout) rootView, container, marker);
  }
}
