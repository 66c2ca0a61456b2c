/*
 * Implements two callback interfaces on one object, the device list's item click and the connect
 * helper's permission-denied callback. Both are forwarded to static DeviceSearchActivity methods
 * with the single activity held here.
 */
package com.calveza.wearsense.app.ui.activity;

import androidx.appcompat.app.AppCompatActivity;

import com.obdevex.ringsdk.bean.ExBluetoothDevice;
import com.calveza.wearsense.app.utils.DeviceConnectHelper;

/**
 * 分发至 {@link DeviceSearchActivity} 的列表点击 包装。
 */
public final class DeviceSearchListener implements DeviceSearchActivity.DeviceAdapter.OnItemClickListener, DeviceConnectHelper.PermissionDeniedCallback {
    public final DeviceSearchActivity act;

    public DeviceSearchListener(DeviceSearchActivity activity) {
        this.act = activity;
    }

    @Override
    public void onClick(ExBluetoothDevice d) {
        // The selected device is passed on as received.
        DeviceSearchActivity.runDeviceSelected(act, d);
    }

    /**
     * The activity supplied by the callback is forwarded next to the stored one, together with the
     * flag.
     */
    @Override
    public void onPermissionDenied(AppCompatActivity activity, boolean flag) {
        DeviceSearchActivity.runRequestDenied(act, activity, flag);
    }
}
