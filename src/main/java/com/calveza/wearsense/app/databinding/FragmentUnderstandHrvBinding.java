/*
 * Binds the fragment_understand_hrv layout to typed fields. Each inflate overload builds the view
 * tree and passes its root to bind. bind resolves four required child ids in order and either
 * builds the instance or throws a NullPointerException naming the first id that was missing. The
 * FrameLayout root is both the result of getRoot and the fragmentUnderstand field, so the two are
 * one object.
 */
package com.calveza.wearsense.app.databinding;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.calveza.wearsense.app.AppResources;

public final class FragmentUnderstandHrvBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  /**
   * Same object as the root; bind supplies it from a cast, not from an id lookup.
   */
  @NonNull
  public final FrameLayout fragmentUnderstand;

  @NonNull
  public final ImageView imageClose;

  @NonNull
  public final ImageView imageHeart;

  @NonNull
  public final LinearLayout lineUnderstand;

  @NonNull
  public final TextView tvTitleUnderstand;

  /**
   * Private, so instances come only from bind, after all four lookups have returned views.
   */
  private FragmentUnderstandHrvBinding(@NonNull FrameLayout rootView,
      @NonNull FrameLayout fragmentUnderstand, @NonNull ImageView imageClose,
      @NonNull ImageView imageHeart, @NonNull LinearLayout lineUnderstand,
      @NonNull TextView tvTitleUnderstand) {
    this.rootView = rootView;
    this.fragmentUnderstand = fragmentUnderstand;
    this.imageClose = imageClose;
    this.imageHeart = imageHeart;
    this.lineUnderstand = lineUnderstand;
    this.tvTitleUnderstand = tvTitleUnderstand;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentUnderstandHrvBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent: no container layout params and no attach.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentUnderstandHrvBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is used here only for layout params. If attaching is requested, it happens on the
    // next lines, and parent must then be non-null.
    View root = inflater.inflate(AppResources.layout.fragment_understand_hrv, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentUnderstandHrvBinding bind(@NonNull View rootView) {
    // Each lookup stores its id first so a missing view can be named in the exception.
    int id;
    missingId: {
      // A root that is not a FrameLayout fails here with ClassCastException, before any lookup.
      FrameLayout rootView_ = (FrameLayout) rootView;

      id = AppResources.id.image_close;
      ImageView imageClose = ViewBindings.findChildViewById(rootView, id);
      if (imageClose == null) {
        break missingId;
      }

      id = AppResources.id.image_heart;
      ImageView imageHeart = ViewBindings.findChildViewById(rootView, id);
      if (imageHeart == null) {
        break missingId;
      }

      id = AppResources.id.line_understand;
      LinearLayout lineUnderstand = ViewBindings.findChildViewById(rootView, id);
      if (lineUnderstand == null) {
        break missingId;
      }

      id = AppResources.id.tv_title_understand;
      TextView tvTitleUnderstand = ViewBindings.findChildViewById(rootView, id);
      if (tvTitleUnderstand == null) {
        break missingId;
      }

      // The same root is passed twice, as rootView and as fragmentUnderstand.
      return new FragmentUnderstandHrvBinding((FrameLayout) rootView, rootView_, imageClose,
          imageHeart, lineUnderstand, tvTitleUnderstand);
    }
    // Reached only by break. For example, if line_understand is absent, id still holds
    // line_understand and tv_title_understand is never looked up.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
