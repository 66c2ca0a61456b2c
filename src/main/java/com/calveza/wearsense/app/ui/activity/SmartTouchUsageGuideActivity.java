/*
 * Shows a smart-touch guide made of collapsible sections. onCreate picks one of two layouts from
 * the last stored device name and prepares the status bar, then initViews stores each header,
 * content view and arrow, and setListeners makes this activity the single click listener. Each
 * header tap goes through onClick to toggleSection, which flips the paired content between VISIBLE
 * and GONE and swaps the arrow icon. The only state is the view references that initViews stores
 * and onClick reads, so initViews must run before setListeners and before any click arrives.
 */
package com.calveza.wearsense.app.ui.activity;

import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.calveza.wearsense.app.AppResources;
import com.calveza.wearsense.app.utils.SharedPreferencesUtil;

import statusbar.StatusBarHelper;

public class SmartTouchUsageGuideActivity extends AppCompatActivity implements View.OnClickListener {

    // UI组件
    private ImageView backButton;
    private RelativeLayout relSmartTouchIntroduction;
    private TextView tvTips1;
    private RelativeLayout relHowToEnableSmartTouch;
    private LinearLayout lineHowToEnableSmartTouch;


    private RelativeLayout relRingWearingInstructions;
    private LinearLayout lineRingWearingInstructions;

    private RelativeLayout relRingTouchAreaInstructions;
    private LinearLayout lineRingTouchAreaInstructions;
    private ImageView ringTouchAreaArrow;

    private RelativeLayout relTouchGestures;
    private LinearLayout lineTouchGestures;
    // 箭头图标
    private ImageView howToBindArrow;
    private ImageView enableSmartTouchArrow;

    private ImageView ringWearingArrow;
    private ImageView touchGesturesArrow;
    private RelativeLayout relRingAwakeningInstructions;
    private LinearLayout ringAwakeningInstructions;

    private ImageView ringAwakeningArrow;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The empty default sends a device that was never stored to the standard layout. The match
        // is a substring test, so any stored name that contains the model text, whatever comes
        // before or after it, selects the alternate layout.
        String DeviceName = SharedPreferencesUtil.getString(this, "last_device_name", "");
        if (DeviceName.contains("1-Sense Soul")) {
            // Both layouts must define every id that initViews looks up, because none of the
            // lookups is null-checked and setListeners would throw on a missing view.
            setContentView(AppResources.layout.activity_smart_touch_usage_guide3s);
        } else {
            setContentView(AppResources.layout.activity_smart_touch_usage_guide);
        }


        // 设置状态栏
        setupStatusBar();

        // Runs after setupStatusBar, which only touches the window and posts its runnable, so the
        // order of these two calls does not affect the views.
        initViews();

        setListeners();

    }

    /**
     * 初始化视图控件
     */
    private void initViews() {
        backButton = findViewById(AppResources.id.back_button);
        relSmartTouchIntroduction = findViewById(AppResources.id.rel_smart_touch_introduction);
        tvTips1 = findViewById(AppResources.id.tv_tips1);
        // The first section's arrow has its own id and is found directly. The arrows below are
        // taken from their header by position instead.
        howToBindArrow = findViewById(AppResources.id.how_to_bind_arrow);

        relHowToEnableSmartTouch = findViewById(AppResources.id.rel_how_to_enable_smart_touch);
        lineHowToEnableSmartTouch = findViewById(AppResources.id.line_how_to_enable_smart_touch);
        // The layout must keep the arrow as the second child of this header: any other view type
        // there makes the cast throw ClassCastException. With fewer than two children the arrow is
        // null, and toggleSection would then fail on it.
        enableSmartTouchArrow = (ImageView) relHowToEnableSmartTouch.getChildAt(1);

        relRingWearingInstructions = findViewById(AppResources.id.rel_ring_wearing_instructions);
        lineRingWearingInstructions = findViewById(AppResources.id.line_ring_wearing_instructions);

        ringWearingArrow = (ImageView) relRingWearingInstructions.getChildAt(1);

        relRingTouchAreaInstructions = findViewById(AppResources.id.rel_ring_touch_area_instructions);
        lineRingTouchAreaInstructions = findViewById(AppResources.id.line_ring_touch_area_instructions);

        ringTouchAreaArrow = (ImageView) relRingTouchAreaInstructions.getChildAt(1);

        relRingAwakeningInstructions = findViewById(AppResources.id.rel_ring_awakening_instructions);
        ringAwakeningInstructions = findViewById(AppResources.id.ring_awakening_instructions);

        ringAwakeningArrow = (ImageView)relRingAwakeningInstructions.getChildAt(1);

        relTouchGestures = findViewById(AppResources.id.rel_touch_gestures);
        lineTouchGestures = findViewById(AppResources.id.line_touch_gestures);
        touchGesturesArrow = (ImageView) relTouchGestures.getChildAt(1);
    }


    /**
     * 应用透明状态栏
     */
    private void applyTransparentStatusBar() {
        // Only the color changes here; the layout flags that let content sit under the bar are set
        // in setupStatusBar.
        getWindow().setStatusBarColor(Color.TRANSPARENT);
    }

    /**
     * 再次确保透明状态栏
     */
    private void applyTransparentStatusBarAgain() {
        // Sets the same transparent color as applyTransparentStatusBar, so calling the two bridges
        // in either order leaves the bar transparent.
        getWindow().setStatusBarColor(Color.TRANSPARENT);
    }

    /**
     * These static bridges let UsageGuideRunnable reach the private status bar calls above.
     */
    static void performWindowInsetsSetup(SmartTouchUsageGuideActivity activity) {
        activity.applyTransparentStatusBar();
    }

    static void performWindowInsetsRefresh(SmartTouchUsageGuideActivity activity) {
        activity.applyTransparentStatusBarAgain();
    }

    /**
     * 设置点击监听器
     */
    private void setListeners() {
        // All seven views share this activity as listener, so onClick has to tell the sources
        // apart by view id.
        backButton.setOnClickListener(this);
        relSmartTouchIntroduction.setOnClickListener(this);
        relHowToEnableSmartTouch.setOnClickListener(this);
        relRingWearingInstructions.setOnClickListener(this);
        relRingAwakeningInstructions.setOnClickListener(this);
        relRingTouchAreaInstructions.setOnClickListener(this);
        relTouchGestures.setOnClickListener(this);
    }

    /**
     * 设置状态栏
     */
    private void setupStatusBar() {
        // On API 30 and later the window setup is left to StatusBarHelper. Older versions request
        // layout behind the status bar with the legacy SYSTEM_UI flags. Both branches post a
        // UsageGuideRunnable, so it runs on the UI thread after onCreate returns.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) { // API 30+
            StatusBarHelper.setupWindow(getWindow());
            getWindow().getDecorView().post(new UsageGuideRunnable(this, 0));
        } else { // API < 30
            getWindow().getDecorView().setSystemUiVisibility(
                    View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_STABLE);
            // 在视图上延后设置状态栏颜色
            getWindow().getDecorView().post(new UsageGuideRunnable(this, 1));
        }
    }

    /**
     * 切换指定区域的显示/隐藏状态
     * @param section 要切换的内容区域
     * @param arrow 对应的箭头图标
     */
    private void toggleSection(View section, ImageView arrow) {
        // Only VISIBLE counts as open, so a section that is GONE or INVISIBLE becomes VISIBLE.
        // Example: tvTips1 is GONE with the enter-in arrow; one tap shows it with the down arrow,
        // and a second tap hides it and restores enter-in.
        if (section.getVisibility() == View.VISIBLE) {
            section.setVisibility(View.GONE);
            arrow.setImageResource(AppResources.drawable.image_enter_in);
        } else {
            section.setVisibility(View.VISIBLE);
            arrow.setImageResource(AppResources.drawable.image_down);
        }
    }

    @Override
    public void onClick(View v) {
        // Each header id is distinct, so the order of these branches does not matter. A click from
        // any other view falls through and does nothing.
        if (v.getId() == AppResources.id.back_button) {
            finish();
        } else if (v.getId() == AppResources.id.rel_smart_touch_introduction) {
            // 处理第一个可折叠区域
            toggleSection(tvTips1, howToBindArrow);
        } else if (v.getId() == AppResources.id.rel_how_to_enable_smart_touch) {
            // 处理第二个可折叠区域
            toggleSection(lineHowToEnableSmartTouch, enableSmartTouchArrow);
        } else if (v.getId() == AppResources.id.rel_ring_wearing_instructions) {
            toggleSection(lineRingWearingInstructions, ringWearingArrow);
        }else if (v.getId() == AppResources.id.rel_ring_awakening_instructions) {
            toggleSection(ringAwakeningInstructions, ringAwakeningArrow);
        }else if (v.getId() == AppResources.id.rel_touch_gestures) {
            toggleSection(lineTouchGestures, touchGesturesArrow);
        }else if (v.getId() == AppResources.id.rel_ring_touch_area_instructions) {
            toggleSection(lineRingTouchAreaInstructions, ringTouchAreaArrow);
        }
    }
}
