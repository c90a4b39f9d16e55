/*
 * Four log levels share one signature of Tag, Message and an optional Throwable, which may be
 * null.
 */
package app.log

import app.message.Message as Message2
import app.message.Tag

interface Logger2 {
    fun debug(tag: Tag, message: Message2, throwable: Throwable?)

    fun info(tag: Tag, message: Message2, throwable: Throwable?)

    fun warn(tag: Tag, message: Message2, throwable: Throwable?)

    fun error(tag: Tag, message: Message2, throwable: Throwable?)
}
