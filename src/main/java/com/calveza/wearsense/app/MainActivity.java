/*
 * Main screen that holds four tab fragments in one container and switches them with the bottom
 * navigation by hiding and showing, never re-adding. It also manages the add-device panel, shown
 * only on the home tab while the stored connection flag is false, and a separator line that
 * depends on that panel and on night mode. On creation it seeds default goals once on a background
 * thread, draws behind the status bar, pads the container for the system bars, checks Bluetooth
 * and registers a non-exported reconnect receiver, which onDestroy unregisters. The panel and
 * separator fields are read by updateLineVisibility, which does nothing until both are bound.
 */
package com.calveza.wearsense.app;


import statusbar.StatusBarHelper;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.res.Configuration;
import android.graphics.Color;
import android.graphics.Insets;
import android.os.Build;
import android.os.Bundle;
import android.util.Log;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;
import androidx.lifecycle.ViewModelProvider;

import com.obdevex.ringsdk.ServiceSdkCommandV2;
import com.obdevex.ringsdk.bean.HealthDataBean;
import com.obdevex.ringsdk.bean.SleepRecord;
import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.calveza.wearsense.app.dao.base.GoalSettingDataEntity;
import com.calveza.wearsense.app.dao.base.HealthDataEntity;
import com.calveza.wearsense.app.db.AppDatabase;
import com.calveza.wearsense.app.ui.activity.AddDeviceActivity;
import com.calveza.wearsense.app.ui.activity.WelcomeActivity;
import com.calveza.wearsense.app.ui.dialog.DeviceDisconnectTipsDialog;
import com.calveza.wearsense.app.ui.fragment.DevicesFragment;
import com.calveza.wearsense.app.ui.fragment.FitnessFragment;
import com.calveza.wearsense.app.ui.fragment.HomeFragment;
import com.calveza.wearsense.app.ui.fragment.ProfileFragment;
import com.calveza.wearsense.app.ui.viewmodel.HomeViewModel;
import com.calveza.wearsense.app.utils.DeviceConnectHelper;
import com.calveza.wearsense.app.utils.DeviceHelperUtil;
import com.calveza.wearsense.app.utils.SharedPreferencesUtil;
import com.calveza.wearsense.app.utils.SportDataGenerator;
import com.calveza.wearsense.app.utils.TestDataGenerator;

import java.util.Calendar;
import java.util.Collections;
import java.util.List;

public class MainActivity extends AppCompatActivity  {

    private final String TAG = "App_MainActivity";

    private HomeFragment homeFragment;
    private FitnessFragment activityHomeFragment;
    private DevicesFragment devicesFragment;
    private ProfileFragment profileFragment; // Profile Fragment
    private Fragment currentFragment;
    
    private RelativeLayout RoundedLayout;
    private Button BtnBottomAdd;
    private View lineSeparator; // 分隔线
    private List<SleepRecord> sleepRecord;
    private HomeViewModel homeViewModel;
    /**
     * Starts at home and is updated on every tab selection; onResume reads it to decide whether
     * the add-device panel may be shown.
     */
    private int currentFragmentId = AppResources.id.navigation_home;

    /**
     * Static bridge called from the background thread in initializeGoalSettingData; it only
     * forwards to the instance method.
     */
    private static void insertGoalSettingData(MainActivity mainActivity, AppDatabase db) {
        mainActivity.insertGoalSettingData(db);
    }

    /**
     * Blocks the calling thread for 5000 ms; if interrupted it prints the trace and returns early
     * without rethrowing.
     */
    public static void pauseBriefly() {
        try {
            Thread.sleep(5000); // 暂停5秒
        } catch (InterruptedException e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // 初始化目标设置数据
        initializeGoalSettingData();

        //欢迎页点击关闭按钮后，进入MainActivity页面就要关闭GuidelinesActivity页面
        WelcomeActivity.closeGuidelinesDialogAndFinish();

        // Must come before findViewById, setupWindowInsets and the fragment transaction, which all
        // need the container and views from this layout.
        setContentView(AppResources.layout.activity_main);
        homeViewModel = new ViewModelProvider(this).get(HomeViewModel.class);
        // 初始化状态栏
        setupStatusBar();
        // Runs after setContentView because it looks up the container view and returns silently if
        // that lookup is null.
        setupWindowInsets();

        homeFragment = new HomeFragment();
        activityHomeFragment = new FitnessFragment();
        devicesFragment = new DevicesFragment();
        profileFragment = new ProfileFragment(); // 初始化Profile Fragment

        // 初始添加所有 fragment，并隐藏除homeFragment外的其他 fragment
        currentFragment = homeFragment;
        // All tabs are added in one transaction with only home visible, because switchFragment
        // only hides and shows and never adds.
        // Tabs restored from saved state are removed in the same transaction so only one set remains.
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        // These tags must match the ones used in the add calls below, or restored copies would not
        // be found and removed.
        for (String tag : new String[]{"home", "fitness", "devices", "profile"}) {
            Fragment restored = getSupportFragmentManager().findFragmentByTag(tag);
            if (restored != null) {
                transaction.remove(restored);
            }
        }
        transaction
                .add(AppResources.id.container, homeFragment, "home")
                .add(AppResources.id.container, activityHomeFragment, "fitness")
                .add(AppResources.id.container, devicesFragment, "devices")
                .add(AppResources.id.container, profileFragment, "profile")
                .hide(activityHomeFragment)
                .hide(devicesFragment)
                .hide(profileFragment)
                .commit();

        // 设置bottom_add圆形边框layout
        RoundedLayout = findViewById(AppResources.id.rounded_layout);
        BtnBottomAdd = findViewById(AppResources.id.btn_bottom_add);
        // 初始化分隔线
        lineSeparator = findViewById(AppResources.id.v_line);

        // 根据初始状态更新分隔线可见性
        updateLineVisibility();

        BottomNavigationView navView = findViewById(AppResources.id.bottom_navigation);
        // 禁用长按提示
        navView.setOnLongClickListener(v -> true);

        // 设置默认颜色，这里使用我们在 selector 文件中定义的颜色
        navView.setItemIconTintList(null); // 使用 selector 文件定义的颜色
        navView.setItemRippleColor(null); // 禁用水波纹效果

        // 禁用底部导航栏的阴影
        navView.setElevation(0);

        // 设置新的背景 selector
        navView.setItemBackground(ContextCompat.getDrawable(this, AppResources.drawable.bottom_nav_background)); // 设置背景 selector

        // onBottomNavItemSelected always returns true, so every tapped item is shown as selected.
        navView.setOnItemSelectedListener(menuItem -> onBottomNavItemSelected(menuItem));
        // The listener is set first so this selection goes through onBottomNavItemSelected, which
        // updates the panel from the connection flag; switchFragment skips the transaction because
        // homeFragment is already current.
        navView.setSelectedItemId(AppResources.id.navigation_home);

        BtnBottomAdd.setOnClickListener(v -> {
            // 设置点击事件处理器
            Intent intent = new Intent(MainActivity.this, AddDeviceActivity.class);
            startActivity(intent);
        }); // 底部添加按钮点击事件

        // Hides the add-device panel through the static helper, which also refreshes the separator
        // line.
        findViewById(AppResources.id.iv_close_add_device).setOnClickListener(v -> {
            hideAddDeviceLayout(MainActivity.this); // 隐藏添加设备布局
        });

        // 应用启动时检查蓝牙是否开启
        checkBluetoothConnectionStatus();

        // ⭐ 注册自动重连广播接收器
        IntentFilter filter = new IntentFilter();
        // The action string must equal the one compared in onReceive, or the broadcast reaches the
        // receiver but is ignored.
        filter.addAction("com.calveza.wearsense.ACTION_AUTO_RECONNECT_DEVICE");
        // On API 33 and up the export flag goes straight to registerReceiver; below that
        // ContextCompat takes the same flag. Not exported means other apps' broadcasts do not
        // reach this receiver.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            registerReceiver(autoReconnectReceiver, filter, Context.RECEIVER_NOT_EXPORTED);
        } else {
            ContextCompat.registerReceiver(this, autoReconnectReceiver, filter, ContextCompat.RECEIVER_NOT_EXPORTED);
        }

        // Starts a background thread that only sleeps five seconds; the UI thread is not blocked.
        testGenRateData();
    }

    private void checkBluetoothConnectionStatus() {
        // Shows the disconnect dialog only when Bluetooth is off; nothing happens when it is on.
        if (!DeviceHelperUtil.isBluetoothEnabled(this)) {
            Log.d(TAG, "checkBluetoothConnectionStatus: 蓝牙未开启");
            new DeviceDisconnectTipsDialog(this).show();
        }
    }

    /**
     * ⭐ 自动重连广播接收器
     * 收到自动重连广播后触发设备重连
     */
    private BroadcastReceiver autoReconnectReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            // Intents with another action, or with a null or empty mac_address extra, are dropped
            // without a connect attempt.
            if ("com.calveza.wearsense.ACTION_AUTO_RECONNECT_DEVICE".equals(intent.getAction())) {
                String macAddress = intent.getStringExtra("mac_address");
                if (macAddress != null && !macAddress.isEmpty()) {
                    Log.d(TAG, "收到自动重连广播，MAC地址: " + macAddress);
                    DeviceConnectHelper.connectDevice(MainActivity.this, macAddress);
                }
            }
        }
    };

    private void initializeGoalSettingData() {
        // 只在第一次启动App时初始化
        if (!SharedPreferencesUtil.getBoolean(this, "goal_data_initialized", false)) {
            // The database instance is fetched on the UI thread; only the insert runs on the new
            // thread.
            AppDatabase db = AppDatabase.getInstance(this);

            // 在后台线程中执行数据库操作
            new Thread(() -> {
                insertGoalSettingData(MainActivity.this, db);
            }).start();
        }
    }

    private void insertGoalSettingData(AppDatabase db) {
        // 创建目标设置实体
        GoalSettingDataEntity goalSetting = new GoalSettingDataEntity();
        // The id and the two time fields each call currentTimeMillis separately, so they can
        // differ by a millisecond or so.
        goalSetting.id = System.currentTimeMillis(); // 使用时间戳作为ID
        goalSetting.stepGoal = 10000;  // 步数目标 10000步
        goalSetting.calorieGoal = 500; // 卡路里目标 500卡
        goalSetting.distanceGoal = 5;  // 距离目标 5公里
        goalSetting.createTime = System.currentTimeMillis();
        goalSetting.updateTime = System.currentTimeMillis();

        // 插入数据库
        db.goalSettingDataDao().insertAll(Collections.singletonList(goalSetting));

        // 标记已初始化
        SharedPreferencesUtil.putBoolean(MainActivity.this, "goal_data_initialized", true);

        Log.d(TAG, "初始目标数据已写入: " + goalSetting.toString());
    }

    /**
     * 检查是否需要生成运动测试数据
     * 通过SharedPreferences控制
     */
    private void generateSportTestDataIfNeeded() {
        // 检查是否已经生成过运动数据
        boolean hasGenerated = SharedPreferencesUtil.getBoolean(this, "sport_data_generated", false);

        // Runs generateYearSportData synchronously on the calling thread, then sets the flag, so
        // with the flag stored it runs at most once; the log line follows the generation call.
        if (!hasGenerated) {
            SportDataGenerator generator = new SportDataGenerator(this);
            generator.generateYearSportData();

            Log.d(TAG, "开始生成运动测试数据...");

            // 标记已生成
            SharedPreferencesUtil.putBoolean(this, "sport_data_generated", true);
        }
    }

    private void generateTestDataIfNeeded() {
        // Unlike the sport variant, no flag is checked: test data is generated on every call, on
        // the calling thread.
        TestDataGenerator dataGenerator = new TestDataGenerator(this);
        dataGenerator.generateYearTestData();

        Log.d(TAG, "开始生成测试数据...");
    }

    /**
     * Each known tab records its id, sets the add-device panel (home shows it subject to the
     * connection flag, the other three hide it) and switches fragment. An unknown id changes
     * nothing but still returns true.
     */
    private boolean onBottomNavItemSelected(@NonNull MenuItem item) {
        int itemId = item.getItemId();

        if (itemId == AppResources.id.navigation_home) {
            currentFragmentId=AppResources.id.navigation_home;
            showRoundedLayout(); // 主界面此显示
            // 显示 dashboard 主页
            switchFragment(homeFragment);
            return true;
        } else if (itemId == AppResources.id.navigation_dashboard) {
            currentFragmentId=AppResources.id.navigation_dashboard;
            hideRoundedLayout(); // 非主界面隐藏
            // 显示健身数据界面
            switchFragment(activityHomeFragment);
            return true;
        } else if (itemId == AppResources.id.navigation_notifications) {
            currentFragmentId=AppResources.id.navigation_notifications;
            hideRoundedLayout(); // 非主界面隐藏
            // 显示设备界面
            switchFragment(devicesFragment);
            return true;
        } else if (itemId == AppResources.id.navigation_profile) {
            currentFragmentId=AppResources.id.navigation_profile;
            hideRoundedLayout(); // 非主界面隐藏
            // 显示配置界面
            switchFragment(profileFragment);
            return true;
        }
        return true;
    }

    /**
     * 使用 hide/show 方式切换 Fragment
     */
    private void switchFragment(Fragment currentFragment) {
        // Skips the transaction when the tab is already current, so the same fragment is never
        // hidden and shown in one step. Only fragments added in onCreate can be shown here.
        if (currentFragment == this.currentFragment) {
            return;
        }
        getSupportFragmentManager()
                .beginTransaction()
                .hide(this.currentFragment)
                .show(currentFragment)
                .commit();
        // Updated right after commit is scheduled, although commit runs later, so the next switch
        // hides the fragment that is now meant to be current.
        this.currentFragment = currentFragment;
    }

    /**
     * 使用 replace 方式切换 Fragment
     */
    private void replaceFragment(Fragment fragment) {
        // Replaces every fragment in the container, including the hidden tabs, and leaves
        // currentFragment unchanged.
        getSupportFragmentManager()
                .beginTransaction()
                .replace(AppResources.id.container, fragment)
                .commit();
    }

    /**
     * 设置状态栏
     */
    private void setupStatusBar() {
        // On API 30 and up the helper sets edge-to-edge; the transparent colour is posted so it is
        // applied on a later pass of the UI queue, after onCreate returns.
        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.R) {
            StatusBarHelper.setupEdgeToEdge(getWindow());
            getWindow().getDecorView().post(() -> getWindow().setStatusBarColor(Color.TRANSPARENT));
        } else {
            // Below API 30 these flags let content lay out under the status bar while keeping the
            // layout stable when the bars change.
            getWindow().getDecorView().setSystemUiVisibility(
                    View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
                            | View.SYSTEM_UI_FLAG_LAYOUT_STABLE);
            getWindow().getDecorView().post(() -> getWindow().setStatusBarColor(Color.TRANSPARENT));
        }
    }

    /**
     * 设置窗口插入监听器，处理容器的底部间距
     */
    private void setupWindowInsets() {
        final View containerView = findViewById(AppResources.id.container);
        if (containerView != null) {
            // 对于 Android R 及以上版本，使用新的 API 按系统栏高度设置底部间距
            if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.R) {
                // Bottom padding follows the system bars' bottom inset and top padding is forced
                // to 0; with a 48 px navigation bar the bottom padding becomes 48. The insets are
                // returned unconsumed, so children still receive them.
                containerView.setOnApplyWindowInsetsListener((view, insets) -> {
                    Insets keyboardInsets = insets.getInsets(android.view.WindowInsets.Type.systemBars());
                    view.setPadding(view.getPaddingLeft(), 0, view.getPaddingRight(), keyboardInsets.bottom);
                    return insets;
                });
            } else {
                // 对于低于 Android R 的版本，使用兼容方案
                containerView.getViewTreeObserver().addOnGlobalLayoutListener(new android.view.ViewTreeObserver.OnGlobalLayoutListener() {
                    @Override
                    public void onGlobalLayout() {
                        // Removed on the first layout pass, so the padding is computed once; later
                        // size changes do not update it.
                        containerView.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                        android.graphics.Rect r = new android.graphics.Rect();
                        containerView.getWindowVisibleDisplayFrame(r);
                        // The part of the root view below the visible frame, for example a root of
                        // 2000 px and a visible bottom of 1900 gives 100 px of bottom padding;
                        // zero or less leaves padding unchanged.
                        final int heightDiff = containerView.getRootView().getHeight() - r.bottom;

                        // 添加对三星设备的特殊处理
                        if (Build.MANUFACTURER.equalsIgnoreCase("samsung")) {
                            // 三星设备不设置底部间距
                            containerView.setPadding(containerView.getPaddingLeft(), 0, containerView.getPaddingRight(), 0);
                        } else if (heightDiff > 0) {
                            containerView.setPadding(containerView.getPaddingLeft(), 0, containerView.getPaddingRight(), heightDiff);
                        }
                    }
                });
            }
        }
    }

    private void hideRoundedLayout(){
        // 非主界面隐藏
        // 确保 RoundedLayout 已经初始化
        if (RoundedLayout != null) {
            RoundedLayout.setVisibility(View.GONE);
        }
        // 更新分隔线可见性
        updateLineVisibility();
    }

    private void showRoundedLayout(){
        // 读取是否已连接蓝牙设备
        boolean b = SharedPreferencesUtil.getBoolean(this, "is_connect_bluetoothConnect", false);
        // Called only from the home branch: with no connection recorded the panel is shown,
        // otherwise it is hidden.
        if (!b) {
            if(RoundedLayout!=null) {
                // 切换到主页时显示 RoundedLayout
                RoundedLayout.setVisibility(View.VISIBLE);
            }
        } else {
            // 如果已连接设备，隐藏添加设备布局
            RoundedLayout.setVisibility(View.GONE);
        }
        // 更新分隔线可见性
        updateLineVisibility();
    }

    /**
     * 更新分隔线可见性
     * 亮色模式且 RoundedLayout 未显示时显示分隔线
     * 其他情况隐藏
     */
    private void updateLineVisibility() {
        // Both views are bound in onCreate after setContentView; calls that arrive earlier return
        // without effect.
        if (lineSeparator == null || RoundedLayout == null) {
            return;
        }

        // 检查当前是否为亮色模式
        int uiMode = getResources().getConfiguration().uiMode;
        // Only an explicit "night no" counts as light; an undefined night mode is treated like
        // dark, so the line is hidden.
        boolean isLightMode = (uiMode & Configuration.UI_MODE_NIGHT_MASK) == Configuration.UI_MODE_NIGHT_NO;

        // 检查 RoundedLayout 是否显示
        boolean isRoundedLayoutVisible = RoundedLayout.getVisibility() == View.VISIBLE;

        // 亮色模式且 RoundedLayout 未显示时显示分隔线
        if (isLightMode && !isRoundedLayoutVisible) {
            lineSeparator.setVisibility(View.VISIBLE);
        } else {
            // 其他情况隐藏
            lineSeparator.setVisibility(View.GONE);
        }
    }

    @Override
    public void onConfigurationChanged(@NonNull Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        // 检测日/夜模式变化
        int currentNightMode = newConfig.uiMode & Configuration.UI_MODE_NIGHT_MASK;
        // recreate runs onCreate again, where the restore loop removes the tagged tab fragments
        // before new ones are added.
        if (currentNightMode == Configuration.UI_MODE_NIGHT_YES ||
                currentNightMode == Configuration.UI_MODE_NIGHT_NO) {
            // 主题模式变化，重新创建Activity以应用新主题
            recreate();
        }
    }

    private void testGenRateData() {
        new Thread(() -> pauseBriefly()).start();
    }

    /**
     * Static entry used by the close button; it hides the panel and refreshes the separator.
     */
    public static void hideAddDeviceLayout(MainActivity activity) {
        activity.hideRoundedLayout();
    }

    @Override
    public void onResume() {
        super.onResume();


        // Read on every resume, so returning from AddDeviceActivity picks up a changed connection
        // state. On a non-home tab with no connection the panel keeps its current visibility.
        boolean isConnectBluetoothConnect = SharedPreferencesUtil.getBoolean(this, "is_connect_bluetoothConnect", false);
        Log.d(TAG, "onResume: isConnectBluetoothConnect=" + isConnectBluetoothConnect + " " + currentFragmentId);

        if (!isConnectBluetoothConnect) {
            // 未连接设备时显示 RoundedLayout 只有底部导航定义为主页时才显示
            if(currentFragmentId == AppResources.id.navigation_home) {
                RoundedLayout.setVisibility(View.VISIBLE);
            }
        } else {
            // 如果已连接设备，隐藏添加设备布局
            RoundedLayout.setVisibility(View.GONE);
        }
        // 更新分隔线可见性
        updateLineVisibility();

        super.onResume();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();

        // ⭐ 注销自动重连广播接收器
        try {
            // unregisterReceiver throws IllegalArgumentException for a receiver that is not
            // registered; that case is ignored here.
            unregisterReceiver(autoReconnectReceiver);
        } catch (IllegalArgumentException e) {
            // 广播接收器可能已经被注销
        }

        // Runs on every destroy, including the one that recreate triggers after a night mode
        // change.
        ServiceSdkCommandV2.INSTANCE.onDestory();
        Log.d(TAG, "onDestroy: ");
    }
}
