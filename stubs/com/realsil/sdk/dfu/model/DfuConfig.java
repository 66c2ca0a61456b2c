/* Stand-in for the Realtek (com.realsil) Bluetooth DFU SDK, a vendor library that no registry serves: the members the ring SDK calls. */
package com.realsil.sdk.dfu.model;

public class DfuConfig {
    private BinParameters binParameters = new BinParameters();
    private ConnectionParameters connectionParameters;
    private int channelType;
    private String address;
    private int otaWorkMode;
    private boolean conParamUpdateLatencyEnabled;
    private boolean versionCheckEnabled;
    private boolean batteryCheckEnabled;
    private boolean automaticActiveEnabled;
    private int latencyTimeout;

    public BinParameters getBinParameters() { return binParameters; }
    public void setBinParameters(BinParameters value) { binParameters = value; }
    public ConnectionParameters getConnectionParameters() { return connectionParameters; }
    public void setConnectionParameters(ConnectionParameters value) { connectionParameters = value; }
    public int getChannelType() { return channelType; }
    public void setChannelType(int value) { channelType = value; }
    public String getAddress() { return address; }
    public void setAddress(String value) { address = value; }
    public int getOtaWorkMode() { return otaWorkMode; }
    public void setOtaWorkMode(int value) { otaWorkMode = value; }
    public boolean getConParamUpdateLatencyEnabled() { return conParamUpdateLatencyEnabled; }
    public void setConParamUpdateLatencyEnabled(boolean value) { conParamUpdateLatencyEnabled = value; }
    public boolean getVersionCheckEnabled() { return versionCheckEnabled; }
    public void setVersionCheckEnabled(boolean value) { versionCheckEnabled = value; }
    public boolean getBatteryCheckEnabled() { return batteryCheckEnabled; }
    public void setBatteryCheckEnabled(boolean value) { batteryCheckEnabled = value; }
    public boolean getAutomaticActiveEnabled() { return automaticActiveEnabled; }
    public void setAutomaticActiveEnabled(boolean value) { automaticActiveEnabled = value; }
    public int getLatencyTimeout() { return latencyTimeout; }
    public void setLatencyTimeout(int value) { latencyTimeout = value; }
}
