/*
 * Binds a check box to one of two static click handlers on ComprehensiveSelectorAlertFragment,
 * selected by kind. The handler receives both the stored box and the view that was clicked, and
 * these need not be the same view.
 */
package com.calveza.wearsense.app.ui.fragment;

import android.view.View;
import android.widget.CheckBox;

public final class ComprehensiveCheckBoxListener implements View.OnClickListener {
    public final int kind;
    public final ComprehensiveSelectorAlertFragment fragment;
    public final CheckBox box;

    public ComprehensiveCheckBoxListener(int kind, CheckBox box, ComprehensiveSelectorAlertFragment fragment) {
        this.kind = kind;
        this.fragment = fragment;
        this.box = box;
    }

    @Override
    public void onClick(View view) {
        // Kind 0 goes to onCheckBoxClick and any other value goes to toggleCheckBox.
        switch (kind) {
            case 0:
                ComprehensiveSelectorAlertFragment.onCheckBoxClick(fragment, box, view);
                return;
            default:
                ComprehensiveSelectorAlertFragment.toggleCheckBox(fragment, box, view);
                return;
        }
    }
}
