/*
 * Applies a loaded Contact's trust state to TrustStateFragment. It checks the watchlist row when
 * isWatchList is true, otherwise the none row, and stores the state in trustState.
 */
package app.contactedit

import com.dallenia.safepath.family.core.data.model.syvitix.Contact
import app.resources4.ViewIds
import io.reactivex.rxjava3.functions.Consumer

internal class TrustStateConsumer(private val fragment: TrustStateFragment) :
    Consumer<Any?> {
    @Throws(Throwable::class)
    override fun accept(t: Any?) {
        val contact = t as Contact
        val state = contact.trustState
        fragment.apply {
            // A contact without a trust state leaves the radio group and the default trustState
            // untouched.
            if (state != null) {
                binding!!.radioGroup.setChildChecked(if (state.isWatchList) ViewIds.trust_state_option_watchlist else ViewIds.trust_state_option_none, true)
                trustState = state
            }
        }
    }
}
