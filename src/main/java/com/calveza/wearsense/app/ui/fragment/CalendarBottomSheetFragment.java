/*
 * Date-picker sheet backed by an activity-scoped CalendarViewModel: initContentView asks the model
 * to load data for the config given to newInstance, then observes its month list, available dates
 * and selected date, rebuilding or updating the calendar view as each changes. A pick in the view,
 * or the back-to-today action, writes the date into the model, notifies the optional listener and
 * dismisses. onCreate must obtain the model before the base class calls initContentView from
 * onCreateDialog.
 */
package com.calveza.wearsense.app.ui.fragment;

import android.os.Bundle;
import android.util.Log;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProvider;

import com.blankj.utilcode.util.ScreenUtils;
import com.calveza.wearsense.app.R;
import com.calveza.wearsense.app.databinding.DialogCalendarBinding;
import com.calveza.wearsense.app.ui.view.CalendarConfig;
import com.calveza.wearsense.app.ui.view.CustomCalendarView;
import com.calveza.wearsense.app.ui.viewmodel.CalendarViewModel;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collections;
import java.util.List;
import java.util.Set;

/**
 * Calendar BottomSheetDialog，使用 ViewModel 管理日历数据
 */
public class CalendarBottomSheetFragment extends BaseBottomSheetFragment {
    
    private DialogCalendarBinding binding;
    /**
     * Set only through newInstance, not stored in the arguments bundle; when null, no data load is
     * requested.
     */
    private CalendarConfig config;
    private OnDateSelectedListener listener;
    private CalendarViewModel viewModel;
    /**
     * Sorts and debounces at 200 ms; initContentView registers it on the month list.
     */
    final Observer<List<Calendar>> monthListObserver = new CalendarMonthListObserver(this);
    
    public interface OnDateSelectedListener {
        void onDateSelected(String date);
    }
    
    public static CalendarBottomSheetFragment newInstance(CalendarConfig config) {
        CalendarBottomSheetFragment fragment = new CalendarBottomSheetFragment();
        fragment.config = config;
        return fragment;
    }
    
    /**
     * These static getters give CalendarMonthListObserver, a separate class, access to the private
     * fields.
     */
    public static DialogCalendarBinding getBinding(CalendarBottomSheetFragment fragment) {
        return fragment.binding;
    }
    
    public static CalendarConfig getConfig(CalendarBottomSheetFragment fragment) {
        return fragment.config;
    }
    
    public static CalendarViewModel getViewModel(CalendarBottomSheetFragment fragment) {
        return fragment.viewModel;
    }
    
    @Override
    public int getContentLayoutId() {
        return R.layout.dialog_calendar;
    }
    
    @Override
    public int getDialogHeight() {
        // Overrides the base height of 7/8 of the screen with 3/4.
        return ScreenUtils.getScreenHeight() * 3 / 4;
    }
    
    @Override
    public void initContentView(View contentView) {
        binding = DialogCalendarBinding.bind(contentView);
        
        // 加载日历数据到ViewModel
        if (config != null) {
            // viewModel is already set here because onCreate precedes onCreateDialog in the
            // fragment lifecycle.
            viewModel.loadCalendarData(config);
        }
        
        binding.calendarView.setOnBackToTodayListener(new CustomCalendarView.OnBackToTodayListener() {
            // Going back to today follows the same order as a normal pick, model then listener
            // then dismiss, with today formatted as yyyy-MM-dd in the device locale.
            @Override
            public void onBackToToday() {
                // 回到今日
                String today = new java.text.SimpleDateFormat("yyyy-MM-dd", java.util.Locale.getDefault())
                            .format(new java.util.Date());
                
                // 更新ViewModel中的日期
                viewModel.setSelectedDate(today);
                
                // 通知监听器
                if (listener != null) {
                    listener.onDateSelected(today);
                }
                
                // 关闭Bottom Sheet
                dismiss();
            }
        });
        
        // 观察ViewModel的LiveData
        viewModel.getMonthList().observe(this, monthListObserver);
        
        // The fragment itself is the lifecycle owner, so these observers stay registered for the
        // fragment's lifetime rather than its view's; the index distinguishes the two uses of
        // CalendarLiveDataObserver.
        viewModel.getAvailableDates().observe(this, new CalendarLiveDataObserver(0, this));
        
        // 设置日期选择后的ViewModel更新
        binding.calendarView.setOnDateSelectedListener(new CalendarSelectionListener(this));
        
        // 观察ViewModel的选中日期变化
        viewModel.getSelectedDate().observe(this, new CalendarLiveDataObserver(1, this));
    }
    
    // 可选日期变化时用当前月份列表刷新日历
    void onAvailableDatesChanged(Set<String> availableDates) {
        // Rebuilds with the model's month list as it stands, unsorted, whereas
        // CalendarMonthListObserver sorts first; nothing happens until both dates and months
        // exist.
        if (availableDates != null) {
            List<Calendar> monthList = viewModel.getMonthList().getValue();
            if (monthList != null) {
                binding.calendarView.initCalendar(config, monthList, new ArrayList<>(availableDates));
            }
        }
    }
    
    /**
     * The model is updated before the listener and dismiss, so the activity-scoped model already
     * holds the date when the sheet closes.
     */
    void onCalendarDateSelected(String date) {
        viewModel.setSelectedDate(date);
        if (listener != null) {
            listener.onDateSelected(date);
        }
        dismiss();
    }
    
    /**
     * Only a non-null date is pushed into the view; a null from the model leaves the current
     * selection as it is.
     */
    void onSelectedDateChanged(String date) {
        if (date != null) {
            binding.calendarView.setSelectedDate(date);
        }
    }
    
    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // 获取ViewModel实例
        viewModel = new ViewModelProvider(requireActivity()).get(CalendarViewModel.class);
    }
    
    public void setOnDateSelectedListener(OnDateSelectedListener listener) {
        this.listener = listener;
    }
    
    @Override
    public void onDestroyView() {
        // 清理日历视图
        if (binding != null && binding.calendarView != null) {
            // Cleanup runs before super.onDestroyView, while the binding still refers to the live
            // views.
            binding.calendarView.cleanup();
        }
        super.onDestroyView();
    }
}
