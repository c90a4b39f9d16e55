/*
 * Reads BuildVersion values from JSON that may hold split major, minor and maintenance fields, and
 * hands any other object to the base class's delegate adapter.
 */
package com.dallenia.safepath.family.core.gson

import com.google.gson.JsonDeserializationContext
import com.google.gson.JsonElement
import com.google.gson.TypeAdapter
import com.dallenia.safepath.family.core.data.model.BuildVersion

import java.lang.reflect.Type

import app.migration.MigrationRunner

class BuildVersionCompatibilityTypeAdapter(
    migrationRunner: MigrationRunner,
    defaultTypeAdapter: TypeAdapter<Any>
) : BaseTypeAdapter<Any>(migrationRunner, defaultTypeAdapter) {

    override fun deserialize(json: JsonElement, typeOfT: Type, context: JsonDeserializationContext): Any? {
        val jsonObj = json.asJsonObject

        return when {
            // Any one of the three keys picks this branch, and absent keys become 0, e.g.
            // {"major":2,"minor":5} gives BuildVersion.from(2, 5, 0).
            jsonObj.has("major") || jsonObj.has("minor") || jsonObj.has("maintenance") -> {
                val major = jsonObj["major"]?.asInt ?: 0
                val minor = jsonObj["minor"]?.asInt ?: 0
                val maintenance = jsonObj["maintenance"]?.asInt ?: 0

                BuildVersion.from(major, minor, maintenance)
            }
            else -> delegate.fromJsonTree(json)
        }
    }
}
