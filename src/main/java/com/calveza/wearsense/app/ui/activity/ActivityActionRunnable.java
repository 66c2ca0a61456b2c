/*
 * Packs a case number, a target object and one argument into a Runnable, so one class can stand
 * for many deferred calls. Each call is a static method on an activity or listener type that takes
 * the target and the argument. The constructor only stores the three values. run casts target and
 * argument to the types the chosen case expects and calls that method, so the pairing of index and
 * types is fixed at construction but checked only when run executes.
 */
package com.calveza.wearsense.app.ui.activity;

/** Runs one of several activity callbacks with one argument, chosen by {@code caseIndex}. */
public final class ActivityActionRunnable implements Runnable {
    /**
     * Selects the call in run. Values 0 through 20 each name one method, and every other value,
     * including negative ones and 21, falls to the default branch that calls
     * StartActivityActivity.runSaveSportRecord.
     */
    public final int caseIndex;
    /**
     * Receiver passed as the first parameter. It is declared as Object because its real type
     * differs per case, for example ActivityClock for 0, 1, 14 and 15.
     */
    public final Object target;
    /**
     * Second parameter of the called method. Its expected type also varies by case, such as a
     * String for 2, 16 and 18, a SportLiveData for 6, 7, 9 and 10, or a SportRecord for 8, 11 and
     * the default.
     */
    public final Object argument;

    /**
     * Stores the values without checking them. A target or argument of the wrong type for
     * caseIndex is not noticed here but raises ClassCastException later inside run.
     */
    public ActivityActionRunnable(int caseIndex, Object target, Object argument) {
        this.caseIndex = caseIndex;
        this.target = target;
        this.argument = argument;
    }

    @Override public final void run() {
        // Each branch casts before calling, so new ActivityActionRunnable(16,
        // allExercisesActivity, "12") calls AllExercisesActivity.showTotalLabel with that activity
        // and "12". A null target or argument passes the cast unchanged and reaches the called
        // method as null.
        switch (caseIndex) {
            case 0: com.calveza.wearsense.app.ui.activity.ActivityClock.deleteAlarmItem((com.calveza.wearsense.app.ui.activity.ActivityClock) target, (com.calveza.wearsense.app.ui.activity.ActivityClock.AlarmItem) argument); break;
            case 1: com.calveza.wearsense.app.ui.activity.ActivityClock.findFreeClockId((com.calveza.wearsense.app.ui.activity.ActivityClock) target, (com.calveza.wearsense.app.ui.activity.ActivityClock.ClockIdCallback) argument); break;
            case 2: com.calveza.wearsense.app.ui.activity.RestoreFactoryListener.runRestoreFactory((com.calveza.wearsense.app.ui.activity.RestoreFactoryListener) target, (String) argument); break;
            case 3: com.calveza.wearsense.app.ui.activity.DeviceSearchActivity.DeviceSearchResultListener.runSearchResult((com.calveza.wearsense.app.ui.activity.DeviceSearchActivity.DeviceSearchResultListener) target, (com.obdevex.ringsdk.bean.ExBluetoothDevice) argument); break;
            case 4: com.calveza.wearsense.app.ui.activity.FirmwareUpdateActivity.OtaInfoListener.handleOtaInfoCallback((com.calveza.wearsense.app.ui.activity.FirmwareUpdateActivity.OtaInfoListener) target, (com.obdevex.ringsdk.bean.DeviceOtaInfo) argument); break;
            case 5: com.calveza.wearsense.app.ui.activity.SmartTouchControlActivity.SmartTouchModeListener.postDeviceSmartTouch((com.calveza.wearsense.app.ui.activity.SmartTouchControlActivity.SmartTouchModeListener) target, (com.obdevex.ringsdk.bean.DeviceSmartTouchMode) argument); break;
            case 6: com.calveza.wearsense.app.ui.activity.StartActivityActivity.SportLiveUpdateListener.updateLiveData((com.calveza.wearsense.app.ui.activity.StartActivityActivity.SportLiveUpdateListener) target, (com.obdevex.ringsdk.bean.SportLiveData) argument); break;
            case 7: com.calveza.wearsense.app.ui.activity.StartActivityActivity.SportLiveStatusListener.updateLiveStatus((com.calveza.wearsense.app.ui.activity.StartActivityActivity.SportLiveStatusListener) target, (com.obdevex.ringsdk.bean.SportLiveData) argument); break;
            case 8: com.calveza.wearsense.app.ui.activity.StartActivityActivity.SportRecordSaveListener.saveSportRecord((com.calveza.wearsense.app.ui.activity.StartActivityActivity.SportRecordSaveListener) target, (com.obdevex.ringsdk.bean.SportRecord) argument); break;
            case 9: com.calveza.wearsense.app.ui.activity.StartActivityActivity.SportLiveDisplayListener.showLiveData((com.calveza.wearsense.app.ui.activity.StartActivityActivity.SportLiveDisplayListener) target, (com.obdevex.ringsdk.bean.SportLiveData) argument); break;
            case 10: com.calveza.wearsense.app.ui.activity.StartActivityActivity.SportLiveTimeListener.showLiveTime((com.calveza.wearsense.app.ui.activity.StartActivityActivity.SportLiveTimeListener) target, (com.obdevex.ringsdk.bean.SportLiveData) argument); break;
            case 11: com.calveza.wearsense.app.ui.activity.StartActivityActivity.SportRecordFinishListener.finishSportRecord((com.calveza.wearsense.app.ui.activity.StartActivityActivity.SportRecordFinishListener) target, (com.obdevex.ringsdk.bean.SportRecord) argument); break;
            case 12: com.calveza.wearsense.app.ui.activity.ActivityAddClock.populateFromAlarm((com.calveza.wearsense.app.ui.activity.ActivityAddClock) target, (com.calveza.wearsense.app.dao.base.AlarmEntity) argument); break;
            case 13: com.calveza.wearsense.app.ui.activity.ActivityAddClock.showLabelKeyboard((com.calveza.wearsense.app.ui.activity.ActivityAddClock) target, (com.calveza.wearsense.app.ui.widget.CustomLabelEditText) argument); break;
            // The argument is cast to the raw java.util.List, so its element type is not checked
            // here.
            case 14: com.calveza.wearsense.app.ui.activity.ActivityClock.queryDeviceAlarms((com.calveza.wearsense.app.ui.activity.ActivityClock) target, (java.util.List) argument); break;
            case 15: com.calveza.wearsense.app.ui.activity.ActivityClock.insertAlarmAndSync((com.calveza.wearsense.app.ui.activity.ActivityClock) target, (com.calveza.wearsense.app.dao.base.AlarmEntity) argument); break;
            case 16: com.calveza.wearsense.app.ui.activity.AllExercisesActivity.showTotalLabel((com.calveza.wearsense.app.ui.activity.AllExercisesActivity) target, (String) argument); break;
            case 17: com.calveza.wearsense.app.ui.activity.FirmwareUpdateActivity.startOtaUpdateFromFile((com.calveza.wearsense.app.ui.activity.FirmwareUpdateActivity) target, (java.io.File) argument); break;
            case 18: com.calveza.wearsense.app.ui.activity.FirmwareUpdateActivity.runDownloadFile((com.calveza.wearsense.app.ui.activity.FirmwareUpdateActivity) target, (String) argument); break;
            case 19: com.calveza.wearsense.app.ui.activity.MenstrualMainActivity.resetCycleView((com.calveza.wearsense.app.ui.activity.MenstrualMainActivity) target, (com.calveza.wearsense.app.ui.view.MenstrualCycleView) argument); break;
            case 20: com.calveza.wearsense.app.ui.activity.MenstrualMainActivity.showTodayInCalendar((com.calveza.wearsense.app.ui.activity.MenstrualMainActivity) target, (com.calveza.wearsense.app.ui.view.HorizontalWeekCalendarView) argument); break;
            // Reached for every index not matched above. The target must then be a
            // StartActivityActivity and the argument a SportRecord, so an index outside 0 to 20
            // paired with another kind of target fails with ClassCastException rather than being
            // ignored.
            default: com.calveza.wearsense.app.ui.activity.StartActivityActivity.runSaveSportRecord((com.calveza.wearsense.app.ui.activity.StartActivityActivity) target, (com.obdevex.ringsdk.bean.SportRecord) argument); break;
        }
    }
}
