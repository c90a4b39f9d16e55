package app.family.core.common.main.permission

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.provider.Settings

/** Opens the system screens where the user grants the app's special permissions. */
class RuntimePermissionsManager(@JvmField val context: Context) {

    /** Opens this app's "display over other apps" setting. */
    fun requestOverlayPermission() {
        context.startActivity(
            Intent(Settings.ACTION_MANAGE_OVERLAY_PERMISSION, Uri.parse("package:" + context.packageName))
                .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        )
    }
}
