/*
 * RxJava function that returns true for profiles whose type is Admin or Viewer and false for any
 * other type.
 */
package app.feedback

import com.dallenia.safepath.family.core.data.model.Profile
import com.dallenia.safepath.family.core.data.model.ProfileType
import io.reactivex.rxjava3.functions.Function

object AdminOrViewerFilter : Function<Profile, Boolean> {
    override fun apply(profile: Profile): Boolean = profile.let {
        it.type == ProfileType.Admin || it.type == ProfileType.Viewer
    }
}
