package com.dallenia.safepath.family.core.data.service

import api.service.RouterApi
import com.dallenia.safepath.family.core.data.model.ProfileDevice
import com.dallenia.safepath.family.core.data.model.RouterTokenBundle
import com.dallenia.safepath.family.core.exception.RepositoryException
import api.error.ErrorMapper
import api.error.ErrorType

class RouterServiceImpl(private val routerApi: RouterApi) : RouterService {

    /**
     * A success with a null body counts as failure; failed responses are not inspected and always
     * become UNKNOWN_ERROR.
     */
    private object RouterStatusMapper : fr.k_2<ru.w_2<Boolean>, dr.u_2<Boolean>> {
        override fun apply(t: ru.w_2<Boolean>): dr.u_2<Boolean> {
            val data = t.b
            return when {
                t.a() && data != null -> dr.u_2.r(data)
                else -> dr.u_2.k(RepositoryException(ErrorType.UNKNOWN_ERROR))
            }
        }
    }

    /**
     * Failed or body-less responses and thrown errors both end as a RepositoryException.
     */
    override fun getRouterStatus(uuid: String): dr.u_2<Boolean> {
        return this.routerApi.isRouterOnline(uuid)
            .l(RouterStatusMapper)
            .u(fr.k_2<Throwable, dr.u_2<Boolean>> { mapRouterError(it) })
    }

    private object RouterTokenMapper : fr.k_2<ru.w_2<RouterTokenBundle>, dr.u_2<RouterTokenBundle>> {
        override fun apply(t: ru.w_2<RouterTokenBundle>): dr.u_2<RouterTokenBundle> {
            val data = t.b
            return when {
                t.a() && data != null -> dr.u_2.r(data)
                else -> dr.u_2.k(RepositoryException(ErrorType.UNKNOWN_ERROR))
            }
        }
    }

    override fun getRouterToken(cuuid: String): dr.u_2<RouterTokenBundle> {
        return routerApi.authorizeRouter(cuuid)
            .l(RouterTokenMapper)
            .u(fr.k_2<Throwable, dr.u_2<RouterTokenBundle>> { mapRouterError(it) })
    }

    private object ProfileDeviceListMapper :
        fr.k_2<ru.w_2<MutableList<ProfileDevice>>, dr.u_2<List<ProfileDevice>>> {
        override fun apply(t: ru.w_2<MutableList<ProfileDevice>>): dr.u_2<List<ProfileDevice>> {
            val list = t.b
            return when {
                t.a() && list != null -> {
                    // Sorts the response list in place with ProfileDeviceNameComparator before
                    // emitting it.
                    list.sortWith(ProfileDeviceNameComparator())
                    dr.u_2.r(list)
                }
                else -> dr.u_2.k(RepositoryException(ErrorType.UNKNOWN_ERROR))
            }
        }
    }

    override fun getProfileDevices(srn: String): dr.u_2<List<ProfileDevice>> {
        return routerApi.getRouterDevices(srn)
            .l(ProfileDeviceListMapper)
            .u(fr.k_2<Throwable, dr.u_2<List<ProfileDevice>>> { mapRouterError(it) })
    }

    /**
     * Both the raw throwable and the wrapped RepositoryException go to vu.a_2.a before the error
     * is emitted.
     */
    private fun <T> mapRouterError(throwable: Throwable): dr.u_2<T> {
        vu.a_2.a.e(throwable)
        return RepositoryException(ErrorMapper.throwableErrorType(throwable))
            .also { vu.a_2.a.n(it) }
            .let { dr.u_2.k<T>(it) }
    }
}
