/*
 * Help screen that inflates its view binding, sets it as the content view, and then makes the
 * status bar transparent. It does this by posting a HelpActivityTask whose kind depends on the
 * Android version. The two static helpers set the same transparent color, so both versions end the
 * same way.
 */
package com.calveza.wearsense.app.ui.activity;

import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;

import com.calveza.wearsense.app.databinding.ActivityHelpBinding;

import statusbar.StatusBarHelper;

public class HelpActivity extends AppCompatActivity {
    private ActivityHelpBinding binding;

    // Entry points of HelpActivityTask.
    static void clearStatusBarColorPostA(HelpActivity a) { a.getWindow().setStatusBarColor(Color.TRANSPARENT); }
    static void clearStatusBarColorPostB(HelpActivity a) { a.getWindow().setStatusBarColor(Color.TRANSPARENT); }

    private void setupStatusBar() {
        // Android 11 and newer get the window prepared by StatusBarHelper. Older versions instead
        // get layout flags that let the content draw under the status bar.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            // Android 11+ 先配置窗口，再将状态栏设为透明
            StatusBarHelper.prepareStatusBar(getWindow());
            getWindow().getDecorView().post(new HelpActivityTask(this, 0));
        } else {
            // Android 10 及以下设置布局标志后将状态栏设为透明
            getWindow().getDecorView().setSystemUiVisibility(
                    View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_STABLE
            );
            getWindow().getDecorView().post(new HelpActivityTask(this, 1));
        }
    }
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityHelpBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        // Runs after setContentView, once the content is attached to the decor view that receives
        // the posted task.
        setupStatusBar();
    }
}
