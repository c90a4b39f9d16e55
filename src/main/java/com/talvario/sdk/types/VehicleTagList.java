package com.talvario.sdk.types;

import java.util.List;

/** The server's list of the user's vehicle tags. */
public class VehicleTagList extends AppServerResponse {
    public List<VehicleTag> vehicles;

    @Override
    public String toString() {
        return "VehicleTagList{vehicles=" + vehicles + "} " + super.toString();
    }
}
