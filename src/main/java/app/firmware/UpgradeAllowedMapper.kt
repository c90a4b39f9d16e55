package app.firmware

/**
 * A false flag yields kr.f_2.a, the same value VersionUpgradeMapper returns when upgrades are
 * refused.
 */
class UpgradeAllowedMapper(private val manager: FirmwareUpgradeManager) : fr.k_2<Boolean, dr.b_2> {
    override fun apply(isUpgrade: Boolean): dr.b_2 {
        return if (isUpgrade) kr.q_2(zr.a_2.b) else kr.f_2.a
    }
}
