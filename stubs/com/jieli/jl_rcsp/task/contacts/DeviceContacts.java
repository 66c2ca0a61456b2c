// Stand-in for the JieLi watch SDK (jl_rcsp): one contact as the watch stores it.
package com.jieli.jl_rcsp.task.contacts;

public class DeviceContacts {
    /** Nothing reads the fields back, so none is kept. */
    public DeviceContacts(short id, String name, String number) {
    }
}
