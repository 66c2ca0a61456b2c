/*
 * Shows the devices tab and keeps its status row in line with the ring's connection and battery
 * state. onViewCreated finds the views and attaches click listeners. onResume reads the saved bond
 * flag and last device name to choose between the connected-device card and the add-device layout.
 * It also registers a status listener, a power-state listener and a receiver for the app's
 * device-status action; onPause releases the power listener and the receiver, so the two callbacks
 * must stay paired. Battery readings pass through updateBatteryInfo into updateDeviceStatus, and
 * tool taps pass checkBluetoothStatusAndPrompt before an activity opens.
 */
package com.calveza.wearsense.app.ui.fragment;

import android.bluetooth.BluetoothAdapter;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Build;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;

import com.obdevex.ringsdk.battery.PowerState;
import com.obdevex.ringsdk.be.DeviceManager;
import com.calveza.wearsense.app.AppResources;
import com.calveza.wearsense.app.ui.activity.ActivityUsageGuide;
import com.calveza.wearsense.app.ui.activity.AddDeviceActivity;
import com.calveza.wearsense.app.ui.activity.DeviceInFormationActivity;
import com.calveza.wearsense.app.ui.activity.SOSActivity;
import com.calveza.wearsense.app.ui.activity.SmartRemindActivity;
import com.calveza.wearsense.app.ui.activity.SmartTouchControlActivity;
import com.calveza.wearsense.app.ui.dialog.DeviceDisconnectTipsDialog;
import com.calveza.wearsense.app.ui.dialog.NoDeviceAddTipsDialog;
import com.calveza.wearsense.app.ui.dialog.TwoButtonDialog;
import com.calveza.wearsense.app.utils.DeviceConnectHelper;
import com.calveza.wearsense.app.utils.DeviceHelperUtil;
import com.calveza.wearsense.app.utils.SharedPreferencesUtil;

public class DevicesFragment extends Fragment {
    /**
     * Views cached in onViewCreated; updateDeviceStatus uses viewStatus, pbLoading, ivBluetoothOff
     * and ivCharging without null checks, so onViewCreated must have run before any status update.
     */
    private RelativeLayout relFaqMessage, relSmartRemind, relSmartTouchControl, relSos;
    private LinearLayout lineUseTools;
    private View viewStatus;
    private ProgressBar pbLoading;
    private ImageView ivBluetoothOff, ivCharging, imgAddDevice;
    /**
     * Package-visible and assigned twice from the same id: once in onViewCreated and again on
     * every onResume.
     */
    TextView tvStatus;

    boolean isGetInformation = false;

    /**
     * One receiver object per fragment, so the instance registered in onResume is the same one
     * onPause passes to unregisterReceiver.
     */
    private final BroadcastReceiver deviceStatusReceiver = new DevicesFragment$1(this);

    private DeviceConnectHelper.PowerStateChangeListener powerStateChangeListener;

    // 检查蓝牙状态并显示相应提示对话框
    // 返回 true 表示已处理（显示了对话框），调用方应return
    private boolean checkBluetoothStatusAndPrompt() {
        // 1. 检查蓝牙是否开启
        if (!isBluetoothEnabled()) {
            Log.d("DevicesFragment", "btnMeasure onClick: Bluetooth is not enabled");
            new DeviceDisconnectTipsDialog(requireContext()).show();
            return true;
        }

        // 2. 检查设备是否已绑定和连接
        boolean isBond = SharedPreferencesUtil.getBoolean(requireContext(),
                "is_connect_bluetoothConnect", false);
        // Same preference key that onResume uses to pick the connected layout; the default false
        // means that with no saved flag the no-device dialog is shown.
        if (!isBond) {
            new NoDeviceAddTipsDialog(requireContext()).show();
            return true;
        }

        // 3. 检查设备是否正在连接
        boolean isDeviceConnecting = DeviceHelperUtil.isDeviceConnecting(requireContext());
        // The checks run in order (adapter off, then no bound device, then connecting), and the
        // first failing check returns, so one tap shows at most one dialog.
        if (isDeviceConnecting) {
            Log.d("DevicesFragment", "btnMeasure onClick: Device is connecting");
            // singleButtonMode receives the same text and color that were just set on the right
            // button.
            new TwoButtonDialog.Builder(requireContext())
                    .setTitle(getString(AppResources.string.device_connecting_title))
                    .setMessage(getString(AppResources.string.device_connecting_tips))
                    .setRightColor(AppResources.color.restart_cancel_color)
                    .setRightText(getString(AppResources.string.Got_it))
                    .singleButtonMode(getString(AppResources.string.Got_it),
                            AppResources.color.restart_cancel_color)
                    .show();
            return true;
        }

        // false tells the three tool click methods to go on and start their activity.
        return false;
    }

    // 根据设备名返回对应的图标资源ID
    private int getIconByDeviceName(String deviceName) {
        // A null name and an unmatched name both fall back to the same default icon, sg1s.
        if (deviceName == null) return AppResources.drawable.sg1s;

        // The tests run from the longest substring to the shortest, and the third branch matches
        // every name the first two match. Checking the generic substring first would therefore
        // send a name containing the second, longer substring to sg2s instead of sg3s.
        if (deviceName.contains("1-Sense Active")) {
            return AppResources.drawable.sg1s;
        } else if (deviceName.contains("1-Sense Soul")) {
            return AppResources.drawable.sg3s;
        } else if (deviceName.contains("1-Sense")) {
            return AppResources.drawable.sg2s;
        }

        // 如果未匹配，返回默认图标
        return AppResources.drawable.sg1s;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // attachToRoot is false because the Fragment framework adds the returned view to the
        // container itself.
        return inflater.inflate(AppResources.layout.fragment_devices, container, false);
    }


    @Override
    public void onPause() {
        super.onPause();
        // 当Fragment不可见时清理监听器，避免内存泄漏
        DeviceConnectHelper.unregisterPowerStateListener();
        // unregisterReceiver throws IllegalArgumentException for a receiver that is not
        // registered. That happens after onResume returned early on a null view, and the catch
        // keeps onPause from crashing.
        try {
            requireActivity().unregisterReceiver(deviceStatusReceiver);
        } catch (IllegalArgumentException e) {
            // 可能已经被注销或未注册
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        Log.d("DeviceFragment", "onResume");
        View rootView = getView();
        // Returning here skips listener and receiver registration as well as all layout work for
        // this resume.
        if (rootView == null) return;

        View itemAddDevice = rootView.findViewById(AppResources.id.line_add_device);
        View rel_connected_card = rootView.findViewById(AppResources.id.rel_connected_card); // 连接后的设备卡片
        ImageView img_connected_device = rootView.findViewById(AppResources.id.img_connected_device); // 连接后的设备图片
        TextView tv_connected_device_name = rootView.findViewById(AppResources.id.tv_connected_device_name); // 连接后的设备名称
        tvStatus = rootView.findViewById(AppResources.id.tv_connected_status);
        RelativeLayout rel_smart_remind = rootView.findViewById(AppResources.id.rel_smart_remind);
        // Read once and used twice: to choose the card or add-device layout, and again below to
        // choose the status shown while Bluetooth is on.
        boolean isConnectBluetooth = SharedPreferencesUtil.getBoolean(requireContext(), "is_connect_bluetoothConnect", false);
        // Code 6 is given only to the connected card; onViewCreated hands codes 0 to 5 to the
        // other clickable views.
        rel_connected_card.setOnClickListener(new DevicesClickListener(this, 6));
        // A new status listener object is created and passed to DeviceConnectHelper on every
        // resume.
        DeviceConnectHelper.setDeviceStatusListener(new DevicesFragment$2(this));
        // Power callbacks go to updateBatteryInfo, which ignores them while DeviceManager reports
        // no connection or tvStatus is null.
        DeviceConnectHelper.setPowerStateChangeListener(new DeviceConnectHelper.PowerStateChangeListener() {
            @Override
            public void onPowerStateChanged(PowerState powerState, boolean isOnLine, boolean isCharging) {
                updateBatteryInfo(powerState);
                Log.d("DeviceFragment", "电量状态变化" + powerState + " " + isOnLine + " " + isCharging);
            }
        });
        // 注册电量变化监听器
        DeviceConnectHelper.registerPowerStateChangeListener();

        // The filter holds only the app's own device-status action.
        IntentFilter filter = new IntentFilter();
        filter.addAction("com.calveza.wearsense.ACTION_DEVICE_STATUS_CHANGED");
        // Both branches register the same receiver with the same filter, not exported, so only
        // broadcasts from this app are delivered.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            // Android 13+ (API 33+)
            requireActivity().registerReceiver(deviceStatusReceiver, filter, Context.RECEIVER_NOT_EXPORTED);
        } else {
            // Android 12 及以下
            ContextCompat.registerReceiver(requireActivity(), deviceStatusReceiver, filter, Context.RECEIVER_NOT_EXPORTED);
        }

        // 获取上次连接的设备信息
        String lastDeviceName = SharedPreferencesUtil.getString(requireContext(), "last_device_name", "");

        // 检查蓝牙连接状态，决定显示哪种界面
        if (isConnectBluetooth) {

            // 如果上次连接的设备是1-Sense Soul或AIZO RING,则显示智能提醒按钮
            if (!lastDeviceName.isEmpty() && (lastDeviceName.equals("1-Sense Soul") || lastDeviceName.contains("AIZO RING"))) {
                // The tile is made visible on an exact match with the first name or on a name
                // containing the second substring. No code in this class sets it back to GONE.
                rel_smart_remind.setVisibility(View.VISIBLE);
            }

            // 如果已连接蓝牙，显示已连接设备卡片
            // 从SharedPreferences获取上次连接的设备名称
            String savedDeviceName = SharedPreferencesUtil.getString(requireContext(), "last_device_name", "1-Sense");

            // savedDeviceName has a non-empty default, unlike lastDeviceName above. When the key
            // is absent the card shows the default name, while the tile test sees an empty string.
            tv_connected_device_name.setText(savedDeviceName);

            // 根据设备名称设置对应图标
            int deviceIcon = getIconByDeviceName(savedDeviceName);
            // The icon is chosen by substring, so any saved name containing the generic substring
            // gets a matching image.
            img_connected_device.setImageResource(deviceIcon);

            if (itemAddDevice != null) {
                itemAddDevice.setVisibility(View.GONE);
            }
            if (imgAddDevice != null) {
                imgAddDevice.setVisibility(View.GONE);
            }
            rel_connected_card.setVisibility(View.VISIBLE);

            // 显示"下方功能按钮"
            if (lineUseTools != null) {
                lineUseTools.setVisibility(View.VISIBLE);
            }

            // 更新 rel_faq_message 的布局，使其在 rel_connected_card 下方
            if (relFaqMessage != null) {
                // The cast requires relFaqMessage's parent to be a RelativeLayout. BELOW is
                // removed before it is added again, so the FAQ row is anchored to one view only:
                // the card here, the add-device row in the other branch.
                RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) relFaqMessage.getLayoutParams();
                params.removeRule(RelativeLayout.BELOW);
                params.addRule(RelativeLayout.BELOW, AppResources.id.rel_connected_card);
                relFaqMessage.setLayoutParams(params);
            }

            // 连接状态
            DeviceConnectHelper.checkDeviceStatus(requireContext());

            // The cached reading fills the battery text at once instead of waiting for the next
            // power callback. A null value means there is no reading yet, and the status row is
            // left as it is.
            PowerState currentPowerState = DeviceConnectHelper.getCurrentPowerState();
            if (currentPowerState != null) {

                updateBatteryInfo(currentPowerState); // 使用缓存电量！
            }

        } else {
            // 如果未连接，隐藏已连接设备卡片和功能按钮，显示添加设备按钮
            rel_connected_card.setVisibility(View.GONE);

            if (itemAddDevice != null) {
                itemAddDevice.setVisibility(View.VISIBLE);
            }
            if (imgAddDevice != null) {
                imgAddDevice.setVisibility(View.VISIBLE);
            }

            // 隐藏"下方功能按钮"
            if (lineUseTools != null) {
                lineUseTools.setVisibility(View.GONE);
            }

            // 恢复 rel_faq_message 的默认布局
            if (relFaqMessage != null) {
                RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) relFaqMessage.getLayoutParams();
                params.removeRule(RelativeLayout.BELOW); // 移除对 rel_connected_card 的依赖
                params.addRule(RelativeLayout.BELOW, AppResources.id.line_add_device);
                relFaqMessage.setLayoutParams(params);
            }
        }
// 检查蓝牙开关状态，蓝牙关闭时强制显示BLUETOOTH_OFF状态
        if (!DeviceHelperUtil.isBluetoothEnabled(requireContext())) {
            // 蓝牙未开启，立即更新UI显示蓝牙关闭状态
            Log.d("DeviceFragment", "蓝牙未开启，显示蓝牙关闭状态");
            // Bluetooth off overrides whatever the bond branch set up; the 0 is ignored because
            // the BLUETOOTH_OFF case never reads batteryLevel.
            updateDeviceStatus(DeviceConnectionStatus.BLUETOOTH_OFF, 0);
        } else if (isConnectBluetooth) {
            // 蓝牙开启，正常检查设备连接状态
            DeviceConnectHelper.checkDeviceStatus(requireContext());
            // updateBatteryInfo still drops this reading unless DeviceManager reports a live
            // connection.
            PowerState currentPowerState = DeviceConnectHelper.getCurrentPowerState();
            if (currentPowerState != null) {
                updateBatteryInfo(currentPowerState);
            }
        } else {
            // 蓝牙开启但设备未连接，初始化为CONNECTING状态
            updateDeviceStatus(DeviceConnectionStatus.CONNECTING, 0);
        }


    }



    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // btnAdd, imgAddDevice and the four row views are dereferenced right after lookup, so the
        // layout must contain those ids or onViewCreated throws.
        Button btnAdd = view.findViewById(AppResources.id.btn_add);
        relFaqMessage = view.findViewById(AppResources.id.rel_faq_message);
        relSmartRemind = view.findViewById(AppResources.id.rel_smart_remind);
        relSmartTouchControl = view.findViewById(AppResources.id.rel_smart_touch);
        relSos = view.findViewById(AppResources.id.rel_sos);
        lineUseTools = view.findViewById(AppResources.id.line_use_tools);
        viewStatus = view.findViewById(AppResources.id.view_status);
        pbLoading = view.findViewById(AppResources.id.pb_loading);
        ivBluetoothOff = view.findViewById(AppResources.id.iv_bluetooth_off);
        ivCharging = view.findViewById(AppResources.id.iv_charging);
        tvStatus = view.findViewById(AppResources.id.tv_connected_status);
        // Each clickable view gets its own DevicesClickListener built with this fragment and a
        // distinct integer code.
        btnAdd.setOnClickListener(new DevicesClickListener(this, 1));
        imgAddDevice = view.findViewById(AppResources.id.img_add_device);
        imgAddDevice.setOnClickListener(new DevicesClickListener(this, 0));
        //Usage Guide
        relFaqMessage.setOnClickListener(new DevicesClickListener(this, 2));
        relSmartRemind.setOnClickListener(new DevicesClickListener(this, 3));
        relSmartTouchControl.setOnClickListener(new DevicesClickListener(this, 4));
        relSos.setOnClickListener(new DevicesClickListener(this, 5));

    }

    /**
     * These static bridges let DevicesClickListener reach the tab's click handlers.
     */
    static void handleAddDeviceWithScan(DevicesFragment fragment, View view) {
        // This path checks only the adapter; it does not check the bond flag or the connecting
        // state that the tool tiles require.
        if (!fragment.isBluetoothEnabled()) {
            Log.d("DevicesFragment", "btnMeasure onClick: Bluetooth is not enabled");
            new DeviceDisconnectTipsDialog(fragment.requireContext()).show();
            return;
        }
        fragment.startActivity(new Intent(fragment.getActivity(), AddDeviceActivity.class));
    }

    static void handleAddDeviceClick(DevicesFragment fragment, View view) {
        // Opens the add screen with no Bluetooth check at all.
        fragment.startActivity(new Intent(fragment.getActivity(), AddDeviceActivity.class));
    }

    static void handleUserGuideClick(DevicesFragment fragment, View view) {
        fragment.startActivity(new Intent(fragment.getActivity(), ActivityUsageGuide.class));
    }

    /**
     * The tool tiles go through the private click methods, so the three-step check in
     * checkBluetoothStatusAndPrompt runs before any activity starts.
     */
    static void handleAntiLossClick(DevicesFragment fragment, View view) {
        fragment.onSmartRemindClick(view);
    }

    static void handleTapFunctionClick(DevicesFragment fragment, View view) {
        fragment.onSmartTouchClick(view);
    }

    static void handleSosClick(DevicesFragment fragment, View view) {
        fragment.onSosClick(view);
    }

    static void handleDeviceInfoClick(DevicesFragment fragment, View view) {
        // Uses requireContext, which throws IllegalStateException if the fragment is not attached;
        // the other bridges pass getActivity instead.
        fragment.startActivity(new Intent(fragment.requireContext(), DeviceInFormationActivity.class));
    }


    private void startLoadingAnim() {
        pbLoading.clearAnimation(); // 防止重复动画叠加
        pbLoading.setVisibility(View.VISIBLE);
        // Each call loads a new instance of the spin animation; the clearAnimation call above
        // keeps only one running on the bar.
        Animation spin = AnimationUtils.loadAnimation(requireActivity(), AppResources.anim.spin_infinite);
        pbLoading.startAnimation(spin);
    }

    private void updateBatteryInfo(PowerState powerState) {
        Log.d("DeviceFragment", "updateBatteryInfo - tvStatus: " + tvStatus + ", powerState: " + powerState);
        // 检查设备是否已连接，未连接时不更新电量
        if (!DeviceManager.INSTANCE.isConnect()) {
            Log.d("DeviceFragment", "设备未连接，跳过电量信息更新");
            return;
        }
        // Both must be non-null; the connection check above has already returned when the device
        // is offline.
        if (tvStatus != null && powerState != null) {
            int batteryLevel = powerState.getElectricity();
            int workingState = powerState.getWorkingMode();
            DeviceConnectionStatus status;
            // Working mode 1 maps to CHARGING and any other value to CONNECTED. For example, mode
            // 1 with electricity 80 shows the charging icon and the charging label, then 80, then
            // the percent string.
            if (workingState == 1) {
                status = DeviceConnectionStatus.CHARGING; // 根据实际工作状态决定是否是充电
            } else {

                status = DeviceConnectionStatus.CONNECTED;
            }
            Log.d("DeviceFragment", "电量信息更新 - 状态: " + status + ", 电量: " + batteryLevel);
            updateDeviceStatus(status, batteryLevel);

        }


    }

    /**
     * First hides all four indicators, then shows the one for the given status and anchors
     * tvStatus to its right. RIGHT_OF and END_OF are both removed first, so no anchor from an
     * earlier status is left.
     */
    void updateDeviceStatus(DeviceConnectionStatus status, int batteryLevel) {
        // 重置所有状态
        viewStatus.setVisibility(View.GONE);
        pbLoading.setVisibility(View.GONE);
        ivBluetoothOff.setVisibility(View.GONE);
        ivCharging.setVisibility(View.GONE);

        // 移除 tvStatus 原有的相对位置规则
        RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) tvStatus.getLayoutParams();
        layoutParams.removeRule(RelativeLayout.RIGHT_OF);
        layoutParams.removeRule(RelativeLayout.END_OF);

        switch (status) {
            case CONNECTED:
                viewStatus.setVisibility(View.VISIBLE);
                layoutParams.addRule(RelativeLayout.RIGHT_OF, AppResources.id.view_status);
                if (tvStatus != null) {
                    // The text is built by concatenation: connect label, level, percent string. A
                    // level of 57 shows the label, then "57", then the percent text.
                    tvStatus.setText(getString(AppResources.string.Connect_battery) + batteryLevel + getString(AppResources.string.percent));
                }
                restoreChildViewsClickable();
                break;

            case CONNECTING:
                pbLoading.setVisibility(View.VISIBLE);

                // The loading bar is made visible here but not animated; startLoadingAnim is the
                // method that starts the spin.
                layoutParams.addRule(RelativeLayout.RIGHT_OF, AppResources.id.pb_loading);
                if (tvStatus != null) {
                    tvStatus.setText(getString(AppResources.string.Connect_battery2));
                }
                restoreChildViewsClickable();
                break;

            // Unlike the other three cases, BLUETOOTH_OFF does not call
            // restoreChildViewsClickable, so the tool tiles keep whatever clickable state they
            // already had.
            case BLUETOOTH_OFF:
                Log.d("DeviceFragment", "updateDeviceStatus: BLUETOOTH_OFF");
                ivBluetoothOff.setVisibility(View.VISIBLE);
                layoutParams.addRule(RelativeLayout.RIGHT_OF, AppResources.id.iv_bluetooth_off);
                if (tvStatus != null) {
                    tvStatus.setText(getString(AppResources.string.Bluetooth_Off));
                }
                break;
            case CHARGING:
                ivCharging.setVisibility(View.VISIBLE);
                layoutParams.addRule(RelativeLayout.RIGHT_OF, AppResources.id.iv_charging);
                if (tvStatus != null) {
                    tvStatus.setText(getString(AppResources.string.Charging_Battery) + batteryLevel + getString(AppResources.string.percent));
                }
                restoreChildViewsClickable();
                break;
        }

        // 应用更新后的布局参数
        if (tvStatus != null) {
            // The layout params are set again so the rule changes above take effect in the next
            // layout pass.
            tvStatus.setLayoutParams(layoutParams);
        }
    }

    /**
     * 恢复功能按钮子View的可点击状态
     */
    private void restoreChildViewsClickable() {
        // 先清除 line_use_tools 的 onTouchListener 消费
        if (lineUseTools != null) {
            lineUseTools.setClickable(false);
            lineUseTools.setOnClickListener(null);
            lineUseTools.setOnTouchListener(null);
        }

        // Each of the three tool tiles is set both clickable and enabled. These calls give the
        // same result when repeated, so frequent status updates do no harm.
        if (relSmartRemind != null) {
            relSmartRemind.setClickable(true);
            relSmartRemind.setEnabled(true);
        }
        if (relSmartTouchControl != null) {
            relSmartTouchControl.setClickable(true);
            relSmartTouchControl.setEnabled(true);
        }
        if (relSos != null) {
            relSos.setClickable(true);
            relSos.setEnabled(true);
        }
    }

    private void onSmartRemindClick(View view) {
        // true means a dialog is already showing, so the activity is not started.
        if (checkBluetoothStatusAndPrompt()) return;
        startActivity(new Intent(getActivity(), SmartRemindActivity.class));
    }

    private void onSmartTouchClick(View view) {
        if (checkBluetoothStatusAndPrompt()) return;
        startActivity(new Intent(getActivity(), SmartTouchControlActivity.class));
    }

    private void onSosClick(View view) {
        if (checkBluetoothStatusAndPrompt()) return;
        startActivity(new Intent(getActivity(), SOSActivity.class));
    }

    /**
     * getDefaultAdapter returns null on hardware without Bluetooth, and that case counts as
     * disabled. This check needs no Context, unlike DeviceHelperUtil.isBluetoothEnabled, which
     * onResume uses.
     */
    private boolean isBluetoothEnabled() {
        android.bluetooth.BluetoothAdapter adapter =
                android.bluetooth.BluetoothAdapter.getDefaultAdapter();
        return adapter != null && adapter.isEnabled();
    }
}
