/*
 * Routes clicks from four views of the device search screen to static DeviceSearchActivity
 * methods. The selector fixed at construction picks the method, and the stored activity and the
 * clicked view are passed to it; for example, selector 2 calls runSearchToggle.
 */
package com.calveza.wearsense.app.ui.activity;

import android.view.View;

/**
 * {@link View.OnClickListener} bound to a {@link DeviceSearchActivity};
 * {@link #selector} picks which handler of the activity runs.
 */
public final class DeviceSearchClickDispatcher implements View.OnClickListener {
    public final int selector;
    public final DeviceSearchActivity activity;

    public DeviceSearchClickDispatcher(DeviceSearchActivity activity, int selector) {
        this.selector = selector;
        this.activity = activity;
    }

    @Override
    public final void onClick(View v) {
        switch (selector) {
            case 0:
                DeviceSearchActivity.runFinishActivity(activity, v);
                break;
            case 1:
                DeviceSearchActivity.runOpenHelp(activity, v);
                break;
            case 2:
                DeviceSearchActivity.runSearchToggle(activity, v);
                break;
            // Selector 3 and every value outside 0 to 2 reach runOpenHelpFromTip.
            default:
                DeviceSearchActivity.runOpenHelpFromTip(activity, v);
                break;
        }
    }
}
