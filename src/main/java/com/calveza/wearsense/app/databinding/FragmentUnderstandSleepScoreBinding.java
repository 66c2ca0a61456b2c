/*
 * Exposes the views of the fragment_understand_sleep_score layout through typed final fields on a
 * ConstraintLayout root. Inflating builds the tree and passes its root to bind. bind resolves five
 * required ids in order, stops at the first absent one and throws with its resource name, and
 * otherwise builds the instance. Callers read the root through getRoot and each child through its
 * public field.
 */
package com.calveza.wearsense.app.databinding;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;

import com.calveza.wearsense.app.AppResources;

public final class FragmentUnderstandSleepScoreBinding implements ViewBinding {
  /**
   * Only getRoot reads this; the root has no public field of its own.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView imageClose;

  @NonNull
  public final RelativeLayout relToolbar;

  /**
   * Set from the scroll_content lookup; an instance never exists without it.
   */
  @NonNull
  public final NestedScrollView scrollContent;

  @NonNull
  public final TextView tvHeartTips1;

  @NonNull
  public final TextView tvTitleUnderstand;

  /**
   * Instances come only from bind, which has already null-checked every argument.
   */
  private FragmentUnderstandSleepScoreBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView imageClose, @NonNull RelativeLayout relToolbar,
      @NonNull NestedScrollView scrollContent, @NonNull TextView tvHeartTips1,
      @NonNull TextView tvTitleUnderstand) {
    this.rootView = rootView;
    this.imageClose = imageClose;
    this.relToolbar = relToolbar;
    this.scrollContent = scrollContent;
    this.tvHeartTips1 = tvHeartTips1;
    this.tvTitleUnderstand = tvTitleUnderstand;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentUnderstandSleepScoreBinding inflate(@NonNull LayoutInflater inflater) {
    // Shorthand for a parentless inflate that attaches nothing.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentUnderstandSleepScoreBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always false here. The parent contributes only layout params, and attaching is done below,
    // which needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(AppResources.layout.fragment_understand_sleep_score, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentUnderstandSleepScoreBinding bind(@NonNull View rootView) {
    // Each lookup stores its id first so a missing view can be named in the exception.
    int id;
    missingId: {
      // The root is not cast until construction, so a wrong root type surfaces only after every
      // lookup succeeds.
      id = AppResources.id.image_close;
      ImageView imageClose = ViewBindings.findChildViewById(rootView, id);
      if (imageClose == null) {
        break missingId;
      }

      id = AppResources.id.rel_toolbar;
      RelativeLayout relToolbar = ViewBindings.findChildViewById(rootView, id);
      if (relToolbar == null) {
        break missingId;
      }

      id = AppResources.id.scroll_content;
      NestedScrollView scrollContent = ViewBindings.findChildViewById(rootView, id);
      if (scrollContent == null) {
        break missingId;
      }

      // tv_heart_tips1 is checked fourth; if it and tv_title_understand are both missing, only
      // tv_heart_tips1 is named.
      id = AppResources.id.tv_heart_tips1;
      TextView tvHeartTips1 = ViewBindings.findChildViewById(rootView, id);
      if (tvHeartTips1 == null) {
        break missingId;
      }

      id = AppResources.id.tv_title_understand;
      TextView tvTitleUnderstand = ViewBindings.findChildViewById(rootView, id);
      if (tvTitleUnderstand == null) {
        break missingId;
      }

      // ClassCastException here if the layout root is not a ConstraintLayout.
      return new FragmentUnderstandSleepScoreBinding((ConstraintLayout) rootView, imageClose,
          relToolbar, scrollContent, tvHeartTips1, tvTitleUnderstand);
    }
    // id holds the lookup that failed, and getResourceName renders it as package:type/name for the
    // exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
