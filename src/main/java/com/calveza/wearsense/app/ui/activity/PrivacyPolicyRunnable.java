/*
 * Runs one of two static PrivacyPolicyActivity actions when executed, chosen by the actionId given
 * at construction: 0 calls runFirstAction, and every other value calls runSecondAction.
 */
package com.calveza.wearsense.app.ui.activity;

/**
 * 按编号分派 PrivacyPolicyActivity 的 Runnable 动作。
 */
public final class PrivacyPolicyRunnable implements Runnable {
    public final int actionId;
    public final PrivacyPolicyActivity activity;
    public PrivacyPolicyRunnable(PrivacyPolicyActivity activity, int actionId) {
        this.actionId = actionId;
        this.activity = activity;
    }

    @Override
    public final void run() {
        switch (actionId) {
            case 0:
                PrivacyPolicyActivity.runFirstAction(activity);
                break;
            default:
                PrivacyPolicyActivity.runSecondAction(activity);
                break;
        }
    }
}
