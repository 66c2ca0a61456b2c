/*
 * Mirror of the enable callback, for the request that turns the device's vibrate toggle off.
 * result passes the outcome, with code 2, to a BooleanActionRunnable on the UI thread.
 * invokeResultFailure dismisses the loading dialog and, when the device reports failure, puts the
 * switch, the saved flag and the call listener back to on.
 */
package com.calveza.wearsense.app.ui.activity;

import android.util.Log;

import com.obdevex.ringsdk.callback.BCallback;
import com.calveza.wearsense.app.AppResources;
import com.calveza.wearsense.app.utils.CallManager;
import com.calveza.wearsense.app.utils.CustomToast;
import com.calveza.wearsense.app.utils.SharedPreferencesUtil;

class PhoneRemindActivity$5 implements BCallback {
    final PhoneRemindActivity activity;

    public PhoneRemindActivity$5(PhoneRemindActivity activity) {
        this.activity = activity;
    }

    @Override // com.obdevex.ringsdk.callback.BCallback
    public void result(final boolean success) {
        // Moves to the UI thread because the handler dismisses a dialog and changes the switch.
        this.activity.runOnUiThread(new BooleanActionRunnable(success, 2, this));
    }

    static void invokeResultFailure(PhoneRemindActivity$5 callback, boolean success) {
        PhoneRemindActivity.getLoadingDialog(callback.activity).dismiss();
        Log.d("Vibrate", "Set vibrate toggle false: " + success);
        if (success) {
            CustomToast.show(callback.activity, callback.activity.getString(AppResources.string.Modification_successful));
            return;
        }
        // The guard flag keeps setChecked(true) from re-entering onCallReminderChanged, which
        // would otherwise run enableCallReminder and send a new request.
        PhoneRemindActivity.setRestoringState(callback.activity, true);
        PhoneRemindActivity.getBinding(callback.activity).switchCallReminder.setChecked(true);
        PhoneRemindActivity.setRestoringState(callback.activity, false);
        // Re-saves the enabled flag and registers the call listener again, undoing
        // disableCallReminder because the device kept its previous state.
        SharedPreferencesUtil.putBoolean(callback.activity, "call_reminder_enabled", true);

        CallManager callManager = CallManager.INSTANCE;
        callManager.checkAndRegisterCallListener(callback.activity);
        CustomToast.show(callback.activity, callback.activity.getString(AppResources.string.setting_failed));
    }
}
