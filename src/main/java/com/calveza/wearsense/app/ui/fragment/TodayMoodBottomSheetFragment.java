/*
 * Bottom sheet for the today-mood layout at the base class's height. Its close image is the only
 * view given a listener here; clicks reach handleClick through FragmentClickListener and dismiss
 * the sheet.
 */
package com.calveza.wearsense.app.ui.fragment;

import android.view.View;

import com.calveza.wearsense.app.AppResources;
import com.calveza.wearsense.app.databinding.FragmentTodayMoodBinding;

public class TodayMoodBottomSheetFragment extends BaseBottomSheetFragment {

    private FragmentTodayMoodBinding binding;

    @Override
    public int getContentLayoutId() {
        return AppResources.layout.fragment_today_mood;
    }

    @Override
    public void initContentView(View contentView) {
        binding = FragmentTodayMoodBinding.bind(contentView);

        // 关闭按钮
        binding.imageClose.setOnClickListener(new FragmentClickListener(this, 15));
    }

    static void handleClick(TodayMoodBottomSheetFragment fragment, View v) {
        fragment.dismiss();
    }
}
