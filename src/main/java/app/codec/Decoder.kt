/*
 * Source of primitive and String reads for the value codecs, independent of stream type.
 */
package app.codec

interface Decoder {
    fun readBoolean(): Boolean
    fun readByte(): Byte
    fun readShort(): Short
    fun readInt(): Int
    fun readLong(): Long
    fun readFloat(): Float
    fun readDouble(): Double
    fun readChar(): Char
    fun readString(): String
}
