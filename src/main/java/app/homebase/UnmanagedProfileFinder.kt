package app.homebase

import com.dallenia.safepath.family.core.data.model.Profile
import com.dallenia.safepath.family.core.data.model.ProfileType
import io.reactivex.rxjava3.functions.Function
import app.net.host.ha_2
import app.analytics.tasks.x0_2
import app.analytics.tasks.z0_2

/**
 * Picks the first profile of type Unmanaged from a list. first throws NoSuchElementException when
 * none matches, including on an empty list, so callers must handle that error.
 */
class UnmanagedProfileFinder : Function<Any, Any>, x0_2<Any> {

    override fun apply(o: Any): Any {
        return with(o as List<Profile>) {
            first { it.type == ProfileType.Unmanaged }
        }
    }

    override fun zza(): Any {
        z0_2.c
        return ha_2.b.zza().c()
    }

    companion object {

        @JvmStatic
        val instance = UnmanagedProfileFinder()

        @JvmStatic
        val secondInstance = UnmanagedProfileFinder()
    }
}
