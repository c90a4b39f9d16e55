/*
 * Converts objects to and from JSON through one lazily built Gson instance that maps camelCase
 * fields to lower-case underscore names. Any exception raised while parsing or writing is rethrown
 * as JsonException with the original as its cause.
 */
package app.serialization

import apptentive.com.android.serialization.json.JsonException
import com.google.gson.FieldNamingPolicy
import com.google.gson.GsonBuilder
import org.json.JSONObject

internal object GsonJsonConverter {

    private val gson by lazy {
        GsonBuilder()
            .setFieldNamingPolicy(FieldNamingPolicy.LOWER_CASE_WITH_UNDERSCORES)
            .create()
    }

    @Throws(JsonException::class)
    fun fromJson(json: String, type: Class<*>): Any = try {
        // Blank input is parsed as an empty JSON object
        val fixedJson = if (json.isBlank()) "{}" else json
        gson.fromJson(fixedJson, type)
    } catch (e: Exception) {
        throw JsonException(e)
    }

    @Throws(JsonException::class)
    fun toJson(obj: Any): String = try {
        gson.toJson(obj)
    } catch (e: Exception) {
        throw JsonException(e)
    }

    /**
     * Serializes through toJson and then parses that string into an org.json object, so a
     * JsonException or a JSONException can surface.
     */
    fun Any.toJsonObject(): JSONObject = JSONObject(toJson(this))
}
