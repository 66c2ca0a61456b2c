/*
 * Tells the user that no ring is bound and offers to add one. The constructor does all the set-up
 * through init: it inflates the binding, wires the two buttons, and makes the window transparent,
 * centred and a fixed width. The add button starts AddDeviceActivity from the dialog's context and
 * then dismisses the dialog.
 */
package com.calveza.wearsense.app.ui.dialog;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import androidx.annotation.NonNull;

import com.calveza.wearsense.app.R;
import com.calveza.wearsense.app.databinding.DialogNoDeviceAddedBinding;
import com.calveza.wearsense.app.ui.activity.AddDeviceActivity;

/**
 * 未添加设备提示对话框：去添加设备或取消。
 * 点击空白处不会关闭
 */
public class NoDeviceAddTipsDialog extends Dialog {

    public NoDeviceAddTipsDialog(@NonNull Context context) {
        super(context, R.style.CustomLoadingDialogStyle);
        init();
    }

    private void init() {
        // Only touches outside the dialog are switched off; the back key still closes it.
        setCanceledOnTouchOutside(false);
        setCancelable(true);
        requestWindowFeature(Window.FEATURE_NO_TITLE);

        DialogNoDeviceAddedBinding binding = DialogNoDeviceAddedBinding.inflate(LayoutInflater.from(getContext()));
        binding.btnAddDevice.setOnClickListener(this::openAddDevice);
        binding.tvCancel.setOnClickListener(v -> dismiss());
        setContentView(binding.getRoot());

        Window window = getWindow();
        if (window != null) {
            window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            WindowManager.LayoutParams lp = window.getAttributes();
            // Same width as DeviceDisconnectTipsDialog.
            lp.width = (int) (273 * getContext().getResources().getDisplayMetrics().density);
            lp.gravity = Gravity.CENTER;
            window.setAttributes(lp);
        }
    }

    /**
     * 打开添加设备页面
     */
    private void openAddDevice(View view) {
        // The dialog's own context starts the screen, so the dialog has to be built on a context
        // that can start activities.
        getContext().startActivity(new Intent(getContext(), AddDeviceActivity.class));
        dismiss();
    }
}
