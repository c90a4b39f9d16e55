package com.dallenia.safepath.family.core.helpers.parentalcontrol

import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultCallback
import androidx.appcompat.app.AppCompatActivity
import com.dallenia.safepath.family.core.data.model.parentalcontrol.vpn.VpnStatus

/**
 * The VPN permission result (VpnManager.registerVpnPermissionLauncher): on RESULT_OK the status becomes ON unless
 * it already is, then it is persisted and the VPN started; any other result does nothing.
 */
class VpnPermissionResultCallback(
    private val manager: VpnManager,
    private val activity: AppCompatActivity
) : ActivityResultCallback<ActivityResult> {

    override fun onActivityResult(result: ActivityResult) {
        if (result.resultCode == AppCompatActivity.RESULT_OK) {
            if (manager.state.status != VpnStatus.ON) {
                manager.enable()
            }
            manager.persistStatus()
            manager.start(activity)
        }
    }
}
