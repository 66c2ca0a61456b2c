/*
 * Wraps a status bar style change for a dialog as a Runnable so it can be posted. The kind picks
 * which ChartDropdownDialogFragment helper runs.
 */
package com.calveza.wearsense.app.ui.fragment;

import android.app.Dialog;

public final class DialogDismissRunnable implements Runnable {
    public final int kind;
    public final Dialog dialog;

    public DialogDismissRunnable(Dialog dialog, int kind) {
        this.kind = kind;
        this.dialog = dialog;
    }

    @Override
    public void run() {
        // Kind 0 applies the immersive style helper and any other value applies the dark style
        // helper.
        switch (kind) {
            case 0:
                com.calveza.wearsense.app.ui.fragment.ChartDropdownDialogFragment.applyImmersiveStatusBar(dialog);
                return;
            default:
                com.calveza.wearsense.app.ui.fragment.ChartDropdownDialogFragment.applyDarkStatusBar(dialog);
                return;
        }
    }
}
