/*
 * Writes any Number as an untagged Double; non-Numbers throw ClassCastException.
 */
package app.codec

object DoubleCodec : ValueCodec<Any> {

    override fun encode(encoder: Encoder, value: Any) {
        encoder.writeDouble((value as Number).toDouble())
    }

    override fun decode(decoder: Decoder): Any = decoder.readDouble()
}
