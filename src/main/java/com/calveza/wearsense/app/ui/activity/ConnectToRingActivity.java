/*
 * Shows a screen with a looping PAG animation, a back button that closes it, and an add button
 * that opens DeviceSearchActivity. Clicks and deferred status-bar work come through
 * ConnectToRingClickListener and ConnectToRingRunnable, which call back into the static entry
 * points according to their mode. A broadcast receiver is registered in onCreate and unregistered
 * in onDestroy, and it closes the screen when the add flow finishes. onStart changes the system UI
 * flags only when the device reports a navigation bar.
 */
package com.calveza.wearsense.app.ui.activity;

import android.content.Context;
import android.content.res.Resources;
import android.os.Build;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.appcompat.app.AppCompatActivity;

import com.calveza.wearsense.app.R;

import statusbar.StatusBarHelper;

import org.libpag.PAGFile;
import org.libpag.PAGView;

import java.lang.reflect.Method;

public class ConnectToRingActivity extends AppCompatActivity {

    private View decorView;
    private PAGFile pagFile = null;
    private final android.content.BroadcastReceiver finishReceiver = new android.content.BroadcastReceiver() {
        @Override
        public void onReceive(android.content.Context context, android.content.Intent intent) {
            // Any other action is ignored and the activity stays open.
            if ("com.calveza.wearsense.ACTION_FINISH_ADD_FLOW".equals(intent.getAction())) {
                finish();
            }
        }
    };

    // Entry points of ConnectToRingClickListener and ConnectToRingRunnable.
    static void finishFromBackButton(ConnectToRingActivity a, View v) { a.finishFromBackButton(v); }
    /**
     * These static bridges let the separate listener and runnable classes reach the private
     * instance methods.
     */
    static void openDeviceSearch(ConnectToRingActivity a, View v) { a.openDeviceSearch(v); }
    static void applyTransparentStatusBarDelayed(ConnectToRingActivity a) { a.applyTransparentStatusBarDelayed(); }
    static void applyTransparentStatusBar(ConnectToRingActivity a) { a.applyTransparentStatusBar(); }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_connect_to_ring);

        setupStatusBar();
        // initViews assigns decorView, which onStart reads. onCreate always runs before onStart,
        // so the field is set by then.
        initViews();
        // ConnectingActivity announces a finished pairing with ACTION_FINISH_ADD_FLOW.
        androidx.core.content.ContextCompat.registerReceiver(this, finishReceiver,
                new android.content.IntentFilter("com.calveza.wearsense.ACTION_FINISH_ADD_FLOW"), androidx.core.content.ContextCompat.RECEIVER_NOT_EXPORTED);
    }

    /**
     * Initialize views and load PAG animation.
     */
    private void initViews() {
        // Back button
        ImageView backButton = findViewById(R.id.back_button);
        // The back button gets mode 0 of ConnectToRingClickListener, and the add button below gets
        // mode 1.
        backButton.setOnClickListener(new ConnectToRingClickListener(this, 0));

        // Load PAG animation into background view
        RelativeLayout backgroundView = findViewById(R.id.background_view);
        PAGView pagView = new PAGView(this);
        RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT);
        pagView.setLayoutParams(layoutParams);
        backgroundView.addView(pagView);

        // Load add_device.pag animation
        decorView = getWindow().getDecorView();
        pagFile = PAGFile.Load(getAssets(), "add_device.pag");
        pagView.setComposition(pagFile);
        // In PAGView a repeat count of 0 makes the animation loop without end, so it keeps playing
        // behind the screen's content.
        pagView.setRepeatCount(0);
        pagView.play();

        // Add button
        findViewById(R.id.btn_add).setOnClickListener(new ConnectToRingClickListener(this, 1));
    }

    /**
     * Handle finish when back button is clicked.
     *
     * @param view The view that was clicked
     */
    private void finishFromBackButton(View view) {
        finish();
    }

    /**
     * Navigate to device search activity.
     *
     * @param v The view that was clicked
     */
    private void openDeviceSearch(View v) {
        // Starts the search screen on top without finishing this one; this screen closes later
        // through the back button or the finish broadcast.
        android.content.Intent intent = new android.content.Intent(
                ConnectToRingActivity.this, DeviceSearchActivity.class);
        startActivity(intent);
    }

    /**
     * Setup status bar with transparent background and appropriate visibility settings.
     */
    private void setupStatusBar() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            // Android 11+ (API 30+)
            StatusBarHelper.setupWindow(getWindow());
            // Posting defers the status-bar color call to a later main-thread message instead of
            // running it inside onCreate. The two branches pass different modes.
            getWindow().getDecorView().post(new ConnectToRingRunnable(this, 0));
        } else {
            // Android 10 and below
            getWindow().getDecorView()
                    .setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_STABLE);
            getWindow().getDecorView().post(new ConnectToRingRunnable(this, 1));
        }
    }

    /**
     * This method and the next set the same transparent color; which one runs depends on the
     * runnable mode chosen in setupStatusBar.
     */
    private void applyTransparentStatusBarDelayed() {
        getWindow().setStatusBarColor(android.graphics.Color.TRANSPARENT);
    }

    private void applyTransparentStatusBar() {
        getWindow().setStatusBarColor(android.graphics.Color.TRANSPARENT);
    }

    /**
     * Starts from the framework's config_showNavigationBar resource, then lets the
     * qemu.hw.mainkeys system property override it: "1" forces false, "0" forces true, and any
     * other value keeps the resource result.
     */
    public boolean checkDeviceHasNavigationBar(Context context) {
        boolean hasNavigationBar = false;
        Resources rs = context.getResources();
        int id = rs.getIdentifier("config_showNavigationBar", "bool", "android");

        // getIdentifier returns 0 when the resource is absent, and in that case the default false
        // stands.
        if (id > 0) {
            hasNavigationBar = rs.getBoolean(id);
        }

        try {
            // android.os.SystemProperties is not public API, so it is reached by reflection. The
            // invoke target is ignored because get is static.
            Class<?> systemPropertiesClass = Class.forName("android.os.SystemProperties");
            Method m = systemPropertiesClass.getMethod("get", String.class);
            String navBarOverride = (String) m.invoke(systemPropertiesClass, "qemu.hw.mainkeys");

            if ("1".equals(navBarOverride)) {
                hasNavigationBar = false;
            } else if ("0".equals(navBarOverride)) {
                hasNavigationBar = true;
            }
        } catch (Exception e) {
            // A reflection failure is only logged, and the result from the resource lookup is
            // returned unchanged.
            Log.w("checkDeviceHasNavigationBar", e);
        }

        return hasNavigationBar;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        try {
            // Any error from unregistering is swallowed, so onDestroy always completes.
            unregisterReceiver(finishReceiver);
        } catch (Throwable ignored) {}
    }

    @Override
    public void onStart() {
        super.onStart();
        // With no navigation bar, the flags set in setupStatusBar are left as they are.
        if (!checkDeviceHasNavigationBar(this)) {
            return;
        }
        // setSystemUiVisibility replaces the whole flag set, so on Android 10 and below this
        // leaves only LAYOUT_FULLSCREEN and clears the LAYOUT_STABLE flag set earlier.
        decorView.setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN);
    }

}
