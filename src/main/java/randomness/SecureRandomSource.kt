package randomness

import java.security.SecureRandom
import randomsource.AbstractRandomSource

/** Random numbers drawn from one [SecureRandom] generator. */
class SecureRandomSource : AbstractRandomSource() {
    private val generator = SecureRandom()

    override fun impl(): java.util.Random = generator

    /** A double in [0, 1). */
    override fun nextBoundedDouble(): Double = generator.nextDouble()
}
