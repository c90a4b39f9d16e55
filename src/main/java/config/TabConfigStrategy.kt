package config

import android.content.Context
import listeners.ListenerManager
import timber.log.Timber

/**
 * The click listener BaseApplication registers for in-app messages: it logs each click with the
 * message's campaign and action. kind tells the registering call site.
 */
class TabConfigStrategy(val context: Context, val kind: Int) : ListenerManager.ClickListener {

    override fun messageClicked(campaignId: String, actionUrl: String?) {
        Timber.i("In-app message clicked: %s action: %s", campaignId, actionUrl)
    }
}
