/*
 * Runs the screen that scans for devices to add. It checks first that Bluetooth is on, then that
 * the scan permission is held, and only then asks DeviceConnectHelper.searchBtDevice to scan. The
 * scan's start, found-device and end callbacks are moved onto the UI thread by
 * DeviceSearchResultListener. Found devices go into the devices list, which DeviceAdapter renders
 * directly, with duplicates dropped by MAC. A tapped device stops the scan and opens
 * ConnectingActivity. A persisted flag records whether permission was permanently denied, and it
 * decides whether the permission dialog's confirm button asks for permission again or opens the
 * app's system settings.
 */
package com.calveza.wearsense.app.ui.activity;

import android.app.Dialog;
import android.bluetooth.BluetoothAdapter;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Color;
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
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.obdevex.ringsdk.bean.ExBluetoothDevice;
import com.obdevex.ringsdk.callback.OnBluetoothSearchListener;
import com.calveza.wearsense.app.AppResources;
import com.calveza.wearsense.app.R;
import com.calveza.wearsense.app.ui.dialog.TwoButtonDialog;
import com.calveza.wearsense.app.utils.DeviceConnectHelper;
import com.calveza.wearsense.app.utils.PermissionUtil;
import com.calveza.wearsense.app.utils.SharedPreferencesUtil;

import androidx.core.content.ContextCompat;
import statusbar.StatusBarHelper;

import java.util.ArrayList;
import java.util.List;

/**
 * 设备搜索页
 *
 * 负责 BLE 扫描控制 + 设备列表展示，扫描结果点击后跳转连接页。
 */
public class DeviceSearchActivity extends AppCompatActivity {

    /**
     * Preference key for the persisted permanent-denial flag. It is written false whenever
     * permission is found granted, and written with the denial result's value by
     * runPermanentDenialUpdate and runPermanentDenialResult.
     */
    private static final String KEY_PERMISSION_PERMANENTLY_DENIED = "permission_permanently_denied_search";
    /**
     * Milliseconds. For example, if navigateToAppSettings runs at t=5000 and onResume runs at
     * t=5600, the difference of 600 is not greater than 1000, so no permission dialog is reopened
     * on that return.
     */
    private static final long NAVIGATE_TO_SETTINGS_COOLDOWN = 1000; // 1秒冷却时间

    private TextView tvStatus;
    private TextView tvViewHelp2;
    private Button btnAction;
    private RecyclerView rvDevices;
    private View pbLoading;

    /**
     * Set true only in onSearchStart and false in onSearchEnd and updateSearchStoppedState. It
     * chooses stop versus start in toggleSearch and the button style, and onResume starts a scan
     * only while it is false.
     */
    private boolean isSearching = false; // 初始状态为未搜索
    /**
     * Set true the first time a scan is started automatically from onCreate or onResume.
     */
    private boolean hasTriedAutoSearch = false; // 标记初始化时是否已经尝试过自动搜索
    /**
     * Set in showPermissionDialog before the dialog is built. Either dialog button or the dismiss
     * listener clears it, and onResume and runPermanentDenialUpdate check it before opening
     * another dialog.
     */
    private boolean isPermissionDialogShowing = false; // 标记权限对话框是否正在显示
    private boolean isPermissionPermanentlyDenied = false; // 标记权限是否被永久拒绝
    /**
     * Zero until navigateToAppSettings runs, so before any trip to settings the cooldown check in
     * onResume always passes (now minus 0 is greater than 1000).
     */
    private long lastNavigateToSettingsTime = 0; // 上次跳转到设置页面的时间
    private Animation loadingAnimation;
    /**
     * The same list object is handed to DeviceAdapter, so every change made here must be followed
     * by a notify call on adapter. It is changed only from UI-thread code: lifecycle methods,
     * clicks and runOnUiThread tasks.
     */
    private final List<ExBluetoothDevice> devices = new ArrayList<>();
    private DeviceAdapter adapter;

    /**
     * BLE 搜索监听器，接收设备发现、搜索开始/结束等回调事件。
     */
    private final OnBluetoothSearchListener searchListener = new DeviceSearchResultListener(this);

    /**
     * Each SDK callback is re-posted with runOnUiThread, so the activity's list and view updates
     * run on the main thread whatever thread the scanner calls back on. It holds a strong
     * reference to the activity for as long as the scanner holds it.
     */
    static final class DeviceSearchResultListener implements OnBluetoothSearchListener {
        final DeviceSearchActivity activity;

        DeviceSearchResultListener(DeviceSearchActivity activity) {
            this.activity = activity;
        }

        // Entry points of DeviceSearchInnerTask and ActivityActionRunnable.
        static void runStart(DeviceSearchResultListener l) { l.activity.onSearchStart(); }
        static void runEnd(DeviceSearchResultListener l) { l.activity.onSearchEnd(); }
        static void runSearchResult(DeviceSearchResultListener l, ExBluetoothDevice device) { l.activity.onSearchResult(device); }

        @Override
        public void start() {
            activity.runOnUiThread(new DeviceSearchInnerTask(this, 0));
        }

        @Override
        public void search(ExBluetoothDevice device) {
            // A null device is dropped here before it is posted, which is why onSearchResult can
            // call getAddress without a null check.
            if (device == null) {
                return;
            }
            activity.runOnUiThread(new ActivityActionRunnable(3, this, device));
        }

        @Override
        public void end() {
            activity.runOnUiThread(new DeviceSearchInnerTask(this, 1));
        }
    }

    private boolean hasSearchPermissions() {
        return PermissionUtil.hasBeSearchPermission(this);
    }

    private boolean isBluetoothEnabled() {
        // getDefaultAdapter returns null on hardware without Bluetooth. That case counts as
        // disabled, so onCreate shows the enable dialog there too.
        BluetoothAdapter adapter = BluetoothAdapter.getDefaultAdapter();
        return adapter != null && adapter.isEnabled();
    }

    /**
     * 设备列表适配器，负责将 BLE 扫描到的设备渲染为列表项，并响应点击事件。
     */
    public static class DeviceAdapter extends RecyclerView.Adapter<DeviceAdapter.VH> {

        public interface OnItemClickListener {
            /**
             * 列表项被点击时回调。
             *
             * @param device 被点击的蓝牙设备
             */
            void onClick(ExBluetoothDevice device);
        }

        /**
         * In this screen this is the activity's own devices list, not a copy, so the item count
         * follows every add and clear made by the activity.
         */
        private final List<ExBluetoothDevice> data;
        private final OnItemClickListener clickListener;

        public DeviceAdapter(List<ExBluetoothDevice> data, OnItemClickListener clickListener) {
            this.data = data;
            this.clickListener = clickListener;
        }

        @Override
        public VH onCreateViewHolder(ViewGroup parent, int viewType) {
            View view = LayoutInflater.from(parent.getContext())
                    .inflate(AppResources.layout.item_device_search, parent, false);
            return new VH(view);
        }

        @Override
        public void onBindViewHolder(VH holder, int position) {
            ExBluetoothDevice d = data.get(position);
            // 只显示能够从 SDK 获取到的蓝牙名字，如果没有则显示 "未知设备"
            String deviceName = (d.getName() != null && !d.getName().isEmpty())
                    ? d.getName() : holder.itemView.getContext().getString(AppResources.string.unknown_device);
            holder.name.setText(deviceName);
            holder.mac.setText(d.getAddress());
            // A fresh listener is attached on every bind, replacing the one from the holder's
            // previous position, so a recycled row never reports the device it showed before.
            holder.itemView.setOnClickListener(new MultiActionClickListener(1, this, d));
        }

        static void runItemClick(DeviceAdapter a, ExBluetoothDevice d, View v) { a.onItemClick(d, v); }

        private void onItemClick(ExBluetoothDevice d, View v) {
            // The listener is optional. With null, taps are ignored.
            if (clickListener != null) {
                clickListener.onClick(d);
            }
        }

        @Override
        public int getItemCount() {
            return data.size();
        }

        public static class VH extends RecyclerView.ViewHolder {
            TextView name;
            TextView mac;

            public VH(View itemView) {
                super(itemView);
                name = itemView.findViewById(AppResources.id.tv_name);
                mac = itemView.findViewById(AppResources.id.tv_mac);
            }
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The receiver is registered as the first step after the layout so it is in place for the
        // whole life of the screen. onDestroy unregisters it.
        setContentView(AppResources.layout.activity_device_search);
        // ConnectingActivity announces a finished pairing with ACTION_FINISH_ADD_FLOW.
        ContextCompat.registerReceiver(this, finishReceiver,
                new IntentFilter("com.calveza.wearsense.ACTION_FINISH_ADD_FLOW"), ContextCompat.RECEIVER_NOT_EXPORTED);

        // 设置状态栏样式
        setupStatusBar();

        // 返回按钮
        ImageView back = findViewById(AppResources.id.back_button);
        back.setOnClickListener(new DeviceSearchClickDispatcher(this, 0));

        tvStatus = findViewById(AppResources.id.tv_search_status);
        tvViewHelp2 = findViewById(AppResources.id.tv_view_help2);
        btnAction = findViewById(AppResources.id.btn_action);
        rvDevices = findViewById(AppResources.id.rv_devices);
        pbLoading = findViewById(AppResources.id.pb_loading);

        // View Help 2：打开 Help 页面
        tvViewHelp2.setOnClickListener(new DeviceSearchClickDispatcher(this, 3));

        rvDevices.setLayoutManager(new LinearLayoutManager(this));
        // The adapter reads the devices field directly. startSearch and onSearchResult change that
        // list and then notify this adapter.
        adapter = new DeviceAdapter(devices, new DeviceSearchListener(this));
        rvDevices.setAdapter(adapter);

        btnAction.setOnClickListener(new DeviceSearchClickDispatcher(this, 2));

        // Want to learn more?
        TextView tvHelp = findViewById(AppResources.id.tv_help);
        tvHelp.setOnClickListener(new DeviceSearchClickDispatcher(this, 1));
        
        // 检查权限状态
        isPermissionPermanentlyDenied = SharedPreferencesUtil.getBoolean(this, KEY_PERMISSION_PERMANENTLY_DENIED, false);
        
        // 初始化时检查蓝牙开关和权限回显
        // 按照优先级顺序：1. 检查蓝牙开关，2. 检查权限
        if (!isBluetoothEnabled()) {
            // 1. 首先检查蓝牙开关是否打开
            showBluetoothEnableDialog();
        } else if (hasSearchPermissions()) {
            // 2. 然后检查权限，如果权限已授权，则初始化数据并自动开始搜索设备
            // 清除永久拒绝标记（因为权限已授权）
            isPermissionPermanentlyDenied = false;
            // Once permission is seen granted, the stored flag is reset so that a later denial is
            // handled as non-permanent until a new denial result says otherwise.
            SharedPreferencesUtil.putBoolean(this, KEY_PERMISSION_PERMANENTLY_DENIED, false);
            hasTriedAutoSearch = true; // 标记已经尝试过自动搜索
            // A timeout argument of 20, no name filters, and stopWhenConnected false. toggleSearch
            // and onResume use the same arguments.
            startSearch(20, null, false);
        } else {
            // 权限未授权，显示对话框
            showPermissionDialog();
        }
    }

    @Override
    public void onResume() {
        // Runs right after onCreate as well as on return from settings. On first launch without
        // permission, onCreate has already set isPermissionDialogShowing, so the second branch
        // does not open a duplicate dialog. With Bluetooth off, neither branch acts.
        super.onResume();
        // 从授权页面返回后，检查权限状态并初始化
        // 按照优先级顺序：1. 检查蓝牙开关，2. 检查权限
        if (!isSearching && isBluetoothEnabled() && hasSearchPermissions()) {
            // 清除永久拒绝标记（因为权限已授权）
            isPermissionPermanentlyDenied = false;
            // Same reset as in onCreate. A return from settings with permission now granted clears
            // any stored permanent denial.
            SharedPreferencesUtil.putBoolean(this, KEY_PERMISSION_PERMANENTLY_DENIED, false);
            
            // 按照优先级顺序：1. 检查蓝牙开关，2. 检查权限，3. 然后初始化数据和开始搜索
            if (hasTriedAutoSearch) {
                // 如果之前已经尝试过自动搜索，现在权限已授权，则开始搜索
                startSearch(20, null, false);
            } else {
                // 如果之前没有尝试过自动搜索，现在开始搜索
                hasTriedAutoSearch = true;
                startSearch(20, null, false);
            }
        } else if (!isSearching && isBluetoothEnabled() && !hasSearchPermissions() && !isPermissionDialogShowing) {
            // 检查是否在跳转设置页面后的冷却时间内
            long currentTime = System.currentTimeMillis();
            // The cooldown keeps the dialog from reopening in a resume that comes within one
            // second of sending the user to app settings.
            if (currentTime - lastNavigateToSettingsTime > NAVIGATE_TO_SETTINGS_COOLDOWN) {
                // 重新读取持久化的权限永久拒绝状态（从授权页面返回后可能状态已更新）
                isPermissionPermanentlyDenied = SharedPreferencesUtil.getBoolean(this, KEY_PERMISSION_PERMANENTLY_DENIED, false);
                // 权限未授权，显示对话框
                showPermissionDialog();
            }
        }
    }

    @Override
    public void onStart() {
        super.onStart();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // unregisterReceiver throws when the receiver is not registered. Every failure is
        // swallowed so onDestroy always completes.
        try {
            unregisterReceiver(finishReceiver);
        } catch (Throwable ignored) {}
    }

    private void finishActivity(View v) {
        // 仅结束当前页面
        finish();
    }

    private void openHelp(View view) {
        // 打开 Help 页
        startActivity(new Intent(this, HelpActivity.class));
    }

    private void openHelpFromTip(View view) {
        // 打开 Help 页（与 Want to learn more? 相同）
        startActivity(new Intent(this, HelpActivity.class));
    }

    private void selectDevice(ExBluetoothDevice d) {
        // 只显示能够从 SDK 获取到的蓝牙名字，如果没有则显示 "未知设备"
        String deviceName = (d.getName() != null && !d.getName().isEmpty()) 
                ? d.getName() : getString(AppResources.string.unknown_device);
        // A null address becomes an empty string, so the MAC extra passed to ConnectingActivity is
        // never null.
        String deviceAddress = (d.getAddress() != null) ? d.getAddress() : "";
        onDeviceSelected(deviceName, deviceAddress);
    }

    /**
     * The stop path only asks the helper to stop. The button and status change when the end
     * callback reaches onSearchEnd, not here.
     */
    private void toggleSearch(View v) {
        if (isSearching) {
            stopSearch();
        } else {
            // 检查权限，未授权时显示权限对话框
            if (!hasSearchPermissions()) {
                // 重新读取持久化的权限永久拒绝状态
                isPermissionPermanentlyDenied = SharedPreferencesUtil.getBoolean(this, KEY_PERMISSION_PERMANENTLY_DENIED, false);
                showPermissionDialog();
                // Returns without scanning, so a scan is never started from this button while
                // permission is missing.
                return;
            }
            startSearch(20, null, false);
        }
    }

    /**
     * Called only after isSearching has been changed, so the button always shows the action that
     * toggleSearch will take next.
     */
    private void updateActionUi() {
        // 更新按钮样式以及显示状态
        if (isSearching) {
            // 搜索中 - outline 按钮样式，显示 stop
            btnAction.setBackgroundResource(AppResources.drawable.btn_stop_outline);
            btnAction.setText(AppResources.string.stop);
            btnAction.setTextColor(ContextCompat.getColor(this, AppResources.color.text_main));
        } else {
            // 未搜索 - filled 按钮样式，显示 research
            btnAction.setBackgroundResource(AppResources.drawable.btn_research_filled);
            btnAction.setText(AppResources.string.research);
            btnAction.setTextColor(ContextCompat.getColor(this, AppResources.color.action_color));
        }
    }

    private void startSearch(Integer timout, List<String> filters, boolean stopWhenConnected) {
        Log.d("DeviceSearchActivity", "startSearch:" + timout + "," + filters + "," + stopWhenConnected);
        // The list is cleared and the adapter notified before the new scan starts, so results from
        // the previous scan vanish and dedup in onSearchResult starts from empty.
        devices.clear();
        adapter.notifyDataSetChanged();
        if (tvViewHelp2 != null) {
            // The help tip stays hidden during the scan. onSearchEnd and updateSearchStoppedState
            // show it again if nothing was found.
            tvViewHelp2.setVisibility(View.GONE);
        }
        // 权限被拒绝：更新并保存永久拒绝状态，停止搜索状态，必要时显示权限对话框
        DeviceConnectHelper.searchBtDevice(this, timout, filters, stopWhenConnected, searchListener,
                new DeviceSearchListener(this));
    }

    // Entry points of DeviceSearchClickDispatcher, DeviceSearchTask, DeviceSearchListener and
    // BooleanActionRunnable.
    static void runFinishActivity(DeviceSearchActivity a, View v) { a.finishActivity(v); }
    static void runOpenHelp(DeviceSearchActivity a, View v) { a.openHelp(v); }
    static void runSearchToggle(DeviceSearchActivity a, View v) { a.toggleSearch(v); }
    static void runOpenHelpFromTip(DeviceSearchActivity a, View v) { a.openHelpFromTip(v); }
    static void runStatusBarClear(DeviceSearchActivity a) { a.clearStatusBarColor(); }
    static void runStatusBarTransparent(DeviceSearchActivity a) { a.setStatusBarTransparent(); }
    static void runDeviceSelected(DeviceSearchActivity a, ExBluetoothDevice d) { a.selectDevice(d); }

    /**
     * Only hands the never flag to the UI thread through a BooleanActionRunnable. The activity
     * argument is not read here.
     */
    static void runRequestDenied(DeviceSearchActivity a, AppCompatActivity activity, boolean never) {
        a.runOnUiThread(new BooleanActionRunnable(never, 3, a));
    }

    /**
     * Persists the denial, puts the screen into the stopped state, and reopens the permission
     * dialog even when never is true. In that case the stored flag is true, so the dialog's
     * confirm button opens app settings rather than requesting again.
     */
    static void runPermanentDenialUpdate(DeviceSearchActivity a, boolean never) {
        a.isPermissionPermanentlyDenied = never;
        // 保存到持久化存储
        SharedPreferencesUtil.putBoolean(a, KEY_PERMISSION_PERMANENTLY_DENIED, never);
        a.updateSearchStoppedState();
        // 如果当前没有显示对话框，则显示权限对话框
        if (!a.isPermissionDialogShowing) {
            a.showPermissionDialog();
        }
    }

    private void stopSearch() {
        // Nothing is cleared here. onDeviceSelected relies on this call to end the scan before
        // leaving the screen.
        DeviceConnectHelper.stopSearchBtDevice();
        // 由 SDK 回调 end() 统一更新状态
    }

    private void onSearchStart() {
        isSearching = true;
        updateActionUi();
        tvStatus.setText(getString(AppResources.string.searching_for_devices));
        pbLoading.setVisibility(View.VISIBLE);
        startLoadingAnim();
    }

    /**
     * Deduplicates with a linear search on MAC, ignoring case, so "AA:BB" and "aa:bb" count as one
     * device. A device with a null address never matches and is always appended.
     */
    private void onSearchResult(ExBluetoothDevice d) {
        String mac = d.getAddress();
        for (ExBluetoothDevice e : devices) {
            if (mac != null && mac.equalsIgnoreCase(e.getAddress())) {
                return; // 去重
            }
        }
        devices.add(d);
        // The new item is always at the end. For example, the first device makes the size 1 and is
        // inserted at index 0.
        adapter.notifyItemInserted(devices.size() - 1);
    }

    private void onSearchEnd() {
        isSearching = false;
        updateActionUi();
        tvStatus.setText(getString(AppResources.string.search_has_stopped));
        // Pausing keeps the spinner view visible but still, because stopLoadingAnim, which also
        // hides it, is not used here.
        pauseLoadingAnim();
        // 根据搜索结果控制 View Help 2 的显示
        if (devices.isEmpty()) {
            // 搜索结束后，如果没有搜索到设备，显示 View Help 2
            tvViewHelp2.setVisibility(View.VISIBLE);
        } else {
            // 搜索到设备，隐藏 View Help 2
            tvViewHelp2.setVisibility(View.GONE);
        }
    }

    private void onDeviceSelected(String name, String mac) {
        // The scan is stopped before ConnectingActivity starts.
        stopSearch();
        Intent intent = new Intent(this, ConnectingActivity.class);
        // The extra keys are "extra_device_name" and "extra_device_mac". The name is already
        // replaced by the unknown-device string when empty.
        intent.putExtra("extra_device_name", name);
        intent.putExtra("extra_device_mac", mac);
        startActivity(intent);
    }

    /**
     * 设置状态栏样式
     */
    private void setupStatusBar() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            // Android 11 (API 30) 及以上：使用 StatusBarHelper
            StatusBarHelper.setTransparent(getWindow());
            // The status-bar colour is set in a task posted to the decor view, so it runs on the
            // UI thread after the current setup work rather than inside setupStatusBar.
            getWindow().getDecorView().post(new DeviceSearchTask(this, 0));
        } else {
            // Android 11 以下：使用 systemUiVisibility 布局标志
            getWindow().getDecorView().setSystemUiVisibility(
                    View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_STABLE);
            getWindow().getDecorView().post(new DeviceSearchTask(this, 1));
        }
    }

    /**
     * 清除状态栏颜色（透明）
     */
    private void clearStatusBarColor() {
        getWindow().setStatusBarColor(Color.TRANSPARENT);
    }

    /**
     * 设置状态栏为透明
     */
    private void setStatusBarTransparent() {
        getWindow().setStatusBarColor(Color.TRANSPARENT);
    }

    /**
     * 显示蓝牙开关提示对话框
     */
    private void showBluetoothEnableDialog() {
        // Neither button starts a scan. When the user comes back with Bluetooth on, onResume
        // starts the scan if permission is held, or opens the permission dialog otherwise.
        new TwoButtonDialog.Builder(this)
                .setTitle(getString(AppResources.string.bt_not_enabled_title))
                .setMessage(getString(AppResources.string.bt_not_enabled_message))
                .setLeftText(getString(AppResources.string.Cancel))
                .setRightText(getString(AppResources.string.go_to_enable))
                .setCancelable(true)
                .setListener(new TwoButtonDialog.OnClickListener() {
                    @Override
                    public void onLeftClick(Dialog dialog) {
                        // Cancel：关闭对话框
                    }

                    @Override
                    public void onRightClick(Dialog dialog) {
                        // Go to enable：跳转到蓝牙设置页面
                        try {
                            // If the Bluetooth settings screen cannot be started, the exception is
                            // caught and the general settings screen is opened instead.
                            Intent intent = new Intent(android.provider.Settings.ACTION_BLUETOOTH_SETTINGS);
                            startActivity(intent);
                        } catch (Exception e) {
                            // 如果蓝牙设置页面无法打开，尝试打开系统设置主页
                            Intent intent = new Intent(android.provider.Settings.ACTION_SETTINGS);
                            startActivity(intent);
                        }
                    }
                })
                .show();
    }

    /**
     * 显示权限提示对话框
     */
    private void showPermissionDialog() {
        // 避免重复弹出对话框
        if (isPermissionDialogShowing) {
            // The early return keeps calls from onCreate, onResume, toggleSearch and the denial
            // handlers from stacking a second dialog.
            return;
        }
        // The flag is set before the dialog is built and shown, so any call that arrives meanwhile
        // also returns early.
        isPermissionDialogShowing = true;
        
        // 在显示对话框之前，再次确认权限永久拒绝状态（确保使用最新的值）
        isPermissionPermanentlyDenied = SharedPreferencesUtil.getBoolean(this, KEY_PERMISSION_PERMANENTLY_DENIED, false);
        
        Dialog permDialog = new TwoButtonDialog.Builder(this)
                .setTitle(getString(AppResources.string.permission_notice))
                .setMessage(getString(AppResources.string.permission_notice_tips))
                .setLeftText(getString(AppResources.string.Cancel))
                .setRightText(getString(AppResources.string.go_to_enable))
                .setCancelable(true)
                .setListener(new PermissionDenialListener(this))
                .show();
                // 当用户关闭对话框时（包括返回键、点击外部等），重置标志
        if (permDialog != null) {
            // Covers closes that do not go through either button, such as back or an outside tap.
            // The button handlers clear the flag themselves.
            permDialog.setOnDismissListener(dialog -> isPermissionDialogShowing = false);
        }
    }
    
    /**
     * Handles the permission dialog's two buttons. Confirm either opens app settings or requests
     * permission and scans, and a denial result is routed back through runDeniedNotice.
     */
    static final class PermissionDenialListener implements TwoButtonDialog.OnClickListener {
        final DeviceSearchActivity activity;

        PermissionDenialListener(DeviceSearchActivity activity) {
            this.activity = activity;
        }

        @Override
        public void onLeftClick(Dialog dialog) {
            // Cancel：关闭对话框，重置标志
            activity.isPermissionDialogShowing = false;
        }

        @Override
        public void onRightClick(Dialog dialog) {
            // Go to enable / 重试：关闭对话框，重置标志
            activity.isPermissionDialogShowing = false;

            // 在点击"Go to enable"时，实时获取权限状态（而不是依赖缓存）
            boolean isPermanentlyDenied = SharedPreferencesUtil.getBoolean(activity, KEY_PERMISSION_PERMANENTLY_DENIED, false);

            android.util.Log.d("DeviceSearchActivity", "onRightClick: isPermanentlyDenied=" + isPermanentlyDenied);

            // The stored flag, not the cached field, picks the path. With true, the app settings
            // screen opens. With false, the system prompt runs again through searchBtDevice.
            if (isPermanentlyDenied) {
                // 权限被永久拒绝：直接跳转到系统设置页面
                android.util.Log.d("DeviceSearchActivity", "权限被永久拒绝，跳转到设置页面");
                activity.navigateToAppSettings();
            } else {
                // 权限未永久拒绝：使用系统弹窗请求权限
                android.util.Log.d("DeviceSearchActivity", "权限未永久拒绝，请求权限");
                // Asks the system for permission and then scans with the same arguments as
                // startSearch. MultiCallbackListener hands a denial to runDeniedNotice.
                DeviceConnectHelper.searchBtDevice(activity, 20, null, false, activity.searchListener, new MultiCallbackListener(this));
            }
        }

        // Entry points of MultiCallbackListener and BooleanActionRunnable.
        static void runDeniedNotice(PermissionDenialListener l, AppCompatActivity activity, boolean never) {
            android.util.Log.d("DeviceSearchActivity", "权限被拒绝: never=" + never);
            // Moves the denial result onto the UI thread before any state or view is touched.
            l.activity.runOnUiThread(new BooleanActionRunnable(never, 0, l));
        }

        /**
         * Unlike runPermanentDenialUpdate, a permanent denial does not reopen the dialog here. The
         * user must tap the action button, and toggleSearch then shows the dialog, whose confirm
         * button leads to app settings.
         */
        static void runPermanentDenialResult(PermissionDenialListener l, boolean never) {
            DeviceSearchActivity a = l.activity;
            // 更新本地状态
            a.isPermissionPermanentlyDenied = never;
            // 保存到持久化存储
            SharedPreferencesUtil.putBoolean(a, KEY_PERMISSION_PERMANENTLY_DENIED, never);
            a.updateSearchStoppedState();
            if (never) {
                android.util.Log.d("DeviceSearchActivity", "权限被永久拒绝，不自动显示对话框");
            } else if (!a.isPermissionDialogShowing) {
                a.showPermissionDialog();
            }
        }
    }

    /**
     * 跳转到应用设置页面
     */
    private void navigateToAppSettings() {
        // 记录跳转时间
        lastNavigateToSettingsTime = System.currentTimeMillis();
        // The time is recorded before the intent starts, so the resume on return falls inside the
        // onResume cooldown. The package URI opens this app's own details page, and the general
        // settings screen is the fallback.
        try {
            Intent intent = new Intent(android.provider.Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
            android.net.Uri uri = android.net.Uri.fromParts("package", getPackageName(), null);
            intent.setData(uri);
            startActivity(intent);
        } catch (Exception e) {
            // 如果跳转失败，尝试打开系统设置主页
            try {
                Intent intent = new Intent(android.provider.Settings.ACTION_SETTINGS);
                startActivity(intent);
            } catch (Exception ex) {
                // 忽略异常
            }
        }
    }

    private void startLoadingAnim() {
        if (pbLoading == null) return;
        pbLoading.setVisibility(View.VISIBLE);
        // Clearing first keeps repeated starts from layering animations on the view. A fresh
        // animation is loaded each time.
        pbLoading.clearAnimation();
        loadingAnimation = AnimationUtils.loadAnimation(this, R.anim.spin_infinite);
        if (loadingAnimation != null) {
            pbLoading.startAnimation(loadingAnimation);
        }
    }

    private void stopLoadingAnim() {
        if (pbLoading == null) return;
        pauseLoadingAnim();
        pbLoading.setVisibility(View.INVISIBLE);
    }

    private void pauseLoadingAnim() {
        // The null check covers calls made before onCreate has found the view.
        if (pbLoading == null) return;
        if (loadingAnimation != null) {
            loadingAnimation.cancel();
        }
        pbLoading.clearAnimation();
    }

    /**
     * Gives the denial handlers the same stopped state as onSearchEnd: the flag is off, the button
     * shows the start action, the status reads stopped, the spinner is paused, and the help tip
     * shows if the list is empty.
     */
    private void updateSearchStoppedState() {
        isSearching = false;
        updateActionUi();
        tvStatus.setText(getString(AppResources.string.search_has_stopped));
        pauseLoadingAnim();
        // 没有搜索到设备时显示 View Help 2
        if (devices.isEmpty()) {
            tvViewHelp2.setVisibility(View.VISIBLE);
        } else {
            tvViewHelp2.setVisibility(View.GONE);
        }
    }

    private final BroadcastReceiver finishReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            // The constant is the receiver of equals, so a broadcast with a null action is simply
            // ignored.
            if ("com.calveza.wearsense.ACTION_FINISH_ADD_FLOW".equals(intent.getAction())) {
                finish();
            }
        }
    };
}
