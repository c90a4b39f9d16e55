/*
 * Extends DeviceServiceImpl so that device lists from the first repository can be merged with
 * devices from a second repository. Each phone list triggers a canUseRouter check: if it passes,
 * the second repository's devices are appended, with duplicates removed by DeviceFilter; if not,
 * delete(null) is called on that repository. The profile methods build on this merged stream,
 * while clearing and registering act only on the second repository.
 */
package com.dallenia.safepath.family.core.data.service

import api.service.DeviceService
import app.talvario.DriveManager
import app.common2.HomeBaseSettings
import app.common2.SmartPhoneDataFactory
import app.device.DeviceLogger
import com.google.gson.Gson
import com.dallenia.safepath.family.core.data.model.Device
import com.dallenia.safepath.family.core.data.repository.Repository
import session.SessionManager

class DeviceServiceImpl2(
        private val deviceRepository: Repository<String, Device>,
        private val repository: Repository<String, Device>,
        deviceApi: DeviceService,
        eventBus: org.greenrobot.eventbus.EventBus,
        ownUdid: String,
        retrofit: retrofit2.Retrofit,
        messagesService: dagger.Lazy<MessageService>,
        smartPhoneDataBuilder: SmartPhoneDataFactory,
        gson: Gson,
        sessionManager: SessionManager,
        private val homeBaseHelper: HomeBaseSettings,
        driveManager: dagger.Lazy<DriveManager>,
        apiPathUtils: DeviceLogger
) : DeviceServiceImpl(deviceRepository, deviceApi, eventBus, ownUdid, retrofit, smartPhoneDataBuilder, messagesService, gson, sessionManager, driveManager, apiPathUtils), AlertSyncService {
    /**
     * switchMap drops the inner stream for the previous phone list as soon as a new list arrives.
     * Any error becomes one empty list, and the stream then ends.
     */
    override fun observeDevices(): io.reactivex.rxjava3.core.Flowable<List<Device>>{
        return deviceRepository.getAll().switchMap(io.reactivex.rxjava3.functions.Function {spDevices: List<Device> ->
            if(homeBaseHelper.canUseRouter(spDevices).blockingGet()){
                // If the second repository errors, its list becomes empty, so DeviceFilter returns
                // only the phone devices.
                return@Function repository.getAll().onErrorReturn(ThrowableIgnorer).map(DeviceFilter(spDevices))
            } else {
                repository.delete(null)
                return@Function io.reactivex.rxjava3.core.Flowable.just(spDevices)
            }
        }).onErrorReturn(DevicesErrorFallback)
    }

    override fun observeDevicesByProfile(profileId: Long): io.reactivex.rxjava3.core.Flowable<List<Device>> {
        return observeDevices().map(DeviceProfileFilter(profileId))
    }

    override fun getDevicesByProfile(profileId: Long): List<Device> {
        // blockingFirst blocks the caller until the first merged list arrives, filtered by
        // DeviceProfileFilter for this profile.
        return io.reactivex.rxjava3.internal.operators.flowable.FlowableMap(observeDevices(), DeviceProfileFilter(profileId)).onErrorReturn(DevicesErrorFallback)
                .blockingFirst()
    }

    override fun clearDevices(): io.reactivex.rxjava3.core.Completable = repository.refresh()
            .onErrorComplete()

    override fun registerDevice(device: Device): io.reactivex.rxjava3.core.Completable = repository.delete(device)


    /** Falls back to an empty list on error */
    private object DevicesErrorFallback : io.reactivex.rxjava3.functions.Function<Throwable, List<Device>> {
        override fun apply(throwable: Throwable): List<Device> = emptyList()
    }
}
