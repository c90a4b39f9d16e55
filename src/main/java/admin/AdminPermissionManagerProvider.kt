/*
 * Picks the device-admin implementation at run time. The factory class named by the manifest
 * meta-data key device_admin_factory_class is instantiated by reflection and asked for its
 * AdminPermissionManager. If the package lookup or reflection fails, a NoOpAdminPermissionManager
 * stands in. createManager additionally attaches an AdminHandler holding the component's
 * VpnManager.
 */
package admin

import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import app.resources4.BaseApplication
import com.dallenia.safepath.family.device.admin.api.AdminPermissionManager
import com.dallenia.safepath.family.device.admin.api.AdminPermissionManagerFactory
import com.dallenia.safepath.family.device.admin.api.AdminPermissionsManagerHandler
import timber.log.Timber

object AdminPermissionManagerProvider {
    /**
     * This is created once when the object initialises, and every caller shares this one factory.
     */
    val factory: ManagerFactory

    init {
        factory = ManagerFactory()
    }

    class ManagerFactory {
        fun resolveManager(): AdminPermissionManager {
            try {
                val applicationInfo = BaseApplication.instance.packageManager.getApplicationInfo(
                    BaseApplication.instance.packageName, PackageManager.GET_META_DATA
                )
                val factoryClassName =
                    applicationInfo.metaData.getString("device_admin_factory_class")
                // A missing meta-data key gives null, which becomes Class.forName("") and fails
                // with ClassNotFoundException, so control lands in the fallback below.
                val factoryClass = Class.forName(factoryClassName ?: "")
                // The class needs a public no-argument constructor; a class that is not an
                // AdminPermissionManagerFactory raises ClassCastException, which is rethrown.
                val newInstance = factoryClass.newInstance() as AdminPermissionManagerFactory
                return newInstance.getAdminPermissionManager()
            } catch (e: Exception) {
                // Only NameNotFoundException and reflection failures are logged and swallowed; any
                // other exception propagates out of resolveManager.
                when (e) {
                    is PackageManager.NameNotFoundException,
                    is ReflectiveOperationException,
                    -> {
                        Timber.e(e)
                    }
                    else -> {
                        throw e
                    }
                }
            }

            return NoOpAdminPermissionManager()
        }

        /**
         * The manager alone, for callers that set their own handler (VpnManager) or only act on it
         * (SessionManager); createManager would build a VpnManager here.
         */
        fun create(): AdminPermissionManager = resolveManager()

        /**
         * Each call resolves a new manager and attaches a new AdminHandler, so that manager's
         * callbacks reach the VPN and the device jobs.
         */
        fun createManager(): AdminPermissionManager {
            val manager = resolveManager()
            val vpnManager = BaseApplication.instance.component.vpnManagerProvider.get() as com.dallenia.safepath.family.core.helpers.parentalcontrol.VpnManager
            manager.setHandler(AdminHandler(vpnManager))
            return manager
        }

        /**
         * Reports device admin as disabled and unavailable, returns an empty Intent, and drops any
         * handler passed to it.
         */
        class NoOpAdminPermissionManager : AdminPermissionManager {
            override val appName: String = ""

            override fun getIntent(context: Context) = Intent()
            override fun isDeviceAdminEnabled(context: Context) = false
            override fun onAnalyticsEvent(analyticsEvent: String) = Unit
            override fun deactivateDeviceAdmin(context: Context) = Unit
            override fun setHandler(handler: AdminPermissionsManagerHandler) = Unit
            override val isDeviceAdminOptionEnabled = false
        }
    }
}
