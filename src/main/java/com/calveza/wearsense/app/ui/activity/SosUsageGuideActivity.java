/*
 * Builds an SOS guide screen with three collapsible sections and a button that opens the system
 * settings. initViews finds one section header and one section body by their position next to a
 * known view rather than by id, so those references and their arrows may stay null. setListeners
 * and onClick check the header for null, and toggleSection accepts null arguments. onClick then
 * sends each tap, matched by id or by object identity, to toggleSection or to
 * navigateToSosSettings.
 */
package com.calveza.wearsense.app.ui.activity;

import android.content.Intent;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.provider.Settings;
import android.util.Log;
import android.view.View;
import android.view.ViewParent;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.calveza.wearsense.app.AppResources;

import statusbar.StatusBarHelper;

public class SosUsageGuideActivity extends AppCompatActivity implements View.OnClickListener {

    private ImageView backButton;
    private RelativeLayout relSosEmergencyHelp;
    private TextView tvTips1;
    private RelativeLayout relHowToEnable;
    private LinearLayout lineHowToEnableSmartTouch;
    private LinearLayout lineSosEmergencyHelp2;
    private ImageView howToBindArrow;
    private ImageView enableArrow;
    private RelativeLayout relSosEmergencyHelp2;
    private ImageView sosEmergencyHelp2Arrow;
    private Button btnGoToSettings;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(AppResources.layout.activity_sos_usage_guide);

        // initViews must come before setListeners, because the listeners are attached to the
        // references it stores. setupStatusBar only touches the window and does not depend on
        // either.
        initViews();
        setListeners();
        setupStatusBar();
    }

    private void initViews() {
        backButton = findViewById(AppResources.id.back_button);
        relSosEmergencyHelp = findViewById(AppResources.id.rel_sos_emergency_help);
        tvTips1 = findViewById(AppResources.id.tv_tips1);
        howToBindArrow = findViewById(AppResources.id.how_to_bind_arrow);
        // 查找父布局和箭头图标
        LinearLayout parentLayout;
        // This id must exist in the layout, since calling getParent on a missing view throws
        // NullPointerException.
        ViewParent parent = findViewById(AppResources.id.line_how_to_enable_smart_touch).getParent();
        
        // 检查父布局类型，确保是LinearLayout
        if (parent instanceof LinearLayout) {
            // The loop stops one short of the child count so that getChildAt(i + 1) stays in
            // range. Example: the parent children are [header, body]; at i = 0 child 1 is the
            // body, so child 0 is taken if it is a RelativeLayout.
            parentLayout = (LinearLayout) parent;
            // 遍历所有子视图寻找RelativeLayout
            for (int i = 0; i < parentLayout.getChildCount() - 1; i++) {
                // 直接检查下一个子视图是否是目标LinearLayout
                if (parentLayout.getChildAt(i + 1) == findViewById(AppResources.id.line_how_to_enable_smart_touch)) {
                    // 检查当前子视图是否是RelativeLayout
                    if (parentLayout.getChildAt(i) instanceof RelativeLayout) {
                        // The loop only breaks on success. If the sibling before the body is not a
                        // RelativeLayout, relHowToEnable stays null and that section gets no
                        // listener.
                        relHowToEnable = (RelativeLayout) parentLayout.getChildAt(i);
                        break;
                    }
                }
            }
        }
        lineHowToEnableSmartTouch = findViewById(AppResources.id.line_how_to_enable_smart_touch);
        // 只有当relHowToEnable不为null时才设置箭头
        if (relHowToEnable != null && relHowToEnable.getChildCount() > 1) {
            // 检查子视图是否是ImageView
            if (relHowToEnable.getChildAt(1) instanceof ImageView) {
                // The arrow is read only when the header exists and its second child is an
                // ImageView. Otherwise enableArrow stays null, and toggleSection then skips the
                // icon change.
                enableArrow = (ImageView) relHowToEnable.getChildAt(1);
            }
        }

        // Unlike relHowToEnable, this header comes straight from its id and is used later without
        // a null check. The layout must therefore contain rel_sos_emergency_help2.
        relSosEmergencyHelp2 = findViewById(AppResources.id.rel_sos_emergency_help2);
        
        // 设置父布局查找逻辑，与relHowToEnable保持一致
        LinearLayout parentLayout2;
        ViewParent parent2 = findViewById(AppResources.id.rel_sos_emergency_help2).getParent();
        
        // 检查父布局类型，确保是LinearLayout
        if (parent2 instanceof LinearLayout) {
            // Mirrors the search above in the other direction: the header is known and the body is
            // the sibling right after it. The body is accepted only if it is a LinearLayout;
            // otherwise lineSosEmergencyHelp2 stays null.
            parentLayout2 = (LinearLayout) parent2;
            // 遍历所有子视图，寻找紧跟在目标RelativeLayout之后的LinearLayout
            for (int i = 0; i < parentLayout2.getChildCount() - 1; i++) {
                // 检查当前子视图是否是目标rel_sos_emergency_help2 RelativeLayout
                if (parentLayout2.getChildAt(i) == findViewById(AppResources.id.rel_sos_emergency_help2)) {
                    // 检查当前子视图的下一个子视图是否是LinearLayout
                    View nextChild = parentLayout2.getChildAt(i + 1);
                    if (nextChild instanceof LinearLayout) {
                        lineSosEmergencyHelp2 = (LinearLayout) nextChild;
                        break;
                    }
                }
            }
        }
        
        // 设置箭头
        if (relSosEmergencyHelp2.getChildCount() > 1) {
            // 检查子视图是否是ImageView
            if (relSosEmergencyHelp2.getChildAt(1) instanceof ImageView) {
                sosEmergencyHelp2Arrow = (ImageView) relSosEmergencyHelp2.getChildAt(1);
            }
        }

        btnGoToSettings = findViewById(AppResources.id.btn_go_to_settings);
    }

    /**
     * 应用透明状态栏
     */
    private void applyTransparentStatusBarAgain() {
        getWindow().setStatusBarColor(Color.TRANSPARENT);
    }

    /**
     * The static methods below share these names and differ only by their activity parameter. A
     * call with no argument therefore resolves to these instance methods.
     */
    private void applyTransparentStatusBar() {
        getWindow().setStatusBarColor(Color.TRANSPARENT);
    }
    
    /**
     * These static bridges let SosGuideStatusBarRunnable reach the private status bar calls above.
     */
    static void applyTransparentStatusBarAgain(SosUsageGuideActivity activity) {
        activity.applyTransparentStatusBarAgain();
    }

    static void applyTransparentStatusBar(SosUsageGuideActivity activity) {
        activity.applyTransparentStatusBar();
    }

    /**
     * 跳转到系统设置页
     */
    private void navigateToSosSettings() {
        // ACTION_SETTINGS opens the general settings screen, not a page for one feature.
        try {
            // 使用系统设置的动作
            Intent intent = new Intent(Settings.ACTION_SETTINGS);
            // If no activity can handle the intent, startActivity throws
            // ActivityNotFoundException. The catch only logs it, so the user stays on this screen.
            startActivity(intent);
        } catch (Exception e) {
            // 处理跳转失败的情况
            Log.e("SosUsageGuideActivity", "Failed to navigate to settings", e);
        }
    }

    private void setListeners() {
        backButton.setOnClickListener(this);
        relSosEmergencyHelp.setOnClickListener(this);
        if (relHowToEnable != null) {
            relHowToEnable.setOnClickListener(this);
        }
        // Attached without a null check, which relies on the layout rule noted in initViews.
        relSosEmergencyHelp2.setOnClickListener(this);
        btnGoToSettings.setOnClickListener(this);
    }

    private void setupStatusBar() {
        // Both branches post a SosGuideStatusBarRunnable to the decor view, so its work runs on
        // the UI thread after onCreate has returned.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) { // API 30+
            StatusBarHelper.setupWindow(getWindow());
            getWindow().getDecorView().post(new SosGuideStatusBarRunnable(this, 1));
        } else { // API < 30
            getWindow().getDecorView().setSystemUiVisibility(
                    View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_STABLE);
            // 在视图上延后设置状态栏颜色
            getWindow().getDecorView().post(new SosGuideStatusBarRunnable(this, 0));
        }
    }

    /**
     * 切换指定区域的显示/隐藏状态
     * @param section 要切换的内容区域
     * @param arrow 对应的箭头图标
     */
    private void toggleSection(View section, ImageView arrow) {
        // A null section counts as hidden, so the else branch runs. Example: if
        // lineSosEmergencyHelp2 is null but its arrow exists, every tap sets the arrow to
        // image_down and nothing else changes.
        if (section != null && section.getVisibility() == View.VISIBLE) {
            section.setVisibility(View.GONE);
            if (arrow != null) {
                arrow.setImageResource(AppResources.drawable.image_enter_in);
            }
        } else {
            if (section != null) {
                section.setVisibility(View.VISIBLE);
            }
            if (arrow != null) {
                arrow.setImageResource(AppResources.drawable.image_down);
            }
        }
    }

    @Override
    public void onClick(View v) {
        // The second section's header was found by position, so it is matched by reference instead
        // of by id. The third header is also compared by reference to the stored field.
        if (v.getId() == AppResources.id.back_button) {
            finish();
        } else if (v.getId() == AppResources.id.rel_sos_emergency_help) {
            // 处理第一个可折叠区域
            toggleSection(tvTips1, howToBindArrow);
        } else if (relHowToEnable != null && v == relHowToEnable) {
            // 处理第二个可折叠区域
            toggleSection(lineHowToEnableSmartTouch, enableArrow);
        } else if (v == relSosEmergencyHelp2) {
            // 处理第三个可折叠区域
            toggleSection(lineSosEmergencyHelp2, sosEmergencyHelp2Arrow);
        } else if (v.getId() == AppResources.id.btn_go_to_settings) {
            // 处理跳转到设置页按钮点击
            navigateToSosSettings();
        }
    }
}
