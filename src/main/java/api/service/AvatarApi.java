package api.service;

import com.dallenia.safepath.family.core.data.model.Avatars;

/**
 * The path names a JSON file rather than an api/ route.
 */
public interface AvatarApi {

	@uu.f_2("avatars.json")
	dr.u_2<ru.w_2<Avatars>> getAvatars();

}
