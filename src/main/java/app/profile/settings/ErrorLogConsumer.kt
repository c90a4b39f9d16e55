package app.profile.settings

import app.logging.Logger2
import io.reactivex.rxjava3.functions.Consumer

/**
 * One shared instance; null or a non-Throwable value fails the cast and throws.
 */
object ErrorLogConsumer : Consumer<Any?> {
    override fun accept(t: Any?) {
        Logger2.INSTANCE.logError(t as Throwable)
    }
}
