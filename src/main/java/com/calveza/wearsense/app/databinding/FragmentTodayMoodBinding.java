/*
 * Binds the today-mood layout under a ConstraintLayout root, exposing the close image, the excited
 * and happy images, the excited label, a toolbar, a NestedScrollView and a title. bind performs
 * seven lookups in a fixed order, each nested inside the success of the previous one, so the first
 * missing view stops the chain and is reported by id. Both inflate overloads reach bind after
 * inflating the layout, and getRoot returns the cast root.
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

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;

import com.calveza.wearsense.app.AppResources;

public final class FragmentTodayMoodBinding implements ViewBinding {
    public final ImageView imageClose;
    public final ImageView imageExcited;
    public final ImageView imageHappy;
    public final RelativeLayout relToolbar;
    /**
     * Private root returned by getRoot; unlike the other fields it is never looked up, only cast
     * from the view handed to bind.
     */
    private final ConstraintLayout rootView;
    /**
     * NestedScrollView is the AndroidX scrolling container; the view with the scroll_content id
     * must be of this class, or the cast in bind throws.
     */
    public final NestedScrollView scrollContent;
    public final TextView tvExcited;
    public final TextView tvTitleUnderstand;

    private FragmentTodayMoodBinding(ConstraintLayout rootView, ImageView imageClose, ImageView imageExcited, ImageView imageHappy, RelativeLayout relToolbar, NestedScrollView scrollContent, TextView tvExcited, TextView tvTitleUnderstand) {
        this.rootView = rootView;
        this.imageClose = imageClose;
        this.imageExcited = imageExcited;
        this.imageHappy = imageHappy;
        this.relToolbar = relToolbar;
        this.scrollContent = scrollContent;
        this.tvExcited = tvExcited;
        this.tvTitleUnderstand = tvTitleUnderstand;
    }

    @Override // ViewBinding
    public ConstraintLayout getRoot() {
        return this.rootView;
    }

    /**
     * Convenience overload with no parent: the inflated root is detached and gets no parent layout
     * parameters.
     */
    public static FragmentTodayMoodBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * The layout is never inflated straight into parent; attaching is done by addView, which needs
     * parent to be non-null when attachToParent is true.
     */
    public static FragmentTodayMoodBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(AppResources.layout.fragment_today_mood, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static FragmentTodayMoodBinding bind(View rootView) {
        // i is updated before each lookup, so the exception at the end names the view that was not
        // found.
        int i = AppResources.id.image_close;
        ImageView imageClose = (ImageView) ViewBindings.findChildViewById(rootView, i);
        if (imageClose != null) {
            i = AppResources.id.image_Excited;
            ImageView imageExcited = (ImageView) ViewBindings.findChildViewById(rootView, i);
            if (imageExcited != null) {
                i = AppResources.id.image_happy;
                ImageView imageHappy = (ImageView) ViewBindings.findChildViewById(rootView, i);
                if (imageHappy != null) {
                    i = AppResources.id.rel_toolbar;
                    RelativeLayout relToolbar = (RelativeLayout) ViewBindings.findChildViewById(rootView, i);
                    if (relToolbar != null) {
                        i = AppResources.id.scroll_content;
                        NestedScrollView scrollContent = (NestedScrollView) ViewBindings.findChildViewById(rootView, i);
                        if (scrollContent != null) {
                            i = AppResources.id.tv_Excited;
                            TextView tvExcited = (TextView) ViewBindings.findChildViewById(rootView, i);
                            if (tvExcited != null) {
                                i = AppResources.id.tv_title_understand;
                                TextView tvTitleUnderstand = (TextView) ViewBindings.findChildViewById(rootView, i);
                                if (tvTitleUnderstand != null) {
                                    // The ConstraintLayout cast is deferred until all seven
                                    // children are found, so missing children are reported before
                                    // a wrong root type could fail the cast.
                                    return new FragmentTodayMoodBinding((ConstraintLayout) rootView, imageClose, imageExcited, imageHappy, relToolbar, scrollContent, tvExcited, tvTitleUnderstand);
                                }
                            }
                        }
                    }
                }
            }
        }
        // Only reached on a null lookup; getResourceName converts the failing id into its full
        // package-qualified name for the NullPointerException message.
        String resourceName = rootView.getResources().getResourceName(i);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }
}
