/*
 * Binds the views of the about screen layout to typed final fields. inflate builds the layout
 * without attaching it, adds it to the parent only when asked, and then hands the new root to
 * bind. bind looks up the nine ids one after another in a fixed order and stops at the first that
 * is absent, throwing a NullPointerException naming that id; otherwise it builds the binding from
 * the found views. The fields are final, so a binding keeps referring to the views found at bind
 * time.
 */
package com.calveza.wearsense.app.databinding;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

/**
 * Holds the views of activity_about_calveza. bind() fails unless the root is a LinearLayout and
 * every listed id is present.
 */
public final class ActivityAboutCalvezaBinding implements ViewBinding {
  /**
   * Returned by getRoot; it is the same view that bind was given, cast to LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView TestRemindVersion;

  @NonNull
  public final ImageView backButton;

  @NonNull
  public final LinearLayout lineSettingsRelated;

  @NonNull
  public final RelativeLayout relPrivacyPolicy;

  /**
   * Looked up as a ConstraintLayout; if the view with this id has another class, the generic
   * lookup's cast fails with ClassCastException rather than taking the missing-view path.
   */
  @NonNull
  public final ConstraintLayout relToolbar;

  @NonNull
  public final RelativeLayout relUserAgreement;

  @NonNull
  public final RelativeLayout relVersionInformation;

  @NonNull
  public final TextView title;

  @NonNull
  public final TextView tvFirmwareVersion;

  private ActivityAboutCalvezaBinding(@NonNull LinearLayout rootView,
      @NonNull TextView TestRemindVersion, @NonNull ImageView backButton,
      @NonNull LinearLayout lineSettingsRelated, @NonNull RelativeLayout relPrivacyPolicy,
      @NonNull ConstraintLayout relToolbar, @NonNull RelativeLayout relUserAgreement,
      @NonNull RelativeLayout relVersionInformation, @NonNull TextView title,
      @NonNull TextView tvFirmwareVersion) {
    this.rootView = rootView;
    this.TestRemindVersion = TestRemindVersion;
    this.backButton = backButton;
    this.lineSettingsRelated = lineSettingsRelated;
    this.relPrivacyPolicy = relPrivacyPolicy;
    this.relToolbar = relToolbar;
    this.relUserAgreement = relUserAgreement;
    this.relVersionInformation = relVersionInformation;
    this.title = title;
    this.tvFirmwareVersion = tvFirmwareVersion;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAboutCalvezaBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent, so the layout is inflated without parent layout params and is not
    // attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAboutCalvezaBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflated with attach false, so inflate returns the layout's own root rather than the
    // parent, which is what bind needs; attaching is done by hand next. A true attachToParent with
    // a null parent throws NullPointerException at addView.
    View root = inflater.inflate(com.calveza.wearsense.app.R.layout.activity_about_calveza, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAboutCalvezaBinding bind(@NonNull View rootView) {
    // Declared outside the labeled block so that, after a break, it still holds the id whose
    // lookup failed.
    int id;
    missingId: {
      id = com.calveza.wearsense.app.R.id.Test_remind_version;
      // findChildViewById searches the children below rootView, not rootView itself.
      TextView TestRemindVersion = ViewBindings.findChildViewById(rootView, id);
      if (TestRemindVersion == null) {
        break missingId;
      }

      id = com.calveza.wearsense.app.R.id.back_button;
      ImageView backButton = ViewBindings.findChildViewById(rootView, id);
      if (backButton == null) {
        break missingId;
      }

      id = com.calveza.wearsense.app.R.id.line_settings_related;
      LinearLayout lineSettingsRelated = ViewBindings.findChildViewById(rootView, id);
      if (lineSettingsRelated == null) {
        break missingId;
      }

      id = com.calveza.wearsense.app.R.id.rel_Privacy_Policy;
      RelativeLayout relPrivacyPolicy = ViewBindings.findChildViewById(rootView, id);
      if (relPrivacyPolicy == null) {
        break missingId;
      }

      id = com.calveza.wearsense.app.R.id.rel_toolbar;
      ConstraintLayout relToolbar = ViewBindings.findChildViewById(rootView, id);
      if (relToolbar == null) {
        break missingId;
      }

      id = com.calveza.wearsense.app.R.id.rel_User_Agreement;
      RelativeLayout relUserAgreement = ViewBindings.findChildViewById(rootView, id);
      if (relUserAgreement == null) {
        break missingId;
      }

      id = com.calveza.wearsense.app.R.id.rel_Version_Information;
      RelativeLayout relVersionInformation = ViewBindings.findChildViewById(rootView, id);
      if (relVersionInformation == null) {
        break missingId;
      }

      id = com.calveza.wearsense.app.R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = com.calveza.wearsense.app.R.id.tv_firmware_version;
      TextView tvFirmwareVersion = ViewBindings.findChildViewById(rootView, id);
      if (tvFirmwareVersion == null) {
        break missingId;
      }

      // Throws ClassCastException if the root is not a LinearLayout, even when every child id was
      // found.
      return new ActivityAboutCalvezaBinding((LinearLayout) rootView, TestRemindVersion, backButton,
          lineSettingsRelated, relPrivacyPolicy, relToolbar, relUserAgreement, relVersionInformation,
          title, tvFirmwareVersion);
    }
    // getResourceName gives the full name, e.g. "com.calveza.wearsense.app:id/title", making the
    // message "Missing required view with ID: com.calveza.wearsense.app:id/title".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
