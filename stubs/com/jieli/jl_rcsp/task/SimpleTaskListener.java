// Stand-in for the JieLi watch SDK (jl_rcsp): a TaskListener that does nothing.
package com.jieli.jl_rcsp.task;

public class SimpleTaskListener implements TaskListener {
    public void onBegin() {
    }

    public void onProgress(int progress) {
    }

    public void onFinish() {
    }

    public void onError(int code, String msg) {
    }

    public void onCancel(int code) {
    }
}
