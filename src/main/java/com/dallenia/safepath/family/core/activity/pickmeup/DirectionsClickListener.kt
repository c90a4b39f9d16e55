package com.dallenia.safepath.family.core.activity.pickmeup

import android.content.ActivityNotFoundException
import android.content.Intent
import android.net.Uri
import android.view.View
import com.dallenia.safepath.family.core.data.model.PickMeUpNotification
import timber.log.Timber

/**
 * The directions button: opens a maps app at the pickup place of the screen's pick-me-up
 * (EXTRA_PICK_ME_UP_NOTIFICATION). Nothing opens when the pick-me-up has no pickup place.
 */
class DirectionsClickListener(private val activity: PickMeUpMapActivity) : View.OnClickListener {

    override fun onClick(view: View) {
        val location = activity.intent.getParcelableExtra<PickMeUpNotification>("EXTRA_PICK_ME_UP_NOTIFICATION")
            ?.pickupLocation ?: return
        val position = "${location.latitude},${location.longitude}"
        val intent = Intent(Intent.ACTION_VIEW, Uri.parse("geo:$position?q=" + Uri.encode(position)))
        try {
            activity.startActivity(intent)
        } catch (e: ActivityNotFoundException) {
            Timber.w(e, "no maps app for directions")
        }
    }
}
