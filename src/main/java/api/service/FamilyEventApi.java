package api.service;

import com.dallenia.safepath.family.core.data.model.notification.NotificationType;

import java.util.List;

import mt.b0_2;
import mt.e0_2;

/**
 * Every call returns a raw e0_2 body, so callers parse it themselves.
 */
public interface FamilyEventApi {
	@uu.f_2("api/familyevent/{id}")
	dr.u_2<ru.w_2<e0_2>> getFamilyEvent(@uu.s_2("id") Long eventId);

	/**
	 * Takes an untyped b0_2 body, so callers build the payload themselves.
	 */
	@uu.n_2("api/familyevent/{id}")
	dr.u_2<ru.w_2<e0_2>> updateFamilyEvent(@uu.s_2("id") Long eventId, @uu.a_2 b0_2 familyEvent);

	/**
	 * The three list queries share the type, after, before and size parameters and differ only in
	 * the key in the path: profile id, uaid or udid.
	 */
	@uu.f_2("api/familyevent/profile/{id}")
	dr.u_2<ru.w_2<e0_2>> getProfileFamilyEvents(@uu.s_2("id")
																		String profileId,
																		@uu.t_2("type") List<NotificationType> types,
																		@uu.t_2("after") String after,
																		@uu.t_2("before") String before,
																		@uu.t_2("size") Integer size);

	@uu.f_2("api/familyevent/account/{uaid}")
	dr.u_2<ru.w_2<e0_2>> getAccountFamilyEvents(@uu.s_2("uaid")
																		String uaid,
																		@uu.t_2("type") List<NotificationType> types,
																		@uu.t_2("after") String after,
																		@uu.t_2("before") String before,
																		@uu.t_2("size") Integer size);

	@uu.f_2("api/familyevent/device/{udid}")
	dr.u_2<ru.w_2<e0_2>> getDeviceFamilyEvents(@uu.s_2("udid")
																	   String udid,
																	   @uu.t_2("type") List<NotificationType> types,
																	   @uu.t_2("after") String after,
																	   @uu.t_2("before") String before,
																	   @uu.t_2("size") Integer size);
}
