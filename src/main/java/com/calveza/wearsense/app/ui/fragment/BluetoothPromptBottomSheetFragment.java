package com.calveza.wearsense.app.ui.fragment;

import android.content.Intent;
import android.provider.Settings;
import android.view.View;

import com.calveza.wearsense.app.R;
import com.calveza.wearsense.app.databinding.FragmentBluetoothPromptBinding;

/**
 * Close and "Got it" both only dismiss; the settings button opens system Bluetooth settings first.
 */
public class BluetoothPromptBottomSheetFragment extends BaseBottomSheetFragment {
    
    private FragmentBluetoothPromptBinding binding;
    
    @Override
    public int getContentLayoutId() {
        return R.layout.fragment_bluetooth_prompt;
    }

    @Override
    public void initContentView(View contentView) {
        // 使用 ViewBinding
        binding = FragmentBluetoothPromptBinding.bind(contentView);
        
        // 设置点击事件
        binding.imageClose.setOnClickListener(this::closePrompt);
        
        // Got it 按钮
        binding.tvGotIt.setOnClickListener(this::dismissPrompt);
        
        // Go to setting 按钮
        binding.btnGoToSetting.setOnClickListener(this::openBluetoothSettings);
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
        // Dismissal happens only after startActivity returns. If no activity handles the intent,
        // it throws before dismiss.
        startActivity(intent);
        dismiss();
    }
}
