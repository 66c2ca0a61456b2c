/*
 * Builds and shows a dialog in one call. The Builder collects an optional ring name. show inflates
 * DialogShowVibratingBinding, adds a centred TextView that it creates itself, and returns the
 * shown Dialog so the caller can keep it and dismiss it later.
 */
package com.calveza.wearsense.app.ui.dialog;

import androidx.core.content.ContextCompat;

import android.app.Dialog;
import android.content.Context;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.widget.TextView;

import com.calveza.wearsense.app.R;
import com.calveza.wearsense.app.databinding.DialogShowVibratingBinding;

/**
 * Shown while the ring tries a vibration: the ring's name over "Vibrating". The caller dismisses
 * it when the ring answers.
 */
public class ShowVibratingDialog {

    public static class Builder {
        private final Context context;
        private String deviceName;

        public Builder(Context context) {
            this.context = context;
        }

        public Builder setDeviceName(String deviceName) {
            this.deviceName = deviceName;
            return this;
        }

        public Dialog show() {
            Dialog dialog = new Dialog(context, R.style.CustomDialog);
            DialogShowVibratingBinding binding = DialogShowVibratingBinding.inflate(LayoutInflater.from(context));
            // The layout holds only its root; the text goes in here.
            TextView text = new TextView(context);
            // 24 dp of padding on every side, for example 72 px at density 3.0.
            int padding = (int) (24 * context.getResources().getDisplayMetrics().density);
            text.setPadding(padding, padding, padding, padding);
            text.setGravity(Gravity.CENTER);
            text.setTextColor(ContextCompat.getColor(context, R.color.black));
            String vibrating = context.getString(R.string.Vibrating);
            // A null or empty name leaves only the vibrating string. Otherwise the name sits on
            // its own line above it.
            text.setText(deviceName == null || deviceName.isEmpty() ? vibrating : deviceName + "\n" + vibrating);
            binding.dialogRoot.addView(text);
            dialog.setContentView(binding.getRoot());
            // Outside taps don't close it. Back still can, because cancelable keeps the Dialog
            // default of true.
            dialog.setCanceledOnTouchOutside(false);
            dialog.show();
            return dialog;
        }
    }
}
