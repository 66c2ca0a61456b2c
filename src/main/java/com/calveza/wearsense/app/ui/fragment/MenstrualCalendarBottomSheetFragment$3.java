/*
 * On confirm, onConfirm hands the date and two callbacks to the view model's handlePeriodClear,
 * and the static helpers are what the posted runnables call back into. onPeriodClearConfirmed then
 * rebuilds the calendar in order: it clears the cache, resets the initialised flag, refreshes the
 * view, reloads the data, re-analyses the date and queues two delayed refreshes. All of this
 * reaches into the fragment's viewModel and binding, so the binding must still exist when these
 * run.
 */
package com.calveza.wearsense.app.ui.fragment;

import com.calveza.wearsense.app.ui.dialog.TipsDialog;

/**
 * The confirm dialog's listener of MenstrualCalendarBottomSheetFragment's Period Clear: on
 * confirm the period holding the date is cleared; the view model answers off the main thread, so
 * each answer is handed to the main thread while the sheet is attached.
 */
final class MenstrualCalendarBottomSheetFragment$3 implements TipsDialog.OnActionListener {
    final MenstrualCalendarBottomSheetFragment fragment;
    final String selectedDate;

    MenstrualCalendarBottomSheetFragment$3(MenstrualCalendarBottomSheetFragment fragment, String selectedDate) {
        this.fragment = fragment;
        this.selectedDate = selectedDate;
    }

    // Entry points of MenstrualSheetRunnable and MenstrualSheetActionRunnable.
    static void postDateRefreshOnUi(MenstrualCalendarBottomSheetFragment$3 sheet, String date) {
        // Wraps the date in a runnable so the refresh runs on the main thread through the
        // fragment's runOnUi.
        sheet.fragment.runOnUi(new MenstrualSheetRunnable(sheet, date, 0));
    }

    static void postInvalidateOnUi(MenstrualCalendarBottomSheetFragment$3 sheet) {
        sheet.fragment.runOnUi(new MenstrualSheetActionRunnable(sheet, 3));
    }

    static void notifyCalendarChanged(MenstrualCalendarBottomSheetFragment$3 sheet) {
        // Touches the calendar view directly, so callers must be on the main thread.
        sheet.fragment.binding.calendarView.notifyDataChanged();
    }

    static void refreshCalendarView(MenstrualCalendarBottomSheetFragment$3 sheet) {
        // 刷新日期显示
        sheet.fragment.refreshCalendarView();
    }

    static void showClearError(MenstrualCalendarBottomSheetFragment$3 sheet) {
        sheet.fragment.showClearError();
    }

    static void onPeriodClearConfirmed(MenstrualCalendarBottomSheetFragment$3 sheet, String selectedDate) {
        MenstrualCalendarBottomSheetFragment f = sheet.fragment;
        // 先清除缓存，确保数据源是最新的
        f.viewModel.clearAllCache();

        // 标记为未初始化状态
        f.isCalendarInitialized = false;

        // 重置日历视图，清除所有状态
        f.binding.calendarView.notifyDataChanged();
        f.binding.calendarView.invalidateViews();

        // 加载最新的经期数据
        f.viewModel.loadMenstrualData();

        // The analysis is requested right after the reload.
        f.viewModel.analyzeSelectedDate(selectedDate);

        // 使用多次延迟刷新，确保彻底更新UI
        f.binding.calendarView.postDelayed(new MenstrualSheetActionRunnable(sheet, 2), 100);

        // 再次刷新一次
        f.binding.calendarView.postDelayed(new MenstrualSheetActionRunnable(sheet, 1), 200);

        // Shown at once, before either delayed refresh runs.
        f.showSuccessMessage("经期记录已清除");
    }

    @Override
    public void onConfirm() {
        fragment.viewModel.handlePeriodClear(selectedDate,
                new MenstrualSheetRunnable(this, selectedDate, 1),
                new MenstrualSheetActionRunnable(this, 0));
    }

    @Override
    public void onCancel() {

    }
}
