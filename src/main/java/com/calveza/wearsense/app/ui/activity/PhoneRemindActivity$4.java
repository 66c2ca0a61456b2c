/*
 * Callback for the request that turns the device's vibrate toggle on. result passes the outcome,
 * with code 1, to a BooleanActionRunnable on the UI thread. invokeResultSuccess handles that
 * outcome: it dismisses the loading dialog and, on failure, rolls the switch, the saved flag and
 * the call listener back to off.
 */
package com.calveza.wearsense.app.ui.activity;

import android.util.Log;

import com.obdevex.ringsdk.callback.BCallback;
import com.calveza.wearsense.app.AppResources;
import com.calveza.wearsense.app.utils.CallManager;
import com.calveza.wearsense.app.utils.CustomToast;
import com.calveza.wearsense.app.utils.SharedPreferencesUtil;

class PhoneRemindActivity$4 implements BCallback {
    final PhoneRemindActivity activity;

    public PhoneRemindActivity$4(PhoneRemindActivity activity) {
        this.activity = activity;
    }

    @Override // com.obdevex.ringsdk.callback.BCallback
    public void result(final boolean success) {
        // runOnUiThread is used so that the dialog and the switch are only touched on the main
        // thread, whatever thread the SDK reports on.
        this.activity.runOnUiThread(new BooleanActionRunnable(success, 1, this));
    }

    static void invokeResultSuccess(PhoneRemindActivity$4 callback, boolean success) {
        PhoneRemindActivity.getLoadingDialog(callback.activity).dismiss();
        Log.d("Vibrate", "Set vibrate toggle true: " + success);
        if (success) {
            CustomToast.show(callback.activity, callback.activity.getString(AppResources.string.Modification_successful));
            return;
        }
        // isRestoringState is raised around setChecked so that onCallReminderChanged returns
        // early. Without it, the rollback would be handled as a user toggle and would call
        // disableCallReminder, which sends another device request.
        PhoneRemindActivity.setRestoringState(callback.activity, true);
        PhoneRemindActivity.getBinding(callback.activity).switchCallReminder.setChecked(false);
        PhoneRemindActivity.setRestoringState(callback.activity, false);
        // The saved flag and the call listener are reverted to match the unchecked switch, undoing
        // what enableCallReminder set up before it sent the request.
        SharedPreferencesUtil.putBoolean(callback.activity, "call_reminder_enabled", false);
        CallManager callManager = CallManager.INSTANCE;
        callManager.unregisterCallListener(callback.activity);
        CustomToast.show(callback.activity, callback.activity.getString(AppResources.string.setting_failed));
    }
}
