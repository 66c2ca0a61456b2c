/*
 * Holds typed references into the item_record_activity layout, whose RelativeLayout root contains
 * fourteen required views: text fields, two images, two nested RelativeLayouts and two plain
 * Views. inflate builds the tree from the layout resource and passes its root to bind. bind
 * resolves the fourteen ids one at a time, in the same order as the constructor's parameters.
 * Lookup stops at the first absent view, so an instance always has every field filled, and the
 * final fields are never reassigned after construction.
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

public final class ItemRecordActivityBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView exerciseData;

  @NonNull
  public final TextView exerciseData1;

  @NonNull
  public final TextView exerciseData2;

  @NonNull
  public final TextView exerciseData3;

  @NonNull
  public final TextView exerciseDate;

  @NonNull
  public final TextView exerciseTitle;

  @NonNull
  public final TextView idTitleData;

  @NonNull
  public final ImageView imageRecordData;

  @NonNull
  public final ImageView imageRecordEnter;

  @NonNull
  public final TextView noExerciseData;

  /**
   * Found by its own id lookup in bind, unlike the root, which is reached through the cast.
   */
  @NonNull
  public final RelativeLayout relActivityData;

  @NonNull
  public final RelativeLayout relRecordTitle;

  /**
   * Typed as plain View, so a view of any class with the view_1 id satisfies the lookup without a
   * cast failure.
   */
  @NonNull
  public final View view1;

  @NonNull
  public final View view2;

  /**
   * Parameters run in the same order as the lookups in bind, and each is stored unchanged.
   * Swapping two same-typed TextView arguments would still compile but would bind the wrong views.
   */
  private ItemRecordActivityBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView exerciseData, @NonNull TextView exerciseData1,
      @NonNull TextView exerciseData2, @NonNull TextView exerciseData3,
      @NonNull TextView exerciseDate, @NonNull TextView exerciseTitle,
      @NonNull TextView idTitleData, @NonNull ImageView imageRecordData,
      @NonNull ImageView imageRecordEnter, @NonNull TextView noExerciseData,
      @NonNull RelativeLayout relActivityData, @NonNull RelativeLayout relRecordTitle,
      @NonNull View view1, @NonNull View view2) {
    this.rootView = rootView;
    this.exerciseData = exerciseData;
    this.exerciseData1 = exerciseData1;
    this.exerciseData2 = exerciseData2;
    this.exerciseData3 = exerciseData3;
    this.exerciseDate = exerciseDate;
    this.exerciseTitle = exerciseTitle;
    this.idTitleData = idTitleData;
    this.imageRecordData = imageRecordData;
    this.imageRecordEnter = imageRecordEnter;
    this.noExerciseData = noExerciseData;
    this.relActivityData = relActivityData;
    this.relRecordTitle = relRecordTitle;
    this.view1 = view1;
    this.view2 = view2;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemRecordActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches on its own. attachToParent true leads to addView on parent, so a
    // null parent must come with false.
    View root = inflater.inflate(AppResources.layout.item_record_activity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemRecordActivityBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as passing a null parent and false, which leaves the root detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemRecordActivityBinding bind(@NonNull View rootView) {
    // Each lookup keeps its id so the first missing view can be named in the exception.
    int id;
    missingId: {
      id = AppResources.id.exercise_data;
      // findChildViewById returns the view typed to the variable. A view with this id that is not
      // a TextView throws ClassCastException on assignment instead of breaking out.
      TextView exerciseData = ViewBindings.findChildViewById(rootView, id);
      if (exerciseData == null) {
        break missingId;
      }

      id = AppResources.id.exercise_data1;
      TextView exerciseData1 = ViewBindings.findChildViewById(rootView, id);
      if (exerciseData1 == null) {
        break missingId;
      }

      id = AppResources.id.exercise_data2;
      TextView exerciseData2 = ViewBindings.findChildViewById(rootView, id);
      if (exerciseData2 == null) {
        break missingId;
      }

      id = AppResources.id.exercise_data3;
      TextView exerciseData3 = ViewBindings.findChildViewById(rootView, id);
      if (exerciseData3 == null) {
        break missingId;
      }

      id = AppResources.id.exerciseDate;
      TextView exerciseDate = ViewBindings.findChildViewById(rootView, id);
      if (exerciseDate == null) {
        break missingId;
      }

      id = AppResources.id.exerciseTitle;
      TextView exerciseTitle = ViewBindings.findChildViewById(rootView, id);
      if (exerciseTitle == null) {
        break missingId;
      }

      id = AppResources.id.id_title_data;
      TextView idTitleData = ViewBindings.findChildViewById(rootView, id);
      if (idTitleData == null) {
        break missingId;
      }

      id = AppResources.id.image_record_data;
      ImageView imageRecordData = ViewBindings.findChildViewById(rootView, id);
      if (imageRecordData == null) {
        break missingId;
      }

      id = AppResources.id.image_record_enter;
      ImageView imageRecordEnter = ViewBindings.findChildViewById(rootView, id);
      if (imageRecordEnter == null) {
        break missingId;
      }

      id = AppResources.id.no_exercise_data;
      TextView noExerciseData = ViewBindings.findChildViewById(rootView, id);
      if (noExerciseData == null) {
        break missingId;
      }

      id = AppResources.id.rel_activity_data;
      RelativeLayout relActivityData = ViewBindings.findChildViewById(rootView, id);
      if (relActivityData == null) {
        break missingId;
      }

      id = AppResources.id.rel_record_title;
      RelativeLayout relRecordTitle = ViewBindings.findChildViewById(rootView, id);
      if (relRecordTitle == null) {
        break missingId;
      }

      id = AppResources.id.view_1;
      // view_1 may be any View subclass; only its absence ends the block.
      View view1 = ViewBindings.findChildViewById(rootView, id);
      if (view1 == null) {
        break missingId;
      }

      id = AppResources.id.view_2;
      View view2 = ViewBindings.findChildViewById(rootView, id);
      if (view2 == null) {
        break missingId;
      }

      // The root's type is checked only now: a root that is not a RelativeLayout throws
      // ClassCastException after all fourteen lookups succeeded.
      return new ItemRecordActivityBinding((RelativeLayout) rootView, exerciseData, exerciseData1,
          exerciseData2, exerciseData3, exerciseDate, exerciseTitle, idTitleData, imageRecordData,
          imageRecordEnter, noExerciseData, relActivityData, relRecordTitle, view1, view2);
    }
    // Reached only by a break, with id naming the first absent view in lookup order. If
    // exercise_data2 and view_2 are both missing, exercise_data2 is reported and the later ids are
    // never tried.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
