/*
 * Shows the pairing-complete screen. It plays a success animation over a background layout and
 * picks a device image from the device name in the launching intent. The get-started button
 * records the first-connection flag and restarts the app at MainActivity in a fresh task. The
 * animation view is added in code and removed after a fixed delay. Listener and runnable classes
 * reach the private methods through the static entry points.
 */
package com.calveza.wearsense.app.ui.activity;

import android.content.Intent;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.appcompat.app.AppCompatActivity;

import com.calveza.wearsense.app.MainActivity;
import com.calveza.wearsense.app.AppResources;
import com.calveza.wearsense.app.utils.SharedPreferencesUtil;

import org.libpag.PAGFile;
import org.libpag.PAGView;

import statusbar.StatusBarHelper;

/**
 * 完成页面：播放成功动画并显示设备图片。
 */
public class AllowDoneActivity extends AppCompatActivity {
    /**
     * Set by playFlower from the bundled asset; null before that runs.
     */
    private PAGFile pagFile1 = null;
    private String sourceActivity = "MainActivity"; // 默认来源于MainActivity
    // Entry points of AllowDoneActionRunnable and ActivityClickListener.
    static void makeStatusBarTransparent(AllowDoneActivity a) { a.makeStatusBarTransparent(); }
    static void makeStatusBarTransparentAgain(AllowDoneActivity a) { a.makeStatusBarTransparentAgain(); }
    static void onGetStartedClick(AllowDoneActivity a, View v) { a.onGetStartedClick(v); }

    /**
     * 返回操作
     */
    private void finishAndReturn() {
        // 设置首次连接标志
        SharedPreferencesUtil.putBoolean(this, "is_first_device_connection", true);
        Intent intent = new Intent(this, MainActivity.class);
        // NEW_TASK together with CLEAR_TASK removes every activity in the current task, including
        // this one, before MainActivity starts. So back from MainActivity will not return here,
        // and no separate finish call is needed.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        startActivity(intent);
    }

    /**
     * 根据设备名称返回对应的图标资源ID
     */
    private int getIconByDeviceName(String deviceName) {
        // A missing name extra falls back to the same image as the default case.
        if (deviceName == null){
            return AppResources.drawable.sg1s;
        }
        // Order matters, because the plain "1-Sense" substring also appears in the two longer
        // names. For example, "1-Sense Soul" fails the first test and yields sg3s at the second,
        // while "1-Sense Pro" only reaches the third test and yields sg2s.
        if (deviceName.contains("1-Sense Active")) {
            return AppResources.drawable.sg1s;
        } else if(deviceName.contains("1-Sense Soul")) {
            return AppResources.drawable.sg3s;
        } else if(deviceName.contains("1-Sense")) {
            return AppResources.drawable.sg2s;
        }
        return AppResources.drawable.sg1s;
    }

    /**
     * 点击开始使用按钮并返回主页面
     */
    private void onGetStartedClick(View v) {
        finishAndReturn();
    }

    /**
     * 设置状态栏为透明，使背景图能延伸到状态栏区域。
     */
    private void makeStatusBarTransparent() {
        getWindow().setStatusBarColor(Color.TRANSPARENT);
    }
    private void makeStatusBarTransparentAgain() {
        getWindow().setStatusBarColor(Color.TRANSPARENT);
    }

    private void playFlower() {
        Log.d("AllowDoneActivity", "playFlower");
        // The inflated layout must contain this RelativeLayout; otherwise findViewById returns
        // null and addView throws.
        RelativeLayout backgroundView = findViewById(AppResources.id.flower_background_view);
        PAGView pagView = new PAGView(this);
        // 设置 LayoutParams，这里让 PAGView 填满父布局
        RelativeLayout.LayoutParams lp =
                new RelativeLayout.LayoutParams(
                        ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        pagView.setLayoutParams(lp);

        // 添加到 RelativeLayout 中
        backgroundView.addView(pagView);

        // 加载 PAG 文件
        pagFile1 = PAGFile.Load(getAssets(), "add_success.pag");
        pagView.setComposition(pagFile1);
        pagView.setRepeatCount(0);
        pagView.play();
        // After 2200 ms the view is taken out of the layout, ending the animation on screen
        // wherever playback has reached.
        pagView.postDelayed(new Runnable() {
            @Override
            public void run() {
                if (backgroundView != null && pagView != null) {
                    backgroundView.removeView(pagView);
                    Log.d("PAGView", "PAGView removed from layout.");
                }
            }
        }, 2200);
    }

    private void setupStatusBar() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            StatusBarHelper.applyEdgeToEdge(getWindow());
            getWindow().getDecorView().post(new AllowDoneActionRunnable(this, 1));
        } else {
            // Older versions use the deprecated setSystemUiVisibility
            getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_STABLE | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN);
            getWindow().getDecorView().post(new AllowDoneActionRunnable(this, 0));
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(AppResources.layout.activity_allow_done);

        // Setup status bar
        setupStatusBar();

        // Called after setContentView because playFlower looks up flower_background_view in the
        // inflated layout.
        playFlower();
                ImageView imgDevice = findViewById(AppResources.id.image_device);
                View btnGet = findViewById(AppResources.id.btn_get_started);

                // The extra may be absent; getIconByDeviceName turns null into the default image.
                String deviceName = getIntent().getStringExtra("extra_device_name");
                int iconRes = getIconByDeviceName(deviceName);
                imgDevice.setImageResource(iconRes);

                btnGet.setOnClickListener(new ActivityClickListener(0, this));
    }

}
