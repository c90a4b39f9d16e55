/*
 * Runs when the state change succeeds. It tracks the success event for the screen's contact type,
 * then pops the back stack to leave the screen, doing nothing when the fragment has no activity.
 */
package runnables

import com.dallenia.safepath.family.core.data.model.syvitix.UsageControlsContact
import io.reactivex.rxjava3.functions.Consumer

class StateChangeSuccessConsumer(private val fragment: AddContactFragment) :
    Consumer<UsageControlsContact> {
            override fun accept(contact: UsageControlsContact) {
                with(fragment) {
                    analytics.track(contactType.stateChangeSuccessEventName)
                    activity?.supportFragmentManager?.popBackStack()
                }
            }

}
