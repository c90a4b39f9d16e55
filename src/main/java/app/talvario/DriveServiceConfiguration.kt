package app.talvario

import android.content.ComponentName
import android.content.Context
import com.talvario.sdk.types.ServiceConfiguration
import com.dallenia.safepath.family.core.data.service.AppSettings
import com.dallenia.safepath.family.core.drive.CmtRecordingService
import app.device.AppUtils

/**
 * Service configuration for the CMT SDK, taken from the drive provider settings where present.
 */
class DriveServiceConfiguration(private val context: Context, private val clientConfigurationService: AppSettings) :
    ServiceConfiguration() {

    /**
     * The drive provider's environment, or the SDK default when none is configured.
     */
    override fun getEndpoint(): String =
        clientConfigurationService.driveProvider?.environment ?: super.getEndpoint()

    /**
     * The anomaly receiver and recording service are both components of this app, built from the
     * given context.
     */
    override fun getAnomalyReceiver() = ComponentName(context, AnomalyReceiver::class.java)

    /**
     * The drive provider's key, or null when no provider is configured.
     */
    override fun getCmtApiKey(): String? = clientConfigurationService.driveProvider?.key

    override fun getTripRecordingService() = ComponentName(context, CmtRecordingService::class.java)

    /**
     * Release mode is the inverse of the app's debug flag, so debug-enabled installs report false.
     */
    override fun isReleaseMode() = !AppUtils.isDebugEnabled(context)

    /**
     * True while the app holds a signed-in session token.
     */
    val hasSession: Boolean
        get() = !clientConfigurationService.token.isNullOrEmpty()

    /**
     * True when a drive provider gives both a key and an endpoint.
     */
    fun hasConfig(): Boolean = !getCmtApiKey().isNullOrEmpty() && getEndpoint().isNotEmpty()

    /**
     * Forgets the SDK settings kept for the signed-out drive account.
     */
    fun clear() {
        com.talvario.sdk.util.Sp.get(context.applicationContext).edit().clear().apply()
    }

}
