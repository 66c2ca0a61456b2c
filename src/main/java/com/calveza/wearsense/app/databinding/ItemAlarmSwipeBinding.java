/*
 * Holds typed references into the swipeable alarm row: a SwipeRevealLayout root, a RelativeLayout
 * content area, a LinearLayout delete area, and the same switch and three text views as the plain
 * alarm item. inflate builds the tree from item_alarm_swipe and hands it to bind, which resolves
 * six ids in a fixed order, throws a NullPointerException naming the first absent one, and only
 * then calls the private constructor.
 */
package com.calveza.wearsense.app.databinding;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.calveza.wearsense.app.AppResources;
import com.calveza.wearsense.app.ui.view.CustomSwitch;
import com.calveza.wearsense.app.ui.view.SwipeRevealLayout;

public final class ItemAlarmSwipeBinding implements ViewBinding {
  /**
   * Private and reached only through getRoot, whose return type narrows ViewBinding's View to
   * SwipeRevealLayout so callers need no cast.
   */
  @NonNull
  private final SwipeRevealLayout rootView;

  @NonNull
  public final RelativeLayout layoutContent;

  @NonNull
  public final LinearLayout layoutDelete;

  @NonNull
  public final CustomSwitch switchClock;

  @NonNull
  public final TextView textLabel;

  @NonNull
  public final TextView textRepeat;

  @NonNull
  public final TextView textTime;

  /**
   * Called only from bind once all six views are found, so none of the stored references is null.
   */
  private ItemAlarmSwipeBinding(@NonNull SwipeRevealLayout rootView,
      @NonNull RelativeLayout layoutContent, @NonNull LinearLayout layoutDelete,
      @NonNull CustomSwitch switchClock, @NonNull TextView textLabel,
      @NonNull TextView textRepeat, @NonNull TextView textTime) {
    this.rootView = rootView;
    this.layoutContent = layoutContent;
    this.layoutDelete = layoutDelete;
    this.switchClock = switchClock;
    this.textLabel = textLabel;
    this.textRepeat = textRepeat;
    this.textTime = textTime;
  }

  @Override
  @NonNull
  public SwipeRevealLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemAlarmSwipeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemAlarmSwipeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only supplies layout params to the inflater; attaching is done below with addView,
    // which needs a non-null parent.
    View root = inflater.inflate(AppResources.layout.item_alarm_swipe, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemAlarmSwipeBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so the first missing one is reported.
    int id;
    missingId: {
      // The two container layouts are looked up before the switch and texts, so a tree lacking
      // both a container and a text view reports the container's id.
      id = AppResources.id.layout_content;
      RelativeLayout layoutContent = (RelativeLayout) ViewBindings.findChildViewById(rootView, id);
      if (layoutContent == null) {
        break missingId;
      }

      id = AppResources.id.layout_delete;
      LinearLayout layoutDelete = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (layoutDelete == null) {
        break missingId;
      }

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

      id = AppResources.id.text_time;
      TextView textTime = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (textTime == null) {
        break missingId;
      }

      // Casting the root to SwipeRevealLayout happens after every lookup, so a wrong root type
      // with all children present fails here with ClassCastException.
      return new ItemAlarmSwipeBinding((SwipeRevealLayout) rootView, layoutContent, layoutDelete,
          switchClock, textLabel, textRepeat, textTime);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
