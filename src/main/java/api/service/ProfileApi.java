package api.service;

import com.dallenia.safepath.family.core.data.model.Device;
import com.dallenia.safepath.family.core.data.model.NorneZoItem;
import com.dallenia.safepath.family.core.data.model.NorneZoType;
import com.dallenia.safepath.family.core.data.model.RenleTraItem;
import com.dallenia.safepath.family.core.data.model.Profile;

import java.util.List;

import mt.b0_2;

/**
 * getProfileDevices takes the id as a String, while the other profile calls take a Long.
 */
public interface ProfileApi {

	@uu.f_2("api/profile")
	dr.u_2<ru.w_2<List<Profile>>> getAll();

	@uu.f_2("api/profile/{id}")
	dr.u_2<ru.w_2<Profile>> getProfile(@uu.s_2("id") Long profileId);

	@uu.o_2("api/profile")
	dr.u_2<ru.w_2<Void>> createProfile(@uu.a_2 Profile profile);

	/**
	 * Takes an untyped b0_2 body and returns a Profile.
	 */
	@uu.n_2("api/profile/{id}")
	dr.u_2<ru.w_2<Profile>> updateProfile(@uu.s_2("id") Long profileId, @uu.a_2 b0_2 profile);

	/**
	 * uu.b_2 has no path here, so the target comes entirely from the url argument. Callers must
	 * build it.
	 */
	@uu.b_2
	dr.u_2<ru.w_2<Void>> deleteProfile(@uu.y_2 String url);

	@uu.f_2("api/profile/{id}/device")
	dr.u_2<ru.w_2<List<Device>>> getProfileDevices(@uu.s_2("id") String profileId);

	@uu.f_2("api/profile/{id}/history/{type}")
	dr.u_2<ru.w_2<List<NorneZoItem>>> getProfileHistory(@uu.s_2("id") Long profileId, @uu.s_2("type") NorneZoType historyType);

	/**
	 * after and before are plain strings. This interface fixes no date format.
	 */
	@uu.f_2("api/profile/{id}/usage")
	dr.u_2<ru.w_2<List<RenleTraItem>>> getProfileUsage(@uu.s_2("id") Long profileId, @uu.t_2("after") String startDate, @uu.t_2("before") String endDate);
}
