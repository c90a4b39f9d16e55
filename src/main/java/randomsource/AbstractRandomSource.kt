package randomsource

import kotlin.random.Random

/**
 * A [Random] whose numbers come from a java.util.Random that the subclass supplies through
 * [impl]; every draw goes to that generator.
 */
abstract class AbstractRandomSource : Random() {

    /** The generator the numbers are drawn from. */
    abstract fun impl(): java.util.Random

    /** A double below the bound the subclass chooses. */
    abstract fun nextBoundedDouble(): Double

    /** The upper bitCount bits of a random int; 0 when bitCount is 0. */
    override fun nextBits(bitCount: Int): Int =
        impl().nextInt().ushr(32 - bitCount).and(-bitCount shr 31)

    override fun nextInt(): Int = impl().nextInt()

    override fun nextInt(until: Int): Int = impl().nextInt(until)

    override fun nextLong(): Long = impl().nextLong()

    override fun nextBoolean(): Boolean = impl().nextBoolean()

    override fun nextDouble(): Double = impl().nextDouble()

    override fun nextFloat(): Float = impl().nextFloat()

    override fun nextBytes(array: ByteArray): ByteArray = array.also { impl().nextBytes(it) }
}
