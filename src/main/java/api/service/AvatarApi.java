/*
 * Fetches avatars.json relative to the base URL, parsed into Avatars.
 */
package api.service;

import com.dallenia.safepath.family.core.data.model.Avatars;

public interface AvatarApi {

	@retrofit2.http.GET("avatars.json")
	io.reactivex.rxjava3.core.Single<retrofit2.Response<Avatars>> getAvatars();

}
