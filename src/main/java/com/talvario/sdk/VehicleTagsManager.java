/*
 * Gives callers vehicle and tag operations. Tag linking goes to a VehicleTagLinker created when
 * first needed, and vehicle data goes to the shared VehicleDb. The deprecated methods adapt
 * VehicleDb's observer calls to older styles, posting results on BusProvider's bus and, where one
 * is given, to a QueuedNetworkCallback or Callback. pullVehicleLocations, pullVehicles and
 * loadLinkedVehicles call beforeRequest from AbstractManager before they start.
 */
package com.talvario.sdk;

import com.talvario.sdk.bus.BusProvider;
import com.talvario.sdk.types.AppServerResponse;
import com.talvario.sdk.types.AppServerResponseException;
import com.talvario.sdk.types.Callback;
import com.talvario.sdk.types.Delay;
import com.talvario.sdk.types.QueuedNetworkCallback;
import com.talvario.sdk.types.TagsLinkStateRequest;
import com.talvario.sdk.types.TagsLinkStateResponse;
import com.talvario.sdk.types.UpsertVehicleResponse;
import com.talvario.sdk.types.Vehicle;
import com.talvario.sdk.types.VehicleLocations;
import com.talvario.sdk.types.VehicleTagLinkingListener;
import com.talvario.sdk.types.Vehicles;

import io.reactivex.rxjava3.core.Observer;

import java.io.IOException;
import java.util.List;
import java.util.Map;

public class VehicleTagsManager extends AbstractManager {
    private final VehicleDb vehicleDb;
    /**
     * Stays null until getTagLinker first runs, and every linking call goes through that getter.
     */
    private VehicleTagLinker tagLinker;
    
    public VehicleTagsManager(Model model) {
        super(model);
        vehicleDb = VehicleDb.get(context);
    }
    
    /**
     * Synchronized so concurrent first calls build only one linker, using the model's context.
     */
    synchronized private VehicleTagLinker getTagLinker() {
        if(tagLinker==null) {
            tagLinker = new VehicleTagLinker(getModel().getContext());
        }
        return tagLinker;
    }
    
    public void beginLinkingTag(VehicleTagLinkingListener observer, Long tripId) {
        getTagLinker().beginLinkingTag(observer, tripId);
    }
    
    @Override
    public void onStop() {
        super.onStop();
        
        CLog.v("VehicleTagsManager", "onStop");
    }

    /**
     * Loads the locally cached vehicles and broadcasts them as a @see Vehicles
     * event.
     */
    @Deprecated
    public void loadLinkedVehicles() {
        // Results are still posted on the bus; the callback passed on is null.
        loadLinkedVehicles(null);
    }

    
    public void beginLinkingTag(VehicleTagLinkingListener observer, Long tripId, String vehicleId) {
        getTagLinker().beginLinkingTag(observer, tripId, vehicleId);
    }

    public void confirmLinkingTag() {
        getTagLinker().confirmLinkingTag();
    }

    public void finishLinkingTag() {
        getTagLinker().finishLinkingTag();
    }

    public void indicateLinkingTag(boolean started, boolean success) {
        getTagLinker().indicateLinkingTag(started, success);
    }

    @Deprecated
    public void pullVehicleLocations(Delay delay, final QueuedNetworkCallback<VehicleLocations> callback) {
        beforeRequest();
        vehicleDb.getVehicleLocations(new BusResponseObserver<>("GetVehicleLocationsTask", new VehicleLocations(), callback));
    }

    @Deprecated
    public void pullVehicles(Delay delay, final QueuedNetworkCallback<Vehicles> callback) {
        CLog.v("VehicleTagsManager", "pullVehicles");
        beforeRequest();
        // VehicleDb.getVehicles writes the returned list into the cache before this observer sees
        // it.
        Observer<Vehicles> observer = new BusResponseObserver<>("GetVehiclesTask", new Vehicles(), callback);
        vehicleDb.getVehicles(observer);
    }

    @Deprecated
    public void upsertVehicle(Vehicle vehicle) {
        CLog.v("VehicleTagsManager", "upsertVehicle " + vehicle);
        // Reports the outcome as an UpsertVehicleResponse on the bus rather than through a
        // callback. On success putVehicle has already refreshed the cache.
        Observer<Vehicles> observer = new OnNextObserver<Vehicles>() {
            @Override
            public void onNext(Vehicles result) {
                AppServerResponse response = new UpsertVehicleResponse(result.vehicles);
                response.isSuccess = true;
                response.httpCode = 200;
                BusProvider.getInstance().post(response);
            }
            @Override
            public void onError(Throwable e) {
                AppServerResponse response = new UpsertVehicleResponse(null);
                // Server errors carry their HTTP code and error object, and an IOException is
                // marked with httpCode -1. Any other error is posted with the response's default
                // fields.
                if(e instanceof AppServerResponseException) {
                    AppServerResponseException exception = ((AppServerResponseException) e);
                    response.httpCode = exception.httpCode;
                    response.errorResult = exception;
                    response.isSuccess = false;
                } else if(e instanceof IOException) {
                    response.httpCode = -1;
                }
                BusProvider.getInstance().post(response);
            }
        };
        vehicleDb.putVehicle(vehicle, observer);
    }

    /**
     * Passes the Vehicle as the second argument and null as the third to the linker's
     * three-argument beginLinkingTag.
     */
    public void beginLinkingTag(VehicleTagLinkingListener observer, Vehicle vehicleId) {
        getTagLinker().beginLinkingTag(observer, vehicleId, null);
    }

    /**
     * The supplied callback receives a TagsLinkStateResponse once a response is
     * received.
     */
    @Deprecated
    public void getTagsLinkState(TagsLinkStateRequest request, QueuedNetworkCallback<TagsLinkStateResponse> callback) {
        Observer<TagsLinkStateResponse> observer = new BusResponseObserver<>("GetTagsLinkStateTask", new TagsLinkStateResponse(), callback);
        vehicleDb.getTagLinkState(request, observer);
    }

    @Deprecated
    public void loadLinkedVehicles(Callback<Vehicles> callback) {
        beforeRequest();
        // The cache is read on an io thread, but this onNext runs on the main thread. It wraps the
        // list, posts it on the bus, then passes it to the callback.
        vehicleDb.getCachedVehicles(new OnNextObserver<List<Vehicle>>() {
            @Override
            public void onNext(List<Vehicle> vehicles_) {
                Vehicles result = new Vehicles(vehicles_);
                BusProvider.getInstance().post(result);
                VehicleTagsManager.this.notifyCallback(callback, result);
            }
        });
    }
    /**
     * Hands results straight to the caller's observer, with no bus post and no cache change.
     */
    @Deprecated
    public void searchVehicles(Map<String, String> params, Observer<Vehicles> observer) {
        vehicleDb.searchVehicles(params, observer);
    }
}
