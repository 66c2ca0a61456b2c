/*
 * Binds the activity_start_activity layout, rooted at a LinearLayout, to thirteen typed fields:
 * four LinearLayout groups and nine TextViews. inflate builds the layout detached, optionally adds
 * it to a parent, and then hands the root to bind. bind resolves every child by ID in a fixed
 * order and either returns a complete binding through the private constructor or throws, naming
 * the first ID it could not find.
 */
package com.calveza.wearsense.app.databinding;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.calveza.wearsense.app.AppResources;

public final class ActivityStartActivityBinding implements ViewBinding {
    /**
     * The layout root, exposed through getRoot with its concrete LinearLayout type.
     */
    private final LinearLayout rootView;

    public final LinearLayout lineActivityData;

    public final LinearLayout lineBluetoothDisconnect;

    public final LinearLayout lineRealKcal;

    public final LinearLayout lineRealTimePace;

    public final TextView tvActivityName;

    public final TextView tvActivityType;

    public final TextView tvBluetoothDisconnect;

    public final TextView tvCalories;

    public final TextView tvDistance;

    public final TextView tvDuration;

    public final TextView tvHeartRate;

    public final TextView tvPace;

    public final TextView tvUnit;

    /**
     * Private, so instances exist only through bind, which passes no null child.
     */
    private ActivityStartActivityBinding(LinearLayout rootView,
            LinearLayout lineActivityData, LinearLayout lineBluetoothDisconnect,
            LinearLayout lineRealKcal, LinearLayout lineRealTimePace,
            TextView tvActivityName, TextView tvActivityType,
            TextView tvBluetoothDisconnect, TextView tvCalories,
            TextView tvDistance, TextView tvDuration, TextView tvHeartRate,
            TextView tvPace, TextView tvUnit) {
        this.rootView = rootView;
        this.lineActivityData = lineActivityData;
        this.lineBluetoothDisconnect = lineBluetoothDisconnect;
        this.lineRealKcal = lineRealKcal;
        this.lineRealTimePace = lineRealTimePace;
        this.tvActivityName = tvActivityName;
        this.tvActivityType = tvActivityType;
        this.tvBluetoothDisconnect = tvBluetoothDisconnect;
        this.tvCalories = tvCalories;
        this.tvDistance = tvDistance;
        this.tvDuration = tvDuration;
        this.tvHeartRate = tvHeartRate;
        this.tvPace = tvPace;
        this.tvUnit = tvUnit;
    }

    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    public static ActivityStartActivityBinding inflate(LayoutInflater inflater) {
        // Convenience form: no parent, not attached, so the caller decides where the root goes.
        return inflate(inflater, null, false);
    }

    public static ActivityStartActivityBinding inflate(LayoutInflater inflater,
            ViewGroup parent, boolean attachToParent) {
        // Passing false keeps the return value as the layout's own root; with true the inflater
        // would return parent, and the lookups below would run against the wrong view.
        View root = inflater.inflate(AppResources.layout.activity_start_activity, parent, false);
        if (attachToParent) {
            // The root is added to parent only after inflation. Parent must be non-null when
            // attachToParent is true, or this call throws NullPointerException.
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Requires every ID below to exist under rootView; no field is optional.
     */
    public static ActivityStartActivityBinding bind(View rootView) {
        // Leaves the block at the first required child view that is missing.
        int id;
        missingId: {
            // Storing each ID before its search leaves id naming the failed view after a break,
            // and the sequence here fixes which name is reported when more than one view is
            // absent.
            id = AppResources.id.line_activity_Data;
            LinearLayout lineActivityData = ViewBindings.findChildViewById(rootView, id);
            if (lineActivityData == null) {
                break missingId;
            }

            id = AppResources.id.line_bluetooth_disconnect;
            LinearLayout lineBluetoothDisconnect = ViewBindings.findChildViewById(rootView, id);
            if (lineBluetoothDisconnect == null) {
                break missingId;
            }

            id = AppResources.id.line_real_kcal;
            LinearLayout lineRealKcal = ViewBindings.findChildViewById(rootView, id);
            if (lineRealKcal == null) {
                break missingId;
            }

            id = AppResources.id.line_real_time_pace;
            LinearLayout lineRealTimePace = ViewBindings.findChildViewById(rootView, id);
            if (lineRealTimePace == null) {
                break missingId;
            }

            id = AppResources.id.tv_activity_name;
            TextView tvActivityName = ViewBindings.findChildViewById(rootView, id);
            if (tvActivityName == null) {
                break missingId;
            }

            id = AppResources.id.tv_activity_type;
            TextView tvActivityType = ViewBindings.findChildViewById(rootView, id);
            if (tvActivityType == null) {
                break missingId;
            }

            id = AppResources.id.tv_bluetooth_disconnect;
            TextView tvBluetoothDisconnect = ViewBindings.findChildViewById(rootView, id);
            if (tvBluetoothDisconnect == null) {
                break missingId;
            }

            id = AppResources.id.tv_calories;
            TextView tvCalories = ViewBindings.findChildViewById(rootView, id);
            if (tvCalories == null) {
                break missingId;
            }

            id = AppResources.id.tv_distance;
            TextView tvDistance = ViewBindings.findChildViewById(rootView, id);
            if (tvDistance == null) {
                break missingId;
            }

            id = AppResources.id.tv_duration;
            TextView tvDuration = ViewBindings.findChildViewById(rootView, id);
            if (tvDuration == null) {
                break missingId;
            }

            id = AppResources.id.tv_heart_rate;
            TextView tvHeartRate = ViewBindings.findChildViewById(rootView, id);
            if (tvHeartRate == null) {
                break missingId;
            }

            id = AppResources.id.tv_pace;
            TextView tvPace = ViewBindings.findChildViewById(rootView, id);
            if (tvPace == null) {
                break missingId;
            }

            id = AppResources.id.tv_unit;
            TextView tvUnit = ViewBindings.findChildViewById(rootView, id);
            if (tvUnit == null) {
                break missingId;
            }

            // Runs only after all thirteen lookups succeed; the cast throws ClassCastException if
            // the root is not a LinearLayout.
            return new ActivityStartActivityBinding((LinearLayout) rootView, lineActivityData,
                    lineBluetoothDisconnect, lineRealKcal, lineRealTimePace, tvActivityName,
                    tvActivityType, tvBluetoothDisconnect, tvCalories, tvDistance, tvDuration,
                    tvHeartRate, tvPace, tvUnit);
        }
        // Resolves the failing numeric ID to its package:type/entry name, so the message points at
        // the layout entry rather than a number.
        String missingId = rootView.getResources().getResourceName(id);
        // Thrown unchecked, so a layout that lacks, for example, tv_unit fails as soon as it is
        // bound instead of later on a null field.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
