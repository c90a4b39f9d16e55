/*
 * Lists the reasons adding a contact number can fail, each tied to a string resource for its
 * message.
 */
package runnables

import androidx.annotation.StringRes
import app.resources4.StringIds

enum class ContactErrorType(@StringRes val message: Int) {
    ACCOUNT_MDN(StringIds.usage_number_in_account_error),
    EXISTING_MDN_BLOCK(StringIds.usage_number_exists_blocked),
    EXISTING_MDN_TRUSTED(StringIds.usage_number_exists_trusted),
    GENERIC_ERROR(StringIds.usage_number_generic_error)
}
