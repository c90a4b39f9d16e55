package strings

import android.content.res.Resources
import provider.ResourceProvider

/**
 * A ResourceProvider over the app's Resources. kind records which screen built it (1: the network
 * limit editor); the resources are the same for every kind.
 */
class ResourceStringProvider(override val resources: Resources, val kind: Int) : ResourceProvider {
    fun getString(id: Int): String = resources.getString(id)
}
