package com.calveza.wearsense.app.databinding;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.calveza.wearsense.app.R;

/**
 * View holder for R.layout.activity_health_warning_records. The empty-state views
 * (layoutNoRecords, imageNoClock, textNoClock, textNoClockTips) and the list are all required.
 * Removing either set from the layout makes bind throw, even on screens that only ever show one of
 * them.
 */
public final class ActivityHealthWarningRecordsBinding implements ViewBinding {
    private final RelativeLayout rootView;

    public final ImageView backButton;

    public final LinearLayout bottomContainer;

    public final ImageView imageNoClock;

    public final LinearLayout layoutNoRecords;

    public final RecyclerView recyclerViewWarnings;

    public final ConstraintLayout relToolbar;

    public final TextView textNoClock;

    public final TextView textNoClockTips;

    public final TextView title;

    public final RelativeLayout titleBar;

    private ActivityHealthWarningRecordsBinding(RelativeLayout rootView, ImageView backButton,
            LinearLayout bottomContainer, ImageView imageNoClock, LinearLayout layoutNoRecords,
            RecyclerView recyclerViewWarnings, ConstraintLayout relToolbar, TextView textNoClock,
            TextView textNoClockTips, TextView title, RelativeLayout titleBar) {
        this.rootView = rootView;
        this.backButton = backButton;
        this.bottomContainer = bottomContainer;
        this.imageNoClock = imageNoClock;
        this.layoutNoRecords = layoutNoRecords;
        this.recyclerViewWarnings = recyclerViewWarnings;
        this.relToolbar = relToolbar;
        this.textNoClock = textNoClock;
        this.textNoClockTips = textNoClockTips;
        this.title = title;
        this.titleBar = titleBar;
    }

    @Override
    public RelativeLayout getRoot() {
        return rootView;
    }

    public static ActivityHealthWarningRecordsBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * Inflation never attaches by itself. The root is added to parent only when attachToParent is
     * true, and a null parent then throws NullPointerException.
     */
    public static ActivityHealthWarningRecordsBinding inflate(LayoutInflater inflater, ViewGroup parent,
            boolean attachToParent) {
        View root = inflater.inflate(R.layout.activity_health_warning_records, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Only the first missing id, in the order below, reaches the exception message. A wrong view
     * type under a present id throws ClassCastException instead.
     */
    public static ActivityHealthWarningRecordsBinding bind(View rootView) {
        // Breaks out with the id of the first missing view.
        int id;
        missingId: {
            id = R.id.back_button;
            ImageView backButton = (ImageView) ViewBindings.findChildViewById(rootView, id);
            if (backButton == null) {
                break missingId;
            }

            id = R.id.bottom_container;
            LinearLayout bottomContainer = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
            if (bottomContainer == null) {
                break missingId;
            }

            id = R.id.image_no_clock;
            ImageView imageNoClock = (ImageView) ViewBindings.findChildViewById(rootView, id);
            if (imageNoClock == null) {
                break missingId;
            }

            id = R.id.layout_no_records;
            LinearLayout layoutNoRecords = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
            if (layoutNoRecords == null) {
                break missingId;
            }

            // The cast is to the androidx RecyclerView. A layout that declares a different list
            // class under this id fails here.
            id = R.id.recycler_view_warnings;
            RecyclerView recyclerViewWarnings = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
            if (recyclerViewWarnings == null) {
                break missingId;
            }

            id = R.id.rel_toolbar;
            ConstraintLayout relToolbar = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
            if (relToolbar == null) {
                break missingId;
            }

            id = R.id.text_no_clock;
            TextView textNoClock = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (textNoClock == null) {
                break missingId;
            }

            id = R.id.text_no_clock_tips;
            TextView textNoClockTips = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (textNoClockTips == null) {
                break missingId;
            }

            id = R.id.title;
            TextView title = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (title == null) {
                break missingId;
            }

            // titleBar and relToolbar are separate required views. Both ids must stay in the
            // layout.
            id = R.id.title_bar;
            RelativeLayout titleBar = (RelativeLayout) ViewBindings.findChildViewById(rootView, id);
            if (titleBar == null) {
                break missingId;
            }

            // Parameters are positional and several share a type, so the argument order must
            // follow the constructor exactly or views land in the wrong fields silently.
            return new ActivityHealthWarningRecordsBinding((RelativeLayout) rootView, backButton,
                    bottomContainer, imageNoClock, layoutNoRecords, recyclerViewWarnings, relToolbar,
                    textNoClock, textNoClockTips, title, titleBar);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
