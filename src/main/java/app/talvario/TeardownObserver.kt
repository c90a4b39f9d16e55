package app.talvario

import com.talvario.sdk.types.AppServerResponseException
import com.talvario.sdk.types.DeauthorizeDeviceResponse
import com.talvario.sdk.types.NetworkException
import java.net.HttpURLConnection

/**
 * Turns the SDK deauthorize result into a success or an error. Only HTTP 200 and 201 count as
 * success. Any other code fails with a NetworkException carrying that code.
 */
class TeardownObserver(
        private val manager: DriveManager,
        private val deauthorizeResult: dr.c_2) : gq.s_2<DeauthorizeDeviceResponse> {

    override fun onSubscribe(d: iq.b_2) {
        vu.a_2.a.p(TAG)
        vu.a_2.a.i("teardown onSubscribe")
    }

    override fun onNext(response: DeauthorizeDeviceResponse) {
        vu.a_2.a.p(TAG)
        vu.a_2.a.i("teardown onNext $response  (isSetup: ${manager.isSetup})")
        if (response.httpCode != HttpURLConnection.HTTP_OK && response.httpCode != HttpURLConnection.HTTP_CREATED) {
            deauthorizeResult.b(NetworkException(response.httpCode))
        } else {
            deauthorizeResult.a()
        }
    }

    override fun onError(e: Throwable) {
        vu.a_2.a.p(TAG)
        vu.a_2.a.o(e, "teardown onError")
        if (e is AppServerResponseException) {
            vu.a_2.a.p(TAG)
            vu.a_2.a.m(e.errorMessage)
        }
        // Every error is forwarded after logging, including the server message when one is
        // present.
        deauthorizeResult.b(e)
    }

    override fun onComplete() {
        vu.a_2.a.p(TAG)
        vu.a_2.a.i("teardown onComplete")
    }
}
