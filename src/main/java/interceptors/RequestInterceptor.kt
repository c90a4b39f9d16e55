package interceptors

import android.content.Context
import okhttp3.Interceptor
import okhttp3.Response

/**
 * Built once at start with the application context and kept in InterceptorHolder. It passes each
 * request on unchanged.
 */
class RequestInterceptor(context: Context) : Interceptor {

    val context: Context = context.applicationContext ?: context

    override fun intercept(chain: Interceptor.Chain): Response = chain.proceed(chain.request())
}
