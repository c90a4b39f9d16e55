package inflation

import android.view.LayoutInflater
import android.view.ViewGroup

/** LayoutInflater lookups for adapters. */
object LayoutInflaters {
    /** The inflater of parent's context; a null parent throws, naming the argument. */
    @JvmStatic
    fun fromParent(parent: ViewGroup?, name: String): LayoutInflater {
        requireNotNull(parent) { "$name must not be null" }
        return LayoutInflater.from(parent.context)
    }
}
