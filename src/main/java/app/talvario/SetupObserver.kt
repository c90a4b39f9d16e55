/*
 * Turns the SDK's authentication response stream into the result of one CompletableEmitter: the
 * emitter is settled from onNext or onError, while onSubscribe and onComplete only log.
 */
package app.talvario

import com.talvario.sdk.types.AppServerResponseException
import com.talvario.sdk.types.AuthPinResponse
import com.talvario.sdk.types.NetworkException
import java.net.HttpURLConnection

class SetupObserver(private val manager: DriveManager,
                    private val callback: io.reactivex.rxjava3.core.CompletableEmitter) : io.reactivex.rxjava3.core.Observer<AuthPinResponse> {

    override fun onSubscribe(d: io.reactivex.rxjava3.disposables.Disposable) {
        timber.log.Timber.tag(TAG)
        timber.log.Timber.i("setup onSubscribe")
    }

    override fun onNext(response: AuthPinResponse) {
        timber.log.Timber.tag(TAG)
        timber.log.Timber.i("setup onNext $response (isSetup: ${manager.isSetup})")
        // A code other than 200 or 201 still counts as success when the manager already reports an
        // authenticated user; for example 409 with isSetup true completes, while 409 with isSetup
        // false fails with a NetworkException carrying 409.
        if (response.httpCode != HttpURLConnection.HTTP_OK &&
            response.httpCode != HttpURLConnection.HTTP_CREATED) {
            if (manager.isSetup) {
                callback.onComplete()
            } else {
                callback.onError(NetworkException(response.httpCode))
            }
        } else {
            callback.onComplete()
        }
    }

    override fun onError(e: Throwable) {
        timber.log.Timber.tag(TAG)
        timber.log.Timber.e(e, "setup onError")
        if (e is AppServerResponseException) {
            timber.log.Timber.tag(TAG)
            timber.log.Timber.w(e.errorMessage)
        }
        callback.onError(e)
    }

    override fun onComplete() {
        timber.log.Timber.tag(TAG)
        timber.log.Timber.i("setup onComplete")
    }
}
