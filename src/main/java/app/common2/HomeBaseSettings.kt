/*
 * Gives the home base client's connection settings from shared preferences, with resource
 * defaults. It also answers two questions as RxJava Singles: is there a confirmed router, and does
 * the price plan grant that router the timer feature? canUseRouter builds on hasConfirmedRouter.
 * That check uses the given device list, or else the first list the device service emits. Errors
 * are handled along the way: a failing device stream becomes an empty list, and failed checks go
 * to ResultMapper's onErrorReturn functions.
 */
package app.common2

import android.content.Context
import android.content.SharedPreferences
import android.content.res.Resources
import app.resources4.R
import com.dallenia.safepath.family.core.data.model.Device
import com.dallenia.safepath.family.core.data.model.DeviceStatus
import com.dallenia.safepath.family.core.data.model.DeviceType
import com.dallenia.safepath.family.core.data.service.DevicePlanLimits
import com.dallenia.safepath.family.core.data.service.DeviceService
import com.dallenia.safepath.family.core.data.service.ResultMapper
import io.reactivex.rxjava3.core.Single
import io.reactivex.rxjava3.functions.Function
import io.reactivex.rxjava3.internal.operators.flowable.FlowableOnErrorReturn
import io.reactivex.rxjava3.internal.operators.single.SingleFlatMap
import io.reactivex.rxjava3.internal.operators.single.SingleMap
import io.reactivex.rxjava3.internal.operators.single.SingleOnErrorReturn

class HomeBaseSettings(
        private val context: Context,
        private val pricePlanService: DevicePlanLimits,
        val deviceService: DeviceService,
        private val sharedPreferences: SharedPreferences) {

    /**
     * A confirmed router means one device that is both of type Router and in status CONFIRMED; an
     * empty list gives false.
     */
    private object ConfirmedRouterPredicate : Function<List<Device>, Boolean> {
        override fun apply(list: List<Device>) = list.any { d -> (DeviceType.Router == d.type) && (DeviceStatus.CONFIRMED == d.status) }
    }

    /**
     * Absorbs device-stream errors, so the router check sees no devices and answers false.
     */
    private object ErrorToEmptyList : Function<Throwable, List<Device>> {
        override fun apply(t: Throwable) = emptyList<Device>()
    }

    /**
     * Gives the stored client name; the resource default covers both a missing key and a null
     * result.
     */
    val clientName: String
        get() = sharedPreferences.getString("SHARED_PREFERENCES_CLIENT", context.getString(R.string.home_base_client_name)) ?:
        context.getString(R.string.home_base_client_name)

    // Falls back to the default port when the resource is missing.
    val port: Int
        get() = try {
            // The resource default is looked up before getInt runs, so a missing resource goes to
            // the catch even when a port is stored.
            sharedPreferences.getInt("SHARED_PREFERENCES_PORT", context.resources.getInteger(R.integer.home_base_client_port))
        } catch (e: Resources.NotFoundException) {
            4567
        }

    fun hasConfirmedRouter(devices: List<Device>?): Single<Boolean> {
        val source: Single<List<Device>> = if (devices != null) {
            Single.just(devices)
        } else {
            // firstOrError takes only the first device list emitted; a stream that completes empty
            // fails and reaches the error mapping below.
            FlowableOnErrorReturn(deviceService.observeDevices(), ErrorToEmptyList).firstOrError()
        }
        // The trailing null is the fixed fallback value, which is unused because a fallback
        // function is supplied.
        return SingleOnErrorReturn<Boolean>(SingleMap(source, ConfirmedRouterPredicate), ResultMapper.falseOnErrorLogged as Function<Throwable, Boolean>, null)
    }

    fun canUseRouter(devices: List<Device>?): Single<Boolean> {
        // Only a confirmed router triggers the price-plan query; with no router, the answer is
        // false without asking the plan.
        val routerCheck = Function<Boolean, Single<Boolean>> { hasRouter ->
            if (hasRouter) pricePlanService.hasTimerFeature(DeviceType.Router) else Single.just(false)
        }
        // Example: a confirmed router with a plan that has the timer gives true, while a
        // plan-service error is mapped through falseOnError.
        return SingleOnErrorReturn(SingleFlatMap(hasConfirmedRouter(devices), routerCheck), ResultMapper.falseOnError as Function<Throwable, Boolean>, null)
    }
}
