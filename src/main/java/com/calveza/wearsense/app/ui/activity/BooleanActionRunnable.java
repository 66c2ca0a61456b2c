/*
 * Defers a boolean to one of five static methods on DeviceSearchActivity, its
 * PermissionDenialListener, PhoneRemindActivity$4, PhoneRemindActivity$5 or
 * MenstrualSettingActivity, picking the method by index and casting the target only in run.
 */
package com.calveza.wearsense.app.ui.activity;

/** Runs one of several callbacks taking a flag, chosen by {@code caseIndex}. */
public final class BooleanActionRunnable implements Runnable {
    public final int caseIndex;
    public final Object target;
    public final boolean flag;

    /**
     * Takes the flag first and the target last, unlike the field order. The target's class must
     * match the index, since only run casts it.
     */
    public BooleanActionRunnable(boolean flag, int caseIndex, Object target) {
        this.caseIndex = caseIndex;
        this.target = target;
        this.flag = flag;
    }

    @Override public final void run() {
        switch (caseIndex) {
            case 0: com.calveza.wearsense.app.ui.activity.DeviceSearchActivity.PermissionDenialListener.runPermanentDenialResult((com.calveza.wearsense.app.ui.activity.DeviceSearchActivity.PermissionDenialListener) target, flag); break;
            case 1: PhoneRemindActivity$4.invokeResultSuccess((PhoneRemindActivity$4) target, flag); break;
            case 2: PhoneRemindActivity$5.invokeResultFailure((PhoneRemindActivity$5) target, flag); break;
            case 3: com.calveza.wearsense.app.ui.activity.DeviceSearchActivity.runPermanentDenialUpdate((com.calveza.wearsense.app.ui.activity.DeviceSearchActivity) target, flag); break;
            // Any index other than 0 to 3 lands here and needs a MenstrualSettingActivity target.
            default: com.calveza.wearsense.app.ui.activity.MenstrualSettingActivity.applyDataChanged((com.calveza.wearsense.app.ui.activity.MenstrualSettingActivity) target, flag); break;
        }
    }
}
