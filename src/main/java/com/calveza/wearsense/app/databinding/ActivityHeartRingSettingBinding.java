/*
 * Binds the heart ring settings screen's layout to typed view references, so callers reach its
 * toolbar, switches, rows and text views without doing their own lookups. Callers either inflate
 * the layout through one of the two inflate methods or pass an already-inflated view to bind, and
 * both routes end in bind. bind resolves twenty-eight child views by resource id in a fixed order.
 * It builds an instance only when every one is found, so an instance never holds a null field. The
 * first id it cannot find is reported in a NullPointerException, and no instance is returned.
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

public final class ActivityHeartRingSettingBinding implements ViewBinding {
  /**
   * The layout's top view, kept private and exposed only through getRoot; bind sets it by casting
   * the view it was given, so it is the same object the caller passed in or that inflate created.
   */
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Every public view field is final and set once by the constructor; bind returns only after all
   * lookups succeed, so none of these fields is null on a returned instance.
   */
  @NonNull
  public final ImageView backButton;

  @NonNull
  public final ImageView check10;

  @NonNull
  public final ImageView check20;

  @NonNull
  public final ImageView check30;

  /**
   * Declared as the app's CustomSwitch, so the view under high_custom_switch must be that class or
   * a subclass, or the cast in bind throws ClassCastException.
   */
  @NonNull
  public final CustomSwitch highCustomSwitch;

  @NonNull
  public final ImageView imageEnterRate;

  @NonNull
  public final RelativeLayout lineAllow;

  @NonNull
  public final RelativeLayout lineAllow20;

  @NonNull
  public final RelativeLayout lineAllow30;

  @NonNull
  public final RelativeLayout lineHigh;

  @NonNull
  public final RelativeLayout lineLow;

  @NonNull
  public final LinearLayout lineNotification;

  @NonNull
  public final LinearLayout lineReminder;

  @NonNull
  public final LinearLayout lineReminder2;

  @NonNull
  public final LinearLayout lineVibrate;

  @NonNull
  public final CustomSwitch lowCustomSwitch;

  @NonNull
  public final RelativeLayout relLimitHighValue;

  @NonNull
  public final RelativeLayout relLimitLowValue;

  /**
   * bind casts the rel_toolbar view to ConstraintLayout, so changing that view's class in the
   * layout means changing this field's type to match.
   */
  @NonNull
  public final ConstraintLayout relToolbar;

  @NonNull
  public final RelativeLayout relWarningRecord;

  @NonNull
  public final TextView settings;

  @NonNull
  public final TextView textLimitHigh;

  @NonNull
  public final TextView textLimitHighValue;

  @NonNull
  public final TextView textLimitLow;

  @NonNull
  public final TextView textLimitLowValue;

  @NonNull
  public final TextView textTips2;

  @NonNull
  public final TextView textWarningRecord;

  @NonNull
  public final TextView title;

  /**
   * Private, so an instance can only come from bind, directly or through inflate; the argument
   * order must match the single call in bind, because many arguments share a type and a swapped
   * pair would still compile.
   */
  private ActivityHeartRingSettingBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView backButton, @NonNull ImageView check10, @NonNull ImageView check20,
      @NonNull ImageView check30, @NonNull CustomSwitch highCustomSwitch,
      @NonNull ImageView imageEnterRate, @NonNull RelativeLayout lineAllow,
      @NonNull RelativeLayout lineAllow20, @NonNull RelativeLayout lineAllow30,
      @NonNull RelativeLayout lineHigh, @NonNull RelativeLayout lineLow,
      @NonNull LinearLayout lineNotification, @NonNull LinearLayout lineReminder,
      @NonNull LinearLayout lineReminder2, @NonNull LinearLayout lineVibrate,
      @NonNull CustomSwitch lowCustomSwitch, @NonNull RelativeLayout relLimitHighValue,
      @NonNull RelativeLayout relLimitLowValue, @NonNull ConstraintLayout relToolbar,
      @NonNull RelativeLayout relWarningRecord, @NonNull TextView settings,
      @NonNull TextView textLimitHigh, @NonNull TextView textLimitHighValue,
      @NonNull TextView textLimitLow, @NonNull TextView textLimitLowValue,
      @NonNull TextView textTips2, @NonNull TextView textWarningRecord, @NonNull TextView title) {
    this.rootView = rootView;
    this.backButton = backButton;
    this.check10 = check10;
    this.check20 = check20;
    this.check30 = check30;
    this.highCustomSwitch = highCustomSwitch;
    this.imageEnterRate = imageEnterRate;
    this.lineAllow = lineAllow;
    this.lineAllow20 = lineAllow20;
    this.lineAllow30 = lineAllow30;
    this.lineHigh = lineHigh;
    this.lineLow = lineLow;
    this.lineNotification = lineNotification;
    this.lineReminder = lineReminder;
    this.lineReminder2 = lineReminder2;
    this.lineVibrate = lineVibrate;
    this.lowCustomSwitch = lowCustomSwitch;
    this.relLimitHighValue = relLimitHighValue;
    this.relLimitLowValue = relLimitLowValue;
    this.relToolbar = relToolbar;
    this.relWarningRecord = relWarningRecord;
    this.settings = settings;
    this.textLimitHigh = textLimitHigh;
    this.textLimitHighValue = textLimitHighValue;
    this.textLimitLow = textLimitLow;
    this.textLimitLowValue = textLimitLowValue;
    this.textTips2 = textTips2;
    this.textWarningRecord = textWarningRecord;
    this.title = title;
  }

  /**
   * Overrides ViewBinding.getRoot with the narrower RelativeLayout return type, so callers can use
   * RelativeLayout methods on the result without a cast.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Passes no parent and no attach; with a null parent the inflater cannot build layout params, so
   * the root's layout_ attributes are not applied until the view is added to a container.
   */
  @NonNull
  public static ActivityHeartRingSettingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityHeartRingSettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates detached, even when attachToParent is true; the parent is still passed so
    // the root gets layout params suited to it, and attaching happens as a separate step below.
    View root = inflater.inflate(AppResources.layout.activity_heart_ring_setting, parent, false);
    if (attachToParent) {
      // parent must be non-null whenever attachToParent is true; a null parent with true throws
      // NullPointerException here, before bind runs.
      parent.addView(root);
    }
    // The root is attached before bind runs, so if a child is missing, bind throws after the view
    // has already been added to the parent.
    return bind(root);
  }

  /**
   * Accepts any view whose subtree holds the ids below; rootView itself must also be a
   * RelativeLayout, which is only checked by the cast at the end.
   */
  @NonNull
  public static ActivityHeartRingSettingBinding bind(@NonNull View rootView) {
    // Looks up every required child; the first missing one is reported by its resource name.
    int id;
    // The labeled block replaces a chain of nested ifs: each failed lookup breaks out with id
    // still set to the id just tried, skipping the return and falling through to the throw.
    missingId: {
      // id is set before each lookup so the throw reports exactly this view on failure; moving the
      // assignment after the lookup would report the previous id instead.
      id = AppResources.id.back_button;
      // findChildViewById searches the views under rootView for the id and returns null when none
      // matches, which is the only failure these checks handle.
      ImageView backButton = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (backButton == null) {
        break missingId;
      }

      id = AppResources.id.check_10;
      ImageView check10 = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (check10 == null) {
        break missingId;
      }

      id = AppResources.id.check_20;
      ImageView check20 = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (check20 == null) {
        break missingId;
      }

      id = AppResources.id.check_30;
      ImageView check30 = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (check30 == null) {
        break missingId;
      }

      id = AppResources.id.high_custom_switch;
      // A view under this id that is not a CustomSwitch makes this cast throw ClassCastException
      // instead of taking the missing-view path.
      CustomSwitch highCustomSwitch = (CustomSwitch) ViewBindings.findChildViewById(rootView, id);
      if (highCustomSwitch == null) {
        break missingId;
      }

      id = AppResources.id.image_enter_rate;
      ImageView imageEnterRate = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (imageEnterRate == null) {
        break missingId;
      }

      id = AppResources.id.line_Allow;
      RelativeLayout lineAllow = (RelativeLayout) ViewBindings.findChildViewById(rootView, id);
      if (lineAllow == null) {
        break missingId;
      }

      id = AppResources.id.line_Allow_20;
      RelativeLayout lineAllow20 = (RelativeLayout) ViewBindings.findChildViewById(rootView, id);
      if (lineAllow20 == null) {
        break missingId;
      }

      id = AppResources.id.line_Allow_30;
      RelativeLayout lineAllow30 = (RelativeLayout) ViewBindings.findChildViewById(rootView, id);
      if (lineAllow30 == null) {
        break missingId;
      }

      id = AppResources.id.line_High;
      RelativeLayout lineHigh = (RelativeLayout) ViewBindings.findChildViewById(rootView, id);
      if (lineHigh == null) {
        break missingId;
      }

      id = AppResources.id.line_Low;
      RelativeLayout lineLow = (RelativeLayout) ViewBindings.findChildViewById(rootView, id);
      if (lineLow == null) {
        break missingId;
      }

      id = AppResources.id.line_notification;
      LinearLayout lineNotification = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (lineNotification == null) {
        break missingId;
      }

      id = AppResources.id.line_reminder;
      LinearLayout lineReminder = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (lineReminder == null) {
        break missingId;
      }

      id = AppResources.id.line_reminder2;
      LinearLayout lineReminder2 = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (lineReminder2 == null) {
        break missingId;
      }

      id = AppResources.id.line_vibrate;
      LinearLayout lineVibrate = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (lineVibrate == null) {
        break missingId;
      }

      id = AppResources.id.low_custom_switch;
      CustomSwitch lowCustomSwitch = (CustomSwitch) ViewBindings.findChildViewById(rootView, id);
      if (lowCustomSwitch == null) {
        break missingId;
      }

      id = AppResources.id.rel_limit_high_value;
      RelativeLayout relLimitHighValue = (RelativeLayout) ViewBindings.findChildViewById(rootView, id);
      if (relLimitHighValue == null) {
        break missingId;
      }

      id = AppResources.id.rel_limit_low_value;
      RelativeLayout relLimitLowValue = (RelativeLayout) ViewBindings.findChildViewById(rootView, id);
      if (relLimitLowValue == null) {
        break missingId;
      }

      id = AppResources.id.rel_toolbar;
      ConstraintLayout relToolbar = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
      if (relToolbar == null) {
        break missingId;
      }

      id = AppResources.id.rel_warning_record;
      RelativeLayout relWarningRecord = (RelativeLayout) ViewBindings.findChildViewById(rootView, id);
      if (relWarningRecord == null) {
        break missingId;
      }

      id = AppResources.id.settings;
      TextView settings = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (settings == null) {
        break missingId;
      }

      id = AppResources.id.text_limit_high;
      TextView textLimitHigh = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (textLimitHigh == null) {
        break missingId;
      }

      id = AppResources.id.text_limit_high_value;
      TextView textLimitHighValue = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (textLimitHighValue == null) {
        break missingId;
      }

      id = AppResources.id.text_limit_low;
      TextView textLimitLow = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (textLimitLow == null) {
        break missingId;
      }

      id = AppResources.id.text_limit_low_value;
      TextView textLimitLowValue = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (textLimitLowValue == null) {
        break missingId;
      }

      id = AppResources.id.text_tips2;
      TextView textTips2 = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (textTips2 == null) {
        break missingId;
      }

      id = AppResources.id.text_warning_record;
      TextView textWarningRecord = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (textWarningRecord == null) {
        break missingId;
      }

      // Last lookup in the order; reaching the return below means all twenty-eight views were
      // found.
      id = AppResources.id.title;
      TextView title = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // rootView is cast only after every child was found, so a root of the wrong type surfaces
      // here as ClassCastException, never as the missing-view exception.
      return new ActivityHeartRingSettingBinding((RelativeLayout) rootView, backButton, check10,
          check20, check30, highCustomSwitch, imageEnterRate, lineAllow, lineAllow20, lineAllow30,
          lineHigh, lineLow, lineNotification, lineReminder, lineReminder2, lineVibrate,
          lowCustomSwitch, relLimitHighValue, relLimitLowValue, relToolbar, relWarningRecord,
          settings, textLimitHigh, textLimitHighValue, textLimitLow, textLimitLowValue, textTips2,
          textWarningRecord, title);
    }
    // Reached only through a break, with id holding the first absent view; getResourceName expands
    // it to the full package:type/entry form, for example one ending in ":id/check_10" when
    // check_10 is the first missing view, even if later ones are absent too.
    String missingId = rootView.getResources().getResourceName(id);
    // The resource name is appended to the message, so the failure names the absent view instead
    // of leaving a null field to fail later.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
