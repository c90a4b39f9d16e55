package com.dallenia.safepath.family.core.data.model;

/** The data of a profile device (a device known only through its profile): its internet mode. */
public class ProfileDeviceData extends DeviceData {
    private InternetMode mode;
    private boolean internetEnabled;

    public InternetMode getMode() { return mode; }
    public void setMode(InternetMode mode) { this.mode = mode; }
    public boolean isInternetEnabled() { return internetEnabled; }
    public void setInternetEnabled(boolean internetEnabled) { this.internetEnabled = internetEnabled; }
}
