/*
 * Lets the user choose light, dark or follow-system appearance, stores the choice as an int in
 * shared preferences, and applies it through AppCompatDelegate. initViews fills the row and
 * checkbox fields, so it must run before setupClickListeners and loadCurrentTheme, which both read
 * them. Row taps and checkbox taps all go through selectTheme. It updates the checkboxes and the
 * tips, applies the night mode, saves the value, and a posted runnable then recreates the
 * activity. Listener and runnable classes get this activity with an integer selector and call back
 * through the static entry points.
 */
package com.calveza.wearsense.app.ui.activity;

import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.view.MotionEvent;
import android.view.View;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.app.AppCompatDelegate;

import statusbar.StatusBarHelper;
import com.calveza.wearsense.app.AppResources;
import com.calveza.wearsense.app.utils.SharedPreferencesUtil;

public class AppearanceActivity extends AppCompatActivity {

    /**
     * The stored value is one of THEME_LIGHT (0), THEME_DARK (1) or THEME_FOLLOW_SYSTEM (2). A
     * missing key reads as follow-system.
     */
    private static final String THEME_PREFERENCE_KEY = "app_theme_mode";
    private static final int THEME_LIGHT = 0;
    private static final int THEME_DARK = 1;

    // UI组件
    private CheckBox cbLightMode, cbDarkMode, cbFollowMode;
    private TextView tvFollowModeTips;
    private LinearLayout llLightMode, llDarkMode, llFollowMode;

    private static final int THEME_FOLLOW_SYSTEM = 2;

    // Entry points of AppearanceClickListener and AppearanceRunnable.
    static void onBackClick(AppearanceActivity a, View v) { a.onBackClick(v); }
    static void onLightModeRowClick(AppearanceActivity a, View v) { a.onLightModeRowClick(v); }
    static void onDarkModeRowClick(AppearanceActivity a, View v) { a.onDarkModeRowClick(v); }
    static void onFollowSystemRowClick(AppearanceActivity a, View v) { a.onFollowSystemRowClick(v); }
    static void onLightCheckboxClick(AppearanceActivity a, View v) { a.onLightCheckboxClick(v); }
    static void onDarkModeCheckboxClick(AppearanceActivity a, View v) { a.onDarkModeCheckboxClick(v); }
    static void onFollowCheckboxClick(AppearanceActivity a, View v) { a.onFollowCheckboxClick(v); }
    /**
     * Lets a runnable call recreate, which rebuilds the activity so its resources pick up a
     * changed night mode.
     */
    static void recreateActivity(AppearanceActivity a) { a.recreate(); }
    static void makeStatusBarTransparent(AppearanceActivity a) { a.makeStatusBarTransparent(); }
    static void makeStatusBarTransparentAgain(AppearanceActivity a) { a.makeStatusBarTransparentAgain(); }


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(AppResources.layout.activity_appearance);

        // 应用状态栏设置
        setupStatusBar();

        // 初始化视图
        initViews();

        // 设置点击监听器
        setupClickListeners();

        // 加载当前主题
        loadCurrentTheme();
    }

    /**
     * 设置状态栏为透明，使背景图能延伸到状态栏区域
     */
    private void makeStatusBarTransparent() {
        getWindow().setStatusBarColor(Color.TRANSPARENT);
    }

    /**
     * 再次确保状态栏透明（用于post调用）
     */
    private void makeStatusBarTransparentAgain() {
        getWindow().setStatusBarColor(Color.TRANSPARENT);
    }

    /**
     * 设置状态栏参数
     */
    private void setupStatusBar() {
        // On API 30 and above edge-to-edge comes from the helper, and older versions set the
        // layout flags directly. Either way a runnable is posted to the decor view and runs on the
        // main thread after onCreate returns.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            StatusBarHelper.applyEdgeToEdge(getWindow());
            getWindow().getDecorView().post(new AppearanceRunnable(this, 2));
        } else {
            // Older versions use the deprecated setSystemUiVisibility
            getWindow().getDecorView().setSystemUiVisibility(
                View.SYSTEM_UI_FLAG_LAYOUT_STABLE | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
            );
            getWindow().getDecorView().post(new AppearanceRunnable(this, 1));
        }
    }

    /**
     * 初始化视图组件
     */
    private void initViews() {
        // 初始化整个布局容器
        llLightMode = findViewById(AppResources.id.ll_light_mode);
        llDarkMode = findViewById(AppResources.id.ll_dark_mode);
        llFollowMode = findViewById(AppResources.id.ll_follow_mode);

        // 初始化CheckBox（确保即使id不匹配也能找到）
        cbLightMode = llLightMode.findViewById(AppResources.id.checkbox_light_mode);
        cbDarkMode = llDarkMode.findViewById(AppResources.id.checkbox_dark_mode);
        cbFollowMode = llFollowMode.findViewById(AppResources.id.checkbox_follow_mode);

        // 如果找不到，通过子视图索引查找
        if (cbLightMode == null) {
            cbLightMode = (CheckBox) llLightMode.getChildAt(2);
        }
        if (cbDarkMode == null) {
            cbDarkMode = (CheckBox) llDarkMode.getChildAt(2);
        }
        if (cbFollowMode == null) {
            cbFollowMode = (CheckBox) llFollowMode.getChildAt(2);
        }

        tvFollowModeTips = findViewById(AppResources.id.tv_follow_mode_tips);

        // 初始化导航栏返回按钮
        View backButton = findViewById(AppResources.id.back_button);
        backButton.setOnClickListener(new AppearanceClickListener(this, 0));
    }

    /**
     * 返回按钮点击事件
     */
    private void onBackClick(View view) {
        // 返回上一页面
        finish();
    }

    /**
     * 设置点击监听器
     */
    private void setupClickListeners() {
        // 浅色模式行点击
        llLightMode.setOnClickListener(new AppearanceClickListener(this, 1));

        // 深色模式行点击
        llDarkMode.setOnClickListener(new AppearanceClickListener(this, 2));

        // 跟随系统行点击
        llFollowMode.setOnClickListener(new AppearanceClickListener(this, 3));

        // CheckBox直接点击
        cbLightMode.setOnClickListener(new AppearanceClickListener(this, 4));
        cbDarkMode.setOnClickListener(new AppearanceClickListener(this, 5));
        cbFollowMode.setOnClickListener(new AppearanceClickListener(this, 6));

        // 设置CheckBox触摸监听器，阻止父布局拦截触摸事件
        cbLightMode.setOnTouchListener((view, event) -> {
            view.getParent().requestDisallowInterceptTouchEvent(true);
            return false;
        });
        cbDarkMode.setOnTouchListener((v, event) -> {
            v.getParent().requestDisallowInterceptTouchEvent(true);
            return false;
        });
        cbFollowMode.setOnTouchListener((v, event) -> {
            v.getParent().requestDisallowInterceptTouchEvent(true);
            return false;
        });
    }

    /**
     * 浅色模式行点击处理
     */
    private void onLightModeRowClick(View view) {
        selectTheme(THEME_LIGHT);
    }

    /**
     * 深色模式行点击处理
     */
    private void onDarkModeRowClick(View view) {
        selectTheme(THEME_DARK);
    }

    /**
     * 跟随系统行点击处理
     */
    private void onFollowSystemRowClick(View view) {
        selectTheme(THEME_FOLLOW_SYSTEM);
    }

    /**
     * 浅色模式CheckBox点击处理
     */
    private void onLightCheckboxClick(View view) {
        // 保持按下状态
        view.setPressed(true);
        // Follows the same path as a row tap. The box's own toggle is overwritten by
        // updateCheckBoxes whenever the theme actually changes.
        selectTheme(THEME_LIGHT);
    }

    /**
     * 深色模式CheckBox点击处理
     */
    private void onDarkModeCheckboxClick(View view) {
        // 保持按下状态
        view.setPressed(true);
        selectTheme(THEME_DARK);
    }

    /**
     * 跟随系统CheckBox点击处理
     */
    private void onFollowCheckboxClick(View view) {
        // 保持按下状态
        view.setPressed(true);
        selectTheme(THEME_FOLLOW_SYSTEM);
    }

    /**
     * 加载当前主题
     */
    private void loadCurrentTheme() {
        // 从SharedPreferences读取当前主题设置
        int currentTheme = SharedPreferencesUtil.getInt(this, THEME_PREFERENCE_KEY, THEME_FOLLOW_SYSTEM);

        // 更新UI状态
        updateCheckBoxes(currentTheme);

        // 显示/隐藏tips
        if (currentTheme == THEME_FOLLOW_SYSTEM) {
            tvFollowModeTips.setVisibility(View.VISIBLE);
        } else {
            tvFollowModeTips.setVisibility(View.GONE);
        }
    }

    /**
     * 选择主题
     */
    private void selectTheme(int theme) {
        // Compares against the stored value, not the checkboxes. With 2 stored, a tap on light (0)
        // carries on, while a tap on follow-system returns at once without applying or recreating.
        int currentTheme = SharedPreferencesUtil.getInt(this, THEME_PREFERENCE_KEY, THEME_FOLLOW_SYSTEM);

        // 如果已经是选中的主题，不做任何操作
        if (theme == currentTheme) {
            return;
        }

        // 更新CheckBox状态
        updateCheckBoxes(theme);

        // 特殊处理：跟随系统模式
        if (theme == THEME_FOLLOW_SYSTEM) {
            // The tips are shown only for follow-system. The value is saved after applyTheme posts
            // the recreate, which is still in time because the posted runnable runs only after
            // this method returns. The rebuilt activity's loadCurrentTheme therefore reads the new
            // value.
            tvFollowModeTips.setVisibility(View.VISIBLE);
        } else {
            tvFollowModeTips.setVisibility(View.GONE);
        }

        // 应用主题
        applyTheme(theme);

        // 保存到SharedPreferences
        SharedPreferencesUtil.putInt(this, THEME_PREFERENCE_KEY, theme);
    }

    /**
     * 更新CheckBox状态
     */
    private void updateCheckBoxes(int theme) {
        // 设置CheckBox的选中状态
        cbLightMode.setChecked(theme == THEME_LIGHT);
        // Exactly one box ends up checked for 0, 1 or 2, and any other value unchecks all three.
        cbDarkMode.setChecked(theme == THEME_DARK);
        cbFollowMode.setChecked(theme == THEME_FOLLOW_SYSTEM);
    }

    /**
     * 应用主题
     */
    private void applyTheme(int theme) {
        // A value other than the three constants matches no case and leaves the night mode
        // unchanged, but the recreate below is still posted.
        switch (theme) {
            case THEME_LIGHT:
                // 设置浅色模式
                AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_NO);
                break;

            case THEME_DARK:
                // 设置深色模式
                AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_YES);
                break;

            // setDefaultNightMode is process-wide, so it also applies to activities created
            // afterwards.
            case THEME_FOLLOW_SYSTEM:
                // 跟随系统模式
                AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_FOLLOW_SYSTEM);
                break;
        }

        // 重启活动以应用主题更改
        getWindow().getDecorView().post(new AppearanceRunnable(this, 0));
    }
}
