package res

import android.content.res.Resources
import androidx.core.content.res.ResourcesCompat

/** Resource reads the framework lacks on older API levels. */
object ResourceUtils {
    /** A float dimen item (format="float"), e.g. the network data limit in GB. */
    @JvmStatic
    fun getFloat(resources: Resources, id: Int): Float = ResourcesCompat.getFloat(resources, id)
}
