package com.calveza.wearsense.app.ui.activity;

import android.content.Intent;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;

import com.calveza.wearsense.app.databinding.ActivityUsageGuideBinding;

import statusbar.StatusBarHelper;

/**
 * Help entry screen linking to the FAQ and product manual pages. Back just finishes it, so the
 * previous screen shows again.
 */
public class ActivityUsageGuide extends AppCompatActivity {
    private ActivityUsageGuideBinding binding;

    private void onFaqClick(View view) {
        startActivity(new Intent(this, FaqActivity.class));
    }

    private void onProductManualClick(View view) {
        startActivity(new Intent(this, ProductManualActivity.class));
    }

    private void onBackClick(View view) {
        finish();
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

    private void setupStatusBar() {
        // From Android R the window setup is left to StatusBarHelper. The transparent colour is
        // posted so it is set once that setup and the rest of onCreate have run.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            StatusBarHelper.applyEdgeToEdge(getWindow());
            getWindow().getDecorView().post(this::makeStatusBarTransparentAgain);
        } else {
            // Older versions use the deprecated setSystemUiVisibility
            getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_STABLE | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN);
            // Below R, LAYOUT_STABLE with LAYOUT_FULLSCREEN lets content draw under the status
            // bar. The posted transparent colour lets it show through.
            getWindow().getDecorView().post(this::makeStatusBarTransparent);
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding =  ActivityUsageGuideBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        setupStatusBar();

        binding.relFaqMessage.setOnClickListener(this::onFaqClick);
        binding.relProductManual.setOnClickListener(this::onProductManualClick);

        binding.backButton.setOnClickListener(this::onBackClick);
    }

}
