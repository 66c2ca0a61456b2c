/*
 * Ignores both the cancel and confirm actions of the restart success tip, so closing the tip has
 * no further effect.
 */
package com.calveza.wearsense.app.ui.activity;

import com.calveza.wearsense.app.ui.dialog.TipsDialog;

class RestartTipsListener implements TipsDialog.OnActionListener {

    final RestartDeviceListener listener;

    public RestartTipsListener(RestartDeviceListener listener) {
        this.listener = listener;
    }

    @Override
    public void onCancel() {
    }

    @Override
    public void onConfirm() {
    }
}
