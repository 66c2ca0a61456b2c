/*
 * Maps one click-listener type onto four handlers of the device information screen. The selector
 * is fixed at construction, and each click passes the stored activity and the clicked view to the
 * chosen static DeviceInFormationActivity method; for example, selector 2 calls onUnbindClick.
 */
package com.calveza.wearsense.app.ui.activity;

import android.view.View;

/**
 * {@link View.OnClickListener} bound to a {@link DeviceInFormationActivity};
 * {@link #selector} picks which handler of the activity runs.
 */
public final class DeviceInFormationClickDispatcher implements View.OnClickListener {
    public final int selector;
    public final DeviceInFormationActivity activity;

    public DeviceInFormationClickDispatcher(DeviceInFormationActivity activity, int selector) {
        this.selector = selector;
        this.activity = activity;
    }

    @Override
    public final void onClick(View v) {
        switch (selector) {
            case 0:
                DeviceInFormationActivity.onFirmwareUpdateClick(activity, v);
                break;
            case 1:
                DeviceInFormationActivity.onRestartClick(activity, v);
                break;
            case 2:
                DeviceInFormationActivity.onUnbindClick(activity, v);
                break;
            // Selector 3 and any value outside 0 to 2 end here and call onBackClick.
            default:
                DeviceInFormationActivity.onBackClick(activity, v);
                break;
        }
    }
}
