/*
 * Feeds the family dashboard with data from many injected services, mostly as RxJava Singles that
 * only do their work once subscribed. buildOffTimeItem turns a profile's off-time or bedtime
 * schedules into one card state. It places each schedule on the given day and on the day before,
 * then picks the earliest window that qualifies. getRewardItems joins three reward sources in a
 * fixed order, the first built from categoryMap. disabledPermissions reads the profile and, for a
 * child, the own device's tamper state, and as a side effect stores the full map in
 * tamperedPermissions. The property getters ask their service again on every access.
 */
package app.dashboard2

import androidx.lifecycle.ViewModel
import app.bootstrap.AppPermissions
import app.common2.DeviceLocationRules
import app.common2.DevicePermissionHelper
import app.common2.DeviceSelector
import app.common2.HomeBaseSettings
import app.common2.PermissionFlag
import app.ring.sync.RingSyncApi
import com.dallenia.safepath.family.core.data.model.CarrierUsage
import com.dallenia.safepath.family.core.data.model.Device
import com.dallenia.safepath.family.core.data.model.Profile
import com.dallenia.safepath.family.core.data.model.ProfileOffTimeType
import com.dallenia.safepath.family.core.data.model.ProfileType
import com.dallenia.safepath.family.core.data.model.SmartPhoneData
import com.dallenia.safepath.family.core.data.model.dashboard.OffTimeDashboardItem
import com.dallenia.safepath.family.core.data.model.dashboard.OffTimeDashboardItemDataModel
import com.dallenia.safepath.family.core.data.model.dashboard.OffTimeStatus
import com.dallenia.safepath.family.core.data.model.dashboard.RewardBedtimeItem
import com.dallenia.safepath.family.core.data.model.dashboard.RewardItem
import com.dallenia.safepath.family.core.data.model.dashboard.RewardOffTimeItem
import com.dallenia.safepath.family.core.data.model.dashboard.ViewType
import com.dallenia.safepath.family.core.data.model.parentalcontrol.ParentalControlCategory
import com.dallenia.safepath.family.core.data.model.parentalcontrol.ParentalControlTimeZoneInfo
import com.dallenia.safepath.family.core.data.service.AlertSyncService
import com.dallenia.safepath.family.core.data.service.AccountService2
import com.dallenia.safepath.family.core.data.service.AppSettings
import com.dallenia.safepath.family.core.data.service.CarrierUsageService
import com.dallenia.safepath.family.core.data.service.DevicePlanLimits
import com.dallenia.safepath.family.core.data.service.DeviceService
import com.dallenia.safepath.family.core.data.service.DriveService
import com.dallenia.safepath.family.core.data.service.FamilyEventRepository2
import com.dallenia.safepath.family.core.data.service.FamilyService
import com.dallenia.safepath.family.core.data.service.RenleTraService
import com.dallenia.safepath.family.core.data.service.ParentalControlCategoryService
import com.dallenia.safepath.family.core.data.service.ProfileService
import com.dallenia.safepath.family.core.data.service.isToday
import io.reactivex.rxjava3.core.Single
import java.time.Duration
import java.time.LocalDate
import java.time.LocalDateTime
import java.time.ZoneId
import java.util.ArrayList

class DashboardViewModel(@JvmField val profileService: ProfileService, private val parentalControlCategoryService: ParentalControlCategoryService, val renleTraService: RenleTraService, @JvmField val homeBaseDevicesService: AlertSyncService, @JvmField val pricePlanService: DevicePlanLimits, @JvmField val accountService: AccountService2, @JvmField val clientConfigurationService: AppSettings, @JvmField val driveService: DriveService, runtimePermissionsManager: AppPermissions, @JvmField val parentalControlsService: FamilyService, @JvmField val deviceService: DeviceService, @JvmField val homeBaseHelper: HomeBaseSettings, val carrierUsageService: CarrierUsageService, @JvmField val tamperedPermissionsHelper: DevicePermissionHelper, @JvmField val familyEventService: FamilyEventRepository2, @JvmField val upgradeService: RingSyncApi, val profileLocationDeviceHelper: DeviceSelector, val deviceHelper: DeviceLocationRules) : ViewModel() {
    @JvmField var carrierUsages: List<CarrierUsage> = emptyList()

    /** The time zone the parental control schedules are kept in. */
    fun getParentControlTimeZoneInfo(): Single<ParentalControlTimeZoneInfo> = parentalControlsService.getTimeZoneInfo()

    /**
     * Written by disabledPermissions on each successful run, and it keeps true and false entries
     * alike. Readers see whatever the last subscription stored, or an empty map if none has run
     * yet.
     */
    @JvmField var tamperedPermissions: Map<PermissionFlag, Boolean> = emptyMap()

    // Categories keyed by id; refreshes from the service first when nothing is cached
    val categoryMap: Single<Map<Int, ParentalControlCategory>>
        get() = parentalControlCategoryService.getAll().first(emptyList()).flatMap { parentalControlCategoryList ->
            if (parentalControlCategoryList.isEmpty()) parentalControlCategoryService.refresh().andThen(parentalControlCategoryService.getAll().first(emptyList())).map { categories -> categories.associateBy { it.id } } else Single.just(parentalControlCategoryList.associateBy { it.id })
        }

    /**
     * initTime is compared only against the snooze start, while zonedDateTime supplies both the
     * anchor date and the "now" for every other test. viewTypes decides both the card type and
     * which schedule types count.
     */
    fun buildOffTimeItem(profile: Profile, viewTypes: List<ProfileOffTimeType>, initTime: LocalDateTime, zonedDateTime: LocalDateTime, parentalControlTimeZoneInfo: ParentalControlTimeZoneInfo): OffTimeDashboardItem {
        val viewType = if (viewTypes.contains(ProfileOffTimeType.OffTime)) ViewType.OFFTIME else ViewType.BEDTIME
        val profileData = profile.data
        // A disabled schedule flag, null data or no off times all give an OFF card with no times.
        if (profileData?.isOffTimesEnabled != true || profileData.offTimes.isNullOrEmpty()) return OffTimeDashboardItem(OffTimeStatus.OFF, null, null, null, ZoneId.of(parentalControlTimeZoneInfo.timezone), profile.type, viewType)
        // Only enabled entries of a requested type remain. If that leaves nothing, the loop adds
        // nothing and the OFF card is returned below.
        profileData.offTimes?.filter { it.isEnabled && viewTypes.contains(it.type) }?.let { offTimes ->
            val offTimesList = ArrayList<OffTimeDashboardItemDataModel>()
            offTimes.forEach { offTime ->
                val offTimesInfoList = ArrayList<OffTimeDashboardItemDataModel>()
                // Display and duration pairs start out equal. They differ only where a bedtime
                // extension later moves the start.
                var startDateTime = LocalDateTime.of(zonedDateTime.toLocalDate(), offTime.start)
                var endDatetime = LocalDateTime.of(zonedDateTime.toLocalDate(), offTime.end)
                var startDurationDateTime = LocalDateTime.of(zonedDateTime.toLocalDate(), offTime.start)
                var endDurationDatetime = LocalDateTime.of(zonedDateTime.toLocalDate(), offTime.end)
                // Off time crosses midnight, so it ends on the next day
                if (offTime.start.isAfter(offTime.end)) {
                    // For example, 21:00–07:00 on a Monday becomes Monday 21:00 to Tuesday 07:00.
                    endDatetime = endDatetime.plusDays(1)
                    endDurationDatetime = endDurationDatetime.plusDays(1)
                }

                // True for a bedtime whose first extension, added to yesterday's start, is already
                // past initTime. For example, a 21:00 start with a 30-minute extension is snoozed
                // once initTime is after 21:30 yesterday.
                val snoozeStatus = (offTime.type == ProfileOffTimeType.BedTimeWeekday || offTime.type == ProfileOffTimeType.BedTimeWeekend) && offTime.extensions
                        ?.isNotEmpty() == true && startDateTime.minusDays(1)
                        .plus(offTime.extensions!![0].start)
                        .isBefore(initTime)

                // Off time that started yesterday and is still running
                if (offTime.days.contains(zonedDateTime.dayOfWeek.minus(1)) && offTime.start.isAfter(offTime.end) && endDurationDatetime.minusDays(1).isAfter(zonedDateTime)) {
                    // With no extensions the window is shifted back a day unchanged. A snoozed
                    // bedtime starts later by the extension amount. An extended but not yet
                    // snoozed entry adds nothing.
                    offTime.extensions.let {
                        if (it.isNullOrEmpty()) {
                            offTimesInfoList.add(OffTimeDashboardItemDataModel(offTime, startDateTime.minusDays(1), endDatetime.minusDays(1), startDurationDateTime.minusDays(1), endDurationDatetime.minusDays(1)))
                        } else if (snoozeStatus) {
                            offTimesInfoList.add(OffTimeDashboardItemDataModel(offTime, startDateTime.minusDays(1).plus(it[0].start), endDatetime.minusDays(1), startDurationDateTime.minusDays(1).plus(it[0].start), endDurationDatetime.minusDays(1)))
                        }
                    }
                }

                // Today's instance counts if it is still to come or is running now. A start
                // exactly equal to zonedDateTime passes neither test.
                if (offTime.days.contains(zonedDateTime.dayOfWeek) &&
                    (startDurationDateTime.isAfter(zonedDateTime) || startDurationDateTime.isBefore(zonedDateTime) && endDurationDatetime.isAfter(
                        zonedDateTime
                    ))
                ) {
                    offTime.extensions.let {
                        // Without an extension, or when isToday() is false for it, the window is
                        // used as scheduled. A bedtime with today's extension starts later by that
                        // amount. Other types with today's extension are left out.
                        if (it.isNullOrEmpty() || !offTime.isToday()) {
                            offTimesInfoList.add(OffTimeDashboardItemDataModel(offTime, startDateTime, endDatetime, startDurationDateTime, endDurationDatetime))
                        } else if ((offTime.type == ProfileOffTimeType.BedTimeWeekday || offTime.type == ProfileOffTimeType.BedTimeWeekend)) {
                            offTimesInfoList.add(OffTimeDashboardItemDataModel(offTime, startDateTime.plus(it[0].start), endDatetime, startDurationDateTime.plus(it[0].start), endDurationDatetime))
                        }
                    }
                }
                offTimesList.addAll(offTimesInfoList)
            }
            // The earliest start wins, so a window still running from yesterday is chosen over
            // anything later today.
            val nextOffTime = offTimesList.minByOrNull { it.startDisplayDateTime }
            if (nextOffTime != null) {
                return nextOffTime.let {
                    val offTime = it.profileOffTime
                    val fromTime = it.startDisplayDateTime
                    val toTime = it.endDisplayDateTime
                    val fromDuration = it.startDurationDateTime
                    val toDuration = it.endDurationDateTime
                    // Started windows are ACTIVE and later ones PENDING; the comparison uses the
                    // duration start, which includes any extension.
                    var offTimeStatus = if (fromDuration.isBefore(zonedDateTime)) OffTimeStatus.ACTIVE else OffTimeStatus.PENDING
                    // A bedtime whose extension pushed its start up to its end has no time left,
                    // so it shows OFF. An off time with any extension shows OFF as well.
                    if (viewType == ViewType.BEDTIME && fromDuration == toDuration) {
                        offTimeStatus = OffTimeStatus.OFF
                    } else if (viewType == ViewType.OFFTIME && (offTime.extensions?.isNotEmpty() == true)) {
                        offTimeStatus = OffTimeStatus.OFF
                    }

                    // An ACTIVE card carries the end time, so it counts down to when the window
                    // finishes. A PENDING card carries the start time.
                    OffTimeDashboardItem(
                        offTimeStatus,
                        offTime,
                        if (offTimeStatus == OffTimeStatus.ACTIVE) toTime else fromTime,
                        if (offTimeStatus == OffTimeStatus.ACTIVE) toDuration else fromDuration,
                        ZoneId.of(parentalControlTimeZoneInfo.timezone),
                        profile.type,
                        viewType
                    )
                }
            } else {
                return OffTimeDashboardItem(OffTimeStatus.OFF, null, null, null, ZoneId.of(parentalControlTimeZoneInfo.timezone), profile.type, viewType)
            }
        }
        return OffTimeDashboardItem(OffTimeStatus.OFF, null, null, null, ZoneId.of(parentalControlTimeZoneInfo.timezone), profile.type, viewType)
    }


    /** The name MultiCaseMapper (the child dashboard's rewards card) calls getRewardItems by. */
    fun getRewards(profile: Profile, date: LocalDate, parentalControlTimeZoneInfo: ParentalControlTimeZoneInfo): Single<List<RewardItem>> =
        getRewardItems(profile, date, parentalControlTimeZoneInfo)

    /**
     * concatArray subscribes to the three Singles one at a time, and toList collects their three
     * lists. The result is always time-limit rewards first, then off-time rewards, then bedtime
     * rewards, and any source may be empty.
     */
    fun getRewardItems(profile: Profile, date: LocalDate, parentalControlTimeZoneInfo: ParentalControlTimeZoneInfo): Single<List<RewardItem>> {
        // The three sources run one after another and their lists are joined into one
        return Single.concatArray<List<RewardItem>>(categoryMap.map(RewardTimeLimitMapper(profile.data, date)),
                if (profile.data.offTimes.isNullOrEmpty()) Single.just(emptyList<RewardItem>()) else {
                    // Keeps off times whose first extension is dated on the requested day,
                    // reversed so the last in the list comes first. Only their names are used.
                    val offItems = (profile.data.offTimes?.filter { it.type == ProfileOffTimeType.OffTime && it.extensions?.isNotEmpty() == true && it.extensions!![0].date == date }
                        ?.asReversed()?.map { RewardOffTimeItem(it.name) }?.let { ArrayList(it) } ?: emptyList<RewardOffTimeItem>())
                    if (offItems.isEmpty()) Single.just(emptyList<RewardItem>()) else Single.just(arrayListOf<RewardItem>().apply {
                        addAll(offItems)
                    })
                },
                if (profile.data.offTimes.isNullOrEmpty()) Single.just(emptyList<RewardItem>()) else {
                    // Hour offset between the profile's time zone and the local one
                    val diffHr = Duration.between(LocalDateTime.now(ZoneId.of(parentalControlTimeZoneInfo.timezone)), LocalDateTime.now()).toHours()
                    // diffHr is profile-zone now minus device now. For example, a profile at UTC-5
                    // viewed from UTC+1 gives 6, so 21:00 shows as 03:00 because LocalTime wraps.
                    // toHours truncates, so a half-hour zone gap is dropped.
                    val bedtimeItems = (profile.data.offTimes?.filter { (it.type == ProfileOffTimeType.BedTimeWeekday || it.type == ProfileOffTimeType.BedTimeWeekend) && it.isEnabled && it.days.contains(date.dayOfWeek) && it.extensions?.isNotEmpty() == true }
                        ?.filter { it.isToday() }
                        ?.asReversed()?.map { RewardBedtimeItem(it.start.plusHours(diffHr), it.end.plusHours(diffHr), it.extensions!![0].start) }?.let { ArrayList(it) } ?: emptyList<RewardBedtimeItem>())
                    if (bedtimeItems.isEmpty()) Single.just(emptyList<RewardItem>()) else Single.just(arrayListOf<RewardItem>().apply {
                        addAll(bedtimeItems)
                    })
                },
        ).toList().map { it.flatten() }
    }

    /**
     * Each subscription rebuilds the map and overwrites tamperedPermissions before filtering.
     */
    val disabledPermissions: Single<Map<PermissionFlag, Boolean>>
        get() = profileAsync.map<Map<PermissionFlag, Boolean>> {
                tamperedPermissions =
                    if (it.type == ProfileType.Child) {
                // blockingGet waits on whatever thread runs this map until the device and its
                // tamper status arrive.
                val device = ownDeviceAsync.blockingGet()
                val status = tamperedPermissionsHelper.getAlarmsTamperStatus(device).blockingGet()
                // When both dismiss flags are set for the device's udid, nothing is reported,
                // whatever the tamper status.
                if (tamperedPermissionsHelper.isDismissTampered(device.udid) && tamperedPermissionsHelper.isAlarmsRemindersDismissed(
                        device.udid
                    )
                ) {
                    emptyMap()
                } else if (status == true && device.data is SmartPhoneData) {
                    // Null permission values become true, so they count as granted and are dropped
                    // by the filter below.
                    tamperedPermissionsHelper.getAllPermissions(device).mapValues { it.value ?: true }
                } else {
                    emptyMap()
                }
            } else {
                emptyMap()
            }
                // Only the false entries are emitted, but tamperedPermissions keeps the full map.
                // On error the failure is logged and an empty map is stored and returned.
                tamperedPermissions.filterTo(mutableMapOf()) { (_, value) -> !value }
            }.onErrorReturn { app.dispatch.DispatchingCallback(this, 13).apply(it) as Map<PermissionFlag, Boolean> }


    /**
     * Synchronous read, unlike ownDeviceAsync, which goes through loadCurrentDevice.
     */
    val ownDevice: Device
        get() = deviceService.get()

    /**
     * A new Single on every access. disabledPermissions and other callers each trigger their own
     * lookup.
     */
    val profileAsync: Single<Profile>
        get() = profileService.getCurrentProfile()


    val ownDeviceAsync: Single<Device>
        get() = deviceService.loadCurrentDevice()

    /**
     * Synchronous counterpart of profileAsync, read through profileService.get().
     */
    val profile: Profile
        get() = profileService.get()

    /**
     * Seconds a collision alert stays on the dashboard: the drive configuration's
     * collisionAlertTimeout (AppConfigService.getMaxDevices).
     */
    val collisionConfig: Int
        get() = clientConfigurationService.getMaxDevices()

    /** This phone's own device (the dashboard's SOS card checks its plan by device type). */
    fun getDevice(): Device? = ownDevice

    /**
     * "Fix later" on the tampered-permissions card: gives the own device, whose notification tamper
     * DashboardUpdateConsumer kind 3 then marks as seen.
     */
    fun postponePermissionFix(): Single<Device> = ownDeviceAsync
}
