// Stand-in for the JieLi watch SDK (bmp_convert): result of an image conversion.
package com.jieli.bmp_convert;

public interface OnConvertListener {
    void onStart(String path);

    void onStop(boolean result, String output);
}
