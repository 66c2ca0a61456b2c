/*
 * Wraps the activity_enter_information layout in an object with twenty typed view references plus
 * a RelativeLayout root. inflate creates the tree, then calls bind. bind looks up every id, stops
 * at the first one that is absent, and otherwise passes all the views to the private constructor
 * in one fixed positional order. bind also works on a view tree inflated elsewhere from the same
 * layout. No state lives here beyond the final references.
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

import com.calveza.wearsense.app.R;
import com.calveza.wearsense.app.ui.widget.CustomLabelEditText;

public final class ActivityEnterInformationBinding implements ViewBinding {
    @NonNull
    public final Button btnComplete;
    /**
     * The field's type is the app's own widget class. The view under et_nick_name must be that
     * class, or a subclass, for bind to succeed.
     */
    @NonNull
    public final CustomLabelEditText etNickName;
    @NonNull
    public final ImageView imageBack;
    @NonNull
    public final ImageView imageEnterBirth;
    @NonNull
    public final ImageView imageEnterGender;
    @NonNull
    public final ImageView imageEnterHeight;
    @NonNull
    public final ImageView imageEnterWeight;
    @NonNull
    public final LinearLayout lineSettingsRelated;
    /**
     * Returned by getRoot. bind casts the incoming view to RelativeLayout, so the layout's top
     * element must be one.
     */
    @NonNull
    private final RelativeLayout rootView;
    /**
     * relBirth, relGender, relHeight, relNickName and relWeight are all RelativeLayouts. Only
     * their ids tell them apart.
     */
    @NonNull
    public final RelativeLayout relBirth;
    @NonNull
    public final RelativeLayout relGender;
    @NonNull
    public final RelativeLayout relHeight;
    @NonNull
    public final RelativeLayout relNickName;
    @NonNull
    public final ConstraintLayout relToolbar;
    @NonNull
    public final RelativeLayout relWeight;
    @NonNull
    public final TextView textEnterInformation;
    @NonNull
    public final TextView textEnterInformationTips;
    /**
     * The four tv fields are TextViews bound to tv_birth, tv_gender, tv_Height and tv_Weight. The
     * last two ids use a capital letter, and that case must match the layout exactly.
     */
    @NonNull
    public final TextView tvBirth;
    @NonNull
    public final TextView tvGender;
    @NonNull
    public final TextView tvHeight;
    @NonNull
    public final TextView tvWeight;

    /**
     * Several parameters share a type: five RelativeLayouts, five ImageViews and six TextViews.
     * Swapping two same-typed arguments in bind's call would still compile but store the wrong
     * view in a field.
     */
    private ActivityEnterInformationBinding(@NonNull RelativeLayout rootView,
            @NonNull Button btnComplete, @NonNull CustomLabelEditText etNickName,
            @NonNull ImageView imageBack, @NonNull ImageView imageEnterBirth,
            @NonNull ImageView imageEnterGender, @NonNull ImageView imageEnterHeight,
            @NonNull ImageView imageEnterWeight, @NonNull LinearLayout lineSettingsRelated,
            @NonNull RelativeLayout relBirth, @NonNull RelativeLayout relGender,
            @NonNull RelativeLayout relHeight, @NonNull RelativeLayout relNickName,
            @NonNull ConstraintLayout relToolbar, @NonNull RelativeLayout relWeight,
            @NonNull TextView textEnterInformation, @NonNull TextView textEnterInformationTips,
            @NonNull TextView tvBirth, @NonNull TextView tvGender, @NonNull TextView tvHeight,
            @NonNull TextView tvWeight) {
        this.rootView = rootView;
        this.btnComplete = btnComplete;
        this.etNickName = etNickName;
        this.imageBack = imageBack;
        this.imageEnterBirth = imageEnterBirth;
        this.imageEnterGender = imageEnterGender;
        this.imageEnterHeight = imageEnterHeight;
        this.imageEnterWeight = imageEnterWeight;
        this.lineSettingsRelated = lineSettingsRelated;
        this.relBirth = relBirth;
        this.relGender = relGender;
        this.relHeight = relHeight;
        this.relNickName = relNickName;
        this.relToolbar = relToolbar;
        this.relWeight = relWeight;
        this.textEnterInformation = textEnterInformation;
        this.textEnterInformationTips = textEnterInformationTips;
        this.tvBirth = tvBirth;
        this.tvGender = tvGender;
        this.tvHeight = tvHeight;
        this.tvWeight = tvWeight;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        // Gives back the exact view passed to bind.
        return rootView;
    }

    @NonNull
    public static ActivityEnterInformationBinding inflate(@NonNull LayoutInflater inflater) {
        // Passes a null parent, so the result comes back detached and without container layout
        // params.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityEnterInformationBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent is given only for layout params. attachToRoot is false, so the inflater never
        // adds the view itself.
        View root = inflater.inflate(R.layout.activity_enter_information, parent, false);
        // A true flag with a null parent fails at addView. Callers that attach must supply a
        // container.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityEnterInformationBinding bind(@NonNull View rootView) {
        // Looks up each required view in turn; the first missing one is reported by its resource name.
        int id;
        // The label lets any failed lookup jump straight to the throw. The id variable then holds
        // the resource id of that failed lookup.
        missingId: {
            id = R.id.btn_Complete;
            Button btnComplete = ViewBindings.findChildViewById(rootView, id);
            if (btnComplete == null) {
                break missingId;
            }

            id = R.id.et_nick_name;
            // The generic lookup is cast to the local's declared type at this assignment. A view
            // of another class under et_nick_name throws ClassCastException here rather than the
            // missing-view exception.
            CustomLabelEditText etNickName = ViewBindings.findChildViewById(rootView, id);
            if (etNickName == null) {
                break missingId;
            }

            id = R.id.image_back;
            ImageView imageBack = ViewBindings.findChildViewById(rootView, id);
            if (imageBack == null) {
                break missingId;
            }

            id = R.id.image_enter_birth;
            ImageView imageEnterBirth = ViewBindings.findChildViewById(rootView, id);
            if (imageEnterBirth == null) {
                break missingId;
            }

            id = R.id.image_enter_gender;
            ImageView imageEnterGender = ViewBindings.findChildViewById(rootView, id);
            if (imageEnterGender == null) {
                break missingId;
            }

            // Lookups use the layout's exact-case ids, such as image_enter_Height. Renaming an id
            // in the layout removes the matching R.id constant, and this line stops compiling.
            id = R.id.image_enter_Height;
            ImageView imageEnterHeight = ViewBindings.findChildViewById(rootView, id);
            if (imageEnterHeight == null) {
                break missingId;
            }

            id = R.id.image_enter_Weight;
            ImageView imageEnterWeight = ViewBindings.findChildViewById(rootView, id);
            if (imageEnterWeight == null) {
                break missingId;
            }

            id = R.id.line_settings_related;
            LinearLayout lineSettingsRelated = ViewBindings.findChildViewById(rootView, id);
            if (lineSettingsRelated == null) {
                break missingId;
            }

            id = R.id.rel_birth;
            RelativeLayout relBirth = ViewBindings.findChildViewById(rootView, id);
            if (relBirth == null) {
                break missingId;
            }

            id = R.id.rel_gender;
            RelativeLayout relGender = ViewBindings.findChildViewById(rootView, id);
            if (relGender == null) {
                break missingId;
            }

            id = R.id.rel_height;
            RelativeLayout relHeight = ViewBindings.findChildViewById(rootView, id);
            if (relHeight == null) {
                break missingId;
            }

            id = R.id.rel_nick_name;
            RelativeLayout relNickName = ViewBindings.findChildViewById(rootView, id);
            if (relNickName == null) {
                break missingId;
            }

            id = R.id.rel_toolbar;
            ConstraintLayout relToolbar = ViewBindings.findChildViewById(rootView, id);
            if (relToolbar == null) {
                break missingId;
            }

            id = R.id.rel_weight;
            RelativeLayout relWeight = ViewBindings.findChildViewById(rootView, id);
            if (relWeight == null) {
                break missingId;
            }

            id = R.id.text_enter_information;
            TextView textEnterInformation = ViewBindings.findChildViewById(rootView, id);
            if (textEnterInformation == null) {
                break missingId;
            }

            id = R.id.text_enter_information_tips;
            TextView textEnterInformationTips = ViewBindings.findChildViewById(rootView, id);
            if (textEnterInformationTips == null) {
                break missingId;
            }

            id = R.id.tv_birth;
            TextView tvBirth = ViewBindings.findChildViewById(rootView, id);
            if (tvBirth == null) {
                break missingId;
            }

            id = R.id.tv_gender;
            TextView tvGender = ViewBindings.findChildViewById(rootView, id);
            if (tvGender == null) {
                break missingId;
            }

            id = R.id.tv_Height;
            TextView tvHeight = ViewBindings.findChildViewById(rootView, id);
            if (tvHeight == null) {
                break missingId;
            }

            id = R.id.tv_Weight;
            TextView tvWeight = ViewBindings.findChildViewById(rootView, id);
            if (tvWeight == null) {
                break missingId;
            }

            // This line runs only when all twenty lookups succeeded. The argument order mirrors
            // the constructor signature one to one.
            return new ActivityEnterInformationBinding((RelativeLayout) rootView, btnComplete,
                    etNickName, imageBack, imageEnterBirth, imageEnterGender, imageEnterHeight,
                    imageEnterWeight, lineSettingsRelated, relBirth, relGender, relHeight,
                    relNickName, relToolbar, relWeight, textEnterInformation,
                    textEnterInformationTips, tvBirth, tvGender, tvHeight, tvWeight);
        }
        // Only the first missing id is reported. If both rel_birth and tv_Weight are absent,
        // rel_birth is checked earlier, so its name is the one resolved here.
        String missingId = rootView.getResources().getResourceName(id);
        // The resolved name is appended to a fixed prefix in the exception message. No partially
        // filled binding is ever returned.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
