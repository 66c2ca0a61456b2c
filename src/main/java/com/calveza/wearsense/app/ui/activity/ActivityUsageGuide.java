/*
 * Shows the usage-guide screen and lays it out edge to edge under a transparent status bar. Taps
 * on the FAQ row and the product-manual row open those screens, and the back button finishes this
 * one. Click listeners and posted runnables are built from this activity plus an integer selector.
 * They reach the private handlers through the package-level static bridges at the bottom, so those
 * bridges must keep matching the handlers.
 */
package com.calveza.wearsense.app.ui.activity;

import android.content.Intent;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;

import com.calveza.wearsense.app.databinding.ActivityUsageGuideBinding;

import statusbar.StatusBarHelper;

public class ActivityUsageGuide extends AppCompatActivity {
    /**
     * View binding for the inflated layout. It is assigned in onCreate before any view is touched,
     * so it is null until then.
     */
    private ActivityUsageGuideBinding binding;

    private void onFaqClick(View view) {
        startActivity(new Intent(this, FaqActivity.class));
    }

    private void onProductManualClick(View view) {
        startActivity(new Intent(this, ProductManualActivity.class));
    }

    /**
     * Closes only this screen; whatever activity opened it stays underneath on the back stack.
     */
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
        // On API 30 and above the helper sets up edge-to-edge drawing, and older versions set the
        // layout flags directly. Either way the posted runnable runs later on the main thread,
        // after onCreate has returned.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            StatusBarHelper.applyEdgeToEdge(getWindow());
            getWindow().getDecorView().post(new UsageGuideRunnable2(this, 1));
        } else {
            // Older versions use the deprecated setSystemUiVisibility
            getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_STABLE | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN);
            getWindow().getDecorView().post(new UsageGuideRunnable2(this, 0));
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding =  ActivityUsageGuideBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        // Runs after setContentView, so the decor view already holds the inflated layout when the
        // runnable is posted to it.
        setupStatusBar();

        binding.relFaqMessage.setOnClickListener(new UsageGuideClickListener(this, 0));
        binding.relProductManual.setOnClickListener(new UsageGuideClickListener(this, 1));

        binding.backButton.setOnClickListener(new UsageGuideClickListener(this, 2));
    }

    /**
     * These static bridges let UsageGuideClickListener and UsageGuideRunnable2 reach the private
     * handlers above.
     */
    static void onFaqClick(ActivityUsageGuide activity, View view) {
        activity.onFaqClick(view);
    }

    static void onProductManualClick(ActivityUsageGuide activity, View view) {
        activity.onProductManualClick(view);
    }

    static void onBackClick(ActivityUsageGuide activity, View view) {
        activity.onBackClick(view);
    }

    static void makeStatusBarTransparent(ActivityUsageGuide activity) {
        activity.makeStatusBarTransparent();
    }

    static void makeStatusBarTransparentAgain(ActivityUsageGuide activity) {
        activity.makeStatusBarTransparentAgain();
    }

}
