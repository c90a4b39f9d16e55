package com.talvario.sdk.internal.types;

/**
 * The kind of beacon behind a stolen-vehicle-recovery alert, by the number the tag sends.
 */
public enum SvrBeaconType {
    UNKNOWN(-1),
    TAG(0),
    SVR(1);

    public final int value;

    SvrBeaconType(int value) {
        this.value = value;
    }

    public static SvrBeaconType getBeaconType(int value) {
        for (SvrBeaconType t : values()) {
            if (t.value == value) return t;
        }
        return UNKNOWN;
    }
}
