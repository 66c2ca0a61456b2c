/*
 * Holds typed references to the views of the menstrual settings layout, whose root is a
 * RelativeLayout rather than a ConstraintLayout. Each inflate overload inflates the layout and
 * hands the root to bind. bind looks up fifteen views by id one after another and constructs the
 * binding only if none of them is null. After construction the fields are final, and a missing
 * view stops bind with NullPointerException naming the first id not found.
 */
package com.calveza.wearsense.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.calveza.wearsense.app.AppResources;

/**
 * 经期系统设置
 * */
public final class ActivityMenstrualSettingBinding implements ViewBinding {
    /**
     * Typed as RelativeLayout and returned by getRoot. bind casts its argument to this type, so
     * binding a view whose root is some other class throws ClassCastException.
     */
    @NonNull
    private final RelativeLayout rootView;

    /**
     * Found through the fragment_heart_rate id. Like every field here it is required, so a layout
     * without it cannot be bound at all.
     */
    @NonNull
    public final LinearLayout fragmentHeartRate;

    @NonNull
    public final ImageView imageBack;

    @NonNull
    public final ImageView imageRight1;

    @NonNull
    public final ImageView imageRight2;

    @NonNull
    public final ImageView imageRight3;

    @NonNull
    public final RelativeLayout lineCycleLength;

    @NonNull
    public final LinearLayout lineNotification;

    @NonNull
    public final RelativeLayout relCycleRegularity;

    @NonNull
    public final RelativeLayout relPeriodDuration;

    @NonNull
    public final ConstraintLayout relToolbar;

    @NonNull
    public final TextView title;

    @NonNull
    public final TextView tvCycleLength;

    @NonNull
    public final TextView tvCycleTypes;

    @NonNull
    public final TextView tvPeriodLength;

    @NonNull
    public final TextView tvSave;

    /**
     * Only bind calls this, after null-checking every argument.
     */
    private ActivityMenstrualSettingBinding(
            @NonNull RelativeLayout rootView,
            @NonNull LinearLayout fragmentHeartRate,
            @NonNull ImageView imageBack,
            @NonNull ImageView imageRight1,
            @NonNull ImageView imageRight2,
            @NonNull ImageView imageRight3,
            @NonNull RelativeLayout lineCycleLength,
            @NonNull LinearLayout lineNotification,
            @NonNull RelativeLayout relCycleRegularity,
            @NonNull RelativeLayout relPeriodDuration,
            @NonNull ConstraintLayout relToolbar,
            @NonNull TextView title,
            @NonNull TextView tvCycleLength,
            @NonNull TextView tvCycleTypes,
            @NonNull TextView tvPeriodLength,
            @NonNull TextView tvSave
    ) {
        this.rootView = rootView;
        this.fragmentHeartRate = fragmentHeartRate;
        this.imageBack = imageBack;
        this.imageRight1 = imageRight1;
        this.imageRight2 = imageRight2;
        this.imageRight3 = imageRight3;
        this.lineCycleLength = lineCycleLength;
        this.lineNotification = lineNotification;
        this.relCycleRegularity = relCycleRegularity;
        this.relPeriodDuration = relPeriodDuration;
        this.relToolbar = relToolbar;
        this.title = title;
        this.tvCycleLength = tvCycleLength;
        this.tvCycleTypes = tvCycleTypes;
        this.tvPeriodLength = tvPeriodLength;
        this.tvSave = tvSave;
    }

    /**
     * Covariant override of the ViewBinding method, so callers get a RelativeLayout without
     * casting.
     */
    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    /**
     * Inflates without a parent and without attaching, so the caller decides where the returned
     * root goes.
     */
    @NonNull
    public static ActivityMenstrualSettingBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityMenstrualSettingBinding inflate(
            @NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent,
            boolean attachToParent
    ) {
        // attachToRoot is always false here so that the next step controls attaching. parent still
        // provides layout params, and it must be non-null when attachToParent is true because
        // addView is called on it.
        View root = inflater.inflate(AppResources.layout.activity_menstrual_setting, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityMenstrualSettingBinding bind(@NonNull View rootView) {
        // The body of this method is generated in a way you would not otherwise write.
        // This is done to optimize the compiled bytecode for size and performance.
        int id;
        // id is assigned before every lookup so that, after a break, it still names the view that
        // was missing. Views are checked in field order, so if several are absent only the first
        // is reported.
        missingId: {
            id = AppResources.id.fragment_heart_rate;
            LinearLayout fragmentHeartRate = ViewBindings.findChildViewById(rootView, id);
            if (fragmentHeartRate == null) {
                break missingId;
            }

            id = AppResources.id.image_back;
            ImageView imageBack = ViewBindings.findChildViewById(rootView, id);
            if (imageBack == null) {
                break missingId;
            }

            id = AppResources.id.image_right1;
            ImageView imageRight1 = ViewBindings.findChildViewById(rootView, id);
            if (imageRight1 == null) {
                break missingId;
            }

            id = AppResources.id.image_right2;
            ImageView imageRight2 = ViewBindings.findChildViewById(rootView, id);
            if (imageRight2 == null) {
                break missingId;
            }

            id = AppResources.id.image_right3;
            ImageView imageRight3 = ViewBindings.findChildViewById(rootView, id);
            if (imageRight3 == null) {
                break missingId;
            }

            // Here line_cycle_length must be a RelativeLayout. A view of another class under this
            // id fails at the assignment with ClassCastException instead of reaching the null
            // check.
            id = AppResources.id.line_cycle_length;
            RelativeLayout lineCycleLength = ViewBindings.findChildViewById(rootView, id);
            if (lineCycleLength == null) {
                break missingId;
            }

            id = AppResources.id.line_notification;
            LinearLayout lineNotification = ViewBindings.findChildViewById(rootView, id);
            if (lineNotification == null) {
                break missingId;
            }

            id = AppResources.id.rel_cycle_regularity;
            RelativeLayout relCycleRegularity = ViewBindings.findChildViewById(rootView, id);
            if (relCycleRegularity == null) {
                break missingId;
            }

            id = AppResources.id.rel_period_duration;
            RelativeLayout relPeriodDuration = ViewBindings.findChildViewById(rootView, id);
            if (relPeriodDuration == null) {
                break missingId;
            }

            id = AppResources.id.rel_toolbar;
            ConstraintLayout relToolbar = ViewBindings.findChildViewById(rootView, id);
            if (relToolbar == null) {
                break missingId;
            }

            id = AppResources.id.title;
            TextView title = ViewBindings.findChildViewById(rootView, id);
            if (title == null) {
                break missingId;
            }

            id = AppResources.id.tv_cycle_length;
            TextView tvCycleLength = ViewBindings.findChildViewById(rootView, id);
            if (tvCycleLength == null) {
                break missingId;
            }

            id = AppResources.id.tv_cycle_types;
            TextView tvCycleTypes = ViewBindings.findChildViewById(rootView, id);
            if (tvCycleTypes == null) {
                break missingId;
            }

            id = AppResources.id.tv_period_length;
            TextView tvPeriodLength = ViewBindings.findChildViewById(rootView, id);
            if (tvPeriodLength == null) {
                break missingId;
            }

            id = AppResources.id.tv_save;
            TextView tvSave = ViewBindings.findChildViewById(rootView, id);
            if (tvSave == null) {
                break missingId;
            }

            // Arguments follow the constructor's positional order exactly. Four are ImageViews,
            // five are TextViews and three are RelativeLayouts, so a reordering would compile yet
            // attach views to the wrong fields.
            return new ActivityMenstrualSettingBinding((RelativeLayout) rootView, fragmentHeartRate,
                    imageBack, imageRight1, imageRight2, imageRight3, lineCycleLength,
                    lineNotification, relCycleRegularity, relPeriodDuration, relToolbar, title,
                    tvCycleLength, tvCycleTypes, tvPeriodLength, tvSave);
        }
        // Converts the stored id to its resource name, for example package:id/tv_save, before
        // building the exception message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
