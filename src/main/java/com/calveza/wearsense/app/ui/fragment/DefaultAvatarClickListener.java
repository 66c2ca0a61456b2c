/*
 * Holds five image views and a kind so that every default avatar choice can share one listener
 * class. On a click it forwards the fragment, all five views and the clicked view to the selection
 * handler that the kind names.
 */
package com.calveza.wearsense.app.ui.fragment;

import android.view.View;
import android.widget.ImageView;

public final class DefaultAvatarClickListener implements View.OnClickListener {
    public final int kind;
    public final DefaultAvatarFragment fragment;
    /**
     * All five views are passed to every handler in the same order whichever avatar was picked, so
     * each handler sees the full set of choices.
     */
    public final ImageView view;
    public final ImageView view1;
    public final ImageView view2;
    public final ImageView view3;
    public final ImageView view4;

    public DefaultAvatarClickListener(DefaultAvatarFragment fragment, ImageView view, ImageView view1, ImageView view2, ImageView view3, ImageView view4, int kind) {
        this.kind = kind;
        this.fragment = fragment;
        this.view = view;
        this.view1 = view1;
        this.view2 = view2;
        this.view3 = view3;
        this.view4 = view4;
    }

    @Override
    public void onClick(View view) {
        // Kind 0 selects boy, 1 girl, 2 cloud and 3 boom. Any other value, including a negative
        // one, falls to the default avatar handler.
        switch (kind) {
            case 0:
                // this.view is the stored first image view, while the bare view is the clicked
                // one. The parameter shadows the field, so the this prefix is what tells them
                // apart.
                DefaultAvatarFragment.selectBoyAvatar(fragment, this.view, this.view1, this.view2, this.view3, this.view4, view);
                return;
            case 1:
                DefaultAvatarFragment.selectGirlAvatar(fragment, this.view, this.view1, this.view2, this.view3, this.view4, view);
                return;
            case 2:
                DefaultAvatarFragment.selectCloudAvatar(fragment, this.view, this.view1, this.view2, this.view3, this.view4, view);
                return;
            case 3:
                DefaultAvatarFragment.selectBoomAvatar(fragment, this.view, this.view1, this.view2, this.view3, this.view4, view);
                return;
            default:
                DefaultAvatarFragment.selectDefaultAvatar(fragment, this.view, this.view1, this.view2, this.view3, this.view4, view);
                return;
        }
    }
}
