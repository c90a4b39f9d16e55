package com.talvario.sdk.internal.types;

/**
 * Links a tag to a vehicle (or unlinks it, with a null tag address).
 */
public class SetVehicleTagRequest {

    public final long shortVehicleId;
    public final String tagMacAddress;

    public SetVehicleTagRequest(long shortVehicleId, String tagMacAddress) {
        this.shortVehicleId = shortVehicleId;
        this.tagMacAddress = tagMacAddress;
    }

    @Override
    public String toString() {
        return "SetVehicleTagRequest{shortVehicleId=" + shortVehicleId + ", tagMacAddress=" + tagMacAddress + "}";
    }
}
