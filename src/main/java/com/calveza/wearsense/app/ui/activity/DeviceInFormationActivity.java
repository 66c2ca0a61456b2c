/*
 * Shows the bound wearable's stored name, model, firmware version and MAC address, plus a status
 * card whose icon and text follow the connected, connecting, charging and Bluetooth-off states.
 * Status reaches the card three ways: a local broadcast, a DeviceConnectHelper status listener,
 * and power-state callbacks. All three end in updateDeviceStatus. The power listener and the
 * broadcast receiver are registered in onResume and released in onPause, so those updates only
 * arrive while the screen is in front. Restart, factory reset and unbind each pass
 * checkBluetoothStatusAndPrompt first, then open a confirm dialog whose listener class sends the
 * device command and may set isRestarting, which holds the card at connecting until it is cleared.
 */
package com.calveza.wearsense.app.ui.activity;

import android.bluetooth.BluetoothAdapter;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.ContextCompat;

import com.obdevex.ringsdk.battery.PowerState;
import com.obdevex.ringsdk.be.DeviceManager;
import com.obdevex.ringsdk.bean.FirmwareParams;
import com.calveza.wearsense.app.R;
import com.calveza.wearsense.app.ui.dialog.DeviceDisconnectTipsDialog;
import com.calveza.wearsense.app.ui.dialog.LoadingDialog;
import com.calveza.wearsense.app.ui.dialog.NoDeviceAddTipsDialog;
import com.calveza.wearsense.app.ui.dialog.TwoButtonDialog;
import com.calveza.wearsense.app.ui.fragment.DeviceConnectionStatus;
import com.calveza.wearsense.app.utils.DeviceConnectHelper;
import com.calveza.wearsense.app.utils.DeviceHelperUtil;
import com.calveza.wearsense.app.utils.SharedPreferencesUtil;

import statusbar.StatusBarHelper;

public class DeviceInFormationActivity extends AppCompatActivity {

    /**
     * Read once in onCreate and only written to the log in this class.
     */
    private FirmwareParams firmwareParams;//固件信息
    /**
     * Firmware version cached in preferences at onCreate time; it can be empty, and it is passed
     * unchanged to the firmware update screen.
     */
    private String currentVersion;//当前版本号
    private TextView tvDeciceName, tvDeviceModel, tvFirmwareVersion, tvMacAddress;
    private RelativeLayout relFirmwareUpdate;
    /**
     * Package-private so the factory reset and unbind listeners can create and later dismiss it;
     * loadingDialog below is used the same way by the restart listener.
     */
    LoadingDialog loadingDialog2;
    LoadingDialog loadingDialog;
    private FrameLayout FraRestartDevice, FraRestoreFactorySettings, FraUnbindDevice;
    /**
     * Set true by RestartDeviceListener on confirm and cleared after its wait or by the connect
     * callbacks; while true, updateBatteryInfo returns early and updateDeviceStatus forces the
     * connecting look with battery 0.
     */
    boolean isRestarting = false;
    /**
     * Bound in onCreate and bound again in onResume; both update methods return early while it is
     * null.
     */
    private TextView tvStatus;
    private ProgressBar pbLoading;
    private View viewStatus;
    private ImageView ivCharging, ivBluetoothOff;
    
    // 设备状态广播接收器
    private BroadcastReceiver deviceStatusReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            String action = intent.getAction();
            if ("com.calveza.wearsense.ACTION_DEVICE_STATUS_CHANGED".equals(action)) {
                String status = intent.getStringExtra("extra_device_status");
                // A missing battery extra reads as 0, so a connected broadcast without it shows 0
                // percent.
                int batteryLevel = intent.getIntExtra("extra_battery_level", 0);
                
                Log.d("DeviceInFormationActivity", "设备状态变更: " + status + ", 电量: " + batteryLevel);
                
                // 将状态字符串转换为枚举
                DeviceConnectionStatus connectionStatus = DeviceConnectionStatus.CONNECTING;
                // A null status changes nothing on screen; an unrecognised string keeps the
                // CONNECTING default and still updates the card, and "disconnected" also shows as
                // connecting, with the spinner.
                if (status != null) {
                    switch (status) {
                        case "connected":
                            connectionStatus = DeviceConnectionStatus.CONNECTED;
                            break;
                        case "charging":
                            connectionStatus = DeviceConnectionStatus.CHARGING;
                            break;
                        case "bluetooth_off":
                            connectionStatus = DeviceConnectionStatus.BLUETOOTH_OFF;
                            break;
                        case "connecting":
                            connectionStatus = DeviceConnectionStatus.CONNECTING;
                            break;
                        case "disconnected":
                            connectionStatus = DeviceConnectionStatus.CONNECTING;
                            break;
                    }
                    
                    updateDeviceStatus(connectionStatus, batteryLevel);
                }
            }
        }
    };

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must be set before any findViewById call below, or those lookups return null.
        setContentView(R.layout.activity_device_information);
        
        // 设置沉浸式状态栏
        setupStatusBar();
        
        // 初始化状态视图
        viewStatus = findViewById(R.id.view_status);
        pbLoading = (ProgressBar) findViewById(R.id.pb_loading);
        ivBluetoothOff = (ImageView) findViewById(R.id.iv_bluetooth_off);
        ivCharging = (ImageView) findViewById(R.id.iv_charging);
        tvStatus = (TextView) findViewById(R.id.tv_connected_status);

        tvDeciceName = (TextView) findViewById(R.id.tv_device_name);
        tvDeviceModel = (TextView) findViewById(R.id.tv_device_model);
        tvFirmwareVersion = (TextView) findViewById(R.id.tv_firmware_version);
        tvMacAddress = (TextView) findViewById(R.id.tv_mac_address);

        relFirmwareUpdate = (RelativeLayout) findViewById(R.id.rel_firmware_update);

        FraRestartDevice = (FrameLayout) findViewById(R.id.fra_restart_device);
        FraRestoreFactorySettings = (FrameLayout) findViewById(R.id.fra_restore_factory_settings);
        FraUnbindDevice = (FrameLayout) findViewById(R.id.fra_unbind_device);
        firmwareParams = DeviceConnectHelper.getFirmwareParams();
        Log.d("firmwareParams", firmwareParams.toString());


        // All three keys default to an empty string, which is also the value the reset and unbind
        // listeners write when they clear the binding.
        String deviceModel = SharedPreferencesUtil.getString(this, "modelName", "");
        String deviceName = SharedPreferencesUtil.getString(this, "last_device_name", "");
        String fwmVersion = SharedPreferencesUtil.getString(this, "fwmVersion", "");

        Log.d("modelName:",deviceModel+"brandName: "+ deviceName + ", fwmVersion: " + fwmVersion);
        currentVersion = fwmVersion;
        // If any cached field is empty, the helper is asked to read the device info again; the
        // text set just below still uses the cached values as they were at this moment.
        if (deviceModel.isEmpty() || deviceName.isEmpty() || fwmVersion.isEmpty()){
            DeviceConnectHelper.getDeviceInformation();
        }
        tvDeviceModel.setText(deviceModel);
        tvDeciceName.setText(deviceName);

        tvFirmwareVersion.setText(fwmVersion);
        // Defaults to an empty string; the reset listener skips the unpair step for an empty MAC.
        String macAddress = SharedPreferencesUtil.getString(this, "last_device_mac", "");

        if (macAddress != null) {
            tvMacAddress.setText(macAddress);
        }

        relFirmwareUpdate.setOnClickListener(new DeviceInFormationClickDispatcher(this, 0));
        FraRestartDevice.setOnClickListener(new DeviceInFormationClickDispatcher(this, 1));
        // The lambda captures the MAC as read in onCreate, so the factory reset listener gets that
        // value even if preferences change later.
        FraRestoreFactorySettings.setOnClickListener(v -> onRestoreFactoryClick(macAddress, v));
        FraUnbindDevice.setOnClickListener(new DeviceInFormationClickDispatcher(this, 2));

        findViewById(R.id.back_button).setOnClickListener(new DeviceInFormationClickDispatcher(this, 3));
    }

    /**
     * Returns true when the action must stop. The checks run in a fixed order: Bluetooth off, then
     * no bound device, then still connecting. Only the first failing check shows its dialog; for
     * example, with Bluetooth off and no device bound, only the disconnect tips dialog appears.
     */
    private boolean checkBluetoothStatusAndPrompt() {
        if (!isBluetoothEnabled()) {
            new DeviceDisconnectTipsDialog(this).show();
            return true; // Exit if Bluetooth is off
        }

        if (!SharedPreferencesUtil.getBoolean(this, "is_connect_bluetoothConnect", false)) {
            new NoDeviceAddTipsDialog(this).show();
            return true; // Exit if no device is bound
        }

        if (DeviceHelperUtil.isDeviceConnecting(this)) {
            new TwoButtonDialog.Builder(this)
                    .setTitle(getString(R.string.device_connecting_title))
                    .setMessage(getString(R.string.device_connecting_tips))
                    .setRightColor(R.color.restart_cancel_color)
                    .setRightText(getString(R.string.Got_it))
                    .singleButtonMode(getString(R.string.Got_it),R.color.restart_cancel_color)
                    .show();
            return true; // 如果正在连接，则退出并提示
        }
        return false;

    }

    /**
     * 根据设备名称获取对应的图标资源ID
     *
     * @param deviceName 设备名称
     * @return 图标资源ID
     */
    private int getIconByDeviceName(String deviceName) {
        // A null name and any name matching none of the patterns get the same default icon; the
        // two full names are tested before their shared prefix, which would otherwise match them
        // first.
        if (deviceName == null) {
            return R.drawable.sg1s;
        }

        // 1-Sense Active
        if (deviceName.contains("1-Sense Active")) {
            return R.drawable.sg1s;
        }
        // 1-Sense Soul
        else if (deviceName.contains("1-Sense Soul")) {
            return R.drawable.sg3s;
        }
        // 其他 1-Sense 设备（使用SG2S图标）
        else if (deviceName.contains("1-Sense")) {
            return R.drawable.sg2s;
        }
        // 默认图标
        return R.drawable.sg1s;
    }

    private boolean isBluetoothEnabled() {
        // getDefaultAdapter returns null on hardware without Bluetooth, which is treated the same
        // as Bluetooth being off.
        BluetoothAdapter bluetoothAdapter = BluetoothAdapter.getDefaultAdapter();
        return bluetoothAdapter != null && bluetoothAdapter.isEnabled();
    }

    private void onFirmwareUpdateClick(View view) {
        // 处理固件更新点击事件
        Intent intent = new Intent(this, FirmwareUpdateActivity.class);
        // Passed even when empty, so the receiving screen has to handle a blank version.
        intent.putExtra("current_version", currentVersion);
        startActivity(intent);
    }

    private void onRestartClick(View view) {
        if (checkBluetoothStatusAndPrompt()) {
            return; // 如果检查不通过，则退出
        }

        // Only the confirm button does work, through RestartDeviceListener; cancel leaves the
        // device alone.
        new TwoButtonDialog.Builder(this)
                .setTitle(getString(R.string.Restart_Device))
                .setMessage(getString(R.string.confirm_restart))
                .setLeftText(getString(R.string.Cancel))
                .setRightText(getString(R.string.Confirm))
                .setCancelable(true)
                .setLeftColor(R.color.restart_cancel_color)
                .setRightColor(R.color.text_main)
                .setListener(new RestartDeviceListener(this))
                .show();
    }


    private void onRestoreFactoryClick(String mac ,View view) {
        if (checkBluetoothStatusAndPrompt()) {
            return; // 如果检查不通过，则退出
        }

        // The MAC is handed to the listener so it can remove the system Bluetooth bond after the
        // reset.
        new TwoButtonDialog.Builder(this)
                .setTitle(getString(R.string.Restore_Factory_Settings))
                .setMessage(getString(R.string.confirm_restore_factory_settings))
                .setLeftText(getString(R.string.Cancel))
                .setRightText(getString(R.string.Confirm))
                .setCancelable(true)
                .setLeftColor(R.color.restart_cancel_color)
                .setRightColor(R.color.text_main)
                .setListener(new RestoreFactoryListener(this,mac))
                .show();

    }

    private void onUnbindClick(View view) {
        if (checkBluetoothStatusAndPrompt()) {
            return; // 如果检查不通过，则退出
        }
        // Confirming clears the stored binding at once, through UnbindDeviceListener.
        new TwoButtonDialog.Builder(this)
                .setTitle(getString(R.string.Unbind_Device))
                .setMessage(getString(R.string.Unbind_Device_tips))
                .setLeftText(getString(R.string.Cancel))
                .setRightText(getString(R.string.Confirm))
                .setCancelable(true)
                .setLeftColor(R.color.restart_cancel_color)
                .setRightColor(R.color.text_main)
                .setListener(new UnbindDeviceListener(this))
                .show();
    }

    private void onBackClick(View view) {
        // 处理返回点击事件
        finish();
    }
    @Override
    public void onPause() {
        super.onPause();
        
        // 取消注册电量变化监听器
        DeviceConnectHelper.unregisterPowerStateListener();
        
        // 取消注册设备状态广播接收器
        try {
            // unregisterReceiver throws IllegalArgumentException for a receiver that is not
            // registered, so a pause without a matching registration cannot crash the screen.
            unregisterReceiver(deviceStatusReceiver);
        } catch (IllegalArgumentException e) {
            // 忽略接收器未注册的异常
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        
        // 初始化连接卡片视图
        View relConnectedCard = findViewById(R.id.rel_connected_card);
        ImageView imgConnectedDevice = findViewById(R.id.img_connected_device);
        TextView tvConnectedDeviceName = findViewById(R.id.tv_connected_device_name);
        // The card views are looked up on every resume, so the card follows the bound state each
        // time the screen returns.
        tvStatus = findViewById(R.id.tv_connected_status); // 重新绑定，使其指向连接卡片中的视图
        
        // 设置设备状态监听器
        DeviceConnectHelper.setDeviceStatusListener(deviceStatusListener);
        // All three listeners are handed to the helper on every resume, before the power listener
        // is registered and before checkDeviceStatus runs below.
        DeviceConnectHelper.setExternalConnectListener(externalConnectListener);
        DeviceConnectHelper.setPowerStateChangeListener(powerStateChangeListener);
        
        // 注册电量监听器和设备状态广播接收器
        DeviceConnectHelper.registerPowerStateChangeListener();
        IntentFilter filter = new IntentFilter();
        // This action string must match the one compared in onReceive, or the broadcasts are
        // dropped.
        filter.addAction("com.calveza.wearsense.ACTION_DEVICE_STATUS_CHANGED");
        // Both branches register with RECEIVER_NOT_EXPORTED, so other apps cannot deliver this
        // action here.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) { // Android 13 (API 33)
            // Context.RECEIVER_NOT_EXPORTED is available from API 33; ContextCompat provides the
            // same flag for older releases.
            registerReceiver(deviceStatusReceiver, filter, Context.RECEIVER_NOT_EXPORTED);
        } else {
            ContextCompat.registerReceiver(this, deviceStatusReceiver, filter, ContextCompat.RECEIVER_NOT_EXPORTED);
        }
        
        // 检查连接状态，更新UI
        if (SharedPreferencesUtil.getBoolean(this, "is_connect_bluetoothConnect", false)) {
            // When no name is stored, the generic default is shown, and it also picks the
            // generic-prefix icon.
            String deviceName = SharedPreferencesUtil.getString(this, "last_device_name", "1-Sense");
            tvConnectedDeviceName.setText(deviceName);
            
            // 根据设备名称设置图标
            imgConnectedDevice.setImageResource(getIconByDeviceName(deviceName));
            
            if (relConnectedCard != null) {
                relConnectedCard.setVisibility(View.VISIBLE);
            }
            
            // 主动检查设备状态
            DeviceConnectHelper.checkDeviceStatus(this);
            
            // 获取当前电量信息并更新UI
            PowerState powerState = DeviceConnectHelper.getCurrentPowerState();
            // With no cached power state, the card stays as it was until a callback or broadcast
            // arrives.
            if (powerState != null) {
                updateBatteryInfo(powerState);
            }
        } else {
            if (relConnectedCard != null) {
                // With no bound device, the card is hidden and its status views are left
                // untouched.
                relConnectedCard.setVisibility(View.GONE);
            }
        }


    }
    
    // 设备状态监听器
    private final DeviceConnectHelper.DeviceStatusListener deviceStatusListener = new DeviceConnectHelper.DeviceStatusListener() {
        @Override
        public void onStatusChanged(DeviceConnectionStatus status, int batteryLevel) {
            Log.d("DeviceInFormationActivity", "DeviceStatusListener: " + status);
            // View changes must run on the main thread, so the update is posted there.
            runOnUiThread(() -> updateDeviceStatus(status, batteryLevel));
        }
    };
    
    // 电量变化监听器
    private final DeviceConnectHelper.PowerStateChangeListener powerStateChangeListener = new DeviceConnectHelper.PowerStateChangeListener() {
        @Override
        public void onPowerStateChanged(PowerState powerState, boolean isRightBrokenOffline, boolean isLeftBrokenOffline) {
            Log.d("DeviceInFormationActivity", "onPowerStateChanged: " + powerState);
            updateBatteryInfo(powerState);
        }
    };

    private final DeviceConnectHelper.ExternalConnectListener externalConnectListener = new DeviceConnectHelper.ExternalConnectListener() {
        @Override
        public void onConnectError(Throwable throwable, int i) {
            Log.d("DeviceInFormationActivity", "ExternalConnectListener: onConnectError - " + throwable.getMessage() + ", state: " + i);
            // A failed connect and a successful connect both clear isRestarting, so the card
            // leaves the forced connecting state either way; a disconnect leaves it set.
            isRestarting = false; // 恢复正常状态
            DeviceConnectHelper.checkDeviceStatus(DeviceInFormationActivity.this);
        }

        @Override
        public void onConnected() {
            Log.d("DeviceInFormationActivity", "ExternalConnectListener: onConnected");
            isRestarting = false; // 恢复正常状态
            DeviceConnectHelper.checkDeviceStatus(DeviceInFormationActivity.this);
        }

        @Override
        public void onDisconnected() {
            Log.d("DeviceInFormationActivity", "ExternalConnectListener: onDisconnected");
            DeviceConnectHelper.checkDeviceStatus(DeviceInFormationActivity.this);
        }
    };

    /**
     * Draws battery info only when the SDK reports a live connection, a status view exists and no
     * restart is under way. For example, a power state with electricity 80 and working mode 1
     * becomes CHARGING with 80, and any other mode becomes CONNECTED with 80.
     */
    private void updateBatteryInfo(PowerState powerState) {
        // 检查设备是否真正连接（防止在未连接状态下显示电量）
        if (!DeviceManager.INSTANCE.isConnect()) {
            Log.d("DeviceInFormationActivity", "设备未连接，跳过电量信息更新");
            return;
        }
        
        // 更新UI上的电量信息
        if (tvStatus == null || powerState == null || isRestarting) {
            return; // 正在重启时不更新电量信息
        }
        int electricity = powerState.getElectricity();
        DeviceConnectionStatus status = (powerState.getWorkingMode() == 1) ? DeviceConnectionStatus.CHARGING : DeviceConnectionStatus.CONNECTED;
        updateDeviceStatus(status, electricity);
    }
    
    /**
     * Package-private so RestartDeviceListener can call it. All four indicators are hidden and the
     * text's left anchors are removed first, so after the switch exactly one matching indicator is
     * visible and the text sits to its right.
     */
    void updateDeviceStatus(DeviceConnectionStatus status, int batteryLevel) {
        if (tvStatus == null) {
            return;
        }


        // 隐藏所有状态视图
        viewStatus.setVisibility(View.GONE);
        pbLoading.setVisibility(View.GONE);
        ivBluetoothOff.setVisibility(View.GONE);
        ivCharging.setVisibility(View.GONE);
        
        // 清除之前的约束
        RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) tvStatus.getLayoutParams();
        params.removeRule(RelativeLayout.RIGHT_OF);
        params.removeRule(RelativeLayout.END_OF);

        // 根据状态更新显示
        // 如果正在重启，强制显示连接中状态
        if (isRestarting) {
            // Any status that comes in during a restart, even CONNECTED with a level, is shown as
            // connecting.
            status = DeviceConnectionStatus.CONNECTING;
            batteryLevel = 0;
        }
        // A status with no case here leaves every indicator hidden and the text unchanged.
        switch (status) {
            case CONNECTED:
                // 已连接状态，显示蓝色圆点
                viewStatus.setVisibility(View.VISIBLE);
                params.addRule(RelativeLayout.RIGHT_OF, R.id.view_status);
                // The text is built as the prefix string, the level, then the percent string; a
                // level of 75 shows the prefix, then 75, then the percent sign text.
                tvStatus.setText(getString(R.string.Connect_battery) + batteryLevel + getString(R.string.percent));
                break;
                
            case CONNECTING:
                // 连接中状态，显示进度条
                pbLoading.setVisibility(View.VISIBLE);
                params.addRule(RelativeLayout.RIGHT_OF, R.id.pb_loading);
                tvStatus.setText(getString(R.string.Connect_battery2));
                break;
                
            case BLUETOOTH_OFF:
                // 蓝牙关闭状态
                ivBluetoothOff.setVisibility(View.VISIBLE);
                params.addRule(RelativeLayout.RIGHT_OF, R.id.iv_bluetooth_off);
                tvStatus.setText(getString(R.string.Bluetooth_Off));
                break;
            case CHARGING:
                // 充电状态，显示充电图标
                ivCharging.setVisibility(View.VISIBLE);
                params.addRule(RelativeLayout.RIGHT_OF, R.id.iv_charging);
                tvStatus.setText(getString(R.string.Charging_Battery) +batteryLevel+getString(R.string.percent));
                break;
        }

        // Setting the params back applies the rule changes and requests a new layout; changing the
        // object alone would not move the text.
        tvStatus.setLayoutParams(params);
    }
    
    /**
     * On API 30 and later, the window is prepared through StatusBarHelper; on older releases,
     * system UI flags let content draw behind the status bar. Either way a task is posted to the
     * decor view, so it runs after the current message, once the window is set up.
     */
    private void setupStatusBar() {
        if (android.os.Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            // Android 11及以上版本
            StatusBarHelper.prepareWindow(getWindow());
            getWindow().getDecorView().post(new DeviceInFormationTask(this, 0));
        } else {
            // Android 10及以下版本
            getWindow().getDecorView().setSystemUiVisibility(
                    View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_STABLE);
            getWindow().getDecorView().post(new DeviceInFormationTask(this, 1));
        }
    }

    /**
     * These static bridges let DeviceInFormationClickDispatcher, DeviceInFormationTask and
     * MultiActionClickListener (its case 7) reach the private handlers above.
     */
    static void onFirmwareUpdateClick(DeviceInFormationActivity activity, View view) {
        activity.onFirmwareUpdateClick(view);
    }

    static void onRestartClick(DeviceInFormationActivity activity, View view) {
        activity.onRestartClick(view);
    }

    static void onUnbindClick(DeviceInFormationActivity activity, View view) {
        activity.onUnbindClick(view);
    }

    static void onBackClick(DeviceInFormationActivity activity, View view) {
        activity.onBackClick(view);
    }

    static void onRestoreFactoryClick(DeviceInFormationActivity activity, String mac, View view) {
        activity.onRestoreFactoryClick(mac, view);
    }

    /**
     * Sets the status bar color to transparent; clearStatusBarColor below does exactly the same.
     */
    static void resetStatusBarColor(DeviceInFormationActivity activity) {
        activity.getWindow().setStatusBarColor(Color.TRANSPARENT);
    }

    static void clearStatusBarColor(DeviceInFormationActivity activity) {
        activity.getWindow().setStatusBarColor(Color.TRANSPARENT);
    }
}
