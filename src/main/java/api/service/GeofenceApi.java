/*
 * Geofences map to api/safezone paths; create and delete answer with a list of Geofence, while
 * update answers with one.
 */
package api.service;

import com.dallenia.safepath.family.core.data.model.Geofence;
import com.dallenia.safepath.family.core.data.model.notification.GeofenceEvent;

import java.util.List;

public interface GeofenceApi {

	@retrofit2.http.PUT("api/safezone")
	io.reactivex.rxjava3.core.Single<retrofit2.Response<Geofence>> updateGeofence(@retrofit2.http.Body Geofence geofence);

	@retrofit2.http.POST("api/safezone")
	io.reactivex.rxjava3.core.Single<retrofit2.Response<List<Geofence>>> createGeofence(@retrofit2.http.Body Geofence geofence);

	/**
	 * Deletion is a POST to a delete path, not an HTTP DELETE.
	 */
	@retrofit2.http.POST("api/safezone/delete/{geofenceId}")
	io.reactivex.rxjava3.core.Single<retrofit2.Response<List<Geofence>>> deleteGeofence(@retrofit2.http.Path("geofenceId") String geofenceId);

	/**
	 * All events for one udid go in one request as a single list body.
	 */
	@retrofit2.http.POST("api/geofencing/{udid}/event/create")
	io.reactivex.rxjava3.core.Single<retrofit2.Response<Void>> createGeofenceEvents(@retrofit2.http.Path("udid") String udid, @retrofit2.http.Body List<GeofenceEvent> geofenceEvent);

}
