/*
 * Shows a bottom sheet with two mutually exclusive page-turning choices, left-right (1) and
 * up-down (2), and stores the confirmed one in the "ReadingModePrefs" preferences under
 * "reading_mode". View setup first looks up and wires the two check boxes, their row containers
 * and the confirm button. It then restores the boxes, either from a mode passed in through
 * setInitialSelection or from the stored value. Checking either box unchecks the other, which
 * keeps the choice single. Confirming maps the boxes to a mode, saves it, reports it to the
 * listener and dismisses the sheet. getSavedReadingMode reads the same stored value without
 * opening the sheet.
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

public class SelectReadBottomSheetFragment extends BaseBottomSheetFragment {

    /**
     * getSavedReadingMode and the save and restore code all use this file name and the key below,
     * so changing one without the others would split reads from writes.
     */
    private static final String PREFS_NAME = "ReadingModePrefs";
    private static final String KEY_READING_MODE = "reading_mode";
    /**
     * These numbers are both what is stored and what the listener receives; restoreSelection shows
     * any other stored number as left-right.
     */
    public static final int MODE_LEFT_RIGHT = 1;
    public static final int MODE_UP_DOWN = 2;

    private OneWayCheckBox checkboxLeftPageTurning;
    private OneWayCheckBox checkboxUpdownPageTurning;
    private Button btnConfirm;

    // 存储调用时传递的初始模式
    private int initialMode = MODE_LEFT_RIGHT; // 默认值

    // 标记，表示initialMode是否已通过setInitialSelection设置
    private boolean isInitialModeSet = false;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Log.d("SelectReadBottomSheetFragment", "onCreate: ");
    }

    @Override
    public int getContentLayoutId() {
        return AppResources.layout.fragment_select_read_bottom_sheet;
    }

    @Override
    public int getDialogHeight() {
        return getResources().getDimensionPixelSize(AppResources.dimen.dp_486);
    }

    @Override
    public void initContentView(View view) {
        checkboxLeftPageTurning = view.findViewById(AppResources.id.checkbox_left_page_turning);
        checkboxUpdownPageTurning = view.findViewById(AppResources.id.checkbox_updown_page_turning);
        btnConfirm = view.findViewById(AppResources.id.btn_confirm);

        // Listeners are attached before restoreSelection runs, so the boxes are already wired when
        // the restore sets their state.
        setupSingleSelection(view);

        // 设置按钮点击监听器
        btnConfirm.setOnClickListener(new SelectReadClickListener(this, 2));

        // 恢复保存的选择
        restoreSelection();
    }

    private void setupSingleSelection(View view) {
        // 设置OneWayCheckBox的监听器
        checkboxLeftPageTurning.setOnCheckedChangeListener(new ReadCheckedChangeListener(this, 0));

        checkboxUpdownPageTurning.setOnCheckedChangeListener(new ReadCheckedChangeListener(this, 1));

        // 获取选项容器并设置点击事件 - 通过组件ID查找
        View leftRightContainer = view.findViewById(AppResources.id.rel_left_right_page_turn);
        View upDownContainer = view.findViewById(AppResources.id.rel_up_down_page_turn);

        // 左右翻页选项点击事件
        leftRightContainer.setOnClickListener(new SelectReadClickListener(this, 0));

        // 上下翻页选项点击事件
        upDownContainer.setOnClickListener(new SelectReadClickListener(this, 1));
    }

    static void onLeftPageTurningCheckedChanged(SelectReadBottomSheetFragment fragment, CompoundButton buttonView, boolean isChecked) {
        // Only a check reacts, never an uncheck, so clearing the opposite box with
        // programmaticUncheck does not start a chain back to this one. This is what keeps at most
        // one box checked.
        if (isChecked) {
            // 取消另一个选项
            fragment.checkboxUpdownPageTurning.programmaticUncheck();
        }
    }

    static void onUpDownPageTurningCheckedChanged(SelectReadBottomSheetFragment fragment, CompoundButton buttonView, boolean isChecked) {
        if (isChecked) {
            // 取消另一个选项
            fragment.checkboxLeftPageTurning.programmaticUncheck();
        }
    }

    /**
     * Static and given the fragment explicitly, so a listener object holding the fragment can
     * reach the private method; a tap on the row checks that row's box.
     */
    static void selectLeftRightMode(SelectReadBottomSheetFragment fragment, View view) {
        // 选中左右翻页
        fragment.selectLeftRightMode(view);
    }

    /**
     * Forwards to selectUpDownMode, so the up-down box becomes checked.
     */
    static void selectLeftRightModeByUpDownFlag(SelectReadBottomSheetFragment fragment, View view) {
        // 选中上下翻页
        fragment.selectUpDownMode(view);
    }

    static void confirmSelectionClick(SelectReadBottomSheetFragment fragment, View view) {
        fragment.confirmSelection();
    }

    /**
     * The view argument is unused. Clearing the other box is left to
     * onLeftPageTurningCheckedChanged.
     */
    private void selectLeftRightMode(View view) {
        checkboxLeftPageTurning.setChecked(true);
    }

    private void selectUpDownMode(View view) {
        checkboxUpdownPageTurning.setChecked(true);
    }

    /**
     * Worked case: with only the up-down box checked, mode 2 is saved, passed to the listener, and
     * the sheet closes. Saving comes before notifying, and apply updates the in-memory preferences
     * at once, so a listener calling getSavedReadingMode already sees 2.
     */
    private void confirmSelection() {
        // 根据当前选中的状态确定模式
        int selectedMode;

        // 检查左右翻页是否选中
        if (checkboxLeftPageTurning.isChecked()) {
            selectedMode = MODE_LEFT_RIGHT;
        }
        // 检查上下翻页是否选中
        else if (checkboxUpdownPageTurning.isChecked()) {
            selectedMode = MODE_UP_DOWN;
        }
        // 如果没有选中任何选项，默认选择左右翻页
        else {
            // With neither box checked, mode 1 is used and the left box is checked so the screen
            // matches what is saved.
            selectedMode = MODE_LEFT_RIGHT;
            // 同时更新UI状态
            checkboxLeftPageTurning.setChecked(true);
        }

        // 保存选择
        saveSelection(selectedMode);

        // 通知监听器并传递选择的模式
        if (listener != null) {
            // With no listener set, the choice is still saved and the sheet still closes.
            listener.onReadingModeSelected(selectedMode);
        }

        // 关闭BottomSheet
        dismiss();
    }

    private void saveSelection(int mode) {
        // Without an attached activity nothing is written, but confirmSelection still notifies and
        // dismisses.
        if (getActivity() != null) {
            getActivity().getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE)
                    .edit()
                    .putInt(KEY_READING_MODE, mode)
                    .apply();
        }
    }

    private void restoreSelection() {
        if (getActivity() != null) {
            // 优先使用initialMode（如果已设置），否则使用保存的值
            int selectedMode;
            // A mode given through setInitialSelection beats the stored one. For example, if 1 is
            // stored but setInitialSelection(2) was called, the up-down box is shown checked.
            if (isInitialModeSet) {
                // 使用传递进来的初始模式
                selectedMode = initialMode;
            } else {
                // 否则从SharedPreferences加载保存的模式，默认为左右翻页
                selectedMode = getActivity().getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE)
                        .getInt(KEY_READING_MODE, MODE_LEFT_RIGHT);
            }

            // 更新UI以反映当前选择的模式
            if (selectedMode == MODE_LEFT_RIGHT) {
                // Each branch checks one box and explicitly unchecks the other, so the outcome
                // does not depend on the boxes' earlier state. A stored 0 or 3 falls to the last
                // branch and shows left-right.
                checkboxLeftPageTurning.setChecked(true);
                checkboxUpdownPageTurning.programmaticUncheck();
            } else if (selectedMode == MODE_UP_DOWN) {
                checkboxLeftPageTurning.programmaticUncheck();
                checkboxUpdownPageTurning.setChecked(true);
            } else {
                // 默认情况，强制选中左右翻页
                checkboxLeftPageTurning.setChecked(true);
                checkboxUpdownPageTurning.programmaticUncheck();
            }
        }
    }

    /**
     * Returns 1 when nothing has been saved yet. Otherwise the stored int is returned without any
     * range check.
     */
    public static int getSavedReadingMode(Context context) {
        return context.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE)
                .getInt(KEY_READING_MODE, MODE_LEFT_RIGHT);
    }

    // 设置初始选择
    public void setInitialSelection(int mode) {
        // Only has an effect if called before initContentView runs restoreSelection. The mode is
        // not validated; values other than 1 or 2 display as left-right.
        this.initialMode = mode;
        // 标记已设置初始模式
        isInitialModeSet = true;
    }

    // 阅读模式选择监听器
    public interface OnReadingModeSelectedListener {
        void onReadingModeSelected(int mode);
    }

    /**
     * Set through setOnReadingModeSelectedListener. It may stay null, which confirmSelection
     * tolerates.
     */
    private OnReadingModeSelectedListener listener;

    public void setOnReadingModeSelectedListener(OnReadingModeSelectedListener listener) {
        this.listener = listener;
    }
}
