/*
 * Wraps the adapter's isHeader check as a Kotlin function from position to Boolean.
 */
package nornezo.ui

import app.nornezo.NorneZoAdapter

/**
 * adapted to Function1<Int, Boolean>
 */
internal class IsHeaderFunction(private val receiver: NorneZoAdapter): (Int) -> Boolean {

    override fun invoke(position: Int): Boolean {
        return receiver.isHeader(position)
    }

}
