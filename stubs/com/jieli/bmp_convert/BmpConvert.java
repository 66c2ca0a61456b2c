// Stand-in for the JieLi watch SDK (bmp_convert): converts an image to the watch's format; the native converter is absent, so it reports failure.
package com.jieli.bmp_convert;

public class BmpConvert {
    public void bitmapConvert(int type, String inPath, String outPath, OnConvertListener listener) {
        listener.onStart(inPath);
        listener.onStop(false, outPath);
    }

    public void release() {
    }
}
