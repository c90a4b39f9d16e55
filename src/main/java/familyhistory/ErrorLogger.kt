/*
 * Acts as an RxJava error consumer that logs each throwable through Timber; the companion keeps
 * one shared instance.
 */
package familyhistory

import io.reactivex.rxjava3.functions.Consumer
import timber.log.Timber

class ErrorLogger : Consumer<Throwable> {
    override fun accept(throwable: Throwable) {
        Timber.e(throwable)
    }

    companion object {
        val instance = ErrorLogger()
    }
}
