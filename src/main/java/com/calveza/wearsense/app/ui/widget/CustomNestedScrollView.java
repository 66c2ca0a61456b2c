/*
 * Vertical nested scroll container that never intercepts touches, so its children get every
 * gesture. It also runs its own touch handling but reports each event as unconsumed.
 */
package com.calveza.wearsense.app.ui.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;

public class CustomNestedScrollView extends NestedScrollView {

    public CustomNestedScrollView(@NonNull Context context) {
        super(context);
    }

    public CustomNestedScrollView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public CustomNestedScrollView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent event) {
        // Returning false keeps events flowing to child views instead of being taken by this
        // container.
        return false;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // The base class still processes the event, but returning false tells the parent that it
        // was not consumed.
        super.onTouchEvent(event);
        return false;
    }
}
