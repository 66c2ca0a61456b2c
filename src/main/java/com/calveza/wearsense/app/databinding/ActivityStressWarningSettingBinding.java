/*
 * Gives typed, final references to the views of the stress warning settings screen, whose root is
 * a LinearLayout. inflate builds R.layout.activity_stress_warning_setting and passes the root to
 * bind. bind looks up the ten named children in order and throws on the first one it cannot find,
 * naming its resource id. It builds the binding only when all ten are present.
 */
package com.calveza.wearsense.app.databinding;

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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.calveza.wearsense.app.R;
import com.calveza.wearsense.app.ui.view.CustomSwitch;

public final class ActivityStressWarningSettingBinding implements ViewBinding {
  /**
   * Root of the tree. bind casts the view it receives to LinearLayout, so a different root type
   * throws ClassCastException.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView backButton;

  /**
   * App's own switch view. Assigning the lookup result to this type fails with ClassCastException
   * if the view with this id is of another class.
   */
  @NonNull
  public final CustomSwitch highCustomSwitch;

  @NonNull
  public final ImageView imageEnterRate;

  @NonNull
  public final RelativeLayout lineLow;

  @NonNull
  public final LinearLayout lineReminder2;

  @NonNull
  public final ConstraintLayout relToolbar;

  @NonNull
  public final RelativeLayout relWarningRecord;

  @NonNull
  public final TextView settings;

  @NonNull
  public final TextView textWarningRecord;

  @NonNull
  public final TextView title;

  /**
   * Reached only from bind, once every lookup has returned non-null.
   */
  private ActivityStressWarningSettingBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView backButton, @NonNull CustomSwitch highCustomSwitch,
      @NonNull ImageView imageEnterRate, @NonNull RelativeLayout lineLow,
      @NonNull LinearLayout lineReminder2, @NonNull ConstraintLayout relToolbar,
      @NonNull RelativeLayout relWarningRecord, @NonNull TextView settings,
      @NonNull TextView textWarningRecord, @NonNull TextView title) {
    this.rootView = rootView;
    this.backButton = backButton;
    this.highCustomSwitch = highCustomSwitch;
    this.imageEnterRate = imageEnterRate;
    this.lineLow = lineLow;
    this.lineReminder2 = lineReminder2;
    this.relToolbar = relToolbar;
    this.relWarningRecord = relWarningRecord;
    this.settings = settings;
    this.textWarningRecord = textWarningRecord;
    this.title = title;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and without attaching.
   */
  @NonNull
  public static ActivityStressWarningSettingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityStressWarningSettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Gives false for attaching, so the parent only supplies layout params. The root is added
    // below at most once, and a non-null parent is needed whenever attachToParent is true.
    View root = inflater.inflate(R.layout.activity_stress_warning_setting, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Searches beneath rootView for each id. The first id not found is the one reported.
   */
  @NonNull
  public static ActivityStressWarningSettingBinding bind(@NonNull View rootView) {
    int id;
    // A break from any null check skips the return and lands on the throw, with id still set to
    // the lookup that failed.
    missingId: {
      id = R.id.back_button;
      ImageView backButton = ViewBindings.findChildViewById(rootView, id);
      if (backButton == null) {
        break missingId;
      }

      id = R.id.high_custom_switch;
      CustomSwitch highCustomSwitch = ViewBindings.findChildViewById(rootView, id);
      if (highCustomSwitch == null) {
        break missingId;
      }

      id = R.id.image_enter_rate;
      ImageView imageEnterRate = ViewBindings.findChildViewById(rootView, id);
      if (imageEnterRate == null) {
        break missingId;
      }

      id = R.id.line_Low;
      RelativeLayout lineLow = ViewBindings.findChildViewById(rootView, id);
      if (lineLow == null) {
        break missingId;
      }

      id = R.id.line_reminder2;
      LinearLayout lineReminder2 = ViewBindings.findChildViewById(rootView, id);
      if (lineReminder2 == null) {
        break missingId;
      }

      id = R.id.rel_toolbar;
      ConstraintLayout relToolbar = ViewBindings.findChildViewById(rootView, id);
      if (relToolbar == null) {
        break missingId;
      }

      id = R.id.rel_warning_record;
      RelativeLayout relWarningRecord = ViewBindings.findChildViewById(rootView, id);
      if (relWarningRecord == null) {
        break missingId;
      }

      id = R.id.settings;
      TextView settings = ViewBindings.findChildViewById(rootView, id);
      if (settings == null) {
        break missingId;
      }

      id = R.id.text_warning_record;
      TextView textWarningRecord = ViewBindings.findChildViewById(rootView, id);
      if (textWarningRecord == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // Reached only when all ten lookups succeeded.
      return new ActivityStressWarningSettingBinding((LinearLayout) rootView, backButton,
          highCustomSwitch, imageEnterRate, lineLow, lineReminder2, relToolbar, relWarningRecord,
          settings, textWarningRecord, title);
    }
    // For example, a missing settings view gives a message ending in
    // com.calveza.wearsense.app:id/settings.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
