/*
 * Destination holding a profile id and nullable local token and device UDID; the handler leaves
 * null ones out of the Intent.
 */
package app.routes

import navigation.Destination

class HomeBaseDeviceListRoute(
    profileId: Long,
    localToken: String?,
    deviceUdid: String?
) : Destination<HomeBaseDeviceListRoute.Args>(
    Args(profileId, localToken, deviceUdid)
) {

    data class Args(
        val profileId: Long,
        val localToken: String?,
        val deviceUdid: String?
    ) : Destination.Args()
}
