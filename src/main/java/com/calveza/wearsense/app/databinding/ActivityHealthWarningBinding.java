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

import com.calveza.wearsense.app.R;

/**
 * View holder for R.layout.activity_health_warning with fifteen required children under a
 * RelativeLayout root. bind returns only when all fifteen are found, so every public field is
 * non-null.
 */
public final class ActivityHealthWarningBinding implements ViewBinding {
    private final RelativeLayout rootView;

    public final ImageView backButton;

    public final ImageView imageCareRemind;

    public final ImageView imageClock;

    public final ImageView imagePhone;

    public final ImageView imageWarning;

    public final LinearLayout layoutVibration;

    public final LinearLayout lineUseTools;

    public final RelativeLayout relHeartRate;

    public final RelativeLayout relSpo2;

    public final RelativeLayout relStress;

    public final RelativeLayout relTemperature;

    public final ConstraintLayout relToolbar;

    public final TextView textHealthTips;

    public final TextView textVibration;

    public final TextView title;

    private ActivityHealthWarningBinding(RelativeLayout rootView, ImageView backButton,
            ImageView imageCareRemind, ImageView imageClock, ImageView imagePhone, ImageView imageWarning,
            LinearLayout layoutVibration, LinearLayout lineUseTools, RelativeLayout relHeartRate,
            RelativeLayout relSpo2, RelativeLayout relStress, RelativeLayout relTemperature,
            ConstraintLayout relToolbar, TextView textHealthTips, TextView textVibration, TextView title) {
        this.rootView = rootView;
        this.backButton = backButton;
        this.imageCareRemind = imageCareRemind;
        this.imageClock = imageClock;
        this.imagePhone = imagePhone;
        this.imageWarning = imageWarning;
        this.layoutVibration = layoutVibration;
        this.lineUseTools = lineUseTools;
        this.relHeartRate = relHeartRate;
        this.relSpo2 = relSpo2;
        this.relStress = relStress;
        this.relTemperature = relTemperature;
        this.relToolbar = relToolbar;
        this.textHealthTips = textHealthTips;
        this.textVibration = textVibration;
        this.title = title;
    }

    @Override
    public RelativeLayout getRoot() {
        return rootView;
    }

    /**
     * No parent is passed, so the root's layout_* attributes are not resolved against one.
     */
    public static ActivityHealthWarningBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * The root is always inflated detached and then added by hand. parent must be non-null when
     * attachToParent is true.
     */
    public static ActivityHealthWarningBinding inflate(LayoutInflater inflater, ViewGroup parent,
            boolean attachToParent) {
        View root = inflater.inflate(R.layout.activity_health_warning, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Adding a view here takes four matching edits: a field, a constructor parameter, a lookup
     * block and a constructor argument. Removing any of these ids from the layout makes every bind
     * of this screen throw. The order of the blocks decides which id the message names when
     * several are missing.
     */
    public static ActivityHealthWarningBinding bind(View rootView) {
        // Breaks out with the id of the first missing view.
        int id;
        missingId: {
            id = R.id.back_button;
            ImageView backButton = (ImageView) ViewBindings.findChildViewById(rootView, id);
            if (backButton == null) {
                break missingId;
            }

            id = R.id.image_care_remind;
            ImageView imageCareRemind = (ImageView) ViewBindings.findChildViewById(rootView, id);
            if (imageCareRemind == null) {
                break missingId;
            }

            id = R.id.image_clock;
            ImageView imageClock = (ImageView) ViewBindings.findChildViewById(rootView, id);
            if (imageClock == null) {
                break missingId;
            }

            id = R.id.image_phone;
            ImageView imagePhone = (ImageView) ViewBindings.findChildViewById(rootView, id);
            if (imagePhone == null) {
                break missingId;
            }

            id = R.id.image_warning;
            ImageView imageWarning = (ImageView) ViewBindings.findChildViewById(rootView, id);
            if (imageWarning == null) {
                break missingId;
            }

            id = R.id.layout_vibration;
            LinearLayout layoutVibration = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
            if (layoutVibration == null) {
                break missingId;
            }

            id = R.id.line_use_tools;
            LinearLayout lineUseTools = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
            if (lineUseTools == null) {
                break missingId;
            }

            // The next four lookups all cast to RelativeLayout. A layout change to another
            // container type fails here with ClassCastException, not with the missing-view
            // message.
            id = R.id.rel_heart_rate;
            RelativeLayout relHeartRate = (RelativeLayout) ViewBindings.findChildViewById(rootView, id);
            if (relHeartRate == null) {
                break missingId;
            }

            id = R.id.rel_spo2;
            RelativeLayout relSpo2 = (RelativeLayout) ViewBindings.findChildViewById(rootView, id);
            if (relSpo2 == null) {
                break missingId;
            }

            id = R.id.rel_stress;
            RelativeLayout relStress = (RelativeLayout) ViewBindings.findChildViewById(rootView, id);
            if (relStress == null) {
                break missingId;
            }

            id = R.id.rel_temperature;
            RelativeLayout relTemperature = (RelativeLayout) ViewBindings.findChildViewById(rootView, id);
            if (relTemperature == null) {
                break missingId;
            }

            id = R.id.rel_toolbar;
            ConstraintLayout relToolbar = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
            if (relToolbar == null) {
                break missingId;
            }

            id = R.id.text_health_tips;
            TextView textHealthTips = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (textHealthTips == null) {
                break missingId;
            }

            id = R.id.text_vibration;
            TextView textVibration = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (textVibration == null) {
                break missingId;
            }

            id = R.id.title;
            TextView title = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (title == null) {
                break missingId;
            }

            // Arguments are positional, and several share a type: four ImageViews, four
            // RelativeLayouts and three TextViews. A swapped pair compiles and binds the wrong
            // views without any error.
            return new ActivityHealthWarningBinding((RelativeLayout) rootView, backButton,
                    imageCareRemind, imageClock, imagePhone, imageWarning, layoutVibration, lineUseTools,
                    relHeartRate, relSpo2, relStress, relTemperature, relToolbar, textHealthTips,
                    textVibration, title);
        }
        // Reached only through a break. id still holds the last id tried, which is the missing
        // one. Later ids are never checked.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
