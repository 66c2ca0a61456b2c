/*
 * Observer for LiveData list values that hands each new value, cast to a raw List, to a static
 * handler along with the stored activity. Index 0 treats the activity as ActivityClock and calls
 * populateAlarmList. Any other index treats it as SOSRecordsActivity, so the activity passed in
 * must match the index or onChanged throws ClassCastException.
 */
package com.calveza.wearsense.app.ui.activity;

public final class ActivityListObserver implements androidx.lifecycle.Observer {
    public final int caseIndex;
    public final androidx.appcompat.app.AppCompatActivity activity;

    public ActivityListObserver(androidx.appcompat.app.AppCompatActivity activity, int caseIndex) {
        this.caseIndex = caseIndex;
        this.activity = activity;
    }

    @Override public final void onChanged(Object value) {
        switch (caseIndex) {
            case 0: com.calveza.wearsense.app.ui.activity.ActivityClock.populateAlarmList((com.calveza.wearsense.app.ui.activity.ActivityClock) activity, (java.util.List) value); break;
            default: com.calveza.wearsense.app.ui.activity.SOSRecordsActivity.handleRecordsChanged((com.calveza.wearsense.app.ui.activity.SOSRecordsActivity) activity, (java.util.List) value); break;
        }
    }
}
