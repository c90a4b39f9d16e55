/*
 * Turns a home base host into its upgrade step: it fetches that host's version from the home base
 * service, then lets VersionUpgradeMapper decide what completes.
 */
package app.firmware

internal class HostVersionMapper(private val manager: FirmwareUpgradeManager) : io.reactivex.rxjava3.functions.Function<String, io.reactivex.rxjava3.core.Completable> {
    public override fun apply(host: String): io.reactivex.rxjava3.core.Completable {
        return manager.homeBaseService.fetchVersion(host)
                .flatMapCompletable(VersionUpgradeMapper(manager, host))
    }
}
