/*
 * Maps the fragment_understand_sleep layout onto typed view fields. inflate creates the tree and
 * hands its root to bind. bind checks four required ids under that root in order and either builds
 * the instance or throws, naming the first missing one. The root FrameLayout is kept as rootView
 * for getRoot and is also exposed as fragmentUnderstand.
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

public final class FragmentUnderstandSleepBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  /**
   * Filled from the cast root in bind, not from a lookup, so it always equals getRoot().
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
   * Reachable only through bind, so no field is null when an instance exists.
   */
  private FragmentUnderstandSleepBinding(@NonNull FrameLayout rootView,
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
  public static FragmentUnderstandSleepBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent means no container layout params and no attach.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentUnderstandSleepBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is kept out of inflate so bind sees the layout root; with attachToParent true,
    // parent must not be null.
    View root = inflater.inflate(AppResources.layout.fragment_understand_sleep, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentUnderstandSleepBinding bind(@NonNull View rootView) {
    // Each lookup stores its id first so a missing view can be named in the exception.
    int id;
    missingId: {
      // The cast runs before the lookups, so a non-FrameLayout root throws ClassCastException
      // before any missing id could be reported.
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

      // line_understand is checked only after both images were found; the first absent id in this
      // order is the one named.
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

      // All four views exist here; the root goes in both as rootView and as fragmentUnderstand.
      return new FragmentUnderstandSleepBinding((FrameLayout) rootView, rootView_, imageClose,
          imageHeart, lineUnderstand, tvTitleUnderstand);
    }
    // id was last set to the failed lookup, so the message names exactly that view in
    // package:type/name form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
