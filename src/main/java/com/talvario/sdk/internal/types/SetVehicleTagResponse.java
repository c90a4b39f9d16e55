package com.talvario.sdk.internal.types;

import com.talvario.sdk.types.AppServerResponse;
import com.talvario.sdk.types.Vehicle;

/**
 * Answer to a tag link: the vehicle as linked now.
 */
public class SetVehicleTagResponse extends AppServerResponse {

    public Vehicle vehicle;
}
