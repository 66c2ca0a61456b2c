/*
 * Wraps the activity_emotion_setting layout in an object holding typed references to nine of its
 * views plus the root. Both inflate overloads build the view tree and pass it to bind. bind finds
 * each view by id and hands them all to the private constructor. bind can also be called alone on
 * a view already built from this layout, and each instance stays tied to that one tree.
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
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.calveza.wearsense.app.R;

public final class ActivityEmotionSettingBinding implements ViewBinding {
    @NonNull
    public final ImageView backButton;
    @NonNull
    public final RelativeLayout lineAllow;
    @NonNull
    public final ImageView lineAllowImg;
    @NonNull
    public final ImageView lineAllowImg2;
    @NonNull
    public final ImageView lineAllowImg3;
    @NonNull
    public final LinearLayout lineNotification;
    /**
     * Exposed only through getRoot. bind casts the passed view to NestedScrollView, so the
     * layout's top element must have that type.
     */
    @NonNull
    private final NestedScrollView rootView;
    @NonNull
    public final ConstraintLayout relToolbar;
    @NonNull
    public final TextView settings;
    @NonNull
    public final TextView title;

    /**
     * Private, so bind is the only way to create an instance, and every field has passed bind's
     * null check before it is set.
     */
    private ActivityEmotionSettingBinding(@NonNull NestedScrollView rootView, @NonNull ImageView backButton,
            @NonNull RelativeLayout lineAllow, @NonNull ImageView lineAllowImg,
            @NonNull ImageView lineAllowImg2, @NonNull ImageView lineAllowImg3,
            @NonNull LinearLayout lineNotification, @NonNull ConstraintLayout relToolbar,
            @NonNull TextView settings, @NonNull TextView title) {
        this.rootView = rootView;
        this.backButton = backButton;
        this.lineAllow = lineAllow;
        this.lineAllowImg = lineAllowImg;
        this.lineAllowImg2 = lineAllowImg2;
        this.lineAllowImg3 = lineAllowImg3;
        this.lineNotification = lineNotification;
        this.relToolbar = relToolbar;
        this.settings = settings;
        this.title = title;
    }

    @Override
    @NonNull
    public NestedScrollView getRoot() {
        // Returns the same view that bind received, not a new one.
        return rootView;
    }

    @NonNull
    public static ActivityEmotionSettingBinding inflate(@NonNull LayoutInflater inflater) {
        // With a null parent, the root gets no layout params from a container and is left
        // unattached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityEmotionSettingBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent is passed only so the inflater can build layout params that suit it.
        // Attaching happens below, not inside the inflater.
        View root = inflater.inflate(R.layout.activity_emotion_setting, parent, false);
        // When this flag is true, parent must be non-null, because addView is called on it
        // directly.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityEmotionSettingBinding bind(@NonNull View rootView) {
        // Looks up each required view in turn; the first missing one is reported by its resource name.
        int id;
        // A break from this labeled block skips the return and reaches the throw, with id still
        // set to the lookup that failed.
        missingId: {
            id = R.id.back_button;
            ImageView backButton = ViewBindings.findChildViewById(rootView, id);
            if (backButton == null) {
                break missingId;
            }

            // The lookup order decides which id is reported when several are absent. For example,
            // if both line_Allow and title are missing, line_Allow is checked first and is the one
            // named.
            id = R.id.line_Allow;
            RelativeLayout lineAllow = ViewBindings.findChildViewById(rootView, id);
            if (lineAllow == null) {
                break missingId;
            }

            id = R.id.line_Allow_img;
            ImageView lineAllowImg = ViewBindings.findChildViewById(rootView, id);
            if (lineAllowImg == null) {
                break missingId;
            }

            id = R.id.line_Allow_img2;
            ImageView lineAllowImg2 = ViewBindings.findChildViewById(rootView, id);
            if (lineAllowImg2 == null) {
                break missingId;
            }

            id = R.id.line_Allow_img3;
            ImageView lineAllowImg3 = ViewBindings.findChildViewById(rootView, id);
            if (lineAllowImg3 == null) {
                break missingId;
            }

            id = R.id.line_notification;
            LinearLayout lineNotification = ViewBindings.findChildViewById(rootView, id);
            if (lineNotification == null) {
                break missingId;
            }

            id = R.id.rel_toolbar;
            ConstraintLayout relToolbar = ViewBindings.findChildViewById(rootView, id);
            if (relToolbar == null) {
                break missingId;
            }

            id = R.id.settings;
            TextView settings = ViewBindings.findChildViewById(rootView, id);
            if (settings == null) {
                break missingId;
            }

            id = R.id.title;
            TextView title = ViewBindings.findChildViewById(rootView, id);
            if (title == null) {
                break missingId;
            }

            // This line runs only when all nine lookups returned views.
            return new ActivityEmotionSettingBinding((NestedScrollView) rootView, backButton,
                    lineAllow, lineAllowImg, lineAllowImg2, lineAllowImg3, lineNotification,
                    relToolbar, settings, title);
        }
        // getResourceName returns the package-qualified form. A missing line_Allow_img2, for
        // instance, gives a name ending in id/line_Allow_img2.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
