/*
 * Bottom sheet that lets the user pick a year-month from the months the shared CalendarViewModel
 * reports for one data type and calling page. The view model is obtained in onCreate, so it must
 * exist before initContentView registers observers and asks the model to load. When the month list
 * arrives, onAvailableMonthsLoaded builds the sorted year list the adapter shows, restores the
 * last chosen month and scrolls to a year. Selection, scroll position and year are kept in
 * SharedPreferences under keys suffixed with dataType and callerPage, so each pair keeps its own
 * state. Picking a month or going back to the current month notifies the listener and dismisses
 * the sheet.
 */
package com.calveza.wearsense.app.ui.fragment;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.util.Log;
import android.view.View;

import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.calveza.wearsense.app.AppResources;
import com.calveza.wearsense.app.databinding.DialogCalendarMonthBinding;
import com.calveza.wearsense.app.ui.view.MonthCalendarAdapter;
import com.calveza.wearsense.app.ui.viewmodel.CalendarViewModel;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collections;
import java.util.HashSet;
import java.util.List;
import java.util.Locale;
import java.util.Set;

public class MonthCalendarBottomSheetFragment extends BaseBottomSheetFragment {
    private DialogCalendarMonthBinding binding;
    private MonthCalendarAdapter adapter;
    private OnMonthSelectedListener listener;
    private CalendarViewModel viewModel;
    private String dataType;
    private String callerPage;
    /**
     * Sorted years handed to the adapter, and adapter positions are read as indices into this
     * list. It starts empty, so a scroll that settles before data arrives saves nothing.
     */
    private List<Integer> yearList = new ArrayList<>(); // 存储年份列表

    private static final String ARG_DATA_TYPE = "data_type";
    private static final String ARG_CALLER_PAGE = "caller_page";

    // SharedPreferences 相关常量
    private static final String PREF_SELECTED_MONTH = "selected_month_";
    /**
     * Each prefix gets dataType, an underscore and callerPage appended. With the defaults from
     * onCreate, the scroll key becomes scroll_position_heart_rate_unknown.
     */
    private static final String PREF_LAST_SCROLL_YEAR = "last_scroll_year_";
    private static final String PREF_SCROLL_POSITION = "scroll_position_";

    /**
     * Receives the chosen month string, and backToCurrentMonth passes the current month formatted
     * as yyyy-MM.
     */
    public interface OnMonthSelectedListener {
        void onMonthSelected(String yearMonth);
    }

    /**
     * Arguments go into the Bundle so they survive fragment recreation, and onCreate reads them
     * back.
     */
    public static MonthCalendarBottomSheetFragment newInstance(String dataType, String callerPage) {
        MonthCalendarBottomSheetFragment fragment = new MonthCalendarBottomSheetFragment();
        Bundle args = new Bundle();
        args.putString(ARG_DATA_TYPE, dataType);
        args.putString(ARG_CALLER_PAGE, callerPage);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public int getDialogHeight() {
        // Integer division, so an odd pixel height rounds down.
        return getResources().getDisplayMetrics().heightPixels / 2; // 屏幕高度的一半
    }

    @Override
    public int getContentLayoutId() {
        return AppResources.layout.dialog_calendar_month;
    }

    /**
     * Uses viewModel, so onCreate must have run first. Two observers end up on the same
     * available-months LiveData: the one registered here with the layout manager, and the one
     * added in loadMonthData.
     */
    @Override
    public void initContentView(android.view.View view) {
        binding = DialogCalendarMonthBinding.bind(view);
        adapter = new MonthCalendarAdapter();
        adapter.setOnMonthSelectedListener(new CalendarSelectionListener(this));

        // The same layoutManager is captured by the scroll listener and the observer, so both read
        // and move the same list.
        final LinearLayoutManager layoutManager = new LinearLayoutManager(getContext());
        layoutManager.setReverseLayout(false);
        layoutManager.setStackFromEnd(false);

        binding.recyclerViewMonths.setLayoutManager(layoutManager);
        binding.recyclerViewMonths.setAdapter(adapter);

        // 滚动设置，确保可以自由滚动
        binding.recyclerViewMonths.setHasFixedSize(false);
        binding.recyclerViewMonths.setNestedScrollingEnabled(true);

        binding.recyclerViewMonths.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                // Saves only when scrolling has settled, not on every intermediate scroll event.
                if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                    // 保存当前滚动位置（第一个可见项的位置）
                    int firstVisiblePosition = layoutManager.findFirstVisibleItemPosition();
                    // findFirstVisibleItemPosition returns -1 when nothing is shown, and yearList
                    // may still be empty, so both cases skip saving.
                    if (firstVisiblePosition >= 0 && firstVisiblePosition < yearList.size()) {
                        int currentYear = yearList.get(firstVisiblePosition);
                        saveScrollPosition(firstVisiblePosition, currentYear);
                        Log.d("MonthCalendarBottomSheetFragment", "Auto saved scroll position: " + firstVisiblePosition + ", year: " + currentYear);
                    }
                }
            }
        });

        binding.tvBackCurrentMonth.setOnClickListener(new FragmentClickListener(this, 8));

        viewModel.getAvailableMonths().observe(this, new HomeChartObserver(this, layoutManager, 2));

        loadMonthData();
    }

    /**
     * A null list is ignored. Otherwise the method rebuilds the years, marks the available months,
     * restores or clears the selection, and then picks one year to scroll to.
     */
    void onAvailableMonthsLoaded(LinearLayoutManager layoutManager, List<String> months) {
        if (months != null) {
            // Must run before the scroll-target search below, which reads yearList.
            extractYearsFromMonths(months);
            // The HashSet copy collapses duplicate month entries.
            adapter.setAvailableMonths(new HashSet<>(months));

            // 读取本地保存的月份
            String savedSelectedMonth = getSavedSelectedMonth();
            Log.d("MonthCalendarBottomSheetFragment", "Retrieved saved month from preferences: " + savedSelectedMonth);

            // The saved month is restored only while it is still in the list, so a month that no
            // longer has data leaves nothing selected.
            if (savedSelectedMonth != null && months.contains(savedSelectedMonth)) {
                // 有保存的月份且存在于可用月份中，选中该月
                adapter.setSelectedMonth(savedSelectedMonth);
                Log.d("MonthCalendarBottomSheetFragment", "Restored saved month: " + savedSelectedMonth);
            } else {
                // 没有保存的月份或保存的月份不在可用月份中，设置为未选中状态
                adapter.setSelectedMonth(""); // 设置为空字符串，表示没有选中项
                // 当前月份（仅用于日志）
                Calendar calendar = Calendar.getInstance();
                SimpleDateFormat format = new SimpleDateFormat("yyyy-MM", Locale.getDefault());
                String currentMonth = format.format(calendar.getTime());
                Log.d("MonthCalendarBottomSheetFragment", "No saved month or saved month not in available months. Selected month set to empty. Current month: " + currentMonth);
            }

            Log.d("MonthCalendarBottomSheetFragment", "Loaded " + months.size() +
                    " available months, " + yearList.size() + " years for dataType: " + dataType);

            // 定位到保存的年份或当前年份（而不是选中的月份）
            if (yearList.size() > 0) {
                // After extraction yearList holds at least the current year, so this branch runs
                // whenever months is non-null. The target is chosen in this order: the saved
                // month's year, then the saved scroll position, then the current year. Example:
                // months 2023-11 and 2024-02 in 2025 give yearList [2023, 2024, 2025], and a saved
                // 2024-02 yields targetYear 2024 at position 1.
                int targetYear = -1;
                int targetPosition = -1;

                // 优先定位到保存的选中月份的年份
                String savedMonth = getSavedSelectedMonth();
                if (savedMonth != null && months.contains(savedMonth)) {
                    try {
                        // substring throws on strings shorter than four characters and parseInt
                        // throws on non-digits. Either error is caught and logged, leaving
                        // targetPosition at -1 so the next fallback runs.
                        String yearStr = savedMonth.substring(0, 4);
                        targetYear = Integer.parseInt(yearStr);
                        targetPosition = yearList.indexOf(targetYear);
                        Log.d("MonthCalendarBottomSheetFragment", "Found saved month " + savedMonth +
                                ", target year: " + targetYear + ", position: " + targetPosition);
                    } catch (Exception e) {
                        Log.e("MonthCalendar", "Error parsing saved month: " + savedMonth, e);
                    }
                }

                // 如果没有找到保存的月份，尝试使用保存的滚动位置
                if (targetPosition < 0) {
                    int savedScrollPosition = getSavedScrollPosition();
                    int savedYear = getSavedLastScrollYear();
                    Log.d("MonthCalendarBottomSheetFragment", "Saved scroll position: " + savedScrollPosition +
                            ", saved year: " + savedYear);

                    // The stored position is used only if it is in range and the year now at that
                    // index equals the stored year, because the year list can differ between
                    // openings. The stored default of -1 fails the first check.
                    if (savedScrollPosition >= 0 && savedScrollPosition < yearList.size() && savedYear == yearList.get(savedScrollPosition)) {
                        targetPosition = savedScrollPosition;
                        targetYear = savedYear;
                        Log.d("MonthCalendarBottomSheetFragment", "Using saved scroll position: " + targetPosition + ", year: " + targetYear);
                    }
                }

                // 如果还是没有找到，定位到当前年份
                if (targetPosition < 0) {
                    // extractYearsFromMonths adds the current year to yearList, so this lookup
                    // finds it unless the year changed between the two Calendar reads.
                    targetYear = Calendar.getInstance().get(Calendar.YEAR);
                    targetPosition = yearList.indexOf(targetYear);
                    Log.d("MonthCalendarBottomSheetFragment", "Using current year: " + targetYear + ", position: " + targetPosition);
                }

                // 滚动到目标位置
                if (targetPosition >= 0) {
                    final int finalTargetPosition = targetPosition;
                    final int finalTargetYear = targetYear;

                    // 使用 post 确保在 RecyclerView 布局完成后滚动
                    binding.recyclerViewMonths.post(() -> {
                        // Offset 0 places the target year's row at the top of the visible area.
                        layoutManager.scrollToPositionWithOffset(finalTargetPosition, 0);
                        Log.d("MonthCalendarBottomSheetFragment", "Scrolled to year " + finalTargetYear + " at position " + finalTargetPosition);
                    });
                } else {
                    Log.d("MonthCalendarBottomSheetFragment", "Target position not found, year list: " + yearList);
                }
            }
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Scoped to the activity, so this fragment gets the same view model instance as anything
        // else that requests it from that activity.
        viewModel = new ViewModelProvider(requireActivity()).get(CalendarViewModel.class);
        // Without arguments, dataType and callerPage stay null, and the preference keys then
        // contain the text null.
        if (getArguments() != null) {
            dataType = getArguments().getString(ARG_DATA_TYPE, "heart_rate");
            Log.d("MonthCalendarBottomSheetFragment", "Data type set to: " + dataType);
            callerPage = getArguments().getString(ARG_CALLER_PAGE, "unknown");
        }
    }

    public void setOnMonthSelectedListener(OnMonthSelectedListener listener) {
        this.listener = listener;
    }

    /**
     * Logs the count and each month, or a single note when the list is null.
     */
    static void logMonthList(List<String> months) {
        if (months != null) {
            Log.d("MonthCalendarBottomSheetFragment", "Received months: " + months.size());
            for (String month : months) {
                Log.d("MonthCalendarBottomSheetFragment", "Month: " + month);
            }
        } else {
            Log.d("MonthCalendarBottomSheetFragment", "Received null months");
        }
    }

    /**
     * Entries whose first four characters are not a number are logged and skipped. The current
     * year is always added, so the result is never empty, and the set removes duplicates before
     * the ascending sort. Example: 2024-01, 2024-05 and 2022-12 in 2025 give [2022, 2024, 2025].
     */
    private void extractYearsFromMonths(List<String> months) {
        Set<Integer> years = new HashSet<>();
        for (String month : months) {
            try {
                String yearStr = month.substring(0, 4);
                int year = Integer.parseInt(yearStr);
                years.add(year);
                Log.d("MonthCalendarBottomSheetFragment", "Extracted year: " + year + " from month: " + month);
            } catch (Exception e) {
                Log.e("MonthCalendar", "Error parsing year from month: " + month, e);
            }
        }

        // 添加当前年份
        int currentYear = Calendar.getInstance().get(Calendar.YEAR);
        years.add(currentYear);
        Log.d("MonthCalendarBottomSheetFragment", "Current year: " + currentYear);

        // 转换为列表并排序（升序，从早到晚）
        yearList = new ArrayList<>(years);
        // yearList now refers to a new list rather than being refilled in place, and the adapter
        // receives this new reference.
        Collections.sort(yearList);

        Log.d("MonthCalendarBottomSheetFragment", "Years to display: " + yearList + ", months count: " + months.size());
        adapter.setYearList(yearList);
    }

    /**
     * Adds a second observer to the same LiveData, then asks the view model to load months for
     * this dataType and callerPage. The results reach both observers through LiveData.
     */
    private void loadMonthData() {
        Log.d("MonthCalendarBottomSheetFragment", "Loading month data for dataType: " + dataType + ", callerPage: " + callerPage);
        viewModel.getAvailableMonths().observe(this, new MonthEventsObserver());
        viewModel.loadMonthDataByType(dataType, callerPage);
    }

    /**
     * The month is saved before the listener runs and the sheet closes, so the next opening for
     * this dataType and callerPage restores it.
     */
    void onMonthPicked(String month) {
        // 保存选中的月份
        saveSelectedMonth(month);

        if (listener != null) {
            listener.onMonthSelected(month);
        }
        dismiss();
    }

    /**
     * Static entry point that forwards to backToCurrentMonth. The view argument is not used.
     */
    static void handleClick(MonthCalendarBottomSheetFragment fragment, android.view.View v) {
        fragment.backToCurrentMonth();
    }

    /**
     * Selects and reports the current month even when it is not among the available months. It
     * does not save the month, so a later opening still restores the previously saved one.
     */
    private void backToCurrentMonth() {
        Calendar calendar = Calendar.getInstance();
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM", Locale.getDefault());
        String currentMonth = format.format(calendar.getTime());

        // 选中当前月份
        adapter.setSelectedMonth(currentMonth);

        // 定位到当前年份
        int currentYear = calendar.get(Calendar.YEAR);
        // Before months have loaded, yearList is empty and no scroll happens.
        int position = yearList.indexOf(currentYear);
        if (position >= 0) {
            binding.recyclerViewMonths.scrollToPosition(position);
        }

        if (listener != null) {
            listener.onMonthSelected(currentMonth);
        }
        dismiss();
    }

    /**
     * 保存滚动位置
     */
    private void saveScrollPosition(int position, int year) {
        // All preference methods use the private file MonthCalendarPrefs. apply() commits in the
        // background, so later reads see the values even before they reach disk.
        SharedPreferences prefs = requireContext().getSharedPreferences("MonthCalendarPrefs", Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = prefs.edit();
        editor.putInt(PREF_SCROLL_POSITION + dataType + "_" + callerPage, position);
        editor.putInt(PREF_LAST_SCROLL_YEAR + dataType + "_" + callerPage, year);
        editor.apply();
        Log.d("MonthCalendarBottomSheetFragment", "Saved scroll position: " + position + ", year: " + year);
    }

    /**
     * 保存选中的月份
     */
    private void saveSelectedMonth(String yearMonth) {
        SharedPreferences prefs = requireContext().getSharedPreferences("MonthCalendarPrefs", Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = prefs.edit();
        editor.putString(PREF_SELECTED_MONTH + dataType + "_" + callerPage, yearMonth);
        editor.apply();
        Log.d("MonthCalendarBottomSheetFragment", "Saved selected month: " + yearMonth);
    }

    /**
     * 获取保存的选中月份
     */
    private String getSavedSelectedMonth() {
        SharedPreferences prefs = requireContext().getSharedPreferences("MonthCalendarPrefs", Context.MODE_PRIVATE);
        // null means nothing has been saved for this dataType and callerPage.
        return prefs.getString(PREF_SELECTED_MONTH + dataType + "_" + callerPage, null);
    }

    /**
     * 获取保存的滚动位置
     */
    private int getSavedScrollPosition() {
        SharedPreferences prefs = requireContext().getSharedPreferences("MonthCalendarPrefs", Context.MODE_PRIVATE);
        // Returns -1 when nothing is saved, and onAvailableMonthsLoaded treats that as out of
        // range.
        return prefs.getInt(PREF_SCROLL_POSITION + dataType + "_" + callerPage, -1);
    }

    /**
     * 获取保存的最后滚动年份
     */
    private int getSavedLastScrollYear() {
        SharedPreferences prefs = requireContext().getSharedPreferences("MonthCalendarPrefs", Context.MODE_PRIVATE);
        return prefs.getInt(PREF_LAST_SCROLL_YEAR + dataType + "_" + callerPage, -1);
    }

    /**
     * 清除保存的月份信息（可在需要重置状态时调用）
     */
    public static void clearSavedMonth(Context context, String dataType, String callerPage) {
        // The literal prefixes match PREF_SELECTED_MONTH, PREF_SCROLL_POSITION and
        // PREF_LAST_SCROLL_YEAR. The keys must be built exactly as the save methods build them for
        // the removal to take effect.
        SharedPreferences prefs = context.getSharedPreferences("MonthCalendarPrefs", Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = prefs.edit();
        editor.remove("selected_month_" + dataType + "_" + callerPage);
        editor.remove("scroll_position_" + dataType + "_" + callerPage);
        editor.remove("last_scroll_year_" + dataType + "_" + callerPage);
        editor.apply();
        Log.d("MonthCalendarBottomSheetFragment", "Cleared saved month and position for: " + dataType + "_" + callerPage);
    }
}
