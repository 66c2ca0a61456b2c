/*
 * Binds the tips dialog layout, a RelativeLayout root holding a tips text, a content LinearLayout
 * and a row of cancel and confirm buttons split by a divider. inflate creates the view tree and
 * defers to bind. bind resolves each child in a fixed order and aborts with a NullPointerException
 * naming the first id not found.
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
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.calveza.wearsense.app.R;

public final class DialogTipsBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final Button btnCancel;

  @NonNull
  public final Button btnConfirm;

  /**
   * Typed as plain View, so callers get only View methods here without a cast; the lookup accepts
   * any view type under that id.
   */
  @NonNull
  public final View dividerVertical;

  @NonNull
  public final LinearLayout linearLayoutButtons;

  /**
   * Same object as rootView, not a separate child.
   */
  @NonNull
  public final RelativeLayout relDialogTips;

  @NonNull
  public final LinearLayout relDialogTipsContent;

  @NonNull
  public final TextView tvTips;

  private DialogTipsBinding(@NonNull RelativeLayout rootView, @NonNull Button btnCancel,
      @NonNull Button btnConfirm, @NonNull View dividerVertical,
      @NonNull LinearLayout linearLayoutButtons, @NonNull RelativeLayout relDialogTips,
      @NonNull LinearLayout relDialogTipsContent, @NonNull TextView tvTips) {
    this.rootView = rootView;
    this.btnCancel = btnCancel;
    this.btnConfirm = btnConfirm;
    this.dividerVertical = dividerVertical;
    this.linearLayoutButtons = linearLayoutButtons;
    this.relDialogTips = relDialogTips;
    this.relDialogTipsContent = relDialogTipsContent;
    this.tvTips = tvTips;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogTipsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogTipsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent supplies layout params only. Attaching happens below when attachToParent is true, and
    // then parent must be non-null.
    View root = inflater.inflate(R.layout.dialog_tips, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogTipsBinding bind(@NonNull View rootView) {
    // A missing child breaks out with its id for the error message.
    int id;
    missingId: {
      // Checks run btn_cancel, btn_confirm, divider_vertical, linearLayout_buttons,
      // rel_dialog_tips_content, tv_tips; if btn_confirm and tv_tips are both absent, the error
      // names btn_confirm.
      id = R.id.btn_cancel;
      Button btnCancel = ViewBindings.findChildViewById(rootView, id);
      if (btnCancel == null) {
        break missingId;
      }

      id = R.id.btn_confirm;
      Button btnConfirm = ViewBindings.findChildViewById(rootView, id);
      if (btnConfirm == null) {
        break missingId;
      }

      id = R.id.divider_vertical;
      View dividerVertical = ViewBindings.findChildViewById(rootView, id);
      if (dividerVertical == null) {
        break missingId;
      }

      id = R.id.linearLayout_buttons;
      LinearLayout linearLayoutButtons = ViewBindings.findChildViewById(rootView, id);
      if (linearLayoutButtons == null) {
        break missingId;
      }

      // The root is taken by cast, so id keeps the linearLayout_buttons value until the next
      // assignment, and no failure can be reported against this field.
      RelativeLayout relDialogTips = (RelativeLayout) rootView;

      id = R.id.rel_dialog_tips_content;
      LinearLayout relDialogTipsContent = ViewBindings.findChildViewById(rootView, id);
      if (relDialogTipsContent == null) {
        break missingId;
      }

      id = R.id.tv_tips;
      TextView tvTips = ViewBindings.findChildViewById(rootView, id);
      if (tvTips == null) {
        break missingId;
      }

      // rootView is passed twice, once as the root and once as relDialogTips.
      return new DialogTipsBinding((RelativeLayout) rootView, btnCancel, btnConfirm,
          dividerVertical, linearLayoutButtons, relDialogTips, relDialogTipsContent, tvTips);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
