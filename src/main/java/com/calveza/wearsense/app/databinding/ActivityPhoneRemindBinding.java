/*
 * Collects the eleven named child views of the activity_phone_remind layout, rooted in a
 * RelativeLayout, into typed final fields. inflate produces a detached root, adds it to the parent
 * on request and passes it to bind. bind resolves each ID in field order and hands the results to
 * the private constructor. A missing child stops binding at once with a NullPointerException
 * carrying that child's resource name, so callers never see a partly filled instance.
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

public final class ActivityPhoneRemindBinding implements ViewBinding {
  /**
   * Also the view bind casts to RelativeLayout, so the layout's outermost element must be that
   * class.
   */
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
   * Typed as the app's CustomSwitch class, so the switch_call_reminder element must inflate to it
   * or a subclass.
   */
  @NonNull
  public final CustomSwitch switchCallReminder;

  @NonNull
  public final TextView textCall;

  @NonNull
  public final TextView textCallRemindTips;

  @NonNull
  public final TextView textNoteAndSteps;

  @NonNull
  public final TextView textTime;

  @NonNull
  public final TextView textVibration;

  @NonNull
  public final TextView title;

  /**
   * Six parameters are TextViews, so reordering them still compiles but wires text views to the
   * wrong fields.
   */
  private ActivityPhoneRemindBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView backButton, @NonNull RelativeLayout layoutContent,
      @NonNull LinearLayout layoutVibration, @NonNull ConstraintLayout relToolbar,
      @NonNull CustomSwitch switchCallReminder, @NonNull TextView textCall,
      @NonNull TextView textCallRemindTips, @NonNull TextView textNoteAndSteps,
      @NonNull TextView textTime, @NonNull TextView textVibration, @NonNull TextView title) {
    this.rootView = rootView;
    this.backButton = backButton;
    this.layoutContent = layoutContent;
    this.layoutVibration = layoutVibration;
    this.relToolbar = relToolbar;
    this.switchCallReminder = switchCallReminder;
    this.textCall = textCall;
    this.textCallRemindTips = textCallRemindTips;
    this.textNoteAndSteps = textNoteAndSteps;
    this.textTime = textTime;
    this.textVibration = textVibration;
    this.title = title;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPhoneRemindBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent and no attachment; the caller must place the returned root itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPhoneRemindBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The false flag makes the inflater return the inflated root rather than the parent, which is
    // what bind must receive.
    View root = inflater.inflate(AppResources.layout.activity_phone_remind, parent, false);
    // Requires a non-null parent whenever attachToParent is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPhoneRemindBinding bind(@NonNull View rootView) {
    // When a lookup fails, id still holds the ID of the missing view for the error message.
    int id;
    // If text_call and title were both absent, the text_call lookup breaks first and the message
    // names only text_call.
    missingId: {
      id = AppResources.id.back_button;
      ImageView backButton = ViewBindings.findChildViewById(rootView, id);
      if (backButton == null) {
        break missingId;
      }

      id = AppResources.id.layout_content;
      RelativeLayout layoutContent = ViewBindings.findChildViewById(rootView, id);
      if (layoutContent == null) {
        break missingId;
      }

      id = AppResources.id.layout_vibration;
      LinearLayout layoutVibration = ViewBindings.findChildViewById(rootView, id);
      if (layoutVibration == null) {
        break missingId;
      }

      id = AppResources.id.rel_toolbar;
      ConstraintLayout relToolbar = ViewBindings.findChildViewById(rootView, id);
      if (relToolbar == null) {
        break missingId;
      }

      id = AppResources.id.switch_call_reminder;
      // findChildViewById takes its type from this local, so a view with this ID but another class
      // throws ClassCastException instead of taking the break.
      CustomSwitch switchCallReminder = ViewBindings.findChildViewById(rootView, id);
      if (switchCallReminder == null) {
        break missingId;
      }

      id = AppResources.id.text_call;
      TextView textCall = ViewBindings.findChildViewById(rootView, id);
      if (textCall == null) {
        break missingId;
      }

      id = AppResources.id.text_call_remind_tips;
      TextView textCallRemindTips = ViewBindings.findChildViewById(rootView, id);
      if (textCallRemindTips == null) {
        break missingId;
      }

      id = AppResources.id.text_note_and_steps;
      TextView textNoteAndSteps = ViewBindings.findChildViewById(rootView, id);
      if (textNoteAndSteps == null) {
        break missingId;
      }

      id = AppResources.id.text_time;
      TextView textTime = ViewBindings.findChildViewById(rootView, id);
      if (textTime == null) {
        break missingId;
      }

      id = AppResources.id.text_vibration;
      TextView textVibration = ViewBindings.findChildViewById(rootView, id);
      if (textVibration == null) {
        break missingId;
      }

      // title is the final lookup, so its success is the only way to reach the constructor call.
      id = AppResources.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // The RelativeLayout cast is checked only after every child is found, so a wrong root type
      // still costs the full search before failing.
      return new ActivityPhoneRemindBinding((RelativeLayout) rootView, backButton, layoutContent,
          layoutVibration, relToolbar, switchCallReminder, textCall, textCallRemindTips,
          textNoteAndSteps, textTime, textVibration, title);
    }
    // Reached only via a break; getResourceName converts the failed ID into a readable name for
    // the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
