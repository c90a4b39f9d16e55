package com.talvario.sdk.types;

import java.util.List;
import java.util.Map;

/**
 * Last known locations of the user's tagged vehicles.
 */
public class VehicleLocations extends AppServerResponse {

    public List<Map<String, Object>> locations;
}
