/*
 * Serializes any enum by its SerializedName value, or by toString() when it has none. Unrecognised
 * names are read as the enum's "Unknown" constant when it has one, otherwise as null. The name
 * table is built once each time Gson asks the factory for an enum type, and both reading and
 * writing use it.
 */
package com.dallenia.safepath.family.core.gson.factory

import com.google.gson.Gson
import com.google.gson.TypeAdapter
import com.google.gson.TypeAdapterFactory
import com.google.gson.annotations.SerializedName
import com.google.gson.reflect.TypeToken
import com.google.gson.stream.JsonReader
import com.google.gson.stream.JsonToken
import com.google.gson.stream.JsonWriter

import java.util.HashMap

class UnknownEnumTypeAdapterFactory : TypeAdapterFactory {
    override fun <T : Any?> create(gson: Gson, type: TypeToken<T>): TypeAdapter<T>? {
        if (!type.rawType.isEnum) {
            return null
        }

        val nameToConstant = HashMap<String, T>()

        // Constants are visited in declaration order into a HashMap, so if two share a name the
        // later one owns that key.
        type.rawType.enumConstants.forEach {
            @Suppress("UNCHECKED_CAST")
            nameToConstant[type.rawType.getField(it.toString()).getAnnotation(SerializedName::class.java)?.value ?: it.toString()] =
                it as T
        }

        return object : TypeAdapter<T>() {
            override fun read(reader: JsonReader): T? {
                return if (reader.peek() == JsonToken.NULL) {
                    reader.nextNull()
                    null
                } else {
                    val name = reader.nextString()
                    when {
                        nameToConstant.containsKey(name) -> nameToConstant[name]
                        // For an enum with constants Red and Unknown, reading "Blue" gives
                        // Unknown.
                        nameToConstant.containsKey("Unknown") -> nameToConstant["Unknown"]
                        else -> null
                    }
                }
            }

            override fun write(out: JsonWriter, value: T?) {
                if (value == null) {
                    out.nullValue()
                } else {
                    // Writing finds the name by scanning the map's entries for the matching
                    // constant.
                    out.value(nameToConstant.entries.find { it.value == value }?.key)
                }
            }
        }
    }
}
