package util

import android.content.Intent
import android.net.Uri

object IntentUtils {
    /**
     * An intent for the number: call places the call at once (ACTION_CALL, needs CALL_PHONE),
     * otherwise the dialer opens with the number filled in. An empty number opens an empty dialer.
     */
    @JvmStatic
    fun createDialIntent(number: String, call: Boolean): Intent =
        Intent(if (call) Intent.ACTION_CALL else Intent.ACTION_DIAL, Uri.parse("tel:$number"))
}
