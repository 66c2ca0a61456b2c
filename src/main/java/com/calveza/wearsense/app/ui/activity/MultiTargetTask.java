/*
 * Bundles twenty unrelated deferred actions behind one Runnable type, with the selector deciding
 * both the runtime type expected of target and the method to call. Selectors 0 to 16 and the
 * default call static methods that take target as their only argument. Selectors 17 and 18 dismiss
 * a dialog directly. Unlike the other tasks here, the constructor takes the selector first.
 */
package com.calveza.wearsense.app.ui.activity;

import android.app.Dialog;

import com.calveza.wearsense.app.ui.dialog.LoadingDialog;
import com.calveza.wearsense.app.ui.viewmodel.MenstrualInputViewModel;

/**
 * {@link Runnable} whose {@link #selector} decides what kind of object {@link #target}
 * is and which of its methods runs.
 */
public final class MultiTargetTask implements Runnable {
    public final int selector;
    /**
     * Untyped because its class depends on the selector; it is cast only when run() is called.
     */
    public final Object target;

    public MultiTargetTask(int selector, Object target) {
        this.selector = selector;
        this.target = target;
    }

    @Override
    public final void run() {
        switch (selector) {
            case 0:
                // Selector 0 expects an ActivityClock.ClockIdCallback, not the activity itself.
                ActivityClock.notifyNoClockIdAvailable((ActivityClock.ClockIdCallback) target);
                break;
            case 1:
                // Selectors 1 to 16 each expect their own listed class, and each cast must match
                // exactly.
                ConnectingActivity$2.invokeConnectFailed((ConnectingActivity$2) target);
                break;
            case 2:
                CountdownActivity.runPlayStep((CountdownActivity) target);
                break;
            case 3:
                DebuggingUnbindListener.invokeDelayedUnbind((DebuggingUnbindListener) target);
                break;
            // Selectors 3 and 4 expect the two different unbind listener classes named in their
            // casts.
            case 4:
                UnbindDeviceListener.runUnbind((UnbindDeviceListener) target);
                break;
            case 5:
                FirmwareUpdateActivity$2.runOnSuccessUi((FirmwareUpdateActivity$2) target);
                break;
            case 6:
                SmartTouchControlActivity$6.finishVideoModeSync((SmartTouchControlActivity$6) target);
                break;
            // Selectors 7 to 16 all call runPostedAction, each on a separately numbered
            // StartActivityActivity class.
            case 7:
                StartActivityActivity$10.runPostedAction((StartActivityActivity$10) target);
                break;
            case 8:
                StartActivityActivity$13.runPostedAction((StartActivityActivity$13) target);
                break;
            case 9:
                StartActivityActivity$15.runPostedAction((StartActivityActivity$15) target);
                break;
            case 10:
                StartActivityActivity$18.runPostedAction((StartActivityActivity$18) target);
                break;
            case 11:
                StartActivityActivity$2.runPostedAction((StartActivityActivity$2) target);
                break;
            case 12:
                StartActivityActivity$3.runPostedAction((StartActivityActivity$3) target);
                break;
            case 13:
                StartActivityActivity$4.runPostedAction((StartActivityActivity$4) target);
                break;
            case 14:
                StartActivityActivity$5.runPostedAction((StartActivityActivity$5) target);
                break;
            case 15:
                StartActivityActivity$7.runPostedAction((StartActivityActivity$7) target);
                break;
            case 16:
                StartActivityActivity$8.runPostedAction((StartActivityActivity$8) target);
                break;
            // Selector 17 accepts any Dialog and calls dismiss on it.
            case 17:
                ((Dialog) target).dismiss();
                break;
            // Selector 18 casts to LoadingDialog instead, so a plain Dialog passed with 18 fails
            // the cast.
            case 18:
                ((LoadingDialog) target).dismiss();
                break;
            // Selector 19 and any unlisted value expect a MenstrualInputViewModel, which is handed
            // to a static method on MenstrualCycleSelectActivity.
            default:
                MenstrualCycleSelectActivity.saveDefaultRule((MenstrualInputViewModel) target);
                break;
        }
    }
}
