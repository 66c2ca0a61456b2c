/*
 * Gives typed access to an exercise record row: two plain View dots, an ImageView icon, a nested
 * RelativeLayout and five TextViews under a RelativeLayout root. Construction runs inflate, then
 * bind, then the private constructor; bind walks nine ids in field order and throws a
 * NullPointerException naming the first it cannot find, so a returned binding has every field set.
 * The object holds nothing but these final references, so binding the same tree twice yields two
 * objects over the same views.
 */
package com.calveza.wearsense.app.databinding;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.calveza.wearsense.app.AppResources;

public final class ItemAllExerciseRecordBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Typed as plain View, so whatever view class carries dot1 is accepted with no cast.
   */
  @NonNull
  public final View dot1;

  @NonNull
  public final View dot2;

  @NonNull
  public final ImageView imgIcon;

  /**
   * Cast from the view found under row_data, so that view must be a RelativeLayout or bind throws
   * ClassCastException.
   */
  @NonNull
  public final RelativeLayout rowData;

  @NonNull
  public final TextView txtCalorie;

  @NonNull
  public final TextView txtDistance;

  @NonNull
  public final TextView txtDuration;

  @NonNull
  public final TextView txtTimeRight;

  @NonNull
  public final TextView txtTitle;

  private ItemAllExerciseRecordBinding(@NonNull RelativeLayout rootView, @NonNull View dot1,
      @NonNull View dot2, @NonNull ImageView imgIcon, @NonNull RelativeLayout rowData,
      @NonNull TextView txtCalorie, @NonNull TextView txtDistance, @NonNull TextView txtDuration,
      @NonNull TextView txtTimeRight, @NonNull TextView txtTitle) {
    this.rootView = rootView;
    this.dot1 = dot1;
    this.dot2 = dot2;
    this.imgIcon = imgIcon;
    this.rowData = rowData;
    this.txtCalorie = txtCalorie;
    this.txtDistance = txtDistance;
    this.txtDuration = txtDuration;
    this.txtTimeRight = txtTimeRight;
    this.txtTitle = txtTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemAllExerciseRecordBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the row is returned detached and without parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemAllExerciseRecordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(AppResources.layout.item_all_exercise_record, parent, false);
    // attachToParent adds the row itself to parent, which must then be non-null.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemAllExerciseRecordBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so the first missing one is reported.
    int id;
    missingId: {
      id = AppResources.id.dot1;
      // Unlike the seven lookups after it, this and the dot2 lookup carry no cast, so only absence
      // can fail them.
      View dot1 = ViewBindings.findChildViewById(rootView, id);
      if (dot1 == null) {
        break missingId;
      }

      id = AppResources.id.dot2;
      View dot2 = ViewBindings.findChildViewById(rootView, id);
      if (dot2 == null) {
        break missingId;
      }

      id = AppResources.id.img_icon;
      ImageView imgIcon = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (imgIcon == null) {
        break missingId;
      }

      id = AppResources.id.row_data;
      RelativeLayout rowData = (RelativeLayout) ViewBindings.findChildViewById(rootView, id);
      if (rowData == null) {
        break missingId;
      }

      // txt_calorie is the first TextView checked, so a tree missing all five text views reports
      // txt_calorie, not txt_title.
      id = AppResources.id.txt_calorie;
      TextView txtCalorie = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (txtCalorie == null) {
        break missingId;
      }

      id = AppResources.id.txt_distance;
      TextView txtDistance = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (txtDistance == null) {
        break missingId;
      }

      id = AppResources.id.txt_duration;
      TextView txtDuration = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (txtDuration == null) {
        break missingId;
      }

      id = AppResources.id.txt_time_right;
      TextView txtTimeRight = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (txtTimeRight == null) {
        break missingId;
      }

      id = AppResources.id.txt_title;
      TextView txtTitle = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (txtTitle == null) {
        break missingId;
      }

      return new ItemAllExerciseRecordBinding((RelativeLayout) rootView, dot1, dot2, imgIcon,
          rowData, txtCalorie, txtDistance, txtDuration, txtTimeRight, txtTitle);
    }
    // Example: a tree with dot1, dot2 and img_icon but no row_data breaks with id still set to
    // row_data, so the exception text names row_data.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
