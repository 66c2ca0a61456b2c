/*
 * Click listener that passes every click and its view to HomeFragment's static default click
 * handler.
 */
package com.calveza.wearsense.app.ui.fragment;

import android.view.View;

public final class HomeClickListener2 implements View.OnClickListener {
    public HomeClickListener2() {
    }

    @Override
    public final void onClick(View view) {
        HomeFragment.invokeDefaultClick(view);
    }
}
