package com.calveza.wearsense.app.ui.activity;

import android.view.View;

/**
 * Modes 1–3 handle the light, dark and follow-system rows, and 4 onward handle their checkboxes,
 * so a row and its checkbox can be wired separately. Mode 0 is back, and any value of 6 or more
 * reaches the follow-system checkbox handler.
 */
public final class AppearanceClickListener implements View.OnClickListener {
    public final int mode;
    public final AppearanceActivity activity;

    public AppearanceClickListener(AppearanceActivity activity, int mode) {
        this.mode = mode;
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        switch (this.mode) {
            case 0:
                AppearanceActivity.onBackClick(this.activity, view);
                return;
            case 1:
                AppearanceActivity.onLightModeRowClick(this.activity, view);
                return;
            case 2:
                AppearanceActivity.onDarkModeRowClick(this.activity, view);
                return;
            case 3:
                AppearanceActivity.onFollowSystemRowClick(this.activity, view);
                return;
            case 4:
                AppearanceActivity.onLightCheckboxClick(this.activity, view);
                return;
            case 5:
                AppearanceActivity.onDarkModeCheckboxClick(this.activity, view);
                return;
            default:
                AppearanceActivity.onFollowCheckboxClick(this.activity, view);
                return;
        }
    }
}
