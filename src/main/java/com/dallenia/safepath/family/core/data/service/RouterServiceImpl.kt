/*
 * Fetches router status, router token and a profile's device list from RouterApi and turns each
 * Retrofit response into a plain value. Each public method pairs a private mapper with
 * mapRouterError. The mapper accepts only a successful response with a non-null body and otherwise
 * fails with UNKNOWN_ERROR. mapRouterError logs any failure and re-emits it as a
 * RepositoryException typed by ErrorMapper.
 */
package com.dallenia.safepath.family.core.data.service

import timber.log.Timber

import api.service.RouterApi
import com.dallenia.safepath.family.core.data.model.ProfileDevice
import com.dallenia.safepath.family.core.data.model.RouterTokenBundle
import com.dallenia.safepath.family.core.exception.RepositoryException
import api.error.ErrorMapper
import api.error.ErrorType

class RouterServiceImpl(private val routerApi: RouterApi) : RouterService {

    /**
     * A non-successful status and a successful response with a null body both produce
     * UNKNOWN_ERROR, so the two cases cannot be told apart downstream.
     */
    private object RouterStatusMapper : io.reactivex.rxjava3.functions.Function<retrofit2.Response<Boolean>, io.reactivex.rxjava3.core.Single<Boolean>> {
        override fun apply(t: retrofit2.Response<Boolean>): io.reactivex.rxjava3.core.Single<Boolean> {
            val data = t.body()
            return when {
                t.isSuccessful() && data != null -> io.reactivex.rxjava3.core.Single.just(data)
                else -> io.reactivex.rxjava3.core.Single.error(RepositoryException(ErrorType.UNKNOWN_ERROR))
            }
        }
    }

    /**
     * onErrorResumeNext sits after flatMap, so the UNKNOWN_ERROR from RouterStatusMapper also
     * passes through mapRouterError and is re-typed by ErrorMapper.errorTypeOf.
     */
    override fun getRouterStatus(uuid: String): io.reactivex.rxjava3.core.Single<Boolean> {
        return this.routerApi.isRouterOnline(uuid)
            .flatMap(RouterStatusMapper)
            .onErrorResumeNext(io.reactivex.rxjava3.functions.Function<Throwable, io.reactivex.rxjava3.core.Single<Boolean>> { mapRouterError(it) })
    }

    private object RouterTokenMapper : io.reactivex.rxjava3.functions.Function<retrofit2.Response<RouterTokenBundle>, io.reactivex.rxjava3.core.Single<RouterTokenBundle>> {
        override fun apply(t: retrofit2.Response<RouterTokenBundle>): io.reactivex.rxjava3.core.Single<RouterTokenBundle> {
            val data = t.body()
            return when {
                t.isSuccessful() && data != null -> io.reactivex.rxjava3.core.Single.just(data)
                else -> io.reactivex.rxjava3.core.Single.error(RepositoryException(ErrorType.UNKNOWN_ERROR))
            }
        }
    }

    /**
     * Same error path as getRouterStatus: transport failures and mapper failures both go through
     * mapRouterError.
     */
    override fun getRouterToken(cuuid: String): io.reactivex.rxjava3.core.Single<RouterTokenBundle> {
        return routerApi.authorizeRouter(cuuid)
            .flatMap(RouterTokenMapper)
            .onErrorResumeNext(io.reactivex.rxjava3.functions.Function<Throwable, io.reactivex.rxjava3.core.Single<RouterTokenBundle>> { mapRouterError(it) })
    }

    private object ProfileDeviceListMapper :
        io.reactivex.rxjava3.functions.Function<retrofit2.Response<MutableList<ProfileDevice>>, io.reactivex.rxjava3.core.Single<List<ProfileDevice>>> {
        override fun apply(t: retrofit2.Response<MutableList<ProfileDevice>>): io.reactivex.rxjava3.core.Single<List<ProfileDevice>> {
            val list = t.body()
            return when {
                t.isSuccessful() && list != null -> {
                    // The list from the response body is sorted in place with
                    // ProfileDeviceNameComparator before it is emitted, so callers get that order
                    // rather than the server's.
                    list.sortWith(ProfileDeviceNameComparator())
                    io.reactivex.rxjava3.core.Single.just(list)
                }
                else -> io.reactivex.rxjava3.core.Single.error(RepositoryException(ErrorType.UNKNOWN_ERROR))
            }
        }
    }

    /**
     * An empty device list counts as success; only a failed status or a null body fails.
     */
    override fun getProfileDevices(srn: String): io.reactivex.rxjava3.core.Single<List<ProfileDevice>> {
        return routerApi.getRouterDevices(srn)
            .flatMap(ProfileDeviceListMapper)
            .onErrorResumeNext(io.reactivex.rxjava3.functions.Function<Throwable, io.reactivex.rxjava3.core.Single<List<ProfileDevice>>> { mapRouterError(it) })
    }

    /**
     * Both the raw throwable and the wrapped RepositoryException go to timber.log.Timber.Forest before the error
     * is emitted.
     */
    private fun <T> mapRouterError(throwable: Throwable): io.reactivex.rxjava3.core.Single<T> {
        Timber.e(throwable)
        // The type ErrorMapper.errorTypeOf picks for the throwable decides which
        // RepositoryException the subscriber sees.
        return RepositoryException(ErrorMapper.errorTypeOf(throwable))
            .also { Timber.w(it) }
            .let { io.reactivex.rxjava3.core.Single.error<T>(it) }
    }
}
