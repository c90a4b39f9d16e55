package messaging

import com.google.firebase.messaging.FirebaseMessaging
import timber.log.Timber
import tasks.TaskUtils
import java.util.concurrent.ExecutionException

object FcmTokenFetcher {

    /**
     * Blocks until the token task completes; returns null when waiting is interrupted or the task
     * fails.
     */
    @JvmStatic
    fun getToken(): String? {
        var result: String? = null
        try {
            result = TaskUtils.await(FirebaseMessaging.getInstance().token)
            Timber.i("getToken: %s", result)
        } catch (ex: InterruptedException) {
            Timber.e(ex)
        } catch (ex: ExecutionException) {
            Timber.e(ex)
        }
        return result
    }

    /** The same token, under the name the registration service asks with. */
    @JvmStatic
    fun getFCMToken(): String? = getToken()

    /** Deletes the push token of the signed-out session (SessionManager.invalidateSession). */
    @JvmStatic
    fun deleteToken() {
        FirebaseMessaging.getInstance().deleteToken()
    }
}
