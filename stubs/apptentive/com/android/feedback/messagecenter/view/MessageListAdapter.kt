// Stand-in for the Apptentive Android SDK (com.apptentive:apptentive-kit-android), which no registry serves:
// the Message Center list's adapter, as far as the send button reads it (the profile form, the chosen profile).
package apptentive.com.android.feedback.messagecenter.view

import apptentive.com.android.feedback.messagecenter.view.custom.ProfileView

class MessageListAdapter {
    /** The profile form shown at the top of the list, when the profile is asked for. */
    @JvmField
    var profileView: ProfileView? = null

    private var selectedProfileId: String? = null

    fun setSelectedProfileId(id: String?) {
        selectedProfileId = id
    }

    fun getSelectedProfileId(): String? = selectedProfileId
}
