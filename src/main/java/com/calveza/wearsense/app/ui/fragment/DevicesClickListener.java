/*
 * Maps each clickable entry on the devices screen to a static DevicesFragment handler using the
 * kind given at construction. The listener keeps no other state.
 */
package com.calveza.wearsense.app.ui.fragment;

import android.view.View;

public final class DevicesClickListener implements View.OnClickListener {
    public final int kind;
    public final DevicesFragment fragment;

    public DevicesClickListener(DevicesFragment fragment, int kind) {
        this.kind = kind;
        this.fragment = fragment;
    }

    @Override
    public void onClick(View view) {
        // Kinds 0 to 5 map in order to scan-add, add, user guide, anti-loss, tap function and SOS.
        // Any other value goes to the device info handler, so a mistyped kind lands there without
        // error.
        switch (kind) {
            case 0:
                DevicesFragment.handleAddDeviceWithScan(fragment, view);
                return;
            case 1:
                DevicesFragment.handleAddDeviceClick(fragment, view);
                return;
            case 2:
                DevicesFragment.handleUserGuideClick(fragment, view);
                return;
            case 3:
                DevicesFragment.handleAntiLossClick(fragment, view);
                return;
            case 4:
                DevicesFragment.handleTapFunctionClick(fragment, view);
                return;
            case 5:
                DevicesFragment.handleSosClick(fragment, view);
                return;
            default:
                DevicesFragment.handleDeviceInfoClick(fragment, view);
                return;
        }
    }
}
