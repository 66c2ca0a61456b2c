/*
 * Holds typed references to the views of the activity_sos layout so callers can reach them without
 * repeated id lookups. A caller can inflate the layout through either inflate method, or pass an
 * already inflated root to bind. Both paths end in bind, which looks up each required child by id
 * in a fixed order and builds the binding through the private constructor. The binding keeps no
 * state besides these final references. If any child is absent, bind throws instead of returning a
 * partly filled object.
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

import com.calveza.wearsense.app.AppResources;
import com.calveza.wearsense.app.ui.view.CustomSwitch;

/**
 * Instances come only from bind, because the constructor is private; every field is set once there
 * and never changes afterwards.
 */
public final class ActivitySosBinding implements ViewBinding {
  /**
   * Top view of the layout, handed out by getRoot; bind casts the given root to LinearLayout, so a
   * root of any other type fails with a ClassCastException there.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView backButton;

  @NonNull
  public final ImageView imageEnterRate;

  @NonNull
  public final RelativeLayout lineLow;

  @NonNull
  public final LinearLayout lineReminder2;

  @NonNull
  public final RelativeLayout relSOSRecord;

  @NonNull
  public final ConstraintLayout relToolbar;

  @NonNull
  public final RelativeLayout relUsageGuide;

  /**
   * The view with id switch_sos is assigned as this app's CustomSwitch type; bind checks only that
   * it exists.
   */
  @NonNull
  public final CustomSwitch switchSos;

  @NonNull
  public final TextView textWarningRecord;

  @NonNull
  public final TextView title;

  private ActivitySosBinding(@NonNull LinearLayout rootView, @NonNull ImageView backButton,
      @NonNull ImageView imageEnterRate, @NonNull RelativeLayout lineLow,
      @NonNull LinearLayout lineReminder2, @NonNull RelativeLayout relSOSRecord,
      @NonNull ConstraintLayout relToolbar, @NonNull RelativeLayout relUsageGuide,
      @NonNull CustomSwitch switchSos, @NonNull TextView textWarningRecord,
      @NonNull TextView title) {
    this.rootView = rootView;
    this.backButton = backButton;
    this.imageEnterRate = imageEnterRate;
    this.lineLow = lineLow;
    this.lineReminder2 = lineReminder2;
    this.relSOSRecord = relSOSRecord;
    this.relToolbar = relToolbar;
    this.relUsageGuide = relUsageGuide;
    this.switchSos = switchSos;
    this.textWarningRecord = textWarningRecord;
    this.title = title;
  }

  /**
   * Narrows the View return type of ViewBinding.getRoot to LinearLayout, so callers get the layout
   * type without casting.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySosBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no layout params from a container and is left
    // unattached for the caller to place.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySosBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToRoot false so the call returns the layout's own root rather than the
    // parent, while a non-null parent still shapes the layout params. When attachToParent is true,
    // parent must be non-null because addView is called on it.
    View root = inflater.inflate(AppResources.layout.activity_sos, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // Both inflate paths end here, so the same id checks run whether the view was inflated here or
    // elsewhere.
    return bind(root);
  }

  @NonNull
  public static ActivitySosBinding bind(@NonNull View rootView) {
    // Each lookup stores its id first so the failure message can name the missing view.
    int id;
    // Every failed lookup breaks out of this labeled block to the throw below, with id still
    // holding the id that was not found; only a full run reaches the return. Lookups stop at the
    // first absent view. For example, if back_button is found but image_enter_rate is not, the
    // message names image_enter_rate, and the eight later ids are never checked.
    missingId: {
      id = AppResources.id.back_button;
      ImageView backButton = ViewBindings.findChildViewById(rootView, id);
      if (backButton == null) {
        break missingId;
      }

      id = AppResources.id.image_enter_rate;
      ImageView imageEnterRate = ViewBindings.findChildViewById(rootView, id);
      if (imageEnterRate == null) {
        break missingId;
      }

      id = AppResources.id.line_Low;
      RelativeLayout lineLow = ViewBindings.findChildViewById(rootView, id);
      if (lineLow == null) {
        break missingId;
      }

      id = AppResources.id.line_reminder2;
      LinearLayout lineReminder2 = ViewBindings.findChildViewById(rootView, id);
      if (lineReminder2 == null) {
        break missingId;
      }

      id = AppResources.id.rel_SOS_record;
      RelativeLayout relSOSRecord = ViewBindings.findChildViewById(rootView, id);
      if (relSOSRecord == null) {
        break missingId;
      }

      id = AppResources.id.rel_toolbar;
      ConstraintLayout relToolbar = ViewBindings.findChildViewById(rootView, id);
      if (relToolbar == null) {
        break missingId;
      }

      id = AppResources.id.rel_usage_guide;
      RelativeLayout relUsageGuide = ViewBindings.findChildViewById(rootView, id);
      if (relUsageGuide == null) {
        break missingId;
      }

      id = AppResources.id.switch_sos;
      CustomSwitch switchSos = ViewBindings.findChildViewById(rootView, id);
      if (switchSos == null) {
        break missingId;
      }

      id = AppResources.id.text_warning_record;
      TextView textWarningRecord = ViewBindings.findChildViewById(rootView, id);
      if (textWarningRecord == null) {
        break missingId;
      }

      id = AppResources.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // Reached only when all ten lookups succeeded; the root passed to bind must itself be a
      // LinearLayout for this cast to hold.
      return new ActivitySosBinding((LinearLayout) rootView, backButton, imageEnterRate, lineLow,
          lineReminder2, relSOSRecord, relToolbar, relUsageGuide, switchSos, textWarningRecord,
          title);
    }
    // getResourceName turns the numeric id into its full package:type/entry name so the message is
    // readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
