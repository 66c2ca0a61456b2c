/*
 * Bottom sheet where the user ticks which weekdays repeat, kept as a seven-element boolean array.
 * A caller may seed the array with setSelectedDays before the view is built. initContentView
 * copies the array into seven check boxes and keeps it in step on every toggle. Confirm re-reads
 * the boxes, hands the array to the listener and dismisses.
 */
package com.calveza.wearsense.app.ui.fragment;

import android.view.View;
import android.widget.CheckBox;
import android.widget.CompoundButton;

import com.blankj.utilcode.util.ScreenUtils;
import com.calveza.wearsense.app.R;
import com.calveza.wearsense.app.databinding.FragmentRepeatBottomSheetBinding;

/**
 * "重复"底部弹窗
 * 周一至周日多选 + 确认
 */
public class RepeatBottomSheetFragment extends BaseBottomSheetFragment {

    private FragmentRepeatBottomSheetBinding binding;
    private OnConfirmListener confirmListener;
    /**
     * Index 0 is Monday through index 6 Sunday, matching the checkBoxes order, and every day is
     * false until seeded. The listener receives this array itself, not a copy.
     */
    private boolean[] selectedDays = new boolean[7]; // 周一~周日

    public interface OnConfirmListener {
        void onConfirm(boolean[] selectedDays);
    }

    public void setOnConfirmListener(OnConfirmListener listener) {
        this.confirmListener = listener;
    }

    @Override
    public int getContentLayoutId() {
        return R.layout.fragment_repeat_bottom_sheet;
    }

    @Override
    public int getDialogHeight() {
        // 设置为屏幕高度的75%
        return ScreenUtils.getScreenHeight() * 3 / 4;
    }

    @Override
    public void initContentView(View contentView) {
        binding = FragmentRepeatBottomSheetBinding.bind(contentView);

        // 初始化复选框
        CheckBox cbMonday = binding.relMonday.findViewById(R.id.cb_monday);
        CheckBox cbTuesday = binding.relTuesday.findViewById(R.id.cb_tuesday);
        CheckBox cbWednesday = binding.relWednesday.findViewById(R.id.cb_wednesday);
        CheckBox cbThursday = binding.relThursday.findViewById(R.id.cb_thursday);
        CheckBox cbFriday = binding.relFriday.findViewById(R.id.cb_friday);
        CheckBox cbSaturday = binding.relSaturday.findViewById(R.id.cb_saturday);
        CheckBox cbSunday = binding.relSunday.findViewById(R.id.cb_sunday);

        CheckBox[] checkBoxes = { cbMonday, cbTuesday, cbWednesday, cbThursday, cbFriday, cbSaturday, cbSunday };

        // 初始化选中状态
        for (int i = 0; i < 7; i++) {
            checkBoxes[i].setChecked(selectedDays[i]);
        }

        // 添加变化监听器
        CompoundButton.OnCheckedChangeListener listener = (buttonView, isChecked) -> {
            updateSelectedDays(checkBoxes);
        };

        for (CheckBox checkBox : checkBoxes) {
            checkBox.setOnCheckedChangeListener(listener);
        }

        // 设置确认按钮点击事件
        binding.btnConfirm.setOnClickListener(new FragmentClickListener2(this, checkBoxes, 4));
    }

    static void handleConfirmClick(RepeatBottomSheetFragment fragment, CheckBox[] checkBoxes, View v) {
        fragment.onConfirmClick(checkBoxes, v);
    }

    private void onConfirmClick(CheckBox[] checkBoxes, View v) {
        // Reads the boxes again so the array matches the screen at the moment of confirming.
        updateSelectedDays(checkBoxes);
        if (confirmListener != null) {
            confirmListener.onConfirm(selectedDays);
        }
        dismiss();
    }

    private void updateSelectedDays(CheckBox[] checkBoxes) {
        for (int i = 0; i < checkBoxes.length; i++) {
            selectedDays[i] = checkBoxes[i].isChecked();
        }
    }

    /**
     * 设置已选中的天
     */
    public void setSelectedDays(boolean[] days) {
        // Null or any length other than 7 is ignored, and the old selection stays; a valid array
        // is cloned, so later edits by the caller do not reach this sheet.
        if (days != null && days.length == 7) {
            this.selectedDays = days.clone();
        }
    }
}
