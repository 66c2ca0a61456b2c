// Stand-in for the JieLi watch SDK (jl_fatfs): progress of a file written to or deleted from the watch; onStop(0) is success.
package com.jieli.jl_fatfs.interfaces;

public interface OnFatFileProgressListener {
    void onStart(String filePath);

    void onProgress(float progress);

    void onStop(int result);
}
