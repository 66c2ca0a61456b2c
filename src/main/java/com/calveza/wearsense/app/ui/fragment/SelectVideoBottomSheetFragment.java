/*
 * Lets the user pick one of two video swipe modes, quick (1) or slow (2), in a bottom sheet and
 * stores the confirmed mode in the "VideoModePrefs" preferences under "video_mode". Setup looks up
 * and wires the boxes and row containers. It then restores the boxes from a mode passed through
 * setInitialSelection, or else from the stored value via getSavedVideoMode. A newly checked box
 * clears the other, so at most one stays checked. Confirming maps the boxes to a mode, saves it,
 * hands it to the listener and dismisses the sheet.
 */
package com.calveza.wearsense.app.ui.fragment;

import android.content.Context;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.CompoundButton;

import com.calveza.wearsense.app.AppResources;
import com.calveza.wearsense.app.ui.view.OneWayCheckBox;

public class SelectVideoBottomSheetFragment extends BaseBottomSheetFragment {

    private static final String PREFS_NAME = "VideoModePrefs";
    private static final String KEY_VIDEO_MODE = "video_mode";
    /**
     * These numbers are both what is persisted and what onVideoModeSelected receives; any other
     * stored number is shown as quick swipe.
     */
    public static final int MODE_QUICK_SWIPE = 1;
    public static final int MODE_SLOW_SWIPE = 2;

    private OneWayCheckBox checkboxQuickSwipe;
    private OneWayCheckBox checkboxSlowSwipe;
    private Button btnConfirm;

    // 存储调用时传递的初始模式
    private int initialMode = MODE_QUICK_SWIPE; // 默认值

    // 标记，表示initialMode是否已通过setInitialSelection设置
    private boolean isInitialModeSet = false;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Log.d("SelectVideoBottomSheetFragment", "onCreate: ");
    }

    @Override
    public int getContentLayoutId() {
        return AppResources.layout.fragment_select_video_bottom_sheet;
    }

    @Override
    public int getDialogHeight() {
        return getResources().getDimensionPixelSize(AppResources.dimen.dp_413);
    }

    @Override
    public void initContentView(View view) {
        // The boxes are looked up under the checkbox_left_page_turning and
        // checkbox_updown_page_turning ids, so fragment_select_video_bottom_sheet must declare
        // views with those ids, or these fields stay null and setupSingleSelection fails.
        checkboxQuickSwipe = view.findViewById(AppResources.id.checkbox_left_page_turning);
        checkboxSlowSwipe = view.findViewById(AppResources.id.checkbox_updown_page_turning);
        btnConfirm = view.findViewById(AppResources.id.btn_confirm);

        // Wiring happens before restoreSelection, so the boxes already have their listeners when
        // their state is restored.
        setupSingleSelection(view);

        // 设置按钮点击监听器
        btnConfirm.setOnClickListener(new SelectVideoClickListener(this, 1));

        // 恢复保存的选择
        restoreSelection();
    }

    private void setupSingleSelection(View view) {
        // 设置OneWayCheckBox的监听器
        checkboxQuickSwipe.setOnCheckedChangeListener(new SelectVideoCheckedListener(this, 0));

        checkboxSlowSwipe.setOnCheckedChangeListener(new SelectVideoCheckedListener(this, 1));

        // 获取选项容器并设置点击事件 - 通过组件ID查找
        View quickSwipeContainer = view.findViewById(AppResources.id.rel_quick_swipe);
        View slowSwipeContainer = view.findViewById(AppResources.id.rel_slow_swipe);

        // 快捷滑动选项点击事件
        quickSwipeContainer.setOnClickListener(new SelectVideoClickListener(this, 2));

        // 慢滑动选项点击事件
        slowSwipeContainer.setOnClickListener(new SelectVideoClickListener(this, 0));
    }

    static void onQuickSwipeCheckedChanged(SelectVideoBottomSheetFragment fragment, CompoundButton buttonView, boolean isChecked) {
        // Reacts only to a box becoming checked, then clears the slow box with
        // programmaticUncheck. That keeps the pair exclusive without a loop back to this handler.
        if (isChecked) {
            // 取消另一个选项
            fragment.checkboxSlowSwipe.programmaticUncheck();
        }
    }

    static void onSlowSwipeCheckedChanged(SelectVideoBottomSheetFragment fragment, CompoundButton buttonView, boolean isChecked) {
        if (isChecked) {
            // 取消另一个选项
            fragment.checkboxQuickSwipe.programmaticUncheck();
        }
    }

    /**
     * Static and given the fragment explicitly, so a listener object can reach the private method;
     * a tap on the row checks that row's box.
     */
    static void selectQuickSwipeMode(SelectVideoBottomSheetFragment fragment, View view) {
        // 选中快捷滑动
        fragment.selectQuickSwipeMode(view);
    }

    static void selectSlowSwipeMode(SelectVideoBottomSheetFragment fragment, View view) {
        // 选中慢滑动
        fragment.selectSlowSwipeMode(view);
    }

    static void confirmSelectionClick(SelectVideoBottomSheetFragment fragment, View view) {
        fragment.confirmSelection();
    }

    private void selectQuickSwipeMode(View view) {
        // Clearing the slow box is left to onQuickSwipeCheckedChanged.
        checkboxQuickSwipe.setChecked(true);
    }

    private void selectSlowSwipeMode(View view) {
        checkboxSlowSwipe.setChecked(true);
    }

    /**
     * Worked case: with only the slow box checked, mode 2 is saved, sent to the listener, and the
     * sheet is dismissed. Saving precedes the callback, so getSavedVideoMode inside the listener
     * already returns 2.
     */
    private void confirmSelection() {
        // 根据当前选中的状态确定模式
        int selectedMode;

        // 检查快捷滑动是否选中
        if (checkboxQuickSwipe.isChecked()) {
            selectedMode = MODE_QUICK_SWIPE;
        }
        // 检查慢滑动是否选中
        else if (checkboxSlowSwipe.isChecked()) {
            selectedMode = MODE_SLOW_SWIPE;
        }
        // 如果没有选中任何选项，默认选择快捷滑动
        else {
            // If neither box is checked, mode 1 is chosen and the quick box is checked to match
            // what is saved.
            selectedMode = MODE_QUICK_SWIPE;
            // 同时更新UI状态
            checkboxQuickSwipe.setChecked(true);
        }

        // 保存选择
        saveSelection(selectedMode);

        // 通知监听器并传递选择的模式
        if (listener != null) {
            // A null listener is skipped; the mode is still saved and the sheet still closes.
            listener.onVideoModeSelected(selectedMode);
        }

        // 关闭BottomSheet
        dismiss();
    }

    private void saveSelection(int mode) {
        // Needs the fragment to be attached, since getContext() returns null otherwise.
        getContext().getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE)
                .edit()
                .putInt(KEY_VIDEO_MODE, mode)
                .apply();
    }

    private void restoreSelection() {
        int selectedMode;
        // A mode set through setInitialSelection takes priority. Otherwise getSavedVideoMode
        // supplies the stored value, or 1 if none was saved.
        if (isInitialModeSet) {
            // 使用传递进来的初始模式
            selectedMode = initialMode;
        } else {
            // 否则从SharedPreferences加载保存的模式，默认为快捷滑动
            selectedMode = getSavedVideoMode(getContext());
        }

        // 更新UI以反映当前选择的模式
        if (selectedMode == MODE_QUICK_SWIPE) {
            // Every branch sets one box and explicitly clears the other. An unexpected value such
            // as 0 takes the last branch and shows quick swipe.
            checkboxQuickSwipe.setChecked(true);
            checkboxSlowSwipe.programmaticUncheck();
        } else if (selectedMode == MODE_SLOW_SWIPE) {
            checkboxQuickSwipe.programmaticUncheck();
            checkboxSlowSwipe.setChecked(true);
        } else {
            // 默认情况，强制选中快捷滑动
            checkboxQuickSwipe.setChecked(true);
            checkboxSlowSwipe.programmaticUncheck();
        }
    }

    public static int getSavedVideoMode(Context context) {
        // Returns 1 when nothing has been saved. Otherwise the stored int is returned as is, with
        // no range check.
        return context.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE)
                .getInt(KEY_VIDEO_MODE, MODE_QUICK_SWIPE);
    }

    // 设置初始选择
    public void setInitialSelection(int mode) {
        // Must be called before the view is set up to affect the displayed boxes. Values other
        // than 1 or 2 display as quick swipe.
        this.initialMode = mode;
        // 标记已设置初始模式
        isInitialModeSet = true;
    }

    // 视频模式选择监听器
    public interface OnVideoModeSelectedListener {
        void onVideoModeSelected(int mode);
    }

    /**
     * Assigned through setOnVideoModeSelectedListener and allowed to stay null.
     */
    private OnVideoModeSelectedListener listener;

    public void setOnVideoModeSelectedListener(OnVideoModeSelectedListener listener) {
        this.listener = listener;
    }
}
