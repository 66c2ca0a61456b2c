/*
 * Shows a bottom-sheet calendar of menstrual phases and turns the selected day's button (period
 * begins, over or clear) into records written through an activity-scoped
 * MenstrualCalendarViewModel. LiveData observers and helper listener objects feed the view model's
 * dates, phase changes and selection into the calendar view through the static bridge methods
 * below. Button clicks run checks on the view model's database executor. Results are posted back
 * to the main thread with runOnUi, where the calendar is refreshed and the selected date
 * re-analysed. The calendar must be initialised from the first non-null set of available dates
 * before updates to menstrual dates or the selection reach the calendar view.
 */
package com.calveza.wearsense.app.ui.fragment;

import android.os.Bundle;
import android.util.Log;
import android.util.Pair;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.lifecycle.ViewModelProvider;

import com.calveza.wearsense.app.AppResources;
import com.calveza.wearsense.app.databinding.DialogMenstrualCalendarBinding;
import com.calveza.wearsense.app.ui.dialog.TipsDialog;
import com.calveza.wearsense.app.ui.viewmodel.CalendarCallerType;
import com.calveza.wearsense.app.ui.viewmodel.MenstrualCalendarViewModel;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Locale;
import java.util.Set;

public class MenstrualCalendarBottomSheetFragment extends BaseBottomSheetFragment{

    /**
     * Key under which newInstance stores the caller type's enum name in the fragment arguments.
     */
    private static final String ARG_CALLER_TYPE = "caller_type";
    /**
     * Static, so it holds the value from the most recent newInstance call and every instance of
     * this sheet sees that same value.
     */
    private static CalendarCallerType callerType;
    DialogMenstrualCalendarBinding binding;

    /**
     * Set once the calendar view has been built from available dates. Later data only updates the
     * calendar view while this is true.
     */
    boolean isCalendarInitialized = false;

    @Override
    public int getContentLayoutId() {
        return AppResources.layout.dialog_menstrual_calendar;
    }

    private OnDateSelectedListener listener;
    // 共享 ViewModel
    MenstrualCalendarViewModel viewModel;

    /**
     * A null callerType throws NullPointerException at name() before any fragment is returned.
     */
    public static MenstrualCalendarBottomSheetFragment newInstance(CalendarCallerType callerType) {
        MenstrualCalendarBottomSheetFragment fragment = new MenstrualCalendarBottomSheetFragment();
        Bundle args = new Bundle();
        args.putString(ARG_CALLER_TYPE, callerType.name());
        fragment.setArguments(args);
        MenstrualCalendarBottomSheetFragment.callerType = callerType;

        return fragment;
    }

    // Entry points of MenstrualCalendarObserver, MenstrualPhaseDateListener, MenstrualProximityConsumer,
    // MenstrualSelectionRunnable and MenstrualActionRunnable.
    static void onAvailableDatesChanged(MenstrualCalendarBottomSheetFragment f, Set<String> dates) { f.onAvailableDatesChanged(dates); }
    /**
     * These bridges forward to the private handlers so that the helper observer and listener
     * objects can reach them. getPhaseForDate answers the calendar's phase queries from the view
     * model.
     */
    static void onPhaseDataChanged(MenstrualCalendarBottomSheetFragment f, Pair dateUpdate) { f.onPhaseDataChanged(dateUpdate); }
    static void onMenstrualDatesChanged(MenstrualCalendarBottomSheetFragment f, Set<String> dates) { f.onMenstrualDatesChanged(dates); }
    static void onSelectedDateUpdated(MenstrualCalendarBottomSheetFragment f, String date) { f.onSelectedDateUpdated(date); }
    static int getPhaseForDate(MenstrualCalendarBottomSheetFragment f, String date) { return f.getPhaseForDate(date); }
    static void onDateSelectedByUser(MenstrualCalendarBottomSheetFragment f, String date) { f.onDateSelectedByUser(date); }
    static void onPeriodProximityResult(MenstrualCalendarBottomSheetFragment f, String date, MenstrualCalendarViewModel.PeriodProximityInfo info) { f.onPeriodProximityResult(date, info); }
    static void onPeriodOverUiPosted(MenstrualCalendarBottomSheetFragment f, String date) { f.onPeriodOverUiPosted(date); }
    static void onPeriodOverSaved(MenstrualCalendarBottomSheetFragment f, String date) { f.onPeriodOverSaved(date); }
    static void onPeriodBeginsAnalyzed(MenstrualCalendarBottomSheetFragment f, String date) { f.onPeriodBeginsAnalyzed(date); }
    static void onPeriodBeginsSaved(MenstrualCalendarBottomSheetFragment f) { f.onPeriodBeginsSaved(); }
    static void showPeriodBeginsDialog(MenstrualCalendarBottomSheetFragment f) { f.showPeriodBeginsError(); }
    static void handlePeriodOverClick(MenstrualCalendarBottomSheetFragment f) { f.showPeriodOverError(); }

    /** The view model calls back off the main thread: UI work is posted to it while the sheet is attached. */
    static void onPeriodBeginsFailed(MenstrualCalendarBottomSheetFragment f) { f.runOnUi(new MenstrualActionRunnable(f, 4)); }
    static void onPeriodOverFailed(MenstrualCalendarBottomSheetFragment f) { f.runOnUi(new MenstrualActionRunnable(f, 0)); }
    static void onPeriodOverAnalyzed(MenstrualCalendarBottomSheetFragment f, String date) { f.runOnUi(new MenstrualSelectionRunnable(f, date, 1)); }

    /**
     * When the fragment is detached, getActivity() is null and the action is dropped without
     * running, so results that arrive after the sheet is dismissed are lost.
     */
    void runOnUi(Runnable action) {
        if (getActivity() != null) {
            getActivity().runOnUiThread(action);
        }
    }

    @Override
    public void initContentView(View contentView) {
        // 绑定视图
        binding = DialogMenstrualCalendarBinding.bind(contentView);

        // 日历数据; the same object also takes the date selection below
        MenstrualPhaseDateListener phaseDateListener = new MenstrualPhaseDateListener(this);
        binding.calendarView.setMenstrualPhaseProvider(phaseDateListener);

        // 可用日期（一次性初始化）
        viewModel.getAvailableDates().observe(this, new MenstrualCalendarObserver(this, 0));

        // 数据变化观察
        viewModel.getPhaseDataChanged().observe(this, new MenstrualCalendarObserver(this, 1));

        // 经期日期
        viewModel.getMenstrualDates().observe(this, new MenstrualCalendarObserver(this, 2));

        // 日期选择
        binding.calendarView.setOnDateSelectedListener(phaseDateListener);
        // 显示的日期
        viewModel.getSelectedDate().observe(this, new MenstrualCalendarObserver(this, 3));
        // The button stays hidden until the first button state arrives from the view model.
        binding.btnPeriodSelect.setVisibility(View.GONE);
        // The selected day's action (Period Begins / Over / Clear), as the view model's analysis gives it
        viewModel.getButtonState().observe(this, state -> {
            // Only HIDDEN hides the button. Every other type shows it with the state's text.
            binding.btnPeriodSelect.setVisibility(state.type == MenstrualCalendarViewModel.ButtonType.HIDDEN ? View.GONE : View.VISIBLE);
            binding.btnPeriodSelect.setText(state.text);
            // The click listener is replaced on each state change and reads the selected date when
            // the user clicks, not when the state arrived.
            binding.btnPeriodSelect.setOnClickListener(v -> handleButtonClick(state.type, viewModel.getSelectedDate().getValue()));
        });
    }

    private void onAvailableDatesChanged(Set<String> availableDates) {
        // A null set is ignored in both branches. Only the first non-null set builds the calendar;
        // later sets just refresh the available dates, so the calendar is never rebuilt.
        if (availableDates != null && !isCalendarInitialized) {
            // 只有可用日期可以初始化日历
            binding.calendarView.initCalendar(new ArrayList<>(availableDates), 18);
            isCalendarInitialized = true;
            Log.d("CalendarInit", "Calendar initialized once");
        } else if (availableDates != null && isCalendarInitialized) {
            // 更新可用日期但不重新初始化
            binding.calendarView.updateAvailableDates(new ArrayList<>(availableDates));
            Log.d("CalendarInit", "Calendar updated without re-init");
        }
    }

    private void onPhaseDataChanged(Pair dateUpdate) {
        // The pair's first value is only logged. The whole calendar is told to redraw, not just
        // that date.
        if (dateUpdate != null && binding.calendarView != null) {
            Log.d("PhaseDataChanged", "Notifying calendar of data change for date: " + dateUpdate.first);
            binding.calendarView.notifyDataChanged();
        }
    }

    private void onMenstrualDatesChanged(Set<String> menstrualDates) {
        // 更新经期数据时，直接更新可用日期
        if (menstrualDates != null && binding.calendarView != null && isCalendarInitialized) {
            Log.d("MenstrualDates", "Updating menstrual dates, size: " + menstrualDates.size());

            binding.calendarView.updateAvailableDates(new ArrayList<>(menstrualDates));
        }
    }

    private void onDateSelectedByUser(String selectedDate) {
        // The view model's selection is updated and analysed before the external listener hears
        // about it, so the listener runs after the analysis has been requested.
        viewModel.setSelectedDate(selectedDate);
        viewModel.analyzeSelectedDate(selectedDate);
        if (listener != null) {
            listener.onDateSelected(selectedDate);
        }
        Log.d("用户选中日期 date", selectedDate);
    }

    private void onSelectedDateUpdated(String date) {
        Log.d("用户选中日期 date2", date);
        // A null or empty date, or one that arrives before initialisation, is ignored. This method
        // does not apply it later once the calendar is ready.
        if (date != null && !date.isEmpty() && isCalendarInitialized) {
            // 只有日历初始化后才显示
            binding.calendarView.setSelectedDateWithoutScroll(date);
        }
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // 使用 requireActivity() 作为 ViewModel 的 owner
        viewModel = new ViewModelProvider(requireActivity()).get(MenstrualCalendarViewModel.class);
    }

    public void setOnDateSelectedListener(OnDateSelectedListener listener) {
        this.listener = listener;
    }

    /**
     * 根据日期获取生理期阶段
     */
    private int getPhaseForDate(String dateString) {
        return viewModel.getMenstrualPhaseForDate(dateString);
    }

    // 处理按钮点击
    private void handleButtonClick(MenstrualCalendarViewModel.ButtonType buttonType, String selectedDate) {

        Log.d("handleButtonClick", "buttonType: " + buttonType);
        // HIDDEN and any other unlisted type reach the default branch and do nothing.
        switch(buttonType) {
            case PERIOD_BEGINS:
                handlePeriodBegins(selectedDate);
                break;

            case PERIOD_OVER:
                handlePeriodOver(selectedDate);
                break;

            case PERIOD_CLEAR:
                handlePeriodClear(selectedDate);
                break;

            default:
                break;
        }
    }

    // 处理记录经期开始日
    private void handlePeriodBegins(String selectedDate) {
        Log.d("handlePeriodBegins", "selectedDate: " + selectedDate);

        // The duplicate check runs before the proximity lookup. A date that overlaps an existing
        // record shows the tip and writes nothing. Both read the database on the view model's
        // worker; the answers come back on the main thread.
        viewModel.dbExecutor.execute(() -> {
            // Runs on the executor thread. Only the boolean result crosses back to the UI thread.
            boolean duplicate = viewModel.checkForDuplicatePeriods(selectedDate);
            runOnUi(() -> onDuplicateChecked(selectedDate, duplicate));
        });
    }

    private void onDuplicateChecked(String selectedDate, boolean duplicate) {
        // A duplicate stops the flow here, so neither the proximity check nor any write happens.
        if (duplicate) {
            Log.d("handlePeriodBegins", "duplicate period");
            showDuplicatePeriodDialog();
            return;
        }
        // 检查前后8天内是否有经期
        viewModel.checkPeriodProximityAsync(selectedDate, new MenstrualProximityConsumer(this, selectedDate));
    }

    // 显示重复经期记录错误信息
    private void showDuplicatePeriodDialog() {
        new TipsDialog(getContext(),
                "记录区间内已存在记录，若要添加请清除后添加",
                new TipsDialog.OnActionListener() {
                    @Override
                    public void onConfirm() {
                    }

                    @Override
                    public void onCancel() {

                    }
                }
        ).show();
    }


    private void onPeriodProximityResult(String selectedDate, MenstrualCalendarViewModel.PeriodProximityInfo proximityInfo) {
        Log.d("handlePeriodBegins", "proximityInfo: " + proximityInfo.type);
        // An existing start within eight days before the selected date only shows a tip and writes
        // nothing. A record within eight days after it turns this click into a period-over update.
        // No nearby record records a new start.
        switch (proximityInfo.type) {
            case BEFORE_EIGHT_DAYS:
                showPeriodAdvanceConfirmation(selectedDate, proximityInfo.existingPeriodDate);
                break;
            case AFTER_EIGHT_DAYS:
                // 自动转为结束日期
                handlePeriodOver(selectedDate);
                break;
            default:
                // 没有相邻记录，直接执行原有逻辑
                executePeriodBegins(selectedDate);
                break;
        }
    }

    // 显示提前记录确认
    private void showPeriodAdvanceConfirmation(String selectedDate, String existingPeriodDate) {
        Log.d("showPeriodAdvanceConfirmation", "selectedDate: " + selectedDate + ", existingPeriodDate: " + existingPeriodDate);
        // A parse failure in either date, or any other exception while building the dialog, falls
        // back to executePeriodBegins. In that case a new start is recorded instead of the tip
        // being shown.
        try {
            // 解析日期并格式化为对话框文本格式（如4月9日）
            DateFormat inputFormat = new SimpleDateFormat("yyyy-MM-dd", Locale.getDefault());
            // The output pattern uses no zero padding and the Chinese locale, so a month and day
            // become the short form seen in the dialog text.
            DateFormat outputFormat = new SimpleDateFormat("M月d日", Locale.CHINA);

            Calendar existingCalendar = Calendar.getInstance();
            existingCalendar.setTime(inputFormat.parse(existingPeriodDate));
            Calendar selectedCalendar = Calendar.getInstance();
            selectedCalendar.setTime(inputFormat.parse(selectedDate));

            // 生成对话框文本：您已于4月9日标记了月经开始日，如需添加请先删除4月13日的经期。
            String dialogMessage = "您已于"
                    + outputFormat.format(existingCalendar.getTime())
                    + "标记了月经开始日，如需添加请先删除"
                    + outputFormat.format(selectedCalendar.getTime())
                    + "的经期。";

            // 显示对话框
            TipsDialog dialog = new TipsDialog(getContext(),
                    dialogMessage,
                    new TipsDialog.OnActionListener() {
                        @Override
                        public void onConfirm() {
                            // 用户确认添加（这里不执行任何操作，等待用户自行处理）
                        }

                        @Override
                        public void onCancel() {
                            // 取消操作
                        }
                    }
            );
            dialog.show();
        } catch (Exception e) {
            Log.e("MenstrualCalendarBottomSheetFragment", "Error showing advance confirmation", e);
            // 出错时回退到原有逻辑
            executePeriodBegins(selectedDate);
        }
    }

    // 执行月经开始日
    private void executePeriodBegins(String selectedDate) {
        // 先清除未来预测
        viewModel.clearFuturePredictions(selectedDate);
        // Predictions after the selected date are cleared before the save is requested. The two
        // callbacks receive the success and failure results.
        viewModel.handlePeriodBegins(selectedDate,
                new MenstrualSelectionRunnable(this, selectedDate, 2),
                new MenstrualActionRunnable(this, 1));
    }

    private void onPeriodBeginsSaved() {
        showSuccessMessage("经期开始日期已记录");
        binding.calendarView.notifyDataChanged();
    }

    /**
     * Re-analysis is requested before the follow-up action is posted to the UI thread.
     */
    private void onPeriodBeginsAnalyzed(String selectedDate) {
        // 完成后重新分析月经开始日
        viewModel.analyzeSelectedDate(selectedDate);
        runOnUi(new MenstrualActionRunnable(this, 3));
    }

    private void showPeriodBeginsError() {
        showErrorMessage("操作失败，请重试");
    }

    private void handlePeriodOver(String selectedDate) {
        // 清除未来预测
        viewModel.clearFuturePredictions(selectedDate);

        // Follows the same order as executePeriodBegins: clear predictions, then save with success
        // and failure callbacks.
        viewModel.handlePeriodOver(selectedDate,
                new MenstrualSelectionRunnable(this, selectedDate, 3),
                new MenstrualActionRunnable(this, 2));
    }

    private void onPeriodOverSaved(String selectedDate) {
        // 清除缓存
        viewModel.clearAllCache();

        // UI 侧也立即刷新一次
        binding.calendarView.notifyDataChanged();
        // invalidateViews redraws the existing item views in addition to the data notification.
        binding.calendarView.invalidateViews();

        // 延迟再刷新一次并重新分析所选日期
        binding.calendarView.postDelayed(new MenstrualSelectionRunnable(this, selectedDate, 0), 50);

        showSuccessMessage("经期结束日期已更新");
    }

    /**
     * Redraws first, then asks the view model to re-analyse the date so the button state matches
     * the new data.
     */
    private void onPeriodOverUiPosted(String selectedDate) {
        binding.calendarView.notifyDataChanged();
        viewModel.analyzeSelectedDate(selectedDate);
    }

    private void showPeriodOverError() {
        showErrorMessage("操作失败，请重试");
    }


    /**
     * Nothing is cleared here. The clearing is left to the dialog's action listener, which is
     * given this fragment and the date.
     */
    private void handlePeriodClear(String selectedDate) {
        new TipsDialog(getContext(),
                "确定要清除本次经期记录吗？",
                new MenstrualCalendarBottomSheetFragment$3(this, selectedDate)
        ).show();
    }

    /**
     * Package-visible so other classes in this package can call it. It redraws the calendar in
     * four steps: data notification, item views, the view itself, and a new layout pass.
     */
    void refreshCalendarView() {
        binding.calendarView.notifyDataChanged();
        binding.calendarView.invalidateViews();
        binding.calendarView.invalidate();
        binding.calendarView.requestLayout();
    }

    void showClearError() {
        showErrorMessage("操作失败，请重试");
    }

    public interface OnDateSelectedListener {
        void onDateSelected(String date);
    }

    /**
     * Only writes the message to the log at error level. Nothing is shown to the user.
     */
    private void showErrorMessage(String message) {
        Log.e("MenstrualCalendarBottomSheetFragment", "错误: " + message);
        // 可以添加 Toast 或其他提示
    }

    /**
     * Logs at debug level only. Success messages are not shown on screen.
     */
    void showSuccessMessage(String message) {
        Log.d("MenstrualCalendarBottomSheetFragment", "成功: " + message);
        // 可以添加 Toast 或其他提示
    }

}
