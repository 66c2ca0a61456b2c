/*
 * Serves as the final onboarding step and as a settings screen where the user picks one of four
 * regularity options. onCreate wires four rows whose third child is a CheckBox; a row tap goes
 * through a click dispatcher to selectRegularity, which records the value and checks only the
 * matching box. Submit either returns that value as a result, or copies the extras from earlier
 * screens plus the value into a shared ViewModel. In the second case it also marks first setup
 * done, runs a background task with that ViewModel and then opens MenstrualMainActivity.
 */
package com.calveza.wearsense.app.ui.activity;

import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.CheckBox;
import android.widget.LinearLayout;

import androidx.appcompat.app.AppCompatActivity;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.calveza.wearsense.app.AppResources;
import com.calveza.wearsense.app.databinding.ActivityMenstrualCycleSelectBinding;
import com.calveza.wearsense.app.ui.viewmodel.MenstrualInputViewModel;

import statusbar.StatusBarHelper;

public class MenstrualCycleSelectActivity extends AppCompatActivity {

    private ActivityMenstrualCycleSelectBinding binding;
    private LinearLayout lineAlways;
    private LinearLayout lineRegular;
    private LinearLayout lineRelativelyRegular;
    private LinearLayout lineIrregular;
    /**
     * Each box mirrors its row and only selectRegularity changes the boxes, so exactly one is
     * checked after the first call.
     */
    private CheckBox cbAlways;
    private CheckBox cbRegular;
    private CheckBox cbRelativelyRegular;
    private CheckBox cbIrregular;
    private LinearLayoutManager layoutManager;
    /**
     * Holds a Regularity.value from 0 to 3 once onCreate has called selectRegularity; submit does
     * nothing while it is -1.
     */
    private int selectedRegularity = -1; // 默认未选择
    
    /**
     * The constants are declared in value order, so values()[n].value == n, and onCreate relies on
     * this when it indexes values() with the temp_regular extra.
     */
    public enum Regularity {
        ALWAYS(0),
        REGULAR(1),
        RELATIVELY_REGULAR(2),
        IRREGULAR(3);

        public final int value;

        Regularity(int value) {
            this.value = value;
        }
    }

    // 供点击监听器和 Runnable 调用的入口
    static void onBackClicked(MenstrualCycleSelectActivity activity, View view) {
        activity.onBackClicked(view);
    }

    static void onIrregularClicked(MenstrualCycleSelectActivity activity, View view) {
        activity.onIrregularClicked(view);
    }

    static void clearStatusBarColorLegacy(MenstrualCycleSelectActivity activity) {
        activity.clearStatusBarColorLegacy();
    }

    static void onRelativelyRegularClicked(MenstrualCycleSelectActivity activity, View view) {
        activity.onRelativelyRegularClicked(view);
    }

    static void clearStatusBarColorNewApi(MenstrualCycleSelectActivity activity) {
        activity.clearStatusBarColorNewApi();
    }

    static void onRegularClicked(MenstrualCycleSelectActivity activity, View view) {
        activity.onRegularClicked(view);
    }

    static void onAlwaysClicked(MenstrualCycleSelectActivity activity, View view) {
        activity.onAlwaysClicked(view);
    }

    /**
     * This overload takes no id and forwards -1L as the userId to saveRuleAndGenerateRecords.
     */
    static void saveDefaultRule(MenstrualInputViewModel menstrualInputViewModel) {
        saveDefaultRule(menstrualInputViewModel, -1L);
    }

    private void onBackClicked(View view) {
        onBackPressed();
    }

    private void onAlwaysClicked(View view) {
        selectRegularity(Regularity.ALWAYS);
    }

    private void onRegularClicked(View view) {
        selectRegularity(Regularity.REGULAR);
    }

    private void onRelativelyRegularClicked(View view) {
        selectRegularity(Regularity.RELATIVELY_REGULAR);
    }

    private void onIrregularClicked(View view) {
        selectRegularity(Regularity.IRREGULAR);
    }

    /**
     * It is static, so the call depends only on the ViewModel passed in and not on this activity.
     */
    private static void saveDefaultRule(MenstrualInputViewModel menstrualInputViewModel, long userId) {
        menstrualInputViewModel.saveRuleAndGenerateRecords(userId);
    }

    private void setupStatusBar() {
        // API 30 and up prepares the window with StatusBarHelper, while older versions request a
        // stable, fullscreen layout so content sits under the status bar; either way a task is
        // posted to the decor view and runs later on the UI thread.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) { StatusBarHelper.prepareWindow(getWindow()); getWindow().getDecorView().post(new MenstrualCycleSelectRunnable(this, 0)); return; }
        getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_STABLE | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN);
        getWindow().getDecorView().post(new MenstrualCycleSelectRunnable(this, 1));
    }
    
    private void clearStatusBarColorNewApi() { getWindow().setStatusBarColor(android.graphics.Color.TRANSPARENT); }
    private void clearStatusBarColorLegacy() { getWindow().setStatusBarColor(android.graphics.Color.TRANSPARENT); }

    @Override public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        // The rows are found with findViewById rather than through the binding, which works
        // because setContentView installs this root first; each row's third child must be a
        // CheckBox or the casts throw ClassCastException.
        binding = ActivityMenstrualCycleSelectBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        setupStatusBar();

        // 设置返回按钮点击事件
        binding.backButton.setOnClickListener(new MenstrualCycleSelectClickDispatcher(this, 0));

        // 初始化 ViewModel
        MenstrualInputViewModel menstrualInputViewModel = new ViewModelProvider(this, ViewModelProvider.AndroidViewModelFactory.getInstance(getApplication())).get(MenstrualInputViewModel.class);

        // 初始化 LinearLayout 和 CheckBox 控件
        lineAlways = findViewById(AppResources.id.line_always);
        lineRegular = findViewById(AppResources.id.line_regular);
        lineRelativelyRegular = findViewById(AppResources.id.line_relatively_regular);
        lineIrregular = findViewById(AppResources.id.line_irregular);

        // 取每行的第三个子控件作为 CheckBox
        cbAlways = (CheckBox) lineAlways.getChildAt(2);
        cbRegular = (CheckBox) lineRegular.getChildAt(2);
        cbRelativelyRegular = (CheckBox) lineRelativelyRegular.getChildAt(2);
        cbIrregular = (CheckBox) lineIrregular.getChildAt(2);

        // 设置点击监听器
        lineAlways.setOnClickListener(new MenstrualCycleSelectClickDispatcher(this, 1));
        lineRegular.setOnClickListener(new MenstrualCycleSelectClickDispatcher(this, 2));
        lineRelativelyRegular.setOnClickListener(new MenstrualCycleSelectClickDispatcher(this, 3));
        lineIrregular.setOnClickListener(new MenstrualCycleSelectClickDispatcher(this, 4));

        // 禁用复选框的点击事件，因为我们使用 LinearLayout 的点击事件
        cbAlways.setClickable(false);
        // With the boxes unclickable, a tap on a box falls through to its row, so the row listener
        // is the only path that changes the selection.
        cbRegular.setClickable(false);
        cbRelativelyRegular.setClickable(false);
        cbIrregular.setClickable(false);

        // 检测是否从设置页面进入
        boolean isFromSetting = getIntent().getBooleanExtra("from_setting", false);

        // 设置提交按钮点击事件
        binding.btnSubmit.setOnClickListener(view -> {
            // isFromSetting is read once in onCreate and captured by this lambda. In settings mode
            // only the int value goes back, as the regularity extra; the ViewModel and preferences
            // are left alone.
            if (isFromSetting) {
                // 从设置页面进入，处理规律性选择并返回
                if (selectedRegularity != -1) {
                    Intent resultData = new Intent();
                    resultData.putExtra("regularity", selectedRegularity);
                    setResult(RESULT_OK, resultData);
                    finish();
                }
            } else {
                // 新用户首次设置流程
                if (selectedRegularity != -1) {
                    // 通过值获取枚举名称
                    Regularity regularity = null;
                    // Maps the int back to its constant only for the printout below; regularity
                    // stays null if no constant matches.
                    for (Regularity r : Regularity.values()) {
                        if (r.value == selectedRegularity) {
                            regularity = r;
                            break;
                        }
                    }
                
                    if (regularity != null) {
                        System.out.println("regularity int值: " + selectedRegularity + ", 枚举名: " + regularity.name());
                    }

                    // These extras come from the earlier onboarding screens, and any that is
                    // missing arrives and is stored as 0.
                    int firstStartYear = getIntent().getIntExtra("startYear", 0);
                    int firstStartMonth = getIntent().getIntExtra("startMonth", 0);
                    int firstStartDay = getIntent().getIntExtra("startDay", 0);
                    int cycleLength = getIntent().getIntExtra("cycleLength", 0);
                    int periodLength = getIntent().getIntExtra("periodLength", 0);

                    Log.d("MenstrualCycleSelectActivity", "开始日期: " + firstStartYear + "-" + firstStartMonth + "-" + firstStartDay);
                    Log.d("MenstrualCycleSelectActivity", "周期长度: " + cycleLength);
                    Log.d("MenstrualCycleSelectActivity", "月经期持续天数: " + periodLength);
                    // These fields are set on the UI thread before the thread below starts, and
                    // Thread.start makes the writes visible to it; the has_first_setup flag that
                    // follows is also set before that task runs.
                    menstrualInputViewModel.startYear = firstStartYear;
                    menstrualInputViewModel.startMonth = firstStartMonth;
                    menstrualInputViewModel.startDay = firstStartDay;
                    menstrualInputViewModel.cycleLength = cycleLength;
                    menstrualInputViewModel.periodLength = periodLength;
                    menstrualInputViewModel.regularity = selectedRegularity;

                    // 标记已完成首次设置
                    getSharedPreferences("menstrual_prefs", MODE_PRIVATE)
                            .edit()
                            .putBoolean("has_first_setup", true)
                            .apply();

                    // 跳转到月经主界面并清除返回栈
                    Intent intent = new Intent(this, MenstrualMainActivity.class);
                    // CLEAR_TOP with SINGLE_TOP reuses an existing main-screen instance and drops
                    // the activities above it.
                    intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
                    // 在后台线程保存规则并生成记录; the main screen opens once they are kept, so
                    // it shows them.
                    new Thread(() -> {
                        // run() is called directly, so the task executes on this new thread and
                        // the move to the main screen waits until it returns.
                        new MultiTargetTask(19, menstrualInputViewModel).run();
                        // startActivity and finish are posted back to the main thread; finish
                        // removes only this screen, and the earlier onboarding screens are dropped
                        // only if an existing main-screen instance sits below them.
                        runOnUiThread(() -> {
                            startActivity(intent);
                            finish();
                        });
                    }).start();
                }
            }
        });

        // 默认选择第一个选项; from settings, the kept choice
        selectRegularity(Regularity.values()[getIntent().getIntExtra("temp_regular", 0)]);
    }

    /**
     * Example: REGULAR sets selectedRegularity to 1, checks cbRegular and clears the other three.
     * onCreate first calls this with values()[temp_regular], so that extra must be 0 to 3, or
     * absent (which means 0, ALWAYS); any other value makes the array index throw.
     */
    private void selectRegularity(Regularity regularity) {
        selectedRegularity = regularity.value;
        cbAlways.setChecked(regularity == Regularity.ALWAYS);
        cbRegular.setChecked(regularity == Regularity.REGULAR);
        cbRelativelyRegular.setChecked(regularity == Regularity.RELATIVELY_REGULAR);
        cbIrregular.setChecked(regularity == Regularity.IRREGULAR);
    }
}
