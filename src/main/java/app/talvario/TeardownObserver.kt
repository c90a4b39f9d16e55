/*
 * Turns the SDK's deauthorisation response into the result of the emitter created in
 * DriveManager.teardown(), whose cleanup runs only when this observer completes that emitter.
 */
package app.talvario

import com.talvario.sdk.types.AppServerResponseException
import com.talvario.sdk.types.DeauthorizeDeviceResponse
import com.talvario.sdk.types.NetworkException
import java.net.HttpURLConnection

class TeardownObserver(
        private val manager: DriveManager,
        private val deauthorizeResult: io.reactivex.rxjava3.core.CompletableEmitter) : io.reactivex.rxjava3.core.Observer<DeauthorizeDeviceResponse> {

    override fun onSubscribe(d: io.reactivex.rxjava3.disposables.Disposable) {
        timber.log.Timber.tag(TAG)
        timber.log.Timber.i("teardown onSubscribe")
    }

    override fun onNext(response: DeauthorizeDeviceResponse) {
        timber.log.Timber.tag(TAG)
        timber.log.Timber.i("teardown onNext $response  (isSetup: ${manager.isSetup})")
        // Only 200 and 201 count as success; unlike setup, any other code fails the teardown even
        // while the user is still authenticated, so the stored account id and flags stay in place.
        if (response.httpCode != HttpURLConnection.HTTP_OK && response.httpCode != HttpURLConnection.HTTP_CREATED) {
            deauthorizeResult.onError(NetworkException(response.httpCode))
        } else {
            deauthorizeResult.onComplete()
        }
    }

    override fun onError(e: Throwable) {
        timber.log.Timber.tag(TAG)
        timber.log.Timber.e(e, "teardown onError")
        if (e is AppServerResponseException) {
            timber.log.Timber.tag(TAG)
            timber.log.Timber.w(e.errorMessage)
        }
        // Errors are forwarded unchanged after logging, so teardown() fails and its cleanup is
        // skipped.
        deauthorizeResult.onError(e)
    }

    override fun onComplete() {
        timber.log.Timber.tag(TAG)
        timber.log.Timber.i("teardown onComplete")
    }
}
