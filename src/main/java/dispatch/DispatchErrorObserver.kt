package dispatch

import androidx.work.ListenableWorker
import io.reactivex.rxjava3.core.CompletableObserver
import io.reactivex.rxjava3.core.SingleEmitter
import io.reactivex.rxjava3.disposables.Disposable
import timber.log.Timber

/**
 * Ends an upload worker after a refused upload ([error]): once the clean-up it observes is done,
 * the work fails without a retry; if the clean-up itself fails, that error fails the work.
 */
class DispatchErrorObserver(
    private val error: Throwable,
    private val callback: SingleEmitter<ListenableWorker.Result>
) : CompletableObserver {

    override fun onSubscribe(d: Disposable) {
        callback.setDisposable(d)
    }

    override fun onComplete() {
        Timber.d(error, "upload refused; message removed")
        callback.onSuccess(ListenableWorker.Result.failure())
    }

    override fun onError(e: Throwable) {
        callback.onError(e)
    }
}
