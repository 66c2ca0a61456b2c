/*
 * Static information sheet for the sleep score layout, sized to three quarters of the screen
 * height, so a 2400 px screen gives 1800. The close image is the only view given a listener here.
 * FragmentClickListener routes its click with code 19 to handleClick, which dismisses the sheet.
 */
package com.calveza.wearsense.app.ui.fragment;

import android.view.View;

import com.blankj.utilcode.util.ScreenUtils;
import com.calveza.wearsense.app.AppResources;
import com.calveza.wearsense.app.databinding.FragmentUnderstandSleepScoreBinding;

public class UnderstandSleepScoreBottomSheetFragment extends BaseBottomSheetFragment {

    private FragmentUnderstandSleepScoreBinding binding;

    @Override
    public int getContentLayoutId() {
        return AppResources.layout.fragment_understand_sleep_score;
    }

    @Override
    public int getDialogHeight() {
        return ScreenUtils.getScreenHeight() * 3 / 4;
    }

    @Override
    public void initContentView(View contentView) {
        binding = FragmentUnderstandSleepScoreBinding.bind(contentView);

        // 点击关闭按钮，收起 BottomSheet
        binding.imageClose.setOnClickListener(new FragmentClickListener(this, 19));
    }

    static void handleClick(UnderstandSleepScoreBottomSheetFragment fragment, View view) {
        fragment.dismiss();
    }
}
