/*
 * Wraps Gson's list handling so that null elements are dropped both when lists are read and when
 * they are written.
 */
package com.dallenia.safepath.family.core.gson.factory

import com.google.gson.Gson
import com.google.gson.TypeAdapter
import com.google.gson.TypeAdapterFactory
import com.google.gson.reflect.TypeToken
import com.google.gson.stream.JsonReader
import com.google.gson.stream.JsonWriter

class FilterNonNullListTypeAdapterFactory : TypeAdapterFactory {

    override fun <T : Any?> create(gson: Gson, type: TypeToken<T>): TypeAdapter<T>? {
        // Any List or List subtype is claimed; other types return null so that Gson tries the next
        // factory.
        if (!List::class.java.isAssignableFrom(type.rawType)) {
            return null
        }

        // getDelegateAdapter skips this factory, so the wrapped adapter is the one Gson would
        // otherwise use and the wrapper never calls itself.
        val delegate = gson.getDelegateAdapter(this, type) as TypeAdapter<List<T>>
        return FilterNonNullListTypeAdapter(delegate) as TypeAdapter<T>
    }

    class FilterNonNullListTypeAdapter<T>(val delegate: TypeAdapter<List<T>>) : TypeAdapter<List<T>>() {

        override fun write(out: JsonWriter?, value: List<T>?) {
            delegate.write(out, value?.filterNotNull())
        }

        override fun read(reader: JsonReader?): List<T>? {
            // A null list is returned as null without passing through filterNotNull.
            return delegate.read(reader)?.filterNotNull()
        }
    }
}
