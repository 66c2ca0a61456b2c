package com.calveza.wearsense.app.ui.activity;

import android.content.Intent;
import android.content.SharedPreferences;
import android.content.res.ColorStateList;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.util.Log;
import android.view.MotionEvent;
import android.view.View;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.ContextCompat;

import com.obdevex.ringsdk.bean.DeviceSmartTouchMode;
import com.obdevex.ringsdk.callback.BCallback;
import com.obdevex.ringsdk.callback.DeviceSmartTouchModeCallback;
import com.obdevex.ringsdk.callback.ICallback;
import com.calveza.wearsense.app.R;
import com.calveza.wearsense.app.ui.dialog.CustomLoadingDialog;
import com.calveza.wearsense.app.ui.dialog.TwoButtonDialog;
import com.calveza.wearsense.app.ui.fragment.SelectReadBottomSheetFragment;
import com.calveza.wearsense.app.ui.fragment.SelectVideoBottomSheetFragment;
import com.calveza.wearsense.app.ui.fragment.SlidesGuideFragment;
import com.calveza.wearsense.app.ui.view.CustomSwitch;
import com.calveza.wearsense.app.ui.view.OneWayCheckBox;
import com.calveza.wearsense.app.utils.CustomToast;
import com.calveza.wearsense.app.utils.DeviceConnectHelper;

import app.util.StringHelpers;
import statusbar.StatusBarHelper;

/**
 * 智能Touch控制页面
 * 实现界面状态与设备状态的同步
 */
public class SmartTouchControlActivity extends AppCompatActivity
        implements SelectReadBottomSheetFragment.OnReadingModeSelectedListener,
        SelectVideoBottomSheetFragment.OnVideoModeSelectedListener {

    // 主开关
    private CustomSwitch switchApplicationReminder;
    /**
     * Shows the on or off wording and colour that updateStatusText picks from the master switch.
     */
    private TextView textStatus;
    /**
     * Set only through updateReadingNoteText, which changes it for mode 1 or 2 and leaves it as it
     * was for any other value.
     */
    private TextView textReadingNote; // 阅读模式提醒文本
    /**
     * Set only through updateVideoSlideText, which changes it for mode 1 or 2 and leaves it as it
     * was for any other value.
     */
    private TextView textVideoSlide; // 短视频滑动提醒文本

    // 主功能复选框
    private OneWayCheckBox cbMusic;
    private OneWayCheckBox cbTakePhoto;
    private OneWayCheckBox cbReading;
    private OneWayCheckBox cbShortVideo;
    private OneWayCheckBox cbSlides;

    // 主功能点击区域
    private RelativeLayout layoutBottom;
    private RelativeLayout layoutMusic;
    private RelativeLayout layoutCamera;
    private RelativeLayout layoutReading;
    private RelativeLayout layoutShortVideo;
    private RelativeLayout layoutSlides;

    // 阅读模式选择区域
    private LinearLayout layoutSelectMode;
    private OneWayCheckBox cbLeftPageTurning;
    private OneWayCheckBox cbUpdownPageTurning;

    // 短视频模式选择区域
    private LinearLayout layoutSelectModeVideo;
    private OneWayCheckBox cbQuickSwipe;
    private OneWayCheckBox cbSlowSwipe;

    // 提示图标
    private ImageView ImageDanger;
    /**
     * Opened in private mode in onCreate before setupListeners runs, so it already exists when
     * onMainSwitchChanged saves the switch state.
     */
    private SharedPreferences sharedPreferences;

    // 加载对话框
    private CustomLoadingDialog loadingDialog;

    // 当前设备状态（用于比较状态是否一致）
    private DeviceSmartTouchMode currentDeviceState = null;

    // SharedPreferences常量
    private static final String PREFS_NAME = "SmartTouchPrefs";
    /**
     * Boolean written on every master switch change and by the resync in onResume; restoreState
     * reads it with false as the default.
     */
    private static final String KEY_SWITCH_STATE = "switch_state";
    /**
     * Holds the view id of the selected main box, not a mode number; restoreState defaults it to
     * the music box's id and passes it straight to findViewById.
     */
    private static final String KEY_SELECTED_CHECKBOX = "selected_checkbox";

    // 页面状态恢复标志
    private boolean isRestoringState = false;
    // 页面初始化完成标志，防止页面初始化时触发不应该的操作
    private boolean isInitializationComplete = false;
    // 页面正在初始化标志，防止onCheckBoxTouch拦截点击事件
    private boolean isInitializing = true;

    // ========== 生命周期方法 ==========

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_smart_touch_control);

        // 设置状态栏适配
        setupStatusBar();

        // 初始化SharedPreferences
        sharedPreferences = getSharedPreferences(PREFS_NAME, MODE_PRIVATE);

        // 初始化视图
        initViews();

        // 设置监听器
        setupListeners();

        // 返回按钮
        findViewById(R.id.back_button).setOnClickListener(new SmartTouchControlClickListener(this, 9));
        // 先获取设备状态，然后根据状态恢复页面状态
        loadingDialog = new CustomLoadingDialog(this);
        // The dialog goes up before the query so the screen stays covered until the reply is
        // applied; it is dismissed in postDeviceSmartTouch, or in finishVideoModeSync when the
        // device reports short video with the switch on.
        loadingDialog.show();
        
        // The reply arrives through SmartTouchModeListener, which records it in currentDeviceState
        // and then applies it to the views.
        DeviceConnectHelper.getDeviceSmartTouchMode(new SmartTouchModeListener(this));

        // 获取触控工作状态
        DeviceConnectHelper.getTouchWorkState(new ICallback() {
            // The touch work state is only logged; nothing on this screen reads it.
            @Override
            public void result(int workState) {
                StringHelpers.logDebugInt("获取触控工作状态: ", workState, "DeviceConnectHelper");
            }
        });

        // 绑定滑动模式说明图点击事件（使用图片视图作为触发器）
        findViewById(R.id.image_slides_Wen).setOnClickListener(new SmartTouchControlClickListener(this, 3));

        // 绑定危险引入图点击事件（使用图片视图作为触发器）
        findViewById(R.id.image_danger_introduction).setOnClickListener(new SmartTouchControlClickListener(this, 5));
    }

    /**
     * 设备触控状态回调：保存设备状态，并在主线程按设备状态恢复页面
     */
    static final class SmartTouchModeListener implements DeviceSmartTouchModeCallback {
        /**
         * The listener is a static nested class and reaches the activity, including its private
         * fields, only through this reference.
         */
        final SmartTouchControlActivity activity;

        SmartTouchModeListener(SmartTouchControlActivity activity) {
            this.activity = activity;
        }

        @Override
        public void deviceSmartTouch(DeviceSmartTouchMode deviceSmartTouchMode) {
            // The reply is stored on whatever thread the callback comes on; the view work is then
            // queued with runOnUiThread, which runs it at once when already on the UI thread and
            // otherwise posts it to the main thread.
            Log.d("DeviceConnectHelper", "触控应用开关状态:" + deviceSmartTouchMode.getTouchAppSwitch() + "(触控应用开关状态，0-关闭，1-开启);mode：" + deviceSmartTouchMode.getTouchMode());

            // 保存设备状态为当前状态
            activity.currentDeviceState = deviceSmartTouchMode;

            // 设置初始化标志，防止用户点击事件干扰
            activity.runOnUiThread(new ActivityActionRunnable(5, this, deviceSmartTouchMode));
        }

        /**
         * Applies a device reply to the views. isInitializing is set first, so the box handlers
         * fired by updateUIWithDeviceState return early; the master switch handler still updates
         * the status text, tints and saved switch state, but on this first reply
         * isInitializationComplete is false, so it writes nothing to the device.
         */
        static void postDeviceSmartTouch(SmartTouchModeListener listener, DeviceSmartTouchMode deviceSmartTouchMode) {
            SmartTouchControlActivity activity = listener.activity;
            activity.isInitializing = true;

            // 使用统一的UI更新方法
            activity.updateUIWithDeviceState(deviceSmartTouchMode);

            // 短视频模式下，初始化在 getCurrentVideoModeFromDevice 回调中完成
            if (deviceSmartTouchMode.getTouchAppSwitch() != 1 || deviceSmartTouchMode.getTouchMode() != 3) {
                // 非短视频模式，直接完成初始化
                activity.loadingDialog.dismiss();
                // Mode 3 with the switch on skips this block, so the dialog stays up and
                // both flags stay unchanged. They are flipped in the
                // getCurrentVideoModeFromDevice callback, which updateUIWithDeviceState
                // starts only in that case.
                activity.isInitializationComplete = true;
                activity.isInitializing = false;
            }
        }
    }


    /**
     * 页面恢复时，若界面状态与设备状态不一致，则按设备状态同步界面
     */
    @Override
    public void onResume() {
        super.onResume();

        // 如果页面初始化完成且设备状态不为空，检查是否需要同步状态
        if (isInitializationComplete && currentDeviceState != null) {
            // Runs only after the first reply has been applied and stored. A mismatch appears, for
            // example, after a write failed: the boxes show the new choice while
            // currentDeviceState keeps the old one, so the screen is put back to the stored device
            // state.
            if (!isDeviceStateConsistent(switchApplicationReminder.isChecked())) {
                Log.w("SmartTouchControl", "页面恢复时发现界面状态与设备状态不一致，正在同步...");
                // The flags are set as during initialization, so the listeners fired by the
                // resync only update the screen: they write nothing and open no sheet.
                isInitializing = true;
                isInitializationComplete = false;
                updateUIWithDeviceState(currentDeviceState);
                isInitializationComplete = true;
                isInitializing = false;
                // After the resync the preferences are overwritten with what the screen now shows;
                // when no main box is ticked (switch off) the saved box id is left as it was.
                saveSwitchState(switchApplicationReminder.isChecked());
                
                // 保存当前选中的复选框状态
                int selectedCheckboxId = getSelectedCheckboxId();
                if (selectedCheckboxId != -1) {
                    saveSelectedCheckbox(selectedCheckboxId);
                }
            }
        }
    }

    /**
     * 设置状态栏样式
     */
    private void setupStatusBar() {
        // Build.VERSION_CODES.R is API level 30; from there the window is prepared through
        // StatusBarHelper, below it through the older system UI visibility flags.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            StatusBarHelper.prepareWindow(getWindow());
            // Each branch posts its follow-up to the decor view, so it runs from the main message
            // queue after onCreate has returned instead of during it.
            getWindow().getDecorView().post(new SmartTouchRunnable(this, 0));
        } else {
            // These flags lay the content out behind the status bar and keep the layout stable
            // when system bars show or hide.
            getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_STABLE);
            getWindow().getDecorView().post(new SmartTouchRunnable(this, 1));
        }
    }

    /**
     * 初始化视图
     */
    private void initViews() {
        // 主开关和状态
        switchApplicationReminder = findViewById(R.id.switch_application_reminder);
        textStatus = findViewById(R.id.text_status);
        textReadingNote = findViewById(R.id.text_reading_note);
        textVideoSlide = findViewById(R.id.text_video_slide);

        // 主功能复选框
        cbMusic = findViewById(R.id.cb_music);
        cbTakePhoto = findViewById(R.id.cb_take_photo);
        cbReading = findViewById(R.id.cb_reading);
        cbShortVideo = findViewById(R.id.cb_short_video);
        cbSlides = findViewById(R.id.cb_slides);

        // 主功能点击区域
        layoutBottom = findViewById(R.id.layout_bottom);
        layoutMusic = findViewById(R.id.layout_music);
        layoutCamera = findViewById(R.id.layout_camera);
        layoutReading = findViewById(R.id.layout_reading);
        layoutShortVideo = findViewById(R.id.layout_short_video);
        layoutSlides = findViewById(R.id.layout_slides);

        // 阅读模式选择区域
        layoutSelectMode = findViewById(R.id.layout_select_mode);
        cbLeftPageTurning = findViewById(R.id.cb_left_page_turning);
        cbUpdownPageTurning = findViewById(R.id.cb_updown_page_turning);

        // 初始时取消阅读模式子选项的勾选
        if (cbLeftPageTurning != null && cbUpdownPageTurning != null) {
            // Both direction boxes start unticked; which one ends up ticked comes from the device
            // reply or the user. The null checks let this run with a layout that lacks the boxes.
            cbLeftPageTurning.setChecked(false);
            cbUpdownPageTurning.setChecked(false);
        }

        // 短视频模式选择区域
        layoutSelectModeVideo = findViewById(R.id.layout_select_mode_video);
        cbQuickSwipe = findViewById(R.id.cb_quick_swipe);
        cbSlowSwipe = findViewById(R.id.cb_slow_swipe);

        // 初始时取消短视频模式子选项的勾选
        if (cbQuickSwipe != null && cbSlowSwipe != null) {
            cbQuickSwipe.setChecked(false);
            cbSlowSwipe.setChecked(false);
        }

        // 提示图标
        ImageDanger = findViewById(R.id.image_danger_introduction);
    }

    /**
     * 设置监听器
     */
    private void setupListeners() {

        // 开关和复选框状态变化监听
        switchApplicationReminder.setOnCheckedChangeListener(new SmartTouchCheckedListener(this, 0));
        // One listener instance serves all five main boxes; onCheckBoxCheckedChanged tells them
        // apart by view id.
        CompoundButton.OnCheckedChangeListener smartTouchCheckedListener = new SmartTouchCheckedListener(this, 1);
        cbMusic.setOnCheckedChangeListener(smartTouchCheckedListener);
        cbTakePhoto.setOnCheckedChangeListener(smartTouchCheckedListener);
        cbReading.setOnCheckedChangeListener(smartTouchCheckedListener);
        cbShortVideo.setOnCheckedChangeListener(smartTouchCheckedListener);
        cbSlides.setOnCheckedChangeListener(smartTouchCheckedListener);

        // 设置点击拦截器
        setupCheckBoxClickInterceptor(cbMusic);
        // All nine boxes get the same touch interceptor, so while the switch is off a press on any
        // of them is swallowed and a toast is shown instead of a toggle.
        setupCheckBoxClickInterceptor(cbTakePhoto);
        setupCheckBoxClickInterceptor(cbReading);
        setupCheckBoxClickInterceptor(cbShortVideo);
        setupCheckBoxClickInterceptor(cbSlides);

        // 阅读模式选择监听器
        setupCheckBoxClickInterceptor(cbLeftPageTurning);
        setupCheckBoxClickInterceptor(cbUpdownPageTurning);

        // Both direction boxes share one listener, which unticks the other direction whenever one
        // is ticked.
        CompoundButton.OnCheckedChangeListener smartTouchCheckedListener1 = new SmartTouchCheckedListener(this, 2);
        cbLeftPageTurning.setOnCheckedChangeListener(smartTouchCheckedListener1);
        cbUpdownPageTurning.setOnCheckedChangeListener(smartTouchCheckedListener1);

        // 短视频模式选择监听器
        setupCheckBoxClickInterceptor(cbQuickSwipe);
        setupCheckBoxClickInterceptor(cbSlowSwipe);

        // Both speed boxes share one listener, which unticks the other speed whenever one is
        // ticked.
        CompoundButton.OnCheckedChangeListener smartTouchCheckedListener2 = new SmartTouchCheckedListener(this, 3);
        cbQuickSwipe.setOnCheckedChangeListener(smartTouchCheckedListener2);
        cbSlowSwipe.setOnCheckedChangeListener(smartTouchCheckedListener2);
        // A tap on the box itself also runs its row's handler, which sends the swipe speed; ticks
        // made from code fire no click, so they send nothing here.
        cbQuickSwipe.setOnClickListener(new SmartTouchControlClickListener(this, 1));
        cbSlowSwipe.setOnClickListener(new SmartTouchControlClickListener(this, 7));

        // 点击事件监听器
        layoutMusic.setOnClickListener(new SmartTouchControlClickListener(this, 2));
        layoutCamera.setOnClickListener(new SmartTouchControlClickListener(this, 4));
        layoutReading.setOnClickListener(new SmartTouchControlClickListener(this, 11));
        layoutShortVideo.setOnClickListener(new SmartTouchControlClickListener(this, 6));
        layoutSlides.setOnClickListener(new SmartTouchControlClickListener(this, 12));

        // 小圆点点击监听器 - 切换左右/上下转向的勾选状态并更新提示文本
        lineLeftRightTurning = findViewById(R.id.line_left_right_turning);
        // The direction rows are looked up here rather than in initViews and are optional; each
        // gets a click handler only when it is found.
        lineUpDownTurning = findViewById(R.id.line_up_down_page_turning);
        if (lineLeftRightTurning != null) {
            lineLeftRightTurning.setOnClickListener(new SmartTouchControlClickListener(this, 8));
        }
        if (lineUpDownTurning != null) {
            lineUpDownTurning.setOnClickListener(new SmartTouchControlClickListener(this, 0));
        }

        // 短视频模式小圆点点击监听
        if (layoutSelectModeVideo != null && layoutSelectModeVideo.getChildCount() >= 3) {
            ((LinearLayout) layoutSelectModeVideo.getChildAt(1)).setOnClickListener(new SmartTouchControlClickListener(this, 1));
            ((LinearLayout) layoutSelectModeVideo.getChildAt(2)).setOnClickListener(new SmartTouchControlClickListener(this, 7));
        }

        // 底部点击打开使用指南
        layoutBottom.setOnClickListener(new SmartTouchControlClickListener(this, 10));
    }


    // ========== 状态管理方法 ==========

    /**
     * 根据当前选中的复选框状态获取对应的mode值
     * @return mode值：1=音乐, 2=拍照, 3=短视频, 4=左右翻页, 5=上下翻页, 6=幻灯片
     */

    private int getCurrentTouchMode() {
        // 安全地检查主功能复选框状态
        if (cbMusic != null && cbMusic.isChecked()) {
            // Checks run in a fixed order (music, photo, short video, reading, slides), so the
            // first ticked box decides. Example: switch on, reading ticked and up-down ticked
            // gives 5; reading ticked with neither direction ticked gives 1, the same as music.
            return 1; // 音乐播放/暂停
        } else if (cbTakePhoto != null && cbTakePhoto.isChecked()) {
            return 2; // 拍照
        } else if (cbShortVideo != null && cbShortVideo.isChecked()) {
            return 3; // 短视频
        } else if (cbReading != null && cbReading.isChecked()) {
            if (cbLeftPageTurning != null && cbLeftPageTurning.isChecked()) {
                return 4; // 左右转向（阅读模式）
            } else if (cbUpdownPageTurning != null && cbUpdownPageTurning.isChecked()) {
                return 5; // 上下转向（阅读模式）
            }
            return 1; // 阅读模式未选择子选项时，返回默认值
        } else if (cbSlides != null && cbSlides.isChecked()) {
            return 6; // 幻灯片播放/暂停
        }

        // 默认状态：什么都没有选中时，返回音乐播放/暂停的mode值
        return 1; // 音乐播放/暂停（启用开关但未选择功能的默认状态）
    }

    /**
     * 获取当前短视频模式
     * 没有选择快滑或慢滑时，默认返回快滑
     * @return mode值：1=快滑, 2=慢滑
     */
    private int getCurrentVideoMode() {
        // 安全地检查短视频模式选择框状态
        if (cbQuickSwipe != null && cbQuickSwipe.isChecked()) {
            // Quick swipe wins if both are ticked, and with neither ticked the result is still 1,
            // which is also the selection the bottom sheet then opens with.
            return 1; // 快滑
        } else if (cbSlowSwipe != null && cbSlowSwipe.isChecked()) {
            return 2; // 慢滑
        }
        
        // 默认状态：如果没有明确选择，默认返回快滑
        return 1; // 快滑
    }

    /**
     * Rows holding the page-turning dots; assigned in setupListeners, and either may be null.
     */
    private LinearLayout lineLeftRightTurning;
    private LinearLayout lineUpDownTurning;

    /**
     * 从设备获取当前短视频模式，用于初始化页面状态
     */
    private void getCurrentVideoModeFromDevice() {
        // Asks the device for its current swipe speed with a callback built around this activity;
        // applyDeviceVideoMode and finishVideoModeSync are package-private, so code in the same
        // package can reach them.
        DeviceConnectHelper.getTouchVideoOpMode(new SmartTouchControlActivity$6(this));
    }

    /**
     * 按设备返回的短视频模式勾选快滑/慢滑（由 SmartTouchControlActivity$6 回调）
     */
    void applyDeviceVideoMode(int mode) {
        // Any value other than 1 or 2, including 0, is shown as quick swipe. The setChecked calls
        // reach onSwipeModeCheckedChanged, which returns early as long as isInitializing is still
        // true, so nothing is sent back then.
        StringHelpers.logDebugInt("获取设备当前短视频模式: ", mode, "DeviceConnectHelper");

        if (mode == 1) {
            // 快滑模式
            if (cbQuickSwipe != null && cbSlowSwipe != null) {
                cbQuickSwipe.setChecked(true);
                cbSlowSwipe.setChecked(false);
            }
            updateVideoSlideText(1); // 显示Quickly slide
        } else if (mode == 2) {
            // 慢滑模式
            if (cbQuickSwipe != null && cbSlowSwipe != null) {
                cbQuickSwipe.setChecked(false);
                cbSlowSwipe.setChecked(true);
            }
            updateVideoSlideText(2); // 显示Slowly slide
        } else {
            // 未知模式，设置为默认快滑
            if (cbQuickSwipe != null && cbSlowSwipe != null) {
                cbQuickSwipe.setChecked(true);
                cbSlowSwipe.setChecked(false);
            }
            updateVideoSlideText(1); // 显示Quickly slide
        }
    }

    /**
     * 更新UI完成后，隐藏加载对话框并设置初始化完成标志
     */
    void finishVideoModeSync() {
        // The flags are cleared only if the dialog is still showing, which holds on the first load
        // because postDeviceSmartTouch leaves it up for short video with the switch on. Until this
        // runs, the checked-change handlers and the touch interceptor stay in their initialization
        // mode.
        if (loadingDialog != null && loadingDialog.isShowing()) {
            loadingDialog.dismiss();
            // 设置初始化完成标志
            isInitializationComplete = true;
            // 设置初始化完成
            isInitializing = false;
        }
    }

    /**
     * 获取当前选中的主功能复选框ID
     * @return 复选框ID，没有选中时返回-1
     */
    private int getSelectedCheckboxId() {
        // Scans the main boxes in the same order as getCurrentTouchMode and returns the first
        // ticked box's view id, or -1 when none is ticked, as after a device reply with the switch
        // off.
        for (OneWayCheckBox checkBox : new OneWayCheckBox[]{cbMusic, cbTakePhoto, cbReading, cbShortVideo, cbSlides}) {
            if (checkBox != null && checkBox.isChecked()) {
                return checkBox.getId();
            }
        }
        return -1;
    }


    /**
     * 保存开关状态
     */
    private void saveSwitchState(boolean isChecked) {
        // apply() updates the in-memory preferences at once and writes to disk in the background,
        // so it can run on every switch change from the UI thread.
        SharedPreferences.Editor editor = sharedPreferences.edit();
        editor.putBoolean(KEY_SWITCH_STATE, isChecked);
        editor.apply();
    }

    /**
     * 保存选中的复选框ID
     */
    private void saveSelectedCheckbox(int checkboxId) {
        // onCheckBoxCheckedChanged skips reading and short video; their ids are saved from the
        // bottom-sheet callbacks and by the onResume resync.
        SharedPreferences.Editor editor = sharedPreferences.edit();
        editor.putInt(KEY_SELECTED_CHECKBOX, checkboxId);
        editor.apply();
    }

    /**
     * 从SharedPreferences恢复页面状态
     */
    private void restoreState() {
        // Both flags are set before any setChecked, so the box handlers return early and only the
        // switch handler does its screen updates; the finally block clears isRestoringState even
        // if a step throws.
        isRestoringState = true;
        isInitializing = true;
        try {
            boolean switchOn = sharedPreferences.getBoolean(KEY_SWITCH_STATE, false);
            switchApplicationReminder.setChecked(switchOn);
            // The default is the music box's id, so a first run with nothing saved ends with music
            // ticked.
            int checkboxId = sharedPreferences.getInt(KEY_SELECTED_CHECKBOX, R.id.cb_music);
            // 阅读或短视频没有保存过子模式时，回退到音乐
            if (checkboxId == R.id.cb_reading) {
                // A saved reading or short-video choice counts only if its bottom sheet has also
                // saved a sub-mode. Example: saved box is reading and getSavedReadingMode returns
                // 0, so the music box is ticked instead.
                if (SelectReadBottomSheetFragment.getSavedReadingMode(this) == 0) {
                    checkboxId = R.id.cb_music;
                }
            } else if (checkboxId == R.id.cb_short_video && SelectVideoBottomSheetFragment.getSavedVideoMode(this) == 0) {
                checkboxId = R.id.cb_music;
            }
            // findViewById returns null for an id not found in this layout; no box is then ticked.
            CheckBox checkBox = findViewById(checkboxId);
            if (checkBox != null) {
                checkBox.setChecked(true);
            }
            restoreReadingModeState();
            restoreVideoModeState();
            // The status text and tints are also set directly from the saved value, in addition to
            // what the switch handler did when the switch changed.
            updateStatusText(switchOn);
            updateCheckBoxStates(switchOn);
        } finally {
            isRestoringState = false;
        }
    }

    /**
     * 恢复保存的阅读模式，未保存时默认左右翻页
     */
    private void restoreReadingModeState() {
        int savedReadingMode = SelectReadBottomSheetFragment.getSavedReadingMode(this);
        if (cbLeftPageTurning != null && cbUpdownPageTurning != null) {
            if (savedReadingMode == 1) {
                cbLeftPageTurning.setChecked(true);
                cbUpdownPageTurning.setChecked(false);
            } else if (savedReadingMode == 2) {
                cbLeftPageTurning.setChecked(false);
                cbUpdownPageTurning.setChecked(true);
            } else {
                cbLeftPageTurning.setChecked(true);
                cbUpdownPageTurning.setChecked(false);
                // The value is forced to 1 so the note text below is set, since
                // updateReadingNoteText ignores anything but 1 and 2.
                savedReadingMode = 1;
            }
            updateReadingNoteText(savedReadingMode);
        }
    }

    /**
     * 恢复保存的短视频模式，未保存时默认快滑
     */
    private void restoreVideoModeState() {
        int savedVideoMode = SelectVideoBottomSheetFragment.getSavedVideoMode(this);
        if (cbQuickSwipe != null && cbSlowSwipe != null) {
            if (savedVideoMode == 1) {
                cbQuickSwipe.setChecked(true);
                cbSlowSwipe.setChecked(false);
            } else if (savedVideoMode == 2) {
                cbQuickSwipe.setChecked(false);
                cbSlowSwipe.setChecked(true);
            } else {
                cbQuickSwipe.setChecked(true);
                cbSlowSwipe.setChecked(false);
                // Forced to 1 for the same reason: updateVideoSlideText changes the text only for
                // 1 or 2.
                savedVideoMode = 1;
            }
            updateVideoSlideText(savedVideoMode);
        }
    }


    /**
     * 更新状态文本
     */
    private void updateStatusText(boolean isChecked) {
        // Only the status text and its colour change here; the boxes are tinted separately by
        // updateCheckBoxStates.
        if (isChecked) {
            textStatus.setText(ContextCompat.getString(this, R.string.smart_touch_Status_on));
            textStatus.setTextColor(ContextCompat.getColor(this, R.color.status_color));
        } else {
            textStatus.setText(ContextCompat.getString(this, R.string.smart_touch_Status));
            textStatus.setTextColor(ContextCompat.getColor(this, R.color.text_note));
        }
    }

    /**
     * 更新复选框状态
     */
    private void updateCheckBoxStates(boolean isChecked) {
        // 根据开关状态设置对应的颜色状态列表
        int colorResId = isChecked ? R.color.check_box_selector : R.color.checkbox_color;
        ContextCompat.getColor(this, colorResId);
        // The chosen resource is read as a ColorStateList, so each box's tint follows its own
        // checked state; the switch only picks which list applies.
        ColorStateList colorStateList = ContextCompat.getColorStateList(this, colorResId);
        
        // 更新主功能复选框 - 确保它们始终可用，只改变颜色
        cbMusic.setButtonTintList(colorStateList);
        // Boxes stay enabled in both switch states: while the switch is off, ticks are refused by
        // onCheckBoxTouch and the checked-change handlers, not by disabling the views.
        cbMusic.setEnabled(true); // 确保可用
        cbTakePhoto.setButtonTintList(colorStateList);
        cbTakePhoto.setEnabled(true); // 确保可用
        cbReading.setButtonTintList(colorStateList);
        cbReading.setEnabled(true); // 确保可用
        cbShortVideo.setButtonTintList(colorStateList);
        cbShortVideo.setEnabled(true); // 确保可用
        cbSlides.setButtonTintList(colorStateList);
        cbSlides.setEnabled(true); // 确保可用
        
        // 更新阅读模式选择复选框 - 确保它们始终可用，只改变颜色
        if (cbLeftPageTurning != null) {
            cbLeftPageTurning.setButtonTintList(colorStateList);
            cbLeftPageTurning.setEnabled(true); // 确保可用
        }
        if (cbUpdownPageTurning != null) {
            cbUpdownPageTurning.setButtonTintList(colorStateList);
            cbUpdownPageTurning.setEnabled(true); // 确保可用
        }
        
        // 更新短视频模式选择复选框 - 确保它们始终可用，只改变颜色
        if (cbQuickSwipe != null) {
            cbQuickSwipe.setButtonTintList(colorStateList);
            cbQuickSwipe.setEnabled(true); // 确保可用
        }
        if (cbSlowSwipe != null) {
            cbSlowSwipe.setButtonTintList(colorStateList);
            cbSlowSwipe.setEnabled(true); // 确保可用
        }
    }

    /**
     * 设置复选框的点击拦截器
     */
    private void setupCheckBoxClickInterceptor(OneWayCheckBox checkBox) {
        // Null boxes are skipped, so a box missing from the layout simply has no interceptor.
        if (checkBox != null) {
            checkBox.setOnTouchListener(new SmartTouchTouchListener(this, 1));
        }
    }

    // ========== 事件处理方法 ==========

    //切换到阅读模式时候 在显示模式选择的同时 显示弹窗底部供用户选择
    private void showReadingModeBottomSheet() {

        // 开关关闭时，拒绝打开底部菜单
        if (!switchApplicationReminder.isChecked()) {
            // A closed switch shows the same toast as a refused tick and opens no sheet.
            CustomToast.show(this, getString(R.string.enable_smart_touch_tips));
            return;
        }

        // 显示阅读模式选择底部导航
        SelectReadBottomSheetFragment bottomSheetFragment = new SelectReadBottomSheetFragment();
        // The activity itself is the listener, so a choice made in the sheet arrives in
        // onReadingModeSelected.
        bottomSheetFragment.setOnReadingModeSelectedListener(this);
        
        // 获取当前选中的模式并传递给底部弹窗
        int currentMode = getCurrentReadingMode();
        // The sheet opens on the direction currently ticked: 1 for left-right, 2 for up-down, and
        // 1 when neither is ticked.
        bottomSheetFragment.setInitialSelection(currentMode);
        
        bottomSheetFragment.show(getSupportFragmentManager(), "SelectReadBottomSheet");
    }

    /**
     * 获取当前选中的阅读模式
     * @return mode值：1=左右转向, 2=上下转向
     */
    private int getCurrentReadingMode() {
        // 检查左右翻页是否被选中
        if (cbLeftPageTurning != null && cbLeftPageTurning.isChecked()) {
            // Left-right is tested first, so it wins if both were ticked.
            return 1; // 左右翻页
        }
        // 检查上下翻页是否被选中
        if (cbUpdownPageTurning != null && cbUpdownPageTurning.isChecked()) {
            return 2; // 上下翻页
        }
        // 默认返回左右翻页
        return 1;
    }

    /**
     * 显示短视频模式选择
     */
    private void showVideoModeSelection() {
        if (layoutSelectModeVideo != null) {
            layoutSelectModeVideo.setVisibility(View.VISIBLE);
        }
    }

    /**
     * 隐藏短视频模式选择
     */
    private void hideVideoModeSelection() {
        if (layoutSelectModeVideo != null) {
            layoutSelectModeVideo.setVisibility(View.GONE);
        }
    }

    // ========== 后端通信方法 ==========


    /**
     * 处理小圆点的左右翻转点击事件
     * 选中小圆点时，更新提示文本并发送给后端
     */
    private void onLeftTurningClick(View v) {
        // Ticking the box fires onPageTurningCheckedChanged when it actually changes, which
        // unticks up-down and may already write to the device; if the box was already ticked no
        // change event fires and the write below is the only one.
        cbLeftPageTurning.setChecked(true);
        updateReadingNoteText(1);
        // Before initialization completes only the screen changes; the dialog and the device write
        // are skipped.
        if (isInitializationComplete) {
            // 显示加载对话框
            loadingDialog.show();
            // With reading ticked and left-right now ticked, getCurrentTouchMode gives 4, which is
            // sent unless the device already reports switch 1, mode 4.
            updateDeviceSmartTouchMode(switchApplicationReminder.isChecked());
            StringHelpers.logWithValue(new StringBuilder("触控应用调用 开关状态6:").append(switchApplicationReminder.isChecked()).append(";mode："), getCurrentTouchMode(), "DeviceConnectHelper");
        }
    }

    private void onUpDownTurningClick(View v) {
        // Same steps as the left-right handler, with the up-down box and touch mode 5 when reading
        // is ticked.
        cbUpdownPageTurning.setChecked(true);
        updateReadingNoteText(2);
        if (isInitializationComplete) {
            // 显示加载对话框
            loadingDialog.show();
            updateDeviceSmartTouchMode(switchApplicationReminder.isChecked());
            StringHelpers.logWithValue(new StringBuilder("触控应用调用 开关状态7:").append(switchApplicationReminder.isChecked()).append(";mode："), getCurrentTouchMode(), "DeviceConnectHelper");
        }
    }


    /**
     * 更新阅读模式小圆点选择状态
     */
    private void updateReadingModeSelection(int mode) {
        // Values other than 1 and 2 leave both boxes as they are, and the note text stays too,
        // since updateReadingNoteText ignores them as well.
        if (mode == 1) {
            if (cbLeftPageTurning != null && cbUpdownPageTurning != null) {
                cbLeftPageTurning.setChecked(true);
                cbUpdownPageTurning.setChecked(false);
            }
        } else if (mode == 2) {
            if (cbLeftPageTurning != null && cbUpdownPageTurning != null) {
                cbLeftPageTurning.setChecked(false);
                cbUpdownPageTurning.setChecked(true);
            }
        }
        
        // 更新提示文本
        updateReadingNoteText(mode);
    }

    /**
     * 更新阅读模式提示文本
     * @param mode 1=左右翻页, 2=上下翻页
     */
    private void updateReadingNoteText(int mode) {
        // 安全地更新阅读模式提示文本
        if (textReadingNote == null) {
            return; // 如果View为空，直接返回
        }
        
        if (mode == 1) {
            textReadingNote.setText(getString(R.string.slide_tips_left_right));
        } else if (mode == 2) {
            textReadingNote.setText(getString(R.string.slide_tips_up_down));
        }
    }

    private void showReadingModeSelection() {
        if (layoutSelectMode != null) {
            layoutSelectMode.setVisibility(View.VISIBLE);
        }
    }

    private void hideReadingModeSelection() {
        if (layoutSelectMode != null) {
            layoutSelectMode.setVisibility(View.GONE);
        }
    }


    /**
     * 更新设备智能触控模式
     * @param isEnabled 触控开关状态
     */
    private void updateDeviceSmartTouchMode(boolean isEnabled) {
        // 1. 检查界面状态与设备状态是否一致
        if (isDeviceStateConsistent(isEnabled)) {
            // Nothing is sent when the screen already matches the last known device state; the
            // caller's loading dialog is dismissed here instead of in a callback.
            Log.d("SmartTouchControl", "界面状态与设备状态一致，无需更新设备");
            loadingDialog.dismiss();
            return;
        }

        // 2. 状态不一致，需要更新设备
        // 创建DeviceSmartTouchMode对象
        DeviceSmartTouchMode mode = new DeviceSmartTouchMode();
        // Switch on becomes 1 and off becomes 0. With the switch off the mode field is 1 whatever
        // is ticked, so turning the switch off while slides is ticked sends switch 0, mode 1.
        mode.setTouchAppSwitch(isEnabled ? 1 : 0);
        if(isEnabled) {
            mode.setTouchMode(getCurrentTouchMode());
        } else {
            mode.setTouchMode(1);
        }


        // 调用SDK方法进行设置
        DeviceConnectHelper.setDeviceSmartTouchMode(mode, new BCallback() {
            // The callback gets true when the transfer succeeded. Only then is currentDeviceState
            // replaced, so after a failure the next consistency check still sees the old device
            // state and a later change sends the write again.
            @Override
            public void result(boolean transport) {
                if (transport) {
                    // The sent object becomes the reference for later comparisons. Example: after
                    // switch 1, mode 6 was sent successfully, ticking slides again is found
                    // consistent and sends nothing.
                    currentDeviceState = mode;
                }
                
                // 隐藏加载对话框
                loadingDialog.dismiss();

                Log.w("DeviceConnectHelper", "设置触控模式是否成功: " + transport + 
                        ";mode：" + mode.getTouchMode() + ";开关状态：" + mode.getTouchAppSwitch());
            }
        });
    }
    /**
     * 更新视频模式小圆点选择状态
     */

    private void updateVideoModeSelection(int mode) {
        // Values other than 1 and 2 leave both speed boxes unchanged, and updateVideoSlideText
        // leaves the text unchanged for them too.
        if (mode == 1) {
            if (cbQuickSwipe != null && cbSlowSwipe != null) {
                cbQuickSwipe.setChecked(true);
                cbSlowSwipe.setChecked(false);
            }
        } else if (mode == 2) {
            if (cbQuickSwipe != null && cbSlowSwipe != null) {
                cbQuickSwipe.setChecked(false);
                cbSlowSwipe.setChecked(true);
            }
        }

        // 更新提示文本
        updateVideoSlideText(mode);
    }

    /**
     * 更新短视频模式提示文本
     * @param mode 1=快滑, 2=慢滑
     */
    private void updateVideoSlideText(int mode) {
        // 安全地更新短视频模式提示文本
        if (textVideoSlide == null) {
            return; // 如果View为空，直接返回
        }
        
        if (mode == 1) {
            textVideoSlide.setText(getString(R.string.quickly_slide));
        } else if (mode == 2) {
            textVideoSlide.setText(getString(R.string.slowly_slide));
        }
    }

    /**
     * 显示短视频模式底部选择框
     */
    private void showVideoModeBottomSheet() {

        // 开关关闭时，拒绝打开底部菜单
        if (!switchApplicationReminder.isChecked()) {
            CustomToast.show(this, getString(R.string.enable_smart_touch_tips));
            return;
        }

        // 显示短视频模式选择底部导航
        SelectVideoBottomSheetFragment bottomSheetFragment = new SelectVideoBottomSheetFragment();
        // The activity itself is the listener, so a speed chosen in the sheet arrives in
        // onVideoModeSelected.
        bottomSheetFragment.setOnVideoModeSelectedListener(this);
        
        // 获取当前选中的模式并传递给底部弹窗
        int currentMode = getCurrentVideoMode();
        // The sheet opens on the ticked speed, quick when neither box is ticked.
        bottomSheetFragment.setInitialSelection(currentMode);

        bottomSheetFragment.show(getSupportFragmentManager(), "SelectVideoBottomSheet");
    }

    /**
     * 处理开关状态变化事件
     * @param buttonView 开关视图
     * @param isChecked 是否选中
     */
    private void onMainSwitchChanged(CompoundButton buttonView, boolean isChecked) {
        // 更新状态文本
        updateStatusText(isChecked);
        // 保存开关状态
        saveSwitchState(isChecked);
        // 更新复选框状态（颜色等）
        updateCheckBoxStates(isChecked);

        // 只有在页面初始化完成后才处理开关变化逻辑
        if (isInitializationComplete) {
            // 显示加载对话框
            loadingDialog.show();
            // 页面初始化完成后，只更新设备状态，不重置复选框选择
            updateDeviceSmartTouchMode(isChecked);

            // The switch handler updates the status text, tints and saved switch state even during
            // initialization, but writes to the device only once isInitializationComplete is true.
            // Turning the switch off keeps the ticked box on screen and sends switch 0, mode 1;
            // turning it back on with slides ticked sends switch 1, mode 6.
            Log.d("DeviceConnectHelper", "更新设备触控状态: " + isChecked);
        }
    }

    /**
     * 处理复选框状态变化事件（支持单选逻辑）
     * @param buttonView 复选框视图
     * @param isChecked 是否选中
     */
    private void onCheckBoxCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        // 页面初始化过程中，忽略所有复选框状态变化
        if (isInitializing) {
            // While a device reply or saved state is being drawn this handler does nothing, so
            // programmatic ticks neither save, open sheets nor write to the device.
            return;
        }
        
        // 开关关闭时不允许选中，恢复复选框状态并弹出提示
        if (!switchApplicationReminder.isChecked()) {
            // Presses are already swallowed by onCheckBoxTouch while the switch is off, so this
            // branch catches ticks that arrive another way; an untick with the switch off just
            // returns.
            if (isChecked) {
                ((OneWayCheckBox) buttonView).programmaticUncheck();
                // 使用自定义Toast显示提示
                CustomToast.show(this, getString(R.string.enable_smart_touch_tips));
            }
            return;
        }

        // 当复选框被选中时，取消其他复选框的选中状态（单选逻辑）
        if (isChecked) {
            // Single choice: every other main box is unticked by id. Any untick event this causes
            // arrives with isChecked false and does nothing in this handler.
            uncheckOtherCheckboxes(buttonView.getId());
            
            // 保存选中的复选框状态（除了阅读和短视频）
            if (buttonView.getId() != R.id.cb_reading && buttonView.getId() != R.id.cb_short_video) {
                // Reading and short video are not saved here; their ids are saved once a sub-mode
                // has been chosen in the bottom sheet.
                saveSelectedCheckbox(buttonView.getId());
            }
            
            // 检查是否是阅读模式被选中
            if (buttonView.getId() == R.id.cb_reading) {
                // 阅读模式选择区域已显示时，直接显示底部菜单
                if (layoutSelectMode != null && layoutSelectMode.getVisibility() == View.VISIBLE) {
                    // A visible direction row means the sub-options are already in place, so only
                    // the sheet is opened again.
                    showReadingModeBottomSheet();
                } else {
                    // 默认选中Left-Right page turning
                    if (cbLeftPageTurning != null && cbUpdownPageTurning != null) {
                        // Left-right is ticked only when neither direction is ticked, so an
                        // earlier direction survives switching away and back. This tick runs
                        // onPageTurningCheckedChanged, which after initialization can already
                        // write touch mode 4 to the device.
                        if (!cbLeftPageTurning.isChecked() && !cbUpdownPageTurning.isChecked()) {
                            // 两个子选项都没有被选中时，默认选中左右翻页
                            cbLeftPageTurning.setChecked(true);
                            cbUpdownPageTurning.setChecked(false);
                            // 更新提示文本
                            updateReadingNoteText(1);
                        }
                    }
                    
                    // 显示阅读模式选择区域和底部菜单
                    showReadingModeSelection();
                    showReadingModeBottomSheet();
                }
            } else {
                // 如果其他复选框被选中，隐藏阅读模式选择
                hideReadingModeSelection();
            }
            
            // 检查是否是短视频功能被选中
            if (buttonView.getId() == R.id.cb_short_video) {
                // 短视频模式选择区域已显示时，直接显示底部菜单
                if (layoutSelectModeVideo != null && layoutSelectModeVideo.getVisibility() == View.VISIBLE) {
                    showVideoModeBottomSheet();
                } else {
                    // 默认选中Quickly slide
                    if (cbQuickSwipe != null && cbSlowSwipe != null) {
                        // Quick swipe is ticked only when neither speed is ticked. This tick runs
                        // onSwipeModeCheckedChanged, which after initialization can already write
                        // touch mode 3 when the device reports a different mode.
                        if (!cbQuickSwipe.isChecked() && !cbSlowSwipe.isChecked()) {
                            // 两个子选项都没有被选中时，默认选中快滑
                            cbQuickSwipe.setChecked(true);
                            cbSlowSwipe.setChecked(false);
                            // 更新提示文本
                            updateVideoSlideText(1);
                        }
                    }
                    
                    // 显示短视频模式选择区域和底部菜单
                    showVideoModeSelection();
                    showVideoModeBottomSheet();
                }
            } else {
                // 如果其他复选框被选中，隐藏短视频模式选择
                hideVideoModeSelection();
            }

            // 只有在页面初始化完成后才处理复选框变化逻辑
            // 且不处理阅读和短视频模式（这些有单独的回调处理）
            if (isInitializationComplete && buttonView.getId() != R.id.cb_reading && buttonView.getId() != R.id.cb_short_video) {
                // 显示加载对话框
                loadingDialog.show();
                // 调用后端接口，根据选中的复选框更新设备状态
                updateDeviceSmartTouchMode(switchApplicationReminder.isChecked());
                // The write in this branch covers music, photo and slides only. Example: switch
                // on, device at mode 1, tapping photo makes getCurrentTouchMode return 2, so
                // switch 1, mode 2 is sent and that mode is logged.
                StringHelpers.logWithValue(new StringBuilder("触控应用调用 开关状态1:").append(switchApplicationReminder.isChecked()).append(";mode："), getCurrentTouchMode(), "DeviceConnectHelper");
            }
        }
    }

    /**
     * 取消其他复选框的选中状态，确保单选逻辑
     * @param selectedCheckboxId 被选中的复选框ID
     */
    private void uncheckOtherCheckboxes(int selectedCheckboxId) {
        // 取消主功能复选框的选中状态
        for (OneWayCheckBox checkBox : new OneWayCheckBox[]{cbMusic, cbTakePhoto, cbReading, cbShortVideo, cbSlides}) {
            // Compares by view id, so only the selected box is skipped; boxes that are already
            // unticked also go through programmaticUncheck.
            if (checkBox != null && checkBox.getId() != selectedCheckboxId) {
                // 使用程序化取消选中方法
                checkBox.programmaticUncheck();
            }
        }
    }

    /**
     * 处理阅读模式选择变化
     */
    private void onPageTurningCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        // 页面初始化过程中，忽略所有复选框状态变化
        if (isInitializing) {
            // Ignored during initialization, like the main boxes, so a direction set from the
            // device reply sends nothing.
            return;
        }
        
        // 开关关闭时不允许选中，恢复复选框状态并弹出提示
        if (!switchApplicationReminder.isChecked()) {
            if (isChecked) {
                ((OneWayCheckBox) buttonView).programmaticUncheck();
                // 使用自定义Toast显示提示
                CustomToast.show(this, getString(R.string.enable_smart_touch_tips));
            }
            return;
        }
        
        // Unticking a direction does nothing; only a new tick unticks the other direction and
        // updates the note.
        if (isChecked) {
            // 当左右或上下翻页被选中时，更新提示文本
            if (buttonView.getId() == R.id.cb_left_page_turning) {
                // 左右翻页被选中，联动：上下翻页取消
                cbUpdownPageTurning.programmaticUncheck();
                updateReadingNoteText(1);
            } else if (buttonView.getId() == R.id.cb_updown_page_turning) {
                // 上下翻页被选中，联动：左右翻页取消
                cbLeftPageTurning.programmaticUncheck();
                updateReadingNoteText(2);
            }

            // When reading is the ticked main box, the touch mode moves between 4 and 5 with the
            // direction. If another main box is ticked, getCurrentTouchMode does not look at the
            // directions, so the direction change alone changes nothing that is compared or sent.
            if (isInitializationComplete) {
                // 显示加载对话框
                loadingDialog.show();
                updateDeviceSmartTouchMode(switchApplicationReminder.isChecked());
                StringHelpers.logWithValue(new StringBuilder("触控应用调用 开关状态2:").append(switchApplicationReminder.isChecked()).append(";mode："), getCurrentTouchMode(), "DeviceConnectHelper");
            }
        }
    }

    /**
     * 根据设备状态更新开关和功能选择状态
     * @param deviceState 设备返回的触控状态
     */
    private void updateUIWithDeviceState(DeviceSmartTouchMode deviceState) {
	    // A switch value of 1 is on; every other value is drawn as off.
	    int switchOn = deviceState.getTouchAppSwitch();
	    int mode = deviceState.getTouchMode();
	    
	    // 清空所有主功能选择
	    uncheckAllMainCheckboxes();
	    
	    // 更新主开关状态
	    switchApplicationReminder.setChecked(switchOn == 1);
	    
	    // 如果开关打开
	    if (switchOn == 1) {
		    // 点亮对应的功能选项
		    switch (mode) {
			    // The cases follow the numbering of getCurrentTouchMode, so a state read from the
			    // device and the state rebuilt from the boxes compare equal in
			    // isDeviceStateConsistent.
			    case 1: // 音乐播放/暂停
				    cbMusic.setChecked(true);
				    hideReadingModeSelection();
				    hideVideoModeSelection();
				    break;
			    case 2: // 拍照
				    cbTakePhoto.setChecked(true);
				    hideReadingModeSelection();
				    hideVideoModeSelection();
				    break;
			    case 3: // 短视频
				    // Short video also starts the asynchronous speed read; on the first load the
				    // dialog stays up until that reply is handled.
				    cbShortVideo.setChecked(true);
				    showVideoModeSelection();
				    hideReadingModeSelection();
				    // 获取设备端的短视频模式设置
				    getCurrentVideoModeFromDevice();
				    break;
			    case 4: // 阅读模式 - 左右翻页
				    cbReading.setChecked(true);
				    showReadingModeSelection();
				    hideVideoModeSelection();
				    if (cbLeftPageTurning != null && cbUpdownPageTurning != null) {
					    // These ticks reach onPageTurningCheckedChanged, which returns early
					    // because both callers of this method set isInitializing first.
					    cbLeftPageTurning.setChecked(true);
					    cbUpdownPageTurning.programmaticUncheck();
				    }
				    updateReadingNoteText(1);
				    break;
			    case 5: // 阅读模式 - 上下翻页
				    cbReading.setChecked(true);
				    showReadingModeSelection();
				    hideVideoModeSelection();
				    cbLeftPageTurning.programmaticUncheck();
				    cbUpdownPageTurning.setChecked(true);
				    updateReadingNoteText(2);
				    break;
			    case 6: // 幻灯片播放/暂停
				    cbSlides.setChecked(true);
				    hideReadingModeSelection();
				    hideVideoModeSelection();
				    break;
			    // An unknown mode, such as 7, is drawn as music while currentDeviceState still
			    // holds 7, so isDeviceStateConsistent reports a mismatch until a new state is
			    // written or read.
			    default:
				    // 默认点亮音乐功能
				    cbMusic.setChecked(true);
				    hideReadingModeSelection();
				    hideVideoModeSelection();
				    break;
		    }
	    } else {
		    // 开关关闭时隐藏子选项区域
		    hideReadingModeSelection();
		    // With the switch off every main box stays unticked, but the direction and speed boxes
		    // keep whatever ticks they had.
		    hideVideoModeSelection();
	    }
    }

    /**
     * 清除所有主功能的选中状态
     */
    private void uncheckAllMainCheckboxes() {
        // 取消勾选所有主功能复选框
        cbMusic.programmaticUncheck();
        cbTakePhoto.programmaticUncheck();
        cbReading.programmaticUncheck();
        cbShortVideo.programmaticUncheck();
        cbSlides.programmaticUncheck();
    }

    /**
     * 处理短视频模式选择变化
     */
    private void onSwipeModeCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        // 页面初始化过程中，忽略所有复选框状态变化
        if (isInitializing) {
            return;
        }
        
        // 开关关闭时不允许选中，恢复复选框状态并弹出提示
        if (!switchApplicationReminder.isChecked()) {
            if (isChecked) {
                ((OneWayCheckBox) buttonView).programmaticUncheck();
                // 使用自定义Toast显示提示
                CustomToast.show(this, getString(R.string.enable_smart_touch_tips));
            }
            return;
        }
        
        // The speed boxes are told apart by reference; ticking one unticks the other and updates
        // the speed text.
        if (isChecked) {
            // 当快滑或慢滑被选中时，更新提示文本
            if (buttonView == cbQuickSwipe) {
                cbSlowSwipe.programmaticUncheck();
                updateVideoSlideText(1);
            } else if (buttonView == cbSlowSwipe) {
                cbQuickSwipe.programmaticUncheck();
                updateVideoSlideText(2);
            }

            // Only the touch mode is compared and written here, and it stays 3 whatever the speed.
            // Example: device at switch 1, mode 3, user ticks slow: getCurrentTouchMode is 3, so
            // nothing is written here, and the speed itself goes out through sendTouchVideoOpMode
            // in the click handlers or the sheet callback.
            if (isInitializationComplete && (buttonView == cbQuickSwipe || buttonView == cbSlowSwipe)) {
                // 显示加载对话框
                loadingDialog.show();
                updateDeviceSmartTouchMode(switchApplicationReminder.isChecked());
                StringHelpers.logWithValue(new StringBuilder("触控应用调用 开关状态3:").append(switchApplicationReminder.isChecked()).append(";mode："), getCurrentTouchMode(), "DeviceConnectHelper");
            }
        }
    }

    /**
     * 返回按钮点击事件
     */
    private void onBackClick(View view) {
        finish();
    }

    /**
     * 显示滑动模式说明弹窗
     */
    private void onSlidesGuideClick(View view) {
        // Each click builds a new guide fragment and shows it under a fixed tag.
        SlidesGuideFragment slidesGuideFragment = new SlidesGuideFragment();
        slidesGuideFragment.show(getSupportFragmentManager(), "SlidesGuideFragment");
    }

    /**
     * 复选框触摸拦截：开关关闭时拦截按下事件并弹出提示
     */
    private boolean onCheckBoxTouch(View v, MotionEvent event) {
        // 初始化阶段跳过拦截
        if (isInitializing) {
            // Returning false lets the box handle the touch as usual.
            return false;
        }

        // 开关关闭时，拒绝点击并弹提示
        if (!switchApplicationReminder.isChecked() && event.getAction() == MotionEvent.ACTION_DOWN) {
            CustomToast.show(this, getString(R.string.enable_smart_touch_tips));
            // Returning true for the down event consumes it, so the box's own touch handling never
            // sees the press and no toggle follows.
            return true;
        }
        return false;
    }

    /**
     * 显示智能触控提示弹窗
     */
    private void onSmartTouchTipsClick(View view) {
        // 使用链式API创建单按钮对话框
        new TwoButtonDialog.Builder(this)
                .setTitle(getString(R.string.smart_touch_title))
                .setMessage(getString(R.string.smart_touch_tips))
                .setRightText(getString(R.string.Got_it))
                .singleButtonMode(getString(R.string.Got_it), R.color.restart_cancel_color)
                .show();
    }

    private void onMusicClick(View view) {
        if (switchApplicationReminder.isChecked()) {
            // A row tap only ticks the box and onCheckBoxCheckedChanged does the rest; if music is
            // already ticked no change event fires and nothing is sent.
            cbMusic.setChecked(true);
        } else {
            // 使用自定义Toast显示提示
            CustomToast.show(this, getString(R.string.enable_smart_touch_tips));
        }
    }

    private void onTakePhotoClick(View view) {
        if (switchApplicationReminder.isChecked()) {
            cbTakePhoto.setChecked(true);
        } else {
            // 使用自定义Toast显示提示
            CustomToast.show(this, getString(R.string.enable_smart_touch_tips));
        }
    }

    private void onReadingClick(View view) {
        if (switchApplicationReminder.isChecked()) {
            // Opening the sheet here also covers a reading box that was already ticked, where no
            // change event fires.
            cbReading.setChecked(true);
            // 打开阅读模式底部菜单
            showReadingModeBottomSheet();
        } else {
            // 使用自定义Toast显示提示
            CustomToast.show(this, getString(R.string.enable_smart_touch_tips));
        }
    }

    private void onShortVideoClick(View view) {
        if (switchApplicationReminder.isChecked()) {
            // Opening the sheet here also covers a short-video box that was already ticked, where
            // no change event fires.
            cbShortVideo.setChecked(true);
            // 打开短视频模式底部菜单
            showVideoModeBottomSheet();
        } else {
            // 使用自定义Toast显示提示
            CustomToast.show(this, getString(R.string.enable_smart_touch_tips));
        }
    }

    private void onSlidesClick(View view) {
        if (switchApplicationReminder.isChecked()) {
            cbSlides.setChecked(true);
        } else {
            // 使用自定义Toast显示提示
            CustomToast.show(this, getString(R.string.enable_smart_touch_tips));
        }
    }

    private void onQuickSwipeClick(View v) {
        // When the box changes, onSwipeModeCheckedChanged also runs and may call
        // updateDeviceSmartTouchMode. It is called below as well, for a box that was already
        // ticked, and then the speed itself is sent.
        cbQuickSwipe.setChecked(true);
        // The text is updated even when the box was already ticked and no change event fired.
        updateVideoSlideText(1);

        // 显示加载对话框
        if (isInitializationComplete) {
            loadingDialog.show();
            updateDeviceSmartTouchMode(switchApplicationReminder.isChecked());
            // 发送指令设置设备短视频模式为1
            Log.d("DeviceConnectHelper", "短视频模式设置: mode=1");
            // A result of 1 counts as success. The dialog is dismissed for any result, and the
            // updateDeviceSmartTouchMode call above may already have dismissed it.
            DeviceConnectHelper.sendTouchVideoOpMode(1, new ICallback() {
                @Override
                public void result(int result) {
                    // 隐藏加载对话框
                    loadingDialog.dismiss();
                    
                    if (result == 1) { // 1表示成功
                        Log.d("DeviceConnectHelper", "短视频模式设置成功: mode=1");
                    } else {
                        Log.e("DeviceConnectHelper", "短视频模式设置失败: mode=1, result=" + result);
                    }
                }
            });
        }
    }

    private void onSlowSwipeClick(View v) {
        // Mirrors onQuickSwipeClick with the slow box and speed 2.
        cbSlowSwipe.setChecked(true);
        updateVideoSlideText(2);

        // 显示加载对话框
        if (isInitializationComplete) {
            loadingDialog.show();
            updateDeviceSmartTouchMode(switchApplicationReminder.isChecked());
            // 发送指令设置设备短视频模式为2
            Log.d("DeviceConnectHelper", "短视频模式设置: mode=2");
            DeviceConnectHelper.sendTouchVideoOpMode(2, new ICallback() {
                @Override
                public void result(int result) {
                    // 隐藏加载对话框
                    loadingDialog.dismiss();

                    if (result == 1) { // 1表示成功
                        Log.d("DeviceConnectHelper", "短视频模式设置成功: mode=2");
                    } else {
                        Log.e("DeviceConnectHelper", "短视频模式设置失败: mode=2, result=" + result);
                    }
                }
            });
        }
    }

    /**
     * 打开智能触控使用指南页面
     */
    private void onUsageGuideClick(View view) {
        startActivity(new Intent(this, SmartTouchUsageGuideActivity.class));
    }
    
    /**
     * 检查界面状态与设备状态是否一致
     * @param switchOn 开关状态
     * @return true表示状态一致，false表示状态不一致
     */
    private boolean isDeviceStateConsistent(boolean switchOn) {
        // 如果设备状态为空，返回false
        if (currentDeviceState == null) {
            // With no device reply yet every check reports a mismatch, so
            // updateDeviceSmartTouchMode always sends a write.
            return false;
        }
        
        // 检查开关状态是否一致
        int deviceSwitchState = currentDeviceState.getTouchAppSwitch();
        // Example: switch on with device switch 0 is a mismatch, and so is switch off with device
        // switch 2, since only 0 counts as off here.
        if ((switchOn && deviceSwitchState != 1) || (!switchOn && deviceSwitchState != 0)) {
            return false;
        }
        
        // 开关关闭时无需比较模式
        if (!switchOn) {
            // With both off the device's mode is not compared, so switch 0 with any mode counts as
            // matching.
            return true;
        }
        
        // 如果开关开启，检查当前选中的模式是否与设备状态一致
        int currentMode = getCurrentTouchMode();
        int deviceMode = currentDeviceState.getTouchMode();
        
        // Only the main touch mode is compared; the swipe speed is not part of this check.
        return currentMode == deviceMode;
    }

    // ========== 接口实现方法 ==========

    /**
     * 阅读模式选择变化时的回调
     * 当阅读模式底部弹窗中的选中状态改变时，会调用此方法
     * @param mode 1=左右翻页, 2=上下翻页
     */
    @Override
    public void onReadingModeSelected(int mode) {
        // 更新阅读模式选择状态
        updateReadingModeSelection(mode);
        // Reading is saved as the selected box here, since onCheckBoxCheckedChanged skips it.
        saveSelectedCheckbox(R.id.cb_reading);
        if (isInitializationComplete) {
            // 显示加载对话框
            loadingDialog.show();
            // With reading ticked, mode 1 from the sheet gives touch mode 4 and mode 2 gives 5, so
            // a direction chosen in the sheet is written whenever it differs from the device.
            updateDeviceSmartTouchMode(switchApplicationReminder.isChecked());
            StringHelpers.logWithValue(new StringBuilder("触控应用调用 开关状态4:").append(switchApplicationReminder.isChecked()).append(";mode："), getCurrentTouchMode(), "DeviceConnectHelper");
        }

    }


    @Override
    public void onVideoModeSelected(int mode) {
        // 更新短视频模式选择状态
        updateVideoModeSelection(mode);
        // The touch mode is written first, as onReadingModeSelected does, because ticking short
        // video again while a speed is still ticked writes nothing; then the swipe speed is sent.
        // The dialog is dismissed whatever the result.
        saveSelectedCheckbox(R.id.cb_short_video);
        // 发送短视频模式设置指令到设备
        StringHelpers.logDebugInt("短视频模式设置: mode3=", mode, "DeviceConnectHelper");
        // Before initialization completes the choice only changes the screen and the saved box;
        // nothing is sent to the device.
        if (isInitializationComplete) {
            // 显示加载对话框
            loadingDialog.show();
            updateDeviceSmartTouchMode(switchApplicationReminder.isChecked());
            // The speed from the sheet is passed on unchanged, and a result of 1 counts as
            // success.
            DeviceConnectHelper.sendTouchVideoOpMode(mode, new ICallback() {
                @Override
                public void result(int result) {
                    // 隐藏加载对话框
                    loadingDialog.dismiss();
                    
                    if (result == 1) { // 1表示成功
                        StringHelpers.logWithValue(new StringBuilder("短视频模式设置成功: mode="), mode, "DeviceConnectHelper");
                    } else {
                        Log.e("DeviceConnectHelper", "短视频模式设置失败: mode=" + mode + ", result=" + result);
                    }
                }
            });

            StringHelpers.logWithValue(new StringBuilder("触控应用调用 开关状态5:").append(switchApplicationReminder.isChecked()).append(";mode："), getCurrentTouchMode(), "DeviceConnectHelper");

        }
    }

    /**
     * These static bridges let SmartTouchControlClickListener, SmartTouchCheckedListener,
     * SmartTouchRunnable and SmartTouchTouchListener reach the private handlers above.
     */
    static void onInitClick3(SmartTouchControlActivity activity, View view) {
        activity.onBackClick(view);
    }

    static void onInitClick9(SmartTouchControlActivity activity, View view) {
        activity.onSlidesGuideClick(view);
    }

    static void onInitClick11(SmartTouchControlActivity activity, View view) {
        activity.onSmartTouchTipsClick(view);
    }

    static void onInitClick13(SmartTouchControlActivity activity, View view) {
        activity.onMusicClick(view);
    }

    static void onInitClick15(SmartTouchControlActivity activity, View view) {
        activity.onTakePhotoClick(view);
    }

    static void onInitClick17(SmartTouchControlActivity activity, View view) {
        activity.onReadingClick(view);
    }

    static void onInitClick19(SmartTouchControlActivity activity, View view) {
        activity.onShortVideoClick(view);
    }

    static void onInitClick21(SmartTouchControlActivity activity, View view) {
        activity.onSlidesClick(view);
    }

    static void onInitClick23(SmartTouchControlActivity activity, View view) {
        activity.onLeftTurningClick(view);
    }

    static void onInitClick29(SmartTouchControlActivity activity, View view) {
        activity.onUpDownTurningClick(view);
    }

    static void onInitClick31(SmartTouchControlActivity activity, View view) {
        activity.onQuickSwipeClick(view);
    }

    static void onInitClick33(SmartTouchControlActivity activity, View view) {
        activity.onSlowSwipeClick(view);
    }

    static void onInitClick35(SmartTouchControlActivity activity, View view) {
        activity.onUsageGuideClick(view);
    }

    /**
     * The four checked-change bridges lead to the master switch, main box, direction box and speed
     * box handlers in that order.
     */
    static void onFirstSwitchChanged(SmartTouchControlActivity activity, CompoundButton buttonView, boolean isChecked) {
        activity.onMainSwitchChanged(buttonView, isChecked);
    }

    static void onSecondSwitchChanged(SmartTouchControlActivity activity, CompoundButton buttonView, boolean isChecked) {
        activity.onCheckBoxCheckedChanged(buttonView, isChecked);
    }

    static void onThirdSwitchChanged(SmartTouchControlActivity activity, CompoundButton buttonView, boolean isChecked) {
        activity.onPageTurningCheckedChanged(buttonView, isChecked);
    }

    static void onFourthSwitchChanged(SmartTouchControlActivity activity, CompoundButton buttonView, boolean isChecked) {
        activity.onSwipeModeCheckedChanged(buttonView, isChecked);
    }

    /**
     * Both status-bar bridges set the activity window's status bar colour to transparent.
     */
    static void performResetStatusBarColorOnDecor(SmartTouchControlActivity activity) {
        activity.getWindow().setStatusBarColor(Color.TRANSPARENT);
    }

    static void performResetStatusBarColorAfterLayout(SmartTouchControlActivity activity) {
        activity.getWindow().setStatusBarColor(Color.TRANSPARENT);
    }

    /**
     * The boolean is the touch listener's result: true means the touch was consumed and the box
     * does not toggle.
     */
    static boolean handleTouch(SmartTouchControlActivity activity, View view, MotionEvent event) {
        return activity.onCheckBoxTouch(view, event);
    }
}
