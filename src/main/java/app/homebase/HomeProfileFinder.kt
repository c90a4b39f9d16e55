package app.homebase

import com.dallenia.safepath.family.core.data.model.Profile
import com.dallenia.safepath.family.core.data.model.ProfileType
import io.reactivex.rxjava3.functions.Function
import app.net.host.qb_2
import app.net.host.rb_2
import app.analytics.tasks.x0_2
import app.analytics.tasks.z0_2

/**
 * Picks the first profile of type Home from a list. first throws NoSuchElementException when none
 * matches, including on an empty list. CreateHomeProfileMapper catches that case and creates a
 * profile.
 */
class HomeProfileFinder : Function<Any, Any>, x0_2<Any> {

    override fun apply(o: Any): Any {
        return with(o as List<Profile>) {
            first { it.type == ProfileType.Home }
        }
    }

    override fun zza(): Any {
        z0_2.c
        return (qb_2.b.a.zza() as rb_2).zza()
    }

    companion object {

        @JvmStatic
        val instance = HomeProfileFinder()

        @JvmStatic
        val secondInstance = HomeProfileFinder()
    }
}
