/*
 * Groups the alarm item's root RelativeLayout, a CustomSwitch and three TextViews behind public
 * final fields. inflate builds the tree from item_alarm and passes it to bind, or a caller can
 * bind a tree it already holds; bind checks switch_clock, text_label, text_repeat and text_time in
 * that order and throws on the first one absent.
 */
package com.calveza.wearsense.app.databinding;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.calveza.wearsense.app.AppResources;
import com.calveza.wearsense.app.ui.view.CustomSwitch;

public final class ItemAlarmBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * bind casts whatever view carries switch_clock to CustomSwitch, so a different view class there
   * fails with ClassCastException rather than the missing-view error.
   */
  @NonNull
  public final CustomSwitch switchClock;

  @NonNull
  public final TextView textLabel;

  @NonNull
  public final TextView textRepeat;

  @NonNull
  public final TextView textTime;

  private ItemAlarmBinding(@NonNull RelativeLayout rootView, @NonNull CustomSwitch switchClock,
      @NonNull TextView textLabel, @NonNull TextView textRepeat, @NonNull TextView textTime) {
    this.rootView = rootView;
    this.switchClock = switchClock;
    this.textLabel = textLabel;
    this.textRepeat = textRepeat;
    this.textTime = textTime;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemAlarmBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent means the root gets no parent layout params and stays detached for the caller
    // to add.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemAlarmBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(AppResources.layout.item_alarm, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemAlarmBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so the first missing one is reported.
    int id;
    missingId: {
      id = AppResources.id.switch_clock;
      CustomSwitch switchClock = (CustomSwitch) ViewBindings.findChildViewById(rootView, id);
      if (switchClock == null) {
        break missingId;
      }

      id = AppResources.id.text_label;
      TextView textLabel = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (textLabel == null) {
        break missingId;
      }

      id = AppResources.id.text_repeat;
      TextView textRepeat = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (textRepeat == null) {
        break missingId;
      }

      // If the first three views exist but text_time does not, id is left at text_time when the
      // break runs, so the message names only that entry.
      id = AppResources.id.text_time;
      TextView textTime = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (textTime == null) {
        break missingId;
      }

      // The root cast to RelativeLayout runs only after all four lookups pass, and throws
      // ClassCastException if bind was given a different root type.
      return new ItemAlarmBinding((RelativeLayout) rootView, switchClock, textLabel, textRepeat,
          textTime);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
