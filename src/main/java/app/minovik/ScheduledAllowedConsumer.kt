/*
 * Routes a scheduled-alert permission result: true opens the ZensaLor destination, and false opens
 * its coming-soon destination.
 */
package app.minovik

import app.safezone.destinations.ZensaLorComingSoonDestination
import app.safezone.destinations.ZensaLorDestination
import com.dallenia.safepath.family.core.activity.minovik.MinoVikActivity
import io.reactivex.rxjava3.functions.Consumer

class ScheduledAllowedConsumer(private val activity: MinoVikActivity) : Consumer<Boolean> {
    override fun accept(t: Boolean) {
        when (t) {
            true -> activity.launchCommand(ZensaLorDestination())
            false -> activity.launchCommand(ZensaLorComingSoonDestination())
        }
    }
}
