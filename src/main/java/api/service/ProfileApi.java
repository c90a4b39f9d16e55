/*
 * Profile calls list, get, create, patch and delete profiles, then read a profile's devices, its
 * history by type and its usage between two dates. Ids are Long everywhere except
 * getProfileDevices, which takes a String; both are written into the path as text.
 */
package api.service;

import com.dallenia.safepath.family.core.data.model.Device;
import com.dallenia.safepath.family.core.data.model.NorneZoItem;
import com.dallenia.safepath.family.core.data.model.NorneZoType;
import com.dallenia.safepath.family.core.data.model.RenleTraItem;
import com.dallenia.safepath.family.core.data.model.Profile;

import java.util.List;

import okhttp3.RequestBody;

public interface ProfileApi {

	@retrofit2.http.GET("api/profile")
	io.reactivex.rxjava3.core.Single<retrofit2.Response<List<Profile>>> getAll();

	@retrofit2.http.GET("api/profile/{id}")
	io.reactivex.rxjava3.core.Single<retrofit2.Response<Profile>> getProfile(@retrofit2.http.Path("id") Long profileId);

	/**
	 * Create returns no body, so the new profile is not returned by this call.
	 */
	@retrofit2.http.POST("api/profile")
	io.reactivex.rxjava3.core.Single<retrofit2.Response<Void>> createProfile(@retrofit2.http.Body Profile profile);

	/**
	 * Takes an untyped RequestBody body and returns a Profile.
	 */
	@retrofit2.http.PATCH("api/profile/{id}")
	io.reactivex.rxjava3.core.Single<retrofit2.Response<Profile>> updateProfile(@retrofit2.http.Path("id") Long profileId, @retrofit2.http.Body RequestBody profile);

	/**
	 * retrofit2.http.DELETE has no path here, so the target comes entirely from the url argument. Callers must
	 * build it.
	 */
	@retrofit2.http.DELETE
	io.reactivex.rxjava3.core.Single<retrofit2.Response<Void>> deleteProfile(@retrofit2.http.Url String url);

	@retrofit2.http.GET("api/profile/{id}/device")
	io.reactivex.rxjava3.core.Single<retrofit2.Response<List<Device>>> getProfileDevices(@retrofit2.http.Path("id") String profileId);

	/**
	 * historyType fills the type segment through Retrofit's string converter, toString by default.
	 */
	@retrofit2.http.GET("api/profile/{id}/history/{type}")
	io.reactivex.rxjava3.core.Single<retrofit2.Response<List<NorneZoItem>>> getProfileHistory(@retrofit2.http.Path("id") Long profileId, @retrofit2.http.Path("type") NorneZoType historyType);

	/**
	 * startDate and endDate go out as after and before exactly as given; a null one is left out of
	 * the query.
	 */
	@retrofit2.http.GET("api/profile/{id}/usage")
	io.reactivex.rxjava3.core.Single<retrofit2.Response<List<RenleTraItem>>> getProfileUsage(@retrofit2.http.Path("id") Long profileId, @retrofit2.http.Query("after") String startDate, @retrofit2.http.Query("before") String endDate);
}
