/*
 * Runs process-wide setup: applies the saved night mode, starts the device SDK with region
 * settings chosen by an IP location check, locks every activity to portrait, and listens for
 * Bluetooth adapter state broadcasts. The lifecycle callbacks record the activity now in front in
 * foregroundActivity. The Bluetooth receiver uses that activity to show a disconnect dialog when
 * Bluetooth turns off. When Bluetooth turns on, or when scheduleAutoReconnect fires, it reads the
 * last device MAC from shared preferences and sends an app-local ACTION_AUTO_RECONNECT_DEVICE
 * broadcast carrying it. The actual connection is left to whatever receives that broadcast.
 */
package com.calveza.wearsense.app.base;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.bluetooth.BluetoothAdapter;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatDelegate;
import androidx.core.content.ContextCompat;

import com.obdevex.ringsdk.ServiceSdkCommandV2;
import com.calveza.wearsense.app.ui.dialog.DeviceDisconnectTipsDialog;
import com.calveza.wearsense.app.utils.IPLocationChecker;
import com.calveza.wearsense.app.utils.SharedPreferencesUtil;

import app.util.StringHelpers;

public class AppApplication extends Application implements Application.ActivityLifecycleCallbacks {
    private static final String THEME_PREFERENCE_KEY = "app_theme_mode";
    private static final int THEME_LIGHT = 0;
    private static final int THEME_DARK = 1;
    private static final int THEME_FOLLOW_SYSTEM = 2;
    private static final String TAG = "AppApplication";
    /**
     * Assigned only in onCreate, so getInstance returns null before the application is created.
     */
    private static AppApplication mInstance;
    /**
     * Every reconnect path sends this action with the MAC in the "mac_address" extra. setPackage
     * keeps delivery inside this app.
     */
    public static final String ACTION_AUTO_RECONNECT_DEVICE = "com.calveza.wearsense.ACTION_AUTO_RECONNECT_DEVICE";
    private BroadcastReceiver bluetoothStateReceiver; // 全局蓝牙状态监听器
    /**
     * Set on start and resume, and cleared on pause, stop or destroy only when that same activity
     * leaves, so a newer activity already in front is not wiped. It stays null between one
     * activity pausing and the next one starting.
     */
    private Activity foregroundActivity; // 前台Activity引用

    public static AppApplication getInstance() {
        return mInstance;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        // Assigned before the other steps so anything they trigger can already reach getInstance.
        mInstance = this;
        applySavedTheme();
        // 通过IP检测启动监听
        initServiceSdkByLocation();
        // 注册Activity生命周期回调
        registerActivityLifecycleCallbacks(this);
        // 注册全局蓝牙状态监听器
        registerGlobalBluetoothReceiver();
    }

    private void applySavedTheme() {
        // The default and any unknown stored value both fall through to following the system
        // setting.
        int savedMode = SharedPreferencesUtil.getInt(this, THEME_PREFERENCE_KEY, THEME_FOLLOW_SYSTEM);
        switch (savedMode) {
            case THEME_LIGHT:
                AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_NO);
                break;
            case THEME_DARK:
                AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_YES);
                break;
            case THEME_FOLLOW_SYSTEM:
            default:
                AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_FOLLOW_SYSTEM);
        }
    }

    /**
     * Starts a 2000 ms main-thread timer that initialises the SDK with region code 2 and US/EN.
     * The IP check's error and result callbacks remove that timer before they initialise. Error
     * uses the same US/EN settings as the timer. Only a China result uses code 1 with CN/ZH.
     */
    private void initServiceSdkByLocation() {
        // 添加超时机制，防止IP检测卡住
        final Application app = this; // 保存Application引用
        // Posting on the main looper puts the timeout and the removeCallbacks calls on one message
        // queue, which lets the callbacks cancel the pending timer.
        final Handler handler = new Handler(Looper.getMainLooper());
        final Runnable timeoutRunnable = new Runnable() {
            @Override
            public void run() {
                // 超时后使用默认配置（国外）初始化SDK
                ServiceSdkCommandV2.INSTANCE.init(app, 2, "1.0.5", "Calveza WearSense",
                        "com.calveza.wearsense.app", "US", "EN", false);
                Log.d(TAG, "IP定位超时，使用默认国外参数初始化SDK");
            }
        };
        handler.postDelayed(timeoutRunnable, 2000); // 2秒超时
        
        IPLocationChecker.checkIsInChina(this, new IPLocationChecker.LocationCheckCallback() {
            @Override
            public void onError(String errorReason) {
                // 取消超时任务
                handler.removeCallbacks(timeoutRunnable);
                
                // 出现异常，则默认为国外
                ServiceSdkCommandV2.INSTANCE.init(app, 2, "1.0.5", "Calveza WearSense",
                        "com.calveza.wearsense.app", "US", "EN", false);
                StringHelpers.logDebugConcat("IP定位失败，使用默认国外参数初始化SDK: ", errorReason, TAG);
            }

            @Override
            public void onResult(boolean isChina) {
                // 取消超时任务
                handler.removeCallbacks(timeoutRunnable);
                
                if (isChina) {
                    // 国内
                    ServiceSdkCommandV2.INSTANCE.init(app, 1, "1.0.5", "Calveza WearSense",
                            "com.calveza.wearsense.app", "CN", "ZH", false);
                } else {
                    // 国外
                    ServiceSdkCommandV2.INSTANCE.init(app, 2, "1.0.5", "Calveza WearSense",
                            "com.calveza.wearsense.app", "US", "EN", false);
                }
                // Logs 1/CN/ZH for a China result and 2/US/EN otherwise, matching the branch
                // above.
                Log.d(TAG, "IP定位成功，初始化SDK: region=" + (isChina ? "1" : "2") + 
                        ", country=" + (isChina ? "CN" : "US") + ", language=" + (isChina ? "ZH" : "EN"));
            }
        });
    }

    @Override
    public void onActivityCreated(@NonNull Activity activity, @Nullable Bundle savedInstanceState) {
        // 为每个页面设置竖屏
        activity.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        Log.d(TAG, "设置Activity为竖屏模式: " + activity.getClass().getSimpleName());
    }

    @Override
    public void onActivityStarted(@NonNull Activity activity) {
        this.foregroundActivity = activity;
    }

    @Override
    public void onActivityResumed(@NonNull Activity activity) {
        this.foregroundActivity = activity;
    }

    @Override
    public void onActivityPaused(@NonNull Activity activity) {
        if (this.foregroundActivity == activity) {
            this.foregroundActivity = null;
        }
    }

    @Override
    public void onActivityStopped(@NonNull Activity activity) {
        if (this.foregroundActivity == activity) {
            this.foregroundActivity = null;
        }
    }

    @Override
    public void onActivitySaveInstanceState(@NonNull Activity activity, @NonNull Bundle outState) { }

    @Override
    public void onActivityDestroyed(@NonNull Activity activity) {
        if (this.foregroundActivity == activity) {
            this.foregroundActivity = null;
        }
    }

    @Override
    public void onTerminate() {
        // Android calls onTerminate only in emulated processes, so on devices the receiver stays
        // registered for the life of the process.
        super.onTerminate();
        // 取消注册生命周期回调
        unregisterActivityLifecycleCallbacks(this);
        // 取消注册蓝牙状态监听器
        if (bluetoothStateReceiver != null) {
            try {
                unregisterReceiver(bluetoothStateReceiver);
                Log.d(TAG, "全局蓝牙状态监听器已注销");
            } catch (IllegalArgumentException e) {
                Log.w(TAG, "注销蓝牙状态监听器失败: " + e.getMessage());
            }
        }
    }

    /**
     * 注册全局蓝牙状态监听器
     */
    private void registerGlobalBluetoothReceiver() {
        bluetoothStateReceiver = new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                if (BluetoothAdapter.ACTION_STATE_CHANGED.equals(intent.getAction())) {
                    // A missing extra reads as BluetoothAdapter.ERROR, which matches no case below
                    // and is ignored.
                    int state = intent.getIntExtra(BluetoothAdapter.EXTRA_STATE, BluetoothAdapter.ERROR);
                    int previousState = intent.getIntExtra(BluetoothAdapter.EXTRA_PREVIOUS_STATE, BluetoothAdapter.ERROR);
                    Log.d(TAG, "全局蓝牙状态变化: " + state + ", 之前状态: " + previousState);
                    
                    switch (state) {
                        case BluetoothAdapter.STATE_ON:
                            Log.d(TAG, "蓝牙已打开，检查是否需要自动重连");
                            // 蓝牙开启后尝试自动重连
                            new Handler(Looper.getMainLooper()).post(() -> {
                                String mac = SharedPreferencesUtil.getString(context, "last_device_mac", "");
                                boolean needReconnect = SharedPreferencesUtil.getBoolean(context, "is_connect_bluetoothConnect", false);
                                
                                // Reconnecting needs both the saved flag and a saved MAC. An
                                // absent MAC reads as the empty default and skips the reconnect.
                                if (needReconnect && !mac.isEmpty()) {
                                    Log.d(TAG, "全局自动重连设备: " + mac);
                                    // 检查权限状态
                                    if (hasBluetoothPermissions(context)) {
                                        // 权限已授予，直接连接
                                        connectDeviceDirectly(context, mac);
                                    } else {
                                        // 权限未授予，发送广播让Activity处理
                                        Log.d(TAG, "权限未授予，发送广播让Activity处理连接");
                                        Intent reconnectIntent = new Intent(ACTION_AUTO_RECONNECT_DEVICE);
                                        reconnectIntent.putExtra("mac_address", mac);
                                        reconnectIntent.setPackage(context.getPackageName());
                                        // The API level only picks which sendBroadcast overload is
                                        // called. The intent is the same.
                                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                                            context.sendBroadcast(reconnectIntent, null);
                                        } else {
                                            context.sendBroadcast(reconnectIntent);
                                        }
                                    }
                                } else {
                                    Log.d(TAG, "没有之前连接的设备，跳过自动重连");
                                }
                            });
                            break;
                        case BluetoothAdapter.STATE_OFF:
                            Log.d(TAG, "蓝牙已关闭");
                            // 蓝牙关闭时显示断开提示弹窗
                            showDeviceDisconnectDialog();
                            break;
                        case BluetoothAdapter.STATE_TURNING_ON:
                        case BluetoothAdapter.STATE_TURNING_OFF:
                            break;
                    }
                }
            }
        };

        IntentFilter filter = new IntentFilter();
        filter.addAction(BluetoothAdapter.ACTION_STATE_CHANGED);
        // On Tiramisu and later the not-exported flag goes straight to registerReceiver, while
        // older versions use ContextCompat with the same flag. System broadcasts such as
        // ACTION_STATE_CHANGED still reach not-exported receivers.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            registerReceiver(bluetoothStateReceiver, filter, Context.RECEIVER_NOT_EXPORTED);
        } else {
            ContextCompat.registerReceiver(this, bluetoothStateReceiver, filter, ContextCompat.RECEIVER_NOT_EXPORTED);
        }
        Log.d(TAG, "全局蓝牙状态监听器已注册");
    }

    /**
     * 显示设备断开提示弹窗
     */
    private void showDeviceDisconnectDialog() {
        // 使用保存的前台Activity尝试显示断开提示弹窗
        Activity activity = foregroundActivity;
        // Skips an activity that is already finishing, since a dialog cannot be shown on it.
        if (activity != null && !activity.isFinishing()) {
            // runOnUiThread runs the dialog at once when already on the main thread and posts it
            // otherwise.
            activity.runOnUiThread(() -> showDisconnectTipsDialog(activity));
        } else {
            Log.w(TAG, "没有可用的前台Activity，无法显示断开提示弹窗");
        }
    }
    /** 显示断开提示弹窗的工具方法 */
    private static void showDisconnectTipsDialog(Activity activity) {
        // Any exception from building or showing the dialog is logged, so the Bluetooth receiver
        // keeps running.
        try {
            DeviceDisconnectTipsDialog dialog = new DeviceDisconnectTipsDialog(activity);
            dialog.show();
        } catch (Exception e) {
            Log.e(TAG, "显示断开提示弹窗失败: " + e.getMessage());
        }
    }

    /**
     * 通知Activity连接设备
     */
    private void connectDeviceDirectly(Context context, String mac) {
        // Both current callers already check the MAC, so this only guards other callers.
        if (mac == null || mac.isEmpty()) {
            Log.w(TAG, "MAC地址为空，无法连接");
            return;
        }

        Log.d(TAG, "权限已授予，发送广播让Activity处理连接: " + mac);

        // 发送广播给Activity处理连接
        Intent reconnectIntent = new Intent(ACTION_AUTO_RECONNECT_DEVICE);
        reconnectIntent.putExtra("mac_address", mac);
        reconnectIntent.setPackage(context.getPackageName()); // 限制广播范围
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            context.sendBroadcast(reconnectIntent, null);
        } else {
            context.sendBroadcast(reconnectIntent);
        }
    }

    /**
     * 检查定位权限和蓝牙权限
     */
    private boolean hasBluetoothPermissions(Context context) {
        boolean permissionFine = ContextCompat.checkSelfPermission(context, Manifest.permission.ACCESS_FINE_LOCATION) == PackageManager.PERMISSION_GRANTED;
        boolean permissionCoarse = ContextCompat.checkSelfPermission(context, Manifest.permission.ACCESS_COARSE_LOCATION) == PackageManager.PERMISSION_GRANTED;
        // Fine or coarse location is enough to pass this first check.
        if (!permissionFine && !permissionCoarse) return false;

        // From API 31, scan and connect permissions are also required. Below that, location alone
        // passes.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
            boolean permissionScan = ContextCompat.checkSelfPermission(context, Manifest.permission.BLUETOOTH_SCAN) == PackageManager.PERMISSION_GRANTED;
            boolean permissionConnect = ContextCompat.checkSelfPermission(context, Manifest.permission.BLUETOOTH_CONNECT) == PackageManager.PERMISSION_GRANTED;
            return permissionScan && permissionConnect;
        } else {
            // Android 12以下只要有定位权限即可
            return true;
        }
    }
    /**
     * Reads the saved MAC when scheduled, not when the timer fires, and does not check the
     * reconnect flag that the Bluetooth receiver checks. Returns without scheduling when no MAC is
     * saved. A negative delay is clamped: -500 becomes 0, so the message runs on the next turn of
     * the main loop.
     */
    public void scheduleAutoReconnect(long delayMillis) {
        String mac = SharedPreferencesUtil.getString(this, "last_device_mac", "");
        if (mac == null || mac.isEmpty()) {
            Log.w(TAG, "scheduleAutoReconnect: mac 为空，忽略");
            return;
        }
        long delay = Math.max(delayMillis, 0);
        new Handler(Looper.getMainLooper()).postDelayed(() -> {
            if (hasBluetoothPermissions(this)) {
                connectDeviceDirectly(this, mac);
            } else {
                Intent intent = new Intent(ACTION_AUTO_RECONNECT_DEVICE);
                intent.putExtra("mac_address", mac);
                intent.setPackage(getPackageName());
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                    sendBroadcast(intent, null);
                } else {
                    sendBroadcast(intent);
                }
            }
        }, delay);
    }
}
