/*
 * Restores a switch on error by setting it to the inverse of the stored value, so true leaves it
 * unchecked, then logs the throwable.
 */
package app.profile.settings

import androidx.appcompat.widget.SwitchCompat
import timber.log.Timber
import io.reactivex.rxjava3.functions.Consumer

class InvertedSwitchRevertConsumer<T>(
    private val switchView: SwitchCompat,
    private val checked: Boolean,
) : Consumer<T> {

    override fun accept(t: T) {
        switchView.isChecked = !checked
        Timber.e(t as Throwable)
    }
}
