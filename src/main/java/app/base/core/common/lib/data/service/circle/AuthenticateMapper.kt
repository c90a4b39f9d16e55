package app.base.core.common.lib.data.service.circle

import com.dallenia.safepath.family.core.data.model.AuthenticationResult
import io.reactivex.rxjava3.core.Single
import io.reactivex.rxjava3.core.SingleSource
import io.reactivex.rxjava3.functions.Function

/** Saves the sign-in made with the Circle token as the app's session, then passes it on. */
class AuthenticateMapper(private val service: CircleAuthServiceImpl) :
    Function<AuthenticationResult, SingleSource<AuthenticationResult>> {

    override fun apply(result: AuthenticationResult): SingleSource<AuthenticationResult> {
        service.sessionManager.saveAuthentication(result)
        return Single.just(result)
    }
}
