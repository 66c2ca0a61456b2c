/*
 * A click finishes the host only when the view's context is itself an Activity; any other context
 * does nothing.
 */
package com.brinobex.product.view;

import android.app.Activity;
import android.content.Context;
import android.view.View;

/**
 * The click of AppTitleView's left arrow: it closes the screen the title bar sits in.
 */
public final class AppTitleView$onLeftViewClickBackListener$2 {
    public static void onBackClick(Context context, View view) {
        if (context instanceof Activity) {
            ((Activity) context).finish();
        }
    }
}
