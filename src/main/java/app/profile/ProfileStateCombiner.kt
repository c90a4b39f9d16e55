/*
 * Combines six emitted values into profile settings data and also stores the result on the view
 * model.
 */
package app.profile

import com.dallenia.safepath.family.core.data.model.Profile
import com.dallenia.safepath.family.core.data.model.ProfileType

internal class ProfileStateCombiner(private val ownProfileId: Long, private val viewModel: ProfileUpdater) : io.reactivex.rxjava3.functions.Function6<Any?, Any?, Any?, Any?, Any?, Any?, ProfileUpdater.ProfileSettingsData> {
    /**
     * p2's id counts as own only when non-null and equal to ownProfileId, and the admin flag comes
     * from p2's type.
     */
    override fun apply(p1: Any?, p2: Any?, p3: Any?, p4: Any?, p5: Any?, p6: Any?) = ProfileUpdater.ProfileSettingsData((p1 as Profile), (p2 as Profile).let { it.id != null && it.id == ownProfileId },
            (p2.type == ProfileType.Admin),
            (p3 as Boolean && (p2.type.let {
                // The p3 flag survives only for an admin p2 with a Child p1, or an adult p2 whose
                // id equals p1's. For example, p3 true with an admin p2 and an adult p1 of another
                // id gives false.
                p2.type == ProfileType.Admin && p1.type == ProfileType.Child || it.isAdult() && p2.id == p1.id
            })),
            p4 as Boolean, p5 as Boolean, p6 as Boolean)
            .also { viewModel.settings = it }
}
