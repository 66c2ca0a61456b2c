/*
 * Binds the profile screen layout: a RelativeLayout root and twenty-four children made up of
 * images, row containers, text views and one plain View. Inflation and binding are split so a tree
 * can be bound whether it was inflated here or elsewhere; both inflate overloads end in bind. bind
 * looks the children up one by one and keeps the current id in a local so the first absent view
 * can be named in a NullPointerException. It constructs the binding only after every lookup has
 * succeeded, and the result exposes each view as a public final field and the root through
 * getRoot.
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

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.calveza.wearsense.app.AppResources;

public final class FragmentProfileBinding implements ViewBinding {
/**
 * Kept private and returned by getRoot, typed as RelativeLayout so callers need no cast.
 */
@NonNull
private final RelativeLayout rootView;

@NonNull
public final ImageView avatar;

@NonNull
public final ImageView backgroundImage;

@NonNull
public final ImageView imageAbout;

@NonNull
public final ImageView imageAppearanceSetting;

@NonNull
public final ImageView imageFeedback;

@NonNull
public final ImageView imageHealthSetting;

@NonNull
public final ImageView imageIconGoal;

@NonNull
public final ImageView imageIconUnit;

@NonNull
public final ImageView ivMessage;

@NonNull
public final LinearLayout lineMoreSettings;

@NonNull
public final LinearLayout lineSettingsRelated;

@NonNull
public final LinearLayout llPersonalProfile;

@NonNull
public final RelativeLayout relAbout;

@NonNull
public final RelativeLayout relAppearance;

@NonNull
public final RelativeLayout relFeedback;

@NonNull
public final RelativeLayout relGoalSetting;

@NonNull
public final RelativeLayout relHealthConnect;

@NonNull
public final RelativeLayout relPersonalProfile;

@NonNull
public final RelativeLayout relProfilePicture;

@NonNull
public final RelativeLayout relUnitSettings;

@NonNull
public final TextView tvMore;

@NonNull
public final TextView tvNickName;

@NonNull
public final TextView tvSettingsRelated;

/**
 * Declared as a plain View, so the view_status lookup accepts a view of any class and can fail
 * only on absence, never on type.
 */
@NonNull
public final View viewStatus;

/**
 * Takes the root first and then the twenty-four children in field order; only bind calls it, once
 * all of them are non-null.
 */
private FragmentProfileBinding(@NonNull RelativeLayout rootView, @NonNull ImageView avatar,
                @NonNull ImageView backgroundImage, @NonNull ImageView imageAbout,
                @NonNull ImageView imageAppearanceSetting, @NonNull ImageView imageFeedback,
                @NonNull ImageView imageHealthSetting, @NonNull ImageView imageIconGoal,
                @NonNull ImageView imageIconUnit, @NonNull ImageView ivMessage,
                @NonNull LinearLayout lineMoreSettings, @NonNull LinearLayout lineSettingsRelated,
                @NonNull LinearLayout llPersonalProfile, @NonNull RelativeLayout relAbout,
                @NonNull RelativeLayout relAppearance, @NonNull RelativeLayout relFeedback,
                @NonNull RelativeLayout relGoalSetting, @NonNull RelativeLayout relHealthConnect,
                @NonNull RelativeLayout relPersonalProfile,
                @NonNull RelativeLayout relProfilePicture, @NonNull RelativeLayout relUnitSettings,
                @NonNull TextView tvMore, @NonNull TextView tvNickName,
                @NonNull TextView tvSettingsRelated, @NonNull View viewStatus) {
    this.rootView = rootView;
    this.avatar = avatar;
    this.backgroundImage = backgroundImage;
    this.imageAbout = imageAbout;
    this.imageAppearanceSetting = imageAppearanceSetting;
    this.imageFeedback = imageFeedback;
    this.imageHealthSetting = imageHealthSetting;
    this.imageIconGoal = imageIconGoal;
    this.imageIconUnit = imageIconUnit;
    this.ivMessage = ivMessage;
    this.lineMoreSettings = lineMoreSettings;
    this.lineSettingsRelated = lineSettingsRelated;
    this.llPersonalProfile = llPersonalProfile;
    this.relAbout = relAbout;
    this.relAppearance = relAppearance;
    this.relFeedback = relFeedback;
    this.relGoalSetting = relGoalSetting;
    this.relHealthConnect = relHealthConnect;
    this.relPersonalProfile = relPersonalProfile;
    this.relProfilePicture = relProfilePicture;
    this.relUnitSettings = relUnitSettings;
    this.tvMore = tvMore;
    this.tvNickName = tvNickName;
    this.tvSettingsRelated = tvSettingsRelated;
    this.viewStatus = viewStatus;
}

/**
 * Returns the same view that was passed to bind, which is the tree's top-level view.
 */
@Override
@NonNull
public RelativeLayout getRoot() {
    return rootView;
}

@NonNull
public static FragmentProfileBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent and no attaching, so the root gets no layout params from a parent.
    return inflate(inflater, null, false);
}

@NonNull
public static FragmentProfileBinding inflate(@NonNull LayoutInflater inflater,
                                             @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is not passed to the inflater; the false here means the root comes back
    // detached, and the parent, when given, only supplies its layout params.
    View root = inflater.inflate(AppResources.layout.fragment_profile, parent, false);
    // The manual attach runs before bind; a true flag with a null parent fails with
    // NullPointerException at addView.
    if (attachToParent) {
        parent.addView(root);
    }
    return bind(root);
}

@NonNull
public static FragmentProfileBinding bind(@NonNull View rootView) {
    // Declared outside the labeled block so the code after it can still read the id of the lookup
    // that failed.
    int id;
    // The twenty-four lookups run in field order and each break leaves the block at once, so no
    // later view is searched for after one is missing.
    missingId: {
        id = AppResources.id.avatar;
        // The type parameter of findChildViewById is inferred from this variable, so a view found
        // under this id that is not an ImageView throws ClassCastException instead of breaking
        // out.
        ImageView avatar = ViewBindings.findChildViewById(rootView, id);
        if (avatar == null) {
            break missingId;
        }

        id = AppResources.id.backgroundImage;
        ImageView backgroundImage = ViewBindings.findChildViewById(rootView, id);
        if (backgroundImage == null) {
            break missingId;
        }

        id = AppResources.id.image_about;
        ImageView imageAbout = ViewBindings.findChildViewById(rootView, id);
        if (imageAbout == null) {
            break missingId;
        }

        id = AppResources.id.image_appearance_setting;
        ImageView imageAppearanceSetting = ViewBindings.findChildViewById(rootView, id);
        if (imageAppearanceSetting == null) {
            break missingId;
        }

        id = AppResources.id.image_feedback;
        ImageView imageFeedback = ViewBindings.findChildViewById(rootView, id);
        if (imageFeedback == null) {
            break missingId;
        }

        id = AppResources.id.image_health_setting;
        ImageView imageHealthSetting = ViewBindings.findChildViewById(rootView, id);
        if (imageHealthSetting == null) {
            break missingId;
        }

        id = AppResources.id.image_icon_goal;
        ImageView imageIconGoal = ViewBindings.findChildViewById(rootView, id);
        if (imageIconGoal == null) {
            break missingId;
        }

        id = AppResources.id.image_icon_unit;
        ImageView imageIconUnit = ViewBindings.findChildViewById(rootView, id);
        if (imageIconUnit == null) {
            break missingId;
        }

        id = AppResources.id.iv_message;
        ImageView ivMessage = ViewBindings.findChildViewById(rootView, id);
        if (ivMessage == null) {
            break missingId;
        }

        id = AppResources.id.line_more_settings;
        // These three containers are typed LinearLayout while the eight rel_ lookups below are
        // RelativeLayout; changing a container's class in the layout means changing its type here,
        // in its field and in the constructor, or the assignment throws ClassCastException.
        LinearLayout lineMoreSettings = ViewBindings.findChildViewById(rootView, id);
        if (lineMoreSettings == null) {
            break missingId;
        }

        id = AppResources.id.line_settings_related;
        LinearLayout lineSettingsRelated = ViewBindings.findChildViewById(rootView, id);
        if (lineSettingsRelated == null) {
            break missingId;
        }

        id = AppResources.id.ll_personal_profile;
        LinearLayout llPersonalProfile = ViewBindings.findChildViewById(rootView, id);
        if (llPersonalProfile == null) {
            break missingId;
        }

        id = AppResources.id.rel_about;
        RelativeLayout relAbout = ViewBindings.findChildViewById(rootView, id);
        if (relAbout == null) {
            break missingId;
        }

        id = AppResources.id.rel_appearance;
        RelativeLayout relAppearance = ViewBindings.findChildViewById(rootView, id);
        if (relAppearance == null) {
            break missingId;
        }

        id = AppResources.id.rel_feedback;
        RelativeLayout relFeedback = ViewBindings.findChildViewById(rootView, id);
        if (relFeedback == null) {
            break missingId;
        }

        id = AppResources.id.rel_goal_setting;
        RelativeLayout relGoalSetting = ViewBindings.findChildViewById(rootView, id);
        if (relGoalSetting == null) {
            break missingId;
        }

        id = AppResources.id.rel_health_connect;
        RelativeLayout relHealthConnect = ViewBindings.findChildViewById(rootView, id);
        if (relHealthConnect == null) {
            break missingId;
        }

        id = AppResources.id.rel_personal_profile;
        RelativeLayout relPersonalProfile = ViewBindings.findChildViewById(rootView, id);
        if (relPersonalProfile == null) {
            break missingId;
        }

        id = AppResources.id.rel_profile_picture;
        RelativeLayout relProfilePicture = ViewBindings.findChildViewById(rootView, id);
        if (relProfilePicture == null) {
            break missingId;
        }

        id = AppResources.id.rel_unit_settings;
        RelativeLayout relUnitSettings = ViewBindings.findChildViewById(rootView, id);
        if (relUnitSettings == null) {
            break missingId;
        }

        id = AppResources.id.tv_more;
        TextView tvMore = ViewBindings.findChildViewById(rootView, id);
        if (tvMore == null) {
            break missingId;
        }

        id = AppResources.id.tv_nick_name;
        TextView tvNickName = ViewBindings.findChildViewById(rootView, id);
        if (tvNickName == null) {
            break missingId;
        }

        id = AppResources.id.tv_settings_related;
        TextView tvSettingsRelated = ViewBindings.findChildViewById(rootView, id);
        if (tvSettingsRelated == null) {
            break missingId;
        }

        id = AppResources.id.view_status;
        // Any view class matches here because the variable is a plain View.
        View viewStatus = ViewBindings.findChildViewById(rootView, id);
        if (viewStatus == null) {
            break missingId;
        }

        // Reached only with every child found; the cast needs a RelativeLayout root, or
        // ClassCastException is thrown.
        return new FragmentProfileBinding((RelativeLayout) rootView, avatar, backgroundImage,
                imageAbout, imageAppearanceSetting, imageFeedback, imageHealthSetting,
                imageIconGoal, imageIconUnit, ivMessage, lineMoreSettings, lineSettingsRelated,
                llPersonalProfile, relAbout, relAppearance, relFeedback, relGoalSetting,
                relHealthConnect, relPersonalProfile, relProfilePicture, relUnitSettings, tvMore,
                tvNickName, tvSettingsRelated, viewStatus);
    }
    // With id left at the failing lookup, getResourceName gives its full name; for example, if
    // avatar is present but backgroundImage is not, id holds backgroundImage's id and the message
    // names it. An id unknown to the resources makes getResourceName throw
    // Resources.NotFoundException instead.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
}
}
