/*
 * Reads and updates family events through three list queries keyed by profile, account or device,
 * plus a single-event get and patch. Bodies come back as raw ResponseBody, which the caller must
 * parse and close. The three default methods at the end only forward their arguments, in the same
 * order, to the matching list query.
 */
package api.service;

import com.dallenia.safepath.family.core.data.model.notification.NotificationType;

import java.util.List;

import okhttp3.RequestBody;
import okhttp3.ResponseBody;

/**
 * Every call returns a raw ResponseBody body, so callers parse it themselves.
 */
public interface FamilyEventApi {
	/**
	 * A null eventId fails when the request is built, since Retrofit rejects null path values.
	 */
	@retrofit2.http.GET("api/familyevent/{id}")
	io.reactivex.rxjava3.core.Single<retrofit2.Response<ResponseBody>> getFamilyEvent(@retrofit2.http.Path("id") Long eventId);

	/**
	 * Takes an untyped RequestBody body, so callers build the payload themselves.
	 */
	@retrofit2.http.PATCH("api/familyevent/{id}")
	io.reactivex.rxjava3.core.Single<retrofit2.Response<ResponseBody>> updateFamilyEvent(@retrofit2.http.Path("id") Long eventId, @retrofit2.http.Body RequestBody familyEvent);

	/**
	 * Each element of types becomes its own repeated type query value; a null among after, before
	 * or size drops that parameter from the URL, so a null size sends no size at all.
	 */
	@retrofit2.http.GET("api/familyevent/profile/{id}")
	io.reactivex.rxjava3.core.Single<retrofit2.Response<ResponseBody>> getProfileFamilyEvents(@retrofit2.http.Path("id")
																		String profileId,
																		@retrofit2.http.Query("type") List<NotificationType> types,
																		@retrofit2.http.Query("after") String after,
																		@retrofit2.http.Query("before") String before,
																		@retrofit2.http.Query("size") Integer size);

	/**
	 * Same query shape as the profile call, keyed by uaid.
	 */
	@retrofit2.http.GET("api/familyevent/account/{uaid}")
	io.reactivex.rxjava3.core.Single<retrofit2.Response<ResponseBody>> getAccountFamilyEvents(@retrofit2.http.Path("uaid")
																		String uaid,
																		@retrofit2.http.Query("type") List<NotificationType> types,
																		@retrofit2.http.Query("after") String after,
																		@retrofit2.http.Query("before") String before,
																		@retrofit2.http.Query("size") Integer size);

	/**
	 * Same query shape again, keyed by udid.
	 */
	@retrofit2.http.GET("api/familyevent/device/{udid}")
	io.reactivex.rxjava3.core.Single<retrofit2.Response<ResponseBody>> getDeviceFamilyEvents(@retrofit2.http.Path("udid")
																	   String udid,
																	   @retrofit2.http.Query("type") List<NotificationType> types,
																	   @retrofit2.http.Query("after") String after,
																	   @retrofit2.http.Query("before") String before,
																	   @retrofit2.http.Query("size") Integer size);

	/** The names the family event repository calls these by. */
	default io.reactivex.rxjava3.core.Single<retrofit2.Response<ResponseBody>> getAccountEvents(String uaid, List<NotificationType> types, String after, String before, Integer size) {
		// Passes through unchanged, so a null uaid still fails inside getAccountFamilyEvents.
		return getAccountFamilyEvents(uaid, types, after, before, size);
	}

	default io.reactivex.rxjava3.core.Single<retrofit2.Response<ResponseBody>> getProfileEvents(String profileId, List<NotificationType> types, String after, String before, Integer size) {
		// Forwards to getProfileFamilyEvents with the same five arguments.
		return getProfileFamilyEvents(profileId, types, after, before, size);
	}

	default io.reactivex.rxjava3.core.Single<retrofit2.Response<ResponseBody>> getDeviceEvents(String udid, List<NotificationType> types, String after, String before, Integer size) {
		// Forwards to getDeviceFamilyEvents with the same five arguments.
		return getDeviceFamilyEvents(udid, types, after, before, size);
	}
}
