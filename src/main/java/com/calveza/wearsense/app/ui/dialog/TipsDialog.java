/*
 * Shows a 270dp wide dialog with a tip text and cancel/confirm buttons, all set up in the
 * constructor. Each button calls the matching listener method, if a listener was given, and then
 * dismisses. singleButtonMode can hide the cancel button afterwards and returns the dialog for
 * chaining.
 */
package com.calveza.wearsense.app.ui.dialog;

import androidx.core.content.ContextCompat;

import android.app.Dialog;
import android.content.Context;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.calveza.wearsense.app.R;

/**
 * 提示弹窗
 */
public class TipsDialog extends Dialog {

    /**
     * 按钮点击监听器
     */
    public interface OnActionListener {
        void onConfirm();
        void onCancel();
    }

    private TextView tvTips;
    private Button btnCancel;
    private Button btnConfirm;
    private View dividerVertical;

    /**
     * The layout must contain tv_tips, btn_cancel and btn_confirm, which are used without null
     * checks; divider_vertical may be missing.
     */
    public TipsDialog(@NonNull Context context, String tipsText, OnActionListener listener) {
        super(context, R.style.CustomDialog);

        // 加载布局
        View view = LayoutInflater.from(context).inflate(
            R.layout.dialog_tips, null);
        setContentView(view);

        // 设置对话框属性
        Window window = getWindow();
        if (window != null) {
            // 设置宽度为270dp
            float width = 270f;
            // Converts 270dp to pixels, e.g. 810 px at density 3; the height wraps the content.
            int widthPx = (int) android.util.TypedValue.applyDimension(
                android.util.TypedValue.COMPLEX_UNIT_DIP,
                width,
                context.getResources().getDisplayMetrics()
            );
            window.setLayout(widthPx, WindowManager.LayoutParams.WRAP_CONTENT);
            window.setGravity(Gravity.CENTER);
        }

        // With this false, neither the back key nor a tap outside cancels, so only the two buttons
        // close the dialog.
        setCancelable(false);  // 不可返回键取消

        // 初始化视图
        tvTips = view.findViewById(R.id.tv_tips);
        btnCancel = view.findViewById(R.id.btn_cancel);
        btnConfirm = view.findViewById(R.id.btn_confirm);
        dividerVertical = view.findViewById(R.id.divider_vertical);

        // 设置内容
        tvTips.setText(tipsText);

        // 设置按钮点击事件
        btnCancel.setOnClickListener(v -> handleCancel(listener, v));
        btnConfirm.setOnClickListener(v -> handleConfirm(listener, v));
    }

    /**
     * The listener runs before dismiss, so the dialog is still showing during the callback.
     */
    private void handleCancel(OnActionListener listener, View view) {
        if (listener != null) {
            listener.onCancel();
        }
        dismiss();
    }

    /**
     * In single-button mode this path still calls onConfirm, unlike TwoButtonDialog's right
     * button.
     */
    private void handleConfirm(OnActionListener listener, View view) {
        if (listener != null) {
            listener.onConfirm();
        }
        dismiss();
    }

    /**
     * 设置单按钮模式（确认按钮高亮显示）
     * @param confirmText 确认按钮文字，如果为null则不修改
     * @param confirmColorResId 确认按钮颜色资源ID，加载失败时保持默认颜色
     */
    public TipsDialog singleButtonMode(String confirmText, int confirmColorResId) {
        // 隐藏取消按钮
        if (btnCancel != null) {
            // Works before or after show. Hiding cancel and the divider leaves confirm as the only
            // way to close the dialog.
            btnCancel.setVisibility(View.GONE);
        }
        // 隐藏分割线（如果存在）
        if (dividerVertical != null) {
            dividerVertical.setVisibility(View.GONE);
        }

        // 设置确认按钮
        if (btnConfirm != null) {
            if (confirmText != null) {
                btnConfirm.setText(confirmText);
            }
            // ContextCompat.getColor throws for an unknown resource ID such as 0; the catch keeps
            // the current color in that case.
            try {
                btnConfirm.setTextColor(ContextCompat.getColor(getContext(), confirmColorResId));
            } catch (Exception e) {
                // 颜色加载失败时保持默认颜色
            }
        }
        return this;
    }

}
