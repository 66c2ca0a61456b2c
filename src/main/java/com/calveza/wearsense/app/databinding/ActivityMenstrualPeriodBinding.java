/*
 * Holds typed references to the views of the menstrual period layout, so an activity can reach
 * them without doing its own lookups. Both inflate overloads inflate the layout and pass the
 * result to bind. bind finds every required view by id before the private constructor runs, and it
 * can also be called directly on a view inflated elsewhere. The fields are final and set once, and
 * a missing view makes bind throw NullPointerException naming the first id it could not find.
 */
package com.calveza.wearsense.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.calveza.wearsense.app.AppResources;

import top.leefeng.datepicker.DatePickerView;

/**
 * 月经周期开始时间
 * */
public final class ActivityMenstrualPeriodBinding implements ViewBinding {
    /**
     * Exposed only through getRoot. bind casts the given view to ConstraintLayout, so a layout
     * whose root has another type fails there with ClassCastException.
     */
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final ImageView backButton;

    @NonNull
    public final Button btnContinue;

    @NonNull
    public final DatePickerView datePickerView;

    @NonNull
    public final RelativeLayout lineDays;

    @NonNull
    public final ConstraintLayout relToolbar;

    @NonNull
    public final TextView tvTips;

    @NonNull
    public final TextView tvTips2;

    /**
     * Private so that each instance comes from bind, which has already rejected null for every
     * argument.
     */
    private ActivityMenstrualPeriodBinding(
            @NonNull ConstraintLayout rootView,
            @NonNull ImageView backButton,
            @NonNull Button btnContinue,
            @NonNull DatePickerView datePickerView,
            @NonNull RelativeLayout lineDays,
            @NonNull ConstraintLayout relToolbar,
            @NonNull TextView tvTips,
            @NonNull TextView tvTips2
    ) {
        this.rootView = rootView;
        this.backButton = backButton;
        this.btnContinue = btnContinue;
        this.datePickerView = datePickerView;
        this.lineDays = lineDays;
        this.relToolbar = relToolbar;
        this.tvTips = tvTips;
        this.tvTips2 = tvTips2;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    /**
     * Inflates with no parent and does not attach, so the caller places getRoot() into a hierarchy
     * itself, for instance through setContentView.
     */
    @NonNull
    public static ActivityMenstrualPeriodBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityMenstrualPeriodBinding inflate(
            @NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent,
            boolean attachToParent
    ) {
        // Passing parent lets its layout params shape the root, while attaching is left to the
        // next step. If attachToParent is true, parent must be non-null because addView is called
        // on it.
        View root = inflater.inflate(AppResources.layout.activity_menstrual_period, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityMenstrualPeriodBinding bind(@NonNull View rootView) {
        // The body of this method is generated in a way you would not otherwise write.
        // This is done to optimize the compiled bytecode for size and performance.
        int id;
        // Every lookup writes its id into id before searching, so a break leaves id holding the
        // first missing view in this order, which the code after the block reports.
        missingId: {
            id = AppResources.id.back_button;
            ImageView backButton = ViewBindings.findChildViewById(rootView, id);
            if (backButton == null) {
                break missingId;
            }

            id = AppResources.id.btn_continue;
            Button btnContinue = ViewBindings.findChildViewById(rootView, id);
            if (btnContinue == null) {
                break missingId;
            }

            id = AppResources.id.datePickerView;
            DatePickerView datePickerView = ViewBindings.findChildViewById(rootView, id);
            if (datePickerView == null) {
                break missingId;
            }

            id = AppResources.id.line_days;
            RelativeLayout lineDays = ViewBindings.findChildViewById(rootView, id);
            if (lineDays == null) {
                break missingId;
            }

            id = AppResources.id.rel_toolbar;
            ConstraintLayout relToolbar = ViewBindings.findChildViewById(rootView, id);
            if (relToolbar == null) {
                break missingId;
            }

            id = AppResources.id.tv_tips;
            TextView tvTips = ViewBindings.findChildViewById(rootView, id);
            if (tvTips == null) {
                break missingId;
            }

            id = AppResources.id.tv_tips2;
            TextView tvTips2 = ViewBindings.findChildViewById(rootView, id);
            if (tvTips2 == null) {
                break missingId;
            }

            return new ActivityMenstrualPeriodBinding((ConstraintLayout) rootView, backButton,
                    btnContinue, datePickerView, lineDays, relToolbar, tvTips, tvTips2);
        }
        // getResourceName turns the numeric id into its full name, such as package:id/tv_tips, so
        // the message names the view instead of a bare number.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
