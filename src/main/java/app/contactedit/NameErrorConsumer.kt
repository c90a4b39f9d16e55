/*
 * Handles a failed name save on EditContactFragment. An EntityAlreadyExistsException shows the
 * already-exists text under the name field. Any other error sends its message, or error_unknown,
 * to queryByName.
 */
package app.contactedit

import com.dallenia.safepath.family.core.fragment.syvitix.contact.edit.EditContactViewModel
import app.resources4.StringIds
import io.reactivex.rxjava3.functions.Consumer

internal class NameErrorConsumer(private val fragment: EditContactFragment) : Consumer<Any?> {
    @Throws(Throwable::class)
    override fun accept(t: Any?) {
    with(fragment) {
        val throwable = t as Throwable
        if (throwable is EditContactViewModel.EntityAlreadyExistsException) {
            binding!!.inputLayout.error =
                fragment.getString(StringIds.contact_error_name_already_exists)
        } else {
            queryByName(throwable.message ?: getString(StringIds.error_unknown))
        }
    }
    }
}
