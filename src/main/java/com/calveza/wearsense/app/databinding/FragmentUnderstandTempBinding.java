/*
 * Holds the views of the fragment_understand_temp layout as typed, non-null fields: a close image,
 * a heart image, a linear container and a title text. Callers get an instance from either inflate
 * overload or by passing an existing root to bind. bind checks each required child before
 * constructing, so a built instance has no missing view, and a gap ends in a NullPointerException
 * carrying its resource name. fragmentUnderstand and rootView refer to the same root FrameLayout.
 */
package com.calveza.wearsense.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.calveza.wearsense.app.AppResources;

public final class FragmentUnderstandTempBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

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

  private FragmentUnderstandTempBinding(@NonNull FrameLayout rootView,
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
  public static FragmentUnderstandTempBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so nothing is attached and the root's layout parameters are not
    // generated from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentUnderstandTempBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is told not to attach so that it returns the inflated root, which bind needs,
    // rather than the parent; attaching then happens by hand and needs a non-null parent.
    View root = inflater.inflate(AppResources.layout.fragment_understand_temp, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentUnderstandTempBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; a missing one breaks out to the error below.
    int id;
    missingId: {
      // The root is outside the subtree findChildViewById searches, hence the direct cast; it
      // fails with ClassCastException if the root is not a FrameLayout.
      FrameLayout fragmentUnderstand = (FrameLayout) rootView;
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

      return new FragmentUnderstandTempBinding((FrameLayout) rootView, fragmentUnderstand,
          imageClose, imageHeart, lineUnderstand, tvTitleUnderstand);
    }
    // Reports the id held when the block was left, that is, the first missing child in lookup
    // order; a layout missing only line_understand gets that name in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
