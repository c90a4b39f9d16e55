/*
 * Coordinates the on-device VPN used for parental control. It decides from the signed-in profile
 * whether the VPN applies, drives the permission prompt and the device-admin request from an
 * activity, and starts the VPN either directly or through a unique WorkManager setup job. As a
 * listener of VpnStatusStore, every status change re-enqueues the status job and re-arms the ping
 * alarm. handleVpnDisconnected chooses between a delayed reconnect and a new OFF or DELETED
 * status. Back-end host addresses live in a concurrent map that is loaded lazily from preferences
 * as JSON and saved back whenever a known host resolves.
 */
package com.dallenia.safepath.family.core.helpers.parentalcontrol

import analytics.Analytics
import android.content.Context
import android.content.Intent
import android.content.SharedPreferences
import android.net.VpnService
import android.text.TextUtils
import android.webkit.URLUtil
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.appcompat.app.AppCompatActivity
import androidx.core.app.JobIntentService
import androidx.work.BackoffPolicy
import androidx.work.Constraints
import androidx.work.Data
import androidx.work.ExistingWorkPolicy
import androidx.work.NetworkType
import androidx.work.OneTimeWorkRequest
import androidx.work.WorkManager
import admin.AdminHandler
import admin.AdminPermissionManagerProvider
import app.bootstrap.ServiceStatusMonitor
import app.ixvino.DynamicUpdateManager
import app.ixvino.UtcClock
import org.greenrobot.eventbus.EventBus
import okhttp3.OkHttpClient
import api.client.ApiUrls
import dagger.Lazy
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.dallenia.safepath.family.core.data.model.DeviceType
import com.dallenia.safepath.family.core.data.model.Profile
import com.dallenia.safepath.family.core.data.model.ProfileType
import com.dallenia.safepath.family.core.data.model.parentalcontrol.vpn.VpnStatus
import com.dallenia.safepath.family.core.data.service.AppSettings
import com.dallenia.safepath.family.core.data.service.DevicePlanLimits
import com.dallenia.safepath.family.core.data.service.ProfileService
import com.dallenia.safepath.family.core.jobintentservice.status.VpnJobIntentService
import com.dallenia.safepath.family.core.services.LocalVpnService
import com.dallenia.safepath.family.core.services.foreground.LocalVpnReestablishForegroundService
import com.dallenia.safepath.family.core.workers.localvpn.SetupLocalVpnWorker
import com.dallenia.safepath.family.device.admin.api.AdminPermissionManager
import com.dallenia.safepath.family.vpn.api.data.model.HostType
import java.lang.reflect.Type
import java.net.URI
import java.net.URISyntaxException
import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.TimeUnit
import timber.log.Timber

class VpnManager(
    private val context: Context,
    private val sessionManager: DynamicUpdateManager,
    @JvmField val vpnStatusStore: VpnStatusStore,
    private val prefs: SharedPreferences,
    private val tenantProvider: AppSettings,
    private val pricePlanService: DevicePlanLimits,
    private val gson: Gson,
    private val profileProvider: Lazy<ProfileService>,
    private val scope: ServiceStatusMonitor,
    private val pendingRequestsA: OkHttpClient,
    private val pendingRequestsB: OkHttpClient,
    private val pendingRequestsC: OkHttpClient,
    val clock: UtcClock,
    private val stringResolver: EventBus
) : VpnStatusStore.VpnStatusListener {
    /**
     * Null until registerVpnPermissionLauncher runs; while it is null, startVpnSetup does nothing
     * for a VPN that is not yet prepared.
     */
    private var vpnPermissionLauncher: ActivityResultLauncher<Intent>? = null
    /**
     * hostnameToIpMap exposes this same instance, so entries written here are visible through it.
     */
    private val hostAddresses: ConcurrentHashMap<HostType, List<String>> = ConcurrentHashMap()

    /** The resolved back-end host addresses, as LocalVpnService writes them to the whitelist. */
    @JvmField
    val hostnameToIpMap: ConcurrentHashMap<HostType, List<String>> = hostAddresses

    /** Writes the whitelist file the native VPN reads (DynamicUpdateManager.writeCircleServers). */
    @JvmField
    val ipWhitelistManager: DynamicUpdateManager = sessionManager
    private val adminPermissionManager: AdminPermissionManager =
        AdminPermissionManagerProvider.factory.create().also { it.setHandler(AdminHandler(this)) }
    /**
     * Holds the UTC clock time of the last handleVpnStateChange, and stays 0 until the first one.
     */
    var lastStateChangeTime = 0L

    /** The stored VPN status, under the name the VPN service and status job read it by. */
    @JvmField
    val statusStore: VpnStatusStore = vpnStatusStore

    /** The same store, as the VPN permission result (TaskDispatcher kind 17) reads it. */
    @JvmField
    val state: VpnStatusStore = vpnStatusStore

    init {
        // Registering here means every real status change reaches onStatusChanged, which restarts
        // the parental control services.
        vpnStatusStore.listeners.add(this)
        adminPermissionManager.setHandler(AdminHandler(this))
    }

    val isManagedVpnActive: Boolean
        get() = this.isVpnInstalled && (adminPermissionManager.isDeviceAdminEnabled(context) || !adminPermissionManager.isDeviceAdminOptionEnabled)

    val isChildVpnActive: Boolean
        get() = this.isVpnInstalled && this.isChildOrHomeProfile

    val isVpnInstalled: Boolean
        get() = LocalVpnService.isVpnPrepared(context)

    /** The VPN runs on this device: installed and a child or home profile signed in. */
    fun isVpnEnabled(): Boolean = isChildVpnActive

    /** A child or home device without the VPN yet, so the setup prompt can prepare it. */
    fun canPrepareVpn(): Boolean = isChildOrHomeProfile && !isVpnInstalled

    /** The plan lets this device run the VPN (blocks until the plan check emits). */
    val isVPNSupported: Boolean
        get() = allowsSmartPhone()

    /**
     * Cleared when the permission prompt starts and set once setup() finishes. It defaults to
     * false, so the first startVpn goes through the setup worker.
     */
    val isVpnSetUp: Boolean
        get() = prefs.getBoolean("PREFS_IS_VPN_SETUP", false)

    /**
     * Called on the store's main-thread handler after each real status change, whatever the new
     * status is.
     */
    override fun onStatusChanged(status: VpnStatus) {
        Timber.i("onVpnStateChanged")

        startParentalControlServices()
    }

    /**
     * Parses the JSON saved by updateHostAddresses. A null parse result gives an empty map, and
     * malformed JSON throws, which ensureWhitelistLoaded catches and logs.
     */
    fun getWhitelist(): Map<HostType, List<String>> {
        val stored = prefs.getString("PREFS_WHITELIST_HOSTNAMES", "")
        // Keeps only keys that are known host types.
        return gson.fromJson<Map<HostType, List<String>>>(stored, hostMapType)
            ?.filterKeys { hostType -> HostType.values().contains(hostType) }
            ?: emptyMap()
    }

    fun notifyVpnDisconnected() = handleVpnDisconnected()

    /**
     * The VPN came up while the stored status is already ON: re-applying it cancels a reconnect
     * still queued by handleVpnDisconnected.
     */
    fun updateVpnStatus() = vpnStatusStore.updateVpnStatus(vpnStatusStore.status)

    /**
     * Only child or home profiles react. The target is DELETED if the VPN is no longer prepared,
     * else OFF. Examples: target equal to the stored status does nothing; stored ON and still
     * prepared leaves the status alone and posts a reconnect 2000 ms later; stored ON but no
     * longer prepared sets DELETED at once.
     */
    fun handleVpnDisconnected() {
        Timber.i("notifyVpnDisconnected")

        val isVpnInstalled = isVpnInstalled
        val isChildProfile = isChildOrHomeProfile
        Timber.d(
            "onVpnDisconnected isVpnInstalled=%s isChildProfile=%s",
            isVpnInstalled,
            isChildProfile
        )
        if (isChildProfile) {
            val targetStatus: VpnStatus =
                if (!isVpnInstalled) VpnStatus.DELETED else VpnStatus.OFF
            val currentStatus = vpnStatusStore.status
            if (targetStatus == currentStatus) {
                Timber.i("Nothing to be done target status is the same as the current status")
            } else if (currentStatus == VpnStatus.ON && isVpnInstalled) {
                // The flag stops repeated disconnect reports from restarting the 2 s wait.
                // Removing callbacks first keeps at most one runnable queued, and updateVpnStatus
                // clears both.
                if (vpnStatusStore.reconnectPending.not()) {
                    Timber.d("Wait 2000 ms to reconnect.")
                    vpnStatusStore.reconnectPending = true
                    vpnStatusStore.handler.removeCallbacks(vpnStatusStore.reconnectRunnable)
                    vpnStatusStore.handler.postDelayed(vpnStatusStore.reconnectRunnable, 2000)
                }
            } else {
                vpnStatusStore.updateVpnStatus(targetStatus)
            }
        }
    }

    /**
     * Records when the state changed and cancels every queued and running call on the three OkHttp
     * clients.
     */
    fun handleVpnStateChange() {
        Timber.i("notifyVpnStateChange")
        lastStateChangeTime = clock.currentUtcMillis()
        Timber.i("cancelRequests")
        pendingRequestsA.dispatcher.cancelAll()
        pendingRequestsB.dispatcher.cancelAll()
        pendingRequestsC.dispatcher.cancelAll()
    }

    fun startVpnSetup(activity: AppCompatActivity) {
        if (!isVpnInstalled) {
            // Without a registered launcher, nothing happens here at all, not even clearing the
            // set-up flag.
            if (vpnPermissionLauncher != null) {
                setVpnSetup(false)
                val intent: Intent = VpnService.prepare(context)
                vpnPermissionLauncher!!.launch(intent)
            }
        } else {
            requestDeviceAdmin(activity)
        }
    }

    val isChildOrHomeProfile: Boolean
        get() {
            // Reads the profile afresh on every access through the lazy ProfileService; a missing
            // profile counts as neither child nor home.
            val profile: Profile? = profileProvider.get()?.get()
            val type = profile?.type
            return type == ProfileType.Child || type == ProfileType.Home
        }

    /**
     * registerForActivityResult must run before the activity reaches STARTED, so this belongs in
     * the activity's creation path.
     */
    fun registerVpnPermissionLauncher(activity: AppCompatActivity) {
        vpnPermissionLauncher =
            activity.registerForActivityResult(
                ActivityResultContracts.StartActivityForResult(),
                VpnPermissionResultCallback(this, activity)
            )
    }

    /** VPN permission granted: the status becomes ON (listeners restart the services). */
    fun enable() = vpnStatusStore.updateVpnStatus(VpnStatus.ON)

    /** Writes the current status to the store's preferences again. */
    fun persistStatus() = vpnStatusStore.persist()

    /** Starts (or sets up) the VPN, then asks for device admin as startVpnSetup does once installed. */
    fun start(activity: AppCompatActivity) {
        startVpn()
        requestDeviceAdmin(activity)
    }

    /** Ties the VPN permission prompt to the screen; call during creation (see above). */
    fun attach(activity: AppCompatActivity) = registerVpnPermissionLauncher(activity)

    /** The install button: the VPN permission prompt, or device admin once the VPN is in. */
    fun install(activity: AppCompatActivity) = startVpnSetup(activity)

    fun requestDeviceAdmin(activity: AppCompatActivity) {
        // The admin screen opens only when the option is on and admin is not yet granted. Every
        // other case, including admin already granted, only logs the analytics event.
        if (adminPermissionManager.isDeviceAdminOptionEnabled && !adminPermissionManager.isDeviceAdminEnabled(activity)) {
            activity.startActivity(adminPermissionManager.getIntent(activity))
        } else Analytics.logEvent("DEVICE_ADMIN_UNAVAILABLE", stringResolver)
    }

    /**
     * Enqueues VpnJobIntentService under job id 10027 and re-arms the three-minute ping alarm
     * under the receiver's scheduler lock. Profiles that are neither child nor home get neither.
     */
    fun startParentalControlServices() {
        if (isChildOrHomeProfile) {
            JobIntentService.enqueueWork(
                context, VpnJobIntentService::class.java, 10027,
                Intent(context, VpnJobIntentService::class.java)
            )
            synchronized(ParentalControlPingAlarmReceiver.alarmScheduler) {
                ParentalControlPingAlarmReceiver.alarmScheduler.scheduleAlarm(ParentalControlPingAlarmReceiver.pingIntervalMillis)
            }
        }
    }

    fun setVpnSetup(isSetUp: Boolean) {
        // apply() writes to disk asynchronously, but later reads through the same preferences see
        // the new value at once.
        prefs.edit().putBoolean("PREFS_IS_VPN_SETUP", isSetUp).apply()
    }

    fun startVpn() {
        Timber.i("start")
        // Starts the service directly only once setup has finished; otherwise the unique setup
        // worker is queued.
        if (isVpnSetUp) {
            LocalVpnService.start2(context)
        } else {
            enqueueSetupWorker()
        }
    }

    fun enqueueSetupWorker() {
        Timber.i("startSetupWorker")
        // KEEP ignores a new request while work under this unique name is still pending or
        // running, so repeated calls don't stack setups.
        val policy: ExistingWorkPolicy = ExistingWorkPolicy.KEEP
        val constraints = Constraints.Builder()
            .setRequiredNetworkType(NetworkType.NOT_REQUIRED)
            .build()
        Timber.i("worker setup_local_vpn_worker_tag schedule")
        WorkManager.getInstance(context).enqueueUniqueWork(
            "setup_local_vpn_worker_tag",
            policy,
            OneTimeWorkRequest.Builder(SetupLocalVpnWorker::class.java)
                .setBackoffCriteria(
                    BackoffPolicy.EXPONENTIAL,
                    10000,
                    TimeUnit.MILLISECONDS
                ).setInputData(
                    Data.Builder().putString("WORKER_TYPE_KEY", "WORKER_TYPE_UNIQUE").build()
                )
                .setConstraints(constraints)
                .build()
        )
    }

    /**
     * The setup worker's step: loads the stored host whitelist the VPN lets through, marks the VPN
     * set up and starts it. A failure throws, which fails the worker's run.
     */
    fun setup() {
        ensureWhitelistLoaded()
        setVpnSetup(true)
        LocalVpnService.start2(context)
    }

    fun stopVpn() {
        Timber.i("stop")
        LocalVpnService.stop(context)
        LocalVpnReestablishForegroundService.i(context)
    }

    /**
     * blockingGet rethrows an error from the plan check to the caller, including callers of
     * isVPNSupported.
     */
    fun allowsSmartPhone(): Boolean = pricePlanService.allowsDeviceType(DeviceType.SmartPhone).blockingGet()

    /**
     * Only three hostnames are kept: one equal to the whole circle host URL string (not reduced to
     * its host), or one equal to the host part of the SP or tenant URL. Any other hostname is
     * ignored. A match replaces that host type's previous list, and the whole map is saved as
     * JSON.
     */
    fun updateHostAddresses(hostname: String, addresses: List<String>) {
        Timber.i("Updating hostname $hostname addresses $addresses")
        val hostToHostTypeMap = mutableMapOf<String, HostType>()
        val circleHostUrl = ApiUrls.getCircleHostUrl()
        if (!TextUtils.isEmpty(circleHostUrl)) {
            hostToHostTypeMap.put(circleHostUrl, HostType.CIRCLE_HOST)
        }
        extractHost(ApiUrls.getSpHostUrl())?.let {
            hostToHostTypeMap.put(it, HostType.SP_HOST)
        }
        extractHost(tenantProvider.getTenantUrl())?.let {
            hostToHostTypeMap.put(it, HostType.TENANT_HOST)
        }
        hostToHostTypeMap[hostname]?.let { hostType ->
            ensureWhitelistLoaded()
            hostAddresses.put(hostType, addresses)
            prefs.edit()
                .putString("PREFS_WHITELIST_HOSTNAMES", gson.toJson(hostAddresses, hostMapType))
                .apply()
        }
    }

    /** Fills the host address map from the stored whitelist before LocalVpnService writes it out. */
    fun updateHostnameToIpMap() = ensureWhitelistLoaded()

    /**
     * Loads only when the map is empty, so entries already in memory are never overwritten. A
     * parse failure is logged and leaves the map empty, so the next call tries again.
     */
    fun ensureWhitelistLoaded() {
        if (hostAddresses.isEmpty()) {
            runCatching {
                getWhitelist()
            }.apply {
                if (isSuccess) hostAddresses.putAll(getOrThrow())
                else Timber.e(exceptionOrNull())
            }
        }
    }

    /**
     * Returns the host only for http or https URLs. Null, other schemes, a malformed URI or a URI
     * without a host all give null.
     */
    fun extractHost(url: String?): String? {
        try {
            if (URLUtil.isHttpUrl(url) || URLUtil.isHttpsUrl(url)) {
                val parsed = URI(url)
                return parsed.host
            }
        } catch (e: URISyntaxException) {
            Timber.e(e)
        }
        return null
    }

    companion object {
        @JvmField
        val hostMapType: Type = object : TypeToken<Map<HostType, List<String>>>() {}.type
    }
}
