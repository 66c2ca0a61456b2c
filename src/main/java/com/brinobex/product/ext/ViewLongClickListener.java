package com.brinobex.product.ext;

import android.view.View;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import com.brinobex.product.view.cycleScroll.CycleViewPagerViewAdapter;

/**
 * One long-click listener for two handlers, chosen by kind.
 */
public final class ViewLongClickListener implements View.OnLongClickListener {

    @Override
    public final boolean onLongClick(View v) {
        // Kind 0 needs a () -> Unit target. Any other kind needs a
        // CycleViewPagerViewAdapter.ViewHolder, and a mismatch throws ClassCastException only on a
        // long click.
        return (kind == 0)
                ? ViewExtKt.handleLongClick((Function0<Unit>) target, v)
                : CycleViewPagerViewAdapter.ViewHolder.handleLongClick((CycleViewPagerViewAdapter.ViewHolder) target, v);
    }

    public final int kind;

    public final Object target;
    public ViewLongClickListener(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }
}
