/*
 * Wraps a view tree built from the item_exercise_types layout resource, with typed access to its
 * RelativeLayout root and four of its children. Both inflate overloads build the tree and pass its
 * root to bind, and bind can also be applied to a tree that already exists. bind looks the
 * children up by id in a fixed order and stops at the first absent one, so a binding is created
 * only when all four were found. Every field is final and set once by the private constructor.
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
import androidx.recyclerview.widget.RecyclerView;

import com.calveza.wearsense.app.AppResources;

public final class ItemExerciseTypesBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView btnEdit;

  @NonNull
  public final RecyclerView exerciseGridView;

  @NonNull
  public final TextView exerciseTitle;

  @NonNull
  public final ImageView imageEnterExercise;

  private ItemExerciseTypesBinding(@NonNull RelativeLayout rootView, @NonNull TextView btnEdit,
      @NonNull RecyclerView exerciseGridView, @NonNull TextView exerciseTitle,
      @NonNull ImageView imageEnterExercise) {
    this.rootView = rootView;
    this.btnEdit = btnEdit;
    this.exerciseGridView = exerciseGridView;
    this.exerciseTitle = exerciseTitle;
    this.imageEnterExercise = imageEnterExercise;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemExerciseTypesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with false lets the inflater derive layout params from it without adding the
    // view. Attaching happens below instead, so attachToParent true needs a non-null parent or
    // addView fails.
    View root = inflater.inflate(AppResources.layout.item_exercise_types, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemExerciseTypesBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemExerciseTypesBinding bind(@NonNull View rootView) {
    // Each lookup keeps its id so the first missing view can be named in the exception.
    int id;
    missingId: {
      id = AppResources.id.btn_edit;
      TextView btnEdit = ViewBindings.findChildViewById(rootView, id);
      if (btnEdit == null) {
        break missingId;
      }

      id = AppResources.id.exerciseGridView;
      RecyclerView exerciseGridView = ViewBindings.findChildViewById(rootView, id);
      if (exerciseGridView == null) {
        break missingId;
      }

      id = AppResources.id.exerciseTitle;
      TextView exerciseTitle = ViewBindings.findChildViewById(rootView, id);
      if (exerciseTitle == null) {
        break missingId;
      }

      id = AppResources.id.image_enter_exercise;
      ImageView imageEnterExercise = ViewBindings.findChildViewById(rootView, id);
      if (imageEnterExercise == null) {
        break missingId;
      }

      // The root's own type is not checked until here: it must be a RelativeLayout, or the cast
      // throws ClassCastException after all four lookups succeeded.
      return new ItemExerciseTypesBinding((RelativeLayout) rootView, btnEdit, exerciseGridView,
          exerciseTitle, imageEnterExercise);
    }
    // Reached only through a break, so id holds the first id in lookup order whose view was
    // absent; with btn_edit and exerciseTitle both missing, btn_edit is named.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
