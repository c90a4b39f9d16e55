package app.firmware

/**
 * A false flag yields io.reactivex.rxjava3.internal.operators.completable.CompletableEmpty.INSTANCE, the same value VersionUpgradeMapper returns when upgrades are
 * refused.
 */
class UpgradeAllowedMapper(private val manager: FirmwareUpgradeManager) : io.reactivex.rxjava3.functions.Function<Boolean, io.reactivex.rxjava3.core.Completable> {
    override fun apply(isUpgrade: Boolean): io.reactivex.rxjava3.core.Completable {
        return if (isUpgrade) kr.q_2(zr.a_2.b) else io.reactivex.rxjava3.internal.operators.completable.CompletableEmpty.INSTANCE
    }
}
