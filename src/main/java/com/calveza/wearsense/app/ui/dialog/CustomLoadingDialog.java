/*
 * Shows a fixed 100dp square, non-cancelable dialog with a spinning progress view. The layout is
 * inflated and the spin animation is started in the constructor. show() and dismiss() guard
 * against repeat calls and swallow exceptions, and show() restarts the animation so the spinner
 * turns each time the dialog appears.
 */
package com.calveza.wearsense.app.ui.dialog;

import android.app.Dialog;
import android.content.Context;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;

import com.calveza.wearsense.app.R;

/**
 * 自定义 Loading Dialog
 */
public class CustomLoadingDialog extends Dialog {
    private ProgressBar pbLoading;

    public CustomLoadingDialog(@NonNull Context context) {
        this(context, R.layout.dialog_custom_loading);
    }

    /** The layout holds pb_loading; LoadingDialog passes dialog_loading, which adds tv_message. */
    protected CustomLoadingDialog(@NonNull Context context, int layoutId) {
        // Sets the CustomLoadingDialogStyle theme. Subclasses supply a layout that must contain
        // pb_loading, since init starts the animation on it without a null check.
        super(context, R.style.CustomLoadingDialogStyle);
        init(layoutId);
    }

    private void init(int layoutId) {
        setCanceledOnTouchOutside(false);
        setCancelable(false);
        // Requested before setContentView below, as the framework requires.
        requestWindowFeature(Window.FEATURE_NO_TITLE);

        // Inflated without a parent, so the window attributes below, not the layout root's params,
        // decide the size.
        View v = LayoutInflater.from(getContext()).inflate(layoutId, null);
        pbLoading = v.findViewById(R.id.pb_loading);
        
        // 立即启动动画
        android.view.animation.Animation animation = android.view.animation.AnimationUtils.loadAnimation(getContext(), R.anim.spin_infinite);
        pbLoading.startAnimation(animation);
        
        setContentView(v);

        Window window = getWindow();
        if (window != null) {
            window.setBackgroundDrawable(new android.graphics.drawable.ColorDrawable(android.graphics.Color.TRANSPARENT));
            WindowManager.LayoutParams lp = window.getAttributes();
            // E.g. at density 2.75, 100dp becomes 275 px; the cast truncates any fraction.
            int size = dpToPx(100);
            lp.width = size;  // 固定宽度 100dp
            lp.height = size; // 固定高度 100dp
            lp.gravity = Gravity.CENTER;  // 确保居中显示
            window.setAttributes(lp);
        }
    }

    private int dpToPx(int dp) {
        return (int) (dp * getContext().getResources().getDisplayMetrics().density);
    }
    
    @Override
    public void show() {
        android.util.Log.d("CustomLoadingDialog", "show");
        // Showing an already visible dialog only revives the spinner, restarting it just when it
        // has no animation or the animation has ended.
        if (!isShowing()) {
            try {
                super.show();
                
                if (pbLoading != null) {
                    // Clearing before starting replaces whatever animation ran while the dialog
                    // was hidden with a fresh one.
                    pbLoading.clearAnimation();
                    pbLoading.startAnimation(android.view.animation.AnimationUtils.loadAnimation(getContext(), R.anim.spin_infinite));
                }
            } catch (Exception ignore) {}
        } else {
            if (pbLoading != null) {
                android.view.animation.Animation currentAnimation = pbLoading.getAnimation();
                if (currentAnimation == null || currentAnimation.hasEnded()) {
                    pbLoading.clearAnimation();
                    pbLoading.startAnimation(android.view.animation.AnimationUtils.loadAnimation(getContext(), R.anim.spin_infinite));
                }
            }
        }
    }
    
    @Override
    public void dismiss() {
        // Only a visible dialog is dismissed, so repeated calls are harmless; any exception from
        // the framework is ignored.
        if (isShowing()) {
            try {
                super.dismiss();
            } catch (Exception ignore) {}
        }
    }
}
