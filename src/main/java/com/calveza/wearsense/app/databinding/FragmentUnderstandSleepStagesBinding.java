/*
 * Wraps the fragment_understand_sleep_stages layout, rooted at a ConstraintLayout, in typed view
 * references. inflate creates the views and calls bind on the root. bind requires five ids, tried
 * in a fixed order, and either returns a fully populated instance or throws a NullPointerException
 * naming the first id it could not find. getRoot returns the root; the children are read through
 * public final fields.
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

public final class FragmentUnderstandSleepStagesBinding implements ViewBinding {
  /**
   * Root view for getRoot; no public field aliases it.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView imageClose;

  /**
   * Found under rel_toolbar; bind throws if it is missing, so this is never null.
   */
  @NonNull
  public final RelativeLayout relToolbar;

  @NonNull
  public final NestedScrollView scrollContent;

  @NonNull
  public final TextView tvHeartTips1;

  @NonNull
  public final TextView tvTitleUnderstand;

  /**
   * Private; bind is the only path, and it passes only non-null views.
   */
  private FragmentUnderstandSleepStagesBinding(@NonNull ConstraintLayout rootView,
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
  public static FragmentUnderstandSleepStagesBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent, so the root receives no container layout params and is not attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentUnderstandSleepStagesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is separate so bind receives the layout root rather than the parent;
    // attachToParent true requires a non-null parent.
    View root = inflater.inflate(AppResources.layout.fragment_understand_sleep_stages, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentUnderstandSleepStagesBinding bind(@NonNull View rootView) {
    // Each lookup stores its id first so a missing view can be named in the exception.
    int id;
    missingId: {
      // Nothing is cast yet, so a root of the wrong type is detected only at construction, after
      // the five lookups.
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

      // scroll_content is tried only after the image and toolbar were found; a missing earlier id
      // is reported instead.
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

      // The cast to ConstraintLayout throws ClassCastException if the inflated root is a different
      // type.
      return new FragmentUnderstandSleepStagesBinding((ConstraintLayout) rootView, imageClose,
          relToolbar, scrollContent, tvHeartTips1, tvTitleUnderstand);
    }
    // Only a break reaches here, so id names the failed lookup in package:type/name form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
