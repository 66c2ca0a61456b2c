/*
 * Shows the privacy policy in a WebView. onCreate sets up the status bar, the back button and a
 * loading dialog, then loads one of two policy pages chosen by LanguageUtils.getLanguageGroup. The
 * WebViewClient dismisses the dialog once the page finishes, and onDestroy clears the dialog if it
 * is still up.
 */
package com.calveza.wearsense.app.ui.activity;

import android.graphics.Bitmap;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import androidx.appcompat.app.AppCompatActivity;

import com.calveza.wearsense.app.databinding.ActivityPrivacyBinding;
import com.calveza.wearsense.app.ui.dialog.CustomLoadingDialog;
import com.calveza.wearsense.app.utils.LanguageUtils;
import com.obdevex.ringsdk.util.ServerSetting;
import statusbar.StatusBarHelper;

public class PrivacyPolicyActivity extends AppCompatActivity {
    private ActivityPrivacyBinding binding;
    private CustomLoadingDialog loadingDialog;
    // Entry points of PrivacyPolicyRunnable and ActivityClickListener (8).
    static void runFirstAction(PrivacyPolicyActivity a) { a.setStatusBarTransparentLater(); }
    static void runSecondAction(PrivacyPolicyActivity a) { a.setStatusBarTransparent(); }
    static void handleViewClick(PrivacyPolicyActivity a, View v) { a.finishActivity(v); }

    @Override // androidx.appcompat.app.AppCompatActivity, androidx.fragment.app.FragmentActivity, androidx.activity.ComponentActivity, androidx.core.app.ComponentActivity, android.app.Activity
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        ActivityPrivacyBinding inflate = ActivityPrivacyBinding.inflate(getLayoutInflater());
        this.binding = inflate;
        setContentView(inflate.getRoot());
        setupStatusBar();
        setupListeners();
        setupWebView();
        String languageGroup = LanguageUtils.getLanguageGroup();
        // The hashCode test followed by equals sets c to 0 for "english", 1 for "chinese", and
        // leaves 65535 otherwise. Only 1 selects the first page, so a group such as "french" gets
        // the same page as "english".
        char c = 65535;
        int hashCode = languageGroup.hashCode();
        if (hashCode != -1603757456) {
            if (hashCode == 746330349 && languageGroup.equals("chinese")) {
                c = 1;
            }
        } else if (languageGroup.equals("english")) {
            c = 0;
        }
        if (c == 1) {
            this.binding.webview.loadUrl(ServerSetting.INSTANCE.url("https://policy.example/privacy/"));
        } else {
            this.binding.webview.loadUrl(ServerSetting.INSTANCE.url("https://policy.example/privacyen/"));
        }
    }

    private void setupStatusBar() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            StatusBarHelper.configureWindow(getWindow());
            getWindow().getDecorView().post(new PrivacyPolicyRunnable(this, 0));
            return;
        }
        // 1280 is LAYOUT_STABLE (256) plus LAYOUT_FULLSCREEN (1024), the same flags
        // PhoneRemindActivity names.
        getWindow().getDecorView().setSystemUiVisibility(1280);
        getWindow().getDecorView().post(new PrivacyPolicyRunnable(this, 1));
    }

    private void setStatusBarTransparent() {
        // 0 is a fully transparent colour.
        getWindow().setStatusBarColor(0);
    }

    private void setStatusBarTransparentLater() {
        getWindow().setStatusBarColor(0);
    }

    private void setupListeners() {
        this.binding.backButton.setOnClickListener(new ActivityClickListener(8, this));
    }

    private void finishActivity(View view) {
        finish();
    }

    private void setupWebView() {
        // The dialog is shown before the page starts loading, and only onPageFinished dismisses
        // it.
        this.loadingDialog = new CustomLoadingDialog(this);
        if (!this.loadingDialog.isShowing()) {
            this.loadingDialog.show();
        }
        this.binding.webview.setWebViewClient(new WebViewClient() {
            @Override // android.webkit.WebViewClient
            public void onPageStarted(WebView webView, String url, Bitmap bitmap) {
                super.onPageStarted(webView, url, bitmap);
            }

            @Override // android.webkit.WebViewClient
            public void onPageFinished(WebView webView, String url) {
                super.onPageFinished(webView, url);
                // The null check matters because onDestroy nulls the field, and a page can still
                // finish after that.
                if (PrivacyPolicyActivity.this.loadingDialog == null || !PrivacyPolicyActivity.this.loadingDialog.isShowing()) {
                    return;
                }
                PrivacyPolicyActivity.this.loadingDialog.dismiss();
            }
        });
    }

    @Override // androidx.fragment.app.FragmentActivity, android.app.Activity
    public void onDestroy() {
        super.onDestroy();
        // Dismissed before nulling so that no dialog stays attached to the destroyed activity.
        CustomLoadingDialog customLoadingDialog = this.loadingDialog;
        if (customLoadingDialog != null && customLoadingDialog.isShowing()) {
            this.loadingDialog.dismiss();
        }
        this.loadingDialog = null;
    }
}
