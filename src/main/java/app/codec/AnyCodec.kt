/*
 * Encodes a nullable primitive or String as a ValueType tag followed by its payload, and decodes
 * it back by reading the tag first. encode and decode must stay in step, because the tag selects
 * how many bytes follow.
 */
package app.codec

import errors.UnsupportedValueTypeException
import util.writeType

object AnyCodec : ValueCodec<Any?> {

    override fun encode(encoder: Encoder, value: Any?) {
        // Each branch writes the tag before the value, and decode relies on that order to choose
        // which read to make.
        when (value) {
            is Boolean -> {
                writeType(encoder, ValueType.TYPE_BOOLEAN)
                encoder.writeBoolean(value)
            }
            is Byte -> {
                writeType(encoder, ValueType.TYPE_BYTE)
                encoder.writeByte(value)
            }
            is Short -> {
                writeType(encoder, ValueType.TYPE_SHORT)
                encoder.writeShort(value)
            }
            is Int -> {
                writeType(encoder, ValueType.TYPE_INT)
                encoder.writeInt(value)
            }
            is Long -> {
                writeType(encoder, ValueType.TYPE_LONG)
                encoder.writeLong(value)
            }
            is Float -> {
                writeType(encoder, ValueType.TYPE_FLOAT)
                encoder.writeFloat(value)
            }
            is Double -> {
                writeType(encoder, ValueType.TYPE_DOUBLE)
                encoder.writeDouble(value)
            }
            is Char -> {
                writeType(encoder, ValueType.TYPE_CHAR)
                encoder.writeChar(value)
            }
            is String -> {
                writeType(encoder, ValueType.TYPE_STRING)
                encoder.writeString(value)
            }
            // Null is only a tag with no payload, so decoding it reads nothing more.
            null -> {
                writeType(encoder, ValueType.TYPE_NULL)
            }
            else -> throw UnsupportedValueTypeException("Unsupported value type: ${value.javaClass}")
        }
    }

    override fun decode(decoder: Decoder): Any? {
        // The Int is an ordinal index into ValueType: 3 selects TYPE_INT and then readInt. An
        // index outside 0 to 9 throws ArrayIndexOutOfBoundsException.
        val type = ValueType.values()[decoder.readInt()]
        // The when covers every enum constant, so it needs no else branch.
        return when (type) {
            ValueType.TYPE_BOOLEAN -> decoder.readBoolean()
            ValueType.TYPE_BYTE    -> decoder.readByte()
            ValueType.TYPE_SHORT   -> decoder.readShort()
            ValueType.TYPE_INT     -> decoder.readInt()
            ValueType.TYPE_LONG    -> decoder.readLong()
            ValueType.TYPE_FLOAT   -> decoder.readFloat()
            ValueType.TYPE_DOUBLE  -> decoder.readDouble()
            ValueType.TYPE_CHAR    -> decoder.readChar()
            ValueType.TYPE_STRING  -> decoder.readString()
            ValueType.TYPE_NULL    -> null
        }
    }
}
