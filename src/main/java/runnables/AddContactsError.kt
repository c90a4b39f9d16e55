/*
 * A Throwable that carries the contact which failed and the reason for the failure.
 */
package runnables

import com.dallenia.safepath.family.core.data.model.syvitix.UsageControlsContact

data class AddContactsError(val contact: UsageControlsContact, val errorType: ContactErrorType) : Throwable()
