package api.service;

import com.dallenia.safepath.family.core.data.model.ProfileDevice;
import com.dallenia.safepath.family.core.data.model.RouterTokenBundle;

import java.util.List;

/**
 * Every call is keyed by cuuid in the path. isRouterOnline returns a boxed Boolean.
 */
public interface RouterApi {

	@uu.f_2("api/router/{cuuid}/isOnline")
	dr.u_2<ru.w_2<Boolean>> isRouterOnline(@uu.s_2("cuuid") String cuuid);

	@uu.f_2("api/router/{cuuid}/device")
	dr.u_2<ru.w_2<List<ProfileDevice>>> getRouterDevices(@uu.s_2("cuuid") String cuuid);

	@uu.o_2("api/router/{cuuid}/authorize")
	dr.u_2<ru.w_2<RouterTokenBundle>> authorizeRouter(@uu.s_2("cuuid") String cuuid);
}
