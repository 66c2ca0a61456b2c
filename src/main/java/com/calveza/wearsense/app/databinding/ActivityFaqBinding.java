/*
 * Wraps the activity_faq layout in an object with typed references to ten views under a
 * LinearLayout root. These include two parallel tab groups, app and ring, each with a container,
 * an indicator and a title, plus a container for the FAQ list. inflate builds the tree and passes
 * it to bind. bind confirms every id exists before calling the private constructor, so a returned
 * binding never has a null field.
 */
package com.calveza.wearsense.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.calveza.wearsense.app.R;

public final class ActivityFaqBinding implements ViewBinding {
    @NonNull
    public final LinearLayout appTabContainer;
    /**
     * Typed as a plain View, so whatever class the layout uses for appTabIndicator is accepted by
     * bind. ringTabIndicator works the same way.
     */
    @NonNull
    public final View appTabIndicator;
    @NonNull
    public final TextView appTabTitle;
    @NonNull
    public final ImageView backButton;
    @NonNull
    public final LinearLayout faqListContainer;
    /**
     * getRoot returns this. bind casts the incoming root to LinearLayout.
     */
    @NonNull
    private final LinearLayout rootView;
    @NonNull
    public final ConstraintLayout relToolbar;
    @NonNull
    public final LinearLayout ringTabContainer;
    @NonNull
    public final View ringTabIndicator;
    @NonNull
    public final TextView ringTabTitle;
    @NonNull
    public final TextView title;

    /**
     * The three LinearLayout parameters are appTabContainer, faqListContainer and
     * ringTabContainer. The call in bind must keep them in this order, because swapping them would
     * still compile.
     */
    private ActivityFaqBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout appTabContainer,
            @NonNull View appTabIndicator, @NonNull TextView appTabTitle,
            @NonNull ImageView backButton, @NonNull LinearLayout faqListContainer,
            @NonNull ConstraintLayout relToolbar, @NonNull LinearLayout ringTabContainer,
            @NonNull View ringTabIndicator, @NonNull TextView ringTabTitle,
            @NonNull TextView title) {
        this.rootView = rootView;
        this.appTabContainer = appTabContainer;
        this.appTabIndicator = appTabIndicator;
        this.appTabTitle = appTabTitle;
        this.backButton = backButton;
        this.faqListContainer = faqListContainer;
        this.relToolbar = relToolbar;
        this.ringTabContainer = ringTabContainer;
        this.ringTabIndicator = ringTabIndicator;
        this.ringTabTitle = ringTabTitle;
        this.title = title;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        // The same root that was handed to bind.
        return rootView;
    }

    @NonNull
    public static ActivityFaqBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent and no attachment, which leaves placement to the caller.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityFaqBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent only shapes the root's layout params, since attachToRoot is false.
        View root = inflater.inflate(R.layout.activity_faq, parent, false);
        // addView is called on parent, so a true flag needs a non-null parent.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityFaqBinding bind(@NonNull View rootView) {
        // Looks up each required view in turn; the first missing one is reported by its resource name.
        int id;
        // Breaking out of this block skips the return. Control reaches the throw with id still
        // naming the failed lookup.
        missingId: {
            // The camelCase ids here, such as appTabContainer, must match the layout's spelling
            // and case exactly, or the R.id constant will not exist.
            id = R.id.appTabContainer;
            LinearLayout appTabContainer = ViewBindings.findChildViewById(rootView, id);
            if (appTabContainer == null) {
                break missingId;
            }

            id = R.id.appTabIndicator;
            // Because the target type is View, this lookup can fail only by absence, never by a
            // class mismatch.
            View appTabIndicator = ViewBindings.findChildViewById(rootView, id);
            if (appTabIndicator == null) {
                break missingId;
            }

            id = R.id.appTabTitle;
            TextView appTabTitle = ViewBindings.findChildViewById(rootView, id);
            if (appTabTitle == null) {
                break missingId;
            }

            id = R.id.back_button;
            ImageView backButton = ViewBindings.findChildViewById(rootView, id);
            if (backButton == null) {
                break missingId;
            }

            id = R.id.faqListContainer;
            LinearLayout faqListContainer = ViewBindings.findChildViewById(rootView, id);
            if (faqListContainer == null) {
                break missingId;
            }

            id = R.id.rel_toolbar;
            ConstraintLayout relToolbar = ViewBindings.findChildViewById(rootView, id);
            if (relToolbar == null) {
                break missingId;
            }

            id = R.id.ringTabContainer;
            LinearLayout ringTabContainer = ViewBindings.findChildViewById(rootView, id);
            if (ringTabContainer == null) {
                break missingId;
            }

            id = R.id.ringTabIndicator;
            View ringTabIndicator = ViewBindings.findChildViewById(rootView, id);
            if (ringTabIndicator == null) {
                break missingId;
            }

            id = R.id.ringTabTitle;
            TextView ringTabTitle = ViewBindings.findChildViewById(rootView, id);
            if (ringTabTitle == null) {
                break missingId;
            }

            id = R.id.title;
            TextView title = ViewBindings.findChildViewById(rootView, id);
            if (title == null) {
                break missingId;
            }

            // Reached only after all ten lookups found a view. The cast throws ClassCastException
            // if rootView is not a LinearLayout.
            return new ActivityFaqBinding((LinearLayout) rootView, appTabContainer, appTabIndicator,
                    appTabTitle, backButton, faqListContainer, relToolbar, ringTabContainer,
                    ringTabIndicator, ringTabTitle, title);
        }
        // Lookups run in a fixed order. If ringTabTitle and title are both missing, ringTabTitle
        // is reached first, and the package-qualified name resolved here ends in id/ringTabTitle.
        String missingId = rootView.getResources().getResourceName(id);
        // bind reports a missing view as a NullPointerException with that name rather than
        // returning a partial binding.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
