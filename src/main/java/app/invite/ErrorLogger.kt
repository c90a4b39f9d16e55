/*
 * Stateless singleton that logs any error through Timber and does nothing else with it.
 */
package app.invite

import io.reactivex.rxjava3.functions.Consumer

object ErrorLogger : Consumer<Throwable>  {
    override fun accept(e: Throwable) {
        timber.log.Timber.e(e)
    }
}
