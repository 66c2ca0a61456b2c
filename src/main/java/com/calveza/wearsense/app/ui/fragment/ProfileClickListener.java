/*
 * Gives every entry on the profile screen a listener from a single class. The kind picks the
 * ProfileFragment static handler, and the clicked view is forwarded unchanged.
 */
package com.calveza.wearsense.app.ui.fragment;

import android.view.View;

public final class ProfileClickListener implements View.OnClickListener {
    public final int kind;
    public final ProfileFragment fragment;

    public ProfileClickListener(ProfileFragment fragment, int kind) {
        this.kind = kind;
        this.fragment = fragment;
    }

    @Override
    public void onClick(View view) {
        // Kinds 0 to 7 are message, menu button, personal info, unit, goal settings, health data,
        // appearance and feedback. Kind 8 and any other value go to about, so a new entry needs
        // its own case before the default or it will open about.
        switch (kind) {
            case 0:
                ProfileFragment.handleMessageClick(fragment, view);
                return;
            case 1:
                ProfileFragment.handleMenuButtonClick(fragment, view);
                return;
            case 2:
                ProfileFragment.handlePersonalInfoClick(fragment, view);
                return;
            case 3:
                ProfileFragment.handleUnitClick(fragment, view);
                return;
            case 4:
                ProfileFragment.handleGoalSettingsClick(fragment, view);
                return;
            case 5:
                ProfileFragment.handleHealthDataClick(fragment, view);
                return;
            case 6:
                ProfileFragment.handleAppearanceClick(fragment, view);
                return;
            case 7:
                ProfileFragment.handleFeedbackClick(fragment, view);
                return;
            default:
                ProfileFragment.handleAboutClick(fragment, view);
                return;
        }
    }
}
