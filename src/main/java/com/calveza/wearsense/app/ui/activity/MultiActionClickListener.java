/*
 * Click listener that carries a target and one extra argument, letting a view click call a static
 * method with target, argument and the clicked view. The constructor only stores the values.
 * onClick picks one of nine methods by index and casts target and argument to that method's types,
 * so a wrong pairing shows up as ClassCastException at click time rather than when the listener is
 * built.
 */
package com.calveza.wearsense.app.ui.activity;

import android.view.View;

/** Handles clicks for several screens; {@code caseIndex} picks the handler. */
public final class MultiActionClickListener implements View.OnClickListener {
    /**
     * Each of 0 to 7 selects one method; any other value calls
     * PhoneRemindActivity.invokeVibrationClick.
     */
    public final int caseIndex;
    /**
     * Activity or adapter receiving the call: ActivityClock for 0 and 4,
     * DeviceSearchActivity.DeviceAdapter for 1, and the two ExerciseOrderEditActivity adapters for
     * 2 and 3.
     */
    public final Object target;
    /**
     * An AlarmItem, ExBluetoothDevice or view holder for cases 0 to 3, and a String for 4 onward,
     * the default included.
     */
    public final Object argument;

    public MultiActionClickListener(int caseIndex, Object target, Object argument) {
        this.caseIndex = caseIndex;
        this.target = target;
        this.argument = argument;
    }

    @Override public final void onClick(View view) {
        switch (caseIndex) {
            case 0: com.calveza.wearsense.app.ui.activity.ActivityClock.openEditAlarm((com.calveza.wearsense.app.ui.activity.ActivityClock) target, (com.calveza.wearsense.app.ui.activity.ActivityClock.AlarmItem) argument, view); break;
            case 1: com.calveza.wearsense.app.ui.activity.DeviceSearchActivity.DeviceAdapter.runItemClick((com.calveza.wearsense.app.ui.activity.DeviceSearchActivity.DeviceAdapter) target, (com.obdevex.ringsdk.bean.ExBluetoothDevice) argument, view); break;
            case 2: com.calveza.wearsense.app.ui.activity.ExerciseOrderEditActivity.ActiveAdapter.removeClicked((com.calveza.wearsense.app.ui.activity.ExerciseOrderEditActivity.ActiveAdapter) target, (com.calveza.wearsense.app.ui.activity.ExerciseOrderEditActivity.ActiveAdapter.VH) argument, view); break;
            case 3: com.calveza.wearsense.app.ui.activity.ExerciseOrderEditActivity.RemovedAdapter.addClicked((com.calveza.wearsense.app.ui.activity.ExerciseOrderEditActivity.RemovedAdapter) target, (com.calveza.wearsense.app.ui.activity.ExerciseOrderEditActivity.RemovedAdapter.VH) argument, view); break;
            // Cases 4 to 8 share the shape (activity, String, view) and differ only in which
            // activity class handles the click.
            case 4: com.calveza.wearsense.app.ui.activity.ActivityClock.showVibrationExperienceDialog((com.calveza.wearsense.app.ui.activity.ActivityClock) target, (String) argument, view); break;
            case 5: com.calveza.wearsense.app.ui.activity.ActivityHealthWarning.onVibrationExperienceClicked((com.calveza.wearsense.app.ui.activity.ActivityHealthWarning) target, (String) argument, view); break;
            case 6: com.calveza.wearsense.app.ui.activity.ApplicationTipsActivity.onVibrationClick((com.calveza.wearsense.app.ui.activity.ApplicationTipsActivity) target, (String) argument, view); break;
            case 7: com.calveza.wearsense.app.ui.activity.DeviceInFormationActivity.onRestoreFactoryClick((com.calveza.wearsense.app.ui.activity.DeviceInFormationActivity) target, (String) argument, view); break;
            default: com.calveza.wearsense.app.ui.activity.PhoneRemindActivity.invokeVibrationClick((com.calveza.wearsense.app.ui.activity.PhoneRemindActivity) target, (String) argument, view); break;
        }
    }
}
