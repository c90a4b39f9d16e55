package app.retry

import com.dallenia.safepath.family.core.helpers.parentalcontrol.VpnManager
import io.reactivex.rxjava3.core.Flowable
import io.reactivex.rxjava3.functions.Function
import or.q0_2
import retrofit2.Call
import ru.c_2
import retrofit2.Retrofit
import su.g_2
import dagger.Lazy
import java.lang.reflect.Type

/**
 * When constructing the factory, the RxJava CallAdapterFactory and a provider of the
 * VpnManager are passed in.
 */
class RetryCallAdapterFactory(
    val rxJava3CallAdapterFactory: g_2,
    val vpnManager: Lazy<VpnManager>
) : c_2.a_2() {

    /**
     * Returns null when the wrapped factory yields no adapter. Otherwise the adapter gets the
     * retry behaviour.
     */
    override fun a(returnType: Type, annotations: Array<Annotation>, retrofit: Retrofit): c_2<*, *>? {
        return (rxJava3CallAdapterFactory.a(returnType, annotations, retrofit) as? c_2<Any, Any>)?.let { RetryCallAdapter(it) }
    }

    /**
     * The RetryCallAdapter first calls through to the CallAdapter from the RxJava CallAdapterFactory then
     * applies a retry mechanism to it.
     */
    inner class RetryCallAdapter(
        private val callAdapter: c_2<Any, Any>
    ) : c_2<Any, Any> {
        /**
         * The response type is passed through unchanged from the wrapped adapter.
         */
        override fun b(): Type {
            return callAdapter.b()
        }

        /**
         * The cast throws if the wrapped adapter returns any other type.
         */
        override fun a(call: Call<Any>): Any {
            // The RxJava adapter's result is an ObservableSingleSingle that the retry is applied to
            return (callAdapter.a(call) as q0_2<*>)
                .z(RetryWhenFunction())
        }

        /**
         * Implements the `retryWhen()` function: every error counts as an attempt and is retried
         * after the time still remaining since the last VPN state change, at most three times;
         * otherwise the error is re-emitted.
         */
        inner class RetryWhenFunction : Function<Flowable<Throwable>, Flowable<Long>> {
            /**
             * A new instance is made for each adapted call, so each call has its own budget of
             * three retries.
             */
            var retryCount = 0

            /**
             * Each upstream error is handed to RetryOnErrorFunction, which yields either a timer
             * or the error again.
             */
            override fun apply(errors: Flowable<Throwable>): Flowable<Long> {
                return errors
                    .l(RetryOnErrorFunction<Throwable, Flowable<Long>>(this@RetryCallAdapterFactory, this))
            }
        }
    }
}
