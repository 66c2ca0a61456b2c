/*
 * Presents the add-device entry screen. A tap on the add-ring row opens the ring connection
 * screen, back finishes, and the screen closes itself when the add-device finish broadcast
 * arrives. The receiver is registered unexported in onCreate and unregistered in onDestroy, so it
 * listens only while this activity exists. Click listeners and posted runnables get this activity
 * plus an integer selector, and they call back through the static entry points.
 */
package com.calveza.wearsense.app.ui.activity;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.ContextCompat;

import com.calveza.wearsense.app.databinding.ActivityAddDeviceBinding;

import statusbar.StatusBarHelper;

public class AddDeviceActivity extends AppCompatActivity {
    private ActivityAddDeviceBinding binding;

    // Entry points of AddDeviceClickListener and AddDeviceRunnable.
    static void onAddRingClick(AddDeviceActivity a, View v) { a.onAddRingClick(v); }
    static void onBackClick(AddDeviceActivity a, View v) { a.onBackClick(v); }
    static void makeStatusBarTransparent(AddDeviceActivity a) { a.makeStatusBarTransparent(); }
    static void makeStatusBarTransparentAgain(AddDeviceActivity a) { a.makeStatusBarTransparentAgain(); }

    /**
     * Opens the connection screen on top of this one. This screen stays on the stack until the
     * finish broadcast or back closes it.
     */
    private void onAddRingClick(View view) {
        startActivity(new Intent(this, ConnectToRingActivity.class));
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
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            // On API 30 and above the helper sets up edge-to-edge drawing. In both branches the
            // posted runnable runs on the main thread after onCreate returns.
            StatusBarHelper.applyEdgeToEdge(getWindow());
            getWindow().getDecorView().post(new AddDeviceRunnable(this, 1));
        } else {
            // Older versions use the deprecated setSystemUiVisibility
            getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_STABLE | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN);
            getWindow().getDecorView().post(new AddDeviceRunnable(this, 0));
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding =  ActivityAddDeviceBinding.inflate(getLayoutInflater());
        // The layout must be set before setupStatusBar and the listener wiring, which use the
        // decor view and the binding's views.
        setContentView(binding.getRoot());

        setupStatusBar();

        binding.relAddRing.setOnClickListener(new AddDeviceClickListener(this, 0));
        binding.backButton.setOnClickListener(new AddDeviceClickListener(this, 1));

        // Uses DispatchClickListener with selector 0 and no activity reference, unlike the two
        // listeners above.
        binding.noCalvezaDevicesYet.setOnClickListener(new DispatchClickListener(0));

        // ConnectingActivity announces a finished pairing with ACTION_FINISH_ADD_FLOW.
        ContextCompat.registerReceiver(this, finishReceiver,
                new IntentFilter("com.calveza.wearsense.ACTION_FINISH_ADD_FLOW"), ContextCompat.RECEIVER_NOT_EXPORTED);
    }

    /**
     * Closes this screen when the add-device flow finish broadcast arrives.
     */
    private final BroadcastReceiver finishReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            // Checks the action again even though the filter already limits it, so an intent with
            // any other action is ignored.
            if ("com.calveza.wearsense.ACTION_FINISH_ADD_FLOW".equals(intent.getAction())) {
                finish();
            }
        }
    };

    /**
     * onStart and onStop only call through to the superclass.
     */
    @Override
    public void onStart() {
        super.onStart();
    }

    @Override
    public void onStop() {
        super.onStop();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // unregisterReceiver throws IllegalArgumentException for a receiver that is not
        // registered. The catch keeps onDestroy from failing in that case.
        try {
            unregisterReceiver(finishReceiver);
        } catch (Throwable ignore) {}
    }

    static void onNoDevicesClick(View v) {
    }
}
