package app.profile.settings

import androidx.appcompat.widget.SwitchCompat
import fr.e_2

class SwitchRevertConsumer2<T>(
    private val switchView: SwitchCompat,
    private val enabled: Boolean
) : e_2<T> {

    /**
     * Anything other than a Throwable fails the cast; otherwise the switch is reset to enabled and
     * the error is logged.
     */
    override fun accept(t: T) {
        t as Throwable
        switchView.isChecked = enabled
        vu.a_2.a.e(t)
    }
}
