/*
 * Gives typed access to the device search screen's 12 required widgets: inflate builds the layout
 * tree, bind finds each widget by id under its root, and the private constructor stores them in
 * final fields that callers read directly. Binding stops at the first missing widget with a
 * NullPointerException naming it, so no instance exists with a null field. The root is exposed
 * through getRoot as a RelativeLayout.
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
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.calveza.wearsense.app.AppResources;

public final class ActivityDeviceSearchBinding implements ViewBinding {
  /**
   * Private root returned by getRoot; bind casts the view it receives to RelativeLayout, so a tree
   * with any other root class throws ClassCastException there.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView backButton;

  @NonNull
  public final Button btnAction;

  @NonNull
  public final LinearLayout layoutHelp;

  @NonNull
  public final RelativeLayout layoutSearchStatus;

  @NonNull
  public final ProgressBar pbLoading;

  @NonNull
  public final ConstraintLayout relToolbar;

  /**
   * No adapter is set here, so the list shows nothing until a caller gives it one.
   */
  @NonNull
  public final RecyclerView rvDevices;

  @NonNull
  public final TextView title;

  @NonNull
  public final TextView tvHelp;

  @NonNull
  public final TextView tvSearchStatus;

  @NonNull
  public final TextView tvViewHelp;

  @NonNull
  public final TextView tvViewHelp2;

  /**
   * Several parameters share a type (five TextViews), so the call at the end of bind must keep
   * this order; a swap would still compile and bind a TextView to the wrong field.
   */
  private ActivityDeviceSearchBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView backButton, @NonNull Button btnAction, @NonNull LinearLayout layoutHelp,
      @NonNull RelativeLayout layoutSearchStatus, @NonNull ProgressBar pbLoading,
      @NonNull ConstraintLayout relToolbar, @NonNull RecyclerView rvDevices,
      @NonNull TextView title, @NonNull TextView tvHelp, @NonNull TextView tvSearchStatus,
      @NonNull TextView tvViewHelp, @NonNull TextView tvViewHelp2) {
    this.rootView = rootView;
    this.backButton = backButton;
    this.btnAction = btnAction;
    this.layoutHelp = layoutHelp;
    this.layoutSearchStatus = layoutSearchStatus;
    this.pbLoading = pbLoading;
    this.relToolbar = relToolbar;
    this.rvDevices = rvDevices;
    this.title = title;
    this.tvHelp = tvHelp;
    this.tvSearchStatus = tvSearchStatus;
    this.tvViewHelp = tvViewHelp;
    this.tvViewHelp2 = tvViewHelp2;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityDeviceSearchBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityDeviceSearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent, when given, only supplies layout params here; the root is attached below only when
    // asked, which requires parent to be non-null.
    View root = inflater.inflate(AppResources.layout.activity_device_search, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityDeviceSearchBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    // Checks follow field order. Example: if tv_help is the only missing view, the first eight
    // lookups pass, id is set to tv_help, and the break jumps straight to the error with that id;
    // tv_search_status and later views are never looked up.
    missingId: {
      id = AppResources.id.back_button;
      ImageView backButton = ViewBindings.findChildViewById(rootView, id);
      if (backButton == null) {
        break missingId;
      }

      id = AppResources.id.btn_action;
      Button btnAction = ViewBindings.findChildViewById(rootView, id);
      if (btnAction == null) {
        break missingId;
      }

      id = AppResources.id.layout_help;
      LinearLayout layoutHelp = ViewBindings.findChildViewById(rootView, id);
      if (layoutHelp == null) {
        break missingId;
      }

      id = AppResources.id.layout_search_status;
      RelativeLayout layoutSearchStatus = ViewBindings.findChildViewById(rootView, id);
      if (layoutSearchStatus == null) {
        break missingId;
      }

      id = AppResources.id.pb_loading;
      ProgressBar pbLoading = ViewBindings.findChildViewById(rootView, id);
      if (pbLoading == null) {
        break missingId;
      }

      id = AppResources.id.rel_toolbar;
      ConstraintLayout relToolbar = ViewBindings.findChildViewById(rootView, id);
      if (relToolbar == null) {
        break missingId;
      }

      // Assigned to RecyclerView through a generic lookup, so a view of another class under
      // rv_devices fails with ClassCastException, not with the missing-view error.
      id = AppResources.id.rv_devices;
      RecyclerView rvDevices = ViewBindings.findChildViewById(rootView, id);
      if (rvDevices == null) {
        break missingId;
      }

      id = AppResources.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = AppResources.id.tv_help;
      TextView tvHelp = ViewBindings.findChildViewById(rootView, id);
      if (tvHelp == null) {
        break missingId;
      }

      id = AppResources.id.tv_search_status;
      TextView tvSearchStatus = ViewBindings.findChildViewById(rootView, id);
      if (tvSearchStatus == null) {
        break missingId;
      }

      id = AppResources.id.tv_view_help;
      TextView tvViewHelp = ViewBindings.findChildViewById(rootView, id);
      if (tvViewHelp == null) {
        break missingId;
      }

      id = AppResources.id.tv_view_help2;
      TextView tvViewHelp2 = ViewBindings.findChildViewById(rootView, id);
      if (tvViewHelp2 == null) {
        break missingId;
      }

      return new ActivityDeviceSearchBinding((RelativeLayout) rootView, backButton, btnAction,
          layoutHelp, layoutSearchStatus, pbLoading, relToolbar, rvDevices, title, tvHelp,
          tvSearchStatus, tvViewHelp, tvViewHelp2);
    }
    // Only reached by a break; id still holds the failing view's id, whose resource name is put in
    // the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
