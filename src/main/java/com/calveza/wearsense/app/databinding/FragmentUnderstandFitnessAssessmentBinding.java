/*
 * Binds the fitness-assessment layout, a LinearLayout root with one required child, the close
 * image. bind looks that image up and either builds the instance or throws, naming the missing id.
 * Both inflate overloads inflate the layout and hand it to bind.
 */
package com.calveza.wearsense.app.databinding;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.calveza.wearsense.app.AppResources;

public final class FragmentUnderstandFitnessAssessmentBinding implements ViewBinding {
    public final ImageView imageClose;
    private final LinearLayout rootView;

    private FragmentUnderstandFitnessAssessmentBinding(LinearLayout rootView, ImageView imageClose) {
        this.rootView = rootView;
        this.imageClose = imageClose;
    }

    @Override // ViewBinding
    public LinearLayout getRoot() {
        return this.rootView;
    }

    public static FragmentUnderstandFitnessAssessmentBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * When attachToParent is true, parent must be non-null for addView; inflation itself uses
     * parent only for layout parameters.
     */
    public static FragmentUnderstandFitnessAssessmentBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(AppResources.layout.fragment_understand_fitness_assessment, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static FragmentUnderstandFitnessAssessmentBinding bind(View rootView) {
        int i = AppResources.id.image_close;
        ImageView imageClose = (ImageView) ViewBindings.findChildViewById(rootView, i);
        if (imageClose != null) {
            // The LinearLayout cast happens only after the image is found, so a missing image is
            // reported first.
            return new FragmentUnderstandFitnessAssessmentBinding((LinearLayout) rootView, imageClose);
        }
        // Only reached when image_close is absent, so i always holds that id here.
        String resourceName = rootView.getResources().getResourceName(i);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }
}
