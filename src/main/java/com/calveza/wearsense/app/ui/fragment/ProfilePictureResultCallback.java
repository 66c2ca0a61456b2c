/*
 * Receives activity results for picture selection, with one instance per registered launcher. The
 * kind says which launcher the instance belongs to and so how the raw result is cast.
 */
package com.calveza.wearsense.app.ui.fragment;

import android.net.Uri;

import androidx.activity.result.ActivityResultCallback;

public final class ProfilePictureResultCallback implements ActivityResultCallback {
    public final int kind;
    public final SetProfilePictureFragment fragment;

    public ProfilePictureResultCallback(SetProfilePictureFragment fragment, int kind) {
        this.kind = kind;
        this.fragment = fragment;
    }

    @Override
    public void onActivityResult(Object result) {
        // Kind 0 casts to a Uri for the picked image. Kinds 1, 2 and the default cast to Boolean
        // for the picture-taken, camera permission and media permission results, and a kind that
        // does not match its launcher's contract throws on the cast.
        switch (kind) {
            case 0:
                SetProfilePictureFragment.forwardImageSelected(fragment, (Uri) result);
                return;
            case 1:
                SetProfilePictureFragment.forwardPictureTaken(fragment, (Boolean) result);
                return;
            case 2:
                SetProfilePictureFragment.forwardCameraPermissionResult(fragment, (Boolean) result);
                return;
            default:
                SetProfilePictureFragment.forwardMediaPermissionResult(fragment, (Boolean) result);
                return;
        }
    }
}
