/*
 * Shows a product manual image picked from the device name saved under last_device_name, with a
 * back button that finishes the activity. The status bar is set up the same way as on the other
 * screens, through posted ProductManualTask runs.
 */
package com.calveza.wearsense.app.ui.activity;

import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;

import com.calveza.wearsense.app.AppResources;
import com.calveza.wearsense.app.databinding.ActivityProductManualBinding;
import com.calveza.wearsense.app.utils.SharedPreferencesUtil;
import statusbar.StatusBarHelper;

public class ProductManualActivity extends AppCompatActivity {
    private ActivityProductManualBinding binding;

    @Override // androidx.appcompat.app.AppCompatActivity, androidx.fragment.app.FragmentActivity, androidx.activity.ComponentActivity, androidx.core.app.ComponentActivity, android.app.Activity
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        ActivityProductManualBinding inflate = ActivityProductManualBinding.inflate(getLayoutInflater());
        this.binding = inflate;
        setContentView(inflate.getRoot());
        setupStatusBar();
        String lastDeviceName = SharedPreferencesUtil.getString(this, "last_device_name", "");
        // The icon lookup also runs for an empty name, where it returns user_manual_sg1s, so the
        // log line always prints a resource id.
        Log.d("ProductManualActivity", "lastDeviceName: " + getIconByDeviceName(lastDeviceName));
        // With no saved name, the layout's own image stays in place.
        if (!lastDeviceName.isEmpty()) {
            this.binding.zoomImage.setImageResource(getIconByDeviceName(lastDeviceName));
        }
        this.binding.backButton.setOnClickListener(new View.OnClickListener() {
            @Override // android.view.View.OnClickListener
            public final void onClick(View view) {
                ProductManualActivity.this.finishActivity(view);
            }
        });
    }

    /**
     * Trims the name and compares it case-insensitively, requiring the whole name to match. For
     * example, " 1-sense soul " gives sg3s and "1-Sense" gives sg2s; an empty, unknown or "1-Sense
     * Active" name all give sg1s.
     */
    private int getIconByDeviceName(String deviceName) {
        if (TextUtils.isEmpty(deviceName)) {
            return AppResources.drawable.user_manual_sg1s;
        }
        String trimmed = deviceName.trim();
        if ("1-Sense Active".equalsIgnoreCase(trimmed)) {
            return AppResources.drawable.user_manual_sg1s;
        }
        if ("1-Sense".equalsIgnoreCase(trimmed)) {
            return AppResources.drawable.user_manual_sg2s;
        }
        if ("1-Sense Soul".equalsIgnoreCase(trimmed)) {
            return AppResources.drawable.user_manual_sg3s;
        }
        return AppResources.drawable.user_manual_sg1s;
    }

    private void setupStatusBar() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            StatusBarHelper.configureWindow(getWindow());
            // The mode numbers are the reverse of the other screens: 1 on API 30 and above, 0
            // below. Both bridges it can reach make the status bar transparent.
            getWindow().getDecorView().post(new ProductManualTask(this, 1));
            return;
        }
        getWindow().getDecorView().setSystemUiVisibility(1280);
        getWindow().getDecorView().post(new ProductManualTask(this, 0));
    }

    private void setStatusBarTransparent() {
        getWindow().setStatusBarColor(0);
    }

    private void setStatusBarTransparentLater() {
        getWindow().setStatusBarColor(0);
    }

    private void finishActivity(View view) {
        finish();
    }

    /**
     * These static bridges let ActivityClickListener (its case 9) and ProductManualTask reach the
     * private members above.
     */
    static void handleViewClick(ProductManualActivity activity, View view) {
        activity.finishActivity(view);
    }

    static void clearStatusBarColor(ProductManualActivity activity) {
        activity.setStatusBarTransparent();
    }

    static void clearStatusBarColorAgain(ProductManualActivity activity) {
        activity.setStatusBarTransparentLater();
    }
}
