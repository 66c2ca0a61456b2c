/*
 * Implements six unrelated callback interfaces on one object, and each method casts the stored
 * owner to a different class before forwarding its arguments. The owner must be an instance of the
 * class that the invoked callback casts to, or that cast throws ClassCastException.
 */
package com.calveza.wearsense.app.ui.activity;

/** Forwards several listener callbacks to the activity or listener given as {@code owner}. */
public final class MultiCallbackListener implements com.calveza.wearsense.app.utils.DeviceConnectHelper.PermissionDeniedCallback, com.calveza.wearsense.app.ui.widget.CustomLabelEditText.OnTextChangedListener, com.calveza.wearsense.app.ui.fragment.CalendarBottomSheetFragment.OnDateSelectedListener, com.calveza.wearsense.app.ui.adapter.HistoryItemAdapter.OnCheckedChangeListener, com.calveza.wearsense.app.ui.view.HorizontalWeekCalendarView.OnDateSelectedListener, com.calveza.wearsense.app.adapter.SOSRecordsAdapter.OnSelectionChangeListener {
    /**
     * Held as Object so one field can serve HistoricalDataActivity, BodyRecoveryReportActivity,
     * DeviceSearchActivity.PermissionDenialListener, SOSRecordsActivity, ActivityAddClock or
     * MenstrualMainActivity.
     */
    public final Object owner;

    public MultiCallbackListener(Object owner) {
        this.owner = owner;
    }

    /**
     * itemId is a boxed Long and is passed on unchanged, null included.
     */
    @Override public void onCheckedChanged(Long itemId, boolean isChecked) {
        com.calveza.wearsense.app.ui.activity.HistoricalDataActivity.dispatchSelectionChanged((com.calveza.wearsense.app.ui.activity.HistoricalDataActivity) owner, itemId, isChecked);
    }

    /**
     * Single-argument date callback that goes to BodyRecoveryReportActivity. The two-argument
     * overload below, which also carries a Calendar, goes to MenstrualMainActivity instead.
     */
    @Override public void onDateSelected(String date) {
        com.calveza.wearsense.app.ui.activity.BodyRecoveryReportActivity.onCalendarDateSelected((com.calveza.wearsense.app.ui.activity.BodyRecoveryReportActivity) owner, date);
    }

    @Override public void onPermissionDenied(androidx.appcompat.app.AppCompatActivity activity, boolean permanentlyDenied) {
        com.calveza.wearsense.app.ui.activity.DeviceSearchActivity.PermissionDenialListener.runDeniedNotice((com.calveza.wearsense.app.ui.activity.DeviceSearchActivity.PermissionDenialListener) owner, activity, permanentlyDenied);
    }

    /**
     * Unlike the other callbacks, this calls an instance method directly on the SOSRecordsActivity
     * owner rather than a static forwarder.
     */
    @Override public void onSelectionChanged() {
        ((com.calveza.wearsense.app.ui.activity.SOSRecordsActivity) owner).updateDeleteButtonState();
    }

    @Override public void onTextChanged(String text) {
        com.calveza.wearsense.app.ui.activity.ActivityAddClock.onLabelChanged((com.calveza.wearsense.app.ui.activity.ActivityAddClock) owner, text);
    }

    @Override public void onDateSelected(String date, java.util.Calendar calendar) {
        com.calveza.wearsense.app.ui.activity.MenstrualMainActivity.onDateSelected((com.calveza.wearsense.app.ui.activity.MenstrualMainActivity) owner, date, calendar);
    }
}
