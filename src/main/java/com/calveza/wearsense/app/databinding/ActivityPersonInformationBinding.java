/*
 * Maps the twenty-seven child views of the activity_person_information layout, under a
 * LinearLayout root, onto public final fields. Either inflate overload inflates that layout
 * detached, optionally adds it to a parent, and hands it to bind. bind checks each ID in the order
 * the fields are declared. It leaves the labelled block at the first absent view and turns that
 * view's ID into a resource name for the thrown NullPointerException. Only a complete set reaches
 * the private constructor, whose long positional argument list must stay aligned with the field
 * list. The references are fixed once built.
 */
package com.calveza.wearsense.app.databinding;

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

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.calveza.wearsense.app.AppResources;

public final class ActivityPersonInformationBinding implements ViewBinding {
  /**
   * Returned by getRoot as a LinearLayout; bind casts the given view to that class, so only a
   * LinearLayout-rooted view can be bound.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView backButton;

  @NonNull
  public final Button btnSignOut;

  /**
   * The image_enter fields are ImageViews found by separate IDs. Each must exist in the layout
   * even if a caller never uses it, because bind treats every field as required.
   */
  @NonNull
  public final ImageView imageAvatar;

  @NonNull
  public final ImageView imageEnter;

  @NonNull
  public final ImageView imageEnterBirth;

  @NonNull
  public final ImageView imageEnterEmail;

  @NonNull
  public final ImageView imageEnterGender;

  @NonNull
  public final ImageView imageEnterHeight;

  @NonNull
  public final ImageView imageEnterRegion;

  @NonNull
  public final ImageView imageEnterWeight;

  @NonNull
  public final LinearLayout lineProfilePicture;

  @NonNull
  public final LinearLayout lineSettingsRelated;

  @NonNull
  public final RelativeLayout relBirth;

  @NonNull
  public final RelativeLayout relGender;

  @NonNull
  public final RelativeLayout relHeight;

  @NonNull
  public final RelativeLayout relNickName;

  @NonNull
  public final RelativeLayout relProfilePicture;

  /**
   * Unlike the other rel fields, this one is a ConstraintLayout, so the rel_toolbar element must
   * inflate to that class or its lookup throws ClassCastException.
   */
  @NonNull
  public final ConstraintLayout relToolbar;

  @NonNull
  public final RelativeLayout relWeight;

  @NonNull
  public final TextView title;

  @NonNull
  public final TextView tvBirth;

  @NonNull
  public final TextView tvGender;

  @NonNull
  public final TextView tvHeight;

  @NonNull
  public final TextView tvNickEmail;

  @NonNull
  public final TextView tvNickName;

  @NonNull
  public final TextView tvNickRegion;

  @NonNull
  public final TextView tvWeight;

  /**
   * Many parameters share a type, so swapping two ImageViews or TextViews in a call still compiles
   * and silently binds the wrong view. The argument list in bind must follow this order exactly.
   */
  private ActivityPersonInformationBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView backButton, @NonNull Button btnSignOut, @NonNull ImageView imageAvatar,
      @NonNull ImageView imageEnter, @NonNull ImageView imageEnterBirth,
      @NonNull ImageView imageEnterEmail, @NonNull ImageView imageEnterGender,
      @NonNull ImageView imageEnterHeight, @NonNull ImageView imageEnterRegion,
      @NonNull ImageView imageEnterWeight, @NonNull LinearLayout lineProfilePicture,
      @NonNull LinearLayout lineSettingsRelated, @NonNull RelativeLayout relBirth,
      @NonNull RelativeLayout relGender, @NonNull RelativeLayout relHeight,
      @NonNull RelativeLayout relNickName, @NonNull RelativeLayout relProfilePicture,
      @NonNull ConstraintLayout relToolbar, @NonNull RelativeLayout relWeight,
      @NonNull TextView title, @NonNull TextView tvBirth, @NonNull TextView tvGender,
      @NonNull TextView tvHeight, @NonNull TextView tvNickEmail, @NonNull TextView tvNickName,
      @NonNull TextView tvNickRegion, @NonNull TextView tvWeight) {
    this.rootView = rootView;
    this.backButton = backButton;
    this.btnSignOut = btnSignOut;
    this.imageAvatar = imageAvatar;
    this.imageEnter = imageEnter;
    this.imageEnterBirth = imageEnterBirth;
    this.imageEnterEmail = imageEnterEmail;
    this.imageEnterGender = imageEnterGender;
    this.imageEnterHeight = imageEnterHeight;
    this.imageEnterRegion = imageEnterRegion;
    this.imageEnterWeight = imageEnterWeight;
    this.lineProfilePicture = lineProfilePicture;
    this.lineSettingsRelated = lineSettingsRelated;
    this.relBirth = relBirth;
    this.relGender = relGender;
    this.relHeight = relHeight;
    this.relNickName = relNickName;
    this.relProfilePicture = relProfilePicture;
    this.relToolbar = relToolbar;
    this.relWeight = relWeight;
    this.title = title;
    this.tvBirth = tvBirth;
    this.tvGender = tvGender;
    this.tvHeight = tvHeight;
    this.tvNickEmail = tvNickEmail;
    this.tvNickName = tvNickName;
    this.tvNickRegion = tvNickRegion;
    this.tvWeight = tvWeight;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    // Returns the same view instance on every call, the one bind received.
    return rootView;
  }

  @NonNull
  public static ActivityPersonInformationBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent and no attachment, leaving the caller to place the returned root.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPersonInformationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach false returns the layout root itself, which bind needs; a given parent
    // only lends its layout parameters.
    View root = inflater.inflate(AppResources.layout.activity_person_information, parent, false);
    // attachToParent true requires a non-null parent, since addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPersonInformationBinding bind(@NonNull View rootView) {
    // When a lookup fails, id still holds the ID of the missing view for the error message.
    int id;
    // The block runs top to bottom, so with image_avatar and tv_Weight both absent the message
    // names image_avatar and the later lookups are skipped.
    missingId: {
      id = AppResources.id.back_button;
      ImageView backButton = ViewBindings.findChildViewById(rootView, id);
      if (backButton == null) {
        break missingId;
      }

      id = AppResources.id.btn_sign_out;
      Button btnSignOut = ViewBindings.findChildViewById(rootView, id);
      if (btnSignOut == null) {
        break missingId;
      }

      id = AppResources.id.image_avatar;
      ImageView imageAvatar = ViewBindings.findChildViewById(rootView, id);
      if (imageAvatar == null) {
        break missingId;
      }

      id = AppResources.id.image_enter;
      ImageView imageEnter = ViewBindings.findChildViewById(rootView, id);
      if (imageEnter == null) {
        break missingId;
      }

      id = AppResources.id.image_enter_birth;
      ImageView imageEnterBirth = ViewBindings.findChildViewById(rootView, id);
      if (imageEnterBirth == null) {
        break missingId;
      }

      id = AppResources.id.image_enter_email;
      ImageView imageEnterEmail = ViewBindings.findChildViewById(rootView, id);
      if (imageEnterEmail == null) {
        break missingId;
      }

      id = AppResources.id.image_enter_gender;
      ImageView imageEnterGender = ViewBindings.findChildViewById(rootView, id);
      if (imageEnterGender == null) {
        break missingId;
      }

      // This ID is spelled with a capital H, as are Region, Weight and the matching tv_ IDs below,
      // while rel_height is all lowercase. Java names are case-sensitive, so these references must
      // keep the exact spelling.
      id = AppResources.id.image_enter_Height;
      ImageView imageEnterHeight = ViewBindings.findChildViewById(rootView, id);
      if (imageEnterHeight == null) {
        break missingId;
      }

      id = AppResources.id.image_enter_Region;
      ImageView imageEnterRegion = ViewBindings.findChildViewById(rootView, id);
      if (imageEnterRegion == null) {
        break missingId;
      }

      id = AppResources.id.image_enter_Weight;
      ImageView imageEnterWeight = ViewBindings.findChildViewById(rootView, id);
      if (imageEnterWeight == null) {
        break missingId;
      }

      // From here the lookups move from ImageViews to container types. A container found under the
      // wrong class throws rather than breaking, so the error is a ClassCastException, not the
      // missing-view message.
      id = AppResources.id.line_profile_picture;
      LinearLayout lineProfilePicture = ViewBindings.findChildViewById(rootView, id);
      if (lineProfilePicture == null) {
        break missingId;
      }

      id = AppResources.id.line_settings_related;
      LinearLayout lineSettingsRelated = ViewBindings.findChildViewById(rootView, id);
      if (lineSettingsRelated == null) {
        break missingId;
      }

      id = AppResources.id.rel_birth;
      RelativeLayout relBirth = ViewBindings.findChildViewById(rootView, id);
      if (relBirth == null) {
        break missingId;
      }

      id = AppResources.id.rel_gender;
      RelativeLayout relGender = ViewBindings.findChildViewById(rootView, id);
      if (relGender == null) {
        break missingId;
      }

      id = AppResources.id.rel_height;
      RelativeLayout relHeight = ViewBindings.findChildViewById(rootView, id);
      if (relHeight == null) {
        break missingId;
      }

      id = AppResources.id.rel_nick_name;
      RelativeLayout relNickName = ViewBindings.findChildViewById(rootView, id);
      if (relNickName == null) {
        break missingId;
      }

      id = AppResources.id.rel_profile_picture;
      RelativeLayout relProfilePicture = ViewBindings.findChildViewById(rootView, id);
      if (relProfilePicture == null) {
        break missingId;
      }

      // rel_toolbar sits between the RelativeLayout rows even though its type differs; the order
      // follows the field names, not the element types.
      id = AppResources.id.rel_toolbar;
      ConstraintLayout relToolbar = ViewBindings.findChildViewById(rootView, id);
      if (relToolbar == null) {
        break missingId;
      }

      id = AppResources.id.rel_weight;
      RelativeLayout relWeight = ViewBindings.findChildViewById(rootView, id);
      if (relWeight == null) {
        break missingId;
      }

      // Each lookup is scoped to this rootView, so views with the same title or back_button IDs
      // elsewhere are not matched.
      id = AppResources.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = AppResources.id.tv_birth;
      TextView tvBirth = ViewBindings.findChildViewById(rootView, id);
      if (tvBirth == null) {
        break missingId;
      }

      id = AppResources.id.tv_gender;
      TextView tvGender = ViewBindings.findChildViewById(rootView, id);
      if (tvGender == null) {
        break missingId;
      }

      id = AppResources.id.tv_Height;
      TextView tvHeight = ViewBindings.findChildViewById(rootView, id);
      if (tvHeight == null) {
        break missingId;
      }

      id = AppResources.id.tv_nick_email;
      TextView tvNickEmail = ViewBindings.findChildViewById(rootView, id);
      if (tvNickEmail == null) {
        break missingId;
      }

      id = AppResources.id.tv_nick_name;
      TextView tvNickName = ViewBindings.findChildViewById(rootView, id);
      if (tvNickName == null) {
        break missingId;
      }

      id = AppResources.id.tv_nick_Region;
      TextView tvNickRegion = ViewBindings.findChildViewById(rootView, id);
      if (tvNickRegion == null) {
        break missingId;
      }

      // Last lookup: once tvWeight is found, control falls straight through to the return, so the
      // throw below is reached only by a break.
      id = AppResources.id.tv_Weight;
      TextView tvWeight = ViewBindings.findChildViewById(rootView, id);
      if (tvWeight == null) {
        break missingId;
      }

      // Reached only after all twenty-seven checks pass; the root cast to LinearLayout is the last
      // thing that can fail.
      return new ActivityPersonInformationBinding((LinearLayout) rootView, backButton, btnSignOut,
          imageAvatar, imageEnter, imageEnterBirth, imageEnterEmail, imageEnterGender,
          imageEnterHeight, imageEnterRegion, imageEnterWeight, lineProfilePicture,
          lineSettingsRelated, relBirth, relGender, relHeight, relNickName, relProfilePicture,
          relToolbar, relWeight, title, tvBirth, tvGender, tvHeight, tvNickEmail, tvNickName,
          tvNickRegion, tvWeight);
    }
    // Here id holds the ID that broke the block; getResourceName turns it into a package:type/name
    // string for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
