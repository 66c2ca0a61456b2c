/*
 * Drives a firmware update screen: it asks DeviceConnectHelper for the device's OTA info, offers
 * the first package if one is upgradable, downloads it over HTTP into internal storage, then
 * passes the file to DeviceConnectHelper to flash. Control runs from onCreate through checkOtaInfo
 * and OtaInfoListener to handleOtaInfoResult, then on a button tap through startDownloadAndUpdate
 * to downloadFile on a worker thread, and back on the UI thread to startOtaUpdate. The
 * isDownloading and isUpdating flags are the shared state that blocks repeat taps and back
 * navigation while either phase runs.
 */
package com.calveza.wearsense.app.ui.activity;

import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.FileProvider;
import androidx.core.content.ContextCompat;

import com.obdevex.ringsdk.bean.DeviceOtaInfo;
import com.obdevex.ringsdk.bean.OtaPackage;
import com.calveza.wearsense.app.AppResources;
import com.calveza.wearsense.app.base.AppApplication;
import com.calveza.wearsense.app.ui.view.OtaCircularProgressView;
import com.calveza.wearsense.app.utils.DeviceConnectHelper;

import java.io.File;
import java.net.HttpURLConnection;
import java.net.URL;
import statusbar.StatusBarHelper;

public class FirmwareUpdateActivity extends AppCompatActivity {

    private TextView tvDeviceName;
    private TextView tvChecking;
    private TextView tvLatestVersion;
    private TextView tvProgressPercent;
    private TextView tvupdateTip;
    private TextView tvpercent;
    private ProgressBar pbLoading;
    private Button btnGetStarted;
    private ImageView backButton;
    private ImageView ivDeviceIcon;
    private OtaCircularProgressView otaProgressView;

    private String currentVersion;
    /**
     * Set while flashing; only the failure state or a missing file clears it.
     */
    private boolean isUpdating = false;
    /**
     * Set from the tap that starts the download until the UI-thread handoff or the failure reset.
     */
    private boolean isDownloading = false;
    /**
     * First package of the OTA list, stored when the query reports an upgrade; later read for the
     * URL and the success label.
     */
    private com.obdevex.ringsdk.bean.OtaPackage latestOtaPackage;
    /**
     * Written on the UI thread by OtaInfoListener; null until the query answers.
     */
    private com.obdevex.ringsdk.bean.DeviceOtaInfo deviceOtaInfo;

    /**
     * All three must hold: upgradable equal to 1 with an empty package list still counts as no
     * update.
     */
    private boolean hasUpgradableFirmware(DeviceOtaInfo info) {
        return info != null
                && info.getUpgradable() == 1
                && !info.getOtaPackageList().isEmpty();
    }

    private void applyVersionLabel(TextView target, String value) {
        String currentText = ContextCompat.getString(this, AppResources.string.Current_Version);
        target.setText(new StringBuilder(currentText).append(" ").append(value).toString());
    }

    private void initViews() {
        tvDeviceName = findViewById(AppResources.id.tv_device_name);
        tvChecking = findViewById(AppResources.id.tv_checking);
        tvLatestVersion = findViewById(AppResources.id.tv_latest_version);
        tvProgressPercent = findViewById(AppResources.id.tv_progress_percent);
        tvpercent = findViewById(AppResources.id.tv_percent);
        tvupdateTip = findViewById(AppResources.id.tv_update_tip);
        pbLoading = findViewById(AppResources.id.pb_loading);
        btnGetStarted = findViewById(AppResources.id.btn_get_started);
        backButton = findViewById(AppResources.id.back_button);
        ivDeviceIcon = findViewById(AppResources.id.iv_device_icon);
        otaProgressView = findViewById(AppResources.id.ota_progress_view);
    }

    /**
     * Swaps the checking text for the update tip and latest version, and relabels the button so
     * the next tap starts the download.
     */
    private void showLatestVersionState(com.obdevex.ringsdk.bean.OtaPackage otaPackage) {
        tvChecking.setVisibility(View.GONE);
        tvupdateTip.setVisibility(View.VISIBLE);
        latestOtaPackage = otaPackage;
        String latestVersion = otaPackage.getVersion();
        tvLatestVersion.setText(getString(AppResources.string.Latest_version) + " " + latestVersion);
        tvLatestVersion.setVisibility(View.VISIBLE);
        btnGetStarted.setText(AppResources.string.Update_Now);
    }

    /**
     * Sets the ring to 100 and labels the new version from latestOtaPackage, which must still be
     * set. isUpdating is left as it was, so the system back key stays ignored and the rewired
     * button is the way out. A reconnect is scheduled 5000 ms later.
     */
    void showSuccessVersionState() {
        String currentText = ContextCompat.getString(this, AppResources.string.Current_Version);
        otaProgressView.setProgress(100);
        btnGetStarted.setEnabled(true);
        btnGetStarted.setText(AppResources.string.update_success);
        tvLatestVersion.setVisibility(View.GONE);
        tvDeviceName.setText(new StringBuilder(currentText).append(" ").append(latestOtaPackage.getVersion()).toString());
        btnGetStarted.setOnClickListener(v -> finish());
        AppApplication app = AppApplication.getInstance();
        if (app != null) {
            app.scheduleAutoReconnect(5000L);
        }
    }

    /**
     * Restores the device icon and puts the code on the button, so code 5 shows the failed text
     * followed by ": 5". Clearing isUpdating lets back navigation work again.
     */
    void showFailureVersionState(int errorCode) {
        AppApplication app = AppApplication.getInstance();
        if (app != null) {
            app.scheduleAutoReconnect(5000L);
        }
        ivDeviceIcon.setVisibility(View.VISIBLE);
        otaProgressView.setVisibility(View.GONE);
        tvProgressPercent.setVisibility(View.GONE);
        tvpercent.setVisibility(View.GONE);
        btnGetStarted.setText(getString(AppResources.string.update_failed) + ": " + errorCode);
        btnGetStarted.setEnabled(true);
        btnGetStarted.setOnClickListener(v -> finish());
        isUpdating = false;
    }

    private void checkOtaInfo() {
        DeviceConnectHelper.getDeviceOtaInfo(DeviceConnectHelper.getFirmwareParams(), new OtaInfoListener(this));
    }

    /**
     * Receives the OTA query result and hands it to the screen on the UI thread.
     */
    static final class OtaInfoListener implements DeviceConnectHelper.DeviceOtaInfoCallback {
        final FirmwareUpdateActivity activity;

        OtaInfoListener(FirmwareUpdateActivity activity) {
            this.activity = activity;
        }

        @Override
        public void onResult(DeviceOtaInfo info) {
            Log.d("FirmwareUpdateActivity", "checkOtaInfo: " + info);
            // runOnUiThread keeps the view updates on the main thread whichever thread the helper
            // answers on, and runs at once if already there.
            activity.runOnUiThread(new ActivityActionRunnable(4, this, info));
        }

        /**
         * The field is stored first because handleOtaInfoResult reads it rather than taking an
         * argument.
         */
        static void handleOtaInfoCallback(OtaInfoListener listener, DeviceOtaInfo info) {
            listener.activity.deviceOtaInfo = info;
            listener.activity.handleOtaInfoResult();
        }
    }

    /**
     * The spinner hides in every case. With no update, latestOtaPackage stays null, so a later
     * button tap just closes the screen.
     */
    private void handleOtaInfoResult() {
        pbLoading.setVisibility(View.GONE);

        if (!hasUpgradableFirmware(deviceOtaInfo)) {
            tvChecking.setText(AppResources.string.already_latest_version);
            return;
        }

        OtaPackage firstPackage = deviceOtaInfo.getOtaPackageList().get(0);
        showLatestVersionState(firstPackage);
    }

    private void setupListeners() {
        backButton.setOnClickListener(new FirmwareUpdateClickListener(this, 0));
        btnGetStarted.setOnClickListener(new FirmwareUpdateClickListener(this, 1));
    }

    private void setupStatusBar() {
        // API 30 and up prepare the window through StatusBarHelper. The follow-up action is posted
        // to the decor view, so it runs on a later UI-thread pass after onCreate returns.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            StatusBarHelper.prepareWindow(getWindow());
            getWindow().getDecorView().post(new FirmwareUpdateRunnable(this, 2));
        } else {
            // Android 10 及以下使用传统方式
            getWindow().getDecorView().setSystemUiVisibility(
                    View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_STABLE
            );
            // 确保状态栏颜色被清除
            getWindow().getDecorView().post(new FirmwareUpdateRunnable(this, 3));
        }
    }

    /**
     * Blocks only while flashing, so unlike onBackPressed it still closes the screen during the
     * download.
     */
    private void handleBackClick(View v) {
        if (!isUpdating) {
            finish();
        }
    }

    /**
     * Taps are dropped while either phase runs. An update starts only with upgradable 1, a stored
     * package and a connected device. A disconnected device gets a long toast, and with no update
     * the button closes the screen.
     */
    private void handleGetStartedClick(View v) {
        if (isUpdating || isDownloading) {
            return;
        }

        if (deviceOtaInfo != null && deviceOtaInfo.getUpgradable() == 1 && latestOtaPackage != null) {
            boolean connected = DeviceConnectHelper.checkDeviceConnected();
            if (connected) {
                startDownloadAndUpdate();
            } else {
                Toast.makeText(this, this.getString(AppResources.string.str_device_connect_tip), Toast.LENGTH_LONG).show();
            }
        } else {
            finish();
        }
    }

    private void clearStatusBarColor() {
        getWindow().setStatusBarColor(android.graphics.Color.TRANSPARENT);
    }

    private void clearStatusBarColorLegacy() {
        getWindow().setStatusBarColor(android.graphics.Color.TRANSPARENT);
    }

    /**
     * On a missing package or URL it returns without touching the flags or the button, so the user
     * can tap again.
     */
    private void startDownloadAndUpdate() {
        if (latestOtaPackage == null) {
            return;
        }

        String url = getDownloadUrl(latestOtaPackage);
        if (url == null || url.isEmpty()) {
            Log.d("FirmwareUpdateActivity", "startDownloadAndUpdate: 下载链接为空");
            return;
        }

        // The flag and button are set before the thread starts, so a second tap is already
        // rejected.
        isDownloading = true;
        btnGetStarted.setEnabled(false);
        btnGetStarted.setText(AppResources.string.Updating);
        showProgressStateForDownload();

        new Thread(() -> downloadFile(url)).start();
    }

    /**
     * During the download only the ring shows, held at 0. The percent texts stay hidden because no
     * byte progress is reported.
     */
    private void showProgressStateForDownload() {
        tvChecking.setVisibility(View.GONE);
        ivDeviceIcon.setVisibility(View.GONE);
        otaProgressView.setVisibility(View.VISIBLE);
        tvProgressPercent.setVisibility(View.GONE);
        tvpercent.setVisibility(View.GONE);
        otaProgressView.setProgress(0);
        tvProgressPercent.setText("0");
    }

    // 通过反射查找 OtaPackage 中返回下载链接的无参方法
    private String getDownloadUrl(com.obdevex.ringsdk.bean.OtaPackage otaPackage) {
        // Scans every public method, inherited ones included, whose lower-cased name contains url,
        // link or download, takes no arguments and returns String. The first non-empty result
        // wins; getMethods has no fixed order, so among several matches the winner is not fixed.
        if (otaPackage == null) {
            return null;
        }

        try {
            Class<?> otaPackageClass = com.obdevex.ringsdk.bean.OtaPackage.class;
            java.lang.reflect.Method[] methods = otaPackageClass.getMethods();
            for (java.lang.reflect.Method method : methods) {
                String methodName = method.getName().toLowerCase();
                if (methodName.contains("url") || methodName.contains("link") || methodName.contains("download")) {
                    if (method.getParameterTypes().length == 0 && method.getReturnType() == String.class) {
                        try {
                            String url = (String) method.invoke(otaPackage);
                            if (url != null && !url.isEmpty()) {
                                Log.d("FirmwareUpdateActivity", "找到下载链接: " + url);
                                return url;
                            }
                        } catch (Exception e) {
                            Log.d("FirmwareUpdateActivity", "调用方法 " + methodName + " 失败", e);
                        }
                    }
                }
            }
        } catch (Exception e) {
            Log.e("FirmwareUpdateActivity", "获取下载链接失败", e);
        }

        // Explicit fallbacks try getUrl, then getDownloadUrl. A missing method or failed call is
        // swallowed, and null means no URL was found.
        try {
            java.lang.reflect.Method getUrlMethod = com.obdevex.ringsdk.bean.OtaPackage.class.getMethod("getUrl");
            String url = (String) getUrlMethod.invoke(otaPackage);
            if (url != null && !url.isEmpty()) {
                return url;
            }
        } catch (Exception e) {
            // ignore
        }

        try {
            java.lang.reflect.Method getDownloadUrlMethod = com.obdevex.ringsdk.bean.OtaPackage.class.getMethod("getDownloadUrl");
            String url = (String) getDownloadUrlMethod.invoke(otaPackage);
            if (url != null && !url.isEmpty()) {
                return url;
            }
        } catch (Exception e) {
            // ignore
        }

        return null;
    }

    /**
     * Runs on the worker thread and reports every outcome back through runOnUiThread.
     */
    private void downloadFile(String url) {
        HttpURLConnection connection = null;
        java.io.InputStream inputStream = null;
        java.io.FileOutputStream outputStream = null;

        try {
            URL downloadUrl = new URL(url);
            connection = (HttpURLConnection) downloadUrl.openConnection();
            // Allows 15 s to connect and 30 s between reads; a timeout throws and takes the catch
            // path.
            connection.setConnectTimeout(15000);
            connection.setReadTimeout(30000);
            connection.connect();

            // Any status other than 200 posts action 0 before a file is created, the same UI path
            // the catch block uses.
            if (connection.getResponseCode() != HttpURLConnection.HTTP_OK) {
                connection.getResponseCode();
                runOnUiThread(new FirmwareUpdateRunnable(this, 0));
                return;
            }

            connection.getContentLength();
            File firmwareDir = getFilesDir();
            // The timestamp suffix gives each download its own file, so an earlier file is never
            // overwritten.
            File firmwareFile = new File(firmwareDir, "ota_firmware_" + System.currentTimeMillis() + ".bin");

            inputStream = connection.getInputStream();
            outputStream = new java.io.FileOutputStream(firmwareFile);

            byte[] data = new byte[4096];
            int count;

            while ((count = inputStream.read(data)) != -1) {
                outputStream.write(data, 0, count);
            }

            outputStream.flush();
            // The handoff clears isDownloading and starts flashing this file.
            runOnUiThread(() -> startOtaUpdateAfterDownload(firmwareFile));

        } catch (Exception e) {
            Log.e("FirmwareUpdateActivity", "下载文件失败", e);
            runOnUiThread(new FirmwareUpdateRunnable(this, 0));
        } finally {
            try {
                if (outputStream != null) outputStream.close();
                if (inputStream != null) inputStream.close();
            } catch (Exception e) {
                Log.e("FirmwareUpdateActivity", "关闭流失败", e);
            }
            if (connection != null) {
                connection.disconnect();
            }
        }
    }

    private void resetDownloadUiOnFailure() {
        isDownloading = false;
        btnGetStarted.setEnabled(true);
        btnGetStarted.setText(AppResources.string.Update_Now);
        ivDeviceIcon.setVisibility(View.VISIBLE);
        otaProgressView.setVisibility(View.GONE);
        tvProgressPercent.setVisibility(View.GONE);
        tvpercent.setVisibility(View.GONE);
    }

    /**
     * Both steps run on the UI thread, so no tap can land between clearing the download flag and
     * setting the update flag.
     */
    private void startOtaUpdateAfterDownload(File firmwareFile) {
        isDownloading = false;
        startOtaUpdate(firmwareFile);
    }

    private void startOtaUpdate(File firmwareFile) {
        // A missing file re-enables the button and leaves the download views as they are.
        if (firmwareFile == null || !firmwareFile.exists()) {
            btnGetStarted.setEnabled(true);
            isUpdating = false;
            return;
        }

        isUpdating = true;
        btnGetStarted.setText(AppResources.string.Updating);
        btnGetStarted.setEnabled(false);

        Uri firmwareUri = null;
        try {
            // The authority must match the provider declared for this app. If getUriForFile
            // throws, for example for a file outside the provider's configured paths, a plain file
            // Uri is used instead.
            firmwareUri = FileProvider.getUriForFile(this, "com.calveza.wearsense.app.fileprovider", firmwareFile);
        } catch (Exception e) {
            Log.e("FirmwareUpdateActivity", "创建 Uri 失败", e);
            firmwareUri = Uri.fromFile(firmwareFile);
        }

        ivDeviceIcon.setVisibility(View.GONE);
        otaProgressView.setVisibility(View.VISIBLE);
        tvProgressPercent.setVisibility(View.VISIBLE);
        tvpercent.setVisibility(View.VISIBLE);
        otaProgressView.setProgress(0);
        tvProgressPercent.setText("0");
        tvChecking.setVisibility(View.GONE);

        Log.d("FirmwareUpdateActivity", "startOtaUpdate: firmwareUri = " + firmwareUri);
        DeviceConnectHelper.startDeviceOtaUpdate(firmwareUri, new FirmwareUpdateActivity$2(this));
    }

    /**
     * Writes the same integer to the ring and the text; the success state uses 100 as done.
     */
    void showOtaProgress(int progress) {
        otaProgressView.setProgress(progress);
        tvProgressPercent.setText(String.valueOf(progress));
    }

    /**
     * These static bridges let FirmwareUpdateClickListener, FirmwareUpdateRunnable and
     * ActivityActionRunnable (its cases 17 and 18) reach the private members above.
     */
    static void onBackClicked(FirmwareUpdateActivity activity, View view) {
        activity.handleBackClick(view);
    }

    static void onGetStartedClicked(FirmwareUpdateActivity activity, View view) {
        activity.handleGetStartedClick(view);
    }

    static void resetDownloadUiOnFailure(FirmwareUpdateActivity activity) {
        activity.resetDownloadUiOnFailure();
    }

    static void resetDownloadUiOnSuccess(FirmwareUpdateActivity activity) {
        activity.showSuccessVersionState();
    }

    static void resetStatusBarColor(FirmwareUpdateActivity activity) {
        activity.clearStatusBarColor();
    }

    static void resetStatusBarColorOnSdk(FirmwareUpdateActivity activity) {
        activity.clearStatusBarColorLegacy();
    }

    static void startOtaUpdateFromFile(FirmwareUpdateActivity activity, File firmwareFile) {
        activity.startOtaUpdateAfterDownload(firmwareFile);
    }

    static void runDownloadFile(FirmwareUpdateActivity activity, String url) {
        activity.downloadFile(url);
    }

    @Override
    public void onCreate(android.os.Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(AppResources.layout.activity_firmware_update);

        // 设置系统栏样式
        setupStatusBar();

        // Views must be bound before the listeners and the version label. The OTA query starts
        // last because its callback updates those views.
        initViews();
        setupListeners();

        currentVersion = getIntent().getStringExtra("current_version");
        applyVersionLabel(tvDeviceName, currentVersion);

        checkOtaInfo();
    }

    @Override
    public void onBackPressed() {
        // Back is swallowed during both download and flashing.
        if (isUpdating || isDownloading) {
            return;
        }
        super.onBackPressed();
    }
}
