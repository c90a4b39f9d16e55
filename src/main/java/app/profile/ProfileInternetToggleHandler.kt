package app.profile

import android.view.View
import com.dallenia.safepath.family.core.activity.profile.ProfileDetailsActivity
import com.dallenia.safepath.family.core.data.model.InternetMode
import com.dallenia.safepath.family.core.data.model.Profile
import io.reactivex.rxjava3.functions.Consumer

/**
 * The profile's internet button (the clicked [view]): with the freshly loaded profile, a paused
 * internet goes back to filtered and any other mode is paused (ProfileDetailsActivity.setInternetMode).
 */
class ProfileInternetToggleHandler<T>(
    private val activity: ProfileDetailsActivity,
    private val view: View
) : Consumer<T> {

    override fun accept(t: T) {
        val profile = t as Profile
        val paused = profile.data?.mode == InternetMode.Pause
        activity.setInternetMode(profile.id, paused)
    }
}
