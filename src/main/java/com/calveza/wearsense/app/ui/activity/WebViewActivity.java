/*
 * Shows one web page drawn behind the status bar, with a title and back button read from the
 * starting intent. onCreate first lays the window out edge to edge, then posts a
 * WebViewActionRunnable (case 0 from API 30, case 1 below) that runs after the decor view is
 * attached. After that it wires the back button, sets the title and loads the page.
 */
package com.calveza.wearsense.app.ui.activity;

import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.webkit.WebViewClient;

import androidx.appcompat.app.AppCompatActivity;

import com.calveza.wearsense.app.databinding.ActivityWebviewBinding;

import statusbar.StatusBarHelper;

/**
 * A web page with a back bar: the intent's "url" extra, under its "title" extra.
 */
public class WebViewActivity extends AppCompatActivity {
    public static final String EXTRA_URL = "url";
    public static final String EXTRA_TITLE = "title";
    private ActivityWebviewBinding binding;

    // Entry points of WebViewActionRunnable and ActivityClickListener (14).
    static void clearStatusBarColor(WebViewActivity a) { a.getWindow().setStatusBarColor(android.graphics.Color.TRANSPARENT); }
    static void clearStatusBarColorLegacy(WebViewActivity a) { a.getWindow().setStatusBarColor(android.graphics.Color.TRANSPARENT); }
    static void handleViewClick(WebViewActivity a, View v) { a.finish(); }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityWebviewBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        // From Android 11 (API 30) StatusBarHelper sets the window up. Older versions get the
        // stable, full-screen layout flags set directly on the decor view.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            StatusBarHelper.setupWindow(getWindow());
            getWindow().getDecorView().post(new WebViewActionRunnable(this, 0));
        } else {
            getWindow().getDecorView().setSystemUiVisibility(
                    View.SYSTEM_UI_FLAG_LAYOUT_STABLE | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN);
            getWindow().getDecorView().post(new WebViewActionRunnable(this, 1));
        }
        // ActivityClickListener case 14 leads to handleViewClick, so the back button only finishes
        // the activity.
        binding.backButton.setOnClickListener(new ActivityClickListener(14, this));
        String title = getIntent().getStringExtra(EXTRA_TITLE);
        if (title != null) {
            binding.title.setText(title);
        }
        // With a plain WebViewClient set, links open inside this WebView. A missing url extra
        // leaves the view blank, and a missing title keeps the layout's own text.
        binding.webview.setWebViewClient(new WebViewClient());
        String url = getIntent().getStringExtra(EXTRA_URL);
        if (url != null) {
            binding.webview.loadUrl(url);
        }
    }
}
