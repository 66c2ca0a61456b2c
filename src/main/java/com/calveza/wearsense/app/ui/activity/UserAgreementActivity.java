/*
 * Displays the user agreement in a WebView with a loading dialog that stays up until a page
 * finishes loading. onCreate sets up the status bar, the back button and the WebView client before
 * loading, so the dialog is already showing and the client is attached when the load starts. The
 * address depends on LanguageUtils.getLanguageGroup and is passed through
 * ServerSetting.INSTANCE.url. onDestroy dismisses any dialog still showing and drops the
 * reference.
 */
package com.calveza.wearsense.app.ui.activity;

import android.graphics.Bitmap;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import androidx.appcompat.app.AppCompatActivity;

import com.calveza.wearsense.app.databinding.ActivityUserAgreementBinding;
import com.calveza.wearsense.app.ui.dialog.CustomLoadingDialog;
import com.calveza.wearsense.app.utils.LanguageUtils;
import com.obdevex.ringsdk.util.ServerSetting;
import statusbar.StatusBarHelper;

public class UserAgreementActivity extends AppCompatActivity {
    private ActivityUserAgreementBinding binding;
    private CustomLoadingDialog loadingDialog;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityUserAgreementBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        // 初始化组件
        setupStatusBar();
        setupListeners();
        setupWebView();
        // 加载网页
        String languageGroup = LanguageUtils.getLanguageGroup();
        // Only "chinese" gets the Chinese page; "english" and every other group, including unknown
        // ones, fall through to the English page.
        switch (languageGroup) {
            case "chinese":
                binding.webview.loadUrl(ServerSetting.INSTANCE.url("https://legal.example/UerAgreement/"));
                break;
            case "english":
            default:
                binding.webview.loadUrl(ServerSetting.INSTANCE.url("https://legal.example/UerAgreementen/"));
                break;
        }

    }

    private void setupStatusBar() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            // Android 11+ 使用新的API
            StatusBarHelper.setupWindow(getWindow());
            getWindow().getDecorView().post(new UserAgreementRunnable(this,0));
        } else {
            getWindow().getDecorView().setSystemUiVisibility(
                    android.view.View.SYSTEM_UI_FLAG_LAYOUT_STABLE |
                            android.view.View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
            );
            getWindow().getDecorView().post(new UserAgreementRunnable(this,1));
        }
    }

    private void resetStatusBarColorOnDecor() {
        // 确保背景正确设置
        getWindow().setStatusBarColor(android.graphics.Color.TRANSPARENT);
    }

    private void resetStatusBarColorAfterLayout() {
        // 再次确保状态栏颜色
        getWindow().setStatusBarColor(android.graphics.Color.TRANSPARENT);
    }

    private void setupListeners() {
        binding.backButton.setOnClickListener(new ActivityClickListener(13,this));
    }

    private void onBackButtonClick(View view) {
        finish();
    }

    // 供监听器类调用的入口
    static void runPrimaryTask(UserAgreementActivity activity) {
        activity.resetStatusBarColorOnDecor();
    }

    /**
     * Package-private bridges for the listener and runnable classes. runPrimaryTask and
     * runSecondaryTask both end up setting a transparent status bar, and handleViewClick closes
     * the screen.
     */
    static void runSecondaryTask(UserAgreementActivity activity) {
        activity.resetStatusBarColorAfterLayout();
    }

    static void handleViewClick(UserAgreementActivity activity, View view) {
        activity.onBackButtonClick(view);
    }

    /**
     * The dialog is created and shown before any URL is loaded, so it is visible by the time
     * onPageFinished can dismiss it.
     */
    private void setupWebView() {
        // 初始化并显示加载弹窗
        loadingDialog = new CustomLoadingDialog(this);
        if (!loadingDialog.isShowing()) {
            loadingDialog.show();
        }

        // 设置WebViewClient监听页面加载状态
        binding.webview.setWebViewClient(new WebViewClient() {

            @Override
            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);
                // 页面加载完成，关闭弹窗
                if (loadingDialog != null && loadingDialog.isShowing()) {
                    loadingDialog.dismiss();
                }
            }

            // Only calls super; the dialog is not shown again when a later page starts loading.
            @Override
            public void onPageStarted(WebView view, String url, Bitmap favicon) {
                super.onPageStarted(view, url, favicon);
            }
        });
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (loadingDialog != null && loadingDialog.isShowing()) {
            loadingDialog.dismiss();
        }
        loadingDialog = null;
    }
}
