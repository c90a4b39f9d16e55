/*
 * Writes the value untagged as a String; any other type throws ClassCastException.
 */
package app.codec

object StringCodec : ValueCodec<Any> {

    override fun encode(encoder: Encoder, value: Any) {
        encoder.writeString(value as String)
    }

    override fun decode(decoder: Decoder): Any = decoder.readString()
}
