/*
 * Minimal bottom sheet over the same fragment_record_mood layout that wires only the close icon,
 * which dismisses it; it records and reports nothing.
 */
package com.calveza.wearsense.app.ui.fragment;

import android.view.View;

import com.calveza.wearsense.app.R;
import com.calveza.wearsense.app.databinding.FragmentRecordMoodBinding;

public class RecordMoodFragment extends BaseBottomSheetFragment {

    private FragmentRecordMoodBinding binding;

    @Override
    public int getContentLayoutId() {
        return R.layout.fragment_record_mood;
    }

    @Override
    public void initContentView(View contentView) {
        binding = FragmentRecordMoodBinding.bind(contentView);
        binding.imageClose.setOnClickListener(new FragmentClickListener(this, 10));
    }

    /**
     * Static package-private bridge to the private close handler; the close icon's
     * FragmentClickListener is built with code 10.
     */
    static void handleClick(RecordMoodFragment fragment, View v) {
        fragment.onCloseClick(v);
    }

    private void onCloseClick(View v) {
        dismiss();
    }
}
