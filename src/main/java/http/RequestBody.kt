package http

import apptentive.com.android.serialization.json.JsonException
import java.io.IOException
import java.io.OutputStream

/**
 * A request payload that writes itself to an OutputStream and reports its content type. Writing
 * may throw JsonException or IOException.
 */
internal interface RequestBody {
    @Throws(JsonException::class, IOException::class)
    fun writeTo(output: OutputStream)

    fun contentType(): String
}
