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

    private static final String ARG_CALLER_TYPE = "caller_type";
    private static CalendarCallerType callerType;
    private DialogMenstrualCalendarBinding binding;

    private boolean isCalendarInitialized = false;

    @Override
    public int getContentLayoutId() {
        return AppResources.layout.dialog_menstrual_calendar;
    }

    private OnDateSelectedListener listener;
    // 共享 ViewModel
    private MenstrualCalendarViewModel viewModel;

    public static MenstrualCalendarBottomSheetFragment newInstance(CalendarCallerType callerType) {
        MenstrualCalendarBottomSheetFragment fragment = new MenstrualCalendarBottomSheetFragment();
        Bundle args = new Bundle();
        args.putString(ARG_CALLER_TYPE, callerType.name());
        fragment.setArguments(args);
        // The static field holds the type from the latest newInstance call and is shared by every
        // instance. The argument bundle keeps the same value as its enum name, and the framework
        // restores arguments when the fragment is recreated.
        MenstrualCalendarBottomSheetFragment.callerType = callerType;

        return fragment;
    }

    @Override
    public void initContentView(View contentView) {
        // 绑定视图
        binding = DialogMenstrualCalendarBinding.bind(contentView);

        // 日历数据
        binding.calendarView.setMenstrualPhaseProvider(this::getPhaseForDate);

        // 可用日期（一次性初始化）
        viewModel.getAvailableDates().observe(this, availableDates -> {
            // Only the first non-null list calls initCalendar. Later lists go through
            // updateAvailableDates, so the calendar is not rebuilt. A null list is ignored. Each
            // list is copied, so the view never holds the LiveData's own instance.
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
        });

        // 数据变化观察
        viewModel.getPhaseDataChanged().observe(this, dateUpdate -> {
            if (dateUpdate != null && binding.calendarView != null) {
                Log.d("PhaseDataChanged", "Notifying calendar of data change for date: " + dateUpdate.first);
                binding.calendarView.notifyDataChanged();
            }
        });

        // 经期日期
        viewModel.getMenstrualDates().observe(this, menstrualDates -> {
            // 更新经期数据时，直接更新可用日期
            if (menstrualDates != null && binding.calendarView != null && isCalendarInitialized) {
                Log.d("MenstrualDates", "Updating menstrual dates, size: " + menstrualDates.size());

                binding.calendarView.updateAvailableDates(new ArrayList<>(menstrualDates));
            }
        });

        // 日期选择
        binding.calendarView.setOnDateSelectedListener(selectedDate->{
                    // The view model is updated before the listener runs. Its selectedDate
                    // LiveData then reaches the observer below, which re-applies the date without
                    // scrolling.
                    viewModel.setSelectedDate(selectedDate);
                    if (listener != null) {
                        listener.onDateSelected(selectedDate);
                    }
                    Log.d("用户选中日期 date", selectedDate);
                }
        );
        // 显示的日期
        viewModel.getSelectedDate().observe(this, date -> {
            Log.d("用户选中日期 date2", date);
            // Null or empty dates are skipped, and so is any date that arrives before
            // initCalendar. Selecting a date on an uninitialized calendar would have nothing to
            // show.
            if (date != null && !date.isEmpty() && isCalendarInitialized) {
                // 只有日历初始化后才显示
                binding.calendarView.setSelectedDateWithoutScroll(date);
            }
        });
        binding.btnPeriodSelect.setVisibility(View.GONE);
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
        // record shows the tip and writes nothing.
        if(viewModel.checkForDuplicatePeriods(selectedDate))
        {
            Log.d("handlePeriodBegins", "duplicate period");
            showDuplicatePeriodDialog();
            return;
        }

        viewModel.checkPeriodProximityAsync(selectedDate, proximityInfo -> {
            onPeriodProximityResult(selectedDate, proximityInfo);
            // 检查前后8天内是否有经期
        });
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
        // BEFORE_EIGHT_DAYS only shows a dialog and records nothing. AFTER_EIGHT_DAYS records the
        // date as an end date instead of a start. Any other type records a start.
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
        // If parsing fails, the date is recorded as a period start instead of showing the dialog.
        try {
            // 解析日期并格式化为对话框文本格式（如4月9日）
            DateFormat inputFormat = new SimpleDateFormat("yyyy-MM-dd", Locale.getDefault());
            // The output pattern drops the year and leading zeros: input month 04, day 09 becomes
            // "4月9日".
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
        viewModel.handlePeriodBegins(selectedDate,
                () -> onPeriodBeginsAnalyzed(selectedDate),
                () -> {
                    if (getActivity() != null) {
                        // The view model callbacks may arrive off the main thread, so UI work is
                        // posted to it. The work is skipped once the fragment is no longer
                        // attached.
                        getActivity().runOnUiThread(this::showPeriodBeginsError);
                    }
                }
        );
    }

    private void onPeriodBeginsSaved() {
        showSuccessMessage("经期开始日期已记录");
        binding.calendarView.notifyDataChanged();
    }

    private void onPeriodBeginsAnalyzed(String selectedDate) {
        // 完成后重新分析月经开始日
        viewModel.analyzeSelectedDate(selectedDate);
        if (getActivity() != null) {
            getActivity().runOnUiThread(this::onPeriodBeginsSaved);
        }
    }

    private void showPeriodBeginsError() {
        showErrorMessage("操作失败，请重试");
    }

    private void handlePeriodOver(String selectedDate) {
        // 清除未来预测
        viewModel.clearFuturePredictions(selectedDate);

        viewModel.handlePeriodOver(selectedDate,
                () -> {
                    if (getActivity() != null) {
                        getActivity().runOnUiThread(() -> onPeriodOverSaved(selectedDate));
                    }
                },
                () -> {
                    if (getActivity() != null) {
                        getActivity().runOnUiThread(this::showPeriodOverError);
                    }
                }
        );
    }

    private void onPeriodOverSaved(String selectedDate) {
        // 清除缓存
        viewModel.clearAllCache();

        // UI 侧也立即刷新一次
        binding.calendarView.notifyDataChanged();
        binding.calendarView.invalidateViews();

        // 延迟再刷新一次并重新分析所选日期
        binding.calendarView.postDelayed(() -> {
            onPeriodOverUiPosted(selectedDate);
        }, 50);

        showSuccessMessage("经期结束日期已更新");
    }

    private void onPeriodOverUiPosted(String selectedDate) {
        binding.calendarView.notifyDataChanged();
        viewModel.analyzeSelectedDate(selectedDate);
    }

    private void showPeriodOverError() {
        showErrorMessage("操作失败，请重试");
    }


    private void handlePeriodClear(String selectedDate) {


        new TipsDialog(getContext(),
                "确定要清除本次经期记录吗？",
                new TipsDialog.OnActionListener() {
                    @Override
                    public void onConfirm() {
                        viewModel.handlePeriodClear(selectedDate,
                                () -> {
                                    if (getActivity() != null) {
                                        getActivity().runOnUiThread(() -> onPeriodClearConfirmed(selectedDate));
                                    }
                                },
                                () -> {
                                    if (getActivity() != null) {
                                        getActivity().runOnUiThread(MenstrualCalendarBottomSheetFragment.this::showClearError);
                                    }
                                }
                        );
                    }

                    @Override
                    public void onCancel() {

                    }
                }
        ).show();



    }

    private void onPeriodClearConfirmed(String selectedDate) {
        // 先清除缓存，确保数据源是最新的
        viewModel.clearAllCache();

        // 标记为未初始化状态
        isCalendarInitialized = false;

        // 重置日历视图，清除所有状态
        binding.calendarView.notifyDataChanged();
        binding.calendarView.invalidateViews();

        // 加载最新的经期数据
        viewModel.loadMenstrualData();

        // The analysis is requested right after the reload.
        viewModel.analyzeSelectedDate(selectedDate);

        // 使用多次延迟刷新，确保彻底更新UI
        binding.calendarView.postDelayed(() -> {
            // 刷新日期显示
            refreshCalendarView();
        }, 100);

        // 再次刷新一次
        binding.calendarView.postDelayed(() -> {
            binding.calendarView.notifyDataChanged();
        }, 200);

        showSuccessMessage("经期记录已清除");
    }

    /**
     * This runs every refresh step in turn: data notify, item views, the view itself, and a new
     * layout pass.
     */
    private void refreshCalendarView() {
        binding.calendarView.notifyDataChanged();
        binding.calendarView.invalidateViews();
        binding.calendarView.invalidate();
        binding.calendarView.requestLayout();
    }

    private void showClearError() {
        showErrorMessage("操作失败，请重试");
    }

    public interface OnDateSelectedListener {
        void onDateSelected(String date);
    }

    private void showErrorMessage(String message) {
        Log.e("MenstrualCalendarBottomSheetFragment", "错误: " + message);
        // 可以添加 Toast 或其他提示
    }

    private void showSuccessMessage(String message) {
        Log.d("MenstrualCalendarBottomSheetFragment", "成功: " + message);
        // 可以添加 Toast 或其他提示
    }

}
