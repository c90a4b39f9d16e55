/*
 * Seven named battery states, from Normal and Charging through NotInstalled and Unknown.
 */
package com.dallenia.safepath.family.core.data.model;

public enum BatteryState {
    Normal,
    Charging,
    ChargeComplete,
    Damaged,
    LowBattery,
    NotInstalled,
    Unknown
}
