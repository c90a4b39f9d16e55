package account

import com.dallenia.safepath.family.core.activity.account.AccountSettingsActivity

/** Runs once the home base has been switched on from the account settings: the button shows the new state. */
class HomeProfileUpdateCallback(private val activity: AccountSettingsActivity) : () -> Unit {
    override fun invoke() {
        activity.updateHomeBaseButton()
    }
}
