package presentation

import android.app.Activity
import android.content.Intent
import android.net.VpnService
import android.os.Bundle
import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import app.device.SchedulerProvider
import app.device.loadClassFromResource
import com.dallenia.safepath.family.core.data.service.ProfileService
import io.reactivex.rxjava3.functions.Action

/**
 * Base of the screens that take their dependencies from the activity component (MainActivity).
 * The subclass fills the fields below from the component before super.onCreate. Screens started
 * with startFlow report back through onActivityResultReceived; requestVpnSetup asks for the VPN
 * consent first when the system needs it.
 */
abstract class BaseComponentActivity : BaseResumeActivity() {

    @JvmField
    var activityHelper: Any? = null

    @JvmField
    var activityRepository: Any? = null

    @JvmField
    var profileService: ProfileService? = null

    @JvmField
    var schedulerProvider: SchedulerProvider? = null

    private var pendingVpnAction: Action? = null

    /** Screens started through startFlow; each result goes to onActivityResultReceived. */
    private val flowLauncher: ActivityResultLauncher<Intent> =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { onActivityResultReceived(it) }

    /** The system's VPN consent screen; the pending action runs once the user allows it. */
    private val vpnLauncher: ActivityResultLauncher<Intent> =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
            val action = pendingVpnAction
            pendingVpnAction = null
            if (result.resultCode == Activity.RESULT_OK) {
                action?.run()
            }
        }

    /** Called once the content view is set, for the screen's own view setup. */
    abstract fun onBaseSetup()

    /** The result of a screen started with startFlow. */
    open fun onActivityResultReceived(result: ActivityResult) {}

    final override fun afterContentViewSet() {
        onBaseSetup()
    }

    /**
     * Starts the screen whose class name the string resource holds, for a result. Flags -1 leaves
     * the intent's flags as they are. A name that does not load starts nothing.
     */
    fun startFlow(resId: Int, extras: Bundle?, flags: Int) {
        val activityType = loadClassFromResource(this, resId) ?: return
        val intent = Intent(this, activityType)
        if (extras != null) {
            intent.putExtras(extras)
        }
        if (flags != -1) {
            intent.flags = flags
        }
        flowLauncher.launch(intent)
    }

    fun setProgressVisible(visible: Boolean, message: String?) {
        setLoadingVisible(visible, message)
    }

    fun showInfoDialog(title: String?, message: String?) {
        queryByPair(title, message)?.show()
    }

    /**
     * Runs the action at once when this app may already run the VPN; otherwise shows the system's
     * consent screen and runs it only if the user allows it.
     */
    fun requestVpnSetup(onReady: Action) {
        val consent = VpnService.prepare(this)
        if (consent == null) {
            onReady.run()
        } else {
            pendingVpnAction = onReady
            vpnLauncher.launch(consent)
        }
    }
}
