/*
 * Holds typed references to the ten named children of the menstrual-understand layout plus its
 * ConstraintLayout root, built once by bind and then read through public final fields. Both
 * inflate overloads inflate the layout resource and pass the result to bind. bind finds each child
 * by id, rejects the tree with a NullPointerException naming the first absent id, and otherwise
 * calls the private constructor. Callers that already hold an inflated tree can call bind on it
 * directly.
 */
package com.calveza.wearsense.app.databinding;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;

import com.calveza.wearsense.app.AppResources;

public final class FragmentMenstrualUnderstandBinding implements ViewBinding {
/**
 * Returned by getRoot; unlike the children it is not looked up but taken from the view passed to
 * bind.
 */
@NonNull
private final ConstraintLayout rootView;

@NonNull
public final ImageView imageClose;

@NonNull
public final ImageView imageHeart;

@NonNull
public final RelativeLayout relToolbar;

/**
 * The scrolling content is a child here, not the root, so it is found by id like the other views.
 */
@NonNull
public final NestedScrollView scrollContent;

@NonNull
public final TextView tvHeartTips1;

@NonNull
public final TextView tvHeartTips2;

@NonNull
public final TextView tvHeartTips3;

@NonNull
public final TextView tvHeartTips4;

@NonNull
public final TextView tvHeartTips5;

@NonNull
public final TextView tvTitleUnderstand;

/**
 * Reachable only through bind, so every argument has already been found and checked.
 */
private FragmentMenstrualUnderstandBinding(@NonNull ConstraintLayout rootView,
                @NonNull ImageView imageClose, @NonNull ImageView imageHeart,
                @NonNull RelativeLayout relToolbar, @NonNull NestedScrollView scrollContent,
                @NonNull TextView tvHeartTips1, @NonNull TextView tvHeartTips2,
                @NonNull TextView tvHeartTips3, @NonNull TextView tvHeartTips4,
                @NonNull TextView tvHeartTips5, @NonNull TextView tvTitleUnderstand) {
    this.rootView = rootView;
    this.imageClose = imageClose;
    this.imageHeart = imageHeart;
    this.relToolbar = relToolbar;
    this.scrollContent = scrollContent;
    this.tvHeartTips1 = tvHeartTips1;
    this.tvHeartTips2 = tvHeartTips2;
    this.tvHeartTips3 = tvHeartTips3;
    this.tvHeartTips4 = tvHeartTips4;
    this.tvHeartTips5 = tvHeartTips5;
    this.tvTitleUnderstand = tvTitleUnderstand;
}

@Override
@NonNull
public ConstraintLayout getRoot() {
    return rootView;
}

@NonNull
public static FragmentMenstrualUnderstandBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root is left detached and without parent layout params.
    return inflate(inflater, null, false);
}

@NonNull
public static FragmentMenstrualUnderstandBinding inflate(@NonNull LayoutInflater inflater,
                                                         @Nullable ViewGroup parent,
                                                         boolean attachToParent) {
    // The parent only lends layout params because attach is false; attaching happens on the next
    // lines, only when asked, and then needs a non-null parent or addView throws
    // NullPointerException.
    View root = inflater.inflate(AppResources.layout.fragment_menstrual_understand, parent, false);
    if (attachToParent) {
        parent.addView(root);
    }
    return bind(root);
}

@NonNull
public static FragmentMenstrualUnderstandBinding bind(@NonNull View rootView) {
    // Tracks the id currently being resolved so the error after the block can report it.
    int id;
    // Any failed lookup jumps to the end of this block, so the return is reached only when all ten
    // lookups succeed.
    missingId: {
        id = AppResources.id.image_close;
        ImageView imageClose = ViewBindings.findChildViewById(rootView, id);
        if (imageClose == null) {
            break missingId;
        }

        id = AppResources.id.image_heart;
        ImageView imageHeart = ViewBindings.findChildViewById(rootView, id);
        if (imageHeart == null) {
            break missingId;
        }

        id = AppResources.id.rel_toolbar;
        // In this layout rel_toolbar must be a RelativeLayout; a view of another class under that
        // id throws ClassCastException on assignment instead of breaking out.
        RelativeLayout relToolbar = ViewBindings.findChildViewById(rootView, id);
        if (relToolbar == null) {
            break missingId;
        }

        id = AppResources.id.scroll_content;
        NestedScrollView scrollContent = ViewBindings.findChildViewById(rootView, id);
        if (scrollContent == null) {
            break missingId;
        }

        id = AppResources.id.tv_heart_tips1;
        TextView tvHeartTips1 = ViewBindings.findChildViewById(rootView, id);
        if (tvHeartTips1 == null) {
            break missingId;
        }

        id = AppResources.id.tv_heart_tips2;
        TextView tvHeartTips2 = ViewBindings.findChildViewById(rootView, id);
        if (tvHeartTips2 == null) {
            break missingId;
        }

        id = AppResources.id.tv_heart_tips3;
        TextView tvHeartTips3 = ViewBindings.findChildViewById(rootView, id);
        if (tvHeartTips3 == null) {
            break missingId;
        }

        id = AppResources.id.tv_heart_tips4;
        TextView tvHeartTips4 = ViewBindings.findChildViewById(rootView, id);
        if (tvHeartTips4 == null) {
            break missingId;
        }

        id = AppResources.id.tv_heart_tips5;
        TextView tvHeartTips5 = ViewBindings.findChildViewById(rootView, id);
        if (tvHeartTips5 == null) {
            break missingId;
        }

        id = AppResources.id.tv_title_understand;
        TextView tvTitleUnderstand = ViewBindings.findChildViewById(rootView, id);
        if (tvTitleUnderstand == null) {
            break missingId;
        }

        // The cast requires the inflated layout's root to be a ConstraintLayout, or
        // ClassCastException is thrown.
        return new FragmentMenstrualUnderstandBinding((ConstraintLayout) rootView, imageClose,
                imageHeart, relToolbar, scrollContent, tvHeartTips1, tvHeartTips2, tvHeartTips3,
                tvHeartTips4, tvHeartTips5, tvTitleUnderstand);
    }
    // Reached only via break, with id still set to the first lookup that returned null; for
    // example tv_heart_tips3 if tips 1 and 2 were found and 3 was not.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
}
}
