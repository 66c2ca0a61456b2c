/*
 * Defers one of four static EmotionActivity calls that take the stored activity and a chart Entry.
 * Index 0 calls refreshMarkerPosition, 1 calls refreshMarkerPositionSecondary, 2 calls
 * invokeStressMarkerUpdate, and any other value calls onStressMarkerUpdate. The entry is held by
 * reference, so changes made to it before run executes are what the handler sees.
 */
package com.calveza.wearsense.app.ui.activity;

import com.github.mikephil.charting.data.Entry;

public final class EmotionEventRunnable implements Runnable {
    public final int caseIndex;
    public final EmotionActivity activity;
    public final Entry event;

    public EmotionEventRunnable(EmotionActivity activity, Entry event, int caseIndex) {
        this.caseIndex = caseIndex;
        this.activity = activity;
        this.event = event;
    }

    @Override public final void run() {
        switch (caseIndex) {
            case 0: EmotionActivity.refreshMarkerPosition(activity, event); break;
            case 1: EmotionActivity.refreshMarkerPositionSecondary(activity, event); break;
            case 2: EmotionActivity.invokeStressMarkerUpdate(activity, event); break;
            default: EmotionActivity.onStressMarkerUpdate(activity, event); break;
        }
    }
}
