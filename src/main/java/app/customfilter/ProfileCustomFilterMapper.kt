package app.customfilter

import app.device.PatchUtils
import com.dallenia.safepath.family.core.data.model.Profile
import fr.k_2
import java.util.Objects
import mr.p_2

class ProfileCustomFilterMapper(
    private val repository: ProfileRepository,
    private val profile: Profile,
) : k_2<Profile, Any> {

    override fun apply(newProfile: Profile): Any {
        val completable = repository.profileService
            .fetchProfile(profile.id, PatchUtils.createPatch(profile, newProfile, false))
        // Throws NullPointerException here if the service returns null.
        Objects.requireNonNull(completable)
        return p_2<Any>(completable)
    }
}
