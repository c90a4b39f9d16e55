package session

import com.auth0.android.jwt.DecodeException
import com.auth0.android.jwt.JWT
import timber.log.Timber

class JwtDecoder(token: String?) {

    /**
     * A null or malformed token is logged and leaves jwt null.
     */
    val jwt: JWT? = try {
        JWT(token ?: "")
    } catch (e: DecodeException) {
        Timber.e(e)
        null
    }

    /**
     * Each claim reads as "" when it is missing or jwt is null.
     */
    val uaid
        get() = jwt?.getClaim("uaid")?.asString() ?: ""

    val deviceId
        get() = jwt?.getClaim("deviceid")?.asString() ?: ""

    val circleId
        get() = jwt?.getClaim("circleid")?.asString() ?: ""

    /** The account id the device monitor API takes (its circleid query): the circle id claim. */
    val accountId
        get() = circleId
}
