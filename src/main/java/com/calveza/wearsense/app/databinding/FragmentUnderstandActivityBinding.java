/*
 * Binds the understand-activity layout, whose FrameLayout root is exposed both through getRoot and
 * as fragmentUnderstand, along with a close image, a heart image, a linear layout and a title.
 * bind casts the root first, then looks up the four children in turn and builds the instance only
 * if each is found. The inflate overloads inflate the layout and call bind.
 */
package com.calveza.wearsense.app.databinding;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.calveza.wearsense.app.AppResources;

public final class FragmentUnderstandActivityBinding implements ViewBinding {
    /**
     * Same object as rootView; bind passes the one cast root for both parameters.
     */
    public final FrameLayout fragmentUnderstand;
    public final ImageView imageClose;
    public final ImageView imageHeart;
    public final LinearLayout lineUnderstand;
    private final FrameLayout rootView;
    public final TextView tvTitleUnderstand;

    private FragmentUnderstandActivityBinding(FrameLayout rootView, FrameLayout fragmentUnderstand, ImageView imageClose, ImageView imageHeart, LinearLayout lineUnderstand, TextView tvTitleUnderstand) {
        this.rootView = rootView;
        this.fragmentUnderstand = fragmentUnderstand;
        this.imageClose = imageClose;
        this.imageHeart = imageHeart;
        this.lineUnderstand = lineUnderstand;
        this.tvTitleUnderstand = tvTitleUnderstand;
    }

    @Override // ViewBinding
    public FrameLayout getRoot() {
        return this.rootView;
    }

    public static FragmentUnderstandActivityBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * parent supplies layout parameters during inflation, but the view is attached only through
     * addView, which requires parent to be non-null when attachToParent is true.
     */
    public static FragmentUnderstandActivityBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(AppResources.layout.fragment_understand_activity, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static FragmentUnderstandActivityBinding bind(View rootView) {
        // The cast runs before any lookup, so a root that is not a FrameLayout throws
        // ClassCastException even if every child exists.
        FrameLayout rootView2 = (FrameLayout) rootView;
        // i follows the lookup in progress, so the error below can name the first missing view.
        int i = AppResources.id.image_close;
        ImageView imageClose = (ImageView) ViewBindings.findChildViewById(rootView, i);
        if (imageClose != null) {
            i = AppResources.id.image_heart;
            ImageView imageHeart = (ImageView) ViewBindings.findChildViewById(rootView, i);
            if (imageHeart != null) {
                i = AppResources.id.line_understand;
                LinearLayout lineUnderstand = (LinearLayout) ViewBindings.findChildViewById(rootView, i);
                if (lineUnderstand != null) {
                    i = AppResources.id.tv_title_understand;
                    TextView tvTitleUnderstand = (TextView) ViewBindings.findChildViewById(rootView, i);
                    if (tvTitleUnderstand != null) {
                        return new FragmentUnderstandActivityBinding(rootView2, rootView2, imageClose, imageHeart, lineUnderstand, tvTitleUnderstand);
                    }
                }
            }
        }
        // Reached on the first null lookup; for example, with both images found but
        // line_understand absent, i holds that id and the message names it.
        String resourceName = rootView.getResources().getResourceName(i);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }
}
