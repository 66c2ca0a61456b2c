/*
 * Binds the fragment_image_picker layout to an object with typed, non-null references to two
 * LinearLayouts and two RelativeLayouts. Either inflate overload builds the tree and passes it to
 * bind. bind finds the four views by id, requires the root to be a LinearLayout and calls the
 * private constructor. A missing view makes bind throw, so a returned binding has no null fields.
 */
package com.calveza.wearsense.app.databinding;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.calveza.wearsense.app.AppResources;

public final class FragmentImagePickerBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout layoutCamera;

  @NonNull
  public final LinearLayout layoutChooseFromAlbum;

  @NonNull
  public final RelativeLayout relCamera;

  @NonNull
  public final RelativeLayout relChooseFromAlbum;

  private FragmentImagePickerBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout layoutCamera, @NonNull LinearLayout layoutChooseFromAlbum,
      @NonNull RelativeLayout relCamera, @NonNull RelativeLayout relChooseFromAlbum) {
    this.rootView = rootView;
    this.layoutCamera = layoutCamera;
    this.layoutChooseFromAlbum = layoutChooseFromAlbum;
    this.relCamera = relCamera;
    this.relChooseFromAlbum = relChooseFromAlbum;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentImagePickerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentImagePickerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so parent only supplies layout params; the addView below attaches the
    // root and needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(AppResources.layout.fragment_image_picker, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Looks up layout_camera, layout_Choose_from_Album, rel_camera and rel_Choose_from_Album in that
   * order; if rel_camera and rel_Choose_from_Album were both missing, only rel_camera would be
   * named.
   */
  @NonNull
  public static FragmentImagePickerBinding bind(@NonNull View rootView) {
    // Each lookup records its id first, so a missing view can be named in the exception.
    int id;
    // Breaking out skips the return and reaches the throw with id still set to the failed lookup.
    missingId: {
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

      return new FragmentImagePickerBinding((LinearLayout) rootView, layoutCamera,
          layoutChooseFromAlbum, relCamera, relChooseFromAlbum);
    }
    // Resolves the id to package:id/entry form so the message names the missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
