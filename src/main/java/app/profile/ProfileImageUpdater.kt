package app.profile

import com.dallenia.safepath.family.core.data.model.FileUrl
import com.dallenia.safepath.family.core.data.model.Profile

class ProfileImageUpdater(val repository: ProfileViewModel3, val profile: Profile) : fr.k_2<FileUrl?, dr.b_2> {
    override fun apply(fileUrl: FileUrl?): dr.b_2 {
        // A null url leaves the profile untouched. Otherwise imageUrl is set on the passed profile
        // before it is saved.
        return if (fileUrl != null) {
            profile.imageUrl = fileUrl.url
            val id = profile.id
            this.repository.updateProfile(id, profile)
        } else {
            kr.f_2.a
        }
    }
}
