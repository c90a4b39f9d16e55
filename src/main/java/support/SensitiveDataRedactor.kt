/*
 * Builds log text with sensitive values masked. The JSON keys to mask come from fields annotated
 * with SensitiveDataKey and are cached per simple class name, and toRedactedJson replaces their
 * values with <REDACTED>. Turning off redactionEnabled makes both toRedactedJson and redact pass
 * values through unmasked.
 */
package support

import apptentive.com.android.feedback.model.SensitiveDataKey
import org.json.JSONObject
import java.util.Locale

object SensitiveDataRedactor {

    var redactionEnabled = true

    val sensitiveFieldCache = mutableMapOf<String, List<String>>()

    fun <T> getSensitiveFields(clazz: Class<T>): List<String> {
        // The cache is keyed by simple name, so two classes with the same simple name share the
        // list computed first.
        return sensitiveFieldCache.getOrPut(clazz.simpleName) {
            clazz.declaredFields
                .filter { field -> field.isAnnotationPresent(SensitiveDataKey::class.java) }
                .map { field ->
                    // camelCase field name to snake_case json key
                    field.name.replace(Regex("(?<=.)(?=\\p{Upper})"), "_").lowercase(Locale.ROOT)
                }
        }
    }

    fun <T> toRedactedJson(clazz: Class<T>, jsonObject: JSONObject): String {
        val obj = if (redactionEnabled) {
            try {
                val sensitiveFields = getSensitiveFields(clazz)
                val newObject = JSONObject()
                jsonObject.keys().forEach { key ->
                    newObject.put(key, if (sensitiveFields.contains(key)) "<REDACTED>" else jsonObject.get(key))
                }
                newObject
            } catch (e: Exception) {
                logs.SdkLog.e(logs.LogTag(clazz.simpleName), "Exception while creating safe json object: $e")
                null
            }
        } else {
            jsonObject
        }
        return "${clazz.simpleName} $obj"
    }

    @JvmStatic
    fun redact(o: Any?): String {
        // A null value prints as "null" even when redaction is on.
        return if (o != null && redactionEnabled) "<REDACTED>" else o.toString()
    }
}
