/*
 * Receives the profile name made by ProfileNameFunction and sets the watchlist description built
 * from it as the subtitle of the binding's phoneNumberEdit row.
 */
package app.contactedit

import app.resources4.StringIds
import io.reactivex.rxjava3.functions.Consumer

internal class UserNameConsumer(private val fragment: TrustStateFragment) :
    Consumer<Any?> {
    @Throws(Throwable::class)
    override fun accept(userName: Any?) {
        val name = userName as String
        (fragment.binding!!.phoneNumberEdit as com.avast.android.ui.view.list.RadioButtonRow).setSubtitle(
            fragment.getString(StringIds.trust_option_watchlist_description, name)
        )
    }
}
