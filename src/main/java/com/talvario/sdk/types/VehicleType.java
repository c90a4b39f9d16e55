package com.talvario.sdk.types;

/**
 * Kind of vehicle; stored in the vehicle cache as a numeric code.
 */
public enum VehicleType {
    UNKNOWN(0),
    CAR(1),
    MOTORCYCLE(2),
    TRUCK(3),
    VAN(4);

    private final int code;

    VehicleType(int code) {
        this.code = code;
    }

    public static int getVehicleTypeCode(VehicleType type) {
        return type == null ? UNKNOWN.code : type.code;
    }

    public static VehicleType getVehicleType(int code) {
        for (VehicleType t : values()) {
            if (t.code == code) return t;
        }
        return UNKNOWN;
    }
}
