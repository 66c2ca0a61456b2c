/*
 * Lets a custom temperature refresh on ComprehensiveSelectorAlertFragment be posted as a Runnable,
 * with the kind code picking between two static entry points.
 */
package com.calveza.wearsense.app.ui.fragment;

public final class ComprehensiveAlertRunnable implements Runnable {
    public final int kind;
    public final ComprehensiveSelectorAlertFragment fragment;

    public ComprehensiveAlertRunnable(ComprehensiveSelectorAlertFragment fragment, int kind) {
        this.kind = kind;
        this.fragment = fragment;
    }

    @Override
    public void run() {
        // Kind 0 calls refreshCustomTempDisplay and every other value calls runCustomTempRefresh.
        switch (kind) {
            case 0:
                ComprehensiveSelectorAlertFragment.refreshCustomTempDisplay(fragment);
                return;
            default:
                ComprehensiveSelectorAlertFragment.runCustomTempRefresh(fragment);
                return;
        }
    }
}
