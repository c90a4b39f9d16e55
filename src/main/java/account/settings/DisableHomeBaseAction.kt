/*
 * Callback with no arguments that casts its receiver to AccountSettingsActivity and refreshes the
 * HomeBase button. A receiver of any other type throws ClassCastException.
 */
package account.settings

import com.dallenia.safepath.family.core.activity.account.AccountSettingsActivity

class DisableHomeBaseAction(private val receiver: Any) : () -> Unit {
    override fun invoke() {
        (receiver as AccountSettingsActivity).updateHomeBaseButton()
    }
}
