/*
 * RxJava error consumer that logs each throwable through Timber at error level.
 */
package permissions

import timber.log.Timber
import io.reactivex.rxjava3.functions.Consumer

object ErrorLogConsumer : Consumer<Throwable> {
    override fun accept(ex: Throwable) {
        Timber.e(ex)
    }
}
