/*
 * Router calls keyed by cuuid: an online check parsed as Boolean, the router's device list, and an
 * authorize step returning a RouterTokenBundle.
 */
package api.service;

import com.dallenia.safepath.family.core.data.model.ProfileDevice;
import com.dallenia.safepath.family.core.data.model.RouterTokenBundle;

import java.util.List;

public interface RouterApi {

	@retrofit2.http.GET("api/router/{cuuid}/isOnline")
	io.reactivex.rxjava3.core.Single<retrofit2.Response<Boolean>> isRouterOnline(@retrofit2.http.Path("cuuid") String cuuid);

	@retrofit2.http.GET("api/router/{cuuid}/device")
	io.reactivex.rxjava3.core.Single<retrofit2.Response<List<ProfileDevice>>> getRouterDevices(@retrofit2.http.Path("cuuid") String cuuid);

	/**
	 * Authorize is a POST with no body; cuuid is its only input.
	 */
	@retrofit2.http.POST("api/router/{cuuid}/authorize")
	io.reactivex.rxjava3.core.Single<retrofit2.Response<RouterTokenBundle>> authorizeRouter(@retrofit2.http.Path("cuuid") String cuuid);
}
