/*
 * On error, sets the fragment's drive switch to the opposite of the stored value and then logs the
 * throwable.
 */
package app.profile.settings

import timber.log.Timber
import io.reactivex.rxjava3.functions.Consumer

class DriveSwitchRevertConsumer<T>(
    private val fragment: ProfileSettingsFragment,
    private val checked: Boolean,
) : Consumer<T> {

    override fun accept(t: T) {
        fragment.driveSectionBinding.driveSwitch.isChecked = !checked
        Timber.e(t as Throwable)
    }
}
