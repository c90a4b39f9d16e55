/*
 * Builds a profile's carrier usage list, either locally from the profile's limit configurations or
 * by finding the profile's device and fetching usage for its udid from the carrier API. Failed
 * HTTP responses become exceptions through the API error mapper. Any error from that fetch is
 * logged and rewrapped as a RepositoryException, unless it is a CarrierNotSupportedException.
 */
package com.dallenia.safepath.family.core.data.service

import api.service.CarrierActivityService
import com.google.gson.Gson
import com.dallenia.safepath.family.core.data.model.CarrierUsage
import com.dallenia.safepath.family.core.data.model.Profile
import com.dallenia.safepath.family.core.data.repository.CarrierNotSupportedException
import com.dallenia.safepath.family.core.exception.RepositoryException
import api.error.ErrorMapper
import io.reactivex.rxjava3.core.Single
import app.net.errors.ErrorMapper as ApiErrorMapper
import timber.log.Timber

class CarrierUsageServiceImpl(
    private val carrierApi: CarrierActivityService,
    private val deviceService: DeviceService,
    private val gson: Gson,
) : CarrierUsageService {

    override fun getCarrierUsage(profile: Profile): Single<List<CarrierUsage>> {
        // When noEnabledRalvaRel is true no request is made: each limit configuration becomes an
        // entry with 0.0 usage, and null configurations give an empty list.
        return if (profile.data.noEnabledRalvaRel()) {
            Single.just(profile.data.limitConfigurations?.map {
                CarrierUsage(it.type, it.value, 0.0, it.enabled)
            } ?: emptyList())
        } else {
            // Errors from the device lookup sit outside the onErrorResumeNext below, so they reach
            // the caller unwrapped.
            deviceService.observeDeviceByProfile(profile.id)
                .toSingle()
                .flatMap { device ->
                    carrierApi.getUsage(device.udid)
                        .flatMap {
                            if (it.isSuccessful)
                                // A successful response with no body counts as an empty list.
                                Single.just(it.body() ?: emptyList())
                            else {
                                val ex = ApiErrorMapper.toException(it, gson)
                                Timber.e(ex)
                                Single.error(ex)
                            }
                        }
                        .onErrorResumeNext {
                            Timber.e(it)
                            // The mapped HTTP error also lands here, so it is logged a second
                            // time; only CarrierNotSupportedException keeps its own type.
                            if (it is CarrierNotSupportedException)
                                Single.error(it)
                            else
                                Single.error(
                                    RepositoryException(
                                        ErrorMapper.errorTypeOf(
                                            it
                                        )
                                    )
                                )
                        }
                }
        }
    }
}
