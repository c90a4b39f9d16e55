/*
 * Once the profile loads, wraps it in a RemoveProfileDialog and passes that to queryWithTransform.
 * This is skipped when the fragment has no context, as when it is detached.
 */
package app.profile.settings

import com.dallenia.safepath.family.core.data.model.Profile
import io.reactivex.rxjava3.functions.Consumer

class ProfileLoadedConsumer<T>(
    private val fragment: ProfileSettingsFragment,
) : Consumer<T> {
    override fun accept(t: T) {
        val profile = t as Profile
        if (fragment.context != null) fragment.queryWithTransform(RemoveProfileDialog(fragment, profile))
    }
}
