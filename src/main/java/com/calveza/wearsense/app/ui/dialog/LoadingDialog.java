/*
 * A CustomLoadingDialog on the dialog_loading layout. setMessage replaces the text under the
 * spinner and looks up tv_message on every call.
 */
package com.calveza.wearsense.app.ui.dialog;

import android.content.Context;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.calveza.wearsense.app.R;

/**
 * The loading dialog with a message line under the spinner (dialog_loading).
 */
public class LoadingDialog extends CustomLoadingDialog {
    public LoadingDialog(@NonNull Context context) {
        super(context, R.layout.dialog_loading);
    }

    public void setMessage(String message) {
        ((TextView) findViewById(R.id.tv_message)).setText(message);
    }
}
