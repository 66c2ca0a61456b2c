/*
 * Shows activity data in three modes on one screen: a daily view with step, calorie and distance
 * progress against goals, and weekly and monthly views that each have three bar charts plus period
 * totals. All three layouts are inflated once in onCreate. Whenever the mode changes, the matching
 * layout is swapped into a single container, and the view model's date, mode and per-mode state
 * LiveData feed it through observers that call the static delegate methods. Calendar and month
 * pickers turn a tapped day or month into the string form each mode uses (MM/dd, "MM/dd - MM/dd",
 * yyyy-MM). That string is passed to the view model and the chart fragment and saved to shared
 * preferences. Tapping a bar fills a floating marker and moves it over that bar, a touch outside
 * every chart clears all markers, and goal targets come from the database with fixed fallbacks.
 */
package com.calveza.wearsense.app.ui.activity;

import android.graphics.Color;
import android.os.Bundle;
import android.util.Log;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.ContextCompat;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProvider;

import com.github.mikephil.charting.charts.BarChart;
import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.data.BarEntry;
import com.calveza.wearsense.app.R;
import com.calveza.wearsense.app.dao.base.GoalSettingDataEntity;
import com.calveza.wearsense.app.db.AppDatabase;
import com.calveza.wearsense.app.ui.fragment.CalendarBottomSheetFragment;
import com.calveza.wearsense.app.ui.fragment.GenericChartFragment;
import com.calveza.wearsense.app.ui.viewmodel.ActivityDataActivityViewModel;
import com.calveza.wearsense.app.ui.viewmodel.ChartMode;
import com.calveza.wearsense.app.ui.viewmodel.ChartViewModel;

import java.util.Calendar;

/**
 * 活动数据
 * 支持日/周/月三种模式：
 * - 日模式：使用 ActivityDailyDataState，仅更新当日圆环进度与目标值。
 * - 周/月模式：使用 ActivityRangeDataState，渲染步数/卡路里/距离柱状图与汇总卡片，
 *   并在 marker 中联动显示被选中柱子的详情。
 */
public class ActivityDataActivity extends AppCompatActivity implements GenericChartFragment.ChartViewModelProvider,
    GenericChartFragment.OnCalendarClickListener {

    /**
     * Created in onCreate before any observer can fire. It supplies the date and mode LiveData,
     * the daily, weekly and monthly data states, and the picked-day timestamp that the yearless
     * date helpers use to choose a year.
     */
    private ActivityDataActivityViewModel viewModel;
    /**
     * Each root is inflated once with no parent and kept for the activity's lifetime. switchToMode
     * attaches at most one of them to activity_marker_view at a time, so a root and its child
     * views are the same objects every time that mode returns.
     */
    private View dailyView, WeeekView, MonthView;
    /**
     * Weekly tip texts that share space with the floating markers. Every path that shows a weekly
     * marker hides the matching tip and line, and every path that hides the marker shows them
     * again.
     */
    private TextView tvWeekSleepTips, tvWeekCalorieTips, tvWeekDistanceTips;
    /**
     * Month-layout counterparts of the weekly tips. They are looked up by the same ids, but inside
     * MonthView.
     */
    private TextView tvMonthlyWeekSleepTips, tvMonthlyWeekCalorieTips, tvMonthlyWeekDistanceTips;
    /**
     * Written only by delegateSetCurrentDate. The weekly charts pass it to getStartDayOfWeek and
     * getDateForChartIndex, so it has to hold the week string, or a single date, that the weekly
     * data belongs to.
     */
    private String currentDateStr;
    private TextView tvSteps;
    private TextView tvCalorie;
    private TextView tvDistance;
    private ProgressBar pbSteps;
    private ProgressBar pbCalorie;
    private ProgressBar pbDistance;
    private View lineStepsNumber;
    /**
     * relSetting and relUnderstand are reassigned by initDailyViews, initWeeklyViews and
     * initMonthlyViews in that order, so after initAllLayouts they hold the month layout's
     * controls. Each layout's buttons got their own listeners during their turn, so those
     * listeners stay in place.
     */
    private RelativeLayout relSetting;
    private RelativeLayout relUnderstand;
    private TextView tvMarkerRealNumber;
    private TextView tvMarkerTimeRange;
    private TextView tvMarkerRangeUnit;
    /**
     * Weekly summary card controls. applyWeekMonthTotals writes either these or the monthly* set,
     * depending on the mode the view model reports.
     */
    private TextView wmStepsNumber; // steps summary
    private TextView wmCaloriesNumber; // calories summary
    private TextView wmDistanceNumber; // distance summary
    private TextView wmStepsUnit; // steps unit
// Per-day extended data
    private BarChart stepsBarChart;
    /**
     * Floating marker inside the weekly layout, hidden at start. A tap on a bar with a positive
     * value fills it and moves it sideways with translationX so it sits over that bar.
     */
    private View stepsMarker;
    /**
     * Container from activity_data_activity that holds the current mode's root view. switchToMode
     * does nothing while it is null.
     */
    private ViewGroup activity_marker_view;
    /**
     * Mirror of the mode last applied by switchToMode. onCalendarClick and
     * delegateCalendarSelected branch on this field, while applyWeekMonthTotals and the show*State
     * guards read the view model's mode instead.
     */
    private ChartMode chartMode = ChartMode.DAILY;
    private TextView tvDistanceMarkerRealNumber;
    private TextView tvDistanceMarkerTimeRange;
    private View distanceMarker;
    private TextView tvDistanceMarkerRangeUnit;
    private TextView tvCalorieMarkerRealNumber;
    private TextView tvCalorieMarkerTimeRange;
    private View calorieMarker;
    private View lineDistanceNumber;
    private View lineCaloriesNumber;
    private BarChart calorieBarChart;
    private BarChart distanceBarChart;
    private TextView tvCalorieMarkerRangeUnit;
    // Month-specific marker UI
    private BarChart monthlyStepsBarChart;
    private View monthlyStepsMarker;
    private TextView tvMonthlyStepsMarkerRealNumber;
    private TextView tvMonthlyStepsMarkerTimeRange;
    private TextView tvMonthlyStepsMarkerRangeUnit;
    private View monthlyLineStepsNumber;
    private BarChart monthlyCalorieBarChart;
    private View monthlyCalorieMarker;
    private TextView tvMonthlyCalorieMarkerRealNumber;
    private TextView tvMonthlyCalorieMarkerTimeRange;
    private TextView tvMonthlyCalorieMarkerRangeUnit;
    private View monthlyLineCaloriesNumber;
    private BarChart monthlyDistanceBarChart;
    private View monthlyDistanceMarker;
    private TextView tvMonthlyDistanceMarkerRealNumber;
    private TextView tvMonthlyDistanceMarkerTimeRange;
    private TextView tvMonthlyDistanceMarkerRangeUnit;
    private View monthlyLineDistanceNumber;

    /**
     * Month summary controls. They use the same ids as the weekly ones, which is why
     * initMonthlyViews looks them up inside MonthView rather than in the activity.
     */
    private TextView monthlyWmStepsNumber;
    private TextView monthlyWmCaloriesNumber;
    private TextView monthlyWmDistanceNumber;
    private TextView monthlyWmStepsUnit;

    // Daily targets (from DB if available, otherwise defaults)
    private int targetSteps = 10000;
    /**
     * The goals start at the same defaults that loadGoalTargetsFromDatabase restores when the
     * database has no goal row. They set both the daily progress percentages and the y-axis scale
     * of every bar chart: steps for the steps charts, calories for the calorie charts, kilometers
     * for the distance charts.
     */
    private int targetCalorie = 500;
    private float targetDistanceKm = 5.0f;
    
    /**
     * 根据周/月不同模式，将汇总卡片（步数/卡路里/距离）从对应视图的控件上进行更新。
     */
    private void applyWeekMonthTotals(ActivityDataActivityViewModel.ActivityRangeDataState state) {
        // The mode comes from the view model, not from chartMode. In daily mode, or before the
        // mode LiveData has a value, the method returns without touching any view.
        final ChartMode mode = viewModel.getChartMode().getValue();
        TextView stepsNumber = null, caloriesNumber = null, distanceNumber = null, stepsUnit = null;
        if (mode == ChartMode.WEEKLY) {
            stepsNumber = wmStepsNumber;
            caloriesNumber = wmCaloriesNumber;
            distanceNumber = wmDistanceNumber;
            stepsUnit = wmStepsUnit;
        } else if (mode == ChartMode.MONTHLY) {
            stepsNumber = monthlyWmStepsNumber;
            caloriesNumber = monthlyWmCaloriesNumber;
            distanceNumber = monthlyWmDistanceNumber;
            stepsUnit = monthlyWmStepsUnit;
        } else {
            // Daily mode doesn't use these controls
            return;
        }
        
        android.util.Log.d("WeekTotals", "applyWeekMonthTotals called - mode: " + mode + ", state: " + (state != null ? "not null" : "null"));
        android.util.Log.d("WeekTotals", "Controls - stepsNumber: " + (stepsNumber != null ? "not null" : "null") + ", caloriesNumber: " + (caloriesNumber != null ? "not null" : "null") + ", distanceNumber: " + (distanceNumber != null ? "not null" : "null"));
        
        // A null state resets the chosen card to the no-data text with the singular step unit, the
        // same look as an empty period.
        if (state == null) {
            android.util.Log.w("ActivityData", "applyWeekMonthTotals: state is null");
            if (stepsNumber != null) stepsNumber.setText(getString(R.string.no_data_));
            if (caloriesNumber != null) caloriesNumber.setText(getString(R.string.no_data_));
            if (distanceNumber != null) distanceNumber.setText(getString(R.string.no_data_));
            if (stepsUnit != null) stepsUnit.setText(getString(R.string.Step));
            return;
        }
        
        android.util.Log.d("WeekTotals", "State values - hasData: " + state.hasData + ", totalSteps: " + state.totalSteps + ", totalCalories: " + state.totalCalories + ", totalDistanceM: " + state.totalDistanceM);
        
        // A period counts as empty when hasData is false or when all three totals are zero or
        // less. Every field then shows the no-data text, even when hasData was set.
        if (!state.hasData || (state.totalSteps <= 0 && state.totalCalories <= 0 && state.totalDistanceM <= 0)) {
            // No data for the period
            android.util.Log.d("WeekTotals", "No valid data - setting all to '--'");
            if (stepsNumber != null) {
                stepsNumber.setText(getString(R.string.no_data_));
                android.util.Log.d("WeekTotals", "Set stepsNumber to '--'");
            }
            if (caloriesNumber != null) {
                caloriesNumber.setText(getString(R.string.no_data_));
                android.util.Log.d("WeekTotals", "Set caloriesNumber to '--'");
            }
            if (distanceNumber != null) {
                distanceNumber.setText(getString(R.string.no_data_));
                android.util.Log.d("WeekTotals", "Set distanceNumber to '--'");
            }
            if (stepsUnit != null) {
                stepsUnit.setText(getString(R.string.Step));
                android.util.Log.d("WeekTotals", "Set stepsUnit to 'step' (no data)");
            }
        } else {
            // Has data for the period
            android.util.Log.d("WeekTotals", "Has valid data - setting individual values");
            // Each total is judged on its own. Example: totalSteps 0, totalCalories 320 and
            // totalDistanceM 0 give the no-data text for steps and distance, 320 for calories, and
            // the singular unit beside steps.
            if (stepsNumber != null) {
                if (state.totalSteps > 0) {
                    String stepsText = String.valueOf(state.totalSteps);
                    stepsNumber.setText(stepsText);
                    android.util.Log.d("WeekTotals", "Set stepsNumber to: " + stepsText);
                    if (stepsUnit != null) {
                        // The plural unit string appears only next to a positive step total. Every
                        // no-data case sets the singular unit string instead.
                        stepsUnit.setText(getString(R.string.Steps));
                        android.util.Log.d("WeekTotals", "Set stepsUnit to 'Steps' (has data)");
                    }
                } else {
                    stepsNumber.setText(getString(R.string.no_data_));
                    android.util.Log.d("WeekTotals", "Set stepsNumber to '--' (totalSteps is 0)");
                    if (stepsUnit != null) {
                        stepsUnit.setText(getString(R.string.Step));
                        android.util.Log.d("WeekTotals", "Set stepsUnit to 'step' (no steps data)");
                    }
                }
            }
            if (caloriesNumber != null) {
                if (state.totalCalories > 0) {
                    String caloriesText = String.valueOf(state.totalCalories);
                    caloriesNumber.setText(caloriesText);
                    android.util.Log.d("WeekTotals", "Set caloriesNumber to: " + caloriesText);
                } else {
                    caloriesNumber.setText(getString(R.string.no_data_));
                    android.util.Log.d("WeekTotals", "Set caloriesNumber to '--' (totalCalories is 0)");
                }
            }
            if (distanceNumber != null) {
                if (state.totalDistanceM > 0) {
                    // Meters become kilometers with one decimal in the default locale. For
                    // example, 12345 m gives 12.345 and is shown as 12.3. A total of exactly 0
                    // never reaches here because of the check above.
                    float km = state.totalDistanceM / 1000.0f;
                    String distanceText = String.format(java.util.Locale.getDefault(), "%.1f", km);
                    distanceNumber.setText(distanceText);
                    android.util.Log.d("WeekTotals", "Set distanceNumber to: " + distanceText);
                } else {
                    distanceNumber.setText(getString(R.string.no_data_));
                    android.util.Log.d("WeekTotals", "Set distanceNumber to '--' (totalDistanceM is 0)");
                }
            }
        }
    }

    /**
     * Turns a yyyy-MM-dd calendar pick into the MM/dd form used by the daily view, so month 3, day
     * 9 becomes 03/09. Any parse failure is logged and returns null, and handleDailyDateSelection
     * then ignores the pick.
     */
    private String convertToMonthDayFormat(String selectedDate) {
        try {
            java.text.SimpleDateFormat inputFormat = new java.text.SimpleDateFormat("yyyy-MM-dd", java.util.Locale.getDefault());
            java.text.SimpleDateFormat outputFormat = new java.text.SimpleDateFormat("MM/dd", java.util.Locale.getDefault());
            java.util.Date date = inputFormat.parse(selectedDate);
            return outputFormat.format(date);
        } catch (Exception e) {
            android.util.Log.e("HeartRateActivity", "Error converting date format", e);
            return null;
        }
    }

    /**
     * Label text for the weekly marker: the two-digit month and day, then the short weekday name
     * in the default locale, built from a millisecond timestamp.
     */
    private String formatWeekDay(long timestamp) {
        java.text.SimpleDateFormat sdf = new java.text.SimpleDateFormat("MM/dd EEE", java.util.Locale.getDefault());
        return sdf.format(new java.util.Date(timestamp));
    }

    /**
     * 根据图表柱状下标和当前周起始日计算对应的时间戳。
     * 返回值用于 marker 中展示标签，需要兼容周日开头与周一开头两种布局。
     */
    private long getDateForChartIndex(String startDate, int index) {
        // Both calls parse the same string. A value that fails to parse yields Monday and the
        // current time, which sends the calculation down the Monday branch, where
        // getWeekMondayTimestamp also falls back to the current time.
        int startDayOfWeek = getStartDayOfWeek(startDate);
        long startTimestamp = getStartTimestamp(startDate);
        // With a Sunday-first week, the bar index is a day offset from the first date. Index 0 is
        // that Sunday and index 3 is three days later, the Wednesday, with each day counted as
        // exactly 86,400,000 ms.
        if (startDayOfWeek == Calendar.SUNDAY) {
            return startTimestamp + (index * 24 * 60 * 60 * 1000L);
        } else {
            // Otherwise the chart's Sunday-first slots are matched to a Monday-start week. Index 1
            // maps to that Monday, index 6 to the Saturday, and index 0 to the Sunday one day
            // before the Monday.
            long mondayTimestamp = getWeekMondayTimestamp(startDate);
            return mondayTimestamp + ((index - 1) * 24 * 60 * 60 * 1000L);
        }
    }

    /**
     * Moves a month and day parsed without a year into the latest year that keeps them on or before
     * the day picked in the calendar, or now while none is picked.
     */
    private void placeInPickedYear(Calendar calendar) {
        // A picked day of 0 means nothing has been picked yet, so the current time becomes the
        // upper limit.
        long latest = viewModel.getPickedDay() != 0 ? viewModel.getPickedDay() : System.currentTimeMillis();
        Calendar limit = Calendar.getInstance();
        limit.setTimeInMillis(latest);
        calendar.set(Calendar.YEAR, limit.get(Calendar.YEAR));
        // Example: with a picked day early in January, a parsed 12/28 first lands in December of
        // the picked year. That is later than the limit, so it moves back one year. A parsed 01/02
        // would stay in the picked year.
        if (calendar.getTimeInMillis() > latest) calendar.add(Calendar.YEAR, -1);
    }

    /**
     * Returns a Calendar.DAY_OF_WEEK value for the first date in startDate. Accepted forms are
     * "MM/dd - MM/dd" (first half used), "MM/dd" and "yyyy-MM-dd"; MM/dd dates get the year of the
     * day picked in the calendar (today while none is), or the previous one when they would lie
     * after it. Null, empty or unparseable input gives MONDAY.
     */
    private int getStartDayOfWeek(String startDate) {
        if (startDate == null || startDate.isEmpty()) {
            return Calendar.MONDAY;
        }
        try {
            Calendar calendar = Calendar.getInstance();
            java.util.Date date = null;
            // SimpleDateFormat fills the missing year with its default epoch year.
            // placeInPickedYear replaces it before the weekday is read, because the same month and
            // day fall on different weekdays in different years.
            if (startDate.contains(" - ")) {
                String[] rangeDates = startDate.split(" - ");
                if (rangeDates.length >= 1) {
                    java.text.SimpleDateFormat sdf = new java.text.SimpleDateFormat("MM/dd", java.util.Locale.getDefault());
                    date = sdf.parse(rangeDates[0]);
                }
                if (date != null) {
                    calendar.setTime(date);
                    placeInPickedYear(calendar);
                }
            } else {
                // Only strings that are exactly two digits, a slash and two digits take the
                // yearless path. Anything else, including a range written without the spaced dash,
                // goes to the yyyy-MM-dd parser.
                if (startDate.matches("^\\d{2}/\\d{2}$")) {
                    java.text.SimpleDateFormat sdf = new java.text.SimpleDateFormat("MM/dd", java.util.Locale.getDefault());
                    date = sdf.parse(startDate);
                    if (date != null) {
                        calendar.setTime(date);
                        placeInPickedYear(calendar);
                    }
                } else {
                    java.text.SimpleDateFormat sdf = new java.text.SimpleDateFormat("yyyy-MM-dd", java.util.Locale.getDefault());
                    date = sdf.parse(startDate);
                    if (date != null) {
                        calendar.setTime(date);
                    }
                }
            }
            // A date is only non-null here once its year has been settled, so the weekday returned
            // always belongs to the placed date.
            if (date != null) {
                return calendar.get(Calendar.DAY_OF_WEEK);
            }
        } catch (Exception e) {
            android.util.Log.e("ActivityData", "Error parsing date for day of week: " + startDate, e);
        }
        return Calendar.MONDAY;
    }

    /**
     * Returns local midnight of the first date in startDate, using the same formats and year
     * placement as getStartDayOfWeek. Null, empty or unparseable input returns the current time,
     * which is not a midnight.
     */
    private long getStartTimestamp(String startDate) {
        if (startDate == null || startDate.isEmpty()) {
            return System.currentTimeMillis();
        }
        try {
            Calendar calendar = Calendar.getInstance();
            java.util.Date date = null;
            if (startDate.contains(" - ")) {
                String[] rangeDates = startDate.split(" - ");
                if (rangeDates.length >= 1) {
                    java.text.SimpleDateFormat sdf = new java.text.SimpleDateFormat("MM/dd", java.util.Locale.getDefault());
                    date = sdf.parse(rangeDates[0]);
                }
                if (date != null) {
                    calendar.setTime(date);
                    placeInPickedYear(calendar);
                }
            } else {
                if (startDate.matches("^\\d{2}/\\d{2}$")) {
                    java.text.SimpleDateFormat sdf = new java.text.SimpleDateFormat("MM/dd", java.util.Locale.getDefault());
                    date = sdf.parse(startDate);
                    if (date != null) {
                        calendar.setTime(date);
                        placeInPickedYear(calendar);
                    }
                } else {
                    java.text.SimpleDateFormat sdf = new java.text.SimpleDateFormat("yyyy-MM-dd", java.util.Locale.getDefault());
                    date = sdf.parse(startDate);
                    if (date != null) {
                        calendar.setTime(date);
                    }
                }
            }
            // Clearing the time fields on every path means callers adding whole days, such as
            // getDateForChartIndex, land on day starts.
            if (date != null) {
                calendar.set(Calendar.HOUR_OF_DAY, 0);
                calendar.set(Calendar.MINUTE, 0);
                calendar.set(Calendar.SECOND, 0);
                calendar.set(Calendar.MILLISECOND, 0);
                return calendar.getTimeInMillis();
            }
        } catch (Exception e) {
            android.util.Log.e("ActivityData", "Error parsing date for timestamp: " + startDate, e);
        }
        return System.currentTimeMillis();
    }

    /**
     * 根据传入日期计算所在周的周一 00:00:00，毫秒值。
     * 当传入值已经是周一时直接返回当天时间戳，兼容 MM/dd 与 yyyy-MM-dd 两种格式。
     */
    private long getWeekMondayTimestamp(String startDate) {
        // A "MM/dd - MM/dd" range is read by its first date. Otherwise reads only plain MM/dd,
        // parsed strictly, or yyyy-MM-dd. A failed strict MM/dd parse falls through to the
        // yyyy-MM-dd attempt. Any other form ends in the catch and returns the current time.
        if (startDate == null || startDate.isEmpty()) {
            return System.currentTimeMillis();
        }
        if (startDate.contains(" - ")) {
            startDate = startDate.split(" - ")[0];
        }
        try {
            Calendar calendar = Calendar.getInstance();
            java.util.Date date = null;
            // Strict parsing rejects out-of-range values such as 13/40, which the lenient parsers
            // in getStartDayOfWeek and getStartTimestamp would roll into a later month.
            if (startDate.matches("^\\d{2}/\\d{2}$")) {
                java.text.SimpleDateFormat sdf = new java.text.SimpleDateFormat("MM/dd", java.util.Locale.getDefault());
                sdf.setLenient(false);
                try {
                    date = sdf.parse(startDate);
                    calendar.setTime(date);
                    placeInPickedYear(calendar);
                } catch (Exception e) {
                    android.util.Log.e("ActivityData", "Error parsing MM/dd format: " + startDate, e);
                }
            }
            if (date == null) {
                java.text.SimpleDateFormat sdf = new java.text.SimpleDateFormat("yyyy-MM-dd", java.util.Locale.getDefault());
                date = sdf.parse(startDate);
                if (date == null) return System.currentTimeMillis();
                calendar.setTime(date);
            }
            calendar.set(Calendar.HOUR_OF_DAY, 0);
            calendar.set(Calendar.MINUTE, 0);
            calendar.set(Calendar.SECOND, 0);
            calendar.set(Calendar.MILLISECOND, 0);
            // Going back to Monday treats Sunday as the last day of its week. A Wednesday (4) goes
            // back 4 − 2 = 2 days, a Monday stays put, and a Sunday goes back 6 days to the Monday
            // before it.
            int dayOfWeek = calendar.get(Calendar.DAY_OF_WEEK);
            int daysToSubtract;
            if (dayOfWeek == Calendar.MONDAY) {
                daysToSubtract = 0;
            } else if (dayOfWeek == Calendar.SUNDAY) {
                daysToSubtract = 6;
            } else {
                daysToSubtract = dayOfWeek - Calendar.MONDAY;
            }
            calendar.add(Calendar.DAY_OF_MONTH, -daysToSubtract);
            return calendar.getTimeInMillis();
        } catch (Exception e) {
            android.util.Log.e("ActivityData", "Error parsing date: " + startDate, e);
            return System.currentTimeMillis();
        }
    }

    /**
     * Midnight of the Sunday that starts the week containing a yyyy-MM-dd date. It has no MM/dd
     * handling, so yearless or range strings fail to parse and give the current time, as null and
     * empty input also do.
     */
    private long getWeekSundayTimestamp(String startDate) {
        if (startDate == null || startDate.isEmpty()) {
            return System.currentTimeMillis();
        }
        try {
            java.text.SimpleDateFormat sdf = new java.text.SimpleDateFormat("yyyy-MM-dd", java.util.Locale.getDefault());
            java.util.Date date = sdf.parse(startDate);
            if (date == null) return System.currentTimeMillis();
            Calendar calendar = Calendar.getInstance();
            calendar.setTime(date);
            calendar.set(Calendar.HOUR_OF_DAY, 0);
            calendar.set(Calendar.MINUTE, 0);
            calendar.set(Calendar.SECOND, 0);
            calendar.set(Calendar.MILLISECOND, 0);
            int dayOfWeek = calendar.get(Calendar.DAY_OF_WEEK);
            int daysToSubtract;
            // Counting is Sunday-first: a Wednesday (4) goes back 4 − 1 = 3 days, a Saturday goes
            // back 6, and a Sunday stays where it is.
            if (dayOfWeek == Calendar.SUNDAY) {
                daysToSubtract = 0;
            } else {
                daysToSubtract = dayOfWeek - Calendar.SUNDAY;
            }
            calendar.add(Calendar.DAY_OF_MONTH, -daysToSubtract);
            return calendar.getTimeInMillis();
        } catch (Exception e) {
            android.util.Log.e("ActivityData", "Error parsing date: " + startDate, e);
            return System.currentTimeMillis();
        }
    }

    /**
     * 处理每日日历选中事件
     */
    private void handleDailyDateSelection(String selectedDate) {
        // Picks arrive as yyyy-MM-dd. The picked day is stored before the MM/dd date, so anything
        // that reacts to the new date can place the yearless string in the right year. The chart
        // fragment's pager is then moved, and the full yyyy-MM-dd string, not the MM/dd form, is
        // saved.
        String monthDayFormat = convertToMonthDayFormat(selectedDate);
        if (monthDayFormat != null) {
            // The picked day's midnight; the string has just parsed, so this is never null.
            viewModel.setPickedDay(new java.text.SimpleDateFormat("yyyy-MM-dd", java.util.Locale.getDefault()).parse(selectedDate, new java.text.ParsePosition(0)).getTime());
            viewModel.setDate(monthDayFormat);
            updateDailyViewPager(monthDayFormat);
            saveSelectedDate(ChartMode.DAILY, selectedDate);
        }
    }

    /**
     * 处理月份日历选中事件
     */
    private void handleMonthlyDateSelection(String selectedDate) {
        // Month picks arrive as yyyy-MM and are parsed and reformatted with that same pattern, so
        // the value forwarded to the view model, the pager and preferences is in yyyy-MM form. The
        // picked day is not changed here, and a failed parse is logged with nothing updated.
        Log.d("ActivityDataActivity", "Monthly calendar selection: " + selectedDate);
        try {
            java.text.SimpleDateFormat inputFormat = new java.text.SimpleDateFormat("yyyy-MM", java.util.Locale.getDefault());
            java.text.SimpleDateFormat outputFormat = new java.text.SimpleDateFormat("yyyy-MM", java.util.Locale.getDefault());
            java.util.Date date = inputFormat.parse(selectedDate);
            String monthStr = outputFormat.format(date);
            viewModel.setDate(monthStr);
            updateMonthlyViewPager(monthStr);
            saveSelectedDate(ChartMode.MONTHLY, monthStr);
        } catch (Exception e) {
            android.util.Log.e("ActivityDataActivity", "Error handling monthly date selection", e);
        }
    }

    /**
     * Any tapped day selects its Sunday-to-Saturday week, stored as "MM/dd - MM/dd". The string
     * carries no year, so its Saturday is handed to the view model as the picked day, and the
     * readers place the range on or before it.
     */
    private void handleWeeklyDateSelection(String selectedDate) {
        // The tapped date must be yyyy-MM-dd. Any other form throws inside the try, and the pick
        // is logged and dropped before the view model sees it.
        try {
            java.text.SimpleDateFormat sdf = new java.text.SimpleDateFormat("yyyy-MM-dd", java.util.Locale.getDefault());
            java.util.Date date = sdf.parse(selectedDate);
            Calendar calendar = Calendar.getInstance();
            calendar.setTime(date);
            Calendar weekStart = (Calendar) calendar.clone();
            int dayOfWeek = weekStart.get(Calendar.DAY_OF_WEEK);
            // DAY_OF_WEEK counts Sunday as 1, so going back dayOfWeek − 1 days lands on the
            // Sunday. A Wednesday (4) moves back 3 days, a Saturday moves back 6, and a Sunday
            // stays.
            weekStart.add(Calendar.DAY_OF_MONTH, -(dayOfWeek - Calendar.SUNDAY));
            Calendar weekEnd = (Calendar) weekStart.clone();
            weekEnd.add(Calendar.DAY_OF_MONTH, 6);
            java.text.SimpleDateFormat displayFormat = new java.text.SimpleDateFormat("MM/dd", java.util.Locale.getDefault());
            String weekDateStr = displayFormat.format(weekStart.getTime()) + " - " + displayFormat.format(weekEnd.getTime());
            // The Saturday passed as the picked day keeps the parsed date's midnight, because the
            // tapped string had no time part and the clones copy it. That lets getStartDayOfWeek
            // and the other readers place the yearless range on or before that Saturday.
            viewModel.setPickedDay(weekEnd.getTimeInMillis());
            viewModel.setDate(weekDateStr);
            updateWeeklyViewPager(weekDateStr);
            saveSelectedDate(ChartMode.WEEKLY, weekDateStr);
        } catch (Exception e) {
            android.util.Log.e("ActivityDataActivity", "Error handling weekly date selection", e);
        }
    }

    /**
     * Initialize all three layout views and bind UI controls
     */
    private void initAllLayouts() {
        // Create daily layout view
        dailyView = getLayoutInflater().inflate(R.layout.daily_activity_data, null);

        // Create weekly layout view
        WeeekView = getLayoutInflater().inflate(R.layout.week_activity_data, null);
        // Create MonthView layout
        MonthView = getLayoutInflater().inflate(R.layout.month_activity_data, null);

        // Initialize controls for each view
        initDailyViews(dailyView);
        // The init order decides which layout's controls the shared relSetting and relUnderstand
        // fields finally hold: the monthly ones, because they are assigned last.
        initWeeklyViews(WeeekView);
        initMonthlyViews(MonthView);
    }

    /**
     * Initialize daily layout controls
     */
    private void initDailyViews(View view) {
        // Every lookup searches the detached daily root, so these ids only need to be unique
        // within daily_activity_data. showDailyState and updateGoalTargetsDisplay check each of
        // these fields for null before writing to it.
        tvSteps = view.findViewById(R.id.tv_step_number);
        tvCalorie = view.findViewById(R.id.tv_calorie_number);
        tvDistance = view.findViewById(R.id.tv_Distance_number);

        // Targets
        tvStepsTarget = view.findViewById(R.id.tv_steps_target);
        // The target text views are declared further down, next to the methods that fill them.
        // They are written only by updateGoalTargetsDisplay.
        tvCalorieTarget = view.findViewById(R.id.tv_calorie_target);
        tvDistanceTarget = view.findViewById(R.id.tv_distance_target);
        pbSteps = view.findViewById(R.id.progress_Activity_steps);
        pbCalorie = view.findViewById(R.id.progress_Activity_calorie);
        pbDistance = view.findViewById(R.id.progress_Activity_distance);

        // Set up settings button and understand button click listeners
        relSetting = view.findViewById(R.id.rel_setting);
        relUnderstand = view.findViewById(R.id.rel_understand);

        // The help sheet is sized to six eighths of the screen height, for example 1800 px on a
        // 2400 px tall screen. It shows the activity help layout with this screen's image and
        // title.
        relUnderstand.setOnClickListener(v -> {
            com.calveza.wearsense.app.ui.fragment.UnderstandBottomSheetFragment bottomSheetFragment =
                    new com.calveza.wearsense.app.ui.fragment.UnderstandBottomSheetFragment(R.layout.fragment_understand_activity);
            bottomSheetFragment.setHeight(com.blankj.utilcode.util.ScreenUtils.getScreenHeight() * 6 / 8);
            bottomSheetFragment.setHeartImageResId(R.drawable.activity_data);
            bottomSheetFragment.setTitleText(R.string.activity_data_title);
            bottomSheetFragment.show(getSupportFragmentManager(), "understand");
        });

        // Goals edited in GoalSettingActivity come back through the database LiveData observed in
        // loadGoalTargetsFromDatabase, which refreshes the goal labels and the daily progress
        // bars.
        relSetting.setOnClickListener(v -> {
            android.content.Intent intent = new android.content.Intent(ActivityDataActivity.this, com.calveza.wearsense.app.ui.activity.GoalSettingActivity.class);
            startActivity(intent);
        });
    }

    /**
     * Initialize monthly layout controls
     */
    private void initMonthlyViews(View view) {
        // Summary controls for month
        monthlyWmStepsNumber = view.findViewById(R.id.tv_steps_number);
        // Summary fields for the month card. applyWeekMonthTotals writes to them when the view
        // model reports MONTHLY.
        monthlyWmCaloriesNumber = view.findViewById(R.id.tv_calories_number);
        monthlyWmDistanceNumber = view.findViewById(R.id.tv_distance_number);
        monthlyWmStepsUnit = view.findViewById(R.id.tv_steps_unit);

        // Per-day monthly steps chart
        monthlyStepsBarChart = view.findViewById(R.id.steps_marker_barchart);
        // The month layout reuses the weekly marker ids. Each marker's text views are therefore
        // looked up inside that marker, which keeps the weekly and monthly fields pointing at
        // different views.
        monthlyStepsMarker = view.findViewById(R.id.activity_data_marker);
        monthlyLineStepsNumber = view.findViewById(R.id.line_steps_number);
        tvMonthlyWeekSleepTips = view.findViewById(R.id.tv_week_sleep_tips);
        // Markers start hidden. The only place a monthly marker is shown again is that chart's
        // value-selected listener, and only for a positive bar.
        if (monthlyStepsMarker != null) {
            tvMonthlyStepsMarkerRealNumber = monthlyStepsMarker.findViewById(R.id.tv_real_number);
            tvMonthlyStepsMarkerTimeRange = monthlyStepsMarker.findViewById(R.id.tv_time_range);
            tvMonthlyStepsMarkerRangeUnit = monthlyStepsMarker.findViewById(R.id.range_unit);
            monthlyStepsMarker.setVisibility(View.GONE);
        }

        // Settings & understand buttons
        relSetting = view.findViewById(R.id.rel_setting);
        relUnderstand = view.findViewById(R.id.rel_understand);
        // The weekly and monthly layouts open the assessment-style help sheet, while the daily
        // layout opens the sized activity sheet.
        relUnderstand.setOnClickListener(v -> {
            com.calveza.wearsense.app.ui.fragment.UnderstandAssessmentBottomSheetFragment understandBottomSheetFragment = new com.calveza.wearsense.app.ui.fragment.UnderstandAssessmentBottomSheetFragment();
            understandBottomSheetFragment.show(getSupportFragmentManager(), "understand_activity_data");
        });
        relSetting.setOnClickListener(v ->
                startActivity(new android.content.Intent(this, GoalSettingActivity.class))
        );

        // Per-day monthly calories chart
        monthlyCalorieBarChart = view.findViewById(R.id.calorie_marker_barchart);
        monthlyCalorieMarker = view.findViewById(R.id.activity_data_marker2);
        monthlyLineCaloriesNumber = view.findViewById(R.id.line_calories_number);
        tvMonthlyWeekCalorieTips = view.findViewById(R.id.tv_week_calorie_tips);
        if (monthlyCalorieMarker != null) {
            tvMonthlyCalorieMarkerRealNumber = monthlyCalorieMarker.findViewById(R.id.tv_real_number);
            tvMonthlyCalorieMarkerTimeRange = monthlyCalorieMarker.findViewById(R.id.tv_time_range);
            tvMonthlyCalorieMarkerRangeUnit = monthlyCalorieMarker.findViewById(R.id.range_unit);
            monthlyCalorieMarker.setVisibility(View.GONE);
        }

        // Per-day monthly distance chart
        monthlyDistanceBarChart = view.findViewById(R.id.distance_marker_barchart);
        monthlyDistanceMarker = view.findViewById(R.id.activity_data_marker3);
        monthlyLineDistanceNumber = view.findViewById(R.id.line_distance_number);
        tvMonthlyWeekDistanceTips = view.findViewById(R.id.tv_week_distance_tips);
        if (monthlyDistanceMarker != null) {
            tvMonthlyDistanceMarkerRealNumber = monthlyDistanceMarker.findViewById(R.id.tv_real_number);
            tvMonthlyDistanceMarkerTimeRange = monthlyDistanceMarker.findViewById(R.id.tv_time_range);
            tvMonthlyDistanceMarkerRangeUnit = monthlyDistanceMarker.findViewById(R.id.range_unit);
            monthlyDistanceMarker.setVisibility(View.GONE);
        }


    }

    /**
     * Looks the controls up inside the weekly root. Because the ids are shared with the month
     * layout, these fields end up referring to different views from the monthly* fields.
     */
    private void initWeeklyViews(View view) {
        // Initialize weekly view controls
        wmStepsNumber = view.findViewById(R.id.tv_steps_number);
        wmCaloriesNumber = view.findViewById(R.id.tv_calories_number);
        wmDistanceNumber = view.findViewById(R.id.tv_distance_number);
        wmStepsUnit = view.findViewById(R.id.tv_steps_unit);// Per-day weekly steps chart and summary
        stepsBarChart = view.findViewById(R.id.steps_marker_barchart);
        stepsMarker = view.findViewById(R.id.activity_data_marker);
        lineStepsNumber = view.findViewById(R.id.line_steps_number);
        tvWeekSleepTips = view.findViewById(R.id.tv_week_sleep_tips);

        // Initialize marker views
        if (stepsMarker != null) {
            tvMarkerRealNumber = stepsMarker.findViewById(R.id.tv_real_number);
            tvMarkerTimeRange = stepsMarker.findViewById(R.id.tv_time_range);
            tvMarkerRangeUnit = stepsMarker.findViewById(R.id.range_unit);
            stepsMarker.setVisibility(View.GONE);
        }
        // Set up settings button and understand button click listeners
        relSetting = view.findViewById(R.id.rel_setting);
        relUnderstand = view.findViewById(R.id.rel_understand);

        relUnderstand.setOnClickListener(v -> {
            com.calveza.wearsense.app.ui.fragment.UnderstandAssessmentBottomSheetFragment understandBottomSheetFragment =
                    new com.calveza.wearsense.app.ui.fragment.UnderstandAssessmentBottomSheetFragment();
            understandBottomSheetFragment.show(getSupportFragmentManager(), "understand_activity_data");
        });

        relSetting.setOnClickListener(v -> {
            android.content.Intent intent = new android.content.Intent(ActivityDataActivity.this, GoalSettingActivity.class);
            startActivity(intent);
        });

        // ===== Weekly calorie chart
        calorieBarChart = view.findViewById(R.id.calorie_marker_barchart);
        calorieMarker = view.findViewById(R.id.activity_data_marker2);
        lineCaloriesNumber = view.findViewById(R.id.line_calories_number);
        tvWeekCalorieTips = view.findViewById(R.id.tv_week_calorie_tips);
        // Initialize marker views
        if (calorieMarker != null) {
            tvCalorieMarkerRealNumber = calorieMarker.findViewById(R.id.tv_real_number);
            tvCalorieMarkerTimeRange = calorieMarker.findViewById(R.id.tv_time_range);
            tvCalorieMarkerRangeUnit = calorieMarker.findViewById(R.id.range_unit);
            calorieMarker.setVisibility(View.GONE);
        }

        // ===== Weekly distance chart
        distanceBarChart = view.findViewById(R.id.distance_marker_barchart);
        distanceMarker = view.findViewById(R.id.activity_data_marker3);
        lineDistanceNumber = view.findViewById(R.id.line_distance_number);
        tvWeekDistanceTips = view.findViewById(R.id.tv_week_distance_tips);
        // Initialize marker views
        if (distanceMarker != null) {
            tvDistanceMarkerRealNumber = distanceMarker.findViewById(R.id.tv_real_number);
            tvDistanceMarkerTimeRange = distanceMarker.findViewById(R.id.tv_time_range);
            tvDistanceMarkerRangeUnit = distanceMarker.findViewById(R.id.range_unit);
            distanceMarker.setVisibility(View.GONE);
        }
        // The line and tip views start visible, so each weekly card shows its default text until a
        // bar is selected.
        if (lineStepsNumber != null) lineStepsNumber.setVisibility(View.VISIBLE);
        if (tvWeekSleepTips != null) tvWeekSleepTips.setVisibility(View.VISIBLE);
        if (lineCaloriesNumber != null) lineCaloriesNumber.setVisibility(View.VISIBLE);
        if (tvWeekCalorieTips != null) tvWeekCalorieTips.setVisibility(View.VISIBLE);
        if (lineDistanceNumber != null) lineDistanceNumber.setVisibility(View.VISIBLE);
        if (tvWeekDistanceTips != null) tvWeekDistanceTips.setVisibility(View.VISIBLE);
    }

    @Override
    public void onDestroy() {
        // The month picker's saved month is stored under the same two keys that
        // showMonthCalendarDialog passes to MonthCalendarBottomSheetFragment.newInstance. Clearing
        // them here drops that saved month once this screen is destroyed.
        super.onDestroy();
        // Clear saved month state when activity is destroyed
        com.calveza.wearsense.app.ui.fragment.MonthCalendarBottomSheetFragment.
                clearSavedMonth(this, "activity_data", "ActivityDataActivity");
        android.util.Log.d("ActivityDataActivity", "Cleared saved month state on activity destroy");
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_data_activity);

        // The order matters: the container must be found and all three layouts inflated before the
        // mode observer can reach switchToMode, which needs both.
        android.view.ViewGroup container = findViewById(R.id.activity_marker_view);
        activity_marker_view = container;

        // Initialize all three layouts
        initAllLayouts();

        // The status bar is set up once the views exist. The transparent color itself is applied
        // later by the runnable that setupStatusBar posts.
        setupStatusBar();

        // The chart fragment gets index 0 as its selectedIndex argument. Before it is attached, it
        // is set up with no click menu, no settings or down controls, and this screen's title.
        Bundle bundle = new Bundle();
        bundle.putInt("selectedIndex", 0);
        GenericChartFragment fragment = new GenericChartFragment();
        fragment.isSetClickMenu(false);
        fragment.setArguments(bundle);
        fragment.setTitleResId(R.string.activity_data_title);
        fragment.setSettingsVisibility(false, 0);
        fragment.setDownVisibility(false);
        // commit() only schedules the transaction. The view model assigned just below is therefore
        // in place by the time the fragment is attached and can ask getChartViewModel for it.
        getSupportFragmentManager()
                .beginTransaction()
                .replace(R.id.container_chart, fragment)
                .commit();

        // Scoped to this activity, so the instance survives configuration changes and is the same
        // object handed to the chart fragment.
        viewModel = new ViewModelProvider(this).get(ActivityDataActivityViewModel.class);

        // Both observers are tied to this activity's lifecycle. Each is built with this activity
        // and its own integer code, one for the date LiveData and one for the chart mode.
        viewModel.getDate().observe(this, new ActivityDataObserver(this, 2));
        viewModel.getChartMode().observe(this, new ActivityDataObserver(this, 3));
    }

    // Entry points of ActivityDataObserver, ActivityDataRunnable and ActivityDataSelectionListener.
    static void delegateSetCurrentDate(ActivityDataActivity activity, String date) {
        // Only stores the raw string and redraws nothing. The weekly charts read it the next time
        // they are rebuilt, when they map data slots and label markers.
        activity.currentDateStr = date;
    }

    static void delegateSwitchToMode(ActivityDataActivity activity, ChartMode mode) {
        // switchToMode also sets chartMode, swaps the visible layout and registers the data
        // observer for that mode.
        activity.switchToMode(mode);
    }

    static void delegateUpdateDailyData(ActivityDataActivity activity, ActivityDataActivityViewModel.ActivityDailyDataState state) {
        // showDailyState reads the state's fields directly, so whoever calls this must pass a
        // non-null daily state.
        activity.showDailyState(state);
    }

    static void delegateUpdateWeekData(ActivityDataActivity activity, ActivityDataActivityViewModel.ActivityRangeDataState state) {
        // showWeekState drops the state when it is null or when the view model's mode is no longer
        // WEEKLY.
        activity.showWeekState(state);
    }

    static void delegateUpdateMonthData(ActivityDataActivity activity, ActivityDataActivityViewModel.ActivityRangeDataState state) {
        // showMonthState drops the state when it is null or when the view model's mode is no
        // longer MONTHLY.
        activity.showMonthState(state);
    }

    static void delegateSetStatusBarColorEarly(ActivityDataActivity activity) {
        // Both status bar delegates set the same transparent color on this activity's window.
        activity.getWindow().setStatusBarColor(Color.TRANSPARENT);
    }

    static void delegateSetStatusBarColorLate(ActivityDataActivity activity) {
        activity.getWindow().setStatusBarColor(Color.TRANSPARENT);
    }

    static void delegateCalendarSelected(ActivityDataActivity activity, String selectedDate) {
        // Day-calendar picks are routed by chartMode. In MONTHLY mode a day pick is ignored,
        // because month picks arrive through delegateMonthCalendarSelected instead.
        if (activity.chartMode == ChartMode.DAILY) {
            activity.handleDailyDateSelection(selectedDate);
        } else if (activity.chartMode == ChartMode.WEEKLY) {
            activity.handleWeeklyDateSelection(selectedDate);
        }
    }

    static void delegateMonthCalendarSelected(ActivityDataActivity activity, String selectedMonth) {
        Log.d("ActivityDataActivity", "Month selected: " + selectedMonth);
        activity.handleMonthlyDateSelection(selectedMonth);
    }

    /**
     * Found in initDailyViews. They show the goal values, with the distance goal cut to whole
     * kilometers.
     */
    private TextView tvStepsTarget;
    private TextView tvCalorieTarget;
    private TextView tvDistanceTarget;

    private void updateDailyData() {
        // Goals are loaded before the daily state is observed. The goal observer also refreshes
        // the progress bars, so bars first drawn against the default goals are redrawn once the
        // stored goals arrive.
        loadGoalTargetsFromDatabase();
        viewModel.getDailyState().observe(this, new ActivityDataObserver(this, 0));
    }

    /**
     * Fills the daily view: raw values as text, and each progress bar as a rounded percentage of
     * its goal, capped at 100.
     */
    private void showDailyState(ActivityDataActivityViewModel.ActivityDailyDataState state) {
        {
            android.util.Log.d("DailyData", "Updating UI with daily data: " + state);
            android.util.Log.d("DailyData", "steps: " + state.steps + ", calories: " + state.calories + ", distanceM: " + state.distanceM);

            int steps = 0, calorie = 0;
            float km = 0;

            // Without data every figure stays 0. With data, negative values are clamped to 0, so
            // no progress bar goes below empty.
            if (state.hasData) {
                steps = Math.max(0, state.steps);
                calorie = Math.max(0, state.calories);
                // Distance arrives in meters. For example, 3260 m becomes 3.26 km, which the text
                // view shows as 3.3.
                km = Math.max(0f, state.distanceM / 1000f);
            }

            // 更新实际值显示
            if (tvSteps != null) tvSteps.setText(String.valueOf(steps));
            if (tvCalorie != null) tvCalorie.setText(String.valueOf(calorie));
            if (tvDistance != null) tvDistance.setText(String.format(java.util.Locale.getDefault(), "%.1f", km));

            // 更新目标值显示
            updateGoalTargetsDisplay();

            // 基于当前目标计算百分比进度
            int percentSteps = targetSteps > 0 ? (int) Math.min(100, Math.round(steps * 100.0 / targetSteps)) : 0;
            // Each percentage is rounded, then capped. 7420 of 10000 steps gives 74. 620 of 500
            // kcal gives 124, capped to 100. 3.26 of 5 km gives 65. A goal of 0 or less gives 0
            // instead of dividing by zero.
            int percentCalorie = targetCalorie > 0 ? (int) Math.min(100, Math.round(calorie * 100.0 / targetCalorie)) : 0;
            int percentDistance = targetDistanceKm > 0 ? (int) Math.min(100, Math.round(km * 100.0 / targetDistanceKm)) : 0;

            if (pbSteps != null) pbSteps.setProgress(percentSteps);
            if (pbCalorie != null) pbCalorie.setProgress(percentCalorie);
            if (pbDistance != null) pbDistance.setProgress(percentDistance);
        }
    }

    /**
     * Writes the three goal values. It is called from showDailyState and from the goal observer,
     * so the labels follow each goal change.
     */
    private void updateGoalTargetsDisplay() {
        // 更新目标值显示
        if (tvStepsTarget != null) tvStepsTarget.setText(String.valueOf(targetSteps));
        if (tvCalorieTarget != null) tvCalorieTarget.setText(String.valueOf(targetCalorie));
        // The distance goal is shown truncated to whole kilometers, so a 5.5 km goal reads 5,
        // while the percentages above still use 5.5.
        if (tvDistanceTarget != null) tvDistanceTarget.setText(String.valueOf((int) targetDistanceKm));
    }

    /**
     * Recomputes only the percentages from the daily state the view model already holds, for when
     * goals change without new activity data. With no daily state yet, nothing changes.
     */
    private void refreshProgressBars() {
        // 刷新进度条显示（目标改动后使用）
        ActivityDataActivityViewModel.ActivityDailyDataState dailyState = viewModel.getDailyState().getValue();
        if (dailyState != null) {
            int steps = 0, calorie = 0;
            float km = 0;

            if (dailyState.hasData) {
                steps = Math.max(0, dailyState.steps);
                calorie = Math.max(0, dailyState.calories);
                km = Math.max(0f, dailyState.distanceM / 1000f);
            }

            // 更新进度条（百分比）
            int percentSteps = targetSteps > 0 ? (int) Math.min(100, Math.round(steps * 100.0 / targetSteps)) : 0;
            int percentCalorie = targetCalorie > 0 ? (int) Math.min(100, Math.round(calorie * 100.0 / targetCalorie)) : 0;
            int percentDistance = targetDistanceKm > 0 ? (int) Math.min(100, Math.round(km * 100.0 / targetDistanceKm)) : 0;

            if (pbSteps != null) pbSteps.setProgress(percentSteps);
            if (pbCalorie != null) pbCalorie.setProgress(percentCalorie);
            if (pbDistance != null) pbDistance.setProgress(percentDistance);
        }
    }

    /**
     * Registers an observer on the weekly state for this activity's lifecycle. It runs each time
     * weekly mode is entered.
     */
    private void updateWeekData() {
        viewModel.getWeeklyState().observe(this, new ActivityDataObserver(this, 1));
    }

    private void showWeekState(ActivityDataActivityViewModel.ActivityRangeDataState state) {
        {
            // Only update UI if we're still in weekly mode and have valid data
            ChartMode currentMode = viewModel.getChartMode().getValue();
            // A weekly state that arrives after the user has left weekly mode, or a null one, is
            // ignored. It then cannot redraw charts or totals in the layout that is no longer
            // shown.
            if (state != null && currentMode == ChartMode.WEEKLY) {
                android.util.Log.d("WeekData", "Updating UI with weekly data: " + state);
                // Weekly state totals
                applyWeekMonthTotals(state);
                // Per-day weekly steps chart
                setupWeeklyStepsChart(state);
                // Per-day weekly calorie chart
                setupWeeklyCalorieChart(state);
                // Per-day weekly distance chart
                setupWeeklyDistanceChart(state);
            }
        }
    }

    private void updateMonthData() {
        viewModel.getMonthlyState().observe(this, new ActivityDataObserver(this, 4));
    }

    private void showMonthState(ActivityDataActivityViewModel.ActivityRangeDataState state) {
        {
            // Only update UI if we're still in monthly mode and have valid data
            ChartMode currentMode = viewModel.getChartMode().getValue();
            // The month counterpart of the weekly guard. Stale or null month states leave the
            // month layout as it was.
            if (state != null && currentMode == ChartMode.MONTHLY) {
                android.util.Log.d("MonthData", "Updating UI with monthly data: " + state);
        // Update month view summary totals (use month-specific controls)
        applyWeekMonthTotals(state);
                // Per-day monthly steps chart
                setupMonthlyStepsChart(state);
                // Per-day monthly calories chart
                setupMonthlyCalorieChart(state);
                // Per-day monthly distance chart
                setupMonthlyDistanceChart(state);
            }
        }
    }

    /**
     * Swaps the root view in the container and starts observing the matching data. chartMode is
     * set before the swap, so calendar clicks made afterwards use the new mode.
     */
    private void switchToMode(ChartMode mode) {
        android.util.Log.d("SleepActivity", "Switching to mode: " + mode);
        if (activity_marker_view == null)
            return;

        chartMode = mode;
        // Removing all children first keeps at most one mode layout attached. It also detaches the
        // previously shown root, which lets that root be added again later without already having
        // a parent.
        activity_marker_view.removeAllViews();
        switch (mode) {
            case DAILY:
                activity_marker_view.addView(dailyView);

                updateDailyData();
                break;
            case WEEKLY:
                activity_marker_view.addView(WeeekView);
                updateWeekData();
                break;
            case MONTHLY:
                activity_marker_view.addView(MonthView);
                updateMonthData();
                break;
            default:
                break;
        }
    }

    @Override
    public ChartViewModel getChartViewModel() {
        return viewModel;
    }

    @Override
    public void onCalendarClick() {
        // Daily and weekly modes both open the day calendar, where handleWeeklyDateSelection
        // widens a tapped day to its week. Monthly mode opens the month picker.
        if (chartMode == ChartMode.DAILY) {
            showCalendarDialog();
        } else if (chartMode == ChartMode.WEEKLY) {
            showCalendarDialog();
        } else if (chartMode == ChartMode.MONTHLY) {
            showMonthCalendarDialog();
        }
    }

    /**
     * 显示月份选择对话框
     */
    private void showMonthCalendarDialog() {
        // The picker is keyed by the same data type and screen name that onDestroy uses to clear
        // its saved month.
        com.calveza.wearsense.app.ui.fragment.MonthCalendarBottomSheetFragment monthPicker =
                com.calveza.wearsense.app.ui.fragment.MonthCalendarBottomSheetFragment.newInstance(
                        "activity_data", "ActivityDataActivity");

        monthPicker.setOnMonthSelectedListener(new ActivityDataSelectionListener(this));
        monthPicker.show(getSupportFragmentManager(), "month_calendar");
    }

    private void showCalendarDialog() {
        // The calendar is configured only with the activity data type. The same listener class
        // receives picks in both daily and weekly modes.
        com.calveza.wearsense.app.ui.view.CalendarConfig config = new com.calveza.wearsense.app.ui.view.CalendarConfig.Builder()
                .setDataType("activity_data")
                .build();

        CalendarBottomSheetFragment calendarPicker = CalendarBottomSheetFragment.newInstance(config);

        calendarPicker.setOnDateSelectedListener(new ActivityDataSelectionListener(this));
        calendarPicker.show(getSupportFragmentManager(), "activity_data_calendar");
    }

    private void setupWeeklyStepsChart(ActivityDataActivityViewModel.ActivityRangeDataState state) {
        // Rebuilds the weekly steps chart from scratch for every state. It clears the old data,
        // restyles both axes, maps the list into Sunday-first slots, scales the y axis, and
        // installs a fresh selection listener that replaces the previous one.
        if (stepsBarChart == null) return;
        stepsBarChart.clear();
        stepsBarChart.getDescription().setEnabled(false);
        stepsBarChart.setDrawBarShadow(false);
        stepsBarChart.setDrawGridBackground(false);
        stepsBarChart.setDrawValueAboveBar(false);
        stepsBarChart.setPinchZoom(false);
        stepsBarChart.setScaleEnabled(false);
        stepsBarChart.setDoubleTapToZoomEnabled(false);
        stepsBarChart.getLegend().setEnabled(false);
        // Taps highlight a bar so the value-selected listener fires. The highlight itself is made
        // invisible further down.
        stepsBarChart.setHighlightPerTapEnabled(true); // Enable click selection

        com.github.mikephil.charting.components.XAxis x = stepsBarChart.getXAxis();
        x.setPosition(com.github.mikephil.charting.components.XAxis.XAxisPosition.BOTTOM);
        x.setDrawGridLines(false);
        x.setDrawAxisLine(false);
        x.setGranularity(1f);
        x.setGranularityEnabled(true);
        // Weekday labels in Sun..Sat order
        x.setLabelCount(7, false);
        final String[] days = new String[]{
            getString(R.string.Sun),getString(R.string.Mon), getString(R.string.Tue), 
            getString(R.string.Wed), getString(R.string.Thu), getString(R.string.Fri), getString(R.string.Sat)
        };
        // IndexAxisValueFormatter maps x values 0 to 6 onto the Sunday-first day names, the same
        // order as the slots of the weekly array.
        x.setValueFormatter(new com.github.mikephil.charting.formatter.IndexAxisValueFormatter(days));
        // Ensure bars and labels align properly
        x.setAxisMinimum(-0.25f);
        // Quarter-unit padding at both ends leaves room for the bars at x = 0 and x = 6. Those
        // bars are 0.2 wide, so their edges reach 0.1 past their centers.
        x.setAxisMaximum(6.25f);
        x.setAvoidFirstLastClipping(false);
        x.setCenterAxisLabels(false);
        x.setEnabled(true);
        x.setDrawLabels(true);
        x.setTextSize(12f);
        x.setTextColor(ContextCompat.getColor(this, R.color.text_note));
        stepsBarChart.resetViewPortOffsets();

        com.github.mikephil.charting.components.YAxis left = stepsBarChart.getAxisLeft();
        com.github.mikephil.charting.components.YAxis right = stepsBarChart.getAxisRight();
        // Only the right axis is shown. The data set is bound to RIGHT below, so this axis's range
        // and labels are the ones that apply to the bars.
        left.setEnabled(false);
        right.setEnabled(true);
        right.setDrawAxisLine(false);
        right.setDrawGridLines(true);
        right.setGridColor(ContextCompat.getColor(this, R.color.chart_border));
        right.setGridLineWidth(1f);
        right.enableGridDashedLine(10f, 5f, 0f);
        right.setDrawLabels(true);
        right.setTextSize(10f);
        right.setTextColor(ContextCompat.getColor(this, R.color.text_note));
        // Step labels switch to thousands at 1000: 750 shows as 750, 3000 as 3k, and 2500 as 2.5k.
        right.setValueFormatter(new com.github.mikephil.charting.formatter.ValueFormatter() {
            @Override public String getFormattedValue(float value) {
                if (value == 0) {
                    return "0";
                }
                
                if (value < 1000) {
                    return String.format(java.util.Locale.getDefault(), "%.0f", value);
                } else {
                    float k = value / 1000f;
                    // Use integer display when whole number (e.g., 1k instead of 1.0k)
                    if (k == (float) Math.floor(k)) {
                        return String.format(java.util.Locale.getDefault(), "%.0fk", k);
                    } else {
                        return String.format(java.util.Locale.getDefault(), "%.1fk", k);
                    }
                }
            }
        });

        // Build a 7-length full-week buffer (Sun..Sat)
        java.util.List<Integer> src = state != null && state.stepsByDay != null ? state.stepsByDay : java.util.Collections.emptyList();
        // Slots run Sunday-first, from 0 for Sunday to 6 for Saturday, to match the axis labels.
        // Days without data stay 0, and negative values are clamped to 0.
        int[] weekly = new int[7];
        java.util.Arrays.fill(weekly, 0);
        
        // 根据周起始日正确映射数据
        if (src.size() >= 7) {
            // With a list of seven or more values, the slot order depends on the weekday
            // currentDateStr starts on. A Sunday start is copied straight across. Any other start
            // is read as Monday-first and rotated so that its seventh value becomes Sunday. Values
            // past the seventh are not drawn.
            int startDayOfWeek = getStartDayOfWeek(currentDateStr);
            android.util.Log.d("StepsChart", "Start day of week: " + startDayOfWeek + ", dateStr: " + currentDateStr);
            
            if (startDayOfWeek == Calendar.SUNDAY) {
                // 周日开头：Sun, Mon, Tue, Wed, Thu, Fri, Sat
                for (int i = 0; i < 7; i++) weekly[i] = Math.max(0, src.get(i));
            } else {
                // 周一开头：需要将最后一个数据（周日）放到第一位
                // src: [Mon, Tue, Wed, Thu, Fri, Sat, Sun]
                // weekly: [Sun, Mon, Tue, Wed, Thu, Fri, Sat]
                weekly[0] = Math.max(0, src.get(6)); // 周日在第一位
                for (int i = 0; i < 6; i++) {
                    weekly[i + 1] = Math.max(0, src.get(i)); // 周一到周六的数据
                }
            }
        } else if (!src.isEmpty()) {
            // For incomplete weeks, place available values from Mon onwards,
            // but still render a full 7-length buffer.
            int count = Math.min(6, src.size());
            // Shorter lists are placed from Monday onward. For example, three values fill Monday
            // to Wednesday, and Sunday and Thursday to Saturday stay 0.
            for (int i = 0; i < count; i++) weekly[i + 1] = Math.max(0, src.get(i)); // Mon..Sat
            // Handle Sunday if we have 7 entries
            if (src.size() == 7) {
                weekly[0] = Math.max(0, src.get(6)); // Sunday
            }
        }
        
        // Y-axis scale should be dynamic: max(steps in current week, daily step goal) * 1.1
        int maxWeeklySteps = 0;
        for (int i = 0; i < weekly.length; i++) {
            maxWeeklySteps = Math.max(maxWeeklySteps, weekly[i]);
        }
        // The scale uses the larger of the goal and the week's highest bar, plus ten percent,
        // rounded up. A 10000-step goal with a best day of 8200 gives 11000. A best day of 12345
        // gives 13580.
        int baseStepsScale = Math.max(targetSteps, maxWeeklySteps);
        if (baseStepsScale <= 0) baseStepsScale = targetSteps;
        int chartMax = (int) Math.ceil(baseStepsScale * 1.1);

        // The axis bottom is pinned to 0 and the bottom space is 0, so bars grow from the baseline
        // even when every value is 0.
        right.setAxisMinimum(0f);
        right.setAxisMaximum(chartMax);
        // Six right-axis labels spread over 0 to chartMax. They are not forced to land exactly on
        // the ends.
        right.setLabelCount(6, false);
        right.setSpaceTop(10f);
        right.setSpaceBottom(0f);

        // Build 7-day full data; if no data is loaded, show zeros
        java.util.ArrayList<BarEntry> entries = new java.util.ArrayList<>();
        for (int i = 0; i < 7; i++) {
            float xPos = i;
            // X positions are the slot numbers themselves, so the listener can round a tapped
            // entry's x straight back to its slot.
            entries.add(new BarEntry(xPos, (float) weekly[i]));
        }

        com.github.mikephil.charting.data.BarDataSet set = new com.github.mikephil.charting.data.BarDataSet(entries, "");
        set.setDrawValues(false);
        set.setColor(Color.parseColor("#C0DB6E"));
        // Hide the default highlight
        set.setHighLightColor(android.graphics.Color.TRANSPARENT);
        // The built-in highlight is suppressed because the selection is shown by the floating
        // marker instead.
        set.setHighLightAlpha(0);
        set.setAxisDependency(com.github.mikephil.charting.components.YAxis.AxisDependency.RIGHT);
        com.github.mikephil.charting.data.BarData data = new com.github.mikephil.charting.data.BarData(set);
        // Bars take a fifth of each one-unit slot, leaving wide gaps between the seven days.
        data.setBarWidth(0.2f);
        stepsBarChart.setData(data);
        // The app's StepsBarChartRenderer replaces the default bar renderer and is given the same
        // color as the data set.
        stepsBarChart.setRenderer(new com.calveza.wearsense.app.ui.view.StepsBarChartRenderer(stepsBarChart, stepsBarChart.getAnimator(), stepsBarChart.getViewPortHandler(), "#C0DB6E", 1f, 4f));
        // The replacement renderer needs buffers built for the data just set before it can draw.
        stepsBarChart.getRenderer().initBuffers();
        stepsBarChart.notifyDataSetChanged();


        // Force full redraw
        stepsBarChart.post(() -> {
            // Posting defers the redraw and the 300 ms grow-in animation to a later main-thread
            // message, after the data, renderer and axis changes above are all in place.
            stepsBarChart.invalidate();
            stepsBarChart.animateY(300);
        });

        // Click selection with Marker (show different marker based on value)
        stepsBarChart.setOnChartValueSelectedListener(new com.github.mikephil.charting.listener.OnChartValueSelectedListener() {
            @Override
            public void onValueSelected(com.github.mikephil.charting.data.Entry e, com.github.mikephil.charting.highlight.Highlight h) {
                // Without the marker or its texts there is nothing to fill, so the tap is ignored.
                if (stepsMarker == null || tvMarkerRealNumber == null || tvMarkerTimeRange == null)
                    return;
                // Entries sit on whole x values, so rounding recovers the slot. A null entry gives
                // -1 and is rejected before e is read.
                int index = (e == null) ? -1 : Math.round(e.getX());
                if (index < 0 || index > 6) {
                    return;
                }
                // Clamp negative/NaN values to 0 for display
                float raw = e.getY();
                int displaySteps = Math.max(0, Math.round(raw));
                // A zero bar does not open a marker. The default line and tip stay visible, and a
                // marker left open from an earlier tap is hidden.
                if (displaySteps <= 0) {
                    stepsMarker.setVisibility(View.GONE);
                    if (lineStepsNumber != null)
                        lineStepsNumber.setVisibility(View.VISIBLE);
                    if (tvWeekSleepTips != null)
                        tvWeekSleepTips.setVisibility(View.VISIBLE);
                    return;
                }
                tvMarkerRealNumber.setText(String.valueOf(displaySteps));
                if (tvMarkerRangeUnit != null)
                    tvMarkerRangeUnit.setText("Steps");
                // Calculate the actual date for this bar position
                long barDate = getDateForChartIndex(currentDateStr, index);
                // The label names the bar's own date, derived from the week string and the slot,
                // so it shows the month and day as well as the weekday on the axis.
                tvMarkerTimeRange.setText(formatWeekDay(barDate));
                stepsMarker.setVisibility(View.VISIBLE);
                if (lineStepsNumber != null)
                    lineStepsNumber.setVisibility(View.GONE);
                if (tvWeekSleepTips != null)
                    tvWeekSleepTips.setVisibility(View.GONE);
                // Positioning runs last, after the texts are set and the marker is made visible,
                // so a marker that was never laid out is measured with its new content.
                positionStepsMarkerAtHighlight(h);
            }

            @Override
            public void onNothingSelected() {
                // Called when a tap selects nothing. The marker is hidden and the default line and
                // tip come back.
                if (stepsMarker != null)
                    stepsMarker.setVisibility(View.GONE);
                if (lineStepsNumber != null)
                    lineStepsNumber.setVisibility(View.VISIBLE);
                if (tvWeekSleepTips != null)
                    tvWeekSleepTips.setVisibility(View.VISIBLE);
            }



        });
    }

    private void setupWeeklyCalorieChart(ActivityDataActivityViewModel.ActivityRangeDataState state) {
        // Same structure as the steps chart, but with calorie values, a whole-number y axis, its
        // own color and its own marker views.
        if (calorieBarChart == null) return;
        calorieBarChart.clear();
        calorieBarChart.getDescription().setEnabled(false);
        calorieBarChart.setDrawBarShadow(false);
        calorieBarChart.setDrawGridBackground(false);
        calorieBarChart.setDrawValueAboveBar(false);
        calorieBarChart.setPinchZoom(false);
        calorieBarChart.setScaleEnabled(false);
        calorieBarChart.setDoubleTapToZoomEnabled(false);
        calorieBarChart.getLegend().setEnabled(false);
        calorieBarChart.setHighlightPerTapEnabled(true); // Enable click selection

        com.github.mikephil.charting.components.XAxis x = calorieBarChart.getXAxis();
        x.setPosition(com.github.mikephil.charting.components.XAxis.XAxisPosition.BOTTOM);
        x.setDrawGridLines(false);
        x.setDrawAxisLine(false);
        x.setGranularity(1f);
        x.setGranularityEnabled(true);
        // Weekday labels in Sun..Sat order
        x.setLabelCount(7, false);
        final String[] days = new String[]{
            getString(R.string.Sun),getString(R.string.Mon), getString(R.string.Tue), 
            getString(R.string.Wed), getString(R.string.Thu), getString(R.string.Fri), getString(R.string.Sat)
        };
        x.setValueFormatter(new com.github.mikephil.charting.formatter.IndexAxisValueFormatter(days));
        // Ensure bars and labels align properly
        x.setAxisMinimum(-0.25f);
        x.setAxisMaximum(6.25f);
        x.setAvoidFirstLastClipping(false);
        x.setCenterAxisLabels(false);
        x.setEnabled(true);
        x.setDrawLabels(true);
        x.setTextSize(12f);
        x.setTextColor(ContextCompat.getColor(this, R.color.text_note));
        calorieBarChart.resetViewPortOffsets();

        com.github.mikephil.charting.components.YAxis left = calorieBarChart.getAxisLeft();
        com.github.mikephil.charting.components.YAxis right = calorieBarChart.getAxisRight();
        left.setEnabled(false);
        right.setEnabled(true);
        right.setDrawAxisLine(false);
        right.setDrawGridLines(true);
        right.setGridColor(ContextCompat.getColor(this, R.color.chart_border));
        right.setGridLineWidth(1f);
        right.enableGridDashedLine(10f, 5f, 0f);
        right.setDrawLabels(true);
        right.setTextSize(10f);
        right.setTextColor(ContextCompat.getColor(this, R.color.text_note));
        right.setValueFormatter(new com.github.mikephil.charting.formatter.ValueFormatter() {
            // Calorie labels are plain whole numbers, so 550 stays 550, with no thousands
            // shortening as on the steps axis.
            @Override public String getFormattedValue(float value) { return String.format(java.util.Locale.getDefault(), "%.0f", value); }
        });

        // Build a 7-length full-week buffer (Sun..Sat)
        java.util.List<Integer> src = state != null && state.caloriesByDay != null ? state.caloriesByDay : java.util.Collections.emptyList();
        int[] weekly = new int[7];
        java.util.Arrays.fill(weekly, 0);
        
        // 根据周起始日正确映射数据
        if (src.size() >= 7) {
            // The slot mapping repeats the steps chart's rules, so for the same state the three
            // weekly charts line up day by day.
            int startDayOfWeek = getStartDayOfWeek(currentDateStr);
            if (startDayOfWeek == Calendar.SUNDAY) {
                // 周日开头：Sun, Mon, Tue, Wed, Thu, Fri, Sat
                for (int i = 0; i < 7; i++) weekly[i] = Math.max(0, src.get(i));
            } else {
                // 周一开头：需要将最后一个数据（周日）放到第一位
                // src: [Mon, Tue, Wed, Thu, Fri, Sat, Sun]
                // weekly: [Sun, Mon, Tue, Wed, Thu, Fri, Sat]
                weekly[0] = Math.max(0, src.get(6)); // 周日在第一位
                for (int i = 0; i < 6; i++) {
                    weekly[i + 1] = Math.max(0, src.get(i)); // 周一到周六的数据
                }
            }
        } else if (!src.isEmpty()) {
            // For incomplete weeks, place available values from Mon onwards, still render full buffer
            int count = Math.min(6, src.size());
            for (int i = 0; i < count; i++) weekly[i + 1] = Math.max(0, src.get(i));
            // Handle Sunday if we have 7 entries
            if (src.size() == 7) {
                weekly[0] = Math.max(0, src.get(6)); // Sunday
            }
        }
        
        // Y-axis scale should be dynamic based on displayed values
        int maxWeeklyCalories = 0;
        for (int i = 0; i < weekly.length; i++) {
            maxWeeklyCalories = Math.max(maxWeeklyCalories, weekly[i]);
        }
        // Example: a 500 kcal goal with a best day of 655 gives a base of 655 and an axis top of
        // 721, from rounding up 720.5. With no day above 500 the top is 550.
        int baseCalorieScale = Math.max(targetCalorie, maxWeeklyCalories);
        if (baseCalorieScale <= 0) baseCalorieScale = targetCalorie;
        int chartMax = (int) Math.ceil(baseCalorieScale * 1.1);
        // Right axis is the one displayed for Calories
        right.setAxisMinimum(0f);
        right.setAxisMaximum(chartMax);
        right.setLabelCount(6, false);
        right.setSpaceTop(10f);
        right.setSpaceBottom(0f);

        // Build 7-day full data; if no data is loaded, show zeros
        java.util.ArrayList<BarEntry> entries = new java.util.ArrayList<>();
        for (int i = 0; i < 7; i++) {
            float xPos = i;
            entries.add(new BarEntry(xPos, (float) weekly[i]));
        }
        
        com.github.mikephil.charting.data.BarDataSet set = new com.github.mikephil.charting.data.BarDataSet(entries, "");
        set.setDrawValues(false);
        set.setColor(Color.parseColor("#F29E44"));
        // Hide the default highlight
        set.setHighLightColor(android.graphics.Color.TRANSPARENT);
        set.setHighLightAlpha(0);
        set.setAxisDependency(com.github.mikephil.charting.components.YAxis.AxisDependency.RIGHT);
        com.github.mikephil.charting.data.BarData data = new com.github.mikephil.charting.data.BarData(set);
        data.setBarWidth(0.2f);
        calorieBarChart.setData(data);
        calorieBarChart.setRenderer(new com.calveza.wearsense.app.ui.view.StepsBarChartRenderer(calorieBarChart, calorieBarChart.getAnimator(), calorieBarChart.getViewPortHandler(), "#F29E44", 1f, 4f));
        calorieBarChart.getRenderer().initBuffers();
        calorieBarChart.notifyDataSetChanged();

        calorieBarChart.post(() -> {
            calorieBarChart.invalidate();
            calorieBarChart.animateY(300);
        });

        // Click selection with Marker
        calorieBarChart.setOnChartValueSelectedListener(new com.github.mikephil.charting.listener.OnChartValueSelectedListener() {
            @Override
            public void onValueSelected(com.github.mikephil.charting.data.Entry e, com.github.mikephil.charting.highlight.Highlight h) {
                // The hit tests match the steps chart. Only the texts, the kcal unit and the
                // marker views differ.
                if (calorieMarker == null || tvCalorieMarkerRealNumber == null || tvCalorieMarkerTimeRange == null)
                    return;
                int index = (e == null) ? -1 : Math.round(e.getX());
                if (index < 0 || index > 6) {
                    return;
                }
                float raw = e.getY();
                int displayCalories = Math.max(0, Math.round(raw));
                if (displayCalories <= 0) {
                    if (calorieMarker != null)
                        calorieMarker.setVisibility(View.GONE);
                    if (lineCaloriesNumber != null)
                        lineCaloriesNumber.setVisibility(View.VISIBLE);
                    if (tvWeekCalorieTips != null)
                        tvWeekCalorieTips.setVisibility(View.VISIBLE);
                    return;
                }
                tvCalorieMarkerRealNumber.setText(String.valueOf(displayCalories));
                if (tvCalorieMarkerRangeUnit != null)
                    tvCalorieMarkerRangeUnit.setText("kcal");
                // Calculate the actual date for this bar position
                long barDate = getDateForChartIndex(currentDateStr, index);
                tvCalorieMarkerTimeRange.setText(formatWeekDay(barDate));
                calorieMarker.setVisibility(View.VISIBLE);
                if (lineCaloriesNumber != null)
                    lineCaloriesNumber.setVisibility(View.GONE);
                if (tvWeekCalorieTips != null)
                    tvWeekCalorieTips.setVisibility(View.GONE);
                // Marker placement follows the steps marker, using the calorie chart and calorie
                // marker.
                positionCalorieMarkerAtHighlight(h);
            }

            @Override
            public void onNothingSelected() {
                if (calorieMarker != null) {
                    calorieMarker.setVisibility(View.GONE);
                }
                if (lineCaloriesNumber != null)
                    lineCaloriesNumber.setVisibility(View.VISIBLE);
                if (tvWeekCalorieTips != null)
                    tvWeekCalorieTips.setVisibility(View.VISIBLE);
            }
        });
    }

    private void setupWeeklyDistanceChart(ActivityDataActivityViewModel.ActivityRangeDataState state) {
        // Distance values stay in meters in the chart data. They are divided by 1000 only when the
        // axis labels and the marker are formatted.
        if (distanceBarChart == null) return;
        distanceBarChart.clear();
        distanceBarChart.getDescription().setEnabled(false);
        distanceBarChart.setDrawBarShadow(false);
        distanceBarChart.setDrawGridBackground(false);
        distanceBarChart.setDrawValueAboveBar(false);
        distanceBarChart.setPinchZoom(false);
        distanceBarChart.setScaleEnabled(false);
        distanceBarChart.setDoubleTapToZoomEnabled(false);
        distanceBarChart.getLegend().setEnabled(false);
        distanceBarChart.setHighlightPerTapEnabled(true); // Enable click selection

        com.github.mikephil.charting.components.XAxis x = distanceBarChart.getXAxis();
        x.setPosition(com.github.mikephil.charting.components.XAxis.XAxisPosition.BOTTOM);
        x.setDrawGridLines(false);
        x.setDrawAxisLine(false);
        x.setGranularity(1f);
        x.setGranularityEnabled(true);
        // Weekday labels in Sun..Sat order
        x.setLabelCount(7, false);
        final String[] days = new String[]{
            getString(R.string.Sun), getString(R.string.Mon), getString(R.string.Tue), 
            getString(R.string.Wed), getString(R.string.Thu), getString(R.string.Fri), getString(R.string.Sat)
        };
        x.setValueFormatter(new com.github.mikephil.charting.formatter.IndexAxisValueFormatter(days));
        // Ensure bars and labels align properly
        x.setAxisMinimum(-0.25f);
        x.setAxisMaximum(6.25f);
        x.setAvoidFirstLastClipping(false);
        x.setCenterAxisLabels(false);
        x.setEnabled(true);
        x.setDrawLabels(true);
        x.setTextSize(12f);
        x.setTextColor(ContextCompat.getColor(this, R.color.text_note));
        distanceBarChart.resetViewPortOffsets();

        com.github.mikephil.charting.components.YAxis left = distanceBarChart.getAxisLeft();
        com.github.mikephil.charting.components.YAxis right = distanceBarChart.getAxisRight();
        left.setEnabled(false);
        right.setEnabled(true);
        right.setDrawAxisLine(false);
        right.setDrawGridLines(true);
        right.setGridColor(ContextCompat.getColor(this, R.color.chart_border));
        right.setGridLineWidth(1f);
        right.enableGridDashedLine(10f, 5f, 0f);
        right.setDrawLabels(true);
        right.setTextSize(10f);
        right.setTextColor(ContextCompat.getColor(this, R.color.text_note));
        right.setValueFormatter(new com.github.mikephil.charting.formatter.ValueFormatter() {
            // Axis labels show kilometers: a grid value of 5500 m reads 5.5.
            @Override public String getFormattedValue(float value) {
                // Show distance in km with one decimal place
                return String.format(java.util.Locale.getDefault(), "%.1f", value / 1000f);
            }
        });

        // Build a 7-length full-week buffer (Sun..Sat)
        java.util.List<Integer> src = state != null && state.distanceMByDay != null ? state.distanceMByDay : java.util.Collections.emptyList();
        int[] weekly = new int[7];
        java.util.Arrays.fill(weekly, 0);
        
        // 根据周起始日正确映射数据
        if (src.size() >= 7) {
            int startDayOfWeek = getStartDayOfWeek(currentDateStr);
            if (startDayOfWeek == Calendar.SUNDAY) {
                // 周日开头：Sun, Mon, Tue, Wed, Thu, Fri, Sat
                for (int i = 0; i < 7; i++) weekly[i] = Math.max(0, src.get(i));
            } else {
                // 周一开头：需要将最后一个数据（周日）放到第一位
                // src: [Mon, Tue, Wed, Thu, Fri, Sat, Sun]
                // weekly: [Sun, Mon, Tue, Wed, Thu, Fri, Sat]
                weekly[0] = Math.max(0, src.get(6)); // 周日在第一位
                for (int i = 0; i < 6; i++) {
                    weekly[i + 1] = Math.max(0, src.get(i)); // 周一到周六的数据
                }
            }
        } else if (!src.isEmpty()) {
            // For incomplete weeks, place available values from Mon onwards, still render full buffer
            int count = Math.min(6, src.size());
            for (int i = 0; i < count; i++) weekly[i + 1] = Math.max(0, src.get(i));
            // Handle Sunday if we have 7 entries
            if (src.size() == 7) {
                weekly[0] = Math.max(0, src.get(6)); // Sunday
            }
        }
        
        // Y-axis scale should be dynamic based on displayed values
        int maxWeeklyDistance = 0;
        for (int i = 0; i < weekly.length; i++) {
            maxWeeklyDistance = Math.max(maxWeeklyDistance, weekly[i]);
        }
        // The kilometer goal is converted to whole meters to compare with the data. 5.0 km gives
        // 5000 and an axis top of 5500. A best day of 6123 m would give 6736 instead.
        int targetDistanceMeters = (int) (targetDistanceKm * 1000f);
        int baseDistanceScale = Math.max(targetDistanceMeters, maxWeeklyDistance);
        if (baseDistanceScale <= 0) baseDistanceScale = targetDistanceMeters;
        int chartMax = (int) Math.ceil(baseDistanceScale * 1.1);
        // Right axis is used for Distance display
        right.setAxisMinimum(0f);
        right.setAxisMaximum(chartMax);
        right.setLabelCount(6, false);
        right.setSpaceTop(10f);
        right.setSpaceBottom(0f);

        // Build 7-day full data; if no data is loaded, show zeros
        java.util.ArrayList<BarEntry> entries = new java.util.ArrayList<>();
        for (int i = 0; i < 7; i++) {
            float xPos = i;
            entries.add(new BarEntry(xPos, (float) weekly[i]));
        }
        
        com.github.mikephil.charting.data.BarDataSet set = new com.github.mikephil.charting.data.BarDataSet(entries, "");
        set.setDrawValues(false);
        set.setColor(Color.parseColor("#5DBDEB"));
        // Hide the default highlight
        set.setHighLightColor(android.graphics.Color.TRANSPARENT);
        set.setHighLightAlpha(0);
        set.setAxisDependency(com.github.mikephil.charting.components.YAxis.AxisDependency.RIGHT);
        com.github.mikephil.charting.data.BarData data = new com.github.mikephil.charting.data.BarData(set);
        data.setBarWidth(0.2f);
        distanceBarChart.setData(data);
        distanceBarChart.setRenderer(new com.calveza.wearsense.app.ui.view.StepsBarChartRenderer(distanceBarChart, distanceBarChart.getAnimator(), distanceBarChart.getViewPortHandler(), "#5DBDEB", 1f, 4f));
        distanceBarChart.getRenderer().initBuffers();
        distanceBarChart.notifyDataSetChanged();

        distanceBarChart.post(() -> {
            distanceBarChart.invalidate();
            distanceBarChart.animateY(300);
        });

        // Click selection with Marker
        distanceBarChart.setOnChartValueSelectedListener(new com.github.mikephil.charting.listener.OnChartValueSelectedListener() {
            @Override
            public void onValueSelected(com.github.mikephil.charting.data.Entry e, com.github.mikephil.charting.highlight.Highlight h) {
                if (distanceMarker == null || tvDistanceMarkerRealNumber == null || tvDistanceMarkerTimeRange == null)
                    return;
                int index = (e == null) ? -1 : Math.round(e.getX());
                if (index < 0 || index > 6) {
                    return;
                }
                float raw = e.getY(); // stored in meters
                // Meters are rounded before the zero test, so any day with a positive distance
                // opens the marker, which then shows kilometers. For example, 2480 m reads 2.5.
                int displayDistance = Math.max(0, Math.round(raw));
                if (displayDistance <= 0) {
                    if (distanceMarker != null)
                        distanceMarker.setVisibility(View.GONE);
                    if (lineDistanceNumber != null)
                        lineDistanceNumber.setVisibility(View.VISIBLE);
                    if (tvWeekDistanceTips != null)
                        tvWeekDistanceTips.setVisibility(View.VISIBLE);
                    return;
                }
                // Show distance in km with one decimal place
                tvDistanceMarkerRealNumber.setText(String.format(java.util.Locale.getDefault(), "%.1f", displayDistance / 1000f));
                if (tvDistanceMarkerRangeUnit != null)
                    tvDistanceMarkerRangeUnit.setText("km");
                // Calculate the actual date for this bar position
                long barDate = getDateForChartIndex(currentDateStr, index);
                tvDistanceMarkerTimeRange.setText(formatWeekDay(barDate));
                distanceMarker.setVisibility(View.VISIBLE);
                if (lineDistanceNumber != null)
                    lineDistanceNumber.setVisibility(View.GONE);
                if (tvWeekDistanceTips != null)
                    tvWeekDistanceTips.setVisibility(View.GONE);
                // Placement uses the distance chart and marker, the same way as the steps marker.
                positionDistanceMarkerAtHighlight(h);
            }

            @Override
            public void onNothingSelected() {
                if (distanceMarker != null) {
                    distanceMarker.setVisibility(View.GONE);
                }
                if (lineDistanceNumber != null)
                    lineDistanceNumber.setVisibility(View.VISIBLE);
                if (tvWeekDistanceTips != null)
                    tvWeekDistanceTips.setVisibility(View.VISIBLE);
            }
        });
    }

    /**
     * Centers the steps marker over the tapped bar inside the marker's parent and keeps it within
     * the parent's width. Example: bar center at 300 px in chart space, marker 120 px wide, chart
     * starting 16 px right of the parent's left edge, parent 360 px wide. That gives 300 − 60 + 16
     * = 256, whose right edge at 376 is past 360, so the marker moves to 240.
     */
    private void positionStepsMarkerAtHighlight(com.github.mikephil.charting.highlight.Highlight h) {
        if (stepsMarker == null || stepsBarChart == null || h == null)
            return;
        float entryX = h.getX();
        // Only the x pixel of the bar's center is used; y is passed as 0.
        com.github.mikephil.charting.utils.MPPointD point = stepsBarChart
                .getTransformer(com.github.mikephil.charting.components.YAxis.AxisDependency.RIGHT)
                .getPixelForValues(entryX, 0f);
        float centerX = (float) point.x;

        int markerWidth = stepsMarker.getWidth();
        // A marker that has been GONE since inflation reports width 0, so it is measured
        // unconstrained to learn the width its content needs.
        if (markerWidth == 0) {
            stepsMarker.measure(android.view.View.MeasureSpec.makeMeasureSpec(0, android.view.View.MeasureSpec.UNSPECIFIED),
                    android.view.View.MeasureSpec.makeMeasureSpec(0, android.view.View.MeasureSpec.UNSPECIFIED));
            markerWidth = stepsMarker.getMeasuredWidth();
        }

        float markerLeft = centerX - (markerWidth / 2f);

        int[] coords = new int[2];
        stepsBarChart.getLocationInWindow(coords);
        int[] coords2 = new int[2];
        ((android.view.View) stepsMarker.getParent()).getLocationInWindow(coords2);
        // The window positions of the chart and of the marker's parent give the chart's left
        // offset inside that parent, which turns chart pixels into parent pixels.
        float chartLeft = (float) coords[0] - (float) coords2[0];

        float finalLeft = chartLeft + markerLeft;
        float parentWidth = ((android.view.ViewGroup) stepsMarker.getParent()).getWidth();
        // Clamping keeps the left edge at 0 or more and the right edge within the parent. If the
        // marker is wider than the parent, the second rule wins and the left edge goes negative.
        finalLeft = Math.max(0f, finalLeft);
        if (finalLeft + markerWidth > parentWidth) {
            finalLeft = parentWidth - markerWidth;
        }

        stepsMarker.setTranslationX(finalLeft);
    }

    /**
     * Same placement as the steps marker, applied to the calorie chart and its marker.
     */
    private void positionCalorieMarkerAtHighlight(com.github.mikephil.charting.highlight.Highlight h) {
        if (calorieMarker == null || calorieBarChart == null || h == null)
            return;
        float entryX = h.getX();
        com.github.mikephil.charting.utils.MPPointD point = calorieBarChart
                .getTransformer(com.github.mikephil.charting.components.YAxis.AxisDependency.RIGHT)
                .getPixelForValues(entryX, 0f);
        float centerX = (float) point.x;

        int markerWidth = calorieMarker.getWidth();
        if (markerWidth == 0) {
            calorieMarker.measure(android.view.View.MeasureSpec.makeMeasureSpec(0, android.view.View.MeasureSpec.UNSPECIFIED),
                    android.view.View.MeasureSpec.makeMeasureSpec(0, android.view.View.MeasureSpec.UNSPECIFIED));
            markerWidth = calorieMarker.getMeasuredWidth();
        }

        float markerLeft = centerX - (markerWidth / 2f);

        int[] coords = new int[2];
        calorieBarChart.getLocationInWindow(coords);
        int[] coords2 = new int[2];
        ((android.view.View) calorieMarker.getParent()).getLocationInWindow(coords2);
        float chartLeft = (float) coords[0] - (float) coords2[0];

        float finalLeft = chartLeft + markerLeft;
        float parentWidth = ((android.view.ViewGroup) calorieMarker.getParent()).getWidth();
        finalLeft = Math.max(0f, finalLeft);
        if (finalLeft + markerWidth > parentWidth) {
            finalLeft = parentWidth - markerWidth;
        }

        calorieMarker.setTranslationX(finalLeft);
    }

    /**
     * Same placement as the steps marker, applied to the distance chart and its marker.
     */
    private void positionDistanceMarkerAtHighlight(com.github.mikephil.charting.highlight.Highlight h) {
        if (distanceMarker == null || distanceBarChart == null || h == null)
            return;
        float entryX = h.getX();
        com.github.mikephil.charting.utils.MPPointD point = distanceBarChart
                .getTransformer(com.github.mikephil.charting.components.YAxis.AxisDependency.RIGHT)
                .getPixelForValues(entryX, 0f);
        float centerX = (float) point.x;

        int markerWidth = distanceMarker.getWidth();
        if (markerWidth == 0) {
            distanceMarker.measure(android.view.View.MeasureSpec.makeMeasureSpec(0, android.view.View.MeasureSpec.UNSPECIFIED),
                    android.view.View.MeasureSpec.makeMeasureSpec(0, android.view.View.MeasureSpec.UNSPECIFIED));
            markerWidth = distanceMarker.getMeasuredWidth();
        }

        float markerLeft = centerX - (markerWidth / 2f);

        int[] coords = new int[2];
        distanceBarChart.getLocationInWindow(coords);
        int[] coords2 = new int[2];
        ((android.view.View) distanceMarker.getParent()).getLocationInWindow(coords2);
        float chartLeft = (float) coords[0] - (float) coords2[0];

        float finalLeft = chartLeft + markerLeft;
        float parentWidth = ((android.view.ViewGroup) distanceMarker.getParent()).getWidth();
        finalLeft = Math.max(0f, finalLeft);
        if (finalLeft + markerWidth > parentWidth) {
            finalLeft = parentWidth - markerWidth;
        }

        distanceMarker.setTranslationX(finalLeft);
    }

    // ===== Month steps bar chart (bar + click marker, no goal line) =====
    private void setupMonthlyStepsChart(ActivityDataActivityViewModel.ActivityRangeDataState state) {
        // Builds a month chart with one bar per day of the target month. The month comes from the
        // view model's date string, the labels mark days 1, 8, 15, 22 and the last day, and a tap
        // shows that day's value in the month marker.
        if (monthlyStepsBarChart == null) return;
        monthlyStepsBarChart.clear();
        monthlyStepsBarChart.setBackgroundColor(android.graphics.Color.TRANSPARENT);
        monthlyStepsBarChart.getDescription().setEnabled(false);
        monthlyStepsBarChart.getLegend().setEnabled(false);
        monthlyStepsBarChart.setHighlightPerTapEnabled(true);
        monthlyStepsBarChart.setDrawBarShadow(false);
        monthlyStepsBarChart.setDrawGridBackground(false);
        monthlyStepsBarChart.setDrawValueAboveBar(false);
        monthlyStepsBarChart.setPinchZoom(false);
        monthlyStepsBarChart.setScaleEnabled(false);
        monthlyStepsBarChart.setDoubleTapToZoomEnabled(false);

        // Reset offsets
        monthlyStepsBarChart.resetViewPortOffsets();

        // Add spacing to prevent edge overlap
        monthlyStepsBarChart.setExtraOffsets(6f, 8f, 6f, 8f);

        // Get actual days in current month
        Calendar cal = Calendar.getInstance();
        // The date string decides which month is drawn. The view model may hold MM/dd, yyyy-MM or
        // MM/yyyy, and any other form keeps the current month.
        String currentDate = viewModel.getDate().getValue();
        int currentYear = cal.get(Calendar.YEAR);
        int currentMonth = cal.get(Calendar.MONTH) + 1; // Calendar.MONTH is 0-based

        if (currentDate != null) {
            try {
                // An MM/dd string carries no year, so the calendar keeps the current year when
                // working out the month length.
                if (currentDate.matches("^\\d{2}/\\d{2}$")) {
                    // MM/dd format
                    String[] parts = currentDate.split("/");
                    currentMonth = Integer.parseInt(parts[0]);
                    int day = Integer.parseInt(parts[1]);
                    cal.set(Calendar.MONTH, currentMonth - 1);
                    cal.set(Calendar.DAY_OF_MONTH, day);
                    currentYear = cal.get(Calendar.YEAR);
                } else if (currentDate.matches("^\\d{4}-\\d{2}$")) {
                    // yyyy-MM format - current date with selected month
                    String[] parts = currentDate.split("-");
                    // For yyyy-MM, both the year and the month come from the string, so the month
                    // length below is computed in that year.
                    int year = Integer.parseInt(parts[0]);
                    currentMonth = Integer.parseInt(parts[1]);
                    cal.set(Calendar.YEAR, year);
                    cal.set(Calendar.MONTH, currentMonth - 1);
                    cal.set(Calendar.DAY_OF_MONTH, 1); // Default to 1st day
                } else if (currentDate.matches("^\\d{2}/\\d{4}$")) {
                    // MM/yyyy format - first day of the month
                    String[] parts = currentDate.split("/");
                    currentMonth = Integer.parseInt(parts[0]);
                    int year = Integer.parseInt(parts[1]);
                    cal.set(Calendar.YEAR, year);
                    cal.set(Calendar.MONTH, currentMonth - 1);
                    cal.set(Calendar.DAY_OF_MONTH, 1); // First day of the month for display
                }
            } catch (Exception e) {
                android.util.Log.e("ActivityData", "Error parsing current date: " + currentDate, e);
                // Keep default (current date)
            }
        }

        // Set calendar to first day of the target month
        cal.set(Calendar.MONTH, currentMonth - 1);
        // The calendar is moved to day 1 of the chosen month before its length is read, so the
        // length never depends on a day that month lacks.
        cal.set(Calendar.DAY_OF_MONTH, 1);
        // This is the number of days in the chosen month. February gives 28 or 29 depending on the
        // calendar's year, April gives 30, and January gives 31.
        int lastDayOfMonth = cal.getActualMaximum(Calendar.DAY_OF_MONTH);

        // Create final variables for lambda expression
        final int finalDaysOfCurrentMonth = lastDayOfMonth;
        final int finalCurrentMonth = currentMonth;

        // Custom labels: 01, 08, 15, 22, last day
        java.util.List<String> monthLabels = new java.util.ArrayList<>();
        // Five fixed label texts. The axis formatter picks one of them according to how far along
        // the month a tick sits.
        monthLabels.add(String.format("%02d/%02d", currentMonth, 1));
        monthLabels.add(String.format("%02d/%02d", currentMonth, 8));
        monthLabels.add(String.format("%02d/%02d", currentMonth, 15));
        monthLabels.add(String.format("%02d/%02d", currentMonth, 22));
        monthLabels.add(String.format("%02d/%02d", currentMonth, finalDaysOfCurrentMonth));
        

        XAxis xAxis = monthlyStepsBarChart.getXAxis();
        xAxis.setPosition(XAxis.XAxisPosition.BOTTOM);
        xAxis.setDrawGridLines(false);
        xAxis.setDrawAxisLine(false);
        xAxis.setTextColor(ContextCompat.getColor(this, R.color.text_note));
        // Evenly spaced ticks across the month so they align with a 4-quarter scale
        xAxis.setGranularity(1f);
        xAxis.setGranularityEnabled(true);
        // Forcing five labels puts ticks at 0, a quarter, half, three quarters and the full month
        // length, one for each label text.
        xAxis.setLabelCount(5, true);
        xAxis.setAxisMinimum(0f);
        // The axis spans 0 to the number of days. Day n's bar, centered at n − 0.5, therefore sits
        // inside the slot from n − 1 to n.
        xAxis.setAxisMaximum(finalDaysOfCurrentMonth);
        xAxis.setCenterAxisLabels(false);
        xAxis.setAvoidFirstLastClipping(true);
        xAxis.setEnabled(true);
        xAxis.setDrawLabels(true);
        xAxis.setTextSize(11f);
        // Show custom labels at fixed ranges
        xAxis.setValueFormatter(new com.github.mikephil.charting.formatter.ValueFormatter() {
            @Override
            public String getAxisLabel(float value, com.github.mikephil.charting.components.AxisBase axis) {
                if (finalDaysOfCurrentMonth <= 0) return "";
                // Ticks map to labels by their fraction of the month. In a 31-day month, the ticks
                // at 0, 7.75, 15.5, 23.25 and 31 give indexes 0 to 4, so the labels end in 01, 08,
                // 15, 22 and 31.
                float clamped = Math.max(0f, Math.min(1f, value / (float) finalDaysOfCurrentMonth));
                int segmentIndex = Math.round(clamped * 4); // 0..4
                segmentIndex = Math.max(0, Math.min(4, segmentIndex));
                return monthLabels.get(segmentIndex);
            }
        });

        com.github.mikephil.charting.components.YAxis left = monthlyStepsBarChart.getAxisLeft();
        com.github.mikephil.charting.components.YAxis right = monthlyStepsBarChart.getAxisRight();
        left.setEnabled(false);
        right.setEnabled(true);
        right.setDrawAxisLine(false);
        right.setDrawGridLines(true);
        right.setGridColor(ContextCompat.getColor(this, R.color.chart_border));
        right.setGridLineWidth(1f);
        right.enableGridDashedLine(10f, 5f, 0f);
        right.setDrawLabels(true);
        right.setTextSize(10f);
        right.setTextColor(ContextCompat.getColor(this, R.color.text_note));
        right.setValueFormatter(new com.github.mikephil.charting.formatter.ValueFormatter() {
            @Override
            public String getFormattedValue(float value) {
                if (value == 0) {
                    return "0";
                }

                if (value < 1000) {
                    return String.format(java.util.Locale.getDefault(), "%.0f", value);
                } else {
                    float k = value / 1000f;
                    // Use integer display when whole number (e.g., 1k instead of 1.0k)
                    if (k == (float) Math.floor(k)) {
                        return String.format(java.util.Locale.getDefault(), "%.0fk", k);
                    } else {
                        return String.format(java.util.Locale.getDefault(), "%.1fk", k);
                    }
                }
            }
        });

        // Build entries for the actual days in current month
        java.util.ArrayList<BarEntry> entries = new java.util.ArrayList<>();
        java.util.List<Integer> stepsByDay = state != null && state.stepsByDay != null ? state.stepsByDay : java.util.Collections.emptyList();

        // If we have data, use it; otherwise use zeros for the actual days in month
        if (stepsByDay.isEmpty()) {
            // With an empty list the chart still gets one zero bar per day, so the axis keeps a
            // full month of day slots.
            for (int i = 0; i < finalDaysOfCurrentMonth; i++) {
                // Center each bar within its day slot
                float x = i + 0.5f;
                entries.add(new BarEntry(x, 0f));
            }
        } else {
            // Entry i holds day i + 1. A list shorter than the month leaves the remaining days at
            // 0, and values past the month's length are not drawn.
            for (int i = 0; i < finalDaysOfCurrentMonth; i++) {
                int v = 0;
                if (i < stepsByDay.size()) v = Math.max(0, stepsByDay.get(i));
                // Center each bar within its day slot
                float x = i + 0.5f;
                entries.add(new BarEntry(x, (float) v));
            }
        }
        
        // Compute dynamic Y-axis max from the month's data and the step goal, times 1.1
        int maxData = 0;
        // The maximum is taken over the whole list, including any values past the month's length,
        // with negatives counted as 0.
        if (state != null && state.stepsByDay != null) {
            for (Integer v : state.stepsByDay) {
                maxData = Math.max(maxData, Math.max(0, v));
            }
        }
        int baseMonthMax = Math.max(targetSteps, maxData);
        if (baseMonthMax <= 0) baseMonthMax = targetSteps;
        // The y top is the larger of the goal and the best day, plus ten percent, rounded up. A
        // best day of 12345 steps gives 13580.
        int chartMax = (int) Math.ceil(baseMonthMax * 1.1);

        com.github.mikephil.charting.data.BarDataSet set = new com.github.mikephil.charting.data.BarDataSet(entries, "Steps");
        set.setColor(Color.parseColor("#C0DB6E"));
        set.setDrawValues(false);
        set.setHighlightEnabled(true);
        set.setHighLightColor(android.graphics.Color.TRANSPARENT);
        set.setHighLightAlpha(0);
        set.setAxisDependency(com.github.mikephil.charting.components.YAxis.AxisDependency.RIGHT);
        com.github.mikephil.charting.data.BarData data = new com.github.mikephil.charting.data.BarData(set);
        // Month bars are 0.4 wide inside one-unit day slots, so neighbouring days never touch.
        data.setBarWidth(0.4f); // Make bars thinner to fit within each day
        monthlyStepsBarChart.setData(data);
        monthlyStepsBarChart.setRenderer(new com.calveza.wearsense.app.ui.view.StepsBarChartRenderer(monthlyStepsBarChart, monthlyStepsBarChart.getAnimator(), monthlyStepsBarChart.getViewPortHandler(), "#C0DB6E", 1f, 4f));
        monthlyStepsBarChart.getRenderer().initBuffers();

        // Right Y axis scale
        right.setAxisMinimum(0f);
        // The axis bounds are set after the data and renderer. notifyDataSetChanged then
        // recomputes the chart using them.
        right.setAxisMaximum(chartMax);
        monthlyStepsBarChart.notifyDataSetChanged();

        monthlyStepsBarChart.setOnChartValueSelectedListener(new com.github.mikephil.charting.listener.OnChartValueSelectedListener() {
            @Override
            public void onValueSelected(com.github.mikephil.charting.data.Entry e, com.github.mikephil.charting.highlight.Highlight h) {
                // Unlike the weekly listener, this one also requires the unit text view before
                // doing anything.
                if (monthlyStepsMarker == null || tvMonthlyStepsMarkerRealNumber == null || tvMonthlyStepsMarkerTimeRange == null || tvMonthlyStepsMarkerRangeUnit == null)
                    return;
                float raw = e.getY();
                // Zero days hide the marker and bring back the default line and tip.
                if (raw <= 0) {
                    monthlyStepsMarker.setVisibility(View.GONE);
                    if (monthlyLineStepsNumber != null) monthlyLineStepsNumber.setVisibility(View.VISIBLE);
                    if (tvMonthlyWeekSleepTips != null) tvMonthlyWeekSleepTips.setVisibility(View.VISIBLE);
                    return;
                }
                // Entry values came from ints, so the cast shows them unchanged.
                tvMonthlyStepsMarkerRealNumber.setText(String.valueOf((int) e.getY()));
                tvMonthlyStepsMarkerRangeUnit.setText("Steps");
                // 从原始值中减去偏移量，得到实际的X值（与柱状图位置一致）
                float actualX = h.getX() - 0.5f;
                // Bar centers sit at i + 0.5, so subtracting 0.5 gives the zero-based day index. A
                // highlight at 14.5 gives 14, which becomes day 15.
                int roundedX = Math.round(actualX);

                // 确保roundedX在有效范围内
                if (roundedX < 0) roundedX = 0;
                // The index is held within 0 to days − 1, so the label never names a day the month
                // lacks.
                if (roundedX >= finalDaysOfCurrentMonth) roundedX = finalDaysOfCurrentMonth - 1;

                // 直接使用X值，1号柱状图正好是1号，2号柱状图正好是2号
                int originalDayNumber = roundedX + 1;
                String monthDay = String.format("%02d/%02d", finalCurrentMonth, originalDayNumber);
                tvMonthlyStepsMarkerTimeRange.setText(monthDay);

                monthlyStepsMarker.setVisibility(View.VISIBLE);
                if (monthlyLineStepsNumber != null) monthlyLineStepsNumber.setVisibility(View.GONE);
                if (tvMonthlyWeekSleepTips != null) tvMonthlyWeekSleepTips.setVisibility(View.GONE);
                positionMonthlyStepsMarkerAtHighlight(h);
            }

            @Override
            public void onNothingSelected() {
                // Hide marker overlay and restore default labels
                if (monthlyStepsMarker != null) {
                    monthlyStepsMarker.setVisibility(View.GONE);
                    if (monthlyLineStepsNumber != null) monthlyLineStepsNumber.setVisibility(View.VISIBLE);
                    if (tvMonthlyWeekSleepTips != null) tvMonthlyWeekSleepTips.setVisibility(View.VISIBLE);
                }
            }
        });

        // Deferred for the same reason as the weekly charts: the 300 ms grow-in animation starts
        // after all configuration above has been applied.
        monthlyStepsBarChart.post(() -> {
            monthlyStepsBarChart.invalidate();
            monthlyStepsBarChart.animateY(300);
        });
    }

    /**
     * Places the month steps marker the same way as the weekly markers: bar center in chart
     * pixels, minus half the marker width, shifted by the chart's offset in the parent, then kept
     * inside the parent.
     */
    private void positionMonthlyStepsMarkerAtHighlight(com.github.mikephil.charting.highlight.Highlight h) {
        if (monthlyStepsBarChart == null || monthlyStepsMarker == null) return;
        float entryX = h.getX();
        // This conversion uses the left-axis transformer, and only its x result is read.
        com.github.mikephil.charting.utils.MPPointD point = monthlyStepsBarChart
                .getTransformer(com.github.mikephil.charting.components.YAxis.AxisDependency.LEFT)
                .getPixelForValues(entryX, 0f);
        float centerX = (float) point.x;
        
        int markerWidth = monthlyStepsMarker.getWidth();
        if (markerWidth == 0) {
            monthlyStepsMarker.measure(
                android.view.View.MeasureSpec.makeMeasureSpec(0, android.view.View.MeasureSpec.UNSPECIFIED),
                android.view.View.MeasureSpec.makeMeasureSpec(0, android.view.View.MeasureSpec.UNSPECIFIED)
            );
            markerWidth = monthlyStepsMarker.getMeasuredWidth();
        }
        
        float markerLeft = centerX - (markerWidth / 2f);
        
        // Convert chart-relative position to parent-relative position
        int[] chartCoords = new int[2];
        monthlyStepsBarChart.getLocationInWindow(chartCoords);
        int[] parentCoords = new int[2];
        ((android.view.View) monthlyStepsMarker.getParent()).getLocationInWindow(parentCoords);
        float chartLeft = (float) chartCoords[0] - (float) parentCoords[0];
        
        // Calculate final position within parent bounds
        float finalLeft = chartLeft + markerLeft;
        float parentWidth = ((android.view.ViewGroup) monthlyStepsMarker.getParent()).getWidth();
        
        // Ensure marker stays within parent bounds
        finalLeft = Math.max(0f, finalLeft);
        if (finalLeft + markerWidth > parentWidth) {
            finalLeft = parentWidth - markerWidth;
        }
        
        monthlyStepsMarker.setTranslationX(finalLeft);
    }

    // ===== Month calories bar chart (per-day data; no avg line; calorie tips/marker) =====
    private void setupMonthlyCalorieChart(ActivityDataActivityViewModel.ActivityRangeDataState state) {
        // Month calorie chart, with the same month resolution, labels, day slots and marker logic
        // as the month steps chart, and calories on a whole-number axis.
        if (monthlyCalorieBarChart == null) return;
        monthlyCalorieBarChart.clear();
        monthlyCalorieBarChart.setBackgroundColor(android.graphics.Color.TRANSPARENT);
        monthlyCalorieBarChart.getDescription().setEnabled(false);
        monthlyCalorieBarChart.getLegend().setEnabled(false);
        monthlyCalorieBarChart.setHighlightPerTapEnabled(true);
        monthlyCalorieBarChart.setDrawBarShadow(false);
        monthlyCalorieBarChart.setDrawGridBackground(false);
        monthlyCalorieBarChart.setDrawValueAboveBar(false);
        monthlyCalorieBarChart.setPinchZoom(false);
        monthlyCalorieBarChart.setScaleEnabled(false);
        monthlyCalorieBarChart.setDoubleTapToZoomEnabled(false);

        // Reset offsets
        monthlyCalorieBarChart.resetViewPortOffsets();
        monthlyCalorieBarChart.setExtraOffsets(6f, 8f, 6f, 8f);

        // Get actual days in current month
        Calendar cal = Calendar.getInstance();
        String currentDate = viewModel.getDate().getValue();
        int currentYear = cal.get(Calendar.YEAR);
        int currentMonth = cal.get(Calendar.MONTH) + 1; // Calendar.MONTH is 0-based

        if (currentDate != null) {
            try {
                if (currentDate.matches("^\\d{2}/\\d{2}$")) {
                    // MM/dd format
                    String[] parts = currentDate.split("/");
                    currentMonth = Integer.parseInt(parts[0]);
                    int day = Integer.parseInt(parts[1]);
                    cal.set(Calendar.MONTH, currentMonth - 1);
                    cal.set(Calendar.DAY_OF_MONTH, day);
                    currentYear = cal.get(Calendar.YEAR);
                } else if (currentDate.matches("^\\d{4}-\\d{2}$")) {
                    // yyyy-MM format - current date with selected month
                    String[] parts = currentDate.split("-");
                    int year = Integer.parseInt(parts[0]);
                    currentMonth = Integer.parseInt(parts[1]);
                    cal.set(Calendar.YEAR, year);
                    cal.set(Calendar.MONTH, currentMonth - 1);
                    cal.set(Calendar.DAY_OF_MONTH, 1); // Default to 1st day
                } else if (currentDate.matches("^\\d{2}/\\d{4}$")) {
                    // MM/yyyy format - first day of the month
                    String[] parts = currentDate.split("/");
                    currentMonth = Integer.parseInt(parts[0]);
                    int year = Integer.parseInt(parts[1]);
                    cal.set(Calendar.YEAR, year);
                    cal.set(Calendar.MONTH, currentMonth - 1);
                    cal.set(Calendar.DAY_OF_MONTH, 1); // First day of the month for display
                }
            } catch (Exception e) {
                android.util.Log.e("ActivityData", "Error parsing current date: " + currentDate, e);
                // Keep default (current date)
            }
        }

        // Set calendar to first day of the target month
        cal.set(Calendar.MONTH, currentMonth - 1);
        cal.set(Calendar.DAY_OF_MONTH, 1);
        int lastDayOfMonth = cal.getActualMaximum(Calendar.DAY_OF_MONTH);

        // Create final variables for lambda expression
        final int finalDaysOfCurrentMonth = lastDayOfMonth;
        final int finalCurrentMonth = currentMonth;

        // Custom labels: 01, 08, 15, 22, last day
        java.util.List<String> monthLabels = new java.util.ArrayList<>();
        monthLabels.add(String.format("%02d/%02d", currentMonth, 1));
        monthLabels.add(String.format("%02d/%02d", currentMonth, 8));
        monthLabels.add(String.format("%02d/%02d", currentMonth, 15));
        monthLabels.add(String.format("%02d/%02d", currentMonth, 22));
        monthLabels.add(String.format("%02d/%02d", currentMonth, finalDaysOfCurrentMonth));

        XAxis xAxis = monthlyCalorieBarChart.getXAxis();
        xAxis.setPosition(XAxis.XAxisPosition.BOTTOM);
        xAxis.setDrawGridLines(false);
        xAxis.setDrawAxisLine(false);
        xAxis.setTextColor(ContextCompat.getColor(this, R.color.text_note));
        // Evenly spaced ticks across the month so they align with a 4-quarter scale
        xAxis.setGranularity(1f);
        xAxis.setGranularityEnabled(true);
        xAxis.setLabelCount(5, true);
        xAxis.setAxisMinimum(0f);
        xAxis.setAxisMaximum(finalDaysOfCurrentMonth);
        xAxis.setCenterAxisLabels(false);
        xAxis.setAvoidFirstLastClipping(true);
        xAxis.setEnabled(true);
        xAxis.setDrawLabels(true);
        xAxis.setTextSize(11f);
        // Show custom labels at fixed ranges
        xAxis.setValueFormatter(new com.github.mikephil.charting.formatter.ValueFormatter() {
            @Override
            public String getAxisLabel(float value, com.github.mikephil.charting.components.AxisBase axis) {
                if (finalDaysOfCurrentMonth <= 0) return "";
                float clamped = Math.max(0f, Math.min(1f, value / (float) finalDaysOfCurrentMonth));
                int segmentIndex = Math.round(clamped * 4); // 0..4
                segmentIndex = Math.max(0, Math.min(4, segmentIndex));
                return monthLabels.get(segmentIndex);
            }
        });

        com.github.mikephil.charting.components.YAxis left = monthlyCalorieBarChart.getAxisLeft();
        com.github.mikephil.charting.components.YAxis right = monthlyCalorieBarChart.getAxisRight();
        left.setEnabled(false);
        right.setEnabled(true);
        right.setDrawAxisLine(false);
        right.setDrawGridLines(true);
        right.setGridColor(ContextCompat.getColor(this, R.color.chart_border));
        right.setGridLineWidth(1f);
        right.enableGridDashedLine(10f, 5f, 0f);
        right.setDrawLabels(true);
        right.setTextSize(10f);
        right.setTextColor(ContextCompat.getColor(this, R.color.text_note));
        right.setValueFormatter(new com.github.mikephil.charting.formatter.ValueFormatter() {
            @Override
            public String getFormattedValue(float value) {
                return String.format(java.util.Locale.getDefault(), "%.0f", value);
            }
        });

        // Build entries for the actual days in current month
        java.util.ArrayList<BarEntry> entries = new java.util.ArrayList<>();
        // Calorie values per day, with index 0 for day 1; each value is clamped to zero or more
        // when its entry is built.
        java.util.List<Integer> caloriesByDay = state != null && state.caloriesByDay != null ? state.caloriesByDay : java.util.Collections.emptyList();

        // If we have data, use it; otherwise use zeros for the actual days in month
        if (caloriesByDay.isEmpty()) {
            for (int i = 0; i < finalDaysOfCurrentMonth; i++) {
                // Position bars between integer ticks to center them within ranges
                float x = i + 0.5f;
                entries.add(new BarEntry(x, 0f));
            }
        } else {
            for (int i = 0; i < finalDaysOfCurrentMonth; i++) {
                int v = 0;
                if (i < caloriesByDay.size()) v = Math.max(0, caloriesByDay.get(i));
                float x = i + 0.5f;
                entries.add(new BarEntry(x, (float) v));
            }
        }

        // Compute dynamic Y-axis max from the month's data and target
        int maxCalMonth = 0;
        if (state != null && state.caloriesByDay != null) {
            for (Integer v : state.caloriesByDay) {
                maxCalMonth = Math.max(maxCalMonth, Math.max(0, v));
            }
        }
        int baseCalMonthMax = Math.max(targetCalorie, maxCalMonth);
        if (baseCalMonthMax <= 0) baseCalMonthMax = targetCalorie;
        // Example: a 500 kcal goal and a best day of 655 give an axis top of 721. With every day
        // at or below 500 the top is 550.
        int chartMax = (int) Math.ceil(baseCalMonthMax * 1.1);

        com.github.mikephil.charting.data.BarDataSet set = new com.github.mikephil.charting.data.BarDataSet(entries, "Calories");
        set.setColor(Color.parseColor("#F29E44"));
        set.setDrawValues(false);
        set.setHighlightEnabled(true);
        set.setHighLightColor(android.graphics.Color.TRANSPARENT);
        set.setHighLightAlpha(0);
        set.setAxisDependency(com.github.mikephil.charting.components.YAxis.AxisDependency.RIGHT);
        com.github.mikephil.charting.data.BarData data = new com.github.mikephil.charting.data.BarData(set);
        data.setBarWidth(0.4f);
        monthlyCalorieBarChart.setData(data);
        monthlyCalorieBarChart.setRenderer(new com.calveza.wearsense.app.ui.view.StepsBarChartRenderer(monthlyCalorieBarChart, monthlyCalorieBarChart.getAnimator(), monthlyCalorieBarChart.getViewPortHandler(), "#F29E44", 1f, 4f));
        monthlyCalorieBarChart.getRenderer().initBuffers();

        // Right Y axis scale like weekly
        right.setAxisMinimum(0f);
        right.setAxisMaximum(chartMax);
        // Unlike the month steps chart, this one also fixes six labels and the top and bottom
        // spacing, as the weekly charts do.
        right.setLabelCount(6, false);
        right.setSpaceTop(10f);
        right.setSpaceBottom(0f);
        monthlyCalorieBarChart.notifyDataSetChanged();

        monthlyCalorieBarChart.setOnChartValueSelectedListener(new com.github.mikephil.charting.listener.OnChartValueSelectedListener() {
            @Override
            public void onValueSelected(com.github.mikephil.charting.data.Entry e, com.github.mikephil.charting.highlight.Highlight h) {
                if (monthlyCalorieMarker == null || tvMonthlyCalorieMarkerRealNumber == null || tvMonthlyCalorieMarkerTimeRange == null || tvMonthlyCalorieMarkerRangeUnit == null)
                    return;
                float raw = e.getY();
                if (raw <= 0) {
                    monthlyCalorieMarker.setVisibility(View.GONE);
                    if (monthlyLineCaloriesNumber != null) monthlyLineCaloriesNumber.setVisibility(View.VISIBLE);
                    if (tvMonthlyWeekCalorieTips != null) tvMonthlyWeekCalorieTips.setVisibility(View.VISIBLE);
                    return;
                }
                tvMonthlyCalorieMarkerRealNumber.setText(String.valueOf((int) e.getY()));
                tvMonthlyCalorieMarkerRangeUnit.setText("kcal");
                // Same index recovery as the month steps chart, where 0.5 is the bar's offset
                // inside its day slot.
                float actualX = h.getX() - 0.5f;
                int roundedX = Math.round(actualX);
                if (roundedX < 0) roundedX = 0;
                if (roundedX >= finalDaysOfCurrentMonth) roundedX = finalDaysOfCurrentMonth - 1;
                int originalDayNumber = roundedX + 1;
                String monthDay = String.format("%02d/%02d", finalCurrentMonth, originalDayNumber);
                tvMonthlyCalorieMarkerTimeRange.setText(monthDay);

                monthlyCalorieMarker.setVisibility(View.VISIBLE);
                if (monthlyLineCaloriesNumber != null) monthlyLineCaloriesNumber.setVisibility(View.GONE);
                if (tvMonthlyWeekCalorieTips != null) tvMonthlyWeekCalorieTips.setVisibility(View.GONE);
                positionMonthlyCalorieMarkerAtHighlight(h);
            }

            @Override
            public void onNothingSelected() {
                if (monthlyCalorieMarker != null) {
                    monthlyCalorieMarker.setVisibility(View.GONE);
                    if (monthlyLineCaloriesNumber != null) monthlyLineCaloriesNumber.setVisibility(View.VISIBLE);
                    if (tvMonthlyWeekCalorieTips != null) tvMonthlyWeekCalorieTips.setVisibility(View.VISIBLE);
                }
            }
        });

        monthlyCalorieBarChart.post(() -> {
            monthlyCalorieBarChart.invalidate();
            monthlyCalorieBarChart.animateY(300);
        });
    }

    /**
     * Same placement as the other markers; a null highlight is ignored.
     */
    private void positionMonthlyCalorieMarkerAtHighlight(com.github.mikephil.charting.highlight.Highlight h) {
        if (monthlyCalorieBarChart == null || monthlyCalorieMarker == null || h == null) return;
        float entryX = h.getX();
        com.github.mikephil.charting.utils.MPPointD point = monthlyCalorieBarChart
                .getTransformer(com.github.mikephil.charting.components.YAxis.AxisDependency.RIGHT)
                .getPixelForValues(entryX, 0f);
        float centerX = (float) point.x;
        int markerWidth = monthlyCalorieMarker.getWidth();
        if (markerWidth == 0) {
            monthlyCalorieMarker.measure(
                    android.view.View.MeasureSpec.makeMeasureSpec(0, android.view.View.MeasureSpec.UNSPECIFIED),
                    android.view.View.MeasureSpec.makeMeasureSpec(0, android.view.View.MeasureSpec.UNSPECIFIED)
            );
            markerWidth = monthlyCalorieMarker.getMeasuredWidth();
        }
        float markerLeft = centerX - (markerWidth / 2f);
        int[] chartCoords = new int[2];
        monthlyCalorieBarChart.getLocationInWindow(chartCoords);
        int[] parentCoords = new int[2];
        ((android.view.View) monthlyCalorieMarker.getParent()).getLocationInWindow(parentCoords);
        float chartLeft = (float) chartCoords[0] - (float) parentCoords[0];
        float finalLeft = chartLeft + markerLeft;
        float parentWidth = ((android.view.ViewGroup) monthlyCalorieMarker.getParent()).getWidth();
        finalLeft = Math.max(0f, finalLeft);
        if (finalLeft + markerWidth > parentWidth) {
            finalLeft = parentWidth - markerWidth;
        }
        monthlyCalorieMarker.setTranslationX(finalLeft);
    }

    // ===== Month distance bar chart (per-day data; no avg line; distance tips/marker) =====
    private void setupMonthlyDistanceChart(ActivityDataActivityViewModel.ActivityRangeDataState state) {
        // Month distance chart. Its data stays in meters and is divided by 1000 only for the axis
        // labels and the marker.
        if (monthlyDistanceBarChart == null) return;
        monthlyDistanceBarChart.clear();
        monthlyDistanceBarChart.setBackgroundColor(android.graphics.Color.TRANSPARENT);
        monthlyDistanceBarChart.getDescription().setEnabled(false);
        monthlyDistanceBarChart.getLegend().setEnabled(false);
        monthlyDistanceBarChart.setHighlightPerTapEnabled(true);
        monthlyDistanceBarChart.setDrawBarShadow(false);
        monthlyDistanceBarChart.setDrawGridBackground(false);
        monthlyDistanceBarChart.setDrawValueAboveBar(false);
        monthlyDistanceBarChart.setPinchZoom(false);
        monthlyDistanceBarChart.setScaleEnabled(false);
        monthlyDistanceBarChart.setDoubleTapToZoomEnabled(false);

        // Reset offsets
        monthlyDistanceBarChart.resetViewPortOffsets();
        monthlyDistanceBarChart.setExtraOffsets(6f, 8f, 6f, 8f);

        // Get actual days in current month
        Calendar cal = Calendar.getInstance();
        String currentDate = viewModel.getDate().getValue();
        int currentYear = cal.get(Calendar.YEAR);
        int currentMonth = cal.get(Calendar.MONTH) + 1; // Calendar.MONTH is 0-based

        if (currentDate != null) {
            try {
                if (currentDate.matches("^\\d{2}/\\d{2}$")) {
                    // MM/dd format
                    String[] parts = currentDate.split("/");
                    currentMonth = Integer.parseInt(parts[0]);
                    int day = Integer.parseInt(parts[1]);
                    cal.set(Calendar.MONTH, currentMonth - 1);
                    cal.set(Calendar.DAY_OF_MONTH, day);
                    currentYear = cal.get(Calendar.YEAR);
                } else if (currentDate.matches("^\\d{4}-\\d{2}$")) {
                    // yyyy-MM format - current date with selected month
                    String[] parts = currentDate.split("-");
                    int year = Integer.parseInt(parts[0]);
                    currentMonth = Integer.parseInt(parts[1]);
                    cal.set(Calendar.YEAR, year);
                    cal.set(Calendar.MONTH, currentMonth - 1);
                    cal.set(Calendar.DAY_OF_MONTH, 1); // Default to 1st day
                } else if (currentDate.matches("^\\d{2}/\\d{4}$")) {
                    // MM/yyyy format - first day of the month
                    String[] parts = currentDate.split("/");
                    currentMonth = Integer.parseInt(parts[0]);
                    int year = Integer.parseInt(parts[1]);
                    cal.set(Calendar.YEAR, year);
                    cal.set(Calendar.MONTH, currentMonth - 1);
                    cal.set(Calendar.DAY_OF_MONTH, 1); // First day of the month for display
                }
            } catch (Exception e) {
                android.util.Log.e("ActivityData", "Error parsing current date: " + currentDate, e);
                // Keep default (current date)
            }
        }

        // Set calendar to first day of the target month
        cal.set(Calendar.MONTH, currentMonth - 1);
        cal.set(Calendar.DAY_OF_MONTH, 1);
        int lastDayOfMonth = cal.getActualMaximum(Calendar.DAY_OF_MONTH);

        // Create final variables for lambda expression
        final int finalDaysOfCurrentMonth = lastDayOfMonth;
        final int finalCurrentMonth = currentMonth;

        // Custom labels: 01, 08, 15, 22, last day
        java.util.List<String> monthLabels = new java.util.ArrayList<>();
        monthLabels.add(String.format("%02d/%02d", currentMonth, 1));
        monthLabels.add(String.format("%02d/%02d", currentMonth, 8));
        monthLabels.add(String.format("%02d/%02d", currentMonth, 15));
        monthLabels.add(String.format("%02d/%02d", currentMonth, 22));
        monthLabels.add(String.format("%02d/%02d", currentMonth, finalDaysOfCurrentMonth));

        XAxis xAxis = monthlyDistanceBarChart.getXAxis();
        xAxis.setPosition(XAxis.XAxisPosition.BOTTOM);
        xAxis.setDrawGridLines(false);
        xAxis.setDrawAxisLine(false);
        xAxis.setTextColor(ContextCompat.getColor(this, R.color.text_note));
        // Evenly spaced ticks across the month so they align with a 4-quarter scale
        xAxis.setGranularity(1f);
        xAxis.setGranularityEnabled(true);
        xAxis.setLabelCount(5, true);
        xAxis.setAxisMinimum(0f);
        xAxis.setAxisMaximum(finalDaysOfCurrentMonth);
        xAxis.setCenterAxisLabels(false);
        xAxis.setAvoidFirstLastClipping(true);
        xAxis.setEnabled(true);
        xAxis.setDrawLabels(true);
        xAxis.setTextSize(11f);
        // Show custom labels at fixed ranges
        xAxis.setValueFormatter(new com.github.mikephil.charting.formatter.ValueFormatter() {
            @Override
            public String getAxisLabel(float value, com.github.mikephil.charting.components.AxisBase axis) {
                if (finalDaysOfCurrentMonth <= 0) return "";
                float clamped = Math.max(0f, Math.min(1f, value / (float) finalDaysOfCurrentMonth));
                int segmentIndex = Math.round(clamped * 4); // 0..4
                segmentIndex = Math.max(0, Math.min(4, segmentIndex));
                return monthLabels.get(segmentIndex);
            }
        });

        com.github.mikephil.charting.components.YAxis left = monthlyDistanceBarChart.getAxisLeft();
        com.github.mikephil.charting.components.YAxis right = monthlyDistanceBarChart.getAxisRight();
        left.setEnabled(false);
        right.setEnabled(true);
        right.setDrawAxisLine(false);
        right.setDrawGridLines(true);
        right.setGridColor(ContextCompat.getColor(this, R.color.chart_border));
        right.setGridLineWidth(1f);
        right.enableGridDashedLine(10f, 5f, 0f);
        right.setDrawLabels(true);
        right.setTextSize(10f);
        right.setTextColor(ContextCompat.getColor(this, R.color.text_note));
        right.setValueFormatter(new com.github.mikephil.charting.formatter.ValueFormatter() {
            @Override
            public String getFormattedValue(float value) {
                // A grid value of 5500 m reads 5.5 on the axis.
                return String.format(java.util.Locale.getDefault(), "%.1f", value / 1000f);
            }
        });

        // Build entries for the actual days in current month
        java.util.ArrayList<BarEntry> entries = new java.util.ArrayList<>();
        java.util.List<Integer> distanceByDay = state != null && state.distanceMByDay != null ? state.distanceMByDay : java.util.Collections.emptyList();

        // If we have data, use it; otherwise use zeros for the actual days in month
        if (distanceByDay.isEmpty()) {
            for (int i = 0; i < finalDaysOfCurrentMonth; i++) {
                // Position bars between integer ticks to center them within ranges
                float x = i + 0.5f;
                entries.add(new BarEntry(x, 0f));
            }
        } else {
            for (int i = 0; i < finalDaysOfCurrentMonth; i++) {
                int v = 0;
                if (i < distanceByDay.size()) v = Math.max(0, distanceByDay.get(i));
                float x = i + 0.5f;
                entries.add(new BarEntry(x, (float) v));
            }
        }

        // Compute dynamic Y-axis max from the month's data and target distance
        int maxDistanceDataMonth = 0;
        if (state != null && state.distanceMByDay != null) {
            for (Integer v : state.distanceMByDay) {
                maxDistanceDataMonth = Math.max(maxDistanceDataMonth, Math.max(0, v));
            }
        }
        // The goal in kilometers becomes whole meters: 5.0 km gives 5000 and an axis top of 5500.
        int targetDistanceMetersMonth = (int) (targetDistanceKm * 1000f);
        int baseDistanceMonthMax = Math.max(targetDistanceMetersMonth, maxDistanceDataMonth);
        if (baseDistanceMonthMax <= 0) baseDistanceMonthMax = targetDistanceMetersMonth;
        int chartMaxDistance = (int) Math.ceil(baseDistanceMonthMax * 1.1);

        // Right Y axis updated dynamically below

        com.github.mikephil.charting.data.BarDataSet set = new com.github.mikephil.charting.data.BarDataSet(entries, "Distance");
        set.setColor(Color.parseColor("#5DBDEB"));
        set.setDrawValues(false);
        set.setHighlightEnabled(true);
        set.setHighLightColor(android.graphics.Color.TRANSPARENT);
        set.setHighLightAlpha(0);
        set.setAxisDependency(com.github.mikephil.charting.components.YAxis.AxisDependency.RIGHT);
        com.github.mikephil.charting.data.BarData data = new com.github.mikephil.charting.data.BarData(set);
        data.setBarWidth(0.4f);
        monthlyDistanceBarChart.setData(data);
        monthlyDistanceBarChart.setRenderer(new com.calveza.wearsense.app.ui.view.StepsBarChartRenderer(monthlyDistanceBarChart, monthlyDistanceBarChart.getAnimator(), monthlyDistanceBarChart.getViewPortHandler(), "#5DBDEB", 1f, 4f));
        monthlyDistanceBarChart.getRenderer().initBuffers();

        // Right Y axis scale like weekly
        right.setAxisMinimum(0f);
        right.setAxisMaximum(chartMaxDistance);
        right.setLabelCount(6, false);
        right.setSpaceTop(10f);
        right.setSpaceBottom(0f);
        monthlyDistanceBarChart.notifyDataSetChanged();

        monthlyDistanceBarChart.setOnChartValueSelectedListener(new com.github.mikephil.charting.listener.OnChartValueSelectedListener() {
            @Override
            public void onValueSelected(com.github.mikephil.charting.data.Entry e, com.github.mikephil.charting.highlight.Highlight h) {
                if (monthlyDistanceMarker == null || tvMonthlyDistanceMarkerRealNumber == null || tvMonthlyDistanceMarkerTimeRange == null || tvMonthlyDistanceMarkerRangeUnit == null)
                    return;
                float raw = e.getY();
                if (raw <= 0) {
                    monthlyDistanceMarker.setVisibility(View.GONE);
                    if (monthlyLineDistanceNumber != null) monthlyLineDistanceNumber.setVisibility(View.VISIBLE);
                    if (tvMonthlyWeekDistanceTips != null) tvMonthlyWeekDistanceTips.setVisibility(View.VISIBLE);
                    return;
                }
                // Example: 2480 m reads 2.5 in the marker, with km as the unit.
                float km = raw / 1000f;
                tvMonthlyDistanceMarkerRealNumber.setText(String.format(java.util.Locale.getDefault(), "%.1f", km));
                tvMonthlyDistanceMarkerRangeUnit.setText("km");
                float actualX = h.getX() - 0.5f;
                int roundedX = Math.round(actualX);
                if (roundedX < 0) roundedX = 0;
                if (roundedX >= finalDaysOfCurrentMonth) roundedX = finalDaysOfCurrentMonth - 1;
                int originalDayNumber = roundedX + 1;
                String monthDay = String.format("%02d/%02d", finalCurrentMonth, originalDayNumber);
                tvMonthlyDistanceMarkerTimeRange.setText(monthDay);

                monthlyDistanceMarker.setVisibility(View.VISIBLE);
                if (monthlyLineDistanceNumber != null) monthlyLineDistanceNumber.setVisibility(View.GONE);
                if (tvMonthlyWeekDistanceTips != null) tvMonthlyWeekDistanceTips.setVisibility(View.GONE);
                positionMonthlyDistanceMarkerAtHighlight(h);
            }

            @Override
            public void onNothingSelected() {
                if (monthlyDistanceMarker != null) {
                    monthlyDistanceMarker.setVisibility(View.GONE);
                    if (monthlyLineDistanceNumber != null) monthlyLineDistanceNumber.setVisibility(View.VISIBLE);
                    if (tvMonthlyWeekDistanceTips != null) tvMonthlyWeekDistanceTips.setVisibility(View.VISIBLE);
                }
            }
        });

        monthlyDistanceBarChart.post(() -> {
            monthlyDistanceBarChart.invalidate();
            monthlyDistanceBarChart.animateY(300);
        });
    }

    /**
     * Same placement as the other markers, applied to the month distance chart.
     */
    private void positionMonthlyDistanceMarkerAtHighlight(com.github.mikephil.charting.highlight.Highlight h) {
        if (monthlyDistanceBarChart == null || monthlyDistanceMarker == null || h == null) return;
        float entryX = h.getX();
        com.github.mikephil.charting.utils.MPPointD point = monthlyDistanceBarChart
                .getTransformer(com.github.mikephil.charting.components.YAxis.AxisDependency.RIGHT)
                .getPixelForValues(entryX, 0f);
        float centerX = (float) point.x;
        int markerWidth = monthlyDistanceMarker.getWidth();
        if (markerWidth == 0) {
            monthlyDistanceMarker.measure(
                    android.view.View.MeasureSpec.makeMeasureSpec(0, android.view.View.MeasureSpec.UNSPECIFIED),
                    android.view.View.MeasureSpec.makeMeasureSpec(0, android.view.View.MeasureSpec.UNSPECIFIED)
            );
            markerWidth = monthlyDistanceMarker.getMeasuredWidth();
        }
        float markerLeft = centerX - (markerWidth / 2f);
        int[] chartCoords = new int[2];
        monthlyDistanceBarChart.getLocationInWindow(chartCoords);
        int[] parentCoords = new int[2];
        ((android.view.View) monthlyDistanceMarker.getParent()).getLocationInWindow(parentCoords);
        float chartLeft = (float) chartCoords[0] - (float) parentCoords[0];
        float finalLeft = chartLeft + markerLeft;
        float parentWidth = ((android.view.ViewGroup) monthlyDistanceMarker.getParent()).getWidth();
        finalLeft = Math.max(0f, finalLeft);
        if (finalLeft + markerWidth > parentWidth) {
            finalLeft = parentWidth - markerWidth;
        }
        monthlyDistanceMarker.setTranslationX(finalLeft);
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        // Only the finger-down that starts a gesture is checked. If it lands outside every visible
        // chart, all selections and markers on both the weekly and monthly layouts are cleared
        // before normal dispatch continues.
        if (ev.getAction() == MotionEvent.ACTION_DOWN) {
            float rawX = ev.getRawX();
            float rawY = ev.getRawY();

            // Whether the touch landed on any visible chart
            boolean isClickedOnChart = false;

            // For weekly steps chart
            if (stepsBarChart != null && stepsBarChart.getVisibility() == View.VISIBLE) {
                // Bounds are compared in screen coordinates to match getRawX and getRawY, and
                // points on the right and bottom edges count as inside.
                int[] stepsChartLoc = new int[2];
                stepsBarChart.getLocationOnScreen(stepsChartLoc);
                float stepsChartLeft = stepsChartLoc[0];
                float stepsChartTop = stepsChartLoc[1];
                float stepsChartRight = stepsChartLeft + stepsBarChart.getWidth();
                float stepsChartBottom = stepsChartTop + stepsBarChart.getHeight();
                isClickedOnChart = (rawX >= stepsChartLeft && rawX <= stepsChartRight &&
                        rawY >= stepsChartTop && rawY <= stepsChartBottom);
            }

            // For weekly calorie chart
            if (!isClickedOnChart && calorieBarChart != null && calorieBarChart.getVisibility() == View.VISIBLE) {
                // Each later check runs only while no hit has been found, so the first chart
                // containing the point settles the result.
                int[] calorieChartLoc = new int[2];
                calorieBarChart.getLocationOnScreen(calorieChartLoc);
                float calorieChartLeft = calorieChartLoc[0];
                float calorieChartTop = calorieChartLoc[1];
                float calorieChartRight = calorieChartLeft + calorieBarChart.getWidth();
                float calorieChartBottom = calorieChartTop + calorieBarChart.getHeight();
                isClickedOnChart = (rawX >= calorieChartLeft && rawX <= calorieChartRight &&
                        rawY >= calorieChartTop && rawY <= calorieChartBottom);
            }

            // For weekly distance chart
            if (!isClickedOnChart && distanceBarChart != null && distanceBarChart.getVisibility() == View.VISIBLE) {
                int[] distanceChartLoc = new int[2];
                distanceBarChart.getLocationOnScreen(distanceChartLoc);
                float distanceChartLeft = distanceChartLoc[0];
                float distanceChartTop = distanceChartLoc[1];
                float distanceChartRight = distanceChartLeft + distanceBarChart.getWidth();
                float distanceChartBottom = distanceChartTop + distanceBarChart.getHeight();
                isClickedOnChart = (rawX >= distanceChartLeft && rawX <= distanceChartRight &&
                        rawY >= distanceChartTop && rawY <= distanceChartBottom);
            }

            // For monthly steps chart
            if (!isClickedOnChart && monthlyStepsBarChart != null && monthlyStepsBarChart.getVisibility() == View.VISIBLE) {
                int[] monthlyStepsChartLoc = new int[2];
                monthlyStepsBarChart.getLocationOnScreen(monthlyStepsChartLoc);
                float monthlyStepsChartLeft = monthlyStepsChartLoc[0];
                float monthlyStepsChartTop = monthlyStepsChartLoc[1];
                float monthlyStepsChartRight = monthlyStepsChartLeft + monthlyStepsBarChart.getWidth();
                float monthlyStepsChartBottom = monthlyStepsChartTop + monthlyStepsBarChart.getHeight();
                isClickedOnChart = (rawX >= monthlyStepsChartLeft && rawX <= monthlyStepsChartRight &&
                        rawY >= monthlyStepsChartTop && rawY <= monthlyStepsChartBottom);
            }

            // For monthly calorie chart
            if (!isClickedOnChart && monthlyCalorieBarChart != null && monthlyCalorieBarChart.getVisibility() == View.VISIBLE) {
                int[] monthlyCalorieChartLoc = new int[2];
                monthlyCalorieBarChart.getLocationOnScreen(monthlyCalorieChartLoc);
                float monthlyCalorieChartLeft = monthlyCalorieChartLoc[0];
                float monthlyCalorieChartTop = monthlyCalorieChartLoc[1];
                float monthlyCalorieChartRight = monthlyCalorieChartLeft + monthlyCalorieBarChart.getWidth();
                float monthlyCalorieChartBottom = monthlyCalorieChartTop + monthlyCalorieBarChart.getHeight();
                isClickedOnChart = (rawX >= monthlyCalorieChartLeft && rawX <= monthlyCalorieChartRight &&
                        rawY >= monthlyCalorieChartTop && rawY <= monthlyCalorieChartBottom);
            }

            // For monthly distance chart
            if (!isClickedOnChart && monthlyDistanceBarChart != null && monthlyDistanceBarChart.getVisibility() == View.VISIBLE) {
                int[] monthlyDistanceChartLoc = new int[2];
                monthlyDistanceBarChart.getLocationOnScreen(monthlyDistanceChartLoc);
                float monthlyDistanceChartLeft = monthlyDistanceChartLoc[0];
                float monthlyDistanceChartTop = monthlyDistanceChartLoc[1];
                float monthlyDistanceChartRight = monthlyDistanceChartLeft + monthlyDistanceBarChart.getWidth();
                float monthlyDistanceChartBottom = monthlyDistanceChartTop + monthlyDistanceBarChart.getHeight();
                isClickedOnChart = (rawX >= monthlyDistanceChartLeft && rawX <= monthlyDistanceChartRight &&
                        rawY >= monthlyDistanceChartTop && rawY <= monthlyDistanceChartBottom);
            }

            // If clicked outside any chart, clear selections
            if (!isClickedOnChart) {
                if (stepsBarChart != null) {
                    // This overload clears the highlight without calling the chart's selection
                    // listener, so the marker, line and tip are reset here by hand.
                    stepsBarChart.highlightValue(null);
                    if (stepsMarker != null)
                        stepsMarker.setVisibility(View.GONE);
                    if (lineStepsNumber != null)
                        lineStepsNumber.setVisibility(View.VISIBLE);
                    if (tvWeekSleepTips != null)
                        tvWeekSleepTips.setVisibility(View.VISIBLE);
                }
                if (calorieBarChart != null) {
                    calorieBarChart.highlightValue(null);
                    if (calorieMarker != null)
                        calorieMarker.setVisibility(View.GONE);
                    if (lineCaloriesNumber != null)
                        lineCaloriesNumber.setVisibility(View.VISIBLE);
                    if (tvWeekCalorieTips != null)
                        tvWeekCalorieTips.setVisibility(View.VISIBLE);
                }

                if (distanceBarChart != null) {
                    distanceBarChart.highlightValue(null);
                    if (distanceMarker != null)
                        distanceMarker.setVisibility(View.GONE);
                    if (lineDistanceNumber != null)
                        lineDistanceNumber.setVisibility(View.VISIBLE);
                    if (tvWeekDistanceTips != null)
                        tvWeekDistanceTips.setVisibility(View.VISIBLE);
                }

                // Month-specific
                if (monthlyStepsBarChart != null) {
                    monthlyStepsBarChart.highlightValue(null);
                    if (monthlyStepsMarker != null)
                        monthlyStepsMarker.setVisibility(View.GONE);
                    if (monthlyLineStepsNumber != null)
                        monthlyLineStepsNumber.setVisibility(View.VISIBLE);
                    if (tvMonthlyWeekSleepTips != null)
                        tvMonthlyWeekSleepTips.setVisibility(View.VISIBLE);
                }
                if (monthlyCalorieBarChart != null) {
                    monthlyCalorieBarChart.highlightValue(null);
                    if (monthlyCalorieMarker != null)
                        monthlyCalorieMarker.setVisibility(View.GONE);
                    if (monthlyLineCaloriesNumber != null)
                        monthlyLineCaloriesNumber.setVisibility(View.VISIBLE);
                    if (tvMonthlyWeekCalorieTips != null)
                        tvMonthlyWeekCalorieTips.setVisibility(View.VISIBLE);
                }
                if (monthlyDistanceBarChart != null) {
                    monthlyDistanceBarChart.highlightValue(null);
                    if (monthlyDistanceMarker != null)
                        monthlyDistanceMarker.setVisibility(View.GONE);
                    if (monthlyLineDistanceNumber != null)
                        monthlyLineDistanceNumber.setVisibility(View.VISIBLE);
                    if (tvMonthlyWeekDistanceTips != null)
                        tvMonthlyWeekDistanceTips.setVisibility(View.VISIBLE);
                }
            }
        }
        // The event is passed on in every case, so the charts and other views still receive the
        // touch after the clearing.
        return super.dispatchTouchEvent(ev);

    }

    /**
     * Reads the goals through LiveData tied to this activity's lifecycle. Each emission updates
     * the three target fields and redraws the goal labels and daily progress. The weekly and
     * monthly charts pick up new targets only the next time they are rebuilt.
     */
    private void loadGoalTargetsFromDatabase() {
        // 从数据库加载目标设置
        AppDatabase database = AppDatabase.getInstance(this);
        database.goalSettingDataDao().getAll().observe(this, new Observer<GoalSettingDataEntity>() {
            @Override
            public void onChanged(GoalSettingDataEntity entity) {
                // A null row restores the same defaults as the field initialisers.
                if (entity != null) {
                    // 从数据库更新目标值
                    targetSteps = entity.getStepGoal();
                    targetCalorie = entity.getCalorieGoal();
                    targetDistanceKm = entity.getDistanceGoal();

                    android.util.Log.d("DailyData", "Loaded goals from DB - steps: " + targetSteps + ", calorie: " + targetCalorie + ", distance: " + targetDistanceKm);
                } else {
                    // 如果数据库中没有数据，使用默认值
                    targetSteps = 10000;
                    targetCalorie = 500;
                    targetDistanceKm = 5.0f;
                    android.util.Log.d("DailyData", "No goal data in DB, using defaults - steps: " + targetSteps + ", calorie: " + targetCalorie + ", distance: " + targetDistanceKm);
                }
                
                // 目标值更新后立即刷新UI
                updateGoalTargetsDisplay();
                // The progress bars are redrawn from the current daily state, so they match the
                // new goals without waiting for new activity data.
                refreshProgressBars();
            }
        });
    }

    /**
     * Lets content draw under the system bars and leaves the status bar color change to a runnable
     * posted on the decor view.
     */
    private void setupStatusBar() {
        // API 30 and later use setDecorFitsSystemWindows. Earlier versions use the
        // layout-fullscreen and layout-stable flags for the same edge-to-edge layout.
        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.R) {
            // Draw content behind the system bars
            getWindow().setDecorFitsSystemWindows(false);
            // The posted runnable runs on a later main-thread message, after the setup work in
            // onCreate has returned.
            getWindow().getDecorView().post(new ActivityDataRunnable(this, 0));
        } else {
            getWindow().getDecorView().setSystemUiVisibility(
                android.view.View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | android.view.View.SYSTEM_UI_FLAG_LAYOUT_STABLE
            );
            getWindow().getDecorView().post(new ActivityDataRunnable(this, 1));
        }
    }
    
    /**
     * 保存选中的日期到SharedPreferences
     * @param mode 图表模式
     * @param selectedDate 选中的日期字符串
     */
    private void saveSelectedDate(ChartMode mode, String selectedDate) {
        // Keeps one entry per mode in ActivityDataPrefs, for example WEEKLY_selected_date holding
        // the range string. A later pick in the same mode overwrites it, and apply writes to disk
        // in the background.
        android.content.SharedPreferences prefs = getSharedPreferences("ActivityDataPrefs", android.content.Context.MODE_PRIVATE);
        android.content.SharedPreferences.Editor editor = prefs.edit();
        editor.putString(mode.name() + "_selected_date", selectedDate);
        editor.apply();
    }
    
    /**
     * 更新日模式ViewPager到指定日期
     * @param selectedDate 选中的日期字符串 (MM/dd格式)
     */
    private void updateDailyViewPager(String selectedDate) {
        // 通知GenericChartFragment更新日模式ViewPager
        GenericChartFragment chartFragment = (GenericChartFragment) getSupportFragmentManager()
            .findFragmentById(R.id.container_chart);
        // The fragment is found through the container it was committed into. Until that
        // transaction has run, the lookup returns null and the pager is not moved.
        if (chartFragment != null) {
            chartFragment.updateDailyViewPagerForDate(selectedDate);
        }
    }
    
    /**
     * 更新周模式ViewPager到指定周
     * @param selectedWeek 选中的周字符串 (MM/dd - MM/dd格式)
     */
    private void updateWeeklyViewPager(String selectedWeek) {
        // 通知GenericChartFragment更新周模式ViewPager
        GenericChartFragment chartFragment = (GenericChartFragment) getSupportFragmentManager()
            .findFragmentById(R.id.container_chart);
        // The week string passed on is the "MM/dd - MM/dd" range built in
        // handleWeeklyDateSelection.
        if (chartFragment != null) {
            chartFragment.updateWeeklyViewPagerForWeek(selectedWeek);
        }
    }
    
    /**
     * 更新月模式ViewPager到指定月份
     * @param selectedMonth 选中的月份字符串 (yyyy-MM格式)
     */
    private void updateMonthlyViewPager(String selectedMonth) {
        // 通知GenericChartFragment更新月模式ViewPager
        GenericChartFragment chartFragment = (GenericChartFragment) getSupportFragmentManager()
            .findFragmentById(R.id.container_chart);
        // The month string passed on is the yyyy-MM value from handleMonthlyDateSelection.
        if (chartFragment != null) {
            chartFragment.updateMonthlyViewPagerForMonth(selectedMonth);
        }
    }

}
