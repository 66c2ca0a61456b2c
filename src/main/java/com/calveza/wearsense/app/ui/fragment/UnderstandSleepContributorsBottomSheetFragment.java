/*
 * Static information sheet for the sleep contributors layout, at the base class's default height.
 * The close image is the only view given a listener here. FragmentClickListener routes its click
 * with code 18 to handleClick, which dismisses the sheet.
 */
package com.calveza.wearsense.app.ui.fragment;

import android.view.View;

import com.calveza.wearsense.app.AppResources;
import com.calveza.wearsense.app.databinding.FragmentUnderstandSleepContributorsBinding;

public class UnderstandSleepContributorsBottomSheetFragment extends BaseBottomSheetFragment {

    private FragmentUnderstandSleepContributorsBinding binding;

    @Override
    public int getContentLayoutId() {
        return AppResources.layout.fragment_understand_sleep_contributors;
    }

    @Override
    public void initContentView(View contentView) {
        binding = FragmentUnderstandSleepContributorsBinding.bind(contentView);

        // 点击关闭按钮，收起 BottomSheet
        binding.imageClose.setOnClickListener(new FragmentClickListener(this, 18));
    }

    static void handleClick(UnderstandSleepContributorsBottomSheetFragment fragment, View view) {
        fragment.dismiss();
    }
}
