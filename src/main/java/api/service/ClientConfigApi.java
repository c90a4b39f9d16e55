package api.service;

import com.dallenia.safepath.family.core.data.model.ClientConfiguration;

/**
 * Takes no parameters and returns one configuration object.
 */
public interface ClientConfigApi {

	@uu.f_2("api/clientconfiguration")
	dr.u_2<ru.w_2<ClientConfiguration>> getClientConfiguration();
}
