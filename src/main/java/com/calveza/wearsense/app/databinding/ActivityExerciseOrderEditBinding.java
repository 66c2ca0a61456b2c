/*
 * Wraps the activity_exercise_order_edit layout in an object holding a save button, a back image,
 * two RecyclerViews and three TextViews under a LinearLayout root. inflate creates the views and
 * defers to bind. bind resolves the seven ids in order and builds the instance only when all of
 * them are present. Adapters and data for the lists are set elsewhere; this class only holds the
 * view references.
 */
package com.calveza.wearsense.app.databinding;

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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.calveza.wearsense.app.R;

public final class ActivityExerciseOrderEditBinding implements ViewBinding {
    @NonNull
    public final Button btnExerciseSave;
    @NonNull
    public final ImageView imageBackExerciseOrderEdit;
    /**
     * Returned from getRoot. bind's cast requires the layout's top element to be a LinearLayout.
     */
    @NonNull
    private final LinearLayout rootView;
    /**
     * recycler and recyclerAddable have the same type, so the constructor call must keep them in
     * the order recycler, then recyclerAddable.
     */
    @NonNull
    public final RecyclerView recycler;
    @NonNull
    public final RecyclerView recyclerAddable;
    @NonNull
    public final TextView title;
    @NonNull
    public final TextView tvAddableWorkouts;
    @NonNull
    public final TextView tvMyWorkouts;

    /**
     * Private, so every instance comes from bind with all seven views confirmed present.
     */
    private ActivityExerciseOrderEditBinding(@NonNull LinearLayout rootView,
            @NonNull Button btnExerciseSave, @NonNull ImageView imageBackExerciseOrderEdit,
            @NonNull RecyclerView recycler, @NonNull RecyclerView recyclerAddable,
            @NonNull TextView title, @NonNull TextView tvAddableWorkouts,
            @NonNull TextView tvMyWorkouts) {
        this.rootView = rootView;
        this.btnExerciseSave = btnExerciseSave;
        this.imageBackExerciseOrderEdit = imageBackExerciseOrderEdit;
        this.recycler = recycler;
        this.recyclerAddable = recyclerAddable;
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
    public static ActivityExerciseOrderEditBinding inflate(@NonNull LayoutInflater inflater) {
        // Uses a null parent and no attachment. The caller decides where the returned root goes.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityExerciseOrderEditBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing the parent lets the inflater give the root suitable layout params without adding
        // it.
        View root = inflater.inflate(R.layout.activity_exercise_order_edit, parent, false);
        // Requires a non-null parent whenever this flag is true.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityExerciseOrderEditBinding bind(@NonNull View rootView) {
        // Looks up each required view in turn; the first missing one is reported by its resource name.
        int id;
        // A break lands after the block, where the last id assigned names the view that was not
        // found.
        missingId: {
            id = R.id.btn_exercise_save;
            Button btnExerciseSave = ViewBindings.findChildViewById(rootView, id);
            if (btnExerciseSave == null) {
                break missingId;
            }

            id = R.id.image_back_exercise_order_edit;
            ImageView imageBackExerciseOrderEdit = ViewBindings.findChildViewById(rootView, id);
            if (imageBackExerciseOrderEdit == null) {
                break missingId;
            }

            // The id recycler is looked up by its plain name, and the search stays within this
            // layout's tree.
            id = R.id.recycler;
            RecyclerView recycler = ViewBindings.findChildViewById(rootView, id);
            if (recycler == null) {
                break missingId;
            }

            id = R.id.recycler_addable;
            RecyclerView recyclerAddable = ViewBindings.findChildViewById(rootView, id);
            if (recyclerAddable == null) {
                break missingId;
            }

            id = R.id.title;
            TextView title = ViewBindings.findChildViewById(rootView, id);
            if (title == null) {
                break missingId;
            }

            id = R.id.tv_addable_workouts;
            TextView tvAddableWorkouts = ViewBindings.findChildViewById(rootView, id);
            if (tvAddableWorkouts == null) {
                break missingId;
            }

            id = R.id.tv_my_workouts;
            TextView tvMyWorkouts = ViewBindings.findChildViewById(rootView, id);
            if (tvMyWorkouts == null) {
                break missingId;
            }

            // If rootView is not a LinearLayout, this cast throws ClassCastException.
            return new ActivityExerciseOrderEditBinding((LinearLayout) rootView, btnExerciseSave,
                    imageBackExerciseOrderEdit, recycler, recyclerAddable, title, tvAddableWorkouts,
                    tvMyWorkouts);
        }
        // For example, a missing recycler_addable resolves to a package-qualified name ending in
        // id/recycler_addable.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
