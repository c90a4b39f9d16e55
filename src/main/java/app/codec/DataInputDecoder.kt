/*
 * Reads primitives and strings from a java.io.DataInput in the byte layout that DataOutputEncoder
 * writes.
 */
package app.codec

import java.io.DataInput

/** Adapts [DataInput] to the [Decoder] interface. */
class DataInputDecoder(private val input: DataInput) : Decoder {
    /**
     * Any nonzero byte reads as true, which covers the 1 and 0 that the encoder writes.
     */
    override fun readBoolean(): Boolean = input.readByte().toInt() != 0
    override fun readByte(): Byte = input.readByte()
    override fun readShort(): Short = input.readShort()
    override fun readInt(): Int = input.readInt()
    override fun readLong(): Long = input.readLong()
    override fun readFloat(): Float = input.readFloat()
    override fun readDouble(): Double = input.readDouble()
    override fun readChar(): Char = input.readChar()
    /**
     * readUTF expects a two-byte length prefix followed by modified UTF-8 bytes.
     */
    override fun readString(): String = input.readUTF()
}
