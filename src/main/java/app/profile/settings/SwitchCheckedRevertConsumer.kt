/*
 * On error, sets a switch back to the stored checked value unchanged, not its inverse, then logs
 * the throwable at error level.
 */
package app.profile.settings

import androidx.appcompat.widget.SwitchCompat
import timber.log.Timber
import io.reactivex.rxjava3.functions.Consumer

class SwitchCheckedRevertConsumer<T>(
    private val switchView: SwitchCompat,
    private val checked: Boolean,
) : Consumer<T> {

    override fun accept(t: T) {
        switchView.isChecked = checked
        Timber.e(t as Throwable)
    }
}
