/*
 * Binds the frament_set_profile_picture layout, whose root is a LinearLayout, to typed fields:
 * three LinearLayouts, three RelativeLayouts and a TextView, tied to the camera, choose-from-album
 * and default-avatar ids. bind finds every child before the private constructor runs, so a built
 * instance carries no missing view. A missing child raises a NullPointerException with its
 * resource name. Both inflate overloads finish in bind, and the root is reachable only through
 * getRoot.
 */
package com.calveza.wearsense.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.calveza.wearsense.app.AppResources;

public final class FramentSetProfilePictureBinding implements ViewBinding {
  /**
   * Returned by getRoot; unlike some other bindings here, no public field refers to the root.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout layoutCamera;

  @NonNull
  public final LinearLayout layoutChooseFromAlbum;

  @NonNull
  public final LinearLayout layoutDefaultAvatar;

  @NonNull
  public final RelativeLayout relCamera;

  @NonNull
  public final RelativeLayout relChooseFromAlbum;

  @NonNull
  public final RelativeLayout relDefaultAvatar;

  @NonNull
  public final TextView textDefaultAvatar;

  private FramentSetProfilePictureBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout layoutCamera, @NonNull LinearLayout layoutChooseFromAlbum,
      @NonNull LinearLayout layoutDefaultAvatar, @NonNull RelativeLayout relCamera,
      @NonNull RelativeLayout relChooseFromAlbum, @NonNull RelativeLayout relDefaultAvatar,
      @NonNull TextView textDefaultAvatar) {
    this.rootView = rootView;
    this.layoutCamera = layoutCamera;
    this.layoutChooseFromAlbum = layoutChooseFromAlbum;
    this.layoutDefaultAvatar = layoutDefaultAvatar;
    this.relCamera = relCamera;
    this.relChooseFromAlbum = relChooseFromAlbum;
    this.relDefaultAvatar = relDefaultAvatar;
    this.textDefaultAvatar = textDefaultAvatar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FramentSetProfilePictureBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent: nothing is attached and the root's layout_ attributes have no
    // container to resolve against.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FramentSetProfilePictureBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false makes inflate return this layout's root, which bind needs, instead of the
    // parent; attachToParent set to true then requires a non-null parent for addView.
    View root = inflater.inflate(AppResources.layout.frament_set_profile_picture, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FramentSetProfilePictureBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; a missing one breaks out to the error below.
    int id;
    missingId: {
      // All three layout_ ids are tried before the three rel_ ids; if layout_camera and rel_camera
      // are both absent, only layout_camera is named.
      id = AppResources.id.layout_camera;
      LinearLayout layoutCamera = ViewBindings.findChildViewById(rootView, id);
      if (layoutCamera == null) {
        break missingId;
      }

      id = AppResources.id.layout_Choose_from_Album;
      LinearLayout layoutChooseFromAlbum = ViewBindings.findChildViewById(rootView, id);
      if (layoutChooseFromAlbum == null) {
        break missingId;
      }

      id = AppResources.id.layout_default_avatar;
      LinearLayout layoutDefaultAvatar = ViewBindings.findChildViewById(rootView, id);
      if (layoutDefaultAvatar == null) {
        break missingId;
      }

      id = AppResources.id.rel_camera;
      RelativeLayout relCamera = ViewBindings.findChildViewById(rootView, id);
      if (relCamera == null) {
        break missingId;
      }

      id = AppResources.id.rel_Choose_from_Album;
      RelativeLayout relChooseFromAlbum = ViewBindings.findChildViewById(rootView, id);
      if (relChooseFromAlbum == null) {
        break missingId;
      }

      id = AppResources.id.rel_default_avatar;
      RelativeLayout relDefaultAvatar = ViewBindings.findChildViewById(rootView, id);
      if (relDefaultAvatar == null) {
        break missingId;
      }

      id = AppResources.id.text_default_avatar;
      TextView textDefaultAvatar = ViewBindings.findChildViewById(rootView, id);
      if (textDefaultAvatar == null) {
        break missingId;
      }

      // Six of the seven arguments are layouts of two types, so they must follow the constructor's
      // order exactly; a swap compiles and binds the wrong view. The root cast here throws
      // ClassCastException when every child exists but the root is not a LinearLayout.
      return new FramentSetProfilePictureBinding((LinearLayout) rootView, layoutCamera,
          layoutChooseFromAlbum, layoutDefaultAvatar, relCamera, relChooseFromAlbum,
          relDefaultAvatar, textDefaultAvatar);
    }
    // id holds the lookup that failed when the block was left; getResourceName turns it into the
    // full resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
