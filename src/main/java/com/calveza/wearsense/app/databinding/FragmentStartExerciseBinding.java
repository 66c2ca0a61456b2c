/*
 * Ties the fragment_start_exercise layout to typed references for its root RelativeLayout, a
 * FrameLayout, an ImageView and three TextViews. inflate creates the tree and passes it to bind;
 * bind finds each child by id and throws, naming the id, on the first one absent. The public root
 * field is the root view itself, not a separate child.
 */
package com.calveza.wearsense.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.calveza.wearsense.app.R;

public final class FragmentStartExerciseBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final FrameLayout goContainer;

  @NonNull
  public final ImageView ivClose;

  /**
   * The same object as rootView: bind fills it by casting the root, so root and getRoot always
   * return one view.
   */
  @NonNull
  public final RelativeLayout root;

  @NonNull
  public final TextView tvGo;

  @NonNull
  public final TextView tvSubtitle;

  @NonNull
  public final TextView tvTitle;

  private FragmentStartExerciseBinding(@NonNull RelativeLayout rootView,
      @NonNull FrameLayout goContainer, @NonNull ImageView ivClose, @NonNull RelativeLayout root,
      @NonNull TextView tvGo, @NonNull TextView tvSubtitle, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.goContainer = goContainer;
    this.ivClose = ivClose;
    this.root = root;
    this.tvGo = tvGo;
    this.tvSubtitle = tvSubtitle;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentStartExerciseBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentStartExerciseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent shapes the root's layout params only; attaching, if requested, is done once
    // below.
    View root = inflater.inflate(R.layout.fragment_start_exercise, parent, false);
    if (attachToParent) {
      // Throws NullPointerException when attachToParent is true and parent is null.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentStartExerciseBinding bind(@NonNull View rootView) {
    // Look up each required child; the first missing one is reported by its resource name.
    int id;
    // A break leaves this block with id set to the constant that failed; for example, when
    // go_container is present but iv_close is missing, id is R.id.iv_close at the throw.
    missingId: {
      id = R.id.go_container;
      FrameLayout goContainer = ViewBindings.findChildViewById(rootView, id);
      if (goContainer == null) {
        break missingId;
      }

      id = R.id.iv_close;
      ImageView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      // This cast changes no id and runs before the tv_go lookup, so a root that is not a
      // RelativeLayout fails here with ClassCastException, before the three TextView lookups run
      // and without the missing-view message.
      RelativeLayout root = (RelativeLayout) rootView;

      id = R.id.tv_go;
      TextView tvGo = ViewBindings.findChildViewById(rootView, id);
      if (tvGo == null) {
        break missingId;
      }

      id = R.id.tv_subtitle;
      TextView tvSubtitle = ViewBindings.findChildViewById(rootView, id);
      if (tvSubtitle == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      return new FragmentStartExerciseBinding((RelativeLayout) rootView, goContainer, ivClose,
          root, tvGo, tvSubtitle, tvTitle);
    }
    // The resource name has the form package:id/entry, giving the full name in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
