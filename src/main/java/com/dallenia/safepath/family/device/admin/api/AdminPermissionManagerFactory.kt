package com.dallenia.safepath.family.device.admin.api

/**
 * Creates the device-admin manager. The app names its implementation in the manifest meta-data
 * "device_admin_factory_class"; AdminPermissionManagerProvider instantiates it by reflection, so an
 * implementation needs a public no-argument constructor.
 */
interface AdminPermissionManagerFactory {
    fun getAdminPermissionManager(): AdminPermissionManager
}
