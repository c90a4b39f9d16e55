/*
 * Rebuilds a value of type T from reads made on a Decoder.
 */
package app.codec

interface ValueDecoder<T> {
    fun decode(decoder: Decoder): T
}
