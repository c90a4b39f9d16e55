package app.firmware

/**
 * A false flag yields io.reactivex.rxjava3.internal.operators.completable.CompletableEmpty.INSTANCE, the same value VersionUpgradeMapper returns when upgrades are
 * refused.
 */
class UpgradeAllowedMapper(private val manager: FirmwareUpgradeManager) : io.reactivex.rxjava3.functions.Function<Boolean, io.reactivex.rxjava3.core.Completable> {
    override fun apply(isUpgrade: Boolean): io.reactivex.rxjava3.core.Completable {
        return if (isUpgrade) io.reactivex.rxjava3.core.Completable.fromAction(io.reactivex.rxjava3.internal.functions.Functions.EMPTY_ACTION) else io.reactivex.rxjava3.internal.operators.completable.CompletableEmpty.INSTANCE
    }
}
