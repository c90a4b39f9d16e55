/*
 * An Rx error handler that separates a full list from other failures. It expects a
 * RequestErrorException.
 */
package runnables

import app.contacts.ContactType
import app.resources4.StringIds
import com.dallenia.safepath.family.core.exception.RequestErrorException
import api.error.ApiErrorCode
import io.reactivex.rxjava3.functions.Consumer

class MaxNumberErrorConsumer(private val fragment: AddContactFragment) :
    Consumer<Throwable> {
            override fun accept(throwable: Throwable) {
                // Only MAXIMUM_NUMBER_OF_ELEMENTS gets the dedicated dialog.
                if ((throwable as RequestErrorException).requestError == ApiErrorCode.MAXIMUM_NUMBER_OF_ELEMENTS) {
                    with(fragment) {
                        // The title and subtitle come from the block strings on the blocked screen
                        // and from the trusted strings otherwise. They are shown through
                        // MessageDialog.
                        queryWithTransform(
                            MessageDialog(
                                if (contactType == ContactType.BLOCKED)
                                    StringIds.usage_max_number_block_title
                                else
                                    StringIds.usage_max_number_trusted_title,
                                if (contactType == ContactType.BLOCKED)
                                    StringIds.usage_max_number_block_subtitle
                                else
                                    StringIds.usage_max_number_trusted_subtitle
                            )
                        )
                    }
                } else {
                    // Any other request error falls back to the generic error dialog, or the
                    // unknown-error string when the message is null.
                    AddContactFragment.showError(fragment, throwable.message ?: fragment.getString(StringIds.error_unknown))
                }
            }


}
