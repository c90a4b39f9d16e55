/*
 * Immutable result of an HTTP call: status code and message, decoded payload, headers and elapsed
 * duration.
 */
package http

data class HttpResponse<T>(
    val statusCode: Int,
    val statusMessage: String,
    val payload: T,
    val headers: HttpHeaders,
    val duration: Double
)
