/*
 * Connects the four required views of the activity_user_agreement layout to typed fields. inflate
 * builds the tree and passes its root to bind, which returns an instance only when every view is
 * found, and otherwise throws with the first missing id.
 */
package com.calveza.wearsense.app.databinding;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.calveza.wearsense.app.AppResources;

/**
 * Fields are set once by the private constructor, so an instance always has all four views. This
 * class only binds the WebView and loads nothing into it.
 */
public final class ActivityUserAgreementBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView backButton;

  @NonNull
  public final ConstraintLayout relToolbar;

  @NonNull
  public final TextView title;

  /**
   * The lookup result is assigned to WebView, so the view under the webview id must be a WebView
   * or the assignment throws ClassCastException.
   */
  @NonNull
  public final WebView webview;

  private ActivityUserAgreementBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView backButton, @NonNull ConstraintLayout relToolbar,
      @NonNull TextView title, @NonNull WebView webview) {
    this.rootView = rootView;
    this.backButton = backButton;
    this.relToolbar = relToolbar;
    this.title = title;
    this.webview = webview;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityUserAgreementBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityUserAgreementBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params only; attaching happens below so bind gets the layout's
    // own root.
    View root = inflater.inflate(AppResources.layout.activity_user_agreement, parent, false);
    // A null parent with attachToParent true would fail at addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityUserAgreementBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id kept for the error message.
    int id;
    // A failed lookup breaks out with id still holding the id that was not found.
    missingId: {
      id = AppResources.id.back_button;
      ImageView backButton = ViewBindings.findChildViewById(rootView, id);
      if (backButton == null) {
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

      id = AppResources.id.webview;
      WebView webview = ViewBindings.findChildViewById(rootView, id);
      if (webview == null) {
        break missingId;
      }

      // Reached only when all four lookups succeeded.
      return new ActivityUserAgreementBinding((LinearLayout) rootView, backButton, relToolbar,
          title, webview);
    }
    // getResourceName gives the missing id's package:type/name form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
