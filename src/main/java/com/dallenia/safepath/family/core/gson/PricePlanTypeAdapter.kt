/*
 * Reads PricePlan JSON in two passes. The base class's delegate adapter builds the plan, then the
 * "data" object is read on its own into a class chosen by name at runtime. When that class cannot
 * be loaded, PricePlanData is used instead.
 */
package com.dallenia.safepath.family.core.gson

import com.google.gson.JsonDeserializationContext
import com.google.gson.JsonElement
import com.google.gson.JsonParseException
import com.google.gson.TypeAdapter
import com.dallenia.safepath.family.core.data.model.PricePlan
import com.dallenia.safepath.family.core.data.model.PricePlanData

import java.lang.reflect.Type

import app.migration.MigrationRunner
import timber.log.Timber

class PricePlanTypeAdapter(
    migrationRunner: MigrationRunner,
    typeAdapter: TypeAdapter<PricePlan>,
    private val dataClassName: String?,
) : BaseTypeAdapter<PricePlan>(
    migrationRunner,
    typeAdapter
) {
    private val dataKey = "data"

    override fun deserialize(element: JsonElement?, type: Type?, context: JsonDeserializationContext?): PricePlan? {
        // The base class's applyFixes runs on the raw element before any field is read.
        applyFixes(element)
        return try {
            val tree = element?.asJsonObject
            delegate.fromJsonTree(tree).also {
                // data is always reassigned, so whatever the delegate set there is replaced. A
                // missing or non-object "data", a null class name or a null context leaves it
                // null.
                it.data = tree?.get(dataKey)?.takeIf { data -> data.isJsonObject }?.run {
                    val className = dataClassName
                    if (className != null && context != null) {
                        try {
                            context.deserialize(this, Class.forName(className))
                        } catch (e: ClassNotFoundException) {
                            Timber.w(e)
                            context.deserialize(this, PricePlanData::class.java)
                        }
                    } else {
                        null
                    }
                }
            }
        } catch (e: JsonParseException) {
            // A JsonParseException is logged and the whole plan becomes null instead of the error
            // propagating.
            Timber.e(e)
            null
        }
    }
}
