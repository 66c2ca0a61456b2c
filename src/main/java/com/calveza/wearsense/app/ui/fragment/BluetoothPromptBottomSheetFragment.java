/*
 * Bottom sheet that tells the user about Bluetooth: the close icon and the "Got it" text dismiss
 * it, while the settings button opens the system Bluetooth settings screen and then dismisses.
 * Each button gets its own BluetoothPromptClickListener, told apart only by the index passed in.
 */
package com.calveza.wearsense.app.ui.fragment;

import android.content.Intent;
import android.provider.Settings;
import android.view.View;

import com.calveza.wearsense.app.R;
import com.calveza.wearsense.app.databinding.FragmentBluetoothPromptBinding;

public class BluetoothPromptBottomSheetFragment extends BaseBottomSheetFragment {
    
    private FragmentBluetoothPromptBinding binding;
    
    // Entry points of BluetoothPromptClickListener.
    static void handleCloseClick(BluetoothPromptBottomSheetFragment f, View v) { f.closePrompt(v); }
    static void handleGotItClick(BluetoothPromptBottomSheetFragment f, View v) { f.dismissPrompt(v); }
    static void handleGoToSettingsClick(BluetoothPromptBottomSheetFragment f, View v) { f.openBluetoothSettings(v); }

    @Override
    public int getContentLayoutId() {
        return R.layout.fragment_bluetooth_prompt;
    }

    @Override
    public void initContentView(View contentView) {
        // 使用 ViewBinding
        binding = FragmentBluetoothPromptBinding.bind(contentView);
        
        // 设置点击事件
        binding.imageClose.setOnClickListener(new BluetoothPromptClickListener(this, 0));
        
        // Got it 按钮
        binding.tvGotIt.setOnClickListener(new BluetoothPromptClickListener(this, 1));
        
        // Go to setting 按钮
        binding.btnGoToSetting.setOnClickListener(new BluetoothPromptClickListener(this, 2));
    }
    
    private void closePrompt(View view) {
        dismiss();
    }
    
    private void dismissPrompt(View view) {
        dismiss();
    }
    
    private void openBluetoothSettings(View view) {
        // 跳转到系统蓝牙设置
        Intent intent = new Intent(Settings.ACTION_BLUETOOTH_SETTINGS);
        // startActivity needs the fragment attached to an activity; dismiss follows so the prompt
        // is already gone when the user returns from settings.
        startActivity(intent);
        dismiss();
    }
}
