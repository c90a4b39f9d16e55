/*
 * Logs each subscription to the HomeBase check, turning the zero-based attempt into a one-based
 * try number: attempt 0 logs try 1.
 */
package account.settings

import timber.log.Timber

class HomeBaseRetryLogger(private val attempt: Long) : io.reactivex.rxjava3.functions.Consumer<io.reactivex.rxjava3.disposables.Disposable> {
    override fun accept(t: io.reactivex.rxjava3.disposables.Disposable) {
        Timber.i("Checking HomeBase. Nr of try: ${attempt + 1}")
    }
}
