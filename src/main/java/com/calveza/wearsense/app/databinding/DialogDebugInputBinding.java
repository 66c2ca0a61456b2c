/*
 * Binds the debug input dialog layout, a RelativeLayout root, to typed fields for its title, text
 * input, two buttons, divider and the three LinearLayouts that group them. Inflation ends in bind,
 * which fetches the children one by one in a fixed order and throws with the resource name of the
 * first one absent. The root is bound both as getRoot and as relDialogDebugInput.
 */
package com.calveza.wearsense.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.calveza.wearsense.app.AppResources;

public final class DialogDebugInputBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final Button btnCancel;

  @NonNull
  public final Button btnConfirm;

  /**
   * Typed as a plain View, so bind accepts any view class under divider_vertical.
   */
  @NonNull
  public final View dividerVertical;

  @NonNull
  public final EditText etDebugInput;

  @NonNull
  public final LinearLayout linearLayoutButtons;

  @NonNull
  public final LinearLayout linearLayoutInput;

  @NonNull
  public final LinearLayout linearLayoutTitle;

  /**
   * Same object as rootView, filled by a cast in bind.
   */
  @NonNull
  public final RelativeLayout relDialogDebugInput;

  @NonNull
  public final TextView tvTitle;

  private DialogDebugInputBinding(@NonNull RelativeLayout rootView, @NonNull Button btnCancel,
      @NonNull Button btnConfirm, @NonNull View dividerVertical, @NonNull EditText etDebugInput,
      @NonNull LinearLayout linearLayoutButtons, @NonNull LinearLayout linearLayoutInput,
      @NonNull LinearLayout linearLayoutTitle, @NonNull RelativeLayout relDialogDebugInput,
      @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.btnCancel = btnCancel;
    this.btnConfirm = btnConfirm;
    this.dividerVertical = dividerVertical;
    this.etDebugInput = etDebugInput;
    this.linearLayoutButtons = linearLayoutButtons;
    this.linearLayoutInput = linearLayoutInput;
    this.linearLayoutTitle = linearLayoutTitle;
    this.relDialogDebugInput = relDialogDebugInput;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogDebugInputBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogDebugInputBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Never attached by the inflater, so a given parent only supplies layout params. Passing
    // attachToParent true with a null parent throws at addView.
    View root = inflater.inflate(AppResources.layout.dialog_debug_input, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogDebugInputBinding bind(@NonNull View rootView) {
    // Each lookup stores its id first, so a missing view can be reported by name.
    int id;
    // Each null lookup breaks to the throw after this block, and the order of lookups fixes which
    // id is reported when several views are missing. For example, if both btn_confirm and tv_title
    // are absent, only btn_confirm is named.
    missingId: {
      id = AppResources.id.btn_cancel;
      Button btnCancel = ViewBindings.findChildViewById(rootView, id);
      if (btnCancel == null) {
        break missingId;
      }

      id = AppResources.id.btn_confirm;
      Button btnConfirm = ViewBindings.findChildViewById(rootView, id);
      if (btnConfirm == null) {
        break missingId;
      }

      id = AppResources.id.divider_vertical;
      View dividerVertical = ViewBindings.findChildViewById(rootView, id);
      if (dividerVertical == null) {
        break missingId;
      }

      id = AppResources.id.et_debug_input;
      EditText etDebugInput = ViewBindings.findChildViewById(rootView, id);
      if (etDebugInput == null) {
        break missingId;
      }

      id = AppResources.id.linearLayout_buttons;
      LinearLayout linearLayoutButtons = ViewBindings.findChildViewById(rootView, id);
      if (linearLayoutButtons == null) {
        break missingId;
      }

      id = AppResources.id.linearLayout_input;
      LinearLayout linearLayoutInput = ViewBindings.findChildViewById(rootView, id);
      if (linearLayoutInput == null) {
        break missingId;
      }

      id = AppResources.id.linearLayout_title;
      LinearLayout linearLayoutTitle = ViewBindings.findChildViewById(rootView, id);
      if (linearLayoutTitle == null) {
        break missingId;
      }

      // findChildViewById searches only below the root, so the root's own id is bound by cast.
      // This cast sits between lookups, so a root that is not a RelativeLayout throws
      // ClassCastException only after the three LinearLayouts are found.
      RelativeLayout relDialogDebugInput = (RelativeLayout) rootView;

      id = AppResources.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // The root is cast a second time for the rootView field; both casts yield the same object.
      return new DialogDebugInputBinding((RelativeLayout) rootView, btnCancel, btnConfirm,
          dividerVertical, etDebugInput, linearLayoutButtons, linearLayoutInput, linearLayoutTitle,
          relDialogDebugInput, tvTitle);
    }
    // getResourceName turns the id left by the failed lookup into its package:type/name string.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
