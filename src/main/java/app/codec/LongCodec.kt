/*
 * Writes any Number as an untagged Long, truncating fractions: 2.9 becomes 2.
 */
package app.codec

object LongCodec : ValueCodec<Any> {

    override fun encode(encoder: Encoder, value: Any) {
        encoder.writeLong((value as Number).toLong())
    }

    override fun decode(decoder: Decoder): Any = decoder.readLong()
}
