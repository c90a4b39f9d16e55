package app.firmware

import family.device.TaskCallable
import com.dallenia.safepath.family.core.data.model.VersionData
import com.dallenia.safepath.homebase.data.model.Version

class VersionUpgradeMapper(
    private val manager: FirmwareUpgradeManager,
    private val host: String
) : fr.k_2<Version, dr.b_2> {
    public override fun apply(homeBaseVersion: Version): dr.b_2 {
        vu.a_2.a.i("HomeBase firmware version %s", homeBaseVersion.firmware)

        // The name is left blank because only the firmware version takes part in the comparisons.
        val homeBaseVersionData = VersionData("", homeBaseVersion.firmware)

        // A missing hardware block or firmware becomes an empty name and is checked against the
        // allowed list like any other.
        val hardwareFw = homeBaseVersion.hardware?.firmware ?: ""

        if (manager.isUpgradeAllowed(homeBaseVersionData, hardwareFw)) {
            val cloudFwVersion = pr.o_2(
                    TaskCallable(
                            manager,
                            host,
                            homeBaseVersionData,
                            4
                    )
            )
            return pr.k_2(
                    cloudFwVersion,
                    UpgradeAllowedMapper(manager)
            )
        }

        // A refused upgrade ends with kr.f_2.a, matching UpgradeAllowedMapper's false case.
        vu.a_2.a.m("It is not allowed to do firmware upgrade")

        return kr.f_2.a
    }

}
