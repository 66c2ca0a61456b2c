/*
 * Static information sheet for the sleep stages layout, at the base class's default height. The
 * close image is the only view given a listener here. FragmentClickListener routes its click with
 * code 20 to handleClick, which dismisses the sheet.
 */
package com.calveza.wearsense.app.ui.fragment;

import android.view.View;

import com.calveza.wearsense.app.AppResources;
import com.calveza.wearsense.app.databinding.FragmentUnderstandSleepStagesBinding;

public class UnderstandSleepStagesBottomSheetFragment extends BaseBottomSheetFragment {

    private FragmentUnderstandSleepStagesBinding binding;

    @Override
    public int getContentLayoutId() {
        return AppResources.layout.fragment_understand_sleep_stages;
    }

    @Override
    public void initContentView(View contentView) {
        binding = FragmentUnderstandSleepStagesBinding.bind(contentView);

        // 点击关闭按钮，收起 BottomSheet
        binding.imageClose.setOnClickListener(new FragmentClickListener(this, 20));
    }

    static void handleClick(UnderstandSleepStagesBottomSheetFragment fragment, View view) {
        fragment.dismiss();
    }
}
