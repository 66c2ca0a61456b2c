/*
 * Routes the three picture source buttons of the profile picture screen to
 * SetProfilePictureFragment handlers chosen by kind.
 */
package com.calveza.wearsense.app.ui.fragment;

import android.view.View;

public final class SetProfilePictureClickListener implements View.OnClickListener {
    public final int kind;
    public final SetProfilePictureFragment fragment;

    public SetProfilePictureClickListener(SetProfilePictureFragment fragment, int kind) {
        this.kind = kind;
        this.fragment = fragment;
    }

    @Override
    public void onClick(View view) {
        // Kind 0 goes to the default avatar handler and 1 to the album handler. Any other value
        // goes to the camera handler.
        switch (kind) {
            case 0:
                SetProfilePictureFragment.handleDefaultAvatarClick(fragment, view);
                return;
            case 1:
                SetProfilePictureFragment.handleAlbumClick(fragment, view);
                return;
            default:
                SetProfilePictureFragment.handleCameraClick(fragment, view);
                return;
        }
    }
}
