@file:JvmName("ValueTypeWriter")

package util

import app.codec.Encoder
import app.codec.ValueType

/** Writes a value's type tag: its ValueType ordinal, read back by AnyCodec.decode. */
fun writeType(encoder: Encoder, type: ValueType) {
    encoder.writeInt(type.ordinal)
}
