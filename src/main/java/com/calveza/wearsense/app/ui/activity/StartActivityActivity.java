/*
 * Runs the live workout screen for a paired ring: it starts a new session on the device or picks
 * up one already running there, shows a clock that counts locally, and shows distance, pace,
 * calories and heart rate fetched from the ring. onCreate either recovers the session named in the
 * launch extras or asks the device for its status; each async DeviceConnectHelper callback hops
 * back onto the UI thread before it touches fields or views. The isPaused, isWorkingOut and
 * isLocked flags decide which bottom buttons createButtonWithProgress rebuilds, and
 * setupControlButtons must run after every rebuild to wire the new views. Locking and ending both
 * need a three-second long press on a progress ring. Ending stops the device session, saves its
 * record on a background thread and opens ExerciseDetailsActivity.
 */
package com.calveza.wearsense.app.ui.activity;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ValueAnimator;
import android.app.Dialog;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.ColorFilter;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PixelFormat;
import android.graphics.Rect;
import android.graphics.RectF;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.obdevex.ringsdk.bean.SportLiveData;
import com.obdevex.ringsdk.bean.SportRecord;
import com.calveza.wearsense.app.AppResources;
import com.calveza.wearsense.app.dao.base.SportRecordEntity;
import com.calveza.wearsense.app.db.AppDatabase;
import com.calveza.wearsense.app.ui.dialog.TipsDialog;
import com.calveza.wearsense.app.ui.dialog.TwoButtonDialog;
import com.calveza.wearsense.app.ui.view.CircularProgressView;
import com.calveza.wearsense.app.utils.DeviceConnectHelper;

import statusbar.StatusBarHelper;
import app.util.StringHelpers;

import java.util.Locale;

public class StartActivityActivity extends AppCompatActivity {
    private static final String TAG = "StartActivityActivity";
    private ImageView btnPause;
    private ImageView btnLock;
    private ImageView btnStart;
    private ImageView btnStop;
    private FrameLayout btnPauseContainer;
    private FrameLayout btnLockContainer;
    private FrameLayout btnStartContainer;
    private FrameLayout btnStopContainer;
    private TextView tvActivityName;
    private TextView tvActivityType;
    private TextView tvDistance;
    private TextView tvDuration;
    private TextView tvPace;
    private TextView tvCalories;
    private TextView tvHeartRate;
    private TextView tvUnit;
    private LinearLayout lineRealTimePace;
    private LinearLayout lineRealKcal;
    private LinearLayout lineBluetoothDisconnect;

    /**
     * The three flags together pick the button layout and the status text. isPaused and
     * isWorkingOut are set as opposites everywhere in this class, and isLocked is kept separate so
     * a lock can sit over a running workout.
     */
    private boolean isLocked = false;
    private boolean isPaused = false;
    private boolean isWorkingOut = true;
    /** Set only while the workout is paused because the ring disconnected. */
    private boolean pausedByDisconnect = false;

    private String sportTitle = "Outdoor Running";
    /**
     * Holds the sport type taken from the Intent. sdkSportType below is the value actually sent to
     * DeviceConnectHelper, and it is copied from this field when a session starts or is recovered.
     */
    private int sportSdkType = 10;

    private double distance = 0.0;       // 总距离 Km
    private int calories = 0;             // 卡路里 kcal
    private int heartRate = 0;           //心率
    private String pace = "0′00″";    // 实时配速 min’s”


    /**
     * Identifies the session on the device. A new session uses the current time in milliseconds; a
     * recovered session uses the id reported by the device or the Intent.
     */
    private long sportId = 0;
    private int sdkSportType = 10;
    /**
     * True once the device has accepted the session or it has been recovered. Pause and resume
     * reach the device only while this is set, and endWorkout finishes without stopping anything
     * when it is clear.
     */
    private boolean sdkSportStarted = false;


    /**
     * Bound to the main looper, so every tick posted here runs on the UI thread and can touch
     * views directly.
     */
    private Handler handler = new Handler(Looper.getMainLooper());
    private Runnable updateTimeRunnable;
    /**
     * Guards against starting a second long-press animation. It is also checked in the animator
     * callbacks, so a press that was cancelled never triggers its completion action.
     */
    private boolean isLongPressing = false;

    // 用于长按动画的控制
    private ValueAnimator longPressAnimator;
    private CircularProgressView currentProgressRing; // 当前正在动画的圆环

    /**
     * While the workout runs, the displayed seconds are sdkBaseTime + (now - localStartTime) /
     * 1000. Pausing freezes currentDisplayTime, and resuming folds it into sdkBaseTime.
     */
    private long localStartTime = 0;           //本地开始时间
    private long sdkBaseTime = 0;              // SDK返回的基础时间
    private long currentDisplayTime = 0;

    private PopupWindow tipPopupWindow;
    private CircularProgressView progressRingLock;
    private CircularProgressView progressRingStop;
    private RelativeLayout controlContainer;


    /**
     * Registered only between onStart and onStop, so connect and disconnect broadcasts that arrive
     * while the screen is stopped are never seen here.
     */
    private BroadcastReceiver bondReceiver = new StartActivityActivity$1(this);


    /** The ring is back: a workout paused by the disconnect carries on. */
    void handleConnectedOnUi() {
        // 设备重连后，如果当前处于暂停状态，自动继续运动
        if (isPaused && !isWorkingOut && pausedByDisconnect) {
            // The condition matches a pause that was set on disconnect, not a manual one.
            resumeWorkout();
        }
        // Hidden whether or not the workout resumes, because a manual pause may also have been in
        // place when the ring dropped.
        if (lineBluetoothDisconnect != null) {
            lineBluetoothDisconnect.setVisibility(View.GONE);
        }
    }

    /** The ring is gone: a running workout is paused here (not on the ring). */
    void handleDisconnectedOnUi() {
        // 设备断开时，如果正在运动，则自动暂停
        if (isWorkingOut) {
            // Shown only when a running workout is interrupted; a disconnect during a manual pause
            // changes nothing on this screen.
            if (lineBluetoothDisconnect != null) {
                lineBluetoothDisconnect.setVisibility(View.VISIBLE);
            }
            // 自动暂停运动
            isPaused = true;
            pausedByDisconnect = true;
            isWorkingOut = false;

            // 重新创建暂停状态下的按钮
            createButtonWithProgress(false, false, false, true);
            // The rebuild creates fresh ImageViews, so their listeners must be attached again here
            // or the new stop button would not react.
            setupControlButtons();

            // Refreshes the status text to the paused label. The clock stops because tick skips
            // counting while isPaused is set.
            updateUI();
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The window flags are applied before the content view is set, so the layout is inflated
        // under the final full-screen insets.
        setupFullScreen();
        setContentView(AppResources.layout.activity_start_activity);
        initViews();
        // Runs before the branch below because recoverExistingSport copies sportSdkType into
        // sdkSportType.
        parseIntent();

        // 检查是否有恢复运动参数
        Intent intent = getIntent();
        if (intent != null && intent.hasExtra("existing_sport_id")) {
            long existingSportId = intent.getLongExtra("existing_sport_id", 0);
            int existingSportStatus = intent.getIntExtra("existing_sport_status", 1);
            Log.i(TAG, "从StartExerciseBottomSheetFragment接收到恢复运动参数 - sportId: " + existingSportId + ", status: " + existingSportStatus);

            // The session id comes from the caller, so the device status query is skipped
            // entirely; a missing status extra defaults to 1, the running state.
            recoverExistingSport(existingSportId, existingSportStatus);
        } else {
            // 检测设备的运动状态并决定后续操作
            checkDeviceSportStatus();
        }

        // Draws the initial zero values at once; the async device results redraw the screen later.
        updateUI();
    }

    private void setupFullScreen() {
        // Android 9 (API 28) 及以上，调整窗口属性
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) { // 28
            // Needed on Android 9+ so the content can extend into the display cutout area.
            StatusBarHelper.applyCutoutMode(getWindow().getAttributes());
        }
        // 设置沉浸模式标志
        getWindow().getDecorView().setSystemUiVisibility(
                View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY |
                        View.SYSTEM_UI_FLAG_LAYOUT_STABLE |
                        View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN |
                        View.SYSTEM_UI_FLAG_HIDE_NAVIGATION |
                        View.SYSTEM_UI_FLAG_FULLSCREEN
        );
    }

    private void initViews() {
        tvActivityName = findViewById(AppResources.id.tv_activity_name);
        tvActivityType = findViewById(AppResources.id.tv_activity_type);
        tvDistance = findViewById(AppResources.id.tv_distance);
        tvDuration = findViewById(AppResources.id.tv_duration);
        tvPace = findViewById(AppResources.id.tv_pace);
        tvCalories = findViewById(AppResources.id.tv_calories);
        tvHeartRate = findViewById(AppResources.id.tv_heart_rate);
        tvUnit = findViewById(AppResources.id.tv_unit);
        lineRealTimePace = findViewById(AppResources.id.line_real_time_pace);
        lineRealKcal = findViewById(AppResources.id.line_real_kcal);
        lineBluetoothDisconnect = findViewById(AppResources.id.line_bluetooth_disconnect);

        // 初始化控制按钮容器
        createControlLayout();
    }

    private void createControlLayout() {
        // 创建控制按钮容器
        controlContainer = new RelativeLayout(this);

        // 设置容器的布局参数
        FrameLayout rootContainer = findViewById(android.R.id.content);
        // The control bar is added straight to the window content root, so it overlays the
        // inflated layout at the bottom instead of being part of it.
        FrameLayout.LayoutParams containerParams = new FrameLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT
        );
        containerParams.gravity = Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL;
        containerParams.bottomMargin = (int) getResources().getDimension(AppResources.dimen.dp_44); // 44dp底部边距
        // This must exist before createButtonWithProgress is called, because that method clears
        // and refills this container.
        rootContainer.addView(controlContainer, containerParams);
        // 初始创建运动中状态的按钮
        createButtonWithProgress(true, true, false, false);
    }

    /** 创建按钮容器：图标在第 0 位，可选的进度圆环在第 1 位 **/
    private FrameLayout createButtonContainer(int iconRes, boolean centerInParent, boolean withProgressRing) {
        FrameLayout container = new FrameLayout(this);
        // A generated id lets RelativeLayout rules such as LEFT_OF and RIGHT_OF refer to this
        // container.
        container.setId(View.generateViewId());

        RelativeLayout.LayoutParams containerParams = new RelativeLayout.LayoutParams(
                (int) getResources().getDimension(AppResources.dimen.dp_80),
                (int) getResources().getDimension(AppResources.dimen.dp_80)
        );
        if (centerInParent) {
            containerParams.addRule(RelativeLayout.CENTER_IN_PARENT);
        }
        container.setLayoutParams(containerParams);

        ImageView icon = new ImageView(this);
        icon.setImageResource(iconRes);
        FrameLayout.LayoutParams iconParams = new FrameLayout.LayoutParams(
                (int) getResources().getDimension(AppResources.dimen.dp_80),
                (int) getResources().getDimension(AppResources.dimen.dp_80)
        );
        iconParams.gravity = Gravity.CENTER;
        container.addView(icon, iconParams);

        if (withProgressRing) {
            CircularProgressView ring = new CircularProgressView(this);
            // Stays hidden until a long press starts; startLongPressAnimation shows it and the end
            // or cancel path hides it again.
            ring.setVisibility(View.GONE);
            FrameLayout.LayoutParams ringParams = new FrameLayout.LayoutParams(
                    (int) getResources().getDimension(AppResources.dimen.dp_80),
                    (int) getResources().getDimension(AppResources.dimen.dp_80)
            );
            ringParams.gravity = Gravity.CENTER;
            container.addView(ring, ringParams);
        }
        return container;
    }


     /** 按钮状态显示 **/
    private void createButtonWithProgress(boolean showPause, boolean showLock, boolean showStart, boolean showStop) {
        // 清除容器中所有视图
        controlContainer.removeAllViews();

        // 1. 创建暂停按钮（居中）
        if (showPause) {
            // Each shown button is built new, and its icon and ring are pulled back out by child
            // index to refresh the fields that the listeners and animations use.
            btnPauseContainer = createButtonContainer(AppResources.drawable.icon_pause, true, false);
            btnPause = (ImageView) btnPauseContainer.getChildAt(0);
            controlContainer.addView(btnPauseContainer);
        }

        // 2. 创建锁屏按钮
        if (showLock) {
            // A locked screen shows only the centered lock icon. When the lock is requested
            // together with start/stop while locked, no lock button is built at all.
            if (isLocked && !showStart && !showStop) {
                // 锁屏状态：放在中间
                btnLockContainer = createButtonContainer(AppResources.drawable.icon_in_lock, true, true);
                btnLock = (ImageView) btnLockContainer.getChildAt(0);
                progressRingLock = (CircularProgressView) btnLockContainer.getChildAt(1);
                controlContainer.addView(btnLockContainer);
            } else if (!isLocked) {
                // 暂停或运动状态：带进度圆环
                btnLockContainer = createButtonContainer(AppResources.drawable.icon_lock, false, true);
                btnLock = (ImageView) btnLockContainer.getChildAt(0);
                progressRingLock = (CircularProgressView) btnLockContainer.getChildAt(1);

                // 设置布局参数
                RelativeLayout.LayoutParams lockParams = (RelativeLayout.LayoutParams) btnLockContainer.getLayoutParams();
                // Puts the lock button 44dp left of the centered pause button; without a pause
                // container it is only centered vertically.
                if (btnPauseContainer != null) {
                    lockParams.addRule(RelativeLayout.LEFT_OF, btnPauseContainer.getId());
                    // 使用dimen配置左右边距
                    lockParams.rightMargin = (int) getResources().getDimension(AppResources.dimen.dp_44);
                }
                lockParams.addRule(RelativeLayout.CENTER_VERTICAL);
                controlContainer.addView(btnLockContainer, lockParams);
            }
        }

        // 3. 创建暂停状态下的开始和停止按钮
        if (showStart && showStop) {
            // Stop and start are wrapped in their own RelativeLayout, so the pair can be centered
            // as one unit with stop on the left and start 60dp to its right.
            RelativeLayout pauseContainer = new RelativeLayout(this);
            pauseContainer.setId(View.generateViewId());

            // 停止按钮（左侧）
            btnStopContainer = createButtonContainer(AppResources.drawable.icon_stop, false, true);
            btnStop = (ImageView) btnStopContainer.getChildAt(0);
            progressRingStop = (CircularProgressView) btnStopContainer.getChildAt(1);

            RelativeLayout.LayoutParams stopParams = new RelativeLayout.LayoutParams(
                    (int) getResources().getDimension(AppResources.dimen.dp_80),
                    (int) getResources().getDimension(AppResources.dimen.dp_80)
            );
            stopParams.addRule(RelativeLayout.ALIGN_PARENT_LEFT);
            stopParams.addRule(RelativeLayout.CENTER_VERTICAL);
            pauseContainer.addView(btnStopContainer, stopParams);
            btnStartContainer = createButtonContainer(AppResources.drawable.icon_start, false, false);
            btnStart = (ImageView) btnStartContainer.getChildAt(0);

            RelativeLayout.LayoutParams startParams = new RelativeLayout.LayoutParams(
                    (int) getResources().getDimension(AppResources.dimen.dp_80),
                    (int) getResources().getDimension(AppResources.dimen.dp_80)
            );
            startParams.addRule(RelativeLayout.RIGHT_OF, btnStopContainer.getId());
            startParams.leftMargin = (int) getResources().getDimension(AppResources.dimen.dp_60);
            startParams.addRule(RelativeLayout.CENTER_VERTICAL);
            pauseContainer.addView(btnStartContainer, startParams);

            RelativeLayout.LayoutParams containerParams = new RelativeLayout.LayoutParams(
                    RelativeLayout.LayoutParams.WRAP_CONTENT,
                    (int) getResources().getDimension(AppResources.dimen.dp_80)
            );
            containerParams.addRule(RelativeLayout.CENTER_IN_PARENT);
            controlContainer.addView(pauseContainer, containerParams);

            // 设置标记
            pauseContainer.setTag("button_pair_container");
        }
        // 4. 创建单独的停止按钮
        if (showStop && !showStart && !showPause && !showLock) {
            // 单独的停止按钮，居中
            btnStopContainer = createButtonContainer(AppResources.drawable.icon_stop, true, true);
            // Only the disconnect layout takes this branch (stop alone, centered, with a ring), so
            // the user can still end the session while waiting for the ring.
            btnStop = (ImageView) btnStopContainer.getChildAt(0);
            progressRingStop = (CircularProgressView) btnStopContainer.getChildAt(1);
            controlContainer.addView(btnStopContainer);
        }

       // Called after every rebuild; its body is empty.
       addTipText();
    }


    /** 提示语句 **/
    private void addTipText() {
    }


    /** 获取当前状态 **/
    void updateUI() {
        // 更新运动名称
        tvActivityName.setText(sportTitle);

        // 更新运动状态
        if (isWorkingOut && !isPaused) {
            // When neither flag matches, the previous status text is left in place.
            tvActivityType.setText(getResources().getText(AppResources.string.Working_Out));
        } else if (isPaused) {
            tvActivityType.setText(getResources().getText(AppResources.string.On_Pause));
        }

        // 更新时长显示
        tvDuration.setText(formatDuration(currentDisplayTime));
        Log.d(TAG, "updateUI: " + currentDisplayTime);

        updateNonTimeUI();
        adjustUIForSportType();
    }

    // ==================== 长按交互核心 ====================

    /** 处理锁屏按钮的触摸事件（专用于解锁拖拽） */
    private boolean handleLockTouch(View view, MotionEvent event) {
        // Returning false while unlocked lets the click listener on the same view run and lock the
        // screen. Consuming events while locked stops that click from firing.
        if (!isLocked) return false;

        int action = event.getAction();
        if (action == MotionEvent.ACTION_DOWN) {
            startLongPressUnlock();
            // Consuming ACTION_DOWN is what keeps the following UP/CANCEL events coming to this
            // view, so releasing early can cancel the press.
            return true; // 消费事件
        } else if (action == MotionEvent.ACTION_UP || action == MotionEvent.ACTION_CANCEL) {
            cancelLongPress();
            return true;
        }
        return false;
    }


    /** 处理停止按钮的触摸事件（专用于结束拖拽） */
    private boolean handleStopTouch(View view, MotionEvent event) {
        // The stop button has no click listener, so ending a workout always needs the full long
        // press.
        if (isLocked) return false; // 锁屏状态由 handleLockTouch 处理

        int action = event.getAction();
        if (action == MotionEvent.ACTION_DOWN) {
            startLongPressStop();
            return true;
        } else if (action == MotionEvent.ACTION_UP || action == MotionEvent.ACTION_CANCEL) {
            cancelLongPress();
            return true;
        }
        return false;
    }



    /**
     * These static bridges let the separate dispatcher classes reach the private touch handlers.
     */
    static boolean runHandleLockTouch(StartActivityActivity activity, View view, MotionEvent event) {
        return activity.handleLockTouch(view, event);
    }

    static boolean runHandleStopTouch(StartActivityActivity activity, View view, MotionEvent event) {
        return activity.handleStopTouch(view, event);
    }

    /** 开始解锁长按 */
    private void startLongPressUnlock() {
        // A repeated ACTION_DOWN while a press is already running is ignored, so two animators
        // never run at once.
        if (isLongPressing) return;
        isLongPressing = true;
        showPopView(btnLockContainer, getString(AppResources.string.long_press_to_unlock));
        // The completion task passed here runs only when the ring fills without being cancelled.
        startLongPressAnimation(btnLock, progressRingLock, new StartActivityTask(this, 0));
    }

    /** 开始结束运动长按 */
    private void startLongPressStop() {
        if (isLongPressing) return;
        isLongPressing = true;
        showPopView(btnStopContainer, getString(AppResources.string.long_press_to_end));
        startLongPressAnimation(btnStop, progressRingStop, new StartActivityTask(this, 1));
    }

    /** 通用长按动画启动方法 */
    private void startLongPressAnimation(ImageView button, CircularProgressView ring, Runnable actionOnComplete) {
        // Remembered so cancelLongPress can hide whichever ring is animating without knowing which
        // button started it.
        currentProgressRing = ring;

        if (ring != null) {
            ring.setVisibility(View.VISIBLE);
            ring.setProgress(0);
        }

        // 按钮缩放动画
        button.animate().scaleX(0.875f).scaleY(0.875f).setDuration(100).start();

        // 进度动画
        longPressAnimator = ValueAnimator.ofFloat(0f, 360f);
        // The ring sweeps 0 to 360 over 3000 ms, so the press must be held for three seconds. For
        // example, at 1500 ms the ring has been set to 180.
        longPressAnimator.setDuration(3000);

        longPressAnimator.addUpdateListener(animation -> {
            float progress = (float) animation.getAnimatedValue();
            // Progress is ignored once the press is released, because the animator can still
            // deliver one more frame during cancel.
            if (ring != null && isLongPressing) {
                ring.setProgress(progress);
            }
        });

        longPressAnimator.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                // The animator also calls onAnimationEnd after cancel(). cancelLongPress clears
                // the flag first, so the action is skipped on an early release.
                if (!isLongPressing) {
                    return;
                }

                // 恢复按钮大小
                button.animate().scaleX(1.0f).scaleY(1.0f).setDuration(100).start();
                // 隐藏气泡
                hideTip();

                // 隐藏圆环并执行操作
                if (ring != null) {
                    ring.setVisibility(View.GONE);
                }
                // The action runs after the tip and ring are hidden, so a button rebuild inside it
                // starts from a clean state.
                actionOnComplete.run();
            }
        });

        longPressAnimator.start();
    }

    /** 取消长按 */
    private void cancelLongPress() {
        // Without an active press there is nothing to undo; this also makes repeated UP/CANCEL
        // events harmless.
        if (!isLongPressing) return;

        isLongPressing = false;
        hideTip();

        if (longPressAnimator != null) {
            // Cancelling after the flag is cleared makes the end listener bail out, so the action
            // does not run.
            longPressAnimator.cancel();
        }

        // 隐藏圆环
        if (currentProgressRing != null) {
            currentProgressRing.setVisibility(View.GONE);
        }

        // 恢复按钮大小
        if(btnLock!=null){
            // Both icons are reset because this method does not track which button was pressed.
            btnLock.animate().scaleX(1.0f).scaleY(1.0f).setDuration(100).start();
        }
        if(btnStop!=null){
            btnStop.animate().scaleX(1.0f).scaleY(1.0f).setDuration(100).start();

        }
    }

    // ==================== 长按后执行的操作 ====================

     /** 解锁屏幕操作 */
    static void runUnlockScreen(StartActivityActivity activity) {
        // Static entry points for the completion tasks created in the long-press starters.
        activity.unlockScreen();
    }


    /** 长按停止完成后的操作 */
    static void runLongPressStopComplete(StartActivityActivity activity) {
        activity.longPressStopComplete();
    }

    private void longPressStopComplete() {
        // Cleared here because the stop layout is not rebuilt on this path, unlike unlockScreen.
        isLongPressing = false;
        // With the ring gone, stopping cannot reach the device, so the user is offered to leave
        // instead.
        if (!DeviceConnectHelper.checkDeviceConnected()) {
            showDeviceNotConnectedDialog();
            return;
        }

        // 在非暂停状态下，currentDisplayTime可能未实时更新，直接使用最新的计算值
        long totalDuration = currentDisplayTime;

        // 如果当前正在运动，同步一次最新计算的SDK时间，确保最准确
        if (isWorkingOut && !isPaused) {
            // For example, base 50 s and 15 s since the last resume give 65 s. That passes the 60
            // s check below even if the last tick showed a smaller value.
            long elapsedSeconds = (System.currentTimeMillis() - localStartTime) / 1000;
            totalDuration = sdkBaseTime + elapsedSeconds;
        }

        // 判定是否过短（低于1分钟）
        if (totalDuration < 60) {
            // A session under one minute is not ended here; the dialog's confirm button ends it
            // without opening the details screen.
            showWorkoutTooShortDialog();
        } else {
            endWorkoutImmediateJump(true);
        }
    }

    // ==================== Dialogs ====================

    private void showDeviceNotConnectedDialog() {
        // Confirm calls endWorkout while the device is disconnected, and that path only finishes
        // the activity, so nothing is saved.
        new TwoButtonDialog.Builder(this)
                .setTitle(getString(AppResources.string.exit_workout))
                .setMessage(getString(AppResources.string.tips_device_not_connected))
                .setLeftText(getString(AppResources.string.Cancel))
                .setRightText(getString(AppResources.string.Confirm))
                .setCancelable(true) // 允许取消
                .setLeftColor(AppResources.color.restart_cancel_color)
                .setRightColor(AppResources.color.text_main)
                .setListener(new TwoButtonDialog.OnClickListener() {
                    @Override
                    public void onLeftClick(Dialog dialog) {
                        // 取消，什么都不做
                    }

                    @Override
                    public void onRightClick(Dialog dialog) {
                        // false means no record is saved and no details screen is opened, even if
                        // the stop succeeds.
                        endWorkout(false);
                    }
                })
                .show();
    }


    private void showWorkoutTooShortDialog() {
        TipsDialog dialog = new TipsDialog(this, getString(AppResources.string.tips_workout_too_short),
                new TipsDialog.OnActionListener() {
                    @Override
                    public void onConfirm() {
                        // Ends the workout without saving or opening details, because shouldJump
                        // is false.
                        endWorkout(false);
                    }
                    @Override
                    public void onCancel() {
                    }
                });
        dialog.show();
    }


    // ==================== 气泡显示 / 隐藏 ====================

    private void showPopView(View anchorView, String text) {
        // The anchor can be null if a long press starts before its container has been built.
        if(anchorView == null){
            return;
        }
        // 已经显示则先关闭
        if (tipPopupWindow != null && tipPopupWindow.isShowing()) {
            // Only one tip is shown at a time; a new text replaces the old popup instead of
            // stacking a second one.
            tipPopupWindow.dismiss();
        }

        // 创建内容视图
        View contentView = createTipContentView(text);

        // 设置宽度限制
        int minWidth = dpToPx(120);
        // With density 2.0, for example, the popup is between 240 and 360 px wide.
        int maxWidth = dpToPx(180);

        // 创建PopupWindow
        tipPopupWindow = new PopupWindow(contentView,
                ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT,
                true);

        // 设置背景
        Drawable background = createTipBackground();
        tipPopupWindow.setBackgroundDrawable(background);

        // 设置不拦截触摸事件
        tipPopupWindow.setTouchable(false);
        // The popup takes no touches or focus, so the rest of the finger's gesture still reaches
        // the button underneath and releasing can cancel the press.
        tipPopupWindow.setFocusable(false);
        tipPopupWindow.setOutsideTouchable(false);

        // 测量内容实际宽度
        contentView.measure(View.MeasureSpec.makeMeasureSpec(maxWidth, View.MeasureSpec.AT_MOST),
                View.MeasureSpec.UNSPECIFIED);
        // Measuring with an AT_MOST spec of maxWidth lets long text wrap before the popup height
        // is read.
        int contentWidth = contentView.getMeasuredWidth();

        // 确保宽度在允许范围内
        int popupWidth = Math.max(minWidth, Math.min(contentWidth, maxWidth));
        // Content that measures 200 px at density 2.0 is widened to the 240 px minimum; content
        // that measures 500 px is capped at 360 px.
        tipPopupWindow.setWidth(popupWidth);

        // 获取内容高度
        int contentHeight = contentView.getMeasuredHeight();

        // 计算位置
        int[] anchorLocation = new int[2];
        anchorView.getLocationOnScreen(anchorLocation);

        int anchorCenterX = anchorLocation[0] + anchorView.getWidth() / 2;
        int anchorTop = anchorLocation[1];

        // 计算最终位置
        int finalX = anchorCenterX - popupWidth / 2;
        // Puts the bubble's bottom edge, where its triangle is, 2dp above the anchor's top. For
        // example, an anchor at y=1800 with content 90 px tall at density 2 gives y=1706.
        int finalY = anchorTop - contentHeight - dpToPx(2);

        // 确保不超出屏幕
        if (finalX < 0) {
            // Shifted to an 8dp inset instead of 0, so the bubble never touches the left screen
            // edge.
            finalX = dpToPx(8);
        }
        int screenWidth = getResources().getDisplayMetrics().widthPixels;
        if (finalX + popupWidth > screenWidth) {
            // Right-edge overflow moves the bubble left to leave an 8dp gap; on very narrow
            // screens this check runs after the left one.
            finalX = screenWidth - popupWidth - dpToPx(8);
        }

        // 显示气泡
        tipPopupWindow.showAtLocation(controlContainer, Gravity.NO_GRAVITY, finalX, finalY);
    }


    private void hideTip() {
        // Safe to call when no tip was ever shown, which onDestroy relies on.
        if (tipPopupWindow != null && tipPopupWindow.isShowing()) {
            tipPopupWindow.dismiss();
        }
    }


    private Drawable createTipBackground() {
        return new BubbleBackgroundDrawable();
    }

    private View createTipContentView(String text) {
        LinearLayout container = new LinearLayout(this);
        container.setOrientation(LinearLayout.VERTICAL);
        // The bottom padding is 8dp larger than the top, matching the 8dp strip that
        // BubbleBackgroundDrawable keeps for its triangle, so the text stays inside the rounded
        // body.
        container.setPadding(dpToPx(16), dpToPx(8), dpToPx(16), dpToPx(16));

        // 文字部分
        TextView textView = new TextView(this);
        textView.setText(text);
        textView.setTextColor(Color.WHITE);
        textView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
        textView.setGravity(Gravity.CENTER);
        textView.setTypeface(Typeface.DEFAULT);

        LinearLayout.LayoutParams textParams = new LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT
        );
        textParams.gravity = Gravity.CENTER_HORIZONTAL;

        container.addView(textView, textParams);

        return container;
    }

    /**
     * Paints a rounded dark body and a downward-pointing triangle centered at its bottom, so the
     * popup looks like a speech bubble aimed at the button.
     */
    public class BubbleBackgroundDrawable extends Drawable {
        private Paint backgroundPaint;
        private Paint trianglePaint;
        private Path trianglePath;

        public BubbleBackgroundDrawable() {

            // 背景圆角矩形
            backgroundPaint = new Paint();
            backgroundPaint.setStyle(Paint.Style.FILL);
            backgroundPaint.setAntiAlias(true);
            backgroundPaint.setColor(Color.parseColor("#1E1F1E"));

            // 下方三角
            trianglePaint = new Paint();
            trianglePaint.setStyle(Paint.Style.FILL);
            trianglePaint.setAntiAlias(true);
            trianglePaint.setColor(Color.parseColor("#1E1F1E"));

            trianglePath = new Path();
        }

        @Override
        public void draw(Canvas canvas) {
            Rect bounds = getBounds();
            int width = bounds.width();
            int height = bounds.height();

            // 圆角矩形
            float cornerRadius = dpToPx(4);
            // The rounded body stops 8dp above the bottom edge; that strip holds the triangle.
            RectF rect = new RectF(0, 0, width, height - dpToPx(8));
            canvas.drawRoundRect(rect, cornerRadius, cornerRadius, backgroundPaint);

            // 三角
            trianglePath.reset();
            int triangleY = height - dpToPx(8);
            // The triangle's base is 12dp wide on the body's bottom edge, and its tip is at the
            // bounds' bottom center.
            trianglePath.moveTo(width / 2 - dpToPx(6), triangleY);
            trianglePath.lineTo(width / 2 + dpToPx(6), triangleY);
            trianglePath.lineTo(width / 2, height);
            trianglePath.close();

            canvas.drawPath(trianglePath, trianglePaint);
        }

        @Override
        public void setAlpha(int alpha) {
            backgroundPaint.setAlpha(alpha);
            trianglePaint.setAlpha(alpha);
        }

        @Override
        public void setColorFilter(ColorFilter colorFilter) {
            backgroundPaint.setColorFilter(colorFilter);
            trianglePaint.setColorFilter(colorFilter);
        }

        @Override
        public int getOpacity() {
            // The rounded corners leave transparent pixels, so the drawable reports itself as
            // translucent.
            return PixelFormat.TRANSLUCENT;
        }
    }

    private int dpToPx(float dp) {
        float density = getResources().getDisplayMetrics().density;
        // The cast truncates: 4.5 dp at density 2.0 gives 9 px, and 1.3 dp at density 1.0 gives 1.
        return (int) (dp * density);
    }



    /** 获取设备的运动状态并决定后续操作 */
    private void checkDeviceSportStatus() {
        // The callback may run off the UI thread, so every branch below is posted through
        // runOnUiThread before it touches views.
        DeviceConnectHelper.getSportStatus(new DeviceConnectHelper.SportStatusResultCallback() {
            @Override
            public void onResult(long sportID, int status) {
                runOnUiThread(() -> {
                    Log.d(TAG, "Device sport status - ID: " + sportID + ", Status: " + status);
                    
                    // An unknown status is treated like no session on the device, so the screen
                    // always ends up with a running workout.
                    switch (status) {
                        case 0:
                            // 设备上没有运动，新建sportId开始运动
                            resetToNewSport();
                            break;
                            
                        case 1:
                        case 2:
                            // 设备上有运动，判断运动类型是否一致
                            checkSportTypeCompatibility(sportID, status);
                            break;
                            
                        case 3:
                            // 设备上运动已结束，获取运动数据后开始新运动
                            getSportRecordThenStart();
                            break;
                            
                        default:
                            Log.w(TAG, "Unknown sport status: " + status);
                            resetToNewSport();
                            break;
                    }
                });
            }

            @Override
            public void onError(String error) {
                // A failed status read does not block the screen; a UI-thread task is posted
                // instead.
                StringHelpers.logErrorConcat("Failed to get sport status: ", error, TAG);
                // 出错时，新建sportId开始运动
                runOnUiThread(new MultiTargetTask(11, new StartActivityActivity$2(StartActivityActivity.this)));
            }
        });
    }

    /** 重置为新的运动 */
    void resetToNewSport() {
        // The order matters: the session and clock are reset before the running-state buttons are
        // built, wired and shown, and the timer is started only after that.
        initializeSportWithSDK();
        createButtonWithProgress(true, true, false, false);
        setupControlButtons();
        startTimeUpdater();
        updateUI();
    }
    /**
     * The device's session is kept only if its live data reports the same sport type as the one
     * requested; see SportLiveStatusListener.
     */
    private void checkSportTypeCompatibility(long deviceSportId, int deviceStatus) {
        // 获取设备运动数据以判断运动类型
        DeviceConnectHelper.getSportLiveData(sdkSportType, deviceSportId, new SportLiveStatusListener(this, deviceSportId, deviceStatus));
    }

    /**
     * Carries the device's session id and status, so the type check can recover exactly that
     * session or stop it.
     */
    static class SportLiveStatusListener implements DeviceConnectHelper.SportLiveDataResultCallback {
        private final StartActivityActivity activity;
        private final long deviceSportId;
        private final int deviceStatus;

        SportLiveStatusListener(StartActivityActivity activity, long deviceSportId, int deviceStatus) {
            this.activity = activity;
            this.deviceSportId = deviceSportId;
            this.deviceStatus = deviceStatus;
        }

        @Override
        public void onResult(SportLiveData data) {
            // The result is handed to the UI thread before any activity field is touched.
            activity.runOnUiThread(new ActivityActionRunnable(7, this, data));
        }

        static void updateLiveStatus(SportLiveStatusListener listener, SportLiveData data) {
            StartActivityActivity activity = listener.activity;
            if (data != null) {
                int deviceSportType = data.getSportType();
                Log.d(TAG, "Device sport type: " + deviceSportType + ", Current sport type: " + activity.sdkSportType);

                // A match keeps the device's session id, so time and distance continue from the
                // device instead of restarting.
                if (deviceSportType == activity.sdkSportType) {
                    // 运动类型一致，恢复现有运动，运动数据与设备恢复一致
                    activity.recoverExistingSport(listener.deviceSportId, listener.deviceStatus);
                } else {
                    // 运动类型不一致，停止设备运动并开始新运动
                    Log.d(TAG, "Sport type mismatch, stopping device sport and starting new sport");
                    // The old session is stopped with its own type, not the newly requested one,
                    // so the device can close it properly.
                    activity.stopDeviceSportAndStartNew(listener.deviceSportId, deviceSportType);
                }
            } else {
                // 无法获取运动数据，按新运动处理
                Log.w(TAG, "Cannot get device sport data, starting new sport");
                // Null live data is treated like no session, so a new one is started.
                activity.resetToNewSport();
            }
        }

        @Override
        public void onError(String error) {
            StringHelpers.logErrorConcat("Failed to get device sport type: ", error, TAG);
            // 出错时，开始新运动
            activity.runOnUiThread(new MultiTargetTask(12, new StartActivityActivity$3(activity)));
        }
    }

    /** 停止设备运动并开始新运动 */
    private void stopDeviceSportAndStartNew(long stopSportId, int stopSportType) {
        // The device closes the old session and returns its record; that record is saved before
        // the new session starts.
        DeviceConnectHelper.stopAndGetSportRecord(stopSportId, stopSportType, new SportRecordSaveListener(this));
    }

    /**
     * Saving and resetting happen only after the stop result comes back, so the new session never
     * overlaps the old one on the device.
     */
    static class SportRecordSaveListener implements DeviceConnectHelper.SportRecordResultCallback {
        private final StartActivityActivity activity;

        SportRecordSaveListener(StartActivityActivity activity) {
            this.activity = activity;
        }

        @Override
        public void onResult(SportRecord record) {
            activity.runOnUiThread(new ActivityActionRunnable(8, this, record));
        }

        static void saveSportRecord(SportRecordSaveListener listener, SportRecord record) {
            // The save runs on its own thread, so resetToNewSport goes ahead without waiting for
            // the insert to finish.
            Log.d(TAG, "Device sport stopped, saving record and starting new sport");

            // 保存被停止的运动数据到数据库
            listener.activity.saveSportRecordToDatabase(record);

            // 开始新运动
            listener.activity.resetToNewSport();
        }

        @Override
        public void onError(String error) {
            StringHelpers.logErrorConcat("Failed to stop device sport: ", error, TAG);
            // 即使停止失败，也开始新运动
            activity.runOnUiThread(new MultiTargetTask(13, new StartActivityActivity$4(activity)));
        }
    }

    /** 恢复现有运动并同步SDK数据 */
    private void recoverExistingSport(long sportId, int sportStatus) {
        // No startSport call is made on this path; the device session is assumed to exist, so
        // sdkSportStarted is set directly.
        this.sportId = sportId;
        // sdkSportType takes the Intent-level type here; SportLiveTimeListener may later overwrite
        // both with the device's value.
        this.sdkSportType = sportSdkType;
        this.sdkSportStarted = true;
        
        Log.d(TAG, "Recovering existing sport - ID: " + this.sportId + ", Status: " + sportStatus);

        // 根据设备状态设置运动状态
        if (sportStatus == 1) {
            // Status 1 shows the running layout with pause and lock.
            isPaused = false;
            isWorkingOut = true;
            createButtonWithProgress(true, true, false, false);
        } else if (sportStatus == 2) {
            // Status 2 shows the paused layout; any other status leaves the flags and buttons as
            // they were.
            isPaused = true;
            isWorkingOut = false;
            // 暂停状态：只显示开始和停止按钮，无锁屏按钮
            createButtonWithProgress(false, false, true, true);
        }

        // Listeners are attached before the async sync below, so the buttons work while the device
        // data is still on its way.
        setupControlButtons();
        // 同步SDK实时数据
        syncSportDataFromSDKForRecovery();
        // Clears any tip left from an earlier long press, since the button it pointed at has just
        // been replaced.
        hideTip();
    }

    private void initializeSportWithSDK() {
        // The type is copied from the Intent field, because sdkSportType may still hold a value
        // from a recovery attempt.
        this.sdkSportType = sportSdkType;
        Log.d(TAG, "映射运动类型: " + this.sdkSportType);
        // The new session id is the current time in milliseconds; createTempSportRecord later
        // reuses it as the start time.
        this.sportId = System.currentTimeMillis();
        // 初始化本地时间计算
        resetLocalTimeCalculation();

        // The clock has already started from zero, so the displayed time does not wait for the
        // device to confirm.
        DeviceConnectHelper.startSport(sdkSportType, sportId, new DeviceConnectHelper.SportOperationResultCallback() {
            @Override
            public void onSuccess() {
                Log.d(TAG, "Sport started successfully");
                // This flag gates later pause, resume, live-data and stop calls; while it is false
                // those device calls are skipped.
                sdkSportStarted = true;

            }

            @Override
            public void onFailure(String error) {
                StringHelpers.logErrorConcat("Failed to start sport: ", error, TAG);
                sdkSportStarted = false;
            }

            @Override
            public void onDeviceEndedSport() {
                Log.d(TAG, "Device ended sport");
                sdkSportStarted = false;
                // A session ended from the ring triggers a UI-thread task on this screen.
                runOnUiThread(new MultiTargetTask(14, new StartActivityActivity$5(StartActivityActivity.this)));
            }
        });
    }

    void resetLocalTimeCalculation() {
        // Setting the anchor to now with a base of 0 makes the next tick show 00:00:00 or
        // 00:00:01.
        localStartTime = System.currentTimeMillis();
        sdkBaseTime = 0;
        currentDisplayTime = 0;
        isPaused = false;
        isWorkingOut = true;
        Log.d(TAG, "Reset local time calculation - isPaused: " + isPaused);
    }

    private void adjustUIForSportType() {
        // Cycling types hide the pace and calorie rows, and the distance slot is relabelled in
        // kcal because updateNonTimeUI puts calories there.
        if (isCyclingSport()) {
            if (lineRealTimePace != null) {
                lineRealTimePace.setVisibility(View.GONE);
            }
            if (lineRealKcal != null) {
                lineRealKcal.setVisibility(View.GONE);
            }
            if(tvUnit != null){
                tvUnit.setText(getString(AppResources.string.kcal));

            }
        } else {
            if (lineRealTimePace != null) {
                lineRealTimePace.setVisibility(View.VISIBLE);
            }
            if (lineRealKcal != null) {
                lineRealKcal.setVisibility(View.VISIBLE);
            }
            if(tvUnit != null){
                tvUnit.setText(getString(AppResources.string.km));

            }
        }
    }

    private boolean isCyclingSport() {
        // These are the two codes that getTitleBySdkType maps to the cycling titles.
        return sdkSportType == 11 ||
                sdkSportType == 7;
    }

    /** 只更新心率、配速和卡路里，不影响运动时长 */
    private void updateNonTimeUI() {
        // 根据运动类型决定distance显示的内容
        if (isCyclingSport()) {
            // For cycling the main figure is calories, not distance, to match the kcal unit set in
            // adjustUIForSportType.
            tvDistance.setText(String.valueOf(calories));
        } else {
            // Two decimals in the device locale: 2.534 km shows as 2.53, or as 2,53 where the
            // comma is the decimal mark.
            tvDistance.setText(String.format(Locale.getDefault(), "%.2f", distance));
        }
        tvPace.setText(pace);
        tvCalories.setText(String.valueOf(calories));
        tvHeartRate.setText(String.valueOf(heartRate));
    }

    /** 更新时间显示（实时更新，不依赖SDK） */
    private void updateTimeDisplay() {
        Log.d(TAG, "updateTimeDisplay: " + currentDisplayTime);
        tvDuration.setText(formatDuration(currentDisplayTime));
    }

    private void updateLiveDataFromSDK() {
        // Nothing is polled until the device has accepted or recovered a session.
        if (!sdkSportStarted) return;

        DeviceConnectHelper.getSportLiveData(sdkSportType, sportId, new SportLiveUpdateListener(this));
    }

    /**
     * Used for the five-second refresh; it never touches the clock, so the locally counted
     * duration is not overwritten by device time.
     */
    static class SportLiveUpdateListener implements DeviceConnectHelper.SportLiveDataResultCallback {
        private final StartActivityActivity activity;

        SportLiveUpdateListener(StartActivityActivity activity) {
            this.activity = activity;
        }

        @Override
        public void onResult(SportLiveData data) {
            activity.runOnUiThread(new ActivityActionRunnable(6, this, data));
        }

        static void updateLiveData(SportLiveUpdateListener listener, SportLiveData data) {
            // Null data is ignored and the last shown values stay on screen.
            if (data != null) {
                // 只更新非时间相关的数据
                listener.activity.applyLiveValues(data);
                // 只更新非时间UI，不影响运动时长
                listener.activity.updateNonTimeUI();
            }
        }

        @Override
        public void onError(String error) {
            StringHelpers.logErrorConcat("Failed to get live data: ", error, TAG);
        }
    }

    private void applyLiveValues(SportLiveData data) {
        // The device distance is divided by 1000 to get km. For example, 2534 becomes 2.534, and
        // the rounded calorie float 87.6 becomes 88.
        distance = data.getDist() / 1000.0;
        calories = Math.round(data.getCalorie());
        // Heart rate and pace are overwritten only by positive readings, so a dropped sensor
        // sample keeps the last real value instead of showing zero.
        if (data.getHr() > 0) {
            heartRate = data.getHr();
        }
        if (data.getPace() > 0) {
            pace = formatPace(data.getPace());
        }
    }

    /** 从SDK同步运动数据 */
    private void syncSportDataFromSDK() {
        // Unlike the periodic refresh, this path calls updateUI, which also redraws the title,
        // status and duration.
        DeviceConnectHelper.getSportLiveData(sdkSportType, sportId, new SportLiveDisplayListener(this));
    }

    static class SportLiveDisplayListener implements DeviceConnectHelper.SportLiveDataResultCallback {
        private final StartActivityActivity activity;

        SportLiveDisplayListener(StartActivityActivity activity) {
            this.activity = activity;
        }

        @Override
        public void onResult(SportLiveData data) {
            activity.runOnUiThread(new ActivityActionRunnable(9, this, data));
        }

        static void showLiveData(SportLiveDisplayListener listener, SportLiveData data) {
            if (data != null) {
                listener.activity.applyLiveValues(data);
                // The full redraw shows the current currentDisplayTime; the device's time field is
                // not used here.
                listener.activity.updateUI();
            }
        }

        @Override
        public void onError(String error) {
            StringHelpers.logErrorConcat("Failed to sync sport data: ", error, TAG);
        }
    }

    private void syncSportDataFromSDKForRecovery() {
        DeviceConnectHelper.getSportLiveData(sdkSportType, sportId, new SportLiveTimeListener(this));
    }

    /**
     * Used only when a session is recovered. It takes the device's elapsed time as the clock base
     * and starts the timer, so the clock begins only once the device has answered.
     */
    static class SportLiveTimeListener implements DeviceConnectHelper.SportLiveDataResultCallback {
        private final StartActivityActivity activity;

        SportLiveTimeListener(StartActivityActivity activity) {
            this.activity = activity;
        }

        @Override
        public void onResult(SportLiveData data) {
            activity.runOnUiThread(new ActivityActionRunnable(10, this, data));
        }

        static void showLiveTime(SportLiveTimeListener listener, SportLiveData data) {
            StartActivityActivity activity = listener.activity;
            if (data != null) {
                // 同步运动类型（避免默认值覆盖设备数据）
                try {
                    int liveSportType = data.getSportType();
                    // A type of 0 is skipped so it does not overwrite the type taken from the
                    // Intent; any other value replaces both type fields and the title.
                    if (liveSportType != 0) {
                        activity.sdkSportType = liveSportType;
                        activity.sportSdkType = liveSportType; // 同步到 Intent 层字段
                        activity.sportTitle = activity.getTitleBySdkType(liveSportType);
                        activity.adjustUIForSportType();
                    }
                } catch (Exception e) {
                    Log.e(TAG, "同步恢复运动类型失败: " + e.getMessage());
                }

                // On recovery the device's elapsed time becomes the base, and the local
                // anchor is set at the same moment; the clock starts only then. The timer therefore
                // continues from the device value rather than from zero. The log treats this value as
                // seconds.
                activity.sdkBaseTime = data.getTime();
                activity.localStartTime = System.currentTimeMillis();
                // Shown at once so the screen does not display 00:00:00 until the first tick.
                activity.currentDisplayTime = activity.sdkBaseTime;

                Log.d(TAG, "Recovery - SDK base time: " + activity.sdkBaseTime + " seconds");

                activity.applyLiveValues(data);
                activity.updateUI();
                activity.startTimeUpdater();
            }
        }

        @Override
        public void onError(String error) {
            StringHelpers.logErrorConcat("Failed to sync sport data for recovery: ", error, TAG);
            // A failed recovery read posts a UI-thread task, and the timer started in showLiveTime
            // never runs.
            activity.runOnUiThread(new MultiTargetTask(15, new StartActivityActivity$7(activity)));
        }
    }

    private String getTitleBySdkType(int sdkType) {
        // Unknown codes fall back to the outdoor-running title, the same as the default type 10.
        switch (sdkType) {
            case 5:
                return getString(AppResources.string.exercise_indoor_walking1);
            case 7:
                return getString(AppResources.string.exercise_indoor_cycling1);
            case 8:
                return getString(AppResources.string.exercise_indoor_running1);
            case 9:
                return getString(AppResources.string.exercise_outdoor_walking1);
            case 10:
                return getString(AppResources.string.exercise_outdoor_running1);
            case 11:
                return getString(AppResources.string.exercise_outdoor_cycling1);
            // Any code not listed ends up here, including 0.
            default:
                return getString(AppResources.string.exercise_outdoor_running1);
        }
    }

    private void parseIntent() {
        Intent intent = getIntent();
        if (intent != null) {
            // 检查是否为恢复运动入口
            if (intent.hasExtra("existing_sport_type")) {
                // On recovery, both type fields take the extra (default 10). The title stays
                // "Outdoor Running" until the device data replaces it.
                sdkSportType = sportSdkType = intent.getIntExtra("existing_sport_type", 10);
                StringHelpers.logWithValue(new StringBuilder("恢复运动入口，初始 SDK 类型: "), sportSdkType, TAG);
            } else {
                // 新运动入口
                sportTitle = intent.getStringExtra("sport_title");
                sportSdkType = intent.getIntExtra("sport_sdk_type", 10);
                StringHelpers.logWithValue(new StringBuilder("新运动，获取到的运动SDK类型: "), sportSdkType, TAG);
                // A missing title extra falls back to the same default as the field initializer.
                if (sportTitle == null) sportTitle = "Outdoor Running";
                /** 立即同步 sdkSportType 为当前 sportSdkType */
                sdkSportType = sportSdkType;
                // The layout is switched for cycling before the first updateUI, so cycling never
                // briefly shows the pace row.
                adjustUIForSportType();
                updateNonTimeUI();
            }
        }
    }

    /** 在后台线程结束运动并保存记录 */
    private void backgroundStopAndSave() {
        // The stop request is made from a plain thread, so the caller can finish the activity
        // without waiting.
        new Thread(new StartActivityTask(this, 2)).start();
    }

    static void runBackgroundStop(StartActivityActivity activity) {
        activity.backgroundStop();
    }

    private void backgroundStop() {
        // 尝试结束运动（如果SDK还允许）
        try {
            // This callback holds a reference to the activity, so saveSportRecordToDatabase can
            // still run after finish().
            DeviceConnectHelper.stopSport(sdkSportType, sportId, new DeviceConnectHelper.SportRecordResultCallback() {
                @Override
                public void onResult(SportRecord record) {
                    Log.d(TAG, "Background save: Sport stopped successfully");
                    // A null record from the device is skipped and never inserted.
                    if (record != null) {
                        saveSportRecordToDatabase(record);
                    }
                }

                @Override
                public void onError(String error) {
                    StringHelpers.logErrorConcat("Background save: Failed to stop sport: ", error, TAG);
                }
            });

        } catch (Exception e) {
            // Any exception thrown while issuing the request is logged and dropped, so it cannot
            // crash the worker thread.
            Log.e(TAG, "Background save: Exception: " + e.getMessage());
        }
    }

    private void pauseWorkout() {
        // A manual pause clears pausedByDisconnect, so a later reconnect will not resume on its
        // own.
        isPaused = true;
        pausedByDisconnect = false;
        isWorkingOut = false;

        // 调用SDK暂停运动
        if (sdkSportStarted) {
            // The local flags and buttons change right away, even before the device confirms the
            // pause or if it never does.
            DeviceConnectHelper.pauseSport(sdkSportType, sportId, new DeviceConnectHelper.SportOperationResultCallback() {
                @Override
                public void onSuccess() {
                    Log.d(TAG, "Sport paused successfully");
                }

                @Override
                public void onFailure(String error) {
                    StringHelpers.logErrorConcat("Failed to pause sport: ", error, TAG);
                }

                @Override
                public void onDeviceEndedSport() {
                    Log.d(TAG, "Device ended sport during pause");
                    runOnUiThread(new MultiTargetTask(16, new StartActivityActivity$8(StartActivityActivity.this)));
                }
            });
        }

        // Paused layout: stop on the left, start on the right, and no lock button.
        createButtonWithProgress(false, false, true, true);
        setupControlButtons();
        updateUI();
    }

    private void resumeWorkout() {
        /** 重新计算基础时间 */
        sdkBaseTime = currentDisplayTime;
        // Resuming folds the frozen time into the base and moves the anchor to now. For example,
        // paused at 125 s, seven seconds after resume the tick shows 132 s.
        localStartTime = System.currentTimeMillis();
        isPaused = false;
        isWorkingOut = true;
        pausedByDisconnect = false;

        // 调用SDK继续运动
        if (sdkSportStarted) {
            DeviceConnectHelper.resumeSport(sdkSportType, sportId, new DeviceConnectHelper.SportOperationResultCallback() {
                @Override
                public void onSuccess() {
                    Log.d(TAG, "Sport resumed successfully");
                }

                @Override
                public void onFailure(String error) {
                    StringHelpers.logErrorConcat("Failed to resume sport: ", error, TAG);
                }

                @Override
                public void onDeviceEndedSport() {
                    Log.d(TAG, "Device ended sport during resume");
                    runOnUiThread(new MultiTargetTask(7, new StartActivityActivity$10(StartActivityActivity.this)));
                }
            });
        } else {
            // When the device never accepted a session, resume starts a fresh one instead: a new
            // sportId and a clock reset to zero.
            initializeSportWithSDK();
        }

        createButtonWithProgress(true, true, false, false);
        setupControlButtons();
        updateUI();
    }

    private void lockScreen() {
        // The flag must be set before the rebuild, because createButtonWithProgress reads it to
        // build the centered locked icon.
        isLocked = true;
        createButtonWithProgress(false, true, false, false);
        setupControlButtons();

        if (btnPause != null) {
            // Only the lock button is rebuilt, so btnPause here is the view from an earlier
            // layout; clicks on pause are also rejected while locked in handlePauseClick.
            btnPause.setClickable(false);
        }
    }


    private void unlockScreen() {
        // Cleared before the rebuild, so createButtonWithProgress builds the normal lock button,
        // not the locked one.
        isLocked = false;

        // 根据当前状态创建按钮
        if (isPaused) {
            // The lock is requested together with start/stop; with isLocked now false, the lock
            // branch builds the unlocked icon.
            createButtonWithProgress(false, true, true, true); // 暂停状态：无暂停按钮
        } else {
            createButtonWithProgress(true, true, false, false); // 运动状态
        }

        setupControlButtons();

        if (btnPause != null) {
            btnPause.setClickable(true);
        }
        // The unlock path rebuilds the buttons and never goes through cancelLongPress, so the
        // press flag is cleared here for the next press to work.
        isLongPressing = false;
    }

    /** 正常结束运动 - 调用 stopSport 并获取运动数据后跳转 */
    void endWorkout(boolean shouldJump) {
        // Without a connection nothing is stopped or saved; the screen just closes.
        if (!DeviceConnectHelper.checkDeviceConnected()) {
            Log.d(TAG, "Device disconnected, closing activity directly");
            finish();
            return;
        }

        // The record comes back asynchronously to PauseStateListener, which decides whether to
        // save it and open the details screen.
        if (sdkSportStarted) {
            DeviceConnectHelper.stopSport(sdkSportType, sportId, new PauseStateListener(this, shouldJump));
        } else {
            // With no device session there is nothing to stop, so the screen closes straight away.
            finish();
        }
    }

    /**
     * Receives the stopped session's record. The save and the jump happen only when the caller
     * asked for a jump.
     */
    static class PauseStateListener implements DeviceConnectHelper.SportRecordResultCallback {
        private final StartActivityActivity activity;
        private final boolean shouldJump;

        PauseStateListener(StartActivityActivity activity, boolean shouldJump) {
            this.activity = activity;
            this.shouldJump = shouldJump;
        }

        @Override
        public void onResult(SportRecord record) {
            Log.d(TAG, "Sport ended successfully, got record");
            activity.runOnUiThread(new AlarmToggleRunnable(this, shouldJump, record));
        }

        static void applyPauseState(PauseStateListener listener, boolean shouldJump, SportRecord record) {
            // A null record with shouldJump set saves nothing and skips the details screen, but
            // the activity still finishes below.
            if (shouldJump && record != null) {
                // 保存数据到数据库
                listener.activity.saveSportRecordToDatabase(record);
                // 跳转到详情页
                listener.activity.launchExerciseDetails(record);
            }
            // Always reached on success, so the workout screen closes whether or not a details
            // screen was opened.
            listener.activity.finish();
        }

        @Override
        public void onError(String error) {
            StringHelpers.logErrorConcat("Failed to end sport: ", error, TAG);
            // A failed stop posts a UI-thread task.
            activity.runOnUiThread(new MultiTargetTask(8, new StartActivityActivity$13(activity)));
        }
    }

    /** 立即结束运动 - 不等待设备回调，直接通过 getSportLiveData 获取当前数据后跳转 */
    private void endWorkoutImmediateJump(boolean shouldJump) {
        // Same disconnect rule as endWorkout: the screen closes without saving.
        if (!DeviceConnectHelper.checkDeviceConnected()) {
            Log.d(TAG, "Device disconnected, closing activity directly");
            finish();
            return;
        }

        // Only a session the device accepted can be read; otherwise this falls back to
        // endWorkout(false), which finishes without a jump.
        if (shouldJump && sdkSportStarted) {
            // 立即获取当前运动实时数据
            DeviceConnectHelper.getSportLiveData(sdkSportType, sportId, new DeviceConnectHelper.SportLiveDataResultCallback() {
                @Override
                public void onResult(SportLiveData data) {
                    runOnUiThread(() -> {
                        if (data != null) {
                            // 创建模拟的运动记录并跳转到详情页
                            SportRecord tempRecord = createTempSportRecord(data);
                            launchExerciseDetails(tempRecord);
                            // 后台结束运动并保存记录
                            backgroundStopAndSave();
                            // Closes right after the details screen opens; the background stop
                            // still saves the device's own record when it arrives.
                            finish();
                        } else {
                            // 如果获取数据失败，也等待原有逻辑的结果
                            endWorkout(true);
                        }
                    });
                }

                @Override
                public void onError(String error) {
                    // A failed live-data read posts a UI-thread task.
                    StringHelpers.logErrorConcat("Failed to get live data for immediate jump: ", error, TAG);
                    // 获取数据失败，等待原有逻辑的结果
                    runOnUiThread(new MultiTargetTask(9, new StartActivityActivity$15(StartActivityActivity.this)));
                }
            });

        } else {
            // 不跳转或运动未开始，执行原有逻辑
            endWorkout(false);
        }
    }

    private void launchExerciseDetails(SportRecord record) {
        try {
            // All values are sent as plain extras, so the details screen needs no access to
            // SportRecord.
            Intent intent = new Intent(this, ExerciseDetailsActivity.class);
            int sportTypeSdk = record.getSportType();
            long startTimeSec = record.getStartTime();
            long durationSec = record.getDuration();
            double distanceKm;
            int caloriesKcal;
            int avgPaceSec;
            int avgHr;
            // Each getter has its own guard, so one failing field falls back to 0 without losing
            // the others.
            try {
                distanceKm = record.getDistance() / 1000.0;
            } catch (Throwable e) {
                distanceKm = 0;
            }
            try {
                caloriesKcal = Math.round(record.getCalorie());
            } catch (Throwable e) {
                caloriesKcal = 0;
            }
            try {
                float avgPaceSecFloat = record.getAvgPace();
                // A non-positive pace is sent as 0, and any other pace is rounded to whole
                // seconds; for example 331.6 becomes 332.
                avgPaceSec = avgPaceSecFloat > 0 ? Math.round(avgPaceSecFloat) : 0;
            } catch (Throwable e) {
                avgPaceSec = 0;
            }
            try {
                avgHr = record.getAvgHr();
            } catch (Throwable e) {
                avgHr = 0;
            }

            intent.putExtra("extra_sport_type", sportTypeSdk);
            intent.putExtra("extra_start_time", startTimeSec);
            intent.putExtra("extra_duration", durationSec);
            intent.putExtra("extra_distance_km", distanceKm);
            intent.putExtra("extra_calories", caloriesKcal);
            intent.putExtra("extra_avg_pace_sec", avgPaceSec);
            intent.putExtra("extra_avg_hr", avgHr);
            startActivity(intent);
        } catch (Exception e) {
            Log.e(TAG, "Failed to launch ExerciseDetailsActivity: " + e.getMessage());
        }
    }

    /** 创建临时的 SportRecord 用于立即跳转 */
    private SportRecord createTempSportRecord(SportLiveData liveData) {
        SportRecord record = new SportRecord();

        try {
            record.setSportType(sdkSportType);
            record.setStartTime(sportId); // sportId is the workout start time in milliseconds
            // The duration comes from the locally counted clock in seconds, not from the device,
            // so it matches what the screen showed.
            record.setDuration(currentDisplayTime); // 使用当前显示的时间
            record.setDistance(liveData.getDist());
            record.setCalorie(liveData.getCalorie());
            record.setAvgPace(liveData.getPace());
            record.setAvgHr(liveData.getHr());
        } catch (Exception e) {
            Log.e(TAG, "Error creating temp record: " + e.getMessage());
        }

        return record;
    }

    private void saveSportRecordToDatabase(SportRecord record) {
        // The insert runs on a new thread, so database work never blocks the UI thread.
        new Thread(new ActivityActionRunnable(21, this, record)).start();
    }

    static void runSaveSportRecord(StartActivityActivity activity, SportRecord record) {
        try {
            // Any failure in the conversion or the insert is logged and swallowed, so a failed
            // save cannot crash the worker thread.
            AppDatabase database = AppDatabase.getInstance(activity.getApplicationContext());
            SportRecordEntity entity = activity.convertToSportRecordEntity(record);
            database.sportRecordDao().insert(entity);
            Log.d(TAG, "Sport record saved to database successfully");
        } catch (Exception e) {
            Log.e(TAG, "Failed to save sport record to database", e);
        }
    }

    private SportRecordEntity convertToSportRecordEntity(SportRecord record) {
        // A field-by-field copy from the SDK record into the persisted entity; a field added to
        // SportRecord is not stored unless it is copied here too.
        SportRecordEntity entity = new SportRecordEntity();

        entity.setDevice(record.getDevice());
        entity.setDate(record.getDate());
        entity.setSportId(record.getSportId());
        entity.setSportType(record.getSportType());
        entity.setStartTime(record.getStartTime());
        entity.setEndTime(record.getEndTime());
        entity.setDuration(record.getDuration());
        entity.setInterval(record.getInterval());
        entity.setSteps(record.getSteps());
        entity.setCalorie(record.getCalorie());
        entity.setDistance(record.getDistance());
        entity.setAvgPace(record.getAvgPace());
        entity.setMaxPace(record.getMaxPace());
        entity.setMinPace(record.getMinPace());
        entity.setAvgSpeed(record.getAvgSpeed());
        entity.setMaxSpeed(record.getMaxSpeed());
        entity.setMinSpeed(record.getMinSpeed());
        entity.setAvgCadence(record.getAvgCadence());
        entity.setMaxCadence(record.getMaxCadence());
        entity.setMinCadence(record.getMinCadence());
        entity.setAvgHr(record.getAvgHr());
        entity.setMaxHr(record.getMaxHr());
        entity.setMinHr(record.getMinHr());

        return entity;
    }

    private void setupControlButtons() {
        // Only buttons present after the last rebuild are non-null and new; earlier views are
        // already out of the container.
        if (btnPause != null) {
            btnPause.setOnClickListener(new StartActivityClickDispatcher(this, 0));
        }

        if (btnLock != null) {
            btnLock.setOnClickListener(new StartActivityClickDispatcher(this, 1));
            // The lock button gets both kinds of listener: a click locks while unlocked, and a
            // touch sequence drives the long press while locked.
            btnLock.setOnTouchListener(new StartActivityTouchDispatcher(this, 0));
        }

        if (btnStart != null) {
            btnStart.setOnClickListener(new StartActivityClickDispatcher(this, 2));
        }

        if (btnStop != null) {
            // Stop has a touch listener only, so a tap without holding does nothing.
            btnStop.setOnTouchListener(new StartActivityTouchDispatcher(this, 1));
        }
    }

    static void handlePauseClick(StartActivityActivity activity, View v) {
        // A stray tap through a locked screen cannot pause.
        if (activity.isLocked) return;
        activity.pauseWorkout();
    }

    static void handleLockClick(StartActivityActivity activity, View v) {
        // Locking only goes one way by tap; unlocking needs the long press.
        if (!activity.isLocked) activity.lockScreen();
    }

    static void handleResumeClick(StartActivityActivity activity, View v) {
        // Ignored while locked or already running, so a double tap cannot resume twice.
        if (activity.isLocked || !activity.isPaused) return;
        activity.resumeWorkout();
    }



    /** 从设备获取最后的记录并开始新运动 */
    private void getSportRecordThenStart() {
        // Status 3 path: the record of the finished session is fetched first, then saved, then a
        // new session is started.
        DeviceConnectHelper.getSportRecord(new SportRecordFinishListener(this));
    }

    static class SportRecordFinishListener implements DeviceConnectHelper.SportRecordResultCallback {
        private final StartActivityActivity activity;

        SportRecordFinishListener(StartActivityActivity activity) {
            this.activity = activity;
        }

        @Override
        public void onResult(SportRecord record) {
            // The save and reset run on the UI thread after the record arrives, so the reset never
            // overlaps the fetch.
            activity.runOnUiThread(new ActivityActionRunnable(11, this, record));
        }

        static void finishSportRecord(SportRecordFinishListener listener, SportRecord record) {
            Log.d(TAG, "Got sport record, saving to database");

            // 保存结束的运动数据到数据库
            listener.activity.saveSportRecordToDatabase(record);

            // 重置为新运动
            listener.activity.resetToNewSport();
        }

        @Override
        public void onError(String error) {
            StringHelpers.logErrorConcat("Failed to get sport record: ", error, TAG);
            // A failed read still starts a new sport, so the screen never stays without an
            // active session.
            // 即使获取记录失败，也开始新运动
            activity.runOnUiThread(new MultiTargetTask(11, new StartActivityActivity$2(activity)));
        }
    }

    private void startTimeUpdater() {
        // The first tick is posted with no delay, and each tick queues the next one second later.
        updateTimeRunnable = new MultiTargetTask(10, new StartActivityActivity$18(this));
        handler.post(updateTimeRunnable);
    }

    /** One tick of the workout clock; re-posts itself until onDestroy removes it. */
    void tick() {
        // Ticks keep being scheduled while paused but do nothing, so resuming needs no restart of
        // the updater.
        if (isWorkingOut && !isPaused) {
            // 本地计算运动时长：SDK基础时间 + 从恢复开始算的时间
            long elapsedSinceResume = (System.currentTimeMillis() - localStartTime) / 1000;
            // For example, base 120 s and 34 s since the anchor gives 154 s. Integer division
            // drops partial seconds, so a second is shown only once it has fully passed.
            currentDisplayTime = sdkBaseTime + elapsedSinceResume;
            // 实时更新时间显示（不依赖SDK）
            updateTimeDisplay();

            // 每5秒同步一次SDK数据
            if (elapsedSinceResume % 5 == 0) {
                // Fires when the seconds since the last resume are a multiple of 5, including 0
                // right after a resume. Tick spacing is not exact, so an occasional multiple can
                // be hit twice or skipped.
                updateLiveDataFromSDK();
            }
        }
        // Re-posted unconditionally; only onDestroy removes it.
        handler.postDelayed(updateTimeRunnable, 1000);
    }

    private String formatPace(float paceSeconds) {
        // For example, 330.4 s rounds to 330 and shows as 5′30″.
        int s = Math.round(paceSeconds);
        int minutes = s / 60;
        int seconds = s % 60;
        return String.format(Locale.getDefault(), "%d′%02d″", minutes, seconds);
    }

    private String formatDuration(long totalSeconds) {
        // For example, 3725 s gives 01:02:05. Hours are not capped, so 100 hours shows as
        // 100:00:00.
        long hours = totalSeconds / 3600;
        long minutes = (totalSeconds % 3600) / 60;
        long seconds = totalSeconds % 60;
        return String.format(Locale.getDefault(), "%02d:%02d:%02d", hours, minutes, seconds);
    }

    @Override
    public void onStart() {
        super.onStart();
        IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction("com.calveza.wearsense.ACTION_DEVICE_CONNECTED");
        intentFilter.addAction("com.calveza.wearsense.ACTION_DEVICE_DISCONNECTED");
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) { // Android 13+
            Log.d(TAG, "注册广播 - Android 13+");
            // Android 13+ requires an export flag for runtime receivers; NOT_EXPORTED limits
            // delivery to broadcasts from within this app.
            registerReceiver(bondReceiver, intentFilter, Context.RECEIVER_NOT_EXPORTED);
        } else {
            Log.d(TAG, "注册广播 - Android 12及以下");
            registerReceiver(bondReceiver, intentFilter);
        }
    }

    @Override
    public void onStop() {
        super.onStop();
        try {
            // Unregistering a receiver that is not registered throws IllegalArgumentException; it
            // is ignored here.
            unregisterReceiver(bondReceiver);
        } catch (Throwable e) {
            // ignore
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (handler != null && updateTimeRunnable != null) {
            // Removing the pending tick ends the one-second loop. Otherwise it would keep posting
            // and holding the destroyed activity.
            handler.removeCallbacks(updateTimeRunnable);
        }

        // 清理长按动画
        if (longPressAnimator != null) {
            // Cancelling also fires onAnimationEnd; if a press is still active at that point, its
            // completion action runs.
            longPressAnimator.cancel();
        }

        // 隐藏气泡
        hideTip();
    }

}
