/*
 * Rx consumer that casts each emitted value to AuthenticationResult and passes it to the
 * activity's onAuthenticated.
 */
package accountsettings

import com.dallenia.safepath.family.core.data.model.AuthenticationResult

class AuthenticationResultHandler<T>(private val activity: BasePasswordValidationActivity) :
    io.reactivex.rxjava3.functions.Consumer<T> {
    override fun accept(authenticationResult: T) {
        activity.onAuthenticated(authenticationResult as AuthenticationResult)
    }
}
