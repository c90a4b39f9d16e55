/*
 * Fetches the vehicle list from /mobile/v3/get_vehicles_v2 and passes result.vehicles to
 * VehicleDb.setVehicles. handleResult returns SUCCESS once the list has been handed over, and a
 * network error is only logged.
 */
package com.talvario.sdk;

import android.content.Context;

import com.talvario.sdk.internal.types.NetworkResultStatus;
import com.talvario.sdk.types.NetworkException;
import com.talvario.sdk.types.Vehicles;
import com.google.gson.reflect.TypeToken;

class AppServerGetVehiclesTask extends AppServerTask<Void, Vehicles> {

    private final VehicleDb vehicleDb;

    public AppServerGetVehiclesTask(Context context) {
        super(context, null, null, new TypeToken<Vehicles>(){}.getType(), "AppServerGetVehiclesTask");
        // The VehicleDb instance is looked up from the context once, when the task is created.
        vehicleDb = VehicleDb.get(context);
    }

    @Override
    public String getPath() {
        return "/mobile/v3/get_vehicles_v2";
    }

    @Override
    public NetworkResultStatus handleResult(Vehicles result) {
        CLog.v("AppServerGetVehiclesTask", "handleResult " + result);
        vehicleDb.setVehicles(result.vehicles);
        return NetworkResultStatus.SUCCESS;
    }

    @Override
    public void handleNetworkError(NetworkException e) {
        CLog.v("AppServerGetVehiclesTask", "handleNetworkError");
    }

    @Override
    public String getTag() {
        return "AppServerGetVehiclesTask";
    }
}
