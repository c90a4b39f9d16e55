package app.talvario

import com.talvario.sdk.types.AppServerResponseException
import com.talvario.sdk.types.AuthPinResponse
import com.talvario.sdk.types.NetworkException
import java.net.HttpURLConnection

/**
 * Turns the SDK authenticate result into a success or an error for DriveManager.authenticate().
 */
class SetupObserver(private val manager: DriveManager,
                    private val callback: dr.c_2) : gq.s_2<AuthPinResponse> {

    override fun onSubscribe(d: iq.b_2) {
        vu.a_2.a.p(TAG)
        vu.a_2.a.i("setup onSubscribe")
    }

    override fun onNext(response: AuthPinResponse) {
        vu.a_2.a.p(TAG)
        vu.a_2.a.i("setup onNext $response (isSetup: ${manager.isSetup})")
        if (response.httpCode != HttpURLConnection.HTTP_OK &&
            response.httpCode != HttpURLConnection.HTTP_CREATED) {
            // A status other than 200 or 201 still counts as success when the SDK already reports
            // the user as authenticated.
            if (manager.isSetup) {
                callback.a()
            } else {
                callback.b(NetworkException(response.httpCode))
            }
        } else {
            callback.a()
        }
    }

    override fun onError(e: Throwable) {
        vu.a_2.a.p(TAG)
        vu.a_2.a.o(e, "setup onError")
        if (e is AppServerResponseException) {
            vu.a_2.a.p(TAG)
            vu.a_2.a.m(e.errorMessage)
        }
        // Every error is forwarded, so a failed authentication means the id is never stored.
        callback.b(e)
    }

    override fun onComplete() {
        vu.a_2.a.p(TAG)
        vu.a_2.a.i("setup onComplete")
    }
}
