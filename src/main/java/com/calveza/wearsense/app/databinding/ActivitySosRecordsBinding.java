/*
 * Binds the views of the activity_sos_records layout, whose root is a ScrollView, to sixteen typed
 * final fields. Either inflate method inflates the layout without attaching it and then, if asked,
 * adds it to the given parent. Both paths, like a direct call with a root inflated elsewhere, go
 * through bind. bind resolves fifteen child ids one after another and passes them, together with
 * the cast root, to the private constructor. A missing child stops the process at once with an
 * exception naming that id, so a returned binding always has every field filled.
 */
package com.calveza.wearsense.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.calveza.wearsense.app.AppResources;

/**
 * Immutable once built: the private constructor assigns every field exactly once, and no method
 * changes them.
 */
public final class ActivitySosRecordsBinding implements ViewBinding {
  /**
   * Top view of the layout; bind requires the root it receives to be a ScrollView and casts it
   * without a check.
   */
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final Button btnCancel;

  @NonNull
  public final CheckBox cbSelectAll;

  @NonNull
  public final ImageView imageNoClock;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final LinearLayout lineNoData;

  @NonNull
  public final LinearLayout lineSosRecords;

  @NonNull
  public final LinearLayout lineTotalRecords;

  @NonNull
  public final RecyclerView recyclerViewSosRecords;

  /**
   * Typed as ConstraintLayout here, while ActivitySosUsageGuideBinding binds the same rel_toolbar
   * id as a RelativeLayout. The type therefore depends on which layout the root came from, and
   * bind must only be given a root of activity_sos_records.
   */
  @NonNull
  public final ConstraintLayout relToolbar;

  @NonNull
  public final TextView textNoClock;

  @NonNull
  public final TextView textNoClockTips;

  @NonNull
  public final TextView title;

  @NonNull
  public final TextView tvDelete;

  @NonNull
  public final TextView tvEdit;

  @NonNull
  public final TextView tvSelectAll;

  @NonNull
  public final TextView tvTotalRecords;

  private ActivitySosRecordsBinding(@NonNull ScrollView rootView, @NonNull Button btnCancel,
      @NonNull CheckBox cbSelectAll, @NonNull ImageView imageNoClock, @NonNull ImageView ivBack,
      @NonNull LinearLayout lineNoData, @NonNull LinearLayout lineSosRecords,
      @NonNull LinearLayout lineTotalRecords, @NonNull RecyclerView recyclerViewSosRecords,
      @NonNull ConstraintLayout relToolbar, @NonNull TextView textNoClock,
      @NonNull TextView textNoClockTips, @NonNull TextView title, @NonNull TextView tvDelete,
      @NonNull TextView tvEdit, @NonNull TextView tvSelectAll, @NonNull TextView tvTotalRecords) {
    this.rootView = rootView;
    this.btnCancel = btnCancel;
    this.cbSelectAll = cbSelectAll;
    this.imageNoClock = imageNoClock;
    this.ivBack = ivBack;
    this.lineNoData = lineNoData;
    this.lineSosRecords = lineSosRecords;
    this.lineTotalRecords = lineTotalRecords;
    this.recyclerViewSosRecords = recyclerViewSosRecords;
    this.relToolbar = relToolbar;
    this.textNoClock = textNoClock;
    this.textNoClockTips = textNoClockTips;
    this.title = title;
    this.tvDelete = tvDelete;
    this.tvEdit = tvEdit;
    this.tvSelectAll = tvSelectAll;
    this.tvTotalRecords = tvTotalRecords;
  }

  /**
   * Covariant override of ViewBinding.getRoot, returning the ScrollView so callers need no cast.
   */
  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySosRecordsBinding inflate(@NonNull LayoutInflater inflater) {
    // Convenience form with no parent: the root gets no layout params from a container and stays
    // detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySosRecordsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false makes the inflater return this layout's root, not the
    // parent, while still building layout params that suit the parent. attachToParent true
    // requires a non-null parent, since addView is then called on it.
    View root = inflater.inflate(AppResources.layout.activity_sos_records, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // Inflation and a direct bind share this single validation path, so both fail the same way on
    // a missing view.
    return bind(root);
  }

  @NonNull
  public static ActivitySosRecordsBinding bind(@NonNull View rootView) {
    // Each lookup stores its id first so the failure message can name the missing view.
    int id;
    // A lookup that returns null breaks out of this block to the code after it, where id still
    // holds the failing id. Checks run in the listed order and stop at the first miss. For
    // example, with btn_cancel and cb_select_all present but image_no_clock absent, the error
    // names image_no_clock, and the remaining twelve ids are never looked up.
    missingId: {
      id = AppResources.id.btn_cancel;
      Button btnCancel = ViewBindings.findChildViewById(rootView, id);
      if (btnCancel == null) {
        break missingId;
      }

      id = AppResources.id.cb_select_all;
      CheckBox cbSelectAll = ViewBindings.findChildViewById(rootView, id);
      if (cbSelectAll == null) {
        break missingId;
      }

      id = AppResources.id.image_no_clock;
      ImageView imageNoClock = ViewBindings.findChildViewById(rootView, id);
      if (imageNoClock == null) {
        break missingId;
      }

      id = AppResources.id.iv_back;
      ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = AppResources.id.line_no_data;
      LinearLayout lineNoData = ViewBindings.findChildViewById(rootView, id);
      if (lineNoData == null) {
        break missingId;
      }

      id = AppResources.id.line_sos_records;
      LinearLayout lineSosRecords = ViewBindings.findChildViewById(rootView, id);
      if (lineSosRecords == null) {
        break missingId;
      }

      id = AppResources.id.line_total_records;
      LinearLayout lineTotalRecords = ViewBindings.findChildViewById(rootView, id);
      if (lineTotalRecords == null) {
        break missingId;
      }

      id = AppResources.id.recycler_view_sos_records;
      RecyclerView recyclerViewSosRecords = ViewBindings.findChildViewById(rootView, id);
      if (recyclerViewSosRecords == null) {
        break missingId;
      }

      // findChildViewById returns the found view cast to the declared type. A view with this id
      // that is not a ConstraintLayout therefore fails here with a ClassCastException rather than
      // the missing-view error.
      id = AppResources.id.rel_toolbar;
      ConstraintLayout relToolbar = ViewBindings.findChildViewById(rootView, id);
      if (relToolbar == null) {
        break missingId;
      }

      id = AppResources.id.text_no_clock;
      TextView textNoClock = ViewBindings.findChildViewById(rootView, id);
      if (textNoClock == null) {
        break missingId;
      }

      id = AppResources.id.text_no_clock_tips;
      TextView textNoClockTips = ViewBindings.findChildViewById(rootView, id);
      if (textNoClockTips == null) {
        break missingId;
      }

      id = AppResources.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = AppResources.id.tv_delete;
      TextView tvDelete = ViewBindings.findChildViewById(rootView, id);
      if (tvDelete == null) {
        break missingId;
      }

      id = AppResources.id.tv_edit;
      TextView tvEdit = ViewBindings.findChildViewById(rootView, id);
      if (tvEdit == null) {
        break missingId;
      }

      id = AppResources.id.tv_select_all;
      TextView tvSelectAll = ViewBindings.findChildViewById(rootView, id);
      if (tvSelectAll == null) {
        break missingId;
      }

      id = AppResources.id.tv_total_records;
      TextView tvTotalRecords = ViewBindings.findChildViewById(rootView, id);
      if (tvTotalRecords == null) {
        break missingId;
      }

      // Reached only after all fifteen lookups returned non-null views; the cast then needs the
      // root itself to be a ScrollView.
      return new ActivitySosRecordsBinding((ScrollView) rootView, btnCancel, cbSelectAll,
          imageNoClock, ivBack, lineNoData, lineSosRecords, lineTotalRecords, recyclerViewSosRecords,
          relToolbar, textNoClock, textNoClockTips, title, tvDelete, tvEdit, tvSelectAll,
          tvTotalRecords);
    }
    // Turns the numeric id left by the failed lookup into its resource name, so the message points
    // to a view in the layout rather than a bare number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
