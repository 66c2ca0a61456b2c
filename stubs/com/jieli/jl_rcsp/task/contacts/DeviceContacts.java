// Stand-in for the JieLi watch SDK (jl_rcsp): one contact as the watch stores it.
package com.jieli.jl_rcsp.task.contacts;

public class DeviceContacts {
    private final short id;
    private final String name, number;

    public DeviceContacts(short id, String name, String number) {
        this.id = id;
        this.name = name;
        this.number = number;
    }
}
