// Stand-in for gzuliyujiang AndroidPicker (com.github.gzuliyujiang.wheelview, not served here): WheelFormatter.
package com.github.gzuliyujiang.wheelview.contract;

/** Turns an item of a wheel into the text it shows. */
public interface WheelFormatter {
    String formatItem(Object item);
}
