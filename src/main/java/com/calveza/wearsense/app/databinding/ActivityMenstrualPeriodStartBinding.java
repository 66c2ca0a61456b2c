/*
 * Holds typed references to the views of the period start layout, including a CalendarView from
 * the com.haibin.calendarview library. Each inflate overload inflates the layout resource and
 * passes the root to bind. bind searches for eleven views by id in a fixed order and builds the
 * instance only when all of them were found. Instances do not change after construction, and when
 * a view is missing, bind throws NullPointerException carrying that view's resource name.
 */
package com.calveza.wearsense.app.databinding;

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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.haibin.calendarview.CalendarView;
import com.calveza.wearsense.app.AppResources;

/**
 * 月经周期开始时间
 * */
public final class ActivityMenstrualPeriodStartBinding implements ViewBinding {
    /**
     * Returned by getRoot. bind casts its argument to ConstraintLayout, so the layout's root must
     * be of that type or binding fails with ClassCastException.
     */
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final ImageView backButton;

    @NonNull
    public final Button btnContinue;

    @NonNull
    public final CalendarView calendarView;

    @NonNull
    public final ImageView imageLeft;

    @NonNull
    public final ImageView imageRight;

    @NonNull
    public final RelativeLayout layoutMonthNav;

    @NonNull
    public final LinearLayout lineDays;

    @NonNull
    public final ConstraintLayout relToolbar;

    @NonNull
    public final TextView tvMonthTitle;

    @NonNull
    public final TextView tvTips;

    @NonNull
    public final TextView tvTips2;

    /**
     * Reachable only from bind, after every view has passed its null check.
     */
    private ActivityMenstrualPeriodStartBinding(
            @NonNull ConstraintLayout rootView,
            @NonNull ImageView backButton,
            @NonNull Button btnContinue,
            @NonNull CalendarView calendarView,
            @NonNull ImageView imageLeft,
            @NonNull ImageView imageRight,
            @NonNull RelativeLayout layoutMonthNav,
            @NonNull LinearLayout lineDays,
            @NonNull ConstraintLayout relToolbar,
            @NonNull TextView tvMonthTitle,
            @NonNull TextView tvTips,
            @NonNull TextView tvTips2
    ) {
        this.rootView = rootView;
        this.backButton = backButton;
        this.btnContinue = btnContinue;
        this.calendarView = calendarView;
        this.imageLeft = imageLeft;
        this.imageRight = imageRight;
        this.layoutMonthNav = layoutMonthNav;
        this.lineDays = lineDays;
        this.relToolbar = relToolbar;
        this.tvMonthTitle = tvMonthTitle;
        this.tvTips = tvTips;
        this.tvTips2 = tvTips2;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    /**
     * Convenience overload with no parent and no attaching, so the returned root is left for the
     * caller to add to a window or hierarchy.
     */
    @NonNull
    public static ActivityMenstrualPeriodStartBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityMenstrualPeriodStartBinding inflate(
            @NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent,
            boolean attachToParent
    ) {
        // Inflation never attaches here, even when attachToParent is true. parent only supplies
        // layout params, and the explicit addView that follows requires a non-null parent in that
        // case.
        View root = inflater.inflate(AppResources.layout.activity_menstrual_period_start, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityMenstrualPeriodStartBinding bind(@NonNull View rootView) {
        // The body of this method is generated in a way you would not otherwise write.
        // This is done to optimize the compiled bytecode for size and performance.
        int id;
        // Each step sets id before looking it up, so breaking out leaves id on the first missing
        // view, checked in field order. Success returns from inside the block and never reaches
        // the throw below.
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

            // findChildViewById returns a generic type, so a view under this id that is not a
            // CalendarView would fail with ClassCastException at this assignment rather than at
            // the null check.
            id = AppResources.id.calendarView;
            CalendarView calendarView = ViewBindings.findChildViewById(rootView, id);
            if (calendarView == null) {
                break missingId;
            }

            id = AppResources.id.image_left;
            ImageView imageLeft = ViewBindings.findChildViewById(rootView, id);
            if (imageLeft == null) {
                break missingId;
            }

            id = AppResources.id.image_right;
            ImageView imageRight = ViewBindings.findChildViewById(rootView, id);
            if (imageRight == null) {
                break missingId;
            }

            id = AppResources.id.layout_month_nav;
            RelativeLayout layoutMonthNav = ViewBindings.findChildViewById(rootView, id);
            if (layoutMonthNav == null) {
                break missingId;
            }

            id = AppResources.id.line_days;
            LinearLayout lineDays = ViewBindings.findChildViewById(rootView, id);
            if (lineDays == null) {
                break missingId;
            }

            id = AppResources.id.rel_toolbar;
            ConstraintLayout relToolbar = ViewBindings.findChildViewById(rootView, id);
            if (relToolbar == null) {
                break missingId;
            }

            id = AppResources.id.tv_month_title;
            TextView tvMonthTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvMonthTitle == null) {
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

            // Arguments are passed by position and several share a type (three ImageViews and
            // three TextViews), so a swapped pair would still compile but bind the wrong views to
            // fields.
            return new ActivityMenstrualPeriodStartBinding((ConstraintLayout) rootView, backButton,
                    btnContinue, calendarView, imageLeft, imageRight, layoutMonthNav, lineDays,
                    relToolbar, tvMonthTitle, tvTips, tvTips2);
        }
        // The message carries the full resource name, for example package:id/calendarView, rather
        // than the raw integer id.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
