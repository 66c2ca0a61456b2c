/*
 * Binds the understand-emotion layout: a FrameLayout root, kept both as the private root and as
 * fragmentUnderstand, plus a close image, a heart image, a linear layout and a title. Either
 * inflate overload inflates the layout and hands it to bind. bind casts the root, looks up the
 * four children one after another, and returns an instance only when none is missing.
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

public final class FragmentUnderstandEmotionBinding implements ViewBinding {
    /**
     * Refers to the root frame itself, the same reference getRoot returns, rather than to a
     * separately found child.
     */
    public final FrameLayout fragmentUnderstand;
    public final ImageView imageClose;
    public final ImageView imageHeart;
    public final LinearLayout lineUnderstand;
    private final FrameLayout rootView;
    public final TextView tvTitleUnderstand;

    private FragmentUnderstandEmotionBinding(FrameLayout rootView, FrameLayout fragmentUnderstand, ImageView imageClose, ImageView imageHeart, LinearLayout lineUnderstand, TextView tvTitleUnderstand) {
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

    public static FragmentUnderstandEmotionBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * With attachToParent true, parent must not be null, since the view is added by an explicit
     * addView after inflating with attachToRoot false; parent otherwise only shapes the root's
     * layout parameters.
     */
    public static FragmentUnderstandEmotionBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(AppResources.layout.fragment_understand_emotion, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static FragmentUnderstandEmotionBinding bind(View rootView) {
        // Casting up front means a wrong root type fails with ClassCastException before any child
        // is searched for.
        FrameLayout rootView2 = (FrameLayout) rootView;
        // Each lookup first stores its id in i, so a failure can be traced to the exact missing
        // view.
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
                        return new FragmentUnderstandEmotionBinding(rootView2, rootView2, imageClose, imageHeart, lineUnderstand, tvTitleUnderstand);
                    }
                }
            }
        }
        // Only a null lookup leads here; for example, if image_close and image_heart are found but
        // tv_title_understand is not, the message carries that id's full resource name.
        String resourceName = rootView.getResources().getResourceName(i);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }
}
