package app.deeplink

import com.google.android.gms.tasks.OnSuccessListener
import dynamiclinks.PendingLinkData

/**
 * The dynamic-link lookup's success listener: hands the link the app was opened with (null when
 * there is none) to the callback (SingleEmitterCallback completes the Maybe on null). kind records
 * which caller built it; every kind passes the result on the same way.
 */
class DynamicLinkSuccessListener(
    private val callback: (PendingLinkData?) -> Unit,
    val kind: Int
) : OnSuccessListener<PendingLinkData?> {

    override fun onSuccess(result: PendingLinkData?) {
        callback(result)
    }
}
