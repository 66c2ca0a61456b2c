/*
 * Routes a click on a view of the about screen to one of four static handlers on
 * AboutCalvezaWearSenseActivity. The branch number fixed at construction chooses the handler, and
 * the clicked view is passed through unchanged.
 */
package com.calveza.wearsense.app.ui.activity;

import android.view.View;

public final class AboutClickListener implements View.OnClickListener {
    public final int branch;
    public final AboutCalvezaWearSenseActivity activity;

    @Override
    public final void onClick(View view) {
        switch (this.branch) {
            case 0:
                AboutCalvezaWearSenseActivity.onBackClicked(this.activity, view);
                return;
            case 1:
                AboutCalvezaWearSenseActivity.openPrivacyPolicy(this.activity, view);
                return;
            case 2:
                AboutCalvezaWearSenseActivity.openUserAgreement(this.activity, view);
                return;
            // Any branch other than 0, 1 or 2, negative values included, opens the version
            // information.
            default:
                AboutCalvezaWearSenseActivity.openVersionInformation(this.activity, view);
                return;
        }
    }

    public AboutClickListener(AboutCalvezaWearSenseActivity aboutCalvezaWearSenseActivity, int branch) {
        this.branch = branch;
        this.activity = aboutCalvezaWearSenseActivity;
    }
}
