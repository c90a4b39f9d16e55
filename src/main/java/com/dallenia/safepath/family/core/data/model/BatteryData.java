package com.dallenia.safepath.family.core.data.model;

/** Device data that reports a battery level in percent. */
public interface BatteryData {
    int getBatteryLevel();
}
