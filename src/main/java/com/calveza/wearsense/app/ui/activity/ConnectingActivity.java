/*
 * Drives one pairing attempt on a single main-thread Handler. onCreate reads the ring's name and
 * address, registers connectListener and posts startConnect. The listener then leads either to
 * onConnected, which schedules finishPairing after DONE_DELAY_MS, or to onConnectFailed, whose
 * failure block calls startConnect again when tapped. The static entry points let the listener,
 * click and runnable classes reach the private steps. onDestroy drops every pending step and
 * unregisters the listener, so no event reaches a closed screen.
 */
package com.calveza.wearsense.app.ui.activity;

import android.content.Intent;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;

import com.calveza.wearsense.app.AppResources;
import com.calveza.wearsense.app.databinding.ActivityConnectingBinding;
import com.calveza.wearsense.app.utils.DeviceConnectHelper;
import com.calveza.wearsense.app.utils.SharedPreferencesUtil;

import statusbar.StatusBarHelper;

/**
 * Connects the ring picked on DeviceSearchActivity (extras extra_device_name, extra_device_mac)
 * through DeviceConnectHelper and shows the progress. On success the ring is kept as the bound
 * device and AllowDoneActivity follows; on an error the failure block is shown, and tapping it
 * tries again.
 */
public class ConnectingActivity extends AppCompatActivity {
    /** How long the connected state stays on screen before AllowDoneActivity opens. */
    private static final long DONE_DELAY_MS = 1000;

    private ActivityConnectingBinding binding;
    /**
     * Every delayed step goes through this one Handler, so the single removeCallbacksAndMessages
     * call in onDestroy cancels them all.
     */
    private final Handler handler = new Handler(Looper.getMainLooper());
    /**
     * The same instance is registered on every pass and for the whole life of the screen, so a
     * retry needs no new registration.
     */
    private final ConnectingActivity$2 connectListener = new ConnectingActivity$2(this);
    private String deviceName;
    private String deviceMac;

    // Entry points of ConnectingClickListener, ConnectingRunnable and ConnectingActivity$2.
    static void onActionClick(ConnectingActivity a, View v) { a.startConnect(); }
    static void onTitleBarClick(ConnectingActivity a, View v) { a.finish(); }
    static void runPendingAction(ConnectingActivity a) { a.startConnect(); }
    static void runDelayedAction(ConnectingActivity a) { a.finishPairing(); }
    /**
     * Runs from the decor-view post in setupStatusBar, after the edge-to-edge or fullscreen flags
     * have been applied.
     */
    static void runPostedAction(ConnectingActivity a) { a.getWindow().setStatusBarColor(Color.TRANSPARENT); }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityConnectingBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        setupStatusBar();

        deviceName = getIntent().getStringExtra("extra_device_name");
        deviceMac = getIntent().getStringExtra("extra_device_mac");
        binding.deviceName.setText(deviceName);
        // deviceStatus3 shows the ring's address under its name.
        binding.deviceStatus3.setText(deviceMac);

        binding.backButton.setOnClickListener(new ConnectingClickListener(this, 1));
        // Tapping the failure block starts a new attempt on the same ring without leaving the
        // screen.
        binding.lineFail.setOnClickListener(new ConnectingClickListener(this, 0));

        // Registered before the posted connect runs, so the helper already has a listener when the
        // first event arrives.
        DeviceConnectHelper.setExternalConnectListener(connectListener);
        // Posted, so the screen is drawn before the connection starts.
        handler.post(new ConnectingRunnable(this, 0));
    }

    private void setupStatusBar() {
        // The helper handles API 30 and above. Older releases get the layout-fullscreen flags
        // instead.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            StatusBarHelper.applyEdgeToEdge(getWindow());
        } else {
            getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_STABLE | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN);
        }
        getWindow().getDecorView().post(new ConnectingRunnable(this, 2));
    }

    /** Shows the progress lines and asks DeviceConnectHelper to connect to the chosen ring. */
    private void startConnect() {
        // Hiding the failure block first lets a retry return to the progress state.
        binding.lineFail.setVisibility(View.GONE);
        binding.deviceStatus.setText(AppResources.string.device_connecting);
        binding.deviceStatus2.setText(AppResources.string.device_connecting_tips);
        binding.deviceStatus.setVisibility(View.VISIBLE);
        binding.deviceStatus2.setVisibility(View.VISIBLE);
        // The result never comes back as a return value. It arrives only through connectListener.
        DeviceConnectHelper.connectDevice(this, deviceMac);
    }

    /** Called on the UI thread once the ring is connected and bound. */
    void onConnected() {
        binding.deviceStatus.setText(AppResources.string.Added_successfully);
        binding.deviceStatus2.setVisibility(View.GONE);
        // The success text stays up for DONE_DELAY_MS (1000 ms). Because the step is on the
        // handler, leaving the screen within that second cancels the save and the next screen.
        handler.postDelayed(new ConnectingRunnable(this, 1), DONE_DELAY_MS);
    }

    /** Called on the UI thread when the connection or the bind fails. */
    void onConnectFailed() {
        binding.deviceStatus.setVisibility(View.GONE);
        binding.deviceStatus2.setVisibility(View.GONE);
        binding.lineFail.setVisibility(View.VISIBLE);
    }

    /**
     * Keeps the ring as the bound device (the keys the unbind paths clear), closes the add flow
     * and opens AllowDoneActivity.
     */
    private void finishPairing() {
        // These three keys mark the ring as the bound device.
        SharedPreferencesUtil.putBoolean(this, "is_connect_bluetoothConnect", true);
        SharedPreferencesUtil.putString(this, "last_device_name", deviceName);
        SharedPreferencesUtil.putString(this, "last_device_mac", deviceMac);
        // setPackage limits the broadcast to this app's own receivers, so the earlier screens of
        // the add flow can close themselves.
        sendBroadcast(new Intent("com.calveza.wearsense.ACTION_FINISH_ADD_FLOW").setPackage(getPackageName()));
        Intent intent = new Intent(this, AllowDoneActivity.class);
        intent.putExtra("extra_device_name", deviceName);
        startActivity(intent);
        // Finishing means going back from AllowDoneActivity does not return to this screen.
        finish();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // A null token removes every runnable and message on the handler, including a pending
        // connect start and a pending finishPairing.
        handler.removeCallbacksAndMessages(null);
        DeviceConnectHelper.setExternalConnectListener(null);
    }
}
