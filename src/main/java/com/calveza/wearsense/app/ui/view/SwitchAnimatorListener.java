/*
 * Routes each ValueAnimator frame to a CustomSwitch: mode 0 hands the animator to
 * updateThumbFromAnimator, any other mode to updateRippleFromAnimator, so one listener class can
 * drive either animation on the stored switch.
 */
package com.calveza.wearsense.app.ui.view;

import android.animation.ValueAnimator;

public final class SwitchAnimatorListener implements ValueAnimator.AnimatorUpdateListener {
    public final int mode;

    public final CustomSwitch customSwitch;

    public SwitchAnimatorListener(
            final CustomSwitch customSwitch,
            final int mode) {
        this.mode = mode;
        this.customSwitch = customSwitch;
    }

    @Override
    public final void onAnimationUpdate(final ValueAnimator valueAnimator) {
        switch (this.mode) {
            case 0:
                CustomSwitch.updateThumbFromAnimator(this.customSwitch, valueAnimator);
                return;
            default:
                CustomSwitch.updateRippleFromAnimator(this.customSwitch, valueAnimator);
                return;
        }
    }
}
