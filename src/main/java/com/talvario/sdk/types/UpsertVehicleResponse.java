package com.talvario.sdk.types;

import java.util.List;

/**
 * Posted on the bus after a vehicle was added or updated: the vehicle list the server returned,
 * or null when the call failed.
 */
public class UpsertVehicleResponse extends AppServerResponse {

    public final List<Vehicle> vehicles;

    public UpsertVehicleResponse(List<Vehicle> vehicles) {
        this.vehicles = vehicles;
    }

    @Override
    public String toString() {
        return "UpsertVehicleResponse{vehicles=" + vehicles + "} " + super.toString();
    }
}
