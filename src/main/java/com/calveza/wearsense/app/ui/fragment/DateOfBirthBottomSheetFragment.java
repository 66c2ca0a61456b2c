/*
 * Shows a bottom sheet with year and month wheels for picking a birth month, and reports the
 * confirmed choice as a "year/month" string to a registered listener. A caller may pass a starting
 * year and month through setInitialDate either before or after the view exists. The values are
 * kept in fields and pushed into the wheels when the view is built and on each resume, with
 * January 2001 used when none was given. Confirming reads the wheels, calls the listener if one is
 * set, and dismisses the sheet.
 */
package com.calveza.wearsense.app.ui.fragment;

import android.graphics.Typeface;
import android.util.Log;
import android.view.View;

import com.github.gzuliyujiang.wheelpicker.widget.DateWheelLayout;
import com.github.gzuliyujiang.wheelview.widget.WheelView;
import com.calveza.wearsense.app.R;
import com.calveza.wearsense.app.databinding.FragmentDateOfBirthBinding;

import picker.PickerDate;

 public class DateOfBirthBottomSheetFragment extends BaseBottomSheetFragment {

    private static final String TAG = "CustomTimeBottomSheet";
    private static final String PREFS_NAME = "user_profile";
    private static final String BIRTH_KEY = "user_birth";

    public interface OnDateSelectedListener {
        void onDateSelected(String dateString);
    }

    /**
     * Optional; when it is null, confirming only dismisses the sheet.
     */
    private OnDateSelectedListener listener;
    private DateWheelLayout wheelLayout;
    /**
     * -1 means "not set". applyInitialDateIfNeeded uses the stored pair only when both fields are
     * 0 or more; otherwise it starts the wheels at January 2001.
     */
    private int initialYear = -1;
    private int initialMonth = -1;
    private FragmentDateOfBirthBinding binding;

    @Override
    public int getContentLayoutId() {
        return R.layout.fragment_date_of_birth;
    }

    @Override
    public int getDialogHeight() {
        return getResources().getDimensionPixelSize(R.dimen.dp_462);
    }

    @Override
    public void initContentView(View contentView) {
        Log.d(TAG, "initContentView: starting");

        binding = FragmentDateOfBirthBinding.bind(contentView);
        wheelLayout = binding.brithPickerView;
        wheelLayout.setDateMode(1);
        wheelLayout.setDateLabel("", "", "");

        WheelView yearWheelView = wheelLayout.getYearWheelView();
        WheelView monthWheelView = wheelLayout.getMonthWheelView();
        // Converts 8 dp into pixels for the curtain corners; a density of 2.0 gives 16 px and a
        // density of 3.0 gives 24 px.
        float cornerRadius = 8 * getResources().getDisplayMetrics().density;

        yearWheelView.setCurtainEnabled(true);
        yearWheelView.setCurtainCorner(4);
        yearWheelView.setCurtainRadius(cornerRadius);
        yearWheelView.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
        yearWheelView.setTextAlign(4);

        monthWheelView.setCurtainEnabled(true);
        monthWheelView.setCurtainCorner(5);
        monthWheelView.setCurtainRadius(cornerRadius);
        monthWheelView.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
        monthWheelView.setTextAlign(3);

        wheelLayout.setResetWhenLinkage(false);

        // Runs after the wheels are bound and styled, so a date stored by an earlier
        // setInitialDate call reaches the picker now that wheelLayout is non-null.
        applyInitialDateIfNeeded();
        binding.btnConfirm.setOnClickListener(new FragmentClickListener(this, 5));

        Log.d(TAG, "initContentView: completed");
    }

    @Override
    public void onResume() {
        super.onResume();
        // Reapplies the range and start date on every resume, which moves the wheels back to the
        // stored or fallback date.
        applyInitialDateIfNeeded();
    }

    /**
     * Stores the pair for later use. If the view already exists, it applies the pair at once,
     * using the same range that applyInitialDateIfNeeded builds: January of the year 100 years
     * before the current one, up to the current month. Before the view is built, only the fields
     * change.
     */
    public void setInitialDate(int year, int month) {
        Log.d(TAG, "setInitialDate: " + year + ":" + month);
        this.initialYear = year;
        this.initialMonth = month;

        if (wheelLayout != null) {
            PickerDate minDate = new PickerDate();
            minDate.setYear(PickerDate.today().getYear() - 100);
            minDate.setMonth(1);
            PickerDate maxDate = new PickerDate();
            maxDate.setYear(PickerDate.today().getYear());
            maxDate.setMonth(PickerDate.today().getMonth());
            PickerDate initDate = new PickerDate();
            initDate.setYear(year);
            initDate.setMonth(month);
            wheelLayout.setRange(minDate, maxDate, initDate);
            Log.d(TAG, "date set immediately through setInitialDate");
        }
    }

    public void setOnDateSelectedListener(OnDateSelectedListener listener) {
        this.listener = listener;
    }

    // Selectable range runs from 100 years ago up to the current month
    private void applyInitialDateIfNeeded() {
        if (wheelLayout == null) {
            Log.d(TAG, "applyInitialDateIfNeeded: wheelLayout is null");
            return;
        }

        // With the default -1 still in either field, the else branch keeps the same range but
        // starts at January 2001.
        if (initialYear >= 0 && initialMonth >= 0) {
            Log.d(TAG, "applyInitialDateIfNeeded: applying initial date: " + initialYear + ":" + initialMonth);
            PickerDate minDate = new PickerDate();
            minDate.setYear(PickerDate.today().getYear() - 100);
            minDate.setMonth(1);
            PickerDate maxDate = new PickerDate();
            maxDate.setYear(PickerDate.today().getYear());
            maxDate.setMonth(PickerDate.today().getMonth());
            PickerDate initDate = new PickerDate();
            initDate.setYear(initialYear);
            initDate.setMonth(initialMonth);

            wheelLayout.setRange(minDate, maxDate, initDate);
            Log.d(TAG, "date initialization completed");
        } else {
            PickerDate minDate = new PickerDate();
            minDate.setYear(PickerDate.today().getYear() - 100);
            minDate.setMonth(1);
            PickerDate maxDate = new PickerDate();
            maxDate.setYear(PickerDate.today().getYear());
            maxDate.setMonth(PickerDate.today().getMonth());
            PickerDate initDate = new PickerDate();
            initDate.setYear(2001);
            initDate.setMonth(1);
            wheelLayout.setRange(minDate, maxDate, initDate);
        }
    }

    /**
     * Builds the string without zero padding, so year 1990 and month 3 give "1990/3". The sheet is
     * dismissed whether or not a listener is registered.
     */
    private void confirmSelection(View view) {
        if (listener != null) {
            int year = wheelLayout.getSelectedYear();
            int month = wheelLayout.getSelectedMonth();
            String dateString = year + "/" + month;
            Log.d(TAG, "Confirming date: " + dateString);
            listener.onDateSelected(dateString);
        }
        dismiss();
    }

     /**
      * Static bridge that runs the private confirmSelection on the given fragment.
      */
     public static void handleClick(DateOfBirthBottomSheetFragment fragment, View view) {
         fragment.confirmSelection(view);
     }

}
