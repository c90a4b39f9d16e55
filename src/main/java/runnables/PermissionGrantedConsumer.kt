/*
 * Takes the result of a permission request. On true it starts the flow named by
 * ContactsPermissionGrantedFlow, and on false it does nothing.
 */
package runnables

import app.resources4.StringIds
import io.reactivex.rxjava3.functions.Consumer

class PermissionGrantedConsumer(private val fragment: AddContactFragment) :
    Consumer<Boolean> {
            override fun accept(granted: Boolean) {
                if (granted) {
                    fragment.startActivityById(StringIds.ContactsPermissionGrantedFlow)
                }
            }

}
