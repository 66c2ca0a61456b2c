/*
 * Builds typed access to the activity_sos_usage_guide layout, a LinearLayout root with thirteen
 * named children. inflate creates the view tree, optionally attaches it to a parent, and hands the
 * root to bind. bind checks each child id in order and builds the binding only when all are
 * present. When a child is missing, bind throws an exception naming the first missing id instead
 * of returning. The result holds final references only and does no further lookups, so callers
 * read the fields directly.
 */
package com.calveza.wearsense.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.calveza.wearsense.app.AppResources;

/**
 * Constructed solely by bind through the private constructor; the fields never change after that.
 */
public final class ActivitySosUsageGuideBinding implements ViewBinding {
  /**
   * Layout root returned by getRoot; bind casts whatever root it receives to LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView backButton;

  @NonNull
  public final Button btnGoToSettings;

  @NonNull
  public final ImageView howToBindArrow;

  @NonNull
  public final ImageView howToEnableArrow;

  @NonNull
  public final ImageView imageSosEmergency;

  @NonNull
  public final ImageView imageSwitch;

  @NonNull
  public final LinearLayout lineHowToEnableSmartTouch;

  @NonNull
  public final RelativeLayout relSosEmergencyHelp;

  @NonNull
  public final RelativeLayout relSosEmergencyHelp2;

  @NonNull
  public final RelativeLayout relToolbar;

  @NonNull
  public final TextView title;

  @NonNull
  public final TextView tvSmartTouchControl;

  @NonNull
  public final TextView tvTips1;

  /**
   * Only stores the references it receives; all checking of presence and type has already happened
   * in bind before this runs.
   */
  private ActivitySosUsageGuideBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView backButton, @NonNull Button btnGoToSettings,
      @NonNull ImageView howToBindArrow, @NonNull ImageView howToEnableArrow,
      @NonNull ImageView imageSosEmergency, @NonNull ImageView imageSwitch,
      @NonNull LinearLayout lineHowToEnableSmartTouch,
      @NonNull RelativeLayout relSosEmergencyHelp, @NonNull RelativeLayout relSosEmergencyHelp2,
      @NonNull RelativeLayout relToolbar, @NonNull TextView title,
      @NonNull TextView tvSmartTouchControl, @NonNull TextView tvTips1) {
    this.rootView = rootView;
    this.backButton = backButton;
    this.btnGoToSettings = btnGoToSettings;
    this.howToBindArrow = howToBindArrow;
    this.howToEnableArrow = howToEnableArrow;
    this.imageSosEmergency = imageSosEmergency;
    this.imageSwitch = imageSwitch;
    this.lineHowToEnableSmartTouch = lineHowToEnableSmartTouch;
    this.relSosEmergencyHelp = relSosEmergencyHelp;
    this.relSosEmergencyHelp2 = relSosEmergencyHelp2;
    this.relToolbar = relToolbar;
    this.title = title;
    this.tvSmartTouchControl = tvSmartTouchControl;
    this.tvTips1 = tvTips1;
  }

  /**
   * Overrides ViewBinding.getRoot with the narrower LinearLayout return type.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySosUsageGuideBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the inflated root has no layout params from a container and is not
    // attached anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySosUsageGuideBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here so the inflater returns this layout's root, which bind
    // needs. The parent, when given, still supplies matching layout params. attachToParent true
    // needs a non-null parent because addView is called on it.
    View root = inflater.inflate(AppResources.layout.activity_sos_usage_guide, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Works on any root already inflated from activity_sos_usage_guide, not only ones created by
   * inflate above.
   */
  @NonNull
  public static ActivitySosUsageGuideBinding bind(@NonNull View rootView) {
    // Each lookup stores its id first so the failure message can name the missing view.
    int id;
    // Each null result breaks out of this labeled block, leaving id set to the id that was not
    // found, and control falls through to the throw. Order matters for the message: if back_button
    // and btn_go_to_settings are present but how_to_bind_arrow is absent, that id is reported, and
    // the ten later ones are never checked.
    missingId: {
      id = AppResources.id.back_button;
      ImageView backButton = ViewBindings.findChildViewById(rootView, id);
      if (backButton == null) {
        break missingId;
      }

      id = AppResources.id.btn_go_to_settings;
      Button btnGoToSettings = ViewBindings.findChildViewById(rootView, id);
      if (btnGoToSettings == null) {
        break missingId;
      }

      id = AppResources.id.how_to_bind_arrow;
      ImageView howToBindArrow = ViewBindings.findChildViewById(rootView, id);
      if (howToBindArrow == null) {
        break missingId;
      }

      id = AppResources.id.how_to_enable_arrow;
      ImageView howToEnableArrow = ViewBindings.findChildViewById(rootView, id);
      if (howToEnableArrow == null) {
        break missingId;
      }

      id = AppResources.id.image_sos_emergency;
      ImageView imageSosEmergency = ViewBindings.findChildViewById(rootView, id);
      if (imageSosEmergency == null) {
        break missingId;
      }

      id = AppResources.id.image_switch;
      ImageView imageSwitch = ViewBindings.findChildViewById(rootView, id);
      if (imageSwitch == null) {
        break missingId;
      }

      id = AppResources.id.line_how_to_enable_smart_touch;
      LinearLayout lineHowToEnableSmartTouch = ViewBindings.findChildViewById(rootView, id);
      if (lineHowToEnableSmartTouch == null) {
        break missingId;
      }

      id = AppResources.id.rel_sos_emergency_help;
      RelativeLayout relSosEmergencyHelp = ViewBindings.findChildViewById(rootView, id);
      if (relSosEmergencyHelp == null) {
        break missingId;
      }

      id = AppResources.id.rel_sos_emergency_help2;
      RelativeLayout relSosEmergencyHelp2 = ViewBindings.findChildViewById(rootView, id);
      if (relSosEmergencyHelp2 == null) {
        break missingId;
      }

      // Looked up as a RelativeLayout here, although ActivitySosBinding binds the same rel_toolbar
      // id as a ConstraintLayout. A view of another type under this id fails with a
      // ClassCastException at this assignment.
      id = AppResources.id.rel_toolbar;
      RelativeLayout relToolbar = ViewBindings.findChildViewById(rootView, id);
      if (relToolbar == null) {
        break missingId;
      }

      id = AppResources.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = AppResources.id.tv_smart_touch_control;
      TextView tvSmartTouchControl = ViewBindings.findChildViewById(rootView, id);
      if (tvSmartTouchControl == null) {
        break missingId;
      }

      // Last of the thirteen lookups; passing it is what lets control reach the return below.
      id = AppResources.id.tv_tips1;
      TextView tvTips1 = ViewBindings.findChildViewById(rootView, id);
      if (tvTips1 == null) {
        break missingId;
      }

      // Runs only when every lookup found its view, so none of the constructor's arguments is
      // null.
      return new ActivitySosUsageGuideBinding((LinearLayout) rootView, backButton, btnGoToSettings,
          howToBindArrow, howToEnableArrow, imageSosEmergency, imageSwitch,
          lineHowToEnableSmartTouch, relSosEmergencyHelp, relSosEmergencyHelp2, relToolbar, title,
          tvSmartTouchControl, tvTips1);
    }
    // getResourceName converts the failing numeric id into its package:type/entry form for the
    // exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
