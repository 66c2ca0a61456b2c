/*
 * Shows a bottom sheet where the user picks one of four moods, each mapped to a numeric level (11,
 * 7, 4, 2), or picks none, and reports that choice to a registered listener. initContentView binds
 * the views, wires the click listeners and highlights the default level. Tapping a mood icon
 * stores its level in selectedEmotionLevel and repaints the highlight. The record button reads
 * that stored level, turns it into a description through EmotionLevelHelper, notifies the listener
 * and dismisses the sheet. The none and close actions also dismiss the sheet, and only none
 * notifies the listener.
 */
package com.calveza.wearsense.app.ui.fragment;

import android.view.View;

import androidx.core.content.ContextCompat;
import androidx.core.content.res.ResourcesCompat;

import com.blankj.utilcode.util.ScreenUtils;
import com.calveza.wearsense.app.AppResources;
import com.calveza.wearsense.app.databinding.FragmentMoodRightNowBinding;
import com.calveza.wearsense.app.utils.EmotionLevelHelper;

public class ChooseMoodFragment extends BaseBottomSheetFragment {

    private FragmentMoodRightNowBinding binding;
    /**
     * Starts at 11 so the excited option is highlighted when the sheet opens; the record button
     * reports whatever level this holds when it is pressed, and 0 stands for none.
     */
    private int selectedEmotionLevel = 11;
    private OnMoodSelectedListener moodSelectedListener;
    /**
     * Read only once, in initContentView, so setCurrentTime has to be called before the content
     * view is built for the time to appear; a null or empty value leaves the layout's own text
     * unchanged.
     */
    private String currentTime = "";

    /**
     * Callbacks fire only from the none and record handlers, each just before the sheet dismisses;
     * onSelectionNone covers both the none option and a record press while level 0 is selected.
     */
    public interface OnMoodSelectedListener {
        void onMoodSelected(int emotionLevel, String emotionDescription);
        void onSelectionNone();
    }

    @Override
    public int getContentLayoutId() {
        return AppResources.layout.fragment_mood_right_now;
    }

    @Override
    public void initContentView(View contentView) {
        binding = FragmentMoodRightNowBinding.bind(contentView);

        binding.imageClose.setOnClickListener(new MoodChoiceClickListener(this, 2));

        setupEmotionSelection();

        setupRecordButton();

        // Runs after the listeners are wired so the default level's icon, color and bold font are
        // already shown before any tap.
        updateEmotionSelection(selectedEmotionLevel);

        if (binding.textCurrentTime != null && currentTime != null && !currentTime.isEmpty()) {
            binding.textCurrentTime.setText(currentTime);
        }
    }

    public void setCurrentTime(String time) {
        this.currentTime = time;
    }

    private void setupEmotionSelection() {
        // One listener is shared by the four icons: the tapped view's id is mapped to a level,
        // which both stores the choice and repaints the highlight.
        View.OnClickListener emotionClickListener = view -> {
            int emotionLevel = getEmotionLevelByViewId(view.getId());
            updateEmotionSelection(emotionLevel);
        };

        binding.imageExcited.setOnClickListener(emotionClickListener);
        binding.imageCalm.setOnClickListener(emotionClickListener);
        binding.imageNervous.setOnClickListener(emotionClickListener);
        binding.imageSad.setOnClickListener(emotionClickListener);
        binding.textNone.setOnClickListener(new MoodChoiceClickListener(this, 0));
    }

    /**
     * Maps ids to levels: excited 11, calm 7, nervous 4, sad 2, none 0; any other id falls back to
     * 11, the same level as the default selection.
     */
    private int getEmotionLevelByViewId(int viewId) {
        if (viewId == AppResources.id.image_excited) {
            return 11;
        } else if (viewId == AppResources.id.image_calm) {
            return 7;
        } else if (viewId == AppResources.id.image_nervous) {
            return 4;
        } else if (viewId == AppResources.id.image_sad) {
            return 2;
        } else if (viewId == AppResources.id.text_none) {
            return 0;
        } else {
            return 11;
        }
    }

    /**
     * Clears every option first and then highlights only the one whose level matches, so at most
     * one option looks selected; a level of 0 or any value other than 11, 7, 4 or 2 leaves all
     * four unselected.
     */
    private void updateEmotionSelection(int emotionLevel) {
        selectedEmotionLevel = emotionLevel;

        resetAllSelection();

        if (emotionLevel == 11) {
            binding.imageExcited.setImageResource(AppResources.drawable.image_excited_choose);
            binding.tvExcited.setTextColor(getResources().getColor(AppResources.color.text_main));
            binding.tvExcited.setTypeface(ResourcesCompat.getFont(requireContext(), AppResources.font.roboto_bold));
        } else if (emotionLevel == 7) {
            binding.imageCalm.setImageResource(AppResources.drawable.image_calm_choose);
            binding.tvCalm.setTextColor(getResources().getColor(AppResources.color.text_main));
            binding.tvCalm.setTypeface(ResourcesCompat.getFont(requireContext(), AppResources.font.roboto_bold));
        } else if (emotionLevel == 4) {
            binding.imageNervous.setImageResource(AppResources.drawable.image_nervous_choose);
            binding.tvNervous.setTextColor(getResources().getColor(AppResources.color.text_main));
            binding.tvNervous.setTypeface(ResourcesCompat.getFont(requireContext(), AppResources.font.roboto_bold));
        } else if (emotionLevel == 2) {
            binding.imageSad.setImageResource(AppResources.drawable.image_sad_choose);
            binding.tvSad.setTextColor(getResources().getColor(AppResources.color.text_main));
            binding.tvSad.setTypeface(ResourcesCompat.getFont(requireContext(), AppResources.font.roboto_bold));
        }
    }

    /**
     * Puts every icon back to its unselected drawable and every label back to the secondary color
     * and regular font, undoing any earlier highlight.
     */
    private void resetAllSelection() {
        binding.imageExcited.setImageResource(AppResources.drawable.image_excited_no_choose);
        binding.imageCalm.setImageResource(AppResources.drawable.image_calm_no_choose);
        binding.imageNervous.setImageResource(AppResources.drawable.image_nervous_no_choose);
        binding.imageSad.setImageResource(AppResources.drawable.image_sad_no_choose);

        binding.tvExcited.setTextColor(ContextCompat.getColor(requireContext(), AppResources.color.text_secondary));
        binding.tvCalm.setTextColor(ContextCompat.getColor(requireContext(), AppResources.color.text_secondary));
        binding.tvNervous.setTextColor(ContextCompat.getColor(requireContext(), AppResources.color.text_secondary));
        binding.tvSad.setTextColor(ContextCompat.getColor(requireContext(), AppResources.color.text_secondary));

        binding.tvExcited.setTypeface(ResourcesCompat.getFont(requireContext(), AppResources.font.roboto_regular));
        binding.tvCalm.setTypeface(ResourcesCompat.getFont(requireContext(), AppResources.font.roboto_regular));
        binding.tvNervous.setTypeface(ResourcesCompat.getFont(requireContext(), AppResources.font.roboto_regular));
        binding.tvSad.setTypeface(ResourcesCompat.getFont(requireContext(), AppResources.font.roboto_regular));
    }

    private void setupRecordButton() {
        binding.btnRecordCurrentMood.setOnClickListener(new MoodChoiceClickListener(this, 1));
    }

    public void setOnMoodSelectedListener(OnMoodSelectedListener listener) {
        this.moodSelectedListener = listener;
    }

    /**
     * Static entry points that forward a click to the given fragment's private handler, so code
     * outside the instance can reach the handlers.
     */
    static void onNoneClicked(ChooseMoodFragment fragment, View view) {
        fragment.handleNoneClick(view);
    }

    static void onRecordClicked(ChooseMoodFragment fragment, View view) {
        fragment.handleRecordClick(view);
    }

    static void onCloseClicked(ChooseMoodFragment fragment, View view) {
        fragment.handleCloseClick(view);
    }

    private void handleCloseClick(View view) {
        dismiss();
    }

    private void handleNoneClick(View view) {
        if (moodSelectedListener != null) {
            moodSelectedListener.onSelectionNone();
        }
        dismiss();
    }

    private void handleRecordClick(View view) {
        // Level 0 means "none" was chosen
        if (selectedEmotionLevel == 0) {
            if (moodSelectedListener != null) {
                moodSelectedListener.onSelectionNone();
            }
            dismiss();
            return;
        }

        // The description is looked up only for a real mood level, because the level-0 case has
        // already returned above.
        String emotionDescription = EmotionLevelHelper.getEmotionDescription(selectedEmotionLevel);

        if (moodSelectedListener != null) {
            moodSelectedListener.onMoodSelected(selectedEmotionLevel, emotionDescription);
        }

        dismiss();
    }

    @Override
    public int getDialogHeight() {
        // Java evaluates this left to right, so the height is multiplied by 7 before the integer
        // division by 8. For a 2400-pixel screen that gives 16800 / 8 = 2100, and any remainder is
        // truncated.
        return ScreenUtils.getScreenHeight() * 7/8;
    }
}
