/*
 * Connects the views of the activity_usage_guide layout to typed fields. Both inflate overloads
 * build the tree and call bind. bind looks up seven required children by id and builds an instance
 * only when all are present; otherwise it throws naming the first missing id. Unlike the
 * LinearLayout-rooted layouts, this one's root is a RelativeLayout, which getRoot returns.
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

import com.calveza.wearsense.app.AppResources;

/**
 * Holds one final reference per required view; the only way to get an instance is through bind or
 * inflate.
 */
public final class ActivityUsageGuideBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView backButton;

  @NonNull
  public final ImageView imageIconDocument;

  @NonNull
  public final ImageView imageIconMessage;

  /**
   * relFaqMessage and relProductManual are the two rows of this screen. The image_icon_ views are
   * bound separately, and the binding does not tie an icon to a row.
   */
  @NonNull
  public final RelativeLayout relFaqMessage;

  @NonNull
  public final RelativeLayout relProductManual;

  @NonNull
  public final ConstraintLayout relToolbar;

  @NonNull
  public final TextView title;

  /**
   * Private, called only by bind once every lookup has returned a view.
   */
  private ActivityUsageGuideBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView backButton, @NonNull ImageView imageIconDocument,
      @NonNull ImageView imageIconMessage, @NonNull RelativeLayout relFaqMessage,
      @NonNull RelativeLayout relProductManual, @NonNull ConstraintLayout relToolbar,
      @NonNull TextView title) {
    this.rootView = rootView;
    this.backButton = backButton;
    this.imageIconDocument = imageIconDocument;
    this.imageIconMessage = imageIconMessage;
    this.relFaqMessage = relFaqMessage;
    this.relProductManual = relProductManual;
    this.relToolbar = relToolbar;
    this.title = title;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityUsageGuideBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as the three-argument form with no parent and no attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityUsageGuideBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is given only for layout params; attaching is done below so bind always receives
    // the layout's own root.
    View root = inflater.inflate(AppResources.layout.activity_usage_guide, parent, false);
    // With attachToParent true, parent must be non-null because addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityUsageGuideBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id kept for the error message.
    int id;
    // Any failed lookup breaks to the throw below, leaving id set to the id that was not found.
    missingId: {
      // Checked in this order. If image_icon_document were missing, the message would name it even
      // when later ids are also absent.
      id = AppResources.id.back_button;
      ImageView backButton = ViewBindings.findChildViewById(rootView, id);
      if (backButton == null) {
        break missingId;
      }

      id = AppResources.id.image_icon_document;
      ImageView imageIconDocument = ViewBindings.findChildViewById(rootView, id);
      if (imageIconDocument == null) {
        break missingId;
      }

      id = AppResources.id.image_icon_message;
      ImageView imageIconMessage = ViewBindings.findChildViewById(rootView, id);
      if (imageIconMessage == null) {
        break missingId;
      }

      id = AppResources.id.rel_faq_message;
      RelativeLayout relFaqMessage = ViewBindings.findChildViewById(rootView, id);
      if (relFaqMessage == null) {
        break missingId;
      }

      id = AppResources.id.rel_product_manual;
      RelativeLayout relProductManual = ViewBindings.findChildViewById(rootView, id);
      if (relProductManual == null) {
        break missingId;
      }

      id = AppResources.id.rel_toolbar;
      ConstraintLayout relToolbar = ViewBindings.findChildViewById(rootView, id);
      if (relToolbar == null) {
        break missingId;
      }

      id = AppResources.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // Reached only when all seven views were found. The cast requires the root to be a
      // RelativeLayout.
      return new ActivityUsageGuideBinding((RelativeLayout) rootView, backButton,
          imageIconDocument, imageIconMessage, relFaqMessage, relProductManual, relToolbar, title);
    }
    // Converts the failing numeric id into its package:type/name form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    // Throws instead of returning null, so callers of bind never receive a null binding.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
