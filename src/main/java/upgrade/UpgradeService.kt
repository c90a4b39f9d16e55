package upgrade

import app.ring.sync.RingSyncApi

/**
 * The upgrade/what's-new flags and ring token calls live in app.ring.sync.RingSyncApi; screens that
 * name them UpgradeService get that same interface.
 */
typealias UpgradeService = RingSyncApi
