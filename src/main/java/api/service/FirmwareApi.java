package api.service;

import com.dallenia.safepath.family.core.data.model.VersionsResponse;

import mt.e0_2;

/**
 * getFirmware alone carries uu.w_2 and returns a raw e0_2 body; getServiceVersion uses a leading
 * slash.
 */
public interface FirmwareApi {

	@uu.f_2("api/v1.0/firmware/getfirmware")
	@uu.w_2
	dr.u_2<ru.w_2<e0_2>> getFirmware();

	@uu.f_2 ("/service/version")
	dr.u_2<ru.w_2<VersionsResponse>> getServiceVersion();

}
