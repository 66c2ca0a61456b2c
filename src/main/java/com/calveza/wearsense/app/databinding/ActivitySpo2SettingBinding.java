/*
 * Binds the activity_spo2_setting layout to typed fields, so callers reach its fifteen child views
 * without doing their own lookups. Callers either call inflate, which builds the layout and hands
 * its root to bind, or call bind directly on a view tree they already have. In both cases bind
 * looks up every child by ID in a fixed order and calls the private constructor only once all of
 * them are found. A finished instance therefore holds no null field, and it holds no state beyond
 * references to the views it was given.
 */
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
import androidx.core.widget.NestedScrollView;

import com.calveza.wearsense.app.AppResources;
import com.calveza.wearsense.app.ui.view.CustomSwitch;

public final class ActivitySpo2SettingBinding implements ViewBinding {
    /**
     * The root of the inflated tree, typed as NestedScrollView so callers of getRoot need no cast;
     * bind casts the view it receives to this type.
     */
    private final NestedScrollView rootView;

    public final CustomSwitch ContinuousCustomSwitch;

    public final ImageView backButton;

    public final RelativeLayout lineAllow;

    public final RelativeLayout lineHigh;

    public final LinearLayout lineNotification;

    public final LinearLayout lineReminder;

    public final CustomSwitch lowSpo2Switch;

    public final RelativeLayout relContinuous;

    public final RelativeLayout relLowValue;

    public final ConstraintLayout relToolbar;

    public final TextView settings;

    public final TextView spo2BottomSettingTips;

    public final TextView spo2BottomSettingTips2;

    public final TextView title;

    public final TextView tvContinuous;

    /**
     * Private, so bind is the only way to build an instance, and that is what guarantees every
     * field below refers to a view that was actually found.
     */
    private ActivitySpo2SettingBinding(NestedScrollView rootView,
            CustomSwitch ContinuousCustomSwitch, ImageView backButton,
            RelativeLayout lineAllow, RelativeLayout lineHigh,
            LinearLayout lineNotification, LinearLayout lineReminder,
            CustomSwitch lowSpo2Switch, RelativeLayout relContinuous,
            RelativeLayout relLowValue, ConstraintLayout relToolbar,
            TextView settings, TextView spo2BottomSettingTips,
            TextView spo2BottomSettingTips2, TextView title,
            TextView tvContinuous) {
        this.rootView = rootView;
        this.ContinuousCustomSwitch = ContinuousCustomSwitch;
        this.backButton = backButton;
        this.lineAllow = lineAllow;
        this.lineHigh = lineHigh;
        this.lineNotification = lineNotification;
        this.lineReminder = lineReminder;
        this.lowSpo2Switch = lowSpo2Switch;
        this.relContinuous = relContinuous;
        this.relLowValue = relLowValue;
        this.relToolbar = relToolbar;
        this.settings = settings;
        this.spo2BottomSettingTips = spo2BottomSettingTips;
        this.spo2BottomSettingTips2 = spo2BottomSettingTips2;
        this.title = title;
        this.tvContinuous = tvContinuous;
    }

    @Override
    public NestedScrollView getRoot() {
        return rootView;
    }

    public static ActivitySpo2SettingBinding inflate(LayoutInflater inflater) {
        // A detached inflation: with a null parent the inflater gives the layout's root no
        // parent-generated layout params, and nothing is added to any view group.
        return inflate(inflater, null, false);
    }

    public static ActivitySpo2SettingBinding inflate(LayoutInflater inflater,
            ViewGroup parent, boolean attachToParent) {
        // The inflater is always told not to attach, so it returns the layout's own root; with
        // true it would return parent, and bind would then search the wrong tree. Parent is still
        // passed so the root gets layout params that suit it.
        View root = inflater.inflate(AppResources.layout.activity_spo2_setting, parent, false);
        if (attachToParent) {
            // Attaching by hand keeps the caller's choice. Parent must be non-null here, since a
            // null parent with attachToParent true throws NullPointerException at this call.
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Expects a view whose descendants carry every ID looked up below; a missing child ends in an
     * exception, never in a partly filled binding.
     */
    public static ActivitySpo2SettingBinding bind(View rootView) {
        // Leaves the block at the first required child view that is missing.
        int id;
        missingId: {
            // Each lookup stores its ID in id before searching, so after a break that variable
            // still names the view that was not found; the order of the checks decides which ID is
            // reported when several are absent.
            id = AppResources.id.Continuous_custom_switch;
            CustomSwitch ContinuousCustomSwitch = ViewBindings.findChildViewById(rootView, id);
            if (ContinuousCustomSwitch == null) {
                break missingId;
            }

            id = AppResources.id.back_button;
            ImageView backButton = ViewBindings.findChildViewById(rootView, id);
            if (backButton == null) {
                break missingId;
            }

            id = AppResources.id.line_Allow;
            RelativeLayout lineAllow = ViewBindings.findChildViewById(rootView, id);
            if (lineAllow == null) {
                break missingId;
            }

            id = AppResources.id.line_High;
            RelativeLayout lineHigh = ViewBindings.findChildViewById(rootView, id);
            if (lineHigh == null) {
                break missingId;
            }

            id = AppResources.id.line_notification;
            LinearLayout lineNotification = ViewBindings.findChildViewById(rootView, id);
            if (lineNotification == null) {
                break missingId;
            }

            id = AppResources.id.line_reminder;
            LinearLayout lineReminder = ViewBindings.findChildViewById(rootView, id);
            if (lineReminder == null) {
                break missingId;
            }

            id = AppResources.id.low_spo2_switch;
            CustomSwitch lowSpo2Switch = ViewBindings.findChildViewById(rootView, id);
            if (lowSpo2Switch == null) {
                break missingId;
            }

            id = AppResources.id.rel_Continuous;
            RelativeLayout relContinuous = ViewBindings.findChildViewById(rootView, id);
            if (relContinuous == null) {
                break missingId;
            }

            id = AppResources.id.rel_low_value;
            RelativeLayout relLowValue = ViewBindings.findChildViewById(rootView, id);
            if (relLowValue == null) {
                break missingId;
            }

            id = AppResources.id.rel_toolbar;
            ConstraintLayout relToolbar = ViewBindings.findChildViewById(rootView, id);
            if (relToolbar == null) {
                break missingId;
            }

            id = AppResources.id.settings;
            TextView settings = ViewBindings.findChildViewById(rootView, id);
            if (settings == null) {
                break missingId;
            }

            id = AppResources.id.spo2_bottom_setting_tips;
            TextView spo2BottomSettingTips = ViewBindings.findChildViewById(rootView, id);
            if (spo2BottomSettingTips == null) {
                break missingId;
            }

            id = AppResources.id.spo2_bottom_setting_tips2;
            TextView spo2BottomSettingTips2 = ViewBindings.findChildViewById(rootView, id);
            if (spo2BottomSettingTips2 == null) {
                break missingId;
            }

            id = AppResources.id.title;
            TextView title = ViewBindings.findChildViewById(rootView, id);
            if (title == null) {
                break missingId;
            }

            id = AppResources.id.tv_Continuous;
            TextView tvContinuous = ViewBindings.findChildViewById(rootView, id);
            if (tvContinuous == null) {
                break missingId;
            }

            // Reached only when all fifteen lookups succeeded; the cast still throws
            // ClassCastException if the given root is not a NestedScrollView.
            return new ActivitySpo2SettingBinding((NestedScrollView) rootView, ContinuousCustomSwitch,
                    backButton, lineAllow, lineHigh, lineNotification, lineReminder, lowSpo2Switch,
                    relContinuous, relLowValue, relToolbar, settings, spo2BottomSettingTips,
                    spo2BottomSettingTips2, title, tvContinuous);
        }
        // getResourceName turns the numeric ID into its full package:type/entry name, so the
        // message shows the ID as written in the layout rather than a number; a tree without
        // back_button, for example, yields a message ending in that entry's name.
        String missingId = rootView.getResources().getResourceName(id);
        // Thrown as an unchecked exception, so binding the wrong view fails at once instead of
        // later on a null field.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
