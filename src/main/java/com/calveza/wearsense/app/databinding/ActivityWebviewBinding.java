/*
 * Binds the activity_webview layout. inflate turns that layout resource into a view tree, and bind
 * collects its back button, toolbar, title and WebView into final fields of one object. Lookups
 * run in a fixed order, and the first missing view stops binding with a NullPointerException
 * carrying that view's resource name.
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

import androidx.constraintlayout.widget.ConstraintLayout;

import com.calveza.wearsense.app.AppResources;

public final class ActivityWebviewBinding implements ViewBinding {
  private final LinearLayout rootView;

  public final ImageView backButton;

  public final ConstraintLayout relToolbar;

  public final TextView title;

  public final WebView webview;

  private ActivityWebviewBinding(LinearLayout rootView, ImageView backButton,
      ConstraintLayout relToolbar, TextView title, WebView webview) {
    this.rootView = rootView;
    this.backButton = backButton;
    this.relToolbar = relToolbar;
    this.title = title;
    this.webview = webview;
  }

  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  public static ActivityWebviewBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static ActivityWebviewBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // The layout is inflated without attaching, so the result is the layout root. Attachment, if
    // requested, follows explicitly, and then parent must not be null.
    View root = inflater.inflate(AppResources.layout.activity_webview, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static ActivityWebviewBinding bind(View rootView) {
    int id;
    // id is updated before every lookup so the code after the block can name whichever view was
    // absent.
    missingId: {
      id = AppResources.id.back_button;
      ImageView backButton = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (backButton == null) {
        break missingId;
      }

      id = AppResources.id.rel_toolbar;
      ConstraintLayout relToolbar = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
      if (relToolbar == null) {
        break missingId;
      }

      id = AppResources.id.title;
      TextView title = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = AppResources.id.webview;
      WebView webview = (WebView) ViewBindings.findChildViewById(rootView, id);
      if (webview == null) {
        break missingId;
      }

      // The root cast throws ClassCastException if the given view is not a LinearLayout, even when
      // all four children were found.
      return new ActivityWebviewBinding((LinearLayout) rootView, backButton, relToolbar, title,
          webview);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
