/*
 * Binds the views of the activity_application_tips layout into typed fields, including one
 * CustomSwitch from the app's own view package. inflate produces the tree and hands it to bind,
 * which checks ten children by id in a fixed order. When all of them exist, bind builds the
 * binding around the root cast to RelativeLayout. The first missing id ends the checks with a
 * NullPointerException naming it.
 */
package com.calveza.wearsense.app.databinding;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.calveza.wearsense.app.AppResources;
import com.calveza.wearsense.app.ui.view.CustomSwitch;

public final class ActivityApplicationTipsBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView backButton;

  @NonNull
  public final RelativeLayout layoutContent;

  @NonNull
  public final LinearLayout layoutVibration;

  @NonNull
  public final ConstraintLayout relToolbar;

  /**
   * Typed as the app's CustomSwitch, so the layout must give switch_application_reminder to that
   * class or a subclass, or the cast in bind throws ClassCastException.
   */
  @NonNull
  public final CustomSwitch switchApplicationReminder;

  @NonNull
  public final TextView textCall;

  @NonNull
  public final TextView textCallRemindTips;

  @NonNull
  public final TextView textTime;

  @NonNull
  public final TextView textVibration;

  @NonNull
  public final TextView title;

  /**
   * Private, so instances exist only through bind, after all ten lookups return views. Each
   * parameter is stored in the field of the same name, and bind must pass them in this order.
   */
  private ActivityApplicationTipsBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView backButton, @NonNull RelativeLayout layoutContent,
      @NonNull LinearLayout layoutVibration, @NonNull ConstraintLayout relToolbar,
      @NonNull CustomSwitch switchApplicationReminder, @NonNull TextView textCall,
      @NonNull TextView textCallRemindTips, @NonNull TextView textTime,
      @NonNull TextView textVibration, @NonNull TextView title) {
    this.rootView = rootView;
    this.backButton = backButton;
    this.layoutContent = layoutContent;
    this.layoutVibration = layoutVibration;
    this.relToolbar = relToolbar;
    this.switchApplicationReminder = switchApplicationReminder;
    this.textCall = textCall;
    this.textCallRemindTips = textCallRemindTips;
    this.textTime = textTime;
    this.textVibration = textVibration;
    this.title = title;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates without a parent or attachment. The caller is responsible for placing getRoot() in a
   * hierarchy.
   */
  @NonNull
  public static ActivityApplicationTipsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflation always uses attach false, with parent supplying only layout parameters. The root is
   * added to parent afterwards only when attachToParent is true, and parent must then be non-null.
   */
  @NonNull
  public static ActivityApplicationTipsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(AppResources.layout.activity_application_tips, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Each lookup stops the sequence on null. For example, if text_call is absent, back_button
   * through switch_application_reminder are found, id is left at text_call, and
   * text_call_remind_tips through title are never looked up.
   */
  @NonNull
  public static ActivityApplicationTipsBinding bind(@NonNull View rootView) {
    // The id of the view being looked up is kept so a missing view can be reported by name.
    int id;
    missingId: {
      id = AppResources.id.back_button;
      ImageView backButton = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (backButton == null) {
        break missingId;
      }

      id = AppResources.id.layout_content;
      RelativeLayout layoutContent = (RelativeLayout) ViewBindings.findChildViewById(rootView, id);
      if (layoutContent == null) {
        break missingId;
      }

      id = AppResources.id.layout_vibration;
      LinearLayout layoutVibration = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (layoutVibration == null) {
        break missingId;
      }

      id = AppResources.id.rel_toolbar;
      ConstraintLayout relToolbar = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
      if (relToolbar == null) {
        break missingId;
      }

      id = AppResources.id.switch_application_reminder;
      // The lookup is generic, so only this cast ties the view to CustomSwitch. A plain switch
      // widget under this id fails here.
      CustomSwitch switchApplicationReminder = (CustomSwitch) ViewBindings.findChildViewById(rootView, id);
      if (switchApplicationReminder == null) {
        break missingId;
      }

      id = AppResources.id.text_call;
      TextView textCall = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (textCall == null) {
        break missingId;
      }

      id = AppResources.id.text_call_remind_tips;
      TextView textCallRemindTips = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (textCallRemindTips == null) {
        break missingId;
      }

      id = AppResources.id.text_time;
      TextView textTime = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (textTime == null) {
        break missingId;
      }

      id = AppResources.id.text_vibration;
      TextView textVibration = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (textVibration == null) {
        break missingId;
      }

      id = AppResources.id.title;
      TextView title = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // The root is cast to RelativeLayout only after every child is found, so a root of another
      // class surfaces only when no child is missing.
      return new ActivityApplicationTipsBinding((RelativeLayout) rootView, backButton,
          layoutContent, layoutVibration, relToolbar, switchApplicationReminder, textCall,
          textCallRemindTips, textTime, textVibration, title);
    }
    // The break leaves id at the first failed lookup, and getResourceName turns that number into
    // the resource name used in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
