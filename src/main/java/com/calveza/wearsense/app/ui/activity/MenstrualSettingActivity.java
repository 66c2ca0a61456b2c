/*
 * Shows the saved period settings (cycle length, period length and a regularity choice) and lets
 * the user change each one in a child activity. The new values are written to the newest stored
 * rule only when Save is pressed. A worker thread first loads that rule into three fields. Child
 * results go into those fields and into TEMP_* keys in SharedPreferences, and updateCycleInfo, run
 * from onResume and onActivityResult, rereads the keys, posts the text to the UI thread and starts
 * a worker that compares the fields with the database. The resulting hasChanges flag drives the
 * Save button and whether leaving asks for confirmation; saving or leaving clears the TEMP_* keys.
 */
package com.calveza.wearsense.app.ui.activity;

import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.ContextCompat;

import com.calveza.wearsense.app.AppResources;
import com.calveza.wearsense.app.dao.MenstrualRuleDao;
import com.calveza.wearsense.app.dao.base.MenstrualRuleEntity;
import com.calveza.wearsense.app.databinding.ActivityMenstrualSettingBinding;
import com.calveza.wearsense.app.db.AppDatabase;
import com.calveza.wearsense.app.ui.dialog.TipsDialog;
import com.calveza.wearsense.app.utils.SharedPreferencesUtil;
import statusbar.StatusBarHelper;

/**
 * 经期设置主页面：展示当前生效的周期/经期/规律性参数，并允许进入详细设置子页面进行调整。
 *
 * 数据与保存：
 * - 基线值来自数据库中最新的一条经期规则。
 * - 子页面返回的选择先暂存在 SharedPreferences 的 TEMP_* 键中，点击“保存”后才写入数据库。
 * - 脏数据检测：对比 UI 当前值与数据库值，决定“保存”按钮可用状态。
 *
 * 交互要点：
 * - 返回键与标题栏返回按钮：若有未保存的变更，弹出提示对话框；确认则丢弃变更并退出，取消则留在当前页。
 * - 数据库访问在后台线程进行，UI 更新切回主线程。
 */
public class MenstrualSettingActivity extends AppCompatActivity {
    /**
     * Inflated in onCreate; every view access goes through it and is done on the UI thread.
     */
    private ActivityMenstrualSettingBinding binding;

    // 当前显示数据（与数据库值分离，便于脏检测）
    private int cycleLength = 28; // 周期长度，默认28天
    /**
     * These fields are overwritten by worker threads and by the UI thread alike; the defaults
     * survive only when the database holds no rule.
     */
    private int periodLength = 7; // 经期时长，默认7天
    private int regularity = 1; // 周期规律性，默认1

    // 请求码：用于区分不同子页面回传，交给 onActivityResult 更新哪个临时变量
    private static final int REQ_CYCLE_LENGTH = 1001;
    /**
     * Each child page gets its own code so onActivityResult knows which field and TEMP_* key to
     * update.
     */
    private static final int REQ_PERIOD_LENGTH = 1002;
    private static final int REQ_REGULARITY = 1003;
    // 临时选择的key：保存或放弃后清除
    private static final String TEMP_CYCLE = "TEMP_cycle_length";
    /**
     * Stored in SharedPreferences, so a pending choice outlives this activity instance until
     * saving or leaving clears it.
     */
    private static final String TEMP_PERIOD = "TEMP_period_length";
    private static final String TEMP_REGULARITY = "TEMP_regular";

    // 数据变化检测：true表示概览值与数据库不同，可保存/需提示未保存
    private boolean hasChanges = false; // 数据变化标记
    /**
     * Both colours are resolved once in onCreate; updateSaveButtonState switches between them.
     */
    private int saveColorDisabled;
    private int saveColor;
    /**
     * Message for the unsaved-changes dialog, loaded once in onCreate.
     */
    private String heart_Rate_setting_tips;

    // Entry points of MenstrualSettingClickListener, MenstrualSettingRunnable, BooleanActionRunnable and ActivityArgsRunnable.
    static void onSaveClick(MenstrualSettingActivity a, View v) { a.onSaveClick(v); }
    /**
     * Package-private bridges let the helper listener and runnable classes reach private members;
     * refreshCycleInfo leads to updateCycleInfo under another name.
     */
    static void handleBackClick(MenstrualSettingActivity a, View v) { a.handleBackClick(v); }
    static void openCycleLengthSettings(MenstrualSettingActivity a, View v) { a.openCycleLengthSettings(v); }
    static void openPeriodLengthSettings(MenstrualSettingActivity a, View v) { a.openPeriodLengthSettings(v); }
    static void openCycleRegularitySettings(MenstrualSettingActivity a, View v) { a.openCycleRegularitySettings(v); }
    static void refreshCycleInfo(MenstrualSettingActivity a) { a.updateCycleInfo(); }
    static void computeDataChanged(MenstrualSettingActivity a) { a.computeDataChanged(); }
    static void saveRuleToDatabase(MenstrualSettingActivity a) { a.saveRuleToDatabase(); }
    static void loadLatestRuleOnWorker(MenstrualSettingActivity a) { a.loadLatestRuleOnWorker(); }
    static void setStatusBarTransparentOnPost(MenstrualSettingActivity a) { a.setStatusBarTransparentOnPost(); }
    static void setStatusBarTransparentOnPostLegacy(MenstrualSettingActivity a) { a.setStatusBarTransparentOnPostLegacy(); }
    static void applyDataChanged(MenstrualSettingActivity a, boolean changed) { a.applyDataChanged(changed); }
    static void setCycleInfoText(MenstrualSettingActivity a, String cycle, String period, String regular) { a.setCycleInfoText(cycle, period, regular); }

    /**
     * 设置状态栏透明，适配不同Android版本
     */
    private void setupStatusBar() {
        // 获取 DecorView
        View decor = getWindow().getDecorView();

        // 针对 Android 11 (API 30) 及以上版本
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            // On API 30 and above StatusBarHelper sets the window layout, and the colour change is
            // posted to run on the main thread after this setup.
            StatusBarHelper.applyFullscreenLayout(getWindow());
            // 延迟到 DecorView 的下一帧设置状态栏颜色
            getWindow().getDecorView().post(new MenstrualSettingRunnable(this, 5));

        } else {
            // 针对 Android 11 以下版本
            decor.setSystemUiVisibility(
                    View.SYSTEM_UI_FLAG_LAYOUT_STABLE |             // 保持布局稳定
                            View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN           // 内容延伸到状态栏下方
            );
            // Older versions use deprecated visibility flags so content draws under the status bar
            // before the posted runnable runs.
            getWindow().getDecorView().post(new MenstrualSettingRunnable(this, 6));
        }
    }

    /**
     * 设置状态栏透明（Android 11 以下）
     */
    private void setStatusBarTransparentOnPostLegacy() {
        // 设置状态栏颜色为透明
        getWindow().setStatusBarColor(android.graphics.Color.TRANSPARENT);
    }

    /**
     * Same body as the legacy variant; setupStatusBar posts a runnable on each branch.
     */
    private void setStatusBarTransparentOnPost() {
        // 设置状态栏颜色为透明
        getWindow().setStatusBarColor(android.graphics.Color.TRANSPARENT);
    }

    /**
     * 页面初始化：绑定视图、设置样式/监听、加载数据库数据并刷新 UI。
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityMenstrualSettingBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        // 设置状态栏透明
        setupStatusBar();
        // Resolved before the load thread starts, since its later UI callbacks reach
        // updateSaveButtonState, which uses these colours.
        saveColorDisabled = ContextCompat.getColor(this, AppResources.color.save_color_disabled);
        saveColor = ContextCompat.getColor(this, AppResources.color.save_color);
        heart_Rate_setting_tips = getString(AppResources.string.dialog_tips);
        // The three setting rows and Save each get their own listener instance with a distinct
        // code.
        binding.lineCycleLength.setOnClickListener(new MenstrualSettingClickListener(this, 2));
        binding.relPeriodDuration.setOnClickListener(new MenstrualSettingClickListener(this, 3));
        binding.relCycleRegularity.setOnClickListener(new MenstrualSettingClickListener(this, 4));
        binding.tvSave.setOnClickListener(new MenstrualSettingClickListener(this, 0));
        // 加载数据库最新数据（cycle/period/regularity），作为基线
        loadLatestRuleAndUpdateUI();

        // Registered after the load thread starts; a back press before the first comparison
        // finishes sees hasChanges false and leaves without a prompt.
        binding.imageBack.setOnClickListener(new MenstrualSettingClickListener(this, 1));
    }

    

    /**
     * 经期持续时长设置页跳转：携带当前值与临时值用于回填初值；返回时覆盖临时值，不直接改数据库。
     *
     * @param v 触发点击的 View，当前实现未使用
     */
    private void openPeriodLengthSettings(View v) {
        // The child receives the current field and the pending TEMP value, which falls back to the
        // field when no key is stored.
        Intent intent = new Intent(this, MenstrualPeriodLengthActivity.class);
        intent.putExtra("from_setting", true);
        intent.putExtra("periodLength", periodLength);
        intent.putExtra("temp_periodLength", SharedPreferencesUtil.getInt(this, TEMP_PERIOD, periodLength));
        // The result returns to onActivityResult under REQ_PERIOD_LENGTH, where it overwrites the
        // pending value only.
        startActivityForResult(intent, REQ_PERIOD_LENGTH);
    }

    /**
     * 周期规律性设置页跳转：携带当前值与临时值用于回填初值；返回时覆盖临时值，不直接改数据库。
     *
     * @param v 触发点击的 View，当前实现未使用
     */
    private void openCycleRegularitySettings(View v) {
        // Regularity is edited in MenstrualCycleSelectActivity, the page the start-date flow also
        // opens, here launched with from_setting set to true.
        Intent intent = new Intent(this, MenstrualCycleSelectActivity.class);
        intent.putExtra("from_setting", true);
        intent.putExtra("regularity", regularity);
        intent.putExtra("temp_regular", SharedPreferencesUtil.getInt(this, TEMP_REGULARITY, regularity));
        startActivityForResult(intent, REQ_REGULARITY);
    }

    /**
     * 周期长度设置页跳转：携带当前值与临时值用于回填初值；返回时覆盖临时值，不直接改数据库。
     *
     * @param v 触发点击的 View，当前实现未使用
     */
    private void openCycleLengthSettings(View v) {
        // Same pattern as the other two launchers, with cycle length and its TEMP key.
        Intent intent = new Intent(this, MenstrualCycleLengthActivity.class);
        intent.putExtra("from_setting", true);
        intent.putExtra("cycleLength", cycleLength);
        intent.putExtra("temp_cycleLength", SharedPreferencesUtil.getInt(this, TEMP_CYCLE, cycleLength));
        startActivityForResult(intent, REQ_CYCLE_LENGTH);
    }

    /** 从数据库读取最新经期规则作为基线，并刷新概览显示 */
    private void  loadLatestRuleAndUpdateUI() {
        //在后台线程执行数据库操作
        new Thread(new MenstrualSettingRunnable(this, 4)).start();
    }

    /**
     * Runs on the thread started by loadLatestRuleAndUpdateUI; with no stored rule the field
     * defaults become the baseline.
     */
    private void loadLatestRuleOnWorker() {
        MenstrualRuleDao  dao = AppDatabase.getInstance(getApplicationContext()).menstrualRuleDao();
        MenstrualRuleEntity latest = dao.getLatestRule();
        if (latest != null) {
            // 更新基线
            cycleLength = latest.cycleLength;
            periodLength = latest.periodLength;
            regularity = latest.regularity;
        }
        // Posted to the UI thread only after the fields hold the baseline.
        runOnUiThread(new MenstrualSettingRunnable(this, 0));
    }

    /** 将 UI 选择的值写入数据库；随后清空临时选择并退出页面（在后台线程调用） */
    private void saveRuleToDatabase() {
        // Reloads the newest rule on this worker and edits that row in place rather than inserting
        // a new one.
        MenstrualRuleDao  dao = AppDatabase.getInstance(getApplicationContext()).menstrualRuleDao();
        MenstrualRuleEntity latest = dao.getLatestRule();
        // With no stored rule nothing is written and RESULT_OK is not set, yet the temp keys are
        // still cleared below.
        if (latest != null) {
            latest.cycleLength = cycleLength;
            latest.periodLength = periodLength;
            latest.regularity = regularity;
            latest.updateTime = System.currentTimeMillis(); 
            dao.update(latest);
            // Set from the worker thread before the UI runnable is posted.
            setResult(RESULT_OK); // the caller makes the predictions again
        }
        // Cleared after the write so a later updateCycleInfo cannot bring the pending choices
        // back.
        clearTempSelections();
        runOnUiThread(new MenstrualSettingRunnable(this, 3));
    }

    /** 保存按钮点击：重置脏标记、刷新按钮状态，并在后台线程保存 */
    private void onSaveClick(View v) {
        // Cleared at once on the UI thread, so Save disables immediately and a back press during
        // the write leaves without a prompt.
        hasChanges = false;
        updateSaveButtonState();
        // The write happens on a new thread, since database access stays off the UI thread.
        new Thread(new MenstrualSettingRunnable(this, 2)).start();
    }

    /** 概览值刷新：读取临时选择（无则用当前值）并拼装单位；随后触发一次脏检测决定保存按钮状态 */
    private void updateCycleInfo() {
        // 读取临时选择（临时值优先，无则用当前值）
        cycleLength = SharedPreferencesUtil.getInt(this, TEMP_CYCLE, cycleLength);
        // Each key falls back to the field, so with no pending key the field keeps its value, e.g.
        // periodLength 5 stays 5.
        periodLength = SharedPreferencesUtil.getInt(this, TEMP_PERIOD, periodLength);
        regularity = SharedPreferencesUtil.getInt(this, TEMP_REGULARITY, regularity);
        
        // 刷新UI显示：统一在主线程更新 TextView 文本
        String cycleLengthText = cycleLength + " " + getString(AppResources.string.days);
        // For example 28 becomes "28 " followed by the localized days string.
        String periodLengthText = periodLength + " " + getString(AppResources.string.days);
        String[] sixRegularStrings = new String[]{
                getString(AppResources.string.select_text1),
                getString(AppResources.string.select_text3),
                getString(AppResources.string.select_text5),
                getString(AppResources.string.select_text7),
        };
        // regularity indexes this four-entry array, so only 0 to 3 can be shown; the default 1
        // picks select_text3.
        String regularStr = sixRegularStrings[regularity];

        // Text is built on the calling thread but applied through a runnable on the UI thread.
        runOnUiThread(new ActivityArgsRunnable(this, cycleLengthText, periodLengthText, regularStr, 1));
        // 每次刷新时都检测数据变化，更新保存按钮状态
        checkDataChanged();
    }

    /** 将三项概览文本写入 TextView */
    private void setCycleInfoText(String cycleLengthText, String periodLengthText, String regularStr) {
        // Runs on the UI thread via the posted runnable from updateCycleInfo.
        binding.tvCycleLength.setText(cycleLengthText);
        binding.tvPeriodLength.setText(periodLengthText);
        binding.tvCycleTypes.setText(regularStr);
    }

    /** 后台计算数据是否发生变化（对比 UI 值与数据库值），并更新保存按钮状态 */
    private void checkDataChanged() {
        // 在后台线程执行数据库操作
        new Thread(new MenstrualSettingRunnable(this, 1)).start();
    }

    /** 在子线程内比对 UI 值与数据库值，完成后切回主线程更新 hasChanges 并刷新保存按钮 */
    private void computeDataChanged(){
        // Runs on a worker thread and rereads the newest rule each time instead of keeping a
        // cached baseline.
        MenstrualRuleEntity latest = AppDatabase.getInstance(getApplicationContext())
                .menstrualRuleDao()
                .getLatestRule();
        // With no stored rule changed stays false, so Save stays disabled and leaving never
        // prompts.
        boolean changed = false;
        if (latest != null) {
            // Any one difference is enough: database cycle 28 against field 30 makes changed true
            // even when the other two match.
            changed = latest.cycleLength != cycleLength ||
                      latest.periodLength != periodLength ||
                      latest.regularity != regularity;
        }
        // 切回主线程应用结果
        runOnUiThread(new BooleanActionRunnable(changed, 4, this));
    }

    /** 应用数据变化结果：更新内部脏标记并刷新保存按钮可用与颜色 */
    private void applyDataChanged(boolean changed) {
        // Runs on the UI thread through the posted runnable, so the button update is safe to do
        // here.
        hasChanges = changed;
        updateSaveButtonState();
    }

    /**
     * 接收子页面返回的结果：
     * - 根据 requestCode 将返回值写入相应的 TEMP_* 键；
     * - 最后刷新 UI 概览。
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Cancelled results or a missing intent leave fields and keys untouched and skip the
        // refresh.
        if (resultCode == RESULT_OK && data != null) {
            switch (requestCode) {
                case REQ_CYCLE_LENGTH:
                    // The field is kept when the child omits the extra.
                    cycleLength = data.getIntExtra("cycleLength", cycleLength);
                    // Stored so updateCycleInfo reads the same value back and it survives until
                    // saving or leaving.
                    SharedPreferencesUtil.putInt(this, TEMP_CYCLE, cycleLength);
                    break;
                case REQ_PERIOD_LENGTH:
                    periodLength = data.getIntExtra("periodLength", periodLength);
                    SharedPreferencesUtil.putInt(this, TEMP_PERIOD, periodLength);
                    break;
                case REQ_REGULARITY:
                    regularity = data.getIntExtra("regularity", regularity);
                    SharedPreferencesUtil.putInt(this, TEMP_REGULARITY, regularity);
                    break;
            }
            // 刷新概览并在内部触发脏检测
            updateCycleInfo();
        }
    }

    /** 系统返回键回调：与标题栏返回保持一致（存在变更则提示，用户确认后清除临时选择并退出） */
    @Override
    public void onBackPressed() {
        // The system back key shares the same check as the title-bar button.
        handleBackPress();
    }

    // 顶栏返回按钮点击：委托给统一返回处理
    private void handleBackClick(View v) {
        handleBackPress();
    }

    // 统一的返回处理：有变更弹窗确认；无变更/确认后清空临时选择并 finish
    private void handleBackPress() {
        // hasChanges holds the last finished comparison, so a change whose check is still running
        // does not prompt yet.
        if (hasChanges) {
            new TipsDialog(this, heart_Rate_setting_tips, new TipsDialog.OnActionListener() {
                @Override
                public void onConfirm() {
                    // Reset before finishing so the flag agrees with the discarded pending values.
                    hasChanges = false;
                    clearTempSelections();
                    finish();
                }
                // Cancel keeps the page and the pending values unchanged.
                @Override public void onCancel() { /* no-op */ }
            }).show();
        } else {
            // Leaving without changes still clears the keys, so a stale pending value is not shown
            // on the next visit.
            clearTempSelections();
            finish();
        }
    }

    private void clearTempSelections() {
        // These literal keys equal TEMP_CYCLE, TEMP_PERIOD and TEMP_REGULARITY and must stay in
        // step with those constants.
        SharedPreferencesUtil.remove(this, "TEMP_cycle_length");
        SharedPreferencesUtil.remove(this, "TEMP_period_length");
        SharedPreferencesUtil.remove(this, "TEMP_regular");
    }

    @Override
    public void onResume() {
        // onActivityResult runs before onResume, so returning from a child refreshes twice: once
        // with the result and once here.
        super.onResume();
        // 页面回到前台时刷新一次，保证临时返回值已反映在 UI 并触发脏检测
        updateCycleInfo();
    }
    
    /**
     * 根据hasChanges状态更新保存按钮的状态和颜色
     */
    private void updateSaveButtonState() {
        // Disabling blocks the click itself; the colour only signals the state.
        binding.tvSave.setEnabled(hasChanges);
        binding.tvSave.setTextColor(hasChanges ? saveColor : saveColorDisabled);
    }
}
