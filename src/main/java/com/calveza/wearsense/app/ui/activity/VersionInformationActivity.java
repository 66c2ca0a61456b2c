/*
 * Shows the version information screen: onCreate inflates the view binding, sets up the status
 * bar, fills the version text and creates a loading dialog. The status bar work is split in two.
 * One part changes the window right away; the other is a VersionInformationRunnable posted to the
 * decor view, which can reach back into the activity through the two static entry points.
 */
package com.calveza.wearsense.app.ui.activity;

import android.os.Build;
import android.os.Bundle;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;

import com.blankj.utilcode.util.StringUtils;
import com.calveza.wearsense.app.AppResources;
import com.calveza.wearsense.app.databinding.ActivityVertionInformationBinding;
import com.calveza.wearsense.app.ui.dialog.CustomLoadingDialog;
import com.calveza.wearsense.app.utils.AppVersionUtil;
import statusbar.StatusBarHelper;

public class VersionInformationActivity extends AppCompatActivity {
    private ActivityVertionInformationBinding binding;
    private CustomLoadingDialog loadingDialog;
    // Entry points of VersionInformationRunnable.
    static void clearStatusBarColorZero(VersionInformationActivity a) { a.clearStatusBarColorZero(); }
    static void clearStatusBarColorOne(VersionInformationActivity a) { a.clearStatusBarColorOne(); }

    private void initViews() {
        String fwmVersion = getIntent().getStringExtra("fwmVersion");
        // The fwmVersion extra only decides whether the text is set; when it is null or empty, the
        // layout's own text stays. The text set is current_version3, a space, and the name
        // returned by AppVersionUtil.getVersionName.
        if (!StringUtils.isEmpty(fwmVersion)) {
            binding.tvFirmwareVersion.setText(getString(AppResources.string.current_version3) + " " + AppVersionUtil.getVersionName(this));
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The binding must exist before setupStatusBar and initViews, since initViews writes into
        // it.
        binding = ActivityVertionInformationBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        setupStatusBar();
        initViews();
        loadingDialog = new CustomLoadingDialog(this);
    }

    /**
     * 设置状态栏样式
     */
    private void setupStatusBar() {
        // API 30 and up goes through StatusBarHelper and posts type 0. Older versions lay the
        // content out under the status bar with system UI flags and post type 1. A posted runnable
        // runs on the main thread after onCreate returns.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            StatusBarHelper.applyEdgeToEdge(getWindow());
            getWindow().getDecorView().post(new VersionInformationRunnable(this, 0));
        } else {
            getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_STABLE);
            getWindow().getDecorView().post(new VersionInformationRunnable(this, 1));
        }
    }

    /**
     * 清除系统状态栏颜色
     */
    private void clearStatusBarColorZero() {
        // Both clear methods set the status bar color to transparent in the same way.
        getWindow().setStatusBarColor(android.graphics.Color.TRANSPARENT);
    }

    /**
     * 清除系统状态栏颜色
     */
    private void clearStatusBarColorOne() {
        getWindow().setStatusBarColor(android.graphics.Color.TRANSPARENT);
    }
}
