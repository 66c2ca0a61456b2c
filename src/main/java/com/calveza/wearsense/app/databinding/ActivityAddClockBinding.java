/*
 * Binds the add-clock layout's fourteen views, including the save button and the time, label and
 * repeat rows, to typed final fields. inflate always inflates unattached, adds the root to the
 * parent only when attachToParent is true, and passes the root to bind. bind checks each id in a
 * fixed order, breaks out of the labeled block at the first null lookup, and throws a
 * NullPointerException naming that id. Only when all fourteen are found does it cast the root to
 * LinearLayout and build the binding.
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
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

/**
 * The constructor is private, so instances come only from bind, and every field is non-null
 * because bind checks each lookup first.
 */
public final class ActivityAddClockBinding implements ViewBinding {
  /**
   * The LinearLayout passed to bind, returned unchanged by getRoot.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView backButton;

  @NonNull
  public final Button btnSave;

  @NonNull
  public final ImageView imageEnterTime;

  @NonNull
  public final ImageView imageRepeat;

  @NonNull
  public final RelativeLayout relLabel;

  @NonNull
  public final RelativeLayout relRepeat;

  @NonNull
  public final RelativeLayout relTIME;

  /**
   * In this layout rel_toolbar is a RelativeLayout, whereas the about and add-device layouts
   * declare a ConstraintLayout under the same id, so the field types differ between bindings.
   */
  @NonNull
  public final RelativeLayout relToolbar;

  @NonNull
  public final TextView textEnterTime;

  @NonNull
  public final TextView textLabel;

  @NonNull
  public final TextView textLabelType;

  @NonNull
  public final TextView textRepeat;

  @NonNull
  public final TextView textRepeatType;

  @NonNull
  public final TextView title;

  private ActivityAddClockBinding(@NonNull LinearLayout rootView, @NonNull ImageView backButton,
      @NonNull Button btnSave, @NonNull ImageView imageEnterTime, @NonNull ImageView imageRepeat,
      @NonNull RelativeLayout relLabel, @NonNull RelativeLayout relRepeat,
      @NonNull RelativeLayout relTIME, @NonNull RelativeLayout relToolbar,
      @NonNull TextView textEnterTime, @NonNull TextView textLabel, @NonNull TextView textLabelType,
      @NonNull TextView textRepeat, @NonNull TextView textRepeatType, @NonNull TextView title) {
    this.rootView = rootView;
    this.backButton = backButton;
    this.btnSave = btnSave;
    this.imageEnterTime = imageEnterTime;
    this.imageRepeat = imageRepeat;
    this.relLabel = relLabel;
    this.relRepeat = relRepeat;
    this.relTIME = relTIME;
    this.relToolbar = relToolbar;
    this.textEnterTime = textEnterTime;
    this.textLabel = textLabel;
    this.textLabelType = textLabelType;
    this.textRepeat = textRepeat;
    this.textRepeatType = textRepeatType;
    this.title = title;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAddClockBinding inflate(@NonNull LayoutInflater inflater) {
    // Shorthand for inflating with no parent and no attachment; adding getRoot() to a view
    // hierarchy is left to the caller.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAddClockBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing attach false keeps the returned view as the layout root; passing true would return
    // the parent, and bind would then search and cast the wrong view.
    View root = inflater.inflate(com.calveza.wearsense.app.R.layout.activity_add_clock, parent, false);
    if (attachToParent) {
      // Throws NullPointerException when attachToParent is true but parent is null.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAddClockBinding bind(@NonNull View rootView) {
    int id;
    // The order of checks decides which id is reported: with both text_Label and title missing,
    // text_Label is checked first, so the message names it and title is never looked up.
    missingId: {
      id = com.calveza.wearsense.app.R.id.back_button;
      ImageView backButton = ViewBindings.findChildViewById(rootView, id);
      if (backButton == null) {
        break missingId;
      }

      id = com.calveza.wearsense.app.R.id.btn_save;
      Button btnSave = ViewBindings.findChildViewById(rootView, id);
      if (btnSave == null) {
        break missingId;
      }

      id = com.calveza.wearsense.app.R.id.image_enter_time;
      ImageView imageEnterTime = ViewBindings.findChildViewById(rootView, id);
      if (imageEnterTime == null) {
        break missingId;
      }

      id = com.calveza.wearsense.app.R.id.image_repeat;
      ImageView imageRepeat = ViewBindings.findChildViewById(rootView, id);
      if (imageRepeat == null) {
        break missingId;
      }

      id = com.calveza.wearsense.app.R.id.rel_Label;
      RelativeLayout relLabel = ViewBindings.findChildViewById(rootView, id);
      if (relLabel == null) {
        break missingId;
      }

      id = com.calveza.wearsense.app.R.id.rel_Repeat;
      RelativeLayout relRepeat = ViewBindings.findChildViewById(rootView, id);
      if (relRepeat == null) {
        break missingId;
      }

      id = com.calveza.wearsense.app.R.id.rel_TIME;
      RelativeLayout relTIME = ViewBindings.findChildViewById(rootView, id);
      if (relTIME == null) {
        break missingId;
      }

      id = com.calveza.wearsense.app.R.id.rel_toolbar;
      // A view with this id but of another class ends in ClassCastException at this assignment,
      // not in the missing-view path.
      RelativeLayout relToolbar = ViewBindings.findChildViewById(rootView, id);
      if (relToolbar == null) {
        break missingId;
      }

      id = com.calveza.wearsense.app.R.id.text_enter_time;
      TextView textEnterTime = ViewBindings.findChildViewById(rootView, id);
      if (textEnterTime == null) {
        break missingId;
      }

      id = com.calveza.wearsense.app.R.id.text_Label;
      TextView textLabel = ViewBindings.findChildViewById(rootView, id);
      if (textLabel == null) {
        break missingId;
      }

      id = com.calveza.wearsense.app.R.id.text_Label_type;
      TextView textLabelType = ViewBindings.findChildViewById(rootView, id);
      if (textLabelType == null) {
        break missingId;
      }

      id = com.calveza.wearsense.app.R.id.text_repeat;
      TextView textRepeat = ViewBindings.findChildViewById(rootView, id);
      if (textRepeat == null) {
        break missingId;
      }

      id = com.calveza.wearsense.app.R.id.text_repeat_type;
      TextView textRepeatType = ViewBindings.findChildViewById(rootView, id);
      if (textRepeatType == null) {
        break missingId;
      }

      id = com.calveza.wearsense.app.R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // Arguments go in the constructor's declared order; swapping two views of the same class,
      // such as two TextViews, would still compile but bind the wrong fields.
      return new ActivityAddClockBinding((LinearLayout) rootView, backButton, btnSave,
          imageEnterTime, imageRepeat, relLabel, relRepeat, relTIME, relToolbar, textEnterTime,
          textLabel, textLabelType, textRepeat, textRepeatType, title);
    }
    // The full resource name, e.g. "com.calveza.wearsense.app:id/btn_save", is appended to the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
