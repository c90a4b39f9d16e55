/*
 * Decides, from the version a home base at host reports, whether the upgrade chain runs. The
 * firmware string becomes a nameless VersionData, which isUpgradeAllowed checks together with the
 * hardware firmware name. If the upgrade is allowed, a TaskCallable becomes a Single whose result
 * UpgradeAllowedMapper turns into a Completable. Otherwise the step completes at once without
 * work.
 */
package app.firmware

import family.device.TaskCallable
import com.dallenia.safepath.family.core.data.model.VersionData
import com.dallenia.safepath.homebase.data.model.Version

class VersionUpgradeMapper(
    private val manager: FirmwareUpgradeManager,
    private val host: String
) : io.reactivex.rxjava3.functions.Function<Version, io.reactivex.rxjava3.core.Completable> {
    public override fun apply(homeBaseVersion: Version): io.reactivex.rxjava3.core.Completable {
        timber.log.Timber.i("HomeBase firmware version %s", homeBaseVersion.firmware)

        val homeBaseVersionData = VersionData("", homeBaseVersion.firmware)

        // Missing hardware info yields an empty name, which passes only if the required-names
        // array lists an empty string.
        val hardwareFw = homeBaseVersion.hardware?.firmware ?: ""

        if (manager.isUpgradeAllowed(homeBaseVersionData, hardwareFw)) {
            // SingleFromCallable runs the callable on each subscription, not when this method
            // returns.
            val cloudFwVersion = io.reactivex.rxjava3.internal.operators.single.SingleFromCallable(
                    TaskCallable(
                            manager,
                            host,
                            homeBaseVersionData,
                            4
                    )
            )
            // The cast is unchecked: the callable must produce a Boolean, or UpgradeAllowedMapper
            // fails with ClassCastException at runtime.
            return io.reactivex.rxjava3.internal.operators.single.SingleFlatMapCompletable(
                    cloudFwVersion,
                    UpgradeAllowedMapper(manager) as io.reactivex.rxjava3.functions.Function<Any, io.reactivex.rxjava3.core.CompletableSource>
            )
        }

        // A refused upgrade ends with io.reactivex.rxjava3.internal.operators.completable.CompletableEmpty.INSTANCE, matching UpgradeAllowedMapper's false case.
        timber.log.Timber.w("It is not allowed to do firmware upgrade")

        return io.reactivex.rxjava3.internal.operators.completable.CompletableEmpty.INSTANCE
    }

}
