/*
 * On an error, sets the given switch back to the stored checked state and then logs the throwable
 * through Timber.
 */
package app.profile.settings

import androidx.appcompat.widget.SwitchCompat
import io.reactivex.rxjava3.functions.Consumer

class SwitchRevertConsumer2<T>(
    private val switchView: SwitchCompat,
    private val enabled: Boolean
) : Consumer<T> {

    override fun accept(t: T) {
        t as Throwable
        switchView.isChecked = enabled
        timber.log.Timber.e(t)
    }
}
