// Stand-in for the JieLi watch SDK (jl_rcsp): writes contacts to the watch; there is no watch here, so start() reports an error.
package com.jieli.jl_rcsp.task.contacts;

import android.content.Context;

import com.jieli.jl_rcsp.impl.WatchOpImpl;
import com.jieli.jl_rcsp.task.TaskListener;

import java.util.List;

public class UpdateContactsTask {
    private TaskListener listener;

    public UpdateContactsTask(WatchOpImpl watchOp, Context context, List<DeviceContacts> contacts) {
    }

    public void setListener(TaskListener listener) {
        this.listener = listener;
    }

    public void start() {
        if (listener != null) listener.onError(WatchOpImpl.ERR_UNSUPPORTED, "no JieLi watch");
    }
}
