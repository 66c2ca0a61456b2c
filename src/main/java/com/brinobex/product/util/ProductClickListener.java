/*
 * Holds an anchor view, an int type and a handler, and on each click forwards all three, together
 * with the clicked view, to ProductViewUtil.handleClick.
 */
package com.brinobex.product.util;

import android.view.View;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class ProductClickListener implements View.OnClickListener {

    @Override
    public final void onClick(View v) {
        ProductViewUtil.handleClick(type, handler, anchor, v);
    }

    public final int type;
    public final Function0<Unit> handler;
    public final View anchor;

    public ProductClickListener(View anchor, int type, Function0<Unit> handler) {
        this.type = type;
        this.handler = handler;
        this.anchor = anchor;
    }
}
