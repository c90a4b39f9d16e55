/*
 * Decides whether the email settings section is shown, from a Boolean result plus the profile type
 * and enabled flag fixed at construction.
 */
package app.profile.settings

import android.view.View
import com.dallenia.safepath.family.core.data.model.ProfileType
import io.reactivex.rxjava3.functions.Consumer

class EmailSettingsVisibilityConsumer<T>(
    private val type: ProfileType,
    private val enabled: Boolean,
    private val fragment: ProfileSettingsFragment
) : Consumer<T> {

    override fun accept(t: T) {
        with(fragment) {
            // All three conditions must hold: a true result with type Child and enabled true shows
            // the section and wires its click listener. A false result or an Admin type hides it.
            if (t as Boolean && type == ProfileType.Child && enabled) {
                emailSettingsBinding.root.visibility = View.VISIBLE
                emailSettingsBinding.emailSettingsLayout.setOnClickListener(ProfileSettingsClickListener(this, 7))
            } else emailSettingsBinding.root.visibility = View.GONE
        }
    }
}
