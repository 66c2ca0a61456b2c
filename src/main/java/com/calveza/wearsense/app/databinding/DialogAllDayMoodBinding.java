/*
 * Gives typed access to the views of the all-day mood dialog layout, whose root is a FrameLayout.
 * Inflating runs into bind, which fetches each child in a fixed order and throws with the resource
 * name of the first one missing. The root itself is bound twice, as the value of getRoot and as
 * rootContainer.
 */
package com.calveza.wearsense.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.calveza.wearsense.app.AppResources;

public final class DialogAllDayMoodBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final Button btnGotIt;

  @NonNull
  public final LinearLayout linearLayoutButtons;

  /**
   * Same object as rootView: bind fills it by casting the root, not by a lookup.
   */
  @NonNull
  public final FrameLayout rootContainer;

  @NonNull
  public final TextView tvTips;

  @NonNull
  public final TextView tvTips2;

  @NonNull
  public final TextView tvTitle;

  private DialogAllDayMoodBinding(@NonNull FrameLayout rootView, @NonNull Button btnGotIt,
      @NonNull LinearLayout linearLayoutButtons, @NonNull FrameLayout rootContainer,
      @NonNull TextView tvTips, @NonNull TextView tvTips2, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.btnGotIt = btnGotIt;
    this.linearLayoutButtons = linearLayoutButtons;
    this.rootContainer = rootContainer;
    this.tvTips = tvTips;
    this.tvTips2 = tvTips2;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogAllDayMoodBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogAllDayMoodBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated without attaching, so a given parent only sets layout params; attaching, which
    // needs a non-null parent, happens by hand next.
    View root = inflater.inflate(AppResources.layout.dialog_all_day_mood, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogAllDayMoodBinding bind(@NonNull View rootView) {
    // Each lookup stores its id first, so a missing view can be reported by name.
    int id;
    // Any lookup that returns null breaks to the throw after this block, leaving id set to the
    // view that was missing.
    missingId: {
      id = AppResources.id.btn_got_it;
      Button btnGotIt = ViewBindings.findChildViewById(rootView, id);
      if (btnGotIt == null) {
        break missingId;
      }

      id = AppResources.id.linearLayout_buttons;
      LinearLayout linearLayoutButtons = ViewBindings.findChildViewById(rootView, id);
      if (linearLayoutButtons == null) {
        break missingId;
      }

      // findChildViewById only searches the root's children, so the root's own id could not be
      // found that way. It is taken by a cast instead, which throws ClassCastException if the root
      // is not a FrameLayout.
      FrameLayout rootContainer = (FrameLayout) rootView;

      id = AppResources.id.tv_tips;
      TextView tvTips = ViewBindings.findChildViewById(rootView, id);
      if (tvTips == null) {
        break missingId;
      }

      id = AppResources.id.tv_tips2;
      TextView tvTips2 = ViewBindings.findChildViewById(rootView, id);
      if (tvTips2 == null) {
        break missingId;
      }

      id = AppResources.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      return new DialogAllDayMoodBinding((FrameLayout) rootView, btnGotIt, linearLayoutButtons,
          rootContainer, tvTips, tvTips2, tvTitle);
    }
    // getResourceName maps the numeric id to its package:type/name string, for example the
    // tv_tips2 entry when that view is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
