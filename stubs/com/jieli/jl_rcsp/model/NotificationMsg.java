// Stand-in for the JieLi watch SDK (jl_rcsp): a message pushed to the watch.
package com.jieli.jl_rcsp.model;

/** Nothing reads a message's fields back, so the setters keep none. */
public class NotificationMsg {
    public NotificationMsg setAppName(String appName) { return this; }

    public NotificationMsg setFlag(int flag) { return this; }

    public NotificationMsg setContent(String content) { return this; }

    public NotificationMsg setTitle(String title) { return this; }

    public NotificationMsg setTime(long time) { return this; }

    public NotificationMsg setOp(int op) { return this; }
}
