/*
 * Binds the user guidelines dialog layout, a FrameLayout root holding a background
 * ShapeableImageView, a guide image, a scroll view, a title, and agree and exit controls. inflate
 * builds the tree and delegates to bind. bind finds all eight children by id in a fixed order and
 * throws a NullPointerException naming the first one absent.
 */
package com.calveza.wearsense.app.databinding;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import com.google.android.material.imageview.ShapeableImageView;
import com.calveza.wearsense.app.R;

public final class DialogUserGuideLinesBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final Button btnAgree;

  /**
   * Exit is a TextView while agree is a Button, so the two controls expose different types to
   * callers.
   */
  @NonNull
  public final TextView btnExit;

  /**
   * Unlike the bindings above where dialogRoot is the root itself, this is a RelativeLayout looked
   * up under the FrameLayout root, so it and getRoot() are different views.
   */
  @NonNull
  public final RelativeLayout dialogRoot;

  /**
   * A Material components ShapeableImageView, so its shape and corner styling use that library's
   * API.
   */
  @NonNull
  public final ShapeableImageView imageBackground;

  @NonNull
  public final ImageView imageGuide;

  @NonNull
  public final ScrollView scrollView;

  @NonNull
  public final TextView title;

  @NonNull
  public final TextView tvGuidelinesTips2;

  private DialogUserGuideLinesBinding(@NonNull FrameLayout rootView, @NonNull Button btnAgree,
      @NonNull TextView btnExit, @NonNull RelativeLayout dialogRoot,
      @NonNull ShapeableImageView imageBackground, @NonNull ImageView imageGuide,
      @NonNull ScrollView scrollView, @NonNull TextView title,
      @NonNull TextView tvGuidelinesTips2) {
    this.rootView = rootView;
    this.btnAgree = btnAgree;
    this.btnExit = btnExit;
    this.dialogRoot = dialogRoot;
    this.imageBackground = imageBackground;
    this.imageGuide = imageGuide;
    this.scrollView = scrollView;
    this.title = title;
    this.tvGuidelinesTips2 = tvGuidelinesTips2;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogUserGuideLinesBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogUserGuideLinesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only shapes the layout params; with attachToParent true, parent must be non-null for
    // addView.
    View root = inflater.inflate(R.layout.dialog_user_guide_lines, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogUserGuideLinesBinding bind(@NonNull View rootView) {
    // A missing child breaks out with its id for the error message.
    int id;
    missingId: {
      id = R.id.btn_agree;
      Button btnAgree = ViewBindings.findChildViewById(rootView, id);
      if (btnAgree == null) {
        break missingId;
      }

      id = R.id.btn_exit;
      TextView btnExit = ViewBindings.findChildViewById(rootView, id);
      if (btnExit == null) {
        break missingId;
      }

      // Found by id like every other child. findChildViewById searches below the root, so this
      // lookup needs dialog_root on a descendant, not on the top-level view.
      id = R.id.dialog_root;
      RelativeLayout dialogRoot = ViewBindings.findChildViewById(rootView, id);
      if (dialogRoot == null) {
        break missingId;
      }

      id = R.id.image_background;
      ShapeableImageView imageBackground = ViewBindings.findChildViewById(rootView, id);
      if (imageBackground == null) {
        break missingId;
      }

      id = R.id.image_guide;
      ImageView imageGuide = ViewBindings.findChildViewById(rootView, id);
      if (imageGuide == null) {
        break missingId;
      }

      id = R.id.scroll_view;
      ScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
      if (scrollView == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.tv_guidelines_tips2;
      TextView tvGuidelinesTips2 = ViewBindings.findChildViewById(rootView, id);
      if (tvGuidelinesTips2 == null) {
        break missingId;
      }

      // The root must be a FrameLayout or this cast throws ClassCastException after all lookups
      // have passed.
      return new DialogUserGuideLinesBinding((FrameLayout) rootView, btnAgree, btnExit, dialogRoot,
          imageBackground, imageGuide, scrollView, title, tvGuidelinesTips2);
    }
    // id is the first of the eight in lookup order whose view was not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
