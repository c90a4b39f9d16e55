/*
 * Caches a map of devices keyed by udid as one JSON string in SharedPreferences under
 * "prefs_circle_devices". getStored parses that string, and every write goes through saveDevices,
 * which replaces the whole string. update and delete read the stored map, change it and save it
 * back. Each subscribes with CircleDevicesLocker and finishes with MultiActionRunnable(this, 3).
 * refresh feeds the device lists from deviceRepository into RefreshDevicesMapper. getAll and get
 * each take a single snapshot of the stored map.
 */
package com.dallenia.safepath.family.core.data.repository

import android.content.SharedPreferences
import accountsettings.MultiActionRunnable
import app.background2.BackgroundTask
import app.common2.HomeBaseSettings
import app.profile.devices.DispatchRunnable
import api.service.ParentalControlApi
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.dallenia.safepath.family.core.data.model.Device
import java.lang.reflect.Type
import java.util.HashMap
import java.util.concurrent.locks.ReentrantLock

class CircleDevicesRepository(
    val gson: Gson,
    val localDataSource: SharedPreferences,
    val remoteDataSource: ParentalControlApi,
    val deviceRepository: DeviceRepository,
    val profileRepository: ProfileRepository,
    val homeBaseHelper: HomeBaseSettings
) : EntityRepository<Device, String> {

    companion object {

        @JvmField
        val devicesMapType: Type = object : TypeToken<Map<String?, Device?>?>() {}.type

        @JvmStatic
        fun saveDevices(repository: CircleDevicesRepository, devices: Map<String, Device>) {
            // Writes the whole map as one string, so each save replaces every device stored
            // before; apply() queues the disk write instead of blocking.
            repository.localDataSource.edit()
                .putString("prefs_circle_devices", repository.gson.toJson(devices, devicesMapType))
                .apply()
        }
    }

    /**
     * A fair lock: threads that wait for it get it roughly in the order they asked.
     */
    val lock = ReentrantLock(true)

    /** The stored devices by udid; completes empty when none are stored. */
    fun getStored(): io.reactivex.rxjava3.core.Maybe<MutableMap<String, Device>> {
        // A missing key makes the callable return null, and Maybe.fromCallable then completes
        // empty instead of failing; unreadable JSON fails with Gson's exception.
        return io.reactivex.rxjava3.core.Maybe.fromCallable { localDataSource.getString("prefs_circle_devices", null)?.let { gson.fromJson<MutableMap<String, Device>>(it, devicesMapType) } }
    }

    /** Replaces the stored devices with these. */
    fun cacheDevices(devices: Map<String, Device>) = saveDevices(this, devices)

    override fun update(entity: Device): io.reactivex.rxjava3.core.Maybe<*> {
        return if (entity == null) io.reactivex.rxjava3.internal.operators.maybe.MaybeEmpty.INSTANCE else {
            // The device is stored under its udid while the lock is held; it is emitted once saved.
            val devices = getStored().doOnSubscribe(CircleDevicesLocker(this)).defaultIfEmpty(HashMap<String, Device>())
                .map { stored -> HashMap(stored).also { it[entity.udid] = entity; cacheDevices(it) } }
            // defaultIfEmpty lets the first update start from an empty map, and the map step works
            // on a copy of what was read. With stored {a} and an entity whose udid is b, {a, b} is
            // saved and the entity is emitted. doFinally runs after success, error or dispose.
            devices.map { entity }.toMaybe().doFinally(MultiActionRunnable(this, 3))
        }
    }

    override fun delete(entity: Device): io.reactivex.rxjava3.core.Completable {
        return if (entity == null) {
            io.reactivex.rxjava3.core.Completable.fromAction(DispatchRunnable(this, 4))
        } else {
            val devices = getStored().doOnSubscribe(CircleDevicesLocker(this))
            // When nothing is stored, getStored completes empty and this completable completes
            // without calling DeviceRemovalMapper.
            val removal = io.reactivex.rxjava3.internal.operators.maybe.MaybeFlatMapCompletable(devices, DeviceRemovalMapper(entity, this))
            removal.doFinally(MultiActionRunnable(this, 3))
        }
    }

    override fun refresh(): io.reactivex.rxjava3.core.Completable {
        // ignoreElements drops whatever RefreshDevicesMapper emits, so callers only learn that the
        // refresh completed or failed.
        val devices = deviceRepository.getAll().flatMapSingle(RefreshDevicesMapper(this))
        return devices.ignoreElements()
    }

    override fun insert(entity: Device): io.reactivex.rxjava3.core.Maybe<*> {
        return io.reactivex.rxjava3.internal.operators.maybe.MaybeEmpty.INSTANCE
    }

    override fun getAll(): io.reactivex.rxjava3.core.Flowable<List<Device>> {
        val f = getStored()
        // Emits one list snapshot and then completes, so later saves are not seen; an empty store
        // gives a Flowable with no items.
        return io.reactivex.rxjava3.internal.operators.maybe.MaybeMap(f, DevicesToList).toFlowable()
    }

    override fun get(key: String): io.reactivex.rxjava3.core.Flowable<*> {
        val devicesStream = getStored()
        // An empty store gives a stream with no items; otherwise DeviceByUdidMapper(key) turns the
        // stored map into the stream that is returned.
        return io.reactivex.rxjava3.internal.operators.mixed.MaybeFlatMapPublisher(devicesStream, DeviceByUdidMapper(key))
    }

    // Turns the stored udid-to-device map into a list of its devices.
    object DevicesToList : io.reactivex.rxjava3.functions.Function<Map<String, Device>, List<Device>> {
        @Throws(Exception::class)
        override fun apply(devices: Map<String, Device>): List<Device> {
            // toList copies the values, so the returned list does not change with later edits to
            // the map.
            return devices.values.toList()
        }

    }

}
