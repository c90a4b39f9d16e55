package homebase

import com.dallenia.safepath.family.core.activity.homebase.HomeBaseConnectHotspotActivity
import io.reactivex.rxjava3.functions.Function
import timber.log.Timber

/**
 * Passes on the address of the home base found on the hotspot, logging it.
 */
class HomeBaseMapper(private val activity: HomeBaseConnectHotspotActivity) : Function<String, String> {
    override fun apply(host: String): String {
        Timber.i("home base found at %s", host)
        return host
    }
}
