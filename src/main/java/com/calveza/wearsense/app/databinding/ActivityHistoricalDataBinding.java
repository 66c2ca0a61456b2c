/*
 * Binds the historical data screen's layout, rooted in a RelativeLayout, to nine typed views,
 * among them a Button, a RecyclerView, the toolbar, the title and several image, text and
 * container views. inflate builds the tree and hands it to bind, which looks each view up by id in
 * a fixed order. bind returns an instance only when all nine exist. The first absent id stops the
 * lookups and is reported in a NullPointerException, so an instance never holds a null field.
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
import androidx.recyclerview.widget.RecyclerView;

import com.calveza.wearsense.app.AppResources;

public final class ActivityHistoricalDataBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final Button btnCancel;

  @NonNull
  public final ImageView imageNoClock;

  @NonNull
  public final LinearLayout lineNoData;

  /**
   * bind only looks this RecyclerView up and casts it; nothing here configures it.
   */
  @NonNull
  public final RecyclerView recyclerGroup;

  @NonNull
  public final ConstraintLayout relToolbar;

  @NonNull
  public final TextView textNoClock;

  @NonNull
  public final TextView textNoClockTips;

  @NonNull
  public final TextView title;

  @NonNull
  public final TextView tvEdit;

  /**
   * Private, with bind as its only caller; the argument order must match that call, because
   * several TextView arguments sit side by side and a swap would still compile.
   */
  private ActivityHistoricalDataBinding(@NonNull RelativeLayout rootView, @NonNull Button btnCancel,
      @NonNull ImageView imageNoClock, @NonNull LinearLayout lineNoData,
      @NonNull RecyclerView recyclerGroup, @NonNull ConstraintLayout relToolbar,
      @NonNull TextView textNoClock, @NonNull TextView textNoClockTips, @NonNull TextView title,
      @NonNull TextView tvEdit) {
    this.rootView = rootView;
    this.btnCancel = btnCancel;
    this.imageNoClock = imageNoClock;
    this.lineNoData = lineNoData;
    this.recyclerGroup = recyclerGroup;
    this.relToolbar = relToolbar;
    this.textNoClock = textNoClock;
    this.textNoClockTips = textNoClockTips;
    this.title = title;
    this.tvEdit = tvEdit;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityHistoricalDataBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent and no attach; the root's layout_ attributes stay unresolved until the caller adds
    // the root to a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityHistoricalDataBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached whatever attachToParent says; a given parent only informs the layout
    // params.
    View root = inflater.inflate(AppResources.layout.activity_historical_data, parent, false);
    if (attachToParent) {
      // attachToParent true with a null parent throws here, before any view is bound.
      parent.addView(root);
    }
    // When attached, the root is already inside the parent even if bind then throws.
    return bind(root);
  }

  @NonNull
  public static ActivityHistoricalDataBinding bind(@NonNull View rootView) {
    // Looks up every required child; the first missing one is reported by its resource name.
    int id;
    // Each break leaves id at the view just tried and jumps past the return to the throw.
    missingId: {
      // First in the lookup order, so a layout lacking both btn_cancel and tv_edit is reported for
      // btn_cancel.
      id = AppResources.id.btn_cancel;
      Button btnCancel = (Button) ViewBindings.findChildViewById(rootView, id);
      if (btnCancel == null) {
        break missingId;
      }

      id = AppResources.id.image_no_clock;
      ImageView imageNoClock = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (imageNoClock == null) {
        break missingId;
      }

      id = AppResources.id.line_no_data;
      LinearLayout lineNoData = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (lineNoData == null) {
        break missingId;
      }

      id = AppResources.id.recycler_group;
      // Cast to RecyclerView; a view of another class under recycler_group throws
      // ClassCastException instead of taking the missing-view path.
      RecyclerView recyclerGroup = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
      if (recyclerGroup == null) {
        break missingId;
      }

      id = AppResources.id.rel_toolbar;
      ConstraintLayout relToolbar = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
      if (relToolbar == null) {
        break missingId;
      }

      id = AppResources.id.text_no_clock;
      TextView textNoClock = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (textNoClock == null) {
        break missingId;
      }

      id = AppResources.id.text_no_clock_tips;
      TextView textNoClockTips = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (textNoClockTips == null) {
        break missingId;
      }

      id = AppResources.id.title;
      TextView title = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = AppResources.id.tv_edit;
      TextView tvEdit = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvEdit == null) {
        break missingId;
      }

      // rootView is cast to RelativeLayout only after all nine children are found, so a wrong root
      // type fails here and not as a missing view.
      return new ActivityHistoricalDataBinding((RelativeLayout) rootView, btnCancel, imageNoClock,
          lineNoData, recyclerGroup, relToolbar, textNoClock, textNoClockTips, title, tvEdit);
    }
    // Converts the int id into its full resource name, for example one ending in ":id/tv_edit"
    // when tv_edit is the only absent view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
