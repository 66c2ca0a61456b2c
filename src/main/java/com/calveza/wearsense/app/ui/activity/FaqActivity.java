/*
 * Shows a help screen with two lists of question and answer pairs, built from string resource ids,
 * and lets the user switch between them with two tabs. onCreate first sets up the status bar. It
 * then fills both lists and wires the tab and back listeners, and it renders the first list.
 * Rendering inflates one collapsed row per entry into a single container and ends with a footer,
 * and tapping a row header shows or hides its answer. The isAppFaqSelected flag and the
 * container's child count decide whether a tab tap rebuilds the rows, while the tab colours and
 * indicators are refreshed on every tap.
 */
package com.calveza.wearsense.app.ui.activity;

import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.ContextCompat;

import com.calveza.wearsense.app.AppResources;
import com.calveza.wearsense.app.databinding.ActivityFaqBinding;

import java.util.ArrayList;
import java.util.List;
import statusbar.StatusBarHelper;

public class FaqActivity extends AppCompatActivity {

    /**
     * Created in onCreate before any other method reads it, so the helpers assume it is non-null.
     */
    private ActivityFaqBinding binding;
    /**
     * Both lists are filled once, from initFaqItems, and are only read afterwards; their order is
     * the on-screen row order.
     */
    private final List<FaqEntry> appFaqItems = new ArrayList<>();
    private final List<FaqEntry> ringFaqItems = new ArrayList<>();
    /**
     * Starts true to match the default tab, which is why the first switchFaqSection(true) call
     * needs the child-count check to render anything at all.
     */
    private boolean isAppFaqSelected = true;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityFaqBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        setupStatusBar();
        initFaqItems();

        // The listener object takes this activity and an int, and it reaches the private handlers
        // through the static bridge methods at the end of the class.
        binding.backButton.setOnClickListener(new FaqClickListener(this, 2));
    }

    /**
     * Both branches make the window draw behind the status bar. They then post the colour change
     * to the decor view so that it runs from the UI thread's queue after onCreate returns, not
     * during it.
     */
    private void setupStatusBar() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            StatusBarHelper.applyEdgeToEdge(getWindow());
            getWindow().getDecorView().post(this::clearStatusBarColorLater);
        } else {
            // These flags are the pre-R way to lay content out under the status bar; on R and
            // later the helper call replaces them.
            getWindow().getDecorView().setSystemUiVisibility(
                    View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_STABLE);
            getWindow().getDecorView().post(this::clearStatusBarColorNow);
        }
    }

    private void clearStatusBarColorNow() {
        getWindow().setStatusBarColor(Color.TRANSPARENT);
    }

    private void clearStatusBarColorLater() {
        getWindow().setStatusBarColor(Color.TRANSPARENT);
    }

    private void initFaqItems() {
        // 初始化APP相关FAQ数据
        buildAppFaqEntries();
        
        // 初始化RING相关FAQ数据
        buildRingFaqEntries();

        // 设置TAB点击事件
        binding.appTabContainer.setOnClickListener(new FaqClickListener(this, 0));
        // The tab listeners must exist before switchFaqSection runs, so that the default tab is
        // already interactive once its rows appear.
        binding.ringTabContainer.setOnClickListener(new FaqClickListener(this, 1));

        // 默认显示APP FAQ
        switchFaqSection(true);
    }

    /**
     * Clears the list first so that a repeated call rebuilds the same entries in order instead of
     * appending duplicates.
     */
    private void buildAppFaqEntries() {
        appFaqItems.clear();
        appFaqItems.add(new FaqEntry(AppResources.string.how_to_bind, AppResources.string.Faq_text));
        appFaqItems.add(new FaqEntry(AppResources.string.how_to_bind2, AppResources.string.Faq_text2));
        appFaqItems.add(new FaqEntry(AppResources.string.how_to_bind3, AppResources.string.Faq_text3));
        appFaqItems.add(new FaqEntry(AppResources.string.faq_question_4, AppResources.string.faq_answer_4));
        appFaqItems.add(new FaqEntry(AppResources.string.faq_question_5, AppResources.string.faq_answer_5));
        appFaqItems.add(new FaqEntry(AppResources.string.faq_question_6, AppResources.string.faq_answer_6));
        appFaqItems.add(new FaqEntry(AppResources.string.faq_question_7, AppResources.string.faq_answer_7));
        appFaqItems.add(new FaqEntry(AppResources.string.faq_question_8, AppResources.string.faq_answer_8));
        appFaqItems.add(new FaqEntry(AppResources.string.faq_question_9, AppResources.string.faq_answer_9));
        appFaqItems.add(new FaqEntry(AppResources.string.faq_question_10, AppResources.string.faq_answer_10));
        appFaqItems.add(new FaqEntry(AppResources.string.faq_question_11, AppResources.string.faq_answer_11));
        appFaqItems.add(new FaqEntry(AppResources.string.faq_question_12, AppResources.string.faq_answer_12));
        appFaqItems.add(new FaqEntry(AppResources.string.faq_question_13, AppResources.string.faq_answer_13));
        appFaqItems.add(new FaqEntry(AppResources.string.faq_question_14, AppResources.string.faq_answer_14));
        appFaqItems.add(new FaqEntry(AppResources.string.faq_question_15, AppResources.string.faq_answer_15));
        appFaqItems.add(new FaqEntry(AppResources.string.faq_question_16, AppResources.string.faq_answer_16));
        appFaqItems.add(new FaqEntry(AppResources.string.faq_question_17, AppResources.string.faq_answer_17));
        appFaqItems.add(new FaqEntry(AppResources.string.faq_question_18, AppResources.string.faq_answer_18));
        appFaqItems.add(new FaqEntry(AppResources.string.faq_question_19, AppResources.string.faq_answer_19));
        appFaqItems.add(new FaqEntry(AppResources.string.faq_question_20, AppResources.string.faq_answer_20));
        appFaqItems.add(new FaqEntry(AppResources.string.faq_question_21, AppResources.string.faq_answer_21));
        appFaqItems.add(new FaqEntry(AppResources.string.faq_question_22, AppResources.string.faq_answer_22));
        appFaqItems.add(new FaqEntry(AppResources.string.faq_question_23, AppResources.string.faq_answer_23));
        appFaqItems.add(new FaqEntry(AppResources.string.faq_question_24, AppResources.string.faq_answer_24));
    }

    /**
     * Follows the same clear-then-add pattern as the app list, in this case with the ring question
     * and answer resource pairs.
     */
    private void buildRingFaqEntries() {
        ringFaqItems.clear();
        ringFaqItems.add(new FaqEntry(AppResources.string.ring_faq_question_1, AppResources.string.ring_faq_answer_1));
        ringFaqItems.add(new FaqEntry(AppResources.string.ring_faq_question_2, AppResources.string.ring_faq_answer_2));
        ringFaqItems.add(new FaqEntry(AppResources.string.ring_faq_question_3, AppResources.string.ring_faq_answer_3));
        ringFaqItems.add(new FaqEntry(AppResources.string.ring_faq_question_4, AppResources.string.ring_faq_answer_4));
        ringFaqItems.add(new FaqEntry(AppResources.string.ring_faq_question_5, AppResources.string.ring_faq_answer_5));
        ringFaqItems.add(new FaqEntry(AppResources.string.ring_faq_question_6, AppResources.string.ring_faq_answer_6));
        ringFaqItems.add(new FaqEntry(AppResources.string.ring_faq_question_7, AppResources.string.ring_faq_answer_7));
        ringFaqItems.add(new FaqEntry(AppResources.string.ring_faq_question_8, AppResources.string.ring_faq_answer_8));
        ringFaqItems.add(new FaqEntry(AppResources.string.ring_faq_question_9, AppResources.string.ring_faq_answer_9));
        ringFaqItems.add(new FaqEntry(AppResources.string.ring_faq_question_10, AppResources.string.ring_faq_answer_10));
        ringFaqItems.add(new FaqEntry(AppResources.string.ring_faq_question_11, AppResources.string.ring_faq_answer_11));
        ringFaqItems.add(new FaqEntry(AppResources.string.ring_faq_question_12, AppResources.string.ring_faq_answer_12));
        ringFaqItems.add(new FaqEntry(AppResources.string.ring_faq_question_13, AppResources.string.ring_faq_answer_13));
        ringFaqItems.add(new FaqEntry(AppResources.string.ring_faq_question_14, AppResources.string.ring_faq_answer_14));
        ringFaqItems.add(new FaqEntry(AppResources.string.ring_faq_question_15, AppResources.string.ring_faq_answer_15));
        ringFaqItems.add(new FaqEntry(AppResources.string.ring_faq_question_16, AppResources.string.ring_faq_answer_16));
        ringFaqItems.add(new FaqEntry(AppResources.string.ring_faq_question_17, AppResources.string.ring_faq_answer_17));
        ringFaqItems.add(new FaqEntry(AppResources.string.ring_faq_question_18, AppResources.string.ring_faq_answer_18));
        ringFaqItems.add(new FaqEntry(AppResources.string.ring_faq_question_19, AppResources.string.ring_faq_answer_19));
        ringFaqItems.add(new FaqEntry(AppResources.string.ring_faq_question_20, AppResources.string.ring_faq_answer_20));
        ringFaqItems.add(new FaqEntry(AppResources.string.ring_faq_question_21, AppResources.string.ring_faq_answer_21));
        ringFaqItems.add(new FaqEntry(AppResources.string.ring_faq_question_22, AppResources.string.ring_faq_answer_22));
    }

    private void onAppTabClicked(View view) {
        switchFaqSection(true);
    }

    private void onRingTabClicked(View view) {
        switchFaqSection(false);
    }

    /**
     * Rebuilds the rows only when the requested tab differs from the current one or the container
     * is empty. For example, the first call has flag true and request true, but the container has
     * 0 children, so it renders; a second tap on the same tab finds children and skips the
     * rebuild.
     */
    private void switchFaqSection(boolean showAppFaq) {
        if (isAppFaqSelected != showAppFaq || binding.faqListContainer.getChildCount() <= 0) {
            isAppFaqSelected = showAppFaq;
            // Because rendering starts from fresh views, every answer starts collapsed again after
            // a tab change.
            renderFaqItems(showAppFaq ? appFaqItems : ringFaqItems);
        }
        // Runs even when no rebuild happened, so the tab colours and indicators always match the
        // request.
        updateTabState(showAppFaq);
    }

    /**
     * The parameter shadows the field, so only the argument decides the colours here. The selected
     * tab gets the highlight colour and a visible indicator, and the other gets the main text
     * colour with its indicator removed from layout.
     */
    private void updateTabState(boolean isAppFaqSelected) {
        // APP TAB状态
        binding.appTabTitle.setTextColor(ContextCompat.getColor(this,
                isAppFaqSelected ? AppResources.color.APP_related : AppResources.color.text_main));
        binding.appTabIndicator.setVisibility(isAppFaqSelected ? View.VISIBLE : View.GONE);

        // RING TAB状态
        binding.ringTabTitle.setTextColor(ContextCompat.getColor(this,
                isAppFaqSelected ? AppResources.color.text_main : AppResources.color.APP_related));
        binding.ringTabIndicator.setVisibility(isAppFaqSelected ? View.GONE : View.VISIBLE);
    }

    /**
     * Removing the old rows first keeps only one section's rows, plus one footer, in the container
     * at a time.
     */
    private void renderFaqItems(List<FaqEntry> items) {
        binding.faqListContainer.removeAllViews();
        LayoutInflater inflater = LayoutInflater.from(this);

        for (FaqEntry item : items) {
            // Passing the container as parent with attach=false lets the row's layout params
            // resolve against the container; addView below attaches it.
            View itemView = inflater.inflate(AppResources.layout.view_faq_item, binding.faqListContainer, false);

            TextView title = itemView.findViewById(AppResources.id.faqItemTitle);
            TextView content = itemView.findViewById(AppResources.id.faqItemContent);
            ImageView arrow = itemView.findViewById(AppResources.id.faqItemArrow);
            View header = itemView.findViewById(AppResources.id.faqItemHeader);

            title.setText(item.questionResId);
            content.setText(item.answerResId);
            // Each row starts collapsed with the right-pointing arrow, which is the state
            // toggleFaqContent treats as closed.
            content.setVisibility(View.GONE);
            arrow.setImageResource(AppResources.drawable.image_enter_in);

            // The lambda captures this row's own arrow and content views, so each header toggles
            // only its own answer.
            header.setOnClickListener(v -> {
                toggleFaqContent(arrow, content);
            });

            binding.faqListContainer.addView(itemView);
        }

        // The footer is added after the rows, so the container has at least one child after any
        // render, even when the list is empty.
        addFooterView();
    }

    private void addFooterView() {
        TextView footer = new TextView(this);
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(
            ViewGroup.LayoutParams.MATCH_PARENT,
            ViewGroup.LayoutParams.WRAP_CONTENT
        );
        // The same dimension is used for the left and right margins, while the top and bottom
        // margins come from two other resources.
        int margin = getResources().getDimensionPixelSize(AppResources.dimen.dp_15);
        params.setMargins(
            margin,
            getResources().getDimensionPixelSize(AppResources.dimen.dp_20),
            margin,
            getResources().getDimensionPixelSize(AppResources.dimen.dp_40)
        );
        
        footer.setLayoutParams(params);
        footer.setGravity(Gravity.CENTER_HORIZONTAL);
        footer.setText(AppResources.string.No_more_content);
        footer.setTextColor(ContextCompat.getColor(this, AppResources.color.text_secondary));
        // getDimension already returns pixels, so the unit is set to pixels to avoid scaling the
        // size a second time.
        footer.setTextSize(TypedValue.COMPLEX_UNIT_PX, getResources().getDimension(AppResources.dimen.dp_14));
        
        binding.faqListContainer.addView(footer);
    }

    private void onBackClicked(View view) {
        finish();
    }

    /**
     * The answer's visibility is the only open/closed state: GONE means closed, and anything else
     * is treated as open and gets closed.
     */
    private void toggleFaqContent(ImageView arrow, TextView content) {
        if (content.getVisibility() == View.GONE) {
            content.setVisibility(View.VISIBLE);
            arrow.setImageResource(AppResources.drawable.image_down);
        } else {
            content.setVisibility(View.GONE);
            arrow.setImageResource(AppResources.drawable.image_enter_in);
        }
    }

    /**
     * These static bridges let FaqClickListener and MultiClickListener reach the private handlers
     * above.
     */
    static void showAppFaqOnClick(FaqActivity activity, View view) {
        activity.onAppTabClicked(view);
    }

    static void showRingFaqOnClick(FaqActivity activity, View view) {
        activity.onRingTabClicked(view);
    }

    static void closeOnClick(FaqActivity activity, View view) {
        activity.onBackClicked(view);
    }

    /**
     * The view argument is not used; only the arrow and content views passed in decide what
     * toggles.
     */
    public static void toggleFaqContentOnClick(FaqActivity activity, ImageView arrow, TextView content, View view) {
        activity.toggleFaqContent(arrow, content);
    }

    /**
     * Holds a pair of string resource ids, the question and the answer, which renderFaqItems
     * passes to setText for each row.
     */
    public static class FaqEntry {

        final int questionResId;
        final int answerResId;


        public FaqEntry(int questionResId, int answerResId) {
            this.questionResId = questionResId;
            this.answerResId = answerResId;
        }
    }
}
