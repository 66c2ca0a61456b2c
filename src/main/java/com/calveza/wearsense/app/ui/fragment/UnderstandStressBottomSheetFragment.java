/*
 * Information sheet that inflates and binds the same fitness assessment layout as
 * UnderstandAssessmentBottomSheetFragment, at the default height. It differs only in routing its
 * close image through FragmentClickListener with code 21 to its own handleClick, which dismisses
 * the sheet.
 */
package com.calveza.wearsense.app.ui.fragment;

import android.view.View;

import com.calveza.wearsense.app.AppResources;
import com.calveza.wearsense.app.databinding.FragmentUnderstandFitnessAssessmentBinding;

public class UnderstandStressBottomSheetFragment extends BaseBottomSheetFragment {

    private FragmentUnderstandFitnessAssessmentBinding binding;

    @Override
    public int getContentLayoutId() {
        return AppResources.layout.fragment_understand_fitness_assessment;
    }

    @Override
    public void initContentView(View contentView) {
        binding = FragmentUnderstandFitnessAssessmentBinding.bind(contentView);

        // 点击关闭按钮，收起当前 BottomSheet
        binding.imageClose.setOnClickListener(new FragmentClickListener(this, 21));
    }

    static void handleClick(UnderstandStressBottomSheetFragment fragment, View v) {
        fragment.dismiss();
    }
}
