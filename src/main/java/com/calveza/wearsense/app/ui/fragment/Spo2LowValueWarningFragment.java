/*
 * Bottom sheet that lets the user pick a percentage from 75 to 90 and saves it to shared
 * preferences under "selected_percentage". The layout id travels in the fragment arguments, and
 * the sheet is half the screen tall. initContentView loads the saved value (default 85) into the
 * picker and tracks scrolling in a shared AtomicInteger, which it passes to the confirm button's
 * listener. handleConfirmClick writes that value back and dismisses.
 */
package com.calveza.wearsense.app.ui.fragment;

import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.NumberPicker;

import com.blankj.utilcode.util.ScreenUtils;
import com.brinobex.product.util.MultiClickListener;
import com.calveza.wearsense.app.R;
import com.calveza.wearsense.app.utils.SharedPreferencesUtil;

import java.util.concurrent.atomic.AtomicInteger;

public class Spo2LowValueWarningFragment  extends BaseBottomSheetFragment {
    private int selectedBpm = -1;
    private int[] bpmValues = new int[]{100, 110, 120, 130, 140, 150}; // 可自定义值


    /** 布局文件ID, kept in the arguments so that a sheet the system recreates inflates the same layout */
    private static final String ARG_LAYOUT_RES_ID = "layout_res_id";

    /** The system recreates the sheet through this constructor, after a rotation or a process restore. */
    public Spo2LowValueWarningFragment() {
    }

    /**
     * 构造函数
     * @param layoutResId 布局文件ID
     */
    public Spo2LowValueWarningFragment(int layoutResId) {
        Bundle args = new Bundle();
        args.putInt(ARG_LAYOUT_RES_ID, layoutResId);
        setArguments(args);
    }

    @Override
    public int getContentLayoutId() {
        // requireArguments throws IllegalStateException when no arguments were set, so an instance
        // built with the no-argument constructor needs arguments before its view is created.
        return requireArguments().getInt(ARG_LAYOUT_RES_ID);
    }

    @Override
    public int getDialogHeight() {
        // For example, a 2400 px tall screen gives a 1200 px sheet.
        return ScreenUtils.getScreenHeight() / 2;
    }

    @Override
    public void initContentView(View view) {
        NumberPicker numberPicker = view.findViewById(R.id.np_percentage);

        // 设置范围为 75 ~ 90
        numberPicker.setWrapSelectorWheel(false); // 禁止无限循环
        numberPicker.setMinValue(75);
        numberPicker.setMaxValue(90);

        // 生成显示文本并加上 % 符号
        String[] displayValues = new String[90 - 75 + 1];
        // Label index i matches picker value 75 + i, so the 16 labels line up with the range;
        // index 10 shows "85 %".
        for (int i = 0; i < displayValues.length; i++) {
            displayValues[i] = (75 + i) + " %";
        }
        numberPicker.setDisplayedValues(displayValues);

        // 保存当前选中的百分比，供监听器中修改
        AtomicInteger selectedPercentage = new AtomicInteger(
                SharedPreferencesUtil.getInt(view.getContext(), "selected_percentage", 85)
        );

        // 设置默认值
        numberPicker.setValue(selectedPercentage.get());

        // 滚动监听
        numberPicker.setOnValueChangedListener((picker, oldVal, newVal) -> {
            // The lambda cannot reassign a captured local, so the mutable holder carries the
            // selection to the confirm listener.
            selectedPercentage.set(newVal);
        });

        // 确认按钮点击事件
        Button btnConfirm = view.findViewById(R.id.btn_confirm);
        btnConfirm.setOnClickListener(new MultiClickListener(this, view, 4, selectedPercentage));
    }

    public static void handleConfirmClick(Spo2LowValueWarningFragment fragment, View view, AtomicInteger selectedPercentage, View v) {
        // This is the key read in initContentView, so the next time the sheet opens it starts at
        // this value.
        SharedPreferencesUtil.putInt(view.getContext(), "selected_percentage", selectedPercentage.get());
        fragment.dismiss();
    }

}
