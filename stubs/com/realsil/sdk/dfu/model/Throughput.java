/* Stand-in for the Realtek (com.realsil) Bluetooth DFU SDK, a vendor library that no registry serves: the members the ring SDK calls. */
package com.realsil.sdk.dfu.model;

/** Handed to onProcessStateChanged with the end of a transfer; the ring SDK reads nothing from it. */
public class Throughput {
}
