/*
 * Rx mapping function that takes an Account, builds a credential from its username and the stored
 * password, and returns the view model's authenticate call as the result type.
 */
package accountsettings

import com.dallenia.safepath.family.core.data.model.Account
import com.dallenia.safepath.family.core.data.model.authentication.UsernamePasswordCredential

class CredentialMapper<in T : Any, out R : Any>(
    private val password: String,
    private val viewModel: PasswordValidationViewModel
) : io.reactivex.rxjava3.functions.Function<@UnsafeVariance T, @UnsafeVariance R> {
    override fun apply(t: T): R {
        val credential = UsernamePasswordCredential.newInstance((t as Account).username, password)
        return viewModel.authService.authenticate(credential) as R
    }
}
