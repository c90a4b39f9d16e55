/*
 * Global map from wake locks to tags with weak keys, so entries for collected locks disappear.
 */
package app.system

import android.os.PowerManager
import java.util.WeakHashMap

object WakeLockTags {
    @JvmField
    val wakeLockTags = WeakHashMap<PowerManager.WakeLock, String>()
}
