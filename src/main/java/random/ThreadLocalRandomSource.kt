/*
 * Supplies randomness from the calling thread's ThreadLocalRandom. nextBoundedDouble returns a
 * double from 0 inclusive up to 99.9 exclusive, and impl hands out the same per-thread generator.
 */
package random

import java.util.Random
import java.util.concurrent.ThreadLocalRandom
import randomsource.AbstractRandomSource

class ThreadLocalRandomSource : AbstractRandomSource() {
    override fun nextBoundedDouble(): Double {
        return ThreadLocalRandom.current().nextDouble(99.9)
    }

    override fun impl(): Random {
        return ThreadLocalRandom.current()
    }
}
