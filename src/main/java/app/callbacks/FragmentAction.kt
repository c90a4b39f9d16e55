package app.callbacks

import io.reactivex.rxjava3.functions.Action
import quietmode.QuietModesFragment

/**
 * An Action run for a fragment; kind picks what it does. Kind 22: a quiet-mode update has ended,
 * so QuietModesFragment hides its loading state.
 */
class FragmentAction(private val fragment: Any, private val kind: Int) : Action {
    override fun run() {
        when (kind) {
            22 -> (fragment as QuietModesFragment).setLoading(false)
        }
    }
}
