package com.dallenia.maps.mapbox

import android.app.AlertDialog
import android.content.ActivityNotFoundException
import android.content.Context
import android.content.DialogInterface
import android.content.Intent
import android.net.Uri
import app.mapbox.callbacks.AttributionDialogClickListener
import com.mapbox.maps.plugin.attribution.Attribution
import com.mapbox.maps.plugin.attribution.AttributionDialogManager
import com.mapbox.maps.plugin.attribution.MapAttributionDelegate

/**
 * The Maps v10 attribution dialog without the telemetry entry: it lists the map's attributions and
 * opens the chosen one's page (the feedback entry opens the map feedback page).
 */
class NoTelemetryAttributionDialogManagerImpl(private val context: Context) : AttributionDialogManager {

    private var delegate: MapAttributionDelegate? = null
    private var attributions: List<Attribution> = emptyList()
    private var dialog: AlertDialog? = null

    override fun showAttribution(mapAttributionDelegate: MapAttributionDelegate) {
        delegate = mapAttributionDelegate
        attributions = mapAttributionDelegate.parseAttributions(context)
        val titles = attributions.map { it.title }.toTypedArray()
        dialog = AlertDialog.Builder(context)
            .setTitle("Mapbox Maps SDK for Android")
            .setItems(titles, AttributionDialogClickListener(this, 0))
            .setNegativeButton(android.R.string.cancel, AttributionDialogClickListener(this, 1))
            .show()
    }

    override fun onStop() {
        dialog?.takeIf { it.isShowing }?.dismiss()
    }

    private fun openAttribution(which: Int) {
        val attribution = attributions.getOrNull(which) ?: return
        val url = if (attribution.url.contains(FEEDBACK_KEYWORD)) {
            delegate?.buildMapBoxFeedbackUrl(context) ?: attribution.url
        } else {
            attribution.url
        }
        val intent = Intent(Intent.ACTION_VIEW, Uri.parse(url)).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        try {
            context.startActivity(intent)
        } catch (ignored: ActivityNotFoundException) {
            // no browser to show the page
        }
    }

    companion object {
        private const val FEEDBACK_KEYWORD = "feedback"

        /** A click on an attribution of the list. */
        @JvmStatic
        fun onClickFirst(manager: NoTelemetryAttributionDialogManagerImpl, dialog: DialogInterface, which: Int) {
            manager.openAttribution(which)
        }

        /** A click on the dialog's dismiss button. */
        @JvmStatic
        fun onClickSecond(manager: NoTelemetryAttributionDialogManagerImpl, dialog: DialogInterface, which: Int) {
            dialog.dismiss()
        }
    }
}
