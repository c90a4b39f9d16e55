/*
 * Fetches the list of DeviceProvisionGroup entries from api/deviceprovision in a single GET with
 * no parameters.
 */
package api.service;

import com.dallenia.safepath.family.core.data.model.DeviceProvisionGroup;

import java.util.List;

public interface DeviceProvisionApi {

	@retrofit2.http.GET("api/deviceprovision")
	io.reactivex.rxjava3.core.Single<retrofit2.Response<List<DeviceProvisionGroup>>> getDeviceProvisionGroups();
}
