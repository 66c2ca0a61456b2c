package com.calveza.wearsense.app.ui.fragment;

import android.view.View;

import com.calveza.wearsense.app.AppResources;
import com.calveza.wearsense.app.databinding.FragmentUnderstandSleepScoreBinding;

/**
 * Informational sheet for the sleep stages. Only close is wired, and the base class decides the
 * height.
 */
public class UnderstandSleepStagesBottomSheetFragment extends BaseBottomSheetFragment {

    private FragmentUnderstandSleepScoreBinding binding;

    @Override
    public int getContentLayoutId() {
        return AppResources.layout.fragment_understand_sleep_stages;
    }

    @Override
    public void initContentView(View contentView) {
        binding = FragmentUnderstandSleepScoreBinding.bind(contentView);

        // 点击关闭按钮，收起 BottomSheet
        binding.imageClose.setOnClickListener(v -> dismiss());
    }
}
