// Stand-in for gzuliyujiang AndroidPicker (com.github.gzuliyujiang.wheelview, not served here): OnWheelChangedListener.
package com.github.gzuliyujiang.wheelview.contract;

import com.github.gzuliyujiang.wheelview.widget.WheelView;

/** Told as a wheel scrolls and when it settles on an item. */
public interface OnWheelChangedListener {
    void onWheelScrolled(WheelView view, int offset);

    void onWheelSelected(WheelView view, int position);

    /** State 0 is idle, 1 dragging. */
    void onWheelScrollStateChanged(WheelView view, int state);

    /** For looping wheels; the wheels here do not loop, so it is not called. */
    void onWheelLoopFinished(WheelView view);
}
