/*
 * Runs the about screen: it inflates the view binding, lays content out under the status bar,
 * shows the app version name and attaches a click listener to the back button and three info rows.
 * Each listener gets its own code from 0 to 3. The public static methods take the activity as an
 * explicit argument rather than using this. fwmVersion is filled in initViews and later sent on to
 * the version screen.
 */
package com.calveza.wearsense.app.ui.activity;

import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;

import com.calveza.wearsense.app.AppResources;
import com.calveza.wearsense.app.databinding.ActivityAboutCalvezaBinding;
import com.calveza.wearsense.app.utils.AppVersionUtil;

import statusbar.StatusBarHelper;

public class AboutCalvezaWearSenseActivity extends AppCompatActivity {
    private ActivityAboutCalvezaBinding binding;
    /**
     * Holds the version name read in initViews; it stays null until onCreate has run initViews.
     */
    private String fwmVersion;
    
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityAboutCalvezaBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        // Runs after setContentView, so the window's decor view exists when edge-to-edge mode and
        // the posted task are applied to it.
        setupStatusBar();
        initViews();
        setupListeners();
    }



    private void setupStatusBar() {
        // 使用StatusBarHelper实现沉浸式状态栏
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            // Android 11+使用新API
            StatusBarHelper.enableEdgeToEdge(getWindow());
            
            // 延迟将状态栏设为透明，确保在主要UI加载后执行
            getWindow().getDecorView().post(new AboutCalvezaWearSenseTask(this, 0));
        } else {
            // Android 11以下使用旧API
            int flags = View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_STABLE;
            // Below Android 11 these legacy flags let content draw under the status bar while
            // keeping the inset values stable.
            getWindow().getDecorView().setSystemUiVisibility(flags);
            getWindow().getDecorView().post(
                new AboutCalvezaWearSenseTask(this, 1));
        }
    }
    private void initViews() {
        // Also handed to the version screen, which shows the version only when it gets one.
        fwmVersion = AppVersionUtil.getVersionName(this);
        String versionLabel = getString(AppResources.string.Version);
        // Shows the localized label, one space, then the version name; a null name would appear as
        // the text "null" through string concatenation.
        binding.tvFirmwareVersion.setText(versionLabel + " " + fwmVersion);
    }
    
    private void setupListeners() {
        // 返回按钮
        binding.backButton
                        .setOnClickListener(new AboutClickListener(this, 0));
        
        // Privacy Policy
        binding.relPrivacyPolicy
                        .setOnClickListener(new AboutClickListener(this, 1));
        
        // User Agreement
        binding.relUserAgreement
                        .setOnClickListener(new AboutClickListener(this, 2));
        
        // 版本信息
        binding.relVersionInformation
                        .setOnClickListener(new AboutClickListener(this, 3));
    }
    
    // 打开用户协议
    public static void openUserAgreement(AboutCalvezaWearSenseActivity activity, View view) {
        Intent intent = new Intent(activity, UserAgreementActivity.class);
        activity.startActivity(intent);
    }
    
    // 打开隐私政策
    public static void openPrivacyPolicy(AboutCalvezaWearSenseActivity activity, View view) {
        Intent intent = new Intent(activity, PrivacyPolicyActivity.class);
        activity.startActivity(intent);
    }
    
    // 打开版本信息
    public static void openVersionInformation(AboutCalvezaWearSenseActivity activity, View view) {
        Intent intent = new Intent(activity, VersionInformationActivity.class);
        // The version name travels under the extra key "fwmVersion".
        intent.putExtra("fwmVersion", activity.fwmVersion);
        activity.startActivity(intent);
    }
    
    public static void onBackClicked(AboutCalvezaWearSenseActivity activity, View view) {
        // Finishing closes this screen and returns to the one below it in the back stack.
        activity.finish();
    }

    /**
     * A color value of 0 is fully transparent in ARGB, so the status bar shows the content drawn
     * under it.
     */
    public static void clearStatusBarColor(AboutCalvezaWearSenseActivity activity) {
        activity.getWindow().setStatusBarColor(0);
    }
    /**
     * Has the same effect as clearStatusBarColor.
     */
    public static void clearStatusBarColorDelayed(AboutCalvezaWearSenseActivity activity) {
        activity.getWindow().setStatusBarColor(0);
    }
}
