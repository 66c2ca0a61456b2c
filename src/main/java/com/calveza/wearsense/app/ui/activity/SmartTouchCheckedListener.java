/*
 * Routes checked-state changes from four switches on SmartTouchControlActivity to four static
 * handlers. Each switch gets its own listener instance, which carries that switch's index and the
 * owning activity, so one class covers all four.
 */
package com.calveza.wearsense.app.ui.activity;

import android.widget.CompoundButton;

public final class SmartTouchCheckedListener implements CompoundButton.OnCheckedChangeListener {
    public final int index;
    public final SmartTouchControlActivity activity;

    public SmartTouchCheckedListener(SmartTouchControlActivity smartTouchControlActivity, int index) {
        this.index = index;
        this.activity = smartTouchControlActivity;
    }

    @Override // android.widget.CompoundButton.OnCheckedChangeListener
    public final void onCheckedChanged(CompoundButton compoundButton, boolean isChecked) {
        // 根据索引分发到对应开关的处理方法
        switch (index) {
            case 0:
                SmartTouchControlActivity.onFirstSwitchChanged(this.activity, compoundButton, isChecked);
                return;
            case 1:
                SmartTouchControlActivity.onSecondSwitchChanged(this.activity, compoundButton, isChecked);
                return;
            case 2:
                SmartTouchControlActivity.onThirdSwitchChanged(this.activity, compoundButton, isChecked);
                return;
            // Any index outside 0 to 2, negative values included, falls through to the fourth
            // switch handler. A wrong index therefore changes the fourth setting instead of
            // failing.
            default:
                SmartTouchControlActivity.onFourthSwitchChanged(this.activity, compoundButton, isChecked);
                return;
        }
    }
}
