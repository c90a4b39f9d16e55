/*
 * Shows a bottom sheet of actions for one website and reports the chosen action to a listener.
 * showWebsiteActions looks for the item first among the profile's platforms by id, then among its
 * sites using the name. It hides the action that matches the item's current state and wires each
 * action to dismiss the sheet and call the matching listener method with the resolved id.
 * Cancelling the sheet reports onRemoveWebsite instead.
 */
package dialogs

import android.view.View
import android.widget.Space
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.constraintlayout.widget.ConstraintLayout
import app.helpers.fromDot
import timber.log.Timber
import app.resources4.LayoutIds
import app.resources4.ViewIds
import androidx.viewbinding.ViewBindings
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.dallenia.safepath.family.core.data.model.ProfileBlockable
import com.dallenia.safepath.family.core.data.model.ProfileBlockableState
import com.dallenia.safepath.family.core.data.model.ProfileData

class WebsiteActionDialog(private val activity: AppCompatActivity) {
    interface WebsiteActionListener {
        fun onVisitWebsite(websiteId: String)
        fun onAllowWebsite(websiteId: String)
        fun onBlockWebsite(websiteId: String)
        fun onRemoveWebsite(websiteId: String)
        fun onUnmanageWebsite(websiteId: String)
    }

    /**
     * Set by the caller before any action is tapped; while it is null, taps only close the sheet.
     */
    @JvmField var listener: WebsiteActionListener? = null

    /**
     * profileData may be null: then no item is found, the id becomes name.fromDot() and only the
     * allow action is hidden.
     */
    fun showWebsiteActions(websiteId: String, name: String, profileData: ProfileData?) {
        val dialog = BottomSheetDialog(activity)
        val dialogView = activity.layoutInflater.inflate(LayoutIds.dialog_internet_usage_websites, null, false)
        fun missingView(id: Int) =
            NullPointerException("Missing required view with ID: " + dialogView.resources.getResourceName(id))

        val allowedAction = ViewBindings.findChildViewById(dialogView, ViewIds.allowed_action) as TextView?
            ?: throw missingView(ViewIds.allowed_action)
        val notAllowedAction = ViewBindings.findChildViewById(dialogView, ViewIds.not_allowed_action) as TextView?
            ?: throw missingView(ViewIds.not_allowed_action)
        // The space view is only checked for presence and is not used afterwards.
        if ((ViewBindings.findChildViewById(dialogView, ViewIds.space) as Space?) == null) {
            throw missingView(ViewIds.space)
        }
        val textViewAppName = ViewBindings.findChildViewById(dialogView, ViewIds.text_view_app_name) as TextView?
            ?: throw missingView(ViewIds.text_view_app_name)
        val unmanagedAction = ViewBindings.findChildViewById(dialogView, ViewIds.unmanaged_action) as TextView?
            ?: throw missingView(ViewIds.unmanaged_action)
        val visitWebsite = ViewBindings.findChildViewById(dialogView, ViewIds.visit_website) as TextView?
            ?: throw missingView(ViewIds.visit_website)
        val root = dialogView as ConstraintLayout

        var findBlockable: ProfileBlockable? = profileData?.platforms?.find { p -> p.id == websiteId }
        // Stays the passed id when a platform matches; otherwise it becomes the name converted by
        // fromDot, even if no site then matches.
        var actionWebsiteId = websiteId
        if (findBlockable == null) {
            actionWebsiteId = name.fromDot()
            val sites = profileData?.sites
            // An exact id match wins. Otherwise the first site whose id ends the value after a dot
            // is taken, e.g. "m.example.com" matches a site with id "example.com".
            val findSite: ProfileBlockable? =
                sites?.find { w -> w.id == actionWebsiteId }
                    ?: sites?.find { w -> actionWebsiteId.endsWith("." + w.id) }
            findBlockable = findSite
        }
        if (findBlockable != null) {
            // The action for the current state is hidden; for example, a site in state Off keeps
            // allow, unmanage and visit. A null state only logs a message.
            when (findBlockable.state) {
                ProfileBlockableState.On -> allowedAction.visibility = View.GONE
                ProfileBlockableState.Off -> notAllowedAction.visibility = View.GONE
                ProfileBlockableState.Unmanaged -> unmanagedAction.visibility = View.GONE
                else -> Timber.d("State is null")
            }
        } else {
            // With no matching item the allow action is hidden, which leaves visit, block and
            // unmanage.
            allowedAction.visibility = View.GONE
        }
        dialog.setContentView(root)
        textViewAppName.text = name

        // Each action dismisses first; dismiss does not call the cancel listener, so a tapped
        // action never also reports onRemoveWebsite.
        visitWebsite.setOnClickListener {
            dialog.dismiss()
            listener?.onVisitWebsite(actionWebsiteId)
        }
        allowedAction.setOnClickListener {
            dialog.dismiss()
            listener?.onAllowWebsite(actionWebsiteId)
        }
        notAllowedAction.setOnClickListener {
            dialog.dismiss()
            listener?.onBlockWebsite(actionWebsiteId)
        }
        unmanagedAction.setOnClickListener {
            dialog.dismiss()
            listener?.onUnmanageWebsite(actionWebsiteId)
        }
        // Runs when the sheet is cancelled, such as by the back key or a tap outside, but not when
        // an action dismisses it.
        dialog.setOnCancelListener {
            listener?.onRemoveWebsite(actionWebsiteId)
        }

        // Skipped while the activity is finishing, since showing a dialog then can fail.
        if (!activity.isFinishing)
            dialog.show()
    }
}
