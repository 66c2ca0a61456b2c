// Stand-in for the JieLi watch SDK (jl_rcsp): progress of a watch task.
package com.jieli.jl_rcsp.task;

public interface TaskListener {
    void onBegin();

    void onProgress(int progress);

    void onFinish();

    void onError(int code, String msg);

    void onCancel(int code);
}
