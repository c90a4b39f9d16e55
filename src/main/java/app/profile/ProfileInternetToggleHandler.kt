package app.profile

import android.view.View
import com.dallenia.safepath.family.core.activity.profile.ProfileDetailsActivity
import com.dallenia.safepath.family.core.data.model.InternetMode
import com.dallenia.safepath.family.core.data.model.Profile
import com.dallenia.safepath.family.core.data.model.SmartPhoneData
import io.reactivex.rxjava3.functions.Consumer

/**
 * The profile's internet button (the clicked [view]): with the freshly loaded profile, a paused
 * internet goes back to filtered at once (ProfileDetailsActivity.setInternetMode); any other mode
 * is paused only once the parent confirms: TurnOffInternetDialog when every phone of the profile
 * runs the VPN (or it has none), TurnOffInternetDialog2 when only some do, and NoVpnDialog, which
 * pauses nothing, when none does.
 */
class ProfileInternetToggleHandler<T>(
    private val activity: ProfileDetailsActivity,
    private val view: View
) : Consumer<T> {

    override fun accept(t: T) {
        val profile = t as Profile
        val paused = profile.data?.mode == InternetMode.Pause
        val phones = activity.deviceService.getAllByProfile(profile.id).mapNotNull { it.data as? SmartPhoneData }
        when {
            paused -> activity.setInternetMode(profile.id, paused)
            phones.all { it.isVpnEnabled } -> activity.showDialog(TurnOffInternetDialog(activity, profile, !paused))
            phones.any { it.isVpnEnabled } -> activity.showDialog(TurnOffInternetDialog2(activity, profile, !paused))
            else -> activity.showDialog(NoVpnDialog)
        }
    }
}
