/*
 * Single click listener whose kind picks the handler that gets the clicked view: kind 0 goes to
 * onBackClick and every other kind to onSwitchClick.
 */
package com.brinobex.product.view;

import android.content.Context;
import android.view.View;

public final class ViewClickDispatcher implements View.OnClickListener {
    public final int kind;
    public final Object owner;

    public ViewClickDispatcher(int kind, Object owner) {
        this.kind = kind;
        this.owner = owner;
    }

    @Override
    public final void onClick(View view) {
        switch (kind) {
            case 0:
                // owner must be a Context for kind 0 and a SwitchButtonView for any other kind, or
                // the cast throws ClassCastException on click.
                AppTitleView$onLeftViewClickBackListener$2.onBackClick((Context) owner, view);
                return;
            default:
                SwitchButtonView$viewClickLis$2.onSwitchClick((SwitchButtonView) owner, view);
                return;
        }
    }
}
