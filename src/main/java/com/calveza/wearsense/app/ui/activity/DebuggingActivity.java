/*
 * Debug screen with buttons that disconnect or reset the paired device, fetch health data, switch
 * the day/night theme, fake a saved connection, or unbind the device after a confirmation dialog.
 * onCreate inflates the layout and then wires every button; five buttons share one listener class
 * told apart by an index, while the connection test button has its own inline listener. The static
 * invoke methods give other classes in the package a way to reach the private button actions.
 */
package com.calveza.wearsense.app.ui.activity;

import android.os.Bundle;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.app.AppCompatDelegate;

import com.obdevex.ringsdk.bean.HealthDataBean;
import com.calveza.wearsense.app.AppResources;
import com.calveza.wearsense.app.ui.dialog.TwoButtonDialog;
import com.calveza.wearsense.app.utils.DeviceConnectHelper;
import com.calveza.wearsense.app.utils.SharedPreferencesUtil;

import java.util.List;

public class DebuggingActivity extends AppCompatActivity {

    /**
     * Static bridge to the private restoreDevice; the other invoke methods below follow the same
     * pattern.
     */
    public static void invokeRestoreDevice(DebuggingActivity activity, View view) {
        activity.restoreDevice(view);
    }

    public static void invokeConfirmUnbind(DebuggingActivity activity, View view) {
        activity.confirmUnbind(view);
    }

    public static void invokeToggleTheme(DebuggingActivity activity, View view) {
        activity.toggleTheme(view);
    }

    public static void invokeFetchHealthData(DebuggingActivity activity, View view) {
        activity.fetchHealthData(view);
    }

    public static void invokeRebootDevice(DebuggingActivity activity, View view) {
        activity.rebootDevice(view);
    }

    private void rebootDevice(View view) {
        // Passes mode 4 to disconnectDevice, where restoreDevice passes 1.
        DeviceConnectHelper.disconnectDevice(this, 4);
    }

    private void restoreDevice(View view) {
        DeviceConnectHelper.disconnectDevice(this, 1);
    }

    private void fetchHealthData(View view) {
        // Requests health data stamped with the current time; the callback ignores the returned
        // list.
        DeviceConnectHelper.getHealthDataWithCurrentTimestamp(this, new DeviceConnectHelper.HealthDataResultCallback() {
            @Override
            public void onResult(List<HealthDataBean> value) {
            }
        });
    }

    private void setupDebuggingPage() {
        findViewById(AppResources.id.btn_toggle_theme).setOnClickListener(new DebuggingClickListener(this
        , 0));
        findViewById(AppResources.id.btn_duankai).setOnClickListener(new DebuggingClickListener(this
        , 1));
        findViewById(AppResources.id.btn_chongqi).setOnClickListener(new DebuggingClickListener(this
        , 2));
        findViewById(AppResources.id.btn_huifu).setOnClickListener(new DebuggingClickListener(this
        , 3));
        findViewById(AppResources.id.btn_shujubao).setOnClickListener(new DebuggingClickListener(this
        , 4));
        // Marks a connection as saved and stores one fixed string as both the last device name and
        // MAC, the same keys that unbinding later clears.
        findViewById(AppResources.id.btn_connect_test).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                SharedPreferencesUtil.putBoolean(DebuggingActivity.this, "is_connect_bluetoothConnect", true);
                SharedPreferencesUtil.putString(DebuggingActivity.this, "last_device_name", "00:00:5E:00:53:01");
                SharedPreferencesUtil.putString(DebuggingActivity.this, "last_device_mac", "00:00:5E:00:53:01");
            }
        });
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(AppResources.layout.debugging);
        // Must run after setContentView, because findViewById only finds views once the layout is
        // inflated.
        setupDebuggingPage();
    }

    private void toggleTheme(View view) {
        // Masking uiMode with 48 (UI_MODE_NIGHT_MASK) leaves 16 for night off, 32 for night on, or
        // 0 if undefined; a day theme (16) switches to MODE_NIGHT_YES (2), night (32) to
        // MODE_NIGHT_NO (1), and an undefined mode also goes to night.
        int mode = getResources().getConfiguration().uiMode & 48;
        if (mode == 16) {
            AppCompatDelegate.setDefaultNightMode(2);
        } else if (mode == 32) {
            AppCompatDelegate.setDefaultNightMode(1);
        } else {
            AppCompatDelegate.setDefaultNightMode(2);
        }
    }

    private void confirmUnbind(View view) {
        // Cancel does nothing; Confirm is handled by DebuggingUnbindListener.
        new TwoButtonDialog.Builder(this).setTitle(getString(AppResources.string.Unbind_Device)).setMessage(getString(AppResources.string.Unbind_Device_tips)).setLeftText(getString(AppResources.string.Cancel)).setRightText(getString(AppResources.string.Confirm)).setCancelable(true).setLeftColor(AppResources.color.restart_cancel_color).setRightColor(AppResources.color.text_main).setListener(new DebuggingUnbindListener(this)).show();
    }
}
