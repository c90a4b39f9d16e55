package app.dispatch

import io.reactivex.rxjava3.functions.Action
import io.reactivex.rxjava3.functions.Consumer
import runnables.AddContactFragment

/**
 * Success step of a contact save; [kind] picks the screen. Kind 9: AddContactFragment saved
 * [value] (the parsed phone number) to its list: the loading ends, the list's "added" event is
 * tracked and the screen is left by popping the back stack (skipped when there is no activity).
 * It is both an Action (a Completable save) and a Consumer of the saved result.
 */
class ContactSaveAction(private val target: Any, private val value: Any?, private val kind: Int) :
    Action, Consumer<Any?> {

    override fun run() {
        when (kind) {
            9 -> with(target as AddContactFragment) {
                setLoading(false)
                analytics.track(contactType.addSuccessEventName)
                activity?.supportFragmentManager?.popBackStack()
            }
            else -> throw IllegalStateException("No contact save step for kind $kind")
        }
    }

    override fun accept(result: Any?) {
        run()
    }
}
