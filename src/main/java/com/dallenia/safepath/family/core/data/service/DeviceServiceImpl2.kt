package com.dallenia.safepath.family.core.data.service

import api.service.DeviceService
import app.talvario.DriveManager
import app.common2.HomeBaseSettings
import app.common2.SmartPhoneDataFactory
import app.device.ApiPathUtils
import com.google.gson.Gson
import com.dallenia.safepath.family.core.data.model.Device
import com.dallenia.safepath.family.core.data.repository.Repository
import session.SessionManager

class DeviceServiceImpl2(
        private val deviceRepository: Repository<String, Device>,
        private val repository: Repository<String, Device>,
        deviceApi: DeviceService,
        eventBus: gu.c_2,
        ownUdid: String,
        retrofit: ru.x_2,
        messagesService: up.a_2<MessageService>,
        smartPhoneDataBuilder: SmartPhoneDataFactory,
        gson: Gson,
        sessionManager: SessionManager,
        private val homeBaseHelper: HomeBaseSettings,
        driveManager: up.a_2<DriveManager>,
        apiPathUtils: ApiPathUtils
) : DeviceServiceImpl(deviceRepository, deviceApi, eventBus, ownUdid, retrofit, smartPhoneDataBuilder, messagesService, gson, sessionManager, driveManager, apiPathUtils), AlertSyncService {
    /**
     * Any error in the combined stream ends in an empty device list.
     */
    override fun observeDevices(): dr.h_2<List<Device>>{
        return deviceRepository.getAll().l(fr.k_2 {spDevices: List<Device> ->
            if(homeBaseHelper.canUseRouter(spDevices).d()){
                // Here errors from the second repository become an empty list, and DeviceFilter
                // puts the smartphone devices first and appends the unmatched ones.
                return@k_2 repository.getAll().t(ThrowableIgnorer).q(DeviceFilter(spDevices))
            } else {
                // Otherwise delete(null) is called on the second repository and only the first
                // repository's devices are emitted.
                repository.delete(null)
                return@k_2 dr.h_2.p(spDevices)
            }
        }).t(DevicesErrorFallback)
    }

    override fun observeDevicesByProfile(profileId: Long): dr.h_2<List<Device>> {
        return observeDevices().q(DeviceProfileFilter(profileId))
    }

    override fun getDevicesByProfile(profileId: Long): List<Device> {
        // Same profile filter as observeDevicesByProfile, but the result comes back as a list
        // instead of a stream.
        return lr.o0_2(lr.h0_2(observeDevices(), DeviceProfileFilter(profileId)), DeviceListMapper)
                .f()
    }

    override fun clearDevices(): dr.b_2 = repository.refresh()
            .x()

    override fun registerDevice(device: Device): dr.b_2 = repository.delete(device)


    /** Falls back to an empty list on error */
    private object DevicesErrorFallback : fr.k_2<Throwable, List<Device>> {
        override fun apply(throwable: Throwable): List<Device> = emptyList()
    }
}
