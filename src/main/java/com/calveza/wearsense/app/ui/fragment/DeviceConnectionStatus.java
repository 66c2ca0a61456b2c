/*
 * Has four states only. DevicesFragment$1 maps its broadcast strings onto them, and sends unknown
 * strings and disconnected to CONNECTING.
 */
package com.calveza.wearsense.app.ui.fragment;

/**
 * The ring's connection state as the Devices tab and the device screens show it. It stands on its own (it
 * stood nested in DevicesFragment) so that DeviceConnectHelper and ConnectCallback, which report it, build
 * without the Devices screens.
 */
public enum DeviceConnectionStatus {
    CONNECTED, CONNECTING, BLUETOOTH_OFF,CHARGING
}
