package com.calveza.wearsense.app.ui.activity;

import j$.util.function.Consumer$_CC;

import java.util.function.Consumer;

/**
 * Forwards each result to WeightActivity$9.onSwitchResult. value must be a Boolean, or the cast
 * throws.
 */
public final class WeightSwitchConsumer
        implements Consumer {
    public final WeightActivity$9 activity;

    public WeightSwitchConsumer(WeightActivity$9 activity) {
        this.activity = activity;
    }

    @Override
    public final void accept(Object value) {
        WeightActivity$9.onSwitchResult(activity, (Boolean) value);
    }

    /**
     * Uses the default andThen from Consumer$_CC.
     */
    public final Consumer andThen(Consumer consumer) {
        return Consumer$_CC.$default$andThen(this, consumer);
    }
}
