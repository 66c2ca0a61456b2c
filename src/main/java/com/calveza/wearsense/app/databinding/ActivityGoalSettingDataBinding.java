package com.calveza.wearsense.app.databinding;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.calveza.wearsense.app.R;

/**
 * View holder for R.layout.activity_goal_setting_data. Only bind can build one, and bind returns
 * only after every child lookup succeeds, so no field is ever null.
 */
public final class ActivityGoalSettingDataBinding implements ViewBinding {
    private final LinearLayout rootView;

    public final ImageView backButton;

    public final LinearLayout lineStepsGoal;

    public final LinearLayout relGoalContainer;

    public final ConstraintLayout relToolbar;

    public final TextView title;

    private ActivityGoalSettingDataBinding(LinearLayout rootView, ImageView backButton, LinearLayout lineStepsGoal,
            LinearLayout relGoalContainer, ConstraintLayout relToolbar, TextView title) {
        this.rootView = rootView;
        this.backButton = backButton;
        this.lineStepsGoal = lineStepsGoal;
        this.relGoalContainer = relGoalContainer;
        this.relToolbar = relToolbar;
        this.title = title;
    }

    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    /**
     * Inflates with no parent, so the root's layout_* attributes have no parent to resolve
     * against.
     */
    public static ActivityGoalSettingDataBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * Inflation always passes attachToRoot false and attaches by hand afterwards. parent still
     * supplies layout params either way. With attachToParent true, a null parent throws
     * NullPointerException.
     */
    public static ActivityGoalSettingDataBinding inflate(LayoutInflater inflater, ViewGroup parent,
            boolean attachToParent) {
        View root = inflater.inflate(R.layout.activity_goal_setting_data, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static ActivityGoalSettingDataBinding bind(View rootView) {
        // Breaks out with the id of the first missing view.
        int id;
        missingId: {
            id = R.id.back_button;
            ImageView backButton = (ImageView) ViewBindings.findChildViewById(rootView, id);
            if (backButton == null) {
                break missingId;
            }

            id = R.id.line_steps_goal;
            LinearLayout lineStepsGoal = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
            if (lineStepsGoal == null) {
                break missingId;
            }

            id = R.id.rel_goal_container;
            LinearLayout relGoalContainer = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
            if (relGoalContainer == null) {
                break missingId;
            }

            id = R.id.rel_toolbar;
            ConstraintLayout relToolbar = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
            if (relToolbar == null) {
                break missingId;
            }

            id = R.id.title;
            TextView title = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (title == null) {
                break missingId;
            }

            // The root must be a LinearLayout. Any other root type throws ClassCastException here,
            // after all children were found.
            return new ActivityGoalSettingDataBinding((LinearLayout) rootView, backButton, lineStepsGoal,
                    relGoalContainer, relToolbar, title);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
