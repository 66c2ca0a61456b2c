/*
 * Builds and shows a two-button dialog through a fluent Builder. Setters only record values.
 * show() creates a new Dialog, looks up its views, applies whichever values were set, wires the
 * buttons and shows it. Single-button mode hides the left button and divider and overrides the
 * right button's text and color; in that mode the right button only dismisses. Each button closes
 * the dialog after any listener call.
 */
package com.calveza.wearsense.app.ui.dialog;

import androidx.core.content.ContextCompat;

import androidx.core.content.res.ResourcesCompat;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.Typeface;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import com.calveza.wearsense.app.R;

/**
 * 两个按钮的弹窗
 */
public class TwoButtonDialog {

    /**
     * 按钮点击监听器
     */
    public interface OnClickListener {
        /**
         * Called before the builder dismisses the dialog that is passed in.
         */
        void onLeftClick(Dialog dialog);

        /**
         * Never called in single-button mode.
         */
        void onRightClick(Dialog dialog);
    }

    public static class Builder {
        private final Context context;
        private String title;
        private String message;
        private String leftText;
        private String rightText;
        private int leftColor = 0;  // 颜色资源ID，0表示不设置
        private int rightColor = 0; // 颜色资源ID，0表示不设置
        private OnClickListener listener;
        /**
         * In show() this controls both the back key and taps outside.
         */
        private boolean cancelable = true;
        
        // TextView引用
        private TextView tvTitle;
        /**
         * These references are overwritten on every show(), so they point at the most recently
         * shown dialog only.
         */
        private TextView tvMessage;
        private TextView btnLeft;
        private TextView btnRight;
        private View dividerVertical;

        // 右侧按钮字体样式
        private int rightTypefaceResId = 0;  // 右侧按钮字体样式ID
        // 左侧按钮字体样式
        private int leftTypefaceResId = 0;   // 左侧按钮字体样式ID

        // 单按钮模式
        private boolean isSingleButtonMode = false;
        /**
         * Applied to the right button in single-button mode, taking precedence over rightText and
         * rightColor; null and 0 keep those values.
         */
        private String singleButtonText;
        private int singleButtonColor = 0;

        public Builder(Context context) {
            this.context = context;
        }

        public Builder setTitle(String title) {
            this.title = title;
            return this;
        }

        public Builder setMessage(String message) {
            this.message = message;
            return this;
        }

        public Builder setLeftText(String text) {
            this.leftText = text;
            return this;
        }

        public Builder setLeftColor(int colorResId) {
            this.leftColor = colorResId;
            return this;
        }

        public Builder setRightText(String text) {
            this.rightText = text;
            return this;
        }

        public Builder setRightColor(int colorResId) {
            this.rightColor = colorResId;
            return this;
        }

        public Builder setRightTypeface(int fontResId) {
            this.rightTypefaceResId = fontResId;
            return this;
        }

        public Builder setLeftTypeface(int fontResId) {
            this.leftTypefaceResId = fontResId;
            return this;
        }

        /**
         * 设置单按钮模式
         * @param confirmText 确认按钮文字
         * @param confirmColorResId 确认按钮颜色资源ID
         */
        public Builder singleButtonMode(String confirmText, int confirmColorResId) {
            // Once set, the mode stays on for every later show(); no setter turns it off.
            this.isSingleButtonMode = true;
            this.singleButtonText = confirmText;
            this.singleButtonColor = confirmColorResId;
            return this;
        }

        public Builder setListener(OnClickListener listener) {
            this.listener = listener;
            return this;
        }

        public Builder setCancelable(boolean cancelable) {
            this.cancelable = cancelable;
            return this;
        }

        /**
         * Each call builds a fresh Dialog from the same settings, so one Builder can show several
         * dialogs.
         */
        public Dialog show() {
            Dialog dialog = new Dialog(context);
            dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            dialog.setContentView(R.layout.dialog_two_button);
            dialog.setCancelable(cancelable);
            dialog.setCanceledOnTouchOutside(cancelable);

            // 设置窗口属性
            Window window = dialog.getWindow();
            if (window != null) {
                window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));

                // 设置布局参数
                WindowManager.LayoutParams lp = window.getAttributes();
                lp.width = WindowManager.LayoutParams.MATCH_PARENT;
                lp.gravity = Gravity.CENTER;
                window.setAttributes(lp);
            }

            // 初始化视图
            tvTitle = dialog.findViewById(R.id.tv_title);
            // Title, message and both buttons must exist in dialog_two_button, as they are used
            // without null checks; the divider is optional.
            tvMessage = dialog.findViewById(R.id.tv_message);
            btnLeft = dialog.findViewById(R.id.btn_left);
            btnRight = dialog.findViewById(R.id.btn_right);
            dividerVertical = dialog.findViewById(R.id.divider_vertical);

            // 设置内容
            if (title != null) {
                tvTitle.setText(title);
            }
            if (message != null) {
                tvMessage.setText(message);
            }

            // 设置左按钮
            if (leftText != null) {
                btnLeft.setText(leftText);
            }
            // A value of 0 skips the call; any other ID is passed to ContextCompat.getColor
            // without a catch.
            if (leftColor != 0) {
                btnLeft.setTextColor(ContextCompat.getColor(context, leftColor));
            }

            // 设置右按钮
            if (rightText != null) {
                btnRight.setText(rightText);
            }
            if (rightColor != 0) {
                btnRight.setTextColor(ContextCompat.getColor(context, rightColor));
            }

            // 设置右侧按钮字体样式
            if (rightTypefaceResId != 0) {
                Typeface typeface = ResourcesCompat.getFont(context, rightTypefaceResId);
                btnRight.setTypeface(typeface);
            }

            // 设置左侧按钮字体样式
            if (leftTypefaceResId != 0) {
                Typeface typeface = ResourcesCompat.getFont(context, leftTypefaceResId);
                btnLeft.setTypeface(typeface);
            }

            // 单按钮模式处理
            if (isSingleButtonMode) {
                // 隐藏左按钮
                btnLeft.setVisibility(View.GONE);
                // 隐藏分割线
                if (dividerVertical != null) {
                    dividerVertical.setVisibility(View.GONE);
                }
                // 设置右按钮（确认按钮）
                if (singleButtonText != null) {
                    // Runs after the normal right-button setup. E.g. setRightText("OK") with
                    // singleButtonMode("Got it", 0) shows "Got it", while singleButtonMode(null,
                    // 0) keeps "OK".
                    btnRight.setText(singleButtonText);
                }
                if (singleButtonColor != 0) {
                    try {
                        // ContextCompat.getColor throws for an unknown ID; the catch leaves
                        // whatever color was set earlier.
                        btnRight.setTextColor(ContextCompat.getColor(context, singleButtonColor));
                    } catch (Exception e) {
                        // 如果颜色加载失败，使用默认颜色
                    }
                }
            }

            // 设置按钮点击事件
            btnLeft.setOnClickListener(v -> handleLeftClick(dialog, v));
            btnRight.setOnClickListener(v -> handleRightClick(dialog, v));

            dialog.show();
            return dialog;
        }

        /**
         * Reachable only in two-button mode, since single-button mode hides the left button.
         */
        private void handleLeftClick(Dialog dialog, View view) {
            if (listener != null) {
                listener.onLeftClick(dialog);
            }
            dialog.dismiss();
        }

        /**
         * The listener and isSingleButtonMode are read from the Builder at click time. A later
         * setListener or singleButtonMode call therefore changes what clicking does on dialogs
         * already shown, though not which buttons they display.
         */
        private void handleRightClick(Dialog dialog, View view) {
            if (listener != null) {
                if (isSingleButtonMode) {
                    // 单按钮模式：点击只关闭弹框，不触发回调
                    dialog.dismiss();
                } else {
                    // 两个按钮模式：点击触发回调并关闭弹框
                    listener.onRightClick(dialog);
                    dialog.dismiss();
                }
            } else {
                // 如果没有listener，直接关闭弹框
                dialog.dismiss();
            }
        }
    }
}
