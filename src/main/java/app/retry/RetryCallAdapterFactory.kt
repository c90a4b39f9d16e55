package app.retry

import com.dallenia.safepath.family.core.helpers.parentalcontrol.VpnManager
import io.reactivex.rxjava3.core.Flowable
import io.reactivex.rxjava3.functions.Function
import retrofit2.Call
import retrofit2.CallAdapter
import retrofit2.Retrofit
import retrofit2.adapter.rxjava3.RxJava3CallAdapterFactory
import dagger.Lazy
import java.lang.reflect.Type

/**
 * When constructing the factory, the RxJava CallAdapterFactory and a provider of the
 * VpnManager are passed in.
 */
class RetryCallAdapterFactory(
    val rxJava3CallAdapterFactory: RxJava3CallAdapterFactory,
    val vpnManager: Lazy<VpnManager>
) : CallAdapter.Factory() {

    /**
     * Returns null when the wrapped factory yields no adapter. Otherwise the adapter gets the
     * retry behaviour.
     */
    override fun get(returnType: Type, annotations: Array<Annotation>, retrofit: Retrofit): CallAdapter<*, *>? {
        return (rxJava3CallAdapterFactory.get(returnType, annotations, retrofit) as? CallAdapter<Any, Any>)?.let { RetryCallAdapter(it) }
    }

    /**
     * The RetryCallAdapter first calls through to the CallAdapter from the RxJava CallAdapterFactory then
     * applies a retry mechanism to it.
     */
    inner class RetryCallAdapter(
        private val callAdapter: CallAdapter<Any, Any>
    ) : CallAdapter<Any, Any> {
        /**
         * The response type is passed through unchanged from the wrapped adapter.
         */
        override fun responseType(): Type {
            return callAdapter.responseType()
        }

        /**
         * The cast throws if the wrapped adapter returns any other type.
         */
        override fun adapt(call: Call<Any>): Any {
            // The RxJava adapter's result is an ObservableSingleSingle that the retry is applied to
            return (callAdapter.adapt(call) as io.reactivex.rxjava3.core.Single<*>)
                .retryWhen(RetryWhenFunction())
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
                    .flatMap(RetryOnErrorFunction<Throwable, Flowable<Long>>(this@RetryCallAdapterFactory, this))
            }
        }
    }
}
