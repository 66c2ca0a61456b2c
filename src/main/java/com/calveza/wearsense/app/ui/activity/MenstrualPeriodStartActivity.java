/*
 * Lets the user pick the start day of their most recent period on a month calendar limited to the
 * first day of the same month last year through the current month, then forwards that day to
 * MenstrualCycleSelectActivity. The periodLength and cycleLength values from this page's own
 * launching intent are forwarded with it. onCreate builds everything in order: status bar,
 * calendar range and styling, arrow and month listeners, then the selection listener. The month
 * listener keeps currentCalendar on the shown month, and updateButtonState compares it with
 * earliestCal and currentCal to grey out the arrow at either end. The selection listener and the
 * initial getSelectedCalendar read both fill selectedCalendar, which onContinueClick needs to be
 * non-null.
 */
package com.calveza.wearsense.app.ui.activity;

import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.ContextCompat;

import com.haibin.calendarview.CalendarView;
import com.calveza.wearsense.app.AppResources;
import com.calveza.wearsense.app.databinding.ActivityMenstrualPeriodStartBinding;
import com.calveza.wearsense.app.ui.widget.EnglishWeekBar;
import com.calveza.wearsense.app.ui.widget.MenstrualMonthView;
import app.util.StringHelpers;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import statusbar.StatusBarHelper;

/**
 * 经期开始日期选择页面。
 * <p>
 * 在近一年范围内的日历中选择最近一次经期的开始日期，点击继续后将所选日期
 * 连同传入的经期时长与周期长度一起传给 {@link MenstrualCycleSelectActivity}。
 * 左右箭头翻月，到达最早月份或当前月份时箭头显示为灰色。
 */
public class MenstrualPeriodStartActivity extends AppCompatActivity {
    
    /**
     * Log tag shared by the month-change and arrow-state debug output.
     */
    private static final String TAG = "MenstrualPeriodStartActivity";
    
    /**
     * Created in onCreate; updateButtonState reads its arrow image views, so no arrow update can
     * run before inflation.
     */
    private ActivityMenstrualPeriodStartBinding binding;

    // 声明控件
    private CalendarView calendarView;

    /**
     * Pinned to day 1 of the shown month once a month change arrives; only its year and month are
     * ever compared.
     */
    private  Calendar currentCalendar; // 当前显示的月份
    /**
     * Library day from the latest selection callback, or the day the calendar already had selected
     * in onCreate; while null, Continue does nothing.
     */
    private com.haibin.calendarview.Calendar selectedCalendar; // 选中的日期

    // 最早的可选月份（去年同月的1号）
    private Calendar earliestCal;
    // 当前月份（用于判断是否可以选择下个月）
    private Calendar currentCal;

    // Entry points of MenstrualPeriodStartClickListener and MenstrualPeriodStartRunnable.
    static void onBackClick(MenstrualPeriodStartActivity a, View v) { a.onBackClick(v); }
    /**
     * Package-private static bridges let the listener and runnable classes in this package reach
     * the private handlers below.
     */
    static void onPrevMonthClick(MenstrualPeriodStartActivity a, View v) { a.onPrevMonthClick(v); }
    static void onNextMonthClick(MenstrualPeriodStartActivity a, View v) { a.onNextMonthClick(v); }
    static void onContinueClick(MenstrualPeriodStartActivity a, View v) { a.onContinueClick(v); }
    static void setStatusBarTransparentOnPost(MenstrualPeriodStartActivity a) { a.setStatusBarTransparentOnPost(); }
    static void setStatusBarTransparentOnPostLegacy(MenstrualPeriodStartActivity a) { a.setStatusBarTransparentOnPostLegacy(); }


    /**
     * 获取指定月份特定日期构建Date对象
     *
     * @param year  年份
     * @param month 月份（0-11）
     * @param day   日期
     * @return 构建好的Date对象（时间部分设为当天00:00:00.000）
     */
    private Date getDateWithYearAndMonthForDay(int year, int month, int day) {
        // 使用工具类创建Calendar并设置日期
        Calendar calendar = StringHelpers.calendarWithFields(Calendar.YEAR, year, Calendar.MONTH, month);
        // The day is set separately after year and month; getHighlightedDaysForMonth passes day 0
        // through here unchanged.
        calendar.set(Calendar.DAY_OF_MONTH, day);
        // 将时间部分设置为当天的开始时间
        calendar.set(Calendar.HOUR_OF_DAY, 0);
        // Zeroing hour through millisecond makes two dates built for the same day compare equal,
        // whenever they were built.
        calendar.set(Calendar.MINUTE, 0);
        calendar.set(Calendar.SECOND, 0);
        calendar.set(Calendar.MILLISECOND, 0);
        // 转换为Date对象并返回
        return calendar.getTime();
    }

    /**
     * 按传入参数的个数构建日期集合：第 i 个参数对应当年第 i 个月（0 表示 1 月），
     * 每个月取 0 号到 24 号的日期。
     *
     * @param months 月份参数，仅使用其个数
     * @return 日期 Date 对象的列表，按月份顺序排列
     */
    private List<Date> getHighlightedDaysForMonth(int... months) {
        // Only the count of arguments matters: two arguments give months 0 and 1 of the current
        // year with 25 dates each, 50 entries in month-then-day order.
        List<Date> highlightedDates = new ArrayList<>();

        // 获取当前年份，用于构建具体日期
        Calendar calendar = Calendar.getInstance();
        // Only the year is taken from now, so every date built here lies in the current calendar
        // year's months.
        calendar.setTime(new Date());
        int currentYear = calendar.get(Calendar.YEAR);

        // 按参数下标遍历月份
        for (int i = 0; i < months.length; i++) {
            // 从0号到24号，逐日构建日期对象（0号即上个月的最后一天）
            for (int day = 0; day < 25; day++) {
                // 使用辅助方法获取该日期的Date对象
                highlightedDates.add(getDateWithYearAndMonthForDay(currentYear, i, day));
            }
        }
        return highlightedDates;
    }




    /**
     * Routes through the activity's back handling, so this button behaves like the system back
     * key.
     */
    private void onBackClick(View v) {
        // 点击返回按钮 - 返回上一页
        onBackPressed();
    }

    /**
     * Only scrolls the library view; the arrow icons and title update later, through the
     * month-change listener.
     */
    private void onPrevMonthClick(View v) {
        // 点击上一个月按钮
        calendarView.scrollToPre();
    }

    private void onNextMonthClick(View v) {
        // 点击下一个月按钮
        calendarView.scrollToNext();
    }

    /**
     * With no selection the click is ignored; otherwise the chosen day goes out together with two
     * values passed through from this page's intent.
     */
    private void onContinueClick(View v) {
        // 点击继续按钮 - 已选择日期时跳转下一页
        if (selectedCalendar != null) {
            int selectedYear = selectedCalendar.getYear();
            // The library month is 1 to 12, the scale setRange is given with +1 and the month
            // listener undoes with -1, so the startMonth extra is 1-based.
            int selectedMonth = selectedCalendar.getMonth();
            int selectedDay = selectedCalendar.getDay();
            
            // 跳转到周期选择页面（将用户选择日期作为“近一次经期开始日”透传）
            Intent intent = new Intent(MenstrualPeriodStartActivity.this, MenstrualCycleSelectActivity.class);
            intent.putExtra("startYear", selectedYear);
            intent.putExtra("startMonth", selectedMonth);
            intent.putExtra("startDay", selectedDay);
            // Both pass-through values default to 0 when the launching intent did not carry them.
            intent.putExtra("periodLength", getIntent().getIntExtra("periodLength", 0));
            intent.putExtra("cycleLength", getIntent().getIntExtra("cycleLength", 0));
            // This page is not finished, so coming back from the next page returns here with
            // selectedCalendar still set.
            startActivity(intent);
            
            // 记录调试信息
            StringHelpers.logWithValue(StringHelpers.buildFiveParts(selectedYear, "赋值后日期: ", selectedMonth, "-", "-"), selectedDay, "MenstrualInputViewModel");
        }
    }

    /**
     * 页面入口初始化：绑定视图、设置状态栏、配置日历范围与样式，并注册点击与日历监听。
     *
     * @param savedInstanceState 恢复态
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The binding must be inflated before setupStatusBar and the listener registration, since
        // both touch its views.
        binding = ActivityMenstrualPeriodStartBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
      
        // 设置状态栏透明
        setupStatusBar();
        // The same listener class serves all four buttons, each instance created with this
        // activity and its own code.
        binding.backButton.setOnClickListener(new MenstrualPeriodStartClickListener(this, 0));

        // 1. 当前显示的月份，初始为本月
        currentCalendar = Calendar.getInstance();
        Calendar nextCalendar = Calendar.getInstance();
        nextCalendar.add(Calendar.YEAR,1);
        
        Calendar currentYearCalendar = Calendar.getInstance();
        currentYearCalendar.add(Calendar.YEAR, -1);


        // 2. 赋值calendarView - 使用绑定对象
        calendarView = binding.calendarView;

       
        // 3. 设置日历的范围 - 使用绑定对象获取TextView和ImageView
        TextView tvMonthTitle = binding.tvMonthTitle;
        // Kept as plain Views here; updateButtonState changes their icons through the binding's
        // typed fields instead.
        View imageLeft = binding.imageLeft;
        View imageRight = binding.imageRight;

       
        // 去年同月的1号作为最早可选日期
        earliestCal = Calendar.getInstance();
        // On any day in March this yields March 1 of last year; the year is subtracted first, and
        // day 1 keeps that whole month selectable.
        earliestCal.add(Calendar.YEAR, -1);
        earliestCal.set(Calendar.DAY_OF_MONTH, 1);
        
        // 记录当前日期用于后续判断
        currentCal = Calendar.getInstance();
        // setRange takes 1-based months, hence the +1 on both ends; the upper day is passed as 31
        // whatever the current month's length.
        binding.calendarView.setRange(
            earliestCal.get(Calendar.YEAR),      // 最小年份
            earliestCal.get(Calendar.MONTH) + 1, // 最小月份 (日历用1-12)
            1,                                   // 最小日期 (去年这个月的1号)
            currentCal.get(Calendar.YEAR),       // 最大年份 (当前年份)
            currentCal.get(Calendar.MONTH) + 1,  // 最大月份 (当前月份)
            31                                      // 最大日期
        );
      

        // Week bar and month view are passed as classes, so the library creates the instances
        // itself.
        calendarView.setWeekBar(EnglishWeekBar.class);


        // MenstrualMonthView draws each month page in place of the library's default view.
        calendarView.setMonthView(MenstrualMonthView.class);

        // 4. 设置单选的颜色 (只修改文字背景颜色)
       
        int selectColor = ContextCompat.getColor(this, AppResources.color.menstrual_select_color);
       
        // The colour is resolved from resources once here, and the library receives the int value,
        // not the resource id.
        calendarView.setSelectedColor(
                0,
                selectColor,
                0
        );

        //设置文字颜色
        int textMainColor = ContextCompat.getColor(this, AppResources.color.text_main);
        calendarView.setTextColor(
                textMainColor,
                textMainColor,
                textMainColor,
                0,
                0
        );

        
        // 6. 设置初始月份显示
        updateMonthTitle(tvMonthTitle, currentCalendar);

        // 7. 设置日历月份切换的监听，改变箭头按钮的状态
        imageLeft.setOnClickListener(new MenstrualPeriodStartClickListener(this, 1));
        // Both arrows stay clickable at either end of the range; only their icons change in
        // updateButtonState.
        imageRight.setOnClickListener(new MenstrualPeriodStartClickListener(this, 2));

        // The library reports a 1-based month; setting day 1 together with month - 1 avoids
        // rollover, e.g. when currentCalendar held the 31st and the new month has 30 days.
        calendarView.setOnMonthChangeListener(new CalendarView.OnMonthChangeListener() {
            @Override
            public void onMonthChange(int year, int month) {
                Log.d(TAG, "onMonthChange: "+year+" "+month);
                // 更新当前月份
                currentCalendar.set(year, month - 1, 1);
                
                // 更新月份标题
                updateMonthTitle(tvMonthTitle, currentCalendar);
                
                // 更新按钮状态
                updateButtonState();
            }
        });
        // Sets the icons for the first display while currentCalendar still holds today, so the
        // right arrow starts grey.
        updateButtonState();

        // 8. 日期选择监听
        calendarView.setOnCalendarSelectListener(new CalendarView.OnCalendarSelectListener() {
            // Taps outside the range are ignored, leaving any earlier selection in place.
            @Override
            public void onCalendarOutOfRange(com.haibin.calendarview.Calendar calendar) {

            }

            // Each callback overwrites selectedCalendar, whether it came from a tap or not, so
            // Continue always sends the latest.
            @Override
            public void onCalendarSelect(com.haibin.calendarview.Calendar calendar, boolean isClick) {
                // 保存选中的日期
                selectedCalendar = calendar;
            }
        });

        // 9.设置当前选中的日期
        com.haibin.calendarview.Calendar selectedCalendar1 = calendarView.getSelectedCalendar();
      
       
        // 保存选中的日期
        if (selectedCalendar1 != null) {
            // Keeps an already selected day so Continue works without a tap; on null the field is
            // left as the listener may have set it.
            this.selectedCalendar = selectedCalendar1;
        }
        
        // 设置继续按钮点击监听器 - 使用绑定对象
        binding.btnContinue.setOnClickListener(new MenstrualPeriodStartClickListener(this, 3));
        
    }

    /**
     * 更新月份标题显示
     */
    private void updateMonthTitle(TextView tvMonthTitle, Calendar calendar) {
        // 获取当前Locale
        Locale locale = Locale.getDefault();
        // Only the language part is compared, so every Chinese region takes the first branch.
        String languageCode = locale.getLanguage();
        
        String monthTitle;
        if ("zh".equals(languageCode)) {
            // 中文: 格式为 "YYYY年 月份名"
            int year = calendar.get(Calendar.YEAR);
            int month = calendar.get(Calendar.MONTH); // 0-11
            // The array is indexed by the 0-11 month, so it needs twelve entries in calendar
            // order.
            String[] monthNames = getResources().getStringArray(AppResources.array.calendar_month_names);
            monthTitle = year + "年 " + monthNames[month];
        } else {
            // 其他语言: 格式为 "Month YYYY"
            SimpleDateFormat sdf = new SimpleDateFormat("MMMM yyyy", locale);
            // The pattern yields the full month name in the device locale followed by a four-digit
            // year.
            monthTitle = sdf.format(calendar.getTime());
        }
        
        tvMonthTitle.setText(monthTitle);
    }

    /**
     * 更新按钮状态
     */
    private void updateButtonState() {
        Log.d(TAG, "updateButtonState: ");

        // 判断当前显示的月份是否为最早可选月份
        boolean is12thPlace = currentCalendar.get(Calendar.YEAR) == earliestCal.get(Calendar.YEAR) &&
                currentCalendar.get(Calendar.MONTH) == earliestCal.get(Calendar.MONTH);

        // 判断当前月份是否为当前系统日期月份
        boolean isCurrentMonth = currentCalendar.get(Calendar.YEAR) == currentCal.get(Calendar.YEAR) &&
                currentCalendar.get(Calendar.MONTH) == currentCal.get(Calendar.MONTH);
        Log.d(TAG, "isCurrentMonth: "+isCurrentMonth);
        // 左侧箭头：到达最早月份时显示灰色
        if(is12thPlace){
            // The grey icon only changes the look; the earliest-month check relies on
            // currentCalendar having been moved by the month listener.
            binding.imageLeft.setImageResource(AppResources.drawable.icon_left_no); // 灰色
        }else{
            binding.imageLeft.setImageResource(AppResources.drawable.icon_left); 
        }

        // 右侧箭头：当前月份显示灰色，否则显示正常图标
        if(isCurrentMonth){
            // The current month is the upper end of the range, so the right arrow is grey there.
            binding.imageRight.setImageResource(AppResources.drawable.icon_right_no); // 灰色
        }else{
            binding.imageRight.setImageResource(AppResources.drawable.icon_right);
        }

    }

    /**
     * 设置状态栏透明（Android 11 以下）
     */
    private void setStatusBarTransparentOnPostLegacy() {
        // 设置状态栏颜色为透明
        getWindow().setStatusBarColor(android.graphics.Color.TRANSPARENT);
    }

    private void setStatusBarTransparentOnPost() {
        // 设置状态栏颜色为透明
        getWindow().setStatusBarColor(android.graphics.Color.TRANSPARENT);
    }

    private void setupStatusBar() {
        // Read once for the pre-R branch; both branches still post their runnable to this same
        // decor view.
        View decor = getWindow().getDecorView();

        // 针对 Android 11 (API 30) 及以上版本
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            // On API 30 and above StatusBarHelper sets the window layout; the colour change is
            // posted to the decor view so it runs on the main thread after this setup finishes.
            StatusBarHelper.applyFullscreenLayout(getWindow());
            // 延迟到 DecorView 的下一帧设置状态栏颜色
            getWindow().getDecorView().post(new MenstrualPeriodStartRunnable(this, 1));

        } else {
            // 针对 Android 11 以下版本
            decor.setSystemUiVisibility(
                    View.SYSTEM_UI_FLAG_LAYOUT_STABLE |             // 保持布局稳定
                    View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN           // 内容延伸到状态栏下方
            );
            // Older versions use the deprecated visibility flags so content draws under the status
            // bar before the posted runnable runs.
            getWindow().getDecorView().post(new MenstrualPeriodStartRunnable(this, 0));
        }
    }
}
