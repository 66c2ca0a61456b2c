/*
 * Static information sheet for the fitness assessment layout, at the base class's default height.
 * The close image is the only view given a listener here. Its click goes through
 * FragmentClickListener with code 16 to handleClick, which dismisses the sheet.
 */
package com.calveza.wearsense.app.ui.fragment;

import android.view.View;

import com.calveza.wearsense.app.AppResources;
import com.calveza.wearsense.app.databinding.FragmentUnderstandFitnessAssessmentBinding;

public class UnderstandAssessmentBottomSheetFragment extends BaseBottomSheetFragment {

    private FragmentUnderstandFitnessAssessmentBinding binding;

    @Override
    public int getContentLayoutId() {
        return AppResources.layout.fragment_understand_fitness_assessment;
    }


    @Override
    public void initContentView(View contentView) {
        binding = FragmentUnderstandFitnessAssessmentBinding.bind(contentView);

        // 点击关闭按钮，收起当前 BottomSheet
        binding.imageClose.setOnClickListener(new FragmentClickListener(this, 16));
    }

    static void handleClick(UnderstandAssessmentBottomSheetFragment fragment, View v) {
        fragment.dismiss();
    }
}
