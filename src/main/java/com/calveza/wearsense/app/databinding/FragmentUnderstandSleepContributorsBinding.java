/*
 * Provides typed access to the fragment_understand_sleep_contributors layout, whose root is a
 * ConstraintLayout. inflate builds the tree and passes its root to bind. bind looks up five
 * required ids in turn: the close image, the toolbar, the scroll container and two text views. It
 * either builds the instance or throws a NullPointerException naming the first missing id. Unlike
 * the FrameLayout-rooted bindings, no field other than the private root refers to the root view.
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

public final class FragmentUnderstandSleepContributorsBinding implements ViewBinding {
  /**
   * Returned by getRoot; it has no public alias.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView imageClose;

  @NonNull
  public final RelativeLayout relToolbar;

  /**
   * Required like every other field; bind throws if scroll_content is absent.
   */
  @NonNull
  public final NestedScrollView scrollContent;

  @NonNull
  public final TextView tvHeartTips1;

  @NonNull
  public final TextView tvTitleUnderstand;

  /**
   * Private, so every instance comes from bind with all five references already non-null.
   */
  private FragmentUnderstandSleepContributorsBinding(@NonNull ConstraintLayout rootView,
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
  public static FragmentUnderstandSleepContributorsBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Inflates with no parent, so no container layout params are applied and nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentUnderstandSleepContributorsBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the return value as the layout's own root. The parent, when given, only
    // supplies layout params, and it must be non-null if attachToParent is true.
    View root = inflater.inflate(AppResources.layout.fragment_understand_sleep_contributors, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentUnderstandSleepContributorsBinding bind(@NonNull View rootView) {
    // Each lookup stores its id first so a missing view can be named in the exception.
    int id;
    missingId: {
      // No cast happens before the lookups here, so the root's type is checked only when the
      // instance is built, after all five ids have been found.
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

      // The cast to ConstraintLayout happens here and throws ClassCastException if the layout root
      // is some other type.
      return new FragmentUnderstandSleepContributorsBinding((ConstraintLayout) rootView, imageClose,
          relToolbar, scrollContent, tvHeartTips1, tvTitleUnderstand);
    }
    // Reached only by break. For example, if rel_toolbar is missing, id still holds rel_toolbar
    // and the three later lookups never run.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
