/*
 * Binds the health card editing layout to a typed holder: inflate builds the view tree, bind looks
 * up seven required views by id, and the private constructor keeps them in final fields. A missing
 * view ends bind with a NullPointerException naming its id. The two RecyclerViews, recycler and
 * recyclerHealth, are held separately, and nothing here fills either of them.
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
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import com.calveza.wearsense.app.AppResources;

public final class ActivityEditHealthCardBinding implements ViewBinding {
  /**
   * Root kept private and returned by getRoot; bind requires it to be a LinearLayout and throws
   * ClassCastException otherwise.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnExerciseSave;

  @NonNull
  public final ImageView imageBackExerciseOrderEdit;

  @NonNull
  public final RecyclerView recycler;

  @NonNull
  public final RecyclerView recyclerHealth;

  @NonNull
  public final TextView title;

  @NonNull
  public final TextView tvAddableWorkouts;

  @NonNull
  public final TextView tvMyWorkouts;

  /**
   * Both RecyclerView parameters share a type, as do the three TextViews, so the order must match
   * the call in bind; swapping recycler and recyclerHealth would compile and leave each field
   * holding the other's list.
   */
  private ActivityEditHealthCardBinding(@NonNull LinearLayout rootView,
      @NonNull Button btnExerciseSave, @NonNull ImageView imageBackExerciseOrderEdit,
      @NonNull RecyclerView recycler, @NonNull RecyclerView recyclerHealth, @NonNull TextView title,
      @NonNull TextView tvAddableWorkouts, @NonNull TextView tvMyWorkouts) {
    this.rootView = rootView;
    this.btnExerciseSave = btnExerciseSave;
    this.imageBackExerciseOrderEdit = imageBackExerciseOrderEdit;
    this.recycler = recycler;
    this.recyclerHealth = recyclerHealth;
    this.title = title;
    this.tvAddableWorkouts = tvAddableWorkouts;
    this.tvMyWorkouts = tvMyWorkouts;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityEditHealthCardBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityEditHealthCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates against parent for layout params but never attaches inside inflate; attaching
    // happens only through the addView below, so a true attachToParent needs a non-null parent.
    View root = inflater.inflate(AppResources.layout.activity_edit_health_card, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityEditHealthCardBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    // btn_exercise_save is checked first, so its absence is reported even when other views are
    // missing too. Example: if only recycler_health is absent, three lookups pass and the fourth
    // sets id and breaks.
    missingId: {
      id = AppResources.id.btn_exercise_save;
      Button btnExerciseSave = ViewBindings.findChildViewById(rootView, id);
      if (btnExerciseSave == null) {
        break missingId;
      }

      id = AppResources.id.image_back_exercise_order_edit;
      ImageView imageBackExerciseOrderEdit = ViewBindings.findChildViewById(rootView, id);
      if (imageBackExerciseOrderEdit == null) {
        break missingId;
      }

      id = AppResources.id.recycler;
      RecyclerView recycler = ViewBindings.findChildViewById(rootView, id);
      if (recycler == null) {
        break missingId;
      }

      id = AppResources.id.recycler_health;
      RecyclerView recyclerHealth = ViewBindings.findChildViewById(rootView, id);
      if (recyclerHealth == null) {
        break missingId;
      }

      id = AppResources.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = AppResources.id.tv_addable_workouts;
      TextView tvAddableWorkouts = ViewBindings.findChildViewById(rootView, id);
      if (tvAddableWorkouts == null) {
        break missingId;
      }

      id = AppResources.id.tv_my_workouts;
      TextView tvMyWorkouts = ViewBindings.findChildViewById(rootView, id);
      if (tvMyWorkouts == null) {
        break missingId;
      }

      return new ActivityEditHealthCardBinding((LinearLayout) rootView, btnExerciseSave,
          imageBackExerciseOrderEdit, recycler, recyclerHealth, title, tvAddableWorkouts,
          tvMyWorkouts);
    }
    // Runs only after a break; the resource name of id goes into the message thrown to the caller
    // of bind or inflate.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
