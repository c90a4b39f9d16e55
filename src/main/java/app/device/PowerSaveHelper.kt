/*
 * Checks the device brand and lists the broadcasts that signal a change in power-save mode. The
 * brand flags are computed when the object is first used, and getPowerSaveIntentActions reads them
 * to add a brand-specific action after the standard one.
 */
package app.device

import android.os.Build

object PowerSaveHelper {
    private const val POWER_SAVE_CHANGE_ACTION = "android.os.action.POWER_SAVE_MODE_CHANGED"
    private const val XIAOMI_SPECIFIC_POWER_SAVE_CHANGE_ACTION = "miui.intent.action.POWER_SAVE_MODE_CHANGED"
    private const val HUAWEI_SPECIFIC_POWER_SAVE_CHANGE_ACTION = "huawei.intent.action.POWER_MODE_CHANGED_ACTION"

    fun getPowerSaveIntentActions(): List<String> {
        // The first brand check wins, so a device that matches both flags gets only the first
        // extra action.
        if (isXiaomi) return listOf(POWER_SAVE_CHANGE_ACTION, XIAOMI_SPECIFIC_POWER_SAVE_CHANGE_ACTION)
        return if (isHuawei) listOf(POWER_SAVE_CHANGE_ACTION, HUAWEI_SPECIFIC_POWER_SAVE_CHANGE_ACTION)
        else listOf(POWER_SAVE_CHANGE_ACTION)
    }

    val isSamsung = isDeviceBrand("samsung")

    @JvmField val isXiaomi = isDeviceBrand("XIAOMI")

    @JvmField val isHuawei = isDeviceBrand("HUAWEI")

    /** The brand checks as calls too (app/bootstrap/AppPermissions.java reads INSTANCE.isXiaomi()). */
    fun isXiaomi(): Boolean = isXiaomi

    fun isHuawei(): Boolean = isHuawei

    /**
     * Matches the brand case-insensitively against either the manufacturer or the model string.
     */
    fun isDeviceBrand(brand: String) = Build.MANUFACTURER.equals(brand, true) || Build.MODEL.equals(brand, true)
}
