/*
 * Wraps an inflated length-units layout in an object whose fields hold its root ScrollView and
 * nine child views, so callers reach them without repeated lookups. Either inflate overload builds
 * the view tree and hands it to bind, which is the one place that resolves and checks every child;
 * bind can also be called directly on a tree inflated elsewhere. Each field is final and set once
 * by the private constructor, which only bind calls.
 */
package com.calveza.wearsense.app.databinding;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.calveza.wearsense.app.AppResources;

public final class FragmentLengthUnitsBinding implements ViewBinding {
/**
 * Same object as scrollContainer, because bind passes the root view for both.
 */
@NonNull
private final ScrollView rootView;

@NonNull
public final ImageView backButton;

@NonNull
public final Button btnConfirm;

@NonNull
public final CheckBox cbImperial;

@NonNull
public final CheckBox cbMetric;

@NonNull
public final LinearLayout lineChangeNickname;

@NonNull
public final RelativeLayout relImperial;

@NonNull
public final RelativeLayout relMetric;

@NonNull
public final ConstraintLayout relToolbar;

/**
 * Not found by id like the others: it is the root view cast to ScrollView.
 */
@NonNull
public final ScrollView scrollContainer;

@NonNull
public final TextView title;

/**
 * Private, so instances come only from bind after every view has been found and type-checked.
 */
private FragmentLengthUnitsBinding(@NonNull ScrollView rootView, @NonNull ImageView backButton,
                @NonNull Button btnConfirm, @NonNull CheckBox cbImperial, @NonNull CheckBox cbMetric,
                @NonNull LinearLayout lineChangeNickname, @NonNull RelativeLayout relImperial,
                @NonNull RelativeLayout relMetric, @NonNull ConstraintLayout relToolbar,
                @NonNull ScrollView scrollContainer, @NonNull TextView title) {
    this.rootView = rootView;
    this.backButton = backButton;
    this.btnConfirm = btnConfirm;
    this.cbImperial = cbImperial;
    this.cbMetric = cbMetric;
    this.lineChangeNickname = lineChangeNickname;
    this.relImperial = relImperial;
    this.relMetric = relMetric;
    this.relToolbar = relToolbar;
    this.scrollContainer = scrollContainer;
    this.title = title;
}

@Override
@NonNull
public ScrollView getRoot() {
    return rootView;
}

@NonNull
public static FragmentLengthUnitsBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the root gets no layout params from a parent and stays detached.
    return inflate(inflater, null, false);
}

@NonNull
public static FragmentLengthUnitsBinding inflate(@NonNull LayoutInflater inflater,
                                                 @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach, so parent only supplies layout params for the
    // root; attaching is done by hand just below. If attachToParent is true while parent is null,
    // addView throws NullPointerException.
    View root = inflater.inflate(AppResources.layout.fragment_length_units, parent, false);
    if (attachToParent) {
        parent.addView(root);
    }
    return bind(root);
}

@NonNull
public static FragmentLengthUnitsBinding bind(@NonNull View rootView) {
    // Holds the id of the most recent lookup, so when one fails the code after the block can name
    // exactly which view was absent.
    int id;
    // A failed lookup breaks out of this labeled block, skipping the return and falling through to
    // the throw. Lookups run in the order written, so only the first missing view is reported;
    // with both btn_confirm and title absent, the message names btn_confirm.
    missingId: {
        id = AppResources.id.back_button;
        // The result type is inferred from the variable, so a view under this id that is not an
        // ImageView throws ClassCastException here rather than giving null.
        ImageView backButton = ViewBindings.findChildViewById(rootView, id);
        if (backButton == null) {
            break missingId;
        }

        id = AppResources.id.btn_confirm;
        Button btnConfirm = ViewBindings.findChildViewById(rootView, id);
        if (btnConfirm == null) {
            break missingId;
        }

        id = AppResources.id.cb_Imperial;
        CheckBox cbImperial = ViewBindings.findChildViewById(rootView, id);
        if (cbImperial == null) {
            break missingId;
        }

        id = AppResources.id.cb_metric;
        CheckBox cbMetric = ViewBindings.findChildViewById(rootView, id);
        if (cbMetric == null) {
            break missingId;
        }

        id = AppResources.id.line_change_nickname;
        LinearLayout lineChangeNickname = ViewBindings.findChildViewById(rootView, id);
        if (lineChangeNickname == null) {
            break missingId;
        }

        id = AppResources.id.rel_Imperial;
        RelativeLayout relImperial = ViewBindings.findChildViewById(rootView, id);
        if (relImperial == null) {
            break missingId;
        }

        id = AppResources.id.rel_metric;
        RelativeLayout relMetric = ViewBindings.findChildViewById(rootView, id);
        if (relMetric == null) {
            break missingId;
        }

        id = AppResources.id.rel_toolbar;
        ConstraintLayout relToolbar = ViewBindings.findChildViewById(rootView, id);
        if (relToolbar == null) {
            break missingId;
        }

        // The cast throws ClassCastException if the layout's root is not a ScrollView, and it runs
        // before the title lookup is checked.
        ScrollView scrollContainer = (ScrollView) rootView;

        id = AppResources.id.title;
        TextView title = ViewBindings.findChildViewById(rootView, id);
        if (title == null) {
            break missingId;
        }

        return new FragmentLengthUnitsBinding((ScrollView) rootView, backButton, btnConfirm,
                cbImperial, cbMetric, lineChangeNickname, relImperial, relMetric, relToolbar,
                scrollContainer, title);
    }
    // getResourceName turns the numeric id back into its package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
}
}
