/*
 * Hosts a chart screen's header and date strip: a row of daily, weekly or monthly labels in a
 * centred ViewPager2, period buttons, a title that opens a menu for switching between six health
 * metrics, and optional settings and calendar icons. The host activity supplies the shared
 * ChartViewModel, and every mode change or page selection pushes the chosen ChartMode and label
 * string into it. Appearance setters can run before the view exists, because they store their
 * values and onViewCreated replays them. Picking another metric in the menu starts that metric's
 * activity with its index and finishes the current one.
 */
package com.calveza.wearsense.app.ui.fragment;

import androidx.viewpager2.widget.ViewPager2;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.graphics.Typeface;
import android.os.Build;
import android.os.Bundle;
import android.util.Log;
import android.view.GestureDetector;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.PopupWindow;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.RecyclerView;

import com.calveza.wearsense.app.AppResources;
import com.calveza.wearsense.app.databinding.FragmentGenericChartBinding;
import com.calveza.wearsense.app.ui.activity.AllExercisesThreadLocal;
import com.calveza.wearsense.app.ui.activity.AppUtils;
import com.calveza.wearsense.app.ui.activity.HeartRateActivity;
import com.calveza.wearsense.app.ui.activity.HrvActivity;
import com.calveza.wearsense.app.ui.activity.Spo2Activity;
import com.calveza.wearsense.app.ui.activity.StressActivity;
import com.calveza.wearsense.app.ui.activity.TemperatureActivity;
import com.calveza.wearsense.app.ui.activity.WeightActivity;
import com.calveza.wearsense.app.ui.adapter.DatePagerAdapter;
import com.calveza.wearsense.app.ui.viewmodel.ChartMode;
import com.calveza.wearsense.app.ui.viewmodel.ChartViewModel;
import com.calveza.wearsense.app.ui.viewmodel.DropdownViewModel;
import com.calveza.wearsense.app.utils.LogUtil;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Locale;

/**
 * Both the mode field and the pager labels must agree: any method that changes the label list also
 * selects its last or matching page and calls viewModel.setDate with that label.
 */
public class GenericChartFragment extends Fragment {
    /**
     * Required of the host activity; onAttach throws a RuntimeException when the context does not
     * implement it.
     */
    public interface ChartViewModelProvider {
        ChartViewModel getChartViewModel();
    }

    private ChartViewModel viewModel;
    private DatePagerAdapter dateAdapter;
    private FragmentGenericChartBinding binding;
    private ChartMode currentMode = ChartMode.DAILY;
    public interface OnSettingsClickListener {
        void onSettingsClick();
    }
    private OnSettingsClickListener settingsClickListener;
    /**
     * Boxed so null can mean that the host never called setSettingsVisibility, in which case
     * onViewCreated leaves the settings icon as inflated.
     */
    private Boolean settingsVisible = null;
    /**
     * Zero keeps the icon that is already in the layout.
     */
    private int settingsResId = 0;
    /**
     * Null means setDownVisibility was never called; any other value is reapplied when the view is
     * created.
     */
    private Boolean DownVisible = null;
    public interface OnCalendarClickListener {
        void onCalendarClick();
    }
    private OnCalendarClickListener calendarClickListener;
    private DropdownViewModel dropdownViewModel;
    private PopupWindow dropdownMenu;
    /**
     * Rounds to the nearest pixel: 16 dp at density 2.75 gives 44.0 + 0.5, which truncates to 44.
     */
    private int dp2px(int dp) {
        float density = getResources().getDisplayMetrics().density;
        return (int) (dp * density + 0.5f);
    }

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        // The host activity must supply the chart view model. When the activity is recreated this
        // runs inside its super.onCreate, before it has made the view model, so onViewCreated asks
        // again. The settings and calendar listeners are optional and stay null when the host does
        // not implement them.
        if (context instanceof ChartViewModelProvider) {
            viewModel = ((ChartViewModelProvider) context).getChartViewModel();
        } else {
            throw new RuntimeException("Activity must implement ChartViewModelProvider");
        }
        if (context instanceof OnSettingsClickListener) {
            settingsClickListener = (OnSettingsClickListener) context;
        }
        if (context instanceof OnCalendarClickListener) {
            calendarClickListener = (OnCalendarClickListener) context;
        }
        // Scoped to the activity, so any fragment in the same activity that asks for
        // DropdownViewModel gets this same instance.
        dropdownViewModel = new ViewModelProvider(requireActivity()).get(DropdownViewModel.class);

    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater,
                             @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        binding = FragmentGenericChartBinding.inflate(inflater, container, false);
        // Absent arguments keep the field's default of 0, the first metric in the menu.
        if (getArguments() != null) {
            selectedIndex = getArguments().getInt("selectedIndex", 0);
        }
        return binding.getRoot();
    }

    @SuppressLint("ClickableViewAccessibility")
    @Override
    public void onViewCreated(@NonNull View view,
                              @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        if (viewModel == null) {
            viewModel = ((ChartViewModelProvider) requireContext()).getChartViewModel();
        }
        // Order matters: each position here is the index jumpToPage maps to an activity, from 0
        // for heart rate to 5 for stress.
        options = new String[] {
                getString(AppResources.string.heart_rate),
                getString(AppResources.string.spo2),
                getString(AppResources.string.hrv),
                getString(AppResources.string.temperature),
                getString(AppResources.string.weight),
                getString(AppResources.string.stress)
        };
        binding.settings.setOnClickListener(new GenericChartClickListener(this, 0));
        binding.calendar.setOnClickListener(new GenericChartClickListener(this, 5));
        // From API 26 the formatter holder is built from a supplier; older versions fall back to
        // an anonymous ThreadLocal that makes one "EEE, MMM dd" formatter per thread in the
        // default locale.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            dateFormatThreadLocal = new AllExercisesThreadLocal(new GenericChartSupplier(), 1);
        } else {
            dateFormatThreadLocal = new ThreadLocal<SimpleDateFormat>() {
                @Override
                protected SimpleDateFormat initialValue() {
                    return new SimpleDateFormat("EEE, MMM dd", Locale.getDefault());
                }
            };
        }
        // Read here only, so isSetClickMenu(false) must be called before the view is created to
        // keep the title and arrow from opening the menu.
        if (isClickable) {
            binding.dropdownFrame.setOnClickListener(new GenericChartClickListener(this, 6));
            binding.title.setOnClickListener(new GenericChartClickListener(this, 7));
        }
        binding.viewPagerDate.setOrientation(ViewPager2.ORIENTATION_HORIZONTAL);
        dateAdapter = new DatePagerAdapter(new ArrayList<>());
        binding.viewPagerDate.setAdapter(dateAdapter);
        // Together with the parent's clipping turned off, this lets the neighbouring date labels
        // draw inside the padding on each side of the current page.
        binding.viewPagerDate.setClipToPadding(false);
        ((ViewGroup) binding.viewPagerDate.getParent()).setClipChildren(false);
        ((ViewGroup) binding.viewPagerDate.getParent()).setClipToPadding(false);
        float screenWidth = getResources().getDisplayMetrics().widthPixels;
        // The current page keeps the middle third of the screen: a width of 1080 px gives (1080 -
        // 360) / 2 = 360 px of padding on each side.
        int offset = (int) ((screenWidth - screenWidth / 3f) / 2f);
        binding.viewPagerDate.setPadding(offset, 0, offset, 0);
        binding.viewPagerDate.setClipToPadding(false);
        // Keeps one page laid out on each side so the neighbouring labels are visible in the
        // padding rather than blank.
        binding.viewPagerDate.setOffscreenPageLimit(1);
        // ViewPager2 holds its RecyclerView as its first child; touches on the surrounding frame
        // are passed to it so swipes on the frame still scroll the pager.
        View recyclerView = binding.viewPagerDate.getChildAt(0);
        GestureDetector gestureDetector = new GestureDetector(requireContext(), new GestureDetector.SimpleOnGestureListener() {
            @Override
            public boolean onDown(@NonNull MotionEvent e) {
                // Returning true on down is required for the detector to go on and report the
                // single tap.
                return true;
            }

            @Override
            public boolean onSingleTapUp(@NonNull MotionEvent e) {
                handleDatePagerTap(e.getX());
                return true;
            }
        });
        binding.frameViewPagerDate.setOnTouchListener(new ChartTouchListener(gestureDetector, recyclerView));
        binding.relRealDate.setOnTouchListener(new ChartTouchListener(this, gestureDetector));
        binding.viewPagerDate.registerOnPageChangeCallback(new ViewPager2.OnPageChangeCallback() {
            @Override
            public void onPageSelected(int position) {
                // Highlights the centred label and, when the adapter has a label at that position,
                // makes it the view model's current date.
                dateAdapter.setSelectedPosition(position);
                String selectedDate = dateAdapter.getDateAt(position);
                if (selectedDate != null) {
                    viewModel.setDate(selectedDate);
                }
            }
        });
        binding.btnDaily.setOnClickListener(new GenericChartClickListener(this, 1));
        binding.btnWeekly.setOnClickListener(new GenericChartClickListener(this, 2));
        binding.btnMonthly.setOnClickListener(new GenericChartClickListener(this, 3));
        // Styles the daily button, sets DAILY mode and fills the strip with the last seven days
        // before any saved state is replayed.
        updateButtonState(binding.btnDaily);
        binding.backButton.setOnClickListener(new GenericChartClickListener(this, 4));
        setupDefaultDates();
        // A title id of 0 leaves the layout's own text.
        if (binding.title != null && titleResId != 0) {
            binding.title.setText(getString(titleResId));
        }
        if (settingsVisible != null) {
            LogUtil.d("settingsVisible: %s", settingsVisible);
            setSettingsVisibility(settingsVisible, settingsResId);
        }
        if (DownVisible != null) {
            LogUtil.d("setDownVisibility: %s", DownVisible);
            setDownVisibility(DownVisible);
        }
        // Observed with the view's lifecycle owner so the observer is dropped when the view is
        // destroyed, while the fragment itself may live on.
        dropdownViewModel.getDropdownReset().observe(getViewLifecycleOwner(), new CalendarLiveDataObserver(2, this));
        // A menu restored after recreation reports to this chart.
        Fragment dropdown = getParentFragmentManager().findFragmentByTag("dropdown");
        if (dropdown instanceof ChartDropdownDialogFragment) ((ChartDropdownDialogFragment) dropdown).setListener(new CalendarSelectionListener(this));
    }

    /**
     * Index of the metric this screen shows; it is passed to the menu as its current choice and
     * compared against in handleDropdownSelection.
     */
    private int selectedIndex = 0;
    private ThreadLocal<SimpleDateFormat> dateFormatThreadLocal;

    /**
     * Turns a tap into a page step: with a frame 900 px wide the edge zone is 300 px, so a tap at
     * x = 120 moves back one date, one at x = 700 (past 600) moves forward one, and a tap in the
     * middle third does nothing. No step is taken past the first or last page, and nothing happens
     * while the view is gone, the frame is unmeasured, or there are fewer than two dates.
     */
    private void handleDatePagerTap(float x) {
        FragmentGenericChartBinding binding = this.binding;
        if (binding == null) {
            return;
        }
        int width = binding.frameViewPagerDate.getWidth();
        if (width <= 0) {
            return;
        }
        RecyclerView.Adapter<?> adapter = this.binding.viewPagerDate.getAdapter();
        if (adapter == null) {
            return;
        }
        int itemCount = adapter.getItemCount();
        if (itemCount <= 1) {
            return;
        }
        int currentItem = this.binding.viewPagerDate.getCurrentItem();
        // Taps on the left or right edge move to the neighbouring date
        int edgeWidth = width / 3;
        // Only reachable for a frame one or two pixels wide, where a third rounds down to zero.
        if (edgeWidth <= 0) {
            edgeWidth = width / 2;
        }
        if (x < edgeWidth && currentItem > 0) {
            this.binding.viewPagerDate.setCurrentItem(currentItem - 1, true);
        } else if (x > width - edgeWidth && currentItem < itemCount - 1) {
            this.binding.viewPagerDate.setCurrentItem(currentItem + 1, true);
        }
    }

    /**
     * Choosing the metric already shown does nothing, so the menu can be dismissed with the same
     * choice without restarting the activity.
     */
    private void handleDropdownSelection(int index) {
        if (selectedIndex != index) {
            selectedIndex = index;
            jumpToPage(index);
        }
    }

    /**
     * Static entry point that lets code outside this class reach the private selection handler.
     */
    public static void dispatchDropdownSelection(GenericChartFragment fragment, int index) {
        fragment.handleDropdownSelection(index);
    }

    /**
     * Each index from 0 to 5 opens the matching metric activity with the index in its extras,
     * suppresses the transition animation, and finishes the current activity so metric screens do
     * not pile up on the back stack. An index outside that range starts nothing; the early return
     * avoids starting an activity from a fragment that is no longer attached.
     */
    private void jumpToPage(int selectedIndex) {
        Log.d("jumpToPage", "index: " + selectedIndex);
        Context context = getContext();
        Log.d("jumpToPage", "context: " + context);
        if (context == null) return;
        Intent intent;
        Bundle extras = new Bundle();
        extras.putInt("selectedIndex", selectedIndex);
        switch (selectedIndex) {
            case 0:
                intent = new Intent(context, HeartRateActivity.class);
                intent.putExtras(extras);
                intent.addFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION);
                startActivity(intent);
                requireActivity().overridePendingTransition(0, 0);
                requireActivity().finish();
                break;
            case 1:
                intent = new Intent(context, Spo2Activity.class);
                intent.putExtras(extras);
                intent.addFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION);
                startActivity(intent);
                requireActivity().overridePendingTransition(0, 0);
                requireActivity().finish();
                break;
            case 2:
                intent = new Intent(context, HrvActivity.class);
                intent.putExtras(extras);
                intent.addFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION);
                startActivity(intent);
                requireActivity().overridePendingTransition(0, 0);
                requireActivity().finish();
                break;
            case 3:
                intent = new Intent(context, TemperatureActivity.class);
                intent.putExtras(extras);
                intent.addFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION);
                startActivity(intent);
                requireActivity().overridePendingTransition(0, 0);
                requireActivity().finish();
                break;
            case 4:
                intent = new Intent(context, WeightActivity.class);
                intent.putExtras(extras);
                intent.addFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION);
                startActivity(intent);
                requireActivity().overridePendingTransition(0, 0);
                requireActivity().finish();
                break;
            case 5:
                intent = new Intent(context, StressActivity.class);
                intent.putExtras(extras);
                intent.addFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION);
                startActivity(intent);
                requireActivity().overridePendingTransition(0, 0);
                requireActivity().finish();
                break;
        }
    }
    /**
     * Safe to call before the view exists: the value is kept in DownVisible and applied in
     * onViewCreated.
     */
    public void setDownVisibility(boolean visibility) {
        Log.d("GenericChartFragment", "setDownVisibility: " + visibility);
        this.DownVisible = visibility;
        if (binding != null && binding.dropdown != null) {
            binding.dropdown.setVisibility(visibility ? View.VISIBLE : View.GONE);
        }
    }

    /**
     * Stores both values for replay in onViewCreated; the icon image changes only when the button
     * is shown and a non-zero resource id is given.
     */
    public void setSettingsVisibility(boolean visibility, int settingsResId) {
        this.settingsVisible = visibility;
        this.settingsResId = settingsResId;
        if (binding != null && binding.settings != null) {
            binding.settings.setVisibility(visibility ? View.VISIBLE : View.GONE);
            if (visibility && settingsResId != 0) {
                binding.settings.setImageResource(settingsResId);
            }
        }
    }

    /**
     * Does nothing when the host activity does not implement OnSettingsClickListener.
     */
    private void handleSettingsClick(View view) {
        if (settingsClickListener != null) {
            settingsClickListener.onSettingsClick();
        }
    }

    public static void dispatchSettingsClick(GenericChartFragment fragment, View view) {
        fragment.handleSettingsClick(view);
    }

    /**
     * Does nothing when the host activity does not implement OnCalendarClickListener.
     */
    private void handleCalendarClick(View view) {
        if (calendarClickListener != null) {
            calendarClickListener.onCalendarClick();
        }
    }

    public static void dispatchCalendarClick(GenericChartFragment fragment, View view) {
        fragment.handleCalendarClick(view);
    }

    private void handleDropdownFrameClick(View view) {
        showDropdownMenu();
    }

    public static void dispatchDropdownFrameClick(GenericChartFragment fragment, View view) {
        fragment.handleDropdownFrameClick(view);
    }

    private void handleTitleClick(View view) {
        showDropdownMenu();
    }

    public static void dispatchDropdownClick(GenericChartFragment fragment, View view) {
        fragment.handleTitleClick(view);
    }

    // Feeds the touch to the gesture detector and forwards it to the pager's inner view
    private static boolean handleFrameTouch(GestureDetector detector, View target, View view, MotionEvent event) {
        detector.onTouchEvent(event);
        target.dispatchTouchEvent(event);
        return true;
    }

    public static boolean forwardTouch(GestureDetector detector, View target, View view, MotionEvent event) {
        return handleFrameTouch(detector, target, view, event);
    }

    /**
     * Same pattern as handleFrameTouch, but the events go to the ViewPager2 itself; this needs a
     * live binding.
     */
    private boolean handleRealDateTouch(GestureDetector detector, View view, MotionEvent event) {
        detector.onTouchEvent(event);
        binding.viewPagerDate.dispatchTouchEvent(event);
        return true;
    }

    public static boolean forwardPagerTouch(GenericChartFragment fragment, GestureDetector detector, View view, MotionEvent event) {
        return fragment.handleRealDateTouch(detector, view, event);
    }

    private String[] options;

    /**
     * Routed through the back-pressed dispatcher so any back callbacks registered with the
     * activity run before it closes.
     */
    private void handleBackClick(View view) {
        requireActivity().getOnBackPressedDispatcher().onBackPressed();
    }

    public static void dispatchBackClick(GenericChartFragment fragment, View view) {
        fragment.handleBackClick(view);
    }

    /**
     * Gives a new formatter on each call, for the "EEE, MMM dd" pattern that the ThreadLocal
     * fallback in onViewCreated also uses.
     */
    public static SimpleDateFormat createDateFormat() {
        return new SimpleDateFormat("EEE, MMM dd", Locale.getDefault());
    }
    private void showDropdownMenu() {
        // Builds the labels here too in case the menu is opened before onViewCreated has filled
        // them.
        if (options == null) {
            options = new String[]{
                    getString(AppResources.string.heart_rate),
                    getString(AppResources.string.spo2),
                    getString(AppResources.string.hrv),
                    getString(AppResources.string.temperature),
                    getString(AppResources.string.weight),
                    getString(AppResources.string.stress)
            };
        }
        ChartDropdownDialogFragment dialog =
                new ChartDropdownDialogFragment(selectedIndex, options, new CalendarSelectionListener(this));
        // The "dropdown" tag is what onViewCreated looks up to reconnect a restored menu to this
        // fragment after recreation.
        dialog.show(getParentFragmentManager(), "dropdown");
        // Points the arrow up while the menu is open; handleDropdownReset turns it back once the
        // shared reset flag becomes true.
        binding.dropdown.setImageResource(AppResources.drawable.dropup);
    }
    private void setupDefaultDates() {
        showDailyDates();
    }
    /**
     * Defaults to heart rate; set through setTitleResId before the view is created, since
     * onViewCreated reads it only once.
     */
    private int titleResId = AppResources.string.heart_rate;
    public void setTitleResId(int titleResId) {
        this.titleResId = titleResId;
    }
    private boolean isClickable = true;
    public void isSetClickMenu(boolean isClickable) {
        this.isClickable = isClickable;
    }
    /**
     * Builds seven "MM/dd" labels, oldest first, ending today: on the 15th they run from the 9th
     * to the 15th. Each pass resets the calendar to the saved time before subtracting, so the
     * offsets do not add up across the loop.
     */
    private void showDailyDates() {
        DateFormat dateFormat = new SimpleDateFormat("MM/dd", Locale.getDefault());
        Calendar cal = Calendar.getInstance();
        long currentTimeInMillis = cal.getTimeInMillis();
        List<String> dailyDates = new ArrayList<>();
        for (int i = 0; i <= 6; i++) {
            cal.setTimeInMillis(currentTimeInMillis);
            cal.add(Calendar.DAY_OF_MONTH, -i);
            String dateStr = dateFormat.format(cal.getTime());
            dailyDates.add(0, dateStr);
        }
        dateAdapter.updateDates(dailyDates);
        if (!dailyDates.isEmpty()) {
            binding.viewPagerDate.setCurrentItem(dailyDates.size() - 1, false);
            // Passes the last label, today's, which is the page selected on the line above.
            viewModel.setDate((String) AppUtils.getFromEnd(dailyDates, 1));
            Log.d("date：2", dailyDates.get(dailyDates.size() - 1));
        }
    }
    /**
     * Builds five "MM/dd - MM/dd" week labels, oldest first, ending with the current week.
     * DAY_OF_WEEK counts Sunday as 1, so on a Wednesday (4) three days are subtracted and each
     * week runs from a Sunday to the Saturday six days later.
     */
    private void showWeeklyDates() {
        SimpleDateFormat dateFormat = new SimpleDateFormat("MM/dd", Locale.getDefault());
        Calendar cal = Calendar.getInstance();
        Calendar currentWeek = Calendar.getInstance();
        int daysToSubtract = currentWeek.get(Calendar.DAY_OF_WEEK) - 1;
        Calendar currentWeekStart = (Calendar) currentWeek.clone();
        currentWeekStart.add(Calendar.DAY_OF_MONTH, -daysToSubtract);
        List<String> weeklyIntervals = new ArrayList<>();
        for (int i = 4; i >= 0; i--) {
            Calendar weekStart = (Calendar) currentWeekStart.clone();
            weekStart.add(Calendar.WEEK_OF_YEAR, -i);
            Calendar weekEnd = (Calendar) weekStart.clone();
            weekEnd.add(Calendar.DAY_OF_MONTH, 6);
            String startStr = dateFormat.format(weekStart.getTime());
            String endStr = dateFormat.format(weekEnd.getTime());
            String interval = startStr + " - " + endStr;
            weeklyIntervals.add(interval);
        }
        dateAdapter.updateDates(weeklyIntervals);
        if (!weeklyIntervals.isEmpty()) {
            binding.viewPagerDate.setCurrentItem(weeklyIntervals.size() - 1, false);
            viewModel.setDate((String) AppUtils.getFromEnd(weeklyIntervals, 1));
            Log.d("date：3", weeklyIntervals.get(weeklyIntervals.size()-1));
        }
    }
    /**
     * Builds twelve "yyyy-MM" labels, oldest first, from eleven months back up to the current
     * month; Calendar months start at 0, hence the + 1, and %02d pads month 3 to "03".
     */
    private void showMonthlyDates() {
        Calendar cal = Calendar.getInstance();
        long currentTimeInMillis = cal.getTimeInMillis();
        List<String> monthlyDates = new ArrayList<>();
        for (int i = 0; i <= 11; i++) {
            cal.setTimeInMillis(currentTimeInMillis);
            cal.add(Calendar.MONTH, -i);
            int year = cal.get(Calendar.YEAR);
            int month = cal.get(Calendar.MONTH) + 1;
            String dateStr = String.format("%04d-%02d", year, month);
            monthlyDates.add(0, dateStr);
        }
        dateAdapter.updateDates(monthlyDates);
        Log.d("date：22 ", monthlyDates.get(monthlyDates.size() - 1));
        if (!monthlyDates.isEmpty()) {
            binding.viewPagerDate.setCurrentItem(monthlyDates.size() - 1, false);
            viewModel.setDate((String) AppUtils.getFromEnd(monthlyDates, 1));
            Log.d("date：4", monthlyDates.get(monthlyDates.size()-1));
        }
    }
    /**
     * Besides styling the three buttons, this is the only place the mode changes: it tells the
     * view model the new mode and rebuilds the strip with that mode's default labels, selecting
     * the newest.
     */
    private void updateButtonState(Button selectedButton) {
        int dailyBackground = AppResources.drawable.daily_button_background;
        Button[] btnList = {
                binding.btnDaily,
                binding.btnWeekly,
                binding.btnMonthly
        };
        for (Button btn : btnList) {
            boolean isSelected = (btn == selectedButton);
            btn.setBackgroundResource(isSelected ? dailyBackground : android.R.color.transparent);
            btn.setTextColor(isSelected ?
                    ContextCompat.getColor(requireContext(), AppResources.color.text_main) :
                    ContextCompat.getColor(requireContext(), AppResources.color.text_secondary));
            btn.setTypeface(null, isSelected ? Typeface.BOLD : Typeface.NORMAL);
        }
        if (selectedButton == binding.btnDaily) {
            currentMode = ChartMode.DAILY;
            viewModel.setChartMode(currentMode);
            showDailyDates();
        } else if (selectedButton == binding.btnWeekly) {
            currentMode = ChartMode.WEEKLY;
            viewModel.setChartMode(currentMode);
            showWeeklyDates();
        } else if (selectedButton == binding.btnMonthly) {
            currentMode = ChartMode.MONTHLY;
            viewModel.setChartMode(currentMode);
            showMonthlyDates();
        }
    }
    private void handleDropdownReset(Boolean newState) {
        // Only a true state restores the closed arrow; null or false leaves it as it is, and
        // nothing happens once the view is gone.
        if (newState != null) {
            if (newState) {
                if (binding != null) {
                    binding.dropdown.setImageResource(AppResources.drawable.polygon);
                }
            }
        }
    }
    public static void applyDropdownReset(GenericChartFragment fragment, Boolean newState) {
        fragment.handleDropdownReset(newState);
    }
    private void handleMonthlyClick(View view) {
        updateButtonState(binding.btnMonthly);
    }
    public static void dispatchMonthlyClick(GenericChartFragment fragment, View view) {
        fragment.handleMonthlyClick(view);
    }
    private void handleWeeklyClick(View view) {
        updateButtonState(binding.btnWeekly);
    }
    public static void dispatchWeeklyClick(GenericChartFragment fragment, View view) {
        fragment.handleWeeklyClick(view);
    }
    private void handleDailyClick(View view) {
        updateButtonState(binding.btnDaily);
    }
    public static void dispatchDailyClick(GenericChartFragment fragment, View view) {
        fragment.handleDailyClick(view);
    }
    /**
     * Shows the given day as the last of seven: switching from another mode first runs
     * updateButtonState, which loads default daily labels that this method then replaces with the
     * six days before the chosen one plus the chosen label.
     */
    public void updateDailyViewPagerForDate(String selectedDate) {
        if (currentMode != ChartMode.DAILY) {
            updateButtonState(binding.btnDaily);
        }
        List<String> dailyDates = generateDailyDatesWithPrevious6(selectedDate);
        dateAdapter.updateDates(dailyDates);
        int selectedIndex = dailyDates.size() - 1;
        binding.viewPagerDate.setCurrentItem(selectedIndex, false);
        viewModel.setDate(selectedDate);
        Log.d("GenericChartFragment", "Daily view updated - selected: " + selectedDate + ", total days: " + dailyDates.size());
    }
    /**
     * Parses an "MM/dd" label and adds the six days before it, oldest first, then the given string
     * unchanged. Any exception from parsing, including null input, falls back to the seven days
     * ending today.
     */
    private List<String> generateDailyDatesWithPrevious6(String selectedDate) {
        List<String> dailyDates = new ArrayList<>();
        SimpleDateFormat sdf = new SimpleDateFormat("MM/dd", Locale.getDefault());
        try {
            Date date = sdf.parse(selectedDate);
            Calendar calendar = Calendar.getInstance();
            calendar.setTime(date);
            for (int i = 6; i > 0; i--) {
                Calendar tempCal = (Calendar) calendar.clone();
                tempCal.add(Calendar.DAY_OF_MONTH, -i);
                dailyDates.add(sdf.format(tempCal.getTime()));
            }
            dailyDates.add(selectedDate);
            return dailyDates;
        } catch (Exception e) {
            android.util.Log.e("GenericChartFragment", "Error generating daily dates", e);
            return generateDefaultDailyDates();
        }
    }
    /**
     * Each pass subtracts i days and then adds them back, so the calendar is always back on today
     * before the next offset is taken.
     */
    private List<String> generateDefaultDailyDates() {
        SimpleDateFormat sdf = new SimpleDateFormat("MM/dd", Locale.getDefault());
        Calendar calendar = Calendar.getInstance();
        List<String> dailyDates = new ArrayList<>();
        for (int i = 6; i >= 0; i--) {
            calendar.add(Calendar.DAY_OF_MONTH, -i);
            dailyDates.add(sdf.format(calendar.getTime()));
            calendar.add(Calendar.DAY_OF_MONTH, i);
        }
        return dailyDates;
    }

    /**
     * Same pattern as the daily version: switch mode if needed, show four earlier weeks followed
     * by the chosen interval, select it and push it to the view model.
     */
    public void updateWeeklyViewPagerForWeek(String selectedWeekInterval) {
        if (currentMode != ChartMode.WEEKLY) {
            updateButtonState(binding.btnWeekly);
        }
        List<String> weeklyDates = generateWeeklyDatesWithPrevious4(selectedWeekInterval);
        dateAdapter.updateDates(weeklyDates);
        int selectedIndex = weeklyDates.size() - 1;
        binding.viewPagerDate.setCurrentItem(selectedIndex, false);
        viewModel.setDate(selectedWeekInterval);
        Log.d("GenericChartFragment", "Weekly view updated - selected: " + selectedWeekInterval + ", total weeks: " + weeklyDates.size());
    }
    /**
     * Only the text before " - " is parsed; each earlier week starts 1 to 4 weeks before that
     * start day and ends six days after its own start. The given interval is appended as passed,
     * not rebuilt.
     */
    private List<String> generateWeeklyDatesWithPrevious4(String selectedWeekInterval) {
        List<String> weeklyDates = new ArrayList<>();
        SimpleDateFormat sdf = new SimpleDateFormat("MM/dd", Locale.getDefault());
        try {
            String[] dates = selectedWeekInterval.split(" - ");
            String startDateStr = dates[0];
            Date startDate = sdf.parse(startDateStr);
            Calendar calendar = Calendar.getInstance();
            calendar.setTime(startDate);
            for (int i = 4; i > 0; i--) {
                Calendar tempCal = (Calendar) calendar.clone();
                tempCal.add(Calendar.WEEK_OF_YEAR, -i);
                String startStr = sdf.format(tempCal.getTime());
                tempCal.add(Calendar.DAY_OF_MONTH, 6);
                String endStr = sdf.format(tempCal.getTime());
                weeklyDates.add(startStr + " - " + endStr);
            }
            weeklyDates.add(selectedWeekInterval);
            return weeklyDates;
        } catch (Exception e) {
            Log.e("GenericChartFragment", "Error generating weekly dates", e);
            return generateDefaultWeeklyDates();
        }
    }
    /**
     * Same five weeks that showWeeklyDates builds, Sunday-to-Saturday and ending with the current
     * week, used when the given interval cannot be parsed.
     */
    private List<String> generateDefaultWeeklyDates() {
        List<String> weeklyDates = new ArrayList<>();
        SimpleDateFormat sdf = new SimpleDateFormat("MM/dd", Locale.getDefault());
        Calendar today = Calendar.getInstance();
        int daysToSubtract = today.get(Calendar.DAY_OF_WEEK) - 1;
        Calendar currentWeekStart = (Calendar) today.clone();
        currentWeekStart.add(Calendar.DAY_OF_MONTH, -daysToSubtract);
        for (int i = 4; i >= 0; i--) {
            Calendar tempCal = (Calendar) currentWeekStart.clone();
            tempCal.add(Calendar.WEEK_OF_YEAR, -i);
            String startStr = sdf.format(tempCal.getTime());
            tempCal.add(Calendar.DAY_OF_MONTH, 6);
            String endStr = sdf.format(tempCal.getTime());
            weeklyDates.add(startStr + " - " + endStr);
        }
        return weeklyDates;
    }
    /**
     * Unlike the other two modes, the chosen month sits in the middle of the list, so its position
     * is looked up; if it is not found, as can happen when parsing failed and the fallback list
     * lacks that exact string, neither the page nor the view model's date is changed.
     */
    public void updateMonthlyViewPagerForMonth(String selectedMonth) {
        if (currentMode != ChartMode.MONTHLY) {
            updateButtonState(binding.btnMonthly);
        }
        List<String> monthlyDates = generateMonthlyDatesAround(selectedMonth);
        dateAdapter.updateDates(monthlyDates);
        int selectedIndex = monthlyDates.indexOf(selectedMonth);
        if (selectedIndex >= 0) {
            binding.viewPagerDate.setCurrentItem(selectedIndex, false);
            viewModel.setDate(selectedMonth);
            Log.d("GenericChartFragment", "Monthly view updated to month: " + selectedMonth);
        }
    }
    /**
     * Yields twelve "yyyy-MM" labels: six months before the chosen one, the chosen string as
     * passed, then five months after it. A failure to parse falls back to the current month and
     * the eleven before it.
     */
    private List<String> generateMonthlyDatesAround(String selectedMonth) {
        List<String> monthlyDates = new ArrayList<>();
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM", Locale.getDefault());
        SimpleDateFormat displayFormat = new SimpleDateFormat("yyyy-MM", Locale.getDefault());
        try {
            Date date = sdf.parse(selectedMonth);
            Calendar calendar = Calendar.getInstance();
            calendar.setTime(date);
            for (int i = 6; i > 0; i--) {
                Calendar tempCal = (Calendar) calendar.clone();
                tempCal.add(Calendar.MONTH, -i);
                monthlyDates.add(displayFormat.format(tempCal.getTime()));
            }
            monthlyDates.add(selectedMonth);
            for (int i = 1; i <= 5; i++) {
                Calendar tempCal = (Calendar) calendar.clone();
                tempCal.add(Calendar.MONTH, i);
                monthlyDates.add(displayFormat.format(tempCal.getTime()));
            }
            return monthlyDates;
        } catch (Exception e) {
            android.util.Log.e("GenericChartFragment", "Error generating monthly dates", e);
            return generateDefaultMonthlyDates();
        }
    }

    /**
     * Subtracting i months and adding them back may pull the day of the month down, for example a
     * 31st landing on a shorter month, but the month and year read on each pass are still i months
     * back, so the labels match showMonthlyDates.
     */
    private List<String> generateDefaultMonthlyDates() {
        List<String> monthlyDates = new ArrayList<>();
        Calendar calendar = Calendar.getInstance();
        for (int i = 0; i < 12; i++) {
            calendar.add(Calendar.MONTH, -i);
            int year = calendar.get(Calendar.YEAR);
            int month = calendar.get(Calendar.MONTH) + 1;
            String dateStr = String.format("%04d-%02d", year, month);
            monthlyDates.add(0, dateStr);
            calendar.add(Calendar.MONTH, i);
        }
        return monthlyDates;
    }

}
