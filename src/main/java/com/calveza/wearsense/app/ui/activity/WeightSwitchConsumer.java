/*
 * Consumer that passes a Boolean result to the static onSwitchResult, together with the
 * WeightActivity$9 instance it holds.
 */
package com.calveza.wearsense.app.ui.activity;

import java.util.function.Consumer;

public final class WeightSwitchConsumer
        implements Consumer {
    public final WeightActivity$9 activity;

    public WeightSwitchConsumer(WeightActivity$9 activity) {
        this.activity = activity;
    }

    @Override
    public final void accept(Object value) {
        // A value that is not a Boolean throws ClassCastException. Null passes the cast and
        // reaches the handler as null.
        WeightActivity$9.onSwitchResult(activity, (Boolean) value);
    }

    /**
     * Uses the default andThen of Consumer.
     */
    public final Consumer andThen(Consumer consumer) {
        return Consumer.super.andThen(consumer);
    }
}
