/*
 * Binds the activity_spo2_warning_setting layout, whose root is a LinearLayout, to thirteen typed
 * child-view fields. The inflate overloads build the layout and pass its root to bind, and bind
 * can also be called on a tree built elsewhere. bind checks each required child in turn and
 * creates the binding through the private constructor only after every one is present, so the
 * public fields are never null.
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

import com.calveza.wearsense.app.AppResources;
import com.calveza.wearsense.app.ui.view.CustomSwitch;

public final class ActivitySpo2WarningSettingBinding implements ViewBinding {
    /**
     * Returned by getRoot as a LinearLayout; bind casts the incoming root view to this type.
     */
    private final LinearLayout rootView;

    public final ImageView backButton;

    public final ImageView imageEnterRate;

    public final RelativeLayout lineLow;

    public final LinearLayout lineReminder2;

    public final CustomSwitch lowCustomSwitch;

    public final RelativeLayout relLimitLowValue;

    public final ConstraintLayout relToolbar;

    public final RelativeLayout relWarningRecord;

    public final TextView settings;

    public final TextView textLimitLow;

    public final TextView textLimitLowValue;

    public final TextView textWarningRecord;

    public final TextView title;

    /**
     * Private, so only bind creates instances, and it does so only after all lookups have
     * succeeded.
     */
    private ActivitySpo2WarningSettingBinding(LinearLayout rootView,
            ImageView backButton, ImageView imageEnterRate,
            RelativeLayout lineLow, LinearLayout lineReminder2,
            CustomSwitch lowCustomSwitch, RelativeLayout relLimitLowValue,
            ConstraintLayout relToolbar, RelativeLayout relWarningRecord,
            TextView settings, TextView textLimitLow,
            TextView textLimitLowValue, TextView textWarningRecord,
            TextView title) {
        this.rootView = rootView;
        this.backButton = backButton;
        this.imageEnterRate = imageEnterRate;
        this.lineLow = lineLow;
        this.lineReminder2 = lineReminder2;
        this.lowCustomSwitch = lowCustomSwitch;
        this.relLimitLowValue = relLimitLowValue;
        this.relToolbar = relToolbar;
        this.relWarningRecord = relWarningRecord;
        this.settings = settings;
        this.textLimitLow = textLimitLow;
        this.textLimitLowValue = textLimitLowValue;
        this.textWarningRecord = textWarningRecord;
        this.title = title;
    }

    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    public static ActivitySpo2WarningSettingBinding inflate(LayoutInflater inflater) {
        // Inflates with no parent and no attachment, leaving it to the caller to place the
        // returned root.
        return inflate(inflater, null, false);
    }

    public static ActivitySpo2WarningSettingBinding inflate(LayoutInflater inflater,
            ViewGroup parent, boolean attachToParent) {
        // The false flag makes the inflater return the layout root itself, which bind needs;
        // passing parent only supplies matching layout params.
        View root = inflater.inflate(AppResources.layout.activity_spo2_warning_setting, parent, false);
        if (attachToParent) {
            // A null parent combined with attachToParent true throws NullPointerException at this
            // call.
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Works on any view whose descendants hold all thirteen IDs below, whether it came from
     * inflate or elsewhere.
     */
    public static ActivitySpo2WarningSettingBinding bind(View rootView) {
        // Leaves the block at the first required child view that is missing.
        int id;
        missingId: {
            // id is assigned before each search so it still holds the failing ID when control
            // breaks out; the first ID missing in this sequence is the one reported.
            id = AppResources.id.back_button;
            ImageView backButton = ViewBindings.findChildViewById(rootView, id);
            if (backButton == null) {
                break missingId;
            }

            id = AppResources.id.image_enter_rate;
            ImageView imageEnterRate = ViewBindings.findChildViewById(rootView, id);
            if (imageEnterRate == null) {
                break missingId;
            }

            id = AppResources.id.line_Low;
            RelativeLayout lineLow = ViewBindings.findChildViewById(rootView, id);
            if (lineLow == null) {
                break missingId;
            }

            id = AppResources.id.line_reminder2;
            LinearLayout lineReminder2 = ViewBindings.findChildViewById(rootView, id);
            if (lineReminder2 == null) {
                break missingId;
            }

            id = AppResources.id.low_custom_switch;
            CustomSwitch lowCustomSwitch = ViewBindings.findChildViewById(rootView, id);
            if (lowCustomSwitch == null) {
                break missingId;
            }

            id = AppResources.id.rel_limit_low_value;
            RelativeLayout relLimitLowValue = ViewBindings.findChildViewById(rootView, id);
            if (relLimitLowValue == null) {
                break missingId;
            }

            id = AppResources.id.rel_toolbar;
            ConstraintLayout relToolbar = ViewBindings.findChildViewById(rootView, id);
            if (relToolbar == null) {
                break missingId;
            }

            id = AppResources.id.rel_warning_record;
            RelativeLayout relWarningRecord = ViewBindings.findChildViewById(rootView, id);
            if (relWarningRecord == null) {
                break missingId;
            }

            id = AppResources.id.settings;
            TextView settings = ViewBindings.findChildViewById(rootView, id);
            if (settings == null) {
                break missingId;
            }

            id = AppResources.id.text_limit_low;
            TextView textLimitLow = ViewBindings.findChildViewById(rootView, id);
            if (textLimitLow == null) {
                break missingId;
            }

            id = AppResources.id.text_limit_low_value;
            TextView textLimitLowValue = ViewBindings.findChildViewById(rootView, id);
            if (textLimitLowValue == null) {
                break missingId;
            }

            id = AppResources.id.text_warning_record;
            TextView textWarningRecord = ViewBindings.findChildViewById(rootView, id);
            if (textWarningRecord == null) {
                break missingId;
            }

            id = AppResources.id.title;
            TextView title = ViewBindings.findChildViewById(rootView, id);
            if (title == null) {
                break missingId;
            }

            // Only reached when no lookup failed; a root that is not a LinearLayout fails here
            // with ClassCastException.
            return new ActivitySpo2WarningSettingBinding((LinearLayout) rootView, backButton,
                    imageEnterRate, lineLow, lineReminder2, lowCustomSwitch, relLimitLowValue,
                    relToolbar, relWarningRecord, settings, textLimitLow, textLimitLowValue,
                    textWarningRecord, title);
        }
        // The numeric ID becomes its full resource name, package:type/entry, so the message
        // identifies the layout entry by name.
        String missingId = rootView.getResources().getResourceName(id);
        // An unchecked NullPointerException, so a mismatched layout is reported as soon as binding
        // is attempted.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
