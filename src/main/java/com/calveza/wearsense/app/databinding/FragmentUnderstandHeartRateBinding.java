/*
 * Gives callers typed, non-null references to the views of the fragment_understand_heart_rate
 * layout, so they need no id lookups of their own. Both inflate overloads build the view tree and
 * pass its root to bind. bind resolves ten required ids in a fixed order and either builds an
 * instance whose fields never change, or throws with the resource name of the first id it could
 * not find. The root FrameLayout is returned by getRoot and is also published as
 * fragmentUnderstand, so both refer to one object.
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

public final class FragmentUnderstandHeartRateBinding implements ViewBinding {
  /**
   * Root of the inflated tree, read only through getRoot; bind passes the same object in as
   * fragmentUnderstand.
   */
  @NonNull
  private final FrameLayout rootView;

  /**
   * Not found by id: bind fills it from the cast root, so it is the same object as rootView.
   */
  @NonNull
  public final FrameLayout fragmentUnderstand;

  @NonNull
  public final ImageView imageClose;

  @NonNull
  public final ImageView imageHeart;

  @NonNull
  public final LinearLayout lineUnderstand;

  /**
   * The six tip views are required like the other views; if any of them is absent from the layout,
   * bind throws before an instance is created.
   */
  @NonNull
  public final TextView tvHeartTips1;

  @NonNull
  public final TextView tvHeartTips2;

  @NonNull
  public final TextView tvHeartTips3;

  @NonNull
  public final TextView tvHeartTips4;

  @NonNull
  public final TextView tvHeartTips5;

  @NonNull
  public final TextView tvHeartTips6;

  @NonNull
  public final TextView tvTitleUnderstand;

  /**
   * Private, so instances come only from bind, after every reference has been checked for null;
   * the fields are final, so an instance always points at the same views.
   */
  private FragmentUnderstandHeartRateBinding(@NonNull FrameLayout rootView,
      @NonNull FrameLayout fragmentUnderstand, @NonNull ImageView imageClose,
      @NonNull ImageView imageHeart, @NonNull LinearLayout lineUnderstand,
      @NonNull TextView tvHeartTips1, @NonNull TextView tvHeartTips2, @NonNull TextView tvHeartTips3,
      @NonNull TextView tvHeartTips4, @NonNull TextView tvHeartTips5, @NonNull TextView tvHeartTips6,
      @NonNull TextView tvTitleUnderstand) {
    this.rootView = rootView;
    this.fragmentUnderstand = fragmentUnderstand;
    this.imageClose = imageClose;
    this.imageHeart = imageHeart;
    this.lineUnderstand = lineUnderstand;
    this.tvHeartTips1 = tvHeartTips1;
    this.tvHeartTips2 = tvHeartTips2;
    this.tvHeartTips3 = tvHeartTips3;
    this.tvHeartTips4 = tvHeartTips4;
    this.tvHeartTips5 = tvHeartTips5;
    this.tvHeartTips6 = tvHeartTips6;
    this.tvTitleUnderstand = tvTitleUnderstand;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentUnderstandHeartRateBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no layout params from a container and nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentUnderstandHeartRateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false is passed even when attaching. The parent still supplies layout params, and because
    // the attach happens separately below, bind gets the layout's own root rather than the parent
    // that inflate returns when attaching.
    View root = inflater.inflate(AppResources.layout.fragment_understand_heart_rate, parent, false);
    // When attachToParent is true, parent must be non-null, because addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentUnderstandHeartRateBinding bind(@NonNull View rootView) {
    // Each lookup stores its id first so a missing view can be named in the exception.
    int id;
    missingId: {
      // The cast comes first, so a root that is not a FrameLayout fails with ClassCastException
      // before any id is looked up.
      FrameLayout rootView_ = (FrameLayout) rootView;

      // Lookups run in this order, and the first failure ends them. If both image_heart and
      // tv_heart_tips3 were absent, the block would break at image_heart and only that name would
      // be reported.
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

      id = AppResources.id.tv_heart_tips1;
      TextView tvHeartTips1 = ViewBindings.findChildViewById(rootView, id);
      if (tvHeartTips1 == null) {
        break missingId;
      }

      id = AppResources.id.tv_heart_tips2;
      TextView tvHeartTips2 = ViewBindings.findChildViewById(rootView, id);
      if (tvHeartTips2 == null) {
        break missingId;
      }

      id = AppResources.id.tv_heart_tips3;
      TextView tvHeartTips3 = ViewBindings.findChildViewById(rootView, id);
      if (tvHeartTips3 == null) {
        break missingId;
      }

      id = AppResources.id.tv_heart_tips4;
      TextView tvHeartTips4 = ViewBindings.findChildViewById(rootView, id);
      if (tvHeartTips4 == null) {
        break missingId;
      }

      id = AppResources.id.tv_heart_tips5;
      TextView tvHeartTips5 = ViewBindings.findChildViewById(rootView, id);
      if (tvHeartTips5 == null) {
        break missingId;
      }

      id = AppResources.id.tv_heart_tips6;
      TextView tvHeartTips6 = ViewBindings.findChildViewById(rootView, id);
      if (tvHeartTips6 == null) {
        break missingId;
      }

      id = AppResources.id.tv_title_understand;
      TextView tvTitleUnderstand = ViewBindings.findChildViewById(rootView, id);
      if (tvTitleUnderstand == null) {
        break missingId;
      }

      // Reached only when all ten lookups found a view; rootView and rootView_ are the same
      // object, passed once as the root and once as fragmentUnderstand.
      return new FragmentUnderstandHeartRateBinding((FrameLayout) rootView, rootView_, imageClose,
          imageHeart, lineUnderstand, tvHeartTips1, tvHeartTips2, tvHeartTips3, tvHeartTips4,
          tvHeartTips5, tvHeartTips6, tvTitleUnderstand);
    }
    // Reached only through a break, so id still holds the first missing view's id; getResourceName
    // turns it into a readable package:type/name string for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
