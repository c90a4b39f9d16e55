/*
 * Records in shared preferences whether this Android user is in the foreground, based on the user
 * foreground and background broadcasts. If a session is signed in, it then enqueues a status
 * patch.
 */
package receivers

import android.content.Context
import android.content.Intent
import app.receiver.BaseAppReceiver
import com.talvario.sdk.PreferenceHelpers
import com.dallenia.safepath.family.core.jobintentservice.status.PatchDataJobIntentService
import app.di.ActivityComponentBuilderImpl as ReceiverComponent
import timber.log.Timber
import app.bootstrap.PreferencesHolder
import session.SessionManager

class UserSwitchReceiver : BaseAppReceiver() {

    lateinit var multiUserManager: PreferencesHolder

    lateinit var sessionManager: SessionManager

    override fun onReceive(context: Context, intent: Intent) {
        val component = getSession() as ReceiverComponent
        multiUserManager = component.appComponent.preferencesHolderProvider.get()
        sessionManager = component.appComponent.sessionManagerProvider.get() as SessionManager
        // Other actions only log, and they still fall through to the patch step below.
        when (intent.action) {
            Intent.ACTION_USER_FOREGROUND -> PreferenceHelpers.putBoolean(
                multiUserManager.preferences,
                "SP_USER_IN_FOREGROUND_KEY",
                true
            )

            Intent.ACTION_USER_BACKGROUND -> PreferenceHelpers.putBoolean(
                multiUserManager.preferences,
                "SP_USER_IN_FOREGROUND_KEY",
                false
            )

            else -> Timber.d("ignoring action")
        }
        // The patch is enqueued for any received action while logged in, including ignored actions
        // and cases where the flag did not change.
        if (sessionManager.isLoggedIn()) {
            PatchDataJobIntentService.enqueuePatchData(context)
        }
    }
}
