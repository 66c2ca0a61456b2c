/*
 * Screen for turning the device's SOS feature on and off. onCreate shows a loading dialog and
 * reads the current state through DeviceConnectHelper, and SosStateCallback then sets the switch
 * while isRestoringState is raised, so that change is not sent back. User toggles arrive through
 * CheckedChangeListener code 1 and are written by setSosState, which shows the dialog, unchecks
 * the switch on failure and starts a five-second timer thread. Helper classes reach private
 * members through the static forwarders at the end of the class.
 */
package com.calveza.wearsense.app.ui.activity;

import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.RelativeLayout;

import androidx.appcompat.app.AppCompatActivity;

import com.obdevex.ringsdk.callback.ICallback;
import com.calveza.wearsense.app.AppResources;
import com.calveza.wearsense.app.ui.dialog.CustomLoadingDialog;
import com.calveza.wearsense.app.ui.view.CustomSwitch;
import com.calveza.wearsense.app.utils.CustomToast;
import com.calveza.wearsense.app.utils.DeviceConnectHelper;

import statusbar.StatusBarHelper;
import app.util.StringHelpers;

public class SOSActivity extends AppCompatActivity {
    private CustomSwitch customSwitch;
    private CustomLoadingDialog loadingDialog;
    /**
     * Raised by SosStateCallback.result before it moves the switch and lowered by updateSwitch
     * afterwards; while it is true, onSosSwitchChanged sends nothing to the device.
     */
    private boolean isRestoringState = false; // Флаг для отслеживания состояния восстановления

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(AppResources.layout.activity_sos);

        setupStatusBar();
        initViews();
        // The dialog covers the initial state read. SosStateCallback dismisses it when the device
        // answers, so it must exist before the read starts.
        loadingDialog = new CustomLoadingDialog(this);
        loadingDialog.show();
        // setupListeners runs after the read has started, so it is the restoring flag, not call
        // order, that keeps the restored value from being written back.
        loadSosState();
        setupListeners();

    }

    private void setupStatusBar() {
        // API 30 and newer hand the window to StatusBarHelper; older versions set the stable and
        // fullscreen layout flags directly. Both branches post a runnable to the decor view, so it
        // runs on the UI thread after onCreate returns.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            // 1. Подготавливаем окно
            StatusBarHelper.prepareWindow(getWindow());

            // 2. Получаем корневой View
            View rootView = getWindow().getDecorView();
            rootView.post(new SosActionRunnable(this, 0));
        } else {
            // Для Android 10 и ниже настраиваем вручную
            getWindow().getDecorView().setSystemUiVisibility(
                    View.SYSTEM_UI_FLAG_LAYOUT_STABLE | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
            );
            getWindow().getDecorView().post(new SosActionRunnable(this, 1));
        }
    }

    // Делаем статус-бар прозрачным
    private void clearStatusBarColor() {
        // Colour 0 is ARGB 0x00000000; resetStatusBarColor writes the same value, so both entry
        // points leave the bar transparent.
        getWindow().setStatusBarColor(0);
    }

    private void resetStatusBarColor() {
        getWindow().setStatusBarColor(0);
    }

    private void initViews() {
        customSwitch = findViewById(AppResources.id.switch_sos);
        RelativeLayout relUsageGuide = findViewById(AppResources.id.rel_usage_guide);
        RelativeLayout relSosRecord = findViewById(AppResources.id.rel_SOS_record);

        relUsageGuide.setOnClickListener(new SOSClickListener(this, 2));
        relSosRecord.setOnClickListener(new SOSClickListener(this, 3));
    }

    private void openUsageGuide(View view) {
        startActivity(new Intent(this, SosUsageGuideActivity.class));
    }

    private void openSosRecords(View view) {
        startActivity(new Intent(this, SOSRecordsActivity.class));
    }

    // Состояние SOS
    private void loadSosState() {
        // The answer arrives in SosStateCallback.result, which dismisses the dialog shown by
        // onCreate.
        DeviceConnectHelper.getSosState(new SosStateCallback(this));
    }

    /**
     * state is 1 to turn SOS on and 0 to turn it off, as onSosSwitchChanged passes it. The
     * callback moves to the UI thread because it touches views. resultState 1 counts as success;
     * any other value unchecks the switch and shows the failure toast. For example, enabling with
     * resultState 0 leaves the switch off.
     */
    private void setSosState(int state) {
        // Показываем диалог, если он есть
        if (loadingDialog != null) {
            // Shown again because SosStateCallback already dismissed it after the first read.
            loadingDialog.show();
        }

        // Вызываем SDK-метод для установки состояния SOS
        DeviceConnectHelper.setSosState(state, new ICallback() {
            @Override
            public void result(int resultState) {
                // Обновляем интерфейс в зависимости от результата
                runOnUiThread(() -> {
                    // Dismiss loading dialog
                    if (getLoadingDialog(SOSActivity.this) != null) {
                        getLoadingDialog(SOSActivity.this).dismiss();
                    }

                    if (resultState == 1) { // Успешная установка
                        StringHelpers.logDebugInt("SOS 设置成功: state=", state, "DeviceConnectHelper");

                    } else { // Ошибка при установке
                    // Откатываем состояние переключателя
                    getCustomSwitch(SOSActivity.this).setChecked(false);
                    CustomToast.show(SOSActivity.this, getString(AppResources.string.sos_settings_failed));
                    Log.d("DeviceConnectHelper", "SOS 设置失败: state=" + state);
                }
            });
        }
    });

        // Через 5 секунд скрываем диалог загрузки
        new Thread(new SosActionRunnable(this, 2)).start();
    }

    private void dismissLoadingDialog() {
        CustomLoadingDialog loadingDialog = this.loadingDialog;
        if (loadingDialog != null) {
            loadingDialog.dismiss();
        }
    }

    private void dismissLoadingDialogDelayed() {
        // Blocks the calling thread for 5000 ms, so it must run off the UI thread. If interrupted,
        // the trace is printed and nothing is posted back.
        try {
            Thread.sleep(5000L);
            runOnUiThread(new SosActionRunnable(this, 3));
        } catch (InterruptedException e) {
            e.printStackTrace();
        }
    }


    private void setupListeners() {
        // Переключатель SOS
        customSwitch.setOnCheckedChangeListener(new CheckedChangeListener(this, 1));

        // Кнопка "Как пользоваться?"
        RelativeLayout relUsageGuide = findViewById(AppResources.id.rel_usage_guide);
        // Replaces the listener that initViews set on the same row, because a view keeps a single
        // OnClickListener; clicks there now carry code 0, not code 2.
        relUsageGuide.setOnClickListener(new SOSClickListener(this, 0));

        // Кнопка "Назад"
        View backButton = findViewById(AppResources.id.back_button);
        backButton.setOnClickListener(new SOSClickListener(this, 1));
    }

    // Изменения, пришедшие при восстановлении состояния, не отправляются на устройство
    private void onSosSwitchChanged(CompoundButton button, boolean isChecked) {
        if (!isRestoringState) {
            // For example, switching on sends 1 and switching off sends 0.
            setSosState(isChecked ? 1 : 0);
        }
    }

    private void onUsageGuideClicked(View view) {
        startActivity(new Intent(this, SosUsageGuideActivity.class));
    }

    private void onBackClicked(View view) {
        finish();
    }

    /**
     * The public static methods from here down give helper classes such as CheckedChangeListener
     * and SosStateCallback access to private members; each one only forwards a call, reads a field
     * or sets one.
     */
    public static void handleBackClick(SOSActivity activity, View view) {
        activity.onBackClicked(view);
    }

    public static void runDelayedDismiss(SOSActivity activity) {
        activity.dismissLoadingDialogDelayed();
    }

    public static void applyTransparentStatusBar(SOSActivity activity) {
        activity.clearStatusBarColor();
    }

    public static void handleSosSwitchChange(SOSActivity activity, CompoundButton button, boolean isChecked) {
        activity.onSosSwitchChanged(button, isChecked);
    }

    public static void applyStatusBarColor(SOSActivity activity) {
        activity.resetStatusBarColor();
    }

    public static void handleSosRecordClick(SOSActivity activity, View view) {
        activity.openSosRecords(view);
    }

    public static void runDismissLoading(SOSActivity activity) {
        activity.dismissLoadingDialog();
    }

    public static void handleUsageGuideClick(SOSActivity activity, View view) {
        activity.onUsageGuideClicked(view);
    }

    public static void handleUsageGuideRowClick(SOSActivity activity, View view) {
        activity.openUsageGuide(view);
    }

    /**
     * Null until initViews runs in onCreate.
     */
    public static CustomSwitch getCustomSwitch(SOSActivity activity) {
        return activity.customSwitch;
    }

    public static CustomLoadingDialog getLoadingDialog(SOSActivity activity) {
        return activity.loadingDialog;
    }

    public static void setRestoringState(SOSActivity activity, boolean isRestoringState) {
        activity.isRestoringState = isRestoringState;
    }
}
