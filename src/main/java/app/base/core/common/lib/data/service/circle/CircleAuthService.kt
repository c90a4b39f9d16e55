package app.base.core.common.lib.data.service.circle

import app.base.core.common.lib.data.api.circle.CircleAuthApi
import com.dallenia.safepath.family.core.data.service.AuthService

/** Moves an account of the earlier Circle app over: refreshes its tokens, then signs in with them. */
interface CircleAuthService {
    val circleAuthApi: CircleAuthApi
    val authService: AuthService
}
