package app.profile.settings

import androidx.appcompat.widget.SwitchCompat
import io.reactivex.rxjava3.functions.Consumer

/**
 * Revert the switch upon corresponding error.
 */
class ShareLocationRevertConsumer<T>(
    private val fragment: ProfileSettingsFragment,
    private val updateIsLocationShared: Boolean,
) : Consumer<T> {

    /**
     * The error is shown first. updateIsLocationShared is the requested value, so negating it
     * restores the earlier switch state.
     */
    override fun accept(t: T) {
        t as Throwable
        fragment.handleError(t)

        // switch goes back to the state before the update
        with(fragment.profileSettingsBinding.shareMyLocationSwitch as SwitchCompat) {
            isChecked = !updateIsLocationShared
        }
    }
}
