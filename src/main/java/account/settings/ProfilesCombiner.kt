/*
 * Small Rx combinators: the two-argument apply pairs two profiles in argument order, and the list
 * apply returns its input unchanged.
 */
package account.settings

import com.dallenia.safepath.family.core.data.model.Profile

class ProfilesCombiner : io.reactivex.rxjava3.functions.BiFunction<Profile, Profile, Pair<Profile, Profile>>, io.reactivex.rxjava3.functions.Function<List<Profile>, List<Profile>>, xb.x0_2<Any> {
    override fun apply(p1: Profile, p2: Profile): Pair<Profile, Profile> = Pair(p1, p2)

    override fun apply(t: List<Profile>): List<Profile> = t

    override fun zza(): Any {
        // Reads the static field, which initializes its class first
        val holder: xb.y0_2 = xb.z0_2.c
        return (pb.ad_2.b.a.zza() as pb.bd_2).zza()
    }

    companion object {

        /**
         * PAIR, LIST and SOURCE are three separate instances with identical behaviour, whichever
         * interface they are used through.
         */
        val PAIR = ProfilesCombiner()

        val LIST = ProfilesCombiner()

        val SOURCE = ProfilesCombiner()
    }
}
