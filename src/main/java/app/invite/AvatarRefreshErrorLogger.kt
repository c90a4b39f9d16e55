/*
 * Stateless singleton that logs a failed avatar refresh through Timber as an error, along with its
 * throwable.
 */
package app.invite

import io.reactivex.rxjava3.functions.Consumer

object AvatarRefreshErrorLogger : Consumer<Throwable> {
    override fun accept(throwable: Throwable) {
        timber.log.Timber.e(throwable, "Request to refresh avatars has failed.")
    }

}
