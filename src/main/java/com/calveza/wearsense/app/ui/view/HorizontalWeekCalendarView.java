/*
 * Shows a horizontally paged strip of weeks, each row holding seven days that start on a Sunday,
 * and tracks one selected date by its yyyy-MM-dd string. The outer view fixes an anchor Sunday and
 * a middle adapter position. WeekAdapter turns each position into a week offset from that anchor,
 * and WeekViewHolder draws the days, marking the selected one and, through a
 * MenstrualPhaseProvider, phase icons. Setters swap the shared date sets, drawables or provider
 * and then rebind every row. A tap on a day updates the selection fields, restyles the visible
 * rows, rebinds and reports the date to the OnDateSelectedListener.
 */
package com.calveza.wearsense.app.ui.view;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.PagerSnapHelper;
import androidx.recyclerview.widget.RecyclerView;

import com.calveza.wearsense.app.R;
import com.calveza.wearsense.app.ui.activity.AppUtils;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.HashSet;
import java.util.Locale;
import java.util.Set;

public class HorizontalWeekCalendarView extends FrameLayout {
    /**
     * Fixed row count for the adapter; the strip starts at its middle (50000), which leaves about
     * that many weeks of scrolling in each direction.
     */
    private static final int WEEKS_COUNT = 100000;
    private static final int DAYS_IN_WEEK = 7;
    
    private RecyclerView recyclerView;
    private WeekAdapter adapter;
    /**
     * Sunday of the current week, computed once in init; every row's first day is this date plus a
     * whole number of weeks.
     */
    private Calendar currentDate;

    /**
     * Selected day as a Calendar, kept in step with selectedDateStr; rows compare days by the
     * string, so this object is only handed to the listener.
     */
    private Calendar selectedDate;
    private int initialPosition;
    /**
     * Date strings in yyyy-MM-dd form; the set setters below store the caller's set itself, so
     * later edits by the caller show up at the next rebind.
     */
    private Set<String> specialDates = new HashSet<>();
    
    private Set<String> menstrualDates = new HashSet<>();
    private Set<String> follicularDates = new HashSet<>();
    private Set<String> ovulationDates = new HashSet<>();
    private Set<String> lutealDates = new HashSet<>();
    
    private Drawable menstrualBg;
    private Drawable follicularBg;
    private Drawable ovulationBg;
    private Drawable lutealBg;
    private Drawable defaultDateBg;
    private Drawable defaultBottomBg;
    
    private OnDateSelectedListener onDateSelectedListener;
    private String selectedDateStr; // 用于跟踪选中日期
    private int selectedPosition = -1; // 默认值为 -1 ,表示都未被选中
    
    private int weekBarHeight = 14; 
    private int dateBarHeight = 40; 
    private int weekDateGap = 12; 
    private int weekTextSize = 12; 
    private int dateTextSize = 16; 
    
    /**
     * Receives the day as a yyyy-MM-dd string together with a Calendar for that day, both on a tap
     * and from notifyDateSelected with the stored selection.
     */
    public interface OnDateSelectedListener {
        void onDateSelected(String dateStr, Calendar date);
    }
    
    public HorizontalWeekCalendarView(Context context) {
        super(context);
        init(context, null);
    }
    
    public HorizontalWeekCalendarView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context, attrs);
    }
    
    public HorizontalWeekCalendarView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context, attrs);
    }
    
	/**
	 * The layout must be inflated before findViewById, and the adapter must exist before the
	 * posted runnables run, since they scroll and rebind it; both posts go onto this view's
	 * message queue and run after the constructor returns.
	 */
	private void init(Context context, AttributeSet attrs) {
		// 填充布局
		LayoutInflater.from(context).inflate(R.layout.view_horizontal_week_calendar, this, true);

		// 初始化资源
		defaultBottomBg = ContextCompat.getDrawable(context, R.drawable.default_bottom_bg);
		defaultDateBg = ContextCompat.getDrawable(context, R.drawable.default_date_bg);

		// 设置当前日期为本周的星期日
		currentDate = Calendar.getInstance();
		int currentDayOfWeek = currentDate.get(Calendar.DAY_OF_WEEK);
		// Calendar numbers Sunday as 1, so going back DAY_OF_WEEK − 1 days lands on Sunday; e.g.
		// Wednesday (4) goes back 3 days. For Sunday both branches give 0.
		int daysToSubtract = currentDayOfWeek == Calendar.SUNDAY ? 0 : currentDayOfWeek - 1;
		currentDate.add(Calendar.DATE, -daysToSubtract);

		// 初始化RecyclerView
		recyclerView = findViewById(R.id.recycler_week_calendar);
		// Horizontal and not reversed, so adapter position p is laid out left to right, one week
		// per item.
		LinearLayoutManager layoutManager = new LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false);
		recyclerView.setLayoutManager(layoutManager);

		// 设置 SnapHelper
		PagerSnapHelper snapHelper = new PagerSnapHelper();
		// Makes a fling stop on one whole week row at a time.
		snapHelper.attachToRecyclerView(recyclerView);

		// 设置适配器
		adapter = new WeekAdapter();
		recyclerView.setAdapter(adapter);

		// 设置初始位置为当前星期
		initialPosition = WEEKS_COUNT / 2; // 将初始位置设置在中间
		// Queued rather than run here, so the jump to the middle row happens after the constructor
		// has finished.
		post(new WeekCalendarRunnable(this, 0));


		// 添加滚动监听
		recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
			@Override
			public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
			}
		});
		
		// 初始化选中日期为当前日期
		selectedDate = Calendar.getInstance();
		// Same pattern and default locale as bindWeek and updateSelection; the strings must match
		// exactly for the highlight to find this day.
		DateFormat format = new SimpleDateFormat("yyyy-MM-dd", Locale.getDefault());
		selectedDateStr = format.format(selectedDate.getTime());
		
		// 设置初始选中位置为今天在本周中的位置
		selectedPosition = selectedDate.get(Calendar.DAY_OF_WEEK) - 1; // Calendar.DAY_OF_WEEK从1开始
		
		// 在布局完成后触发回调
		post(new WeekCalendarRunnable(this, 1));
	}

    // Entry points of WeekCalendarRunnable.
    static void scrollToInitialPosition(HorizontalWeekCalendarView view) { view.scrollToInitialPosition(); }
    static void notifyDateSelected(HorizontalWeekCalendarView view) { view.notifyDateSelected(); }

    /**
     * Jumps without animation to the middle row, which onBindViewHolder draws as the current week
     * (offset 0), then rebinds all rows.
     */
    private void scrollToInitialPosition() {
		recyclerView.scrollToPosition(initialPosition);
		// 刷新适配器
		adapter.notifyDataSetChanged();
	}

	/**
	 * Reports the stored selection and does nothing while no listener is set.
	 */
	private void notifyDateSelected() {
		if (onDateSelectedListener != null) {
			onDateSelectedListener.onDateSelected(selectedDateStr, selectedDate);
		}
	}

    /**
     * 添加特殊日期
     * @param date 日期，格式为 yyyy-MM-dd
     */
    public void addSpecialDate(String date) {
        // Null or empty strings are ignored and cause no rebind.
        if (date != null && !date.isEmpty()) {
            specialDates.add(date);
            adapter.notifyDataSetChanged();
        }
    }
    
    /**
     * 清空所有特殊日期
     */
    public void clearSpecialDates() {
        specialDates.clear();
        adapter.notifyDataSetChanged();
    }

	/**
	 * Unlike the other setters this checks adapter for null; call it after changing a date set in
	 * place, since the setters rebind only when handed a set.
	 */
	public void notifyDataChanged() {
		if (adapter != null) {
			adapter.notifyDataSetChanged();
		}
	}
    
    /**
     * 移除特殊日期
     * @param date 日期，格式为 yyyy-MM-dd
     */
    public void removeSpecialDate(String date) {
        // Rebinds only when the date was present; removing an absent date changes nothing.
        if (date != null && !date.isEmpty() && specialDates.contains(date)) {
            specialDates.remove(date);
            adapter.notifyDataSetChanged();
        }
    }
    
    /**
     * 设置默认底部背景
     * @param drawable 底部背景drawable
     */
    public void setDefaultBottomBg(Drawable drawable) {
        // A null drawable is ignored rather than clearing the background.
        if (drawable != null) {
            defaultBottomBg = drawable;
            adapter.notifyDataSetChanged();
        }
    }
    
    /**
     * 设置默认日期背景
     * @param drawable 日期背景drawable
     */
    public void setDefaultDateBg(Drawable drawable) {
        if (drawable != null) {
            defaultDateBg = drawable;
            adapter.notifyDataSetChanged();
        }
    }
    
    /**
     * 设置卵泡期日期集合
     * @param dates 日期集合
     */
    public void setFollicularDates(Set<String> dates) {
        // The set is stored by reference, and its entries must use the yyyy-MM-dd form to match
        // the strings that bindWeek builds.
        if (dates != null) {
            follicularDates = dates;
            adapter.notifyDataSetChanged();
        }
    }

    /**
     * 设置黄体期日期集合
     * @param dates 日期集合
     */
    public void setLutealDates(Set<String> dates) {
        if (dates != null) {
            lutealDates = dates;
            adapter.notifyDataSetChanged();
        }
    }

    /**
     * 设置经期日期集合
     * @param dates 日期集合
     */
    public void setMenstrualDates(Set<String> dates) {
        if (dates != null) {
            menstrualDates = dates;
            adapter.notifyDataSetChanged();
        }
    }

    /**
     * The only source of the phase icons drawn by bindWeek; while it is null no day gets an icon.
     */
    private MenstrualPhaseProvider menstrualPhaseProvider;

    public interface MenstrualPhaseProvider {
        /**
         * bindWeek treats a return of 0 as a menstrual day and 2 as an ovulation day; any other
         * value draws no icon.
         */
        int getMenstrualPhaseForDate(String dateStr);
    }

    /**
     * Accepts null, which removes every phase icon at the next rebind.
     */
    public void setMenstrualPhaseProvider(MenstrualPhaseProvider provider) {
        this.menstrualPhaseProvider = provider;
        adapter.notifyDataSetChanged();
    }

    /**
     * 设置排卵期日期集合
     * @param dates 日期集合
     */
    public void setOvulationDates(Set<String> dates) {
        if (dates != null) {
            ovulationDates = dates;
            adapter.notifyDataSetChanged();
        }
    }
    
    /**
     * 设置特殊日期集合
     * @param dates 日期集合
     */
    public void setSpecialDates(Set<String> dates) {
        if (dates != null) {
            specialDates = dates;
            adapter.notifyDataSetChanged();
        }
    }
    
    /**
     * 设置日期选择监听器
     * @param listener 监听器
     */
    public void setOnDateSelectedListener(OnDateSelectedListener listener) {
        // Takes effect for later taps and for notifyDateSelected; no callback is fired here.
        this.onDateSelectedListener = listener;
    }
    
    public class WeekAdapter extends RecyclerView.Adapter<WeekAdapter.WeekViewHolder> {

        /**
         * Only the enclosing view creates the adapter, and it reads that view's fields directly.
         */
        private WeekAdapter() {}
        
        @Override
        public WeekViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            View view = LayoutInflater.from(parent.getContext())
                    .inflate(R.layout.item_week_calendar, parent, false);
            return new WeekViewHolder(view);
        }
        
        @Override
        public void onBindViewHolder(WeekViewHolder holder, int position) {
            // Cloned because add mutates; position 50001 gives the Sunday one week after
            // currentDate, 49999 the Sunday one week before.
            Calendar weekDate = (Calendar) currentDate.clone();
            weekDate.add(Calendar.WEEK_OF_YEAR, position - initialPosition);
            holder.bindWeek(weekDate);
        }
        
        @Override
        public int getItemCount() {
            return WEEKS_COUNT;
        }
        
        public class WeekViewHolder extends RecyclerView.ViewHolder {
            private TextView[] weekDayTexts;
            private TextView[] dateTexts;
            private View[] dateContainers;
            private View[] dateWeekContainers;
            
            public WeekViewHolder(View itemView) {
                super(itemView);
                
                weekDayTexts = new TextView[DAYS_IN_WEEK];
                dateTexts = new TextView[DAYS_IN_WEEK];
                dateContainers = new View[DAYS_IN_WEEK];
                dateWeekContainers = new View[DAYS_IN_WEEK];
                
                // Child views are found by resource name with the index appended; getIdentifier
                // yields 0 for an unknown name and findViewById then returns null, so the item
                // layout must define all four ids for each of the seven columns.
                for (int i = 0; i < DAYS_IN_WEEK; i++) {
                    int weekDayId = itemView.getResources().getIdentifier(
                        AppUtils.appendInt(i, "tv_week_"), "id", itemView.getContext().getPackageName());
                    int dateId = itemView.getResources().getIdentifier(
                        AppUtils.appendInt(i, "tv_date_"), "id", itemView.getContext().getPackageName());
                    int containerId = itemView.getResources().getIdentifier(
                        AppUtils.appendInt(i, "container_"), "id", itemView.getContext().getPackageName());
                    int dateWeekContainerId = itemView.getResources().getIdentifier(
                        AppUtils.appendInt(i, "date_week_container_"), "id", itemView.getContext().getPackageName());

                    weekDayTexts[i] = itemView.findViewById(weekDayId);
                    dateTexts[i] = itemView.findViewById(dateId);
                    dateContainers[i] = itemView.findViewById(containerId);
                    dateWeekContainers[i] = itemView.findViewById(dateWeekContainerId);
                }
            }
            
            public void bindWeek(Calendar weekStart) {
                // Copy advanced one day per column, so weekStart itself stays untouched.
                Calendar current = (Calendar) weekStart.clone();
                DateFormat format = new SimpleDateFormat("yyyy-MM-dd", Locale.getDefault());
                Calendar today = Calendar.getInstance();
                
                for (int i = 0; i < DAYS_IN_WEEK; i++) {
                    // getResources and getContext here resolve to the enclosing calendar view,
                    // since a ViewHolder has neither; column i takes entry i of the array, and
                    // column 0 is always a Sunday.
                    String[] languageArray = getResources().getStringArray(R.array.english_week_string_array);
                    weekDayTexts[i].setText(languageArray[i]);            
                    
                    dateTexts[i].setText(String.valueOf(current.get(Calendar.DATE)));
                    
                    boolean isToday = current.get(Calendar.YEAR) == today.get(Calendar.YEAR) &&
                            current.get(Calendar.MONTH) == today.get(Calendar.MONTH) &&
                            current.get(Calendar.DATE) == today.get(Calendar.DATE);

					// Compares full instants: current carries the clock time at which currentDate
					// was built in init, while today holds the moment of this bind.
					boolean isFuture = current.after(today);
					
                    String dateStr = format.format(current.getTime());

					boolean isSpecialDate = specialDates.contains(dateStr);
                    
                    // 只判断是否为选中日期
                    boolean isSelected = dateStr.equals(selectedDateStr);
                    // Without a provider both flags stay false, so the default phase of 0 alone
                    // does not mark a day.
                    int phase = 0;
                    boolean isMenstrual = false, isOvulation = false;
                    if (menstrualPhaseProvider != null) {
                        phase = menstrualPhaseProvider.getMenstrualPhaseForDate(dateStr);
                        isMenstrual = (phase == 0);
                        isOvulation = (phase == 2);
                    }

                    // 设置日期背景
                    if (isSelected) {
                        dateWeekContainers[i].setBackground(defaultBottomBg);
                    } else {
                        dateWeekContainers[i].setBackground(null);
                    }

                    // Icon precedence: a menstrual day after now gets the predicted icon, one at
                    // or before now gets the recorded icon, and ovulation applies only when the
                    // day is not menstrual.
                    dateTexts[i].setBackground(null);
                    if (isFuture && isMenstrual) {
                        dateTexts[i].setBackgroundResource(R.drawable.icon_no_menstrual); // 预测经期
                    } else if (!isFuture && isMenstrual) {
                        dateTexts[i].setBackgroundResource(R.drawable.icon_menstrual); // 真实经期
                    } else if (isOvulation) {
                        dateTexts[i].setBackgroundResource(R.drawable.icon_ovulation); // 排卵期
                    } else {
                        dateTexts[i].setBackground(null); // 其余
                    }
                    
                    // 设置所有日期的颜色
                    dateTexts[i].setTextColor(ContextCompat.getColor(getContext(), 
                            isSelected ? R.color.select_date_color : R.color.text_main));
                    weekDayTexts[i].setTextColor(ContextCompat.getColor(getContext(), 
                            isSelected ? R.color.text_main : R.color.text_note));
                    
                    // 设置点击事件
                    final Calendar clickedDate = (Calendar) current.clone();
                    final int position = i;
                    
                    dateContainers[i].setOnClickListener(v -> {
                        selectedDate = clickedDate;
                        selectedDateStr = dateStr;
                        
                        // 更新所有视图的选中状态
                        for (int j = 0; j < DAYS_IN_WEEK; j++) {
                            dateWeekContainers[j].setBackground(null);
                            weekDayTexts[j].setTextColor(ContextCompat.getColor(getContext(), R.color.text_note));
                            dateTexts[j].setTextColor(ContextCompat.getColor(getContext(), R.color.text_main));
                        }
                        
                        // 设置当前点击项的选中状态
                        dateWeekContainers[position].setBackground(defaultBottomBg);
                        weekDayTexts[position].setTextColor(ContextCompat.getColor(getContext(), R.color.text_main));
                        dateTexts[position].setTextColor(ContextCompat.getColor(getContext(), R.color.select_date_color));

                        // 更新其他周行的选中状态
                        for (int j = 0; j < recyclerView.getChildCount(); j++) {
                            View child = recyclerView.getChildAt(j);
                            WeekViewHolder holder = (WeekViewHolder) recyclerView.getChildViewHolder(child);
                            // this is the WeekViewHolder of the tapped row; recyclerView refers to
                            // the outer view's field.
                            if (holder != this) { // 不是当前点击的行
                                holder.updateSelection();
                            }
                        }

                        adapter.notifyDataSetChanged();
                        
                        // 通知监听器
                        if (onDateSelectedListener != null) {
                            onDateSelectedListener.onDateSelected(dateStr, clickedDate);
                        }
                    });
                    
                    current.add(Calendar.DATE, 1);
                }
            }

            public void updateSelection() {
                // Recomputes the row's Sunday from its adapter position as onBindViewHolder does,
                // and changes only the selection styling, leaving phase icons and click handlers
                // as bound.
                Calendar current = (Calendar) currentDate.clone();
                current.add(Calendar.WEEK_OF_YEAR, getAdapterPosition() - initialPosition);
                DateFormat format = new SimpleDateFormat("yyyy-MM-dd", Locale.getDefault());
                
                for (int i = 0; i < DAYS_IN_WEEK; i++) {
                    String dateStr = format.format(current.getTime());
                    boolean isSelected = dateStr.equals(selectedDateStr);
                    
                    // 更新选中状态
                    dateWeekContainers[i].setBackground(isSelected ? defaultBottomBg : null);
                    weekDayTexts[i].setTextColor(ContextCompat.getColor(getContext(),
                        isSelected ? R.color.text_main : R.color.text_note));
                    dateTexts[i].setTextColor(ContextCompat.getColor(getContext(),
                        isSelected ? R.color.select_date_color : R.color.text_main));
                    
                    current.add(Calendar.DATE, 1);
                }
            }
        }
    }
    
}
