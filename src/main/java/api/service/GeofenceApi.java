package api.service;

import com.dallenia.safepath.family.core.data.model.Geofence;
import com.dallenia.safepath.family.core.data.model.notification.GeofenceEvent;

import java.util.List;

/**
 * Update and create share api/safezone but use different annotations.
 */
public interface GeofenceApi {

	@uu.p_2("api/safezone")
	dr.u_2<ru.w_2<Geofence>> updateGeofence(@uu.a_2 Geofence geofence);

	@uu.o_2("api/safezone")
	dr.u_2<ru.w_2<List<Geofence>>> createGeofence(@uu.a_2 Geofence geofence);

	/**
	 * Deletion goes through a delete/{geofenceId} path and, like create, returns a geofence list.
	 */
	@uu.o_2("api/safezone/delete/{geofenceId}")
	dr.u_2<ru.w_2<List<Geofence>>> deleteGeofence(@uu.s_2("geofenceId") String geofenceId);

	@uu.o_2("api/geofencing/{udid}/event/create")
	dr.u_2<ru.w_2<Void>> createGeofenceEvents(@uu.s_2("udid") String udid, @uu.a_2 List<GeofenceEvent> geofenceEvent);

}
