package app.retry

import accountsettings.DispatchListener
import mt.e0_2
import ru.f_2
import ru.x_2
import java.lang.reflect.Type

/**
 * Wraps the next response body converter of the chain.
 */
class ResponseBodyConverterFactory : f_2.a_2() {
    override fun b(type: Type, annotations: Array<Annotation>, retrofit: x_2): f_2<e0_2, Any> {
        val gsonConverter = retrofit.d(this, type, annotations)
        // The converter found for this type is wrapped, not replaced, by DispatchListener.
        return DispatchListener(gsonConverter, 18)
    }
}
