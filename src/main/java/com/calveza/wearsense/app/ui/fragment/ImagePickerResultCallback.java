/*
 * One raw ActivityResultCallback class adapts five result launchers of an ImagePickerFragment. The
 * result therefore arrives as Object, and each case casts it to what its launcher returns: a Uri
 * for selector 0 and a Boolean for every other selector.
 */
package com.calveza.wearsense.app.ui.fragment;

import android.net.Uri;

import androidx.activity.result.ActivityResultCallback;

// Routes activity results to the ImagePickerFragment handler chosen by the selector.
public final class ImagePickerResultCallback implements ActivityResultCallback {
    public final int selector;
    public final ImagePickerFragment fragment;

    public ImagePickerResultCallback(ImagePickerFragment fragment, int selector) {
        this.selector = selector;
        this.fragment = fragment;
    }

    @Override
    public final void onActivityResult(Object result) {
        // Pairing a selector with a launcher of the other result type throws ClassCastException
        // here. A null result passes the cast and reaches the handler as null.
        switch (this.selector) {
            case 0:
                ImagePickerFragment.onImageSelected(this.fragment, (Uri) result);
                return;
            case 1:
                ImagePickerFragment.onTempPictureTaken(this.fragment, (Boolean) result);
                return;
            case 2:
                ImagePickerFragment.onCameraPermissionResult(this.fragment, (Boolean) result);
                return;
            case 3:
                ImagePickerFragment.onMediaPermissionResult(this.fragment, (Boolean) result);
                return;
            default:
                ImagePickerFragment.onStoragePermissionResult(this.fragment, (Boolean) result);
                return;
        }
    }
}
