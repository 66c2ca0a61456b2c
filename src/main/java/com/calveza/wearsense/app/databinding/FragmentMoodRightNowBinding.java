/*
 * Gives typed access to the mood-recording layout: a LinearLayout root plus thirteen children,
 * among them four mood images with matching labels, a record button, a close image and two further
 * text views. inflate creates the tree from the layout resource and delegates to bind. bind
 * resolves the children in a fixed order, stops at the first id with no matching view, and reports
 * it in a NullPointerException. Once bind returns, every field is non-null and fixed for the life
 * of the binding.
 */
package com.calveza.wearsense.app.databinding;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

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

import com.calveza.wearsense.app.AppResources;

public final class FragmentMoodRightNowBinding implements ViewBinding {
/**
 * Root of the inflated layout, exposed through getRoot; the thirteen public fields all lie beneath
 * it.
 */
@NonNull
private final LinearLayout rootView;

@NonNull
public final Button btnRecordCurrentMood;

@NonNull
public final ImageView imageCalm;

@NonNull
public final ImageView imageClose;

@NonNull
public final ImageView imageExcited;

@NonNull
public final ImageView imageNervous;

@NonNull
public final ImageView imageSad;

@NonNull
public final RelativeLayout relToolbar;

@NonNull
public final TextView textCurrentTime;

@NonNull
public final TextView textNone;

@NonNull
public final TextView tvCalm;

@NonNull
public final TextView tvExcited;

@NonNull
public final TextView tvNervous;

@NonNull
public final TextView tvSad;

/**
 * Private; bind is the only caller and passes the views in field declaration order.
 */
private FragmentMoodRightNowBinding(@NonNull LinearLayout rootView,
                @NonNull Button btnRecordCurrentMood, @NonNull ImageView imageCalm,
                @NonNull ImageView imageClose, @NonNull ImageView imageExcited,
                @NonNull ImageView imageNervous, @NonNull ImageView imageSad,
                @NonNull RelativeLayout relToolbar, @NonNull TextView textCurrentTime,
                @NonNull TextView textNone, @NonNull TextView tvCalm, @NonNull TextView tvExcited,
                @NonNull TextView tvNervous, @NonNull TextView tvSad) {
    this.rootView = rootView;
    this.btnRecordCurrentMood = btnRecordCurrentMood;
    this.imageCalm = imageCalm;
    this.imageClose = imageClose;
    this.imageExcited = imageExcited;
    this.imageNervous = imageNervous;
    this.imageSad = imageSad;
    this.relToolbar = relToolbar;
    this.textCurrentTime = textCurrentTime;
    this.textNone = textNone;
    this.tvCalm = tvCalm;
    this.tvExcited = tvExcited;
    this.tvNervous = tvNervous;
    this.tvSad = tvSad;
}

@Override
@NonNull
public LinearLayout getRoot() {
    return rootView;
}

@NonNull
public static FragmentMoodRightNowBinding inflate(@NonNull LayoutInflater inflater) {
    // Overload for callers with no parent: the root is inflated detached and without parent layout
    // params.
    return inflate(inflater, null, false);
}

@NonNull
public static FragmentMoodRightNowBinding inflate(@NonNull LayoutInflater inflater,
                                                  @Nullable ViewGroup parent,
                                                  boolean attachToParent) {
    // The false argument keeps the inflater from attaching; when parent is given it still shapes
    // the root's layout params.
    View root = inflater.inflate(AppResources.layout.fragment_mood_right_now, parent, false);
    // Attaching by hand happens before bind, so the binding is built on the final tree; a null
    // parent with attachToParent true throws NullPointerException on addView.
    if (attachToParent) {
        parent.addView(root);
    }
    return bind(root);
}

@NonNull
public static FragmentMoodRightNowBinding bind(@NonNull View rootView) {
    // Updated before each lookup so that after a failure it still holds the id that came back
    // empty.
    int id;
    // The labeled block keeps the success path as one straight sequence; a break skips the return
    // and lands on the throw after the block.
    missingId: {
        id = AppResources.id.btn_record_current_mood;
        // findChildViewById searches beneath rootView, and its return type follows the variable,
        // so a view of another class under this id throws ClassCastException here.
        Button btnRecordCurrentMood = ViewBindings.findChildViewById(rootView, id);
        if (btnRecordCurrentMood == null) {
            break missingId;
        }

        id = AppResources.id.image_calm;
        ImageView imageCalm = ViewBindings.findChildViewById(rootView, id);
        if (imageCalm == null) {
            break missingId;
        }

        id = AppResources.id.image_close;
        ImageView imageClose = ViewBindings.findChildViewById(rootView, id);
        if (imageClose == null) {
            break missingId;
        }

        id = AppResources.id.image_excited;
        ImageView imageExcited = ViewBindings.findChildViewById(rootView, id);
        if (imageExcited == null) {
            break missingId;
        }

        id = AppResources.id.image_nervous;
        ImageView imageNervous = ViewBindings.findChildViewById(rootView, id);
        if (imageNervous == null) {
            break missingId;
        }

        id = AppResources.id.image_sad;
        ImageView imageSad = ViewBindings.findChildViewById(rootView, id);
        if (imageSad == null) {
            break missingId;
        }

        id = AppResources.id.rel_toolbar;
        RelativeLayout relToolbar = ViewBindings.findChildViewById(rootView, id);
        if (relToolbar == null) {
            break missingId;
        }

        id = AppResources.id.text_current_time;
        TextView textCurrentTime = ViewBindings.findChildViewById(rootView, id);
        if (textCurrentTime == null) {
            break missingId;
        }

        id = AppResources.id.text_none;
        TextView textNone = ViewBindings.findChildViewById(rootView, id);
        if (textNone == null) {
            break missingId;
        }

        id = AppResources.id.tv_calm;
        TextView tvCalm = ViewBindings.findChildViewById(rootView, id);
        if (tvCalm == null) {
            break missingId;
        }

        id = AppResources.id.tv_excited;
        TextView tvExcited = ViewBindings.findChildViewById(rootView, id);
        if (tvExcited == null) {
            break missingId;
        }

        id = AppResources.id.tv_nervous;
        TextView tvNervous = ViewBindings.findChildViewById(rootView, id);
        if (tvNervous == null) {
            break missingId;
        }

        id = AppResources.id.tv_sad;
        TextView tvSad = ViewBindings.findChildViewById(rootView, id);
        if (tvSad == null) {
            break missingId;
        }

        // All thirteen lookups succeeded; the cast throws ClassCastException if the root is not a
        // LinearLayout.
        return new FragmentMoodRightNowBinding((LinearLayout) rootView, btnRecordCurrentMood,
                imageCalm, imageClose, imageExcited, imageNervous, imageSad, relToolbar,
                textCurrentTime, textNone, tvCalm, tvExcited, tvNervous, tvSad);
    }
    // Example: if tv_calm is missing, the lookups up to text_none pass, id is set to tv_calm's id,
    // the break jumps here, and the message ends with tv_calm's full resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
}
}
