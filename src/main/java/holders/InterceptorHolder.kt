package holders

import interceptors.RequestInterceptor

/**
 * Keeps the one RequestInterceptor of the process. BaseApplication stores it with double-checked
 * locking on lock.
 */
class InterceptorHolder(val interceptor: RequestInterceptor) {

    companion object {
        @JvmField
        val lock = Any()

        @Volatile
        @JvmStatic
        var instance: InterceptorHolder? = null
    }
}
