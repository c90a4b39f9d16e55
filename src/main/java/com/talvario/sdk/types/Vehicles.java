package com.talvario.sdk.types;

import java.util.List;

/**
 * The server's vehicle list.
 */
public class Vehicles extends AppServerResponse {

    public List<Vehicle> vehicles;

    @Override
    public String toString() {
        return "Vehicles{vehicles=" + vehicles + "} " + super.toString();
    }
}
