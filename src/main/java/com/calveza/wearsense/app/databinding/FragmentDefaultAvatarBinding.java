/*
 * Gives typed access to the views of the fragment_default_avatar layout: a LinearLayout root, one
 * Button and six ImageViews. Both inflate overloads end in bind, which looks up each view by id
 * and then either builds the binding or throws, naming the first view it could not find. A binding
 * is immutable, and the private constructor means inflate or bind is the only way to get one.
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

import com.calveza.wearsense.app.AppResources;

public final class FragmentDefaultAvatarBinding implements ViewBinding {
  /**
   * Private; getRoot returns it as a LinearLayout rather than the plain View that ViewBinding
   * declares.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnConfirm;

  @NonNull
  public final ImageView ivSelectBoomCheck;

  @NonNull
  public final ImageView ivSelectBoyCheck;

  @NonNull
  public final ImageView ivSelectCloudCheck;

  @NonNull
  public final ImageView ivSelectDefault;

  @NonNull
  public final ImageView ivSelectDefaultCheck;

  @NonNull
  public final ImageView ivSelectGirlCheck;

  /**
   * Private so that every instance has passed bind's null checks, which is what allows each field
   * to be marked NonNull.
   */
  private FragmentDefaultAvatarBinding(@NonNull LinearLayout rootView, @NonNull Button btnConfirm,
      @NonNull ImageView ivSelectBoomCheck, @NonNull ImageView ivSelectBoyCheck,
      @NonNull ImageView ivSelectCloudCheck, @NonNull ImageView ivSelectDefault,
      @NonNull ImageView ivSelectDefaultCheck, @NonNull ImageView ivSelectGirlCheck) {
    this.rootView = rootView;
    this.btnConfirm = btnConfirm;
    this.ivSelectBoomCheck = ivSelectBoomCheck;
    this.ivSelectBoyCheck = ivSelectBoyCheck;
    this.ivSelectCloudCheck = ivSelectCloudCheck;
    this.ivSelectDefault = ivSelectDefault;
    this.ivSelectDefaultCheck = ivSelectDefaultCheck;
    this.ivSelectGirlCheck = ivSelectGirlCheck;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentDefaultAvatarBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentDefaultAvatarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only to resolve the root's layout parameters, and attaching is left to
    // the code below. If attachToParent is true, parent must be non-null or addView throws.
    View root = inflater.inflate(AppResources.layout.fragment_default_avatar, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentDefaultAvatarBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a failure can name the missing view.
    int id;
    // Any break skips the constructor and falls to the throw after the block, with id still
    // holding the id of the lookup that failed.
    missingId: {
      id = AppResources.id.btn_confirm;
      Button btnConfirm = ViewBindings.findChildViewById(rootView, id);
      if (btnConfirm == null) {
        break missingId;
      }

      id = AppResources.id.iv_select_boom_check;
      ImageView ivSelectBoomCheck = ViewBindings.findChildViewById(rootView, id);
      if (ivSelectBoomCheck == null) {
        break missingId;
      }

      id = AppResources.id.iv_select_boy_check;
      ImageView ivSelectBoyCheck = ViewBindings.findChildViewById(rootView, id);
      if (ivSelectBoyCheck == null) {
        break missingId;
      }

      id = AppResources.id.iv_select_cloud_check;
      ImageView ivSelectCloudCheck = ViewBindings.findChildViewById(rootView, id);
      if (ivSelectCloudCheck == null) {
        break missingId;
      }

      id = AppResources.id.iv_select_default;
      ImageView ivSelectDefault = ViewBindings.findChildViewById(rootView, id);
      if (ivSelectDefault == null) {
        break missingId;
      }

      id = AppResources.id.iv_select_default_check;
      ImageView ivSelectDefaultCheck = ViewBindings.findChildViewById(rootView, id);
      if (ivSelectDefaultCheck == null) {
        break missingId;
      }

      id = AppResources.id.iv_select_girl_check;
      ImageView ivSelectGirlCheck = ViewBindings.findChildViewById(rootView, id);
      if (ivSelectGirlCheck == null) {
        break missingId;
      }

      // The cast requires the layout's top element to be a LinearLayout; any other root type
      // throws ClassCastException here.
      return new FragmentDefaultAvatarBinding((LinearLayout) rootView, btnConfirm,
          ivSelectBoomCheck, ivSelectBoyCheck, ivSelectCloudCheck, ivSelectDefault,
          ivSelectDefaultCheck, ivSelectGirlCheck);
    }
    // For example, if only iv_select_boy_check is absent, the first three lookups succeed and the
    // fourth breaks. The message then ends with that id's full name in package:type/entry form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
