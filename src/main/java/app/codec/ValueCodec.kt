/*
 * Joins encoding and decoding of one value type in a single object.
 */
package app.codec

interface ValueCodec<T> : ValueEncoder<T>, ValueDecoder<T>
