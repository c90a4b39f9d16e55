/*
 * Writes primitives and strings to a java.io.DataOutput in big-endian DataOutput format, for
 * DataInputDecoder to read back.
 */
package app.codec

import java.io.DataOutput

/** Adapts [DataOutput] to the [Encoder] interface. */
class DataOutputEncoder(private val output: DataOutput) : Encoder {
    /**
     * A Boolean takes one byte, 1 or 0, rather than DataOutput.writeBoolean.
     */
    override fun writeBoolean(value: Boolean) = output.writeByte(if (value) 1 else 0)
    override fun writeByte(value: Byte) = output.writeByte(value.toInt())
    override fun writeShort(value: Short) = output.writeShort(value.toInt())
    override fun writeInt(value: Int) = output.writeInt(value)
    override fun writeLong(value: Long) = output.writeLong(value)
    override fun writeFloat(value: Float) = output.writeFloat(value)
    override fun writeDouble(value: Double) = output.writeDouble(value)
    /**
     * The char code is written as two bytes.
     */
    override fun writeChar(value: Char) = output.writeChar(value.code)
    /**
     * writeUTF throws UTFDataFormatException when the encoded string exceeds 65535 bytes.
     */
    override fun writeString(value: String) = output.writeUTF(value)
}
