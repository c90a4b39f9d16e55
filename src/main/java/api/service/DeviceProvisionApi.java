package api.service;

import com.dallenia.safepath.family.core.data.model.DeviceProvisionGroup;

import java.util.List;

/**
 * Takes no filter parameters and returns every group as a list.
 */
public interface DeviceProvisionApi {

	@uu.f_2("api/deviceprovision")
	dr.u_2<ru.w_2<List<DeviceProvisionGroup>>> getDeviceProvisionGroups();
}
