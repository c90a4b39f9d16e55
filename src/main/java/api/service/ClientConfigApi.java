/*
 * Fetches the ClientConfiguration from api/clientconfiguration, relative to the base URL's path.
 */
package api.service;

import com.dallenia.safepath.family.core.data.model.ClientConfiguration;

public interface ClientConfigApi {

	@retrofit2.http.GET("api/clientconfiguration")
	io.reactivex.rxjava3.core.Single<retrofit2.Response<ClientConfiguration>> getClientConfiguration();
}
