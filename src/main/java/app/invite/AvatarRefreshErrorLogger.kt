package app.invite

import functions.Consumer2
import logging.Logger2

/**
 * Logs a failed avatar refresh. The user is not told.
 */
object AvatarRefreshErrorLogger : Consumer2<Throwable> {
    override fun accept(throwable: Throwable) {
        Logger2.logInstance.logFailureWithMessage(throwable, "Request to refresh avatars has failed.")
    }

}
