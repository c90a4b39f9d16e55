package app.ui.screens

import com.dallenia.safepath.family.core.data.model.ProfileWithDevices

class ProfileListLimitMapper(private val index: Int) :
        fr.k_2<List<ProfileWithDevices>,
                dr.u_2<Pair<Any?, Boolean>>> {

    /**
     * At 8 or more profiles, emits element index of hs.u_2.n1(t) paired with true; index must be
     * valid for that result. Below 8, emits the whole list with false.
     */
    override fun apply(t: List<ProfileWithDevices>): dr.u_2<Pair<Any?, Boolean>> {
        return when {
            t.size >= 8 -> {
                val localTimeList = hs.u_2.n1(t)[index]

                dr.u_2.r(Pair<Any?, Boolean>(localTimeList, true))
            }
            else -> dr.u_2.r(Pair<Any?, Boolean>(t, false))
        }
    }
}
