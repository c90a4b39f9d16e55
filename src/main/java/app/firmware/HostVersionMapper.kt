package app.firmware

/**
 * Fetches the version for host, then passes the same host on to VersionUpgradeMapper.
 */
internal class HostVersionMapper(private val manager: FirmwareUpgradeManager) : fr.k_2<String, dr.b_2> {
    public override fun apply(host: String): dr.b_2 {
        return manager.homeBaseService.fetchVersion(host)
                .m(VersionUpgradeMapper(manager, host))
    }
}
