/*
 * Bottom sheet with a time picker that opens on the current hour and minute. On confirm it reports
 * the chosen time as a zero-padded hour:minute string to an optional listener, then closes. The
 * picker is switched to time mode before it receives its bounds and initial value as
 * dash-separated strings. The confirm button reaches handleClick through FragmentClickListener.
 */
package com.calveza.wearsense.app.ui.fragment;

import picker.PickerMode;

import android.view.View;

import com.blankj.utilcode.util.ScreenUtils;
import com.calveza.wearsense.app.AppResources;
import com.calveza.wearsense.app.databinding.FragmentTimeBottomSheetBinding;

import java.util.Calendar;
import java.util.Locale;

public class TimeBottomSheetFragment extends BaseBottomSheetFragment {

    private FragmentTimeBottomSheetBinding binding;
    private OnTimeSelectedListener listener;

    @Override
    public int getContentLayoutId() {
        return AppResources.layout.fragment_time_bottom_sheet;
    }

    @Override
    public int getDialogHeight() {
        return ScreenUtils.getScreenHeight() / 2;
    }

    @Override
    public void initContentView(View contentView) {
        binding = FragmentTimeBottomSheetBinding.bind(contentView);

        binding.timePickerView.setPickerMode(PickerMode.TIME);

        Calendar calendar = Calendar.getInstance();
        int hour = calendar.get(Calendar.HOUR_OF_DAY);
        int minute = calendar.get(Calendar.MINUTE);
        // For 9:05 this builds "09-05". The picker gets the dash form here, while the callback
        // later uses a colon.
        String currentTime = String.format(Locale.getDefault(), "%02d-%02d", hour, minute);
        binding.timePickerView.setDate("00-00-00", currentTime, currentTime);

        binding.btnConfirm.setOnClickListener(new FragmentClickListener(this, 14));
    }

    static void handleClick(TimeBottomSheetFragment fragment, View v) {
        fragment.onConfirmClick(v);
    }

    private void onConfirmClick(View v) {
        int[] result = binding.timePickerView.getResult();
        // The first two result entries are taken as hour and minute, so 7 and 3 become "07:03".
        // The digits are formatted for the default locale.
        String timeString = String.format(Locale.getDefault(), "%02d:%02d", result[0], result[1]);
        // 回调选中的时间
        if (listener != null) {
            listener.onTimeSelected(timeString);
        }
        dismiss(); // 关闭 BottomSheet
    }

    // 回调接口，用于 Activity 或 Fragment 监听时间选择
    public interface OnTimeSelectedListener {
        void onTimeSelected(String time);
    }

    public void setOnTimeSelectedListener(OnTimeSelectedListener listener) {
        this.listener = listener;
    }
}
