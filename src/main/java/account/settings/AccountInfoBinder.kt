/*
 * Shows the account's username on the settings screen when an Account is emitted, using the email
 * or the phone number depending on the configured username type.
 */
package account.settings

import com.dallenia.safepath.family.core.activity.account.AccountSettingsActivity
import com.dallenia.safepath.family.core.data.model.Account
import com.dallenia.safepath.family.core.data.model.UsernameType

class AccountInfoBinder(private val activity: AccountSettingsActivity) : io.reactivex.rxjava3.functions.Consumer<Account> {
    override fun accept(t: Account) {
        val account = t
        if (activity.clientConfigurationService.getUsernameType() == UsernameType.EMAIL) {
            activity.binding.usernameTextView.text = account.email
        } else {
            // Any username type other than EMAIL shows the phone number, and a null number sets
            // the text to null.
            activity.binding.usernameTextView.text = account.phoneNumber?.toString()
        }
    }
}
