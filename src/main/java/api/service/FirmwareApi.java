package api.service;

import com.dallenia.safepath.family.core.data.model.VersionsResponse;

import okhttp3.ResponseBody;

/**
 * getFirmware alone carries retrofit2.http.Streaming and returns a raw ResponseBody body; getServiceVersion uses a leading
 * slash.
 */
public interface FirmwareApi {

	@retrofit2.http.GET("api/v1.0/firmware/getfirmware")
	@retrofit2.http.Streaming
	io.reactivex.rxjava3.core.Single<retrofit2.Response<ResponseBody>> getFirmware();

	@retrofit2.http.GET ("/service/version")
	io.reactivex.rxjava3.core.Single<retrofit2.Response<VersionsResponse>> getServiceVersion();

}
