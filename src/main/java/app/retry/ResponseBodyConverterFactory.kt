/*
 * Makes every response body pass through DispatchListener around whatever converter Retrofit would
 * otherwise pick.
 */
package app.retry

import accountsettings.DispatchListener
import okhttp3.ResponseBody
import retrofit2.Converter
import retrofit2.Retrofit
import java.lang.reflect.Type

/**
 * Wraps the next response body converter of the chain.
 */
class ResponseBodyConverterFactory : Converter.Factory() {
    override fun responseBodyConverter(type: Type, annotations: Array<Annotation>, retrofit: Retrofit): Converter<ResponseBody, Any> {
        // Passing this skips the factory itself, so Retrofit returns the next registered converter
        // instead of recursing.
        val gsonConverter = retrofit.nextResponseBodyConverter<Any>(this, type, annotations)
        return DispatchListener(gsonConverter, 18) as Converter<ResponseBody, Any>
    }
}
