/*
 * Takes the result of the check on whether the number belongs to the account. It first ends
 * loading, then either shows AccountMdnErrorDialog or continues with saveContact.
 */
package runnables

import com.google.i18n.phonenumbers.NumberParseException
import io.reactivex.rxjava3.functions.Consumer

class ValidationResultConsumer(private val fragment: AddContactFragment) :
    Consumer<Boolean> {
    @Throws(NumberParseException::class)
    override fun accept(isInAccountMdn: Boolean) {
        with(fragment) {
            setLoading(false)
            if (isInAccountMdn) {
                queryWithTransform(AccountMdnErrorDialog.INSTANCE)
            } else {
                // saveContact can throw NumberParseException, which propagates from here as
                // declared.
                saveContact()
            }
        }

    }
}
