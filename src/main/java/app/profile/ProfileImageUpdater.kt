/*
 * Flat-map step after an image upload. A non-null FileUrl becomes the profile's imageUrl and the
 * profile is saved through the repository, while a null one completes at once without saving.
 */
package app.profile

import com.dallenia.safepath.family.core.data.model.FileUrl
import com.dallenia.safepath.family.core.data.model.Profile

class ProfileImageUpdater(val repository: ProfileViewModel3, val profile: Profile) : io.reactivex.rxjava3.functions.Function<FileUrl?, io.reactivex.rxjava3.core.Completable> {
    override fun apply(fileUrl: FileUrl?): io.reactivex.rxjava3.core.Completable {
        return if (fileUrl != null) {
            // The passed-in profile object is changed in place before the save, so the caller's
            // copy shows the new URL even if updateProfile later fails.
            profile.imageUrl = fileUrl.url
            val id = profile.id
            this.repository.updateProfile(id, profile)
        } else {
            io.reactivex.rxjava3.internal.operators.completable.CompletableEmpty.INSTANCE
        }
    }
}
