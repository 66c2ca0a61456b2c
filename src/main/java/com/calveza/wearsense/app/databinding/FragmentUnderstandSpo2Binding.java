/*
 * Maps the fragment_understand_spo2 layout onto typed, final view fields. inflate produces the
 * tree and passes the root to bind. bind looks up four required ids in order and either constructs
 * the binding or throws with the resource name of the first id it did not find. The root
 * FrameLayout is reachable both through getRoot and as fragmentUnderstand, which are one object.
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

public final class FragmentUnderstandSpo2Binding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  /**
   * Taken from the cast root, not an id lookup, so it equals getRoot().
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
   * Private, so every instance has passed bind's null checks.
   */
  private FragmentUnderstandSpo2Binding(@NonNull FrameLayout rootView,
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
  public static FragmentUnderstandSpo2Binding inflate(@NonNull LayoutInflater inflater) {
    // Parentless inflate: no layout params from a container and no attach.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentUnderstandSpo2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is consulted only for layout params; when attachToParent is true it must be non-null
    // for the addView below.
    View root = inflater.inflate(AppResources.layout.fragment_understand_spo2, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentUnderstandSpo2Binding bind(@NonNull View rootView) {
    // Each lookup stores its id first so a missing view can be named in the exception.
    int id;
    missingId: {
      // The cast runs before any lookup, so a root that is not a FrameLayout throws
      // ClassCastException first.
      FrameLayout rootView_ = (FrameLayout) rootView;

      id = AppResources.id.image_close;
      ImageView imageClose = ViewBindings.findChildViewById(rootView, id);
      if (imageClose == null) {
        break missingId;
      }

      // If both image_heart and line_understand are absent, the break here means only image_heart
      // is reported.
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

      // Every lookup succeeded; the root is passed as both rootView and fragmentUnderstand.
      return new FragmentUnderstandSpo2Binding((FrameLayout) rootView, rootView_, imageClose,
          imageHeart, lineUnderstand, tvTitleUnderstand);
    }
    // id still holds the failed lookup's id, turned into a package:type/name string for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
