/*
 * Writes a value of type T through an Encoder's primitive writes.
 */
package app.codec

interface ValueEncoder<T> {
    fun encode(encoder: Encoder, value: T)
}
