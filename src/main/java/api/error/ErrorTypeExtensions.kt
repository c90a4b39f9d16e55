@file:JvmName("ErrorTypeExtensions")

package api.error

/** The error type the app shows for this throwable (ErrorMapper.errorTypeOf). */
fun Throwable.errorType(): ErrorType = ErrorMapper.errorTypeOf(this)
