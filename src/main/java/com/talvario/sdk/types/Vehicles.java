/*
 * Response wrapper for the server's vehicle list; the no-argument constructor leaves vehicles
 * null, the other stores the given list itself.
 */
package com.talvario.sdk.types;

import java.util.List;

/**
 * The server's vehicle list.
 */
public class Vehicles extends AppServerResponse {

    public List<Vehicle> vehicles;

    public Vehicles() {
    }

    public Vehicles(List<Vehicle> vehicles) {
        this.vehicles = vehicles;
    }

    @Override
    public String toString() {
        return "Vehicles{vehicles=" + vehicles + "} " + super.toString();
    }
}
