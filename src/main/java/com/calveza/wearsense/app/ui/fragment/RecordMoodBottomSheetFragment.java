/*
 * Bottom sheet that lets the user pick one of eleven mood levels, 1 to 11, and report the pick.
 * initContentView binds the layout, wires the close, mood and record clicks, and paints the
 * starting choice. Each tap on a mood's label, icon or check mark is turned into a level by
 * getEmotionLevelByViewId and painted by updateEmotionSelection. selectedEmotionLevel is the only
 * selection state: it starts at 11, changes on every mood tap, and is what onRecordClick hands to
 * the listener before dismissing. setCurrentTime has to be called before the view is built for its
 * text to show.
 */
package com.calveza.wearsense.app.ui.fragment;

import android.graphics.Typeface;
import android.view.View;

import androidx.core.content.res.ResourcesCompat;

import com.blankj.utilcode.util.ScreenUtils;
import com.calveza.wearsense.app.R;
import com.calveza.wearsense.app.databinding.FragmentRecordMoodBinding;

/**
 * 心情记录底部弹窗
 * 情绪选择（默认第 11 项）+ 记录按钮
 */
public class RecordMoodBottomSheetFragment extends BaseBottomSheetFragment {

    /**
     * View binding for the sheet's layout; it is assigned in initContentView, and every helper
     * below reads views through it, so none of them may run before that.
     */
    private FragmentRecordMoodBinding binding;
    /**
     * Current choice in the range 1 to 11; 11 is both the starting value and the fallback for an
     * unrecognised view id.
     */
    private int selectedEmotionLevel = 11;
    /**
     * Time text for the header; it is read once in initContentView, so a value set after the view
     * exists is not shown.
     */
    private String currentTime = "";

    /**
     * 心流选择回调。
     */
    public interface OnMoodSelectedListener {
        /**
         * Called with the level held when the record button is pressed; it is always between 1 and
         * 11 because every path into selectedEmotionLevel yields such a value.
         */
        void onMoodSelected(int emotionLevel);
    }

    private OnMoodSelectedListener moodSelectedListener;

    /**
     * Optional: with no listener, recording still closes the sheet but the level is not passed
     * anywhere.
     */
    public void setOnMoodSelectedListener(OnMoodSelectedListener moodSelectedListener) {
        this.moodSelectedListener = moodSelectedListener;
    }

    /**
     * A null or empty value leaves the layout's own text untouched.
     */
    public void setCurrentTime(String currentTime) {
        this.currentTime = currentTime;
    }

    @Override
    public int getContentLayoutId() {
        return R.layout.fragment_record_mood;
    }

    /**
     * Integer math multiplies before dividing, so a 2400 px screen gives 2400 * 7 / 8 = 2100 px
     * with no early truncation.
     */
    @Override
    public int getDialogHeight() {
        // 设置为屏幕高度的7/8
        return ScreenUtils.getScreenHeight() * 7 / 8;
    }

    @Override
    public void initContentView(View contentView) {
        // Binding comes first because the close setup, the initial repaint and the listeners all
        // reach views through it.
        binding = FragmentRecordMoodBinding.bind(contentView);
        // The close wiring runs before the first repaint; that repaint then shows
        // selectedEmotionLevel, 11 on a fresh sheet, so the sheet opens with one row already
        // checked.
        setupClickListeners();

        // 刷新当前选中状态
        updateEmotionSelection(selectedEmotionLevel);

        setupEmotionSelection();
        setupRecordButton();

        // 设置现在时间
        if (binding.textCurrentTime != null && currentTime != null && !currentTime.isEmpty()) {
            binding.textCurrentTime.setText(currentTime);
        }
    }

    private void setupClickListeners() {
        // RecordMoodClickListener gets this fragment and code 0; the record button below uses the
        // same class with code 1.
        binding.imageClose.setOnClickListener(new RecordMoodClickListener(this, 0));
    }

    /**
     * Static package-private bridge so code elsewhere in this package can reach the private close
     * handler.
     */
    static void handleCloseClick(RecordMoodBottomSheetFragment fragment, View v) {
        fragment.onCloseClick(v);
    }

    /**
     * Same bridge for the private record handler.
     */
    static void handleRecordClick(RecordMoodBottomSheetFragment fragment, View v) {
        fragment.onRecordClick(v);
    }

    /**
     * Closes without calling the listener, so the chosen level is dropped.
     */
    private void onCloseClick(View v) {
        dismiss();
    }

    /**
     * One shared listener serves 33 views, the label, icon and check mark of each of eleven moods.
     * The level comes from the tapped view's id, so a new mood needs a view wired here plus
     * branches in getEmotionLevelByViewId, updateEmotionSelection and resetAllSelection.
     */
    private void setupEmotionSelection() {
        // 情绪点击监听器
        View.OnClickListener emotionClickListener = v -> {
            int emotionLevel = getEmotionLevelByViewId(v.getId());
            updateEmotionSelection(emotionLevel);
        };

        // 为TextView设置点击事件
        binding.tvExcited.setOnClickListener(emotionClickListener);
        binding.tvHappy.setOnClickListener(emotionClickListener);
        binding.tvPleasant.setOnClickListener(emotionClickListener);
        binding.tvZen.setOnClickListener(emotionClickListener);
        binding.tvCalm.setOnClickListener(emotionClickListener);
        binding.tvConfused.setOnClickListener(emotionClickListener);
        binding.tvChallenge.setOnClickListener(emotionClickListener);
        binding.tvNervous.setOnClickListener(emotionClickListener);
        binding.tvUncomfortable.setOnClickListener(emotionClickListener);
        binding.tvSad.setOnClickListener(emotionClickListener);
        binding.tvAnxious.setOnClickListener(emotionClickListener);

        // 为ImageView设置点击事件
        binding.imageExcited.setOnClickListener(emotionClickListener);
        binding.imageHappy.setOnClickListener(emotionClickListener);
        binding.imagePleasant.setOnClickListener(emotionClickListener);
        binding.imageZen.setOnClickListener(emotionClickListener);
        binding.imageCalm.setOnClickListener(emotionClickListener);
        binding.imageConfused.setOnClickListener(emotionClickListener);
        binding.imageChallenge.setOnClickListener(emotionClickListener);
        binding.imageNervous.setOnClickListener(emotionClickListener);
        binding.imageUncomfortable.setOnClickListener(emotionClickListener);
        binding.imageSad.setOnClickListener(emotionClickListener);
        binding.imageAnxious.setOnClickListener(emotionClickListener);

        // 为对应的勾勾ImageView也设置点击事件
        binding.imageCheckExcited.setOnClickListener(emotionClickListener);
        binding.imageCheckHappy.setOnClickListener(emotionClickListener);
        binding.imageCheckPleasant.setOnClickListener(emotionClickListener);
        binding.imageCheckZen.setOnClickListener(emotionClickListener);
        binding.imageCheckCalm.setOnClickListener(emotionClickListener);
        binding.imageCheckConfused.setOnClickListener(emotionClickListener);
        binding.imageCheckChallenge.setOnClickListener(emotionClickListener);
        binding.imageCheckNervous.setOnClickListener(emotionClickListener);
        binding.imageCheckUncomfortable.setOnClickListener(emotionClickListener);
        binding.imageCheckSad.setOnClickListener(emotionClickListener);
        binding.imageCheckAnxious.setOnClickListener(emotionClickListener);
    }

    private void setupRecordButton() {
        binding.btnRecordCurrentMood.setOnClickListener(new RecordMoodClickListener(this, 1));
    }

    /**
     * Reports selectedEmotionLevel before dismissing; without a listener it only dismisses.
     */
    private void onRecordClick(View v) {
        if (moodSelectedListener != null) {
            moodSelectedListener.onMoodSelected(selectedEmotionLevel);
        }
        dismiss();
    }

    /**
     * Checks the three ids of each mood in turn, counting down from 11 for excited to 1 for
     * anxious; for example image_check_calm matches the fifth test and gives 7. An id that matches
     * none falls through to 11, the same as the starting choice.
     */
    private int getEmotionLevelByViewId(int viewId) {
        if (viewId == R.id.tv_excited || viewId == R.id.image_excited || viewId == R.id.image_check_excited)
            return 11;
        if (viewId == R.id.tv_happy || viewId == R.id.image_happy || viewId == R.id.image_check_happy)
            return 10;
        if (viewId == R.id.tv_Pleasant || viewId == R.id.image_Pleasant || viewId == R.id.image_check_Pleasant)
            return 9;
        if (viewId == R.id.tv_zen || viewId == R.id.image_zen || viewId == R.id.image_check_zen)
            return 8;
        if (viewId == R.id.tv_calm || viewId == R.id.image_calm || viewId == R.id.image_check_calm)
            return 7;
        if (viewId == R.id.tv_confused || viewId == R.id.image_confused || viewId == R.id.image_check_confused)
            return 6;
        if (viewId == R.id.tv_challenge || viewId == R.id.image_challenge || viewId == R.id.image_check_challenge)
            return 5;
        if (viewId == R.id.tv_nervous || viewId == R.id.image_nervous || viewId == R.id.image_check_nervous)
            return 4;
        if (viewId == R.id.tv_uncomfortable || viewId == R.id.image_uncomfortable
                || viewId == R.id.image_check_uncomfortable)
            return 3;
        if (viewId == R.id.tv_sad || viewId == R.id.image_sad || viewId == R.id.image_check_sad)
            return 2;
        if (viewId == R.id.tv_anxious || viewId == R.id.image_anxious || viewId == R.id.image_check_anxious)
            return 1;
        return 11;
    }

    /**
     * Stores the level first, then clears every row and highlights only the matching one with
     * text_main, roboto_bold and a visible check mark. A value outside 1 to 11 is still stored but
     * leaves every row cleared.
     */
    private void updateEmotionSelection(int emotionLevel) {
        selectedEmotionLevel = emotionLevel;
        resetAllSelection();

        // 根据选中的情绪设置对应的UI
        if (emotionLevel == 11) {
            binding.tvExcited.setTextColor(getResources().getColor(R.color.text_main));
            binding.tvExcited
                    .setTypeface(ResourcesCompat.getFont(requireContext(), R.font.roboto_bold));
            binding.imageCheckExcited.setVisibility(View.VISIBLE);
        } else if (emotionLevel == 10) {
            binding.tvHappy.setTextColor(getResources().getColor(R.color.text_main));
            binding.tvHappy
                    .setTypeface(ResourcesCompat.getFont(requireContext(), R.font.roboto_bold));
            binding.imageCheckHappy.setVisibility(View.VISIBLE);
        } else if (emotionLevel == 9) {
            binding.tvPleasant.setTextColor(getResources().getColor(R.color.text_main));
            binding.tvPleasant.setTypeface(
                    ResourcesCompat.getFont(requireContext(), R.font.roboto_bold));
            binding.imageCheckPleasant.setVisibility(View.VISIBLE);
        } else if (emotionLevel == 8) {
            binding.tvZen.setTextColor(getResources().getColor(R.color.text_main));
            binding.tvZen.setTypeface(ResourcesCompat.getFont(requireContext(), R.font.roboto_bold));
            binding.imageCheckZen.setVisibility(View.VISIBLE);
        } else if (emotionLevel == 7) {
            binding.tvCalm.setTextColor(getResources().getColor(R.color.text_main));
            binding.tvCalm.setTypeface(ResourcesCompat.getFont(requireContext(), R.font.roboto_bold));
            binding.imageCheckCalm.setVisibility(View.VISIBLE);
        } else if (emotionLevel == 6) {
            binding.tvConfused.setTextColor(getResources().getColor(R.color.text_main));
            binding.tvConfused.setTypeface(
                    ResourcesCompat.getFont(requireContext(), R.font.roboto_bold));
            binding.imageCheckConfused.setVisibility(View.VISIBLE);
        } else if (emotionLevel == 5) {
            binding.tvChallenge.setTextColor(getResources().getColor(R.color.text_main));
            binding.tvChallenge
                    .setTypeface(ResourcesCompat.getFont(requireContext(), R.font.roboto_bold));
            binding.imageCheckChallenge.setVisibility(View.VISIBLE);
        } else if (emotionLevel == 4) {
            binding.tvNervous.setTextColor(getResources().getColor(R.color.text_main));
            binding.tvNervous
                    .setTypeface(ResourcesCompat.getFont(requireContext(), R.font.roboto_bold));
            binding.imageCheckNervous.setVisibility(View.VISIBLE);
        } else if (emotionLevel == 3) {
            binding.tvUncomfortable.setTextColor(getResources().getColor(R.color.text_main));
            binding.tvUncomfortable.setTypeface(
                    ResourcesCompat.getFont(requireContext(), R.font.roboto_bold));
            binding.imageCheckUncomfortable.setVisibility(View.VISIBLE);
        } else if (emotionLevel == 2) {
            binding.tvSad.setTextColor(getResources().getColor(R.color.text_main));
            binding.tvSad.setTypeface(ResourcesCompat.getFont(requireContext(), R.font.roboto_bold));
            binding.imageCheckSad.setVisibility(View.VISIBLE);
        } else if (emotionLevel == 1) {
            binding.tvAnxious.setTextColor(getResources().getColor(R.color.text_main));
            binding.tvAnxious
                    .setTypeface(ResourcesCompat.getFont(requireContext(), R.font.roboto_bold));
            binding.imageCheckAnxious.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Puts all eleven labels back to text_secondary with the default normal typeface and hides all
     * eleven check marks, so updateEmotionSelection can highlight one row without knowing which
     * one was lit before.
     */
    private void resetAllSelection() {
        // 重置所有文字选中状态
        binding.tvExcited.setTextColor(getResources().getColor(R.color.text_secondary));
        binding.tvExcited.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
        binding.tvHappy.setTextColor(getResources().getColor(R.color.text_secondary));
        binding.tvHappy.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
        binding.tvPleasant.setTextColor(getResources().getColor(R.color.text_secondary));
        binding.tvPleasant.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
        binding.tvZen.setTextColor(getResources().getColor(R.color.text_secondary));
        binding.tvZen.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
        binding.tvCalm.setTextColor(getResources().getColor(R.color.text_secondary));
        binding.tvCalm.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
        binding.tvConfused.setTextColor(getResources().getColor(R.color.text_secondary));
        binding.tvConfused.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
        binding.tvChallenge.setTextColor(getResources().getColor(R.color.text_secondary));
        binding.tvChallenge.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
        binding.tvNervous.setTextColor(getResources().getColor(R.color.text_secondary));
        binding.tvNervous.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
        binding.tvUncomfortable.setTextColor(getResources().getColor(R.color.text_secondary));
        binding.tvUncomfortable.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
        binding.tvSad.setTextColor(getResources().getColor(R.color.text_secondary));
        binding.tvSad.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
        binding.tvAnxious.setTextColor(getResources().getColor(R.color.text_secondary));
        binding.tvAnxious.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));

        // 隐藏所有勾选状态
        binding.imageCheckExcited.setVisibility(View.GONE);
        // The hiding order differs from the label order above; this has no effect, since every
        // mark ends up GONE.
        binding.imageCheckHappy.setVisibility(View.GONE);
        binding.imageCheckPleasant.setVisibility(View.GONE);
        binding.imageCheckZen.setVisibility(View.GONE);
        binding.imageCheckCalm.setVisibility(View.GONE);
        binding.imageCheckNervous.setVisibility(View.GONE);
        binding.imageCheckConfused.setVisibility(View.GONE);
        binding.imageCheckChallenge.setVisibility(View.GONE);
        binding.imageCheckUncomfortable.setVisibility(View.GONE);
        binding.imageCheckSad.setVisibility(View.GONE);
        binding.imageCheckAnxious.setVisibility(View.GONE);
    }
}
