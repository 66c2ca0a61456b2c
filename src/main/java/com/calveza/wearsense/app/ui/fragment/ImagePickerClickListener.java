/*
 * One listener class serves two clickable options of an ImagePickerFragment. The owner builds one
 * instance per view with its own selector, and each click passes the fragment and the view to the
 * matching static handler.
 */
package com.calveza.wearsense.app.ui.fragment;

import android.view.View;

// Routes clicks to the ImagePickerFragment handler chosen by the selector.
public final class ImagePickerClickListener implements View.OnClickListener {
    public final int selector;
    public final ImagePickerFragment fragment;

    public ImagePickerClickListener(ImagePickerFragment fragment, int selector) {
        this.selector = selector;
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View view) {
        // Only 0 picks the first option; every other selector value goes to the second.
        switch (this.selector) {
            case 0:
                ImagePickerFragment.onFirstOptionClick(this.fragment, view);
                return;
            default:
                ImagePickerFragment.onSecondOptionClick(this.fragment, view);
                return;
        }
    }
}
