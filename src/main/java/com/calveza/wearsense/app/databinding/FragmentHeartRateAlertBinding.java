/*
 * Binds the fragment_heart_rate_alert layout to an object with typed, non-null references to its
 * button, two LinearLayouts and a TextView. The inflate overloads build the tree and pass it to
 * bind. bind finds the four child views by id and requires the root to be a FrameLayout, which is
 * also exposed as fragmentUnderstand. bind throws on the first missing view, so a returned binding
 * has no null fields.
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
import android.widget.LinearLayout;
import android.widget.TextView;

import com.calveza.wearsense.app.AppResources;

public final class FragmentHeartRateAlertBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final Button btnConfirm;

  /**
   * Same object as rootView: bind assigns the root here instead of looking it up.
   */
  @NonNull
  public final FrameLayout fragmentUnderstand;

  @NonNull
  public final LinearLayout lineUnderstand;

  @NonNull
  public final LinearLayout llBpmContainer;

  @NonNull
  public final TextView tvTitle;

  private FragmentHeartRateAlertBinding(@NonNull FrameLayout rootView, @NonNull Button btnConfirm,
      @NonNull FrameLayout fragmentUnderstand, @NonNull LinearLayout lineUnderstand,
      @NonNull LinearLayout llBpmContainer, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.btnConfirm = btnConfirm;
    this.fragmentUnderstand = fragmentUnderstand;
    this.lineUnderstand = lineUnderstand;
    this.llBpmContainer = llBpmContainer;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentHeartRateAlertBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentHeartRateAlertBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so parent only supplies layout params; addView does the attaching,
    // so parent must be non-null when attachToParent is true.
    View root = inflater.inflate(AppResources.layout.fragment_heart_rate_alert, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Checks btn_confirm, line_understand, ll_bpm_container and tv_title in that order; if only
   * tv_title is absent, the first three lookups succeed and the message names tv_title.
   */
  @NonNull
  public static FragmentHeartRateAlertBinding bind(@NonNull View rootView) {
    // Each lookup records its id first, so a missing view can be named in the exception.
    int id;
    missingId: {
      id = AppResources.id.btn_confirm;
      Button btnConfirm = ViewBindings.findChildViewById(rootView, id);
      if (btnConfirm == null) {
        break missingId;
      }

      // Casts the root without a lookup, so id is unchanged and a root that is not a FrameLayout
      // throws ClassCastException here.
      FrameLayout fragmentUnderstand = (FrameLayout) rootView;

      id = AppResources.id.line_understand;
      LinearLayout lineUnderstand = ViewBindings.findChildViewById(rootView, id);
      if (lineUnderstand == null) {
        break missingId;
      }

      id = AppResources.id.ll_bpm_container;
      LinearLayout llBpmContainer = ViewBindings.findChildViewById(rootView, id);
      if (llBpmContainer == null) {
        break missingId;
      }

      id = AppResources.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      return new FragmentHeartRateAlertBinding((FrameLayout) rootView, btnConfirm,
          fragmentUnderstand, lineUnderstand, llBpmContainer, tvTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
